/*
 * Focus handler for the right answer field of an AnswerInputView. It matches the left field's
 * handler except that it reports field code 1, so the receiver can tell the two fields apart by
 * the last argument.
 */
package com.ixsalin.widget;

import android.view.View;
import android.widget.EditText;

class SecondFieldFocusListener implements View.OnFocusChangeListener {
    final AnswerInputView answerView;

    SecondFieldFocusListener(AnswerInputView view) {
        this.answerView = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String content = ((EditText) v).getText().toString().trim();
        if (!hasFocus) {
            answerView.changeListener.onDataChange(answerView.getPosition(), answerView.getIndex(), content, 1);
        } else {
            ((EditText) v).setSelection(content.length());//获得焦点时将光标移至字符串内容的最后
        }

    }
}
