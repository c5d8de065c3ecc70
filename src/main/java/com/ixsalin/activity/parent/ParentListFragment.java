/*
 * Shows one type of parent notice as a paged pull-to-refresh list and loads the first page when
 * its view is first created. loadPage sends a request whose callback fills items, total and the
 * list mode. The refresh listener moves page, and the item click listener records selectedId for
 * onActivityResult. Ids read from shared storage under parNoticeIdsKey mark rows in the adapter
 * and are dropped when a viewed notice returns result 100.
 */
package com.ixsalin.activity.parent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixsalin.R;
import com.ixsalin.activity.LazyFragment;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class ParentListFragment extends LazyFragment {
	PullToRefreshListView listView;
	ParentNewsAdapter adapter;
	/**
	 * Rows shared with the adapter; the callback clears them on page 1 and appends each page's
	 * data.
	 */
	List<Object> items;

	NetWorkFrameLayout loadView;
	ArrayList<String> parentIds;

	public int total = 0;
	/**
	 * The page last requested, starting at 1; a pull down resets it and loading more increments
	 * it.
	 */
	int page = 1;
	private int type;
	private String parentIdsText = "";
	String selectedId = "";

	private AdapterView.OnItemClickListener itemClickListener = new ParentItemClickListener(this);

	Handler handler = new ParentListHandler(this);

	public ParentListFragment() {
		type = 0;
	}

	/**
	 * Also keeps the type in the arguments, which the system hands back to the fragment it
	 * rebuilds with the constructor above.
	 */
	public ParentListFragment(int type) {
		this.type = type;
		Bundle args = new Bundle();
		args.putInt("key_type", type);
		setArguments(args);
	}

	/**
	 * Arguments take precedence over the field, so a rebuilt fragment gets its type back from
	 * key_type; with no arguments, the value set by a constructor stays.
	 */
	private void initViews() {
		if (getArguments() != null) {
			type = getArguments().getInt("key_type");
		}
		parentIdsText = app.getShareValues(AppConstants.parNoticeIdsKey);
		Log.d("parent", "parentIds = " + parentIdsText);
		parentIds = (ArrayList<String>) CommonUtils.StringToList(parentIdsText, ",");
		listView = ViewFinder.find(rootView, R.id.parent_list_view);
		loadView = ViewFinder.find(rootView, R.id.loadView);
		loadView.initLoadView(this);
		items = new ArrayList<Object>();
		adapter = new ParentNewsAdapter(getActivity(), items, parentIds);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		// Pulling stays off until a response brings at least one row, at which point the callback
		// enables both directions.
		listView.setMode(Mode.DISABLED);
		listView.setOnRefreshListener(new ParentListRefreshListener(this));
	}

	final void loadPage(final int page) {
		HttpHelper.sendRequest(getActivity(), ApiEndpoints.newsListUrl, new ParentListResponseCallback(this, page),
				new ParentListTypeReference(this).getType(),
				ApiRequests.getSchoolParentList(page, type, ApiEndpoints.newsFields));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == 100) {
				// On result 100, the viewed notice's id leaves the marked list so its check mark
				// disappears on redraw, and selectedId is reset.
				if (selectedId != null && selectedId.length() > 0) {
					if (parentIds.indexOf(selectedId) >= 0) {
						parentIds.remove(selectedId);
						adapter.notifyDataSetChanged();
					}
				}
				selectedId = "";
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built and the first load sent only once; later calls return the same view
		// after detaching it from any old parent, since a view can have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.parent_all_fragment, container, false);
			initViews();
			loadPage(page);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onRefreshData() {
		loadPage(page);
	}

	@Override
	public void onResumeAndVisiable() {
		super.onResumeAndVisiable();
	}
}
