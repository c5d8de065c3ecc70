/*
 * Shows a coupon's name, end date and amount in a dialog with four share options, each handed back
 * to the opening TranscriptsActivity with the id of the option tapped. The dialog ignores all keys
 * but can be cancelled by touching outside it.
 */
package com.ixsalin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.evaluation.TranscriptsActivity;
import com.ixsalin.model.Coupon;
import com.ixsalin.util.CommonUtils;
import com.tools.util.ViewFinder;

public class TranscriptDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView nameView;
    private TextView endTimeView;
    private TextView labelView;
    private TextView moneyView;
    private TextView shareOption1;
    private TextView shareOption2;
    private TextView shareOption3;
    private TextView shareOption4;
    private Coupon detail;

    /**
     * The context must be a TranscriptsActivity for the share clicks to work, and detail must be
     * non-null because initViews reads it at once.
     */
    public TranscriptDialog(Context context, Coupon detail) {
        super(context, R.style.customDialog);
        this.context = context;
        this.detail = detail;
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_transcript_await_layout, null);
        setContentView(view);
        nameView = ViewFinder.find(view, R.id.name);
        endTimeView = ViewFinder.find(view, R.id.endtime);
        labelView = ViewFinder.find(view, R.id.label);
        moneyView = ViewFinder.find(view, R.id.money);

        nameView.setText(detail.getName());
        // The end time goes through CommonUtils.getC_YMDDate and is then placed into the
        // my_transcript_endtime string template by String.format.
        endTimeView.setText(String.format(
                context.getString(R.string.my_transcript_endtime),
                CommonUtils.getC_YMDDate(detail.getEnd_time())));
        // The amount is shown in the form produced by CommonUtils.StringFormatDouble.
        moneyView.setText(CommonUtils.StringFormatDouble(detail.getMoney()));

        shareOption1 = ViewFinder.find(view, R.id.share_option1);
        shareOption2 = ViewFinder.find(view, R.id.share_option2);
        shareOption3 = ViewFinder.find(view, R.id.share_option3);
        shareOption4 = ViewFinder.find(view, R.id.share_option4);
        shareOption1.setOnClickListener(this);
        shareOption2.setOnClickListener(this);
        shareOption3.setOnClickListener(this);
        shareOption4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All four options share one branch; the receiving activity tells them apart by the view
        // id passed on, and any other id is ignored.
        switch (v.getId()) {
        case R.id.share_option1:
        case R.id.share_option2:
        case R.id.share_option3:
        case R.id.share_option4:
            ((TranscriptsActivity) context).shareData(v.getId());
            break;
        }

    }

    /**
     * Every key, including back, is consumed, so keys never close this dialog; touching outside,
     * which the constructor allows, still cancels it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
