/*
 * An ImageView that opens ImageDetailsActivity for one or many pictures. Each launch copies the
 * given paths into a new list under the "pics" extra, sometimes with a start "index" and an
 * "isLocal" value. setImage shows a local path through the shared image loader. It then attaches a
 * click listener holding the network path or paths to open.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixsalin.common.activity.ImageDetailsActivity;
import com.ixsalin.common.helper.ImageLoaderManager;

import java.util.ArrayList;

public class ClickImageView extends ImageView {
    public ClickImageView(Context context) {
        super(context);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A protected list variant with no index, for use by subclasses.
     */
    protected void openImages(ArrayList<String> pics) {
        Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
        // The caller's list is copied first, so the intent holds its own list.
        ArrayList<String> pictures = new ArrayList<String>();
        pictures.addAll(pics);
        intent.putStringArrayListExtra("pics", pictures);
        getContext().startActivity(intent);
    }

    public void gotoImageActivity(String picSrc) {
        Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
        ArrayList<String> pictures = new ArrayList<String>();
        pictures.add(picSrc);
        intent.putStringArrayListExtra("pics", pictures);
        getContext().startActivity(intent);
    }

    public void gotoImageActivity(ArrayList<String> pics, int picPos) {
        Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
        ArrayList<String> pictures = new ArrayList<String>();
        pictures.addAll(pics);
        intent.putStringArrayListExtra("pics", pictures);
        intent.putExtra("index", picPos);
        getContext().startActivity(intent);
    }

    public void gotoImageActivity(ArrayList<String> pics, int picPos, int isLocal) {
        Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
        ArrayList<String> pictures = new ArrayList<String>();
        pictures.addAll(pics);
        intent.putStringArrayListExtra("pics", pictures);
        intent.putExtra("index", picPos);
        // isLocal passes through unchanged as an int, and ImageDetailsActivity decides what it
        // means.
        intent.putExtra("isLocal", isLocal);
        getContext().startActivity(intent);
    }

    public void setImage(String localPath, String netPath) {

        // The view shows localPath while a click opens netPath, so the two may point to different
        // images.
        ImageLoaderManager.getInstance(getContext()).getImageLoader().displayImage(localPath, this);
        setOnClickListener(new ClickImageListener(this, netPath));
    }

    public void setImage(String localPath, ArrayList<String> netPaths) {

        ImageLoaderManager.getInstance(getContext()).getImageLoader().displayImage(localPath, this);
        setOnClickListener(new ClickImageListListener(this, netPaths));
    }
}
