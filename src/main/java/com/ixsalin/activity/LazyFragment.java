/*
 * Calls onResumeAndVisiable once the fragment is both resumed and visible to the user, from
 * whichever callback reports the second of the two. Subclasses override it.
 */
package com.ixsalin.activity;

import com.ixsalin.adapter.OnRefreshListener;

public class LazyFragment extends BaseFragment implements OnRefreshListener {

	public boolean isResumed, isVisibleToUser;

	@Override
	public void onDestroyView() {

		super.onDestroyView();
	}

	@Override
	public void onPause() {

		isResumed = false;

		super.onPause();
	}

	@Override
	public void onRefreshData() {
	}

	@Override
	public void onResume() {

		isResumed = true;

		// isResumed was just set, so this waits only on the visible hint; a hint that came before
		// resume fires here.
		if (isVisibleToUser && isResumed) {
			onResumeAndVisiable();
		}
		super.onResume();
	}

	public void onResumeAndVisiable() {

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		this.isVisibleToUser = isVisibleToUser;

		if (isVisibleToUser) {
			if (isResumed) {
				onResumeAndVisiable();
			}
		}

		super.setUserVisibleHint(isVisibleToUser);
	}

}
