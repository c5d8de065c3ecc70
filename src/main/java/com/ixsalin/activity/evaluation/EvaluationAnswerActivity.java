/*
 * Lists the answers of a finished evaluation. onCreate calls initView to set the title, load view,
 * list and adapter, then initDate to copy the question details held on the application object into
 * the adapter's list. Pull-to-refresh is switched off, so pulling never triggers the attached
 * refresh listener. The order matters, because initDate uses the list and adapter that initView
 * creates.
 */
package com.ixsalin.activity.evaluation;

import android.os.Bundle;
import android.os.Handler;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAnswerActivity extends BaseActivity {

	PullToRefreshListView listView;
	private  List<PaperQuestionDetail> answerList;
	private QuestionAdapter answerAdapter;
	private NetWorkFrameLayout titleFrame;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation_answer);
		initView();
		initDate();
		
	}

	private void initStatusBar() {
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(new EvaluationAnswerRefreshListener(this));
	}
	
	
	
    Handler handler = new EvaluationAnswerHandler(this);

	public void initDate() 
	{
		// With no stored details the list stays empty, but the adapter is still notified.
		if(app.getPaperQuestionDetails() != null)
		{
			answerList.addAll(app.getPaperQuestionDetails());
		}
		answerAdapter.notifyDataSetChanged();
	}
	
	public void initView()
	{
		initTitleBar(getString(R.string.activity_dialog_title_evaluation_answer));
		titleBar.link(this);
		titleFrame = ViewFinder.find(this, R.id.suiteTitleFrame);
		titleFrame.initLoadView(this);
		listView = ViewFinder.find(this, R.id.lv_question_evaluation);
		// initDate adds into this same list rather than replacing it, so the adapter built on it
		// shows the entries after notifyDataSetChanged.
		answerList = new ArrayList<PaperQuestionDetail>();
		answerAdapter = new QuestionAdapter(this, answerList);
		listView.setAdapter(answerAdapter);
		answerAdapter.notifyDataSetChanged();
		initStatusBar();
	}

}
