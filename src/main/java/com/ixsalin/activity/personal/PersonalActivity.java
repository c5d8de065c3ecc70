/*
 * Personal centre screen. It shows the user's avatar, nickname and profile rows, a QQ-group share
 * row and a share dialog. onCreate first starts the feedback agent and a background
 * UserInfoRefreshTask thread. It then finds and wires the views and sends two requests: one for
 * the user's details and one for the QQ group data. onResume re-applies the login state and the
 * share-row visibility each time the screen returns, so changes made elsewhere show up. Every
 * clickable row, the title bar's right icon and the share targets report to the same
 * PersonalClickListener.
 */
package com.ixsalin.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.share.ShareUtil;
import com.tools.util.ViewFinder;
import com.tools.widget.CircleImageView;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PersonalActivity extends BaseActivity {
    /**
     * Umeng feedback agent; sync, audio feedback and feedback push are switched on at creation.
     */
    FeedbackAgent feedbackAgent;
    private RelativeLayout userInfoLayout;
    private RelativeLayout accountLayout;
    private TextView nickNameView;
    private CircleImageView avatarView;
    private TextView phoneItem;
    private TextView nameItem;
    private TextView sexItem;
    private TextView emailItem;
    private TextView ageItem;
    private TextView addressItem;
    private TextView schoolItem;
    private TextView gradeItem;
    private TextView classItem;
    private TextView cityItem;
    private TextView passwordItem;
    private TextView levelItem;
    LinearLayout shareLayout;
    TextView vipBadge;
    TextView shareTextView;
    Dialog shareDialog;
    View shareDialogView;
    private TextView shareWeixinText;
    private TextView shareQzoneText;
    private TextView shareQQText;
    private TextView shareWeixinCircleText;
    /**
     * Shared by all rows, the title bar icon and the share dialog targets; it is created with the
     * activity, so it exists before initViews binds it.
     */
    private View.OnClickListener itemClickListener = new PersonalClickListener(this);

    private void initStatusBar() {
        feedbackAgent = new FeedbackAgent(this);
        feedbackAgent.sync();
        feedbackAgent.openAudioFeedback();
        feedbackAgent.openFeedbackPush();
        // UserInfoRefreshTask runs on its own thread, alongside the rest of onCreate.
        new Thread(new UserInfoRefreshTask(this)).start();
    }

    /**
     * Runs on every onResume. When logged in, the user row becomes clickable and the account
     * section is shown. The avatar is loaded from the small URL when it is non-empty, otherwise
     * the default image is used. When logged out, the row is made unclickable and the account
     * section is hidden.
     */
    final void initServices() {
        if (app.getShareBooleanValues(AppConstants.isLoginKey)) {
            userInfoLayout.setClickable(true);
            accountLayout.setVisibility(View.VISIBLE);
            if (app.getFile() != null && app.getFile().getSmall_url() != null
                    && !"".equals(app.getFile().getSmall_url())) {
                imageLoader.displayImage(app.getFile().getSmall_url(), avatarView);
            } else avatarView.setImageResource(R.mipmap.ic_member_image_default);
            // An empty nickname leaves the nickname view's existing text in place.
            if (app.getLoginUser().getNick().length() > 0) {
                nickNameView.setText(app.getLoginUser().getNick());
            }
        } else {
            userInfoLayout.setClickable(false);
            accountLayout.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        initTitleBar(R.string.title_personal_center);
        titleBar.link(this);
        titleBar.setRightImg(R.mipmap.ic_personal_left, itemClickListener);
        userInfoLayout = ViewFinder.find(this, R.id.user_info_layout);
        accountLayout = ViewFinder.find(this, R.id.account_info_layout);
        nickNameView = ViewFinder.find(this, R.id.user_nick_view);
        avatarView = ViewFinder.find(this, R.id.user_icon_view);
        nameItem = ViewFinder.find(this, R.id.user_name_view);
        phoneItem = ViewFinder.find(this, R.id.user_phone_view);
        emailItem = ViewFinder.find(this, R.id.user_email_view);
        ageItem = ViewFinder.find(this, R.id.user_age_view);
        addressItem = ViewFinder.find(this, R.id.user_address_view);
        schoolItem = ViewFinder.find(this, R.id.user_school_view);
        gradeItem = ViewFinder.find(this, R.id.user_grade_view);
        classItem = ViewFinder.find(this, R.id.user_class_view);
        passwordItem = ViewFinder.find(this, R.id.user_password_view);
        cityItem = ViewFinder.find(this, R.id.user_city_view);
        levelItem = ViewFinder.find(this, R.id.user_level_view);
        sexItem = ViewFinder.find(this, R.id.user_sex_view);
        shareLayout = ViewFinder.find(this, R.id.share_layout);
        shareTextView = ViewFinder.find(this, R.id.share_text);
        vipBadge = ViewFinder.find(this, R.id.personal_news_badge);
        bindClickListeners();
    }

    private void bindClickListeners() {
        userInfoLayout.setOnClickListener(itemClickListener);
        phoneItem.setOnClickListener(itemClickListener);
        nameItem.setOnClickListener(itemClickListener);
        emailItem.setOnClickListener(itemClickListener);
        ageItem.setOnClickListener(itemClickListener);
        addressItem.setOnClickListener(itemClickListener);
        schoolItem.setOnClickListener(itemClickListener);
        gradeItem.setOnClickListener(itemClickListener);
        classItem.setOnClickListener(itemClickListener);
        levelItem.setOnClickListener(itemClickListener);
        passwordItem.setOnClickListener(itemClickListener);
        cityItem.setOnClickListener(itemClickListener);
        sexItem.setOnClickListener(itemClickListener);
        shareLayout.setOnClickListener(itemClickListener);
    }

    /** Show down Share Dialog */
    public void ShowShareForDownDialog() {
        if (shareDialog != null) shareDialog.dismiss();
        shareDialog = new Dialog(this, R.style.SelectDialog);
        shareDialogView = getLayoutInflater().inflate(R.layout.layout_share, null);
        shareWeixinText = ViewFinder.find(shareDialogView, R.id.share_weixin);
        shareWeixinCircleText = ViewFinder.find(shareDialogView, R.id.share_weixin_circle);
        shareQQText = ViewFinder.find(shareDialogView, R.id.share_qq);
        shareQzoneText = ViewFinder.find(shareDialogView, R.id.share_qzone);
        shareWeixinText.setOnClickListener(itemClickListener);
        shareWeixinCircleText.setOnClickListener(itemClickListener);
        shareQQText.setOnClickListener(itemClickListener);
        shareQzoneText.setOnClickListener(itemClickListener);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog fills the width and wraps its
        // content height.
        shareDialog.setContentView(shareDialogView, new LinearLayout.LayoutParams(-1, -2));
        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Setting y to the display height moves the dialog toward the bottom of the screen.
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = -1;
        lp.height = -2;
        shareDialog.onWindowAttributesChanged(lp);
        shareDialog.show();
    }

    /**
     * Maps the tapped view id to a share platform, for example share_qq to SHARE_MEDIA.QQ. All
     * four send the same subject, text and app store link, and any other id shares nothing.
     */
    public void shareData(int item) {
        String subject = getResources().getString(R.string.content_share_for_recommend);
        String contentText = getString(R.string.content_share_for_recommend_normal);
        String contentUrl = AppConstants.appStoreUrl;
        switch (item) {
            case R.id.share_weixin:
                ShareUtil.setShareQQHYContent(this, subject, contentText, contentUrl, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_weixin_circle:
                ShareUtil.setShareQQHYContent(this, subject, contentText, contentUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_qq:
                ShareUtil.setShareQQHYContent(this, subject, contentText, contentUrl, SHARE_MEDIA.QQ);
                break;
            case R.id.share_qzone:
                ShareUtil.setShareQQHYContent(this, subject, contentText, contentUrl, SHARE_MEDIA.QZONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == this.RESULT_OK) {
            switch (requestCode) {
                // A successful result for request code 1 closes this screen.
                case 1:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_info);
        initStatusBar();
        initViews();
        // Both requests are sent on every creation, after the views are found.
        taskGetUserData();
        refreshQQToken();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initServices();
        // The share row appears only when a QQ key value is stored, and it then shows the stored
        // school name. This method can only make the badge visible; it never hides it again.
        if (app.getShareValues(AppConstants.qqKeyName).length() > 0) {
            shareTextView.setText(app.getShareValues(AppConstants.qqSchoolNameKey));
            shareLayout.setVisibility(View.VISIBLE);
            if (app.getShareBooleanValues(AppConstants.personNewIsShowKey))
                vipBadge.setVisibility(View.VISIBLE);
        } else {
            shareLayout.setVisibility(View.GONE);
        }
    }

    public void refreshQQToken() {
        // Sends the getQQ parameters to the QQ group endpoint; QqGroupCallback handles the reply.
        HttpHelper.sendRequest(this, ApiEndpoints.qqGroupUrl, new QqGroupCallback(this),
                new QqGroupType(this).getType(), ApiRequests.getQQ());
    }

    public void taskGetUserData() {
        // The user id and login name come from the stored shared values.
        HttpHelper.sendRequest(this, ApiEndpoints.getUserUrl, new PersonalDetailCallback(this),
                new PersonalDetailType(this).getType(), ApiRequests.getUserDetail(app
                        .getShareIntValues(AppConstants.uidKey), app
                        .getShareValues(AppConstants.loginNameKey)));
    }
}
