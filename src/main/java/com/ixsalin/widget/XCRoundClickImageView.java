/*
 * Rounded image view that loads a display image through the shared ImageLoaderManager. When
 * clicked, it opens ImageDetailsActivity with the large-image URLs under the "pics" extra. Each
 * setImage call replaces the click listener, so the last call decides whether one URL or a list is
 * shown.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.ixsalin.common.activity.ImageDetailsActivity;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.tools.widget.XCRoundImageViewByXfermode;

import java.util.ArrayList;

/**
 * 描述: 用圆角样式显示图片，可以使用点击事件
 */
public class XCRoundClickImageView extends XCRoundImageViewByXfermode {

	public XCRoundClickImageView(Context context) { 
		super(context); 
	}

	public XCRoundClickImageView(Context context, AttributeSet attrs) { 
		super(context, attrs); 
	}
	
	protected void showImage(String url) {
		Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
		ArrayList<String> images = new ArrayList<String>();
		// A single URL is wrapped in a one-element list so the detail screen always receives a
		// list.
		images.add(url);
		intent.putStringArrayListExtra("pics", images);
		getContext().startActivity(intent);
	}
	
	protected void showImages(ArrayList<String> images) {
		Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
		ArrayList<String> list = new ArrayList<String>();
		// The URLs are copied into a new list before going into the intent, so later changes to
		// the caller's list do not reach it.
		list.addAll(images);
		intent.putStringArrayListExtra("pics", list);
		getContext().startActivity(intent);
	}

	/**
	 * 描述: 为控件添加图片地址和点击后显示的大图地址 
	 * @param imageUrl 用于显示的图片地址
	 * @param bigUrl 点击显示的大图地址
	 */
	public void setImage(String imageUrl, String bigUrl){
		ImageLoaderManager.getInstance(getContext()).getImageLoader().displayImage(imageUrl, this);
		this.setOnClickListener(new SingleImageClickListener(this, bigUrl));
	}
	
	/**
	 * 描述: 为控件添加图片地址和点击后显示的大图地址们 
	 * @param imageUrl 用于显示的图片地址
	 * @param bigUrls 点击显示的大图地址们
	 */
	public void setImage(String imageUrl, ArrayList<String> bigUrls){
		ImageLoaderManager.getInstance(getContext()).getImageLoader().displayImage(imageUrl, this);
		this.setOnClickListener(new ImageListClickListener(this, bigUrls));
	}
}
