/*
 * Click listener that opens one large-image URL through XCRoundClickImageView.showImage on the
 * view it was created with.
 */
package com.ixsalin.widget;

import android.view.View;

class SingleImageClickListener implements View.OnClickListener {
	
	final XCRoundClickImageView imageView;
	final String imageUrl;
	
	SingleImageClickListener(XCRoundClickImageView imgView, String bigUrl){
		this.imageView = imgView;
		this.imageUrl = bigUrl;
	}
	
	@Override
	public void onClick(View v) {
		imageView.showImage(imageUrl);
	}

}
