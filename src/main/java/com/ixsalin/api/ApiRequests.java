/*
 * Builds the xUtils RequestParams form bodies that the app's API calls send, with one static
 * factory per server action and no network I/O of its own. Each factory creates a fresh
 * RequestParams, adds string or File body parameters, and returns it for the caller to post. Some
 * factories add device data read through BaseActivity.getBaseActivity(), and others read saved ids
 * such as the user, campus or city through the lazily cached application. saveCourse also computes
 * a "sign" value from a subset of its parameters. Ids given as int or long are turned into decimal
 * strings by appending "".
 */
package com.ixsalin.api;

import com.ixsalin.activity.BaseActivity;
import com.ixsalin.config.AppConstants;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.util.CommonUtils;
import com.elsavan.app.BaseApplication;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;

/**
 * 接口请求封装类
 */
public class ApiRequests {

	/**
	 * Cached application, filled on the first getApplication() call and then reused by every
	 * factory that reads saved values.
	 */
	private static BaseApplication application;

	/** 注册参数 */
	public static RequestParams Register(String account, String pwd, String activate) {
		// Registration sends three fixed codes (source_device "1", register_source "1", user_type
		// "2") along with the account, password and activation code. The code goes under the key
		// "code".
		RequestParams params = new RequestParams();
		params.addBodyParameter("source_device", "1");
		// Version and display values come from whatever activity BaseActivity.getBaseActivity()
		// returns, so an activity must be available when this runs.
		params.addBodyParameter("soft_version", CommonUtil.getVersion(BaseActivity.getBaseActivity()));
		params.addBodyParameter("resolution", CommonUtil.getDisplays(BaseActivity.getBaseActivity()));
		params.addBodyParameter("register_source", "1");
		params.addBodyParameter("user_type", "2");
		params.addBodyParameter("loginname", account);
		params.addBodyParameter("password", pwd);
		params.addBodyParameter("code", activate);

		return params;
	}

	/** 登录参数 */
	public static RequestParams Login(String loginname, String pwd, String deviceToken) {
		// Login reads all device details (version, display, IMEI, system version, model) before
		// adding any parameter. Unlike Register, source_device here is the literal "app" rather
		// than "1".
		RequestParams params = new RequestParams();
		String soft_version = CommonUtil.getVersion(BaseActivity.getBaseActivity());
		String resolution = CommonUtil.getDisplays(BaseActivity.getBaseActivity());
		String imei = CommonUtil.getIMEI(BaseActivity.getBaseActivity());
		String system_version = CommonUtil.getSysVersion();
		String device = CommonUtil.getMobilType();
		String device_token = deviceToken;
		params.addBodyParameter("loginname", loginname);
		params.addBodyParameter("password", pwd);
		params.addBodyParameter("source_device", "app");
		params.addBodyParameter("soft_version", soft_version);
		params.addBodyParameter("resolution", resolution);
		params.addBodyParameter("imei", imei);
		params.addBodyParameter("system_version", system_version);
		params.addBodyParameter("device", device);
		params.addBodyParameter("device_token", device_token);
		// Requests the student field set in the login response, the same set used by getUserDetail
		// and the profile update factories.
		params.addBodyParameter("fields", ApiEndpoints.studentFields);

		return params;
	}

	/** 刷新身份token */
	public static RequestParams refreshToken(String token) {
		// Carries only the current token, under the key "token".
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		return params;
	}

	/** 获取公用请求参数 */
	public static RequestParams getRequestParams(String key, String value) {
		// Generic single-pair body. No key or value check is made, so the caller picks both.
		RequestParams params = new RequestParams();
		params.addBodyParameter(key, value);
		return params;
	}

	/** 获取公用请求参数 */
	public static RequestParams getRequestParams() {
		// Empty body for endpoints that take no form fields.
		RequestParams params = new RequestParams();
		return params;
	}

