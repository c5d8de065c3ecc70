/*
 * List adapter that shows each ResourceDetail as a rounded, clickable image with its resource
 * title. getView reuses a recycled row when given one and inflates source_image_item otherwise,
 * then binds the row's file paths and title.
 */
package com.ixsalin.activity.mycourse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.model.ResourceDetail;
import com.ixsalin.widget.XCRoundClickImageView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourseImageAdapter extends BaseListAdapter<ResourceDetail> {

    /**
     * First file path of the most recently bound row that has one; each such bind overwrites it.
     */
    String lastPath;

    public CourseImageAdapter(Context context) {
        super(context);
    }

    public CourseImageAdapter(Context context, List<ResourceDetail> list) {
        super(context, list);
    }

    // 创建View
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.source_image_item, null);
        }

        XCRoundClickImageView ckIamge = ViewFinder.get(convertView,
            R.id.f_course_image_homework);
        ckIamge.setType(2);
        // 设置边框圆角大小
        ckIamge.setRoundBorderRadius(6);
        TextView scoreText = ViewFinder.get(convertView,
            R.id.marquee_view);
        ResourceDetail temp = getItem(position);

        // Only a row whose first path is non-null gets an image; all its paths go into the list
        // handed to the image view, with the first as the shown image. A row with no paths does
        // not call setImage, so a recycled view keeps what it held.
        if (temp.getFilePath().length != 0 && temp.getFilePath()[0] != null) {
            ArrayList<String> list = new ArrayList<String>();
            lastPath = temp.getFilePath()[0];
            Collections.addAll(list, temp.getFilePath());
            ckIamge.setImage(lastPath, list);

        }
        scoreText.setText(temp.getResource().getTitle());

        return convertView;
    }
}
