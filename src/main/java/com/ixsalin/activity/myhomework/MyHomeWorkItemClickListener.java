/*
 * Maps a tap on the class list to its ClassesDetail. It then starts HomeworkRecordActivity with
 * the class id and the homework ids gathered from the class's three counters.
 */
package com.ixsalin.activity.myhomework;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.R;
import com.ixsalin.model.ClassesDetail;
import com.ixsalin.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

class MyHomeWorkItemClickListener implements AdapterView.OnItemClickListener {
	final MyHomeWork homeWork;
	MyHomeWorkItemClickListener(MyHomeWork homeWork){
		this.homeWork=homeWork;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position - 1 assumes one leading row before the data, so tapping position 1 reads
		// element 0 of homeworkList.
		final ClassesDetail detail = homeWork.homeworkList.get(position - 1);
		// Opens the record screen when any of the undone, unread-comment and new-correction counts
		// is above zero. Otherwise it shows a toast.
		if (detail.getHomework_undo().getTotal() > 0
				|| detail.getComment_unread().getTotal() > 0
				|| detail.getHomwork_newcorrect().getTotal() > 0) {
			Intent intent = new Intent(homeWork, HomeworkRecordActivity.class);
			intent.putExtra(MyHomeWork.classIdExtra, detail
					.getClasses().getId());
			// The undone, new-correction and unread id lists are each passed through this one
			// HashMap by CommonUtils.ListSetMap. MapSetList then copies the map into resut, which
			// is sent as the hwIdsExtra list.
			HashMap<String, String> homews = new HashMap<String, String>();
			CommonUtils.ListSetMap(homews, detail.getHomework_undo()
					.getUndo_homeworkIds());
			CommonUtils.ListSetMap(homews, detail.getHomwork_newcorrect()
					.getNewcorrect_homeworkIds());
			CommonUtils.ListSetMap(homews, detail.getComment_unread()
					.getUnread_homeworkIds());
			ArrayList<String> resut = new ArrayList<String>();
			CommonUtils.MapSetList(homews, resut);
			intent.putStringArrayListExtra(MyHomeWork.hwIdsExtra,
					resut);
			homeWork.startActivity(intent);
		} else {
			homeWork.showToast(homeWork.getString(R.string.toast_no_homeworkrecord));
		}
		
	}
}
