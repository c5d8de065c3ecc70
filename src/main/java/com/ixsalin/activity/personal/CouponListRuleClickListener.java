/*
 * On any click, opens the coupon rules page through CommonUtils.gotoWebActivity with the
 * coupon_list_rule string and AppConstants.webRulesUrl; the clicked view is not checked.
 */
package com.ixsalin.activity.personal;

import android.view.View;

import com.ixsalin.R;
import com.ixsalin.config.AppConstants;
import com.ixsalin.util.CommonUtils;

/**
 * 优惠劵规则点击
 *
 */
class CouponListRuleClickListener implements View.OnClickListener {
    final CouponListActivity activity;

    CouponListRuleClickListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.gotoWebActivity(this.activity, this.activity.getString(R.string.coupon_list_rule),
                AppConstants.webRulesUrl);
    }
}
