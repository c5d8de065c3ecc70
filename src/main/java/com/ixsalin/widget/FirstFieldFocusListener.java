/*
 * Focus handler for the left answer field of an AnswerInputView. When the field loses focus, it
 * reports the trimmed text with field code 0 through the view's changeListener. When the field
 * gains focus, it places the cursor at the length of the trimmed text.
 */
package com.ixsalin.widget;

import android.view.View;
import android.widget.EditText;

class FirstFieldFocusListener implements View.OnFocusChangeListener {
    final AnswerInputView answerView;
    FirstFieldFocusListener(AnswerInputView view){
        this.answerView=view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String content=((EditText)v).getText().toString().trim();
        if(!hasFocus){
            answerView.changeListener.onDataChange(answerView.getPosition(), answerView.getIndex(), content, 0);
        }else{
            ((EditText) v).setSelection(content.length());//获得焦点时将光标移至字符串内容的最后
        }
    }
}
