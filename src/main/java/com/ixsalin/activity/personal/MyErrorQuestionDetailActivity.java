/*
 * Shows one wrongly answered question taken from the HomeworkAnswer passed in the "homeworkanswer"
 * intent extra. initStatusBar must run first: it gets the image loader, reads the extra, takes the
 * homework id and builds the image options. initServices then relies on all of these. It renders
 * the question text, shows the answer cell that fits the question type, and fills the
 * correct-answer cell with the user's answer, the correct answer and the analysis.
 */
package com.ixsalin.activity.personal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.model.UserAnswerDetail2;
import com.ixsalin.widget.ChooseCell;
import com.ixsalin.widget.HtmlTextView;
import com.ixsalin.widget.RightAnswerCell;
import com.ixsalin.widget.SubjectiveCell;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tools.util.ViewFinder;

public class MyErrorQuestionDetailActivity extends BaseActivity {
    private HtmlTextView contentView;
    private ChooseCell chooseCell;
    private SubjectiveCell subjectiveCell;
    private RightAnswerCell rightAnswerCell;
    private QuestionDetail questionDetail;
    private ImageLoader imageLoader3;
    private HomeworkAnswer homeworkAnswer;
    private UserAnswerDetail2 userAnswer;
    private String homeworkId;
    /**
     * Fixed at 4 and never changed here, so the correct-answer cell is always shown and both
     * answer cells get mode 4.
     */
    private int displayMode = 4;
    private DisplayImageOptions imageOptions;

    private void initStatusBar() {
        imageLoader3 = ImageLoaderManager.getInstance(this).getImageLoader();
        // The extra has to be present; without it the next line fails on a null answer.
        homeworkAnswer = (HomeworkAnswer) getIntent().getSerializableExtra("homeworkanswer");
        homeworkId = homeworkAnswer.getStudentHomework().getH_id();
        // A placeholder shows while loading; images are cached in memory and on disk, follow EXIF
        // orientation, are decoded as RGB_565 (2 bytes per pixel instead of 4) and are downsampled
        // by whole-number factors.
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_image_loading)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    private void initServices() {
        initTitleBar(R.string.title_error_detail);
        titleBar.link(this);
        contentView = ViewFinder.find(this, R.id.content);
        chooseCell = ViewFinder.find(this, R.id.answer_choose_options);
        subjectiveCell = ViewFinder.find(this, R.id.answer_subjective_image);
        rightAnswerCell = ViewFinder.find(this, R.id.right_answer);
        questionDetail = homeworkAnswer.getPaperQuestionDetail().getQuestionDetail();
        userAnswer = homeworkAnswer.getUserAnswerDetail();
        contentView.setText(questionDetail.getContent(), imageLoader3);
        int category = questionDetail.getQuestionType().getId();
        String[] answer = questionDetail.getAnswer();
        // Stays -1 when no user answer is recorded and is passed on that way to the subjective
        // cell.
        int score = -1;
        StringBuffer answerText = new StringBuffer();
        if (userAnswer.getUserAnswer() != null)
            score = userAnswer.getUserAnswer().getScore();
        // Joins the answer parts without a separator, so {"A", "C"} gives "AC".
        for (int i = 0; i < answer.length; i++) {
            answerText.append(answer[i]);
        }
        // Type ids 1, 2 and 5 use the choice cell and 3 and 4 the subjective cell; any other id
        // makes neither cell visible.
        switch (category) {
            case 1:
            case 2:
            case 5:
                chooseCell.setVisibility(View.VISIBLE);
                chooseCell.init(homeworkId, homeworkAnswer, displayMode);
                break;
            case 3:
            case 4:
                subjectiveCell.setVisibility(View.VISIBLE);
                subjectiveCell
                        .init(homeworkAnswer, score, null, imageLoader3, imageOptions, displayMode);
                break;
            default:
                break;
        }
        switch (displayMode) {
            case 3:
            case 4:
            case 9:
                // In these modes the user's answer is passed as null when the user did not answer.
                rightAnswerCell.init(userAnswer.getUserAnswer() != null ? userAnswer.getUserAnswer().getAnswer() : null,
                        answerText.toString(), questionDetail
                        .getAnalyze(), 0, 0, true, imageLoader3);
                rightAnswerCell.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_questiondetail);
        initStatusBar();
        initServices();
    }
}
