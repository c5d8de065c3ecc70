/*
 * Keeps MoreCouseActivity's pager in step with its tab radio group. The course, charter and
 * contract tabs select pages 0, 1 and 2 with a smooth scroll, and any other id is ignored.
 */
package com.ixsalin.activity.mycourse;

import android.widget.RadioGroup;

import com.ixsalin.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final MoreCouseActivity activity;
	TabCheckedListener(MoreCouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.my_courses_tab_course:
			activity.pager.setCurrentItem(0, true);
			break;
		case R.id.my_courses_tab_charter:
			activity.pager.setCurrentItem(1, true);
			break;
		case R.id.my_courses_tab_contract:
			activity.pager.setCurrentItem(2, true);
			break;
		default:
			break;
		}
	}
}
