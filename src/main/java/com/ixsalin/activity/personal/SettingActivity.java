/*
 * Settings screen that shows the cache size, app version, an update red dot and a logout entry. It
 * also handles cache clearing, update checks, APK download and install, and the policy and about
 * pages. onCreate measures the cache before initServices binds the views and prints that size, so
 * the two calls must stay in that order. The update check runs only on Wi-Fi. DownLoadApk reads
 * stored flags and either installs an APK already on disk or starts a download. versionInfo,
 * state, notification and the download fields are package-visible, so other classes in this
 * package can reach them.
 */
package com.ixsalin.activity.personal;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.VersionUpdate;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.util.CommonUtils;
import com.tools.util.FileUtils;
import com.tools.util.Logger;
import com.tools.util.ViewFinder;

import java.io.File;

public class SettingActivity extends BaseActivity {

    private LinearLayout topLayout, bottomLayout;

    private long cacheSize;

    private TextView cacheSizeText, logoutText, versionText;
    private ImageView redDot;

    VersionUpdate versionInfo;
    int state = 0;

    String versionCode;
    String apkPath;
    /**
     * Built once when the class loads, from the external storage root.
     */
    static String apkDownloadDir = Environment.getExternalStorageDirectory() + "/ifly/apk";
    Notification notification;
    NotificationManager notificationManager;

