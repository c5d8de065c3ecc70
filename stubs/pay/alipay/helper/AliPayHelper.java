// Stands in for the Alipay payment helper (no payment service here): builds the order info, and
// answers every payment unpaid (cancelled, 6001) unless a test has called answerPaidForTest(true).
package pay.alipay.helper;

import android.app.Activity;
import android.os.Handler;

public class AliPayHelper {
    private static boolean answerPaid;

    /** For tests only: makes AliPay answer paid (9000) instead of cancelled (6001). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** The order info that AliPay takes. */
    public String aliPay(String title, String desc, String price, String orderNumber, String notifyUrl) {
        return "out_trade_no=\"" + orderNumber + "\"&subject=\"" + title + "\"&body=\"" + desc
                + "\"&total_fee=\"" + price + "\"&notify_url=\"" + notifyUrl + "\"";
    }

    /** Answers through the handler: what 1, obj the result string (see AlipayResult). */
    public void AliPay(Activity activity, Handler handler, String orderInfo) {
        String result = answerPaid
                ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
                : "resultStatus={6001};memo={用户取消};result={}";
        handler.obtainMessage(1, result).sendToTarget();
    }
}
