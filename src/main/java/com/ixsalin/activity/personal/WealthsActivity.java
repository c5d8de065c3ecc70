/*
 * Shows a coin ranking list together with the current user's avatar, nickname and coin count.
 * initStatusBar builds the shared avatar display options and takes grade and campus ids from the
 * cached user detail; these ids filter the ranking request. initServices binds the views and the
 * adapter. loadWealths and loadMyWealths are called together in onCreate, in onRefreshData, and in
 * onResume when the login-refresh flag is set.
 */
package com.ixsalin.activity.personal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.mycourse.RankAdapter;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.UserDetail;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tools.util.ViewFinder;
import com.tools.widget.CircleImageView;

import java.util.ArrayList;

/**
 * 财富界面，作业的排行界面，我的排行数据
 */
public class WealthsActivity extends BaseActivity {

    PullToRefreshListView listView;
    private DisplayImageOptions imageOptions;
    RankAdapter adapter;
    /**
     * The RankAdapter is built over this list.
     */
    ArrayList<Object> items = new ArrayList<Object>();

    TextView countText;

    LinearLayout emptyLayout;
    NetWorkFrameLayout loadingLayout;
    private CircleImageView avatar;
    private TextView nickText;
    private UserDetail userDetail;
    /**
     * These stay 0 when the user detail, grade or campus is missing or has id 0, and the ranking
     * request then sends 0.
     */
    private int gradeId = 0, campusId = 0;

    private void initStatusBar() {
        // The default avatar is shown while loading, for an empty URI and on failure. Images are
        // cached in memory and on disk and decoded as RGB_565.
        this.imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.avatar_normal)
                .showImageForEmptyUri(R.drawable.avatar_normal)
                .showImageOnFail(R.drawable.avatar_normal).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        if (this.app.getUserDetail() != null) {
            this.userDetail = this.app.getUserDetail();
            // A grade whose id is 0 is treated as unset, so gradeId keeps 0.
            if (this.userDetail.getGrade() != null && this.userDetail.getGrade().getId() != 0) {
                this.gradeId = this.userDetail.getGrade().getId();
            }
            if (this.userDetail.getCampusDetail() != null && this.userDetail.getCampusDetail().getCampus() != null && this.userDetail.getCampusDetail().getCampus().getId() != 0) {
                this.campusId = this.userDetail.getCampusDetail().getCampus().getId();
            }
        }

    }

    private void initServices() {

        this.loadingLayout = ViewFinder.find(this, R.id.widget_content_frame);
        // The loading frame is set up before the other views, with this activity passed to it.
        this.loadingLayout.initLoadView(this);

        this.initTitleBar(R.string.cash_wealths_title);
        this.titleBar.link(this);

        emptyLayout = ViewFinder.find(this, R.id.widget_content_empty);
        emptyLayout.setVisibility(View.GONE);
        avatar = ViewFinder.find(this, R.id.activity_wealth_item_head);
        nickText = ViewFinder.find(this, R.id.activity_wealth_item_nick);
        countText = ViewFinder.find(this, R.id.activity_wealth_item_count);

        this.listView = ViewFinder.find(this, R.id.pulllist_wealth);
        this.nickText.setText(this.app.getLoginUser().getNick());
        // Expects the app's file record to be non-null here.
        this.imageLoader.displayImage(this.app.getFile().getSmall_url(), this.avatar, this.imageOptions);
        // The count shows "0" until a value is set elsewhere.
        this.countText.setText("0");
        this.adapter = new RankAdapter(WealthsActivity.this, this.items, this.imageOptions, 2);

        this.listView.setAdapter(adapter);
        // Pull gestures are turned off by Mode.DISABLED, though a refresh listener is still
        // attached.
        this.listView.setMode(Mode.DISABLED);
        this.listView.setOnRefreshListener(new WealthsRefreshListener(this));
    }

    final void loadWealths() {
        // The ranking request sends the rank fields with gradeId and campusId; the response is
        // parsed into the list type from WealthsListTypeRef.
        HttpHelper.sendRequest(this, ApiEndpoints.coinRankUrl, new WealthsDataCallback(this), new WealthsListTypeRef(this).getType(), ApiRequests.getHomeworkwealths(ApiEndpoints.coinRankFields, this.gradeId, this.campusId));
    }

    final void loadMyWealths() {
        HttpHelper.sendRequest(this, ApiEndpoints.getCoinUrl, new WealthsCoinCallback(this), new WealthsCoinTypeRef(this).getType(), ApiRequests.getHomeworkwealthsForMe(ApiEndpoints.coinFields));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_homework_wealths);
        this.initStatusBar();
        this.initServices();

        this.loadWealths();
        this.loadMyWealths();
    }

    @Override
    public void onRefreshData() {
        this.loadWealths();
        this.loadMyWealths();
    }

    @Override
    protected void onResume() {
        // Reloads before super.onResume only when the login-refresh flag is set; this method does
        // not clear the flag.
        if (this.app.getShareBooleanValues(AppConstants.loginRefreshDataKey)) {
            this.loadWealths();
            this.loadMyWealths();
        }
        super.onResume();
    }
}
