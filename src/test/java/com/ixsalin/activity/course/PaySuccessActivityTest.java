package com.ixsalin.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.widget.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

@RunWith(AppTestRunner.class)
public class PaySuccessActivityTest {

	@Test
	public void thePaidScreenClosesWithOk() throws Exception {
		Screens.logIn();
		PaySuccessActivity paid = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
		TitleBarView title = paid.findViewById(R.id.titleBar);
		assertEquals("支付成功", title.getCenterTv().getText().toString());
		title.getLeftIv().performClick();
		assertTrue(paid.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(paid).getResultCode());
	}
}
