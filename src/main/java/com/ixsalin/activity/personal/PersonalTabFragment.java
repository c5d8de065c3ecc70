/*
 * A tab page that, for view type 1, shows campus entries from the PageContent in its arguments.
 * newInstance stores the model and the type. onCreateView reads the type, then inflates and fills
 * the list view once; on later calls it reuses the cached view after detaching it from its old
 * parent. For any other type no view is created, so onCreateView returns null.
 */
package com.ixsalin.activity.personal;

import static com.tools.util.ViewFinder.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixsalin.R;
import com.ixsalin.activity.LazyFragment;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.widget.SlidingTabLayout.PageContent;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PersonalTabFragment extends LazyFragment {
	
	public int tabIndex = 0;
	private View contentView;
	private int pageNo = 1;
	
	private LinearLayout headerLayout;
	private LinearLayout footerLayout;
	
	/**
	 * Per instance, read from the arguments set by newInstance.
	 */
	private int viewType;

	private ListView listView;
	private CampusAdapter adapter;
	private List<Object> dataList;

	private ImageLoader imageLoader;


	/**
	 * Must run after viewType is set and contentView is inflated, because it does nothing unless
	 * the type is 1 and looks up its views inside contentView.
	 */
	private void initData() {
		Bundle bundle = this.getArguments();
		// The arguments are read with no null check, so the fragment must be created through
		// newInstance or otherwise be given arguments.
		PageContent model = (PageContent) bundle.getSerializable("key_model");
		
		if(viewType == 1){
			headerLayout = (LinearLayout)find(contentView, R.id.header);
			footerLayout = (LinearLayout)find(contentView, R.id.footer);
			listView = (ListView)find(contentView, R.id.listView);
			dataList = new ArrayList<Object>();
			// A null model leaves the list empty, but the adapter still receives a non-null list.
			if(model != null)
				dataList.addAll(model.getDateList());

			adapter = new CampusAdapter(getActivity(), dataList);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Stores the view type in the fragment's arguments.
	 */
	public static PersonalTabFragment newInstance(PageContent model, int type) {
		Bundle args = new Bundle();
		args.putSerializable("key_model", model);
		args.putInt("key_type", type);
		PersonalTabFragment f = new PersonalTabFragment();
		f.setArguments(args);
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		// The image loader is fetched once per fragment instance and kept across view re-creation.
		if (imageLoader == null) {
			imageLoader = ImageLoaderManager.getInstance(getActivity()).getImageLoader();
		}
		
		Bundle args = getArguments();
		if (args != null) {
			viewType = args.getInt("key_type");
		}
		if (viewType == 1) {
			// Because contentView is cached, initData runs once per instance, and argument data is
			// not reloaded when the view is recreated.
			if (contentView == null) {
				contentView = inflater.inflate(R.layout.listview, null);
				initData();
			} else {
				// Detach the cached view from its old parent before reuse
				ViewGroup parent = (ViewGroup) contentView.getParent();
				// Returning a view that still has a parent would make the framework throw when it
				// adds the view to the new container.
				if (parent != null) {
					parent.removeView(contentView);
				}
			}
		}
		return contentView;
	}
}
