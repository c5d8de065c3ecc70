/*
 * Lists the logged-in user's wrongly answered homework questions, filtered by a subject chosen in
 * a drop-down grid. onCreate sets the title to "all subjects" and creates the empty subject list.
 * It then requests the subjects of the user's phase, and ErrorQuestionCallback handles the answer.
 * initServices wires the title bar, the load view and the paged question list, and it reads
 * currentSubject, so the list, the back button and the subject title only work once it has run;
 * onCreate does not call it. Tapping the subject title flips its arrow and opens the filter popup
 * through initStatusBar. taskErrorQuestionData fetches one page of questions for a subject id.
 */
package com.ixsalin.activity.personal;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.login.SelectAdapter;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class MyErrorQuestionActivity extends BaseActivity implements View.OnClickListener {
    NetWorkFrameLayout loadLayout;
    PullToRefreshListView questionListView;
    TextView subjectTitle;
    private ImageView backButton;
    private RelativeLayout anchorLayout;
    ErrorQuestionAdapter questionAdapter;
    public int selectedTab = 0;
    List<HomeworkAnswer> questions;
    int pageNumber = 1;
    /**
     * Items of the subject filter grid; it starts empty in onCreate and is shown by a fresh
     * SelectAdapter each time the popup opens.
     */
    List<Object> filterItems;
    SelectAdapter filterAdapter;
    protected View popupView;
    PopupWindow filterPopup;
    private GridView filterGrid;
    private Drawable arrowUp;
    Drawable arrowDown;
    String currentSubject;
    int subjectId;

    /**
     * Builds the filter popup and shows it under anchorLayout, which initServices sets. The popup
     * view and the PopupWindow are created only on the first call and reused afterwards, while the
     * grid adapter is rebuilt on every call.
     */
    protected void initStatusBar() {
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.layout_subject, null);
            popupView.findViewById(R.id.subject_button).setOnClickListener(this);
            filterGrid = ViewFinder.find(popupView, R.id.subject_grid);
        }
        // set subject filter
        filterAdapter = new SelectAdapter(this, filterItems, 8);
        filterAdapter.setSelected(currentSubject);
        filterGrid.setAdapter(filterAdapter);
        filterGrid.setOnItemClickListener(new SubjectItemClickListener(this));

        // show filter pop window
        if (popupView != null) {
            if (filterPopup == null) {
                // A full-screen, focusable popup, so it takes input while open.
                filterPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
                filterPopup.setTouchable(true);
                filterPopup.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
                // Drawable alpha runs from 0 to 255, so 70 leaves the background mostly
                // transparent.
                filterPopup.getBackground().setAlpha(70);
            }
            filterPopup.showAsDropDown(anchorLayout, 0, 0);
            // Registered on every showing; DropdownDismissListener handles what happens when the
            // popup closes.
            filterPopup.setOnDismissListener(new DropdownDismissListener(this));
        }
    }

    final void initServices() {
        arrowDown = getResources().getDrawable(R.drawable.ic_arrow_down);
        arrowUp = getResources().getDrawable(R.drawable.ic_arrow_up);
        subjectTitle.setText(currentSubject);
        subjectTitle.setOnClickListener(this);
        // The down arrow marks the closed filter; tapping the subject title switches it to the up
        // arrow before opening the popup.
        subjectTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
        anchorLayout = ViewFinder.find(this, R.id.title_layout);
        backButton = ViewFinder.find(this, R.id.back_btn);
        backButton.setOnClickListener(this);

        loadLayout = ViewFinder.find(this, R.id.no_data_view);
        loadLayout.initLoadView(this);
        questionListView = ViewFinder.find(this, R.id.question_listview);
        // Pull gestures are disabled, although a refresh listener is registered in setupRefresh.
        questionListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Adapter and callbacks share this list instance, so changes to it show up once the
        // adapter is notified.
        questions = new ArrayList<HomeworkAnswer>();
        questionAdapter = new ErrorQuestionAdapter(this, questions);
        questionListView.setAdapter(questionAdapter);
        questionAdapter.notifyDataSetChanged();
        setupRefresh();
    }

    private void setupRefresh() {
        questionListView.setOnRefreshListener(new ErrorQuestionRefreshListener(this));
    }

    /**
     * Back closes the activity, the subject title opens the filter, and the popup's button
     * dismisses the popup, but only while it is showing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.subject_txt:
                subjectTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUp, null);
                initStatusBar();
                break;
            case R.id.subject_button:
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_errorquestion);
        subjectTitle = ViewFinder.find(this, R.id.subject_txt);
        subjectTitle.setText(R.string.title_subject_all);
        filterItems = new ArrayList<Object>();
        // get subject data
        int phase_id = app.getLoginUser().getPhase_id();
        taskPhaseSubjectData(phase_id);
    }

    @Override
    public void onRefreshData() {
        // Reloads with the current subject and page; unlike a fresh start, it neither resets the
        // page nor clears the list.
        taskErrorQuestionData(subjectId, pageNumber);
    }

    Handler handler = new ErrorQuestionHandler(this);

    /**
     * The page number also goes to ErrorPaperPageCallback, so the reply can be matched to its
     * page.
     */
    public void taskErrorQuestionData(int subjectId, int pageNumber) {
        HttpHelper.sendRequest(this, ApiEndpoints.errorQuestionsUrl, new ErrorPaperPageCallback(this,
                pageNumber), new ErrorPaperListType(this).getType(), ApiRequests
                .getErrorQuestionList(pageNumber, subjectId));
    }

    public void taskPhaseSubjectData(int phaseId) {
        HttpHelper.sendRequest(this, ApiEndpoints.phaseSubjectListAltUrl,
                new ErrorQuestionCallback(this), new ErrorQuestionListType(this).getType(),
                ApiRequests.getPhaseSubjectList(phaseId));
    }
}
