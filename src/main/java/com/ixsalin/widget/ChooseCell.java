/*
 * A compound view that lists one question's options from a homework answer and can show a mark
 * image. init must run before anything else: it fills the options and adapter and attaches a click
 * listener bound to this cell. setChoose restyles every option except one as unselected.
 * submitAnswer posts the answer and sends the reply to a callback holding the clicked position and
 * text view.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.mycourse.QuestionOptionAdapter;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.model.Option;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.model.UserAnswer;

import java.util.ArrayList;

public class ChooseCell extends LinearLayout {

    private MyLinearLayoutForListView listView;
    private ImageView rightMark;

    String paperId;

    private UserAnswer userAnswer;
    private QuestionDetail questionDetail;
    private HomeworkAnswer       paperQuestionDetail;
    private String homeworkId;
    String answer;
    int questionType;
    int type;
    QuestionOptionAdapter adapter;

    private ArrayList<Option> options = new ArrayList<Option>();

    boolean multiSelect;

    public ChooseCell(Context context) {
        super(context);
        initViews();
    }

    public ChooseCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChooseCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with attachToRoot true makes the layout this cell's own children, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_choose_cell,
                this, true);

        listView = (MyLinearLayoutForListView) findViewById(R.id.widget_choose_cell_myListView);
        rightMark = (ImageView) findViewById(R.id.widget_choose_cell_img);

    }

    /**
     * Requires init first, because the question id is read from paperQuestionDetail, which stays
     * null until then.
     */
    final void submitAnswer(TextView answerStr, int position) {
        HttpHelper.sendRequest(getContext(), ApiEndpoints.submitHomeworkUrl, new AnswerCallback(this, position, answerStr),
                new ChooseTypeReference(this).getType(),
                ApiRequests.getHomeworkSubmit(homeworkId, paperQuestionDetail.getPaperQuestionDetail()
                        .getQuestionDetail().getId(), paperId, null));
    }

    final void setChoose(int pos) {
        // Each row's first child is cast to TextView, so the list's row views must match the
        // adapter's count and that layout.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i != pos) {
                TextView item = (TextView) ((ViewGroup) listView.getmViews()
                        .get(i)).getChildAt(0);
                item.setBackgroundResource(R.drawable.choose_cell_selector_no);
                item.setTextColor(getContext().getResources().getColor(R.color.black_75));
            }
        }
    }

    public void init(String id, HomeworkAnswer paperQuestion, int studentStatus) {
        this.homeworkId = id;
        adapter = new QuestionOptionAdapter(getContext(), options);
        paperQuestionDetail = paperQuestion;
        type = studentStatus;
        // Statuses 4 and 9 show the mark. It switches to status_r only when isRight's id is 1,
        // otherwise it keeps the layout's image.
        if (type == 4 || type == 9) {
            rightMark.setVisibility(View.VISIBLE);
            if (paperQuestionDetail.getUserAnswerDetail().getIsRight().getId() == 1)
                rightMark.setImageResource(R.drawable.status_r);
        }
        // Options are appended, not replaced, so a second init on the same cell lists each option
        // twice.
        options.addAll(paperQuestionDetail.getPaperQuestionDetail()
                .getQuestionDetail().getOptions());
        userAnswer = paperQuestionDetail.getUserAnswerDetail().getUserAnswer();
        answer = userAnswer.getAnswer();
        questionDetail = paperQuestionDetail.getPaperQuestionDetail()
                .getQuestionDetail();
        questionType = questionDetail.getQuestionType().getId();

        // The saved answer and question type are set before the adapter is attached, so the first
        // render already uses them.
        adapter.setmCurChoose(answer);
        adapter.setmQuestionType(questionType);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ChooseClickListener(this));

    }

}
