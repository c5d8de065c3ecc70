/*
 * Shows a tabbed pager whose tabs are filled from a city list request. initStatusBar sets up an
 * empty fragment list, a ContentPagerAdapter on the ViewPager, and a colouriser on the tab strip.
 * onCreate then sends the request, and CampusListCallback, which holds this activity, handles the
 * reply. The city, title, tab and extra lists all start empty and are filled only from outside
 * these methods.
 */
package com.ixsalin.activity.personal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.model.CampusDetail;
import com.ixsalin.model.OpenCityDetail;
import com.ixsalin.widget.SlidingTabLayout.ContentPagerAdapter;
import com.ixsalin.widget.SlidingTabLayout.CustomSlidingTabLayout;
import com.ixsalin.widget.SlidingTabLayout.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class IfyServiceActivity extends BaseActivity {

    CustomSlidingTabLayout tabLayout;
    List<TabInfo> fragmentList;
    ViewPager viewPager;
    ContentPagerAdapter pagerAdapter;
    // 城市列表
    List<OpenCityDetail> cityList = new ArrayList<OpenCityDetail>();
    // 页面列表
    List<String> titleList = new ArrayList<String>();
    OpenCityDetail selectedCity;

    private List<CampusDetail> tabItems = new ArrayList<CampusDetail>();

    List extraList = new ArrayList();

    private void initStatusBar() {
        initTitleBar(R.string.title_ify_service);
        titleBar.link(this);
        fragmentList = new ArrayList<TabInfo>();
        viewPager = (ViewPager) findViewById(R.id.content_pager);
        // Created while fragmentList is still empty, so the pager starts with no pages.
        pagerAdapter =
                new ContentPagerAdapter(getSupportFragmentManager(), fragmentList, 1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (CustomSlidingTabLayout) findViewById(R.id.activity_tab_indicator);
        tabLayout.setCustomTabColorizer(new TabColorProvider(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pager_activity);
        initStatusBar();
        // Sent only after the views exist, so the callback has a pager and tab strip to fill.
        taskIfyOpenCityList();
    }

    @SuppressWarnings("unchecked")
    public void taskIfyOpenCityList() {
        HttpHelper.sendRequest(this, ApiEndpoints.cityListUrl, new CampusListCallback(this),
                new CampusListTypeRef(this).getType(), ApiRequests.getIfyServiceList());
    }
}
