/*
 * Contract for the app's requests. Each request method takes an OnResultListener and returns
 * nothing, so its outcome must come through onSuccess or onError rather than a return value. The
 * calls cover login and system config, division lookup from province down to community, lock
 * binding and listing, authorization lists and grants, lock settings, open records and face
 * checks.
 */
package com.cynerix.elock.core.nw.it;

public interface IService {
	public void requestSysConfig(OnResultListener listener);

	public void requestLogin(String useName, String pwd, String userId, String devId, String pushType, OnResultListener listener);

	public void requestProvince(OnResultListener listener);

	public void requestCity(String provinceId, OnResultListener listener);

	public void requestDistrict(String cityId, OnResultListener listener);

	public void requestSubDistrictByDivision(String id, OnResultListener listener);
	
	/**
	 *获取更下层级的区划
	 */
	public void requestStreet(String communityId, OnResultListener listener);

	public void requestCommunity(String districtId, OnResultListener listener);

	public void requestPidComfirm(String token, String idcard, String name,
			OnResultListener listener);

	/**
	 * Most lock and authorization calls take a token as their first argument; requestLockList and
	 * requestLockDetails take none.
	 */
	public void requestBindLock(String token, String lockId, String lockName,
			String pwd, String deviceType, OnResultListener listener);

	public void requestLockList(OnResultListener listener);

	public void requestUnbindLock(String token, String lockId, OnResultListener listener);

	public void requestAuthAppList(String token, OnResultListener listener);

	public void requestUpdateLockName(String token, String lockId, OnResultListener listener);

	public void requestUpdateCardName(String token, String authId, String authName,
			OnResultListener listener);

	public void requestAuthAppDelete(String token, String authId, OnResultListener listener);

	/**
	 * 授权app
	 */
	public void requestAuthApp(String token, String lockId, String userId, String startTime,
			String endTime, OnResultListener listener);

	public void requestExtendAuth(String token, String authId, String startTime, String endTime,
			OnResultListener listener);

	public void requestAuthManagement(String token, String lockId, String userId,
			String startTime, String endTime, OnResultListener listener);

	public void requestGiveBackManagement(String token, String lockId, OnResultListener listener);

	public void requestAuthWxList(String token, OnResultListener listener);

	public void requestAuthWx(String token, String lockId, String userName, String startTime,
			String endTime, OnResultListener listener);

	public void requestAuthIdcardList(String token, String lockId, OnResultListener listener);

	public void requestAuthIdcardDelete(String token, String lockId, String authId,
			OnResultListener listener);

	/**
	 * Unlike the other methods, this one takes the listener before lockId and lockMac.
	 */
	public void requestOffLineLockList(String token, OnResultListener listener,String lockId, String lockMac);

	public void requestLockDetails(String lockId,OnResultListener listener);

	/**
	 * The new settings travel as a single hex string rather than separate flags.
	 */
	public void requestChangeLockSettings(String pwdHex, String lockId, OnResultListener listener);

	/**
	 * pageNo and pageSize are passed as strings, not numbers.
	 */
	public void requestLockOpenRecord(String lockId,String pageNo,String pageSize, OnResultListener listener);
	/**
	 * @return true  have cache, false no cache
	 */
	public boolean hasListStored();

	/**
	 * Along with hasListStored, one of only two members that return a value; checkEnv also takes a
	 * listener.
	 */
	public boolean checkEnv(OnResultListener listener);
	/**
	 * Takes lockId and loginId, with no token.
	 */
	public void requestAddLocationV2(String lockId,String loginId, OnResultListener listener);
	/**
	 * 人脸比对
	 */
	public void requestFaceCompare(String imageStr, OnResultListener listener);
	/**
	 * 人脸登录
	 */
	public void requestLoginByFace(String imageStr, OnResultListener listener);
	
}
