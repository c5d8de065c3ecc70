package com.ixsalin.activity.myhomework;

import android.os.Bundle;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.model.HomeworkDetail;
import com.tools.util.ViewFinder;

/**
 * 作业评语：显示成绩页传来的作业记录中老师的评语和作业讲评，没有内容时显示暂无评语。
 */
public class HomeworkCommentActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homework_comment);
		initTitleBar(R.string.homework_comment_title);
		titleBar.link(this);

		TextView teacherCommentText = ViewFinder.find(this, R.id.teacher_comment);
		TextView homeworkCommentText = ViewFinder.find(this, R.id.self_comment);
		String teacherComment = null, homeworkComment = null;
		HomeworkDetail homeworkRecord = (HomeworkDetail) getIntent().getSerializableExtra(
				HomeworkRecordActivity.DETAIL_KEY);
		if (homeworkRecord != null) {
			teacherComment = homeworkRecord.getStudentHomework().getComment();
			homeworkComment = homeworkRecord.getHomework().getComment();
		}
		teacherCommentText.setText(teacherComment == null || teacherComment.length() <= 0
				? getString(R.string.empty_comment) : teacherComment);
		homeworkCommentText.setText(homeworkComment == null || homeworkComment.length() <= 0
				? getString(R.string.empty_comment) : homeworkComment);
	}
}
