// Stands in for xUtils 2's RequestParams: the form fields, files and headers of a request, and the
// body they make (url-encoded form, or multipart/form-data once a file is added; UTF-8).
package com.lidroid.xutils.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	private final List<String[]> headers = new ArrayList<String[]>();
	/** {name, String or File} in the order added. */
	private final List<Object[]> bodyParams = new ArrayList<Object[]>();
	private final String boundary = "----xutils" + Long.toHexString(System.nanoTime());

	public void addHeader(String name, String value) {
		headers.add(new String[] { name, value });
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new Object[] { name, value });
	}

	public void addBodyParameter(String name, File file) {
		bodyParams.add(new Object[] { name, file });
	}

	/** The fields as name=value&..., a file as its path, for logging. */
	public String dumpParames() {
		StringBuilder sb = new StringBuilder();
		for (Object[] p : bodyParams) {
			if (sb.length() > 0)
				sb.append('&');
			sb.append(p[0]).append('=');
			sb.append(p[1] instanceof File ? "file:" + ((File) p[1]).getPath() : p[1]);
		}
		return sb.toString();
	}

	public List<String[]> getHeaders() {
		return headers;
	}

	public boolean hasFiles() {
		for (Object[] p : bodyParams)
			if (p[1] instanceof File)
				return true;
		return false;
	}

	public String getContentType() {
		return hasFiles() ? "multipart/form-data; boundary=" + boundary
				: "application/x-www-form-urlencoded; charset=UTF-8";
	}

	public byte[] getBody() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (!hasFiles()) {
			out.write(dumpForm().getBytes(StandardCharsets.UTF_8));
			return out.toByteArray();
		}
		for (Object[] p : bodyParams) {
			StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n");
			head.append("Content-Disposition: form-data; name=\"").append(p[0]).append('"');
			if (p[1] instanceof File) {
				head.append("; filename=\"").append(((File) p[1]).getName()).append("\"\r\n");
				head.append("Content-Type: application/octet-stream\r\n\r\n");
			} else {
				head.append("\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n");
			}
			out.write(head.toString().getBytes(StandardCharsets.UTF_8));
			if (p[1] instanceof File)
				out.write(Files.readAllBytes(((File) p[1]).toPath()));
			else if (p[1] != null)
				out.write(((String) p[1]).getBytes(StandardCharsets.UTF_8));
			out.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return out.toByteArray();
	}

	private String dumpForm() throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (Object[] p : bodyParams) {
			if (sb.length() > 0)
				sb.append('&');
			sb.append(URLEncoder.encode((String) p[0], "UTF-8")).append('=');
			if (p[1] != null)
				sb.append(URLEncoder.encode((String) p[1], "UTF-8"));
		}
		return sb.toString();
	}
}
