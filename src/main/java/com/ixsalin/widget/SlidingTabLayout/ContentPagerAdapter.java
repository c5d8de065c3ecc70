/*
 * ViewPager adapter that builds one fragment per TabInfo in the list. Each page gets a new
 * PageContent holding its position and that tab's detail list, which is passed with the
 * adapter-wide type to PersonalTabFragment.newInstance. Page titles come from the same TabInfo
 * list.
 */
package com.ixsalin.widget.SlidingTabLayout;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.ixsalin.activity.personal.PersonalTabFragment;

import java.util.List;

public class ContentPagerAdapter extends FragmentStatePagerAdapter {

	private List<TabInfo> items;
	private int type;
	public ContentPagerAdapter(FragmentManager fm,List<TabInfo> items,int type) {
		super(fm);
		this.items = items;
		this.type = type;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Fragment getItem(int position) {
		Log.d("ContentFragment", "getItem " + position);
		PageContent pageContent=new PageContent();
		pageContent.setPostion(position);//插入当前页面的位置数据
		pageContent.setDateList(items.get(position).getDetaliList());//插入当前页面中要加载数据的列表数据
		return PersonalTabFragment.newInstance(pageContent,type);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager treat every existing page as removed when
		// notifyDataSetChanged is called, so all fragments are rebuilt from the current list.
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return items.get(position).getTitle();
	}

}
