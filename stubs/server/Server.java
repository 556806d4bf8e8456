/*
 * Answers as the app's API would, but from memory on 127.0.0.1. All state lives in Data, is filled
 * from seed.json at construction and is lost on stop. Login tokens are random strings mapped to
 * user ids. The pay and upload-signing answers carry fixed placeholder values, not ones a payment
 * or storage service would accept.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import server.Data.Comment;
import server.Data.Freed;
import server.Data.Note;
import server.Data.Order;
import server.Data.PointLog;
import server.Data.Ticket;
import server.Data.User;

/**
 * Stand-in for the app's HTTP API: a small working server on 127.0.0.1 answering the ApiService
 * paths under /api.php/ in the RES envelope, with users, notes, orders, tickets, points and
 * messages kept in memory (seeded from seed.json). Uploads are stored and served under /upload/.
 * SMS codes are printed on the console and readable through {@link #lastSms(String)}.
 * Payments never complete: nothing marks an order paid.
 */
public class Server {
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static final int PAGE = 10;
    private static final String[] STATES = {"待付款", "待出行", "待退押金", "已完成", "已取消"};
    private static final String[] LEVELS = {"普通会员", "体验会员", "年卡会员", "合伙人"};
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random rnd = new Random();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Data d;
    private int seq = 1000;
    private Map<String, String> q;
    private Map<String, byte[]> parts;

