package com.tools.util;

import java.util.regex.Pattern;

/**
 * Format checks for account fields. A null value fails every check.
 */
public class ValidateUtils {
	/** A mainland China mobile number: 11 digits starting with 1. */
	static final Pattern PHONE = Pattern.compile("1\\d{10}");
	static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	/** 6 to 16 characters, any kind. */
	static final Pattern PASSWD = Pattern.compile(".{6,16}");
	/** 4 to 16 letters, digits or underscores. */
	static final Pattern USERNAME = Pattern.compile("\\w{4,16}");

	public static boolean checkPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	public static boolean checkEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	public static boolean checkPasswd(String passwd) {
		return passwd != null && PASSWD.matcher(passwd).matches();
	}

	public static boolean checkUsername(String username) {
		return username != null && USERNAME.matcher(username).matches();
	}
}
