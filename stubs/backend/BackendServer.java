package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Replacement of the app's backend server (it cannot be had here): one RPC address
 * {@code <base>app/} taking the app's form envelope, the placeholder image GET and plain pages.
 * Data lives in memory ({@link Store}), seeded from seed.json. Start: {@code main(PORT)} or
 * {@link #start(int)} in-process.
 */
public final class BackendServer {

    /** One bean/action handler. */
    interface Action {
        JsonElement run(Call call);
    }

    /** A refusal in the app's error form: result <= 0 with a message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(0, msg);
        }
    }

    /** One request: its param JSON and the client its token belongs to, if any. */
    static final class Call {
        final Store store;
        final JsonObject param;
        final JsonObject client;
        final String token;

        Call(Store store, JsonObject param, JsonObject client, String token) {
            this.store = store;
            this.param = param;
            this.client = client;
            this.token = token;
        }

        String str(String key) {
            return Store.str(param, key).trim();
        }

        long num(String key) {
            return Store.num(param, key);
        }

        /** The logged-in client, or a refusal when the token is missing or no longer valid. */
        JsonObject me() {
            if (client == null) {
                throw new Fail(-1, "请先登录");
            }
            return client;
        }
    }

    private static final Map<String, Action> ACTIONS = new HashMap<String, Action>();

    static {
        ClientActions.register(ACTIONS);
        OrderActions.register(ACTIONS);
        AuntActions.register(ACTIONS);
    }

    private final HttpServer server;
    private final Store store;

    private BackendServer(HttpServer server) {
        this.server = server;
        this.store = new Store("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final BackendServer backend = new BackendServer(http);
        http.createContext("/", exchange -> {
            try {
                backend.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                backend.send(exchange, 500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** Drops every change and reloads the seed. */
    public void reset() {
        synchronized (store) {
            store.load();
        }
    }

    /** The newest verification code made for that phone, as also logged. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement listening at " + backend.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.equals("/app/") && !path.equals("/app")) {
            send(ex, 200, "text/html; charset=utf-8", Pages.page(store, path, ex.getRequestURI().getRawQuery()));
            return;
        }
        Map<String, String> form = new HashMap<String, String>();
        parseForm(ex.getRequestURI().getRawQuery(), form, true);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form, false);
        }
        JsonObject p;
        try {
            p = JsonParser.parseString(form.containsKey("p") ? form.get("p") : "").getAsJsonObject();
        } catch (RuntimeException e) {
            sendJson(ex, error(0, "请求格式错误"));
            return;
        }
        String name = Store.str(p, "bean") + "/" + Store.str(p, "action");
        if (name.equals("Common/getImg")) {
            send(ex, 200, "image/png", Pages.placeholderPng());
            return;
        }
        Action action = ACTIONS.get(name);
        if (action == null) {
            sendJson(ex, error(0, "未知接口 " + name));
            return;
        }
        JsonElement rawParam = p.get("param");
        JsonObject param = new JsonObject();
        if (rawParam != null && rawParam.isJsonObject()) {
            param = rawParam.getAsJsonObject();
        } else if (rawParam != null && rawParam.isJsonPrimitive() && !rawParam.getAsString().trim().isEmpty()) {
            try {
                param = JsonParser.parseString(rawParam.getAsString()).getAsJsonObject();
            } catch (RuntimeException e) {
                sendJson(ex, error(0, "参数格式错误"));
                return;
            }
        }
        JsonObject answer;
        synchronized (store) {
            String clientId = store.tokens.get(form.get("t"));
            Call call = new Call(store, param, clientId == null ? null : store.client(clientId), form.get("t"));
            try {
                JsonElement data = action.run(call);
                if (name.equals("Collection/collecteData")) {
                    send(ex, 200, "text/plain; charset=utf-8", "1".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer = new JsonObject();
                answer.addProperty("result", "1");
                answer.addProperty("msg", "");
                answer.add("data", data == null ? new com.google.gson.JsonPrimitive("") : data);
            } catch (Fail f) {
                answer = error(f.code, f.getMessage());
            }
        }
        sendJson(ex, answer);
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", String.valueOf(code));
        o.addProperty("msg", msg);
        o.addProperty("data", "");
        return o;
    }

    private void sendJson(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.flush();
    }

    /**
     * Reads a=b&c=d pairs. The image GET puts p last and unencoded, so in a query p takes the
     * rest as it stands (decoded only when it was encoded).
     */
    private static void parseForm(String query, Map<String, String> into, boolean rawP) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        int rest = query.startsWith("p=") ? 0 : query.indexOf("&p=") + 1;
        if (rawP && (rest > 0 || query.startsWith("p="))) {
            String p = query.substring(rest + 2);
            into.put("p", p.startsWith("%7B") || p.startsWith("%7b") ? URLDecoder.decode(p, "UTF-8") : p);
            query = rest > 0 ? query.substring(0, rest - 1) : "";
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
