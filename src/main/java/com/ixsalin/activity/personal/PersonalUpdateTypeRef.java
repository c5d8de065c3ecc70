/*
 * Holds the UserDetail generic type for fastjson parsing, and keeps a reference to the
 * profile-update activity.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.UserDetail;

class PersonalUpdateTypeRef extends TypeReference<UserDetail> {

    final PersonalUpdateActivity activity;

    PersonalUpdateTypeRef(PersonalUpdateActivity activity) {
        this.activity = activity;
    }
}
