package norterio.stubs.server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;

/**
 * The R+ page's session endpoint: each request opens a session for a page tag and its two launch
 * values, answering the page address, a fresh token and the session id. Sessions are kept in memory
 * by id.
 */
public final class RPlusRoutes implements StandInServer.Routes {

    /** The tag, launch values and token of each session, by session id. */
    final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/rplus/session", this::session);
    }

    StandInServer.Response session(StandInServer.Request request) throws Exception {
        Map<String, String> form = request.form();
        String tag = form.getOrDefault("tag", "").trim();
        if (tag.isEmpty()) {
            return StandInServer.Response.json(400, new JSONObject().put("error", "tag required").toString());
        }
        String sessionId = String.valueOf(nextId.getAndIncrement());
        String token = UUID.randomUUID().toString();
        sessions.put(sessionId, new String[] {tag, form.getOrDefault("lr", ""), form.getOrDefault("ld", ""), token});
        String host = request.header("Host") == null ? "localhost" : request.header("Host");
        return StandInServer.Response.json(new JSONObject()
                .put("url", "http://" + host + "/rplus/page/" + tag + "?sid=" + sessionId)
                .put("token", token)
                .put("sessionId", sessionId)
                .toString());
    }
}
