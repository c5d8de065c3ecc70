/*
 * Records the fastjson generic type ArrayList<BannerDetail>, which MainActivityNew uses to parse
 * the banner list response.
 */
package com.ixsalin.activity.main;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.BannerDetail;

import java.util.ArrayList;

class BannerListTypeReference extends TypeReference<ArrayList<BannerDetail>> {
    final MainActivityNew activity;

    BannerListTypeReference(MainActivityNew activity) {
        this.activity = activity;
    }
}
