/*
 * Click listener that opens its stored list of large-image URLs through
 * XCRoundClickImageView.showImages on the view it was created with.
 */
package com.ixsalin.widget;

import android.view.View;

import java.util.ArrayList;

class ImageListClickListener implements View.OnClickListener {
	
	final XCRoundClickImageView imageView;
	final ArrayList imageList;
	
	ImageListClickListener(XCRoundClickImageView imgView, ArrayList bigUrls){
		this.imageView = imgView;
		this.imageList = bigUrls;
	}
	
	@Override
	public void onClick(View v) {
		imageView.showImages(imageList);
	}

}
