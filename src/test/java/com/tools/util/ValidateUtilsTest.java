package com.tools.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The account checks the login, registration and reset screens make before asking the server. */
public class ValidateUtilsTest {

	@Test
	public void phonesAreElevenDigitsFromOneEmailsNeedADomainPasswordsSixToSixteen() {
		assertTrue(ValidateUtils.checkPhone("13800138000"));
		for (String phone : new String[] { null, "", "1380013800", "138001380001", "23800138000", "1380013800a" })
			assertFalse(phone, ValidateUtils.checkPhone(phone));
		assertTrue(ValidateUtils.checkEmail("xiao.ming+1@mail.example"));
		for (String email : new String[] { null, "xiaoming@", "xiaoming@mail", "@mail.example" })
			assertFalse(email, ValidateUtils.checkEmail(email));
		assertTrue(ValidateUtils.checkPasswd("abc123"));
		assertTrue(ValidateUtils.checkPasswd("abcdefgh12345678"));
		for (String password : new String[] { null, "abc12", "abcdefgh123456789" })
			assertFalse(password, ValidateUtils.checkPasswd(password));
	}
}
