/*
 * Shows the progress of a Umeng share post as short toasts on the given activity: one when posting
 * starts, and on completion either success or a failure message carrying the status code.
 */
package com.ixsalin.share;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * 分享监听
 */
final class ShareListener implements SnsPostListener {
	final Activity activity;
	
	ShareListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode,
			SocializeEntity entity) {
		// Only status 200 counts as success; any other code is shown in the toast, and -101 also
		// gets the not-authorised text after it.
		if (stCode == 200) {
			Toast.makeText(activity, "分享成功.", Toast.LENGTH_SHORT).show();
		} else {
			String eMsg = "";
			if (stCode == -101) {
				eMsg = "没有授权";
			}
			Toast.makeText(activity, "分享失败[" + stCode + "] " + eMsg,
					Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onStart() {
		Toast.makeText(activity, "开始分享.", Toast.LENGTH_SHORT).show();
	}
}
