/*
 * Runs a password reset across three stacked layouts, showing one at a time according to step.
 * Step one takes a phone number or email and calls checkVerifyCode. sendVerifyCode, which is
 * package-visible like the phone fields, send-code views and countdown state used by the callback
 * classes, sends the code. The submit view sends the account, new password and code to the reset
 * endpoint. An email branch shows a support hint and can go back to login with RESULT_OK. The
 * title arrow and back key step backwards and close only from step 1.
 */
package com.ixsalin.activity.login;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.util.CommonUtil;
import com.tools.util.ValidateUtils;
import com.tools.util.ViewFinder;
import com.tools.widget.LoadingDialogBuilder;

/**
 * 找回密码
 *
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
	private TextView submitView;
	private TextView nextStepView;
	private EditText phoneEdit;
	private EditText codeEdit;
	private EditText passwordEdit;
	private EditText emailEdit;
	TextView sendCodeView;
    TextView resendView;
	TextView nextStepThreeView;
	private TextView emailHintView;
	private TextView backToLoginView;
	private RelativeLayout stepOneLayout;
	private RelativeLayout stepTwoLayout;
	private RelativeLayout stepThreeLayout;
	/**
	 * Expected to stay between 1 and 3; showStep hides every layout for any other value.
	 */
	private int step = 1;
	String phone;
	String phoneValue;
	private String newPassword;
	private String codeValue;
	/**
	 * Countdown value used with countdownRunnable; it starts at 59.
	 */
	int countdownSeconds = 59;
	Runnable countdownRunnable = new CountdownRunnable2(this);

	private void initStatusBar() {
		initTitleBar(R.string.change_password);
		titleBar.getLeftIv().setOnClickListener(this);

		stepOneLayout = ViewFinder.find(
				FindPasswordActivity.this,
				R.id.find_password_step_one_layout);
		stepTwoLayout = ViewFinder.find(
				FindPasswordActivity.this,
				R.id.find_password_step_two_layout);
		stepThreeLayout = ViewFinder.find(
				FindPasswordActivity.this,
				R.id.find_password_step_three_layout);
		submitView = ViewFinder.find(FindPasswordActivity.this,
				R.id.find_password_submit_view);

        phoneEdit = ViewFinder.find(FindPasswordActivity.this,
                R.id.find_password_phone_edit);
        codeEdit = ViewFinder.find(FindPasswordActivity.this,
                R.id.find_password_code_edit);
        passwordEdit = ViewFinder.find(FindPasswordActivity.this,
                R.id.find_password_password_edit);
        nextStepView = ViewFinder.find(FindPasswordActivity.this,
                R.id.find_password_next_view);
        phoneEdit.setHintTextColor(getResources().getColor(
                R.color.text_hint_gray));
        codeEdit.setHintTextColor(getResources().getColor(
                R.color.text_hint_gray));
        passwordEdit.setHintTextColor(getResources().getColor(
                R.color.text_hint_gray));

		emailEdit = ViewFinder.find(FindPasswordActivity.this,
				R.id.email_find_password_email_edit);
		nextStepThreeView = ViewFinder.find(FindPasswordActivity.this,
				R.id.email_find_password_next_view);
		emailEdit.setHintTextColor(getResources().getColor(
				R.color.text_hint_gray));
        emailHintView = ViewFinder.find(this,R.id.email_find_password_hint);
        backToLoginView = ViewFinder.find(this,R.id.email_back_to_login_view);

		// The hint ends with the support address passed as the format argument.
		String emailHintText = String.format(getString(R.string.change_password_email_hint),"help@mail.example");
		emailHintView.setText(emailHintText);
		SpannableStringBuilder builder = new SpannableStringBuilder(emailHintView.getText().toString());
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_tip_red));
		// The red span covers the last characters, equal in number to the address length: for a
		// 40-character hint and a 17-character address, characters 23 to 40 turn red. This relies
		// on the address ending the formatted text.
		builder.setSpan(foregroundColorSpan, emailHintText.length()-"help@mail.example".length(), emailHintText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		emailHintView.setText(builder);

		phoneEdit.setSelection(phoneEdit.getText().toString().length());
		String tempPhone = CommonUtil.getTelephone(this);
		if (tempPhone != null && !tempPhone.equals("")) {
			// A number that is not 11 characters long loses its first 3 characters, so a
			// 14-character value keeps its last 11.
			if(tempPhone.length()!=11){
				phone=tempPhone.substring(3, tempPhone.length());
			}else{
				phone=tempPhone;
			}
			phoneEdit.setText(phone);
			phoneEdit.setSelection(phone.length());
		}
		// Puts the caret at the end of any existing password text.
		passwordEdit.setSelection(passwordEdit.getText().toString().length());

		// 发送验证码
		sendCodeView = (TextView) findViewById(R.id.find_password_send_code_view);
        // 重新获取验证码
        resendView = (TextView) findViewById(R.id.find_password_resend_view);

		nextStepView.setOnClickListener(this);
		submitView.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
		nextStepThreeView.setOnClickListener(this);
        backToLoginView.setOnClickListener(this);
	}

	private void showStep(int step) {
		// Hides all three layouts first so that only the one for the requested step stays visible.
		stepOneLayout.setVisibility(View.GONE);
		stepTwoLayout.setVisibility(View.GONE);
		stepThreeLayout.setVisibility(View.GONE);

		switch (step) {
			case 1 : {
				stepOneLayout.setVisibility(View.VISIBLE);
				break;
			}
			case 2 : {
				stepTwoLayout.setVisibility(View.VISIBLE);
				break;
			}
			case 3 : {
				stepThreeLayout.setVisibility(View.VISIBLE);
				break;
			}
		}
	}



	private void checkVerifyCode(String value) {
        // The response goes to FindPasswordVerifyCallback, which is built with this activity.
        HttpHelper.sendRequest(this, ApiEndpoints.verifyCodeUrl,
                new FindPasswordVerifyCallback(this),
				new FindPasswordVerifyType(this).getType(), ApiRequests.verifyCode(value,"2"));
    }

    /**
	 * 发送验证码
	 */
	final void sendVerifyCode(String telephone, String verifyCode) {
        // Sends the account, a fixed type argument and the verify code; SendCodeCallback handles
        // the reply.
        HttpHelper.sendRequest(this, ApiEndpoints.sendCodeUrl,
                new SendCodeCallback(this), new SendCodeType2(this).getType(),
				ApiRequests.sendCode(telephone,"2",verifyCode));
    }

	private void findPassword(String telephone, String password, String code) {
        // ChangePasswordCallback handles the reset reply.
        HttpHelper.sendRequest(this, ApiEndpoints.forgetPasswordUrl,new ChangePasswordCallback(this),
                new ChangePasswordType(this).getType(), ApiRequests.findPwdToPhone(telephone,password,code));
    }

	private void initServices() {
        // LoginActivity opens this screen with request code 2 and calls enterMain on RESULT_OK.
        finish();
		setResult(RESULT_OK);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_title_bar_left_iv: {
				// From step 1 the arrow closes the screen; from a later step it moves back one
				// layout.
				if (step == 1) {
					finish();
				} else {
					step--;
					showStep(step);
				}
				break;
			}
			case R.id.find_password_next_view: {
				// Moves forward one step without checking any field.
				step++;
				showStep(step);
				break;
			}
			case R.id.find_password_send_code_view: {
				// 发送验证码
				phoneValue = phoneEdit.getText().toString().trim();
				// The phone field accepts either a phone number or an email; only input that fails
				// both checks shows the error toast.
				boolean isPhone= ValidateUtils.checkPhone(phoneValue);
				boolean isEMail = ValidateUtils.checkEmail(phoneValue);
				if (!isPhone && !isEMail) {
					showToast(getString(R.string.toast_phone_is_error));
				} else {
					checkVerifyCode(phoneValue);
				}
				break;
			}
			case R.id.find_password_submit_view: {
				phoneValue = phoneEdit.getText().toString().trim();
				newPassword = passwordEdit.getText().toString().trim();
				codeValue = codeEdit.getText().toString().trim();
				// Errors are collected and joined with newlines so that one toast lists them all;
				// an empty code together with a bad password gives two lines.
				String toastError = "";
				// Here the account is only checked for being empty, not for its format.
				if (phoneValue.length() == 0) {
					toastError = getString(R.string.toast_phone_or_email_is_error);
				}
				if (codeValue.equals("")) {
					if (!toastError.equals("")) {
						toastError += "\n";
					}
					toastError += getString(R.string.toast_code_is_error);
				}
				if (!ValidateUtils.checkPasswd(newPassword)) {
					if (!toastError.equals("")) {
						toastError += "\n";
					}
					toastError += getString(R.string.toast_password_format);
				}
				if (!"".equals(toastError)) {
					showToast(toastError);
				} else {
					findPassword(phoneValue, newPassword, codeValue);
				}
				break;
			}
			case R.id.email_find_password_next_view: {
				step++;
				showStep(step);
				break;
			}
            case R.id.email_back_to_login_view: {
                initServices();
                break;
            }
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		initStatusBar();

		// Built here instead of through initLoadingDialog, and touches outside or the back key
		// cannot dismiss it.
		loadingDialog = new LoadingDialogBuilder(this).setMessage(R.string.processing).create();
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed in every case: it steps back, or closes the screen from step 1.
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (step == 1) {
				finish();
			} else {
				step--;
				showStep(step);
			}
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
