/*
 * Drives paging for ChooseCouponFragment from pull gestures. Pulling down restarts at page 1, and
 * pulling up fetches the next page while more remain.
 */
package com.ixsalin.activity.course;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class CouponPullRefreshListener implements OnRefreshListener2<ListView> {
	
	final ChooseCouponFragment fragment;
	        CouponPullRefreshListener(ChooseCouponFragment chooseCouponFragment) {
			fragment = chooseCouponFragment;
	    }

	    @Override
	    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	        // 下拉刷新“下拉刷新”
	        fragment.page = 1;
	        // Clearing first matters because the response appends to items.
	        fragment.items.clear();
	        fragment.loadPage(fragment.page);
	        
	        // Message 1 is posted just after the request starts, so the indicator closes without
	        // waiting for the reply.
	        fragment.handler.sendEmptyMessage(1);
	    }

	    /**
	     * More pages exist while totalCount exceeds page*10. With 25 coupons, page 2 advances to
	     * load page 3, and at page 3 nothing more is fetched.
	     */
	    @Override
	    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	        // 上拉刷新“上拉刷新”
	        if(fragment.totalCount>fragment.page*10){
	        	fragment.page++;
	            fragment.loadPage(fragment.page);
	            fragment.handler.sendEmptyMessage(1);
	        }else{
	        	fragment.handler.sendEmptyMessage(1);
	        }
	    }
	}
