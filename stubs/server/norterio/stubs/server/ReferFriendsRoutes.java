package norterio.stubs.server;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

/**
 * Refer friends: each number's referral code, issued on its first request and the same after that,
 * with the text its QR holds and the link a friend joins with; the join link tells whose code it is.
 */
public final class ReferFriendsRoutes implements StandInServer.Routes {

    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, String> owners = new HashMap<>();

    /** Back to the start: no codes issued. */
    public static synchronized void reset() {
        codes.clear();
        owners.clear();
    }

    /** The code issued to [number], null when none was. */
    public static synchronized String codeOf(String number) {
        return codes.get(number);
    }

    @Override
    public void register(StandInServer server) {
        server.on("GET", "/referral/code", ReferFriendsRoutes::code);
        server.on("GET", "/referral/join", ReferFriendsRoutes::join);
    }

    private static StandInServer.Response bad(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return StandInServer.Response.json(status, o.toString());
    }

    private static synchronized StandInServer.Response code(StandInServer.Request request) {
        String number = request.query.get("number");
        if (number == null || !number.matches("0\\d{9}")) return bad(400, "a 10-digit number is required");
        String code = codes.computeIfAbsent(number, n -> {
            String issued = "NR" + Integer.toString(owners.size() + 1, 36).toUpperCase() + n.substring(6);
            owners.put(issued, n);
            return issued;
        });
        String link = "http://" + request.header("Host") + "/referral/join?code=" + code;
        JsonObject o = new JsonObject();
        o.addProperty("referralCode", code);
        o.addProperty("preview_subtitle", link);
        o.addProperty("url", link);
        return StandInServer.Response.json(o.toString());
    }

    /** Whose code a friend joins with. */
    private static synchronized StandInServer.Response join(StandInServer.Request request) {
        String code = request.query.get("code");
        String owner = code == null ? null : owners.get(code);
        if (owner == null) return bad(404, "no referral code " + code);
        return StandInServer.Response.text(200, "text/html", "<html><body>Invited by " + owner.substring(0, 3) + "-xxx-" + owner.substring(6) + "</body></html>");
    }
}
