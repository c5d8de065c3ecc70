/*
 * Handles the network result that loads a homework into MakeHomeWorkActivity. On start it shows a
 * loading indicator, but only for the first load. On success it clears the list and shows a notice
 * for some statuses. It then stores the homework, starts the activity's services and builds one
 * QuestionItemState per answer, keyed by index. Both paths stop the pull-to-refresh spinner and
 * show the right title text again.
 */
package com.ixsalin.activity.myhomework;

import android.view.View;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.model.MakeHomeWork;
import com.ixsalin.model.QuestionItemState;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.widget.DialogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;

class HomeworkLoadCallback implements ResponseCallback<MakeHomeWork> {
  final MakeHomeWorkActivity activity;

  HomeworkLoadCallback(MakeHomeWorkActivity activity) { this.activity=activity; }
  @Override
  public void onErrorResponse(HttpException error) {
    activity.rightText.setVisibility(View.VISIBLE);
    activity.netLayout.dismissLoading();
    // The zero passed to showLoadFail is forwarded unchanged.
    activity.netLayout.showLoadFail(0);
    activity.listView.onRefreshComplete();
  }
  @Override
  public void onResponse(ApiResponse<MakeHomeWork> response) {
    activity.rightText.setVisibility(View.VISIBLE);
    activity.netLayout.dismissLoading();
    activity.listView.onRefreshComplete();
    // The list is cleared before the data check. A rejected response therefore leaves an empty
    // list on screen rather than stale items.
    activity.answerList.clear();
    activity.adapter.notifyDataSetChanged();

    if (CommonUtil.checkData(activity.getBaseContext(), response)) {
      activity.answerData = response.getData();
      String content = "";
      int status = activity.answerData.getStudentHomework().getStatus();
      // 状态为 3、4、9 时弹出对应提示
      switch (status) {
        case 3:
        case 4:
        case 9:
          // Statuses 3, 4 and 9 share one dialog call and differ only in the message text picked
          // here.
          switch (status) {
            case 3:
              content = activity.getString(R.string.exam_content);
              break;
            case 4:
              content = activity.getString(R.string.overdue_content);
              break;
            case 9:
              content = activity.getString(R.string.appeal_content);
              break;
          }
          DialogUtils.showEditAlert(activity, content,
            activity.getString(R.string.know), activity.getString(R.string.finish),
            activity.getString(R.string.cancel),3,true);
          break;
      }

      activity.homeworkInfo = activity.answerData.getHomework();
      // homeworkInfo is assigned just before initServices, so that call sees the new homework.
      activity.initServices();

      activity.answerList.addAll(activity.answerData.getListArray());
      // Map keys are list indexes, matching the positions the adapter uses for lookups. Existing
      // keys are overwritten, not merged.
      for (int i=0;i<activity.answerList.size();i++) {
        HomeworkAnswer answer = activity.answerList.get(i);
        QuestionItemState itemState = new QuestionItemState();
        itemState.setHomeworkAnswer(answer);
        activity.answerMap.put(i, itemState);
      }

      // Both refresh directions are allowed only when there is something to show. An empty result
      // disables pulling.
      if (activity.answerList.size()>0)
        activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
      else
        activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
      
      activity.adapter.notifyDataSetChanged();
    } else if (!response.isSuccess())
      activity.showToast(response.getMsg());
  }
	 @Override
	 public void onStart(String requestId) {
		 // The indicator appears only on the first load; a refresh over existing items relies on
		 // the list's own spinner.
		 if (activity.answerList.size()==0)
			 activity.netLayout.showLoading();
	 }
}
