/*
 * Handler for EnrollmentListFragment: message 1, sent when no more pages remain, shows the no-data
 * toast and ends the pull-to-refresh animation; other codes are ignored.
 */
package com.ixsalin.activity.mycourse;

import android.os.Handler;
import android.os.Message;
import com.ixsalin.R;

class MyCourseHandler extends Handler {
    final EnrollmentListFragment fragment;

    MyCourseHandler(EnrollmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.showToast(fragment.getActivity().getResources().getString(R.string.no_data));
                fragment.listView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
