// Stands in for xUtils 2's HttpRequest: only its HttpMethod, of which the app sends POST.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		POST
	}
}
