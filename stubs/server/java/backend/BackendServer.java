// The backend replacement: a stand-in for the app's server, which can't be had. One loopback HTTP server that the
// JVM's proxy setting points every app request at; it dispatches on the original port, method and path.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvitor.bowlhealth.util.AESUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

    static final Gson GSON = new Gson();
    private static final Map<String, String> TYPES = Map.of("html", "text/html;charset=utf-8", "png", "image/png", "gif", "image/gif");

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Map<String, RawHandler> raw = new HashMap<>();
    private final Accounts accounts = new Accounts();
    public final Shop shop = new Shop(this);
    public final Oss oss = new Oss();
    private HttpServer http;

    public BackendServer() {
        AccountEndpoints.register(this);
        PlanEndpoints.register(this);
        VideoEndpoints.register(this);
        ShopEndpoints.register(this);
        HealthEndpoints.register(this);
        EstimateEndpoints.register(this);
        MealEndpoints.register(this);
        OlderEndpoints.register(this);
        WarehouseEndpoints.register(this);
        StressSleepEndpoints.register(this);
        FileEndpoints.register(this);
        PageEndpoints.register(this);
    }

    /**
     * A file endpoint: bytes in, bytes out (null: 404), no AES envelope; it serves every path under pathPrefix (the
     * longest prefix wins) and gets the path with its query.
     */
    public interface RawHandler {
        byte[] handle(String path, byte[] body);
    }

    public void handleRaw(int port, String method, String pathPrefix, RawHandler handler) {
        raw.put(port + " " + method + " " + pathPrefix, handler);
    }

    /** Starts a server and points the JVM's HTTP proxy setting at it, so the app's host names reach it. */
    public static BackendServer startAsProxy() {
        BackendServer server = new BackendServer().start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    /** An endpoint that needs the user's token (header "token"). */
    public void handle(int port, String method, String path, Handler handler) {
        handlers.put(port + " " + method + " " + path, handler);
    }

    /** An endpoint that answers without a login (its Call.user is null unless a valid token came). */
    public void handleOpen(int port, String method, String path, Handler handler) {
        handle(port, method, path, handler);
        open.put(port + " " + method + " " + path, true);
    }

    public BackendServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public void stop() {
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Accounts accounts() {
        return accounts;
    }

    /** The SMS code last made for this mobile (there is no SMS gateway; the server logs it). */
    public String lastSmsCode(String mobile) {
        return accounts.smsCodes.get(mobile);
    }

    private void exchange(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        if (Oss.serves(uri)) {
            oss.exchange(ex);
            return;
        }
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        String key = port + " " + ex.getRequestMethod() + " " + uri.getPath();
        Handler handler = handlers.get(key);
        String rawKey = null; // the longest prefix that serves the path
        for (String prefix : raw.keySet()) {
            if (handler == null && key.startsWith(prefix) && (rawKey == null || prefix.length() > rawKey.length())) rawKey = prefix;
        }
        if (rawKey != null) {
            byte[] in = ex.getRequestBody().readAllBytes();
            byte[] out;
            synchronized (this) {
                out = raw.get(rawKey).handle(uri.getRawQuery() == null ? uri.getPath() : uri.getPath() + "?" + uri.getRawQuery(), in);
            }
            send(ex, out == null ? 404 : 200, TYPES.getOrDefault(uri.getPath().replaceAll(".*\\.", ""), "application/octet-stream"),
                    out == null ? new byte[0] : out);
            return;
        }
        if (handler == null) {
            System.err.println("[backend] no handler for " + key);
            send(ex, 404, "");
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Call call = new Call(port, ex.getRequestMethod(), uri.getPath(), params(uri.getRawQuery(), body),
                ex.getRequestHeaders().getFirst("token"));
        JsonObject payload = new JsonObject();
        synchronized (this) {
            try {
                call.user = open.containsKey(key) ? accounts.tokens.get(call.token) : accounts.userFor(call.token);
                Object data = handler.handle(call);
                payload.addProperty("code", 200);
                payload.addProperty("msg", "成功");
                if (data != null) {
                    payload.add("data", GSON.toJsonTree(data));
                }
            } catch (Refused r) {
                payload.addProperty("code", r.code);
                payload.addProperty("msg", r.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "");
                return;
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("result", URLDecoder.decode(AESUtils.encrypt(payload.toString()), "UTF-8"));
        send(ex, 200, envelope.toString());
    }

    /** Request fields: the AES cipher under "params" of a JSON body, else the query parameters. */
    private static JsonObject params(String rawQuery, String body) throws IOException {
        JsonObject params = new JsonObject();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        if (body.trim().startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            if (json.has("params")) {
                String plain = AESUtils.decrypt(URLDecoder.decode(json.get("params").getAsString(), "UTF-8"));
                for (Map.Entry<String, com.google.gson.JsonElement> e : JsonParser.parseString(plain).getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
        }
        return params;
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
