/*
 * Callback pair: onError gets a code and message, onSuccess a string.
 */
package com.cynerix.elock.core.nw.it;

public interface OnResultListener {
		public void onError(String errorCode, String message);
		public void onSuccess(String entity);
	}
