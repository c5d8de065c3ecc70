/*
 * Keeps the answering state of one question item: the paper question, its position, blank count,
 * homework answer, two string maps, the answer text, the input cells and an all-input flag.
 * NUMERIC_KEY_ORDER compares "position_line_type" keys part by part as numbers. The maps arrive
 * through setters, so their order is set by whatever comparator the caller built them with.
 */
package com.ixsalin.model;

import com.ixsalin.widget.AnswerInputView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeMap;

public class QuestionItemState implements Serializable {
    private PaperQuestionDetail paperQuestionDetail;
    private int position;
    // 空格数量
    private int emptyNumber;
    private HomeworkAnswer homeworkAnswer;
    /**
     * Orders "position_line_type" keys by their numbers, where a plain TreeMap would put "0_10_1"
     * before "0_2_1".
     */
    public static final Comparator<Object> NUMERIC_KEY_ORDER = new Comparator<Object>() {
        @Override
        public int compare(Object a, Object b) {
            // Each key must be a String of integer parts joined by "_"; otherwise the cast throws
            // ClassCastException or parseInt throws NumberFormatException.
            String[] x = ((String) a).split("_");
            String[] y = ((String) b).split("_");
            // Walks the shared leading parts and the first difference decides: "1_3_0" against
            // "1_12_0" has equal first parts, then 3 < 12, so it returns -1.
            for (int i = 0; i < x.length && i < y.length; i++) {
                int p = Integer.parseInt(x[i]);
                int q = Integer.parseInt(y[i]);
                if (p != q)
                    return p < q ? -1 : 1;
            }
            // When all shared parts match, the shorter key sorts first: "0_2" against "0_2_1"
            // gives 2 - 3 = -1, and equal keys give 0.
            return x.length - y.length;
        }
    };
    /**
     * Both maps are held by reference, and the getters return them directly, so edits made through
     * a getter change this state.
     */
    private TreeMap<String, String> dataList;
    private TreeMap<String, String> nodataList;
    private String answer;
    /**
     * Holds AnswerInputView widgets, so this state refers to views from com.ixsalin.widget as well
     * as to data.
     */
    private ArrayList<AnswerInputView> questionNumberCells;
    private boolean allInput;

    public String getAnswer() {
        return answer;
    }

    public TreeMap<String, String> getDataList() {
        return dataList;
    }

    public int getEmptyNumber() {
        return emptyNumber;
    }

    public HomeworkAnswer getHomeworkAnswer() {
        return homeworkAnswer;
    }

    public TreeMap<String, String> getNodataList() {
        return nodataList;
    }

    public PaperQuestionDetail getPaperQuestionDetail() {
        return paperQuestionDetail;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<AnswerInputView> getQuestionNumberCells() {
        return questionNumberCells;
    }

    public boolean isAllInput() {
        return allInput;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setDataList(TreeMap<String, String> dataList) {
        this.dataList = dataList;
    }

    public void setEmptyNumber(int emptyNumber) {
        this.emptyNumber = emptyNumber;
    }

    public void setHomeworkAnswer(HomeworkAnswer homeworkAnswer) {
        this.homeworkAnswer = homeworkAnswer;
    }

    public void setIsAllInput(boolean isAllInput) {
        this.allInput = isAllInput;
    }

    public void setNodataList(TreeMap<String, String> nodataList) {
        this.nodataList = nodataList;
    }

    public void setPaperQuestionDetail(PaperQuestionDetail paperQuestionDetail) {
        this.paperQuestionDetail = paperQuestionDetail;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuestionNumberCells(
            ArrayList<AnswerInputView> questionNumberCells) {
        this.questionNumberCells = questionNumberCells;
    }

}
