/*
 * For expired coupons, handles what 1, which the pull-up listener sends once all pages are loaded:
 * it toasts maiduo_pull_up_loading and ends the refresh state. Other messages do nothing.
 */
package com.ixsalin.activity.personal;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

/**
 * 过期的优惠券Handler
 *
 */
class CouponPastHandler extends Handler {
    final CouponPastActivity activity;

    CouponPastHandler(CouponPastActivity couponPastActivity) {
        this.activity = couponPastActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.activity.showToast(this.activity.getString(R.string.maiduo_pull_up_loading));
                // No request runs in this case, so this call is what stops the pull-up spinner.
                this.activity.refreshListView.onRefreshComplete();
                return;
            default:
                return;
        }
    }
}
