/*
 * Robolectric tests of the app's push broadcast receiver. Each test sends a broadcast whose int
 * extra "action" picks the kind of message, idles the main looper so the receiver runs, and then
 * checks stored shared values, the login request logged by the stub ApiServer, or the notification
 * posted with id 1. Action 10002 carries a client id, which must become the device token used at
 * login. Action 10001 carries a JSON payload whose "type" chooses the screen the notification
 * opens and which badge flag is set. Types other than 3, 4 and 5, or no type at all, post nothing.
 */
package com.ixsalin.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.elsavan.app.BaseApplication;
import com.ixsalin.AppTestRunner;
import com.ixsalin.Screens;
import com.ixsalin.activity.myhomework.MakeHomeWorkActivity;
import com.ixsalin.activity.myhomework.TranscriptActivity;
import com.ixsalin.common.activity.WebActivity;
import com.ixsalin.config.AppConstants;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import stubserver.ApiServer;

/** What the push service's broadcasts do while the app is not in front. */
@RunWith(AppTestRunner.class)
public class PushReceiverTest {

	private static BaseApplication app() {
		return (BaseApplication) RuntimeEnvironment.getApplication();
	}

	/**
	 * Every push uses the same intent action; only the "action" extra differs, with 10001 for a
	 * payload and 10002 for a client id.
	 */
	private static Intent push(int action) {
		return new Intent("com.igexin.sdk.action.GETUI_APPID").putExtra("action", action);
	}

	/** Delivers a payload; answers the screen its notification opens, or null without one. */
	private static Intent payload(String json) {
		NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Clearing earlier notifications stops an older payload's notice from being read as this
		// one's, so a null result really means this payload posted nothing.
		manager.cancelAll();
		ShadowNotificationManager notices = Shadows.shadowOf(manager);
		app().sendBroadcast(push(10001).putExtra(AppConstants.payloadKey, json.getBytes()));
		// Under Robolectric, sendBroadcast only queues the delivery; idling the main looper runs
		// the receiver before anything is read back.
		ShadowLooper.idleMainLooper();
		Notification notice = notices.getNotification(1);
		// The notification holds a PendingIntent, and its shadow gives back the Intent it was
		// built from.
		return notice == null ? null : Shadows.shadowOf(notice.contentIntent).getSavedIntent();
	}

	@Test
	public void thePushClientIdIsKeptAsDeviceTokenAndSentWithTheLogin() throws Exception {
		app().sendBroadcast(push(10002).putExtra("clientid", "cid-core-1"));
		ShadowLooper.idleMainLooper();
		assertEquals("cid-core-1", app().getShareValues(AppConstants.deviceTokenKey));
		Screens.logIn();
		List<String> log = ApiServer.shared().log();
		String login = null;
		// If several login requests were logged, the last matching line is the one checked.
		for (String line : log)
			if (line.startsWith("user/login "))
				login = line;
		assertTrue(login, login.contains("device_token=cid-core-1"));
	}

	@Test
	public void homeworkTranscriptAndNewsPushesFlagTheBadgesAndNotifyWithTheirScreen() throws Exception {
		Intent opens = payload("{\"type\":\"3\",\"title\":\"新作业\",\"content\":\"第2讲课后作业\",\"item_id\":\"H2\"}");
		assertTrue(app().getShareBooleanValues(AppConstants.messageIsShowKey));
		// A homework push raises only the message flag; the parent flag waits for a type 5 push.
		assertFalse(app().getShareBooleanValues(AppConstants.parentIsShowKey));
		assertEquals(MakeHomeWorkActivity.class.getName(), opens.getComponent().getClassName());
		assertEquals("H2", opens.getStringExtra("HOMEWORK_ID"));
		assertEquals("from_notifi", opens.getStringExtra("STUDENT_STATUS"));

		opens = payload("{\"type\":\"4\",\"title\":\"作业已批改\",\"content\":\"第1讲课后作业\",\"item_id\":\"H1\"}");
		assertEquals(TranscriptActivity.class.getName(), opens.getComponent().getClassName());
		assertEquals("H1", opens.getStringExtra("HOMEWORK_ID"));

		// Starting the parent count at 3 lets the final assertion see it drop to 2 after this one
		// news push.
		app().setShareValues(AppConstants.parentNumKey, 3);
		opens = payload("{\"type\":\"5\",\"title\":\"期末复习方法分享\",\"content\":\"/mobile/news/2\",\"notice_id\":\"12\","
				+ "\"member_id\":\"1\"}");
		assertTrue(app().getShareBooleanValues(AppConstants.parentIsShowKey));
		assertEquals(WebActivity.class.getName(), opens.getComponent().getClassName());
		// The URL is the server base followed by content, notice_id and member_id joined with
		// slashes: base + "/mobile/news/2" + "/12" + "/1".
		assertEquals(ApiServer.shared().baseUrl() + "/mobile/news/2/12/1", opens.getStringExtra("url"));
		assertEquals("期末复习方法分享", opens.getStringExtra("id_title"));
		assertEquals("12", opens.getStringExtra("par_notice_id"));
		assertEquals(2, app().getShareIntValues(AppConstants.parentNumKey));
	}

	@Test
	public void aPushOfAnotherTypeIsDropped() throws Exception {
		assertEquals(null, payload("{\"type\":\"9\",\"title\":\"其他\"}"));
		assertEquals(null, payload("{\"title\":\"无类型\"}"));
		// Neither dropped payload may raise a badge flag.
		assertFalse(app().getShareBooleanValues(AppConstants.messageIsShowKey));
		assertFalse(app().getShareBooleanValues(AppConstants.parentIsShowKey));
	}
}
