/*
 * Data holder for a list of lock share records, each with a target user id, a validity period and
 * an operator id, all kept as strings; the list is added to whatever CommonEntity carries.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;
import java.util.List;

public class LockShareListEntity extends CommonEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * getData returns this same list reference, so a caller's changes show up in the entity.
	 */
	private List<LockShareItem> data;

	public List<LockShareItem> getData() {
		return data;
	}

	public void setData(List<LockShareItem> data) {
		this.data = data;
	}

	/**
	 * Fields are package-private, so same-package code can set them without the setters.
	 */
	public static final class LockShareItem implements Serializable{
		private static final long serialVersionUID = 1L;
		String targetUserId;
		String validPeriod;
		String operaterId;

		public final String getTargetUserId() {
			return targetUserId;
		}

		public final void setTargetUserId(String targetUserId) {
			this.targetUserId = targetUserId;
		}

		public final String getValidPeriod() {
			return validPeriod;
		}

		public final void setValidPeriod(String validPeriod) {
			this.validPeriod = validPeriod;
		}

		public final String getOperaterId() {
			return operaterId;
		}

		public final void setOperaterId(String operaterId) {
			this.operaterId = operaterId;
		}

	}
}
