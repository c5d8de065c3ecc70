package com.ixsalin.activity.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** City service: a tab per open city listing its campuses, each with its phone and its map. */
@RunWith(AppTestRunner.class)
public class IfyServiceActivityTest {

	@Test
	public void listsTheCampusesOfEachCityWithTheirPhoneAndMap() throws Exception {
		Screens.logIn();
		IfyServiceActivity service = Robolectric.buildActivity(IfyServiceActivity.class).setup().get();
		Screens.waitFor(() -> service.pagerAdapter.getCount() > 0);
		assertEquals(2, service.pagerAdapter.getCount());
		assertEquals("杭州", service.pagerAdapter.getPageTitle(0).toString());
		assertEquals("宁波", service.pagerAdapter.getPageTitle(1).toString());
		Screens.settle();
		ListView campuses = service.findViewById(R.id.listView);
		assertEquals(2, campuses.getAdapter().getCount());
		View row = campuses.getAdapter().getView(0, null, campuses);
		assertEquals("西湖校区", ((TextView) row.findViewById(R.id.txt_campus_name)).getText().toString());
		assertEquals("0571-88000001", ((TextView) row.findViewById(R.id.txt_campus_phone)).getText().toString());

		row.findViewById(R.id.img_campus_phone).performClick();
		Intent dial = Screens.next(service);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-88000001", dial.getDataString());

		row.findViewById(R.id.img_campus).performClick();
		Intent map = Screens.next(service);
		assertEquals(GoBaiduMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("30.2800", map.getStringExtra("latitude"));
		assertEquals("120.1400", map.getStringExtra("longitude"));
		assertEquals("地铁2号线文三路站旁", map.getStringExtra("description"));
	}
}
