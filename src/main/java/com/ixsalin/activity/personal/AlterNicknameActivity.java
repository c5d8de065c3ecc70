/*
 * Lets the user change their nickname and send it to the server. onCreate puts the logged-in
 * user's current nickname in the input and gives the title bar's save action a listener that holds
 * this activity. requestAlterNickname posts the new nickname with a uid read from shared values
 * and the user type. saveUserInfo then stores the returned detail and closes the screen, handing
 * the new nickname back to the caller.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.UserDetail;
import com.tools.util.DataStore;
import com.tools.util.ViewFinder;

public class AlterNicknameActivity extends BaseActivity {

    private String nickname;
    EditText nicknameInput;

    /**
     * Reads only the current nickname. It must run before initServices, which puts this value in
     * the input and uses its length.
     */
    private void initStatusBar() {
        nickname = app.getLoginUser().getNick();
    }

    /**
     * The uid is stored in shared values first because later requests read it back from there. The
     * detail is then persisted under "userdetail", pushed to the app state, and the screen closes
     * with the new nickname as its result.
     */
    void saveUserInfo(final UserDetail userDetail) {
        app.setShareValues(AppConstants.uidKey, userDetail.getUser()
                .getId());
        DataStore.saveData("userdetail", userDetail, this);
        app.setUserDetail(userDetail);
        setResult(RESULT_OK, new Intent().putExtra("nickname", userDetail.getUser().getNick()));
        finish();
    }

    @SuppressWarnings("unchecked")
    void requestAlterNickname(final String nickname){
        // The field name "nick" tells the update request which student field changes. The uid is
        // read from the same shared value that saveUserInfo writes. The response goes to
        // NicknameUpdateCallback, built with this activity.
        String url = ApiEndpoints.saveStudentUrl;
        HttpHelper.sendRequest(this, url, new NicknameUpdateCallback(this),
                new AlterNicknameTypeRef(this).getType(),
                ApiRequests.getUpdateStudentRequestParams("nick",nickname,
                        app.getShareIntValues(AppConstants.uidKey),
                        app.getLoginUser().getUser_type()));
    }

    private void initServices() {
        initTitleBar(R.string.title_personal_info);
        titleBar.link(this);
        titleBar.setRightTextView(getString(R.string.title_save),
                new NicknameClickListener(this));
        nicknameInput = ViewFinder.find(this, R.id.input_text);
        nicknameInput.setText(nickname);
        // Places the cursor after the last character. For "Tom" the selection index is 3.
        nicknameInput.setSelection(nickname.length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_box);
        initStatusBar();
        initServices();
    }


}
