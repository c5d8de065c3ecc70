/*
 * A compound LinearLayout that inflates one row holding two numbered labels and two text fields
 * for typed answers. After inflation, each field gets its own focus listener. When a field loses
 * focus, that listener reports the field's trimmed text to changeListener, together with the
 * position and index stored here, so setOnChangeListener must be called before focus can leave a
 * field. Callers set the index and position, label the row with init, and read the answers back
 * either as one field or as both joined.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.adapter.OnDataChangeListener;
import com.elsavan.app.R;

public class AnswerInputView extends LinearLayout {
    /**
     * Package-visible so that the two focus listeners in this package can call it; it stays null
     * until setOnChangeListener runs.
     */
    com.ixsalin.adapter.OnDataChangeListener changeListener;
    private TextView indexLabel;
    private EditText answerInput;
    private TextView numberLabel;
    private EditText secondAnswerInput;
    private int index;
    private int position;
    /**
     * These are built by field initialisation, which runs after the super constructor and before
     * initViews, so they already exist when initViews attaches them.
     */
    View.OnFocusChangeListener firstFocusListener = new FirstFieldFocusListener(this);
    View.OnFocusChangeListener secondFocusListener = new SecondFieldFocusListener(this);

    public AnswerInputView(Context context) {
        super(context);
        initViews();
    }

    public AnswerInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AnswerInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the inflated layout becomes children of this view and the
        // findViewById calls below search this row.
        LayoutInflater.from(getContext()).inflate(R.layout.spokenquestions_aw_part_view_item, this, true);
        indexLabel = (TextView) super.findViewById(R.id.spoken_question_tv_number_left);
        answerInput = (EditText) super.findViewById(R.id.spoken_question_et_input_left);
        numberLabel = (TextView) super.findViewById(R.id.spoken_question_tv_number_right);
        secondAnswerInput = (EditText) super.findViewById(R.id.spoken_question_et_input_right);
        answerInput.setOnFocusChangeListener(firstFocusListener);
        secondAnswerInput.setOnFocusChangeListener(secondFocusListener);
    }

    /**
     * INVISIBLE rather than GONE, so the right label and field still take up their space and the
     * left side keeps its width.
     */
    public void disableRightView() {
        numberLabel.setVisibility(INVISIBLE);
        secondAnswerInput.setVisibility(INVISIBLE);
    }

    /**
     * Both trimmed answers are returned, each followed by "<br/>", only when neither is empty
     * after trimming. For example, " 3 " and "4" give "3<br/>4<br/>", while "3" and "" give "".
     */
    public String getAllAnswer() {
        String leftAnswer = answerInput.getText().toString().trim();
        String rightAnswer = secondAnswerInput.getText().toString().trim();
        if (leftAnswer.length() > 0 && rightAnswer.length() > 0) {
            return answerInput.getText().toString().trim() + "<br/>" +
                    secondAnswerInput.getText().toString().trim() + "<br/>";
        } else {
            return "";
        }

    }

    public String getAnswer() {
        return answerInput.getText().toString().trim();
    }

    public int getIndex() {
        return index;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The left label shows index and the right label shows index + 1, so init(5) shows 5 and 6.
     * The stored index field is not changed.
     */
    public void init(int index) {
        indexLabel.setText(index + "");
        numberLabel.setText((index + 1) + "");
    }

    /**
     * This tests the untrimmed length, so a field holding only spaces counts as filled here even
     * though getAllAnswer trims it to empty.
     */
    public boolean isAllAnswerInput() {
        if (answerInput.getText().toString().length() > 0 && secondAnswerInput.getText().toString().length() > 0) {
            return true;
        }
        return false;
    }

    public boolean isAnswerInput() {
        if (answerInput.getText().toString().length() > 0) return true;
        else return false;
    }

    public void setAllAnswer(String anwser1, String anwser2) {
        answerInput.setText(anwser1);
        secondAnswerInput.setText(anwser2);
        answerInput.setSelection(answerInput.getText().length());
        secondAnswerInput.setSelection(secondAnswerInput.getText().length());
    }

    public void setAnswer(String answer) {
        answerInput.setText(answer);
        answerInput.setSelection(answerInput.getText().length());

    }

    /***********************************************************************
     *                           以下为公共方法                          *
     ***********************************************************************/
    public void setAnswerWidth(int width, int height) {
        answerInput.setWidth(width);
        answerInput.setHeight(height);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOnChangeListener(OnDataChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
