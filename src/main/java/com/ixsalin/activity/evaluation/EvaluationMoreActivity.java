/*
 * Shows a newly created test paper as a question list, checks the answers and submits them.
 * onCreate builds the views, then requests a paper. The adapter receives paperQuestionDetails and
 * answerMap, which are created once in initView. validateAnswers fills submittedDetails from the
 * answer map. submitPaper sends that list, so it must run after validateAnswers has built the
 * list.
 */
package com.ixsalin.activity.evaluation;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.PaperDetail;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionItemState;
import com.ixsalin.widget.AnswerInputView;
import com.ixsalin.widget.DialogUtils;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 考一考更多题目
 *
 */
public class EvaluationMoreActivity extends BaseActivity {

	/**
	 * Rebuilt on each validateAnswers call, in answer-map key order. submitPaper serializes this
	 * list as the answers it sends.
	 */
	private List<PaperQuestionDetail> submittedDetails;

	PullToRefreshListView listView;
	QuestionListAdapter adapter;
	List<PaperQuestionDetail> paperQuestionDetails;
	/**
	 * The TreeMap makes validateAnswers visit the answers in ascending integer key order.
	 */
	TreeMap<Integer, QuestionItemState> answerMap;

	PaperDetail paperData;

	private TextView rightTextView;
	private ArrayList<AnswerInputView> itemList;

	TextView submitButton;

	Handler handler = new EvaluationMoreHandler(this);

	public static String MEMBER_COUPON_COURSE_DETAIL_KEY = "MEMBERCOUPONCOURSEDETAIL";

	NetWorkFrameLayout networkLayout;
	/**
	 * initView calls this only after listView has been found, so listView is set here.
	 * Pull-to-refresh stays disabled, so the refresh listener has no effect until the mode
	 * changes.
	 */
	private void initStatusBar() {
		listView.setMode(Mode.DISABLED);

		listView.setOnRefreshListener(new EvaluationMoreRefreshListener(this));
	}

	public void initView() {

		initTitleBar(getString(R.string.evaluatio));
		titleBar.link(this);

		rightTextView = titleBar.getRightTv();
		itemList = new ArrayList<AnswerInputView>();

		// The title bar's right text becomes the submit button. It starts hidden, so something
		// must make it visible before it can be tapped.
		submitButton = titleBar.getRightTv();
		submitButton.setVisibility(View.GONE);
		submitButton.setText(getString(R.string.submit));
		submitButton.setOnClickListener(new EvaluationMoreClickListener(this));


		networkLayout = ViewFinder.find(this, R.id.LinearLayoutNetWork);
		networkLayout.initLoadView(this);

		listView = ViewFinder.find(this, R.id.list);
		paperQuestionDetails = new ArrayList<PaperQuestionDetail>();
		answerMap = new TreeMap<Integer, QuestionItemState>();
		// Both collections are created before the adapter, so the adapter never gets null.
		adapter = new QuestionListAdapter(this, paperQuestionDetails, answerMap);
		listView.setAdapter(adapter);
		listView.setMode(Mode.DISABLED);
		adapter.notifyDataSetChanged();

		listView.setOnScrollListener(new EvaluationMoreScrollListener(this));
		// This call must come after the listView lookup above, because initStatusBar uses
		// listView.
		initStatusBar();

	}

	// 所有题目均已作答时才提交，否则提示
	final void validateAnswers(TreeMap<Integer, QuestionItemState> answers) {
		// Starting a new list means repeated calls don't pile up details from earlier calls.
		submittedDetails = new ArrayList<PaperQuestionDetail>();

		// flag starts true and is ANDed once per answer. A single incomplete question makes it
		// false for the rest of the loop.
		boolean flag = true;
		for (Map.Entry<Integer, QuestionItemState> item : answers.entrySet()) {
			QuestionItemState state = item.getValue();
			PaperQuestionDetail detail = state.getPaperQuestionDetail();
			submittedDetails.add(detail);
			// Only type ids 3, 1 and 21 are checked. An answer of any other type still adds its
			// detail but never blocks submission.
			switch (detail.getQuestionDetail().getQuestionType().getId()) {
			case 3:
				// A type 3 answer counts as complete when getEmptyNumber equals the size of
				// getNodataList. For example, 2 with a list of size 2 passes, and 1 with size 2
				// fails. A null list always fails.
				if (state.getNodataList() != null) {
					boolean temp = state.getEmptyNumber() == state
							.getNodataList().size();
					flag = flag & temp;
				} else {
					flag = flag & false;
				}
				break;
			case 1:
			case 21:
				// A null or zero-length answer string fails.
				boolean temp = state.getAnswer() != null
						&& state.getAnswer().length() > 0;
				flag = flag & temp;
				break;
			}
		}

		if (flag) {
			submitPaper();
		} else {
			// Nothing is sent in this case, only the dialog is shown.
			DialogUtils.showEditAlert(this, getString(R.string.confirm_submission));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evaluation_two_activity);
		initView();
		taskGetPaperData();

	}

	@Override
	public void onRefreshData() {
		taskGetPaperData();
	}

	@Override
	protected void onResume() {
		// The paper is fetched again only while the shared login-refresh flag is set. This method
		// reads the flag but does not clear it.
		if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey))
		{
			taskGetPaperData();
		}
		super.onResume();
	}

	public void submitPaper() {
		// Does nothing until a paper has been stored in paperData.
		if (paperData == null) {
			return;
		}
		// The paper id is sent as a string, and the details list is turned into a JSON array
		// string with fastjson.
		HttpHelper.sendRequest(
				this,
				ApiEndpoints.submitPaperUrl,
				new EvaluationMoreSubmitCallback(this),
				new EvaluationMoreSubmitTypeReference(this).getType(),
				ApiRequests.submitPaper("" + paperData.getPaper().getId(),
						100, JSONArray.toJSONString(submittedDetails)));
	}

	public void taskGetPaperData() {
		// Each call asks for a newly created paper.
		HttpHelper.sendRequest(this, ApiEndpoints.createPaperUrl,
				new EvaluationMoreResponseCallback(this),
				new EvaluationMoreTypeReference(this).getType(),
				ApiRequests.getCreatePaper());
	}

}
