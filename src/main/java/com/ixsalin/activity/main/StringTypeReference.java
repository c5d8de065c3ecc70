/*
 * Records the fastjson type String, used to parse the advertisement screen's response.
 */
package com.ixsalin.activity.main;

import com.alibaba.fastjson.TypeReference;

class StringTypeReference extends TypeReference<String> {
    final AdvertisementActivity activity;

    StringTypeReference(AdvertisementActivity activity) {
        this.activity = activity;
    }
}
