// Stands in for xUtils 2's ResponseInfo: what a finished request gives RequestCallBack.onSuccess.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	/** The response body (a String for send) or the downloaded File. */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
