/*
 * Fills one question row. doInBackground unpacks the argument array from
 * HomeworkAdapter.startFillTask into fields and builds a map of HTML strings: the rewritten stem
 * under "content" and each option under its id. onPostExecute passes that map to showQuestion on
 * the main thread. showQuestion writes the map to the views and sets the visibility of the option
 * rows, analysis, video, attachments and answer area by question type. It also marks correctness
 * when the adapter's homeworkType is 9. Fields set in the background are read later on the main
 * thread, and one task serves one bind.
 */
package com.ixsalin.activity.myhomework;

import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.model.ExerciseRecord;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.model.Option;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.model.UserAnswer;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.HtmlTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class QuestionFillTask extends AsyncTask {
    /**
     * 初始化内容视图
     */
    private HtmlTextView contentView, optionViewA, optionViewB, optionViewC,
            optionViewD, analysisView, answerView;
    private RelativeLayout optionLayoutA, optionLayoutB, optionLayoutC,
            optionLayoutD;
    private LinearLayout optionsLayout, resultLayout, analysisLayout,
            answerLayout, videoLayout;
    private TextView optionLabelA, optionLabelB, optionLabelC, optionLabelD,
            resultLabel, answerLabel, analysisTitle;
    private HomeworkAnswer homework;
    private PaperQuestionDetail paperQuestion;
    /**
     * Package-private because VideoClickListener reads it when the analysis title is clicked.
     */
    QuestionDetail questionDetail;
    private ExerciseRecord studentHomework;
    private UserAnswer userAnswer;
    private int position;
    private TextView titleText;
    GridView attachGrid;
    ViewHolder holder;
    /**
     * Supplies context, imageLoader, homeworkType and resetOptionColors.
     */
    final HomeworkAdapter adapter;
    /**
     * Counts the blanks numbered so far in this task; the first blank gets (1).
     */
    int blankIndex = 0;

    QuestionFillTask(HomeworkAdapter homeworkAdapter) {
        this.adapter = homeworkAdapter;
    }

    /**
     * 生成数据
     */
    protected HashMap<String, String> buildQuestionData(Object... param) {
        // The indexes follow startFillTask's argument order. The item, its paper question, its
        // question detail and its user answer detail must be non-null, or this throws before the
        // map is built.
        homework = (HomeworkAnswer) param[0];
        paperQuestion = homework.getPaperQuestionDetail();
        questionDetail = paperQuestion.getQuestionDetail();
        userAnswer = homework.getUserAnswerDetail().getUserAnswer();
        studentHomework = homework.getStudentHomework();
        contentView = (HtmlTextView) param[1];
        optionViewA = (HtmlTextView) param[2];
        optionViewB = (HtmlTextView) param[3];
        optionViewC = (HtmlTextView) param[4];
        optionViewD = (HtmlTextView) param[5];
        optionsLayout = (LinearLayout) param[6];
        answerLayout = (LinearLayout) param[7];
        optionLayoutA = (RelativeLayout) param[8];
        optionLayoutB = (RelativeLayout) param[9];
        optionLayoutC = (RelativeLayout) param[10];
        optionLayoutD = (RelativeLayout) param[11];
        position = (Integer) param[12];
        optionLabelA = (TextView) param[13];
        optionLabelB = (TextView) param[14];
        optionLabelC = (TextView) param[15];
        optionLabelD = (TextView) param[16];
        holder = (ViewHolder) param[17];
        titleText = (TextView) param[18];
        answerLabel = holder.answerLabel;
        answerView = holder.answerText;
        resultLabel = holder.resultLabel;
        analysisView = holder.analysisText;
        analysisTitle = holder.analysisTitle;
        resultLayout = holder.resultLayout;
        analysisLayout = holder.analysisLayout;
        attachGrid = holder.attachGrid;
        videoLayout = holder.videoLayout;
        HashMap<String, String> map = new HashMap<String, String>();
        // Lookbehind and lookahead keep the tags out of the match, and the lazy quantifier takes
        // each underline separately: "a<u>x</u>b<u>y</u>" yields "x", then "y".
        Pattern p = Pattern.compile("(?<=<u>).*?(?=</u>)");
        String content = questionDetail.getContent();
        // The matcher scans the unchanged stem while content is rewritten, so each replaceFirst
        // acts on the first remaining unreplaced occurrence in the updated string.
        Matcher m = p.matcher(content);
        try {
            while (m.find()) {
                if (m.group() != null) {
                    // Underlines whose text starts with an HTML comment become numbered blanks
                    // inside the same tags: "<u><!--b--></u>" turns into
                    // "<u>&nbsp;&nbsp;&nbsp;(1)&nbsp;&nbsp;&nbsp;</u>".
                    if (m.group().startsWith("<!--")) {
                        // replaceFirst is given the matched text quoted, so it is matched literally.
                        content = content.replaceFirst(Pattern.quote(m.group()), "&nbsp;&nbsp;&nbsp;(" + (blankIndex + 1) + ")&nbsp;&nbsp;&nbsp;");
                        blankIndex++;
                    } else {
                        // Other underlined text gets a colon after the opening tag, so "<u>x"
                        // becomes "<u>:x". Because "<u>:x" no longer matches, a repeated "x" edits
                        // the next occurrence; quoteReplacement keeps $ and \ literal.
                        content = content.replaceFirst(Pattern.quote("<u>" + m.group()), Matcher.quoteReplacement("<u>:" + m.group()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("content", CommonUtils.makeContentInfo(content));
        ArrayList<Option> options = questionDetail.getOptions();
        if (options != null && options.size() > 0) {
            for (Option o : options) {
                // Keyed by option id. showQuestion looks up only "A" to "D", so options with other
                // ids are never shown.
                map.put(o.getId(), CommonUtils.makeOption(o));
            }
        }

        return map;
    }

    /**
     * 显示题目
     */
    protected void showQuestion(HashMap<String, String> qustionData) {
        // The number is 1-based: position 0 shows 第1题.
        this.titleText.setText("第" + (position + 1) + "题");
        String content = null;
        try {
            // A NullPointerException from any model getter blanks the stem and options, leaving
            // views set before the failure as they are; other exceptions are only logged.
            try {
                content = ((String) qustionData.get("content")).toString();
                this.contentView.setText(content, adapter.imageLoader);
                // A missing key passes null here; the visibility checks below then hide that
                // option row.
                this.optionViewA
                        .setText(
                                (String) qustionData.get("A"),
                                adapter.imageLoader);
                this.optionViewB
                        .setText(
                                (String) qustionData.get("B"),
                                adapter.imageLoader);
                this.optionViewC
                        .setText(
                                (String) qustionData.get("C"),
                                adapter.imageLoader);
                this.optionViewD
                        .setText(
                                (String) qustionData.get("D"),
                                adapter.imageLoader);
                if (qustionData.get("A") != null) {
                    this.optionLayoutA.setVisibility(View.VISIBLE);
                } else {
                    this.optionLayoutA.setVisibility(View.GONE);
                }
                if (qustionData.get("B") != null) {
                    this.optionLayoutB.setVisibility(View.VISIBLE);
                } else {
                    this.optionLayoutB.setVisibility(View.GONE);
                }
                if (qustionData.get("C") != null) {
                    this.optionLayoutC.setVisibility(View.VISIBLE);
                } else {
                    this.optionLayoutC.setVisibility(View.GONE);
                }
                if (qustionData.get("D") != null) {
                    this.optionLayoutD.setVisibility(View.VISIBLE);
                } else {
                    this.optionLayoutD.setVisibility(View.GONE);
                }
                // 题目解析
                this.analysisView.setText("");
                if (questionDetail.getAnalyze() != null && !questionDetail.getAnalyze().equals("")) {
                    this.resultLayout.setVisibility(View.VISIBLE);
                    this.analysisView.setText(questionDetail.getAnalyze(), adapter.imageLoader);
                } else {
                    this.resultLayout.setVisibility(View.GONE);
                }
                // 题目解析讲解视频
                if (questionDetail.getVideoDetail() != null && questionDetail.getVideoDetail().getVideo() != null
                        && questionDetail.getVideoDetail().getVideo().getVideo_url_mp4() != null
                        && !"".equals(questionDetail.getVideoDetail().getVideo().getVideo_url_mp4())) {
                    this.analysisLayout.setVisibility(View.VISIBLE);
                } else {
                    this.analysisLayout.setVisibility(View.GONE);
                }
                // 用户上传图片
                if (homework.getUserAnswerDetail().getAttachs().size() > 0) {
                    this.videoLayout.setVisibility(View.VISIBLE);
                    this.attachGrid.setAdapter(new ImageGridAdapter(adapter.context, homework.getUserAnswerDetail().getAttachs()));
                } else {
                    this.videoLayout.setVisibility(View.GONE);
                }
                // 视频解析
                this.analysisTitle.setOnClickListener(new VideoClickListener(this));
                // Cleared because only some of the branches below set them again.
                answerLabel.setText("");
                answerView.setText("");
                // 判断题目类型
                int type = questionDetail.getQuestionType().getType();
                int subType = questionDetail.getQuestionType().getId();
                // Type 2, or type 1 with id 3, takes the first branch. Id 3 compares the answers
                // piece by piece, and ids 1 and 21 show the answer with option highlighting. Any
                // other id under type 2 only makes resultLabel visible.
                if (type == 2
                        || (type == 1 && subType == 3)) {
                    resultLabel.setVisibility(View.VISIBLE);
                    if (subType == 3) {
                        answerLayout.setVisibility(View.GONE);
                        // Expects at least one correct answer.
                        String answer = questionDetail.getAnswer()[0];
                        String[] answers = new String[0];
                        String[] userAnswers = new String[0];
                        if (userAnswer != null && userAnswer.getAnswer() != null) {
                            String ua = userAnswer.getAnswer();
                            // A positive limit keeps trailing empty pieces: "x<br/><br/>" gives
                            // ["x","",""], not ["x"], so pieces stay aligned with the correct
                            // answers by index.
                            userAnswers = ua.split("<br/>", ua.length());
                        }
                        if (answer != null) {
                            answers = answer.split("<br/>", answer.length());
                        }
                        CommonUtils.textViewSetColor(adapter.context, userAnswers, answers, answerLabel, answerView, adapter.homeworkType,
                                adapter.imageLoader);
                    } else if (subType == 1 || subType == 21) {
                        answerLayout.setVisibility(View.VISIBLE);
                        String[] answer = questionDetail.getAnswer();
                        StringBuffer an = new StringBuffer();
                        // Pieces are joined with no separator: ["A","C"] gives "AC", which is then
                        // compared with the user's answer.
                        for (int i = 0; i < answer.length; i++) {
                            an.append(answer[i]);
                        }
                        answerView.setText(an.toString(), adapter.imageLoader);
                        if (userAnswer != null) {
                            if (userAnswer.getAnswer() != null) {
                                answerLabel.setText(userAnswer.getAnswer());
                            }
                            if (userAnswer.getAnswer() != null && !"".equals(userAnswer.getAnswer())) {
                                String qa = userAnswer.getAnswer();
                                // A label is filled only when the user answer is exactly one of
                                // "A" to "D"; "AC" resets all four and highlights none.
                                adapter.resetOptionColors(holder);
                                if ("A".equals(qa)) {
                                    optionLabelA.setBackgroundResource(R.drawable.cir_blue);
                                    optionLabelA.setTextColor(adapter.context.getResources().getColor(R.color.white));
                                } else if ("B".equals(qa)) {
                                    optionLabelB.setBackgroundResource(R.drawable.cir_blue);
                                    optionLabelB.setTextColor(adapter.context.getResources()
                                            .getColor(R.color.white));
                                } else if ("C".equals(qa)) {
                                    optionLabelC.setBackgroundResource(R.drawable.cir_blue);
                                    optionLabelC.setTextColor(adapter.context.getResources().getColor(R.color.white));
                                } else if ("D".equals(qa)) {
                                    optionLabelD.setBackgroundResource(R.drawable.cir_blue);
                                    optionLabelD.setTextColor(adapter.context.getResources().getColor(R.color.white));
                                }
                            }
                            // Red only for homeworkType 9 with a differing answer: correct "AC"
                            // and user answer "A" show red.
                            if (!an.toString().equals(userAnswer.getAnswer()) && adapter.homeworkType == 9) {
                                answerLabel.setTextColor(adapter.context.getResources().getColor(R.color.text_red));
                            } else {
                                answerLabel.setTextColor(adapter.context.getResources().getColor(R.color.text_main_blue));
                            }
                        }
                    }
                } else {
                    // For all other types, the answer layout is hidden and only the first correct
                    // answer is rendered into answerView.
                    answerLayout.setVisibility(View.GONE);
                    String answer = questionDetail.getAnswer()[0];
                    answerView.setText(CommonUtils.makeContentInfo(answer), adapter.imageLoader);
                }
                // 作业讲评
                if (userAnswer != null && userAnswer.getAnswer() != null) {
                    if (adapter.homeworkType == 9) {
                        this.resultLabel.setVisibility(View.VISIBLE);
                        if (userAnswer.getIs_right() == 2) {
                            this.resultLabel.setBackgroundResource(R.mipmap.ic_correct);
                        } else if (userAnswer.getIs_right() == 1) {
                            this.resultLabel.setBackgroundResource(R.mipmap.ic_wrong);
                        }
                    } else {
                        this.resultLabel.setVisibility(View.GONE);
                    }
                }
            } catch (NullPointerException e) {
                contentView.setText("");
                optionViewA.setText("");
                optionViewB.setText("");
                optionViewC.setText("");
                optionViewD.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPostExecute(qustionData);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Runs off the main thread and touches no views; it only reads the model and builds
        // strings.
        return buildQuestionData(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the main thread with the map from doInBackground; the raw cast matches the
        // untyped AsyncTask.
        showQuestion((HashMap) result);
    }
}
