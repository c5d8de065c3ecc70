/*
 * Holds the ArrayList of CoinDetail generic type for fastjson parsing of the wealth list.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.CoinDetail;

import java.util.ArrayList;

class WealthsListTypeRef extends TypeReference<ArrayList<CoinDetail>> {

    final WealthsActivity activity;

    WealthsListTypeRef(WealthsActivity activity) {
        this.activity = activity;
    }
}
