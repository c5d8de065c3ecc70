/*
 * Lists the member's past coupons in a pull-to-refresh list with pulling turned off. It uses the
 * same endpoint and fields as CouponListActivity but requests kind 2 and has no footer. It
 * requests page 1 in onCreate, and again in onResume while the list is still empty. A RESULT_OK
 * reply to request code 1 closes this screen.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class CouponPastActivity extends BaseActivity {

    PullToRefreshListView refreshListView;
    List<MemberCouponDetail> couponList;
    CouponAdapter couponAdapter;
    private LinearLayout emptyView;
    NetWorkFrameLayout loadFrameLayout;
    public int couponType = 0;
    int pageNo = 1;
    private boolean needLoad = true;

    Handler handler = new CouponPastHandler(this);

    private void initStatusBar() {
        initTitleBar(R.string.title_coupon_past);
        titleBar.link(this);
        emptyView = ViewFinder.find(this, R.id.ll_listview_empty);
        emptyView.setVisibility(View.GONE);
        refreshListView = ViewFinder.find(this, R.id.refresh_listview);
        couponList = new ArrayList<MemberCouponDetail>();
        couponAdapter = new CouponAdapter(this, couponList);
        refreshListView.setAdapter(couponAdapter);
        // Adapter type 3, unlike the 1 used by the current-coupon screen.
        couponAdapter.setType(3);
        couponAdapter.notifyDataSetChanged();
        loadFrameLayout = ViewFinder.find(this, R.id.nw_couponnet);
        loadFrameLayout.initLoadView(this);
        initServices();
    }

    private void initServices() {
        refreshListView.setMode(Mode.DISABLED);
        refreshListView.setOnRefreshListener(new CouponPastRefreshListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK finishes the screen. Any other code, or a cancelled
        // result, leaves it open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        initStatusBar();
        // onResume runs right after onCreate. If the list is still empty at that moment, it sends
        // a second request for the same page.
        taskCouponData(pageNo);
    }

    @Override
    public void onRefreshData() {
        taskCouponData(pageNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (couponList.size() == 0) {
            taskCouponData(pageNo);
        }
    }

    @SuppressWarnings("unchecked")
    public void taskCouponData(int pageNum) {
        // CouponPastLoadCallback receives the page number, so it knows which page the response
        // belongs to.
        HttpHelper.sendRequest(this, ApiEndpoints.couponListUrl,
                new CouponPastLoadCallback(this, pageNum),
                new CouponPastTypeRef(this).getType(),
                ApiRequests.getMemberCouponList(pageNum, 2,
                        ApiEndpoints.couponFields));
    }
}
