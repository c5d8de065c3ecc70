/*
 * Lazy fragment that lists the user's enrollments in a pull-to-refresh list backed by a
 * CourseListAdapter set to type 3. The root view is inflated and wired only once, and the first
 * page is requested at that point. Later onCreateView calls reuse the cached view. loadEnrollments
 * sends the request with a callback and a type reference built from this fragment, and
 * onRefreshData reloads the page held in pageIndex. The list's pull mode is disabled, though a
 * refresh listener is still attached.
 */
package com.ixsalin.activity.mycourse;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixsalin.R;
import com.ixsalin.activity.LazyFragment;
import com.ixsalin.activity.personal.CourseListAdapter;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class EnrollmentListFragment extends LazyFragment {
	PullToRefreshListView listView;
	CourseListAdapter adapter;
	NetWorkFrameLayout loadingLayout;
	List<Object> items;
	public int total = 0;
	int pageIndex = 1;
	/**
	 * Each request asks for two records per page.
	 */
	private int pageSize = 2;
	String courseName;
	private AdapterView.OnItemClickListener itemClickListener = new MyCourseItemClickListener2(this);
	/**
	 * The click listener and the handler are built at field initialization and both hold this
	 * fragment.
	 */
	Handler handler = new MyCourseHandler(this);
	/** 初始化控件 他的布局 **/
	private void initViews() {
		listView = ViewFinder.find(rootView, R.id.course_refresh_listview);
		loadingLayout = ViewFinder.find(rootView, R.id.refresh_widget);
		// The loading layout gets this fragment so its reload action can call back into it.
		loadingLayout.initLoadView(this);
		items = new ArrayList<Object>();
		adapter = new CourseListAdapter(getActivity(), items);
		adapter.setType(3);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setMode(Mode.DISABLED);
		listView.setOnRefreshListener(new MyCourseRefreshListener(this));
	}

	@SuppressWarnings("unchecked")
	final void loadEnrollments(int page) {
		// The page number and pageSize go into the request together with the courseDetailFields
		// selection.
		HttpHelper.sendRequest(getActivity(), ApiEndpoints.enrollmentListUrl,
				new CourseClassesCallback(
						this, page),
				new CourseClassesTypeRef(
						this).getType(),
				ApiRequests.getEnrollmentPageList(page, 1, pageSize,
						ApiEndpoints.courseDetailFields));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView outlives the fragment's view, so the view setup and the first request run only
		// on the first creation.
		if (rootView == null) {
			rootView = inflater
					.inflate(R.layout.tab_course_fragment, container, false);
			initViews();
			loadEnrollments(pageIndex);
		}
		// 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然
		// 会发生这个rootview已经有parent的错误
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onRefreshData() {
		// Reloads the page in pageIndex, which starts at 1.
		loadEnrollments(pageIndex);
	}

	@Override
	public void onResumeAndVisiable() {
		super.onResumeAndVisiable();
	}
}
