/*
 * Hosts three course lists as fragments in a swipeable pager, with a matching row of three radio
 * tabs. initStatusBar collects the tabs in the same order as the fragments, installs
 * TabCheckedListener on the group and calls initServices. initServices creates the fragments and
 * attaches the pager adapter and TabPageChangeListener. The back button and right_fun both close
 * the screen.
 */
package com.ixsalin.activity.mycourse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.personal.FragmentListAdapter;
import com.ixsalin.widget.AutoScrollViewPager;
import com.tools.util.ViewFinder;

import java.util.ArrayList;

public class MoreCouseActivity extends BaseActivity implements View.OnClickListener {

	AutoScrollViewPager pager;
	private RadioGroup tabGroup;
	ArrayList<RadioButton> tabButtons;

	private ArrayList<Fragment> fragments;
	private EnrollmentListFragment firstFragment;
	private CourseListFragment secondFragment;
	private EnrollmentListFragment2 thirdFragment;

	private void initStatusBar() {
		pager = ViewFinder.find(this, R.id.my_courses_pager);
		RadioButton firstTab = ViewFinder.find(this,
				R.id.my_courses_tab_course);
		RadioButton secondTab = ViewFinder.find(this,
				R.id.my_courses_tab_charter);
		RadioButton thirdTab = ViewFinder.find(this,
				R.id.my_courses_tab_contract);

		// Built in the same order as fragments, so tab i and page i share an index.
		tabButtons = new ArrayList<RadioButton>();
		tabButtons.add(firstTab);
		tabButtons.add(secondTab);
		tabButtons.add(thirdTab);

		tabGroup = ViewFinder.find(this, R.id.my_courses_tab_group);
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		// Both views use this activity as their listener, and onClick tells them apart by id.
		ViewFinder.find(this, R.id.my_courses_back).setOnClickListener(this);
		ViewFinder.find(this, R.id.right_fun).setOnClickListener(this);
		initServices();
	}

	private void initServices() {
		// The fragments are created only once; a later call reuses them with a new adapter.
		if (fragments == null) {
			fragments = new ArrayList<>();
			firstFragment = new EnrollmentListFragment();
			secondFragment = new CourseListFragment();
			thirdFragment = new EnrollmentListFragment2();
			fragments.add(firstFragment);
			fragments.add(secondFragment);
			fragments.add(thirdFragment);
		}
		FragmentListAdapter adapter = new FragmentListAdapter(
				getSupportFragmentManager(), fragments);
		pager.setAdapter(adapter);
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_courses);
		initStatusBar();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_courses_back:
			finish();
			break;
		// Behaves the same as the back button.
		case R.id.right_fun:
			finish();
			break;
		default:
			break;
		}
	}

}
