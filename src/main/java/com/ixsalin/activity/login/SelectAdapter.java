/*
 * Renders the selectable chips of several pickers from one list of untyped items. displayMode
 * decides which model class each item is cast to and which text is shown. Every row uses
 * item_select, drawn blue with white text when selected and gray otherwise. In most modes
 * selection is one text value set through setSelected and compared with the shown text. Modes 5
 * and 7 read a per-subject Boolean from checkedStates instead, and modes 1 to 3 also require
 * currentStageId to equal displayMode.
 */
package com.ixsalin.activity.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.model.CourseUserPeriodItem;
import com.ixsalin.model.CourseUserDetail;
import com.ixsalin.model.CourseUserSeason;
import com.ixsalin.model.EditionTextbookDetail;
import com.ixsalin.model.Phase;
import com.ixsalin.model.PhaseDetail;
import com.ixsalin.model.PhaseSubjectDetail;
import com.ixsalin.model.Subject2;
import com.ixsalin.model.SubjectDetail;
import com.ixsalin.model.Term;
import com.tools.util.ViewFinder;

import java.util.HashMap;
import java.util.List;

public class SelectAdapter extends BaseListAdapter<Object> {
	/**
	 * Stays 1, the phase mode, when the constructor does not take a mode.
	 */
	private int displayMode = 1;
	/**
	 * Starts non-null, so getView can call equals on it before setSelected is ever called.
	 */
	private String selectedValue = "";
	/**
	 * Read only in modes 1 to 3. For example, a mode-2 adapter with stage id 1 shows no highlight
	 * even when the text matches.
	 */
	private int currentStageId = 1;
	/**
	 * Only modes 5 and 7 read this map, and only the four-argument constructor sets it, so those
	 * modes need that constructor.
	 */
	private HashMap<Subject2, Boolean> checkedStates;
	private Context context2;

	/**
	 * This form leaves displayMode at 1 and checkedStates unset.
	 */
	public SelectAdapter(Context context) {
		super(context);
	}

	public SelectAdapter(Context context, List<Object> data) {
		super(context, data);
		this.context2 = context;
	}

	public SelectAdapter(Context context, List<Object> data, int displayMode) {
		super(context, data);
		this.context2 = context;
		this.displayMode = displayMode;
	}

	public SelectAdapter(Context context, List<Object> data, int displayMode, HashMap<Subject2, Boolean> checkedStates) {
		super(context, data);
		this.checkedStates = checkedStates;
		this.context2 = context;
		this.displayMode = displayMode;
	}

	public int getCurrentStageId() {
		return currentStageId;
	}

	public String getSelected() {
		return selectedValue;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row is inflated only when none is recycled; a reused row keeps its old colours
			// until one of the branches below resets them.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_select, null);
		}
		TextView textView = ViewFinder.get(convertView, R.id.text_tv);
		// Modes 1, 2 and 3 all treat items as PhaseDetail and show the phase text.
		if (displayMode == 1 | displayMode == 2 | displayMode == 3) {
			Phase phase = ((PhaseDetail) list.get(position)).getPhase();
			textView.setText(phase.getText());
			// Example: mode 1, stage id 1 and selectedValue equal to this phase's text give a blue
			// chip; setting the stage id to 2 turns every chip gray.
			if (this.displayMode == this.currentStageId && selectedValue.equals(phase.getText())) {
				textView.setTextColor(context.getResources().getColor(R.color.white));
				textView.setBackgroundResource(R.drawable.btn_blue_bg);
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.gray9));
				textView.setBackgroundResource(R.drawable.btn_gray_bg);
			}
		} else if (this.displayMode == 4) {
			CourseUserSeason courseUserSeason = ((CourseUserDetail) list.get(position)).getCourseUserSeason();
			textView.setText(courseUserSeason.getText());
			if (selectedValue.equals(courseUserSeason.getText())) {
				textView.setTextColor(context.getResources().getColor(R.color.white));
				textView.setBackgroundResource(R.drawable.btn_blue_bg);
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.gray9));
				textView.setBackgroundResource(R.drawable.btn_gray_bg);
			}
		} else if (this.displayMode == 5) {
			Subject2 subject = ((PhaseSubjectDetail) list.get(position)).getSubject();
			textView.setText(subject.getText());
			if (checkedStates.get(subject)) {
				textView.setTextColor(context.getResources().getColor(R.color.white));
				textView.setBackgroundResource(R.drawable.btn_blue_bg);
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.gray9));
				textView.setBackgroundResource(R.drawable.btn_gray_bg);
			}
		} else if (this.displayMode == 61 | this.displayMode == 62 | this.displayMode == 63 | this.displayMode == 64) {
			switch (displayMode) {
			case 61:
				PhaseDetail data62 = (PhaseDetail) list.get(position);
				textView.setText(data62.getPhase().getText());
				break;
			case 62:
				SubjectDetail data63 = (SubjectDetail) list.get(position);
				textView.setText(data63.getSubject().getText());
				break;
			case 63:
				Term data64 = (Term) list.get(position);
				textView.setText(data64.getText());
				break;
			case 64:
				EditionTextbookDetail data56 = (EditionTextbookDetail) list.get(position);
				textView.setText(data56.getTextbook().getText());
				break;
			}
			if (selectedValue.equals(textView.getText())) {
				textView.setTextColor(context.getResources().getColor(R.color.white));
				textView.setBackgroundResource(R.drawable.btn_blue_bg);
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.gray9));
				textView.setBackgroundResource(R.drawable.btn_gray_bg);
			}
		} else if (this.displayMode == 7) {
			Subject2 subject = ((PhaseSubjectDetail) list.get(position)).getSubject();
			textView.setText(subject.getText());
			if (checkedStates.get(subject)) {
				textView.setTextColor(context.getResources().getColor(R.color.white));
				textView.setBackgroundResource(R.drawable.btn_blue_bg);
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.gray9));
				textView.setBackgroundResource(R.drawable.btn_gray_bg);
			}
		} else if (this.displayMode == 8) {
			Subject2 subject = ((PhaseSubjectDetail) list.get(position)).getSubject();
			textView.setText(subject.getText());
			if (selectedValue.equals(textView.getText())) {
				textView.setTextColor(context.getResources().getColor(R.color.white));
				textView.setBackgroundResource(R.drawable.btn_blue_bg);
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.gray9));
				textView.setBackgroundResource(R.drawable.btn_gray_bg);
			}
		} else if (this.displayMode == 9) {
			textView.setText(((CourseUserPeriodItem) list.get(position)).getCourseUserPeriod().getText());
			if (selectedValue.equals(textView.getText())) {
				textView.setTextColor(context.getResources().getColor(R.color.white));
				textView.setBackgroundResource(R.drawable.btn_blue_bg);
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.gray9));
				textView.setBackgroundResource(R.drawable.btn_gray_bg);
			}
		}
		return convertView;
	}

	/**
	 * Does not redraw; GradeItemClickListener follows it with setSelected and
	 * notifyDataSetChanged.
	 */
	public void setCurrentStageId(int currentStageId) {
		this.currentStageId = currentStageId;
	}

	/**
	 * Redraws every row, so the chip that was selected before loses its highlight.
	 */
	public void setSelected(String value) {
		this.selectedValue = value;
		notifyDataSetChanged();
	}
}
