// Stands in for the server side of each path of api/ApiEndpoints that the app calls, posted as
// api/ApiRequests builds it: every answer is computed from the request and the stand-in's data
// (ApiServer.db), with the codes each caller checks and the shapes of the model classes it parses.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import stubserver.ApiServer.Reply;
import stubserver.ApiServer.Req;

import static stubserver.ApiServer.fail;

final class Routes {
	private final ApiServer server;
	private final JSONObject db;
	private final Random random = new Random();

	Routes(ApiServer server) {
		this.server = server;
		this.db = server.db;
		// account
		server.on("user/login", this::login);
		server.on("user/loginout", r -> {
			db.getJSONObject("tokens").remove(r.s("token"));
			return new Reply(6, "已退出登录", null);
		});
		server.on("code/verify", this::verifyCode);
		server.on("code/send", this::sendCode);
		server.on("user/register", this::register);
		server.on("user/forget/password", this::forgetPassword);
		server.on("user/get", r -> userDetail(r.user, r.s("token")));
		server.on("student/save", this::saveStudent);
		server.on("user/password", this::password);
		server.on("feedback/save", this::feedback);
		server.on("coin/rank", this::coinRank);
		server.on("coin/get", r -> coinDetail(r.user));
		server.on("qqgroup/getQQ", r -> {
			List<JSONObject> groups = filter(rows("qqgroups"), r, "campus_id=campus_id", "grade_id=grade_id");
			return groups.isEmpty() ? null : obj("qqgroup", groups.get(0));
		});
		// home and information
		server.on("advertisement/get", this::advertisement);
		server.on("advertisement/views", this::advertisementViews);
		server.on("setting/update", this::versionUpdate);
		server.on("banner/lists", r -> page(filter(rows("banners"), r, "type=banner.type"), r));
		server.on("news/lists", this::news);
		server.on("member/notice/lists", this::notices);
		server.on("member/notice/number/lists", this::unreadNumbers);
		server.on("opencity/lists", this::openCities);
		server.on("phase/lists", this::phases);
		server.on("phase/subject/lists", this::phaseSubjects);
		server.on("course/season/users", r -> page(rows("courseSeasons"), r));
		server.on("course/method/lists", r -> page(rows("courseMethods"), r));
		// courses, applications, coupons and orders
		server.on("course/choose", this::chooseCourses);
		server.on("course/plan", this::coursePlan);
		server.on("course/apply/lists", r -> page(map(filter(rows("courseApplies"), r, "campus_id=campus_id",
				"time_status=time_status"), a -> obj("courseApply", a, "campus", byId("campuses", a.get("campus_id")))), r));
		server.on("member/apply/saveBatch", this::saveApplies);
		server.on("member/apply/lists", this::applies);
		server.on("member/coupon/lists", this::coupons);
		server.on("order/save", this::saveOrder);
		server.on("order/ispay", this::isPaid);
		server.on("order/lists", r -> page(map(sort(mine("orders", "member_id", r), "id", r), this::orderDetail), r));
		server.on("order/cancel", this::cancelOrder);
		server.on("enrollment/lists", this::enrollments);
		server.on("enrollment/number", this::enrollmentNumber);
		// tests (papers)
		server.on("paper/create", this::createPaper);
		server.on("paper/submit", this::submitPaper);
		server.on("paper/stat", this::paperStat);
		server.on("paper/lists", r -> page(map(sort(filter(mine("papers", "paper.member_id", r), r,
				"status=paper.status"), "paper.create_time", r), p -> obj("paper", p.get("paper"), "subject",
				byId("subjects", p.get("subject_id")))), r));
		server.on("paper/questions", r -> questionPaper(myPaper(r), r));
		// classes and homework
		server.on("homework/class/lists", this::classes);
		server.on("homework/lists", this::homeworkList);
		server.on("homework/get", this::homeworkGet);
		server.on("homework/submit", this::homeworkSubmit);
		server.on("homework/hand", r -> {
			JSONObject hw = myHomework(r.s("H_id"), r);
			if (record(r, hw).getIntValue("status") != 1)
				throw fail(1, "作业已经提交过了");
			finish(r, hw);
			return new Reply(0, "作业提交成功", null);
		});
		server.on("homework/file/add", this::addFile);
		server.on("homework/answer/upload", this::uploadAnswers);
		server.on("homework/stat", this::homeworkStat);
		server.on("homework/rank", this::homeworkRank);
		server.on("homework/student/ranks", this::studentRanks);
		server.on("homework/course/lists", r -> page(map(filter(rows("classCourses"), r,
				"class_id=otherCourse.class_id"), c -> obj("otherCourse", c.get("otherCourse"))), r));
		server.on("homework/course/resource", r -> {
			JSONObject lesson = byId("classCourses", "otherCourse.course_id", r.s("class_course_id"));
			if (lesson == null)
				throw fail(1, "暂无课程资料");
			return lesson.get("curriculumResource");
		});
		server.on("homework/error/questions", this::errorQuestions);
		server.on("homework/notice/read", r -> {
			stored(r, myHomework(r.s("H_id"), r)).put("is_read", 1);
			return new Reply(0, "已读", null);
		});
	}

	// ---- account ----

	private Object login(Req r) {
		JSONObject account = account(r.s("loginname"));
		if (account == null || !account.getString("password").equals(r.s("password")))
			throw fail(1, "用户名或密码错误");
		String token = UUID.randomUUID().toString().replace("-", "");
		db.getJSONObject("tokens").put(token, account.getJSONObject("user").getIntValue("id"));
		return userDetail(account, token);
	}

	private JSONObject account(String loginname) {
		for (JSONObject account : rows("users"))
			if (same(get(account, "user.user_name"), loginname) || same(get(account, "user.mobile"), loginname))
				return account;
		return null;
	}

	/** Type 1 (register) wants a new number, type 2 (reset) a known one; answers a verify token. */
	private Object verifyCode(Req r) {
		String mobile = r.s("loginname");
		if (!mobile.matches("1\\d{10}"))
			throw fail(1, "手机号格式不正确");
		if (r.s("type").equals("1") && account(mobile) != null)
			throw fail(1, "该手机号已注册");
		if (r.s("type").equals("2") && account(mobile) == null)
			throw fail(1, "该手机号未注册");
		String verify = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
		db.getJSONObject("verifies").put(mobile, verify);
		return obj("verify", verify);
	}

