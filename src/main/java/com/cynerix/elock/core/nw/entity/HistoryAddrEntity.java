package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The addresses that the user added before.
 */
public class HistoryAddrEntity extends CommonEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CityEntity> data;
}
