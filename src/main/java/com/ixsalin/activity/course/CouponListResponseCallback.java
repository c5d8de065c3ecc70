/*
 * Receives one page of member coupons for ChooseCouponFragment. It updates the fragment's list,
 * its selection map, the pull mode and the host's confirm view.
 */
package com.ixsalin.activity.course;

import android.view.View;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.MemberCouponDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CouponListResponseCallback implements ResponseCallback<ArrayList<MemberCouponDetail>> {
	
	final ChooseCouponFragment fragment;
	final int page;

		CouponListResponseCallback(ChooseCouponFragment chooseCouponFragment,
				int paramInt) {
			fragment = chooseCouponFragment;
			page = paramInt;
		}

		@Override
		public void onErrorResponse(HttpException arg0) {
			fragment.loadingLayout.dismissLoading();
			fragment.loadingLayout.showLoadFail(0);
		}

		@Override
		public void onResponse(
				ApiResponse<ArrayList<MemberCouponDetail>> response) {
			fragment.loadingLayout.dismissLoading();
			if (CommonUtil.checkData(fragment.getActivity(), response,
                    fragment.loadingLayout, page)) {
				// Pages are appended, so a pull-down must clear items before requesting page 1.
				// The selection is reset because its keys carry indexes.
				fragment.totalCount = response.getTotal();
				fragment.items.addAll(response.getData());
				fragment.resetSelection();
				fragment.adapter.notifyDataSetChanged();
				// Empty results disable pulling and hide the host's confirm view. fragment.context
				// must be a ChooseCouponActivity or these casts throw.
				if(fragment.items.size() == 0){
					fragment.listView.setMode(Mode.DISABLED);
					((ChooseCouponActivity)fragment.context).showRightConfirmView(View.GONE);
				}else{
					fragment.listView.setMode(Mode.BOTH);
					((ChooseCouponActivity)fragment.context).showRightConfirmView(View.VISIBLE);
				}
			} else if (!response.isSuccess()) {
				fragment.showToast(response.getMsg());
			}
		}

		@Override
		public void onStart(String arg0) {
			// The loading view covers the list only on the first load, so later pages keep the
			// existing rows visible.
			if(fragment.items.size()==0){
				fragment.loadingLayout.showLoading();
			}
		}
	}
