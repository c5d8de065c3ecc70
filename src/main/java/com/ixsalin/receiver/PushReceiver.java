/*
 * Handles push broadcasts by their integer "action" extra: 10001 carries a JSON payload and 10002
 * a client id. A payload of type 3, 4 or 5 raises a show flag, is broadcast by type and may post a
 * notification whose tap opens a screen chosen by type. The client id is stored as the device
 * token. onReceive sets context and application first, and the helpers read them, so they work
 * only inside a receive call.
 */
package com.ixsalin.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSONObject;
import com.ixsalin.R;
import com.ixsalin.activity.main.MainActivity;
import com.ixsalin.activity.myhomework.MakeHomeWorkActivity;
import com.ixsalin.activity.myhomework.MyHomeWork;
import com.ixsalin.activity.myhomework.TranscriptActivity;
import com.ixsalin.common.activity.WebActivity;
import com.ixsalin.config.AppConstants;
import com.ixsalin.config.ServerUrls;
import com.ixsalin.model.PushData;
import com.ixsalin.util.CommonUtil;
import com.elsavan.app.BaseApplication;
import com.tools.util.Logger;

public class PushReceiver extends BroadcastReceiver {

    BaseApplication application;

    private Context context;

    private void showNotification(PushData data) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder noticeBuilder = new NotificationCompat.Builder(context);
        String title = data.getTitle();
        String content = data.getContent();
        // For parent notices (type 5), the app name becomes the title and the push title moves to
        // the body text.
        if (data.getType().equals("5")) {
            title = context.getResources().getString(R.string.app_name);
            content = data.getTitle();
        }

        noticeBuilder.setContentText(content)
                .setTicker(title)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setContentIntent(buildContentIntent(data))
                .setSmallIcon(R.drawable.dhs_app_button);
        Notification notification = noticeBuilder.build();
        // Auto-cancel removes the notification once it is tapped. The fixed id 1 makes each new
        // push replace the previous notification instead of stacking.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        manager.notify(1, notification);
    }

    /**
     * Sends the type under MainActivity's notice-type extra key on the update-show-state action,
     * so registered listeners can refresh their indicators.
     */
    private void sendPayloadBroadcast(String type) {
        Intent intent = new Intent(AppConstants.updateMessageShowStateKey);
        intent.putExtra(MainActivity.NOTICE_TYPE_EXTRA, type);
        context.sendBroadcast(intent);
    }

    /**
     * Picks the screen by type: 3 opens homework and 4 the transcript, both keyed by item id, and
     * 5 opens a web page. Any other type leaves the intent null, so the result is a null
     * PendingIntent.
     */
    private PendingIntent buildContentIntent(PushData data) {
        Intent intent = null;
        if (data.getType().equals("3")) {
            intent = new Intent(context, MakeHomeWorkActivity.class);
            intent.putExtra(MyHomeWork.homeworkIdExtra, data.getItem_id());
            intent.putExtra(MyHomeWork.studentStatusExtra, "from_notifi");
        } else if (data.getType().equals("4")) {
            intent = new Intent(context, TranscriptActivity.class);
            intent.putExtra(MyHomeWork.homeworkIdExtra, data.getItem_id());
        } else if (data.getType().equals("5")) {
            intent = new Intent(context, WebActivity.class);
            // Builds the URL from the site base, then content, notice id and member id joined by
            // slashes, so for type 5 the content field serves as a path segment.
            intent.putExtra("url", ServerUrls.siteUrl + data.getContent() + "/" + data.getNotice_id() + "/" + data.getMember_id());
            intent.putExtra("id_title", data.getTitle());
            intent.putExtra("par_notice_id", data.getNotice_id());

            // The stored parent count drops by one when the notification is built, not when it is
            // tapped, and never goes below zero: 3 becomes 2, 0 stays 0.
            int num = application.getShareIntValues(AppConstants.parentNumKey, 0);
            if (num > 0) {
                --num;
                application.setShareValues(AppConstants.parentNumKey, num);
            }
        }
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so the
        // extras match the latest push.
        return intent != null ? PendingIntent.getActivity(context, 0, intent, (PendingIntent.FLAG_CANCEL_CURRENT)) : null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        application = (BaseApplication) context.getApplicationContext();
        Bundle bundle = intent.getExtras();

        switch (bundle.getInt("action")) {
            // 推送消息数据
            case 10001:
                byte[] payload = bundle.getByteArray(AppConstants.payloadKey);

                if (payload != null) {
                    String data = new String(payload);
                    Logger.d("devlog", data);
                    PushData pushData = JSONObject.parseObject(data, new PushPayloadTypeToken(this).getType());

                    // Only types 3, 4 and 5 go further. A null, empty or other type is dropped
                    // with no flag, broadcast or notification.
                    if (pushData != null && pushData.getType() != null && pushData.getType().length() > 0 && (pushData.getType().equals("3") || pushData.getType().equals("4") || pushData.getType().equals("5"))) {


                        // Type 5 raises the parent indicator, while types 3 and 4 both raise the
                        // message indicator.
                        if (pushData.getType().equals("5")) {
                            ((BaseApplication) this.context.getApplicationContext()).setShareValues(AppConstants.parentIsShowKey, true);
                        } else {
                            ((BaseApplication) this.context.getApplicationContext()).setShareValues(AppConstants.messageIsShowKey, true);
                        }
                        Logger.d("devlog","PushReceiver   Got Payload:" + pushData.toString() + "   " + ((BaseApplication) this.context.getApplicationContext()).getShareBooleanValues(AppConstants.messageIsShowKey));

                        sendPayloadBroadcast(pushData.getType());
                        // The broadcast always goes out, but a notification is posted only when
                        // CommonUtil.isTopActivity returns false.
                        if (!CommonUtil.isTopActivity(context)) {
                            showNotification(pushData);
                        }
                    }
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                Logger.d("devlog", "PushReceiver   cid : " + cid);
                ((BaseApplication) context.getApplicationContext()).setShareValues(AppConstants.deviceTokenKey, cid);
                break;

            default:
                break;
        }
    }
}
