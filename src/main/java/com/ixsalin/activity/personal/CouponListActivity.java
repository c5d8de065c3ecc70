/*
 * Shows the member's current coupons, requested with kind 1, in a pull-to-refresh list whose
 * pulling is turned off. The list has a footer and an empty view that share one click listener.
 * initStatusBar builds the views and adapter and then calls initServices. Data is requested on
 * resume while the list is empty and whenever onRefreshData is called. Each response goes to
 * CouponListLoadCallback, which receives this activity and the page number requested.
 */
package com.ixsalin.activity.personal;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.model.MemberCouponDetail;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseActivity {

    PullToRefreshListView refreshListView;
    List<MemberCouponDetail> couponList;
    CouponAdapter couponAdapter;
    LinearLayout emptyView;
    LinearLayout footerView;
    NetWorkFrameLayout loadFrameLayout;
    public int couponType = 0;
    /**
     * Every request from this class passes pageNo. It starts at 1 and is not changed anywhere in
     * this class.
     */
    int pageNo = 1;
    private boolean needLoad = true;

    View.OnClickListener clickListener = new CouponListNavClickListener(this);
    Handler handler = new CouponListHandler(this);

    private void initStatusBar() {
        initTitleBar(R.string.title_coupon);
        titleBar.link(this);
        titleBar.setRightImg(R.drawable.ic_exchange, new CouponListRuleClickListener(this));
        emptyView = ViewFinder.find(this, R.id.ll_listview_empty);
        emptyView.setVisibility(View.GONE);
        // Inflated without a parent. It takes its place in the list only when it is added as a
        // footer below.
        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footer_view, null);
        loadFrameLayout = ViewFinder.find(this, R.id.nw_couponnet);
        loadFrameLayout.initLoadView(this);
        emptyView.setOnClickListener(clickListener);
        footerView.setOnClickListener(clickListener);
        refreshListView = ViewFinder.find(this, R.id.refresh_listview);
        couponList = new ArrayList<MemberCouponDetail>();
        couponAdapter = new CouponAdapter(this, couponList);
        refreshListView.setAdapter(couponAdapter);
        // The footer belongs to the inner ListView returned by getRefreshableView, not to the
        // pull-to-refresh wrapper.
        refreshListView.getRefreshableView().addFooterView(footerView);
        // This screen passes adapter type 1; the past-coupon screen passes 3.
        couponAdapter.setType(1);
        couponAdapter.notifyDataSetChanged();
        initServices();
    }

    private void initServices() {
        // DISABLED turns off pulling in both directions, so pulling the list does not trigger the
        // listener set next.
        refreshListView.setMode(Mode.DISABLED);
        refreshListView.setOnRefreshListener(new CouponListRefreshListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        initStatusBar();
    }

    @Override
    public void onRefreshData() {
        taskCouponData(pageNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A request goes out only while nothing is loaded. Coming back with coupons already shown
        // sends none, but an empty result is requested again on every resume.
        if (couponList.size() == 0) {
            taskCouponData(pageNo);
        }
    }

    @SuppressWarnings("unchecked")
    public void taskCouponData(int pageNum) {
        // The second argument, 1, picks this screen's coupon kind. CouponPastActivity sends 2 with
        // the same field list.
        HttpHelper.sendRequest(this, ApiEndpoints.couponListUrl,
                new CouponListLoadCallback(this, pageNum),
                new CouponListTypeRef(this).getType(),
                ApiRequests.getMemberCouponList(pageNum, 1,
                        ApiEndpoints.couponFields));
    }
}
