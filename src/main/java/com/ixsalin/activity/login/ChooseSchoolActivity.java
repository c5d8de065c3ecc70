/*
 * Shows open cities and their campuses in a list with sticky city headers, lets the user pick a
 * campus and saves its id to the student profile. onCreate reads the entry type and a preselected
 * campus, creates three lists shared with the adapter, builds the views, starts location lookup
 * and requests the open-city list. addCampusData flattens that response into per-campus rows and
 * marks the current campus. The location callback replaces the default city label, and confirming
 * posts setCampusData using the campusDetail field. Entry type 3 blocks back navigation.
 */
package com.ixsalin.activity.login;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.common.helper.LocationHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Campus;
import com.ixsalin.model.CampusDetail;
import com.ixsalin.model.OpenCity;
import com.ixsalin.model.OpenCityDetail;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学校
 * 
 */
public class ChooseSchoolActivity extends BaseActivity {

	private TextView cityText;
	private StickyListHeadersListView campusListView;
	private LinearLayout footerLayout;

	/**
	 * header的所有城市的list
	 */
	List<OpenCityDetail> campusGroups;
	/**
	 * header的城市名的list
	 */
	List<OpenCityDetail> campusGroupNames;

	/**
	 * item的campus相关信息的list
	 */
	List<CampusDetail> campusDetails;

	CampusAdapter campusAdapter;
	NetWorkFrameLayout networkLayout;
	/**
	 * Kept so that location lookup stays tied to this activity once initLocation has started it.
	 */
	private LocationHelper locationClient;

	OpenCity openCity;
	CampusDetail campusDetail;

	public static String TYPE_EXTRA = "TYPE";
	public static String OPEN_CITY_EXTRA = "OPENCITY";
	public static String CAMPUS_DETAIL_EXTRA = "CAMPUSDETAIL";
	int type = 1; // 3为登录进入

	/**
	 * Height given to the network layout while the list is empty; computed in
	 * onWindowFocusChanged.
	 */
	int listHeight = 0;

	private void initLists() {
		campusGroups = new ArrayList<OpenCityDetail>();
		campusGroupNames = new ArrayList<OpenCityDetail>();
		campusDetails = new ArrayList<CampusDetail>();
		// The adapter gets the two row lists themselves, so addCampusData only has to append and
		// notify.
		campusAdapter = new CampusAdapter(ChooseSchoolActivity.this,
				campusGroupNames, campusDetails);
	}

	// Lets SchoolListListener reach the private addCampusData.
	static void addCampusData(ChooseSchoolActivity activity, ArrayList<OpenCityDetail> openCityDetails) {
		activity.addCampusData(openCityDetails);
	}

	/**
	 * 加载学校的所有name到listview中
	 */
	private void addCampusData(ArrayList<OpenCityDetail> openCityDetails) {
		// -1 tells the adapter that no row is current.
		int currentPosition = -1;
		// Falls back to the user's saved campus when the intent carried none.
		if (campusDetail == null) {
			campusDetail = app.getUserDetail().getCampusDetail();
		}

		Campus campus = null;
		if (campusDetail != null) {
			campus = campusDetail.getCampus();
			// openCity is replaced by the city of the chosen campus detail.
			openCity = campusDetail.getOpenCity();
		}

		// Appends the response to campusGroups and then walks the whole of campusGroups to build
		// the rows.
		campusGroups.addAll(openCityDetails);
		int count = 0;
		for (OpenCityDetail list : campusGroups) {
			// Example: city A with campuses a1 and a2, and city B with b1, give campusDetails [a1,
			// a2, b1] and campusGroupNames [A, A, B]; if the saved campus is b1, currentPosition
			// becomes 2.
			for (CampusDetail cd : list.getCampusDetail()) {
				campusDetails.add(cd);
				campusGroupNames.add(list);
				// Matches by campus id, not by object; if two rows share the id, the later row
				// wins.
				if (campus != null && cd.getCampus().getId() == campus.getId()) {
					currentPosition = count;
				}
				count++;
			}
		}

		campusAdapter.setCurrentPostion(currentPosition);
		campusAdapter.notifyDataSetChanged();
	}

