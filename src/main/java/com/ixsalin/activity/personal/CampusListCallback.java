/*
 * Turns the open-city list response into tabs for IfyServiceActivity. Accepted data is appended to
 * cityList; each city's name goes into titleList and its campus detail into extraList. A green
 * TabInfo is then built per title with the matching extra list. The pager adapter is notified, and
 * the tab strip is bound to the view pager once tabs exist. A failed response shows its server
 * message, while network errors and start are ignored.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.OpenCityDetail;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.widget.SlidingTabLayout.TabInfo;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

class CampusListCallback implements ResponseCallback<ArrayList<OpenCityDetail>> {
	final IfyServiceActivity activity;
	CampusListCallback(IfyServiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(HttpException exception) {
		
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<OpenCityDetail>> response) {
		if (CommonUtil.checkData(activity, response)) {
			activity.cityList.addAll(response.getData());
			int size = activity.cityList.size();
			for (int i=0; i<size; i++) {
				// selectedCity is overwritten on each pass, so after the loop it holds the last
				// city in cityList.
				activity.selectedCity = activity.cityList.get(i);
				activity.titleList.add(activity.selectedCity.getOpenCity().getName());
				activity.extraList.add(activity.selectedCity.getCampusDetail());
			}
			
			for (int i=0; i<activity.titleList.size(); i++) {
	    		// Titles and extras are index-aligned, so extraList.get(i) is the campus data for
	    		// title i. It is cast to List<Object> for the tab.
	    		activity.fragmentList.add(new TabInfo(activity.titleList.get(i), activity.getResources().getColor(R.color.colorSetGreen), 0, (List<Object>) activity.extraList.get(i)));
			}
			
			activity.pagerAdapter.notifyDataSetChanged();
    		if (activity.fragmentList.size() > 0) {
    			activity.tabLayout.setViewPager(activity.viewPager);
    		}
		} else {
			if (!response.isSuccess()) {
				activity.showToast(response.getMsg());
			}
		}
	}

	@Override
	public void onStart(String cacheKey) {
		
	}
}
