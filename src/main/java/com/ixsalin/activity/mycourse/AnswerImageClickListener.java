/*
 * Handles a tap on one cell of the answer image grid. If the adapter allows adding and the tapped
 * cell is the last in its list, it sets a temporary PNG save path built from the question id and
 * the list size, records that question id, and opens the photo dialog. A tap on any other cell
 * opens AddImageDetailActivity with that attachment's image path.
 */
package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;

import com.ixsalin.activity.myhomework.AddImageDetailActivity;
import com.ixsalin.model.Attachment;
import com.ixsalin.widget.SubjectiveCell;
import com.tools.util.FileUtils;

import java.io.File;

/** 添加作业，选择图片，列表里，图片点击监听*/
class AnswerImageClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;
	 final int position;
	 final Attachment item;

	AnswerImageClickListener(ImageGridAdapter adapter, int position, Attachment item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The last slot triggers the add flow only while addImage is true. For example, with three
		// entries, position 2 is the add cell.
		if (adapter.addImage && position == adapter.list.size() - 1) {
			String imagePath = FileUtils.getTempDir() + adapter.homeworkAnswer.getPaperQuestionDetail().getQuestionDetail().getId() + "_" + adapter.list.size() + ".png";
			adapter.picUtil.setSaveFile(new File(imagePath));
			// The question the picture answers; HomeworkDetailActivity.uploadPic sends it as Q_id.
			SubjectiveCell.TAG = adapter.homeworkAnswer.getPaperQuestionDetail().getQuestionDetail().getId();
			adapter.picUtil.showPhotoDialog("添加图片");
			// Only MakeHomeWork sets it; inside SubjectiveCell there is none.
			if (adapter.makeHomeWorkAdapter != null)
				adapter.makeHomeWorkAdapter.setCurPostion(adapter.maxCount);
		} else {
			Intent intent = new Intent(adapter.context, AddImageDetailActivity.class);
			intent.putExtra("add_pics", item.getImagePath());
			adapter.context.startActivity(intent);
		}
	}
}
