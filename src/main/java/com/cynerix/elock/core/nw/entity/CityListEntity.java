package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The regions below a region code.
 */
public class CityListEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CityEntity> data;
}
