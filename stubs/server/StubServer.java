// Stand-in for the app's own server (the one BTAccount, BTMarket and BTSweet talk to through
// HttpUtils): a small working replacement on the JDK's HTTP server. It answers every path of
// BTConstants that the app calls, in the envelope {"errno","message","data"} its callback classes
// parse, from data kept in memory that earlier calls stored. Upload auth answers point back at
// this server, which also keeps the uploaded objects. Trades stay unpaid and withdrawals are
// refused unless a test says otherwise (setTradePaid, setWithdrawAllowed).
// Run: java server.StubServer <port>; tests: int port = StubServer.start(0).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.UUID;

public class StubServer {

    public static final String OK = "OK";
    public static final String BUCKET = "prinerix";

    private static StubServer current;

    private HttpServer http;
    private final Random random = new Random();
    /** Ids stay unique across the servers one process starts (the IM stand-in keeps its store). */
    private static long nextId = 10001;

    // ---- the store ----
    /** account_id -> profile (keys as the app's Account/UserInfo read them, plus private ones). */
    public final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    /** login name (phone "+cc num" or email) -> account_id. */
    public final Map<String, Long> logins = new HashMap<>();
    /** account_id -> md5(password) as the app sends it at register/reset. */
    public final Map<Long, String> passwords = new HashMap<>();
    /** session token -> account_id. */
    public final Map<String, Long> sessions = new HashMap<>();
    /** "scene|phone" -> the one-time tag of checkAccountExist, and the verification code. */
    public final Map<String, String> tags = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    /** relations "a>b". */
    public final Set<String> follows = new HashSet<>();
    public final Set<String> blacks = new HashSet<>();
    public final Set<String> likes = new HashSet<>();
    public final Set<String> dislikes = new HashSet<>();
    public final Set<String> photoGrants = new HashSet<>();
    /** tables of records: media, videos, dynamics, comments, posts, postChats, bottles, meetings,
     *  signups, appraisals, trades, bills, userProps, visitors, answers, complaints, applies, beauty. */
    public final Map<String, List<Map<String, Object>>> tables = new java.util.concurrent.ConcurrentHashMap<>();
    /** uploaded objects: "bucket/key" or "vod/id" -> bytes. */
    public final Map<String, byte[]> objects = new HashMap<>();
    /** chat configs "me>other". */
    public final Map<String, Map<String, Object>> chatAuth = new HashMap<>();
    /** "viewer|feed path" -> the video ids that feed gave the viewer since its last cold load. */
    public final Map<String, Set<Object>> served = new HashMap<>();
    /** catalogs the server offers: labels, topics, products, props, tasks... (seeded, replaceable). */
    public final Map<String, Object> catalog = new LinkedHashMap<>();
    /** the newest app release, or null; checkUpdate offers it to older versions. */
    public Map<String, Object> release;
    public boolean withdrawAllowed;

    private final Map<String, Route> routes = new HashMap<>();

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: errno and message go back, with no data. */
    static class Fail extends RuntimeException {
        final String errno;

        Fail(String errno, String message) {
            super(message);
            this.errno = errno;
        }
    }

    /** One request: path, query, JSON body, the caller's account and the answer headers. */
    class Req {
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        Long uid;
        String base;
        Map<String, String> outHeaders = new LinkedHashMap<>();
        /** set for an answer that has no data at all. */
        boolean noData;

        long me() {
            if (uid == null || !users.containsKey(uid)) throw new Fail("NOT_LOGIN", "请先登录");
            return uid;
        }

        String s(String k) {
            Object v = body.containsKey(k) ? body.get(k) : query.get(k);
            return v == null ? "" : String.valueOf(v);
        }

        long l(String k) {
            return num(body.containsKey(k) ? body.get(k) : query.get(k));
        }

        int i(String k) {
            return (int) l(k);
        }

        @SuppressWarnings("unchecked")
        List<Object> list(String k) {
            Object v = body.get(k);
            if (v instanceof List) return (List<Object>) v;
            List<Object> out = new ArrayList<>();
            if (v instanceof String && !((String) v).isEmpty()) {
                out.addAll(Arrays.asList(((String) v).split(",")));
            }
            return out;
        }
    }

    public StubServer() {
        seedCatalog();
        routeAll();
    }

    // ================= start / stop / test API =================

    /** Starts the shared server on the port (0 = a free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (current != null) current.stop();
        current = new StubServer();
        return current.listen(port);
    }

    /** The server that start() made last. */
    public static StubServer get() {
        return current;
    }

