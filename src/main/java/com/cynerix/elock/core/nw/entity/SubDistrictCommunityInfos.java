/*
 * Wraps a single SubDistrictEntity as data, next to CommonEntity's fields.
 */
package com.cynerix.elock.core.nw.entity;

public class SubDistrictCommunityInfos extends CommonEntity {
	private SubDistrictEntity data;
	public SubDistrictEntity getData() {
		return data;
	}
	public void setData(SubDistrictEntity data) {
		this.data = data;
	}
}
