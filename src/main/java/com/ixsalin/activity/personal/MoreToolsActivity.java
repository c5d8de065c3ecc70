/*
 * A menu screen with one entry, which opens AppConstants.appStoreUrl through an ACTION_VIEW
 * intent. The activity is its own click listener.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.config.AppConstants;
import com.tools.util.ViewFinder;

public class MoreToolsActivity extends BaseActivity implements View.OnClickListener {
    
    public void initView(){
        initTitleBar(R.string.title_more_tool);
        titleBar.link(this);
        ViewFinder.find(this, R.id.more_tool_appraisal).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // Only the appraisal entry is handled; clicks on any other view do nothing.
        switch (v.getId()) {
        case R.id.more_tool_appraisal:
            // If no installed app can handle a VIEW intent for this URI, startActivity throws
            // ActivityNotFoundException.
            Uri uri = Uri.parse(AppConstants.appStoreUrl.toString());  
            startActivity(new Intent(Intent.ACTION_VIEW, uri)); 
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moretool);
        initView();
    }

}
