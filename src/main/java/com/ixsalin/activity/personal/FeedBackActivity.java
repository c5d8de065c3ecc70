/*
 * Lets the user type feedback and send it from the title bar's send action. initServices posts the
 * current value of feedbackContent. That field is never assigned in this class, so it must be set
 * from feedbackInput before the call.
 */
package com.ixsalin.activity.personal;

import android.os.Bundle;
import android.widget.EditText;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.tools.util.ViewFinder;

public class FeedBackActivity extends BaseActivity {

    EditText feedbackInput;
    String feedbackContent;

    private void initStatusBar() {
        initTitleBar(R.string.title_feedback);
        titleBar.link(this);
        titleBar.setRightTextView(getString(R.string.title_send), new FeedBackClickListener(this));
        feedbackInput = ViewFinder.find(this, R.id.input_feedback);
    }

    @SuppressWarnings("unchecked")
    final void initServices() {
    	
    	// The response is parsed into the type from FeedBackTypeRef and handled by
    	// FeedBackCallback, which holds this activity.
    	HttpHelper.sendRequest(this,ApiEndpoints.saveFeedbackUrl, new FeedBackCallback(this),
    	new FeedBackTypeRef(this).getType(), ApiRequests.getFeedBackSave(feedbackContent));
       
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initStatusBar();
    }

}
