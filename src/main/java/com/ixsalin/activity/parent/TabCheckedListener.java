/*
 * Moves the pager to page 0 or 1 with a smooth scroll when the first or second tab is checked;
 * other ids are ignored.
 */
package com.ixsalin.activity.parent;

import android.widget.RadioGroup;

import com.ixsalin.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ParentChannelActivity activity;

	TabCheckedListener(ParentChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tag_first:
			activity.viewPager.setCurrentItem(0, true);
			break;
		case R.id.tag_second:
			activity.viewPager.setCurrentItem(1, true);
			break;
		}
	}
}
