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

    /** Consent token to the PIN token it was confirmed with, for the consents given. */
    private static final Map<String, String> consents = new LinkedHashMap<>();

    /** The consent's fields: what the partner is given once the citizen accepts. */
    private static final String CONSENT_FIELDS = "national ID, given name, family name";

    static {
        reset();
    }

    /** Back to the start: 1100000000001 enrolled with a PIN, 1100000000002 enrolled without one. */
    public static synchronized void reset() {
        enrolled.clear();
        enrolled.put("1100000000001", true);
        enrolled.put("1100000000002", false);
        consents.clear();
    }

    /** The consents given so far (token to PIN token). */
    public static synchronized Map<String, String> consents() {
        return new LinkedHashMap<>(consents);
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/my-ids/check-pin", MyIdsRoutes::checkPin);
        server.on("GET", "/my-ids/consent", MyIdsRoutes::consent);
        server.on("POST", "/my-ids/consent/confirm", MyIdsRoutes::confirmConsent);
    }

    /** The consent text, naming the fields given to the partner. */
    private static synchronized StandInServer.Response consent(StandInServer.Request request) {
        String template = "<p>I agree that My IDs gives the service my {fields}.</p>";
        JsonObject answer = new JsonObject();
        answer.addProperty("consent_message", template.replace("{fields}", CONSENT_FIELDS));
        answer.addProperty("fields", CONSENT_FIELDS);
        answer.addProperty("logo_path", "");
        answer.addProperty("message_template", template);
        answer.addProperty("plain_text_fields", CONSENT_FIELDS);
        return StandInServer.Response.json(answer.toString());
    }

    /** Records an accepted consent and answers its new token; a consent not accepted is refused. */
    private static synchronized StandInServer.Response confirmConsent(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String flag = body != null && body.has("consent_verify_flag") && !body.get("consent_verify_flag").isJsonNull()
                ? body.get("consent_verify_flag").getAsString() : "";
        if (!"Y".equals(flag)) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "MYIDS-401");
            error.addProperty("description", "The consent was not accepted");
            return StandInServer.Response.json(400, error.toString());
        }
        String pinToken = body.has("pin_token") && !body.get("pin_token").isJsonNull() ? body.get("pin_token").getAsString() : "";
        String token = "CT" + (consents.size() + 1);
        consents.put(token, pinToken);
        JsonObject answer = new JsonObject();
        answer.addProperty("consent_token", token);
        return StandInServer.Response.json(answer.toString());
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
