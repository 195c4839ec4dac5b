// Stand-in for the app's REST server (not available here): the api/v1 and p/login endpoints the app reaches through CourseApi and MineApi, worked from its own state seeded by seed.json, with placeholder pictures (one solid shape each) under img/; Python runs on the machine's python3, SQL on MariaDB.
package com.jalvanor.stub.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.sql.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * start loads the seed into maps and blocks until boot has bound a loopback HTTP server, published
 * its address in jalvanor.api.base and, when stub.https.keystore is set, added an HTTPS server.
 * Both send every request to handle, which wraps non-byte results as code, data and msg unless the
 * path starts with p/, and answers errors as JSON with status 200. The bearer token picks the
 * user, and most routes run under LOCK. Content unlocks in course order: an item opens only when
 * the course is bought and every earlier item is finished. Unpaid orders lapse when refreshed 30
 * minutes after creation, freeing their coupon.
 */
public final class StubServer {
    static final Gson G = new Gson();
    static final Object LOCK = new Object();
    static final Random RND = new Random();
    static JsonObject seed;
    static final Map<Integer, JsonObject> courses = new LinkedHashMap<>(), contents = new HashMap<>(), exercises = new HashMap<>(), paths = new LinkedHashMap<>();
    static final Map<Integer, List<Integer>> order = new HashMap<>();
    static final Map<Integer, JsonObject[]> where = new HashMap<>();
    static final Map<Integer, Integer> exContent = new HashMap<>();
    static final Map<String, Integer> pointIds = new HashMap<>(), tokens = new HashMap<>(), sso = new HashMap<>();
    static final Map<Integer, User> users = new LinkedHashMap<>();
    static final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>();
    static final Map<Integer, Order> orders = new LinkedHashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final List<JsonObject> fb = new ArrayList<>();
    static final Set<Integer> dbReady = new HashSet<>();
    static int nextOrder = 1, nextFile = 1;
    static boolean started;

    static class User {
        int uid, status = 1, field_id, created_on;
        String username = "", nickname = "", phone = "", signature = "", job = "", working_years = "", avatar = "";
        transient Set<Integer> bought = new HashSet<>(), opened = new HashSet<>();
        transient Map<Integer, Integer> finished = new HashMap<>();
        transient Map<Integer, String> answers = new HashMap<>();
        transient Map<Integer, Long> begin = new HashMap<>(), end = new HashMap<>();
        transient Map<LocalDate, Integer> seconds = new HashMap<>();
        transient List<JsonObject> coins = new ArrayList<>(), messages = new ArrayList<>();
        transient List<Coupon> coupons = new ArrayList<>();
        transient int last;
    }

    static class Coupon {
        int id, sub_fee, status;
        float discount;
        String used_range, type, valid_start_time, valid_end_time;
        transient LocalDate endDay;

        int state() { return status == 0 && endDay.isBefore(LocalDate.now()) ? 2 : status; }
    }

    static class Order {
        int id, course_id, payment_method, status;
        float course_price, payment_price, discounted_price;
        String course_name, course_desc, course_cover, remaining_payment_time = "", created_on, order_no;
        transient int uid;
        transient long at;
        transient Coupon coupon;
    }

    static class Err extends RuntimeException {
        final int code;

        Err(int code, String msg) { super(msg); this.code = code; }
    }

    public static synchronized void start() throws Exception {
        if (started) return;
        System.getProperties().putIfAbsent("mariadb.logging.disable", "true");
        load();
        Exception[] err = new Exception[1];
        Thread t = new Thread(() -> { try { boot(); } catch (Exception e) { err[0] = e; } });
        t.setDaemon(true);
        t.start();
        t.join();
        if (err[0] != null) throw err[0];
        started = true;
    }

    public static void main(String[] a) throws Exception {
        start();
        System.out.println("StubServer: " + System.getProperty("jalvanor.api.base"));
        Thread.currentThread().join();
    }

    public static String lastCode(String mobile) { synchronized (LOCK) { return sent.get(mobile); } }

    public static void markPaid(int orderId) { synchronized (LOCK) { Order o = orders.get(orderId); if (o != null) paid(o); } }

    public static List<JsonObject> feedbacks() { synchronized (LOCK) { return new ArrayList<>(fb); } }

