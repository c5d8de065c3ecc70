/*
 * Runs phone sign-up. The send button asks the server for a verify code. sendSmsCode's reply,
 * handled by VerifyCodeListener, starts the resend countdown. Submitting sends the phone, password
 * and code to register, and success there triggers login with the same phone and password.
 * Package-private fields such as phone, password, countdown, countdownTask and the two views are
 * shared with the listener classes that handle each reply.
 */
package com.ixsalin.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.UserDetail;
import com.ixsalin.share.AnalyticsUtil;
import com.ixsalin.util.AccountValidator;
import com.ixsalin.util.CommonUtil;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.http.RequestParams;
import com.tools.util.DataStore;
import com.tools.util.ValidateUtils;
import com.tools.util.ViewFinder;

public class SignInActivity extends BaseActivity implements OnClickListener {
	/**
	 * Kept on the activity because RegisterListener reads phone and password to log in after
	 * registering.
	 */
	String phone;
	String password;
	private String inviteCode;
	private String telephone;
	private TextView agreementLink;
	TextView countdownText;
	TextView sendCodeButton;
	private TextView registerButton;
	private EditText phoneInput;
	private EditText inviteCodeInput;
	private EditText passwordInput;
	/**
	 * Seconds left before the send button comes back; VerifyCodeListener resets it to 60 and
	 * CountdownRunnable lowers it.
	 */
	int countdown = 59;
	
	/**
	 * One instance is reposted each second by both CountdownRunnable and VerifyCodeListener.
	 */
	Runnable countdownTask = new CountdownRunnable(this);	
	
	/**
	 * Binds the title bar and form views, prefills the phone number and wires the three click
	 * handlers to this activity.
	 */
	private void initStatusBar() {
		initTitleBar(R.string.signin);
		titleBar.link(this);
		registerButton = ViewFinder.find(this, R.id.register_submit_button);
		phoneInput = ViewFinder.find(this, R.id.phone_pt_edit);
		inviteCodeInput = ViewFinder.find(this, R.id.invite_code_edit);
		passwordInput = ViewFinder.find(this, R.id.password_edit);
		sendCodeButton = ViewFinder.find(this, R.id.send_code_button);
		agreementLink = ViewFinder.find(this, R.id.agreement_link);
		countdownText = ViewFinder.find(this, R.id.time_text);
		phoneInput.setHintTextColor(getResources().getColor(R.color.gray6));
		inviteCodeInput.setHintTextColor(getResources().getColor(R.color.gray6));
		passwordInput.setHintTextColor(getResources().getColor(R.color.gray6));
		telephone = CommonUtil.getTelephone(this);
		if (telephone != null && !telephone.equals("")) {
			// A number that is not 11 characters loses its first three, so a 14-character number
			// becomes its trailing 11.
			if (telephone.length() != 11) {
				telephone = telephone.substring(3, telephone.length());
			}
			phoneInput.setText(telephone);
			phoneInput.setSelection(telephone.length());
		}
		// Moves the cursor to the end of each field, whether or not it was prefilled.
		phoneInput.setSelection(phoneInput.getText().toString().length());
		passwordInput.setSelection(passwordInput.getText().toString().length());
		
		registerButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		agreementLink.setOnClickListener(this);
	}

	// Lets LoginListener reach the private saveUserDetail.
	static void saveUserDetail(SignInActivity activity, UserDetail userDetail) {
		activity.saveUserDetail(userDetail);
	}

	/**
	 * Stores uid and token in the shared values and saves the UserDetail both under "userdetail"
	 * and on the app, then closes with RESULT_OK. getUser and getToken must be non-null.
	 */
	private void saveUserDetail(UserDetail userDetail) {
		app.setShareValues(AppConstants.uidKey, userDetail.getUser().getId());
		app.setShareValues(AppConstants.tokenKey, userDetail.getToken().getToken());
		DataStore.saveData("userdetail", userDetail, this);
		app.setUserDetail(userDetail);
		initServices();
	}

