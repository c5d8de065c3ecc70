/*
 * Holds process-wide state for the app: a static handle to itself and its context, lists of open
 * activities, a SharedPreferences file named system_setting, and in-memory session objects such as
 * the token, user and selected course filters. onCreate must run first, since it fills the static
 * instance and context, opens the preferences, creates both activity lists, starts the feedback,
 * map and push SDKs, and restores a saved UserDetail. Screens register activities with addActivity
 * or addFinishActivity and later close them through exitAll or finishActivityList. setUserDetail
 * and setToken update memory and also write selected values to the preferences, so the session
 * survives restarts.
 */
package com.elsavan.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mapapi.SDKInitializer;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.CampusDetail;
import com.ixsalin.model.CourseFile;
import com.ixsalin.model.CourseUserDetail;
import com.ixsalin.model.Grade;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.Phase;
import com.ixsalin.model.Token;
import com.ixsalin.model.User;
import com.ixsalin.model.UserDetail;
import com.ixsalin.widget.AnswerInputView;
import com.igexin.sdk.PushManager;
import com.tools.util.DataStore;
import com.umeng.fb.push.FeedbackPush;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {

	/**
	 * Set in onCreate; getApplication returns null until then.
	 */
	private static BaseApplication instance;
	/**
	 * Every activity registered through addActivity; exitAll walks it to close them all. Created
	 * in onCreate, so it is null before that.
	 */
	public List<Activity> activities;
	/**
	 * Static, so it is shared by all callers; holds activities that finishActivityList closes as a
	 * group and then empties.
	 */
	public static List<Activity> finishActivities;

	/**
	 * Opened by initSetting; every share getter and setter reads or writes through it, so none may
	 * be called before onCreate.
	 */
	public SharedPreferences preferences;

	/**
	 * Cached session token; getToken builds it lazily from the preferences while this is null.
	 */
	private Token token;

	// 当前用户的详细信息
	private UserDetail userDetail;

	private User user;

	private CourseFile file;

	public BaseApplication() {
		super();
	}

	public static BaseApplication getApplication() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void addFinishActivity(Activity activity) {
		finishActivities.add(activity);
	}

	public boolean containsKey(String key) {
		return preferences.contains(key);
	}

	/**
	 * Finishes registered activities from newest to oldest, then ends the process with exit code 0
	 * whether or not finishing throws, since both the catch and finally branches call System.exit.
	 */
	public void exitAll() {
		try {
			if (activities != null && !activities.isEmpty()) {
				for (int i = activities.size() - 1; i > -1; i--) {
					activities.get(i).finish();
				}
			}
		} catch (Exception e) {
			System.exit(0);
		} finally {
			System.exit(0);
		}
	}

	/**
	 * Closes each activity in the shared static list and then empties it, so a later call finishes
	 * nothing until new ones are added.
	 */
	public void finishActivityList() {
		for (Activity activity : finishActivities) {
			activity.finish();
		}
		if (finishActivities.size() != 0) {
			finishActivities.clear();
		}
	}

	public List<Activity> getActivities() {
		return activities;
	}
	
	private CampusDetail campusDetail;

	private ArrayList<PaperQuestionDetail> paperQuestionDetails;
	private ArrayList<CourseUserDetail> courseUserSeasonDetails;
	private ArrayList<Object> courseMethodDetails;

	/**
	 * These values live only in memory so one screen can set them and another read them back;
	 * nothing here persists them.
	 */
	private Double axisMin;
	private Double axisSteps;
	private LinkedList<Double> dataSeries;

	private boolean noDate;

	public Double getAxisMin() {
		return axisMin;
	}

	public Double getAxisSteps() {
		return axisSteps;
	}

	public CampusDetail getCampusDetail() {
		return campusDetail;
	}

	public ArrayList<Object> getCourseMethodDetails() {
		return courseMethodDetails;
	}

	public ArrayList<CourseUserDetail> getCourseUserSeasonDetails() {
		return courseUserSeasonDetails;
	}

	public LinkedList<Double> getDataSeries() {
		return dataSeries;
	}

	public CourseFile getFile() {
		return file;
	}

	public ArrayList<PaperQuestionDetail> getPaperQuestionDetails() {
		return paperQuestionDetails;
	}

	public List<AnswerInputView> getQuestionNumberCells() {
		return questionNumberCells;
	}

	/**
	 * Missing keys read as false here, and as 0.0f, -1 and the empty string in the getters below.
	 */
	public boolean getShareBooleanValues(String key) {
		return preferences.getBoolean(key, false);
	}

	public float getShareFloatValues(String key) {
		return preferences.getFloat(key, 0.0f);
	}

	/**
	 * The -1 default lets callers tell an absent key from a stored value, unless -1 itself was
	 * stored.
	 */
	public int getShareIntValues(String key) {
		return preferences.getInt(key, -1);
	}

	public int getShareIntValues(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public String getShareValues(String key) {
		return preferences.getString(key, "");
	}

	/**
	 * The first call after start wraps the string stored under AppConstants.tokenKey, or the empty
	 * string if none was saved; later calls return the cached object until setToken replaces it.
	 */
	public Token getToken() {
		if (token == null) {
			token = new Token();
			token.setToken(getShareValues(AppConstants.tokenKey));
		}
		return token;
	}

	public User getLoginUser() {
		return user;
	}

	public UserDetail getUserDetail() {
		return userDetail;
	}

	public void initSetting() {
		preferences = getApplicationContext().getSharedPreferences(
				"system_setting", Context.MODE_PRIVATE);
	}

	public boolean isNoDate() {
		return noDate;
	}

	@Override
	public void onCreate() {
		// Static handles are assigned first so getApplication and getContext work for everything
		// later in this method.
		instance = this;
		appContext = this;
		initSetting();
		activities = new LinkedList<Activity>();
		finishActivities = new LinkedList<Activity>();
		FeedbackPush.getInstance(this).init(false);
		 // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
	    SDKInitializer.initialize(getApplicationContext());
	    PushManager.getInstance().initialize(this.getApplicationContext());

		// Restores the user saved under userdetail; without one, the login flag is reset to false
		// so no stale logged-in state remains.
		UserDetail user_ = (UserDetail) DataStore.readData("userdetail", this);
		if (user_!=null) {
			setUserDetail(user_);
		} else {
			setShareValues(AppConstants.isLoginKey, false);
		}
		
		super.onCreate();
	}
	public void setAxisMin(Double axisMin) {
		this.axisMin = axisMin;
	}

	/**
	 * @param axisSteps the axisSteps to set
	 */
	public void setAxisSteps(Double axisSteps) {
		this.axisSteps = axisSteps;
	}

	public void setCampusDetail(CampusDetail campusDetail) {
		this.campusDetail = campusDetail;
	}

	public void setCourseMethodDetails(
			ArrayList<Object> courseMethodDetails) {
		this.courseMethodDetails = courseMethodDetails;
	}

	public void setCourseUserSeasonDetails(
			ArrayList<CourseUserDetail> courseUserSeasonDetails) {
		this.courseUserSeasonDetails = courseUserSeasonDetails;
	}

	public void setDataSeries(LinkedList<Double> dataSeries) {
		this.dataSeries = dataSeries;
	}
	
	public void setFile(CourseFile file) {
		this.file = file;
	}

	
	/**
	 * @param noDate the noDate to set
	 */
	public void setNoDate(boolean noDate) {
		this.noDate = noDate;
	}

	/**
	 * @param paperQuestionDetails
	 *            the paperQuestionDetails to set
	 */
	public void setPaperQuestionDetails(
			ArrayList<PaperQuestionDetail> paperQuestionDetails) {
		this.paperQuestionDetails = paperQuestionDetails;
	}

	public void setQuestionNumberCells(List<AnswerInputView> questionNumberCells) {
		this.questionNumberCells = questionNumberCells;
	}

	/**
	 * Each setter opens its own editor and commits synchronously, returning whether the write
	 * succeeded; several values are therefore written one at a time, not as one atomic change.
	 */
	public boolean setShareValues(String key, float value) {
		SharedPreferences.Editor edit = preferences.edit();
		edit.putFloat(key, value);
		return edit.commit();
	}

	public boolean setShareValues(String key, int value) {
		SharedPreferences.Editor edit = preferences.edit();
		edit.putInt(key, value);
		return edit.commit();
	}

	public boolean setShareValues(String key, String value) {
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString(key, value);
		return edit.commit();
	}

	public boolean setShareValues(String key, boolean value) {
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean(key, value);
		return edit.commit();
	}

	/**
	 * Updates the cached token and persists its string under AppConstants.tokenKey; the argument
	 * must not be null because getToken is called on it.
	 */
	public void setToken(Token token) {
		this.token = token;
		setShareValues(AppConstants.tokenKey, token.getToken());
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Unpacks the detail into the separate user, file and campus fields, so getLoginUser, getFile
	 * and getCampusDetail reflect it afterwards. The detail's user must not be null because its
	 * ids are read below.
	 */
	public void setUserDetail(UserDetail userDetail) {
		this.user = userDetail.getUser();
		this.file = userDetail.getFile();
		this.campusDetail = userDetail.getCampusDetail();

		this.userDetail = userDetail;
		// Campus and grade ids are saved only when positive, so a zero or negative id keeps the
		// previously stored value; for example, campus id 0 leaves the old school key as it was.
		if (user.getCampus_id() > 0) {
			setShareValues(AppConstants.schoolKey, user.getCampus_id());
		}
		// The open city id is stored only when both the campus detail and its open city exist.
		if (campusDetail != null && campusDetail.getOpenCity()!= null) {
			setShareValues(AppConstants.openCityIdKey, campusDetail.getOpenCity().getId());
			
		}
	    if (user.getGrade_id() > 0) {
			setShareValues(AppConstants.gradeKey, user.getGrade_id());
		}
	    // The login name is written on every call, unlike the conditional ids above.
	    setShareValues(AppConstants.loginNameKey, user.getUser_name());
	}

	private Grade chooseCourseGrade;
	private CampusDetail chooseCourseCampusDetail;
	private Phase chooseCoursePhase;
	/**
	 * Unlike the other shared fields it starts as an empty list rather than null, and it is
	 * public, so callers may use it directly as well as through the getter and setter.
	 */
	public List<AnswerInputView> questionNumberCells = new ArrayList<AnswerInputView>();
	/**
	 * Set in onCreate alongside instance; getContext returns null before that.
	 */
	private static Context appContext;
	public static Context getContext() {
		return appContext;
	}

	/**
	 * @return the chooseCourseGrade
	 */
	public Grade getChooseCourseGrade() {
		return chooseCourseGrade;
	}

	/**
	 * @param chooseCourseGrade
	 *            the chooseCourseGrade to set
	 */
	public void setChooseCourseGrade(Grade chooseCourseGrade) {
		this.chooseCourseGrade = chooseCourseGrade;
	}

	/**
	 * @return the chooseCourseCampusDetail
	 */
	public CampusDetail getChooseCourseCampusDetail() {
		return chooseCourseCampusDetail;
	}

	/**
	 * @param chooseCourseCampusDetail
	 *            the chooseCourseCampusDetail to set
	 */
	public void setChooseCourseCampusDetail(
			CampusDetail chooseCourseCampusDetail) {
		this.chooseCourseCampusDetail = chooseCourseCampusDetail;
	}

	/**
	 * @return the chooseCoursePhase
	 */
	public Phase getChooseCoursePhase() {
		return chooseCoursePhase;
	}

	/**
	 * @param chooseCoursePhase
	 *            the chooseCoursePhase to set
	 */
	public void setChooseCoursePhase(Phase chooseCoursePhase) {
		this.chooseCoursePhase = chooseCoursePhase;
	}

}
