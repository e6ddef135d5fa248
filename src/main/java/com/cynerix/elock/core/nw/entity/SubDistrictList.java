/*
 * Wraps a list of SubDistrictEntity objects as data, next to CommonEntity's fields.
 */
package com.cynerix.elock.core.nw.entity;

import java.util.List;

public class SubDistrictList extends CommonEntity{
	private List<SubDistrictEntity> data;

	public List<SubDistrictEntity> getData() {
		return data;
	}

	public void setData(List<SubDistrictEntity> data) {
		this.data = data;
	}
	
}
