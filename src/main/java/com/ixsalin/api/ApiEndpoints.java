/*
 * Central catalogue of server addresses and request field lists, held as static strings. Each URL
 * joins ServerUrls.apiBaseUrl with a relative path, for example apiBaseUrl followed by
 * "user/login". Each join is fixed no later than when this class is initialized, so changing the
 * base afterwards does not update any URL here. Every field apart from avatarPath is public static
 * and not final, so any code can reassign one and all later readers see the new value. The class
 * keeps no other state and has no methods.
 */
package com.ixsalin.api;

import android.os.Environment;

import com.ixsalin.config.ServerUrls;

import java.io.File;

/**
 * The strings named with Fields or Field are not joined to the base URL; they are comma-separated
 * lists of names, many dotted, such as "coupon.id,coupon.type". A few addresses are defined twice
 * under different names, for example openCityListUrl and cityListUrl, or getHomeworkUrl and
 * getHomeworkDetailUrl. Each is a separate field, so reassigning one does not change the other.
 */
public class ApiEndpoints {
	/**
	 * Builds an absolute path under the external storage root when the class is initialized: a
	 * root of /storage/emulated/0 gives /storage/emulated/0/flyover/flyover_avatar.png. Only the
	 * string is built; nothing here creates the folder or the file. Because this is a static
	 * initializer, the first read of any field of this class, even a URL, runs this storage
	 * lookup.
	 */
	public static final String avatarPath = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "flyover/flyover_avatar.png";
	
	// 登录
	public static String loginUrl = ServerUrls.apiBaseUrl + "user/login";
	// 退出登录
	public static String logoutUrl = ServerUrls.apiBaseUrl
			+ "user/loginout";

	// 校验验证码
	public static String verifyCodeUrl = ServerUrls.apiBaseUrl + "code/verify";
	// 发送一个验证码
	public static String sendCodeUrl = ServerUrls.apiBaseUrl + "code/send";
	// 注册
	public static String registerUrl = ServerUrls.apiBaseUrl + "user/register";
	// 忘记密码
	public static String forgetPasswordUrl = ServerUrls.apiBaseUrl
			+ "user/forget/password";
	// 城市列表(已开通城市)
	public static String openCityListUrl = ServerUrls.apiBaseUrl
			+ "opencity/lists";
	// 年级列表
	public static String gradeListUrl = ServerUrls.apiBaseUrl + "grade/lists";
	// 保存一条学生记录
	public static String saveStudentUrl = ServerUrls.apiBaseUrl + "student/save";
	// 学生的字段列表
	public static String studentFields = "file,phase,user,grade,subject,campusDetail,studentDetail.student.school_address,iaskuToken";
	// 修改密码
	public static String passwordUrl = ServerUrls.apiBaseUrl + "user/password";
	// 用户优惠券列表
	public static String couponListUrl = ServerUrls.apiBaseUrl
			+ "member/coupon/lists";
	// 字段列表
	public static String couponFields = "coupon.id,coupon.type,coupon.name,coupon.end_time,coupon.money,memberCoupon.id";
	// 获取登录用户
	public static String getUserUrl = ServerUrls.apiBaseUrl + "user/get";
	// 年级可用的科目列表
	public static String gradeIstsUrl = ServerUrls.apiBaseUrl + "grade/ists";
	// 年级科目的字段列表
	public static String gradeSubjectFields = "grade,subjectDetail.subject";
	// 新版教材列表
	public static String textbookListUrl = ServerUrls.apiBaseUrl
			+ "edition/textbook/new/lists";
	// 教材字段列表
	public static String textbookFields = "grade,subject,phase,edition,textbook.text,editionTextbook.id";
	// 知识点列表
	public static String knowledgeListUrl = ServerUrls.apiBaseUrl
			+ "knowledge/lists";
	// 知识点字段列表
	public static String knowledgeFields = "knowledge.id,knowledge.title,knowledgeDetail,knowledgeBaseDetail.knowledgeBase.id,knowledgeBaseDetail.knowledgeBase.title";
	// 根据知识点来组卷
	public static String createPaperFromKnowledgeUrl = ServerUrls.apiBaseUrl
			+ "knowledge/create/paper";

	/**
	 * A mutable static like the others, and a separate field from emptyQueryParams further down,
	 * so reassigning one leaves the other as it is.
	 */
	public static String emptyParams = "";

