/*
 * Binds each answer option to a row that shows its id as a label and its text as HTML. A label is
 * drawn as checked when the current choice string contains the option's id as a substring, so a
 * choice string holding two ids marks both rows. Rows are recycled through an OptionViewHolder
 * stored in the view tag.
 */
package com.ixsalin.activity.mycourse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.model.Option;
import com.ixsalin.widget.HtmlTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 *
 *选项列表适配器
 */
public class QuestionOptionAdapter extends BaseListAdapter<Option> {

    //当前选项
    private String curChoose;

    private int questionType;

    public QuestionOptionAdapter(Context context, ArrayList<Option> questionList) {
        super(context, questionList);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //当前问题选项状态
        final Option option = list.get(position);
        OptionViewHolder holder;
        // A new row and holder are inflated only when no recycled view is passed in; otherwise the
        // holder comes back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_question_option, null);
            holder = new OptionViewHolder(this);
            holder.label = (TextView) convertView.findViewById(R.id.question_option_label);
            holder.content = (HtmlTextView) convertView.findViewById(R.id.question_option_content);
            convertView.setTag(holder);
        } else {
            holder = (OptionViewHolder) convertView.getTag();
        }
        holder.label.setText(option.getId());

        // curChoose must be set through setmCurChoose before the list is drawn, because contains
        // is called on it here.
        if(curChoose.contains(option.getId())){
            holder.label.setBackgroundResource(R.drawable.radio_btn_checked);
            holder.label.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.label.setBackgroundResource(R.drawable.radio_btn_normal);
            holder.label.setTextColor(context.getResources().getColor(R.color.black));
        }

        //去除结尾的“<br>”
        String content = option.getText().replaceAll("<br>\\s*$", "");
        //使用HTMLTextView，防止后台返回的Html
        holder.content.setText(content, ImageLoader.getInstance());

        return convertView;
    }



    /**
     * Sets the choice string that getView checks; rows already on screen only reflect it when they
     * are bound again.
     */
    public void setmCurChoose(String mCurChoose) {
        this.curChoose = mCurChoose;
    }

    public String getmCurChoose() {
        return curChoose;
    }


    public void setmQuestionType(int questionType) {
        this.questionType = questionType;
    }
}
