/*
 * Keeps HomeworkDetailActivity's current page index and title in step with the ViewPager's
 * selected page.
 */
package com.ixsalin.activity.mycourse;

import android.support.v4.view.ViewPager;

class HomeworkPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeworkDetailActivity activity;

    HomeworkPageChangeListener(HomeworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // arg0 is zero-based and the title adds 1, so selecting the third page shows 3 out of the
        // size of homeworkData's list.
        activity.currentPosition = arg0;
        // 设置标题栏
        activity.initTitleBar("\u8bfe\u540e\u4f5c\u4e1a\uff08" + (arg0 + 1) + "/"
                + activity.homeworkData.getListArray().size() + "\uff09");
    }
}
