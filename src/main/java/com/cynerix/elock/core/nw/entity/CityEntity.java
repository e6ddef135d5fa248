package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;

/**
 * One region or place: its code and name.
 */
public class CityEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    String code;
    String name;
}
