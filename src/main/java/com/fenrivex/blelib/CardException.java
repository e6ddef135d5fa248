/*
 * Checked exception that carries a status code string, read through getErrorCode, alongside the
 * usual message and cause.
 */
package com.fenrivex.blelib;

public class CardException extends Exception {
	
	private static final long serialVersionUID = 1L;
	/**
	 * 异常的错误码
	 */
	private String mErrorCode;
	private String apduHex;
	private String recvHex;

	public CardException(String message, Throwable cause, String errorCode) {
		super(message, cause);
		mErrorCode = errorCode;
	}

	public CardException(Throwable cause, String errorCode) {
		super(cause);
		mErrorCode = errorCode;
	}
	
	/**
	 * Only this constructor records the sent and received hex strings. Every other constructor
	 * leaves getApduHex and getRecvHex returning null.
	 */
	public CardException(String errorCode,String message,String apdu,String recv) {
		super(message);
		mErrorCode = errorCode;
		apduHex = apdu;
		recvHex = recv;
		
	}
	
	public CardException(String errorCode, String message) {
		super(message);
		mErrorCode = errorCode;
	}
	
	public CardException(String errorCode) {
		mErrorCode = errorCode;
	}
	
	public String getErrorCode() {
		return mErrorCode;
	}


	public String getApduHex() {
		return apduHex;
	}
	
	public String getRecvHex() {
		return recvHex;
	}

}
