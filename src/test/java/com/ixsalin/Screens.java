package com.ixsalin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsalin.activity.login.LoginActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** What the tests do as the user and the phone: log in, wait for the server's replies, follow the screens. */
public final class Screens {

	public static final String PHONE = "13800138000";
	public static final String PASSWORD = "abc123";

	private Screens() {
	}

	/** Runs the main looper until done holds, or about five seconds have passed. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	/** Runs the main looper while the replies to what was just sent come in. */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 40; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	/** Starts the screen with the intent that its starter sent, and lets its first replies come in. */
	public static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		settle();
		return activity;
	}

	/** The screen that activity asked to start, once it has asked (null if it never did). */
	public static Intent next(Activity activity) throws InterruptedException {
		waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	/** Logs in through the login screen; answers the screen that the login opens. */
	public static Intent logIn(String phone, String password) throws InterruptedException {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_phone_edit)).setText(phone);
		((EditText) login.findViewById(R.id.login_password_edit)).setText(password);
		login.findViewById(R.id.login_button).performClick();
		return next(login);
	}

	public static Intent logIn() throws InterruptedException {
		return logIn(PHONE, PASSWORD);
	}

	/** Scrolls the list to its top (dy > 0) or end, then drags it by dy and lets go, as a finger does. */
	public static void drag(PullToRefreshListView pull, int dy) throws InterruptedException {
		while (pull.getRefreshableView().canScrollList(-Integer.signum(dy)))
			pull.getRefreshableView().scrollListBy(-dy);
		long t = SystemClock.uptimeMillis();
		int[] ys = { 200, 200 + Integer.signum(dy) * 20, 200 + dy, 200 + dy };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < ys.length; i++)
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
		settle();
	}

	/** A phone on Wi-Fi names its networks (Robolectric's have no type names). */
	public static void onWifi() {
		ConnectivityManager networks = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo network : networks.getAllNetworkInfo()) {
			boolean wifi = network.getType() == ConnectivityManager.TYPE_WIFI;
			ReflectionHelpers.setField(network, "mTypeName", wifi ? "WIFI" : "MOBILE");
			if (wifi)
				Shadows.shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
		}
	}
}
