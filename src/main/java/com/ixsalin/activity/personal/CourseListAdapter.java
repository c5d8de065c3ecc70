/*
 * Binds list rows that share one course layout, and the type field picks how each row is filled.
 * In modes 1 and 2 each list entry is cast to CourseDetail. In mode 3 each entry is an
 * EnrollmentDetail that wraps the CourseDetail. Mode 1 shows the bottom section. Mode 2 shows a
 * report link and hides the bottom and date sections. Mode 3 swaps the main picture for a second
 * one and hides the price and count views. setType must be called before the list draws rows,
 * because the mode is read on every getView call. Both constructors get the image loader from the
 * shared ImageLoaderManager for this adapter's context.
 */
package com.ixsalin.activity.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.CourseDateDetail;
import com.ixsalin.model.CourseDetail;
import com.ixsalin.model.CourseMethod;
import com.ixsalin.model.EnrollmentDetail;
import com.ixsalin.util.CommonUtils;
import com.tools.util.ViewFinder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tools.widget.XCRoundImageViewByXfermode;

import java.util.List;

public class CourseListAdapter extends BaseListAdapter<Object> {

    /**
     * Row mode read by getView. Values 1 and 2 expect CourseDetail entries and 3 expects
     * EnrollmentDetail; any other value binds no data and only shows the report layout.
     */
    private int type;

    /**
     * Shared image loader, used to fetch each row's small picture into the round image views.
     */
    private ImageLoader imageLoader;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CourseListAdapter(Context context) {
        super(context);
        if(imageLoader == null){
            imageLoader = ImageLoaderManager.getInstance(this.context).getImageLoader();
        }
    }