	// 提交试卷
	public static String submitPaperUrl = ServerUrls.apiBaseUrl
			+ "paper/submit";
	// 课程季度用户列表
	public static String courseSeasonUsersUrl = ServerUrls.apiBaseUrl
			+ "course/season/users";
	// 授课方式列表
	public static String courseMethodListUrl = ServerUrls.apiBaseUrl
			+ "course/method/lists";
	// 学段科目列表
	public static String phaseSubjectListUrl = ServerUrls.apiBaseUrl
			+ "phase/subject/lists";
	// 选课
	public static String chooseCourseUrl = ServerUrls.apiBaseUrl
			+ "course/choose";
	// 字段列表
	public static String courseFields = "file.small_url,file.url,subject.text,campus.campus_name,campus.telephone,courseMethod,courseSeason.text,classroom,coursePeriod,courseDateDetail.courseDate.date,campusTime.id,campusTime.time,courseStatus,course.id,course.name,course.price,course.content,course.campus_id";
	// 保存一条订单记录
	public static String saveOrderUrl = ServerUrls.apiBaseUrl + "order/save";
	// 订单字段列表
	public static String orderFields = "order";
	// 订单是否被支付
	public static String isPaidUrl = ServerUrls.apiBaseUrl + "order/ispay";
	// 获取支付宝app参数
	public static String alipayAppUrl = ServerUrls.apiBaseUrl
			+ "order/alipay/app";
	// 订单列表
	public static String orderListUrl = ServerUrls.apiBaseUrl + "order/lists";
	// 字段包含课程时间
	public static String orderDetailFields = "order,courseDetail.file.small_url,courseDetail.file.url,courseDetail.campus.campus_name,campus.telephone,courseDetail.courseMethod,courseDetail.courseSeason.text,courseDetail.classroom,courseDetail.coursePeriod,courseDetail.courseDateDetail.courseDate.date,courseDetail.campusTime.id,courseDetail.campusTime.time,courseDetail.course.id,courseDetail.course.name,courseDetail.course.price,courseDetail.course.content";
	// 购买的课列表
	public static String enrollmentListUrl = ServerUrls.apiBaseUrl
			+ "enrollment/lists";
	// 购买的课程字段
	public static String courseDetailFields = "courseDetail.file.small_url,courseDetail.file.url,courseDetail.subject,courseDetail.campus.campus_name,campus.telephone,courseDetail.courseSeason.text,courseDetail.classroom,courseDetail.coursePeriod,courseDetail.courseDateDetail.courseDate.date,courseDetail.campusTime.id,courseDetail.campusTime.time,courseDetail.course.id,courseDetail.course.name,courseDetail.course.price,courseDetail.course.content,courseClasses,courseDetail.courseMethod,courseDetail.course.is_create";
	// 取消订单
	public static String cancelOrderUrl = ServerUrls.apiBaseUrl
			+ "order/cancel";

	// 作业课程列表
	public static String homeworkCourseListUrl = ServerUrls.apiBaseUrl
			+ "homework/course/lists";
	// 课程资源
	public static String homeworkCourseResourceUrl = ServerUrls.apiBaseUrl
			+ "homework/course/resource";
	// 课程资料字段
	public static String curriculumResourceFields = "curriculumResource.resourceLists.filePath,curriculumResource.video";
	// 学生名次排行榜
	public static String studentRanksUrl = ServerUrls.apiBaseUrl
			+ "homework/student/ranks";
	// 课程计划(课表)
	public static String coursePlanUrl = ServerUrls.apiBaseUrl
			+ "course/plan";

	// 作业列表
	public static String homeworkListUrl = ServerUrls.apiBaseUrl
			+ "homework/lists";
	// 作业字段
	public static String homeworkFields = "homework.H_id,homework.name,homework.create_time,homework.comment,studentHomework";
	// 作业详情
	public static String getHomeworkUrl = ServerUrls.apiBaseUrl + "homework/get";

	// 新闻列表
	public static String newsListUrl = ServerUrls.apiBaseUrl + "news/lists";
	// 新闻字段
	public static String newsFields = "news.id,news.title,news.url,news.create_time,file.small_url";

	// 标记公告阅读
	public static String readNoticeUrl = ServerUrls.apiBaseUrl
			+ "member/notice/read";

	// 横幅列表
	public static String bannerListUrl = ServerUrls.apiBaseUrl + "banner/lists";
	// 横幅字段列表
	public static String bannerFields = "banner.id, banner.img_href,banner.content,banner.title,file.small_url,file.url";

	// 公告列表
	public static String noticeListUrl = ServerUrls.apiBaseUrl
			+ "member/notice/lists";
	// 公告字段
	public static String noticeFields = "noticeDetail.notice.id,noticeDetail.notice.title,noticeDetail.notice.content,noticeDetail.notice.type,noticeDetail.notice.url,memberNotice.create_time,noticeDetail.file.small_url,noticeDetail.file.url";

	// 作业得分和排名 homework rank
	public static String homeworkRankUrl = ServerUrls.apiBaseUrl
			+ "homework/rank";
	// 错题列表
	public static String errorQuestionsUrl = ServerUrls.apiBaseUrl
			+ "homework/error/questions";
	// 错题的字段列表
	public static String homeworkDetailFields = "studentHomework,userAnswerDetail,teacherCorrectDetail,paperQuestionDetail";
	// 保存反馈
	public static String saveFeedbackUrl = ServerUrls.apiBaseUrl
			+ "feedback/save";