    static void boot() throws Exception {
        ExecutorService ex = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; });
        HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        h.createContext("/", StubServer::handle);
        h.setExecutor(ex);
        h.start();
        System.setProperty("jalvanor.api.base", "http://127.0.0.1:" + h.getAddress().getPort() + "/");
        String ks = System.getProperty("stub.https.keystore");
        if (ks == null) return;
        char[] pw = System.getProperty("stub.https.password", "").toCharArray();
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) { k.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(k, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Under Robolectric, Conscrypt comes first among the providers and can't give the JDK's TLS server its
        // EC parameters: the JDK's TLS classes are set up once, here, without it.
        Provider first = Security.getProviders()[0];
        boolean conscrypt = first.getName().equals("Conscrypt");
        if (conscrypt) Security.removeProvider(first.getName());
        try { ssl.createSSLEngine(); } finally { if (conscrypt) Security.insertProviderAt(first, 1); }
        // on the loopback address that the test JVM's hosts file gives the app's fixed host
        HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("www.course-site.example"), 443), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.createContext("/", StubServer::handle);
        s.setExecutor(ex);
        s.start();
    }

    static void load() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/server/com/jalvanor/stub/server/seed.json"));
        try (Reader r = new InputStreamReader(in, UTF_8)) { seed = new JsonParser().parse(r).getAsJsonObject(); }
        for (JsonElement p : seed.getAsJsonArray("paths")) paths.put(id(p.getAsJsonObject()), p.getAsJsonObject());
        for (JsonElement ce : seed.getAsJsonArray("courses")) {
            JsonObject c = ce.getAsJsonObject();
            List<Integer> l = new ArrayList<>();
            courses.put(id(c), c);
            order.put(id(c), l);
            for (JsonElement he : c.getAsJsonArray("chapters"))
                for (JsonElement se : he.getAsJsonObject().getAsJsonArray("sections"))
                    for (JsonElement te : se.getAsJsonObject().getAsJsonArray("contents")) {
                        JsonObject t = te.getAsJsonObject();
                        l.add(id(t));
                        contents.put(id(t), t);
                        where.put(id(t), new JsonObject[]{c, he.getAsJsonObject(), se.getAsJsonObject()});
                        for (JsonElement p : t.getAsJsonArray("points")) pointIds.putIfAbsent(p.getAsString(), pointIds.size() + 1);
                        if (t.has("exercises")) for (JsonElement e : t.getAsJsonArray("exercises")) {
                            exercises.put(id(e.getAsJsonObject()), e.getAsJsonObject());
                            exContent.put(id(e.getAsJsonObject()), id(t));
                        }
                    }
        }
        for (JsonElement ue : seed.getAsJsonArray("users")) {
            JsonObject o = ue.getAsJsonObject();
            User u = newUser(s(o, "phone"));
            u.nickname = s(o, "nickname");
            for (JsonElement b : o.getAsJsonArray("bought")) u.bought.add(b.getAsInt());
        }
    }

    static User newUser(String phone) {
        User u = new User();
        u.uid = users.size() + 1;
        u.phone = u.username = phone;
        u.nickname = "学员" + phone.substring(phone.length() - 4);
        u.created_on = (int) (System.currentTimeMillis() / 1000);
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy.MM月dd日");
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject o = e.getAsJsonObject();
            Coupon c = G.fromJson(o, Coupon.class);
            c.id = u.uid * 100 + c.id;
            c.endDay = LocalDate.parse(s(o, "end"));
            c.valid_start_time = LocalDate.parse(s(o, "start")).format(df);
            c.valid_end_time = c.endDay.format(df);
            c.status = o.has("used") ? 1 : 0;
            u.coupons.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("coins")) u.coins.add(obj("coin", i(e.getAsJsonObject(), "coin"), "created_on", now(), "content", s(e.getAsJsonObject(), "content")));
        for (JsonElement e : seed.getAsJsonArray("messages"))
            u.messages.add(obj("type", i(e.getAsJsonObject(), "type"), "content", s(e.getAsJsonObject(), "content"), "created_on", now(), "reply_content", "", "reply_time", ""));
        users.put(u.uid, u);
        return u;
    }

    static void handle(HttpExchange x) throws IOException {
        String p = x.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] raw = x.getRequestBody().readAllBytes(), out;
        String type = "application/json;charset=utf-8";
        try {
            Object r = route(x, x.getRequestMethod(), p, query(x.getRequestURI().getRawQuery()), raw);
            if (r instanceof byte[]) {
                out = (byte[]) r;
                type = "application/octet-stream";
            } else out = G.toJson(p.startsWith("p/") ? r : obj("code", 0, "data", r, "msg", "")).getBytes(UTF_8);
        } catch (Err e) {
            out = G.toJson(obj("code", e.code, "msg", e.getMessage())).getBytes(UTF_8);
        } catch (Exception e) {
            out = G.toJson(obj("code", -1, "msg", String.valueOf(e))).getBytes(UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(200, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    static Object route(HttpExchange x, String m, String p, Map<String, String> q, byte[] raw) throws Exception {
        String a = x.getRequestHeaders().getFirst("Authorization"), k = m + " " + p;
        User u;
        synchronized (LOCK) { u = a != null && a.startsWith("Bearer ") ? users.get(tokens.get(a.substring(7).trim())) : null; }
        if (k.equals("POST api/v1/jupyter") || k.equals("POST api/v1/exec_sql") || k.equals("POST api/v1/get_database_info")) {
            JsonObject b = body(raw);
            int cid = i(b, "study_content_id");
            synchronized (LOCK) { access(u, cid); }
            return p.endsWith("jupyter") ? python(s(b, "code")) : p.endsWith("exec_sql") ? sql(cid, s(b, "code")) : tables(cid);
        }
        if (m.equals("GET") && p.startsWith("files/")) {
            byte[] f;
            synchronized (LOCK) { f = files.get(p.substring(6)); }
            if (f == null) throw new Err(404, "文件不存在");
            return f;
        }
        if (m.equals("GET") && p.matches("img/[\\w.-]+\\.png")) {
            try (InputStream in = StubServer.class.getResourceAsStream(p)) {
                if (in == null) throw new Err(404, "图片不存在");
                return in.readAllBytes();
            }
        }
        synchronized (LOCK) { return locked(x, m, p, k, q, raw, u); }
    }

    static Object locked(HttpExchange x, String m, String p, String k, Map<String, String> q, byte[] raw, User u) throws Exception {
        Integer n;
        switch (k) {
            case "GET p/login/sendsms": {
                String mob = q.getOrDefault("mobile", "");
                if (!mob.matches("1\\d{10}")) return obj("state", "error", "info", "手机号格式不正确");
                String c = String.format("%04d", RND.nextInt(10000));
                codes.put(mob, c + ":" + System.currentTimeMillis());
                sent.put(mob, c);
                return obj("state", "success", "info", "验证码已发送");
            }
            case "GET p/login/dologin": {
                String mob = q.getOrDefault("mobile", ""), c = codes.get(mob);
                if (c == null || !c.startsWith(q.getOrDefault("checkcode", "") + ":") || System.currentTimeMillis() - Long.parseLong(c.substring(c.indexOf(':') + 1)) > 300000)
                    return obj("state", "error", "info", "验证码错误或已过期");
                codes.remove(mob);
                User v = users.values().stream().filter(w -> w.phone.equals(mob)).findFirst().orElseGet(() -> newUser(mob));
                String h = hex();
                sso.put(h, v.uid);
                return obj("state", "success", "info", h);
            }
            case "GET api/v1/user/jwt": {
                Integer id = sso.remove(q.getOrDefault("sso_hash", ""));
                if (id == null) throw new Err(-1, "登录已失效，请重新登录");
                String t = hex();
                tokens.put(t, id);
                return t;
            }
            case "GET api/v1/fields":
                return seed.get("fields");
            case "GET api/v1/course_path": {
                JsonArray r = new JsonArray();
                for (JsonObject pa : paths.values()) r.add(obj("id", id(pa), "name", s(pa, "name"), "course_icon", s(pa, "course_icon")));
                return r;
            }
            case "GET api/v1/home/course": {
                int t = qi(q, "type", 0);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : courses.values())
                    if (i(c, "status") == 1 && (t == 0 || i(c, "tab") == t)) {
                        int[] cn = counts(id(c));
                        l.add(obj("id", id(c), "cover", s(c, "cover"), "name", s(c, "name"), "description", s(c, "description"), "bought", bought(u, id(c)) ? 1 : 0,
                                "applicant_num", applicants(c), "advise_price", s(c, "advise_price"), "price", s(c, "price"), "video_num", cn[0], "code_exercise_num", cn[1],
                                "text_num", cn[2], "headm_wxcode", s(c, "headm_wxcode"), "ssis_wxcode", s(c, "ssis_wxcode"), "validity", i(c, "validity")));
                    }
                return page(l, q);
            }
            case "GET api/v1/app/home":
                return obj("course", u != null && u.last != 0 ? small(u, courseOf(u.last)) : null, "banner", seed.get("banner"), "tabs", seed.get("tabs"));
        }
        if ((n = id(p, "api/v1/course/0/(\\d+)")) != null) return courseInfo(u, n);
        if ((n = id(p, "api/v1/course_path/(\\d+)")) != null && n != 0) return pathInfo(u, n);
        need(u);
        switch (k) {
            case "GET api/v1/course_path/0":
                return mine(u);
            case "GET api/v1/user":
                return u;
            case "GET api/v1/user/account":
                return obj("username", u.username, "phone", u.phone, "email", "");
            case "PUT api/v1/user": {
                JsonObject b = body(raw);
                for (String f : new String[]{"nickname", "signature", "job", "working_years"}) if (b.has(f)) User.class.getDeclaredField(f).set(u, s(b, f));
                if (b.has("field_id")) u.field_id = i(b, "field_id");
                return "修改成功";
            }
            case "PATCH api/v1/user/avatar": {
                String v = q.getOrDefault("value", "");
                if (v.isEmpty()) throw new Err(-1, "头像地址为空");
                return u.avatar = v;
            }
            case "POST api/v1/file":
                return upload(x, raw);
            case "POST api/v1/feedback": {
                JsonObject b = body(raw);
                if (s(b, "content").trim().isEmpty()) throw new Err(-1, "反馈内容不能为空");
                b.addProperty("uid", u.uid);
                b.addProperty("created_on", now());
                fb.add(b);
                u.messages.add(0, obj("type", 2, "content", s(b, "content"), "created_on", now(), "reply_content", "", "reply_time", ""));
                return "反馈成功";
            }
            case "GET api/v1/message":
                return obj("total", u.messages.size(), "message", page(u.messages, q));
            case "GET api/v1/coupon": {
                String op = q.getOrDefault("op", "usable");
                int want = op.equals("used") ? 1 : op.equals("expire") ? 2 : 0;
                List<JsonObject> l = new ArrayList<>();
                for (Coupon c : u.coupons)
                    if (c.state() == want) {
                        JsonObject j = G.toJsonTree(c).getAsJsonObject();
                        j.addProperty("status", want);
                        l.add(j);
                    }
                return obj("list", page(l, q));
            }
            case "GET api/v1/learning_coin":
                return obj("coin", u.coins.stream().mapToInt(v -> i(v, "coin")).sum(), "list", page(u.coins, q));
            case "GET api/v1/order": {
                int t = qi(q, "type", 1);
                List<Order> l = new ArrayList<>();
                for (Order o : orders.values())
                    if (o.uid == u.uid) {
                        refresh(o);
                        if (t == 1 ? o.status == 0 : t == 2 ? o.status == 1 : o.status != 0 && o.status != 1) l.add(0, o);
                    }
                return obj("list", page(l, q));
            }
            case "POST api/v1/order":
                return createOrder(u, body(raw));
            case "POST api/v1/exam/answer": {
                JsonObject b = body(raw);
                int eid = i(b, "course_exam_id");
                JsonObject e = exercises.get(eid);
                if (e == null) throw new Err(-1, "题目不存在");
                int cid = exContent.get(eid);
                access(u, cid);
                String ans = s(b, "answer").trim();
                if (ans.isEmpty()) throw new Err(-1, "答案不能为空");
                u.answers.put(eid, ans);
                u.begin.putIfAbsent(cid, System.currentTimeMillis());
                u.seconds.merge(LocalDate.now(), 0, Integer::sum);
                return norm(ans).equals(norm(s(e, "answer")));
            }
        }
        if ((n = id(p, "api/v1/study_content/0/(\\d+)")) != null && m.equals("GET")) {
            access(u, n);
            u.opened.add(n);
            u.last = n;
            return content(u, n, false);
        }
        if ((n = id(p, "api/v1/study_content/0/(\\d+)/finished")) != null) return finish(u, n);
        if ((n = id(p, "api/v1/study_content/0/(\\d+)/start")) != null) {
            JsonObject c = access(u, n);
            if (c.has("exercises")) for (JsonElement e : c.getAsJsonArray("exercises")) u.answers.remove(id(e.getAsJsonObject()));
            u.begin.put(n, System.currentTimeMillis());
            u.end.remove(n);
            return "考试开始";
        }
        if ((n = id(p, "api/v1/study_content/0/(\\d+)/tips")) != null) return s(access(u, n), "tips");
        if ((n = id(p, "api/v1/study_content/0/(\\d+)/answer")) != null) return s(access(u, n), "answer");
        if ((n = id(p, "api/v1/exam/(\\d+)/tips")) != null) {
            if (!exercises.containsKey(n)) throw new Err(-1, "题目不存在");
            access(u, exContent.get(n));
            return s(exercises.get(n), "tips");
        }
        if ((n = id(p, "api/v1/exam/report/0/(\\d+)")) != null) return report(u, n);
        if ((n = id(p, "api/v1/exam/analysis/0/(\\d+)")) != null) {
            if (!access(u, n).has("exercises")) throw new Err(-1, "该内容没有测验");
            return content(u, n, true);
        }
        if ((n = id(p, "api/v1/learning_duration/0/(\\d+)")) != null) return u.seconds.merge(LocalDate.now(), 5, Integer::sum);
        if ((n = id(p, "api/v1/order/(\\d+)")) != null) {
            Order o = own(u, n);
            if (m.equals("DELETE")) {
                if (o.status == 1) throw new Err(-1, "已支付的订单不能取消");
                if (o.status != 0) orders.remove(n);
                else if (o.coupon != null) o.coupon.status = 0;
                o.status = 3;
                return "取消成功";
            }
            if (o.status != 1) throw new Err(-1, "订单未支付");
            return "paid";
        }
        if ((n = id(p, "api/v1/order/(\\d+)/app_pay")) != null) return payInfo(own(u, n), qi(q, "payment_method", 0));
        throw new Err(404, "没有这个接口: " + k);
    }

    static JsonObject courseInfo(User u, int cid) {
        JsonObject c = courses.get(cid);
        if (c == null) throw new Err(-1, "课程不存在");
        List<Integer> ids = order.get(cid);
        int[] st = statuses(u, cid);
        JsonArray chs = new JsonArray();
        for (JsonElement he : c.getAsJsonArray("chapters")) {
            JsonObject ch = he.getAsJsonObject();
            JsonArray secs = new JsonArray();
            List<Integer> cl = new ArrayList<>();
            for (JsonElement se : ch.getAsJsonArray("sections")) {
                JsonObject s = se.getAsJsonObject();
                JsonArray items = new JsonArray();
                List<Integer> sl = new ArrayList<>();
                for (JsonElement te : s.getAsJsonArray("contents")) {
                    JsonObject t = te.getAsJsonObject();
                    int v = st[ids.indexOf(id(t))];
                    sl.add(v);
                    JsonArray pts = new JsonArray();
                    for (JsonElement pe : t.getAsJsonArray("points")) pts.add(obj("point_id", pointIds.get(pe.getAsString()), "point_name", pe.getAsString()));
                    items.add(obj("id", id(t), "name", s(t, "name"), "coin", i(t, "coin"), "study_type", i(t, "study_type"), "exam_type", i(t, "study_type") == 8 ? 1 : 0, "points", pts, "learning_status", v));
                }
                cl.addAll(sl);
                secs.add(obj("sectionid", id(s), "chapterid", id(ch), "sectionname", s(s, "name"), "learning_status", group(sl), "learning_progress", pct(sl), "study_contents", items));
            }
            chs.add(obj("chapter_id", id(ch), "chapter_name", s(ch, "name"), "chapter_type", 1, "sections", secs, "learning_status", group(cl), "learning_progress", pct(cl)));
        }
        int cur = current(u, cid);
        JsonObject cc = contents.get(cur);
        int[] cn = counts(cid);
        return obj("course_id", cid, "is_bought", bought(u, cid), "course_price", f(c, "price"), "course_name", s(c, "name"), "course_description", s(c, "description"),
                "course_cover", s(c, "cover"), "applicant_num", applicants(c), "advise_price", s(c, "advise_price"), "validity", i(c, "validity"), "price", s(c, "price"),
                "video_num", cn[0], "code_exercise_num", cn[1], "text_num", cn[2], "last_study_name", s(cc, "name"), "last_study_content_id", cur,
                "last_study_content_study_type", i(cc, "study_type"), "last_study_content_exam_type", i(cc, "study_type") == 8 ? 1 : 0, "headm_wxcode", s(c, "headm_wxcode"),
                "ssis_wxcode", s(c, "ssis_wxcode"), "chapter", chs, "pre_study", c.get("pre_study"), "after_learning", s(c, "after_learning"),
                "share_url", "https://www.course-site.example/course/" + cid);
    }

    static JsonObject pathInfo(User u, int pid) {
        JsonObject pa = paths.get(pid);
        if (pa == null) throw new Err(-1, "路径不存在");
        JsonArray cs = new JsonArray(), arr = pa.getAsJsonArray("courses");
        float prev = 0;
        for (int k = 0; k < arr.size(); k++) {
            int cid = arr.get(k).getAsInt();
            JsonObject c = courses.get(cid);
            List<Integer> l = list(statuses(u, cid));
            float pr = pct(l);
            cs.add(obj("id", cid, "name", s(c, "name"), "course_icon", s(c, "cover"), "course_cover", s(c, "cover"), "status", i(c, "status"), "learning_progress", pr,
                    "is_bought", bought(u, cid), "learning_status", group(l), "first", k == 0, "end", k == arr.size() - 1, "preFinished", k > 0 && prev >= 100));
            prev = pr;
        }
        return obj("id", pid, "name", s(pa, "name"), "courses", cs);
    }

    static JsonObject mine(User u) {
        JsonArray sc = new JsonArray();
        int unlocked = 0, right = 0;
        for (int cid : courses.keySet())
            if (bought(u, cid)) {
                sc.add(small(u, cid));
                for (JsonElement he : courses.get(cid).getAsJsonArray("chapters"))
                    for (JsonElement se : he.getAsJsonObject().getAsJsonArray("sections")) {
                        JsonArray t = se.getAsJsonObject().getAsJsonArray("contents");
                        if (t.size() > 0 && status(u, id(t.get(0).getAsJsonObject())) >= 0) unlocked++;
                    }
            }
        Set<String> pts = new HashSet<>();
        for (int id : u.finished.keySet()) for (JsonElement p : contents.get(id).getAsJsonArray("points")) pts.add(p.getAsString());
        for (Map.Entry<Integer, String> e : u.answers.entrySet()) if (norm(e.getValue()).equals(norm(s(exercises.get(e.getKey()), "answer")))) right++;
        List<LocalDate> days = new ArrayList<>(u.seconds.keySet());
        Collections.sort(days);
        int run = 0, best = 0, five = 0;
        for (int k = 0; k < days.size(); k++) {
            run = k > 0 && days.get(k - 1).plusDays(1).equals(days.get(k)) ? run + 1 : 1;
            best = Math.max(best, run);
            if (days.get(k).isAfter(LocalDate.now().minusDays(5))) five += u.seconds.get(days.get(k));
        }
        return obj("id", 0, "name", "我的课程", "avatar", u.avatar, "nickname", u.nickname, "signature", u.signature, "coin", u.coins.stream().mapToInt(v -> i(v, "coin")).sum(),
                "max_continuous_study_num", best, "study_knowledge_point_num", pts.size(), "correct_rate", u.answers.isEmpty() ? 0 : Math.round(1000f * right / u.answers.size()) / 10f,
                "unlocked_section_num", unlocked, "five_day_cumulative_study_time", five / 60, "small_courses", sc);
    }

    static JsonObject small(User u, int cid) {
        JsonObject c = courses.get(cid);
        int cur = current(u, cid);
        JsonObject[] w = where.getOrDefault(cur, new JsonObject[3]);
        List<Integer> l = list(statuses(u, cid));
        return obj("id", cid, "name", s(c, "name"), "course_cover", s(c, "cover"), "learning_status", group(l), "learning_progress", pct(l), "chapter_name", s(w[1], "name"),
                "section_name", s(w[2], "name"), "study_content_name", s(contents.get(cur), "name"),
                "repeat_num", String.valueOf(order.get(cid).stream().filter(v -> u.finished.getOrDefault(v, 0) > 1).count()));
    }

    static JsonObject content(User u, int id, boolean reveal) {
        JsonObject c = contents.get(id);
        JsonObject[] w = where.get(id);
        int t = i(c, "study_type");
        JsonObject o = obj("id", id, "name", s(c, "name"), "study_type", t, "coin", i(c, "coin"), "course_id", id(w[0]), "chapter_id", id(w[1]), "chapter_name", s(w[1], "name"),
                "section_id", id(w[2]), "section_name", s(w[2], "name"), "is_bought", true, "course_path_id", 0, "view_tips", s(c, "tips").isEmpty() ? 0 : 1, "tips_consume", 0,
                "python_content", s(c, "python_content"), "python_code", s(c, "python_code"), "video_id", s(c, "video_id"));
        next(o, id);
        if (c.has("exercises")) {
            JsonArray l = new JsonArray(), ex = c.getAsJsonArray("exercises");
            for (int k = 0; k < ex.size(); k++) {
                JsonObject e = ex.get(k).getAsJsonObject();
                JsonObject x = exercise(u, e, k + 1, reveal || t == 7);
                // A chapter test that has ended starts clean when taken again: no earlier answers.
                if (!reveal && t == 8 && u.end.containsKey(id)) x.addProperty("user_answer", "");
                l.add(x);
            }
            o.add("exam_exercise_list", l);
            o.addProperty("exam_exercise_total", ex.size());
            o.addProperty("exam_exercise_duration", i(c, "duration"));
        }
        return o;
    }

    static JsonObject exercise(User u, JsonObject e, int index, boolean reveal) {
        String ua = u.answers.getOrDefault(id(e), "");
        JsonObject o = obj("id", id(e), "type", i(e, "type"), "index", index, "view_tips", s(e, "tips").isEmpty() ? 0 : 1, "tips_consume", 0, "q_content", s(e, "q_content"),
                "answer_a", s(e, "answer_a"), "answer_b", s(e, "answer_b"), "answer_c", s(e, "answer_c"), "answer_d", s(e, "answer_d"), "python_code", s(e, "python_code"), "user_answer", ua);
        if (reveal) {
            o.addProperty("answer", s(e, "answer"));
            o.addProperty("answer_analysis", s(e, "answer_analysis"));
        }
        return o;
    }

    static void next(JsonObject o, int id) {
        List<Integer> ids = order.get(courseOf(id));
        int k = ids.indexOf(id), n = k + 1 < ids.size() ? ids.get(k + 1) : 0;
        JsonObject c = contents.get(n);
        int t = i(c, "study_type");
        o.addProperty("next_study_content_id", n);
        o.addProperty("next_study_content_type", t);
        o.addProperty("next_study_content_exam_type", t == 8 ? 1 : 0);
    }

    static JsonObject finish(User u, int id) {
        JsonObject c = access(u, id);
        int t = i(c, "study_type");
        if (t == 7 || t == 8) {
            u.begin.putIfAbsent(id, System.currentTimeMillis());
            u.end.put(id, System.currentTimeMillis());
        }
        u.seconds.merge(LocalDate.now(), 0, Integer::sum);
        if (t == 8 && report(u, id).get("is_pass").getAsInt() < 0) return obj("has_reward", false, "coin", 0);
        boolean reward = u.finished.merge(id, 1, Integer::sum) == 1 && i(c, "coin") > 0;
        if (reward) u.coins.add(0, obj("coin", i(c, "coin"), "created_on", now(), "content", "完成《" + s(c, "name") + "》"));
        return obj("has_reward", reward, "coin", reward ? i(c, "coin") : 0);
    }

    static JsonObject report(User u, int id) {
        JsonObject c = access(u, id);
        if (!c.has("exercises")) throw new Err(-1, "该内容没有测验");
        JsonArray ex = c.getAsJsonArray("exercises"), rec = new JsonArray(), g = new JsonArray(), ng = new JsonArray();
        int right = 0, et = i(c, "study_type") == 8 ? 1 : 0;
        Map<String, Boolean> pts = new LinkedHashMap<>();
        for (int k = 0; k < ex.size(); k++) {
            JsonObject e = ex.get(k).getAsJsonObject();
            boolean ok = norm(u.answers.getOrDefault(id(e), "")).equals(norm(s(e, "answer")));
            if (ok) right++;
            pts.merge(s(e, "point"), ok, Boolean::logicalAnd);
            rec.add(exercise(u, e, k + 1, true));
        }
        pts.forEach((name, ok) -> (ok ? g : ng).add(obj("name", name, "exam_type", et)));
        float rate = ex.size() == 0 ? 0 : Math.round(1000f * right / ex.size()) / 10f;
        long b = u.begin.getOrDefault(id, 0L), sec = b == 0 ? 0 : (u.end.getOrDefault(id, System.currentTimeMillis()) - b) / 1000;
        JsonObject o = obj("title", "答对" + right + "题，共" + ex.size() + "题", "coin", u.finished.containsKey(id) ? i(c, "coin") : 0, "exam_duration", sec / 60 + "分" + sec % 60 + "秒",
                "correct_rate", rate, "grasp_point", g, "not_grasp_point", ng, "is_pass", rate >= 60 ? 1 : -1, "exam_record", rec);
        next(o, id);
        return o;
    }

    static Order createOrder(User u, JsonObject b) {
        int cid = i(b, "course_id"), kid = i(b, "coupon_id");
        JsonObject c = courses.get(cid);
        if (c == null) throw new Err(-1, "课程不存在");
        if (i(c, "status") != 1) throw new Err(-1, "课程正在研发中");
        if (bought(u, cid)) throw new Err(-1, "已购买该课程");
        Order o = new Order();
        float price = f(c, "price"), pay = price;
        if (kid != 0) {
            Coupon k = u.coupons.stream().filter(v -> v.id == kid).findFirst().orElse(null);
            if (k == null || k.state() != 0) throw new Err(-1, "优惠券不可用");
            boolean rate = "折扣券".equals(k.type);
            pay = Math.round(100 * (rate ? price * k.discount / 10 : Math.max(0, price - k.sub_fee))) / 100f;
            k.status = 1;
            o.coupon = k;
        }
        o.id = nextOrder++;
        o.uid = u.uid;
        o.at = System.currentTimeMillis();
        o.course_id = cid;
        o.course_name = s(c, "name");
        o.course_desc = s(c, "description");
        o.course_cover = s(c, "cover");
        o.course_price = price;
        o.payment_price = pay;
        o.discounted_price = Math.round(100 * (price - pay)) / 100f;
        o.payment_method = i(b, "payment_method");
        o.created_on = now();
        o.order_no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        orders.put(o.id, o);
        if (pay == 0) paid(o);
        refresh(o);
        return o;
    }

    static void paid(Order o) {
        o.status = 1;
        users.get(o.uid).bought.add(o.course_id);
    }

    static void refresh(Order o) {
        long left = o.at + 1800000 - System.currentTimeMillis();
        if (o.status == 0 && left <= 0) {
            o.status = 2;
            if (o.coupon != null) o.coupon.status = 0;
        }
        o.remaining_payment_time = o.status == 0 ? String.format("%02d:%02d", left / 60000, left / 1000 % 60) : "";
    }

    static Order own(User u, int id) {
        Order o = orders.get(id);
        if (o == null || o.uid != u.uid) throw new Err(-1, "订单不存在");
        refresh(o);
        return o;
    }

    static JsonObject payInfo(Order o, int pm) throws Exception {
        if (o.status != 0) throw new Err(-1, "订单不是待支付状态");
        o.payment_method = pm;
        JsonObject r = obj("id", o.id, "payment_amount", o.payment_price, "payment_method", pm);
        String nonce = hex().substring(0, 16);
        int ts = (int) (System.currentTimeMillis() / 1000);
        if (pm == 0) {
            String sg = "appid=wxstubapp&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stubmch&prepayid=wx" + o.order_no + "&timestamp=" + ts;
            r.add("wechat_pay", obj("appid", "wxstubapp", "partnerid", "stubmch", "prepayid", "wx" + o.order_no, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", md5(sg)));
        } else {
            String sg = "app_id=stubalipay&biz_content=" + URLEncoder.encode(G.toJson(obj("out_trade_no", o.order_no, "total_amount", money(o.payment_price), "subject", o.course_name)), UTF_8)
                    + "&method=alipay.trade.app.pay&timestamp=" + ts;
            r.addProperty("ali_pay", sg + "&sign=" + md5(sg));
        }
        return r;
    }

    static JsonObject upload(HttpExchange x, byte[] raw) {
        String ct = x.getRequestHeaders().getFirst("Content-Type"), name = "upload";
        byte[] data = raw;
        if (ct != null && ct.contains("boundary=")) {
            String bd = "--" + ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", ""), s = new String(raw, ISO_8859_1);
            int fi = s.indexOf("filename=\""), h = s.indexOf("\r\n\r\n", Math.max(fi, 0)), e = h < 0 ? -1 : s.indexOf("\r\n" + bd, h);
            if (e < 0) throw new Err(-1, "上传格式错误");
            if (fi >= 0) name = new String(s.substring(fi + 10, s.indexOf('"', fi + 10)).getBytes(ISO_8859_1), UTF_8);
            data = Arrays.copyOfRange(raw, h + 4, e);
        }
        if (data.length == 0) throw new Err(-1, "文件为空");
        String uuid = hex(), file = uuid + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        files.put(file, data);
        String path = (x instanceof HttpsExchange ? "https://" : "http://") + x.getRequestHeaders().getFirst("Host") + "/files/" + file;
        return obj("app", 1, "id", nextFile++, "type", 1, "size", data.length, "created_on", now(), "modified_on", now(), "deleted_on", "", "name", name, "path", path);
    }

    static String python(String code) throws Exception {
        ProcessBuilder pb = new ProcessBuilder("python3", "-c", code).redirectErrorStream(true);
        pb.environment().put("PYTHONIOENCODING", "utf-8");
        Process pr = pb.start();
        pr.getOutputStream().close();
        CompletableFuture<byte[]> out = CompletableFuture.supplyAsync(() -> { try { return pr.getInputStream().readAllBytes(); } catch (IOException e) { return new byte[0]; } });
        boolean done = pr.waitFor(10, TimeUnit.SECONDS);
        if (!done) pr.destroyForcibly();
        return new String(out.get(5, TimeUnit.SECONDS), UTF_8) + (done ? "" : "\n运行超时（10秒）");
    }

    static Connection db(int cid) throws SQLException {
        Connection c = DriverManager.getConnection(System.getProperty("stub.db.url", "jdbc:mariadb://127.0.0.1:3306/"), System.getProperty("stub.db.user", "root"),
                System.getProperty("stub.db.password", ""));
        String n = "lesson_" + cid;
        try {
            synchronized (dbReady) {
                if (!dbReady.contains(cid)) try (Statement s = c.createStatement()) {
                    s.execute("DROP DATABASE IF EXISTS " + n);
                    s.execute("CREATE DATABASE " + n + " CHARACTER SET utf8mb4");
                    c.setCatalog(n);
                    JsonArray t = contents.get(cid).getAsJsonArray("tables");
                    if (t != null) for (JsonElement e : t) s.execute(e.getAsString());
                    dbReady.add(cid);
                }
            }
            c.setCatalog(n);
            return c;
        } catch (SQLException e) {
            c.close();
            throw e;
        }
    }

    static JsonObject sql(int cid, String code) {
        JsonArray sel = new JsonArray(), oth = new JsonArray();
        try (Connection c = db(cid); Statement st = c.createStatement()) {
            for (String q : split(code)) {
                JsonObject r = obj("sql", q);
                try {
                    if (st.execute(q)) try (ResultSet rs = st.getResultSet()) {
                        ResultSetMetaData md = rs.getMetaData();
                        JsonArray cols = new JsonArray(), rows = new JsonArray();
                        for (int k = 1; k <= md.getColumnCount(); k++) cols.add(md.getColumnLabel(k));
                        while (rs.next()) {
                            JsonObject row = new JsonObject();
                            for (int k = 1; k <= md.getColumnCount(); k++) row.addProperty(md.getColumnLabel(k), rs.getString(k) == null ? "NULL" : rs.getString(k));
                            rows.add(row);
                        }
                        r.addProperty("message", rows.size() + " rows in set");
                        r.add("data", obj("rowsData", rows, "colsName", cols));
                        sel.add(r);
                    }
                    else r.addProperty("message", "Query OK, " + st.getUpdateCount() + " rows affected");
                } catch (SQLException e) {
                    r.addProperty("message", e.getMessage());
                }
                oth.add(r);
            }
        } catch (SQLException e) {
            throw new Err(-1, "数据库不可用：" + e.getMessage());
        }
        return obj("selectResult", sel, "otherResult", oth);
    }

    static JsonObject tables(int cid) {
        try (Connection c = db(cid); Statement st = c.createStatement(); ResultSet rs = st.executeQuery("SHOW TABLES")) {
            JsonArray t = new JsonArray(), l = new JsonArray();
            while (rs.next()) t.add(rs.getString(1));
            l.add(obj("databaseName", "lesson_" + cid, "allTableList", t, "expansision", false));
            return obj("databaseInfo", l);
        } catch (SQLException e) {
            throw new Err(-1, "数据库不可用：" + e.getMessage());
        }
    }

    static List<String> split(String code) {
        List<String> l = new ArrayList<>();
        StringBuilder b = new StringBuilder();
        char qt = 0;
        for (char ch : (code + ";").toCharArray()) {
            if (qt != 0) { if (ch == qt) qt = 0; } else if (ch == '\'' || ch == '"' || ch == '`') qt = ch;
            else if (ch == ';') {
                if (!b.toString().trim().isEmpty()) l.add(b.toString().trim());
                b.setLength(0);
                continue;
            }
            b.append(ch);
        }
        return l;
    }

    static int[] statuses(User u, int cid) {
        List<Integer> ids = order.get(cid);
        int[] st = new int[ids.size()];
        boolean open = bought(u, cid);
        for (int k = 0; k < st.length; k++) {
            int f = open ? u.finished.getOrDefault(ids.get(k), 0) : 0;
            st[k] = !open ? -1 : f > 1 ? 3 : f > 0 ? 2 : u.opened.contains(ids.get(k)) ? 1 : 0;
            if (st[k] < 2) open = false;
        }
        return st;
    }

    static int status(User u, int id) { int cid = courseOf(id); return statuses(u, cid)[order.get(cid).indexOf(id)]; }

    static int current(User u, int cid) {
        List<Integer> ids = order.get(cid);
        int[] st = statuses(u, cid);
        for (int k = 0; k < st.length; k++) if (st[k] == 0 || st[k] == 1) return ids.get(k);
        return ids.isEmpty() ? 0 : st[0] < 0 ? ids.get(0) : ids.get(ids.size() - 1);
    }

    static int group(List<Integer> l) {
        if (l.stream().allMatch(v -> v < 0)) return -1;
        if (l.stream().allMatch(v -> v >= 2)) return 2;
        return l.stream().anyMatch(v -> v > 0) ? 1 : 0;
    }

    static float pct(List<Integer> l) { return l.isEmpty() ? 0 : Math.round(1000f * l.stream().filter(v -> v >= 2).count() / l.size()) / 10f; }

    static List<Integer> list(int[] a) { List<Integer> l = new ArrayList<>(); for (int v : a) l.add(v); return l; }

    static int[] counts(int cid) {
        int[] n = new int[3];
        for (int id : order.get(cid)) {
            int t = i(contents.get(id), "study_type");
            if (t == 1) n[0]++;
            else if (t == 2 || t == 9) n[1]++;
            else if (t == 7 || t == 8) n[2]++;
        }
        return n;
    }

    static int applicants(JsonObject c) { return i(c, "applicant_num") + (int) users.values().stream().filter(u -> u.bought.contains(id(c))).count(); }

    static JsonObject access(User u, int id) {
        JsonObject c = contents.get(id);
        if (c == null) throw new Err(-1, "内容不存在");
        need(u);
        if (status(u, id) < 0) throw new Err(-1, bought(u, courseOf(id)) ? "该内容尚未解锁" : "请先购买课程");
        return c;
    }

    static User need(User u) { if (u == null) throw new Err(401, "请先登录"); return u; }

    static boolean bought(User u, int cid) { return u != null && u.bought.contains(cid); }

    static int courseOf(int id) { return id(where.get(id)[0]); }

    static String norm(String a) {
        String[] p = a.toUpperCase().replace(" ", "").split(",");
        Arrays.sort(p);
        return String.join(",", p);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], G.toJsonTree(kv[k + 1]));
        return o;
    }

    static JsonObject body(byte[] raw) { return raw.length == 0 ? new JsonObject() : new JsonParser().parse(new String(raw, UTF_8)).getAsJsonObject(); }

    static int id(JsonObject o) { return i(o, "id"); }

    static Integer id(String p, String re) { Matcher mm = Pattern.compile(re).matcher(p); return mm.matches() ? Integer.valueOf(mm.group(1)) : null; }

    static int i(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0; }

    static String s(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static float f(JsonObject o, String k) { return Float.parseFloat(s(o, k)); }

    static int qi(Map<String, String> q, String k, int d) { try { return Integer.parseInt(q.get(k)); } catch (Exception e) { return d; } }

    static <T> List<T> page(List<T> l, Map<String, String> q) {
        int n = Math.max(1, qi(q, "pageSize", 20)), from = Math.min(l.size(), (Math.max(1, qi(q, "page", 1)) - 1) * n);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    static Map<String, String> query(String s) {
        Map<String, String> q = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            int k = kv.indexOf('=');
            if (k > 0) q.put(URLDecoder.decode(kv.substring(0, k), UTF_8), URLDecoder.decode(kv.substring(k + 1), UTF_8));
        }
        return q;
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String money(float v) { return String.format("%.2f", v); }

    static String hex() { return UUID.randomUUID().toString().replace("-", ""); }

    static String md5(String s) throws Exception { return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8)))); }
}
