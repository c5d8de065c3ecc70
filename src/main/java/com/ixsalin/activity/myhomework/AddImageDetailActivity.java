/*
 * Displays one image full screen. onCreate sets the layout and gets the shared image loader, then
 * initView reads the image path from the "add_pics" extra and has the loader draw it into the
 * detail view. The close button gets a FinishClickListener bound to this activity.
 */
package com.ixsalin.activity.myhomework;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tools.util.ViewFinder;

public class AddImageDetailActivity extends BaseActivity {
	private ImageView detailImage;
	private String imagePath;
	private ImageLoader imageLoader2;
	private ImageView closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_image_detail_activity);
		// This must run before initView, because initView calls displayImage on this loader.
		imageLoader2 = ImageLoaderManager.getInstance(this).getImageLoader();
		initView();
	}

	public void initView() {
		detailImage = ViewFinder.find(this, R.id.image_detail);
		closeButton = (ImageView) findViewById(R.id.close);
		closeButton.setOnClickListener(new FinishClickListener(this));
		Intent intent = getIntent();
		imagePath = intent.getStringExtra("add_pics");
		imageLoader2.displayImage(imagePath, detailImage);

	}
}
