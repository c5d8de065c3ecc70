// Stands in for xUtils 2's HttpUtils: POSTs a RequestParams and downloads files through the JDK's
// HttpURLConnection on background threads, and calls the RequestCallBack on the main thread.
package com.lidroid.xutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
		Thread t = new Thread(r, "HttpUtils");
		t.setDaemon(true);
		return t;
	});
	/** Least time between two onLoading calls, in ms. */
	private static final long PROGRESS_INTERVAL = 300;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private int timeout = 15000;
	private int soTimeout = 15000;

	public HttpUtils() {
	}

	public HttpUtils(Context context) {
	}

	/** xUtils 2 caches GET replies only; send posts, so nothing is kept. */
	public void configCurrentHttpCacheExpiry(long expiry) {
	}

	public void configTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void configSoTimeout(int soTimeout) {
		this.soTimeout = soTimeout;
	}

	/**
	 * The call returns nothing here, unlike xUtils 2, whose send and download return an
	 * HttpHandler through which a request can be cancelled. onLoading only reports the reply being
	 * read, always with isUploading false, so a multipart upload shows none of the upload progress
	 * that xUtils gives.
	 */
	public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<String> callBack) {
		post(callBack::onStart);
		EXECUTOR.execute(() -> {
			HttpURLConnection conn = null;
			try {
				conn = open(url);
				conn.setRequestMethod(method.name());
				for (String[] h : params.getHeaders())
					conn.setRequestProperty(h[0], h[1]);
				byte[] body = params.getBody();
				conn.setRequestProperty("Content-Type", params.getContentType());
				conn.setDoOutput(true);
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
				int code = conn.getResponseCode();
				if (code / 100 != 2) {
					// The status code reaches the callback only inside msg, because this stub's
					// HttpException takes just a message and a cause and carries no separate
					// exception code like the one xUtils 2's getExceptionCode returns.
					failure(callBack, null, "HTTP " + code + " " + conn.getResponseMessage());
					return;
				}
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				copy(conn.getInputStream(), bytes, callBack, conn.getContentLengthLong());
				success(callBack, new String(bytes.toByteArray(), StandardCharsets.UTF_8));
			} catch (IOException e) {
				failure(callBack, e, e.toString());
			} finally {
				if (conn != null)
					conn.disconnect();
			}
		});
	}

	/** Saves url to target; the app asks for neither autoResume nor autoRename. */
	public void download(final String url, final String target, final boolean autoResume, final boolean autoRename,
			final RequestCallBack<File> callBack) {
		post(callBack::onStart);
		EXECUTOR.execute(() -> {
			File file = new File(target);
			HttpURLConnection conn = null;
			try {
				conn = open(url);
				int code = conn.getResponseCode();
				if (code / 100 != 2) {
					failure(callBack, null, "HTTP " + code + " " + conn.getResponseMessage());
					return;
				}
				if (file.getParentFile() != null)
					file.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(file);
				try {
					copy(conn.getInputStream(), out, callBack, conn.getContentLengthLong());
				} finally {
					out.close();
				}
				success(callBack, file);
			} catch (IOException e) {
				file.delete();
				failure(callBack, e, e.toString());
			} finally {
				if (conn != null)
					conn.disconnect();
			}
		});
	}

	private HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(soTimeout);
		return conn;
	}

	/** Copies in to out, reporting the bytes so far to callBack.onLoading. */
	private void copy(InputStream in, OutputStream out, RequestCallBack<?> callBack, long total) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			long last = 0, done = 0;
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				done += n;
				last = loading(callBack, last, total, done);
			}
			if (total < 0) {
				final long read = done;
				post(() -> callBack.onLoading(total, read, false));
			}
		} finally {
			in.close();
		}
	}

	/** Posts onLoading when PROGRESS_INTERVAL has passed since last, or at the end; returns the new last. */
	private long loading(RequestCallBack<?> callBack, long last, long total, long current) {
		long now = System.currentTimeMillis();
		if (now - last < PROGRESS_INTERVAL && current != total)
			return last;
		post(() -> callBack.onLoading(total, current, false));
		return now;
	}

	private <T> void success(RequestCallBack<T> callBack, T result) {
		post(() -> callBack.onSuccess(new ResponseInfo<T>(result)));
	}

	private void failure(RequestCallBack<?> callBack, Throwable cause, String msg) {
		post(() -> callBack.onFailure(new HttpException(msg, cause), msg));
	}

	private void post(Runnable r) {
		handler.post(r);
	}
}
