/*
 * Takes the old password and the new one twice, checks them on the device, and sends a reset
 * request only when every check passes. The title bar's save action gets a listener built with
 * this activity. submitPasswordChange shows a toast for the first check that fails and sends
 * nothing in that case.
 */
package com.ixsalin.activity.personal;

import android.os.Bundle;
import android.widget.EditText;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.tools.util.ValidateUtils;
import com.tools.util.ViewFinder;

public class AlterPasswordActivity extends BaseActivity {

    private EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;

    private void initStatusBar() {
    }

    private void initServices() {
        initTitleBar(R.string.title_alter_password);
        titleBar.link(this);
        titleBar.setRightTextView(getString(R.string.title_save), new AlterPasswordClickListener(
                this));
        oldPasswordInput = ViewFinder.find(this, R.id.input_oldpassword);
        newPasswordInput = ViewFinder.find(this, R.id.input_newpassword);
        confirmPasswordInput = ViewFinder.find(this, R.id.input_confirmpassword);
    }

    /**
     * The checks run in a fixed order and stop at the first failure. First any empty field, then
     * the ValidateUtils format rule on all three, then new and confirmation differing, then new
     * equal to old. For example, old "abc123" with new and confirmation also "abc123" gets past
     * the first three checks if the format allows it, and is stopped by the last one.
     */
    final void submitPasswordChange() {
        String oldpassword = oldPasswordInput.getText().toString();
        String newpassword = newPasswordInput.getText().toString();
        String confirmpassword = confirmPasswordInput.getText().toString();
        if (oldpassword.equals("") || newpassword.equals("")
                || confirmpassword.equals("")) {
            showToast(getString(R.string.password_not_null));
        } else if (!ValidateUtils.checkPasswd(oldpassword)
                || !ValidateUtils.checkPasswd(newpassword)
                || !ValidateUtils.checkPasswd(confirmpassword)) {
            showToast(getString(R.string.password_limit));
        } else if (!newpassword.equals(confirmpassword)) {
            showToast(getString(R.string.password_not_same));
        } else if (oldpassword.equals(newpassword)){
        	showToast(getString(R.string.password_not_equal));
        }else 
          {
            // Only the old and new passwords go to the server; the confirmation is used just for
            // the match check above.
            taskResetPassword(oldpassword, newpassword);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alterpassword);
        initStatusBar();
        initServices();
        initLoadingDialog();
    }

    @SuppressWarnings("unchecked")
    public void taskResetPassword(String opwd, String pwd) {
        // Posts both passwords to the password endpoint. AlterPasswordTypeRef supplies the type
        // the response is parsed into, and AlterPasswordCallback, holding this activity, handles
        // the result.
        HttpHelper.sendRequest(this, ApiEndpoints.passwordUrl, new AlterPasswordCallback(this),
                new AlterPasswordTypeRef(this).getType(),
                ApiRequests.resetPwd(opwd, pwd));
    }
}
