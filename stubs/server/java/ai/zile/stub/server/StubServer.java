/*
 * Backend stand-in (test code, not part of the app): replaces the app's cloud backend, which can't
 * be had. A JDK HttpServer on 127.0.0.1 (free port) answering the app's calls with the envelope
 * {code, message, data} (code 10000 = success) from the in-memory Store and the seed file
 * stubs/server/seed.json. The app reaches it only through its own setting
 * (PrefUtils.setBaseApiUrl / setBaseH5Url). Started by tests with start()/stop()/baseUrl(), or from
 * the command line with main() (prints the base URL, SMS codes are printed as they are issued).
 */
package ai.zile.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int CODE_OK = 10000;
    /** Token missing, unknown or replaced by a later sign-in (the app's ResultMap.CODE_TOKEN_INVALID). */
    public static final int CODE_TOKEN_INVALID = 10401;
    public static final int CODE_BAD_REQUEST = 10400;
    public static final int CODE_NOT_FOUND = 10404;
    public static final int CODE_WRONG_SMS = 10402;
    /** The request header with the access token (the app's BaseApiClient.HEADER_TOKEN). */
    public static final String HEADER_TOKEN = "accessToken";

    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static Store store;
    private static Routes routes;
    private static String baseUrl;
    /** Kept across restarts: the app reads its server setting once, so a restart keeps the address. */
    private static int port;

    private StubServer() {
    }

    /** Starts a fresh server (empty store, seed reloaded) on the port of the last one, if any, and returns its base URL. */
    public static synchronized String start() {
        if (server != null) return baseUrl;
        try {
            store = Store.load();
            routes = new Routes();
            AccountRoutes.register(routes);
            WxappRoutes.register(routes);
            CourseRoutes.register(routes);
            ContentRoutes.register(routes);
            ScheduleRoutes.register(routes);
            FavouriteRoutes.register(routes);
            IncentiveRoutes.register(routes);
            TradeRoutes.register(routes);
            FileRoutes.register(routes);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StubServer::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            port = server.getAddress().getPort();
            baseUrl = "http://127.0.0.1:" + port;
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** The state behind the answers (tests read what the app stored, or set what it will read). */
    public static synchronized Store store() {
        return store;
    }

    /** The route table, for adding or replacing an endpoint while running. */
    public static synchronized Routes routes() {
        return routes;
    }

    /** The code the last send-code call issued for this phone: the SMS the user would read. */
    public static String lastSmsCode(String phone) {
        return store.smsCode(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("backend stand-in at " + start());
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Routes.Call call = new Routes.Call(exchange.getRequestMethod(), path,
                    Routes.parseQuery(exchange.getRequestURI().getRawQuery()),
                    readAll(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Content-Type"));
            Object data;
            int code = CODE_OK;
            String message = "ok";
            try {
                Routes.Match match = routes.find(call);
                if (match == null) {
                    throw new Routes.StubError(CODE_NOT_FOUND, "no such path: " + call.method + " " + path);
                }
                call.account = store.byToken(exchange.getRequestHeaders().getFirst(HEADER_TOKEN));
                if (!match.open && call.account == null) {
                    throw new Routes.StubError(CODE_TOKEN_INVALID, "token invalid, please sign in again");
                }
                data = match.handler.handle(call);
            } catch (Routes.StubError e) {
                data = null;
                code = e.code;
                message = e.getMessage();
            }
            if (data instanceof Routes.Raw) {
                Routes.Raw raw = (Routes.Raw) data;
                send(exchange, raw.status, raw.contentType, raw.bytes);
                return;
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("message", message);
            if (data != null) envelope.add("data", GSON.toJsonTree(data));
            send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
