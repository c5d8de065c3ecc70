/*
 * Supplies rows and sticky date headers for a course list. headers and items are parallel lists
 * read at the same position. Each row shows a course's image, name, price, period, first date,
 * teaching-method badge and a check button. The button's look comes from selectedStates, keyed by
 * course id, and each bind attaches a new CourseCheckListener holding this adapter and that row's
 * CourseDetail.
 */
package com.ixsalin.activity.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.ixsalin.R;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.CourseDetail;
import com.ixsalin.model.CourseMethod;
import com.ixsalin.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tools.widget.XCRoundImageViewByXfermode;

import java.util.HashMap;
import java.util.List;

public class CourseListAdapter extends BaseAdapter implements
        StickyListHeadersAdapter {

    Context context;
    private List<String> headers;
    private List<CourseDetail> items;
    /**
     * Selection state keyed by course id and shared with the caller; getView unboxes the value, so
     * every course in items needs an entry.
     */
    HashMap<Integer, Boolean> selectedStates;
    private ImageLoader imageLoader;

    /**
     * Sets neither selectedStates nor imageLoader, and getView dereferences both; only the
     * four-argument constructor prepares a full row bind.
     */
    public CourseListAdapter(Context context, List<String> headers,
            List<CourseDetail> data) {
        super();
        this.context = context;
        this.headers = headers;
        items = data;
    }

    public CourseListAdapter(Context context, List<String> headers,
            List<CourseDetail> data, HashMap<Integer, Boolean> selectedStates) {
        super();
        this.selectedStates = selectedStates;
        this.context = context;
        this.headers = headers;
        items = data;
        imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose header strings are equal get the same id, which is how the sticky list groups
        // consecutive rows under one header.
        return headers.get(position).hashCode();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A recycled header view is reused as is; only its text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.course_date_item, null);
        }
        TextView txtView = (TextView) convertView
                .findViewById(R.id.tv_course_date_content);
        txtView.setText(headers.get(position));
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // Negative positions are clamped to 0, and a null or empty list yields null. Positions
        // past the end are not clamped and throw.
        int id = position;
        if (id < 0) {
            id = 0;
        }
        if (items != null && items.size() > 0) {
            return items.get(id);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.course_list_item, null);
        }

        XCRoundImageViewByXfermode imgView = (XCRoundImageViewByXfermode) convertView
                .findViewById(R.id.iv_course_avatar);
        imgView.setType(2);
        imgView.setRoundBorderRadius(6);
        TextView courseMethod = (TextView) convertView
                .findViewById(R.id.tv_course_method);
        TextView courseName = (TextView) convertView
                .findViewById(R.id.tv_course_name);
        TextView coursePrice = (TextView) convertView
                .findViewById(R.id.tv_course_price);
        TextView courseDate = (TextView) convertView
                .findViewById(R.id.tv_course_date);
        TextView coursePeriod = (TextView) convertView
                .findViewById(R.id.tv_course_period);
        TextView courseCheck = (TextView) convertView
                .findViewById(R.id.ibtn_course_check);

        final CourseDetail detail = items.get(position);
        // getFile() must be non-null; only a missing small URL falls back to the bundled
        // placeholder image.
        if (detail.getFile().getSmall_url() != null) {
            imageLoader.displayImage(detail.getFile().getSmall_url(), imgView);
        } else {
            imgView.setImageResource(R.mipmap.quyijie_banner);
        }
        courseName.setText(detail.getCourse().getName());
        coursePrice.setText(CommonUtils.StringFormatDouble00(detail.getCourse()
                .getPrice()));
        // The period text and campus time are joined with no separator before formatting. For
        // example, "Morning" and "9:00" become "Morning9:00".
        coursePeriod.setText(String.format(context
                .getString(R.string.course_period_detail_item), detail
                .getCoursePeriod().getText()
                + detail.getCampusTime().getTime()));
        // Only the first date entry is shown, so getCourseDateDetail must hold at least one
        // element.
        courseDate.setText(String.format(context
                .getString(R.string.course_date_detail_item), detail
                .getCourseDateDetail().get(0).getCourseDate().getDate()));

        // A fresh listener is made on every bind, so a recycled view's button acts on the detail
        // it currently shows, not an earlier row's.
        courseCheck.setOnClickListener(new CourseCheckListener(this, detail));

        CourseMethod method = detail.getCourseMethod();
        // Method ids other than 1 and 2 leave the background untouched, so a recycled view keeps
        // the badge of the row it showed before.
        if (method.getId() == 1) {
            courseMethod
                    .setBackgroundResource(R.mipmap.course_method_jianjiao);
        } else if (method.getId() == 2) {
            courseMethod
                    .setBackgroundResource(R.mipmap.course_method_dazhong);
        }
        // Both branches set background and text color, so recycled views are fully restyled:
        // selected rows get a pressed red background with white text, others the selector with red
        // text.
        if (selectedStates.get(detail.getCourse().getId())) {
            courseCheck.setBackgroundResource(R.drawable.btn_red_base_press);
            courseCheck.setTextColor(context.getResources().getColor(
                    R.color.white));
        } else {
            courseCheck
                    .setBackgroundResource(R.drawable.btn_red_base_selector);
            courseCheck.setTextColor(context.getResources().getColor(
                    R.color.bg_red));
        }

        return convertView;
    }

}
