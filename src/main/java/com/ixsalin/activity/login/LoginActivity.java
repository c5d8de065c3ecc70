/*
 * Signs the user in with a phone number or email and a password, then sends them to campus or
 * grade selection if the profile lacks one, or else to the main screen. onClick checks the input
 * and calls login, which posts the request with a push device id. saveUserDetail stores the uid,
 * token and user detail, then runs initServices to pick the next screen. onActivityResult links
 * the steps by request code: 1 register, 2 reset, 3 school, 4 grade. fromSource decides whether
 * enterMain starts MainActivity or only sets the refresh flag.
 */
package com.ixsalin.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.main.MainActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.UserDetail;
import com.ixsalin.share.AnalyticsUtil;
import com.ixsalin.util.CommonUtil;
import com.igexin.sdk.PushManager;
import com.tools.util.DataStore;
import com.tools.util.Logger;
import com.tools.util.ValidateUtils;
import com.tools.util.ViewFinder;

/**
 * 登陆
 * 
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private TextView loginButton;
	private EditText phoneEdit;
	private EditText passwordEdit;
	private TextView registerView;
	private TextView forgetPasswordView;
	private String account;
	private String phone;
    /**
     * Read from the "From" extra: 0 opens the main screen after login, and 1 sets the
     * login-refresh flag instead.
     */
    private int fromSource = 0;

	 /**
	  * Time of the last back press, used for the double-press exit.
	  */
	 long lastBackTime = 0;

	private void initStatusBar() {
		initTitleBar(R.string.login);
		titleBar.disableLeftImageView();

		loginButton = ViewFinder.find(LoginActivity.this, R.id.login_button);
		phoneEdit = ViewFinder.find(LoginActivity.this,
				R.id.login_phone_edit);
		passwordEdit = ViewFinder.find(LoginActivity.this,
				R.id.login_password_edit);
		registerView = ViewFinder.find(LoginActivity.this,
				R.id.register_view);
		forgetPasswordView = ViewFinder.find(LoginActivity.this,
				R.id.forget_password_view);
		phoneEdit.setHintTextColor(getResources().getColor(R.color.text_hint_gray));
		passwordEdit.setHintTextColor(getResources().getColor(R.color.text_hint_gray));

        loginButton.setOnClickListener(this);
		phoneEdit.setOnClickListener(this);
		passwordEdit.setOnClickListener(this);
		registerView.setOnClickListener(this);
		forgetPasswordView.setOnClickListener(this);

		String loginName = app.getShareValues(AppConstants.loginNameKey);
		// A saved login name takes priority; only when none is stored is the device phone number
		// used, with its first 3 characters dropped unless it is 11 characters long.
		if(loginName.length() == 0){
			String tempPhone = CommonUtil.getTelephone(this);
			if (tempPhone != null && !tempPhone.equals("")) {
				if(tempPhone.length()!=11){
					phone=tempPhone.substring(3,tempPhone.length());
				}
				else{
					phone=tempPhone;
				}
				phoneEdit.setText(phone);
			}
		}else{
			phoneEdit.setText(loginName);
		}

		phoneEdit.setSelection(phoneEdit.getText().toString().length());
		passwordEdit.setSelection(passwordEdit.getText().toString().length());
	}

	final void saveUserDetail(UserDetail userDetail) {
		// save
		app.setShareValues(AppConstants.uidKey,userDetail.getUser().getId());
		app.setShareValues(AppConstants.tokenKey,userDetail.getToken().getToken());
		// Stored on disk under "userdetail" and on the app object before routing, because
		// initServices reads it from the app.
		DataStore.saveData("userdetail", userDetail, this);
		app.setUserDetail(userDetail);
		initServices();
	}

	private void login(String phone, String password) {
		loadingDialog.show();
		String deviceToken = app.getShareValues(AppConstants.deviceTokenKey);
		// With no stored device token, the push SDK's client id is sent instead.
		if (deviceToken.length() <= 0){
			deviceToken = PushManager.getInstance().getClientid(this);
		}

		HttpHelper.sendRequest(this, ApiEndpoints.loginUrl, new LoginCallback(this),
				new LoginResultType(this).getType(), ApiRequests.Login(phone, password,deviceToken));
	}

	private void initServices() {
		UserDetail userDetail = app.getUserDetail();
		Logger.d("tester",userDetail.toString());
		// The campus check comes first: a campus detail with no campus opens school selection
		// (type 3, code 3). Only after that does a phase without text open grade selection (type
		// 3, code 4). A null campus detail or a null phase skips its step.
		if (userDetail.getCampusDetail() != null
				&& userDetail.getCampusDetail().getCampus() == null) {
			Intent intent = new Intent(LoginActivity.this, ChooseSchoolActivity.class);
			intent.putExtra(ChooseSchoolActivity.TYPE_EXTRA, 3);
			startActivityForResult(intent, 3);
		} else if (userDetail.getPhase() != null
				&& userDetail.getPhase().getText() == null) {
			Intent intent = new Intent(LoginActivity.this, ChooseGradeActivity.class);
			intent.putExtra(ChooseGradeActivity.TYPE_EXTRA, 3);
			startActivityForResult(intent, 4);
		} else {
			enterMain();
		}
	}

	private void enterMain() {
		// Values other than 0 and 1 start no screen and set no flag; they only clear the token
		// flag and finish.
		if(fromSource == 0){
			Intent intent = new Intent();
			intent.setClass(LoginActivity.this, MainActivity.class);
			startActivity(intent);
		}
		else if(fromSource == 1){
			app.setShareValues(AppConstants.loginRefreshDataKey, true);
		}
        // Every successful entry clears the token-disabled flag.
        app.setShareValues(AppConstants.tokenIsDisableKey, false);
		finish();
	}

    private void handleBackPress(){
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit the app: a press at 0 shows the toast and a press at
        // 1500 exits, but a press at 2500 shows the toast again and restarts the window.
        if (currentTime - lastBackTime > 2000) {
            showToast(getResources().getString(R.string.fast_return_back));
            lastBackTime = currentTime;
        } else {
            finish();
            app.exitAll();
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK is ignored, and the user stays on the login screen.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				case 1: { // 注册
					// 进入主界面
					initServices();
					break;
				}
				case 2: { // 重置密码
					enterMain();
					break;
				}
				case 3: {
					// After a school is chosen, grade selection is started without a type extra,
					// so it opens as type 1 with back navigation allowed.
					startActivityForResult(new Intent(this,ChooseGradeActivity.class),4);
					break;
				}
				case 4: {
					enterMain();
					break;
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == loginButton) {
			// 登陆
			AnalyticsUtil.onEvent(this, "event_login");
			account = phoneEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString().trim();
			String toastError = "";
			// The account must pass either the phone or the email check, and the password must
			// pass its format check; failures are joined into one toast.
			if (!ValidateUtils.checkPhone(account) && !ValidateUtils.checkEmail(account)) {
				toastError = getString(R.string.login_account_error);
			}
			if(!ValidateUtils.checkPasswd(password)){
				if(!toastError.equals("")){
					toastError+="\n";
				}
				toastError += getString(R.string.toast_password_format);
			}
			if (!"".equals(toastError)) {
				showToast(toastError);
			} else {
				login(account, password);
			}
		} else if (v == registerView) {
			AnalyticsUtil.onEvent(this, "event_to_regist");
			// 注册
			startActivityForResult(new Intent(LoginActivity.this,
					SignInActivity.class), 1);
		} else if (v == forgetPasswordView) {
			AnalyticsUtil.onEvent(this, "event_forget_password ");
			// 重置密码
			startActivityForResult(new Intent(LoginActivity.this,
					FindPasswordActivity.class), 2);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
        fromSource = getIntent().getIntExtra("From",0);
		initStatusBar();
		initLoadingDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 返回键
            app.setShareValues(AppConstants.tokenIsDisableKey, false);
			handleBackPress();
			// Other keys return false and are not passed to the base class.
			result = true;
		}
		return result;
	}
}
