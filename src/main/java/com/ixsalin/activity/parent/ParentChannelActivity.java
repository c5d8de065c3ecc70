/*
 * Hosts two swipeable pages of parent notices, built as list fragments of type 0 and 1, under a
 * two-button tab group. onCreate inflates the layout, stores false under parentIsShowKey and wires
 * the views. Checking a tab moves the pager through TabCheckedListener, and page changes go to
 * ListRefreshListener. Each resume asks the server for parent notice data, and both the back image
 * and the end text close the screen.
 */
package com.ixsalin.activity.parent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.personal.FragmentListAdapter;
import com.ixsalin.config.AppConstants;
import com.ixsalin.notice.tasks.ServerTasks;
import com.ixsalin.widget.AutoScrollViewPager;
import com.tools.util.ViewFinder;

import java.util.ArrayList;

public class ParentChannelActivity extends BaseActivity implements View.OnClickListener {

	private RadioGroup radioGroup;
	AutoScrollViewPager viewPager;
	private ArrayList<Fragment> fragments;
	private ParentListFragment firstFragment;
	private ParentListFragment secondFragment;
	/**
	 * Radio buttons in page order, so index 0 matches pager page 0 and index 1 matches page 1.
	 */
	ArrayList<RadioButton> tabButtons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel);
		app.setShareValues(AppConstants.parentIsShowKey, false);
		initStatusBar();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not just on creation, so notice data is requested again each time
		// the screen comes back to the front.
		ServerTasks.taskNoticeDataForPar(ParentChannelActivity.this, null);
	}

	private void initStatusBar() {
		viewPager = ViewFinder.find(this, R.id.teacher_pager);
		RadioButton firstRadio = ViewFinder.find(this, R.id.tag_first);
		RadioButton secondRadio = ViewFinder.find(this, R.id.tag_second);
		tabButtons = new ArrayList<RadioButton>();
		tabButtons.add(firstRadio);
		tabButtons.add(secondRadio);
		radioGroup = ViewFinder.find(this, R.id.st_message_radio);
		radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		ViewFinder.find(this, R.id.back_image).setOnClickListener(this);
		ViewFinder.find(this, R.id.end_text).setOnClickListener(this);
		initServices();
	}

	private void initServices() {
		// The fragments are built only once; a later call reuses them and only sets a fresh
		// adapter on the pager.
		if (fragments == null) {
			fragments = new ArrayList<Fragment>();
			firstFragment = new ParentListFragment(0);
			secondFragment = new ParentListFragment(1);
			fragments.add(firstFragment);
			fragments.add(secondFragment);
		}
		FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ListRefreshListener(this));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_image:
			finish();
			break;

		case R.id.end_text:
			finish();
			break;
		default:
			break;
		}
	}
}
