/*
 * Base fragment that gets the BaseApplication in onCreate and cancels its toast in onStop. It also
 * offers a loading dialog, a title bar lookup and a toast helper; subclasses must assign rootView
 * before calling initTitleBar.
 */
package com.ixsalin.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.ixsalin.widget.TitleBarView;
import com.elsavan.app.BaseApplication;
import com.elsavan.app.R;
import com.tools.util.ViewFinder;
import com.tools.widget.LoadingDialogBuilder;

public class BaseFragment extends Fragment {

	public Toast toast;
	public TitleBarView titleBar;
	public View rootView;
	public BaseApplication app;
	protected Dialog loadingDialog;

	/**
	 * Unlike BaseActivity's dialog, this one cannot be cancelled by back or an outside touch, so
	 * the code that shows it must dismiss it.
	 */
	public void initLoadingDialog() {
		loadingDialog = new LoadingDialogBuilder(getActivity())
				.setMessage(R.string.paper_loading_message).create();
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(false);
	}

	public void initTitleBar(int title) {
		// Searches rootView, so rootView must already be assigned.
		titleBar = ViewFinder.find(rootView, R.id.titleBar);
		titleBar.setCenterText(title);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity must be non-null here, which holds once the fragment is attached.
		app = (BaseApplication) getActivity().getApplicationContext();
	}

	@Override
	public void onStop() {
		// Cancelled on stop so a message does not stay on screen after the page is left.
		if (toast != null) {
			toast.cancel();
		}
		super.onStop();
	}

	public void showToast(String string) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(getActivity(), string == null ? "" : string,
				Toast.LENGTH_SHORT);
		toast.show();
	}

}