    public CourseListAdapter(Context context, List<Object> items) {
        super(context, items);
        if (imageLoader == null) {
            imageLoader = ImageLoaderManager.getInstance(this.context).getImageLoader();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent only when the list has no recycled row to hand back;
            // otherwise the old row is refilled in place.
            convertView = LayoutInflater.from(context).inflate(R.layout.course_detail_list_item, null);
        }
        // Both picture views get the same settings, type 2 and corner radius 6, on every bind,
        // including recycled rows.
        XCRoundImageViewByXfermode picImage = ViewFinder.get(convertView, R.id.pic);
        picImage.setType(2);
        picImage.setRoundBorderRadius(6);

        XCRoundImageViewByXfermode secPicImage = ViewFinder.get(convertView, R.id.sec_pic);
        secPicImage.setType(2);
        secPicImage.setRoundBorderRadius(6);

        TextView tvType = ViewFinder.get(convertView, R.id.text_method_type);
        TextView tvGrade = ViewFinder.get(convertView, R.id.text_grade);
        TextView tvNum = ViewFinder.get(convertView, R.id.text_num);
        TextView tvDate = ViewFinder.get(convertView, R.id.text_date);
        TextView tvNumOfClass = ViewFinder.get(convertView, R.id.text_order);
        TextView tvPeriod = ViewFinder.get(convertView, R.id.text_period);
        TextView tvReport = ViewFinder.get(convertView, R.id.text_report);
        View layoutReport = ViewFinder.get(convertView,R.id.layout_report);
        View dateLayout = ViewFinder.get(convertView,R.id.date_layout);
        View bottomLayout = ViewFinder.get(convertView,R.id.bottom_layout);
        // The report layout is made visible in every mode; each case then decides whether the
        // report text inside it shows.
        layoutReport.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
            {
                tvReport.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                // The cast expects a CourseDetail in this mode; any other entry type throws
                // ClassCastException.
                CourseDetail item = (CourseDetail)list.get(position);
                tvGrade.setText(item.getCourse().getName() );
                // The date text view receives the course price, formatted by
                // CommonUtils.StringFormatDouble00.
                tvDate.setText(CommonUtils.StringFormatDouble00(item.getCourse().getPrice()));
                // The period text and the campus time are joined with no separator and passed as
                // one argument to the format string.
                tvPeriod.setText(String.format(context.getString(R.string.course_peroid_time_format), item.getCoursePeriod().getText()+item.getCampusTime().getTime()));
                // Only the first course date is shown, so an empty date list throws
                // IndexOutOfBoundsException here.
                tvNumOfClass.setText(String.format(context.getString(R.string.course_date_value),((CourseDateDetail) item.getCourseDateDetail().get(0)).getCourseDate().getDate()));
                // With no small_url nothing is loaded, and the picture is cleared.
                if (item.getFile().getSmall_url() != null) {
                    imageLoader.displayImage(item.getFile().getSmall_url(), picImage);
                } else {
                    imageLoader.cancelDisplayTask(picImage);
                    picImage.setImageDrawable(null);
                }

                CourseMethod cm = item.getCourseMethod();
                // Method id 1 or 2 picks the label background; any other id keeps whatever
                // background the layout or the recycled row already had.
                if(cm.getId() == 1){
                    tvType.setBackgroundResource(R.drawable.method1_bg);
                }else if(cm.getId() == 2){
                    tvType.setBackgroundResource(R.drawable.method2_bg);
                }
            }
            break;
            case 2:
            {
                // Mode 2 shows the report link and hides both the bottom and date sections.
                tvReport.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.GONE);
                CourseDetail item = (CourseDetail)list.get(position);
                tvGrade.setText(item.getCourse().getName() );
                tvDate.setText(CommonUtils.StringFormatDouble00(item.getCourse().getPrice()));
                tvPeriod.setText(String.format(context.getString(R.string.course_peroid_time_format), item.getCoursePeriod().getText()+item.getCampusTime().getTime()));
                tvNumOfClass.setText(String.format(context.getString(R.string.course_date_value),((CourseDateDetail) item.getCourseDateDetail().get(0)).getCourseDate().getDate()));
                if (item.getFile().getSmall_url() != null) {
                    imageLoader.displayImage(item.getFile().getSmall_url(), picImage);
                }
                // A new listener is set on each bind, so a tap reports the item at this position
                // and not the item the recycled row showed before.
                tvReport.setOnClickListener(new CourseReportClickListener(this,item));
                CourseMethod cm = item.getCourseMethod();
                if(cm.getId() ==1){
                    tvType.setBackgroundResource(R.drawable.method1_bg);
                }else if(cm.getId() == 2){
                    tvType.setBackgroundResource(R.drawable.method2_bg);
                }
            }
            break;
            case 3:
            {
                // Mode 3 hides the price, the count and the main picture, and shows the second
                // picture in their place.
                tvReport.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
                picImage.setVisibility(View.GONE);
                secPicImage.setVisibility(View.VISIBLE);
                // Each entry in this mode is an EnrollmentDetail; its nested CourseDetail supplies
                // every shown field.
                EnrollmentDetail ed = (EnrollmentDetail) list.get(position);
                CourseDetail item = ed.getCourseDetail();
                tvGrade.setText(item.getCourse().getName());
                // The price text is set even though tvDate was just hidden in this mode.
                tvDate.setText(CommonUtils.StringFormatDouble00(item.getCourse().getPrice()));
                tvPeriod.setText(String.format(context.getString(R.string.course_peroid_time_format), item.getCoursePeriod().getText()+item.getCampusTime().getTime()));
                tvNumOfClass.setText(String.format(context.getString(R.string.course_date_value),((CourseDateDetail) item.getCourseDateDetail().get(0)).getCourseDate().getDate()));
                if (item.getFile().getSmall_url() != null) {
                    // The image loads into the second picture, since the main one is hidden in
                    // this mode.
                    imageLoader.displayImage(item.getFile().getSmall_url(), secPicImage);
                }
                CourseMethod cm = item.getCourseMethod();
                if(cm.getId() ==1){
                    tvType.setBackgroundResource(R.drawable.method1_bg);
                }else if(cm.getId() == 2){
                    tvType.setBackgroundResource(R.drawable.method2_bg);
                }
            }
            break;
        }

        return convertView;
    }
}
