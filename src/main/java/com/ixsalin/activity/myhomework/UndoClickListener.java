/*
 * Opens MakeHomeWorkActivity for a class's first undone homework. It passes the class id and that
 * homework id through the adapter's context.
 */
package com.ixsalin.activity.myhomework;

import android.content.Intent;
import android.view.View;

import com.ixsalin.model.ClassesDetail;

class UndoClickListener implements View.OnClickListener {
	final ClassListAdapter adapter;
	final ClassesDetail classItem;

	UndoClickListener(ClassListAdapter adapter, ClassesDetail classItem) {
		this.adapter = adapter;
		this.classItem = classItem;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				MakeHomeWorkActivity.class);
		intent.putExtra(MyHomeWork.classIdExtra, classItem.getClasses().getId());
		// Reads element 0 only. ClassListAdapter attaches this listener only when the undo count
		// is above zero, and the id list is expected to be non-empty then too.
		String hid = classItem.getHomework_undo()
				.getUndo_homeworkIds().get(0);
		intent.putExtra(MyHomeWork.homeworkIdExtra, hid);
		adapter.context.startActivity(intent);
	}
}
