/*
 * Wraps a CityEntity response body with the raw JSON. Unlike most sibling entities, it is not
 * Serializable.
 */
package com.cynerix.elock.core.nw.entity;

public class LocationEntity extends CommonEntity {
    private CityEntity data;

    public CityEntity getData() {
        return data;
    }

    public void setData(CityEntity data) {
        this.data = data;
    }
}
