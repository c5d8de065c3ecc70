/*
 * A lazily loaded fragment that lists course enrollments in a pull-to-refresh list. Its view is
 * built once and reused. Creating it fetches page 1, later loads go through loadData, and each
 * reply lands in EnrollmentListCallback, which fills dataList and sets total. The refresh
 * listener, item listener and handler share pageNo, total, listView and dataList through
 * package-private fields.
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

public class EnrollmentListFragment2 extends LazyFragment {
    CourseListAdapter listAdapter;
    List<Object> dataList;
    PullToRefreshListView listView;
    NetWorkFrameLayout loadingLayout;
    public int total = 0;// 服务器返回，总记录数

    int pageNo = 1;
    private int pageSize = 3;//分页数量
    private AdapterView.OnItemClickListener itemClickListener = new EnrollmentItemClickListener(this);

    Handler handler = new EnrollmentListHandler(this);

    /**
     * 初始化变量
     */
    private void initViews() {
        listView = ViewFinder.find(rootView, R.id.mListView);
        loadingLayout = ViewFinder.find(rootView, R.id.loadingLayout);
        loadingLayout.initLoadView(this);
        dataList = new ArrayList<>();
        listAdapter = new CourseListAdapter(getActivity(), dataList);
        listAdapter.setType(3);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(itemClickListener);
        // Pulling stays disabled until a reply shows rows; the callback then switches the list to
        // both directions.
        listView.setMode(Mode.DISABLED);
        listView.setOnRefreshListener(new EnrollmentRefreshListener(this));
    }

    /**
     * 加载数据
     * @param pageNumber
     */
    final void loadData(int pageNumber) {
        // The same page number serves as the request's page and as the callback's refreshType.
        HttpHelper.sendRequest(getActivity(), ApiEndpoints.enrollmentListUrl, new EnrollmentListCallback(this, pageNumber),
                new EnrollmentListTypeReference(this).getType(),
                ApiRequests.getEnrollmentPageList(pageNumber, 1, pageSize, ApiEndpoints.courseDetailFields));//获取课程列表
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so initViews and the first load run only once
        // per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_enrollment_list2, container, false);
            initViews();
            loadData(pageNo);
        }
        // A reused rootView may still be attached to its old container; detaching it avoids adding
        // a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onRefreshData() {
        // This reloads the current pageNo rather than page 1; with pageNo above 1, the callback
        // appends instead of replacing.
        loadData(pageNo);
    }

    @Override
    public void onResumeAndVisiable() {
        super.onResumeAndVisiable();
    }
}
