package com.ixsalin.activity.personal;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;

/**
 * 进入过期优惠券
 *
 */
class CouponListNavClickListener implements View.OnClickListener {
    final CouponListActivity activity;

    CouponListNavClickListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override
    public void onClick(View view) {
        // The empty view and the past footer both open CouponPastActivity; other views do
        // nothing.
        switch (view.getId()) {
            case R.id.ll_listview_empty:
            case R.id.btn_past:
                this.activity.startActivity(new Intent(this.activity, CouponPastActivity.class));
                break;
            default:
                break;
        }
    }
}
