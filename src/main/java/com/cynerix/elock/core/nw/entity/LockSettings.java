/*
 * Keeps two lock flags, office mode and power saving, in step with a 32-character hex settings
 * string. The constructor decodes the flags from bytes 1 and 3 of that string. Each setter then
 * calls updateData, which re-encodes the string, so getLockSettingsData reflects the last setter
 * call.
 */
package com.cynerix.elock.core.nw.entity;

import android.text.TextUtils;

import unnamed.ByteUtils;

public class LockSettings {
	private boolean isOfficeModeOn=false;
	private boolean isPowerSavingModeOn=false;
	/**
	 * Hex settings string, rewritten by every updateData call.
	 */
	private String lockSettingsData;
	public boolean isOfficeModeOn() {
		return isOfficeModeOn;
	}

	public boolean isPowerSavingModeOn() {
		return isPowerSavingModeOn;
	}

	public void setOfficeModeOn(boolean isOfficeModeOn) {
		this.isOfficeModeOn = isOfficeModeOn;
		updateData();
	}

	public void setPowerSavingModeOn(boolean isPowerSavingModeOn) {
		this.isPowerSavingModeOn = isPowerSavingModeOn;
		updateData();
	}

	public LockSettings(String lockSettingsData){
		this.lockSettingsData = lockSettingsData;
		getInitData();
	}
	public String getLockSettingsData() {
		return lockSettingsData;
	}
	/**
	 * A null, empty or non-32-character string leaves both flags false, and the string itself
	 * stays as given.
	 */
	private void getInitData(){
		if(!TextUtils.isEmpty(lockSettingsData) && lockSettingsData.length() == 32){
			byte[] settingsBytes = ByteUtils.hexStringToBytes(lockSettingsData);
			if ((settingsBytes[1]&0x02)==0x02){
				isOfficeModeOn = true;
			}else{
				isOfficeModeOn =false;
			}
			if((settingsBytes[3]&0x01)==0x01){
				isPowerSavingModeOn =true;
			}else{
				isPowerSavingModeOn =false;
			}
		}else{
			isOfficeModeOn=false;
			isPowerSavingModeOn=false;
		}
	}
	/**
	 * Each call, including the one inside each setter, bumps the counter in byte 0, so calling
	 * both setters raises it by two; other bits of bytes 1 and 3 are kept by the OR and AND masks.
	 */
	public void updateData(){
		byte[] settingsBytes;
		if(!TextUtils.isEmpty(lockSettingsData) && lockSettingsData.length() == 32){
			settingsBytes = ByteUtils.hexStringToBytes(lockSettingsData);
		}else{
			settingsBytes = new byte[16];
			for(int i=0;i<15;i++){
				settingsBytes[i]=0x00;
			}
		}
		//update count
		byte countByte = settingsBytes[0];
		// The counter wraps at 0x7E: 0x05 becomes 0x06, but 0x7E becomes 0x01.
		if(countByte == (byte)0x7E){
			settingsBytes[0] = (byte)0x01; //overflow counter
		}else{
			settingsBytes[0] = (byte)(countByte+(byte)0x01);
		}
		//update office mode
		byte officeByte = settingsBytes[1];
		if(isOfficeModeOn){
			officeByte |= (byte)0x02;
		}else{
			officeByte &= (byte)0xFD;
		}
		settingsBytes[1] = officeByte;
		//update power saving mode
		byte powerByte = settingsBytes[3];
		if(isPowerSavingModeOn){
			powerByte |= (byte)0x01;
		}else{
			powerByte &= (byte)0xFE;
		}
		settingsBytes[3] = powerByte;
		lockSettingsData = ByteUtils.bytesToHexString(settingsBytes);
	}
}
