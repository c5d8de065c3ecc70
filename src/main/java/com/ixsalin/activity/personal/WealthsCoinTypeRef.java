/*
 * Holds the CoinDetail generic type for fastjson parsing, for the single coin request.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.CoinDetail;

class WealthsCoinTypeRef extends TypeReference<CoinDetail> {

    final WealthsActivity activity;

    WealthsCoinTypeRef(WealthsActivity activity) {
        this.activity = activity;
    }
}
