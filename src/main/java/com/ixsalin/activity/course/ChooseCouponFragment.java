/*
 * Lists the member's coupons in a pull-to-refresh list and lets the user pick them in one of two
 * modes held in pageType. Mode 1 keeps a single choice in selectedPosition, and mode 2 keeps
 * several flags in selectedMap. Clicks go to CouponItemClickListener, server pages arrive through
 * CouponListResponseCallback, and pulls go to CouponPullRefreshListener. All of them read and
 * write this fragment's package-level fields directly. getCouponIds turns whichever selection is
 * active into a CouponMoney of ids and a money total.
 */
package com.ixsalin.activity.course;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixsalin.R;
import com.ixsalin.activity.LazyFragment;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.model.Coupon;
import com.ixsalin.model.CouponMoney;
import com.ixsalin.model.MemberCoupon;
import com.ixsalin.model.MemberCouponDetail;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseCouponFragment extends LazyFragment {
    PullToRefreshListView listView;
    com.ixsalin.activity.personal.CouponAdapter adapter;

    List<MemberCouponDetail> items;
    /**
     * Keys are the coupon id, a dash and the item's index, so id 12 at index 0 gives "12-0". The
     * same map instance is passed to CouponAdapter in initViews.
     */
    HashMap<String, Boolean> selectedMap;
    private HashMap<Integer, Boolean> selectionMap;
    NetWorkFrameLayout loadingLayout;
    int pageType = 1;

    public int totalCount = 0;
    /**
     * Page counter shared with CouponPullRefreshListener, which resets it to 1 or advances it.
     */
    int page = 1;
    /**
     * A value of -1 means no single-mode choice yet; getCouponIds then returns empty ids and money
     * "0".
     */
    int selectedPosition = -1;
    private AdapterView.OnItemClickListener itemClickListener = new CouponItemClickListener(this);

    Handler handler = new RefreshHandler(this);
    Context context;

    public ChooseCouponFragment(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null, so onCreateView falls back to the host activity.
     */
    public ChooseCouponFragment() {
    }

    private void initViews() {
        listView = ViewFinder.find(rootView, R.id.pulllistview);
        loadingLayout = ViewFinder.find(rootView, R.id.nocontodata);//显示加载数据view， 数据加载失败显示view
        loadingLayout.initLoadView(this);

        items = new ArrayList<MemberCouponDetail>();
        selectedMap = new HashMap<String, Boolean>();
        selectionMap = new HashMap<Integer, Boolean>();
        adapter = new com.ixsalin.activity.personal.CouponAdapter(getActivity(),
                items, selectedMap);
        adapter.setType(2);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // Pulling stays off until CouponListResponseCallback receives items and switches the mode
        // to BOTH.
        listView.setMode(Mode.DISABLED);

        listView.setOnRefreshListener(new CouponPullRefreshListener(this));
    }

    final void loadPage(int npage) {
        HttpHelper.sendRequest(getActivity(), ApiEndpoints.couponListUrl,
                new CouponListResponseCallback(this, npage),
                new CouponListTypeReference(this).getType(),
                ApiRequests.getMemberCouponList(npage, 1, ApiEndpoints.couponFields));
    }

    /**
     * Rebuilds every key as unchecked from the current items and drops the old keys. It must run
     * whenever items change, because the keys carry indexes.
     */
    final void resetSelection() {
        selectedMap.clear();
        int pos = 0;
        for (MemberCouponDetail item : items) {
            selectedMap.put(item.getMemberCoupon().getId() + "-" + pos, false);
            pos++;
        }
    }

    /**
     * Single mode returns the chosen coupon's id and its money string unchanged. Multi mode joins
     * the checked ids, each followed by a comma, and sums their money as floats. For example, ids
     * 3 and 7 with money "5" and "10" give "3,7," and "15.0", since money goes "0" to "5.0" to
     * "15.0".
     */
    public CouponMoney getCouponIds() {
        CouponMoney couponMoney = new CouponMoney();
        String couponIds = "";
        String money = "0";
        if (items.size() > 0) {
            if (pageType == 1 && selectedPosition >= 0) {
                MemberCoupon selectedMemCoupon = items.get(selectedPosition)
                        .getMemberCoupon();
                Coupon selectedCoupon = items.get(selectedPosition).getCoupon();
                couponIds += selectedMemCoupon.getId();
                money = selectedCoupon.getMoney();
            } else if (pageType == 2) {
                for (int i = 0; i < items.size(); i++) {
                    MemberCoupon memCoupon = items.get(i).getMemberCoupon();
                    Coupon coupon = items.get(i).getCoupon();
                    Boolean isChecked = selectedMap.get(memCoupon.getId() + "-" + i);
                    if (isChecked) {
                        couponIds += memCoupon.getId() + ",";
                        money = ""
                                + (Float.parseFloat(money) + Float
                                .parseFloat(coupon.getMoney()));
                    }
                }
            }
        }
        couponMoney.setIds(couponIds);
        couponMoney.setMoney(money);

        return couponMoney;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        // Inflating, wiring and requesting the first page happen only once; later calls reuse
        // rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_choose_coupon,
                    container, false);
            initViews();
            loadPage(page);
        }

        // A reused rootView may still be attached to its previous parent, and a view can have only
        // one parent, so it is detached before being returned.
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
