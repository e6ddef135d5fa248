/*
 * Receives detection results: an error text, or best-face image bytes.
 */
package com.garrador;

public interface IFaceDetectListener {
	
	public void onError(String errMessage);
	/**
	 * @param bestImage 最佳人脸图片
	 */
	public void onSucess(byte[] bestImage);

}
