/*
 * Handles payment result messages posted to the submit-course activity's handler. Only what == 1
 * is acted on: msg.obj is a result string, AlipayResult parses it, and its status code decides
 * between opening PaySuccessActivity and showing a toast.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixsalin.activity.course.PaySuccessActivity;

import payment.alipay.result.AlipayResult;

class PayResultHandler2 extends Handler {
    final SubmitCourseActivity activity;

    PayResultHandler2(SubmitCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                AlipayResult payResult = new AlipayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();

                // Status "9000" opens PaySuccessActivity with request code 2, the same code
                // SubmitCoursePaySuccessCallback uses.
                if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(activity, PaySuccessActivity.class);
                        activity.startActivityForResult(intent, 2);
                } else {
                    // "8000" shows a result-pending toast and "6001" a cancelled toast; any other
                    // status, including null, falls to the failure toast.
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(activity, "取消支付",
                                Toast.LENGTH_SHORT).show();
                        
                    } else {
                        Toast.makeText(activity, "支付失败", 
                                Toast.LENGTH_SHORT).show();
                    }
                }
            break;
        default:
            break;
        }
    }
}
