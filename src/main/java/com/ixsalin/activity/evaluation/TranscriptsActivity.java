/*
 * Shows the result page after a test: the score and its grade band, a grid of the answered
 * questions, an optional coupon dialog and the courses bound to the paper. Data comes from the
 * MemberCouponCourseDetail intent extra and from the question list held in the app object.
 * onCreate builds the views first, then reads the extra, then fills in the score and grid, because
 * that last step needs both. The first bound course supplies the grade, phase, season and subject
 * that reportClass sends on to CourseActivity, and shareData builds a share link from the score
 * and the coupon.
 */
package com.ixsalin.activity.evaluation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.course.CourseActivity;
import com.ixsalin.activity.course.CourseFilterActivity;
import com.ixsalin.activity.login.ChooseGradeActivity;
import com.ixsalin.activity.personal.CourseListAdapter;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.CourseDetail;
import com.ixsalin.model.CourseSeason;
import com.ixsalin.model.Coupon;
import com.ixsalin.model.Grade;
import com.ixsalin.model.MemberCouponCourseDetail;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.Phase;
import com.ixsalin.model.Subject2;
import com.ixsalin.share.ShareUtil;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.ListViewForScrollView;
import com.ixsalin.widget.MyGridView;
import com.ixsalin.widget.dialog.TranscriptDialog;
import com.tools.util.ViewFinder;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评成绩单展示
 */
public class TranscriptsActivity extends BaseActivity {

    private TextView headerView;// 高度占屏占比
    private MyGridView questionGrid;
    private QuestionNumberAdapter questionAdapter;
    private ArrayList<PaperQuestionDetail> questions;
    // 成绩单
    private TextView scoreText;// 成绩
    private TextView gradeText;// 打分
    // 测试结果操作
    private TextView reportButton;// 查看答案
    private TextView shareButton;// 再测一次
    // 测评课程
    private LinearLayout courseLayout;
    private ListViewForScrollView courseList;
    private CourseListAdapter courseAdapter;
    private List<Object> courseItems;

    /**
     * Intent extra key under which reportClass passes the course season.
     */
    public static String courseSeasonKey = "CHOOSE_COURSE_SEASON";// 分期

    private TranscriptDialog couponDialog;
    private MemberCouponCourseDetail transcriptDetail;
    private Coupon coupon;
    private Grade grade;
    private Phase phase;
    private CourseSeason courseSeason;
    /**
     * These stay empty until a bound course is read in onCreate; reportClass then sends them as
     * the subject filter.
     */
    private String subjectId = "";
    private String subjectName = "";
    private int sourceType;
    /**
     * Stays 0 when the intent carries no paper, and that 0 is the value used by the grade band and
     * the share link.
     */
    private int score = 0;

    private void initServices() {
        initTitleBar(R.string.evalCompletedLabel);
        titleBar.link(this);
        headerView = ViewFinder.find(this, R.id.headerBg);
        // The header takes half the display height, for example 960 pixels on a screen 1920 pixels
        // high.
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.getDisplayHeight(this) / 2);
        headerView.setLayoutParams(params);

        scoreText = ViewFinder.find(this, R.id.score);
        gradeText = ViewFinder.find(this, R.id.grade);
        questionGrid = ViewFinder.find(this, R.id.question);
        // The grid adapter and courseAdapter wrap these lists, so later addAll calls only show up
        // after notifyDataSetChanged.
        questions = new ArrayList<>();
        questionAdapter = new QuestionNumberAdapter(this, questions);
        questionGrid.setAdapter(questionAdapter);

