/*
 * For message 1, posted by pull-up once total is reached, shows the no-more-data toast and
 * completes the list's refresh; other codes are ignored.
 */
package com.ixsalin.activity.mycourse;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class EnrollmentListHandler extends Handler {
    final EnrollmentListFragment2 fragment;

    EnrollmentListHandler(EnrollmentListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.showToast(fragment.getActivity().getResources().getString(
                        R.string.no_more_data));
                fragment.listView.onRefreshComplete();
                break;
        }
    }
}