	/**
	 * 加载ui
	 */
	private void initServices() {
		initTitleBar(R.string.choose_school_city);

		if (type == 3) {
			titleBar.disableLeftImageView();
		}
		titleBar.link(this);
		titleBar.setRightTextView(getString(R.string.confirm),
				new SchoolConfirmListener(this));
		cityText = ViewFinder.find(this,
				R.id.choose_school_city_text);
		// Default city label, shown until a location fix replaces it.
		cityText.setText(String.format(getString(R.string.school_city),
				"\u676d\u5dde"));

		networkLayout = ViewFinder.find(this,
				R.id.network_layout);
		// Gives the network layout this activity, which onRefreshData answers by reloading the
		// list.
		networkLayout.initLoadView(this);

		campusListView = ViewFinder.find(this,
				R.id.choose_school_campus_list_view);
		campusListView.addFooterView(CommonUtils.getMoreLayout(this));

		campusListView.setAdapter(campusAdapter);

		campusListView.setOnItemClickListener(itemClickListener);

		footerLayout = ViewFinder.find(ChooseSchoolActivity.this,
				R.id.choose_school_footer_layout);
	}

	/**
	 * 初始化定位
	 */
	private void initLocation() {
		locationClient = new LocationHelper(this);
		locationClient
				.initLocation(new LocationListener(this));
	}

	protected void onLocated(BDLocation location) {
		// Shows the province followed directly by the city, with no separator.
		cityText.setText(String.format(getString(R.string.school_city),
				location.getProvince() + location.getCity()));
	}

	private AdapterView.OnItemClickListener itemClickListener = new SchoolItemClickListener(
			this);

	public void setCampusData() {
		// campusDetail and its campus must be non-null here; the id is turned into a string by
		// concatenating it with an empty string.
		HttpHelper.sendRequest(ChooseSchoolActivity.this,
				ApiEndpoints.saveStudentUrl, new ChooseSchoolResultListener(
						this), new SchoolType(this).getType(),
				ApiRequests.getUpdateStudentRequestParams("campus_id", "" + campusDetail.getCampus().getId(),
						app.getShareIntValues(AppConstants.uidKey), app.getLoginUser()
								.getUser_type()));
	}

	public void taskGetCampusData() {
		HttpHelper.sendRequest(ChooseSchoolActivity.this,
				ApiEndpoints.openCityListUrl, new SchoolListListener(this),
				new SchoolListType(this).getType(), ApiRequests.getRequestParams(), true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 with RESULT_OK passes RESULT_OK on to this activity's caller and closes
		// it; other codes and results are ignored.
		switch (requestCode) {
		case 1:
			if (RESULT_OK == resultCode) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_school);

		type = getIntent().getIntExtra(TYPE_EXTRA, 1);
		campusDetail = (CampusDetail) getIntent().getSerializableExtra(
				CAMPUS_DETAIL_EXTRA);

		initLists();

		// 加载stickylistview
		initServices();
		// 初始化定位
		initLocation();

		taskGetCampusData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With type 3 the back key is consumed and the screen stays open; otherwise default
		// handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && type == 3) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onRefreshData() {
		// Re-sends the open-city request.
		taskGetCampusData();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs only while nothing has loaded, and on focus because view heights are known only
		// after layout. Example: display 1920, visible frame top 75, title bar 144, city text 96,
		// footer 168 give a height of 1920 - 75 - 144 - 96 - 168 = 1437.
		if (hasFocus && campusGroups.size() == 0) {
			Rect outRect = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
			int top = outRect.top;
			listHeight = CommonUtils.getDisplayHeight(this) - top
					- titleBar.getHeight() - cityText.getHeight()
					- footerLayout.getHeight();
			networkLayout
					.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight));
		}
	}
}
