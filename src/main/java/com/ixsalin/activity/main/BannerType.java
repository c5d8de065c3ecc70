/*
 * Captures the generic type ArrayList<BannerDetail> through fastjson's TypeReference so banner
 * responses can be parsed into it.
 */
package com.ixsalin.activity.main;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.BannerDetail;

import java.util.ArrayList;

class BannerType extends TypeReference<ArrayList<BannerDetail>> {

	final MainActivity activity;

	BannerType(MainActivity activity) {
		this.activity = activity;
	}
}
