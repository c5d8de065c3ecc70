/*
 * Shows the analysis of one homework. It reads a status code and a homework id from the launching
 * intent, builds a list whose header shows the homework name, end time and notice, and hands the
 * status to HomeworkAdapter. taskGetHomeWorkData posts the detail request with
 * AnalysisResponseCallback bound to this activity. showHomework fills the header from a Homework
 * object. The same request is sent again by onRefreshData, and by onResume when the shared
 * login-refresh flag is set.
 */
package com.ixsalin.activity.myhomework;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Homework;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.notice.tasks.ServerTasks;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;

public class HomeWorkAnalysisActivity extends BaseActivity {

    ArrayList<HomeworkAnswer> homeWorkList;

    NetWorkFrameLayout netLayout;

    HomeworkAdapter adapter;

    PullToRefreshListView listView;

    private TextView rightText;

    private TextView nameText, endTimeText, noticeText;

    private String homeworkId = "";

    int source = 0;

    private String paperId = "";

    Handler handler = new AnalysisRefreshHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_analysis_activity);
        initView();
        taskGetHomeWorkData();
    }

    public void initView() {
        // Falls back to 3 when the launcher passed no status. The value is later handed to the
        // adapter, so it controls how rows are drawn.
        source = getIntent().getIntExtra(MyHomeWork.statusExtra, 3);
        homeworkId = getIntent().getStringExtra(MyHomeWork.homeworkIdExtra);

        // The read notice for this homework is sent only when the shared boolean under
        // HomeworkRecordActivity.ANALYSIS_KEY is true.
        if (app.getShareBooleanValues(HomeworkRecordActivity.ANALYSIS_KEY)) {
            ServerTasks.taskHomeworkNoticeRead(this, homeworkId);
        }

        initTitleBar(getString(R.string.homework_analyse_title));

        titleBar.link(this);
        rightText = titleBar.getRightTv();

        netLayout = ViewFinder.find(this, R.id.net_layout);
        netLayout.initLoadView(this);

        listView = ViewFinder.find(this, R.id.list_view);

        // The list starts empty and the adapter keeps this same instance, so code that fills
        // homeWorkList must call notifyDataSetChanged to show rows.
        homeWorkList = new ArrayList<HomeworkAnswer>();
        adapter = new HomeworkAdapter(this, homeWorkList, source);
        View view = LayoutInflater.from(this).inflate(R.layout.details_header, null);
        nameText = ViewFinder.find(view, R.id.name_text);
        endTimeText = ViewFinder.find(view, R.id.end_time_text);
        noticeText = ViewFinder.find(view, R.id.notice_text);

        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        listView.getRefreshableView().addHeaderView(view);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        initStatusBar();
    }

    private void initStatusBar() {
        // Pull-to-refresh is turned off, so the gesture never fires, but a listener is still
        // attached.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(new AnalysisRefreshListener(this));
    }

    @Override
    public void onRefreshData() {
        taskGetHomeWorkData();
    }

    /**
     * A null homework leaves the header texts as they were instead of throwing.
     */
    final void showHomework(Homework homework) {
        if (homework != null) {
            nameText.setText(homework.getName());
            endTimeText.setText(CommonUtils.getYMDMSHMDate_(homework.getEnd_time()));
            noticeText.setText(homework.getStudent_notice());
        }
    }

    @Override
    protected void onResume() {
        // Reloads on resume only when the app-wide login-refresh flag is set. The check runs
        // before super.onResume.
        if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey)) {
            taskGetHomeWorkData();
        }
        super.onResume();
    }

    /**
     * The request body is built from homeworkId, so initView must have read it first. The response
     * reaches AnalysisResponseCallback asynchronously, parsed to the type from
     * AnalysisTypeReference.
     */
    public void taskGetHomeWorkData() {
        HttpHelper.sendRequest(this, ApiEndpoints.getHomeworkDetailUrl, new AnalysisResponseCallback(this),
                new AnalysisTypeReference(this).getType(), ApiRequests.getMakeHomeworkList(homeworkId));
    }

}
