/*
 * On tap, sets RESULT_OK as PaySuccessActivity's result for its caller and closes that activity.
 */
package com.ixsalin.activity.course;

import android.app.Activity;
import android.view.View;

class PaySuccessClickListener implements View.OnClickListener {
	
	final PaySuccessActivity activity;

		PaySuccessClickListener(PaySuccessActivity paySuccessActivity) {
			activity = paySuccessActivity;
		}

		@Override
		public void onClick(View v) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
