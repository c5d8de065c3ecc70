/*
 * Click listener that hands its list of large-image URLs to ClickImageView.openImages on the view
 * it was created with.
 */
package com.ixsalin.widget;

import android.view.View;

import java.util.ArrayList;

class ClickImageListListener implements View.OnClickListener {
	
	final ClickImageView imageView;
	final ArrayList imageList;
	
	ClickImageListListener(ClickImageView imgView, ArrayList bigUrls){
		this.imageView = imgView;
		this.imageList = bigUrls;
	}
	
	@Override
	public void onClick(View v) {
		imageView.openImages(imageList);
	}

}