	/** 发送验证码接口 */
	public static RequestParams sendCode(String mobile, String usage, String verify) {
		// The usage argument is sent as "type" and verify as "verify", next to the mobile number
		// under "loginname".
		RequestParams params = new RequestParams();
		params.addBodyParameter("loginname", mobile);
		params.addBodyParameter("type", usage);
		params.addBodyParameter("verify", verify);

		return params;
	}

	/** 手机验证接口 */
	public static RequestParams verifyCode(String validcode, String type) {
		// Sends its first argument under "loginname" and the second as "type".
		RequestParams params = new RequestParams();
		params.addBodyParameter("loginname", validcode);
		params.addBodyParameter("type", type);

		return params;
	}

	/** 手机找回密码 */
	public static RequestParams findPwdToPhone(String mobile, String pwd, String code) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("loginname", mobile);
		params.addBodyParameter("password", pwd);
		params.addBodyParameter("code", code);

		return params;
	}

	/** 修改密码 */
	public static RequestParams resetPwd(String oldpwd, String newpwd) {
		// The new password goes in twice, as new_password and as re_password, so this body always
		// carries two matching copies.
		RequestParams params = new RequestParams();
		params.addBodyParameter("old_password", oldpwd);
		params.addBodyParameter("new_password", newpwd);
		params.addBodyParameter("re_password", newpwd);

		return params;
	}

	/** 查询用户信息参数 */
	public static RequestParams getUserDetail(int id, String userType) {
		RequestParams params = new RequestParams();
		// Converts the numeric id to text; for example id 42 becomes "42".
		params.addBodyParameter("id", id + "");
		params.addBodyParameter("loginname", userType);// 学生登录账号
		params.addBodyParameter("fields", ApiEndpoints.studentFields);// 要返回的字段集

		return params;
	}

	/** 获取轮播图列表 */
	public static RequestParams getBannerList(String id) {
		// The argument is sent as "fields", and "type" is always "2".
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", "2");
		params.addBodyParameter("fields", id);// 要返回的字段集

		return params;
	}

	/** 修改学生基本信息 */
	public static RequestParams updateStudentInfo(String key, String value) {
		// Single key/value body for changing one student attribute. It does the same as
		// getRequestParams(key, value).
		RequestParams params = new RequestParams();
		params.addBodyParameter(key, value);

		return params;
	}

	/** 修改学生 个人信息参数 */
	public static RequestParams getUpdateUserAvater(String key, File value, int id, int userType) {
		// The file is added under the caller's key through the File overload of addBodyParameter,
		// together with user type, id and the student field set. This makes it a file upload
		// rather than a plain text form.
		RequestParams params = new RequestParams();
		params.addBodyParameter(key, value);
		params.addBodyParameter("user_type", userType + "");
		params.addBodyParameter("id", id + "");
		params.addBodyParameter("fields", ApiEndpoints.studentFields);

		return params;
	}

	/** 修改学生 个人基本信息参数 */
	public static RequestParams getUpdateStudentRequestParams(String key, String value, int id, int userType) {
		// Same layout as getUpdateUserAvater, but the changed attribute is a string value.
		RequestParams params = new RequestParams();
		params.addBodyParameter(key, value);
		params.addBodyParameter("user_type", userType + "");
		params.addBodyParameter("id", id + "");
		params.addBodyParameter("fields", ApiEndpoints.studentFields);

		return params;
	}

	/** 修改学生年级参数 */
	public static RequestParams getUpdateStudentGradeRequestParams(int gradeId, int phaseId, int id, int userType, String nick, String school_address) {
		// Grade, phase, nickname and school address are sent together, so a grade change also
		// resends the other profile values the caller passes.
		RequestParams params = new RequestParams();
		params.addBodyParameter("grade_id", gradeId + "");
		params.addBodyParameter("phase_id", phaseId + "");
		params.addBodyParameter("nick", nick);
		params.addBodyParameter("school_address", school_address);
		params.addBodyParameter("user_type", userType + "");
		params.addBodyParameter("id", id + "");
		params.addBodyParameter("fields", ApiEndpoints.studentFields);
		return params;
	}

	/** 版本更新信息 */
	public static RequestParams getVersionUpdateParams(String currentVersion) {
		// Sends the client's current version string so the server can compare it.
		RequestParams params = new RequestParams();
		params.addBodyParameter("version", currentVersion);

		return params;
	}

	/** 获取应用 */
	public static BaseApplication getApplication() {
		// Lazy lookup: the first call fetches BaseApplication.getApplication(), and later calls
		// return the stored instance without looking it up again.
		if (application == null) {
			application = BaseApplication.getApplication();
		}
		return application;
	}

	/** 获取广告接口 */
	public static RequestParams getAdvertisement() {
		RequestParams params = new RequestParams();
		// The platform code "system" is always "2" for this request.
		params.addBodyParameter("system", "2");

		return params;
	}

	/** 获取广告点击与展示数量的校验 */
	public static RequestParams getAdvertisementViews(int advId, int adv_views) {
		// Both the advertisement id and the view count are sent as decimal text.
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", advId + "");
		params.addBodyParameter("views", adv_views + "");

		return params;
	}

	/** 获取教材版本 */
	public static RequestParams getEditionTextBook(int openCityId, String fields) {
		// Page size is fixed at 1000, so a single request is expected to return the whole list.
		RequestParams params = new RequestParams();
		params.addBodyParameter("openCity_id", openCityId + "");
		params.addBodyParameter("fields", fields);
		params.addBodyParameter("size", "1000");

		return params;
	}

	/** 获取章节知识点 */
	public static RequestParams getKnowledgeList(int subjectId, int knowledgeId, String fileds) {
		// The first argument is sent as edition_textbook_link_id and the second as the parent id
		// "pid". Page size is 1000 as in getEditionTextBook.
		RequestParams params = new RequestParams();
		params.addBodyParameter("edition_textbook_link_id", subjectId + "");
		params.addBodyParameter("pid", knowledgeId + "");
		params.addBodyParameter("fields", fileds);
		params.addBodyParameter("size", "1000");

		return params;
	}

	/** 通过考试大纲生成试卷 */
	public static RequestParams getCreatePaper() {
		RequestParams params = new RequestParams();
		// Subject and phase ids come from saved integer values, so a subject and phase must have
		// been chosen and stored before this call.
		params.addBodyParameter("subject_id", getApplication().getShareIntValues(AppConstants.chooseSubjectIdKey) + "");// 科目Id
		params.addBodyParameter("phase_id", getApplication().getShareIntValues(AppConstants.choosePhaseIdKey) + "");
		// The paper name joins the saved phase name and subject name with no separator; for
		// example "A" and "B" give "AB".
		params.addBodyParameter("name",
				getApplication().getShareValues(AppConstants.choosePhaseKey) + getApplication().getShareValues(AppConstants.chooseSubjectKey));

		return params;
	}

	/** 提交试卷 */
	public static RequestParams submitPaper(String paperid, int costTime, String answers) {
		// Cost time is sent as an integer string, for example 95 becomes "95". The answers string
		// is passed through as given.
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", paperid);
		params.addBodyParameter("cost_time", costTime + "");
		params.addBodyParameter("answers", answers);

		return params;
	}

	/* 阶段科目列表 */
	public static RequestParams getPhaseSubjectList(int id) {
		// Requests the subject field set for subjects of the given phase.
		RequestParams params = new RequestParams();
		params.addBodyParameter("fields", ApiEndpoints.subjectField);
		params.addBodyParameter("phase_id", id + "");

		return params;
	}

	/** 消息列表 */
	public static RequestParams getMessageList(long timePoint, String field) {
		RequestParams params = new RequestParams();
		// Fetches three messages per request, older or newer than time_point. Campus and city ids
		// come from saved values.
		params.addBodyParameter("size", "3");
		params.addBodyParameter("time_point", timePoint + "");
		params.addBodyParameter("campus_id", getApplication().getShareIntValues(AppConstants.schoolKey) + "");
		params.addBodyParameter("openCity_id", getApplication().getShareIntValues(AppConstants.openCityIdKey) + "");
		params.addBodyParameter("fields", field);

		return params;
	}

	/** 家校帮家校帮列表 */
	public static RequestParams getSchoolParentList(int page, int set, String fields) {
		RequestParams params = new RequestParams();
		// Fixed page size of 20, sorted by creation time, newest first. The set argument is sent
		// as "type".
		params.addBodyParameter("size", "20");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("type", set + "");
		params.addBodyParameter("order", "create_time DESC");
		params.addBodyParameter("campus_id", getApplication().getShareIntValues(AppConstants.schoolKey) + "");
		params.addBodyParameter("openCity_id", getApplication().getShareIntValues(AppConstants.openCityIdKey) + "");
		params.addBodyParameter("fields", fields);

		return params;
	}

	/** 家校帮已读通知 */
	public static RequestParams readSchoolParentList(String usertoken, String id, int set) {
		// Marks a notice read by sending the caller's token as device_token, the notice id and the
		// type.
		RequestParams params = new RequestParams();
		params.addBodyParameter("device_token", usertoken);
		params.addBodyParameter("notice_id", id);
		params.addBodyParameter("type", set + "");

		return params;
	}

	/** 获取首页作业list */
	public static RequestParams getHomeworkList(final int page, int size, String status, String classId, int subjectId) {
		RequestParams params = new RequestParams();
		// A size of 0 falls back to 10; any other value, negative ones included, is sent
		// unchanged. For example size 0 gives "10" and size 25 gives "25".
		params.addBodyParameter("size", (size == 0 ? 10 : size) + "");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("subject_id", subjectId + "");
		params.addBodyParameter("status", status);
		params.addBodyParameter("class_id", classId);

		return params;
	}

	/** 获取首页作业list */
	public static RequestParams getHomeworkList(final int page, int size, String status, String classId, String fileds, String version) {
		// Overload that sends a field list and client version instead of a subject id. It applies
		// the same 0 to 10 size default.
		RequestParams params = new RequestParams();
		params.addBodyParameter("size", (size == 0 ? 10 : size) + "");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("status", status);
		params.addBodyParameter("class_id", classId);
		params.addBodyParameter("fields", fileds);
		params.addBodyParameter("version", version);

		return params;
	}

	/** 合并作业 首页作业list */
	public static RequestParams getMakeHomeworkList(String H_id) {
		// Only the homework id "H_id" is sent.
		RequestParams params = new RequestParams();
		params.addBodyParameter("H_id", H_id);

		return params;
	}

	/** 作业统计 */
	public static RequestParams getHomeworkStat(String classId) {
		RequestParams params = new RequestParams();
		// Statistics are scoped only by class id.
		params.addBodyParameter("class_id", classId);

		return params;
	}

	/** 作业主页所有参数 */
	public static RequestParams getRequestParamsForMain(String deviceToken, String currentVersion) {
		// Overload taking two strings that sends the device token and version. The one-string
		// overload below sends a homework id instead.
		RequestParams params = new RequestParams();
		params.addBodyParameter("device_token", deviceToken);
		params.addBodyParameter("version", currentVersion);

		return params;
	}

	/** 获取作业本参数 */
	public static RequestParams getRequestParamsForMain(String H_id) {
		// Same body as getMakeHomeworkList and getHomeworkHand: just the homework id.
		RequestParams params = new RequestParams();
		params.addBodyParameter("H_id", H_id);

		return params;
	}

	/** 使用 参数提交 有作业 图片 文件 */
	public static RequestParams getHomeworkSubmit(String H_id, String Q_id, String answer, File file) {
		// The homework and question ids are always sent, while the text answer and the file are
		// each optional.
		RequestParams params = new RequestParams();
		params.addBodyParameter("H_id", H_id);
		params.addBodyParameter("Q_id", Q_id);

		// The answer must not be null because equals is called on it. An empty answer is left out
		// of the body rather than sent as an empty field.
		if (!answer.equals("")) {
			params.addBodyParameter("answer", answer);
		}

		// A file part is added only when a file is given, so a text-only answer makes a body
		// without a file.
		if (file != null) {
			params.addBodyParameter("file", file);
		}

		return params;
	}

	/** 作业上传解析 */
	public static RequestParams getHomeworkUplodAnswer(File file) {
		RequestParams params = new RequestParams();
		// Upload body holding only the file under the key "file".
		params.addBodyParameter("file", file);

		return params;
	}

	/** 删除作业图片 */
	public static RequestParams getHomeworkRemove(String attachId) {
		RequestParams params = new RequestParams();
		// Identifies the attachment to delete by its id.
		params.addBodyParameter("attach_id", attachId);

		return params;
	}

	/** 交作业 家长签字确定作业上交 */
	public static RequestParams getHomeworkHand(String H_id) {
		// Submits the homework identified by H_id.
		RequestParams params = new RequestParams();
		params.addBodyParameter("H_id", H_id);

		return params;
	}

	/** 按班级，课程进行分类 */
	public static RequestParams getHomeworkCourseLists(final int page, String classId) {
		RequestParams params = new RequestParams();
		// Page size is fixed at 10. The page number and class id come from the caller.
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("size", 10 + "");
		params.addBodyParameter("class_id", classId);

		return params;
	}

	/** 按classcourid资源 */
	public static RequestParams getHomeworkCourseResource(String class_course_id, String fields) {
		RequestParams params = new RequestParams();
		// Resources are looked up by class_course_id, with a caller-chosen field list.
		params.addBodyParameter("class_course_id", class_course_id);
		params.addBodyParameter("fields", fields);

		return params;
	}

	/** 获取连接分类 */
	public static RequestParams getHomeworkwealths(String fields, int gruadeID, int campusId) {
		RequestParams params = new RequestParams();
		// Grade and campus ids are sent alongside the field list.
		params.addBodyParameter("fields", fields);
		params.addBodyParameter("grade_id", gruadeID + "");
		params.addBodyParameter("campus_id", campusId + "");

		return params;
	}

	/** 获取连接分类 */
	public static RequestParams getHomeworkwealthsForMe(String fields) {
		RequestParams params = new RequestParams();
		// Same request without grade or campus filters; only fields are sent.
		params.addBodyParameter("fields", fields);

		return params;
	}

	/** 添加资料图片 */
	public static RequestParams getHomeworkAddImg(File file) {
		RequestParams params = new RequestParams();
		// Image upload body holding just the file under "file".
		params.addBodyParameter("file", file);

		return params;
	}

	/** 我的一对一专属课程列表 */
	public static RequestParams getPrivateCustom(int campusId, int timeStatus) {
		RequestParams params = new RequestParams();
		// Time status and campus filter the list, and the course-apply field set shapes each row.
		params.addBodyParameter("campus_id", campusId + "");
		params.addBodyParameter("time_status", timeStatus + "");
		params.addBodyParameter("fields", ApiEndpoints.courseApplyFields);

		return params;
	}

	/** 保存专属课程的可预约课程时间段 */
	public static RequestParams savePrivateCustomSubject(int openCityId, int campusId, int id, int timeId, int gradeId, int phaseId, String subjectId, String mobile) {
		// The id argument becomes member_id and timeId becomes courseApply_id.
		RequestParams params = new RequestParams();
		params.addBodyParameter("openCity_id", openCityId + "");
		params.addBodyParameter("campus_id", campusId + "");
		params.addBodyParameter("member_id", id + "");
		params.addBodyParameter("courseApply_id", timeId + "");
		params.addBodyParameter("grade_id", gradeId + "");
		params.addBodyParameter("phase_id", phaseId + "");
		// Drops one trailing comma from a comma-joined id list, so "3,5," becomes "3,5". A doubled
		// comma "3,5,," only loses the last one. A null subjectId throws here.
		if (subjectId.endsWith(",")) {
			subjectId = subjectId.substring(0, subjectId.length() - 1);
		}
		params.addBodyParameter("subject_id", subjectId);
		params.addBodyParameter("mobile", mobile);

		return params;
	}

	/** 课程表信息 */
	public static RequestParams getCouseChoose(int termId, int coursePeriodId, int gradeId, int campusId, int phaseId, String subjectids, String fields) {
		// termId is sent as courseSeason_id. The subject id list is normalised before it is added.
		RequestParams params = new RequestParams();
		params.addBodyParameter("courseSeason_id", termId + "");
		params.addBodyParameter("coursePeriod_id", coursePeriodId + "");
		params.addBodyParameter("grade_id", gradeId + "");
		params.addBodyParameter("campus_id", campusId + "");
		params.addBodyParameter("phase_id", phaseId + "");
		// The trailing comma must be removed before the "0" check: "0," becomes "0" and then the
		// empty string, which the next step needs.
		if (subjectids.endsWith(",")) {
			subjectids = subjectids.substring(0, subjectids.length() - 1);
		}
		// A lone "0" is sent as an empty subject_ids, for example "0," becomes "". A list such as
		// "0,3" is left as it is.
		if (subjectids.equals("0")) {
			subjectids = "";
		}
		params.addBodyParameter("subject_ids", subjectids);
		params.addBodyParameter("fields", fields);

		return params;
	}

	/** 单个课程详情 */
	public static RequestParams getCoursePlan(int id) {
		RequestParams params = new RequestParams();
		// Sends the id as course_id.
		params.addBodyParameter("course_id", id + "");

		return params;
	}

	/** 订单列表 */
	public static RequestParams getOrderList(int page, String fields) {
		// Ten orders per page. member_id is the saved uid, not an argument.
		RequestParams params = new RequestParams();
		params.addBodyParameter("size", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("member_id", getApplication().getShareIntValues(AppConstants.uidKey) + "");
		params.addBodyParameter("fields", fields);

		return params;
	}

	/** 报名列表 */
	public static RequestParams getEnrollmentList(int status, int course_status, String fileds, int memId) {
		// The first argument is sent as is_pay and the fourth as "status"; member_id always comes
		// from the saved uid.
		RequestParams params = new RequestParams();
		params.addBodyParameter("is_pay", status + "");
		params.addBodyParameter("course_status", course_status + "");
		params.addBodyParameter("member_id", getApplication().getShareIntValues(AppConstants.uidKey) + "");
		params.addBodyParameter("fields", fileds);
		params.addBodyParameter("status", memId + "");

		return params;
	}

	/** 报名列表 */
	public static RequestParams getEnrollmentList(int status, int course_status, String fileds, int memId, int page) {
		// Same body as the four-argument overload plus a page number. No size is set here.
		RequestParams params = new RequestParams();
		params.addBodyParameter("is_pay", status + "");
		params.addBodyParameter("course_status", course_status + "");
		params.addBodyParameter("member_id", getApplication().getShareIntValues(AppConstants.uidKey) + "");
		params.addBodyParameter("fields", fileds);
		params.addBodyParameter("status", memId + "");
		params.addBodyParameter("page", page + "");

		return params;
	}

	/** 报名数量和课程上传 */
	public static RequestParams getEnrollmentNumber() {
		// Sends an empty body; the server reads only the endpoint itself.
		RequestParams params = new RequestParams();

		return params;
	}

	/** 获取专属课程 的预约列表 */
	public static RequestParams getAppointmentList(final int page, String fields, String status) {
		// Ten appointments per page for the saved uid, filtered by the caller's status string.
		RequestParams params = new RequestParams();
		params.addBodyParameter("size", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("member_id", getApplication().getShareIntValues(AppConstants.uidKey) + "");
		params.addBodyParameter("fields", fields);
		params.addBodyParameter("status", status);

		return params;
	}
	
	/** 获取专属课程 的报名列表 */
	public static RequestParams getEnrollmentPageList(final int page,int isPay,int couseStatus, String fields) {
		// Paged version of the enrollment list: ten per page, with is_pay and course_status from
		// the caller.
		RequestParams params = new RequestParams();
		params.addBodyParameter("size", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("is_pay", isPay + "");
		params.addBodyParameter("course_status", couseStatus + "");
		params.addBodyParameter("member_id", getApplication().getShareIntValues(AppConstants.uidKey) + "");
		params.addBodyParameter("fields", fields);

		return params;
	}

	/** 获取优惠卷列表 */
	public static RequestParams getMemberCouponList(final int page, int status, String fields) {
		// is_used and is_lock are always "0", so only coupons with both flags at 0 are requested,
		// 10 per page.
		RequestParams params = new RequestParams();
		params.addBodyParameter("size", "10");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("status", status + "");
		params.addBodyParameter("is_used", "0");
		params.addBodyParameter("is_lock", "0");
		params.addBodyParameter("fields", fields);

		return params;
	}

	/** 拼接签名参数片段 "&key=value" */
	private static String buildParam(String key, String value) {
		// Values are added raw, without URL encoding. For example ("campus_id", "5") gives
		// "&campus_id=5".
		return "&" + key + "=" + value;
	}

	/** 提交订单列表请求参数 */
	public static RequestParams saveCourse(String courseIds, String couponIds, int campusId, String fields, int ang, int code) {
		// Builds the order body and then signs it. The sign covers type, coupon ids, course ids,
		// campus id and the saved member id; course_type and fields are sent but left out of the
		// signed string.
		StringBuffer signBuffer = new StringBuffer();
		RequestParams params = new RequestParams();
		// Drops one trailing comma from each id list, so "1,2," becomes "1,2". The signature is
		// computed after this, so it matches the ids actually sent.
		if (courseIds.endsWith(",")) {
			courseIds = courseIds.substring(0, courseIds.length() - 1);
		}
		if (couponIds.endsWith(",")) {
			couponIds = couponIds.substring(0, couponIds.length() - 1);
		}
		params.addBodyParameter("type", ang + "");
		params.addBodyParameter("course_type", code + "");
		params.addBodyParameter("course_ids", courseIds);
		params.addBodyParameter("coupon_ids", couponIds);
		params.addBodyParameter("campus_id", campusId + "");
		params.addBodyParameter("fields", fields);

		// Signed string order is fixed. For type 2, coupons "7", courses "1,2", campus 5 and
		// member 9 it is "type=2&coupon_ids=7&course_ids=1,2&campus_id=5&member_id=9". member_id
		// goes only into this string and is not a body parameter.
		signBuffer.append("type=" + ang).append(buildParam("coupon_ids", couponIds)).append(buildParam("course_ids", courseIds)).append(buildParam("campus_id", campusId + ""))
				.append(buildParam("member_id", getApplication().getShareIntValues(AppConstants.uidKey) + ""));
		// Two nested CommonUtils.getMD5 calls: the inner one takes the signed string with null as
		// its second argument, and the outer one takes that result with a fixed string as its
		// second argument.
		String sign = CommonUtils.getMD5(CommonUtils.getMD5(signBuffer.toString(), null), "YOUR_SIGN_SALT");

		params.addBodyParameter("sign", sign);

		return params;
	}

	/** 错题列表 */
	public static RequestParams getErrorQuestionList(final int page, int subject_id) {
		// Ten items per page using the homework detail field set, filtered by subject.
		RequestParams params = new RequestParams();
		params.addBodyParameter("fields", ApiEndpoints.homeworkDetailFields);
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("size", "10");
		params.addBodyParameter("subject_id", subject_id + "");

		return params;
	}

	/** 带返回字段的公用请求参数 */
	public static RequestParams getRequestParamsFields(String key, String value, String fields) {
		// Generic key/value body that also names the fields to return and asks for up to 1000
		// rows.
		RequestParams params = new RequestParams();
		params.addBodyParameter(key, value);
		params.addBodyParameter("fields", fields);
		params.addBodyParameter("size", "1000");

		return params;
	}

	/** 带返回字段的公用请求参数 */
	public static RequestParams getRequestParamsFields(String key, int value, String fields) {
		// Converts the int to text with String.valueOf and reuses the string overload, so both
		// build the same body.
		return getRequestParamsFields(key, String.valueOf(value), fields);
	}

	/** 服务列表 */
	public static RequestParams getIfyServiceList() {
		// Empty body; the service list needs no filters.
		RequestParams params = new RequestParams();

		return params;
	}

	/** 获取历史记录 */
	public static RequestParams getPaperHistoryRecord(int memberId, int page) {
		// Only records with status "1" are requested, newest first by creation time. No page size
		// is set.
		RequestParams params = new RequestParams();
		params.addBodyParameter("member_id", memberId + "");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("fields", ApiEndpoints.paperFields);
		params.addBodyParameter("order", "create_time desc");
		params.addBodyParameter("status", "1");

		return params;
	}

	/** 获取试卷问题 */
	public static RequestParams getPaperQuestionDetail(String id) {
		RequestParams params = new RequestParams();
		// Identifies the paper only by its id.
		params.addBodyParameter("id", id);

		return params;
	}

	/** 意见反馈 */
	public static RequestParams getFeedBackSave(String msgStr) {
		RequestParams params = new RequestParams();
		// type is the app platform constant, and content is the feedback text as entered.
		params.addBodyParameter("type", ApiEndpoints.appPlatform);
		params.addBodyParameter("content", msgStr);

		return params;
	}

	/** 获取班级列表 */
	public static RequestParams getHomeworkClassList(final int page, int size) {
		RequestParams params = new RequestParams();
		// Same size rule as getHomeworkList: 0 becomes 10.
		params.addBodyParameter("size", (size == 0 ? 10 : size) + "");
		params.addBodyParameter("page", page + "");

		return params;
	}

	/** 按当前用户的校区和年级获取参数 **/
	public static RequestParams getQQ() {
		RequestParams params = new RequestParams();
		// Campus and grade ids come from the loaded user detail. Each getter in the chain is
		// called without a null check, so the detail must already be present.
		params.addBodyParameter("campus_id", getApplication().getUserDetail().getCampusDetail().getCampus().getId() + "");
		params.addBodyParameter("grade_id", getApplication().getUserDetail().getGrade().getId() + "");
		return params;
	}

	/** 学生作业排名 **/
	public static RequestParams getHomeworkStudentRanks(String classId, int subjectId) {
		RequestParams params = new RequestParams();
		// Ranking is scoped by class and subject.
		params.addBodyParameter("class_id", classId);
		params.addBodyParameter("subject_id", subjectId + "");

		return params;
	}

	/** 作业排名列表 **/
	public static RequestParams getHomeworkRankList(String agentId, String classId, int subjectId) {
		RequestParams params = new RequestParams();
		// The first argument is sent as "H_id", together with subject and class.
		params.addBodyParameter("H_id", agentId);
		params.addBodyParameter("subject_id", subjectId + "");
		params.addBodyParameter("class_id", classId);

		return params;
	}

	/** 作业排名列表 **/
	public static RequestParams getHomeworkRankList(String classId, String homeworkID) {
		// Overload without a subject: only the class id and homework id are sent.
		RequestParams params = new RequestParams();
		params.addBodyParameter("class_id", classId);
		params.addBodyParameter("H_id", homeworkID);

		return params;
	}

}