	/** Keeps a six-digit code for the number (see ApiServer.lastCode and the log); code 21 = sent. */
	private Object sendCode(Req r) {
		String mobile = r.s("loginname");
		if (r.s("verify").isEmpty() || !r.s("verify").equals(db.getJSONObject("verifies").getString(mobile)))
			throw fail(1, "请先验证手机号");
		String code = String.format("%06d", random.nextInt(1000000));
		db.getJSONObject("codes").put(mobile, obj("code", code, "type", r.s("type"), "time", now(), "used", false));
		server.log("code for " + mobile + ": " + code);
		return new Reply(21, "验证码已发送", null);
	}

	private void checkCode(Req r, String type) {
		JSONObject kept = db.getJSONObject("codes").getJSONObject(r.s("loginname"));
		if (kept == null || kept.getBooleanValue("used") || !kept.getString("code").equals(r.s("code"))
				|| !type.equals(kept.getString("type")))
			throw fail(1, "验证码错误");
		if (now() - kept.getIntValue("time") > 30 * 60)
			throw fail(1, "验证码已过期，请重新获取");
		kept.put("used", true);
	}

	private Object register(Req r) {
		String mobile = r.s("loginname");
		if (account(mobile) != null)
			throw fail(1, "该手机号已注册");
		if (r.s("password").length() < 6)
			throw fail(1, "密码至少6位");
		checkCode(r, "1");
		int id = nextId("users", "user.id");
		String nick = mobile.substring(0, 3) + "****" + mobile.substring(7);
		db.getJSONArray("users").add(obj("user", obj("id", id, "user_name", mobile, "nick", nick, "mobile", mobile,
				"status", 1, "user_type", r.i("user_type", 2), "grade_id", 0, "campus_id", 0, "phase_id", 0),
				"password", r.s("password"), "file", obj("small_url", "", "url", ""), "student",
				obj("nick", nick, "username", mobile, "school_address", ""), "coin", obj("id", id, "member_id", id, "coins", 0)));
		return new Reply(0, "注册成功", null);
	}

	private Object forgetPassword(Req r) {
		JSONObject account = account(r.s("loginname"));
		if (account == null)
			throw fail(1, "该手机号未注册");
		if (r.s("password").length() < 6)
			throw fail(1, "密码至少6位");
		checkCode(r, "2");
		account.put("password", r.s("password"));
		return new Reply(0, "密码已重置，请重新登录", null);
	}

	private JSONObject userDetail(JSONObject account, String token) {
		JSONObject user = account.getJSONObject("user");
		JSONObject campus = byId("campuses", user.get("campus_id"));
		return obj("user", user, "token", obj("token", token), "phase", orEmpty(byId("phases", user.get("phase_id"))),
				"grade", orEmpty(byId("grades", user.get("grade_id"))), "subject", byId("subjects", user.get("subject_id")),
				"file", account.get("file"), "campusDetail", obj("campus", campus, "openCity",
						campus == null ? null : byId("openCities", campus.get("open_city_id"))),
				"studentDetail", obj("student", account.get("student")));
	}

	/** Saves what is posted: campus_id, grade_id and phase_id, nick, school_address, or an avatar file. */
	private Object saveStudent(Req r) {
		JSONObject user = r.user.getJSONObject("user"), student = r.user.getJSONObject("student");
		if (r.p.containsKey("campus_id")) {
			if (byId("campuses", r.s("campus_id")) == null)
				throw fail(1, "校区不存在");
			user.put("campus_id", r.i("campus_id", 0));
		}
		if (r.p.containsKey("phase_id")) {
			JSONObject phase = byId("phases", r.s("phase_id"));
			if (phase == null)
				throw fail(1, "年级不存在");
			user.put("phase_id", phase.getIntValue("id"));
			user.put("grade_id", phase.getIntValue("grade_id"));
		}
		if (!r.s("nick").isEmpty()) {
			user.put("nick", r.s("nick"));
			student.put("nick", r.s("nick"));
		}
		if (r.p.containsKey("school_address"))
			student.put("school_address", r.s("school_address"));
		if (r.files.containsKey("avatar")) {
			String url = server.keep(r.fileNames.get("avatar"), r.files.get("avatar"));
			r.user.put("file", obj("small_url", url, "url", url));
		}
		return new Reply(0, "保存成功", userDetail(r.user, r.s("token")));
	}

	private Object password(Req r) {
		if (!r.user.getString("password").equals(r.s("old_password")))
			throw fail(1, "原密码错误");
		if (r.s("new_password").length() < 6)
			throw fail(1, "新密码至少6位");
		if (!r.s("new_password").equals(r.s("re_password")))
			throw fail(1, "两次输入的密码不一致");
		r.user.put("password", r.s("new_password"));
		return new Reply(0, "密码修改成功", null);
	}

	private Object feedback(Req r) {
		if (r.s("content").isEmpty())
			throw fail(1, "请填写反馈内容");
		int id = nextId("feedbacks", "id");
		db.getJSONArray("feedbacks").add(obj("id", id, "member_id", r.uid(), "type", r.s("type"), "content",
				r.s("content"), "create_time", now()));
		return new Reply(0, "感谢您的反馈", obj("id", id));
	}

	private JSONObject coinDetail(JSONObject account) {
		return obj("coin", account.get("coin"), "userDetail", obj("user", account.get("user"), "file", account.get("file")));
	}

	private Object coinRank(Req r) {
		List<JSONObject> accounts = filter(rows("users"), r, "grade_id=user.grade_id", "campus_id=user.campus_id");
		accounts.sort(Comparator.comparingDouble(a -> -num(a, "coin.coins")));
		return page(map(accounts, this::coinDetail), r);
	}

	// ---- home and information ----

	private Object advertisement(Req r) {
		for (JSONObject ad : filter(rows("advertisements"), r, "system=advertisement.system")) {
			JSONObject a = ad.getJSONObject("advertisement");
			if (a.getIntValue("is_show") == 1 && a.getIntValue("is_del") == 0 && a.getIntValue("start_time") <= now()
					&& now() <= a.getIntValue("end_time"))
				return ad;
		}
		return null;
	}

	/** Adds the views the app counted; code 1 tells it they are recorded. */
	private Object advertisementViews(Req r) {
		JSONObject ad = byId("advertisements", "advertisement.id", r.s("id"));
		if (ad == null)
			throw fail(2, "广告不存在");
		JSONObject a = ad.getJSONObject("advertisement");
		a.put("views", a.getIntValue("views") + Math.max(0, r.i("views", 0)));
		return new Reply(1, "已记录", obj("views", a.getIntValue("views")));
	}

	private Object versionUpdate(Req r) {
		JSONObject latest = db.getJSONObject("update");
		boolean newer = r.i("version", 0) < latest.getIntValue("version");
		return obj("is_update", newer ? 1 : 0, "version", latest.getString("version"), "url", latest.getString("url"),
				"content", latest.getString("content"), "is_force", newer ? latest.getIntValue("is_force") : 0);
	}

