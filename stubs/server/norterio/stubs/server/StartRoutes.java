package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app start's endpoints: its update settings (the newest version, whether that update is
 * required, and whether the settings can be loaded at all) and the devices' push tokens. The
 * settings are state a test changes through {@link #setLatestVersion}, {@link #setAvailable}.
 */
public final class StartRoutes implements StandInServer.Routes {

    /** The version the app reports as its own (norterio.AppVersion). */
    public static final String APP_VERSION = "10.5.4";

    private static String latestVersion = APP_VERSION;
    private static boolean required = false;
    private static boolean available = true;
    private static final Map<String, String> tokens = new LinkedHashMap<>();

    /** The newest version the server names, and whether the app must update to it. */
    public static synchronized void setLatestVersion(String version, boolean requiredUpdate) {
        latestVersion = version;
        required = requiredUpdate;
    }

    /** Whether the settings load at all (false: the server answers an error). */
    public static synchronized void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    /** Back to the defaults: the app's own version is the newest, the settings load. */
    public static synchronized void reset() {
        latestVersion = APP_VERSION;
        required = false;
        available = true;
        tokens.clear();
    }

    public static synchronized Map<String, String> tokens() {
        return new LinkedHashMap<>(tokens);
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/config/force-update", StartRoutes::configForceUpdate);
        server.on("POST", "/notification/token", StartRoutes::token);
    }

    private static synchronized StandInServer.Response configForceUpdate(StandInServer.Request request) {
        if (!available) {
            return StandInServer.Response.json(503, "{\"error\":\"settings unavailable\"}");
        }
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (body == null || !body.has("lang") || !"Android".equals(body.has("type") ? body.get("type").getAsString() : "")) {
            return StandInServer.Response.json(400, "{\"error\":\"lang and type Android are required\"}");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("version", latestVersion);
        answer.addProperty("isforce", required ? "Y" : "N");
        answer.addProperty("isConstruct", "N");
        answer.addProperty("message", "Version " + latestVersion + " is available.");
        answer.addProperty("constructionMessage", "");
        answer.addProperty("url", "market://details?id=com.norterio.android");
        answer.addProperty("urlOtherChannel", "");
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response token(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (body == null || !body.has("token") || body.get("token").getAsString().isEmpty()) {
            return StandInServer.Response.json(400, "{\"error\":\"token missing\"}");
        }
        String device = request.header("User-Agent");
        tokens.put(device == null ? "device" : device, body.get("token").getAsString());
        return StandInServer.Response.json("{}");
    }
}
