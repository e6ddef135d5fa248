/*
 * Holds a list of parent locks, each just an id and a name, as strings with plain accessors that
 * may return null.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;
import java.util.List;

public class ParentLocksEntity extends CommonEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Returned by getData as the same reference, which is null if never set.
	 */
	private List<ParentLockItem> data;

	public List<ParentLockItem> getData() {
		return data;
	}

	public void setData(List<ParentLockItem> data) {
		this.data = data;
	}
	public static final class ParentLockItem implements Serializable{
		private static final long serialVersionUID = 1L;
		
		String lockId;
		String lockName;

		public final String getLockId() {
			return lockId;
		}
		public final void setLockId(String lockId) {
			this.lockId = lockId;
		}

		public final String getLockName() {
			return lockName;
		}
		public final void setLockName(String lockName) {
			this.lockName = lockName;
		}
	}
}
