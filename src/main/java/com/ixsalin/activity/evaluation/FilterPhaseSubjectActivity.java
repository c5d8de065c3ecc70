/*
 * Lets the user pick a phase and a subject from two grids, using data from the phase list request.
 * The starting choice arrives in the intent under PHASE_DETAIL_KEY and SUBJECT_KEY. Its ids go
 * into selectedPhaseId and selectedSubjectId, where 0 means nothing chosen. updatePhaseSelection
 * picks which phase's subjects to show, and showSubjects refills the subject grid. initServices
 * stores the chosen items in shared values and marks them in both adapters.
 */
package com.ixsalin.activity.evaluation;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.login.SelectAdapter;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Phase;
import com.ixsalin.model.PhaseDetail;
import com.ixsalin.model.Subject2;
import com.tools.util.ViewFinder;

import java.util.ArrayList;

/**
 * 筛选阶段和科目
 */
public class FilterPhaseSubjectActivity extends BaseActivity {

	/**
	 * These keys are used both to read the starting choice from the intent and, in
	 * EvaluationUserActivity, to read the result.
	 */
	public static String SUBJECT_KEY = "SUBJECT";//字符串常量，用作序列化存值
	public static String PHASE_DETAIL_KEY = "PHASEDETAIL";

	private GridView phaseGrid;
	private GridView subjectGrid;
	SelectAdapter phaseAdapter;
	SelectAdapter subjectAdapter;

	ArrayList<Object> phases;
	ArrayList<Object> subjects;

	private LinearLayout phaseLayout;
	private LinearLayout subjectLayout;

	PhaseDetail selectedPhase;
	Subject2 selectedSubject;
	private Phase selectedPhaseItem;
	/**
	 * 0 means nothing chosen; initServices only acts on ids above 0.
	 */
	int selectedPhaseId = 0;
	int selectedSubjectId = 0;

	/**
	 * onCreate runs this before reading extras or sending the request, because it creates the
	 * lists and adapters the other methods fill.
	 */
	private void initStatusBar() {
		initTitleBar(R.string.evaluation_title);
		titleBar.link(this);
		titleBar.setRightTextView(getString(R.string.common_yes),
				new FilterSubmitClickListener(this));

		phaseLayout = ViewFinder.find(this, R.id.phaseLayout);
		subjectLayout = ViewFinder.find(this, R.id.subjectLayout);

		phaseGrid = ViewFinder.find(this, R.id.phaseGrid);
		subjectGrid = ViewFinder.find(this, R.id.subjectGrid);
		phases = new ArrayList<Object>();
		subjects = new ArrayList<Object>();

		// The two adapters differ only in the list and the int passed to them.
		phaseAdapter = new SelectAdapter(this, phases, 61);
		subjectAdapter = new SelectAdapter(this, subjects, 62);

		phaseGrid.setAdapter(phaseAdapter);
		subjectGrid.setAdapter(subjectAdapter);

		phaseGrid.setOnItemClickListener(itemClickListener);
		subjectGrid.setOnItemClickListener(itemClickListener);
	}

	public AdapterView.OnItemClickListener itemClickListener = new FilterItemClickListener(
			this);

	final void showSubjects(PhaseDetail phase) {
		// The list is cleared first, so moving to another phase drops the previous phase's
		// subjects instead of adding to them.
		subjects.clear();
		subjects.addAll(phase.getSubjectDetail());

		// The subject section is hidden when the chosen phase has no subjects.
		if (subjects.size() > 0) {
			subjectLayout.setVisibility(View.VISIBLE);
		} else {
			subjectLayout.setVisibility(View.GONE);
		}
		subjectAdapter.notifyDataSetChanged();
	}

	final void initServices() {
		// onCreate sets selectedPhaseItem whenever it sets an id above 0, so it is non-null here
		// in that case.
		if (selectedPhaseId > 0) {
			app.setShareValues(AppConstants.choosePhaseKey,
					selectedPhaseItem.getText());
			app.setShareValues(AppConstants.choosePhaseIdKey,
					selectedPhaseItem.getId());
			// Adapters mark the selection by display text, not by id.
			phaseAdapter.setSelected(selectedPhaseItem.getText());
			phaseAdapter.notifyDataSetChanged();
		}
		// selectedSubject is set in the same step as selectedSubjectId, so it is non-null when the
		// id is above 0.
		if (selectedSubjectId > 0) {
			app.setShareValues(AppConstants.chooseSubjectKey,
					selectedSubject.getText());
			app.setShareValues(AppConstants.chooseSubjectIdKey,
					selectedSubject.getId());
			subjectAdapter.setSelected(selectedSubject.getText());
			subjectAdapter.notifyDataSetChanged();
		}
	}

	final void updatePhaseSelection() {
		// An empty phase list hides the phase section and leaves the subject grid untouched.
		if (phases.size() > 0) {
			// The first phase is the default when nothing was selected or no entry matches.
			PhaseDetail phase = (PhaseDetail) phases.get(0);
			if (selectedPhase != null) {
				// A selected phase with no subject list is looked up by both phase id and grade
				// id. For example, phase 2 with grade 7 picks the entry whose ids are 2 and 7. If
				// none matches, the first entry stays.
				if (selectedPhase.getSubjectDetail() == null) {
					// find the selected phase item
					for (int i = 0; i < phases.size(); i++) {
						PhaseDetail p = (PhaseDetail) phases.get(i);
						if (p.getPhase().getId() == selectedPhase.getPhase()
								.getId()
								&& p.getGrade().getId() == selectedPhase
										.getGrade().getId()) {
							phase = p;
							break;
						}
					}
				} else {
					// A selected phase that carries its own subject list is shown directly,
					// without a lookup.
					phase = selectedPhase;
				}
			}
			showSubjects(phase);
			phaseLayout.setVisibility(View.VISIBLE);
		} else {
			phaseLayout.setVisibility(View.GONE);
		}
		phaseAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evaluation_filter_phase_subject_activity);

		initStatusBar();

		selectedPhase = (PhaseDetail) getIntent().getSerializableExtra(
				PHASE_DETAIL_KEY);
		selectedSubject = (Subject2) getIntent().getSerializableExtra(
				SUBJECT_KEY);
		// Missing extras leave both ids at 0, so nothing is marked as selected.
		if (selectedPhase != null) {
			selectedPhaseItem = selectedPhase.getPhase();
			selectedPhaseId = selectedPhaseItem.getId();
		}
		if (selectedSubject != null) {
			selectedSubjectId = selectedSubject.getId();
		}

		// 从网络获取数据
		taskPhaseSubject();

	}

	public void taskPhaseSubject() {
		// The extra true argument is passed straight through to HttpHelper.
		HttpHelper.sendRequest(this, ApiEndpoints.phaseListUrl,
				new FilterPhaseCallback(this),
				new FilterPhaseTypeReference(this).getType(),
				ApiRequests.getRequestParams(), true);
	}

}
