package com.ixsalin.activity.personal;

import static com.ixsalin.activity.personal.PersonalActivityTest.account;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.ApiServer;

/** The coin rank of the student's grade and campus, and the student's own coins. */
@RunWith(AppTestRunner.class)
public class WealthsActivityTest {

	@Test
	public void ranksTheClassmatesByCoinsAndShowsOwnCoins() throws Exception {
		Screens.logIn();
		WealthsActivity wealths = Robolectric.buildActivity(WealthsActivity.class).setup().get();
		Screens.waitFor(() -> wealths.adapter.getCount() > 0);
		int ranked = 0;
		JSONObject top = null;
		for (Object o : ApiServer.shared().data().getJSONArray("users")) {
			JSONObject account = (JSONObject) o, user = account.getJSONObject("user");
			if (user.getIntValue("grade_id") == 2 && user.getIntValue("campus_id") == 1) {
				ranked++;
				if (top == null || account.getJSONObject("coin").getIntValue("coins") > top.getJSONObject("coin").getIntValue("coins"))
					top = account;
			}
		}
		assertEquals(ranked, wealths.adapter.getCount());
		View first = wealths.adapter.getView(0, null, null);
		assertEquals(top.getJSONObject("user").getString("nick"), ((TextView) first.findViewById(R.id.mycoin_nickname)).getText().toString());
		assertEquals(top.getJSONObject("coin").getString("coins"), ((TextView) first.findViewById(R.id.mycoin_score)).getText().toString());
		Screens.waitFor(() -> !"0".equals(wealths.countText.getText().toString()));
		assertEquals(account(Screens.PHONE).getJSONObject("coin").getString("coins"), wealths.countText.getText().toString());
	}
}
