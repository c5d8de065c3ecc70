/*
 * Shows a static layout under a title bar labeled with R.string.mine_service, and links that title
 * bar to this activity.
 */
package com.ixsalin.activity.main;

import android.os.Bundle;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;

public class ComingsoonActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comingsoon);
		initTitleBar(R.string.mine_service);
		titleBar.link(this);
	}
}
