/*
 * Handles the confirm tap of CouponCodeFragment. A non-empty entry finishes the host activity
 * without using the text, and an empty one shows the validation toast.
 */
package com.ixsalin.activity.course;

import android.view.View;

import com.ixsalin.R;

class CouponCodeClickListener implements View.OnClickListener {
	
	final CouponCodeFragment fragment;

    CouponCodeClickListener(CouponCodeFragment couponCodeFragment) {
		fragment = couponCodeFragment;
	}

	@Override
	public void onClick(View arg0) {
		String input = fragment.couponInput.getText().toString();
		if(input.length() > 0){
			fragment.getActivity().finish();
		}else{
			fragment.showToast(fragment.getActivity().getString(R.string.validate_coupon_input));
		}
	}
}
