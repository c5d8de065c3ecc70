/*
 * Pager adapter over a prebuilt list of page views, where each page's view is both added to the
 * container and used as its key object.
 */
package com.ixsalin.activity.mycourse;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.tools.util.Logger;

import java.util.List;

public class HomeworkPagerAdapter extends PagerAdapter {

    private List<View> views;

    public HomeworkPagerAdapter(List<View> data) {
        super();
        this.views = data;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {// 销毁视图
        // Removes by position from the same list instantiateItem reads, so the list must keep its
        // order while pages are shown.
        container.removeView(views.get(position));// 删除页卡
        Logger.d("devtag"," homeworkItem = " + position);
    }

    @Override
    public int getCount() {// 获取当前窗体界面数
        // A null list yields zero pages instead of failing.
        return views != null ? views.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) { // 初始化position位置的界面
        // Inserted at index 0; the returned view itself becomes the page key.
        container.addView(views.get(position), 0);// 添加页卡
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) { // 判断是否由对象生成界面
        // An identity check is enough because each key object is its view.
        return (arg0 == arg1);
    }
}
