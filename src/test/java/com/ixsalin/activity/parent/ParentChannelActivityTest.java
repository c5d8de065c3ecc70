/*
 * Opens ParentChannelActivity the way Main's menu_home button does, then reads each tab fragment's
 * pull-to-refresh list through its adapter. rows turns each row into its title, with "*" added
 * while the unread image shows. The first test taps a news row, checks the WebActivity intent and
 * the stored unread count, then feeds back result 100 to see the mark cleared. The second
 * recreates the activity and checks that each tab reloads its own news.
 */
package com.ixsalin.activity.parent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elsavan.app.BaseApplication;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.main.MainActivity;
import com.ixsalin.common.activity.WebActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsalin.config.AppConstants;
import com.ixsalin.config.ServerUrls;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The parents' channel from Main's tile: two tabs of news, unread ones marked, a tap opens the news page. */
@RunWith(AppTestRunner.class)
public class ParentChannelActivityTest {

	private static ListView list(ParentChannelActivity channel, int tab) {
		// Takes the tab's fragment by its index in the fragment manager's list.
		Fragment fragment = channel.getSupportFragmentManager().getFragments().get(tab);
		return ((PullToRefreshListView) fragment.getView().findViewById(R.id.parent_list_view)).getRefreshableView();
	}

	/** Each news row's title, with "*" after it when shown unread. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		// Starts after the header views, so the pull header is not read as a news row.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.parent_name_text)).getText()
					+ (row.findViewById(R.id.parent_check_image).getVisibility() == View.VISIBLE ? "*" : ""));
		}
		return rows;
	}

	/** Logs in and opens the channel as Main's tile does. */
	private static ActivityController<ParentChannelActivity> open() throws InterruptedException {
		Screens.onWifi();
		// setup runs Main through create, start and resume, so its buttons are live.
		Activity main = Robolectric.buildActivity(MainActivity.class, Screens.logIn()).setup().get();
		Screens.settle();
		main.findViewById(R.id.menu_home).performClick();
		// Builds the channel from the intent Main's click started.
		return Robolectric.buildActivity(ParentChannelActivity.class, Screens.next(main)).setup();
	}

	@Test
	public void theNewsTabsMarkUnreadNewsAndATapOpensItsPage() throws Exception {
		ParentChannelActivity channel = open().get();
		// The adapters count the header, so more than one means news has arrived in both tabs.
		Screens.waitFor(() -> list(channel, 0).getAdapter().getCount() > 1 && list(channel, 1).getAdapter().getCount() > 1);
		// no one opens these news pages in the tests, so the seed student has them unread
		assertEquals(List.of("寒假班开始报名啦*", "期末复习方法分享*"), rows(list(channel, 0)));
		assertEquals(List.of("西湖校区家长会通知*"), rows(list(channel, 1)));

		BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
		// The stored unread count before the tap, expected to drop by exactly one.
		int unread = app.getShareIntValues(AppConstants.parentNumKey, 0);
		ListView news = list(channel, 0);
		// Position 1 is the first news row after the header.
		news.performItemClick(news.getAdapter().getView(1, null, news), 1, 1);
		ShadowActivity.IntentForResult page = Shadows.shadowOf(channel).getNextStartedActivityForResult();
		assertEquals(WebActivity.class.getName(), page.intent.getComponent().getClassName());
		// The news page's url is built from the site url and the item's path.
		assertEquals(ServerUrls.siteUrl + "/mobile/news/1/11/1", page.intent.getStringExtra("url"));
		assertEquals("寒假班开始报名啦", page.intent.getStringExtra("id_title"));
		assertEquals(unread - 1, app.getShareIntValues(AppConstants.parentNumKey, 0));

		// the page, closed by back, answers 100
		Shadows.shadowOf(channel).receiveResult(page.intent, 100, null);
		// After result 100 the opened row loses its mark and the other row keeps it.
		assertEquals(List.of("寒假班开始报名啦", "期末复习方法分享*"), rows(list(channel, 0)));
	}

	@Test
	public void aTurnedPhoneKeepsEachTabsOwnNews() throws Exception {
		ActivityController<ParentChannelActivity> shown = open();
		Screens.settle();
		// the system rebuilds the screen and its tabs, as on turning the phone
		ParentChannelActivity channel = shown.recreate().get();
		// Wait until the recreated tabs have reloaded.
		Screens.waitFor(() -> list(channel, 0).getAdapter().getCount() > 1 && list(channel, 1).getAdapter().getCount() > 1);
		assertEquals(List.of("寒假班开始报名啦*", "期末复习方法分享*"), rows(list(channel, 0)));
		assertEquals(List.of("西湖校区家长会通知*"), rows(list(channel, 1)));
	}
}
