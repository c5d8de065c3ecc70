/*
 * Fastjson TypeReference capturing String, giving the parse type for the verify request's reply
 * data.
 */
package com.ixsalin.activity.login;

import com.alibaba.fastjson.TypeReference;

class FindPasswordVerifyType extends TypeReference<String> {
    final FindPasswordActivity activity;

    FindPasswordVerifyType(FindPasswordActivity findpasswordactivity) {
        activity = findpasswordactivity;
    }
}
