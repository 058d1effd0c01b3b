package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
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
        OlderActions.register(ACTIONS);
    }

    private final ServerSocket socket;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-http");
        t.setDaemon(true);
        return t;
    });
    private final Store store;

    private BackendServer(ServerSocket socket) {
        this.socket = socket;
        this.store = new Store("http://127.0.0.1:" + socket.getLocalPort() + "/");
    }

    /**
     * Starts the server on 127.0.0.1; port 0 takes any free port. It reads HTTP itself, because
     * the app's image GET carries raw JSON in its query, which com.sun.net.httpserver refuses.
     */
    public static BackendServer start(int port) throws IOException {
        final BackendServer backend = new BackendServer(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
        backend.workers.execute(() -> {
            while (!backend.socket.isClosed()) {
                try {
                    final Socket s = backend.socket.accept();
                    backend.workers.execute(() -> backend.serve(s));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        return backend;
    }

    public int port() {
        return socket.getLocalPort();
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
        workers.shutdownNow();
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

    /** What the app sent to the collecting actions (common/collectUserData …), oldest first, as JSON. */
    public String collected() {
        synchronized (store) {
            return store.list("collected").toString();
        }
    }

    /** What the app's feedback, complaints and call-back requests left in that list (feedbacks, appointments), as JSON. */
    public String collected(String list) {
        synchronized (store) {
            return store.list(list).toString();
        }
    }

    /** Serves until the process is stopped (its threads are daemons, for in-process use). */
    public static void main(String[] args) throws IOException, InterruptedException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement listening at " + backend.baseUrl());
        Thread.currentThread().join();
    }

    /** One request per connection: request line, headers, Content-Length body; then close. */
    private void serve(Socket s) {
        try (Socket conn = s; InputStream in = new BufferedInputStream(conn.getInputStream())) {
            String[] line = readLine(in).split(" ");
            int length = 0;
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                if (h.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                    length = Integer.parseInt(h.substring(15).trim());
                }
            }
            byte[] body = new byte[length];
            for (int n = 0; n < length; ) {
                int r = in.read(body, n, length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            String target = line.length > 1 ? line[1] : "/";
            int q = target.indexOf('?');
            Object[] answer;
            try {
                answer = handle(line[0], q < 0 ? target : target.substring(0, q), q < 0 ? null : target.substring(q + 1),
                        new String(body, StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
                answer = new Object[]{"text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8)};
            }
            byte[] bytes = (byte[]) answer[1];
            OutputStream out = conn.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + answer[0] + "\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) {
            if (c != '\r') {
                b.append((char) c);
            }
        }
        return b.toString();
    }

    private static final String JSON = "application/json; charset=utf-8";

    /** Answers {content type, body} for one request. */
    private Object[] handle(String method, String path, String query, String body) throws IOException {
        if (!path.equals("/app/") && !path.equals("/app")) {
            return new Object[]{"text/html; charset=utf-8", Pages.page(store, path, query)};
        }
        Map<String, String> form = new HashMap<String, String>();
        parseForm(query, form, true);
        if ("POST".equalsIgnoreCase(method)) {
            parseForm(body, form, false);
        }
        JsonObject p;
        try {
            p = JsonParser.parseString(form.containsKey("p") ? form.get("p") : "").getAsJsonObject();
        } catch (RuntimeException e) {
            return json(error(0, "请求格式错误"));
        }
        String name = Store.str(p, "bean") + "/" + Store.str(p, "action");
        if (name.equals("Common/getImg")) {
            return new Object[]{"image/png", Pages.placeholderPng()};
        }
        Action action = ACTIONS.get(name);
        if (action == null) {
            return json(error(0, "未知接口 " + name));
        }
        JsonElement rawParam = p.get("param");
        JsonObject param = new JsonObject();
        if (rawParam != null && rawParam.isJsonObject()) {
            param = rawParam.getAsJsonObject();
        } else if (rawParam != null && rawParam.isJsonPrimitive() && !rawParam.getAsString().trim().isEmpty()) {
            try {
                param = JsonParser.parseString(rawParam.getAsString()).getAsJsonObject();
            } catch (RuntimeException e) {
                return json(error(0, "参数格式错误"));
            }
        }
        synchronized (store) {
            String clientId = store.tokens.get(form.get("t"));
            Call call = new Call(store, param, clientId == null ? null : store.client(clientId), form.get("t"));
            try {
                JsonElement data = action.run(call);
                if (name.equals("Collection/collecteData")) {
                    return new Object[]{"text/plain; charset=utf-8", "1".getBytes(StandardCharsets.UTF_8)};
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("result", "1");
                answer.addProperty("msg", "");
                answer.add("data", data == null ? new JsonPrimitive("") : data);
                return json(answer);
            } catch (Fail f) {
                return json(error(f.code, f.getMessage()));
            }
        }
    }

    private static Object[] json(JsonObject o) {
        return new Object[]{JSON, o.toString().getBytes(StandardCharsets.UTF_8)};
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", String.valueOf(code));
        o.addProperty("msg", msg);
        o.addProperty("data", "");
        return o;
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
}
