package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;

/**
 * One sub-district (street or community): its code and name.
 */
public class SubDistrictEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    String code;
    String name;
}
