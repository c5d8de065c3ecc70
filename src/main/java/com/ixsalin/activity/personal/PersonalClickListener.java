/*
 * Routes each tap on the personal screen by view id. Most entries start another activity. Orders,
 * wealth, coupons, error questions and appointments open only when the stored login flag is true;
 * otherwise the tap does nothing. The four share buttons pass their id to shareData. The phone row
 * opens the dialer, and the group row clears its new-badge flag before trying to join a group with
 * a stored key.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.message.MessageActivity;
import com.ixsalin.config.AppConstants;
import com.ixsalin.util.CommonUtils;
import com.google.zxing.client.android.CaptureActivity;

class PersonalClickListener implements View.OnClickListener {
	final PersonalActivity activity;

	PersonalClickListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_title_bar_right_iv:
			// 设置中心
			Intent intent = new Intent(activity, SettingActivity.class);
			// This screen is started for a result with request code 1, so the activity gets a
			// callback when settings closes.
			activity.startActivityForResult(intent, 1);
			break;
		// All four share ids fall through to a single call, and the tapped id is passed on so that
		// one method serves them all.
		case R.id.share_weixin:
		case R.id.share_weixin_circle:
		case R.id.share_qq:
		case R.id.share_qzone:
			activity.shareData(view.getId());
			break;
		case R.id.user_email_view:
			// The message entry opens MessageActivity.
			intent = new Intent(activity, MessageActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.user_name_view:
			// 反馈
			intent = new Intent(activity, FeedBackActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.user_info_layout:
			// 用户中心
			intent = new Intent(activity, PersonalUpdateActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.user_city_view:
			// 帮助服务
			intent = new Intent(activity, IfyServiceActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.user_level_view:
			// When the user is not logged in, the tap is ignored with no prompt.
			if (activity.app.getShareBooleanValues(AppConstants.isLoginKey)) {
				intent = new Intent(activity, WealthsActivity.class);
				activity.startActivity(intent);
			}
			break;
		case R.id.user_password_view:
			if (activity.app.getShareBooleanValues(AppConstants.isLoginKey)) {
				intent = new Intent(activity, CouponListActivity.class);
				activity.startActivity(intent);
			}
			break;
		case R.id.user_address_view:
			if (activity.app.getShareBooleanValues(AppConstants.isLoginKey)) {
				intent = new Intent(activity, MyOrderActivity.class);
				activity.startActivity(intent);
			}
			break;
		case R.id.user_school_view:
			intent = new Intent(activity, CaptureActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.user_grade_view:
			if (activity.app.getShareBooleanValues(AppConstants.isLoginKey)) {
				intent = new Intent(activity, MyErrorQuestionActivity.class);
				activity.startActivity(intent);
			}
			break;
		case R.id.user_class_view:
			if (activity.app.getShareBooleanValues(AppConstants.isLoginKey)) {
				intent = new Intent(activity, MyAppointmentActivity.class);
				activity.startActivity(intent);
			}
			break;
		case R.id.user_sex_view:
			activity.ShowShareForDownDialog();
			break;
		case R.id.user_phone_view:
			// ACTION_DIAL only fills in the number in the dialer and does not place the call, so
			// no call permission is needed.
			intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ activity.getString(R.string.custom_phone)));
			activity.startActivity(intent);
			break;
		case R.id.user_age_view:
			activity.startActivity(new Intent(activity,MoreToolsActivity.class));
			break;
		case R.id.share_layout:
			// The badge flag is cleared and the badge hidden before the join attempt, so the badge
			// stays gone even if joining fails.
			activity.app.setShareValues(AppConstants.personNewIsShowKey, false);
			activity.vipBadge.setVisibility(View.GONE);
			// The key comes from the value stored by QqGroupCallback. A false result shows a toast
			// asking the user to install or update the required app.
			if (!CommonUtils.joinQQGroup(activity,
					activity.app.getShareValues(AppConstants.qqKeyName))) {
				activity.showToast("未安装手机QQ或安装的版本不支持，请下载最新版QQ");
			}
			break;
		default:
			break;
		}
	}
}
