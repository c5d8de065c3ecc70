/*
 * For message 1, shows the no-more-data string as a toast and ends the fragment's pull-to-refresh
 * state; other message codes are ignored.
 */
package com.ixsalin.activity.mycourse;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class CourseListHandler extends Handler {
    final CourseListFragment fragment;

    CourseListHandler(CourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.showToast(fragment.getActivity().getResources().getString(R.string.no_more_data));
                fragment.listView.onRefreshComplete();
                break;
        }
    }
}
