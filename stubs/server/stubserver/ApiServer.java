// Stands in for the app's server, which can't be had: its form-POST JSON API (ServerUrls.apiBaseUrl
// + the paths of api/ApiEndpoints, answered {"code","msg","result"}) and its web host
// (ServerUrls.hostUrl: the /mobile/… pages, news pages, banner and ad links, and the files it
// serves). Test code, not part of the app: start() serves on a free loopback port and sets the
// system properties server.apiBaseUrl and server.hostUrl that ServerUrls reads, so it must run
// before the app's classes load. Data: the seed stubs/server/data.json, kept in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
	static final String API = "/api.php/";
	static final String FILES = "/files/";
	/** Paths answered without a token: signing in, codes, the splash ad and the app's settings. */
	static final List<String> OPEN = List.of("user/login", "user/register", "user/forget/password",
			"code/verify", "code/send", "advertisement/get", "advertisement/views", "setting/update",
			"opencity/lists", "phase/lists", "phase/subject/lists");

	private final HttpServer http;
	private final String baseUrl;
	/** All state: the seed, then what the requests store. */
	final JSONObject db;
	/** Served under /files/: the seed's files, then the uploads. */
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final Map<String, Function<Req, Object>> routes = new HashMap<String, Function<Req, Object>>();
	private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

	private ApiServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
		try (InputStream in = ApiServer.class.getResourceAsStream("/data.json")) {
			String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", baseUrl);
			db = JSON.parseObject(seed, Feature.OrderedField);
		}
		JSONObject seedFiles = db.getJSONObject("files");
		for (String name : seedFiles.keySet())
			files.put(name, Base64.getDecoder().decode(seedFiles.getString(name)));
		db.remove("files");
		new Routes(this);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newSingleThreadExecutor(task -> {
			Thread thread = new Thread(task, "stubserver");
			thread.setDaemon(true);
			return thread;
		}));
	}

	private static ApiServer shared;


	/**
	 * One server for the whole JVM, started on first use: ApiEndpoints and AppConstants join their
	 * URLs once per class loader, so they keep the first server's address.
	 */
	public static synchronized ApiServer shared() {
		if (shared == null)
			shared = start();
		return shared;
	}

	/** Starts on 127.0.0.1 with a free port and points ServerUrls at it. */
	public static ApiServer start() {
		try {
			ApiServer server = new ApiServer(0);
			server.http.start();
			System.setProperty("server.apiBaseUrl", server.baseUrl + API);
			System.setProperty("server.hostUrl", server.baseUrl);
			server.log("started at " + server.baseUrl);
			return server;
		} catch (IOException e) {
			throw new IllegalStateException("stand-in server did not start", e);
		}
	}

	/** http://127.0.0.1:port, the host; the API is under baseUrl() + "/api.php/". */
	public String baseUrl() {
		return baseUrl;
	}

	/** The code that code/send last kept for the number, or null. */
	public synchronized String lastCode(String mobile) {
		JSONObject kept = db.getJSONObject("codes").getJSONObject(mobile);
		return kept == null ? null : kept.getString("code");
	}

	/** The live state, seed and all that requests stored (users, tokens, codes, orders, papers, answers…). */
	public JSONObject data() {
		return db;
	}

	/** What the stand-in logged: one line per request, and each code it sent. */
	public List<String> log() {
		return new ArrayList<String>(log);
	}

	void on(String path, Function<Req, Object> handler) {
		routes.put(path, handler);
	}

	void log(String line) {
		log.add(line);
		System.out.println("[stubserver] " + line);
	}

	/** A reply other than plain success: thrown for errors, returned for another code or msg. */
	static final class Reply extends RuntimeException {
		final int code;
		final Object result;

		Reply(int code, String msg, Object result) {
			super(msg, null, false, false);
			this.code = code;
			this.result = result;
		}
	}

	static Reply fail(int code, String msg) {
		return new Reply(code, msg, null);
	}

	/** One request: its form fields (the last of a repeated name wins), files and token's user. */
	static final class Req {
		final Map<String, String> p = new LinkedHashMap<String, String>();
		final Map<String, String> fileNames = new HashMap<String, String>();
		final Map<String, byte[]> files = new HashMap<String, byte[]>();
		JSONObject user;

		String s(String name) {
			String v = p.get(name);
			return v == null ? "" : v.trim();
		}

		int i(String name, int dflt) {
			try {
				return Integer.parseInt(s(name));
			} catch (NumberFormatException e) {
				return dflt;
			}
		}

		int uid() {
			return user.getJSONObject("user").getIntValue("id");
		}
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith(API))
				answer(ex, path.substring(API.length()).replaceAll("/+$", ""));
			else if (path.startsWith(FILES) && files.containsKey(path.substring(FILES.length())))
				send(ex, 200, type(path), files.get(path.substring(FILES.length())));
			else
				page(ex, path);
		} catch (RuntimeException e) {
			log("error " + e);
			send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private void answer(HttpExchange ex, String path) throws IOException {
		Req r = new Req();
		form(r, ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data"))
			multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
		else
			form(r, new String(body, StandardCharsets.UTF_8));
		Integer uid = db.getJSONObject("tokens").getInteger(r.s("token"));
		r.user = uid == null ? null : Routes.byId(db.getJSONArray("users"), "user.id", uid);
		Function<Req, Object> route = routes.get(path);
		Reply reply;
		if (route == null)
			reply = fail(404, "接口不存在");
		else if (r.user == null && !OPEN.contains(path))
			reply = fail(401, "登录已失效，请重新登录");
		else
			try {
				Object result = route.apply(r);
				reply = result instanceof Reply ? (Reply) result : new Reply(0, "成功", result);
			} catch (Reply e) {
				reply = e;
			}
		JSONObject env = new JSONObject(true);
		env.put("code", reply.code);
		env.put("msg", reply.getMessage());
		// No result when there is none: ResponseParser then leaves the data null (an empty object
		// would fail to parse as a list).
		if (reply.result != null)
			env.put("result", reply.result);
		Map<String, String> shown = new LinkedHashMap<String, String>(r.p);
		shown.remove("token");
		shown.replaceAll((name, value) -> name.contains("password") ? "***" : value);
		log(path + " " + shown + (r.files.isEmpty() ? "" : " files " + r.fileNames) + " -> " + reply.code
				+ " " + reply.getMessage());
		send(ex, 200, "application/json; charset=utf-8",
				JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
	}

	private static void form(Req r, String text) {
		if (text == null)
			return;
		for (String pair : text.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			r.p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

	/** multipart/form-data: parts are read as ISO-8859-1 text, one char per byte. */
	private static void multipart(Req r, byte[] body, String boundary) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split(Pattern.quote("--" + boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (part.startsWith("--") || split < 0)
				continue;
			String head = part.substring(0, split);
			String data = part.substring(split + 4);
			if (data.endsWith("\r\n"))
				data = data.substring(0, data.length() - 2);
			Matcher name = NAME.matcher(head), file = FILENAME.matcher(head);
			if (!name.find())
				continue;
			byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
			if (file.find()) {
				r.files.put(name.group(1), bytes);
				r.fileNames.put(name.group(1), file.group(1));
			} else
				r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
		}
	}

	/** Keeps an uploaded file and gives the URL it is served at. */
	String keep(String fileName, byte[] bytes) {
		String name = "u" + (files.size() + 1) + "-" + fileName.replaceAll("[^\\w.-]", "_");
		files.put(name, bytes);
		return baseUrl + FILES + name;
	}

	/**
	 * The host's pages as plain HTML: the seed's pages, news under their url (the app adds
	 * "/<notice_id>/<member id>", and opening one marks that notice read) and notices.
	 */
	private void page(HttpExchange ex, String path) throws IOException {
		JSONObject page = db.getJSONObject("pages").getJSONObject(path);
		for (Object o : db.getJSONArray("news")) {
			JSONObject news = ((JSONObject) o).getJSONObject("news");
			String url = news.getString("url");
			if (page == null && (path.equals(url) || path.startsWith(url + "/"))) {
				page = new JSONObject();
				page.put("title", news.getString("title"));
				page.put("body", news.getString("content"));
				String[] rest = path.substring(url.length()).split("/");
				if (rest.length == 3 && !db.getJSONArray("noticeReads").contains(rest[2] + ":" + rest[1]))
					db.getJSONArray("noticeReads").add(rest[2] + ":" + rest[1]);
			}
		}
		if (page == null) {
			send(ex, 404, "text/html; charset=utf-8", html("404", "页面不存在"));
			return;
		}
		log("page " + path);
		send(ex, 200, "text/html; charset=utf-8", html(page.getString("title"), page.getString("body")));
	}

	private static byte[] html(String title, String body) {
		return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>")
				.getBytes(StandardCharsets.UTF_8);
	}

	private static String type(String path) {
		if (path.endsWith(".png"))
			return "image/png";
		if (path.endsWith(".jpg") || path.endsWith(".jpeg"))
			return "image/jpeg";
		if (path.endsWith(".apk"))
			return "application/vnd.android.package-archive";
		return path.endsWith(".zip") ? "application/zip" : "application/octet-stream";
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
