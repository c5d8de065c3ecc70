package com.ixsalin.util;

import com.tools.util.ValidateUtils;

/*************************************************
 * 
 * 账号验证器
 * 
 *************************************************/
public class AccountValidator {
	
	/**
	 * 检测手机号格式
	 * @param phoneNumber
	 */
	public static boolean checkPhone(String phoneNumber) {
		return ValidateUtils.checkPhone(phoneNumber);
	}
	
	/**
	 * <p>
	 * 检测用户名格式.
	 * <p>
	 * 手机号、邮箱、用户名均可
	 * 
	 * @param username
	 *            用户名 or 邮箱 or 手机号
	 */
	public static boolean checkUsername(String username) {
		// Accepts the value if it matches any one of the three formats. The format rules
		// themselves are in ValidateUtils.
		return ValidateUtils.checkUsername(username)
				|| ValidateUtils.checkEmail(username)
				|| ValidateUtils.checkPhone(username);
	}
	
	/**
	 * 支付宝账号匹配（邮箱或手机号）
	 * 
	 * @param accountname
	 */
	public static boolean checkZFBAccountname(String accountname) {
		// Only email or phone formats pass. A plain username fails unless it also matches one of
		// those.
		return ValidateUtils.checkEmail(accountname)
				|| ValidateUtils.checkPhone(accountname);
	}
}
