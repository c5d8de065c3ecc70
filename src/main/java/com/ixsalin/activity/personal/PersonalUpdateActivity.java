/*
 * Shows the logged-in user's profile (avatar, nickname, grade and phase, campus, school address)
 * and routes each edit to its own screen. onCreate fixes the temp avatar file and PhotoHelper,
 * then binds the views. onResume refills every view from the app's cached user detail, so changes
 * made in the grade, school or password screens appear on return. An avatar change runs through
 * capture or pick, crop, save and uploadPic. onUserDetailUpdated takes a new UserDetail, caches
 * and stores it, and redraws the avatar.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.login.ChooseGradeActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Grade;
import com.ixsalin.model.Phase;
import com.ixsalin.model.User;
import com.ixsalin.model.UserDetail;
import com.ixsalin.util.PhotoHelper;
import com.tools.util.DataStore;
import com.tools.util.FileUtils;
import com.tools.util.ViewFinder;
import com.tools.widget.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalUpdateActivity extends BaseActivity {

    private RelativeLayout schoolLayout, gradeLayout, phaseLayout, passwordLayout, gradeRow;
    private TextView campusText, gradePhaseText, titleText, nickText, schoolAddressText;

    private CircleImageView avatarImage;

    private File avatarFile;
    private PhotoHelper photoHelper;

    private Grade grade;
    private Phase phase;
    private User user;

    /**
     * Reads grade, phase and user again on each call, so values changed on other screens are
     * picked up. It expects the user detail, grade, phase, campus detail and student detail to be
     * non-null.
     */
    private void initStatusBar() {
        this.grade = this.app.getUserDetail().getGrade();
        this.phase = this.app.getUserDetail().getPhase();
        this.user = app.getLoginUser();
        // When the nick is empty, the view keeps whatever text the layout gave it.
        if (this.user.getNick().length() > 0)
            this.nickText.setText(this.user.getNick());
        // Loads the remote small avatar only when a file record with a non-empty URL exists;
        // otherwise it shows the bundled default avatar.
        if (this.app.getFile() != null && this.app.getFile().getSmall_url() != null && !"".equals(this.app.getFile().getSmall_url()))
            this.imageLoader.displayImage(this.app.getFile().getSmall_url(), this.avatarImage);
        else
            this.avatarImage.setImageResource(R.drawable.avatar_normal);
        // The grade and phase texts are joined with no separator, and so are the city and campus
        // names below.
        this.gradePhaseText.setText(this.grade.getText() + this.phase.getText());
        this.campusText.setText(this.app.getCampusDetail().getOpenCity().getName() + this.app.getCampusDetail().getCampus().getCampus_name());
        this.schoolAddressText.setText(this.app.getUserDetail().getStudentDetail().getStudent().getSchool_address());
    }

    /**
     * Replaces the app's cached detail first, so the storage call below saves the new one under
     * the "userdetail" key. The toast reuses the password-change success string.
     */
    final void onUserDetailUpdated(UserDetail userDetail) {
        this.showToast(this.getString(R.string.change_password_confirm_success));
        this.app.setUserDetail(userDetail);
        if (this.app.getFile() != null && this.app.getFile().getSmall_url() != null && !"".equals(this.app.getFile().getSmall_url()))
            this.imageLoader.displayImage(this.app.getFile().getSmall_url(), this.avatarImage);
        else
            this.avatarImage.setImageResource(R.drawable.avatar_normal);

        DataStore.saveData("userdetail", this.app.getUserDetail(), PersonalUpdateActivity.this);
    }

    private void initServices() {

        titleBar = ViewFinder.find(this, R.id.widget_titlebar);
        titleBar.setCenterText(R.string.user_user_update_title);
        titleBar.link(this);

        avatarImage = ViewFinder.find(this, R.id.activity_personal_avatar);
        nickText = ViewFinder.find(this, R.id.activity_personal_item_nick_text);
        gradePhaseText = ViewFinder.find(this, R.id.activity_personal_item_grade_text);
        campusText = ViewFinder.find(this, R.id.activity_personal_item_campus_text);
        titleText = ViewFinder.find(this, R.id.activity_personal_item_title_text);
        gradeLayout = ViewFinder.find(this, R.id.activity_personal_item_grade);
        phaseLayout = ViewFinder.find(this, R.id.activity_personal_item_phase);
        schoolLayout = ViewFinder.find(this, R.id.activity_personal_item_school);
        passwordLayout = ViewFinder.find(this, R.id.activity_personal_item_password);
        schoolAddressText = ViewFinder.find(this, R.id.activity_personal_item_school_add_text);

        gradeRow = ViewFinder.find(this, R.id.activity_personal_item_title);
    }

    /**
     * Only RESULT_OK is handled, and super is called only in that case. Code 1 crops the camera
     * file at avatarFile. Code 2 crops the picked content Uri. Code 3 saves the crop and uploads
     * it. Code 6 is the nickname screen, which is opened from onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    this.photoHelper.cropPic(Uri.fromFile(avatarFile), 160);
                    break;
                case 2:
                    // A gallery result with no Intent is skipped, because its Uri would come from
                    // the data.
                    if (data != null)
                        this.photoHelper.cropPic(data.getData(), 160);
                    break;
                case 3:
                    if (data != null) {
                        this.photoHelper.savePic(data);
                        Map<String, String> params = new HashMap<>();
                        params.put("token", this.app.getShareValues(AppConstants.tokenKey));
                        uploadPic();
                    }
                    break;
                case 6:
                    // Expects the nickname screen to return an Intent that carries a "nickname"
                    // extra.
                    this.nickText.setText(data.getStringExtra("nickname"));
                    break;
                case -1:
                    this.showToast("没有检测到SD卡");
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    public void onClick(View view) {

        // The title, grade and phase rows all open the same grade chooser, preloaded with the
        // current grade and phase. Only the nickname screen is opened for a result.
        switch (view.getId()) {

            case R.id.activity_personal_avatar:
            case R.id.activity_personal_item_avatar_text:
                this.photoHelper.showPhotoDialog();
                break;
            case R.id.activity_personal_item_title:
            case R.id.activity_personal_item_grade:
            case R.id.activity_personal_item_phase:
                Intent intent = new Intent(PersonalUpdateActivity.this, ChooseGradeActivity.class);
                intent.putExtra(ChooseGradeActivity.GRADE_EXTRA, this.grade);
                intent.putExtra(ChooseGradeActivity.PHASE_EXTRA, this.phase);
                this.startActivity(intent);
                break;
            case R.id.activity_personal_item_school:
                this.startActivity(new Intent(PersonalUpdateActivity.this, ChooseSchoolActivity.class));
                break;
            case R.id.activity_personal_item_nick_text:
                this.startActivityForResult(new Intent(PersonalUpdateActivity.this, AlterNicknameActivity.class), 6);
                break;
            case R.id.activity_personal_item_password:
                this.startActivity(new Intent(PersonalUpdateActivity.this, AlterPasswordActivity.class));
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_personal_update);

        // A fixed temp file path, so each capture overwrites the last one, and uploadPic sends
        // this same file.
        avatarFile = new File(FileUtils.getTempDir().getAbsolutePath() + "/ifly_avatar.png");
        photoHelper = new PhotoHelper(PersonalUpdateActivity.this, avatarFile);

        this.initServices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate is what makes values edited on other screens
        // show up on return.
        this.initStatusBar();
    }

    /**
     * Posts avatarFile as the "avatar" field, together with the stored uid and the login user's
     * type, to the save-student endpoint. The response is parsed into the type that
     * PersonalUpdateTypeRef gives.
     */
    public void uploadPic() {
        HttpHelper.sendRequest(this, ApiEndpoints.saveStudentUrl, new PersonalUpdateCallback(this), new PersonalUpdateTypeRef(this).getType()
                , ApiRequests.getUpdateUserAvater("avatar", avatarFile, app.getShareIntValues(AppConstants.uidKey), app.getLoginUser().getUser_type()));
    }

}
