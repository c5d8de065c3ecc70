/*
 * Shows the coin count from the response in countText, but only for a successful response that
 * carries data and belongs to the logged-in user. Start and network errors do nothing.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.CoinDetail;
import com.lidroid.xutils.exception.HttpException;

class WealthsCoinCallback implements ResponseCallback<CoinDetail> {

    final WealthsActivity activity;

    WealthsCoinCallback(WealthsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
    }

    @Override
    public void onResponse(ApiResponse<CoinDetail> response) {
        CoinDetail data = response.getData();
        if (response.isSuccess() && data != null) {
            try {
                // The user ids are compared, so a response for another user leaves the count text
                // unchanged.
                if (data.getUserDetail().getUser().getId() == activity.app.getLoginUser().getId()) {
                    activity.countText.setText(data.getCoin().getCoins() + "");
                }
            } catch (Exception e) {}
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
    }
}
