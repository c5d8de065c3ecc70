package com.ixsalin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): the host's part of starting the app. It sends the launcher intent that
 * the manifest declares, starts each screen that the app asks for, and saves a picture of each in
 * target/start/. As the user, it turns the welcome pages and logs in as the seed student.
 * Run: mvn -B test -Dtest=StartDriver -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {

	private int shots;

	@Test
	public void start() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Screens.onWifi();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity screen = show(launcher);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		for (Intent next; (next = next()) != null;) {
			screen = show(next);
			if (screen.getClass().getSimpleName().equals("WelcomeActivity")) {
				ViewPager pages = screen.findViewById(R.id.viewPager);
				for (int i = 1; i < pages.getAdapter().getCount(); i++) {
					pages.setCurrentItem(i, false);
					picture(screen);
				}
				screen.findViewById(R.id.enterButton).performClick();
			} else if (screen.getClass().getSimpleName().equals("LoginActivity")) {
				((EditText) screen.findViewById(R.id.login_phone_edit)).setText(Screens.PHONE);
				((EditText) screen.findViewById(R.id.login_password_edit)).setText(Screens.PASSWORD);
				picture(screen);
				screen.findViewById(R.id.login_button).performClick();
			}
		}
	}

	/** What the screen asked to start, once its replies have come in; null when it asked for nothing. */
	private Intent next() throws InterruptedException {
		Screens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private Activity show(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(type, intent).setup().get();
		Screens.settle();
		picture(screen);
		return screen;
	}

	private void picture(Activity screen) throws Exception {
		ShadowLooper.idleMainLooper();
		View view = screen.getWindow().getDecorView();
		// As a phone does, the window hears of the status bar above it.
		int statusBar = screen.getResources().getDimensionPixelSize(
				screen.getResources().getIdentifier("status_bar_height", "dimen", "android"));
		view.dispatchApplyWindowInsets(new WindowInsets.Builder()
				.setSystemWindowInsets(Insets.of(0, statusBar, 0, 0)).build());
		view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
		view.layout(0, 0, view.getWidth(), view.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target/start", String.format("%02d-%s.png", ++shots, screen.getClass().getSimpleName()));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: " + file);
	}
}
