/*
 * App-wide values: a request timeout, a cache duration, string keys shared between classes, and
 * page links built on ServerUrls.hostUrl. The fields are public static and not final, so any code
 * can reassign them, and every reader then sees the new value.
 */
package com.ixsalin.config;

public class AppConstants {
	/**
	 * 60 * 1000 evaluates to 60,000.
	 */
	public static int requestTimeout = 60 * 1000;
	/**
	 * 24 * 60 * 60 * 1000 evaluates to 86,400,000, the number of milliseconds in a day, which fits
	 * in an int.
	 */
	public static int cacheDuration = 24 * 60 * 60 * 1000;
	public static int initialState = 0x0000;
	public static int defaultLimit = 21;

	public static String gradeKey = "grade";
	public static String subjectKey = "subject";

	/** 校区 */
	public static String schoolKey = "school";
	public static String openCityIdKey = "openCity_id";

	public static String editUserKey = "edit_user";
	/**
	 * The choose_* keys come in pairs, a value key and a matching _id key, for example
	 * choose_grade and choose_grade_id.
	 */
	public static String chooseGradeIdKey = "choose_grade_id";
	public static String chooseSubjectIdKey = "choose_subject_id";
	public static String chooseGradeKey = "choose_grade";
	public static String chooseSubjectKey = "choose_subject";
	public static String chooseEditionKey = "choose_edition";
	public static String chooseEditionIdKey = "choose_edition_id";
	public static String textBookKey = "text_book";
	public static String choosePhaseKey = "choose_phase";
	public static String choosePhaseIdKey = "choose_phase_id";

	public static String codeKey = "code";
	public static String msgKey = "msg";

	public static String resultKey = "result";
	public static String totalKey = "total";
	public static String listsKey = "lists";

	public static String verifyKey = "verify";
	public static String uidKey = "uid";
	public static String loginNameKey = "login_name";
	public static String tokenKey = "token";
	public static String isFirstLoginKey = "isFirstLogin";
	public static String isLoginKey = "isLogin";
	public static String hasUpdateKey = "hasUpdate";
	public static String messageIsShowKey = "messageIsShow"; // 消息页面是否显示提示
	public static String messageNumKey = "messageNum"; // 消息 未读 SP保存
	public static String parentIsShowKey = "parentIsShow";
	public static String parentNumKey = "parentNum";
	public static String parNoticeIdsKey = "parNoticeIds";

	/**
	 * Joined when AppConstants is first loaded, using hostUrl as it stands at that moment.
	 * ServerUrls reads hostUrl from the server.hostUrl system property and falls back to a
	 * default. Later changes to hostUrl do not update these strings.
	 */
	public static String webRulesUrl = ServerUrls.hostUrl + "/mobile/webrules";
	public static String webH5Url = ServerUrls.hostUrl + "/mobile/webh5";
	public static String web2v6Url = ServerUrls.hostUrl + "/mobile/web2v6";
	public static String aboutUrl = ServerUrls.hostUrl + "/mobile/about";
	public static String protocolUrl = ServerUrls.hostUrl + "/mobile/protocol";
	public static String shiyanUrl = ServerUrls.hostUrl + "/mobile/shiyan";
	public static String appStoreUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.elsavan.app";
	public static String deviceTokenKey = "device_token";
	public static String typeKey = "type";
	public static String idKey = "id";
	public static String payloadKey = "payload";
	public static String taskIdKey = "task_id";
	public static String notifyKey = "notify";
	public static String messageIsRefreshKey = "messageIsRefresh";

	public static String textBookNameKey = "TEXTBOOK_NAME";
	public static String paperIdKey = "PAPER_ID";

	/** 新版本相关信息 */
	public static String isUpdateKey = "is_update"; // 是否升级
	public static String isForceKey = "is_force"; // 是否强制升级
	public static String updateContentKey = "update_content"; // 升级对话框中应显示的内容
	public static String updateUrlKey = "update_url"; // 升级的文件的url
	public static String downloadPathKey = "download_path"; // 下载路径
	public static String versionCodeKey = "version_code";
	public static String downloadUrlKey = "download_url";
	public static String downloadStartKey = "download_start";
	public static String haveNewApkKey = "have_new_APK";
	public static String firstShowKey = "first_show";

	/**
	 * Reset to false by every BaseActivity.onResume. CourseActivity.onResume checks it before that
	 * reset, to reload courses after a return from login.
	 */
	public static String loginRefreshDataKey = "login_refresh_data";

	public static String updateMessageShowStateKey = "update.message.show.state";
	public static String personNewIsShowKey = "PERSON_NEW_IS_SHOW";
	public static String qqKeyName = "QQ_KEY";
	public static String qqSchoolNameKey = "QQ_SCHOOL_NAME";
	public static String evaluationIntoCourseKey = "EVALUATION_INTO_COURSE";
	
	public static String secondsKey = "seconds";
	public static String avdIdKey = "avd_id";
	public static String picPathKey = "pic_path";
	public static String savePathKey = "save_path";
	public static String webUrlKey = "web_url";
	public static String viewsKey = "VIEWS";
	
	// token 过期标识
	public static String tokenIsDisableKey = "token_is_disable";
	
	public static String isParentGoKey = "is_parent_go";
}
