/*
 * Lists the user's course enrollments in a fragment whose view is built only once. On first
 * creation the root view is inflated, the list and load frame are wired, and the page in page is
 * requested. CourseListCallback receives this fragment and the same page index, and
 * CourseListTypeReference supplies the parse type. onRefreshData repeats the request for the
 * current page.
 */
package com.ixsalin.activity.mycourse;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;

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

public class CourseListFragment extends LazyFragment {

    CourseListAdapter adapter;
    PullToRefreshListView listView;
    public int currentPage = 0;
    List<Object> dataList;
    NetWorkFrameLayout loadFrame;
    /**
     * One-based page index; both onCreateView and onRefreshData send it.
     */
    int page = 1;
    /**
     * Sent after the fixed 1 in getEnrollmentPageList; its value here is 1.
     */
    private int pageSize = 1;
    private OnItemClickListener itemClickListener = new CourseListItemClickListener(
            this);
    Handler handler = new CourseListHandler(this);

    private void initViews() {
        listView = ViewFinder.find(rootView,
                R.id.course_list);
        loadFrame = ViewFinder.find(rootView,
                R.id.common_main_layout);
        loadFrame.initLoadView(this);

        // The adapter is built over this same list instance.
        dataList = new ArrayList<Object>();
        adapter = new CourseListAdapter(getActivity(), dataList);
        adapter.setType(3);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // Pull gestures start disabled, so the refresh listener set next only fires once another
        // mode is set.
        listView.setMode(Mode.DISABLED);
        listView.setOnRefreshListener(new MoreCourseRefreshListener(this));
    }

    /**
     * Builds the request from pageIndex, with CourseListTypeReference's type for parsing and
     * CourseListCallback for the reply; the callback gets the same pageIndex.
     */
    final void loadEnrollments(int pageIndex) {
        HttpHelper.sendRequest(getActivity(),
                ApiEndpoints.enrollmentListUrl,
                new CourseListCallback(this, pageIndex),
                new CourseListTypeReference(this).getType(),
                ApiRequests.getEnrollmentPageList(pageIndex, 1, pageSize,
                        ApiEndpoints.courseDetailFields));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // rootView outlives view recreation, so inflation, wiring and the first load happen only
        // on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course, container,
                    false);
            initViews();
            loadEnrollments(page);
        }
        // A reused rootView can still be attached to its previous container, and Android throws
        // when a view that has a parent is added again, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onRefreshData() {
        // Reloads the page held in page instead of restarting from 1.
        loadEnrollments(page);
    }

    @Override
    public void onResumeAndVisiable() {
        super.onResumeAndVisiable();
    }

}