    public int listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer();
        System.out.println("StubServer on http://127.0.0.1:" + s.listen(port) + "/");
    }

    /** The latest verification code sent to phone (any scene), or null. */
    public synchronized String codeFor(String phone) {
        String found = null;
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getKey().endsWith("|" + phone)) found = e.getValue();
        }
        return found;
    }

    /** Creates an account directly, as register would; returns its account_id. */
    public synchronized long addAccount(String phone, String password, int sex, String nickname) {
        long uid = newUser(phone, "");
        passwords.put(uid, md5(password));
        Map<String, Object> u = users.get(uid);
        u.put("sex", sex);
        u.put("account_name", nickname);
        return uid;
    }

    /** Opens a session for an account, as login would; returns the vf-Token to send. */
    public synchronized String newSession(long uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, uid);
        return token;
    }

    public synchronized Long uidOf(String loginName) {
        return logins.get(loginName);
    }

    public synchronized Map<String, Object> user(long uid) {
        return users.get(uid);
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return t(name);
    }

    /** Marks a trade paid and delivers its product (VIP days or coins). */
    public synchronized boolean setTradePaid(String tradeNum) {
        for (Map<String, Object> tr : t("trades")) {
            if (tradeNum.equals(tr.get("trade_num")) && num(tr.get("status")) != 3) {
                tr.put("status", 3);
                Map<String, Object> p = find(products(), "product_id", num(tr.get("product_id")));
                Map<String, Object> u = users.get(num(tr.get("account_id")));
                if (p != null && u != null) {
                    if (num(p.get("type")) == 1) {
                        u.put("owner_type", 2);
                        u.put("vip_remain", (int) num(u.get("vip_remain")) + (int) num(p.get("period")));
                    } else {
                        u.put("coin", num(u.get("coin")) + num(p.get("coin")));
                    }
                    bill(num(u.get("account_id")), String.valueOf(p.get("price")), "购买 " + p.get("name"), 2);
                }
                return true;
            }
        }
        return false;
    }

    public synchronized void setWithdrawAllowed(boolean allowed) {
        withdrawAllowed = allowed;
    }

    /** Sets the real-person verification result of an account (the server never passes anyone itself). */
    public synchronized void setRealauth(long uid, int status) {
        users.get(uid).put("realauth", status);
    }

    /** Publishes a release that checkUpdate offers to older app versions. */
    public synchronized void setRelease(int versionCode, String name, String url, String desc, int updateType) {
        release = m("version", String.valueOf(versionCode), "name", name, "url", url, "desc", desc, "update_type", updateType);
    }

    // ================= HTTP =================

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/")) path = path.substring(1);
            String method = ex.getRequestMethod();
            if (path.startsWith(BUCKET + "/") || path.startsWith("vod/")) {
                objectRequest(ex, method, path);
                return;
            }
            if (path.startsWith("page/")) {
                byte[] b = ("<html><body><h3>" + path.substring(5) + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "text/html; charset=utf-8", b);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            r.path = path;
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int e = kv.indexOf('=');
                    String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8");
                    r.query.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
                }
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Object parsed = text.trim().startsWith("{") ? Json.parse(text) : null;
            if (parsed instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> body = (Map<String, Object>) parsed;
                r.body = body;
            }
            String token = ex.getRequestHeaders().getFirst("vf-Token");
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (this) {
                r.uid = token == null ? null : sessions.get(token);
                try {
                    Object data = route.handle(r);
                    answer.put("errno", OK);
                    answer.put("message", "Success");
                    if (!r.noData) answer.put("data", data == null ? new LinkedHashMap<>() : data);
                } catch (Fail f) {
                    answer.put("errno", f.errno);
                    answer.put("message", f.getMessage());
                }
            }
            for (Map.Entry<String, String> h : r.outHeaders.entrySet()) {
                ex.getResponseHeaders().add(h.getKey(), h.getValue());
            }
            send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void objectRequest(HttpExchange ex, String method, String path) throws IOException {
        // Any PUT or POST stores the whole request body under the path, ignoring the query string
        // and every signature header. Alibaba OSS, which this imitates, checks each request's
        // signature and rejects an AccessKeyId it does not know, such as the stub-key that ossAuth
        // hands out. OSS also treats POST as a multipart form upload. It runs a multipart upload
        // as an initiate POST (?uploads), part PUTs (?partNumber&uploadId) and a completing POST.
        // Here each part overwrites the object, and the initiate and complete calls overwrite it
        // with their own bodies and return no XML answer.
        if ("PUT".equals(method) || "POST".equals(method)) {
            byte[] b = readAll(ex.getRequestBody());
            synchronized (this) {
                objects.put(path, b);
            }
            ex.getResponseHeaders().add("ETag", "\"" + md5Bytes(b).toUpperCase() + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] b;
        synchronized (this) {
            b = objects.get(path);
        }
        // A missing object gets 404 with an empty body, whereas OSS answers a missing key with 404
        // and an XML error body whose Code is NoSuchKey.
        if (b == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "application/octet-stream", b);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ================= routes =================

    private void routeAll() {
        // ---- account ----
        routes.put("api/checkAccountExist", r -> {
            String phone = login(r);
            boolean exists = logins.containsKey(phone);
            boolean register = "Register".equals(r.s("scene"));
            if (exists == register) {
                r.noData = true;
                return null;
            }
            String tag = UUID.randomUUID().toString();
            tags.put(r.s("scene") + "|" + phone, tag);
            return m("tag", tag);
        });
        routes.put("api/verifyCode", r -> {
            String key = r.s("scene") + "|" + login(r);
            if (!r.s("tag").equals(tags.get(key))) throw new Fail("TAG_ERROR", "请重新获取验证码");
            codes.put(key, String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        routes.put("api/register", r -> {
            String phone = login(r);
            String code = codes.get("Register|" + phone);
            if (code == null || !code.equals(r.s("code"))) throw new Fail("CODE_ERROR", "验证码错误");
            if (logins.containsKey(phone)) throw new Fail("ACCOUNT_EXIST", "账号已存在");
            codes.remove("Register|" + phone);
            long uid = newUser(r.s("phone"), r.s("email"));
            passwords.put(uid, r.s("password").toLowerCase());
            users.get(uid).put("inviter_code", r.s("invit_code"));
            session(r, uid);
            return account(uid);
        });
        routes.put("api/login", r -> {
            Long uid = logins.get(login(r));
            if (uid == null) throw new Fail("ACCOUNT_NOT_EXIST", "账号不存在");
            String expect = md5(passwords.get(uid) + r.s("nonce"));
            if (!expect.equalsIgnoreCase(r.s("password"))) throw new Fail("PASSWORD_ERROR", "密码错误");
            users.get(uid).put("latest_login_at", now());
            session(r, uid);
            return account(uid);
        });
        routes.put("api/resetPwd", r -> {
            String phone = login(r);
            String code = codes.get("Resetpassword|" + phone);
            if (code == null || !code.equals(r.s("code"))) throw new Fail("CODE_ERROR", "验证码错误");
            Long uid = logins.get(phone);
            if (uid == null) throw new Fail("ACCOUNT_NOT_EXIST", "账号不存在");
            codes.remove("Resetpassword|" + phone);
            passwords.put(uid, r.s("newpassword").toLowerCase());
            return null;
        });
        routes.put("api/userMe", r -> account(r.me()));
        routes.put("api/subPersonData", r -> {
            applyPersonData(users.get(r.me()), r.body);
            return null;
        });
        routes.put("api/accountName", r -> catalog.get("lables"));
        routes.put("api/updateLocation", r -> {
            Map<String, Object> u = users.get(r.me());
            u.put("longitude", r.body.get("longitude"));
            u.put("latitude", r.body.get("latitude"));
            return null;
        });
        routes.put("api/getLivingVerifyToken", r -> m("token", "lv-" + r.me() + "-" + UUID.randomUUID()));
        routes.put("api/livingVerifyFinish", r -> m("status", num(users.get(r.me()).get("realauth"))));
        routes.put("api/subBeautyAuth", r -> {
            add("beauty", m("account_id", r.me(), "contact_type", r.s("contact_type"), "contact_numb", r.s("contact_numb"),
                    "contact_time", r.s("contact_time"), "created_at", now()));
            return null;
        });
        routes.put("api/getIMToken", r -> {
            Map<String, Object> u = users.get(r.me());
            if (u.get("im_token") == null) u.put("im_token", r.me() + ":" + UUID.randomUUID());
            return m("token", u.get("im_token"));
        });
        routes.put("api/delAccount", r -> {
            add("cancellations", m("account_id", r.me(), "reason", r.s("reason"), "created_at", now()));
            return null;
        });
        routes.put("api/checkUpdate", r -> {
            if (release == null || num(release.get("version")) <= r.l("version_code")) {
                r.noData = true;
                return null;
            }
            return release;
        });

        // ---- uploads ----
        routes.put("api/uploadImageOss", r -> {
            long me = r.me();
            String ext = r.s("image_type").equals("paomian") ? ".voice" : ".jpg";
            Map<String, Object> a = ossAuth(r);
            a.put("portrait_object_key", key("portrait", me, ".jpg"));
            a.put("photos_object_key", key("photos", me, ".jpg"));
            a.put("face_object_key", key("paomian", me, ext));
            a.put("complaint_key", key("complaint", me, ".jpg"));
            return a;
        });
        routes.put("api/getFriendsUploadAuth", r -> {
            long me = r.me();
            Map<String, Object> a = ossAuth(r);
            List<Object> keys = new ArrayList<>();
            for (int k = 0; k < 9; k++) keys.add(key("friends", me, ".jpg"));
            a.put("friends_object_key", keys);
            return a;
        });
        routes.put("api/checkAvatar", r -> {
            Map<String, Object> u = users.get(r.me());
            String url = objectUrl(r, r.s("file_name"));
            u.put("avatar", url);
            u.put("avatar_168", url);
            u.put("avatar_300", url);
            u.put("avatar_tag", 1);
            return null;
        });
        routes.put("api/updatePhotoFile", r -> {
            long me = r.me();
            add("media", m("id", id(), "account_id", me, "media_type", 1, "image_url", objectUrl(r, r.s("file_name")),
                    "width", r.i("width"), "height", r.i("height"), "is_private", false, "is_cover", false, "created_at", now()));
            return null;
        });
        routes.put("api/uploadPhotoFile", r -> {
            Map<String, Object> u = users.get(r.me());
            List<Map<String, Object>> pic = listOf(u, "pic");
            int code = r.i("photo_code");
            pic.removeIf(p -> num(p.get("photo_code")) == code);
            pic.add(m("id", id(), "photo_code", code, "image_url", objectUrl(r, r.s("file_name")),
                    "width", r.i("width"), "height", r.i("height")));
            return null;
        });
        routes.put("api/delNewMediaFiles", r -> {
            long id = r.l("id");
            listOf(users.get(r.me()), "pic").removeIf(p -> num(p.get("id")) == id);
            return null;
        });
        routes.put("api/getVideoUploadAuth", r -> {
            long me = r.me();
            String vid = "v" + id();
            add("videos", m("video_id", vid, "account_id", me, "title", r.s("title"), "desc", r.s("desc"),
                    "play_url", r.base + "vod/" + vid, "status", 0, "created_at", now()));
            return uploadAuth(r, vid);
        });
        routes.put("api/refreshVideoUploadAuth", r -> {
            r.me();
            return uploadAuth(r, r.s("video_id"));
        });
        routes.put("api/getImageUploadAuth", r -> {
            r.me();
            String iid = "i" + id();
            return m("image_id", iid, "image_url", r.base + "vod/" + iid, "upload_address", vodAddress(r, iid), "upload_auth", vodAuth());
        });

        // ---- users and relations ----
        routes.put("api/getAccountInfo", r -> {
            long uid = r.l("uid");
            if (!users.containsKey(uid)) throw new Fail("ACCOUNT_NOT_EXIST", "用户不存在");
            if (r.uid != null && r.uid != uid) {
                t("visitors").removeIf(v -> num(v.get("account_id")) == uid && num(v.get("visitor")) == r.uid);
                add("visitors", m("account_id", uid, "visitor", r.uid, "at_time", now()));
            }
            return userInfo(uid, r.uid);
        });
        routes.put("api/getNamesByIds", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : r.list("id_arr")) {
                long id = num(o);
                if (users.containsKey(id)) out.add(userInfo(id, r.uid));
            }
            return out;
        });
        routes.put("api/getBlackList", r -> page(r, usersOf(blacks, r.me()), r.uid));
        routes.put("api/blackAccount", r -> {
            relation(blacks, r.me(), r.l("uid"), r.i("type") == 1);
            return null;
        });
        routes.put("api/accountFollow", r -> {
            long other = r.l("uid");
            if (blacks.contains(other + ">" + r.me())) throw new Fail("BEEN_BLACK_FORBIDDEN", "对方已将你拉黑");
            relation(follows, r.uid, other, r.i("type") == 1);
            return null;
        });
        routes.put("api/mineFollow", r -> m("userFollowInfos", page(r, usersOf(follows, r.me()), r.uid)));
        routes.put("api/subAppraise", r -> {
            r.me();
            for (Object name : r.list("appraise")) {
                Map<String, Object> a = null;
                for (Map<String, Object> x : t("appraisals")) {
                    if (num(x.get("account_id")) == r.l("uid") && name.equals(x.get("appraise_name"))) a = x;
                }
                if (a == null) add("appraisals", a = m("account_id", r.l("uid"), "appraise_name", name, "count", 0));
                a.put("count", num(a.get("count")) + 1);
            }
            return null;
        });
        routes.put("api/mineAppraise", r -> {
            long uid = r.l("uid") == 0 ? r.me() : r.l("uid");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : t("appraisals")) {
                if (num(x.get("account_id")) == uid) out.add(m("appraise_name", x.get("appraise_name"), "count", x.get("count")));
            }
            return m("appraisecount", out);
        });
        routes.put("api/selectAccounts", r -> {
            long me = r.me();
            List<Object> found = new ArrayList<>();
            for (long uid : users.keySet()) {
                Map<String, Object> u = users.get(uid);
                if (uid == me || hidden(me, uid) || num(u.get("sex")) == 0) continue;
                if (!r.s("city").isEmpty() && !r.s("city").equals(u.get("city"))) continue;
                // auth as the filter's tabs send it: 1 all, 2 real-person, 3 beauty certified.
                if (r.i("auth") == 2 && num(u.get("realauth")) != 1) continue;
                if (r.i("auth") == 3 && num(u.get("beautyauth")) != 1) continue;
                List<Object> age = r.list("age");
                if (age.size() == 2 && num(u.get("age")) > 0
                        && (num(u.get("age")) < num(age.get(0)) || num(u.get("age")) > num(age.get(1)))) continue;
                found.add(uid);
            }
            return m("account_info", page(r, found, me));
        });
        routes.put("api/getSeenMeList", r -> {
            long me = r.me();
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> seen = new ArrayList<>(t("visitors"));
            Collections.reverse(seen);
            for (Map<String, Object> v : seen) {
                if (num(v.get("account_id")) != me) continue;
                Map<String, Object> info = userInfo(num(v.get("visitor")), me);
                info.put("at_time", v.get("at_time"));
                list.add(info);
            }
            int total = list.size();
            return m("list", pageList(r, list), "total", total, "match", 0);
        });
        routes.put("api/getPrivacy", r -> mapOf(users.get(r.me()), "privacy"));
        routes.put("api/setPrivacy", r -> {
            mapOf(users.get(r.me()), "privacy").putAll(r.body);
            return null;
        });
        routes.put("api/touch", r -> {
            add("touches", m("from", r.me(), "to", r.l("account_id"), "created_at", now()));
            return null;
        });
        routes.put("api/replyTouch", r -> {
            add("touches", m("from", r.me(), "reply", r.l("message_id"), "created_at", now()));
            return null;
        });
        routes.put("api/getConvention", r -> m("conventions", ((Map<?, ?>) catalog.get("conventions")).get(r.s("type"))));
        routes.put("api/complaint", r -> {
            add("complaints", new LinkedHashMap<>(r.body)).put("account_id", r.me());
            return null;
        });
        routes.put("api/getPhoneCode", r -> m("codes", catalog.get("areas")));
        routes.put("api/matchingUser", r -> {
            long me = r.me();
            List<Long> pool = new ArrayList<>();
            for (long uid : users.keySet()) {
                int sex = (int) num(users.get(uid).get("sex"));
                if (uid != me && sex != 0 && sex != num(users.get(me).get("sex")) && !hidden(me, uid)) pool.add(uid);
            }
            // A match takes one of the day's tries that getBottleConfig reports (the match page's count left).
            Map<String, Object> u = users.get(me);
            if (num(u.get("bottle_cnt")) <= 0) throw new Fail("MATCH_LIMIT", "今日次数已用完");
            if (pool.isEmpty()) throw new Fail("NO_MATCH", "暂时没有匹配到用户");
            u.put("bottle_cnt", num(u.get("bottle_cnt")) - 1);
            return userInfo(pool.get(random.nextInt(pool.size())), me);
        });

        // ---- chat permissions ----
        routes.put("api/getChatAuthConfig", r -> chatConfig(r.me(), r.l("uid")));
        routes.put("api/setMainChatPerson", r -> {
            chatConfig(r.me(), r.l("uid")).put("main_chat", r.uid);
            chatConfig(r.l("uid"), r.uid).put("main_chat", r.uid);
            return m("config", chatConfig(r.uid, r.l("uid")));
        });
        routes.put("api/askForLockChat", r -> {
            chatConfig(r.me(), r.l("uid")).put("asked_at", System.currentTimeMillis() / 1000);
            return m("config", chatConfig(r.uid, r.l("uid")));
        });
        routes.put("api/resetAuthConfig", r -> {
            chatAuth.remove(r.me() + ">" + r.l("uid"));
            chatAuth.remove(r.l("uid") + ">" + r.uid);
            return null;
        });
        routes.put("api/shareFinish", r -> {
            Map<String, Object> c = chatConfig(r.me(), r.l("uid"));
            c.put("free_chat_cnt", num(c.get("free_chat_cnt")) + 1);
            return m("config", c);
        });
        routes.put("api/oneChatFinish", r -> {
            Map<String, Object> c = chatConfig(r.me(), r.l("uid"));
            if (r.i("privilege") == 0) {
                c.put("main_chat", 0);
                chatConfig(r.l("uid"), r.uid).put("main_chat", 0);
            }
            return m("config", c);
        });
        routes.put("api/unlockChatAuth", r -> {
            Map<String, Object> u = users.get(r.me());
            Map<String, Object> c = chatConfig(r.uid, r.l("uid"));
            if (num(u.get("owner_type")) != 2) {
                if (num(c.get("unlock_cnt")) <= 0) throw new Fail("ASSET_NOT_ENOUGH", "解锁次数不足");
                c.put("unlock_cnt", num(c.get("unlock_cnt")) - 1);
            }
            c.put("unlocked_at", System.currentTimeMillis() / 1000);
            // unlock_duration is what is left of the unlock (the app counts it from when it reads it).
            c.put("unlock_duration", 24 * 3600);
            return m("config", c);
        });

        // ---- media ----
        routes.put("api/getMediaFiles", r -> {
            long uid = r.l("uid");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : t("media")) {
                if (num(x.get("account_id")) != uid || num(x.get("media_type")) != r.l("type")) continue;
                Map<String, Object> v = new LinkedHashMap<>(x);
                v.put("photo_url", x.get("image_url"));
                v.put("compress_image", x.get("image_url"));
                v.put("is_self", r.uid != null && r.uid == uid);
                v.put("pic_unlock", r.uid != null && (r.uid == uid || photoGrants.contains(uid + ">" + r.uid)));
                out.add(v);
            }
            if (r.l("type") == 2) {
                for (Map<String, Object> vd : t("videos")) {
                    if (num(vd.get("account_id")) != uid || num(vd.get("status")) != 1) continue;
                    Map<String, Object> v = video(vd, r.uid);
                    v.put("id", num(str(vd.get("video_id")).substring(1)));
                    v.put("media_type", 2);
                    v.put("image_url", v.get("conver_url"));
                    v.put("is_self", r.uid != null && r.uid == uid);
                    out.add(v);
                }
            }
            return pageList(r, out);
        });
        routes.put("api/removeMediaFiles", r -> {
            long me = r.me();
            List<Object> ids = r.list("ids");
            t("media").removeIf(x -> num(x.get("account_id")) == me && containsNum(ids, num(x.get("id"))));
            t("videos").removeIf(x -> num(x.get("account_id")) == me && containsNum(ids, num(str(x.get("video_id")).substring(1))));
            return null;
        });
        routes.put("api/setMediaFilesAttr", r -> {
            long me = r.me();
            List<Object> ids = r.list("ids");
            int attr = r.i("attr");
            for (Map<String, Object> x : t("media")) {
                if (num(x.get("account_id")) != me) continue;
                boolean hit = containsNum(ids, num(x.get("id")));
                if (attr == 3) x.put("is_cover", hit);
                else if (hit) x.put("is_private", attr == 2);
            }
            return null;
        });
        routes.put("api/mineLikeVideo", r -> {
            long me = r.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : t("videos")) {
                if (setOf(v, "diggers").contains(me)) out.add(video(v, me));
            }
            return pageList(r, out);
        });
        routes.put("api/likeVideo", r -> {
            Map<String, Object> v = find(t("videos"), "video_id", r.s("video_id"));
            if (v == null) throw new Fail("VIDEO_NOT_EXIST", "视频不存在");
            digg(v, r.me(), r.i("is_digg") == 1);
            return null;
        });

        // ---- videos ----
        routes.put("api/publishVideo", r -> {
            Map<String, Object> v = find(t("videos"), "video_id", r.s("video_id"));
            if (v == null || num(v.get("account_id")) != r.me()) throw new Fail("VIDEO_NOT_EXIST", "视频不存在");
            // The app (HomeUploadListener) sends the uploaded video's url as "desc"; the description
            // stays the one given with the upload auth.
            if (!r.s("desc").isEmpty()) v.put("play_url", r.s("desc"));
            v.put("conver_url", r.s("conver_url"));
            v.put("status", 1);
            return null;
        });
        routes.put("api/getRecommendVideos", r -> m("videos", videos(r, null)));
        routes.put("api/getCityVideos", r -> m("videos", videos(r, r.s("city"))));
        routes.put("api/getVideo", r -> {
            Map<String, Object> v = find(t("videos"), "video_id", r.s("video_id"));
            List<Object> out = new ArrayList<>();
            if (v != null) out.add(video(v, r.uid));
            return m("videos", out);
        });
        routes.put("api/getComments", r -> m("data", comments(r, "v:" + r.s("video_id"), 0)));
        routes.put("api/getCommentReplys", r -> comments(r, null, r.l("comment_id")));
        routes.put("api/publishComment", r -> comment(r, "v:" + r.s("video_id")));
        routes.put("api/deleteComment", r -> deleteComment(r));
        routes.put("api/getDynamicComments", r -> m("data", comments(r, "d:" + r.l("creation_id"), 0)));
        routes.put("api/getDynamicCommentReplys", r -> comments(r, null, r.l("comment_id")));
        routes.put("api/publishDynamicComment", r -> comment(r, "d:" + r.l("creation_id")));
        routes.put("api/deleteDynamicComment", r -> deleteComment(r));

        // ---- dynamics ----
        routes.put("api/getTopicList", r -> pageList(r, new ArrayList<>(topics())));
        routes.put("api/publishDynamic", r -> {
            long me = r.me();
            List<Object> images = new ArrayList<>();
            for (Object o : r.list("picture_list")) {
                Map<?, ?> p = (Map<?, ?>) o;
                String url = objectUrl(r, String.valueOf(p.get("obj_name")));
                images.add(m("image_url", url, "photo_url", url, "compress_image", url, "width", p.get("width"), "height", p.get("height")));
            }
            long id = id();
            add("dynamics", m("daily_id", id, "account_id", me, "daily_desc", r.s("describe"), "daily_city", r.s("position"),
                    "audio_id", r.s("audio_id"), "video", r.body.get("video"), "image_list", images,
                    "topic_codes", r.list("topic_code"), "daily_status", 1, "created_at", now()));
            return m("daily_id", id);
        });
        Route dynamicList = r -> {
            int type = r.i("daily_type");
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>(t("dynamics"));
            Collections.reverse(all);
            for (Map<String, Object> d : all) {
                long owner = num(d.get("account_id"));
                if (r.uid != null && hidden(r.uid, owner)) continue;
                if (type == 3 && owner != r.l("account_id")) continue;
                if (type == 4 && !containsNum(listOf(d, "topic_codes"), r.l("topic_code"))) continue;
                if (type == 5 && (r.uid == null || !setOf(d, "diggers").contains(r.uid))) continue;
                if (type == 6 && (r.uid == null || !follows.contains(r.uid + ">" + owner))) continue;
                out.add(dynamic(d, r.uid));
            }
            List<Object> page = pageList(r, out);
            return r.path.endsWith("Guest") ? page : m("list", page);
        };
        routes.put("api/getDynamicList", dynamicList);
        routes.put("api/getDynamicListGuest", dynamicList);
        routes.put("api/getDynamic", r -> {
            Map<String, Object> d = find(t("dynamics"), "daily_id", r.l("daily_id"));
            if (d == null) throw new Fail("DYNAMIC_NOT_EXIST", "动态不存在");
            return dynamic(d, r.uid);
        });
        routes.put("api/removeDynamic", r -> {
            long me = r.me();
            t("dynamics").removeIf(d -> num(d.get("daily_id")) == r.l("daily_id") && num(d.get("account_id")) == me);
            return null;
        });
        routes.put("api/likeDynamic", r -> {
            Map<String, Object> d = find(t("dynamics"), "daily_id", r.l("creation_id"));
            if (d == null) throw new Fail("DYNAMIC_NOT_EXIST", "动态不存在");
            digg(d, r.me(), r.i("is_digg") == 1);
            return null;
        });

        // ---- private photos, WeChat id, voice call price ----
        routes.put("api/checkGetNumb", r -> allowance(r.me(), "wechat_views", 3));
        routes.put("api/checkViewPhoto", r -> allowance(r.me(), "photo_views", 4));
        routes.put("api/payForNumb", r -> {
            spendAllowance(r.me(), "wechat_views", 3);
            Map<String, Object> u = users.get(r.l("uid"));
            if (u == null) throw new Fail("ACCOUNT_NOT_EXIST", "用户不存在");
            return m("numb", str(u.get("wechet_numb")));
        });
        routes.put("api/payForPhoto", r -> {
            spendAllowance(r.me(), "photo_views", 4);
            photoGrants.add(r.l("uid") + ">" + r.uid);
            return null;
        });
        routes.put("api/applyViewPhoto", r -> {
            add("applies", m("from", r.me(), "to", r.l("uid"), "created_at", now()));
            return null;
        });
        routes.put("api/agreePrivatePhoto", r -> {
            relation(photoGrants, r.me(), r.l("uid"), r.i("ret") == 1);
            return null;
        });
        routes.put("api/setAudioChatPrice", r -> {
            users.get(r.me()).put("audio_price", r.i("price"));
            return null;
        });
        routes.put("api/getAudioChatPrice", r -> {
            Map<String, Object> u = users.get(r.l("uid"));
            return m("price", u == null ? 0 : num(u.get("audio_price")));
        });
        routes.put("api/audioChatPriceAck", r -> {
            long me = r.me();
            Map<String, Object> callee = users.get(r.l("uid"));
            long minutes = (r.l("total_time") + 59) / 60;
            long cost = callee == null ? 0 : minutes * num(callee.get("audio_price"));
            Map<String, Object> u = users.get(me);
            if (cost > 0) {
                if (num(u.get("coin")) < cost) throw new Fail("ASSET_NOT_ENOUGH", "金币不足");
                u.put("coin", num(u.get("coin")) - cost);
                callee.put("with_coin", num(callee.get("with_coin")) + cost);
                bill(me, String.valueOf(cost), "语音通话", 2);
            }
            return null;
        });

        // ---- bottles (paomian) ----
        routes.put("api/getBottleConfig", r -> m("cnt", num(users.get(r.me()).get("bottle_cnt"))));
        routes.put("api/contentDuration", r -> {
            long me = r.me();
            Map<String, Object> u = users.get(me);
            if (num(u.get("bottle_cnt")) <= 0) throw new Fail("BOTTLE_LIMIT", "今日次数已用完");
            u.put("bottle_cnt", num(u.get("bottle_cnt")) - 1);
            add("bottles", m("bottle_id", id(), "account_id", me, "contend_url", objectUrl(r, r.s("content_id")),
                    "duration", r.i("duration"), "status", 1, "to_id", 0, "chat_id", "", "ignored_cnt", 0,
                    "is_unlocked", false, "created_at", now()));
            return null;
        });
        routes.put("api/createBottle", r -> {
            long me = r.me();
            for (Map<String, Object> b : t("bottles")) {
                if (num(b.get("account_id")) != me && num(b.get("to_id")) == 0 && num(b.get("status")) == 1
                        && !setOf(b, "ignored_by").contains(me) && !hidden(me, num(b.get("account_id")))) {
                    b.put("to_id", me);
                    return null;
                }
            }
            throw new Fail("NO_BOTTLE", "暂时没有泡面");
        });
        routes.put("api/getBottleList", r -> {
            long me = r.me();
            int status = r.i("status");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : t("bottles")) {
                boolean mine = num(b.get("account_id")) == me, got = num(b.get("to_id")) == me;
                if ((status == 1 && mine) || (status == 2 && got) || (status != 1 && status != 2 && (mine || got))) {
                    out.add(bottle(b));
                }
            }
            return out;
        });
        routes.put("api/nextBottle", r -> {
            Map<String, Object> b = bottleOf(r);
            setOf(b, "ignored_by").add(r.uid);
            b.put("ignored_cnt", num(b.get("ignored_cnt")) + 1);
            b.put("to_id", 0);
            return null;
        });
        routes.put("api/createBottleChat", r -> {
            Map<String, Object> b = bottleOf(r);
            b.put("chat_id", r.s("chat_id"));
            b.put("to_id", r.uid);
            b.put("status", 2);
            return null;
        });
        routes.put("api/getChatBottle", r -> {
            r.me();
            Map<String, Object> b = find(t("bottles"), "chat_id", r.s("chat_id"));
            if (b == null) throw new Fail("BOTTLE_NOT_EXIST", "泡面不存在");
            return bottle(b);
        });
        routes.put("api/closeBottle", r -> {
            // 6: closed by its owner (Bottle.BOTTLE_STATUS_MINE_CLOSED).
            bottleOf(r).put("status", 6);
            return null;
        });
        routes.put("api/deleteExpireBottle", r -> {
            Map<String, Object> b = bottleOf(r);
            t("bottles").remove(b);
            return null;
        });
        routes.put("api/unlockIdentity", r -> {
            Map<String, Object> b = bottleOf(r);
            usePropOf(r.uid, r.l("prop_id"), Math.max(1, r.i("prop_cnt")));
            b.put("is_unlocked", true);
            List<Object> out = new ArrayList<>();
            out.add(userInfo(num(b.get("account_id")), r.uid));
            return out;
        });
        routes.put("api/resetBottle", r -> {
            Map<String, Object> u = users.get(r.me());
            u.put("bottle_cnt", 5);
            u.put("like_times_left", 10);
            return null;
        });

        // ---- discover (sweet) ----
        Route discover = r -> {
            long me = r.uid == null ? -1 : r.uid;
            Map<String, Object> mine = users.get(me);
            // No likes left today (VIPs have no limit): the discover page shows its limit state.
            if (mine != null && num(mine.get("like_times_left")) <= 0 && num(mine.get("owner_type")) != 2) {
                throw new Fail("DISCOVER_LIMIT", "今日喜欢次数已用完");
            }
            List<Object> age = r.list("age");
            List<Object> found = new ArrayList<>();
            for (long uid : users.keySet()) {
                Map<String, Object> u = users.get(uid);
                if (uid == me || num(u.get("sex")) == 0 || hidden(me, uid)) continue;
                // sex 1 men, 2 women, 0 or 3 everyone (the filter's "all").
                if (r.i("sex") != 0 && r.i("sex") != 3 && num(u.get("sex")) != r.i("sex")) continue;
                if (likes.contains(me + ">" + uid) || dislikes.contains(me + ">" + uid)) continue;
                if (age.size() == 2 && num(u.get("age")) > 0
                        && (num(u.get("age")) < num(age.get(0)) || num(u.get("age")) > num(age.get(1)))) continue;
                found.add(uid);
            }
            return page(r, found, r.uid);
        };
        routes.put("api/discover", discover);
        routes.put("api/discoverUsers", discover);
        routes.put("api/getDiscoverHistory", r -> {
            long me = r.me();
            return page(r, usersOf(r.i("history_type") == 2 ? dislikes : likes, me), me);
        });
        routes.put("api/getFriendList", r -> {
            long me = r.me();
            List<Object> friends = new ArrayList<>();
            for (Object o : usersOf(likes, me)) if (likes.contains(o + ">" + me)) friends.add(o);
            return page(r, friends, me);
        });
        routes.put("api/dislike", r -> {
            dislikes.add(r.me() + ">" + r.l("id"));
            return null;
        });
        routes.put("api/like", r -> like(r));
        routes.put("api/likeToo", r -> like(r));
        routes.put("api/justLike", r -> {
            Map<String, Object> u = users.get(r.me());
            if (num(u.get("like_times_left")) <= 0 && num(u.get("owner_type")) != 2) {
                throw new Fail("DISCOVER_LIMIT", "今日喜欢次数已用完");
            }
            like(r);
            if (num(u.get("owner_type")) != 2) u.put("like_times_left", num(u.get("like_times_left")) - 1);
            return m("like_times_left", num(u.get("like_times_left")));
        });
        routes.put("api/resetLike", r -> {
            long me = r.me();
            likes.removeIf(k -> k.startsWith(me + ">"));
            dislikes.removeIf(k -> k.startsWith(me + ">"));
            return null;
        });
        routes.put("api/breakRelation", r -> {
            long me = r.me(), other = r.l("id");
            likes.remove(me + ">" + other);
            likes.remove(other + ">" + me);
            return null;
        });
        routes.put("api/getQuestion", r -> {
            Map<String, Object> u = users.get(r.l("uid"));
            return u == null ? new ArrayList<>() : listOf(u, "question_list");
        });
        routes.put("api/getSysQuestionList", r -> catalog.get("questions"));
        routes.put("api/setQuestion", r -> {
            List<Map<String, Object>> qs = listOf(users.get(r.me()), "question_list");
            qs.clear();
            for (Object o : r.list("questions")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> q = new LinkedHashMap<>((Map<String, Object>) o);
                if (num(q.get("question_id")) == 0) q.put("question_id", id());
                qs.add(q);
            }
            return null;
        });
        routes.put("api/answerQuestion", r -> {
            long me = r.me(), to = r.l("uid");
            long group = id();
            for (Object o : r.list("answers")) {
                Map<?, ?> a = (Map<?, ?>) o;
                String question = str(a.get("question"));
                // The app sends the question's id only; its text comes from the asker's list.
                if (question.isEmpty() && users.containsKey(to)) {
                    Map<String, Object> q = find(listOf(users.get(to), "question_list"), "question_id", num(a.get("question_id")));
                    if (q != null) question = str(q.get("question"));
                }
                add("answers", m("answer_id", group, "account_id", me, "to_id", to, "question_id", num(a.get("question_id")),
                        "question", question, "answer", str(a.get("answer")), "answer_time", now(), "is_read", 0));
            }
            likes.add(me + ">" + to);
            return null;
        });
        routes.put("api/getAnswerList", r -> {
            long me = r.me();
            Map<Long, Map<String, Object>> groups = new LinkedHashMap<>();
            int unread = 0;
            for (Map<String, Object> a : t("answers")) {
                if (num(a.get("to_id")) != me) continue;
                if (num(a.get("is_read")) == 0) unread++;
                groups.put(num(a.get("answer_id")), answer(a));
            }
            List<Object> list = new ArrayList<>(groups.values());
            Collections.reverse(list);
            return m("qand_a", pageList(r, list), "like_count", usersLiking(me), "new_count", unread);
        });
        routes.put("api/getAnswerDetail", r -> {
            long me = r.me(), id = r.l("answer_id");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : t("answers")) {
                if (num(a.get("answer_id")) == id) {
                    if (num(a.get("to_id")) == me) a.put("is_read", 1);
                    out.add(answer(a));
                }
            }
            if (out.isEmpty()) {
                for (Map<String, Object> a : t("answers")) {
                    if (num(a.get("account_id")) == id && num(a.get("to_id")) == me) out.add(answer(a));
                }
            }
            return out;
        });

        // ---- radar posts and post chats ----
        routes.put("api/getInterestList", r -> catalog.get("interests"));
        routes.put("api/publishPost", r -> {
            long id = id();
            add("posts", m("post_id", id, "account_id", r.me(), "interest_code", r.l("interest_code"),
                    "posts", r.s("posts"), "created_at", now()));
            return m("post_id", id);
        });
        routes.put("api/getPosts", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : t("posts")) {
                if (num(p.get("interest_code")) != r.l("interest_code")) continue;
                if (r.uid != null && hidden(r.uid, num(p.get("account_id")))) continue;
                out.add(post(p, r.uid));
            }
            return pageList(r, out);
        });
        routes.put("api/getMyPosts", r -> {
            long me = r.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : t("posts")) if (num(p.get("account_id")) == me) out.add(post(p, me));
            return out;
        });
        routes.put("api/deletePost", r -> {
            long me = r.me();
            t("posts").removeIf(p -> num(p.get("post_id")) == r.l("post_id") && num(p.get("account_id")) == me);
            return null;
        });
        routes.put("api/checkLike", r -> {
            // id is the post author's account id (PostChatDialog): my chat with them, and friendship.
            long me = r.me(), other = r.l("id");
            if (!users.containsKey(other)) throw new Fail("ACCOUNT_NOT_EXIST", "用户不存在");
            Map<String, Object> o = m("account_id", other, "have_chat", false,
                    "is_friend", likes.contains(me + ">" + other) && likes.contains(other + ">" + me));
            for (Map<String, Object> c : t("postChats")) {
                if (num(c.get("master_id")) == other && num(c.get("replier_id")) == me) {
                    o.put("have_chat", true);
                    o.put("chat_id", c.get("chat_id"));
                }
            }
            return o;
        });
        routes.put("api/createAnonymousChat", r -> {
            long me = r.me();
            Map<String, Object> p = find(t("posts"), "post_id", r.l("post_id"));
            if (p == null) throw new Fail("POST_NOT_EXIST", "内容已删除");
            if (blacks.contains(num(p.get("account_id")) + ">" + me)) throw new Fail("BEEN_BLACK_FORBIDDEN", "对方已将你拉黑");
            add("postChats", m("chat_id", r.s("chat_id"), "post_id", num(p.get("post_id")), "master_id", num(p.get("account_id")),
                    "replier_id", me, "post_info", p.get("posts"), "status", 1, "created_at", now(),
                    "ends_at", System.currentTimeMillis() / 1000 + 24 * 3600));
            return null;
        });
        routes.put("api/getReplys", r -> {
            long me = r.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : t("postChats")) {
                if (num(c.get("master_id")) == me || num(c.get("replier_id")) == me) out.add(postChat(c, me));
            }
            return out;
        });
        routes.put("api/closePostChat", r -> {
            postChatOf(r).put("status", 2);
            return null;
        });
        routes.put("api/getPostChat", r -> postChat(postChatOf(r), r.uid));
        routes.put("api/radarLike", r -> {
            long me = r.me(), other = r.l("uid");
            if (!users.containsKey(other)) throw new Fail("ACCOUNT_NOT_EXIST", "用户不存在");
            likes.add(me + ">" + other);
            return null;
        });

        // ---- meetings ----
        routes.put("api/publishMeet", r -> {
            long id = id();
            Map<String, Object> mt = new LinkedHashMap<>(r.body);
            mt.remove("userInfo");
            // As the server answers: the cover's URL, topics and requirements as label objects.
            mt.put("cover", objectUrl(r, r.s("cover")));
            Map<String, Object> lables = (Map<String, Object>) catalog.get("lables");
            for (String[] k : new String[][]{{"topic", "action_do"}, {"ask", "action_require"}}) {
                List<Object> out = new ArrayList<>();
                for (Object code : r.list(k[0])) {
                    Map<String, Object> l = find((List<Map<String, Object>>) lables.get(k[1]), "code", num(code));
                    if (l != null) out.add(l);
                }
                mt.put(k[0], out);
            }
            mt.put("meet_id", id);
            mt.put("account_id", r.me());
            // The app's codes: 1 in progress, 3 ended; a sign-up starts at 1 (waiting).
            mt.put("status", 1);
            mt.put("created_at", now());
            add("meetings", mt);
            return m("meet_id", id);
        });
        routes.put("api/getMeets", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> mt : t("meetings")) if (num(mt.get("status")) == 1) out.add(meeting(mt, r.uid));
            Collections.reverse(out);
            // "page" names the tab (2 latest, 1 nearest); "offset" is the page index.
            int size = r.i("page_size"), from = r.i("offset") * size;
            return size <= 0 ? out : from >= out.size() ? new ArrayList<>() : new ArrayList<>(out.subList(from, Math.min(out.size(), from + size)));
        });
        routes.put("api/mineStartMeets", r -> {
            long me = r.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> mt : t("meetings")) if (num(mt.get("account_id")) == me) out.add(meeting(mt, me));
            return pageList(r, out);
        });
        routes.put("api/mineSignUpMeets", r -> {
            long me = r.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : t("signups")) {
                Map<String, Object> mt = find(t("meetings"), "meet_id", num(s.get("meet_id")));
                if (num(s.get("account_id")) == me && mt != null) out.add(meeting(mt, me));
            }
            return pageList(r, out);
        });
        routes.put("api/mineMeetsDetail", r -> {
            long me = r.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : t("signups")) {
                if (num(s.get("meet_id")) != r.l("meet_id")) continue;
                out.add(m("created_at", s.get("created_at"), "image", s.get("image"), "leav_message", s.get("leav_message"),
                        "sign_up_status", s.get("sign_up_status"), "user", userInfo(num(s.get("account_id")), me)));
            }
            return out;
        });
        routes.put("api/endSignUp", r -> {
            Map<String, Object> mt = find(t("meetings"), "meet_id", r.l("meet_id"));
            if (mt == null || num(mt.get("account_id")) != r.me()) throw new Fail("MEET_NOT_EXIST", "约会不存在");
            mt.put("status", 3);
            return null;
        });
        routes.put("api/signUpMeets", r -> {
            long me = r.me();
            Map<String, Object> mt = find(t("meetings"), "meet_id", r.l("meet_id"));
            if (mt == null || num(mt.get("status")) != 1) throw new Fail("MEET_NOT_EXIST", "约会已结束");
            if (num(mt.get("account_id")) == me) throw new Fail("MEET_SELF", "不能报名自己的约会");
            t("signups").removeIf(s -> num(s.get("meet_id")) == r.l("meet_id") && num(s.get("account_id")) == me);
            add("signups", m("meet_id", r.l("meet_id"), "account_id", me, "image", objectUrl(r, r.s("picture")),
                    "leav_message", r.s("explain"), "sign_up_status", 1, "created_at", now()));
            return null;
        });

        // ---- store, wallet ----
        routes.put("api/getProducts", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : products()) if (num(p.get("type")) == r.l("type")) out.add(p);
            return out;
        });
        routes.put("api/getVIPEquList", r -> catalog.get("vipEquipments"));
        routes.put("api/createSettle", r -> {
            long me = r.me();
            Map<String, Object> p = find(products(), "product_id", r.l("product_id"));
            if (p == null) throw new Fail("PRODUCT_NOT_EXIST", "商品不存在");
            String num = "T" + System.currentTimeMillis() + id();
            add("trades", m("trade_num", num, "account_id", me, "product_id", r.l("product_id"), "pay_type", r.i("pay_type"),
                    "count", r.i("count"), "status", 1, "created_at", now()));
            String nonce = UUID.randomUUID().toString().replace("-", "");
            return m("trade_num", num, "request", m("appid", "", "partnerid", "", "prepayid", num, "noncestr", nonce,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                    "paySign", md5(num + nonce), "orderString", "out_trade_no=" + num + "&total_amount=" + p.get("price")));
        });
        routes.put("api/getPayRet", r -> {
            r.me();
            Map<String, Object> tr = find(t("trades"), "trade_num", r.s("trade_num"));
            if (tr == null) throw new Fail("TRADE_NOT_EXIST", "订单不存在");
            return m("status", num(tr.get("status")));
        });
        routes.put("api/getAssets", r -> {
            Map<String, Object> u = users.get(r.me());
            return m("coin_amount", String.valueOf(num(u.get("coin"))), "cash_amount", String.valueOf(num(u.get("cash"))),
                    "with_coin", String.valueOf(num(u.get("with_coin"))));
        });
        routes.put("api/getAliAccount", r -> {
            Map<String, Object> u = users.get(r.me());
            r.noData = str(u.get("ali_account")).isEmpty();
            return r.noData ? null : m("ali_account", str(u.get("ali_account")), "ali_name", str(u.get("ali_name")));
        });
        routes.put("api/bindAliPay", r -> {
            Map<String, Object> u = users.get(r.me());
            u.put("ali_account", r.s("account"));
            u.put("ali_name", r.s("name"));
            return null;
        });
        routes.put("api/getWithdrawRate", r -> catalog.get("withdrawRate"));
        routes.put("api/subWithdraw", r -> {
            Map<String, Object> u = users.get(r.me());
            if (!withdrawAllowed) throw new Fail("WITHDRAW_REFUSED", "暂不支持提现");
            double amount = ((Number) r.body.getOrDefault("amount", 0L)).doubleValue();
            if (amount <= 0 || amount > num(u.get("cash"))) throw new Fail("ASSET_NOT_ENOUGH", "余额不足");
            u.put("cash", num(u.get("cash")) - (long) amount);
            bill(r.uid, String.valueOf(amount), "提现", 2);
            return null;
        });
        routes.put("api/getUserTrades", r -> {
            long me = r.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : t("bills")) {
                if (num(b.get("account_id")) == me) out.add(m("amount", b.get("amount"), "desc", b.get("desc"), "side", b.get("side"), "time", str(b.get("time")).replace(' ', 'T') + "Z"));
            }
            Collections.reverse(out);
            return pageList(r, out);
        });
        routes.put("api/getProps", r -> {
            Map<Long, List<Object>> byType = new LinkedHashMap<>();
            for (Map<String, Object> p : props()) {
                if (r.l("type") != 0 && num(p.get("type")) != r.l("type")) continue;
                byType.computeIfAbsent(num(p.get("type")), k -> new ArrayList<>()).add(p);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Long, List<Object>> e : byType.entrySet()) out.add(m("type", e.getKey(), "list", e.getValue()));
            return out;
        });
        routes.put("api/getUserPropList", r -> {
            long me = r.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> up : t("userProps")) {
                if (num(up.get("account_id")) != me || num(up.get("number")) <= 0) continue;
                Map<String, Object> v = new LinkedHashMap<>(up);
                v.put("Props", find(props(), "prop_id", num(up.get("prop_id"))));
                out.add(v);
            }
            return out;
        });
        routes.put("api/buyProp", r -> {
            long me = r.me();
            Map<String, Object> p = find(props(), "prop_id", r.l("prop_id"));
            if (p == null) throw new Fail("PROP_NOT_EXIST", "道具不存在");
            int count = Math.max(1, r.i("count"));
            long cost = (long) (((Number) p.get("price")).doubleValue() * count);
            Map<String, Object> u = users.get(me);
            if (num(u.get("coin")) < cost) throw new Fail("ASSET_NOT_ENOUGH", "金币不足");
            u.put("coin", num(u.get("coin")) - cost);
            Map<String, Object> up = null;
            for (Map<String, Object> x : t("userProps")) {
                if (num(x.get("account_id")) == me && num(x.get("prop_id")) == r.l("prop_id")) up = x;
            }
            if (up == null) {
                // remain_time in seconds, as the app reads it; equity_time counts days.
                up = add("userProps", m("taskv_id", id(), "account_id", me, "prop_id", r.l("prop_id"), "number", 0,
                        "remain_time", num(p.get("equity_time")) * 24 * 3600));
            }
            up.put("number", num(up.get("number")) + count);
            bill(me, String.valueOf(cost), "购买 " + p.get("prop_name"), 2);
            return null;
        });
        routes.put("api/useTaskVip", r -> {
            long me = r.me();
            Map<String, Object> up = find(t("userProps"), "taskv_id", r.l("taskv_id"));
            if (up == null || num(up.get("account_id")) != me || num(up.get("number")) <= 0) {
                throw new Fail("PROP_NOT_ENOUGH", "道具不足");
            }
            up.put("number", num(up.get("number")) - 1);
            Map<String, Object> p = find(props(), "prop_id", num(up.get("prop_id")));
            Map<String, Object> u = users.get(me);
            u.put("owner_type", 2);
            u.put("vip_remain", num(u.get("vip_remain")) + (p == null ? 1 : num(p.get("equity_time"))));
            return null;
        });
        routes.put("api/getTaskList", r -> {
            Map<String, Object> u = users.get(r.me());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> task : listOfCatalog("tasks")) {
                Map<String, Object> v = new LinkedHashMap<>(task);
                v.put("task_status", taskDone(u, (int) num(task.get("task_id"))));
                out.add(v);
            }
            return out;
        });
    }

    // ================= shapes =================

    private Map<String, Object> account(long uid) {
        Map<String, Object> a = userInfo(uid, uid);
        Map<String, Object> u = users.get(uid);
        for (String k : new String[]{"phone", "email", "invite_code", "status", "latest_login_at", "vip_remain",
                "like_times_left", "owner_type", "custom"}) {
            if (u.get(k) != null) a.put(k, u.get(k));
        }
        return a;
    }

    /** A user as viewer sees them (UserInfo and Account keys). */
    private Map<String, Object> userInfo(long uid, Long viewer) {
        Map<String, Object> u = users.get(uid);
        Map<String, Object> o = new LinkedHashMap<>();
        if (u == null) return o;
        for (String k : new String[]{"account_id", "account_name", "account_type", "sex", "age", "birthday", "heigth",
                "weigth", "say", "city", "cities", "home_town", "school", "profession", "wechet_numb", "qq_numb",
                "avatar", "avatar_168", "avatar_300", "avatar_tag", "beautyauth", "realauth", "owner_type", "pic",
                "figures", "character", "acceptappointment", "like", "like_figure", "like_character", "want",
                "usuals", "like_peculiarity", "hobby", "wish", "education", "person_state", "income",
                "question_list", "created_at", "updated_at"}) {
            if (u.get(k) != null) o.put(k, u.get(k));
        }
        // Text fields the app shows are "" when unset; the WeChat id goes to its owner only (others pay for it).
        for (String k : new String[]{"say", "city", "home_town", "school", "profession"}) o.put(k, str(u.get(k)));
        if (viewer == null || viewer != uid) o.remove("wechet_numb");
        o.put("uid", uid);
        String photo = str(u.get("avatar_300"));
        for (Map<String, Object> p : listOf(u, "pic")) if (num(p.get("photo_code")) == 1) photo = str(p.get("image_url"));
        o.put("showphoto", photo);
        o.put("have_wechat", !str(u.get("wechet_numb")).isEmpty());
        o.put("online", true);
        o.put("follow_num", countTo(follows, uid));
        o.put("been_like", countTo(likes, uid));
        o.put("appraise", appraisals(uid));
        if (viewer != null) {
            o.put("isfollow", follows.contains(viewer + ">" + uid));
            o.put("isblack", blacks.contains(viewer + ">" + uid));
            o.put("isbeenblack", blacks.contains(uid + ">" + viewer));
            o.put("had_like", likes.contains(viewer + ">" + uid) ? 1 : 0);
            if (viewer != uid) {
                // For another viewer: whether this user liked the viewer, and their answers to the viewer's questions.
                o.put("been_like", likes.contains(uid + ">" + viewer) ? 1 : 0);
                for (Map<String, Object> a : t("answers")) {
                    if (num(a.get("account_id")) == uid && num(a.get("to_id")) == viewer) o.put("answer_id", a.get("answer_id"));
                }
            }
            o.put("is_accosted", false);
            Map<String, Object> me = users.get(viewer);
            if (me != null && me.get("latitude") != null && u.get("latitude") != null) {
                double dx = ((Number) me.get("latitude")).doubleValue() - ((Number) u.get("latitude")).doubleValue();
                double dy = ((Number) me.get("longitude")).doubleValue() - ((Number) u.get("longitude")).doubleValue();
                o.put("distance", Math.round(Math.sqrt(dx * dx + dy * dy) * 111.0 * 10) / 10.0);
            }
        }
        return o;
    }

    private List<Object> appraisals(long uid) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : t("appraisals")) {
            if (num(x.get("account_id")) == uid) out.add(m("appraise_name", x.get("appraise_name"), "count", x.get("count")));
        }
        return out;
    }

    private Map<String, Object> video(Map<String, Object> v, Long viewer) {
        Map<String, Object> o = new LinkedHashMap<>();
        String id = str(v.get("video_id"));
        o.put("video_id", id);
        o.put("videoId", id);
        o.put("title", v.get("title"));
        o.put("desc", v.get("desc"));
        o.put("video_desc", v.get("desc"));
        o.put("description", v.get("desc"));
        o.put("conver_url", v.get("conver_url"));
        o.put("coverUrl", v.get("conver_url"));
        o.put("play_url", v.get("play_url"));
        o.put("video_url", o.get("play_url"));
        o.put("fileUrl", o.get("play_url"));
        o.put("status", v.get("status"));
        o.put("creationTime", v.get("created_at"));
        int diggs = setOf(v, "diggers").size();
        o.put("digg_cnt", diggs);
        o.put("like_count", diggs);
        int comments = countComments("v:" + id);
        o.put("comment_cnt", comments);
        o.put("comments_count", comments);
        o.put("is_digg", viewer != null && setOf(v, "diggers").contains(viewer));
        o.put("is_like", o.get("is_digg"));
        long owner = num(v.get("account_id"));
        o.put("is_follow", viewer != null && follows.contains(viewer + ">" + owner));
        Map<String, Object> u = users.get(owner);
        o.put("city", u == null ? "" : str(u.get("city")));
        o.put("user", userInfo(owner, viewer));
        return o;
    }

    private List<Object> videos(Req r, String city) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : t("videos")) {
            if (num(v.get("status")) != 1) continue;
            long owner = num(v.get("account_id"));
            if (r.uid != null && hidden(r.uid, owner)) continue;
            Map<String, Object> u = users.get(owner);
            if (city != null && !city.isEmpty() && (u == null || !city.equals(u.get("city")))) continue;
            out.add(video(v, r.uid));
        }
        Collections.reverse(out);
        // last_view is the video the viewer is watching, not the end of their list: a load-more
        // (is_cold 0) answers only the videos this viewer wasn't given since the feed's cold load.
        Set<Object> given = served.computeIfAbsent(r.uid + "|" + r.path, k -> new HashSet<>());
        if (r.i("is_cold") != 0) given.clear();
        out.removeIf(v -> !given.add(((Map<?, ?>) v).get("video_id")));
        return out;
    }

    private Map<String, Object> dynamic(Map<String, Object> d, Long viewer) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : new String[]{"daily_id", "daily_desc", "daily_city", "daily_status", "created_at", "image_list"}) {
            o.put(k, d.get(k));
        }
        o.put("created_at", str(d.get("created_at")).replace(' ', 'T'));
        if (d.get("video") instanceof Map) {
            Map<String, Object> v = new LinkedHashMap<>();
            @SuppressWarnings("unchecked")
            Map<String, Object> src = (Map<String, Object>) d.get("video");
            v.putAll(src);
            Map<String, Object> stored = find(t("videos"), "video_id", str(src.get("video_id")));
            if (stored != null) v.putAll(video(stored, viewer));
            o.put("video", v);
        }
        List<Object> topics = new ArrayList<>();
        for (Object code : listOf(d, "topic_codes")) {
            Map<String, Object> tp = find(topics(), "topic_code", num(code));
            if (tp != null) topics.add(tp);
        }
        o.put("topic_list", topics);
        o.put("digg_cnt", setOf(d, "diggers").size());
        o.put("is_digg", viewer != null && setOf(d, "diggers").contains(viewer));
        o.put("comment_cnt", countComments("d:" + d.get("daily_id")));
        long owner = num(d.get("account_id"));
        o.put("is_follow", viewer != null && follows.contains(viewer + ">" + owner));
        o.put("is_online", true);
        o.put("is_accosted", false);
        o.put("user", userInfo(owner, viewer));
        return o;
    }

    private List<Object> comments(Req r, String target, long parent) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : t("comments")) {
            if (parent == 0 ? !(target.equals(c.get("target")) && num(c.get("parent")) == 0) : num(c.get("parent")) != parent) continue;
            long uid = num(c.get("account_id"));
            Map<String, Object> u = users.get(uid);
            Map<String, Object> o = m("comment_id", String.valueOf(c.get("comment_id")), "comment", c.get("comment"),
                    "created_at", str(c.get("created_at")).replace(' ', 'T'), "account_id", String.valueOf(uid), "say_to", c.get("say_to"));
            if (u != null) {
                o.put("account_name", u.get("account_name"));
                o.put("avatar_168", str(u.get("avatar_168")));
                o.put("sex", u.get("sex"));
                o.put("age", u.get("age"));
                o.put("birthday", u.get("birthday"));
            }
            long to = num(c.get("say_to"));
            if (to != 0 && users.containsKey(to)) {
                o.put("say_to_account_id", String.valueOf(to));
                o.put("say_to_nick", users.get(to).get("account_name"));
            }
            int replies = 0;
            for (Map<String, Object> x : t("comments")) if (num(x.get("parent")) == num(c.get("comment_id"))) replies++;
            o.put("cnt", replies);
            o.put("user", userInfo(uid, r.uid));
            out.add(o);
        }
        int start = r.i("start_index"), limit = r.i("limit");
        if (start >= out.size()) return new ArrayList<>();
        return new ArrayList<>(out.subList(start, limit > 0 ? Math.min(out.size(), start + limit) : out.size()));
    }

    private Object comment(Req r, String target) {
        long me = r.me();
        long parent = num(r.s("to_comment").isEmpty() ? "0" : r.s("to_comment"));
        Map<String, Object> up = parent == 0 ? null : find(t("comments"), "comment_id", parent);
        if (up != null && num(up.get("parent")) != 0) parent = num(up.get("parent"));
        add("comments", m("comment_id", id(), "target", target, "parent", parent, "account_id", me,
                "comment", r.s("comment"), "say_to", num(r.s("say_to").isEmpty() ? "0" : r.s("say_to")), "created_at", now()));
        return null;
    }

    private Object deleteComment(Req r) {
        long me = r.me(), id = r.l("comment_id");
        Map<String, Object> c = find(t("comments"), "comment_id", id);
        if (c == null || num(c.get("account_id")) != me) throw new Fail("COMMENT_NOT_EXIST", "评论不存在");
        t("comments").removeIf(x -> num(x.get("comment_id")) == id || num(x.get("parent")) == id);
        return null;
    }

    private int countComments(String target) {
        int n = 0;
        for (Map<String, Object> c : t("comments")) if (target.equals(c.get("target"))) n++;
        return n;
    }

    private Map<String, Object> post(Map<String, Object> p, Long viewer) {
        long owner = num(p.get("account_id"));
        Map<String, Object> u = users.get(owner);
        Map<String, Object> o = m("post_id", p.get("post_id"), "account_id", owner, "posts", p.get("posts"),
                "created_at", p.get("created_at"), "online", true,
                "interest", find(listOfCatalog("interests"), "code", num(p.get("interest_code"))));
        if (u != null) {
            o.put("account_name", u.get("account_name"));
            o.put("avatar", str(u.get("avatar")));
            o.put("avatar_168", str(u.get("avatar_168")));
            o.put("avatar_300", str(u.get("avatar_300")));
            o.put("sex", u.get("sex"));
        }
        o.put("have_chat", false);
        if (viewer != null) {
            for (Map<String, Object> c : t("postChats")) {
                if (num(c.get("post_id")) == num(p.get("post_id")) && num(c.get("replier_id")) == viewer) {
                    o.put("have_chat", true);
                    o.put("chat_id", c.get("chat_id"));
                }
            }
            o.put("is_friend", likes.contains(viewer + ">" + owner) && likes.contains(owner + ">" + viewer));
        }
        return o;
    }

    private Map<String, Object> postChat(Map<String, Object> c, Long viewer) {
        long master = num(c.get("master_id")), replier = num(c.get("replier_id"));
        long me = viewer == null ? replier : viewer;
        long other = me == master ? replier : master;
        Map<String, Object> u = users.get(other);
        long left = num(c.get("ends_at")) - System.currentTimeMillis() / 1000;
        return m("chat_id", c.get("chat_id"), "master_id", master, "to_id", other, "is_publisher", me == master,
                "post_info", c.get("post_info"), "status", c.get("status"), "created_at", c.get("created_at"),
                "end_duration", Math.max(0, left), "account_name", u == null ? "" : u.get("account_name"),
                "to_avatar", u == null ? "" : str(u.get("avatar_168")), "like", likes.contains(me + ">" + other),
                "been_like", likes.contains(other + ">" + me), "good_chat_num", 0, "unread", 0);
    }

    private Map<String, Object> bottle(Map<String, Object> b) {
        Map<String, Object> o = new LinkedHashMap<>(b);
        o.remove("ignored_by");
        Map<String, Object> u = users.get(num(b.get("account_id")));
        o.put("user_name", u == null ? "" : u.get("account_name"));
        o.put("avatar", u == null ? "" : str(u.get("avatar_168")));
        o.put("end_duration", 24 * 3600);
        return o;
    }

    private Map<String, Object> meeting(Map<String, Object> mt, Long viewer) {
        Map<String, Object> o = new LinkedHashMap<>(mt);
        int count = 0;
        Map<String, Object> mine = null;
        for (Map<String, Object> s : t("signups")) {
            if (num(s.get("meet_id")) != num(mt.get("meet_id"))) continue;
            count++;
            if (viewer != null && num(s.get("account_id")) == viewer) mine = s;
        }
        o.put("sign_up_count", count);
        o.put("is_sign_up", mine != null);
        o.put("sign_up_status", mine == null ? 0 : mine.get("sign_up_status"));
        o.put("user", userInfo(num(mt.get("account_id")), viewer));
        return o;
    }

    private Map<String, Object> answer(Map<String, Object> a) {
        Map<String, Object> u = users.get(num(a.get("account_id")));
        return m("answer_id", a.get("answer_id"), "account_id", a.get("account_id"), "question_id", a.get("question_id"),
                "question", a.get("question"), "answer", a.get("answer"), "answer_time", a.get("answer_time"),
                "is_read", a.get("is_read"), "avatar", u == null ? "" : str(u.get("avatar_168")));
    }

    private Map<String, Object> chatConfig(long me, long other) {
        return chatAuth.computeIfAbsent(me + ">" + other, k -> {
            Map<String, Object> o = users.get(other);
            return m("main_chat", 0L, "unlock_cnt", 3, "free_chat_cnt", 10, "free_person_cnt", 3, "ta_free_chat_cnt", 10,
                    "to_is_vip", o != null && num(o.get("owner_type")) == 2 ? 1 : 0,
                    "to_is_real", o == null ? 0 : num(o.get("realauth")), "avatar_tag", o == null ? 0 : num(o.get("avatar_tag")),
                    "exceed_time", 24 * 3600, "unlock_duration", 0, "ask_unlock_duration", 3600);
        });
    }

    private Map<String, Object> ossAuth(Req r) {
        return m("access_key_id", "stub-key", "access_key_secret", "stub-secret", "security_token", "stub-token",
                "end_point", r.base.substring(0, r.base.length() - 1), "bucket", BUCKET);
    }

    private Map<String, Object> uploadAuth(Req r, String videoId) {
        return m("video_id", videoId, "upload_address", vodAddress(r, videoId), "upload_auth", vodAuth(),
                "image_url", "", "image_id", "");
    }

    /** A VOD upload address as the upload SDK reads it: base64 JSON {Endpoint, Bucket, FileName}, here "vod/<id>". */
    private String vodAddress(Req r, String id) {
        return base64(Json.write(m("Endpoint", r.base.substring(0, r.base.length() - 1), "Bucket", "vod", "FileName", id)));
    }

    /** A VOD upload credential: base64 JSON {AccessKeyId, AccessKeySecret, SecurityToken}. */
    private String vodAuth() {
        return base64(Json.write(m("AccessKeyId", "stub-key", "AccessKeySecret", "stub-secret", "SecurityToken", "stub-token")));
    }

    private static String base64(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    // ================= actions =================

    private long newUser(String phone, String email) {
        long uid = nextId++;
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("account_id", uid);
        u.put("account_name", "");
        u.put("account_type", 2);
        u.put("phone", phone);
        u.put("email", email);
        u.put("sex", 0);
        u.put("age", 0);
        u.put("status", 1);
        u.put("owner_type", 1);
        u.put("vip_remain", 0);
        u.put("like_times_left", 10);
        u.put("bottle_cnt", 5);
        u.put("realauth", 0);
        u.put("beautyauth", 0);
        u.put("coin", 0L);
        u.put("cash", 0L);
        u.put("with_coin", 0L);
        u.put("invite_code", Long.toString(uid * 7919L % 1679616L + 1679616L, 36).toUpperCase());
        u.put("created_at", now());
        u.put("privacy", m("hide_me", 0, "hide_distance", 0, "hide_online", 0));
        users.put(uid, u);
        if (!phone.isEmpty()) logins.put(phone, uid);
        if (!email.isEmpty()) logins.put(email, uid);
        return uid;
    }

    private void session(Req r, long uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, uid);
        r.outHeaders.put("vf-Token", token);
        r.outHeaders.put("vf-Ssid", "s" + uid + "-" + Long.toHexString(random.nextLong()));
        r.outHeaders.put("vf-Uid", String.valueOf(uid));
    }

    private String login(Req r) {
        return r.s("phone").isEmpty() ? r.s("email") : r.s("phone");
    }

    /** PersonData keys -> profile keys; coded labels are looked up in the label catalog. */
    @SuppressWarnings("unchecked")
    private void applyPersonData(Map<String, Object> u, Map<String, Object> b) {
        String[][] same = {{"nickname", "account_name"}, {"isay", "say"}, {"birthday", "birthday"}, {"city", "city"},
                {"home_town", "home_town"}, {"school", "school"}, {"profession", "profession"}, {"wechet_numb", "wechet_numb"},
                {"qq_numb", "qq_numb"}, {"sex", "sex"}, {"age", "age"}, {"heigth", "heigth"}, {"weigth", "weigth"},
                {"cities", "cities"}, {"usuals", "usuals"}, {"like_peculiarity", "like_peculiarity"}, {"hobby", "hobby"},
                {"wish", "wish"}, {"avatar", "avatar"}};
        for (String[] k : same) if (b.containsKey(k[0])) u.put(k[1], b.get(k[0]));
        String[][] lists = {{"myfigures", "myfigure", "figures"}, {"mycharacter", "mycharacter", "character"},
                {"acceptappointment", "acceptappointment", "acceptappointment"}, {"like", "like", "like"},
                {"likefigure", "likefigure", "like_figure"}, {"likecharacter", "likecharacter", "like_character"},
                {"iwant", "iwant", "want"}};
        Map<String, Object> lables = (Map<String, Object>) catalog.get("lables");
        for (String[] k : lists) {
            if (!b.containsKey(k[0])) continue;
            List<Object> out = new ArrayList<>();
            for (Object code : (List<Object>) b.get(k[0])) {
                Map<String, Object> l = find((List<Map<String, Object>>) lables.get(k[1]), "code", num(code));
                if (l != null) out.add(l);
            }
            u.put(k[2], out);
        }
        String[][] single = {{"education", "education", "education"}, {"personstate", "personstate", "person_state"},
                {"income", "income", "income"}};
        for (String[] k : single) {
            if (!b.containsKey(k[0])) continue;
            Map<String, Object> l = find((List<Map<String, Object>>) lables.get(k[1]), "code", num(b.get(k[0])));
            if (l != null) u.put(k[2], l);
        }
        if (b.containsKey("birthday") && !b.containsKey("age")) {
            try {
                int year = Integer.parseInt(str(b.get("birthday")).substring(0, 4));
                u.put("age", Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - year);
            } catch (RuntimeException e) {
                // not a date: age stays
            }
        }
        u.put("updated_at", now());
    }

    private Object like(Req r) {
        long me = r.me(), other = r.l("id");
        if (!users.containsKey(other)) throw new Fail("ACCOUNT_NOT_EXIST", "用户不存在");
        if (blacks.contains(other + ">" + me)) throw new Fail("BEEN_BLACK_FORBIDDEN", "对方已将你拉黑");
        if (num(users.get(other).get("sex")) == num(users.get(me).get("sex"))) throw new Fail("SAME_SEX_FORBIDDEN", "不能喜欢同性");
        likes.add(me + ">" + other);
        dislikes.remove(me + ">" + other);
        return null;
    }

    private int usersLiking(long uid) {
        return countTo(likes, uid);
    }

    private Map<String, Object> allowance(long uid, String key, long propType) {
        Map<String, Object> u = users.get(uid);
        int vipTimes = num(u.get("owner_type")) == 2 ? (int) (u.containsKey(key) ? num(u.get(key)) : 5) : 0;
        int cards = 0;
        for (Map<String, Object> up : t("userProps")) {
            Map<String, Object> p = find(props(), "prop_id", num(up.get("prop_id")));
            if (num(up.get("account_id")) == uid && p != null && num(p.get("type")) == propType) cards += num(up.get("number"));
        }
        List<Object> props = new ArrayList<>();
        props.add(m("numb", cards));
        return m("vip_times", vipTimes, "props", props);
    }

    private void spendAllowance(long uid, String key, long propType) {
        Map<String, Object> u = users.get(uid);
        if (num(u.get("owner_type")) == 2) {
            long left = u.containsKey(key) ? num(u.get(key)) : 5;
            if (left > 0) {
                u.put(key, left - 1);
                return;
            }
        }
        for (Map<String, Object> up : t("userProps")) {
            Map<String, Object> p = find(props(), "prop_id", num(up.get("prop_id")));
            if (num(up.get("account_id")) == uid && p != null && num(p.get("type")) == propType && num(up.get("number")) > 0) {
                up.put("number", num(up.get("number")) - 1);
                return;
            }
        }
        throw new Fail("ASSET_NOT_ENOUGH", "次数不足");
    }

    private void usePropOf(long uid, long propId, int count) {
        for (Map<String, Object> up : t("userProps")) {
            if (num(up.get("account_id")) == uid && num(up.get("prop_id")) == propId && num(up.get("number")) >= count) {
                up.put("number", num(up.get("number")) - count);
                return;
            }
        }
        throw new Fail("ASSET_NOT_ENOUGH", "道具不足");
    }

    private boolean taskDone(Map<String, Object> u, int taskId) {
        switch (taskId) {
            case 1:
                return !listOf(u, "pic").isEmpty();
            case 3:
                return !str(u.get("account_name")).isEmpty() && num(u.get("sex")) != 0;
            case 4:
                return num(u.get("realauth")) == 1;
            case 8:
                return !str(u.get("ali_account")).isEmpty();
            default:
                return false;
        }
    }

    private void bill(long uid, String amount, String desc, int side) {
        add("bills", m("account_id", uid, "amount", amount, "desc", desc, "side", side, "time", now()));
    }

    private void digg(Map<String, Object> item, long uid, boolean on) {
        if (on) setOf(item, "diggers").add(uid);
        else setOf(item, "diggers").remove(uid);
    }

    private void relation(Set<String> set, long a, long b, boolean on) {
        if (!users.containsKey(b)) throw new Fail("ACCOUNT_NOT_EXIST", "用户不存在");
        if (on) set.add(a + ">" + b);
        else set.remove(a + ">" + b);
    }

    private boolean hidden(long me, long other) {
        return blacks.contains(me + ">" + other) || blacks.contains(other + ">" + me);
    }

    private Map<String, Object> bottleOf(Req r) {
        long me = r.me();
        Map<String, Object> b = find(t("bottles"), "bottle_id", r.l("bottle_id"));
        if (b == null || (num(b.get("account_id")) != me && num(b.get("to_id")) != me && !"api/createBottleChat".equals(r.path)
                && !"api/nextBottle".equals(r.path))) {
            throw new Fail("BOTTLE_NOT_EXIST", "泡面不存在");
        }
        return b;
    }

    private Map<String, Object> postChatOf(Req r) {
        long me = r.me();
        Map<String, Object> c = find(t("postChats"), "chat_id", r.s("chat_id"));
        if (c == null || (num(c.get("master_id")) != me && num(c.get("replier_id")) != me)) {
            throw new Fail("CHAT_NOT_EXIST", "聊天不存在");
        }
        return c;
    }

    // ================= catalog =================

    private void seedCatalog() {
        Map<String, Object> lables = new LinkedHashMap<>();
        lables.put("education", lables("高中", "大专", "本科", "硕士", "博士"));
        lables.put("profession", lables("学生", "IT", "金融", "教育", "医疗", "自由职业"));
        lables.put("personstate", lables("单身", "离异", "保密"));
        lables.put("income", lables("5千以下", "5千-1万", "1万-2万", "2万以上"));
        lables.put("myfigure", lables("苗条", "匀称", "健壮", "丰满"));
        lables.put("mycharacter", lables("温柔", "开朗", "幽默", "安静"));
        lables.put("acceptappointment", lables("语音", "视频", "线下"));
        lables.put("like", lables("电影", "旅行", "美食", "运动", "音乐"));
        lables.put("likefigure", lables("苗条", "匀称", "健壮", "丰满"));
        lables.put("likecharacter", lables("温柔", "开朗", "幽默", "安静"));
        lables.put("iwant", lables("聊天", "约会", "交友"));
        lables.put("action_do", lables("吃饭", "看电影", "逛街", "运动"));
        lables.put("action_require", lables("准时", "真人", "有趣"));
        lables.put("destruct_enable", true);
        catalog.put("lables", lables);
        catalog.put("interests", lables("心情", "情感", "吐槽", "求助", "分享"));
        catalog.put("questions", new ArrayList<Object>(Arrays.asList("你理想的周末是怎样的？", "你最喜欢的电影是？",
                "你会为爱情放弃什么？", "你最想去哪里旅行？", "你喜欢什么样的人？")));
        Map<String, Object> conventions = new LinkedHashMap<>();
        conventions.put("1", new ArrayList<Object>(Arrays.asList("色情低俗", "广告骚扰", "诈骗", "虚假资料", "其他")));
        conventions.put("2", new ArrayList<Object>(Arrays.asList("准时赴约", "尊重对方", "注意安全")));
        conventions.put("4", new ArrayList<Object>(Arrays.asList("不想用了", "找到对象了", "隐私顾虑", "其他")));
        catalog.put("conventions", conventions);
        catalog.put("areas", new ArrayList<Object>(Arrays.asList(m("cn_name", "中国", "us_name", "China", "code", "86"),
                m("cn_name", "中国香港", "us_name", "Hong Kong", "code", "852"),
                m("cn_name", "美国", "us_name", "United States", "code", "1"))));
        catalog.put("topics", new ArrayList<Object>(Arrays.asList(
                m("topic_code", 1L, "topic_name", "今日穿搭", "topic_desc", "晒出你的穿搭", "topic_image", "", "image_small", "", "need_fill", false),
                m("topic_code", 2L, "topic_name", "美食日记", "topic_desc", "好吃的都在这", "topic_image", "", "image_small", "", "need_fill", false),
                m("topic_code", 3L, "topic_name", "旅行", "topic_desc", "去远方", "topic_image", "", "image_small", "", "need_fill", false))));
        catalog.put("products", new ArrayList<Object>(Arrays.asList(
                m("product_id", 1L, "type", 1L, "name", "VIP 1个月", "desc", "", "price", 30.0, "original_price", 45.0, "period", 30L, "coin", 0L),
                m("product_id", 2L, "type", 1L, "name", "VIP 3个月", "desc", "", "price", 78.0, "original_price", 135.0, "period", 90L, "coin", 0L),
                m("product_id", 3L, "type", 2L, "name", "60金币", "desc", "", "price", 6.0, "original_price", 6.0, "period", 0L, "coin", 60L),
                m("product_id", 4L, "type", 2L, "name", "300金币", "desc", "", "price", 30.0, "original_price", 30.0, "period", 0L, "coin", 300L))));
        catalog.put("vipEquipments", new ArrayList<Object>(Arrays.asList(m("desc", "无限喜欢", "img", "", "numb", 1L),
                m("desc", "查看访客", "img", "", "numb", 2L), m("desc", "查看微信", "img", "", "numb", 3L))));
        catalog.put("props", new ArrayList<Object>(Arrays.asList(
                m("prop_id", 1L, "prop_name", "VIP体验卡", "desc", "一天VIP", "img", "", "type", 1L, "price", 10.0, "coin_type", 1L, "equity_numb", 1L, "equity_time", 1L),
                m("prop_id", 2L, "prop_name", "点亮卡", "desc", "查看泡面主人", "img", "", "type", 2L, "price", 5.0, "coin_type", 1L, "equity_numb", 1L, "equity_time", 0L),
                m("prop_id", 3L, "prop_name", "微信查看卡", "desc", "查看一次微信", "img", "", "type", 3L, "price", 20.0, "coin_type", 1L, "equity_numb", 1L, "equity_time", 0L),
                m("prop_id", 4L, "prop_name", "私密照片卡", "desc", "查看一次私密照片", "img", "", "type", 4L, "price", 8.0, "coin_type", 1L, "equity_numb", 1L, "equity_time", 0L))));
        catalog.put("tasks", new ArrayList<Object>(Arrays.asList(
                m("task_id", 1L, "task_name", "上传照片", "reward", "金币", "reward_numb", 10L),
                m("task_id", 3L, "task_name", "完善资料", "reward", "金币", "reward_numb", 10L),
                m("task_id", 4L, "task_name", "实名认证", "reward", "金币", "reward_numb", 20L),
                m("task_id", 6L, "task_name", "邀请好友", "reward", "VIP", "reward_numb", 1L),
                m("task_id", 8L, "task_name", "绑定支付宝", "reward", "金币", "reward_numb", 5L))));
        catalog.put("withdrawRate", m("rate", 0.2, "levels", new ArrayList<Object>(Arrays.asList(
                m("amount", 50.0, "desc", "50元", "level_type", 1L), m("amount", 100.0, "desc", "100元", "level_type", 2L),
                m("amount", -1.0, "desc", "全部", "level_type", 3L)))));
    }

    private static List<Object> lables(String... names) {
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < names.length; k++) out.add(m("name", names[k], "code", (long) (k + 1)));
        return out;
    }

    private List<Map<String, Object>> products() {
        return listOfCatalog("products");
    }

    private List<Map<String, Object>> props() {
        return listOfCatalog("props");
    }

    private List<Map<String, Object>> topics() {
        return listOfCatalog("topics");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> listOfCatalog(String key) {
        return (List<Map<String, Object>>) catalog.get(key);
    }

    // ================= helpers =================

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) o.put((String) kv[k], kv[k + 1]);
        return o;
    }

    private List<Map<String, Object>> t(String name) {
        // Copy-on-write, so a test can read a table while the server thread adds to it.
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    private Map<String, Object> add(String table, Map<String, Object> row) {
        t(table).add(row);
        return row;
    }

    private long id() {
        return nextId++;
    }

    static long num(Object o) {
        if (o == null) return 0;
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
        try {
            String s = o.toString().trim();
            return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static boolean containsNum(List<?> list, long v) {
        for (Object o : list) if (num(o) == v) return true;
        return false;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        if (rows == null) return null;
        for (Map<String, Object> row : rows) {
            Object v = row.get(key);
            if (value instanceof Long ? num(v) == (Long) value : value.equals(v)) return row;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> listOf(Map<String, Object> row, String key) {
        Object v = row.get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            row.put(key, v);
        }
        return (List<Map<String, Object>>) v;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> mapOf(Map<String, Object> row, String key) {
        Object v = row.get(key);
        if (!(v instanceof Map)) {
            v = new LinkedHashMap<>();
            row.put(key, v);
        }
        return (Map<String, Object>) v;
    }

    @SuppressWarnings("unchecked")
    private static Set<Long> setOf(Map<String, Object> row, String key) {
        Object v = row.get(key);
        if (!(v instanceof Set)) {
            v = new HashSet<Long>();
            row.put(key, v);
        }
        return (Set<Long>) v;
    }

    private List<Object> usersOf(Set<String> relation, long from) {
        List<Object> out = new ArrayList<>();
        for (String k : relation) {
            if (k.startsWith(from + ">")) out.add(Long.parseLong(k.substring(k.indexOf('>') + 1)));
        }
        return out;
    }

    private static int countTo(Set<String> relation, long to) {
        int n = 0;
        for (String k : relation) if (k.endsWith(">" + to)) n++;
        return n;
    }

    /** One page of users (ids) as viewer sees them; pages count from 0, as the app sends them. */
    private List<Object> page(Req r, List<Object> ids, Long viewer) {
        List<Object> out = new ArrayList<>();
        for (Object id : pageList(r, ids)) out.add(userInfo(num(id), viewer));
        return out;
    }

    private static List<Object> pageList(Req r, List<Object> all) {
        int size = r.i("page_size");
        if (size <= 0) return all;
        int from = Math.max(0, r.i("page")) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private String key(String dir, long uid, String ext) {
        return dir + "/" + uid + "/" + id() + ext;
    }

    private static String objectUrl(Req r, String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) return key;
        return r.base + BUCKET + "/" + key;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String s) {
        try {
            return md5Bytes(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5Bytes(byte[] b) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) out.append(String.format("%02x", x));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