	// 平台名称
	public static String appPlatform = "app";

	// 提交作业答案
	public static String submitHomeworkUrl = ServerUrls.apiBaseUrl
			+ "homework/submit";
	// 删除作业
	public static String removeHomeworkUrl = ServerUrls.apiBaseUrl
			+ "homework/remove";
	// 提交作业
	public static String handHomeworkUrl = ServerUrls.apiBaseUrl
			+ "homework/hand";
	// 学段科目列表
	public static String phaseSubjectListAltUrl = ServerUrls.apiBaseUrl
			+ "phase/subject/lists";
	// 科目字段
	public static String subjectField = "subject";

	// 城市列表
	public static String cityListUrl = ServerUrls.apiBaseUrl + "opencity/lists";
	// 课程申请列表
	public static String courseApplyListUrl = ServerUrls.apiBaseUrl
			+ "course/apply/lists";
	// 课程申请字段
	public static String courseApplyFields = "courseApply,campus";
	// 批量保存会员申请
	public static String saveBatchMemberApplyUrl = ServerUrls.apiBaseUrl
			+ "member/apply/saveBatch";
	// 更新设置
	public static String updateSettingUrl = ServerUrls.apiBaseUrl
			+ "setting/update";
	// 会员申请列表
	public static String memberApplyListUrl = ServerUrls.apiBaseUrl
			+ "member/apply/lists";
	// 会员申请的字段
	public static String memberApplyFields = "memberApply.create_time,memberApply.status,courseApply.title,grade.text,subject.text,phase.text,memberApply.price,course.id,course.campus_id,order";

	// 学段列表
	public static String phaseListUrl = ServerUrls.apiBaseUrl + "phase/lists";
	// 年级学段的字段
	public static String gradePhaseFields = "grade,phase";
	// 创建试卷
	public static String createPaperUrl = ServerUrls.apiBaseUrl
			+ "paper/create";
	// 空查询参数
	public static String emptyQueryParams = "";
	// 试卷列表
	public static String paperListUrl = ServerUrls.apiBaseUrl + "paper/lists";
	// 试卷字段
	public static String paperFields = "paper.id,paper.name,paper.cost_time,paper.create_time,paper.score";
	// 试卷统计
	public static String paperStatUrl = ServerUrls.apiBaseUrl + "paper/stat";
	// 试卷题目
	public static String paperQuestionsUrl = ServerUrls.apiBaseUrl
			+ "paper/questions";
	// 试卷题目的字段
	public static String paperQuestionDetailFields = "paperQuestionDetail";

	// 已购课程数量
	public static String enrollmentNumberUrl = ServerUrls.apiBaseUrl
			+ "enrollment/number";

	// 获取广告
	public static String getAdvertisementUrl = ServerUrls.apiBaseUrl
			+ "advertisement/get";

	// 广告浏览
	public static String advertisementViewsUrl = ServerUrls.apiBaseUrl
			+ "advertisement/views";

	// 班级列表
	public static String homeworkClassListUrl = ServerUrls.apiBaseUrl
			+ "homework/class/lists";

	// 作业统计
	public static String homeworkStatUrl = ServerUrls.apiBaseUrl
			+ "homework/stat";

	// 作业通知检测 homework/notice/check
	public static String homeworkNoticeCheckUrl = ServerUrls.apiBaseUrl
			+ "homework/notice/check";

	// 作业详情
	public static String getHomeworkDetailUrl = ServerUrls.apiBaseUrl
			+ "homework/get";

	// 添加作业文件
	public static String addHomeworkFileUrl = ServerUrls.apiBaseUrl
			+ "homework/file/add";

	// 公告数量列表
	public static String noticeNumberListUrl = ServerUrls.apiBaseUrl
			+ "member/notice/number/lists";
	// 上传作业答案
	public static String uploadHomeworkAnswerUrl = ServerUrls.apiBaseUrl
			+ "homework/answer/upload";

	// 金币排行榜
	public static String coinRankUrl = ServerUrls.apiBaseUrl + "coin/rank";
	// 金币排行榜的字段列表
	public static String coinRankFields = "coin.coins,userDetail.user.nick,userDetail.file";
	// 获取金币
	public static String getCoinUrl = ServerUrls.apiBaseUrl + "coin/get";
	// 金币的字段列表
	public static String coinFields = "coin.coins,userDetail.user.id";

	// QQ群
	public static String qqGroupUrl = ServerUrls.apiBaseUrl + "qqgroup/getQQ";

	// 标记作业通知阅读
	public static String readHomeworkNoticeUrl = ServerUrls.apiBaseUrl
			+ "homework/notice/read";

}
