/*
 * Stand-in for the app's backend (hosts app.example, api.example, app-server.example,
 * api.service.example, service.example), which cannot be had here: a small working server on the
 * JDK's com.sun.net.httpserver, written from the app's request sites. It listens on 127.0.0.1,
 * dispatches by path (the host is ignored), serves /backend/seed.json and keeps its state
 * (sessions, SMS codes, follows, footprints, orders) in memory while it runs. SMS codes are
 * printed on the console instead of sent (tests read them with codeFor); orders are never paid.
 * Bodies: {"param":"<AES text or plain JSON>"}, a bare JSON object, or empty. Replies:
 * {"code":..,"message":..,"data":"<AES of the JSON payload>"}, except the key path, whose data is
 * the key itself. AES/ECB/PKCS5Padding with the 16-character key made at start, standard Base64.
 * Run: java -cp <classes>:<gson.jar> backend.BackendServer [port]   (default 8123)
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The picture every /img/ path answers: a small grey square. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mPYjQMwDC0JAMzyjEHTcmc2AAAAAElFTkSuQmCC");
    private static final String KEY_PATH = "/webapp/careu/app/secret/aes_key";

    /** Paths about "the user": without a valid header "token" they answer code 403. */
    private static final Set<String> NEED_TOKEN = new HashSet<>(Arrays.asList(
            "/register/signIn/logoutSend", "/register/signIn/cancellation",
            "/webapp/careu/app/personal_center/find", "/webapp/app/personal_center/find",
            "/webapp/careu/app/personal_center/isRegister", "/webapp/careu/app/personal_center/updatePhone",
            "/messageProduct/messagePro/commCollection", "/messageProduct/messagePro/commBrowse",
            "/webapp/careu/app/community/find_by_user", "/webapp/careu/app/community/find_collection",
            "/webapp/app/course_collection/findPage", "/webapp/careu/app/course/findPage",
            "/webapp/careu/app/browse_record_community/findPage", "/webapp/careu/app/browse_record_file/findPage",
            "/webapp/careu/app/browse_record_file/upload", "/order/careu/universal/order/generate"));

    /** The seed file's shape; users and their lists are the mutable state. */
    static final class Seed {
        String customerPhone;
        List<User> users = new ArrayList<>();
        JsonArray cities = new JsonArray(), banners = new JsonArray();
        List<Community> communities = new ArrayList<>();
        List<Course> courses = new ArrayList<>();
        List<String> hotKeywords = new ArrayList<>();
        JsonObject version, shareApp, shareCommunity, order;
    }

    static final class User {
        String id, phone, password, nickName, faceUrlKey = "", isAuthorization = "0";
        boolean cancelled;
        /** community id (or, for files, course id) -> date; shown newest first */
        Map<String, String> joined = new LinkedHashMap<>(), follows = new LinkedHashMap<>(),
                browse = new LinkedHashMap<>(), files = new LinkedHashMap<>();
        /** course ids: liked (course/findPage) and collected (course_collection/findPage) */
        List<String> likes = new ArrayList<>(), collections = new ArrayList<>();
    }

    static final class Community {
        String id, cityCode, shortName, membershipFee, profiles, imgJson;
        int currentNum;
        boolean boutique;
        List<String> labels = new ArrayList<>(), userImgList = new ArrayList<>();
    }

    static final class Course {
        String id, commId, shortName, originalName, createTime, imgUrl;
        int num;
    }

    /** A reply with an application code; thrown to end a request early. */
    static final class Reply extends RuntimeException {
        final int code;
        final Object data;

        Reply(int code, String message, Object data) {
            super(message, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    private final HttpServer server;
    private final Random random = new SecureRandom();
    private final String aesKey = randomText("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", 16);
    private final Seed db;
    private final Map<String, User> sessions = new HashMap<>();      // token -> user
    private final Map<String, String> liveCodes = new HashMap<>();   // phone -> unused SMS code
    private final Map<String, String> lastCodes = new HashMap<>();   // phone -> last SMS code made
    private final List<Map<String, Object>> orders = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) throw new IllegalStateException("/backend/seed.json is not on the class path");
        try (in) {
            // the seed's images are served by this server too, so the app fetches nothing outside
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            db = GSON.fromJson(seed.replace("https://app.example/img/", getUrl() + "/img/"), Seed.class);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with fresh state from the seed; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("[backend] listening on " + s.getUrl() + " (run the app with -Dzendeto.server=" + s.getUrl() + ")");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code made for that phone, or null. */
    public synchronized String codeFor(String phone) {
        return lastCodes.get(phone);
    }

    /** The orders recorded so far (all unpaid). */
    public synchronized List<Map<String, Object>> getOrders() {
        return new ArrayList<>(orders);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", PLACEHOLDER_PNG);
            return;
        }
        int status = 200;
        Map<String, Object> out;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            User user = sessions.get(Objects.toString(ex.getRequestHeaders().getFirst("token"), ""));
            Reply r;
            try {
                if (NEED_TOKEN.contains(path) && user == null) throw new Reply(403, "请先登录", null);
                r = dispatch(path, params(body), user);
            } catch (Reply thrown) {
                r = thrown;
            }
            if (r == null) {
                status = 404;
                out = map("code", 404, "message", "not found");
            } else {
                out = map("code", r.code, "message", r.getMessage());
                if (r.data != null) out.put("data", KEY_PATH.equals(path) ? r.data : aes(Cipher.ENCRYPT_MODE, GSON.toJson(r.data)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = map("code", 500, "message", "服务器内部错误");
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Body forms: empty; {"param":"<plain JSON or AES text>"}; a bare JSON object. */
    private JsonObject params(String body) {
        try {
            if (body.trim().isEmpty()) return new JsonObject();
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            JsonElement param = o.get("param");
            if (param == null || !param.isJsonPrimitive()) return o;
            String text = param.getAsString().trim();
            if (!text.startsWith("{")) text = aes(Cipher.DECRYPT_MODE, text);
            return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Reply(400, "请求参数无法解析", null);
        }
    }

    private String aes(int mode, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---- the paths ----

    private Reply dispatch(String path, JsonObject p, User u) {
        switch (path) {
            case KEY_PATH:
                return ok(aesKey);
            case "/webapp/careu/app/version/latest":
                return ok(db.version);
            case "/register/signIn/assPasSign": {
                User user = byPhone(str(p, "username"));
                if (user == null || !str(p, "password").equals(user.password)) return fail("用户名或密码错误");
                if (user.cancelled) return fail("该账号已注销");
                return ok(signIn(user));
            }
            case "/register/signIn/requestSend":
            case "/register/signIn/send_with_auth":
                return sendSignInCode(str(p, "phone"), true);
            case "/register/signIn/noConfirmLogin":
                return sendSignInCode(str(p, "phone"), false);
            case "/register/signIn/phoneSign":
            case "/register/signIn/wechat_bind_phone":
                return codeSignIn(p, path.endsWith("wechat_bind_phone"));
            case "/register/signIn/logoutSend":
                sendCode(u.phone);
                return new Reply(200, "验证码已发送", null);
            case "/register/signIn/cancellation":
                checkCode(u.phone, str(p, "verificationCode"));
                u.cancelled = true;
                signOut(u);
                return new Reply(200, "账号已注销", null);
            case "/webapp/careu/app/personal_center/find":
            case "/webapp/app/personal_center/find":
                return ok(map("phone", u.phone, "isAuthorization", u.isAuthorization, "customerPhone", db.customerPhone,
                        "nickName", u.nickName, "faceUrlKey", u.faceUrlKey));
            case "/webapp/careu/app/personal_center/isRegister": {
                String phone = str(p, "newPhone");
                if (!phone.matches("1\\d{10}")) return ok(map("code", 202, "message", "手机号格式不正确"));
                if (byPhone(phone) != null) return ok(map("code", 201, "message", "该手机号已注册"));
                sendCode(phone);
                return ok(map("code", 200, "message", "验证码已发送"));
            }
            case "/webapp/careu/app/personal_center/updatePhone": {
                String phone = str(p, "newPhone");
                if (byPhone(phone) != null) return ok(map("code", 201, "message", "该手机号已注册"));
                if (str(p, "messageCode").equals(liveCodes.get(phone))) {
                    liveCodes.remove(phone);
                    u.phone = phone;
                    return ok(map("code", 200, "message", "手机号修改成功"));
                }
                return ok(map("code", 400, "message", "验证码错误"));
            }
            case "/webapp/careu/app/area/find_all_city":
                return ok(cityGroups());
            case "/webapp/demo/app/home_page/find":
                return ok(homePage(str(p, "code"), u));
            case "/webapp/careu/app/community/findPage":
                return ok(page(filter(c -> inCity(c, str(p, "code"))), p, c -> communityRow(c, u)));
            case "/webapp/careu/app/community/top_search/findPage":
                return ok(db.hotKeywords);
            case "/webapp/careu/app/community/search_page": {
                String keyword = str(p, "keyword").toLowerCase();
                return ok(page(filter(c -> c.shortName.toLowerCase().contains(keyword)), p, c -> communityRow(c, u)));
            }
            case "/webapp/careu/app/community/findDetails": {
                Community c = community(str(p, "commId"));
                return ok(map("id", c.id, "shortName", c.shortName, "imgJson", c.imgJson,
                        "isCollect", u != null && u.follows.containsKey(c.id) ? "1" : "0", "labelList", labels(c),
                        "profiles", c.profiles, "membershipFee", c.membershipFee, "userImgList", c.userImgList,
                        "currentNum", c.currentNum));
            }
            case "/messageProduct/messagePro/commCollection": {
                Community c = community(str(p, "commId"));
                String status = str(p, "status");
                if (status.equals("1")) u.follows.put(c.id, now());
                else if (status.equals("0")) u.follows.remove(c.id);
                else return fail("status 只能是 1 或 0");
                return new Reply(200, status.equals("1") ? "关注成功" : "取消关注成功", null);
            }
            case "/messageProduct/messagePro/commBrowse": {
                // status 1 records a footprint of one community; status 0 deletes the footprints
                // whose ids (the community ids) are listed, comma-separated.
                if (str(p, "status").equals("1")) {
                    Community c = community(str(p, "commId"));
                    u.browse.remove(c.id);
                    u.browse.put(c.id, now());
                    return new Reply(200, "浏览已记录", null);
                }
                if (!str(p, "status").equals("0")) return fail("status 只能是 1 或 0");
                u.browse.keySet().removeAll(ids(str(p, "commId")));
                return new Reply(200, "删除成功", null);
            }
            case "/webapp/careu/app/community/find_by_user":
                return ok(page(known(newest(u.joined), this::findCommunity), p, id -> {
                    Community c = findCommunity(id);
                    return map("id", c.id, "imgJson", c.imgJson, "shortName", c.shortName,
                            "currentNum", String.valueOf(c.currentNum), "joinDate", u.joined.get(id));
                }));
            case "/webapp/careu/app/community/find_collection":
                return ok(page(known(newest(u.follows), this::findCommunity), p, id -> communityAsCourse(id, u.follows.get(id), u)));
            case "/webapp/careu/app/browse_record_community/findPage":
                return ok(page(known(newest(u.browse), this::findCommunity), p, id -> communityAsCourse(id, u.browse.get(id), u)));
            case "/webapp/careu/app/course/findPage":
                return ok(page(known(u.likes, this::findCourse), p, id -> courseRow(id, null, u)));
            case "/webapp/app/course_collection/findPage":
                return ok(page(known(u.collections, this::findCourse), p, id -> courseRow(id, null, u)));
            case "/webapp/careu/app/browse_record_file/findPage":
                return ok(page(known(newest(u.files), this::findCourse), p, id -> courseRow(id, u.files.get(id), u)));
            case "/webapp/careu/app/browse_record_file/upload":
                u.files.keySet().removeAll(ids(str(p, "ids")));
                return ok(map("code", 200));
            case "/webapp/careu/app/share/community": {
                Community c = community(str(p, "bizId"));
                return ok(fill(db.shareCommunity, "{id}", c.id, "{name}", c.shortName));
            }
            case "/webapp/careu/app/share/app":
                return ok(db.shareApp);
            case "/order/careu/universal/order/generate": {
                Community c = community(str(p, "relationId"));
                if (u.joined.containsKey(c.id)) return fail("已加入该社群");
                String orderNo = "ZD" + System.currentTimeMillis() + (orders.size() + 1);
                orders.add(map("orderNo", orderNo, "userId", u.id, "commId", c.id, "payable", str(p, "payable"),
                        "bizType", str(p, "bizType"), "orderType", str(p, "orderType"), "payType", str(p, "payType"),
                        "sourceType", str(p, "sourceType"), "status", "unpaid", "createTime", now()));
                return ok(fill(db.order, "{orderNo}", orderNo));
            }
            default:
                return null;
        }
    }

    // ---- sign-in, sessions and SMS codes ----

    private Reply sendSignInCode(String phone, boolean askFirst) {
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        User user = byPhone(phone);
        if (user != null && user.cancelled) return new Reply(305, "该账号已注销", null);
        if (user != null && sessions.containsValue(user)) {
            if (askFirst) return new Reply(205, "该手机号已在其他设备登录，是否继续登录？", null);
            signOut(user);
        }
        sendCode(phone);
        return new Reply(200, "验证码已发送", null);
    }

    private Reply codeSignIn(JsonObject p, boolean wechat) {
        String phone = str(p, "phone");
        checkCode(phone, str(p, "verificationCode"));
        User user = byPhone(phone);
        if (user != null && user.cancelled) return fail("该账号已注销");
        if (user == null) {
            user = new User();
            user.id = String.valueOf(db.users.stream().mapToInt(x -> Integer.parseInt(x.id)).max().orElse(0) + 1);
            user.phone = phone;
            user.nickName = "用户" + phone.substring(phone.length() - 4);
            db.users.add(user);
        }
        if (wechat) {
            JsonObject iden = str(p, "idenJson").startsWith("{") ? JsonParser.parseString(str(p, "idenJson")).getAsJsonObject() : new JsonObject();
            user.isAuthorization = "1";
            if (!str(iden, "nickname").isEmpty()) user.nickName = str(iden, "nickname");
            if (!str(iden, "headimgurl").isEmpty()) user.faceUrlKey = str(iden, "headimgurl");
        }
        return ok(signIn(user));
    }

    /** One device at a time: a new sign-in ends the user's other sessions. */
    private Map<String, Object> signIn(User user) {
        signOut(user);
        String token = randomText("0123456789abcdef", 32);
        sessions.put(token, user);
        return map("token", token, "alias", "zendeto_" + user.id);
    }

    private void signOut(User user) {
        sessions.values().removeIf(v -> v == user);
    }

    private void sendCode(String phone) {
        String code = randomText("0123456789", 6);
        liveCodes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
    }

    private void checkCode(String phone, String code) {
        if (phone.isEmpty() || !code.equals(liveCodes.get(phone))) throw fail("验证码错误");
        liveCodes.remove(phone);
    }

    // ---- rows ----

    private Map<String, Object> homePage(String cityCode, User u) {
        List<Community> local = filter(c -> inCity(c, cityCode));
        local.sort(Comparator.comparingInt((Community c) -> c.currentNum).reversed());
        List<Object> joined = new ArrayList<>();
        if (u != null) {
            for (String id : known(newest(u.joined), this::findCommunity)) {
                Community c = findCommunity(id);
                joined.add(map("id", c.id, "shortName", c.shortName, "imgJson", c.imgJson));
            }
        }
        return map("joinedCommunityList", joined, "bannerList", db.banners,
                "boutiqueCommunityPage", map("records", filter(c -> c.boutique).stream().map(c -> communityRow(c, u)).collect(Collectors.toList())),
                "localTopCommunityPage", map("total", local.size(), "records", local.stream().limit(5).map(c ->
                        map("id", c.id, "shortName", c.shortName, "imgJson", c.imgJson, "isJoin", joined(u, c.id), "labelList", labels(c)))
                        .collect(Collectors.toList())));
    }

    /** CommunityBean.RecordListBean (and HomeBean's boutique RecordsBean). */
    private Map<String, Object> communityRow(Community c, User u) {
        return map("id", c.id, "shortName", c.shortName, "currentNum", c.currentNum, "imgJson", c.imgJson,
                "userImgList", c.userImgList, "isJoin", joined(u, c.id));
    }

    /** CourseBean.RecordListBean for a community (follows, footprints): id is the community id. */
    private Map<String, Object> communityAsCourse(String id, String date, User u) {
        Community c = findCommunity(id);
        return map("id", c.id, "imgUrl", small(c), "originalName", c.shortName, "shortName", c.shortName,
                "num", c.currentNum, "createTime", date, "isJoin", joined(u, c.id));
    }

    /** CourseBean.RecordListBean for a course or file; date overrides its createTime. */
    private Map<String, Object> courseRow(String id, String date, User u) {
        Course k = findCourse(id);
        return map("id", k.id, "imgUrl", k.imgUrl, "originalName", k.originalName, "shortName", k.shortName,
                "num", k.num, "createTime", date != null ? date : k.createTime, "isJoin", joined(u, k.commId));
    }

    /** Every initial from A to Z in order, empty where no city has it, so the app's A–Z index bar lines up. */
    private List<Map<String, Object>> cityGroups() {
        Map<String, JsonElement> seeded = new HashMap<>();
        for (JsonElement g : db.cities) seeded.put(g.getAsJsonObject().get("key").getAsString(), g.getAsJsonObject().get("list"));
        List<Map<String, Object>> groups = new ArrayList<>();
        for (char k = 'A'; k <= 'Z'; k++) {
            groups.add(map("key", String.valueOf(k), "list", seeded.getOrDefault(String.valueOf(k), new JsonArray())));
        }
        return groups;
    }

    private static List<Map<String, Object>> labels(Community c) {
        return c.labels.stream().map(name -> map("name", name)).collect(Collectors.toList());
    }

    private static String small(Community c) {
        JsonObject img = JsonParser.parseString(c.imgJson).getAsJsonObject();
        return img.has("small") ? img.get("small").getAsString() : "";
    }

    /** pageIndex from 1, pageSize (default 10); total counts all rows. */
    private static <T> Map<String, Object> page(List<T> rows, JsonObject p, Function<T, Map<String, Object>> row) {
        int size = Math.max(1, num(p, "pageSize", 10));
        int from = Math.min(rows.size(), (Math.max(1, num(p, "pageIndex", 1)) - 1) * size);
        List<Map<String, Object>> records = rows.subList(from, Math.min(rows.size(), from + size))
                .stream().map(row).collect(Collectors.toList());
        return map("total", rows.size(), "recordList", records);
    }

    // ---- look-ups and small helpers ----

    private List<Community> filter(Predicate<Community> test) {
        return db.communities.stream().filter(test).collect(Collectors.toCollection(ArrayList::new));
    }

    /** Same city: equal first four digits, so a district code (e.g. 110105) finds its city (110100); empty = all. */
    private static boolean inCity(Community c, String code) {
        return code.isEmpty() || code.length() >= 4 && c.cityCode.startsWith(code.substring(0, 4));
    }

    private Community findCommunity(String id) {
        return db.communities.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    private Community community(String id) {
        Community c = findCommunity(id);
        if (c == null) throw fail("社群不存在");
        return c;
    }

    private Course findCourse(String id) {
        return db.courses.stream().filter(k -> k.id.equals(id)).findFirst().orElse(null);
    }

    private User byPhone(String phone) {
        return db.users.stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
    }

    private static boolean joined(User u, String commId) {
        return u != null && u.joined.containsKey(commId);
    }

    /** The ids of a dated map, newest first. */
    private static List<String> newest(Map<String, String> dated) {
        List<String> ids = new ArrayList<>(dated.keySet());
        ids.sort(Comparator.comparing((String id) -> dated.get(id)).reversed());
        return ids;
    }

    /** The ids that name an existing row. */
    private static List<String> known(List<String> ids, Function<String, Object> find) {
        return ids.stream().filter(id -> find.apply(id) != null).collect(Collectors.toList());
    }

    private static List<String> ids(String commaSeparated) {
        List<String> ids = new ArrayList<>();
        for (String id : commaSeparated.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    /** A copy of a seed template with placeholders replaced in its string values. */
    private static JsonObject fill(JsonObject template, String... placeholderValue) {
        JsonObject copy = template.deepCopy();
        for (Map.Entry<String, JsonElement> e : template.entrySet()) {
            if (!e.getValue().isJsonPrimitive() || !e.getValue().getAsJsonPrimitive().isString()) continue;
            String s = e.getValue().getAsString();
            for (int i = 0; i + 1 < placeholderValue.length; i += 2) s = s.replace(placeholderValue[i], placeholderValue[i + 1]);
            copy.addProperty(e.getKey(), s);
        }
        return copy;
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static int num(JsonObject p, String key, int fallback) {
        try {
            return Integer.parseInt(str(p, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, Object> map(Object... keyValue) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValue.length; i += 2) m.put((String) keyValue[i], keyValue[i + 1]);
        return m;
    }

    private static Reply ok(Object data) {
        return new Reply(200, "success", data);
    }

    private static Reply fail(String message) {
        return new Reply(400, message, null);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private String randomText(String alphabet, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }
}