	/** News and notices for a campus and city; campus_id / open_city_id 0 on an item means all. */
	private static boolean shownAt(JSONObject item, int campus, int city) {
		return (campus == 0 || item.getIntValue("campus_id") == 0 || item.getIntValue("campus_id") == campus)
				&& (city == 0 || item.getIntValue("open_city_id") == 0 || item.getIntValue("open_city_id") == city);
	}

	private Object news(Req r) {
		List<JSONObject> news = new ArrayList<JSONObject>();
		for (JSONObject n : filter(rows("news"), r, "type=news.type"))
			if (shownAt(n.getJSONObject("news"), r.i("campus_id", 0), r.i("openCity_id", 0)))
				news.add(n);
		return page(sort(news, "news.create_time", r), r);
	}

	/** The newest notices after time_point; listing them marks them read. */
	private Object notices(Req r) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject n : sort(rows("notices"), "notice.create_time", r)) {
			JSONObject notice = n.getJSONObject("notice");
			if (shownAt(notice, r.i("campus_id", 0), r.i("openCity_id", 0))
					&& notice.getLongValue("create_time") > Long.parseLong("0" + r.s("time_point").replaceAll("\\D", "")))
				found.add(n);
		}
		JSONObject page = page(found, r);
		JSONArray details = new JSONArray();
		for (Object o : page.getJSONArray("lists")) {
			JSONObject notice = ((JSONObject) o).getJSONObject("notice");
			String read = r.uid() + ":" + notice.getString("id");
			details.add(obj("memberNotice", obj("id", notice.get("id"), "member_id", r.uid(), "notice_id", notice.get("id"),
					"is_read", db.getJSONArray("noticeReads").contains(read) ? 1 : 0, "create_time", notice.get("create_time")),
					"noticeDetail", o));
			if (!db.getJSONArray("noticeReads").contains(read))
				db.getJSONArray("noticeReads").add(read);
		}
		page.put("lists", details);
		return page;
	}

	/**
	 * Unread notices (type 4) and unread parents' news (type 5) at the member's campus. A news item is
	 * read by its notice_id, but its noticeIds are the news ids: the channel marks and counts rows by them.
	 */
	private Object unreadNumbers(Req r) {
		JSONObject campus = byId("campuses", get(r.user, "user.campus_id"));
		int campusId = campus == null ? 0 : campus.getIntValue("id"), city = campus == null ? 0 : campus.getIntValue("open_city_id");
		JSONArray lists = new JSONArray();
		for (int type = 4; type <= 5; type++) {
			List<String> ids = new ArrayList<String>();
			for (JSONObject n : rows(type == 4 ? "notices" : "news")) {
				JSONObject item = n.getJSONObject(type == 4 ? "notice" : "news");
				String id = type == 4 ? item.getString("id") : n.getString("notice_id");
				if (shownAt(item, campusId, city) && !db.getJSONArray("noticeReads").contains(r.uid() + ":" + id))
					ids.add(item.getString("id"));
			}
			if (!ids.isEmpty())
				lists.add(obj("type", type, "number", ids.size(), "noticeIds", String.join(",", ids)));
		}
		return obj("lists", lists, "total", lists.size());
	}

	private Object openCities(Req r) {
		return page(map(rows("openCities"), city -> obj("openCity", city, "campusDetail",
				new JSONArray(new ArrayList<Object>(map(where("campuses", "open_city_id", city.get("id")),
						campus -> obj("campus", campus, "openCity", city)))))), r);
	}

	private Object phases(Req r) {
		return page(map(rows("phases"), phase -> obj("phase", phase, "grade", byId("grades", phase.get("grade_id")),
				"subjectDetail", new JSONArray(new ArrayList<Object>(map(where("phaseSubjects", "phase_id", phase.get("id")),
						ps -> obj("subject", byId("subjects", ps.get("subject_id")))))))), r);
	}

	/** The phase's subjects, after an "all subjects" entry with id 0 (the filters treat 0 as all). */
	private Object phaseSubjects(Req r) {
		JSONObject phase = byId("phases", r.s("phase_id"));
		if (phase == null)
			throw fail(1, "年级不存在");
		List<JSONObject> list = new ArrayList<JSONObject>();
		list.add(obj("phase", phase, "subject", obj("id", 0, "text", "全部")));
		for (JSONObject ps : where("phaseSubjects", "phase_id", phase.get("id")))
			list.add(obj("phaseSubject", ps, "phase", phase, "subject", byId("subjects", ps.get("subject_id"))));
		return page(list, r);
	}

	// ---- courses, applications, coupons and orders ----

	private JSONObject courseDetail(JSONObject row) {
		JSONObject course = row.getJSONObject("course"), detail = new JSONObject(true);
		detail.putAll(row);
		detail.put("subject", byId("subjects", course.get("subject_id")));
		detail.put("grade", byId("grades", course.get("grade_id")));
		detail.put("phase", byId("phases", course.get("phase_id")));
		detail.put("campus", byId("campuses", course.get("campus_id")));
		return detail;
	}

	private Object chooseCourses(Req r) {
		return page(map(filter(rows("courses"), r, "courseSeason_id=course.courseSeason_id",
				"coursePeriod_id=course.coursePeriod_id", "grade_id=course.grade_id", "campus_id=course.campus_id",
				"phase_id=course.phase_id", "subject_ids=course.subject_id"), this::courseDetail), r);
	}

	/** How many of the course's dates are over, and the next date. */
	private Object coursePlan(Req r) {
		JSONObject course = byId("courses", "course.id", r.s("course_id"));
		if (course == null)
			throw fail(1, "课程不存在");
		JSONArray dates = course.getJSONArray("courseDateDetail");
		int over = 0;
		Object next = null;
		for (Object d : dates) {
			JSONObject date = ((JSONObject) d).getJSONObject("courseDate");
			if (date.getIntValue("time") < now())
				over++;
			else if (next == null)
				next = date;
		}
		return obj("planStat", obj("number", dates.size(), "over_number", over), "courseDate",
				next != null ? next : get(dates.get(dates.size() - 1), "courseDate"));
	}

	/** One application per posted subject ("3,5"), for the member's campus and grade. */
	private Object saveApplies(Req r) {
		JSONObject apply = byId("courseApplies", r.s("courseApply_id"));
		if (apply == null)
			throw fail(1, "申请项目不存在");
		if (ids(r.s("subject_id")).isEmpty())
			throw fail(1, "请选择科目");
		if (!r.s("mobile").matches("1\\d{10}"))
			throw fail(1, "请填写正确的手机号");
		JSONArray saved = new JSONArray();
		for (String subject : ids(r.s("subject_id"))) {
			int id = nextId("memberApplies", "id");
			db.getJSONArray("memberApplies").add(obj("id", id, "school", get(r.user, "student.school_address"),
					"campus_id", r.i("campus_id", 0), "member_id", r.uid(), "status", 1, "subject_id", Integer.valueOf(subject),
					"grade_id", r.i("grade_id", 0), "phase_id", r.i("phase_id", 0), "create_time", now(), "about", "",
					"course_id", 0, "courseApply_id", apply.get("id"), "type", apply.get("type"), "price", "0.00",
					"openCity_id", r.i("openCity_id", 0), "mobile", r.s("mobile")));
			saved.add(String.valueOf(id));
		}
		return new Reply(0, "提交成功", obj("lists", saved, "total", saved.size()));
	}

	/** The member's applications, with the course arranged for each and its latest order. */
	private Object applies(Req r) {
		List<JSONObject> mine = sort(filter(mine("memberApplies", "member_id", r), r, "status=status"), "create_time", r);
		return page(map(mine, a -> {
			JSONObject course = byId("courses", "course.id", a.get("course_id")), order = null;
			for (JSONObject o : mine("orders", "member_id", r))
				if (course != null && ids(o.getString("course_ids")).contains(a.getString("course_id")))
					order = o;
			return obj("memberApply", a, "courseApply", byId("courseApplies", a.get("courseApply_id")), "grade",
					byId("grades", a.get("grade_id")), "phase", byId("phases", a.get("phase_id")), "subject",
					byId("subjects", a.get("subject_id")), "campus", byId("campuses", a.get("campus_id")), "course",
					course == null ? null : course.get("course"), "order", order);
		}), r);
	}

	/** Status 1 = usable, 2 = used or expired (worked out from the coupon's end_time). */
	private Object coupons(Req r) {
		List<JSONObject> mine = mine("memberCoupons", "member_id", r);
		for (JSONObject mc : mine) {
			JSONObject coupon = byId("coupons", mc.get("coupon_id"));
			mc.put("status", mc.getIntValue("is_used") == 1 || coupon.getIntValue("end_time") < now() ? 2 : 1);
		}
		return page(map(filter(mine, r, "status=status", "is_used=is_used", "is_lock=is_lock"),
				mc -> obj("memberCoupon", mc, "coupon", byId("coupons", mc.get("coupon_id")))), r);
	}

	/** A new unpaid order for the courses, less the member's coupons (which it locks). */
	private Object saveOrder(Req r) {
		List<JSONObject> courses = new ArrayList<JSONObject>(), coupons = new ArrayList<JSONObject>();
		double total = 0, off = 0;
		for (String id : ids(r.s("course_ids"))) {
			JSONObject course = byId("courses", "course.id", id);
			if (course == null)
				throw fail(1, "课程不存在");
			courses.add(course);
			total += num(course, "course.price");
		}
		if (courses.isEmpty())
			throw fail(1, "请选择课程");
		for (String id : ids(r.s("coupon_ids"))) {
			JSONObject mc = byId("memberCoupons", id);
			JSONObject coupon = mc == null ? null : byId("coupons", mc.get("coupon_id"));
			if (coupon == null || !same(mc.get("member_id"), r.uid()) || mc.getIntValue("is_used") == 1
					|| mc.getIntValue("is_lock") == 1 || coupon.getIntValue("end_time") < now())
				throw fail(1, "优惠券不可用");
			coupons.add(mc);
			off += num(coupon, "money");
		}
		off = Math.min(off, total);
		int id = nextId("orders", "id");
		String title = str(courses.get(0), "course.name") + (courses.size() > 1 ? "等" + courses.size() + "门课程" : "");
		List<String> names = new ArrayList<String>();
		for (JSONObject course : courses)
			names.add(str(course, "course.name"));
		JSONObject order = obj("id", id, "course_ids", String.join(",", ids(r.s("course_ids"))), "order_number",
				"E" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id), "price",
				money(total - off), "total_money", money(total), "coupon_money", money(off), "member_id", r.uid(),
				"pay_status", 0, "type", r.i("type", 1), "course_type", r.i("course_type", 1), "coupon_ids",
				String.join(",", ids(r.s("coupon_ids"))), "create_time", now(), "pay_time", 0, "campus_id",
				r.i("campus_id", 0), "about", "", "year", new SimpleDateFormat("yyyy").format(new Date()), "title", title,
				"desc", String.join("、", names), "is_valid", 1);
		for (JSONObject mc : coupons)
			mc.put("is_lock", 1);
		db.getJSONArray("orders").add(order);
		return new Reply(0, "订单已生成", orderDetail(order));
	}

	private JSONObject orderDetail(JSONObject order) {
		JSONArray courses = new JSONArray();
		for (String id : ids(order.getString("course_ids")))
			courses.add(courseDetail(byId("courses", "course.id", id)));
		return obj("order", order, "courseDetail", courses);
	}

	private JSONObject myOrder(Req r) {
		JSONObject order = byId("orders", "order_number", r.s("order_number"));
		if (order == null || !same(order.get("member_id"), r.uid()))
			throw fail(3, "订单不存在");
		return order;
	}

	/** From the order's stored pay state: 0 = unpaid (the app goes on to pay), 1 paid, 2 closed. */
	private Object isPaid(Req r) {
		int status = myOrder(r).getIntValue("pay_status");
		if (status == 1)
			throw fail(1, "订单已支付");
		if (status == 2)
			throw fail(2, "订单已关闭");
		return new Reply(0, "订单待支付", null);
	}

	private Object cancelOrder(Req r) {
		JSONObject order = myOrder(r);
		if (order.getIntValue("pay_status") == 1)
			throw fail(1, "订单已支付，不能取消");
		if (order.getIntValue("pay_status") == 2)
			throw fail(2, "订单已关闭");
		order.put("pay_status", 2);
		for (String id : ids(order.getString("coupon_ids")))
			byId("memberCoupons", id).put("is_lock", 0);
		return new Reply(0, "订单已取消", null);
	}

	private List<JSONObject> myEnrollments(Req r) {
		return map(mine("enrollments", "enrollment.member_id", r), e -> obj("enrollment", e.get("enrollment"),
				"courseDetail", courseDetail(byId("courses", "course.id", get(e, "enrollment.course_id"))),
				"courseClasses", e.get("courseClasses"), "order", byId("orders", get(e, "enrollment.order_id"))));
	}

	private Object enrollments(Req r) {
		return page(sort(filter(myEnrollments(r), r, "is_pay=enrollment.is_pay", "status=enrollment.status",
				"course_status=courseDetail.courseStatus.status"), "enrollment.create_time", r), r);
	}

	/** Paid enrollments: finished courses (status 3) and those still to come or going on. */
	private Object enrollmentNumber(Req r) {
		int finished = 0, waiting = 0;
		for (JSONObject e : myEnrollments(r))
			if (num(e, "enrollment.is_pay") == 1) {
				if (num(e, "courseDetail.courseStatus.status") == 3)
					finished++;
				else if (num(e, "courseDetail.courseStatus.status") == 1)
					waiting++;
			}
		return obj("finish_number", finished, "wait_number", waiting);
	}

	// ---- papers ----

	/** Scores an answer against the right ones: {is_right, score}. Type 4 waits for a teacher. */
	static int[] mark(JSONObject question, String answer) {
		JSONArray right = question.getJSONArray("answer");
		int type = question.getJSONObject("questionType").getIntValue("id");
		boolean ok = type != 4 && right != null && !right.isEmpty() && answer != null && !answer.isEmpty();
		if (ok && type == 3) {
			// The blanks' answers stand in one string, joined by <br/> as the app joins the student's.
			String[] given = answer.split("<br/>", -1), blanks = right.getString(0).split("<br/>", -1);
			ok = given.length == blanks.length;
			for (int i = 0; ok && i < given.length; i++)
				ok = given[i].trim().equalsIgnoreCase(blanks[i].trim());
		} else if (ok)
			ok = letters(answer).equals(letters(String.join("", right.toJavaList(String.class))));
		return new int[] { ok ? 1 : 0, ok ? question.getIntValue("score") : 0 };
	}

	private static String letters(String choice) {
		char[] chars = choice.toUpperCase().replaceAll("[^A-Z0-9]", "").toCharArray();
		Arrays.sort(chars);
		return new String(chars);
	}

	private JSONObject paperQuestion(Object paperId, String questionId, int sort, Object studentAnswer) {
		JSONObject question = byId("questions", questionId);
		return obj("paperQuestion", obj("paper_id", paperId, "question_type", get(question, "questionType.id"),
				"question_score", question.get("score"), "question_sort", sort), "questionDetail", question,
				"studentAnswer", studentAnswer);
	}

	/** A paper from the question bank's tests (types 1, 21 and 3) for the posted subject and phase. */
	private Object createPaper(Req r) {
		JSONArray questions = new JSONArray();
		for (JSONObject q : filter(rows("questions"), r, "subject_id=subject.id", "phase_id=phase_id"))
			if (Arrays.asList(1, 21, 3).contains(q.getJSONObject("questionType").getIntValue("id")))
				questions.add(q.getString("id"));
		if (questions.isEmpty())
			throw fail(1, "该科目暂无测评试题");
		JSONObject paper = obj("id", String.valueOf(1001 + db.getJSONArray("papers").size()), "member_id", r.uid(),
				"name", r.s("name").isEmpty() ? "测评试卷" : r.s("name"), "about", "", "status", 0, "cost_time", 0,
				"create_time", now(), "score", 0, "is_coupon", 0, "coupon_id", 0);
		JSONObject row = obj("paper", paper, "subject_id", r.i("subject_id", 0), "phase_id", r.i("phase_id", 0),
				"questions", questions, "answers", new JSONObject(true));
		db.getJSONArray("papers").add(row);
		return questionPaper(row, r);
	}

	private JSONObject myPaper(Req r) {
		JSONObject row = byId("papers", "paper.id", r.s("id"));
		if (row == null || !same(get(row, "paper.member_id"), r.uid()))
			throw fail(1, "试卷不存在");
		return row;
	}

	private JSONObject questionPaper(JSONObject row, Req r) {
		JSONArray list = new JSONArray();
		for (Object id : row.getJSONArray("questions"))
			list.add(paperQuestion(get(row, "paper.id"), (String) id, list.size() + 1, row.getJSONObject("answers").get(id)));
		return obj("paperDetail", obj("paper", row.get("paper"), "subject", byId("subjects", row.get("subject_id")),
				"grade", byId("grades", get(r.user, "user.grade_id"))), "paperQuestionDetail", list);
	}

	/** Scores the posted answers; recommends open courses of the paper's subject; gives the test coupon once. */
	private Object submitPaper(Req r) {
		JSONObject row = myPaper(r), paper = row.getJSONObject("paper");
		if (paper.getIntValue("status") == 1)
			throw fail(1, "试卷已提交");
		Map<String, String> given = new LinkedHashMap<String, String>();
		try {
			for (Object o : JSON.parseArray(r.s("answers").isEmpty() ? "[]" : r.s("answers"))) {
				String id = str(o, "studentAnswer.question_id");
				given.put(id.isEmpty() ? str(o, "questionDetail.id") : id, str(o, "studentAnswer.answer"));
			}
		} catch (RuntimeException e) {
			throw fail(1, "答案格式错误");
		}
		int score = 0;
		// A paper's answers are 1 right, 2 wrong (the scorecard and the answer review read them so).
		for (Object id : row.getJSONArray("questions")) {
			int[] mark = mark(byId("questions", id), given.get(id));
			score += mark[1];
			row.getJSONObject("answers").put((String) id, obj("id", row.getJSONObject("answers").size() + 1,
					"member_id", String.valueOf(r.uid()), "paper_id", paper.get("id"), "question_id", id, "answer",
					given.getOrDefault(id, ""), "is_right", 2 - mark[0], "score", mark[1], "answer_time", now()));
		}
		paper.fluentPut("status", 1).fluentPut("score", score).put("cost_time", r.i("cost_time", 0));
		JSONObject memberCoupon = null, coupon = byId("coupons", db.get("paperCouponId"));
		if (coupon != null && where("memberCoupons", "coupon_id", coupon.get("id")).stream()
				.noneMatch(mc -> same(mc.get("member_id"), r.uid()))) {
			memberCoupon = obj("id", nextId("memberCoupons", "id"), "member_id", r.uid(), "coupon_id", coupon.get("id"),
					"status", 1, "is_used", 0, "is_lock", 0);
			db.getJSONArray("memberCoupons").add(memberCoupon);
			paper.fluentPut("is_coupon", 1).put("coupon_id", coupon.get("id"));
		}
		JSONArray courses = new JSONArray();
		for (JSONObject course : rows("courses"))
			if (same(get(course, "course.subject_id"), row.get("subject_id")) && same(get(course, "course.phase_id"),
					row.get("phase_id")) && num(course, "courseStatus.status") == 1)
				courses.add(courseDetail(course));
		JSONObject result = questionPaper(row, r);
		result.put("courseDetail", courses);
		result.put("memberCouponDetail", memberCoupon == null ? new JSONObject() : obj("coupon", coupon,
				"memberCoupon", memberCoupon));
		return new Reply(0, "提交成功，得分" + score, result);
	}

	private Object paperStat(Req r) {
		int right = 0, wrong = 0, max = 0;
		for (JSONObject row : mine("papers", "paper.member_id", r))
			if (num(row, "paper.status") == 1) {
				max = Math.max(max, (int) num(row, "paper.score"));
				for (Object answer : row.getJSONObject("answers").values())
					if (num(answer, "is_right") == 1)
						right++;
					else
						wrong++;
			}
		return obj("paperStat", obj("right_number", right, "error_number", wrong, "max_score", max));
	}

	// ---- classes and homework ----

	private boolean inClass(Req r, Object classId) {
		JSONObject cls = byId("classes", classId);
		return cls != null && has(cls.getJSONArray("members"), r.uid());
	}

	private JSONObject myHomework(String id, Req r) {
		JSONObject hw = byId("homeworks", "homework.id", id);
		if (hw == null || !inClass(r, hw.get("class_id")))
			throw fail(1, "作业不存在");
		return hw;
	}

	private List<JSONObject> myHomeworks(Req r) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject hw : filter(rows("homeworks"), r, "class_id=class_id", "subject_id=subject_id"))
			if (inClass(r, hw.get("class_id")))
				list.add(hw);
		return list;
	}

	/** The member's record of a homework: stored, or a fresh undone one (status 1). */
	private JSONObject record(Req r, JSONObject hw) {
		for (JSONObject rec : where("studentHomeworks", "H_id", get(hw, "homework.id")))
			if (same(rec.get("member_id"), r.uid()))
				return rec;
		return obj("H_id", get(hw, "homework.id"), "member_id", r.uid(), "class_id", hw.get("class_id"), "username",
				get(r.user, "user.user_name"), "status", 1, "errors", 0, "rights", 0, "subject_id", hw.get("subject_id"),
				"scores", "", "point_get", "", "comment", "", "create_time", get(hw, "homework.create_time"), "is_read", 0);
	}

	private JSONObject stored(Req r, JSONObject hw) {
		JSONObject rec = record(r, hw);
		if (!db.getJSONArray("studentHomeworks").contains(rec))
			db.getJSONArray("studentHomeworks").add(rec);
		return rec;
	}

	private JSONObject answer(Req r, JSONObject hw, String questionId, boolean create) {
		for (JSONObject a : where("userAnswers", "Q_id", questionId))
			if (same(a.get("H_id"), get(hw, "homework.id")) && same(a.get("member_id"), r.uid()))
				return a;
		if (!create)
			return null;
		JSONObject a = obj("member_id", r.uid(), "H_id", get(hw, "homework.id"), "Q_id", questionId, "username",
				get(r.user, "user.user_name"), "answer", "", "is_right", 0, "score", 0, "attachs", new JSONArray());
		db.getJSONArray("userAnswers").add(a);
		return a;
	}

	private void score(JSONObject answer) {
		JSONObject question = byId("questions", answer.get("Q_id"));
		int[] mark = mark(question, answer.getString("answer"));
		// A homework answer is 2 right, 1 wrong (0 not yet marked), as the homework analysis reads it.
		answer.fluentPut("is_right", num(question, "questionType.id") == 4 ? 0 : mark[0] + 1).fluentPut("score", mark[1])
				.put("answer_time", now());
	}

	/** Hands the homework in (status 3, waiting to be marked), with the score of its objective answers. */
	private void finish(Req r, JSONObject hw) {
		int rights = 0, errors = 0, score = 0;
		for (Object id : hw.getJSONArray("questions")) {
			JSONObject answer = answer(r, hw, (String) id, false);
			if (num(byId("questions", id), "questionType.id") == 4)
				continue;
			if (answer != null && answer.getIntValue("is_right") == 2)
				rights++;
			else
				errors++;
			score += answer == null ? 0 : answer.getIntValue("score");
		}
		stored(r, hw).fluentPut("status", 3).fluentPut("rights", rights).fluentPut("errors", errors)
				.fluentPut("scores", String.valueOf(score)).fluentPut("point_get", String.valueOf(score))
				.fluentPut("create_time", now()).put("end_time", now());
	}

	private JSONObject homeworkDetail(Req r, JSONObject hw) {
		return obj("homework", hw.get("homework"), "studentHomework", record(r, hw), "iaskuTeacher", hw.get("iaskuTeacher"),
				"subject", byId("subjects", hw.get("subject_id")), "grade", byId("grades", get(r.user, "user.grade_id")),
				"difficulty", hw.get("difficulty"));
	}

	/** The member's classes, each with its undone, newly corrected and unread-comment homework. */
	private Object classes(Req r) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject cls : rows("classes")) {
			if (!has(cls.getJSONArray("members"), r.uid()))
				continue;
			List<String> all = new ArrayList<String>(), undo = new ArrayList<String>(), corrected = new ArrayList<String>(),
					comments = new ArrayList<String>();
			for (JSONObject hw : where("homeworks", "class_id", cls.get("id"))) {
				JSONObject rec = record(r, hw);
				String id = rec.getString("H_id");
				all.add(id);
				if (rec.getIntValue("status") == 1)
					undo.add(id);
				if (rec.getIntValue("status") == 9 && rec.getIntValue("is_read") != 1) {
					corrected.add(id);
					if (!rec.getString("comment").isEmpty())
						comments.add(id);
				}
			}
			list.add(obj("classes", obj("id", cls.get("id"), "school_id", cls.get("school_id"), "name", cls.get("name")),
					"homework_undo", obj("total", all.size(), "undo", undo.size(), "undo_homeworkIds", undo),
					"comment_unread", obj("total", all.size(), "unread", comments.size(), "unread_homeworkIds", comments),
					"homwork_newcorrect", obj("total", all.size(), "newcorrect", corrected.size(), "newcorrect_homeworkIds",
							corrected), "student_status", cls.get("student_status")));
		}
		JSONObject page = page(list, r);
		return obj("list", page.get("lists"), "page_size", r.i("size", 10), "page", r.i("page", 1), "total", page.get("total"));
	}

	private Object homeworkList(Req r) {
		return page(sort(filter(map(myHomeworks(r), hw -> homeworkDetail(r, hw)), r, "status=studentHomework.status"),
				"homework.create_time", r), r);
	}

	/** The homework with each question and the member's answer to it, an empty one at first (read as MakeHomeWork, HomeworkList or HomeworkDetail). */
	private Object homeworkGet(Req r) {
		JSONObject hw = myHomework(r.s("H_id"), r), result = homeworkDetail(r, hw);
		JSONArray list = new JSONArray();
		for (Object id : hw.getJSONArray("questions")) {
			JSONObject answer = answer(r, hw, (String) id, true);
			list.add(obj("homework", hw.get("homework"), "studentHomework", result.get("studentHomework"),
					"paperQuestionDetail", paperQuestion(get(hw, "homework.paper_id"), (String) id, list.size() + 1, null),
					"userAnswerDetail", answerDetail(answer)));
		}
		result.put("listArray", list);
		return result;
	}

	/** One answer (and an answer image) to a question of undone homework, scored at once. */
	private Object homeworkSubmit(Req r) {
		JSONObject hw = myHomework(r.s("H_id"), r);
		if (record(r, hw).getIntValue("status") != 1)
			throw fail(1, "作业已提交，不能修改答案");
		if (!hw.getJSONArray("questions").contains(r.s("Q_id")))
			throw fail(1, "题目不存在");
		JSONObject answer = answer(r, hw, r.s("Q_id"), true);
		if (r.p.containsKey("answer"))
			answer.put("answer", r.s("answer"));
		if (r.files.containsKey("file")) {
			String url = server.keep(r.fileNames.get("file"), r.files.get("file"));
			int id = server.files.size();
			answer.getJSONArray("attachs").add(obj("type", 2, "id", id, "seconds", 0, "content", String.valueOf(id),
					"create_time", now(), "imagePath", url));
		}
		score(answer);
		return answerDetail(answer);
	}

	/** A UserAnswerDetail: the answer, its attachments and whether it is right as a Category. */
	private static JSONObject answerDetail(JSONObject answer) {
		return obj("userAnswer", answer, "attachs", answer.get("attachs"), "isRight", obj("id", answer.getIntValue("is_right") == 2 ? 1 : 0));
	}

	/** An answer image, kept and served back. */
	private Object addFile(Req r) {
		byte[] file = r.files.get("file");
		if (file == null)
			throw fail(1, "请选择图片");
		String url = server.keep(r.fileNames.get("file"), file);
		int width = 0, height = 0;
		try {
			java.awt.image.BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
			width = image == null ? 0 : image.getWidth();
			height = image == null ? 0 : image.getHeight();
		} catch (IOException e) {
			// not an image the JDK reads: no size
		}
		return obj("file_id", server.files.size(), "file_name", r.fileNames.get("file"), "url", url, "small_url", url,
				"file_path", url, "width", width, "height", height, "seconds", 0);
	}

	/**
	 * The zipped answer sheet (a MakeHomeWork as JSON): kept, read, scored and handed in. Code 3 =
	 * handed in; -35 = handed in before; -32 = past the homework's end time.
	 */
	private Object uploadAnswers(Req r) {
		byte[] zip = r.files.get("file");
		if (zip == null)
			throw fail(1, "请上传答案文件");
		String url = server.keep(r.fileNames.get("file"), zip);
		JSONObject sheet;
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			sheet = in.getNextEntry() == null ? null : JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
		} catch (IOException | RuntimeException e) {
			sheet = null;
		}
		if (sheet == null)
			throw fail(1, "答案文件无法读取");
		JSONObject hw = myHomework(str(sheet, "homework.id"), r);
		if (record(r, hw).getIntValue("status") != 1)
			throw fail(-35, "作业已提交，不能重复提交");
		if (now() > num(hw, "homework.end_time"))
			throw fail(-32, "已过作业截止时间，不能提交");
		JSONArray items = sheet.getJSONArray("listArray");
		for (Object item : items == null ? new JSONArray() : items) {
			String id = str(item, "paperQuestionDetail.questionDetail.id");
			if (!hw.getJSONArray("questions").contains(id))
				continue;
			JSONObject answer = answer(r, hw, id, true);
			answer.put("answer", str(item, "userAnswerDetail.userAnswer.answer"));
			if (get(item, "userAnswerDetail.attachs") instanceof JSONArray)
				answer.put("attachs", get(item, "userAnswerDetail.attachs"));
			score(answer);
		}
		finish(r, hw);
		stored(r, hw).put("answer_file", url);
		return new Reply(3, "作业提交成功", obj("url", url));
	}

	private Object homeworkStat(Req r) {
		int right = 0, wrong = 0, max = 0;
		for (JSONObject hw : myHomeworks(r)) {
			JSONObject rec = record(r, hw);
			if (rec.getIntValue("status") == 1)
				continue;
			right += rec.getIntValue("rights");
			wrong += rec.getIntValue("errors");
			max = Math.max(max, (int) num(rec, "scores"));
		}
		return obj("right_number", right, "error_number", wrong, "max_score", max);
	}

	/** Members ranked by their average score over the homework: classmates' and handed-in records. */
	private List<JSONObject> ranking(List<JSONObject> homeworks, Object key) {
		Map<String, double[]> scores = new LinkedHashMap<String, double[]>();
		for (JSONObject hw : homeworks) {
			Map<String, Object> marks = new LinkedHashMap<String, Object>(hw.getJSONObject("classmates"));
			for (JSONObject rec : where("studentHomeworks", "H_id", get(hw, "homework.id")))
				if (rec.getIntValue("status") != 1 && !rec.getString("scores").isEmpty())
					marks.put(rec.getString("member_id"), rec.get("scores"));
			for (Map.Entry<String, Object> mark : marks.entrySet()) {
				double[] sum = scores.computeIfAbsent(mark.getKey(), k -> new double[2]);
				sum[0] += Double.parseDouble(String.valueOf(mark.getValue()));
				sum[1]++;
			}
		}
		List<Map.Entry<String, double[]>> sorted = new ArrayList<Map.Entry<String, double[]>>(scores.entrySet());
		sorted.sort(Comparator.comparingDouble(e -> -e.getValue()[0] / e.getValue()[1]));
		List<JSONObject> ranks = new ArrayList<JSONObject>();
		for (Map.Entry<String, double[]> e : sorted) {
			JSONObject account = byId("users", "user.id", e.getKey());
			double average = e.getValue()[0] / e.getValue()[1];
			ranks.add(obj("studentRank", obj("course_id", String.valueOf(key), "rank", String.valueOf(ranks.size() + 1),
					"scores", average == Math.rint(average) ? String.valueOf((int) average) : String.format("%.1f", average),
					"status", 1), "userDetail", account == null ? null : obj("user", account.get("user"), "file", account.get("file"))));
		}
		return ranks;
	}

	/** One homework's ranking (H_id), or the class's over its homework (H_id empty). */
	private Object homeworkRank(Req r) {
		if (r.s("H_id").isEmpty())
			return page(ranking(myHomeworks(r), r.s("class_id")), r);
		JSONObject hw = myHomework(r.s("H_id"), r);
		return page(ranking(List.of(hw), r.s("H_id")), r);
	}

	/** The member's rank in each homework of the class, oldest first. */
	private Object studentRanks(Req r) {
		List<JSONObject> mine = new ArrayList<JSONObject>();
		List<JSONObject> homeworks = sort(myHomeworks(r), "homework.create_time", r);
		java.util.Collections.reverse(homeworks);
		for (JSONObject hw : homeworks)
			for (JSONObject rank : ranking(List.of(hw), get(hw, "homework.id")))
				if (same(get(rank, "userDetail.user.id"), r.uid()))
					mine.add(rank);
		return page(mine, r);
	}

	/** Wrong objective answers of handed-in homework; subject_id 0 means all subjects. */
	private Object errorQuestions(Req r) {
		List<JSONObject> wrong = new ArrayList<JSONObject>();
		for (JSONObject answer : mine("userAnswers", "member_id", r)) {
			JSONObject hw = byId("homeworks", "homework.id", answer.get("H_id"));
			JSONObject rec = hw == null ? null : record(r, hw);
			if (rec == null || rec.getIntValue("status") == 1 || answer.getIntValue("is_right") == 2
					|| num(byId("questions", answer.get("Q_id")), "questionType.id") == 4)
				continue;
			if (r.i("subject_id", 0) == 0 || same(hw.get("subject_id"), r.s("subject_id")))
				wrong.add(obj("studentHomework", rec, "homework", hw.get("homework"), "paperQuestionDetail",
						paperQuestion(get(hw, "homework.paper_id"), answer.getString("Q_id"),
								hw.getJSONArray("questions").indexOf(answer.get("Q_id")) + 1, null),
						"userAnswerDetail", answerDetail(answer)));
		}
		return page(sort(wrong, "studentHomework.create_time", r), r);
	}

	// ---- data helpers ----

	static int now() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	List<JSONObject> rows(String table) {
		if (!(db.get(table) instanceof JSONArray))
			db.put(table, new JSONArray());
		return map(db.getJSONArray(table), o -> (JSONObject) o);
	}

	/** The rows of a table whose value at path is the member's id. */
	private List<JSONObject> mine(String table, String path, Req r) {
		return where(table, path, r.uid());
	}

	List<JSONObject> where(String table, String path, Object value) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject row : rows(table))
			if (same(get(row, path), value))
				found.add(row);
		return found;
	}

	JSONObject byId(String table, Object id) {
		return byId(table, "id", id);
	}

	JSONObject byId(String table, String path, Object id) {
		return byId(db.getJSONArray(table), path, id);
	}

	static JSONObject byId(JSONArray rows, String path, Object id) {
		for (Object row : rows)
			if (same(get(row, path), id))
				return (JSONObject) row;
		return null;
	}

	int nextId(String table, String path) {
		int max = 0;
		for (JSONObject row : rows(table))
			max = Math.max(max, (int) num(row, path));
		return max + 1;
	}

	static Object get(Object o, String path) {
		for (String key : path.split("\\."))
			o = o instanceof JSONObject ? ((JSONObject) o).get(key) : null;
		return o;
	}

	static String str(Object o, String path) {
		Object value = get(o, path);
		return value == null ? "" : String.valueOf(value);
	}

	static double num(Object o, String path) {
		try {
			return Double.parseDouble(str(o, path));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static boolean same(Object a, Object b) {
		return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
	}

	static boolean has(JSONArray list, Object value) {
		for (Object o : list)
			if (same(o, value))
				return true;
		return false;
	}

	static List<String> ids(String csv) {
		List<String> ids = new ArrayList<String>();
		for (String id : csv.split(","))
			if (!id.trim().isEmpty())
				ids.add(id.trim());
		return ids;
	}

	static String money(double value) {
		return String.format("%.2f", value);
	}

	/** A JSON object of name/value pairs; a null value leaves the name out. */
	static JSONObject obj(Object... pairs) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < pairs.length; i += 2)
			if (pairs[i + 1] != null)
				o.put((String) pairs[i], pairs[i + 1]);
		return o;
	}

	static JSONObject orEmpty(JSONObject o) {
		return o == null ? new JSONObject() : o;
	}

	static <T> List<JSONObject> map(List<T> items, java.util.function.Function<T, JSONObject> f) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (T item : items)
			out.add(f.apply(item));
		return out;
	}

	/**
	 * Keeps the rows that match each "param=path": the row's value at path is among the posted
	 * values (comma-separated, e.g. status "1,3,4,9"). A param not posted or empty, or 0 for an
	 * *_id, keeps every row.
	 */
	static List<JSONObject> filter(List<JSONObject> rows, Req r, String... specs) {
		List<JSONObject> kept = new ArrayList<JSONObject>();
		next: for (JSONObject row : rows) {
			for (String spec : specs) {
				String param = spec.substring(0, spec.indexOf('=')), posted = r.s(param);
				if (posted.isEmpty() || param.endsWith("_id") && posted.equals("0"))
					continue;
				if (!ids(posted).contains(str(row, spec.substring(spec.indexOf('=') + 1))))
					continue next;
			}
			kept.add(row);
		}
		return kept;
	}

	/** Newest first by the number at path, or oldest first when the posted order ends in "asc". */
	static List<JSONObject> sort(List<JSONObject> rows, String path, Req r) {
		List<JSONObject> sorted = new ArrayList<JSONObject>(rows);
		Comparator<JSONObject> oldestFirst = Comparator.comparingDouble(o -> num(o, path));
		sorted.sort(r.s("order").toLowerCase().endsWith("asc") ? oldestFirst : oldestFirst.reversed());
		return sorted;
	}

	/** {"lists": the posted page (page from 1, size; all without size), "total": all rows}. */
	static JSONObject page(List<JSONObject> rows, Req r) {
		int size = r.i("size", 0) > 0 ? r.i("size", 0) : Math.max(1, rows.size());
		int from = Math.min(rows.size(), (Math.max(1, r.i("page", 1)) - 1) * size);
		return obj("lists", new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + size)))),
				"total", rows.size());
	}
}
