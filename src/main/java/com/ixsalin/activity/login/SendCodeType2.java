/*
 * Fastjson TypeReference capturing String, giving the parse type for send-code reply data.
 */
package com.ixsalin.activity.login;

import com.alibaba.fastjson.TypeReference;

class SendCodeType2 extends TypeReference<String> {
    final FindPasswordActivity activity;

    SendCodeType2(FindPasswordActivity findpasswordactivity) {
        activity = findpasswordactivity;
    }
}
