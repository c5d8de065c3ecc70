/*
 * Records the fastjson generic type AdvertisementDetail, whose getType() StartActivity passes to
 * HttpHelper to parse the advertisement response.
 */
package com.ixsalin.activity.main;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.AdvertisementDetail;

class AdvertisementDetailTypeReference extends TypeReference<AdvertisementDetail> {
    final StartActivity activity;

    AdvertisementDetailTypeReference(StartActivity activity) {
        this.activity = activity;
    }
}
