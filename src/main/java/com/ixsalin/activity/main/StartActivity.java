/*
 * Shows the splash screen and prepares advertisement state. onCreate reads the cached
 * AdvertisementDetail and copies its seconds, id, image URL and web URL into shared values. It
 * then posts SplashRunnable to run 3000 ms later. The runnable decides the next screen and calls
 * taskAdvertisementLists. The response to that call may trigger downLoadFile, whose callback
 * stores the saved image path and closes this activity. onDestroy removes the pending runnable so
 * it never runs after the screen is gone.
 */
package com.ixsalin.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.login.LoginActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.AdvertisementDetail;
import com.ixsalin.model.LessonVideo;
import com.elsavan.app.BaseApplication;
import com.tools.util.DataStore;

/**
 * 启动页，3秒后自动跳转
 */
public class StartActivity extends BaseActivity {

    private AdvertisementDetail advertisementDetail;
    /**
     * Set only when the cached detail has an advertisement. SplashRunnable treats null as "no ad".
     */
    LessonVideo advertisement;
    /**
     * The application context cast to BaseApplication, used for every shared value here.
     */
    BaseApplication app2;
    private Runnable splashRunnable = new SplashRunnable(this);
    private final Handler splashHandler = new Handler();
    /**
     * Fixed download target on external storage. Each new advertisement image overwrites the same
     * file.
     */
    static String adImagePath = Environment.getExternalStorageDirectory() + "/appdata/advertisement_img/avd.png";

    /**
     * Goes to the main screen when logged in and to login otherwise, and always finishes the
     * splash screen.
     */
    final void initStatusBar() {
        if (app2.getShareBooleanValues(AppConstants.isLoginKey)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    // 下载广告图片
    public void downLoadFile(String imgUrl) {
        HttpHelper.downLoadFile(this, imgUrl, adImagePath, new AdvertisementDownloadCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        app2 = (BaseApplication) getApplicationContext();
        advertisementDetail = (AdvertisementDetail) DataStore.readData("AdvertisementDetail", this);
        if (advertisementDetail != null) {

            if (advertisementDetail.getAdvertisement() != null) {
                advertisement = advertisementDetail.getAdvertisement();

                // Copies only happen when a cached advertisement exists. Otherwise the previous
                // values stay.
                app2.setShareValues(AppConstants.secondsKey, advertisement.getSeconds());
                app2.setShareValues(AppConstants.avdIdKey, advertisement.getId());
                app2.setShareValues(AppConstants.picPathKey, advertisementDetail.getFile().getUrl());
                app2.setShareValues(AppConstants.webUrlKey, advertisement.getUrl());
            }
        }

        splashHandler.postDelayed(splashRunnable, 3000);

        // Defaults to true only when the key is absent, so a stored false survives later launches.
        if (!app2.containsKey(AppConstants.personNewIsShowKey)) {
            app2.setShareValues(AppConstants.personNewIsShowKey, true);
        }

        // Reset on every launch.
        app2.setShareValues(AppConstants.tokenIsDisableKey, false);
    }

    @Override
    protected void onDestroy() {
        // Prevents the delayed navigation from firing after the activity is destroyed.
        splashHandler.removeCallbacks(splashRunnable);
        super.onDestroy();
    }

    // 获取广告信息
    public void taskAdvertisementLists() {
        HttpHelper.sendRequest(this, ApiEndpoints.getAdvertisementUrl, new AdvertisementResponseListener(this), new AdvertisementDetailTypeReference(this)
                .getType(), ApiRequests.getAdvertisement());
    }
}
