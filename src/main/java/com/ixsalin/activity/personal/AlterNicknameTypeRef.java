/*
 * Holds the UserDetail generic type for fastjson parsing, and keeps a reference to the nickname
 * activity that created it.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.UserDetail;

class AlterNicknameTypeRef extends TypeReference<UserDetail> {

    final AlterNicknameActivity activity;

    AlterNicknameTypeRef(AlterNicknameActivity activity) {
        this.activity = activity;
    }
}
