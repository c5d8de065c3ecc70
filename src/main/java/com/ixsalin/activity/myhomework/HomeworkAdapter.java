/*
 * Renders each HomeworkAnswer in the list as one question row. getView inflates a new row or
 * reuses an old one, and initView binds its views into a ViewHolder once, stored as the row's tag.
 * On every bind, getView stores the item in currentItem, and startFillTask passes it with the
 * holder's views to a new QuestionFillTask, which builds the HTML in the background and fills the
 * row afterwards. The task also reads imageLoader, context and homeworkType from this adapter, and
 * calls resetOptionColors before it highlights a chosen option.
 */
package com.ixsalin.activity.myhomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.model.QuestionItemState;
import com.ixsalin.util.HtmlImageGetter;
import com.ixsalin.widget.HtmlTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tools.util.ViewFinder;

import java.util.HashMap;
import java.util.List;

public class HomeworkAdapter extends BaseListAdapter<HomeworkAnswer> {
    private HashMap<Integer, QuestionItemState> holderCache;
    /**
     * Image loader passed to each HtmlTextView.setText call in QuestionFillTask, so inline images
     * in question, option, answer and analysis HTML can load.
     */
    protected ImageLoader imageLoader;
    private HtmlImageGetter imageHelper;
    /**
     * Item most recently bound; getView sets it just before startFillTask reads it, so the two
     * steps must stay together and in that order.
     */
    private HomeworkAnswer currentItem;
    /**
     * Set once from the constructor. QuestionFillTask compares it with 9 to show right or wrong
     * marks and to colour a differing answer red, and also passes it to
     * CommonUtils.textViewSetColor.
     */
    int homeworkType = 0;

    public HomeworkAdapter(Context context, List<HomeworkAnswer> list, int type) {
        super(context, list);
        this.homeworkType = type;
        imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
        imageHelper = new HtmlImageGetter(context, ImageLoaderManager.getInstance(context).getImageLoader());
        holderCache = new HashMap<Integer, QuestionItemState>();
    }

    /**
     * The argument order must match the indexes that QuestionFillTask.buildQuestionData casts: 0
     * item, 1 content, 2–5 options A–D, 6 options layout, 7 answer layout, 8–11 option rows, 12
     * position, 13–16 labels, 17 holder, 18 number view. Moving any argument makes that cast throw
     * in the background.
     */
    private void startFillTask(int position, ViewHolder vh) {
        // 异步显示题目内容、选项
        QuestionFillTask fillTask = new QuestionFillTask(this);
        // position is autoboxed to Integer here, which is what the (Integer) cast at index 12
        // expects.
        fillTask.execute(currentItem, vh.questionContent, vh.optionA,
                vh.optionB, vh.optionC, vh.optionD, vh.optionsLayout,
                vh.answerLayout, vh.optionLayoutA,
                vh.optionLayoutB, vh.optionLayoutC, vh.optionLayoutD,
                position, vh.optionLabelA, vh.optionLabelB, vh.optionLabelC, vh.optionLabelD, vh,
                vh.questionNumber);
    }

    /**
     * 重置选项背景颜色
     */
    final void resetOptionColors(ViewHolder holder) {
        // Each of the four labels goes back to the outlined blue style. The task calls this before
        // filling the chosen label, so a recycled row does not keep an earlier highlight.
        holder.optionLabelA.setBackgroundResource(R.drawable.cir_rex_blue);
        holder.optionLabelA.setTextColor(context.getResources().getColor(R.color.text_main_blue));
        holder.optionLabelB.setBackgroundResource(R.drawable.cir_rex_blue);
        holder.optionLabelB.setTextColor(context.getResources().getColor(R.color.text_main_blue));
        holder.optionLabelC.setBackgroundResource(R.drawable.cir_rex_blue);
        holder.optionLabelC.setTextColor(context.getResources().getColor(R.color.text_main_blue));
        holder.optionLabelD.setBackgroundResource(R.drawable.cir_rex_blue);
        holder.optionLabelD.setTextColor(context.getResources().getColor(R.color.text_main_blue));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Read before the reuse check, so reused rows get the item for their new position.
        currentItem = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.homework_detail_item, null);
            // A holder is made only for a newly inflated row; reused rows get the same holder back
            // from the tag.
            holder = new ViewHolder(this);
            initView(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs on every bind, including reused rows, so each row is refilled from the item at its
        // current position.
        this.startFillTask(position, holder);
        return convertView;
    }

    /**
     * 初始化view
     */
    public void initView(ViewHolder holder, View convertView) {
        // Looks up every row view once. Views that startFillTask does not pass as arguments
        // (answer, result, analysis, attachment grid, video) are read by QuestionFillTask straight
        // from these holder fields.
        holder.videoLayout = ViewFinder.find(convertView, R.id.homework_video_layout);
        holder.answerLabel = ViewFinder.find(convertView, R.id.homework_correct_answer_label);
        holder.answerText = ViewFinder.find(convertView, R.id.homework_correct_answer_text);
        holder.resultLabel = ViewFinder.find(convertView, R.id.homework_correct_result_label);
        holder.analysisText = ViewFinder.find(convertView, R.id.question_analysis);
        holder.resultLayout = ViewFinder.find(convertView, R.id.question_analysis_layout);
        holder.analysisTitle = ViewFinder.find(convertView, R.id.question_analysis_title);
        holder.analysisLayout = ViewFinder.find(convertView, R.id.question_video_layout);
        holder.attachGrid = ViewFinder.find(convertView, R.id.answer_grid);
        holder.questionNumber = ViewFinder.find(convertView, R.id.question_number);
        holder.answerLayout = ViewFinder.find(convertView, R.id.homework_correct_answer_layout);
        holder.optionsLayout = ViewFinder.find(convertView, R.id.options_layout);
        holder.questionContent = (HtmlTextView) convertView.findViewById(R.id.examlist_title);
        holder.optionLayoutA = (RelativeLayout) convertView.findViewById(R.id.option_layout_a);
        holder.optionLayoutB = (RelativeLayout) convertView.findViewById(R.id.option_layout_b);
        holder.optionLayoutC = (RelativeLayout) convertView.findViewById(R.id.option_layout_c);
        holder.optionLayoutD = (RelativeLayout) convertView.findViewById(R.id.option_layout_d);
        holder.optionLabelA = (TextView) convertView.findViewById(R.id.option_label_a);
        holder.optionLabelB = (TextView) convertView.findViewById(R.id.option_label_b);
        holder.optionLabelC = (TextView) convertView.findViewById(R.id.option_label_c);
        holder.optionLabelD = (TextView) convertView.findViewById(R.id.option_label_d);
        holder.optionA = ViewFinder.find(convertView, R.id.question_option_a);
        holder.optionB = ViewFinder.find(convertView, R.id.question_option_b);
        holder.optionC = ViewFinder.find(convertView, R.id.question_option_c);
        holder.optionD = ViewFinder.find(convertView, R.id.question_option_d);
    }
}
