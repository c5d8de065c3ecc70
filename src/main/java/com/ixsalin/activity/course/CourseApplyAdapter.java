/*
 * Lists course applications; each row shows the title and the rendered about HTML, and a tap opens
 * PrivateCustomSubmitActivity through CourseApplyClickListener. Rendering happens in two stages. A
 * row with no cached result first shows the HTML using PlaceholderImageGetter. AboutHtmlTask then
 * renders it again with the shared HtmlImageGetter, stores it in spannedCache and replaces the
 * text. Later rows for the same id use the cached Spanned directly.
 */
package com.ixsalin.activity.course;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.CourseApply2;
import com.ixsalin.model.CourseApplyDetail;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.util.HtmlImageGetter;
import com.ixsalin.util.PlaceholderImageGetter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseApplyAdapter extends BaseAdapter {

    private ImageLoader imageLoader;
    Html.ImageGetter imageGetter;
    private List<CourseApplyDetail> items = new ArrayList<CourseApplyDetail>();// 数据集合
    Context context;
    /**
     * Keyed by the application id as a string; AboutHtmlTask writes it and getView reads it.
     */
    Map<String, Spanned> spannedCache;

    public CourseApplyAdapter(Context context, List<CourseApplyDetail> items) {
        this.items = items;
        this.context = context;
        // imageLoader is still null at this point, so this block runs on every construction and
        // sets up the cache, the loader and the getter.
        if (imageLoader == null) {
            spannedCache = new HashMap<String, Spanned>();
            imageLoader = ImageLoaderManager.getInstance(this.context)
                    .getImageLoader();
            imageGetter = new HtmlImageGetter(this.context, imageLoader);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_course_apply_list, null);
        LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll);
        TextView titleView = (TextView) v.findViewById(R.id.title);
        TextView aboutView = (TextView) v.findViewById(R.id.about);

        CourseApplyDetail item = items.get(position);
        CourseApply2 apply = item.getCourseApply();
        titleView.setText(apply.getTitle());

        // Until a task has stored its result, each getView call for an uncached id starts another
        // AboutHtmlTask.
        Spanned aboutSpanned = spannedCache.get("" + apply.getId());
        if (aboutSpanned == null) {
            // HTML parsing can throw IndexOutOfBoundsException, in which case the row shows empty
            // text until the task sets its result.
            try {
                aboutView.setText(Html.fromHtml(CommonUtils.makeContent(apply
                        .getAbout()), new PlaceholderImageGetter(context), null));
            } catch (IndexOutOfBoundsException e) {
                aboutView.setText("");
            }

            // passed as an array so the task receives a CourseApply2[]
            new AboutHtmlTask(this, aboutView).execute(new CourseApply2[]{apply});
        } else {
            aboutView.setText(aboutSpanned);
        }

        ll.setOnClickListener(new CourseApplyClickListener(this, apply, item));

        return v;
    }

}
