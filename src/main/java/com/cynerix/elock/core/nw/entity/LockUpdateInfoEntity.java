/*
 * Carries a list of update descriptions, one per file, whose fileType the code compares with ble,
 * mcu and lora. Each UpdateInfo keeps its fields as strings. Three version getters turn null into
 * an empty string and keep it, and toString builds a text summary whose layout depends on
 * fileType.
 */
package com.cynerix.elock.core.nw.entity;

import java.io.Serializable;
import java.util.List;

public class LockUpdateInfoEntity extends CommonEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	private List<UpdateInfo> data;

	public List<UpdateInfo> getData() {
		return data;
	}

	public void setData(List<UpdateInfo> data) {
		this.data = data;
	}

	public static final class UpdateInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		String fileType;// ble ,mcu ,lora
		String type;
		String config;
		String hdVer;
		String softVer;

		String packageLen;
		String hash;
		String filePath;
		String lockHdVer;
		public final String getFileType() {
			return fileType;
		}

		public final void setFileType(String fileType) {
			this.fileType = fileType;
		}
		public final String getType() {
			return type;
		}
		public final void setType(String type) {
			this.type = type;
		}

		public final String getConfig() {
			return config;
		}
		public final void setConfig(String config) {
			this.config = config;
		}

		/**
		 * Stores "" in place of null, so later reads of the field also see "".
		 */
		public final String getHdVer() {
			if(hdVer == null)
				hdVer = "";
			return hdVer;
		}
		public final void setHdVer(String hdVer) {
			this.hdVer = hdVer;
		}

		public final String getSoftVer() {
			if(softVer == null)
				softVer = "";
			return softVer;
		}
		public final void setSoftVer(String softVer) {
			this.softVer = softVer;
		}

		public final String getPackageLen() {
			return packageLen;
		}
		public final void setPackageLen(String packageLen) {
			this.packageLen = packageLen;
		}

		public final String getHash() {
			return hash;
		}
		public final void setHash(String hash) {
			this.hash = hash;
		}

		public final String getFilePath() {
			return filePath;
		}
		public final void setFilePath(String filePath) {
			this.filePath = filePath;
		}

		public final String getLockHdVer(){
			if(lockHdVer==null)
				lockHdVer="";
			return lockHdVer;
		}
		public final void setLockHdVer(String lockHdVer) {
			this.lockHdVer = lockHdVer;
		}


		@Override
		public final String toString() {
			// The literal is the receiver of equalsIgnoreCase, so a null or unmatched fileType
			// falls through to the empty result instead of throwing.
			String version="";
			if("ble".equalsIgnoreCase(fileType)){
				// One "name:value" pair per line, each ending in "\n", with version getters giving
				// "" for null.
				version="type:"+getType()+"\n" +"config:"+getConfig()+"\n" +"hdVer:"+getHdVer()+"\n" +"softVer:"+getSoftVer()+"\n"+"packageLen:"+getPackageLen()+"\n"+"hash:"+getHash()+"\n";
			}else if("mcu".equalsIgnoreCase(fileType)){
				// Values are joined with no separator: type "01", config "02", hdVer null and
				// softVer "03" give "01" + "02" + "" + "03" = "010203", while a null type or
				// config appears as "null".
				version=""+getType()+getConfig()+getHdVer()+getSoftVer();
			}else if("lora".equalsIgnoreCase(fileType)){
				version=""+getType()+getConfig()+getHdVer()+getSoftVer();
			}
			return version;
		}

	}

}
