/*
 * A fastjson TypeReference that fixes the password-change response payload type to String; the
 * activity reference is only stored.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;

/**
 * 修改密码接口类型
 *
 */
class AlterPasswordTypeRef extends TypeReference<String> {
    final AlterPasswordActivity activity;

    AlterPasswordTypeRef(AlterPasswordActivity alterPasswordActivity) {
        this.activity = alterPasswordActivity;
    }
}
