package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement of the app's backend (the real server can't be had here): a small HTTP server on
 * this machine that answers the endpoints of RetrofitService from state seeded by
 * stubs/backend/data.json. Every answer comes from the request and that state; SMS codes are
 * written to this server's log (standard output) in place of an SMS gateway.
 *
 * Run: BackendServer [port] (0 or none: a free port); the base URL is printed.
 */
public class BackendServer {

    /** A request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        /** JSON body, form fields or multipart fields, as one object. */
        public JsonObject body = new JsonObject();
        public byte[] rawBody = new byte[0];
        /** The file parts of a multipart body, by part name (the body holds their file names). */
        public final Map<String, byte[]> files = new HashMap<>();
        /** The account of the token in Authorization, or null. */
        public JsonObject user;

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String q(String name) {
            return query.get(name);
        }

        public String b(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int intQ(String name, int def) {
            String v = q(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        public int intB(String name, int def) {
            String v = b(name);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        /** The logged-in account; answers "not logged in" otherwise. */
        public JsonObject me() {
            if (user == null) throw new Failure(401, "请先登录");
            return user;
        }
    }

    /** A refused request: its code and message go back in the result. */
    public static final class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Failure(String msg) {
            this(500, msg);
        }
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    public static final int OK = 200;

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** The whole state, seeded from the data file. */
    public final JsonObject state;
    /** Last SMS code sent to each mobile. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Issued tokens and their account's id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Files this server holds (uploads), by path under files/. */
    public final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Handler> routes = new LinkedHashMap<>();
    final Random random = new Random();
    private long nextId = 2000001;
    private HttpServer server;

    public BackendServer(String dataFile) throws IOException {
        state = JsonParser.parseString(relativeDates(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))).getAsJsonObject();
        Endpoints.register(this);
    }

    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Dates in the data file are written relative to the start-up time: ${day-3} (a date,
     * yyyy-MM-dd), ${month-1} (yyyy-MM), ${now-5} (a time, yyyy-MM-dd HH:mm:ss, minutes from
     * now), ${hour-1} (HH:00:00 of today, hours from this hour, kept within the day).
     */
    static String relativeDates(String text) {
        Matcher m = Pattern.compile("\\$\\{(day|month|now|hour)([+-]\\d+)?}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
            int hour = LocalDateTime.now().getHour() + n;
            String value = switch (m.group(1)) {
                case "day" -> LocalDate.now().plusDays(n).toString();
                case "month" -> YearMonth.now().plusMonths(n).toString();
                case "now" -> LocalDateTime.now().plusMinutes(n).format(DATE_TIME);
                default -> hour < 0 ? "00:00:00" : hour > 23 ? "23:59:00" : String.format("%02d:00:00", hour);
            };
            m.appendReplacement(out, value);
        }
        m.appendTail(out);
        return out.toString();
    }

    public static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The path under files/ of what a URL of this server, or of the upload bucket's domain (the
     * app builds those from Qiniu's key: the key after the host), refers to; null for no URL.
     */
    public String filePath(String url) {
        return url == null ? null : url.startsWith(url()) ? url.substring(url().length())
                : url.matches("https?://[^/]+/.+") ? "files/" + url.replaceFirst("https?://[^/]+/", "") : null;
    }

    /**
     * Makes this server the run's HTTP proxy (http.proxyHost and http.proxyPort), so that the
     * fixed hosts of the served SDKs, such as Qiniu's upload host, are answered here. This
     * machine's own addresses stay direct.
     */
    public void proxyOtherHosts() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    // ---- state helpers ----

    public JsonArray table(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject account(String id) {
        return find("users", "id", id);
    }

    /** The rows of a table whose field equals the value. */
    public JsonArray where(String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(table)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) rows.add(e);
        }
        return rows;
    }

    public String newId() {
        return Long.toString(nextId++);
    }

    /** The talent (real-name identity) of the logged-in account; refused when it has none. */
    public JsonObject talent(Call c) {
        JsonObject talent = find("talents", "id", str(c.me(), "talentId"));
        if (talent == null) throw new Failure("请先完成实名认证");
        return talent;
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** An object of the given name/value pairs (values: strings, numbers, booleans, JSON or null). */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    /** A copy of the named fields of an object (those it has). */
    public static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (from.has(f)) o.add(f, from.get(f).deepCopy());
        return o;
    }

    /** A page of a list, in the shape PageDataEntity reads; a page size of 0 asks for all rows. */
    public JsonObject page(JsonArray all, int pageNum, int pageSize) {
        if (pageSize <= 0) {
            pageSize = Math.max(1, all.size());
            pageNum = 1;
        }
        JsonArray records = new JsonArray();
        int from = (Math.max(1, pageNum) - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("list", records);
        page.addProperty("size", records.size());
        page.addProperty("total", all.size());
        page.addProperty("isLastPage", from + pageSize >= all.size());
        return page;
    }

    /** Sends a code of the given number of digits to the mobile (written to the log). */
    public String sendSms(String mobile, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        smsCodes.put(mobile, code);
        System.out.println("[sms] mobile=" + mobile + " code=" + code);
        return code;
    }

    public void checkSms(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) throw new Failure("验证码错误");
        smsCodes.remove(mobile);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        // a request for another host came through this server as proxy: its path starts with that host
        String host = ex.getRequestURI().getHost();
        String path = (host == null ? "" : host + "/") + ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Call call = new Call(ex.getRequestMethod(), path);
        parseQuery(ex.getRequestURI().getRawQuery(), call.query);
        call.rawBody = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        parseBody(type, call);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String extraHeader = null;
        if (auth != null && tokens.containsKey(auth)) call.user = account(tokens.get(auth));
        JsonObject result = new JsonObject();
        Handler handler = routes.get(call.method + " " + path);
        for (Map.Entry<String, Handler> r : routes.entrySet()) {
            String key = r.getKey();
            if (handler == null && key.endsWith("*") && (call.method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                handler = r.getValue();
            }
        }
        int status = 200;
        if (handler == null) {
            status = 404;
            result.addProperty("code", 404);
            result.addProperty("msg", "no such endpoint: " + call.method + " " + path);
        } else {
            try {
                Object data;
                synchronized (this) {
                    data = handler.handle(call);
                }
                if (data instanceof Raw) {
                    System.out.println("[http] " + call.method + " /" + path + " -> file");
                    ex.getResponseHeaders().add("Content-Type", ((Raw) data).type);
                    // the app's PDF page (a file:// asset) reads files across origins
                    ex.getResponseHeaders().add("Access-Control-Allow-Origin", "*");
                    ex.sendResponseHeaders(200, ((Raw) data).bytes.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(((Raw) data).bytes);
                    }
                    return;
                }
                if (data instanceof Login) {
                    extraHeader = ((Login) data).token;
                    data = null;
                }
                result.addProperty("code", OK);
                result.addProperty("msg", "success");
                result.add("data", data == null ? JsonNull.INSTANCE
                        : link(data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data)));
            } catch (Failure f) {
                // a missing or unknown token is refused with HTTP 401, which sends the app back to log in
                if (f.code == 401 || f.code == 404) status = f.code;
                result.addProperty("code", f.code);
                result.addProperty("msg", f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                result.addProperty("code", 500);
                result.addProperty("msg", String.valueOf(e));
            }
        }
        System.out.println("[http] " + call.method + " /" + path + " -> " + result.get("code"));
        byte[] out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        if (extraHeader != null) ex.getResponseHeaders().add("Authorization", extraHeader);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A copy of an answer in which stored paths of this server's files ("files/...") are full URLs. */
    private JsonElement link(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new com.google.gson.JsonPrimitive(url() + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(link(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), link(x.getValue()));
            return o;
        }
        return e;
    }

    /** A file answer (not an envelope): its bytes and content type. */
    public static final class Raw {
        final byte[] bytes;
        final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /**
     * A login answer: the bare token goes back in the Authorization header, which the app stores;
     * the app then sends it as "Bearer " + token.
     */
    public static final class Login {
        final String token;

        Login(String token) {
            this.token = token;
        }
    }

    public Login issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString();
        tokens.put("Bearer " + token, account.get("id").getAsString());
        return new Login(token);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseBody(String type, Call call) {
        if (call.rawBody.length == 0 || type == null) return;
        String text = new String(call.rawBody, StandardCharsets.UTF_8);
        if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) call.body = e.getAsJsonObject();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            parseQuery(text, form);
            form.forEach(call.body::addProperty);
        } else if (type.startsWith("multipart/")) {
            String boundary = type.replaceFirst(".*boundary=", "");
            String latin = new String(call.rawBody, StandardCharsets.ISO_8859_1);
            for (String part : latin.split("--" + boundary)) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                String file = head.contains("filename=\"") ? head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
                if (file != null) call.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                call.body.addProperty(name, file != null ? file : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String data = System.getProperty("backend.data", "stubs/backend/data.json");
        BackendServer server = new BackendServer(data).start(port);
        System.out.println("backend replacement listening at " + server.url());
    }
}
