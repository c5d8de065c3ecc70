package com.ixsalin.activity.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.common.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import stubserver.ApiServer;

/** A classmate's notices: the newest first, newer ones added on top by a pull, a web notice opening its page. */
@RunWith(AppTestRunner.class)
public class MessageActivityTest {

	/** Each row's shown text: the title of a web notice, else its content. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView title = row.findViewById(R.id.differ_item_title_view);
			TextView content = row.findViewById(R.id.differ_item_content_only_view);
			rows.add((title.getVisibility() == View.VISIBLE ? title : content).getText().toString());
		}
		return rows;
	}

	@Test
	public void noticesShowNewestFirstAndAPullAddsNewerOnesOnTop() throws Exception {
		Screens.logIn("13800138001", "abc123");
		MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
		PullToRefreshListView pull = messages.findViewById(R.id.listview);
		ListView list = pull.getRefreshableView();
		Screens.waitFor(() -> rows(list).size() > 0);
		assertEquals(List.of("12月19日的数学课调整到12月20日上午。", "寒假班报名", "第2讲课后作业已布置，请按时完成。"), rows(list));

		JSONArray notices = ApiServer.shared().data().getJSONArray("notices");
		JSONObject newer = JSONObject.parseObject("{\"notice\":{\"id\":90,\"title\":\"停课通知\",\"content\":\"周六停课一次。\","
				+ "\"type\":1,\"url\":\"\",\"create_time\":1797400000,\"campus_id\":1,\"open_city_id\":1},\"file\":{\"url\":\"\"}}");
		notices.add(newer);
		try {
			// the pull itself, as the list's pull-down hands it on (the list opens scrolled to its
			// last new row, setSelection(3), where a drag down does not pull)
			new MessageRefreshListener(messages).onPullDownToRefresh(pull);
			Screens.waitFor(() -> rows(list).size() > 3);
		} finally {
			notices.remove(newer);
			ApiServer.shared().data().getJSONArray("noticeReads").remove("2:90");
		}
		assertEquals(List.of("周六停课一次。", "12月19日的数学课调整到12月20日上午。", "寒假班报名", "第2讲课后作业已布置，请按时完成。"),
				rows(list));

		// a plain notice opens nothing; the web notice opens its page
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(null, Shadows.shadowOf(messages).getNextStartedActivity());
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		Intent page = Shadows.shadowOf(messages).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("寒假班报名", page.getStringExtra("id_title"));
		assertEquals(ApiServer.shared().baseUrl() + "/mobile/banner/1", page.getStringExtra("url"));
	}
}
