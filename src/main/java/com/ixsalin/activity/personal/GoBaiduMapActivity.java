/*
 * Starts Baidu navigation from the device's current position to a destination given in the intent
 * extras "latitude", "longitude" and "description". onCreate starts a LocationClient that asks for
 * a fix every 1000 ms and reports to LocationReceiver, then sets up the map SDK. If external
 * storage is mounted and the app folder is present or created, it also initialises
 * BaiduNaviManager with callbacks that hold this activity. launchNavigation builds start and end
 * nodes and asks the SDK to plan a route, unless the two points compare as equal. The static
 * activityStack and instance2 let BNGuideActivity register itself and close this screen.
 */
package com.ixsalin.activity.personal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.navisdk.adapter.BNOuterLogUtil;
import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNRoutePlanNode.CoordinateType;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.util.CommonUtils;
import com.tools.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GoBaiduMapActivity extends BaseActivity {

    /**
     * Static, so it outlives any one screen. This activity adds itself on create, and
     * BNGuideActivity adds itself on create and removes itself on destroy.
     */
    public static List<Activity> activityStack = new LinkedList<Activity>();
    /**
     * Holds the most recently created instance. BNGuideActivity calls finish on it when its own
     * guidance ends.
     */
    public static GoBaiduMapActivity instance2 = null;

    /**
     * Boxed so that null means no fix has arrived yet; launchNavigation returns early while either
     * value is null.
     */
    Double locationLongitude, locationLatitude; 
    String locationAddress;
    String endDescription;
    
	/**
	 * The destination is kept as the raw extra strings and parsed with Double.parseDouble only
	 * inside launchNavigation.
	 */
	String endLatitude;
	String endLongitude;
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new LocationReceiver(this);
	private RelativeLayout mapContainer = null;
	private String sdcardPath = null;
	String extraText = null;
	private Handler naviHandler = new GoBaiduMapHandler(this);

    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new GoBaiduMapTtsListener(this);
    
    private BNOuterTTSPlayerCallback ttsPlayerCallback = new TtsLogCallback(this);
	
	private void initStatusBar() {
		// A missing extra leaves the matching field null.
		endLatitude = this.getIntent().getStringExtra("latitude");
		endLongitude = this.getIntent().getStringExtra("longitude");
		endDescription = this.getIntent().getStringExtra("description");
	}

	final void launchNavigation(CoordinateType coType) {
	    BNRoutePlanNode startNode = null;
        BNRoutePlanNode endNode = null;
        // With no fix yet, nothing is planned and no message is shown.
        if (locationLongitude == null || locationLatitude == null) {
            return;
        }
        // Only BD09LL builds nodes. Any other coordinate type leaves both nodes null, so no route
        // is launched, though the same-place check below still runs.
        switch (coType) {
    
            case BD09LL:
                
                startNode = new BNRoutePlanNode(this.locationLongitude,this.locationLatitude,locationAddress, null, coType);
                Logger.d("navi", "locationLongitude="+locationLongitude+"  -------locationLatitude="+locationLatitude+"---locationAddress="+locationAddress);
                endNode =
                        new BNRoutePlanNode(Double.parseDouble(endLongitude),
                                Double.parseDouble(endLatitude), endDescription, null, coType);
                Logger.d("navi", "endLatitude="+endLatitude+"  -------endLongitude="+endLongitude+"---endDescription="+endDescription);
                break;
            default:
        }

        // Both longitudes and both latitudes go through CommonUtils.stringFormatInt with 3. When
        // both pairs give equal results, the user is told the trip goes nowhere and no route is
        // planned.
        if((CommonUtils.stringFormatInt(locationLongitude,3)==CommonUtils.stringFormatInt(Double.parseDouble(endLongitude),3))&&(CommonUtils.stringFormatInt(locationLatitude,3)==CommonUtils.stringFormatInt(Double.parseDouble(endLatitude),3))){
         showToast(getString(R.string.same_path));
        }else{
        if (startNode != null && endNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(startNode);
            list.add(endNode);
            // The list holds start then end. NaviRoutePlanListener gets this activity and the
            // start node.
            BaiduNaviManager.getInstance().launchNavigator(GoBaiduMapActivity.this, list,
                    1, true, new NaviRoutePlanListener(this,startNode));
        }
        }
	}
	private void initServices() {
        LocationClientOption option = new LocationClientOption();  
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span=1000;
        option.setScanSpan(span);//设置发起定位请求的间隔(ms)
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位服务进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果
        // The options are applied before start, so the first request already uses them.
        // locationClient must have been created in onCreate before this runs.
        locationClient.setLocOption(option);
        locationClient.start();
	}
	
    private void setMapClickListener() {
        if (mapContainer != null) {
            mapContainer.setOnClickListener(new GoBaiduMapClickListener(this));
        }
    }
    /**
     * Returns false when no external storage is mounted or mkdir throws. Otherwise it returns true
     * and leaves the root in sdcardPath for initNaviManager.
     */
    private boolean initSdcardDir() {
        boolean isInit = false;
        sdcardPath = getSdcardPath();
        if (sdcardPath != null) {
        	String appFolderName = "flyover_andr_phone";
            File f = new File(sdcardPath, appFolderName);
            if (!f.exists()) {
                try {
                    f.mkdir();
                }  catch (Exception e) {
                    e.printStackTrace();
                    return isInit;
                }
            }
            isInit = true;
        }
        return isInit;
    }
    
    private void initNaviManager() {
    	
        // Uses the same folder name as initSdcardDir, so the SDK works in the directory made
        // there.
        String appFolderName = "flyover_andr_phone";
        // Called only after initSdcardDir returned true, so sdcardPath is not null here. The init
        // callback, the TTS callbacks and naviHandler all hold this activity.
        BaiduNaviManager.getInstance().init(this, sdcardPath, appFolderName,
                new NaviInitCallback(this), ttsPlayerCallback, naviHandler, ttsPlayStateListener);
    }
    
    private String getSdcardPath() {
        String sd = null;
        String sdcardState = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts. A read-only mount or no card gives null.
        if (sdcardState.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            sd = Environment.getExternalStorageDirectory().toString();
        }
        return sd;
    }
    /**
     * These are static calls on BNaviSettingManager, so the settings are not stored on this
     * activity.
     */
    final void initNaviSettings() {
        BNaviSettingManager
                .setDayNightMode(2);
        BNaviSettingManager
                .setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager
                .setPowerSaveMode(2);
        BNaviSettingManager
                .setRealRoadCondition(1);
    }
    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStatusBar();
        // The instance is recorded before the SDK starts, so a guidance screen opened later can
        // find this one and finish it.
        instance2 = this;
        activityStack.add(this);
		// Built with the application context. The listener is registered before initServices
		// starts the client, so the first fix reaches LocationReceiver.
		locationClient = new LocationClient(GoBaiduMapActivity.this.getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		initServices();
	
        // Initialised before setContentView inflates the layout.
        SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_gobaidumap);
		initTitleBar(R.string.title_fly_navigation);
		titleBar.link(this);
		mapContainer = (RelativeLayout) findViewById(R.id.rl_map);
		BNOuterLogUtil.setLogSwitcher(true);
		setMapClickListener();
        if (initSdcardDir()) {
               initNaviManager();
        }
	}

	@Override
	protected void onResume() {
		
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Stops location updates before the base class tears the activity down.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}
    /**
     * Posts the toast through runOnUiThread, so callers on any thread can use it.
     */
    public void showToastMsg(final String msg) {
        runOnUiThread(new GoBaiduMapToastRunnable(this,msg));
    }
}
