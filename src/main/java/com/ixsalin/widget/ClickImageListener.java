/*
 * Click listener that passes its single large-image URL to ClickImageView.gotoImageActivity on the
 * view it was created with.
 */
package com.ixsalin.widget;

import android.view.View;

class ClickImageListener implements View.OnClickListener {
	
	final ClickImageView imageView;
	final String imageUrl;
	
	ClickImageListener(ClickImageView imgView, String bigUrl){
		this.imageView = imgView;
		this.imageUrl = bigUrl;
	}
	
	@Override
	public void onClick(View v) {
		imageView.gotoImageActivity(imageUrl);
	}

}