    public Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        d = gson.fromJson(seed(), Data.class);
        for (User u : d.users) welcome(u);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api.php/";
    }

    /** The last code "sent" to this phone, or null. */
    public static String lastSms(String phone) {
        return SMS.get(phone);
    }

    public static void main(String[] args) throws IOException {
        Server s = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("API stand-in at " + s.baseUrl());
    }

    private static String seed() throws IOException {
        try (InputStream in = Server.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
    }

    // ---- HTTP ----

    private void handle(HttpExchange h) throws IOException {
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            String path = h.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] body = h.getRequestBody().readAllBytes();
            synchronized (this) {
                q = new HashMap<>();
                parts = new HashMap<>();
                parse(h.getRequestURI().getRawQuery());
                String ct = String.valueOf(h.getRequestHeaders().getFirst("Content-Type"));
                if (ct.startsWith("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9));
                else if (ct.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
                if (path.toLowerCase().startsWith("/upload/")) {
                    String key = path.substring(8);
                    if (h.getRequestMethod().equals("POST")) {
                        byte[] f = parts.get("file");
                        d.files.put(f != null ? q.getOrDefault("key", "android/" + q.get("file")) : key, f != null ? f : body);
                        out = new byte[0];
                    } else {
                        out = file(key);
                        if (out == null) {
                            status = 404;
                            out = new byte[0];
                        }
                        type = URLConnection.guessContentTypeFromName(key);
                    }
                } else if (path.toLowerCase().startsWith("/api.php/")) {
                    String p = path.substring(9).toLowerCase().replaceAll("/$", "");
                    User u = d.users.stream().filter(x -> Integer.valueOf(x.id).equals(d.tokens.get(
                            h.getRequestHeaders().getFirst("user_token")))).findFirst().orElse(null);
                    out = gson.toJson(api(p, u)).getBytes(StandardCharsets.UTF_8);
                } else {
                    status = 404;
                    out = new byte[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = gson.toJson(res(500, "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8);
        }
        h.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        h.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        h.getResponseBody().write(out);
        h.close();
    }

    private void parse(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) q.put(dec(kv), "");
            else q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Text parts go to q, file parts to parts (their file name to q under the part name). */
    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = part.substring(0, i);
            String val = part.substring(i + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(head);
            if (!n.find()) continue;
            if (n.group(3) != null) {
                parts.put(n.group(1), val.getBytes(StandardCharsets.ISO_8859_1));
                q.put(n.group(1), n.group(3));
            } else {
                q.put(n.group(1), new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A stored upload (by key, or by the end of its key), or a plain picture for a seed path. */
    private byte[] file(String key) throws IOException {
        byte[] f = d.files.get(key);
        if (f != null) return f;
        for (Map.Entry<String, byte[]> e : d.files.entrySet()) if (e.getKey().endsWith("/" + key)) return e.getValue();
        if (!key.startsWith("seed/") || !key.endsWith(".png")) return null;
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((key.hashCode() & 255) / 255f, 0.4f, 0.9f);
        for (int x = 0; x < 320; x++) for (int y = 0; y < 180; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    // ---- envelope and helpers ----

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> res(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data, "hasMore", false, "current_page", 1, "per_page", "" + PAGE,
                "exe_time", "0", "count", data instanceof List ? ((List<?>) data).size() : 0);
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return res(0, msg, data);
    }

    private static Map<String, Object> ok(Object data) {
        return res(0, "ok", data);
    }

    private static Map<String, Object> err(String msg) {
        return res(1, msg, null);
    }

    /** Page n (from 1) of a list. */
    private static Map<String, Object> page(List<?> all, int n) {
        n = Math.max(n, 1);
        int from = Math.min((n - 1) * PAGE, all.size()), to = Math.min(from + PAGE, all.size());
        Map<String, Object> r = ok(new ArrayList<>(all.subList(from, to)));
        r.put("hasMore", to < all.size());
        r.put("current_page", n);
        r.put("count", all.size());
        return r;
    }

    private String q(String k) {
        return q.getOrDefault(k, "");
    }

    private int i(String k) {
        try {
            return Integer.parseInt(q(k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now(String f) {
        return new SimpleDateFormat(f).format(new Date());
    }

    private String url(String s) {
        return s == null || s.isEmpty() || s.startsWith("http") ? s : "http://127.0.0.1:" + port() + "/upload/" + s;
    }

    /** A seed object with its image and video fields turned into URLs. */
    private JsonObject urls(JsonObject o) {
        JsonObject c = o.deepCopy();
        for (String k : new String[]{"url", "inside_url", "images", "affix"})
            if (c.has(k)) c.addProperty(k, url(c.get(k).getAsString()));
        if (c.has("content")) c.addProperty("content", c.get("content").getAsString().replace("src=\"seed/", "src=\"" + url("seed/")));
        if (c.has("banner_url")) c.addProperty("banner_url", java.util.Arrays.stream(c.get("banner_url").getAsString()
                .split(",")).map(this::url).collect(Collectors.joining(",")));
        return c;
    }

    private User user(int id) {
        return d.users.stream().filter(x -> x.id == id).findFirst().orElse(null);
    }

    private User byMobile(String m) {
        return d.users.stream().filter(x -> x.mobile.equals(m)).findFirst().orElse(null);
    }

    private boolean sms(String mobile, String code) {
        return !code.isEmpty() && code.equals(SMS.get(mobile));
    }

    private String level(User u) {
        return LEVELS[Math.max(0, Math.min(3, Integer.parseInt(u.user_level) - 1))];
    }

    private void welcome(User u) {
        for (Ticket w : d.welcome_tickets) {
            Ticket t = gson.fromJson(gson.toJson(w), Ticket.class);
            t.id = ++seq;
            t.owner = u.id;
            t.number = "LS" + (100000 + t.id);
            t.create_time = now("yyyy-MM-dd HH:mm:ss");
            d.tickets.add(t);
        }
    }

    private void points(User u, int type, int value, String title, String typeName) {
        u.points += type == 1 ? value : -value;
        PointLog l = new PointLog();
        l.user_id = u.id;
        l.type = type;
        l.value = value;
        l.after = u.points;
        l.title = title;
        l.log_type_zn = typeName;
        l.create_time = now("yyyy-MM-dd HH:mm:ss");
        d.points.add(0, l);
    }

    private Map<String, Object> login(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        d.tokens.put(t, u.id);
        return ok("登录成功", map("user_id", u.id, "user_token", t, "nickname", u.nickname, "avatar", url(u.avatar)));
    }

    private List<Note> notes(Predicate<Note> f) {
        return d.notes.stream().filter(f).sorted((a, b) -> b.id - a.id).collect(Collectors.toList());
    }

    private Note note() {
        return d.notes.stream().filter(n -> n.id == i("twitter_id")).findFirst().orElse(null);
    }

    private Map<String, Object> note(Note n, User u) {
        User a = user(n.user_id);
        int me = u == null ? 0 : u.id;
        List<String> imgs = n.images.stream().map(this::url).collect(Collectors.toList());
        return map("twitter_id", "" + n.id, "user_id", "" + n.user_id, "content", n.content, "talk_name", n.talk_name,
                "time", n.time, "position", n.position, "name", a.nickname, "user_name", a.nickname,
                "user_avatar", url(a.avatar), "user_level", a.user_level, "affix_type", n.affix_type, "affix", url(n.affix),
                "thumbImages", imgs, "images", imgs, "likes", "" + n.likes.size(), "comment", "" + n.comments.size(),
                "zhuanfa_num", "" + n.shares, "is_like", n.likes.contains(me) ? 1 : 0,
                "is_friend", u != null && u.follows.contains(n.user_id) ? 1 : 0, "is_collect", n.collects.contains(me) ? 1 : 0,
                "status", "1", "report_num", "" + n.reports);
    }

    private Map<String, Object> comment(Note n, Comment c) {
        User a = user(c.user_id);
        return map("comment_id", "" + c.id, "twitter_id", "" + n.id, "user_id", "" + c.user_id, "user_name", a.nickname,
                "name", a.nickname, "user_avatar", url(a.avatar), "user_level", a.user_level, "comment", c.comment,
                "time", c.time, "f_user_id", c.f_user_id, "f_user_name", c.f_user_name);
    }

    /** Page of notes by the p cursor: those older than the twitter_id p ("" = from the newest). */
    private Map<String, Object> cursor(List<Note> all, User u) {
        int p = i("p");
        List<Note> l = all.stream().filter(n -> p == 0 || n.id < p).collect(Collectors.toList());
        Map<String, Object> r = ok(l.stream().limit(PAGE).map(n -> note(n, u)).collect(Collectors.toList()));
        r.put("hasMore", l.size() > PAGE);
        r.put("count", all.size());
        return r;
    }

    private JsonObject activity(int id) {
        return d.activities.stream().filter(a -> a.get("activity_id").getAsInt() == id).findFirst().orElse(null);
    }

    private Order order(User u, String key) {
        return d.orders.stream().filter(o -> o.user_id == u.id && o.id == i(key)).findFirst().orElse(null);
    }

    private static int num(JsonObject a, String k) {
        return Integer.parseInt(a.get(k).getAsString());
    }

    private Map<String, Object> team(User x) {
        return map("id", x.id, "nickname", x.nickname, "avatar", url(x.avatar), "mobile", x.mobile, "sign", x.sign,
                "user_level", Integer.parseInt(x.user_level), "gender", Integer.parseInt(x.gender), "leader_id", x.leader_id,
                "points", "" + x.points, "create_time", x.create_time, "status", 1);
    }

    // ---- the API ----

    private Object api(String p, User u) {
        switch (p) {
            case "common/sendsms":
            case "common/getpwdsms": {
                String m = q("mobile");
                if (!m.matches("1\\d{10}")) return err("请输入正确的手机号");
                if (p.endsWith("getpwdsms") && byMobile(m) == null) return err("该手机号未注册");
                String c = String.format("%06d", rnd.nextInt(1000000));
                SMS.put(m, c);
                System.out.println("SMS " + m + " " + c);
                return ok("验证码已发送", null);
            }
            case "common/setpwdsms": {
                User x = byMobile(q("mobile"));
                if (x == null) return err("该手机号未注册");
                if (!sms(q("mobile"), q("code"))) return err("验证码错误");
                if (q("new_password").isEmpty()) return err("请输入新密码");
                x.password = q("new_password");
                return ok("重新设置密码成功", null);
            }
            case "common/login": {
                String n = q("username");
                User x = d.users.stream().filter(y -> !n.isEmpty() && (n.equals(y.mobile) || n.equals(y.username))
                        && y.password.equals(q("password"))).findFirst().orElse(null);
                return x == null ? err("账号或密码错误") : login(x);
            }
            case "common/mobilelogin": {
                if (!sms(q("mobile"), q("code"))) return err("验证码错误");
                User x = byMobile(q("mobile"));
                return x == null ? res(10, "该手机号未注册，请先注册", null) : login(x);
            }
            case "common/register": {
                String m = q("mobile"), wx = q("wx_openid"), qq = q("qq_openid");
                if (!m.matches("1\\d{10}")) return err("请输入正确的手机号");
                if (!sms(m, q("code"))) return err("验证码错误");
                User x = byMobile(m);
                if (x != null && wx.isEmpty() && qq.isEmpty()) return err("该手机号已注册");
                if (x == null) {
                    if (q("password").isEmpty()) return err("请输入密码");
                    String n = q("username");
                    if (!n.isEmpty() && d.users.stream().anyMatch(y -> n.equals(y.username))) return err("用户名已存在");
                    if (!q("leader_id").isEmpty() && user(i("leader_id")) == null) return err("邀请码不存在");
                    x = new User();
                    x.id = ++seq;
                    x.mobile = m;
                    x.username = n;
                    x.password = q("password");
                    x.nickname = n.isEmpty() ? "用户" + m.substring(7) : n;
                    x.leader_id = i("leader_id");
                    x.create_time = now("yyyy-MM-dd HH:mm:ss");
                    d.users.add(x);
                    welcome(x);
                }
                if (!wx.isEmpty()) x.wx_openid = wx;
                if (!qq.isEmpty()) x.qq_openid = qq;
                return login(x);
            }
            case "common/wxlogin": {
                String o = "wx_" + q("code");
                User x = d.users.stream().filter(y -> y.wx_openid.equals(o)).findFirst().orElse(null);
                return x == null ? res(1000006, "请先注册并绑定微信", map("openid", o)) : login(x);
            }
            case "common/qqlogin": {
                String o = q("openid");
                if (o.isEmpty()) return err("QQ登录失败");
                User x = d.users.stream().filter(y -> y.qq_openid.equals(o)).findFirst().orElse(null);
                return x == null ? res(1000007, "请先注册并绑定QQ", map("openid", o)) : login(x);
            }
            case "index/index": {
                List<Object> acts = d.activities.stream().filter(a -> a.get("hot").getAsBoolean()).map(this::urls)
                        .collect(Collectors.toList());
                List<Object> tw = notes(n -> true).stream().limit(4).map(n -> note(n, u)).collect(Collectors.toList());
                return ok(map("activity", map("value", acts), "banner", map("value", banner("home")),
                        "has_game", d.has_game, "is_leader", u != null && u.leader_id > 0 ? "1" : "0",
                        "hotels", map("value", d.hotels), "tabs", map("value", new ArrayList<>()), "twitter", map("value", tw)));
            }
            case "activity/lists":
                return ok(d.activities.stream().filter(a -> a.get("type").getAsString().equals(q("type")))
                        .map(this::urls).collect(Collectors.toList()));
            case "activity/getactivityinfo": {
                JsonObject a = activity(i("activity_id"));
                if (a == null) return err("活动不存在");
                JsonObject c = urls(a);
                c.addProperty("status", u != null && u.collects.contains(i("activity_id")) ? 1 : 0);
                return ok(c);
            }
            case "banner/index":
                return ok(map("id", i("banner_id"), "name", "banner" + q("banner_id"), "status", 1,
                        "banner_type", i("banner_id"), "create_time", "", "update_time", "", "content", banner(q("banner_id"))));
            case "twitter/info": {
                Note n = note();
                return n == null ? err("动态不存在或已删除") : ok(note(n, u));
            }
            case "twitter/commentlist": {
                Note n = note();
                if (n == null) return err("动态不存在或已删除");
                List<Object> l = new ArrayList<>();
                for (Comment c : n.comments) l.add(0, comment(n, c));
                return ok(l);
            }
            case "twitter/getpointslogmsg":
                return ok(d.points.stream().filter(l -> l.type == 1).limit(10).map(l -> map("title",
                        user(l.user_id).nickname + " " + l.title + "，获得" + l.value + "积分")).collect(Collectors.toList()));
            case "twitter/video":
                return page(d.videos.stream().map(this::urls).collect(Collectors.toList()), i("page"));
            case "twitter/videoset": {
                JsonObject v = d.videos.stream().filter(x -> x.get("video_id").getAsString().equals(q("video_id")))
                        .findFirst().orElse(null);
                String f = q("field").equals("reads") ? "readers" : q("field");
                if (v == null || !v.has(f)) return err("参数错误");
                v.addProperty(f, "" + (num(v, f) + 1));
                return ok("ok", null);
            }
            case "twitter/share":
            case "user/twitter/zhuanfa_num": {
                Note n = note();
                if (n != null) n.shares++;
                return p.startsWith("user") ? map("status", n == null ? 0 : 1, "info", "分享成功") : ok("分享成功", null);
            }
            case "message/getreadnum":
                return ok(map("read_num", u == null ? 0 : d.messages.stream()
                        .filter(m -> !u.read.contains(m.get("msg_id").getAsInt())).count()));
            case "logistics/index/upload": {
                String key = "h5/" + (++seq) + "/" + q("file");
                d.files.put(key, parts.getOrDefault("file", new byte[0]));
                return ok("上传成功", url(key));
            }
        }
        if (p.equals("twitter/lists") && !q("type").equals("3") && !q("type").equals("4"))
            return cursor(notes(n -> q("type").equals("1") || n.user_id == i("user_id")), u);
        if (p.equals("twitter/userinfo") && !q("user_id").isEmpty()) return bgInfo(user(i("user_id")), u);
        if (u == null) return res(401, "请先登录", null);
        return userApi(p, u);
    }

    private List<JsonObject> banner(String id) {
        return d.banners.getOrDefault(id, new ArrayList<>()).stream().map(this::urls).collect(Collectors.toList());
    }

    private Map<String, Object> bgInfo(User x, User u) {
        if (x == null) return err("用户不存在");
        List<Note> l = notes(n -> n.user_id == x.id);
        return ok(map("user_id", x.id, "nickname", x.nickname, "avatar", url(x.avatar), "bg_img", url(x.bg_img),
                "dongtai", l.size(), "guanzhu", x.follows.size(),
                "fensi", d.users.stream().filter(y -> y.follows.contains(x.id)).count(),
                "dianzan", l.stream().mapToInt(n -> n.likes.size()).sum(),
                "is_friend", u != null && u.follows.contains(x.id) ? 1 : 0));
    }

    /** Paths that need the signed-in user u. */
    private Object userApi(String p, User u) {
        switch (p) {
            case "common/changepassword":
                if (!u.password.equals(q("old_password"))) return err("原密码错误");
                if (q("new_password").isEmpty()) return err("请输入新密码");
                u.password = q("new_password");
                return ok("密码修改成功", null);
            case "common/bindmobile": {
                User x = byMobile(q("mobile"));
                if (!sms(q("mobile"), q("code"))) return err("验证码错误");
                if (x != null && x != u) return err("该手机号已绑定其他账号");
                u.mobile = q("mobile");
                return ok("绑定成功", null);
            }
            case "common/bindwx":
            case "common/bindqq": {
                boolean wx = p.endsWith("wx");
                String o = wx ? "wx_" + q("code") : q("openid");
                if (q(wx ? "code" : "openid").isEmpty()) return err("绑定失败");
                if (d.users.stream().anyMatch(y -> y != u && o.equals(wx ? y.wx_openid : y.qq_openid)))
                    return err(wx ? "该微信已绑定其他账号" : "该QQ已绑定其他账号");
                if (wx) u.wx_openid = o;
                else u.qq_openid = o;
                return ok("绑定成功", null);
            }
            case "user/getinfo": {
                long unread = d.messages.stream().filter(m -> !u.read.contains(m.get("msg_id").getAsInt())).count();
                return ok(map("id", "" + u.id, "nickname", u.nickname, "avatar", url(u.avatar), "sign", u.sign,
                        "gender", u.gender, "birthday", u.birthday, "mobile", u.mobile, "wx_openid", u.wx_openid,
                        "qq_openid", u.qq_openid, "points", "" + u.points, "dj_points", "" + freed(u).stream()
                                .mapToInt(x -> x.usdt_number).sum(),
                        "dongjie", "" + u.dongjie, "ticket_nums", "" + d.tickets.stream()
                                .filter(t -> t.owner == u.id && t.to_user == 0 && t.state.equals("0")).count(),
                        "choujiang_nums", "" + d.tickets.stream().filter(t -> t.owner == u.id && t.type.equals("3")
                                && t.state.equals("0")).count(), "choujiang_days", "0",
                        "is_read", unread > 0 ? "1" : "0", "user_level", u.user_level, "user_level_zn", level(u)));
            }
            case "user/setinfo": {
                if (!q("leader_id").isEmpty()) {
                    User l = user(i("leader_id"));
                    if (l == null || l == u) return err("邀请码不存在");
                    if (u.leader_id > 0) return err("已绑定邀请人");
                    u.leader_id = l.id;
                    return ok("绑定成功", null);
                }
                for (String k : q.keySet()) {
                    String v = q(k).replaceAll(",+$", "");
                    switch (k) {
                        case "nickname": u.nickname = v; break;
                        case "sign": u.sign = v; break;
                        case "gender": u.gender = v; break;
                        case "birthday": u.birthday = v; break;
                        case "avatar": u.avatar = v; break;
                        case "bg_img": u.bg_img = v; break;
                    }
                }
                return ok("修改成功", null);
            }
            case "user/seachuser": {
                User x = byMobile(q("k").trim());
                return ok(x == null ? null : map("id", "" + x.id, "nickname", x.nickname, "user_level_msg", level(x)));
            }
            case "user/getteamlist":
                return ok(d.users.stream().filter(x -> q("type").equals("2") ? x.leader_id > 0
                        && user(x.leader_id).leader_id == u.id : x.leader_id == u.id).map(this::team).collect(Collectors.toList()));
            case "twitter/lists":
                if (q("type").equals("3")) return page(notes(n -> n.user_id == u.id).stream().map(n -> note(n, u))
                        .collect(Collectors.toList()), i("p"));
                return cursor(notes(n -> n.collects.contains(u.id)), u);
            case "twitter/userinfo":
                return bgInfo(u, u);
            case "twitter/add": {
                List<String> imgs = java.util.Arrays.stream(q("images").split(",")).filter(s -> !s.isEmpty())
                        .collect(Collectors.toList());
                if (q("content").trim().isEmpty() && imgs.isEmpty() && q("affix").isEmpty()) return err("请输入内容");
                Note n = new Note();
                n.id = ++seq;
                n.user_id = u.id;
                n.content = q("content");
                n.images = imgs;
                n.affix = q("affix").replaceAll(",+$", "");
                n.affix_type = q("affix_type");
                n.position = q("position");
                n.time = now("yyyy-MM-dd HH:mm");
                d.notes.add(n);
                if (d.note_points > 0) points(u, 1, d.note_points, "发布游记", "发布游记");
                return ok("发布成功", note(n, u));
            }
            case "twitter/del": {
                Note n = note();
                if (n == null || n.user_id != u.id) return err("只能删除自己的动态");
                d.notes.remove(n);
                return ok("删除成功", null);
            }
            case "twitter/report": {
                Note n = note();
                if (n == null) return err("动态不存在或已删除");
                n.reports++;
                return ok("举报成功，我们会尽快处理", null);
            }
            case "twitter/ilike":
            case "twitter/icollect": {
                Note n = note();
                if (n == null) return err("动态不存在或已删除");
                boolean like = p.endsWith("ilike");
                java.util.Set<Integer> s = like ? n.likes : n.collects;
                if (s.remove(u.id)) return ok(like ? "取消点赞" : "取消收藏", null);
                s.add(u.id);
                return ok(like ? "点赞成功" : "收藏成功", null);
            }
            case "twitter/icomment": {
                Note n = note();
                if (n == null) return err("动态不存在或已删除");
                if (q("comment").trim().isEmpty()) return err("请输入评论内容");
                Comment c = new Comment();
                c.id = ++seq;
                c.user_id = u.id;
                c.comment = q("comment");
                c.f_user_id = q("f_user_id");
                c.f_user_name = q("f_user_name");
                c.time = now("yyyy-MM-dd HH:mm");
                n.comments.add(c);
                return ok("评论成功", comment(n, c));
            }
            case "twitter/friend": {
                User x = user(i("user_id"));
                if (x == null) return err("用户不存在");
                if (x == u) return err("不能关注自己");
                if (u.follows.remove(x.id)) return ok("取消关注", null);
                u.follows.add(x.id);
                return ok("关注成功", null);
            }
            case "twitter/friendlist": {
                List<User> l = q("type").equals("2") ? d.users.stream().filter(y -> y.follows.contains(u.id))
                        .collect(Collectors.toList()) : u.follows.stream().map(this::user).collect(Collectors.toList());
                return page(l.stream().map(x -> map("user_id", "" + x.id, "name", x.nickname, "user_avatar", url(x.avatar)))
                        .collect(Collectors.toList()), i("p"));
            }
            case "upload/oss":
                // An OSS post policy is normally a signed document issued with a real access key
                // id. Here the key id, policy and signature are fixed values, and host points at
                // this server's /upload/ path. That path stores the posted file part under the
                // form's key and checks neither the policy nor the signature.
                return ok(map("OSSAccessKeyId", "standin", "policy", "e30=", "Signature", "standin",
                        "host", "http://127.0.0.1:" + port() + "/upload/", "expire", System.currentTimeMillis() / 1000 + 3600,
                        "success_action_status", 200, "key", q("type").isEmpty() ? "" : q("type") + "/"));
            case "collect/collectlist": {
                if (!q("del").isEmpty()) {
                    u.collects.remove(i("del"));
                    return ok("已取消收藏", null);
                }
                if (!q("activity_id").isEmpty()) {
                    if (activity(i("activity_id")) == null) return err("活动不存在");
                    u.collects.add(i("activity_id"));
                    return ok("收藏成功", null);
                }
                List<Object> l = new ArrayList<>();
                for (int id : u.collects) {
                    JsonObject a = activity(id);
                    if (a == null) continue;
                    JsonObject c = urls(a);
                    c.addProperty("activity_id", "" + id);
                    l.add(0, c);
                }
                return page(l, i("page"));
            }
            case "order/addorder": {
                JsonObject a = activity(i("activity_id"));
                if (a == null) return err("活动不存在");
                if (!a.get("state").getAsString().equals("1")) return err("该活动当前不可报名");
                Order o = newOrder(u, a.get("title").getAsString());
                o.activity_id = i("activity_id");
                JsonArray tr = q("travel").isEmpty() ? new JsonArray() : JsonParser.parseString(q("travel")).getAsJsonArray();
                for (JsonElement e : tr) {
                    Map<String, String> t = new LinkedHashMap<>();
                    e.getAsJsonObject().entrySet().forEach(x -> t.put(x.getKey(), x.getValue().getAsString()));
                    o.travel.add(t);
                }
                o.count = Math.max(1, tr.size() > 0 ? tr.size() : i("travel_number"));
                o.amount = (num(a, "pay_xianjin") + num(a, "pay_yajin")) * o.count;
                o.contact = q("contact");
                o.tel = q("tel");
                o.wechat = q("wechat");
                o.remarks = q("remarks");
                return ok("下单成功", map("order_id", o.id, "order_amount", (int) o.amount, "order_number", o.number));
            }
            case "order/addrechargeorder": {
                int n = Math.max(1, i("buy_num"));
                boolean year = !q("amount_type").equals("1");
                Order o = newOrder(u, year ? "年卡" : "体验卡");
                o.count = n;
                o.amount = (year ? 9800 : 980) * n;
                return ok("下单成功", map("order_id", o.id, "order_amount", (int) o.amount, "order_number", o.number));
            }
            case "order/orderlist":
                return page(d.orders.stream().filter(o -> o.user_id == u.id && o.activity_id > 0
                        && (q("state").isEmpty() || q("state").equals("" + o.state))).map(this::orderInfo)
                        .collect(Collectors.toList()), i("page"));
            case "order/getorderbyid": {
                Order o = order(u, "order_id");
                if (o == null || o.activity_id == 0) return err("订单不存在");
                JsonObject a = activity(o.activity_id);
                Map<String, Object> m = orderInfo(o);
                m.put("order_id", o.id);
                m.put("state", o.state);
                m.put("activity_id", o.activity_id);
                m.put("deposit", "" + num(a, "pay_yajin") * o.count);
                for (String k : new String[]{"pay_jifen", "pay_xianjin", "pay_xianlu", "pay_licheng"})
                    m.put(k, "" + num(a, k) * o.count);
                m.put("ticket_number", o.count);
                m.put("enter_place", a.get("enter_place").getAsString());
                m.put("val_time", Math.max(2, (int) (o.created + 1800_000 - System.currentTimeMillis()) / 1000));
                m.putAll(map("contact", o.contact, "tel", o.tel, "wechat", o.wechat, "remarks", o.remarks, "travel", o.travel));
                return ok(m);
            }
            case "order/cancelorder": {
                Order o = order(u, "order_id");
                if (o == null || o.state != 0) return err("订单无法取消");
                o.state = 4;
                return ok("订单已取消", null);
            }
            case "order/cardorder":
                return page(d.orders.stream().filter(o -> o.user_id == u.id && o.activity_id == 0)
                        .map(o -> map("order_id", o.id, "order_number", o.number, "order_name", o.name,
                                "order_amount", String.format("%.2f", o.amount), "createtime", o.create_time, "state", o.state))
                        .collect(Collectors.toList()), i("page"));
            case "pay/wxprepay":
            case "pay/aliprepay": {
                Order o = order(u, "orderid");
                if (o == null) return err("订单不存在");
                if (o.state != 0) return err("订单状态不可支付");
                // Alipay's app pay verifies the order string's sign field, which a server normally
                // computes with the merchant's private key. Here app_id and sign are fixed values,
                // so the Alipay SDK will not accept this order string as a payment.
                if (p.endsWith("aliprepay")) return ok((Object) ("app_id=2021000000000000&method=alipay.trade.app.pay"
                        + "&biz_content=" + URLEncoder.encode("{\"out_trade_no\":\"" + o.number + "\",\"total_amount\":\""
                        + String.format("%.2f", o.amount) + "\",\"subject\":\"" + o.name + "\"}", StandardCharsets.UTF_8)
                        + "&sign=standin"));
                // WeChat Pay's SDK checks sign against the prepay fields, and prepayid normally
                // comes from WeChat's unified-order call. Here appid, partnerid and sign are fixed
                // values, and prepayid is only "wx" followed by the order number.
                return ok(map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + o.number,
                        "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", "" + System.currentTimeMillis() / 1000, "package", "Sign=WXPay", "sign", "standin"));
            }
            case "ticket/getlist": {
                String t = q("type"), s = q("state");
                return page(d.tickets.stream().filter(x -> x.owner == u.id && (t.equals("9") ? x.to_user > 0
                        : x.to_user == 0 && (t.equals("0") || t.equals(x.type)) && (s.isEmpty() || s.equals(x.state))))
                        .sorted((a, b) -> b.id - a.id).map(x -> {
                            User to = user(x.to_user);
                            return map("id", "" + x.id, "number", x.number, "title", x.title, "value", x.value,
                                    "create_time", x.create_time, "duihuan_on", x.duihuan_on, "state", x.state,
                                    "nickname", to == null ? "" : to.nickname, "mobile", to == null ? "" : to.mobile);
                        }).collect(Collectors.toList()), i("page"));
            }
            case "ticket/getcount":
                return ok(map("type_1", count(u, "1"), "type_4", count(u, "4")));
            case "ticket/setuserid": {
                Ticket t = ticket(u);
                User to = user(i("to_user_id"));
                if (t == null) return err("券不存在或已使用");
                if (to == null || to == u) return err("请选择要转赠的用户");
                Ticket c = gson.fromJson(gson.toJson(t), Ticket.class);
                c.id = ++seq;
                c.owner = to.id;
                c.create_time = now("yyyy-MM-dd HH:mm:ss");
                d.tickets.add(c);
                t.to_user = to.id;
                t.create_time = c.create_time;
                return ok("转赠成功", null);
            }
            case "ticket/setvalue": {
                Ticket t = ticket(u);
                if (t == null || !t.duihuan_on.equals("1")) return err("该券不可兑换");
                t.state = "2";
                points(u, 1, Integer.parseInt(t.value), t.title + "兑换积分", "兑换");
                return ok("兑换成功", null);
            }
            case "points/getlist": {
                List<PointLog> l = d.points.stream().filter(x -> x.user_id == u.id).collect(Collectors.toList());
                List<Object> r = new ArrayList<>();
                String last = "";
                for (PointLog x : l) {
                    String mon = x.create_time.substring(0, 7);
                    int in = 0, outp = 0;
                    for (PointLog y : l)
                        if (y.create_time.startsWith(mon)) {
                            if (y.type == 1) in += y.value;
                            else outp += y.value;
                        }
                    r.add(map("type", x.type, "value", "" + x.value, "create_time", x.create_time, "title", x.title,
                            "user_points", "" + x.after, "log_type_zn", x.log_type_zn, "month", map("month_name",
                                    mon.equals(last) ? "" : mon.replace("-", "年") + "月", "income", "" + in, "pay_out", "" + outp)));
                    last = mon;
                }
                return page(r, i("page"));
            }
            case "freed/freedlist": {
                List<Freed> l = freed(u);
                List<Object> r = new ArrayList<>();
                String last = "";
                for (Freed x : l) {
                    String mon = x.create_time.substring(0, 7);
                    int sum = l.stream().filter(y -> y.create_time.startsWith(mon)).mapToInt(y -> y.usdt_number).sum();
                    r.add(map("freed_id", "" + x.id, "usdt_number", "" + x.usdt_number, "state_msg", x.state_msg,
                            "create_time", x.create_time, "month", map("month_name",
                                    mon.equals(last) ? "" : mon.replace("-", "年") + "月", "income", "0", "pay_out", "" + sum)));
                    last = mon;
                }
                return page(r, i("page"));
            }
            case "message/msglist":
                return page(d.messages.stream().filter(m -> m.get("msg_type").getAsString().equals(q("msg_type")))
                        .map(m -> {
                            JsonObject c = m.deepCopy();
                            c.addProperty("is_read", u.read.contains(m.get("msg_id").getAsInt()) ? "1" : "0");
                            return c;
                        }).collect(Collectors.toList()), i("page"));
            case "message/readmsg":
                u.read.add(i("msg_id"));
                return ok("ok", null);
        }
        return res(404, "接口不存在: " + p, null);
    }

    private Order newOrder(User u, String name) {
        Order o = new Order();
        o.id = ++seq;
        o.user_id = u.id;
        o.name = name;
        o.created = System.currentTimeMillis();
        o.create_time = now("yyyy-MM-dd HH:mm:ss");
        o.number = now("yyyyMMddHHmmss") + o.id;
        d.orders.add(0, o);
        return o;
    }

    /** The user's releases of frozen points, the newest first. */
    private List<Freed> freed(User u) {
        return d.freed.stream().filter(x -> x.user_id == u.id)
                .sorted((a, b) -> b.create_time.compareTo(a.create_time)).collect(Collectors.toList());
    }

    /** An order's row: its trip's dates (the activity's doing_time, "start至end") are its start and end. */
    private Map<String, Object> orderInfo(Order o) {
        JsonObject a = activity(o.activity_id);
        String[] trip = a.get("doing_time").getAsString().split("至");
        return map("order_id", "" + o.id, "state", "" + o.state, "state_msg", STATES[o.state], "order_number", o.number,
                "order_name", o.name, "order_amount", String.format("%.2f", o.amount), "create_time", o.create_time,
                "inside_url", url(a.get("inside_url").getAsString()), "start_time", trip[0],
                "end_time", trip[trip.length - 1], "doing_time", a.get("doing_time").getAsString());
    }

    private long count(User u, String type) {
        return d.tickets.stream().filter(t -> t.owner == u.id && t.to_user == 0 && t.type.equals(type) && t.state.equals("0")).count();
    }

    private Ticket ticket(User u) {
        return d.tickets.stream().filter(t -> t.owner == u.id && t.to_user == 0 && t.state.equals("0")
                && t.id == i("ticket_id")).findFirst().orElse(null);
    }
}
