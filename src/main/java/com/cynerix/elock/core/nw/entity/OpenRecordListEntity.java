/*
 * Holds a list of lock opening records, each with a time, method, user name, lock name and type.
 * All are strings with plain accessors and no defaulting, so any of them may be null.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;
import java.util.List;

public class OpenRecordListEntity extends CommonEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * getData hands back this list reference itself, and setData replaces it without copying.
	 */
	private List<OpenRecord> data;

	public List<OpenRecord> getData() {
		return data;
	}

	public void setData(List<OpenRecord> data) {
		this.data = data;
	}

	/**
	 * The nested class is static, so records can be created and serialized without an enclosing
	 * entity.
	 */
	public static final class OpenRecord implements Serializable{
		private static final long serialVersionUID = 1L;

		String openTime;
		String openMethod;
		String userNameStr;
		String lockName;
		String type;

		public final String getOpenTime() {
			return openTime;
		}
		public final void setOpenTime(String openTime) {
			this.openTime = openTime;
		}

		public final String getOpenMethod() {
			return openMethod;
		}
		public final void setOpenMethod(String openMethod) {
			this.openMethod = openMethod;
		}

		public final String getUserNameStr() {
			return userNameStr;
		}
		public final void setUserNameStr(String userNameStr) {
			this.userNameStr = userNameStr;
		}

		public final String getLockName() {
			return lockName;
		}
		public final void setLockName(String lockName) {
			this.lockName = lockName;
		}

		public final String getType() {
			return type;
		}
		public final void setType(String type) {
			this.type = type;
		}

		
	}
}
