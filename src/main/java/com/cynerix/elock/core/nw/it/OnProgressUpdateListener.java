/*
 * Adds a string progress callback to the error and success callbacks.
 */
package com.cynerix.elock.core.nw.it;

public interface OnProgressUpdateListener extends OnResultListener{
	public void onProgressUpdate(String progress);
}
