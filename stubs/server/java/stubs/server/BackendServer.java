/*
 * Stand-in for the app's backend server (App.HOST, default http://203.0.113.10:8080/ys/app/, and
 * App.HOST_PIC for trace images), which cannot be had here. Built with the tests, not into the app.
 *
 * A small HTTP server (JDK com.sun.net.httpserver + Gson) on 127.0.0.1 that answers the form posts
 * the app's screens and services make, with the replies that the app parses:
 * {"code":0,"msg":...,"resp":...}, or a non-zero code with a message. Its records live in memory,
 * seeded at start from /backend-data.json (class path) or a file named on the command line; every
 * reply is computed from the request and those records. Image and audio files are generated here.
 *
 * Run alone: java -cp <classes>:<gson.jar> stubs.server.BackendServer [port=8080] [data file]
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String API = "/ys/app/";
    private static final Map<String, String> ID_KEYS = new HashMap<>();

    static {
        String[] pairs = {"users", "userId", "companies", "corpId", "products", "productId", "audios", "scenicId",
                "mapSpots", "corpId", "monitors", "id", "videoDetails", "id", "shops", "corpShopId", "realScene", "id",
                "teaScience", "id", "regions", "regionId", "companyTypes", "corpTypeId"};
        for (int i = 0; i < pairs.length; i += 2) {
            ID_KEYS.put(pairs[i], pairs[i + 1]);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String root;
    private final JsonObject data;
    private final List<String> feedbacks = new ArrayList<>();
    private final List<String> clientIds = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();

    private BackendServer(HttpServer http, String dataText) {
        this.http = http;
        this.root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.data = GSON.fromJson(dataText.replace("${media}", root + "media/"), JsonObject.class);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext(API, ex -> reply(ex, "application/json;charset=utf-8", api(ex)));
        http.createContext("/media/", this::file);
        http.createContext("/img/", this::file);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port), seeded from /backend-data.json. */
    public static BackendServer start(int port) {
        return start(port, null);
    }

    private static BackendServer start(int port, String dataPath) {
        try {
            InputStream in = dataPath != null ? new FileInputStream(dataPath)
                    : BackendServer.class.getResourceAsStream("/backend-data.json");
            if (in == null) {
                throw new IOException("backend-data.json is not on the class path; give its path");
            }
            String text = new String(readAll(in), StandardCharsets.UTF_8);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http, text);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("App.HOST     = " + server.baseUrl());
        System.out.println("App.HOST_PIC = " + server.picUrl());
    }

    /** The value for App.HOST, e.g. http://127.0.0.1:PORT/ys/app/ */
    public String baseUrl() {
        return root + API.substring(1);
    }

    /** The value for App.HOST_PIC (trace images). */
    public String picUrl() {
        return root + "img/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Empties a record list, e.g. "realScene", "teaScience", "shops", "monitors", "videoDetails". */
    public synchronized void clear(String collection) {
        if ("videoDetails".equals(collection)) {
            for (JsonElement m : rows("monitors")) {
                m.getAsJsonObject().add("videoDetailList", new JsonArray());
            }
        } else {
            rows(collection);
            data.add(collection, new JsonArray());
        }
    }

    /** A copy of the stored record with that id (see ID_KEYS), or null. */
    public synchronized JsonObject record(String collection, int id) {
        JsonObject o = find(collection, id);
        return o == null ? null : o.deepCopy();
    }

    public synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized List<String> clientIds() {
        return new ArrayList<>(clientIds);
    }

    // ------------------------------------------------------------------ API

    /** The JSON reply to one API call, written while the records are locked. */
    private synchronized byte[] api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(API.length());
        Map<String, String> f = new HashMap<>();
        for (String pair : new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject reply;
        try {
            reply = answer(path, f);
        } catch (NumberFormatException e) {
            reply = fail(500, "参数错误");
        }
        return GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject answer(String path, Map<String, String> f) {
        if (path.startsWith("corpcorporate/info/")) {
            JsonObject corp = find("companies", Integer.parseInt(path.substring("corpcorporate/info/".length())));
            if (corp == null) {
                return fail(500, "企业不存在");
            }
            JsonObject resp = new JsonObject();
            resp.add("corpCorporate", corp);
            resp.add("adminScenicList", byCorp("audios", corp));
            resp.add("corpProductList", byCorp("products", corp));
            return ok(resp);
        }
        int userId = num(f, "userId", 0);
        switch (path) {
            case "login": {
                JsonObject u = user(str(f, "username"));
                if (u == null || !str(u, "password").equals(str(f, "password"))) {
                    return fail(500, "用户名或密码错误");
                }
                return ok(userAndCorp(u));
            }
            case "user/save": {
                if (user(str(f, "username")) != null) {
                    return fail(500, "用户名已存在");
                }
                JsonObject u = new JsonObject();
                u.addProperty("userId", nextId("users"));
                for (String k : new String[]{"username", "password", "name", "email", "mobile"}) {
                    u.addProperty(k, str(f, k));
                }
                u.addProperty("sex", num(f, "sex", 1));
                u.addProperty("face", "");
                u.addProperty("status", 1);
                JsonArray roles = new JsonArray();
                roles.add(2);
                u.add("roleIdList", roles);
                u.addProperty("createTime", now());
                u.addProperty("token", "");
                u.addProperty("orgId", 2);
                rows("users").add(u);
                return ok(JsonNull.INSTANCE);
            }
            case "user/password": {
                JsonObject u = find("users", userId);
                if (u == null) {
                    return fail(401, "登录已失效，请重新登录");
                }
                if (!str(u, "password").equals(str(f, "password"))) {
                    return fail(500, "原密码错误");
                }
                u.addProperty("password", str(f, "newPassword"));
                return ok(userView(u));
            }
            case "corpcorporate/judge": {
                JsonObject u = find("users", userId);
                return u == null ? fail(500, "用户不存在") : ok(userAndCorp(u));
            }
            case "corpcorporate/save":
                return saveCorp(userId, f);
            case "adminregion/regionlist":
                return ok(rows("regions"));
            case "corpcorporatetype/alllist":
                return ok(rows("companyTypes"));
            case "feedBack/save":
                if (str(f, "feedBackContent").trim().isEmpty()) {
                    return fail(500, "反馈内容不能为空");
                }
                feedbacks.add(str(f, "feedBackContent"));
                return ok(JsonNull.INSTANCE);
            case "merchant/list":
                return ok(data.get("contact"));
            case "corpcorporatemap/list":
                return ok(rows("mapSpots"));
            case "corpvideo/list":
                return ok(rows("monitors"));
            case "adminvideo/listImg":
                return paged(rows("realScene"), f);
            case "corpcorporate/list": {
                JsonArray approved = new JsonArray();
                for (JsonElement c : rows("companies")) {
                    if (c.getAsJsonObject().get("examine").getAsInt() == 1) {
                        approved.add(c);
                    }
                }
                return paged(approved, f);
            }
            case "corpcorporate/corplist":
                return paged(rows("companies"), f);
            case "corpshop/shoplist":
                return paged(rows("shops"), f);
            case "corpvideo/corpvideolist":
                return paged(rows("monitors"), f);
            case "corpvideodetail/videodetaillist":
                return paged(rows("videoDetails"), f);
            case "adminteascience/list":
                return paged(rows("teaScience"), f);
            case "corpshop/examine":
                return set("shops", num(f, "corpShopId", 0), "examine", num(f, "examine", 0));
            case "corpcorporate/check":
                return set("companies", num(f, "corpId", 0), "examine", num(f, "examine", 0));
            case "corpvideo/examine":
                return set("monitors", num(f, "id", 0), "examine", num(f, "examine", 0));
            case "corpvideo/status":
                return set("monitors", num(f, "id", 0), "switchState", num(f, "switchState", 0));
            case "corpvideodetail/status":
                return set("videoDetails", num(f, "id", 0), "switchState", num(f, "switchState", 0));
            case "batchnumber/retrospect":
                for (JsonElement t : rows("traces")) {
                    if (str(t.getAsJsonObject(), "batchNum").equals(str(f, "batchNum"))) {
                        return ok(t);
                    }
                }
                return fail(500, "未查询到该批次的溯源信息");
            case "adminClient/save":
                clientIds.add(str(f, "clientId"));
                return ok(JsonNull.INSTANCE);
            default:
                return fail(404, "接口不存在");
        }
    }

    /** corpcorporate/save: binds a company to the user or updates it; either way it awaits review. */
    private JsonObject saveCorp(int userId, Map<String, String> f) {
        JsonObject u = find("users", userId);
        if (u == null) {
            return fail(500, "用户不存在");
        }
        JsonObject c = corpOf(userId);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("corpId", nextId("companies"));
            c.addProperty("userId", userId);
            c.addProperty("contactPerson", str(u, "name"));
            c.addProperty("contactNumber", str(u, "mobile"));
            c.addProperty("corpEmail", str(u, "email"));
            c.addProperty("gmtCreate", now());
            c.addProperty("corpDisplay", root + "media/company_" + c.get("corpId").getAsInt() + ".jpg");
            rows("companies").add(c);
        }
        for (String k : new String[]{"corpName", "corpAddress", "corpCertificates", "corpProfiletion",
                "businessScope", "corpUrl", "corpLogo"}) {
            c.addProperty(k, str(f, k));
        }
        JsonObject region = find("regions", num(f, "regionId", 0));
        JsonObject type = find("companyTypes", num(f, "corpTypeId", 0));
        c.addProperty("regionId", num(f, "regionId", 0));
        c.addProperty("regionName", region == null ? "" : str(region, "regionName"));
        c.addProperty("regionCode", region == null ? "" : str(region, "regionCode"));
        c.addProperty("corpTypeId", num(f, "corpTypeId", 0));
        c.addProperty("corpTypeName", type == null ? "" : str(type, "corpTypeName"));
        c.addProperty("examine", 0);
        c.addProperty("gmtModified", now());
        return ok(JsonNull.INSTANCE);
    }

    // ------------------------------------------------------------------ records

    /** A stored list; "videoDetails" gathers the cameras of every monitor. */
    private JsonArray rows(String collection) {
        if ("videoDetails".equals(collection)) {
            JsonArray all = new JsonArray();
            for (JsonElement m : rows("monitors")) {
                all.addAll(m.getAsJsonObject().getAsJsonArray("videoDetailList"));
            }
            return all;
        }
        JsonArray rows = data.getAsJsonArray(collection);
        if (rows == null) {
            throw new IllegalArgumentException("no collection " + collection);
        }
        return rows;
    }

    private JsonObject find(String collection, int id) {
        for (JsonElement e : rows(collection)) {
            if (e.getAsJsonObject().get(ID_KEYS.get(collection)).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private int nextId(String collection) {
        int max = 0;
        for (JsonElement e : rows(collection)) {
            max = Math.max(max, e.getAsJsonObject().get(ID_KEYS.get(collection)).getAsInt());
        }
        return max + 1;
    }

    private JsonObject user(String username) {
        for (JsonElement e : rows("users")) {
            if (str(e.getAsJsonObject(), "username").equals(username)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject corpOf(int userId) {
        for (JsonElement e : rows("companies")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray byCorp(String collection, JsonObject corp) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows(collection)) {
            if (e.getAsJsonObject().get("corpId").equals(corp.get("corpId"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The user as the app stores it (no password), with its company under "Corp" (null when none). */
    private JsonObject userAndCorp(JsonObject u) {
        JsonObject resp = new JsonObject();
        resp.add("user", userView(u));
        JsonObject corp = corpOf(u.get("userId").getAsInt());
        resp.add("Corp", corp == null ? JsonNull.INSTANCE : corp);
        return resp;
    }

    private static JsonObject userView(JsonObject u) {
        JsonObject copy = u.deepCopy();
        copy.addProperty("password", "");
        return copy;
    }

    private JsonObject set(String collection, int id, String field, int value) {
        JsonObject o = find(collection, id);
        if (o == null) {
            return fail(500, "记录不存在");
        }
        o.addProperty(field, value);
        return ok(JsonNull.INSTANCE);
    }

    /** {"totalPage":N,"list":[...]} for 1-based page and limit (defaults 1 and 10). */
    private static JsonObject paged(JsonArray all, Map<String, String> f) {
        int page = Math.max(1, num(f, "page", 1));
        int limit = Math.max(1, num(f, "limit", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            list.add(all.get(i));
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("totalPage", (all.size() + limit - 1) / limit);
        resp.add("list", list);
        return ok(resp);
    }

    private static JsonObject ok(JsonElement resp) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "操作成功");
        o.add("resp", resp);
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static int num(Map<String, String> f, String key, int def) {
        String v = f.get(key);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
    }

    private static String str(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v;
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ------------------------------------------------------------------ media

    /** Serves a generated picture (.png/.jpg) of a colour taken from its name, or a short silent WAV. */
    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath();
        name = name.substring(name.lastIndexOf('/') + 1).toLowerCase();
        if (name.endsWith(".wav") || name.endsWith(".mp3")) {
            reply(ex, "audio/wav", silentWav());
        } else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            boolean png = name.endsWith(".png");
            reply(ex, png ? "image/png" : "image/jpeg", image(name, png));
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        }
    }

    private synchronized byte[] image(String name, boolean png) throws IOException {
        byte[] bytes = images.get(name);
        if (bytes == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[64 * 64];
            Arrays.fill(pixels, java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
            img.setRGB(0, 0, 64, 64, pixels, 0, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, png ? "png" : "jpg", out);
            bytes = out.toByteArray();
            images.put(name, bytes);
        }
        return bytes;
    }

    /** Half a second of silence: 8 kHz, 8-bit, mono PCM. */
    private static byte[] silentWav() {
        int n = 4000;
        byte[] b = new byte[44 + n];
        String[] tags = {"RIFF", "WAVE", "fmt ", "data"};
        int[] at = {0, 8, 12, 36};
        for (int i = 0; i < 4; i++) {
            System.arraycopy(tags[i].getBytes(StandardCharsets.US_ASCII), 0, b, at[i], 4);
        }
        le(b, 4, 36 + n, 4);
        le(b, 16, 16, 4);      // fmt chunk size
        le(b, 20, 1, 2);       // PCM
        le(b, 22, 1, 2);       // channels
        le(b, 24, 8000, 4);    // sample rate
        le(b, 28, 8000, 4);    // byte rate
        le(b, 32, 1, 2);       // block align
        le(b, 34, 8, 2);       // bits per sample
        le(b, 40, n, 4);
        Arrays.fill(b, 44, b.length, (byte) 0x80);
        return b;
    }

    private static void le(byte[] b, int at, int value, int size) {
        for (int i = 0; i < size; i++) {
            b[at + i] = (byte) (value >>> (8 * i));
        }
    }

    // ------------------------------------------------------------------ transport

    private static void reply(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
