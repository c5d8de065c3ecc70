package com.ixsalin.config;

public class ServerUrls {
	// Both hosts can be set by system properties (the stand-in server in stubs/server sets them).
	public static String apiBaseUrl = System.getProperty("server.apiBaseUrl", "https://www.edu-app.example/api.php/");

	// 线上
	public static String hostUrl = System.getProperty("server.hostUrl", "https://www.edu-app.example");

	/**
	 * Takes hostUrl's value when this class loads; reassigning hostUrl later does not change it.
	 */
	public static String siteUrl = hostUrl;
}
