/*
 * Binds each HomeworkDetail to a homework row made of a status badge, title, teacher line,
 * creation time and an action button. HomeworkState turns the student's status code into the badge
 * text, the badge color and the button text. The button opens the homework through
 * HomeworkClickListener. Views are looked up once per inflated row and kept in a
 * HomeworkViewHolder tag.
 */
package com.ixsalin.activity.mycourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.model.HomeworkDetail;
import com.ixsalin.util.HomeworkState;
import com.tools.util.DateUtil;

import java.util.List;

public class HomeworkListAdapter extends BaseListAdapter<HomeworkDetail> {
	public HomeworkListAdapter(Context context,
			List<HomeworkDetail> homeworkList) {
		super(context, homeworkList);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeworkDetail homework = list.get(position);
		HomeworkViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.adapter_item_course_homework, null);
			holder = new HomeworkViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.teacherView = (TextView) convertView.findViewById(R.id.teacherView);
			holder.timeView = (TextView) convertView.findViewById(R.id.timeView);
			holder.stateView = (TextView) convertView.findViewById(R.id.stateView);
			convertView.setTag(holder);
		} else {
			holder = (HomeworkViewHolder) convertView.getTag();
		}
		int state = homework.getStudentHomework().getStatus();
		String name = HomeworkState.getName(state);
		String colorStatus = HomeworkState.getColor(state);
		String btnText = HomeworkState.getState(state);
		// The cast requires the badge background in the layout to be a GradientDrawable, whose
		// fill is then set per row from the status.
		GradientDrawable drawable = (GradientDrawable) holder.nameView
				.getBackground();
		// Color.parseColor throws IllegalArgumentException on strings it cannot parse, so
		// HomeworkState.getColor must return a form such as "#RRGGBB".
		drawable.setColor(Color.parseColor(colorStatus));
		holder.nameView.setText(name);
		holder.stateView.setText(btnText);
		holder.titleView.setText(homework.getHomework().getName());
		holder.teacherView.setText(String.format(context
				.getString(R.string.home_work_teacher), homework.getIaskuTeacher().getNick()));
		
		holder.timeView.setText(String.format(context
				.getString(R.string.home_work_create), DateUtil
				.parseDate2Str(Long.valueOf(homework.getHomework().getCreate_time() * 1000L),
						"MM-dd HH:mm")));
		// A new listener is set on every bind so a recycled button opens this row's homework and
		// not the one the row first showed.
		holder.stateView.setOnClickListener(new HomeworkClickListener(this, homework));
		return convertView;
	}
}
