/*
 * Holds a list of users sharing a lock, each with an id, a name, and a start and end date as
 * strings; the date getters never return null.
 */
package com.cynerix.elock.core.nw.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class LockUserListEntity extends CommonEntity implements Serializable{
		
	private static final long serialVersionUID = 1L;
	
	/**
	 * getData returns this stored list itself, not a copy.
	 */
	private List<LockPwdShareData> data;

	public List<LockPwdShareData> getData() {
		return data;
	}
	public void setData(List<LockPwdShareData> data) {
		this.data = data;
	}
	
	public static final class LockPwdShareData implements Serializable{

		String userId;
		String userName;
		String startDate;
		String endDate;

		public final String getUserId() {
			return userId;
		}
		public final void setUserId(String userId) {
			this.userId = userId;
		}

		public final String getUserName() {
			return userName;
		}
		public final void setUserName(String userName) {
			this.userName = userName;
		}

		/**
		 * TextUtils.isEmpty is true for null or "", so a null date is replaced by "" and stored
		 * back into the field.
		 */
		public final String getStartDate() {
			if(TextUtils.isEmpty(startDate))
				startDate="";
			return startDate;
		}
		public final void setStartDate(String startDate) {
			this.startDate = startDate;
		}

		public final String getEndDate() {
			if(TextUtils.isEmpty(endDate))
				endDate="";
			return endDate;
		}
		public final void setEndDate(String endDate) {
			this.endDate = endDate;
		}
	}
}
