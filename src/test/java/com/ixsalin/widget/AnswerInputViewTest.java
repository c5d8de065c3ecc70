package com.ixsalin.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.elsavan.app.R;
import com.ixsalin.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class AnswerInputViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fillInRowJoinsBothBlanksOnlyWhenBothAreGiven() {
        AnswerInputView row = new AnswerInputView(activity);
        row.setAllAnswer(" a ", "");
        assertEquals("", row.getAllAnswer());
        ((EditText) row.findViewById(R.id.spoken_question_et_input_right)).setText("b");
        assertEquals("a<br/>b<br/>", row.getAllAnswer());
    }

    @Test
    public void answerLoadingDialogUsesItsPinnedLayoutAndTheme() {
        LayoutDialog dialog = LayoutDialog.init(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ProgressBar);
    }
}
