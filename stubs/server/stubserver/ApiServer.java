// Stand-in for the app's API servers (every APIConfig host): an in-process HTTP proxy answering from data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class ApiServer {
    public static JsonObject data;
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    static HttpServer server;
    /** While set, every request fails with HTTP 500, so no test needs a closed proxy port (that makes Java connect directly). */
    public static volatile boolean down;

    /** Starts once (data.json is reloaded on every call), points the JVM's HTTP proxy at it and returns its port. */
    public static synchronized int start() throws Exception {
        data = JsonParser.parseReader(new InputStreamReader(new FileInputStream("stubs/server/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        down = false;
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ApiServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.clearProperty("http.nonProxyHosts");
        return port;
    }

    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    static <T> T need(T d, String refusal) {
        if (d == null) throw new Refused(refusal);
        return d;
    }

    static Map<String, String> params(String query) throws Exception {
        Map<String, String> m = new HashMap<>();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    static JsonObject find(String list, String key, String value) {
        for (JsonElement e : filter(list, key, value)) return e.getAsJsonObject().deepCopy();
        return null;
    }

    static JsonArray filter(String list, String key, String value) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) a.add(e);
        }
        return a;
    }

    static void handle(HttpExchange ex) {
        int code = 200;
        JsonObject env = new JsonObject();
        try {
            if (down) throw new IllegalStateException("down");
            URI uri = ex.getRequestURI();
            requests.add(uri.toString());
            if (uri.getPath().startsWith("/img/")) {
                byte[] img = Files.readAllBytes(Paths.get("stubs/server/img.png"));
                ex.sendResponseHeaders(200, img.length);
                ex.getResponseBody().write(img);
                ex.close();
                return;
            }
            Map<String, String> q = params(uri.getRawQuery());
            q.putAll(params(new BufferedReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).lines().collect(Collectors.joining())));
            String name = q.getOrDefault("act", q.getOrDefault("op", uri.getPath().replaceAll(".*/", "")));
            String host = String.valueOf(uri.getHost());
            JsonElement d = host.endsWith("naming-app.example") || host.equals("203.0.113.10") ? answer(name, q) : null;
            code = d == null ? 404 : 200;
            env.addProperty("status", 1);
            env.addProperty("message", "");
            env.add("data", d);
        } catch (Refused r) {
            env.addProperty("status", 0);
            env.addProperty("message", r.getMessage());
        } catch (Exception e) {
            code = 500;
        }
        try {
            byte[] b = env.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } catch (Exception ignored) {
        }
    }

    /** The data of a reply; a refusal throws Refused; null for an unknown path. */
    static JsonElement answer(String name, Map<String, String> q) {
        JsonObject user = find("users", "id", q.getOrDefault("customerId", q.getOrDefault("uid", "")));
        if (user == null) user = find("users", "veldalinTuanToken", q.getOrDefault("token", ""));
        if (user != null) user.remove("password");
        switch (name) {
            case "getConfigNormal":
                return need(data.get("config"), "暂无配置");
            case "getdatav2":
                return need(data.get("base"), "暂无数据");
            case "cates":
            case "banners":
                return need(data.get(name), "暂无数据");
            case "allproducts":
                return filter("products", "catid", q.get("catid"));
            case "product":
                return need(find("products", "id", q.get("pid")), "产品不存在");
            case "recommendLessons":
                return data.get("lessons");
            case "lesson":
                JsonObject lesson = need(find("lessons", "id", q.get("id")), "课程不存在");
                lesson.addProperty("buy", user != null && user.getAsJsonArray("lessons").contains(lesson.get("id")));
                return lesson;
            case "getLessonCard":
                return need(user == null ? null : user.getAsJsonObject("lessonCards").get(q.get("lessonid")), "暂无卡券");
            case "lessons":
                return page(data.getAsJsonArray("lessons"), q);
            case "userlessons":
                JsonArray mine = new JsonArray();
                for (JsonElement id : need(user, "请先登录").getAsJsonArray("lessons")) mine.add(find("lessons", "id", id.getAsString()));
                return page(mine, q);
            case "getMyNameCollections":
                return need(user, "请先登录").get("names");
            case "topic_user_follow":
                JsonArray followed = need(user, "请先登录").getAsJsonArray("topics");
                JsonArray follows = new JsonArray();
                for (JsonElement t : filter("topics", "wid", q.get("wid"))) {
                    if (followed.contains(t.getAsJsonObject().get("id"))) follows.add(t);
                }
                return page(follows, q);
            case "topic_recommend":
            case "topic_recommend_more":
                return filter("topics", "wid", q.get("wid"));
            case "event":
                events.add(q.get("eid"));
                return new JsonObject();
            case "isCompleteReplyTask":
                return need(user != null && user.get("replied").getAsBoolean() ? user : null, "今日评论任务未完成");
            case "login":
                JsonObject u = find("users", "username", q.get("username"));
                return need(u != null && u.remove("password").getAsString().equals(q.get("password")) ? u : null, "用户名或密码错误");
            case "getTasksStatus":
                return need(user, "请先登录");
            case "MessageCenter":
                JsonArray messages = new JsonArray();
                for (JsonElement m : need(user, "请先登录").getAsJsonArray("messages")) {
                    if ("0".equals(q.get("messageType")) || m.getAsJsonObject().get("type").getAsString().equals(q.get("messageType"))) messages.add(m);
                }
                return messages;
            case "list":
                return stores(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lng")));
            case "bagua": case "bazi": case "wuge": case "master": case "sizi": case "shuangbaotai": case "yingwen": case "xiao":
                return names(name, q);
        }
        return null;
    }

    static JsonArray page(JsonArray all, Map<String, String> q) {
        int size = Integer.parseInt(q.get("pageSize"));
        JsonArray a = new JsonArray();
        for (int i = (Integer.parseInt(q.get("page")) - 1) * size; i >= 0 && i < all.size() && a.size() < size; i++) a.add(all.get(i));
        return a;
    }

    static JsonArray stores(double lat, double lng) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            double sLat = s.get("lat").getAsDouble(), dLat = Math.toRadians(sLat - lat), dLng = Math.toRadians(s.get("lng").getAsDouble() - lng);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(sLat)) * Math.pow(Math.sin(dLng / 2), 2);
            s.addProperty("distance", Math.round(12742000 * Math.asin(Math.sqrt(a))) / 1000.0);
            list.add(s);
        }
        list.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonArray names(String mode, Map<String, String> q) {
        String first = need(q.getOrDefault("firstName", "").isEmpty() ? null : q.get("firstName"), "请输入姓氏");
        String chars = data.get("1".equals(q.get("gender")) ? "boyChars" : "girlChars").getAsString();
        JsonArray a = new JsonArray();
        for (int i = 0; i < 5; i++) {
            String last = "";
            for (int j = 0; j < Math.max(1, Integer.parseInt(q.getOrDefault("count", "2"))); j++) last += chars.charAt((i * 3 + j * 5 + mode.length()) % chars.length());
            JsonObject n = new JsonObject();
            n.addProperty("name", first + last);
            n.addProperty("lastName", last);
            n.addProperty("score", 95 - i);
            n.addProperty("explain", mode + "：生于" + q.get("birthday") + "，" + q.get("region"));
            a.add(n);
        }
        return a;
    }
}
