/*
 * Shows the payment-success page. The title bar's left icon is handled by PaySuccessClickListener.
 * Pressing Back sets RESULT_OK and finishes the page.
 */
package com.ixsalin.activity.course;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;

/**
 * 支付成功页面
 */
public class PaySuccessActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_pay_result);

		initTitleBar(R.string.pay_success_ok);
		titleBar.getLeftIv().setOnClickListener(new PaySuccessClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
			return true;
		}
		return false;
	}

}
