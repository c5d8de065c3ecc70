/*
 * Handles the save dialog's list choices. The first item copies the adapter's current image file
 * into the download directory; every choice closes the dialog.
 */
package com.ixsalin.common.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.tools.util.CopyUtils;
import com.tools.util.FileUtils;
import com.tools.widget.ListItemClickCallback;

import java.io.File;

class SaveImageItemListener implements ListItemClickCallback {

	final ImagePagerAdapter adapter;

	SaveImageItemListener(ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(Dialog dialog, AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			File f = FileUtils.getDownloadDir();
			String dir = f.getAbsolutePath();
			// For a cached file named abc, the target is <download dir>/abc.jpg.
			String path = dir + "/" + adapter.imageFile.getName() + ".jpg";
			f = new File(path);
			// An existing target is not overwritten, but the toast still reports its path.
			if (!f.exists()) {
				CopyUtils.copy(adapter.imageFile.getPath(), path);
			}
			adapter.activity.showToastLong("save:" + path);
		}
		dialog.dismiss();
	}
}