	private void sendVerifyCode(String phone) {
		String url = ApiEndpoints.verifyCodeUrl;
		RequestParams params = ApiRequests.verifyCode(phone, "1");
		// The reply goes to SignInVerifyCallback, and the SignInStringType token makes it parse as
		// a String.
		ResponseCallback<String> listener = new SignInVerifyCallback(this);
		TypeReference<?> type = new SignInStringType(this);  
		HttpHelper.sendRequest(this, url, listener, type.getType(), params);
	}

	/**
	 * Callable from within the package; its reply goes to VerifyCodeListener, which starts the
	 * resend countdown.
	 */
	final void sendSmsCode(String phone, String verifyCode) {
		String url = ApiEndpoints.sendCodeUrl;
		RequestParams params = ApiRequests.sendCode(phone, "1", verifyCode);
		ResponseCallback<String> listener = new VerifyCodeListener(this);
		TypeReference<?> type = new SendCodeType(this); 
		HttpHelper.sendRequest(this, url, listener, type.getType(), params);
	}

	private void register(String phone, String password, String inviteCode) {
		String url = ApiEndpoints.registerUrl;
		RequestParams params = ApiRequests.Register(phone, password, inviteCode);
		// On the expected code, RegisterListener calls login with the stored phone and password.
		ResponseCallback<String> listener = new RegisterListener(this);
		TypeReference<?> type = new RegisterType(this);  
		HttpHelper.sendRequest(this, url, listener, type.getType(), params);
	}

	/**
	 * Ends sign-in by returning RESULT_OK to the caller and closing.
	 */
	private void initServices() {
		setResult(RESULT_OK);
		finish();
	}

	final void login(String phone, String password) {
		// Shows the dialog here, which is why LoginListener.onStart is empty; after a register the
		// dialog is already open.
		loadingDialog.show();
		String cid = app.getShareValues(AppConstants.deviceTokenKey);
		// Falls back to the push SDK client id when no device token is stored; cid must be
		// non-null for length() to run.
		if (cid.length() <= 0) {
			cid = PushManager.getInstance().getClientid(this);
		}
		String url = ApiEndpoints.loginUrl;
		RequestParams params = ApiRequests.Login(phone, password, cid);
		ResponseCallback<UserDetail> listener = new LoginListener(this);
		TypeReference<UserDetail> type = new LoginType(this);  
		HttpHelper.sendRequest(this, url, listener, type.getType(), params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Closes this screen as well whenever an activity launched from it reports RESULT_OK.
		if (resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		Intent i = null;
		switch (v.getId()) {
		case R.id.send_code_button:
			phone = phoneInput.getText().toString().trim();
			if (!AccountValidator.checkPhone(phone)) {
				showToast(getString(R.string.input_cellphone_warn));
			} else {
				sendVerifyCode(phone);
			}
			break;
		
		case R.id.register_submit_button:
			AnalyticsUtil.onEvent(this, "event_regist");
			phone = phoneInput.getText().toString().trim();
			password = passwordInput.getText().toString().trim();
			inviteCode = inviteCodeInput.getText().toString().trim();
			// Gathers every failed check into one toast, one per line. For example, a bad phone
			// number and an empty code give two lines.
			String errorMsg = "";
			if (!AccountValidator.checkPhone(phone)) {
				errorMsg = getString(R.string.input_cellphone_warn);
			}
			if (!ValidateUtils.checkPasswd(password)){
				if (!errorMsg.equals("")) {
					errorMsg += "\n";
				}
				errorMsg += getString(R.string.password_length_warn);
			}
			// The third field only has to be non-empty; its text is sent as the third register
			// parameter.
			if (inviteCode.equals("")) {
				if (!errorMsg.equals("")) {
					errorMsg += "\n";
				}
				errorMsg += getString(R.string.note_verifycode_warn);
			}
			if (!"".equals(errorMsg)) {
				showToast(errorMsg);
			} else {
				register(phone, password, inviteCode);
			}
			break;
		case R.id.agreement_link:
			i = new Intent(this, ConditionsActivity.class);
			startActivity(i);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_in);
		initStatusBar();
		// Creates loadingDialog, which login, RegisterListener, LoginListener and
		// VerifyCodeListener all use.
		initLoadingDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes without setting a result, so the caller gets RESULT_CANCELED unless a
		// success path already set RESULT_OK.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
