/*
 * Holds the String generic type for fastjson parsing, for SettingActivity requests.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;

class SettingStringTypeRef extends TypeReference<String> {

    final SettingActivity activity;

    SettingStringTypeRef(SettingActivity activity) {
        this.activity = activity;
    }
}
