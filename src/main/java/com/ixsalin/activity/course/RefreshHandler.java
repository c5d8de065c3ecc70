/*
 * Ends pull-to-refresh in ChooseCouponFragment. Message 1 shows the refresh-done toast and closes
 * the list's refresh indicator; other message codes are ignored.
 */
package com.ixsalin.activity.course;

import android.os.Handler;
import android.os.Message;

import com.ixsalin.R;

class RefreshHandler extends Handler {

    final ChooseCouponFragment fragment;

    RefreshHandler(ChooseCouponFragment chooseCouponFragment) {
        fragment = chooseCouponFragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.showToast(fragment.getActivity().getResources()
                        .getString(R.string.refresh_done));
                fragment.listView.onRefreshComplete();
                break;
        }
    }
}
