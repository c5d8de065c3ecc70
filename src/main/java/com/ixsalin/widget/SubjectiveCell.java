/*
 * Shows a subjective answer's score and a grid of its attachment images through ImageGridAdapter.
 * Construction starts the grid with one placeholder Attachment as an add slot. init then rebuilds
 * the attachment and path lists from the HomeworkAnswer, and the status decides whether the score
 * is shown and whether an add slot is appended. Finally it pushes the loader, options, helper,
 * answer, status and paths into the adapter and refreshes it.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.mycourse.ImageGridAdapter;
import com.ixsalin.model.Attachment;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.util.PhotoHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SubjectiveCell extends LinearLayout {
  private NumberCell scoreCell;
  private ImageGridAdapter attachAdapter;
  private ArrayList<Attachment> attachments = new ArrayList<Attachment>();
  private ArrayList<String> imagePaths = new ArrayList<String>();
  private HomeworkAnswer homeworkAnswer;
  private GridView imageGrid;
  private TextView hintView;
  private boolean showAddButton = false;

  public static String TAG;

  public SubjectiveCell(Context context) {
    super(context);
    initViews();
  }

  public SubjectiveCell(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public SubjectiveCell(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews(){
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.subjective_examination_cell, this, true);
    // The list is always empty here, so construction always adds the placeholder and turns on the
    // add button.
    if (attachments.size() < 4) {
      attachments.add(new Attachment());
      showAddButton = true;
    }
    imageGrid = (GridView) findViewById(R.id.attachList);
    scoreCell = (NumberCell) findViewById(R.id.score_cell);
    hintView = (TextView) findViewById(R.id.attachInfo);
    attachAdapter = new ImageGridAdapter(getContext(), attachments, 0);
    attachAdapter.setIsAddImage(showAddButton);
    imageGrid.setAdapter(attachAdapter);

  }

  public void init(HomeworkAnswer homeworkAnswer, int score, PhotoHelper picUtil,
                   ImageLoader imageLoader, DisplayImageOptions options, int status) {
    this.homeworkAnswer = homeworkAnswer;
    // Only statuses 4 and 9 reveal the score. Other statuses leave its visibility as the layout or
    // an earlier call set it.
    if (status == 4 || status == 9) {
      scoreCell.setVisibility(VISIBLE);
    }
    // The score is passed on even when hidden; a value of 100 or more is only logged by
    // NumberCell.
    scoreCell.init(score);
    // Both lists are cleared so that a repeated init starts from scratch.
    attachments.clear();
    imagePaths.clear();
    // getUserAnswerDetail must not return null here.
    ArrayList<Attachment> attachList = this.homeworkAnswer
            .getUserAnswerDetail().getAttachs();
    // 添加作答附件截图
    if (attachList != null && attachList.size() > 0) {
      attachments.addAll(attachList);
      for (Attachment attachment : attachList) {
        // imagePaths holds only the real attachments and never the placeholder. For example, two
        // attachments with status 1 give attachments three entries and imagePaths two.
        imagePaths.add(attachment.getContent());
      }
    }
    showAddButton = false;
    // 根据作答状态决定是否显示添加按钮
    if (status == 1 || status == 2) {
      // At most four slots: with four real attachments no add slot is appended.
      if (attachments.size() < 4) {
        attachments.add(new Attachment());
        showAddButton = true;
      }
    } else {
      // The no-attachment hint is set only for statuses other than 1 and 2.
      hintView.setText(R.string.no_answer_attach_hint);
    }
    // All setters run before notifyDataSetChanged, so the refreshed grid sees the new values.
    attachAdapter.setmImageLoader(imageLoader);
    attachAdapter.setIsAddImage(showAddButton);
    attachAdapter.setmOptions(options);
    attachAdapter.setPicUtil(picUtil);
    attachAdapter.setHomeworkAnswer(this.homeworkAnswer);
    attachAdapter.setmStatus(status);
    attachAdapter.setmImageList(imagePaths);
    attachAdapter.notifyDataSetChanged();
  }
}
