/*
 * Binds each EntityBundle appointment to an item_appointment row. getView reuses a recycled row
 * when it is given one and fills in the title, the grade-phase-subject description and the
 * creation time. It then picks the status text, colour and visibility from the member apply's
 * status code. A PayButtonClickListener is attached to the button view on every bind, so a tap
 * reaches MyAppointmentActivity.payAppointmentOrder with that row's bundle.
 */
package com.ixsalin.activity.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.model.CourseApply;
import com.ixsalin.model.EntityBundle;
import com.ixsalin.util.CommonUtils;
import com.tools.util.ViewFinder;

import java.util.List;

public class AppointmentAdapter extends BaseListAdapter<EntityBundle> {

	public AppointmentAdapter(Context context, List<EntityBundle> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent, so the root layout params of item_appointment are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_appointment, null);
		}
		
		TextView title         = ViewFinder.get(convertView, R.id.item_title);
		TextView description   = ViewFinder.get(convertView, R.id.description);
		TextView createTime    = ViewFinder.get(convertView, R.id.create_time);
		TextView status        = ViewFinder.get(convertView, R.id.apply_status);
		LinearLayout applyGroup= ViewFinder.get(convertView, R.id.apply_group);
		TextView appointButton = ViewFinder.get(convertView, R.id.button_group);
		TextView priceView     = ViewFinder.get(convertView, R.id.price);
		
		// Status, price and creation time come from getMemberApply, while the title comes from
		// getCourseApply, so a bundle needs both set.
		EntityBundle appointment = list.get(position);
		CourseApply apply = appointment.getMemberApply();
		int _status = apply.getStatus();
		
		title.setText(appointment.getCourseApply().getTitle());
		// The three texts are joined with no separator, so grade "A", phase "B" and subject "C"
		// give "ABC".
		description.setText(appointment.getGrade().getText() + 
				        	appointment.getPhase().getText() +
				        	appointment.getSubject().getText());
		createTime.setText(CommonUtils.getYMDMSDateC(apply.getCreate_time()));

		// Each branch sets every view it touches because a recycled row keeps whatever the
		// previous item set. A status outside 0 to 5 matches no branch, so the status and apply
		// group views keep their last-bound state.
		if (_status == 0) {
			status.setText(R.string.enroll_status_cancel);
			status.setVisibility(View.VISIBLE);
			status.setTextColor(context.getResources().getColor(R.color.colorSetGreen));
			applyGroup.setVisibility(View.GONE);
		} else if (_status == 1)  { 
			status.setText(R.string.enroll_status_waiting_accept);
			status.setVisibility(View.VISIBLE);
			status.setTextColor(context.getResources().getColor(R.color.colorSetGreen));
			applyGroup.setVisibility(View.GONE);
		} else if (_status == 2) {
			// Only status 2 hides the label and shows the apply group with the formatted price.
			// The label's colour is left as it was.
			status.setVisibility(View.GONE);
			priceView.setText(CommonUtils.stringFormatInt2(apply.getPrice()));
			applyGroup.setVisibility(View.VISIBLE);
		} else if (_status == 3) {
			status.setText(R.string.enroll_status_waiting_pay);
			status.setVisibility(View.VISIBLE);
			status.setTextColor(context.getResources().getColor(R.color.colorSetGreen));
			applyGroup.setVisibility(View.GONE);
		} else if (_status == 4) {
			status.setText(R.string.enroll_status_payed);
			status.setVisibility(View.VISIBLE);
			status.setTextColor(context.getResources().getColor(R.color.colorSetOrange));
			applyGroup.setVisibility(View.GONE);
		} else if (_status == 5) {
			status.setText(R.string.enroll_status_finished);
			status.setVisibility(View.VISIBLE);
			status.setTextColor(context.getResources().getColor(R.color.colorSetBlue));
			applyGroup.setVisibility(View.GONE);
		}
		
		// A new listener is built on each bind, so a recycled row's button points at the current
		// item rather than the one it showed before.
		PayButtonClickListener listener = new PayButtonClickListener(this, appointment);
		appointButton.setOnClickListener(listener);
		
		return convertView;
	}

}
