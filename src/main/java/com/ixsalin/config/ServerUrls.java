package com.ixsalin.config;

public class ServerUrls {
	public static String apiBaseUrl = "https://www.edu-app.example/api.php/";

	// 线上
	public static String hostUrl = "https://www.edu-app.example";

	/**
	 * Takes hostUrl's value when this class loads; reassigning hostUrl later does not change it.
	 */
	public static String siteUrl = hostUrl;
}
