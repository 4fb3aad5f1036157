/*
 * Backend stand-in (test code, not part of the app): the route table of the stand-in server.
 * Each backend service prefix has one *Routes class that registers its paths here; a module
 * helper adds an endpoint with one line in that class (or a new class listed in StubServer).
 */
package ai.zile.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Routes {

    /** Answers one call: returns the envelope's data (any Gson-serialisable value) or a {@link Raw}. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A non-success answer: the envelope carries this code and message. */
    public static final class StubError extends RuntimeException {
        public final int code;

        public StubError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A body sent as it is, outside the envelope (uploaded and downloadable files). */
    public static final class Raw {
        public final byte[] bytes;
        public final String contentType;
        public final int status;

        public Raw(byte[] bytes, String contentType) {
            this(200, bytes, contentType);
        }

        private Raw(int status, byte[] bytes, String contentType) {
            this.status = status;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        /** A file this server doesn't hold: HTTP 404, as a file server answers. */
        public static Raw notFound() {
            return new Raw(404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** One request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> pathParams = new HashMap<>();
        public final byte[] body;
        public final String contentType;
        /** The signed-in account, or null on routes open without a token. */
        public Store.Account account;
        private JsonObject json;

        Call(String method, String path, Map<String, String> query, byte[] body, String contentType) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = contentType == null ? "" : contentType;
        }

        /** The body as a JSON object: a JSON body as sent, a form body as its fields; else empty. */
        public JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (contentType.startsWith("application/x-www-form-urlencoded")) {
                    parseQuery(text).forEach(json::addProperty);
                } else if (text.startsWith("{")) {
                    JsonElement parsed = JsonParser.parseString(text);
                    json = parsed.getAsJsonObject();
                }
            }
            return json;
        }

        /** A path parameter, query parameter or body field, in that order; null when absent. */
        public String param(String name) {
            if (pathParams.containsKey(name)) return pathParams.get(name);
            if (query.containsKey(name)) return query.get(name);
            JsonElement value = json().get(name);
            return value == null || value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public String require(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new StubError(StubServer.CODE_BAD_REQUEST, "missing " + name);
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in account's kid named by the kidId parameter, or its first kid. */
        public Store.Kid kid() {
            return account.kid(param("kidId"));
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean open;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, boolean open, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.open = open;
            this.handler = handler;
        }
    }

    /** What {@link #find} returns: the handler, whether it needs no token, and the path values. */
    static final class Match {
        final Handler handler;
        final boolean open;

        Match(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** A route that needs a signed-in user (the token header). {name} matches one path segment. */
    public Routes add(String method, String path, Handler handler) {
        return add(method, path, false, handler);
    }

    /** A route answered without a token (sign-in, signed uploads, downloads). */
    public Routes open(String method, String path, Handler handler) {
        return add(method, path, true, handler);
    }

    /** Makes the route that answers this method and path answer only after the given time. */
    public synchronized Routes late(String method, String path, long millis) {
        Match match = find(new Call(method, path, new HashMap<>(), new byte[0], null));
        Handler handler = match.handler;
        return add(method, path, match.open, c -> {
            Thread.sleep(millis);
            return handler.handle(c);
        });
    }

    private synchronized Routes add(String method, String path, boolean open, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}|\\*\\*").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start())));
            if (m.group(1) != null) {
                names.add(m.group(1));
                regex.append("([^/]+)");
            } else {
                names.add("rest");
                regex.append("(.+)");
            }
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(0, new Route(method, Pattern.compile(regex.toString()), names, open, handler));
        return this;
    }

    /** The route for this call, its path values put into the call; null when none matches. */
    synchronized Match find(Call call) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (route.method.equals(call.method) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    call.pathParams.put(route.names.get(i), m.group(i + 1));
                }
                return new Match(route.handler, route.open);
            }
        }
        return null;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
