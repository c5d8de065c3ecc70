/*
 * Runs the home screen. onCreate first finds the title bar, banner flow and caption and creates
 * the empty banner list. It then wires the four navigation areas, sends requests for banners,
 * season data and course data, and finally checks the user's profile. setupBannerFlow builds the
 * endless banner carousel from the banners list. When school or grade is unset, checkUserInfo
 * chains through selection screens using request codes 3 and 4.
 */
package com.ixsalin.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.login.ChooseGradeActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.model.BannerDetail;
import com.ixsalin.model.UserDetail;
import com.ixsalin.widget.CircleFlowIndicator;
import com.ixsalin.widget.ViewFlow;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */

public class MainActivityNew extends BaseActivity {

    private LinearLayout moreLayout, courseLayout, parentLayout, personalLayout;

    private ViewFlow bannerFlow;
    private BannerAdapter bannerAdapter;
    /**
     * Package-visible so BannerSwitchListener can index it. Created empty in initServices.
     */
    List<BannerDetail> banners;
    /**
     * Caption under the carousel, updated on every banner switch.
     */
    TextView titleView;


    private View.OnClickListener clickListener = new NavClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new BannerItemClickListener(this);

    private void initStatusBar() {
        courseLayout = ViewFinder.find(this, R.id.courseLayout);
        personalLayout = ViewFinder.find(this, R.id.personalLayout);
        parentLayout = ViewFinder.find(this, R.id.parentLayout);
        moreLayout = ViewFinder.find(this, R.id.moreLayout);

        courseLayout.setOnClickListener(clickListener);
        personalLayout.setOnClickListener(clickListener);
        parentLayout.setOnClickListener(clickListener);
        moreLayout.setOnClickListener(clickListener);
    }

    /**
     * Must run before setupBannerFlow, which uses bannerFlow, banners and titleView assigned here.
     */
    private void initServices() {
        initTitleBar(R.string.title_main);
        titleBar.disableLeftImageView();
        titleBar.getCenterImg().setVisibility(View.VISIBLE);

        titleBar.link(this);
        bannerFlow = ViewFinder.find(this, R.id.bannerFlow);
        banners = new ArrayList<BannerDetail>();
        titleView = ViewFinder.find(this, R.id.titleView);
    }

    /**
     * Requires at least one banner, because the caption is read from index 0.
     */
    final void setupBannerFlow() {
        bannerAdapter = new BannerAdapter(this, banners);
        bannerFlow.setAdapter(bannerAdapter);
        // The side buffer is set to the banner count.
        bannerFlow.setmSideBuffer(banners.size());

        CircleFlowIndicator circleFlowIndicator = ViewFinder.find(this, R.id.bannerIndicator);
        bannerFlow.setFlowIndicator(circleFlowIndicator);
        bannerFlow.setTimeSpan(5000);
        // Starting at size × 1000 lands on banner 0 far from both ends. With 4 banners the
        // position is 4000, and 4000 % 4 = 0.
        bannerFlow.setSelection(banners.size() * 1000);
        bannerFlow.startAutoFlowTimer();
        bannerFlow.setOnItemClickListener(itemClickListener);

        titleView.setText(banners.get(0).getBanner().getTitle());
        bannerFlow.setOnViewSwitchListener(new BannerSwitchListener(this));
    }


    /**
     * School is checked before grade, so at most one chooser opens here.
     */
    private void checkUserInfo() {
        UserDetail userDetail = app.getUserDetail();
        // Only a present campus detail with a null campus triggers the school chooser. A null
        // campus detail skips it.
        if (userDetail.getCampusDetail() != null && userDetail.getCampusDetail().getCampus() == null) {
            Intent intent = new Intent(MainActivityNew.this, ChooseSchoolActivity.class);
            intent.putExtra(ChooseSchoolActivity.TYPE_EXTRA, 3);
            startActivityForResult(intent, 3);
        } else if (userDetail.getPhase() != null && userDetail.getPhase().getText() == null) {
            Intent intent = new Intent(MainActivityNew.this, ChooseGradeActivity.class);
            intent.putExtra(ChooseGradeActivity.TYPE_EXTRA, 3);
            startActivityForResult(intent, 4);
        }
    }

    private void requestBanners() {

        HttpHelper.sendRequest(this, ApiEndpoints.bannerListUrl, new NewBannerCallback(this), new BannerListTypeReference(this).getType(), ApiRequests
                .getBannerList(ApiEndpoints.bannerFields));
    }

    /**
     * The school result (code 3) is followed by the grade chooser under code 4. Code 4 results and
     * any non-OK result end here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 3: {
                Intent intent = new Intent(MainActivityNew.this, ChooseGradeActivity.class);
                intent.putExtra(ChooseGradeActivity.TYPE_EXTRA, 3);
                startActivityForResult(intent, 4);
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        // The steps run in this order because the requests and the banner setup rely on fields
        // initServices assigns.
        initServices();/** 初始化 */
        initStatusBar();
        requestBanners();/** 请求Banner列表 */
        taskGetSeasonData();/** 赛季的数据 */
        taskGetMethodData();/** 各科的数据 */
        checkUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the auto-advance that setupBannerFlow started.
        if (bannerFlow != null) {
            bannerFlow.stopAutoFlowTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 网络请求各科数据
     */
    public void taskGetMethodData() {
        HttpHelper.sendRequest(this, ApiEndpoints.courseMethodListUrl, new CourseMethodCallback(this), new CourseMethodType(this).getType(), ApiRequests
                .getRequestParams(), true);
    }

    /**
     * 网络请求赛季的数据
     */
    public void taskGetSeasonData() {
        HttpHelper.sendRequest(this, ApiEndpoints.courseSeasonUsersUrl, new NewCourseSeasonCallback(this), new NewCourseSeasonType(this).getType(),
                ApiRequests.getRequestParams(), true);
    }
}
