package norterio.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers, which can't be had: one small HTTP server on this machine that
 * answers the endpoints the app calls, keeping its state in memory and computing each answer from
 * the request. Its address is the app's one setting, the system property {@code norterio.server}
 * (see norterio.ApiConfig). Each part of the app registers its endpoints through a {@link Routes}
 * class listed in {@link #ROUTES}.
 */
public final class StandInServer {

    /** Registers one part's endpoints. */
    public interface Routes {
        void register(StandInServer server);
    }

    /** Answers one request. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    /** The endpoints of each part, registered when the server starts. */
    private static final List<Routes> ROUTES = List.of(
            new PrivilegeFibreRoutes(),
            new LoyaltyRoutes(),
            new PartnerPointRoutes(),
            new EServiceRoutes(),
            new AllForOneRoutes(),
            new KycRoutes(),
            new RPlusRoutes(),
            new PackagesRoutes(),
            new PackageBuyRoutes(),
            new PackageCalendarRoutes(),
            new PackageRewardRoutes(),
            new PackageCompareRoutes(),
            new RedeemRoutes(),
            new StartRoutes(),
            new HomeRoutes(),
            new GameDashboardRoutes(),
            new ReferFriendsRoutes(),
            new SearchRoutes(),
            new PaymentRoutes(),
            new AuthenticationRoutes(),
            new PasscodeRoutes(),
            new EkycRoutes(),
            new MyIdsRoutes(),
            new RegisterNumberRoutes(),
            new SupportRoutes(),
            new NdidRoutes()
    );

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(String method, String path, Map<String, String> query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body read as an HTML form (application/x-www-form-urlencoded). */
        public Map<String, String> form() {
            return parseQuery(bodyText());
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response json(String json) {
            return json(200, json);
        }

        public static Response text(int status, String contentType, String text) {
            return new Response(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        /** A picture, encoded in [format] ("png", "jpg"). */
        public static Response image(java.awt.image.BufferedImage image, String format) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, format, out);
            } catch (java.io.IOException e) {
                return text(500, "text/plain", e.toString());
            }
            return new Response(200, format.equals("png") ? "image/png" : "image/jpeg", out.toByteArray());
        }
    }

    private static StandInServer running;

    private final HttpServer http;
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts the server at the port of the app's setting, once per process, and returns it. */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            URI uri = URI.create(System.getProperty("norterio.server", "http://localhost:8089/"));
            StandInServer server;
            try {
                server = new StandInServer(uri.getPort() < 0 ? 80 : uri.getPort());
            } catch (java.net.BindException taken) {
                // The port is held (by the server of another Robolectric sandbox in this JVM, or by
                // another process): take a free one and point the app's setting at it.
                server = new StandInServer(0);
                System.setProperty("norterio.server", "http://localhost:" + server.http.getAddress().getPort() + "/");
            }
            for (Routes routes : ROUTES) {
                routes.register(server);
            }
            server.http.start();
            running = server;
        }
        return running;
    }

    /** Answers METHOD path exactly ("GET /a/b"); method "*" answers any method. */
    public synchronized void on(String method, String path, Handler handler) {
        exact.put(method + " " + path, handler);
    }

    /** Answers every path under the prefix. */
    public synchronized void onPrefix(String method, String prefix, Handler handler) {
        prefixes.put(method + " " + prefix, handler);
    }

    /** The requests served so far, as "METHOD path". */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    /**
     * The handlers that may answer a request, best first: the exact path (its method, then any
     * method), then the prefixes from the longest, a prefix of its method before one of any method.
     */
    private synchronized List<Handler> candidates(String method, String path) {
        List<Handler> found = new ArrayList<>();
        for (String key : new String[] {method + " " + path, "* " + path}) {
            if (exact.containsKey(key)) found.add(exact.get(key));
        }
        List<String> keys = new ArrayList<>();
        for (String key : prefixes.keySet()) {
            String m = key.substring(0, key.indexOf(' '));
            if ((m.equals(method) || m.equals("*")) && path.startsWith(key.substring(key.indexOf(' ') + 1))) keys.add(key);
        }
        keys.sort((x, y) -> {
            int byLength = Integer.compare(y.length() - y.indexOf(' '), x.length() - x.indexOf(' '));
            return byLength != 0 ? byLength : Boolean.compare(x.startsWith("* "), y.startsWith("* "));
        });
        for (String key : keys) found.add(prefixes.get(key));
        return found;
    }

    private void serve(HttpExchange ex) throws IOException {
        Response response;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                log.add(method + " " + path);
            }
            byte[] body = readAll(ex.getRequestBody());
            Request request = new Request(method, path, parseQuery(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), body);
            // A handler that doesn't know the path answers 404: the next candidate is asked then.
            response = null;
            for (Handler handler : candidates(method, path)) {
                Response answer = handler.handle(request);
                if (answer != null && (answer.status != 404 || response == null)) response = answer;
                if (answer != null && answer.status != 404) break;
            }
            if (response == null) {
                response = Response.json(404, "{\"error\":\"no stand-in endpoint for " + method + " " + path + "\"}");
            }
        } catch (Exception e) {
            response = Response.json(500, "{\"error\":\"" + String.valueOf(e.getMessage()).replace("\"", "'") + "\"}");
        }
        ex.getResponseHeaders().set("Content-Type", response.contentType);
        ex.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
