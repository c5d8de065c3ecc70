/*
 * Static entry points for network calls. sendRequest posts form parameters asynchronously, adding
 * the stored token and device headers, and hands the JSON reply to a JsonResponseCallback.
 * downLoadFile saves a URL to disk through DownloadCallback. Both return before any response
 * arrives, so results come only through the callbacks.
 */
package com.ixsalin.common.helper;

import android.content.Context;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.util.CommonUtil;
import com.elsavan.app.BaseApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tools.util.Logger;

import java.lang.reflect.Type;

/**
 * http 请求帮助类
 */
public class HttpHelper {

	/**
	 * 发送请求
	 */
	public static <T> String sendRequest(final Context context, final String url,
			final ResponseCallback<T> callback, final Type t, final RequestParams params) {
		// The defaults are no HTTP cache and from = 1, the value that JsonResponseCallback passes
		// to the login screen on token expiry.
		return sendRequest(context, url, callback, t, params, false, 1);
	}

	/**
	 * 发送请求
	 */
	public static <T> String sendRequest(final Context context, final String url,
			final ResponseCallback<T> callback, final Type t, final RequestParams params, int from) {
		return sendRequest(context, url, callback, t, params, false, from);
	}

	/**
	 * 发送请求
	 */
	public static <T> String sendRequest(final Context context, final String url,
			final ResponseCallback<T> callback, final Type t, final RequestParams params, boolean isCache) {
		return sendRequest(context, url, callback, t, params, isCache, 1);
	}

	/**
	 * 发送请求
	 */
	public static <T> String sendRequest(final Context context, final String url,
			final ResponseCallback<T> callback, final Type t, final RequestParams params,
			boolean isCache, int from) {
		// onStart fires synchronously, before the request is built or sent.
		callback.onStart(url);
		// The token is read from shared values on every call, so a refreshed token applies to the
		// next request.
		params.addBodyParameter(AppConstants.tokenKey, BaseApplication.getApplication().getShareValues(
				AppConstants.tokenKey));
		Logger.d("----onResponse url=" + url);
		Logger.d("----onResponse params " + params.dumpParames());
		addHeaders(params, context);

		HttpUtils http = null;
		// Only the cached variant gets the application context and the configured cache expiry.
		// Both variants get the same connect and socket timeouts.
		if (isCache) {
			http = new HttpUtils(BaseApplication.getApplication());
			http.configCurrentHttpCacheExpiry(AppConstants.cacheDuration);
		} else {
			http = new HttpUtils();
		}
		http.configTimeout(AppConstants.requestTimeout);
		http.configSoTimeout(AppConstants.requestTimeout);
		http.send(HttpRequest.HttpMethod.POST, url, params, new JsonResponseCallback(t, context, from, callback));
		// Returns the URL as given, not a response.
		return url;
	}

	/**
	 * 下载文件
	 */
	public static String downLoadFile(Context context, String netUrl, String path, com.ixsalin.adapter.DownloadCallback callback) {
		String Path = path;
		if (!Path.endsWith("png"))
			Path = (Path + netUrl.substring(netUrl.lastIndexOf("/"), netUrl.length()));
		Logger.d("-downloaded  netUrl---" + netUrl);
		Logger.d("-downloaded  Path---" + Path);
		long startTime = System.currentTimeMillis();
		HttpUtils http = new HttpUtils();
		DownloadCallback urlHandler = new DownloadCallback(callback, startTime);
		http.download(netUrl, Path, false, false, urlHandler);
		return Path;
	}

	/**
	 * Device-description headers sent with every sendRequest call. The width and height ints
	 * become strings through + "".
	 */
	private static void addHeaders(RequestParams params, Context context) {
		params.addHeader("sourcedevice", "android");
		params.addHeader("softversion", CommonUtil.getVersion(context));
		params.addHeader("resolution", CommonUtil.getDisplays(context));
		params.addHeader("imei", CommonUtil.getIMEI(context));
		params.addHeader("systemversion", CommonUtil.getSysVersion());
		params.addHeader("device", CommonUtil.getMobilType());
		params.addHeader("displaywidth", CommonUtil.getDisplayWidth(context) + "");
		params.addHeader("displayheight", CommonUtil.getDisplayHeight(context) + "");
	}
}
