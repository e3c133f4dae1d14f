package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The My IDs endpoints (norterio.MyIdsApiService). The server knows which citizens (by national
 * ID) are enrolled and which of them have set a PIN; state lives in memory.
 */
public final class MyIdsRoutes implements StandInServer.Routes {

    /** National ID to whether a PIN is set, for the enrolled citizens. */
    private static final Map<String, Boolean> enrolled = new LinkedHashMap<>();

    static {
        reset();
    }

    /** Back to the start: 1100000000001 enrolled with a PIN, 1100000000002 enrolled without one. */
    public static synchronized void reset() {
        enrolled.clear();
        enrolled.put("1100000000001", true);
        enrolled.put("1100000000002", false);
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/my-ids/check-pin", MyIdsRoutes::checkPin);
    }

    private static synchronized StandInServer.Response checkPin(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String id = body != null && body.has("nationalId") && !body.get("nationalId").isJsonNull()
                ? body.get("nationalId").getAsString() : "";
        if (!id.matches("\\d{13}")) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "MYIDS-400");
            error.addProperty("description", "The national ID must have 13 digits");
            return StandInServer.Response.json(400, error.toString());
        }
        Boolean pin = enrolled.get(id);
        JsonObject answer = new JsonObject();
        answer.addProperty("isEnrollment", pin == null ? "N" : "Y");
        answer.addProperty("set_pin_flag", Boolean.TRUE.equals(pin) ? "Y" : "N");
        return StandInServer.Response.json(answer.toString());
    }
}
