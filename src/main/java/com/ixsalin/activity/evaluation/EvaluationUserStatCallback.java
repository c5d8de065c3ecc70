/*
 * Reads the user's paper statistics. When the data check passes and at least one wrong or right
 * answer is counted, it adds a right arrow to the confirm button and enables it. Start and
 * transport errors do nothing, and nothing here disables the button again.
 */
package com.ixsalin.activity.evaluation;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.PaperStat;
import com.ixsalin.model.PaperStatDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

class EvaluationUserStatCallback implements ResponseCallback<PaperStatDetail> {

	final EvaluationUserActivity activity;

	EvaluationUserStatCallback(EvaluationUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String url) {

	}

	@Override
	public void onResponse(ApiResponse<PaperStatDetail> response) {
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			PaperStat paperStat = response.getData().getPaperStat();
			// A reply without statistics leaves the button unchanged.
			if (paperStat != null) {
				if (paperStat.getError_number() > 0
						|| paperStat.getRight_number() > 0) {
					activity.confirmButton
							.setCompoundDrawablesWithIntrinsicBounds(0, 0,
									R.mipmap.right_arrow, 0);
					activity.confirmButton.setEnabled(true);
				}
			}
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {

	}

}
