package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.VersionUpdate;

/**
 * Holds the VersionUpdate generic type for fastjson parsing, for SettingActivity's version check.
 */
class SettingVersionTypeRef extends TypeReference<VersionUpdate> {

    final SettingActivity activity;

    SettingVersionTypeRef(SettingActivity activity) {
        this.activity = activity;
    }
}
