package com.ixsalin.activity.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.login.ChooseGradeActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.BannerDetail;
import com.ixsalin.model.UserDetail;
import com.ixsalin.model.VersionUpdate;
import com.ixsalin.notice.tasks.ServerTasks;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.widget.CircleFlowIndicator;
import com.ixsalin.widget.ViewFlow;
import com.tools.util.Logger;
import com.tools.util.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private ImageView mineBadgeLarge;
	String versionName;
	String versionCode;
	private ViewFlow bannerFlow;
	TextView bannerTitle;
	private BannerAdapter bannerAdapter;
	List<BannerDetail> banners;

	TextView noticeBadgeText;
	TextView mineBadgeText;
	private LinearLayout menuHomeLayout;
	private LinearLayout menuScheduleLayout;
	private LinearLayout menuCourseLayout;
	private LinearLayout menuNoticeLayout;
	private LinearLayout menuProfileLayout;
	private LinearLayout menuServiceLayout;
	private ImageView noticeBadgeSmall;
	private ImageView noticeBadgeLarge;
	private ImageView mineBadgeSmall;

	int defaultCount = 0;
	int noticeUnreadCount = 0;
	int mineUnreadCount = 0;
	FrameLayout bannerContainer;
	private NoticeReceiver noticeReceiver;
	CircleFlowIndicator flowIndicator;

	static String APK_DOWNLOAD_DIR = Environment.getExternalStorageDirectory()
			+ "/ifly/apk";

	VersionUpdate versionUpdate;
	NotificationManager notificationManager;
	Notification downloadNotification;

	// shows the unread badges, "9+" with the large background above nine
	final void initStatusBar() {

		noticeUnreadCount = app.getShareIntValues(AppConstants.messageNumKey, 0);
		Boolean isShowNotice = app
				.getShareBooleanValues(AppConstants.messageIsShowKey);

		if (isShowNotice && noticeUnreadCount > 0) {
			noticeBadgeText.setVisibility(View.VISIBLE);

			if (noticeUnreadCount > 9) {
				noticeBadgeText.setText("9+");
				noticeBadgeText
						.setBackgroundResource(R.drawable.round_orange_large);
				noticeBadgeLarge.setVisibility(View.INVISIBLE);
				noticeBadgeSmall.setVisibility(View.GONE);
			} else {
				noticeBadgeText.setText("" + noticeUnreadCount);
				noticeBadgeText
						.setBackgroundResource(R.drawable.round_orange_small);
				noticeBadgeLarge.setVisibility(View.GONE);
				noticeBadgeSmall.setVisibility(View.INVISIBLE);
			}
		} else {
			noticeBadgeText.setVisibility(View.GONE);
		}

		mineUnreadCount = app.getShareIntValues(AppConstants.parentNumKey, 0);
		Boolean isShowStatus = app
				.getShareBooleanValues(AppConstants.parentIsShowKey);

		if (isShowStatus && mineUnreadCount > 0) {
			mineBadgeText.setVisibility(View.VISIBLE);

			if (mineUnreadCount > 9) {
				mineBadgeText.setText("9+");
				mineBadgeText.setBackgroundResource(R.drawable.round_orange_large);
				mineBadgeLarge.setVisibility(View.INVISIBLE);
				mineBadgeSmall.setVisibility(View.GONE);
			} else {
				mineBadgeText.setText("" + mineUnreadCount);
				mineBadgeText.setBackgroundResource(R.drawable.round_orange_small);
				mineBadgeLarge.setVisibility(View.GONE);
				mineBadgeSmall.setVisibility(View.INVISIBLE);
			}
		} else {
			mineBadgeText.setVisibility(View.GONE);
		}

	}

	final void installApk(File file) {
		if (file.exists()) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.parse("file://" + file.toString()),
						"application/vnd.android.package-archive");
				startActivity(intent);
				Logger.d("ydd", "DownLoadApk  ===3");
			} catch (Exception e) {

				Toast.makeText(this, "安装失败", Toast.LENGTH_LONG).show();
			}

		}
	}

	private void initServices() {
		versionCode = "" + CommonUtil.getVersionCode(this);
		bannerContainer = ViewFinder.find(this,
				R.id.banner_container);
		menuHomeLayout = ViewFinder.find(this, R.id.menu_home);
		menuScheduleLayout = ViewFinder.find(this,
				R.id.menu_schedule);
		menuCourseLayout = ViewFinder.find(this,
				R.id.menu_course);
		menuProfileLayout = ViewFinder.find(this,
				R.id.menu_profile);
		menuNoticeLayout = ViewFinder.find(this,
				R.id.menu_notice);
		menuServiceLayout = ViewFinder.find(this,
				R.id.menu_service);
		noticeBadgeText = ViewFinder.find(this, R.id.notice_badge);
		menuHomeLayout.setOnClickListener(menuClickListener);
		menuScheduleLayout.setOnClickListener(menuClickListener);
		menuCourseLayout.setOnClickListener(menuClickListener);
		menuProfileLayout.setOnClickListener(menuClickListener);
		menuNoticeLayout.setOnClickListener(menuClickListener);
		menuServiceLayout.setOnClickListener(menuClickListener);
		mineBadgeText = ViewFinder.find(this, R.id.mine_badge);
		noticeBadgeSmall = ViewFinder.find(this,
				R.id.notice_badge_small);
		noticeBadgeLarge = ViewFinder.find(this,
				R.id.notice_badge_large);
		mineBadgeSmall = ViewFinder.find(this,
				R.id.mine_badge_small);
		mineBadgeLarge = ViewFinder.find(this, R.id.mine_badge_large);
	}

	private void initTitleBarView() {
		initTitleBar("");
		titleBar.disableLeftImageView();
		titleBar.getCenterTv().setVisibility(View.GONE);
		titleBar.getCenterImg().setVisibility(View.VISIBLE);
		titleBar.link(this);
		bannerFlow = ViewFinder.find(this, R.id.banner_flow);
		banners = new ArrayList<>();
		bannerTitle = ViewFinder.find(this, R.id.banner_title);
	}

	// asks for the school first, then the grade, while the profile lacks them
	private void checkUserProfile() {
		UserDetail userDetail = app.getUserDetail();
		if (userDetail != null) {
			if (userDetail.getCampusDetail() != null
					&& userDetail.getCampusDetail().getCampus() == null) {
				Intent intent = new Intent(this, ChooseSchoolActivity.class);
				intent.putExtra(ChooseSchoolActivity.TYPE_EXTRA, 3);
				startActivityForResult(intent, 3);
			} else if (userDetail.getPhase() != null
					&& userDetail.getPhase().getText() == null) {
				Intent intent = new Intent(this, ChooseGradeActivity.class);
				intent.putExtra(ChooseGradeActivity.TYPE_EXTRA, 3);
				startActivityForResult(intent, 4);
			}
		}
	}

	private void loadBanners() {
		HttpHelper.sendRequest(this, ApiEndpoints.bannerListUrl,
				new BannerCallback(this), new BannerType(this).getType(),
				ApiRequests.getBannerList(ApiEndpoints.bannerFields));
	}

	final void setupBannerFlow() {
		int bannerSize = banners.size();
		bannerAdapter = new BannerAdapter(this, banners);
		bannerFlow.setAdapter(bannerAdapter);
        bannerFlow.setmSideBuffer(bannerSize);
		flowIndicator = ViewFinder.find(this,
				R.id.viewflowindic);
		// widen the indicator for every banner beyond the fourth
		if (bannerSize != 0 && bannerSize >= 4) {
			int width = (int) (CommonUtil.getDesity(this) * (55 + 19 * (bannerSize - 4)));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					width, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			flowIndicator.setLayoutParams(params);
		}
		bannerFlow.setFlowIndicator(flowIndicator);
		bannerFlow.setTimeSpan(5000);
		bannerFlow.setSelection(banners.size() * 1000);
		bannerFlow.startAutoFlowTimer();
		bannerFlow.setOnItemClickListener(bannerItemClickListener);
		bannerTitle.setText(((BannerDetail) banners.get(0)).getBanner()
				.getTitle());
		bannerFlow.setOnViewSwitchListener(new MainBannerSwitchListener(this));
	}

	private void registerNoticeReceiver() {
		noticeReceiver = new NoticeReceiver(this);
		IntentFilter intentFilter = new IntentFilter(
				AppConstants.updateMessageShowStateKey);
		registerReceiver(noticeReceiver, intentFilter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initTitleBarView();
		initServices();
		isUpdateVersion();
		registerNoticeReceiver();
		loadBanners();
		taskGetSeasonData();
		checkUserProfile();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bannerFlow != null) {
			bannerFlow.stopAutoFlowTimer();
		}
		if (noticeReceiver != null) {
			unregisterReceiver(noticeReceiver);
		}
	}

	Handler noticeHandler = new MainMessageHandler(this);

	@Override
	protected void onResume() {
		super.onResume();
		ServerTasks.taskNoticeDataForPar(this, noticeHandler);
		initStatusBar();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 3:
				Intent gradeIntent = new Intent(this, ChooseGradeActivity.class);
				gradeIntent.putExtra(ChooseGradeActivity.TYPE_EXTRA, 3);
				startActivityForResult(gradeIntent, 4);
				break;
			}
			break;
		default:
			break;
		}
	}

	private View.OnClickListener menuClickListener = new MainMenuClickListener(this);

	private AdapterView.OnItemClickListener bannerItemClickListener = new MainBannerItemClickListener(
			this);

	public void taskGetSeasonData() {
		HttpHelper.sendRequest(this, ApiEndpoints.courseSeasonUsersUrl,
				new CourseSeasonCallback(this), new CourseSeasonType(this)
						.getType(), ApiRequests.getRequestParams());
	}

	public void taskGetVersionUpdate() {
		HttpHelper.sendRequest(this, ApiEndpoints.updateSettingUrl,
				new VersionCheckCallback(this),
				new VersionCheckType(this).getType(),
				ApiRequests.getVersionUpdateParams(versionCode), true);
	}

	// installs an already downloaded apk of the same file name, else starts the download
	public void DownLoadApk() {
		int status = app.getShareIntValues(AppConstants.downloadStartKey);
		String newUrl = app.getShareValues(AppConstants.updateUrlKey);
		String oldUrl = app.getShareValues(AppConstants.downloadUrlKey);
		Log.d("ydd", "newUrl = " + newUrl + "oldUrl =" + oldUrl);
		String filename = newUrl.substring(newUrl.lastIndexOf("/") + 1,
				newUrl.length());
		File file = new File(app.getShareValues(AppConstants.downloadUrlKey));
		if (status == 3 && !("".equals(oldUrl)) && oldUrl.contains(filename)
				&& file.exists()) {
			installApk(file);
			Logger.d("ydd", "已经下载完成 安装apk");
		} else if (status != 1) {
			HttpHelper.downLoadFile(this, newUrl, APK_DOWNLOAD_DIR,
					new MainDownloadCallback(this));
		} else {
			showToast(getString(R.string.downloading_apk));
		}
	}

	public void ExitApp() {
		if (versionUpdate.getIs_force() == 1) {
			// 强制更新
			app.exitAll();
		}
	}

	public static String NOTICE_TYPE_EXTRA = "NOTICE_TYPE";

	public void initNotification() {

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		downloadNotification = new Notification(R.drawable.ic_launcher, "下载",
				System.currentTimeMillis());
		RemoteViews contentView = new RemoteViews(getPackageName(),
				R.layout.app_upgrade_notification_item);
		downloadNotification.contentView = contentView;
	}

	public void isUpdateVersion() {
		if (CommonUtil.isWifiActive(this)) {
			taskGetVersionUpdate();
		}
	}
}
