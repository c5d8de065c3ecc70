/*
 * Coupon picker with two pager tabs, one choosing from a coupon list and one entering a code.
 * onCreate sets the layout, then initStatusBar binds the views and the radio listener and calls
 * initServices to attach the fragments to the pager. The confirm button stays hidden until
 * showRightConfirmView makes it visible. On confirm, the chosen coupon ids go back to the caller
 * as the activity result.
 */
package com.ixsalin.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.personal.FragmentListAdapter;
import com.ixsalin.activity.personal.SubmitCourseActivity;
import com.ixsalin.model.CouponMoney;
import com.ixsalin.widget.AutoScrollViewPager;
import com.elsavan.app.R;
import com.tools.util.ViewFinder;

import java.util.ArrayList;

public class ChooseCouponActivity extends BaseActivity implements View.OnClickListener {

	AutoScrollViewPager viewPager;
	ArrayList<RadioButton> couponButtons;
	private RadioGroup radioGroup;
	TextView rightConfirmView;
	private ArrayList<Fragment> fragments;

	private ChooseCouponFragment couponFragment;// 选择优惠劵
	private CouponCodeFragment lazyFragment;// 输入优惠码

	private CouponMoney couponIds;

	/**
	 * This is this class's own private method, not BaseActivity's, and both run. It is called
	 * after setContentView, which is why the views can be found.
	 */
	private void initStatusBar() {
		viewPager = ViewFinder.find(this, R.id.order_viewpager);
		rightConfirmView = ViewFinder.find(this, R.id.choose_title_right);
		rightConfirmView.setVisibility(View.GONE);
		rightConfirmView.setOnClickListener(this);
		ViewFinder.find(this, R.id.top_bar_back_img).setOnClickListener(this);
		RadioButton couponButton = ViewFinder.find(this, R.id.rb_coupon);
		RadioButton lazyButton = ViewFinder.find(this, R.id.rb_coupon_code);
		// The list order matches the pager order built in initServices: coupon list first, code
		// entry second.
		couponButtons = new ArrayList<RadioButton>();
		couponButtons.add(couponButton);
		couponButtons.add(lazyButton);

		radioGroup = ViewFinder.find(this, R.id.info_radiogroup);
		radioGroup.setOnCheckedChangeListener(new CouponTabChangeListener(this));

		initServices();
	}

	private void initServices() {

		// Fragments are created only once, so repeated calls reuse the same instances with a fresh
		// adapter.
		if (null == fragments) {
			fragments = new ArrayList<Fragment>();
			couponFragment = new ChooseCouponFragment(this);
			lazyFragment = new CouponCodeFragment();
			fragments.add(couponFragment);
			fragments.add(lazyFragment);
		}

		FragmentListAdapter fragmentAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(fragmentAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new CouponPageChangeListener(this));
		fragmentAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_back_img:
			finish();
			break;
		case R.id.choose_title_right:
			Intent chooseIntent = new Intent();
			couponIds = couponFragment.getCouponIds();
			// An empty id set keeps the screen open with a hint instead of returning a result.
			if (couponIds.getIds().length()>0) {
				chooseIntent.putExtra(SubmitCourseActivity.couponIdsExtraKey, couponIds);
				setResult(Activity.RESULT_OK, chooseIntent);
				finish();
			} else {
				showToast(R.string.choose_coupon_no_choose_hint);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_coupon);
		initStatusBar();
	}

	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void showRightConfirmView(int visibility) {
		rightConfirmView.setVisibility(visibility);
	}
}