    /**
     * Adds up the internal cache folder and, only when external storage is mounted, the external
     * cache folder. An exception is printed and leaves whatever was summed so far: if the internal
     * folder is counted and the external one throws, only the internal size is kept.
     */
    private void initStatusBar() {
        // 获取缓存大小
        try {

            cacheSize = FileUtils.getFolderSize(getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += FileUtils.getFolderSize(getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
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

            } catch (Exception E) {

                Toast.makeText(SettingActivity.this, "安装失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void initServices() {

        this.initTitleBar(R.string.more_mine_setting);
        this.titleBar.link(this);

        // The numeric version code as text; taskGetVersionUpdate sends it to the server.
        this.versionCode = CommonUtil.getVersionCode(SettingActivity.this) + "";
        cacheSizeText = ViewFinder.find(this, R.id.activity_more_setting_cache_size_text);
        // 初始化设置显示的到的缓存文件的信息
        this.cacheSizeText.setText(FileUtils.getFormatSize(cacheSize));
        logoutText = ViewFinder.find(this, R.id.activity_more_setting_logout_text);
        redDot = ViewFinder.find(this, R.id.activity_more_setting_version_reddot);
        versionText = ViewFinder.find(this, R.id.activity_more_setting_version_text);

        // The red dot is set from the stored update flag once, at creation, and is not re-read on
        // resume.
        if (app.getShareBooleanValues(AppConstants.hasUpdateKey)) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }

        this.setLoginstatus();

        topLayout = ViewFinder.find(this, R.id.activity_more_setting_top_layout);
        bottomLayout = ViewFinder.find(this, R.id.activity_more_setting_bottom_layout);
    }

    /**
     * Stored download flag: at 3, with a non-empty saved path that contains the APK name from the
     * update URL and points to an existing file, it installs. At 1 it only shows the "downloading"
     * toast. At any other value, or when the install test fails at a value other than 1, it
     * downloads into apkDownloadDir.
     */
    public void DownLoadApk() {

        int isDown = this.app.getShareIntValues(AppConstants.downloadStartKey);
        String url = this.app.getShareValues(AppConstants.updateUrlKey);
        String btnSaveFile = this.app.getShareValues(AppConstants.downloadUrlKey);
        // Takes the text after the last slash, so a URL ending in "/b.apk" gives "b.apk"; a URL
        // with no slash gives the whole string.
        String apkFileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        File f = new File(this.app.getShareValues(AppConstants.downloadUrlKey));
        if (isDown == 3 && !"".equals(btnSaveFile) && btnSaveFile.contains(apkFileName) && f.exists()) {
            installApk(f);
            Logger.d("ydd", "已经下载完成 安装apk");
        } else {
            if (isDown != 1) {
                HttpHelper.downLoadFile(this, url, apkDownloadDir, new ApkDownloadCallback(this));
            } else {
                showToast(getString(R.string.downloading));
            }
        }
        return;
    }

    /**
     * Exits every activity only when the version info marks the update as forced (is_force 1).
     * versionInfo must already be set, or the call throws a NullPointerException.
     */
    public void ExitApp() {
        if (this.versionInfo.getIs_force() == 1) {
            this.app.exitAll();
        }
    }

    /**
     * Resets the login flag, sets uid to -1 and clears the token. It then deletes the "userdetail"
     * file from the app's private files directory.
     */
    public void clearLocalUserInfo() {// 清空用户的本地数据

        this.app.setShareValues(AppConstants.isLoginKey, false);
        this.app.setShareValues(AppConstants.uidKey, -1);
        this.app.setShareValues(AppConstants.tokenKey, "");
        File dataFile = this.getFileStreamPath("userdetail");
        dataFile.delete();
    }

    /**
     * Keeps the manager and the notification in fields, with the custom notification layout as its
     * content view, for later use.
     */
    public void initNotification() {

        // 设置下载进度条的样式
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification(R.drawable.main_icon, "下载", java.lang.System.currentTimeMillis());
        // 设置通知栏显示内容
        RemoteViews contentView = new RemoteViews(this.getPackageName(), R.layout.notification_layout);
        // 给Notification添加内容
        notification.contentView = contentView;
    }

    /**
     * Off Wi-Fi, no request is made and a toast explains why.
     */
    public void isUpdateVersion() {
        if (CommonUtil.isWifiActive(this)) {
            this.taskGetVersionUpdate();
        } else {
            this.showToast(getString(R.string.not_wifi));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
//		返回RESULT_OK时将结果设置为RESULT_OK并关闭设置界面
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns RESULT_OK also closes settings and passes RESULT_OK up to
        // the caller.
        switch (resultCode) {
            case RESULT_OK:
                setResult(RESULT_OK);
                this.finish();
                break;
            case RESULT_CANCELED:

                break;
            case RESULT_FIRST_USER:

                break;
        }

    }

    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.activity_more_setting_version_layout) {

            this.isUpdateVersion();

        } else if (viewId == R.id.activity_more_setting_logout_text) {

            // Logout is sent only when the stored login flag is set; otherwise the tap does
            // nothing.
            if (this.app.getShareBooleanValues(AppConstants.isLoginKey)) {
                this.taskLoginout();
            }

        } else if (viewId == R.id.activity_more_setting_cache_layout) {
            // The label is set to "0" without measuring again, and the cacheSize field keeps its
            // old value.
            FileUtils.cleanInternalCache(this);
            FileUtils.cleanExternalCache(this);
            cacheSizeText.setText("0");

        } else if (viewId == R.id.activity_more_setting_yinsi_layout) {
            //隐私政策
            CommonUtils.gotoWebActivity(this, getString(R.string.privatepolicy), AppConstants.aboutUrl);

        } else if (viewId == R.id.activity_more_setting_about_layout) {
            //关于我们
            CommonUtils.gotoWebActivity(this, getString(R.string.more_mine_about), AppConstants.aboutUrl);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_more_setting);
        this.initStatusBar();
        this.initServices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Filled on each resume by putting the version name into the format string.
        versionText.setText(String.format(getString(R.string.more_mine_about_version), CommonUtil.getVersion(SettingActivity.this)));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void setLoginstatus() {
        if (app.getShareBooleanValues(AppConstants.isLoginKey)) {

            logoutText.setVisibility(View.VISIBLE);

        } else {

            logoutText.setVisibility(View.GONE);
        }
    }

    /**
     * The trailing true is passed through to HttpHelper with the version-code parameters.
     */
    public void taskGetVersionUpdate() {

        HttpHelper.sendRequest(this, ApiEndpoints.updateSettingUrl, new SettingVersionCheckCallback(this), new SettingVersionTypeRef(this).getType()
                , ApiRequests.getVersionUpdateParams(versionCode), true);
    }

    /**
     * Logout uses the default request parameters, and the response is parsed as a string type.
     */
    public void taskLoginout() {

        HttpHelper.sendRequest(this, ApiEndpoints.logoutUrl, new SettingLogoutCallback(this), new SettingStringTypeRef(this).getType()
                , ApiRequests.getRequestParams(), 0);
    }


}
