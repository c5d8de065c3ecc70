/*
 * Full-screen pager over the image paths or URLs in the intent's "pics" list, with a page counter
 * and a close button. onCreate reads the extras before building the pager, because the adapter and
 * the counter use pics, currentIndex and lastIndex. pics, imageLoader4 and decodeOptions are
 * package-private so that ImagePagerAdapter and its long-press listener can read them.
 */
package com.ixsalin.common.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private TextView pageCounter;
	private int currentIndex;
	private int defaultIndex = 0;
	/**
	 * Holds pics.size() - 1. It stays 0 when no list is passed, so the counter's total then shows
	 * 1.
	 */
	private int lastIndex;
	List<String> pics;
	ImageLoader imageLoader4;
	private ImageView closeButton;
	BitmapFactory.Options decodeOptions;

	@SuppressWarnings("deprecation")
	private void initStatusBar() {

		pageCounter = (TextView) findViewById(R.id.id_pagecounter);
		viewPager = (ViewPager) findViewById(R.id.vp_content);
		ImagePagerAdapter adapter = new ImagePagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(currentIndex);
		viewPager.setOnPageChangeListener(this);
		viewPager.setEnabled(false);
		// The ints add before the string join: index 2 with 5 pics shows 3/5.
		pageCounter.setText(currentIndex + 1 + "/" + (lastIndex + 1));
		closeButton = (ImageView) findViewById(R.id.sub_left_btn);
		closeButton.setOnClickListener(new CloseClickListener(this));
	}

	@SuppressWarnings("unchecked")
	private void initServices() {
		pics = this.getIntent().getStringArrayListExtra("pics");
		currentIndex = this.getIntent().getIntExtra("index", defaultIndex);
		if (pics != null) {
			lastIndex = pics.size() - 1;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		imageLoader4 = ImageLoaderManager.getInstance(this).getImageLoader();
		initServices();
		initStatusBar();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		// The 0-based index gets + 1, the same as the initial counter text.
		pageCounter.setText(index + 1 + "/" + (lastIndex + 1));
	}
}
