/*
 * Grid adapter that shows each Attachment as an image, with an optional last cell that shows an
 * add-image icon. getView loads the attachment path through a Universal Image Loader instance,
 * hides the delete icon and attaches click, long-click and delete listeners that get this adapter,
 * the attachment and its position. Setters let the owner replace the loader, options, image list,
 * status, homework answer, photo helper and homework adapter after construction.
 */
package com.ixsalin.activity.mycourse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixsalin.R;
import com.ixsalin.activity.myhomework.MakeHomeWorkAdapter;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.Attachment;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.util.PhotoHelper;
import com.ixsalin.widget.ClickImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseListAdapter<Attachment> {

    /**
     * When true, the last position shows the add-image icon instead of its attachment image.
     */
    boolean addImage;
    private int status;

    String lastImage;
    int maxCount;

    HomeworkAnswer homeworkAnswer;
    private ArrayList<String> imageList = new ArrayList<String>();
    private DisplayImageOptions imageOptions;
    private ImageLoader imageLoader;

    PhotoHelper picUtil;
    MakeHomeWorkAdapter makeHomeWorkAdapter;

    public ImageGridAdapter(Context context, List<Attachment> list, int maxCount) {
        super(context, list);
        this.maxCount = maxCount;
        imageLoader = ImageLoaderManager.getInstance(this.context).getImageLoader();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Attachment temp = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_add_image, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.homework_imageItem);
        ImageView delImage = (ImageView) convertView.findViewById(R.id.imageItem_del);
        delImage.setVisibility(View.GONE);

        if (temp != null && temp.getImagePath() != null) {
            // Options from setmOptions take precedence; until it is called, the shared options
            // from ImageLoaderManager are used.
            imageLoader.displayImage(temp.getImagePath(), image, imageOptions != null ? imageOptions
                    : ImageLoaderManager.getInstance(context).getImageOptions());
        } else {
            // With no attachment or path the loader is still called, with a null URI, instead of
            // leaving the recycled view untouched.
            imageLoader.displayImage(null, image, imageOptions != null ? imageOptions
                    : ImageLoaderManager.getInstance(context).getImageOptions());
        }

        // Set after the loader call; with addImage on and 4 items, only position 3 gets
        // ic_add_image.
        if (addImage && position == list.size() - 1) {
            image.setImageResource(R.mipmap.ic_add_image);
        }
        ClickImageView ckImage = new ClickImageView(context);
        // 查看图片
        image.setOnClickListener(new AnswerImageClickListener(this, position,
                temp));
        // getView hides the delete icon on every bind; the long-click listener gets a reference to
        // it along with the attachment and position.
        image.setOnLongClickListener(new ImageLongClickListener(this, temp,
                position, delImage));
        // 删除
        delImage.setOnClickListener(new DelImageClickListener(this, temp));

        return convertView;
    }

    public void setIsAddImage(boolean isAdd) {
        this.addImage = isAdd;

    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes by the caller are
     * seen here.
     */
    public void setmImageList(ArrayList<String> mImageList) {
        this.imageList = mImageList;
    }

    public void setmImageLoader(ImageLoader mImageLoader) {
        this.imageLoader = mImageLoader;
    }

    public void setmOptions(DisplayImageOptions mOptions) {
        this.imageOptions = mOptions;
    }

    public void setmStatus(int status) {
        this.status = status;
    }

    public void setHomeworkAnswer(HomeworkAnswer homeworkAnswer) {
        this.homeworkAnswer = homeworkAnswer;
    }

    public void setPicUtil(PhotoHelper picUtil) {
        this.picUtil = picUtil;
    }

    public void setMakeHomeWorkAdapter(MakeHomeWorkAdapter makeHomeWorkAdapter) {
        this.makeHomeWorkAdapter = makeHomeWorkAdapter;
    }
}
