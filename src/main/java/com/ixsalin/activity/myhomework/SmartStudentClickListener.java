package com.ixsalin.activity.myhomework;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.activity.mycourse.SmartStudentActivity;

/**
 * 智能学习完成情况点击事件监听器
 */
class SmartStudentClickListener implements View.OnClickListener {
    final HomeworkRecordActivity activity;

    SmartStudentClickListener(HomeworkRecordActivity homeworkRecordActivity) {
        this.activity = homeworkRecordActivity;
    }

    @Override
    public void onClick(View v) {
        // Only the rank area (rank_click_layout, in the page and in the list header) is handled.
        // The homework detail is sent under the MyHomeWork.classIdExtra key.
        switch (v.getId()) {
            case R.id.rank_click_layout:
                Intent intent = new Intent(this.activity, SmartStudentActivity.class);
                intent.putExtra(MyHomeWork.classIdExtra, this.activity.homeworkDetail);
                activity.startActivity(intent);
                break;
        }
    }
}
