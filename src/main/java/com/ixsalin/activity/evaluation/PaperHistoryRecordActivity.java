/*
 * Shows the user's paper statistics and a list of past papers. The statistics appear twice: in the
 * page's own views and in a header row added to the list. showStatistics writes to both sets.
 * taskPaperStat, taskPaperHistory and taskPaperQuestionDetail each send one request whose listener
 * receives this activity. taskPaperHistory also passes the page number to its listener. onResume
 * clears the app-wide paper question list that QuestionAnalysisActivity reads.
 */
package com.ixsalin.activity.evaluation;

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
import com.ixsalin.model.PaperDetail;
import com.ixsalin.model.PaperStat;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pascalwelsch.holocircularprogressbar.CircularProgressBar;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史测评记录
 */
public class PaperHistoryRecordActivity extends BaseActivity {

	private TextView percentView;
	private TextView rightCountView;
	private TextView errorCountView;
	private TextView maxScoreView;
	private CircularProgressBar progressBar;

	private TextView headerPercentView;
	private TextView headerRightCountView;
	private TextView headerErrorCountView;
	private TextView headerMaxScoreView;
	private CircularProgressBar headerProgressBar;

	LinearLayout contentLayout;
	LinearLayout headerLayout;

	PaperHistoryAdapter recordAdapter;

	List<PaperDetail> paperHistory;

	PullToRefreshListView listView;


	/**
	 * Public, starts at 0.
	 */
	public int selectedIndex = 0;

	NetWorkFrameLayout networkLayout;

	private void initStatusBar() {
		initTitleBar(R.string.paper_record);
		titleBar.link(this);

		networkLayout = ViewFinder.find(this, R.id.LinearLayoutNetWork);
		networkLayout.initLoadView(this);

		contentLayout = ViewFinder.find(this, R.id.contentLayout);

		// add header
		//inflate 加载布局
		headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.evaluation_history_record_top_layout, null);
		// hide
		headerLayout.setVisibility(View.GONE);

		// The header is inflated without a parent and starts hidden. Its views are looked up
		// inside headerLayout, because it uses the same ids as the page views found next through
		// the activity.
		headerProgressBar = ViewFinder.find(headerLayout, R.id.progressBar);
		headerProgressBar.setProgress(0);
		headerPercentView = ViewFinder.find(headerLayout, R.id.percentView);
		headerRightCountView = ViewFinder.find(headerLayout, R.id.rightCountView);
		headerErrorCountView = ViewFinder.find(headerLayout, R.id.errorCountView);
		headerMaxScoreView = ViewFinder.find(headerLayout, R.id.maxScoreView);

		progressBar = ViewFinder.find(this, R.id.progressBar);
		progressBar.setProgress(0);
		percentView = ViewFinder.find(this, R.id.percentView);
		rightCountView = ViewFinder.find(this, R.id.rightCountView);
		errorCountView = ViewFinder.find(this, R.id.errorCountView);
		maxScoreView = ViewFinder.find(this, R.id.maxScoreView);

		listView = ViewFinder.find(this, R.id.listView);

		paperHistory = new ArrayList<PaperDetail>();
		recordAdapter = new PaperHistoryAdapter(this, paperHistory);

		listView.setAdapter(recordAdapter);
		// The header becomes the list's first row. ListView item-click positions count header
		// rows, so they reach the click listener shifted by one.
		listView.getRefreshableView().addHeaderView(headerLayout);
		listView.setOnItemClickListener(itemClickListener);
		// Pull-to-refresh is disabled, so the refresh listener attached next only matters if the
		// mode is changed.
		listView.setMode(Mode.DISABLED);

		listView.setOnRefreshListener(new HistoryRefreshListener(this));

	}

	private AdapterView.OnItemClickListener itemClickListener = new PaperHistoryItemClickListener(this);

	final void showStatistics(PaperStat stat) {

		// The total is right plus wrong answers.
		int sum = stat.getRight_number() + stat.getError_number();
		float percent = 0;
		// With a total of 0, percent stays 0, so there is no division by zero.
		if (sum > 0) {
			// Casting to float before dividing avoids integer division, which would give 0. For
			// example, 7 right and 3 wrong gives 7f / 10 = 0.7, and times 100 that is 70.
			percent = (float) stat.getRight_number() / sum;
			percent *= 100;
		}

		rightCountView
				.setText(String.format(
						getString(R.string.right_number),
						stat.getRight_number()));
		errorCountView.setText(String.format(
				getString(R.string.error_number),
				stat.getError_number()));
		maxScoreView.setText(stat.getMax_score() + "");
		percentView.setText(CommonUtils.StringFormatDouble0(percent));
		// The progress bars get the same 0 to 100 value as the text.
		progressBar.setProgress(percent);

		// The header views get the same values as the page views above.
		headerRightCountView
				.setText(String.format(
						getString(R.string.right_number),
						stat.getRight_number()));
		headerErrorCountView.setText(String.format(
				getString(R.string.error_number),
				stat.getError_number()));
		headerMaxScoreView.setText(stat.getMax_score() + "");
		headerPercentView.setText(CommonUtils.StringFormatDouble0(percent));
		headerProgressBar.setProgress(percent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evaluation_history_record_actvity);
		initStatusBar();
		//请求统计数据
		taskPaperStat();
	}

	@Override
	public void onRefreshData() {
		super.onRefreshData();
		taskPaperStat();
	}

	/**
	 * Page numbers start at 1.
	 */
	int pageNumber = 1;

	@Override
	protected void onResume() {
		// Because the list is cleared on every resume, QuestionAnalysisActivity only sees question
		// details stored after this screen comes back.
		app.setPaperQuestionDetails(null);
		// onCreate already fetched the stats once. Here they are fetched again only while the
		// login-refresh flag is set.
		if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey))
			taskPaperStat();
		super.onResume();
	}

	/**
	 * Created while the activity is constructed, holding this activity.
	 */
	Handler handler = new PaperHistoryHandler(this);

	public void taskPaperStat() {
		HttpHelper.sendRequest(this, ApiEndpoints.paperStatUrl,
				new PaperStatListener(this),
				new PaperStatTypeReference(this).getType(),
				ApiRequests.getRequestParams());
	}

	/**
	 * The request carries the uid from shared int values and the page number, and the listener
	 * also gets the page.
	 */
	public void taskPaperHistory(int page) {
		HttpHelper.sendRequest(
				this,
				ApiEndpoints.paperListUrl,
				new PaperHistoryListener(this, page),
				new PaperHistoryTypeReference(this).getType(),
				ApiRequests.getPaperHistoryRecord(
						app.getShareIntValues(AppConstants.uidKey), page));
	}

	/**
	 * paperPaper is passed unchanged as the paper identifier of the request.
	 */
	public void taskPaperQuestionDetail(String paperPaper) {

		HttpHelper.sendRequest(this, ApiEndpoints.paperQuestionsUrl,
				new PaperQuestionDetailListener(this),
				new PaperQuestionDetailTypeReference(this).getType(),
				ApiRequests.getPaperQuestionDetail(paperPaper));

	}
}
