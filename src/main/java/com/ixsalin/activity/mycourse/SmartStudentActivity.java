/*
 * Shows the logged-in user's nick and avatar above a pull-to-refresh rank list for one course,
 * plus a popup list of that course's homework. onCreate reads the course id from the intent,
 * builds the image options, binds the views, and requests the homework list with fixed arguments.
 * SmartStudentHomeworkCallback and SmartStudentRankCallback each receive this activity and handle
 * their replies. The rank list is fetched through loadRankList, which onRefreshData calls. On
 * resume the homework list reloads while the shared login-refresh flag is set.
 */
package com.ixsalin.activity.mycourse;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.myhomework.MyHomeWork;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Homework;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.widget.AlwaysMarqueeScrollView;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tools.util.ViewFinder;
import com.tools.widget.CircleImageView;

import java.util.ArrayList;

public class SmartStudentActivity extends BaseActivity implements OnClickListener {

    /**
     * Read from the MyHomeWork.classIdExtra intent extra in onCreate and sent with both requests.
     */
    private String courseId;
    private DisplayImageOptions displayOptions;
    private ImageView backButton;
    AlwaysMarqueeScrollView marqueeView;
    LinearLayout contentLayout;
    private CircleImageView avatarView;
    private TextView nameView;
    TextView subtitleView;
    TextView summaryView;
    private ImageView moreButton;
    PullToRefreshListView listView;
    /**
     * These two lists are the ones given to RankAdapter and ClassSelectAdapter in initServices.
     */
    ArrayList<Object> rankItems = new ArrayList<Object>();
    ArrayList<Homework> popupItems = new ArrayList<Homework>();
    RankAdapter listAdapter;
    ClassSelectAdapter popupAdapter;
    NetWorkFrameLayout netFrame;
    private View popupContentView;
    private ListView popupListView;
    /**
     * Built on first use in showPopup and reused afterwards.
     */
    PopupWindow popupWindow;
    /**
     * Starts null and is sent with courseId in loadRankList.
     */
    String rankParam;
    boolean isLoaded = true;

    /**
     * Must run before initServices, which passes displayOptions to the avatar load and to
     * RankAdapter. The default avatar covers loading, empty and failed images. RGB_565 uses two
     * bytes per pixel instead of four and drops alpha, and IN_SAMPLE_INT downsamples by
     * whole-number factors.
     */
    private void initStatusBar() {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_avatar_default)
                .showImageForEmptyUri(R.mipmap.ic_avatar_default)
                .showImageOnFail(R.mipmap.ic_avatar_default)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    /**
     * Only toggles moreButton: true shows it, and false removes it from layout.
     */
    final void setStatusBarTranslucent(boolean makeTranslucent) {
        if (makeTranslucent) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }

    private void initServices() {
        netFrame = ViewFinder.find(this,
                R.id.common_main_layout);
        netFrame.initLoadView(this);
        netFrame.setNoDataInfo(R.string.no_answer_info);

        backButton = ViewFinder.find(this, R.id.back_btn);
        marqueeView = ViewFinder.find(this,
                R.id.smart_student_marquee_view);
        contentLayout = ViewFinder.find(this,
                R.id.smart_student_content_layout);
        avatarView = ViewFinder.find(this,
                R.id.personal_index_avatar);
        nameView = ViewFinder.find(this, R.id.personal_index_name);
        subtitleView = ViewFinder.find(this,
                R.id.smart_student_title);
        summaryView = ViewFinder.find(this,
                R.id.user_summary_textview);
        listView = ViewFinder.find(this,R.id.smart_student_list_view);
        moreButton = ViewFinder.find(this,R.id.smart_student_more_button);
        // Name and avatar come from the app's logged-in user and stored file; the avatar uses the
        // small image URL.
        nameView.setText(app.getLoginUser().getNick());
        imageLoader.displayImage(app.getFile().getSmall_url(), avatarView,
                displayOptions);
        subtitleView.setText("");

        backButton.setOnClickListener(this);
        marqueeView.setOnClickListener(this);

        popupAdapter = new ClassSelectAdapter(this, popupItems);
        listAdapter = new RankAdapter(this, rankItems, displayOptions, 1);
        listView.setAdapter(listAdapter);
        // Only pull-down is enabled, and it drives SmartStudentRefreshListener.
        listView.setMode(Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new SmartStudentRefreshListener(this));
    }

    private void showPopup() {
        // The content view, list and window are built once; later calls only reapply the settings
        // below and show the popup again.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            popupContentView = inflater.inflate(R.layout.popupwindow, null);
            popupListView = (ListView) popupContentView
                    .findViewById(R.id.list_select);
            popupListView.setAdapter(popupAdapter);
            popupListView
                    .setOnItemClickListener(new SmartStudentHomeworkClickListener(
                            this));
            popupWindow = new PopupWindow(popupContentView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background is what lets older Android versions dismiss the popup on outside
        // touches and the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // moreButton becomes visible while the popup is open.
        setStatusBarTranslucent(true);
        popupWindow.setOnDismissListener(new SmartStudentDismissListener(this));
        // Anchored below the title row, full width and as tall as its content.
        popupWindow.showAsDropDown(findViewById(R.id.smart_student_title_rl));
    }

    /**
     * Reply parsing uses SmartStudentRankTypeRef's type, and results go to
     * SmartStudentRankCallback.
     */
    final void loadRankList() {
        HttpHelper.sendRequest(this, ApiEndpoints.homeworkRankUrl,
                new SmartStudentRankCallback(this),
                new SmartStudentRankTypeRef(this).getType(),
                ApiRequests.getHomeworkRankList(courseId, rankParam));
    }

    /**
     * Sends the fixed values 1, 50 and "1,3,4,9" along with courseId, the field list and the app
     * version.
     */
    private void loadHomeworkList() {
        HttpHelper.sendRequest(this, ApiEndpoints.homeworkListUrl,
                new SmartStudentHomeworkCallback(this),
                new SmartStudentHomeworkTypeRef(this).getType(),
                ApiRequests.getHomeworkList(1, 50, "1,3,4,9",
                        courseId, ApiEndpoints.homeworkFields,
                        CommonUtil.getVersion(this)));
    }

    /**
     * Sets the alpha of the whole window, so 0.5 makes it half transparent and 1.0 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0 - 1.0
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the marquee view register this listener: back closes the screen
        // and the marquee opens the popup.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.smart_student_marquee_view:
                showPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_student);
        courseId = getIntent().getStringExtra(MyHomeWork.classIdExtra);
        initStatusBar();
        initServices();
        loadHomeworkList();
    }

    @Override
    public void onRefreshData() {
        // Refreshes only the rank list, not the homework list.
        loadRankList();
    }

    @Override
    protected void onResume() {
        // The flag is only read here, not cleared, so the reload repeats on every resume while it
        // stays true.
        if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey)) {
            loadHomeworkList();
        }
        // The reload is requested before super.onResume runs.
        super.onResume();
    }
}
