/*
 * Opens a tapped notice in the web activity when its type is 2, using its title and URL; other
 * types do nothing.
 */
package com.ixsalin.activity.message;

import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.Notice;
import com.ixsalin.util.CommonUtils;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageActivity activity;

	MessageItemClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are one higher than list indices, so position 1 reads the first notice.
		Notice notice = activity.notices.get(position - 1).getNoticeDetail()
				.getNotice();
		if (notice.getType() == 2) {
			CommonUtils.gotoWebActivity(activity, notice.getTitle(),
					notice.getUrl());
		}
	}
}
