/*
 * Fastjson TypeReference capturing String, so getType yields the parse type for reply data.
 */
package com.ixsalin.activity.login;

import com.alibaba.fastjson.TypeReference;

class ChangePasswordType extends TypeReference<String> {
    final FindPasswordActivity activity;

    ChangePasswordType(FindPasswordActivity findpasswordactivity) {
        activity = findpasswordactivity;
    }
}
