/*
 * Holds the full state of one exercise attempt: who took it and in which class, grading status and
 * counts, the timing of start, pause, end and correction, paper metadata, author details, the
 * grading teacher, the comment and the scores. Every value is stored exactly as set. Nothing
 * derives costTime from the start, pause and end times, and nothing checks errors and rights
 * against each other. No toString is declared, so printing an instance shows only the class name
 * and hash code that Object supplies.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class ExerciseRecord implements Serializable {
    private String classId; //班级ID
    private String hId;
    private String username; //用户账号
    /**
     * Any int is accepted; this class enforces no set of allowed values.
     */
    private  int  status ; //试卷批改状态
    private  int  errors;  //答错数
    private  int  rights;  //答对数
    /**
     * These five timing fields are long, while createTime below is an int, so a value copied from
     * one to the other must fit the narrower type or be cast.
     */
    private  long  costTime;  //答题时间
    private  long  startTime;  //开始答题时间
    private  long  pauseTime;   //暂停的时间
    private  long  endTime; //结束答题的时间
    private  long  correctTime;  //批改完成时间

    private   String   comment;    //批语
    private   int   subjectId;    //科目ID
    private   int   paperType;    //试卷类型
    private   int   paperDifficulty;  //试卷难易度
    private   String   authorUsername;  //编写人
    private   int   authorStatus;   //编写人状态
    private   String   correctTeacher ;  //批改老师
    private   long   authorTime ;  //编写时间
    private  int  source;  //试卷来源
    /**
     * scores and pointGet are free-form Strings, so any numeric total has to be parsed by whoever
     * reads them.
     */
    private   String   scores;  //考试学科成绩
    /**
     * An int tops out at 2147483647, so a millisecond count that fits in the long fields above
     * would overflow here.
     */
    private  int   createTime;  //创建时间
    private  String   pointGet;    //得分



    /**
     * The constructor sets nothing, so a fresh record reads as zero errors, zero rights, status 0
     * and null strings.
     */
    public ExerciseRecord() {
    }

    /**
     * Like every accessor here, the underscore name makes author_status the bean property name,
     * even though the field is authorStatus.
     */
    public int getAuthor_status() {
        return authorStatus;
    }

    public long getAuthor_time() {
        return authorTime;
    }

    public String getAuthor_username() {
        return authorUsername;
    }

    public String getClass_id() {
        return classId;
    }

    public String getComment() {
        return comment;
    }

    public String getCorrect_teacher() {
        return correctTeacher;
    }

    public long getCorrect_time() {
        return correctTime;
    }

    public long getCost_time() {
        return costTime;
    }

    public int getCreate_time() {
        return createTime;
    }

    public long getEnd_time() {
        return endTime;
    }

    public int getErrors() {
        return errors;
    }

    public String getH_id() {
        return hId;
    }

    public int getPaper_difficulty() {
        return paperDifficulty;
    }

    public int getPaper_type() {
        return paperType;
    }

    public long getPause_time() {
        return pauseTime;
    }

    public String getPoint_get() {
        return pointGet;
    }

    public int getRights() {
        return rights;
    }

    public String getScores() {
        return scores;
    }

    public int getSource() {
        return source;
    }

    public long getStart_time() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getSubject_id() {
        return subjectId;
    }

    public String getUsername() {
        return username;
    }

    public void setAuthor_status(int author_status) {
        this.authorStatus = author_status;
    }

    public void setAuthor_time(long author_time) {
        this.authorTime = author_time;
    }

    public void setAuthor_username(String author_username) {
        this.authorUsername = author_username;
    }

    public void setClass_id(String class_id) {
        this.classId = class_id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCorrect_teacher(String correct_teacher) {
        this.correctTeacher = correct_teacher;
    }

    public void setCorrect_time(long correct_time) {
        this.correctTime = correct_time;
    }

    public void setCost_time(long cost_time) {
        this.costTime = cost_time;
    }

    public void setCreate_time(int create_time) {
        this.createTime = create_time;
    }

    public void setEnd_time(long end_time) {
        this.endTime = end_time;
    }

    public void setErrors(int errors) {
        this.errors = errors;
    }

    public void setH_id(String h_id) {
        this.hId = h_id;
    }

    public void setPaper_difficulty(int paper_difficulty) {
        this.paperDifficulty = paper_difficulty;
    }

    public void setPaper_type(int paper_type) {
        this.paperType = paper_type;
    }

    public void setPause_time(long pause_time) {
        this.pauseTime = pause_time;
    }

    public void setPoint_get(String point_get) {
        this.pointGet = point_get;
    }

    public void setRights(int rights) {
        this.rights = rights;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStart_time(long start_time) {
        this.startTime = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject_id(int subject_id) {
        this.subjectId = subject_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
