/*
 * Lists private-custom course applications for one campus. initStatusBar picks the campus, taking
 * the app's choose-course campus detail when set and the user's campus detail otherwise. It then
 * sets up the title, network frame, campus text and list adapter. onCreate fetches the list
 * through taskPrivateCustom, whose callback refills campusCourses. Tapping the campus opens the
 * picker with request 1, and a picked campus triggers a refetch. While the list is empty, a focus
 * change sizes the network frame to the screen area below the title and campus views.
 */
package com.ixsalin.activity.course;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.model.Campus;
import com.ixsalin.model.CampusDetail;
import com.ixsalin.model.CourseApplyDetail;
import com.ixsalin.model.OpenCity;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class InputPrivateCustomActivity extends BaseActivity {

	private TextView campusView;
	/**
	 * This list is handed to CourseApplyAdapter. PrivateCustomResponseCallback clears and refills
	 * this same instance, then notifies the adapter.
	 */
	List<CourseApplyDetail> campusCourses;
	ListView listView;
	CourseApplyAdapter itemAdapter;
	NetWorkFrameLayout networkLayout;
	CampusDetail campusInfo;
	private OpenCity openCity;
	private Campus campus;

	/**
	 * Stays 0 until onWindowFocusChanged computes it while the list is empty. The response
	 * callback reuses it.
	 */
	int listHeight = 0;
	private void initStatusBar(){
		// One of the two app campus details must be non-null, because openCity and campus are read
		// from campusInfo right away.
		if (app.getChooseCourseCampusDetail() != null)
			campusInfo = app.getChooseCourseCampusDetail();
		else
			campusInfo = app.getCampusDetail();

		openCity = campusInfo.getOpenCity();
		campus = campusInfo.getCampus();

		initLoadingDialog();
		initTitleBar(R.string.center_text_private_custom);
		titleBar.link(this);

		networkLayout = ViewFinder.find(this, R.id.network_layout);
		networkLayout.initLoadView(this);
		networkLayout.setViewBg(R.color.page_bg_gray);

		campusView = ViewFinder.find(this, R.id.private_order_class_tv);
		campusView.setText(openCity.getName() + campus.getCampus_name());
		campusView.setOnClickListener(clickListener);

		listView = ViewFinder.find(this, R.id.course_list);

		campusCourses = new ArrayList<CourseApplyDetail>();
		itemAdapter = new CourseApplyAdapter(this, campusCourses);
		listView.setAdapter(itemAdapter);
	}

	/**
	 * Activity返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {
		case 1:
			openCity = (OpenCity) data.getSerializableExtra(ChooseSchoolActivity.OPEN_CITY_EXTRA);
			campusInfo = (CampusDetail) data.getSerializableExtra(ChooseSchoolActivity.CAMPUS_DETAIL_EXTRA);
			campus = campusInfo.getCampus();

			// After a pick, only the campus name is shown, without the city prefix set in
			// initStatusBar.
			campusView.setText(campus.getCampus_name());

			taskPrivateCustom();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_private_custom);
		app.addFinishActivity(this);
		initStatusBar();

		taskPrivateCustom();
	}

	/**
	 * Created in a field initializer, so it exists before initStatusBar attaches it to the campus
	 * view.
	 */
	private View.OnClickListener clickListener = new CampusPickClickListener(this);

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// For example, a display height of 1920, a visible-frame top of 72, a title bar of 144 and
		// a campus view of 120 give a listHeight of 1584.
		if (hasFocus && campusCourses.size() == 0) {
			Rect outRect = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
			int contentTop = outRect.top;

			listHeight = CommonUtils.getDisplayHeight(this) - contentTop - titleBar.getHeight() - campusView.getHeight();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight);
			networkLayout.setLayoutParams(params);
		}
	}

	public void taskPrivateCustom() {
		// Builds the request parameters from the current campus id, so campus must be set before
		// this call.
		HttpHelper.sendRequest(InputPrivateCustomActivity.this, ApiEndpoints.courseApplyListUrl,
				new PrivateCustomResponseCallback(this), new PrivateCustomTypeToken(this).getType(),
				ApiRequests.getPrivateCustom(campus.getId(), 1));
	}
}