        reportButton = ViewFinder.find(this, R.id.transcripts_answer_btn);
        shareButton = ViewFinder.find(this, R.id.transcripts_next_btn);
        reportButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);

        courseLayout = ViewFinder.find(this, R.id.courseLayout);
        courseList = ViewFinder.find(this, R.id.courseList);
        courseItems = new ArrayList<>();
        courseAdapter = new CourseListAdapter(this, courseItems);
        courseAdapter.setType(2);
        courseList.setAdapter(courseAdapter);
    }

    private void initStatusBar() {

        // Each link in the chain is checked because any part of the nested detail may be absent.
        if (transcriptDetail != null && transcriptDetail.getPaperDetail() != null && transcriptDetail.getPaperDetail().getPaper() != null) {
            score = transcriptDetail.getPaperDetail().getPaper().getScore();
        }

        String gradeText = "";
        // The bands here are: below 60 poor, 60 to 79 good, and 80 and up excellent. A score of 85
        // shows excellent here, while the history list calls 85 good because its top band starts
        // at 90.
        if (score < 60) {//0~60分
            gradeText = this.getString(R.string.scorePoorStr);
        } else if (score >= 60 && score < 80) {//60~79
            gradeText = this.getString(R.string.scoreGoodStr);
        } else {//80~100
            gradeText = this.getString(R.string.scoreExcellentStr);
        }
        this.gradeText.setText(gradeText);

        // Without a paper the text is set to "0" directly, which matches the default score.
        if (transcriptDetail != null && transcriptDetail.getPaperDetail() != null && transcriptDetail.getPaperDetail().getPaper() != null) {
            String score = this.score + "";
            this.scoreText.setText(score);
        } else {
            this.scoreText.setText("0");
        }

        // Copies the list held through app.setPaperQuestionDetails into the grid's list; nothing
        // is added when that list is null.
        if (app.getPaperQuestionDetails() != null) {
            questions.addAll(app.getPaperQuestionDetails());
            int rightCount = 0;
            for (PaperQuestionDetail detail : questions) {
                if (detail.getStudentAnswer().getIs_right() == 0) {
                    rightCount++;
                }
            }
        }
        // Both adapters are notified here because onCreate has already added course rows before
        // this call.
        questionAdapter.notifyDataSetChanged();
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_transcripts);
        // Must run before the extras are handled, because courseLayout and courseItems are created
        // there.
        initServices();
        //初始化数据
        transcriptDetail = (MemberCouponCourseDetail) getIntent().getSerializableExtra(EvaluationActivity.MEMBER_COUPON_COURSE_DETAIL_KEY);
        // Read with a default of 0 when the extra is missing.
        sourceType = getIntent().getIntExtra(EvaluationActivity.HAVE_TIME_KEY, 0);

        if (transcriptDetail != null) {
            if (transcriptDetail.getMemberCouponDetail() != null) {
                coupon = transcriptDetail.getMemberCouponDetail().getCoupon();

                // The dialog opens only when there is a real coupon; otherwise coupon stays null.
                if (coupon != null) {// 领取优惠券 - 提示框
                    couponDialog = new TranscriptDialog(this, coupon);
                    couponDialog.show();
                }
            }
            if (transcriptDetail.getCourseDetail() != null && transcriptDetail.getCourseDetail().size() > 0) {//表示有绑定课程
                courseLayout.setVisibility(View.VISIBLE);
                courseItems.addAll(transcriptDetail.getCourseDetail());
                // Only the first bound course is read, and its grade, phase, season and subject
                // apply to every course that reportClass opens.
                CourseDetail obj = (CourseDetail) (courseItems.get(0));
                this.grade = obj.getGrade();
                this.phase = obj.getPhase();
                this.courseSeason = obj.getCourseSeason();
                Subject2 subject = obj.getSubject();
                // subject must be non-null here; its id is turned into a string for the subject
                // filter.
                this.subjectId = subject.getId() + "";
                this.subjectName = subject.getText();
            }
        }
        initStatusBar();
    }

    public void reportClass(CourseDetail obj) {
        // Sets this intent as the result and also starts it, then records that the user went from
        // an evaluation into a course, and closes this page.
        Intent intent = new Intent(this, CourseActivity.class);
        intent.putExtra(ChooseGradeActivity.GRADE_EXTRA, grade);
        intent.putExtra(ChooseGradeActivity.PHASE_EXTRA, phase);
        intent.putExtra(CourseFilterActivity.idsKey, subjectId);
        intent.putExtra(CourseFilterActivity.textsKey, subjectName);
        intent.putExtra(CourseActivity.extraChooseCourseId, obj.getCourse().getId());
        intent.putExtra(courseSeasonKey, courseSeason);
        setResult(RESULT_OK, intent);
        startActivity(intent);

        app.setShareValues(AppConstants.evaluationIntoCourseKey, true);

        finish();
    }


    /**
     * Builds one link and sends it to the share target chosen by id; ids other than the four share
     * options do nothing. The link needs a logged-in user and a non-null coupon, whose id goes
     * into it. For example, a score of 85 ends the link with "&score=85".
     */
    public void shareData(int id) {
        String shareTitle = getResources().getString(R.string.shareTitle2);// 分享标题
        // 创建链接地址
        String webUrl = AppConstants.webH5Url + "?nick=" + Uri.encode(String.valueOf(app.getLoginUser().getNick())) + "&textbook=" + Uri.encode(String.valueOf(app.getShareValues(AppConstants.textBookNameKey)))
                + "&paper_id=" + app.getShareValues(AppConstants.paperIdKey) + "&coupon_id=" + coupon.getId() + "&score=" + score;
        switch (id) {
            case R.id.share_option1: // 发送给QQ好友
                // 设置 QQ 分享内容
                ShareUtil.setShareQQHYContent(this, shareTitle, getString(R.string.shareSummary2), webUrl,
                        SHARE_MEDIA.QQ);
                break;
            case R.id.share_option2: // 分享到QQ空间
                ShareUtil.setShareQQHYContent(this, shareTitle, getString(R.string.shareSummary2), webUrl,
                        SHARE_MEDIA.QZONE);
                break;
            case R.id.share_option3: // 发送给微信好友
                // 设置微信好友分享内容
                ShareUtil.setShareQQHYContent(this, shareTitle, getString(R.string.shareSummary2), webUrl,
                        SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_option4: // 分享到朋友圈
                ShareUtil.setShareQQHYContent(this, shareTitle, getString(R.string.shareSummary2), webUrl,
                        SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }


    }

    /**
     * Field initialisers run at construction, before onCreate, so this listener already exists
     * when initServices attaches it.
     */
    View.OnClickListener clickListener = new TranscriptsClickListener(this);
}
