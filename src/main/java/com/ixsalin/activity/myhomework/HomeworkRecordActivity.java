/*
 * Shows a homework history with score statistics and a top-three ranking. Every stats and rank
 * widget exists twice: once in the activity layout and once (the alt fields) in a header inflated
 * into the list. onCreate reads a filter string and an id list from the intent, wires both copies,
 * then requests the paper statistics and the first page of homework. Replies go to callback
 * classes given this activity. showStats writes the same figures into both copies, while
 * showTopRanks fills only the copy chosen by rankLayout's visibility. historyIds is shared with
 * the adapter and loses pendingId when a request-code-1 child activity returns RESULT_OK.
 */
package com.ixsalin.activity.myhomework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.HomeworkDetail;
import com.ixsalin.model.PaperStat;
import com.ixsalin.model.StudentRankDetail;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pascalwelsch.holocircularprogressbar.CircularProgressBar;
import com.tools.util.ViewFinder;
import com.tools.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeworkRecordActivity extends BaseActivity {

    PullToRefreshListView listView;

    MyHomeWorkAdapter adapter;

    /**
     * This is the same list instance given to the adapter. onResume treats an empty list as
     * "nothing loaded yet".
     */
    List<HomeworkDetail> records;

    NetWorkFrameLayout netLayout;

    /**
     * Comes straight from the intent and is shared with MyHomeWorkAdapter. onActivityResult
     * removes entries from it, so the adapter sees the change.
     */
    ArrayList<String> historyIds;

    /**
     * The unprefixed widgets live in the activity layout, and the alt widgets live in
     * headerLayout.
     */
    private CircularProgressBar progressBar, altProgressBar;
    private TextView percentText, wrongText, correctText, maxScoreText;
    private TextView altPercentText, altMaxScoreText, altCorrectText, altWrongText;
    private CircleImageView rankAvatar1, rankAvatar2, rankAvatar3;
    private CircleImageView altAvatar1, altAvatar2, altAvatar3;
    private TextView rankName1, rankName2, rankName3;
    private TextView altName1, altName2, altName3;

    TextView firstPlaceBadge, altBadge;
    LinearLayout rankLayout, rankClickLayout, altRankClickLayout;
    LinearLayout headerLayout;
    private LinearLayout rankLayoutVisible, altRankLayout;

    public int pageIndex = 0;
    /**
     * This is the page number sent by every list request in this class.
     */
    int currentPage = 1;

    /**
     * Holds the classIdExtra string from the intent. It is sent as the filter for both the list
     * request and the statistics request.
     */
    String homeworkDetail = "";
    /**
     * An id waiting to be dropped from historyIds when request code 1 returns RESULT_OK. It is
     * reset to empty afterwards.
     */
    String pendingId = "";

    public static String DETAIL_KEY = "HOMEWORKDETAIL";
    public static String ID_KEY = "HOMEWORK_ID";
    /**
     * Read as a shared boolean by HomeWorkAnalysisActivity, which then sends a read notice.
     */
    public static String ANALYSIS_KEY = "go_analysis";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_record_activity);
        homeworkDetail = getIntent().getStringExtra(MyHomeWork.classIdExtra);
        // The intent may carry no list here, in which case historyIds is null and goes to the
        // adapter as null.
        historyIds = getIntent().getStringArrayListExtra(MyHomeWork.hwIdsExtra);
        initStatusBar();
        taskPaperStat();
        taskHomeWorkHistory(currentPage);

    }

    private void initStatusBar() {
        initTitleBar(R.string.homework_record);
        titleBar.link(this);

        netLayout = ViewFinder.find(this, R.id.net_layout);
        netLayout.initLoadView(this);

        rankLayout = ViewFinder.find(this, R.id.rank_layout);
        // Hidden here. showTopRanks checks this visibility to decide whether to fill these widgets
        // or the alt copies in the header.
        rankLayout.setVisibility(View.GONE);
        rankLayoutVisible = ViewFinder.find(this, R.id.rank_layout_visible);
        rankLayoutVisible.setVisibility(View.VISIBLE);
        rankClickLayout = ViewFinder.find(this, R.id.rank_click_layout);
        firstPlaceBadge = ViewFinder.find(this, R.id.first_place_badge);

        rankAvatar1 = ViewFinder.find(this, R.id.rank_avatar1);
        rankAvatar2 = ViewFinder.find(this, R.id.rank_avatar2);
        rankAvatar3 = ViewFinder.find(this, R.id.rank_avatar3);

        rankName1 = ViewFinder.find(this, R.id.rank_name1);
        rankName2 = ViewFinder.find(this, R.id.rank_name2);
        rankName3 = ViewFinder.find(this, R.id.rank_name3);

        rankClickLayout.setOnClickListener(clickListener);

        progressBar = ViewFinder.find(this, R.id.progress_bar);
        // Starts at zero until showStats supplies a percentage.
        progressBar.setProgress(0f);
        percentText = ViewFinder.find(this, R.id.percent_text);
        correctText = ViewFinder.find(this, R.id.correct_text);
        wrongText = ViewFinder.find(this, R.id.wrong_text);
        maxScoreText = ViewFinder.find(this, R.id.max_score_text);

        // The header reuses the same view ids as the activity layout. That is why the alt widgets
        // are looked up inside headerLayout rather than through the activity.
        headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_layout, null);
        headerLayout.setVisibility(View.VISIBLE);

        altProgressBar = ViewFinder.find(headerLayout, R.id.progress_bar);
        altProgressBar.setProgress(0f);
        altPercentText = ViewFinder.find(headerLayout, R.id.percent_text);
        altCorrectText = ViewFinder.find(headerLayout, R.id.correct_text);
        altWrongText = ViewFinder.find(headerLayout, R.id.wrong_text);
        altMaxScoreText = ViewFinder.find(headerLayout, R.id.max_score_text);

        altRankLayout = ViewFinder.find(headerLayout, R.id.rank_layout_visible);
        altRankLayout.setVisibility(View.VISIBLE);
        altRankClickLayout = ViewFinder.find(headerLayout, R.id.rank_click_layout);
        altBadge = ViewFinder.find(headerLayout, R.id.first_place_badge);

        altAvatar1 = ViewFinder.find(headerLayout, R.id.rank_avatar1);
        altAvatar2 = ViewFinder.find(headerLayout, R.id.rank_avatar2);
        altAvatar3 = ViewFinder.find(headerLayout, R.id.rank_avatar3);

        altName1 = ViewFinder.find(headerLayout, R.id.rank_name1);
        altName2 = ViewFinder.find(headerLayout, R.id.rank_name2);
        altName3 = ViewFinder.find(headerLayout, R.id.rank_name3);

        // Both rank areas share one listener, so a tap on either copy behaves the same.
        altRankClickLayout.setOnClickListener(clickListener);

        listView = ViewFinder.find(this, R.id.record_list_view);
        records = new ArrayList<HomeworkDetail>();
        adapter = new MyHomeWorkAdapter(this, records, historyIds);
        listView.setAdapter(adapter);
        // The header is added after setAdapter, unlike HomeWorkAnalysisActivity, which adds it
        // before.
        listView.getRefreshableView().addHeaderView(headerLayout);
        listView.setOnItemClickListener(itemClickListener);

        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Created during construction, like the listener fields below, so it exists before onCreate.
     */
    Handler handler = new MessageHandler(this);

    /**
     * percent = right / (right + error) * 100. For example, 7 right and 3 wrong gives 70.0. With
     * zero answers in total, percent stays 0 instead of dividing by zero, which would give NaN
     * with floats.
     */
    void showStats(PaperStat paperStat) {
        int rightNum = paperStat.getRight_number();
        int totalNum = rightNum + paperStat.getError_number();
        float percent = 0;
        if (totalNum > 0)
            percent = (float) paperStat.getRight_number() / (float) totalNum * 100;
        correctText.setText(String.format(getString(R.string.right_number), paperStat.getRight_number()));
        wrongText.setText(String.format(getString(R.string.error_number), paperStat.getError_number()));
        maxScoreText.setText(paperStat.getMax_score() + "");
        // The same percent drives both the text, via StringFormatDouble0, and the circular bar, so
        // the two always agree.
        percentText.setText(CommonUtils.StringFormatDouble0(percent));
        progressBar.setProgress(percent);

        altCorrectText.setText(String.format(getString(R.string.right_number), paperStat.getRight_number()));
        altWrongText.setText(String.format(getString(R.string.error_number), paperStat.getError_number()));
        altMaxScoreText.setText(paperStat.getMax_score() + "");
        altPercentText.setText(CommonUtils.StringFormatDouble0(percent));
        altProgressBar.setProgress(percent);
    }

    /**
     * Asks for the rank list of one homework with an empty second argument. The reply goes to
     * RecordListCallback, parsed to the type from RecordListType.
     */
    void loadRankList(String hkdId) {
        HttpHelper.sendRequest(this, ApiEndpoints.homeworkRankUrl, new RecordListCallback(this), new RecordListType(
                this).getType(), ApiRequests.getHomeworkRankList(hkdId, ""));
    }

    /**
     * rankList must hold at least three entries, because get(i) runs for 0 to 2 before any null
     * check. A null entry stops filling at that place.
     */
    void showTopRanks(ArrayList<StudentRankDetail> rankList) {
        if (rankLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < 3; i++) {
                StudentRankDetail rankDetail = rankList.get(i);
                if (rankDetail == null)
                    return;
                else {
                    // Filling stops at the first score under 50. For scores 80, 45 and 90, only
                    // place one is drawn. If place one is under 50, the click area is hidden and
                    // the badge is shown instead. A score that is not numeric makes parseFloat
                    // throw NumberFormatException.
                    if (Float.parseFloat(rankDetail.getStudentRank().getScores()) < 50f) {
                        if (i == 0) {
                            rankClickLayout.setVisibility(View.GONE);
                            firstPlaceBadge.setVisibility(View.VISIBLE);
                        }

                        return;
                    }

                    if (i == 0) {
                        // The avatar loads only when a small URL exists, but the nick and the
                        // visibility are set either way, so a place can show a name with no
                        // picture.
                        if (rankDetail.getUserDetail().getFile().getSmall_url() != null)
                            imageLoader.displayImage(rankDetail.getUserDetail().getFile().getSmall_url(), rankAvatar1);
                        rankName1.setText(rankDetail.getUserDetail().getUser().getNick());
                        rankAvatar1.setVisibility(View.VISIBLE);
                        rankName1.setVisibility(View.VISIBLE);

                    }

                    else if (i == 1) {
                        if (rankDetail.getUserDetail().getFile().getSmall_url() != null)
                            imageLoader.displayImage(rankDetail.getUserDetail().getFile().getSmall_url(), rankAvatar2);
                        rankName2.setText(rankDetail.getUserDetail().getUser().getNick());
                        rankAvatar2.setVisibility(View.VISIBLE);
                        rankName2.setVisibility(View.VISIBLE);
                    }

                    else if (i == 2) {
                        if (rankDetail.getUserDetail().getFile().getSmall_url() != null)
                            imageLoader.displayImage(rankDetail.getUserDetail().getFile().getSmall_url(), rankAvatar3);
                        rankName3.setText(rankDetail.getUserDetail().getUser().getNick());
                        rankAvatar3.setVisibility(View.VISIBLE);
                        rankName3.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Mirror of the branch above, writing to the alt widgets inside the list header.
            for (int i = 0; i < 3; i++) {
                StudentRankDetail rankDetail = rankList.get(i);
                if (rankDetail == null)
                    return;
                else {
                    if (Float.parseFloat(rankDetail.getStudentRank().getScores()) < 50f) {
                        if (i == 0) {
                            altRankClickLayout.setVisibility(View.GONE);
                            altBadge.setVisibility(View.VISIBLE);
                        }

                        return;
                    }

                    if (i == 0) {
                        if (rankDetail.getUserDetail().getFile().getSmall_url() != null)
                            imageLoader.displayImage(rankDetail.getUserDetail().getFile().getSmall_url(), altAvatar1);
                        altName1.setText(rankDetail.getUserDetail().getUser().getNick());
                        altAvatar1.setVisibility(View.VISIBLE);
                        altName1.setVisibility(View.VISIBLE);

                    }

                    else if (i == 1) {
                        if (rankDetail.getUserDetail().getFile().getSmall_url() != null)
                            imageLoader.displayImage(rankDetail.getUserDetail().getFile().getSmall_url(), altAvatar2);
                        altName2.setText(rankDetail.getUserDetail().getUser().getNick());
                        altAvatar2.setVisibility(View.VISIBLE);
                        altName2.setVisibility(View.VISIBLE);
                    }

                    else if (i == 2) {
                        if (rankDetail.getUserDetail().getFile().getSmall_url() != null)
                            imageLoader.displayImage(rankDetail.getUserDetail().getFile().getSmall_url(), altAvatar3);
                        altName3.setText(rankDetail.getUserDetail().getUser().getNick());
                        altAvatar3.setVisibility(View.VISIBLE);
                        altName3.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Field initializers run during construction, before onCreate. So both listeners are already
     * set when initStatusBar attaches them, even though they are declared further down.
     */
    private View.OnClickListener clickListener = new SmartStudentClickListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new HomeworkItemClickListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 changes state. Every other combination is ignored
        // apart from the super call.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // Removes pendingId from the shared id list, then reloads the current page
                        // so the list reflects the removal.
                        if (pendingId != null && pendingId.length() > 0) {
                            historyIds.remove(pendingId);

                            taskHomeWorkHistory(currentPage);
                        }
                        // Cleared in every RESULT_OK case for code 1, so a later result cannot
                        // remove the same id twice.
                        pendingId = "";
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // A refresh reloads both the statistics and the list, in the same order as onCreate.
        taskPaperStat();
        taskHomeWorkHistory(currentPage);
    }

    @Override
    protected void onResume() {
        // Clears the app-wide paper question details each time this screen comes back into view.
        app.setPaperQuestionDetails(null);

        // Refetches on resume only if the login-refresh flag is set and no records are loaded yet.
        // This avoids reloading a list that is already filled.
        if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey) && records.size() == 0) {
            taskPaperStat();
            taskHomeWorkHistory(currentPage);
        }
        // Redraws the rows even without a fetch, so changes to historyIds made while away are
        // shown.
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * The page number is also handed to the callback.
     */
    public void taskHomeWorkHistory(int requestPage) {// 作业列表
        // Asks for 50 items on the given page, with the fixed status filter "1,3,4,9", the
        // homeworkDetail filter, the field list and the app version.
        HttpHelper.sendRequest(this, ApiEndpoints.homeworkListUrl, new HomeworkListCallback(this, requestPage),
                new HomeworkListType(this).getType(), ApiRequests.getHomeworkList(requestPage, 50,
                        "1,3,4,9", homeworkDetail, ApiEndpoints.homeworkFields,
                        CommonUtil.getVersion(this)));
    }

    /**
     * The statistics reply reaches HomeworkDetailCallback, parsed to the type from
     * HomeworkDetailType.
     */
    public void taskPaperStat() {
        HttpHelper.sendRequest(this, ApiEndpoints.homeworkStatUrl, new HomeworkDetailCallback(this),
                new HomeworkDetailType(this).getType(), ApiRequests.getHomeworkStat(homeworkDetail));
    }

}
