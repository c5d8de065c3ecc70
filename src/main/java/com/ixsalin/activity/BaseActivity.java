/*
 * Base screen for the app's activities. In onCreate it registers the activity with the
 * BaseApplication, sets up the image loader and share service, and tints the status and navigation
 * bars. onPause and onResume report to AnalyticsUtil. Subclasses call super.onCreate first and set
 * their layout afterwards; only then can initTitleBar and initLoadingDialog find their views. All
 * toast helpers share one Toast field, so a new message replaces the one on screen.
 */
package com.ixsalin.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixsalin.adapter.OnRefreshListener;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.config.AppConstants;
import com.ixsalin.share.AnalyticsUtil;
import com.ixsalin.widget.TitleBarView;
import com.elsavan.app.BaseApplication;
import com.elsavan.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.tools.util.ViewFinder;
import com.tools.widget.LoadingDialogBuilder;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class BaseActivity extends FragmentActivity implements OnRefreshListener {

	/**
	 * Set to each BaseActivity in onCreate and not cleared in onDestroy. getBaseActivity therefore
	 * returns the most recently created one, even after it has finished.
	 */
	private static BaseActivity instance;
	public BaseApplication app;
	public ImageLoader imageLoader;
	public Dialog loadingDialog;

	protected TitleBarView titleBar;

	private Toast toast;
	UMSocialService shareService;

	/**
	 * Runs at the end of onCreate. The translucent flag exists only from API 19, so it is applied
	 * only there. The tint manager then paints both bars with R.color.statusbar_color.
	 */
	private void initStatusBar() {
		if (Build.VERSION.SDK_INT >= 19) {
			setStatusBarTranslucent(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		// enable status bar tint
		tintManager.setStatusBarTintEnabled(true);
		// enable navigation bar tint
		tintManager.setNavigationBarTintEnabled(true);
		tintManager.setTintColor(getResources().getColor(
				R.color.statusbar_color));
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setStatusBarTranslucent(boolean makeTranslucent) {
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Sets or clears the one flag bit with OR or AND-NOT, leaving the other window flags
		// intact. setAttributes is needed for the change to take effect.
		if (makeTranslucent) {
			attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		} else {
			attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		}
		window.setAttributes(attributes);
	}

	private void initServices() {
		imageLoader = ImageLoaderManager.getInstance(this).getImageLoader();
		shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
	}

	public static BaseActivity getBaseActivity() {
		return instance;
	}

	public int getHeight() {
		return this.getWindowManager().getDefaultDisplay().getHeight();
	}

	public int getWidth() {
		return this.getWindowManager().getDefaultDisplay().getWidth();
	}

	/**
	 * Skipped while the activity is finishing, so loadingDialog can stay null. When created, the
	 * dialog can be dismissed by back or by an outside touch.
	 */
	public void initLoadingDialog() {
		if (!isFinishing()) {
			loadingDialog = new LoadingDialogBuilder(BaseActivity.this)
					.setMessage(R.string.paper_loading_message).create();
			loadingDialog.setCanceledOnTouchOutside(true);
			loadingDialog.setCancelable(true);
		}
	}

	/**
	 * Needs a layout that already contains R.id.titleBar, so call it after setContentView.
	 */
	public void initTitleBar(int titleID) {
		titleBar = ViewFinder.find(this, R.id.titleBar);
		titleBar.setCenterText(titleID);
	}

	public void initTitleBar(String title) {
		titleBar = ViewFinder.find(this, R.id.titleBar);
		titleBar.setCenterText(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before any content is set. This holds because subclasses call setContentView
		// after super.onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		super.onCreate(savedInstanceState);
		app = (BaseApplication) getApplicationContext();
		app.addActivity(this); // 向应用程序中添加 activity 进行控制
		
		initServices();
		
		initStatusBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a showing dialog from outliving the activity's window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsUtil.onPause(this);
	}

	@Override
	public void onRefreshData() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets the login refresh flag on every resume. A subclass that needs the flag must read
		// it before calling super.onResume, as CourseActivity does.
		app.setShareValues(AppConstants.loginRefreshDataKey, false);
		
		AnalyticsUtil.onResume(this);
	}

	public void showToast(int resId) {
		// Cancelling the previous toast keeps messages from queuing behind each other; the String
		// versions show null as an empty message.
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(BaseActivity.this, resId, Toast.LENGTH_SHORT);
		toast.show();
	}

	public void showToast(String string) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(BaseActivity.this, string == null ? "" : string,
				Toast.LENGTH_SHORT);
		toast.show();
	}

	public void showToastLong(String string) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(BaseActivity.this, string == null ? "" : string,
				Toast.LENGTH_LONG);
		toast.show();
	}

}
