/*
 * Caches the label and HTML content views of one option row, so QuestionOptionAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.ixsalin.activity.mycourse;

import android.widget.TextView;

import com.ixsalin.widget.HtmlTextView;

public class OptionViewHolder {
    final QuestionOptionAdapter adapter;

    public OptionViewHolder(QuestionOptionAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView label;
    public HtmlTextView content;
}
