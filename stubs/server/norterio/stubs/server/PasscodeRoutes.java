package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The passcode endpoints: per number its passcode (six digits) and whether it signs in with a
 * biometric. Setting a passcode turns it on; checking one refuses any other; turning it off turns the biometric sign-in off too;
 * the biometric sign-in needs a passcode. Tests read a number's state with {@link #passCode} and
 * {@link #biometricEnabled}.
 */
public final class PasscodeRoutes implements StandInServer.Routes {

    private static final Gson GSON = new Gson();

    private static final class Entry {
        String passCode;
        boolean biometric;
    }

    private static final Map<String, Entry> entries = new LinkedHashMap<>();

    /** No number has a passcode. */
    public static synchronized void reset() {
        entries.clear();
    }

    /** Gives [number] the passcode [passCode] (as setting one would). */
    public static synchronized void setPassCode(String number, String passCode) {
        entries.computeIfAbsent(number, n -> new Entry()).passCode = passCode;
    }

    public static synchronized String passCode(String number) {
        Entry entry = entries.get(number);
        return entry == null ? null : entry.passCode;
    }

    public static synchronized boolean biometricEnabled(String number) {
        Entry entry = entries.get(number);
        return entry != null && entry.biometric;
    }

    @Override
    public void register(StandInServer server) {
        server.on("GET", "/passcode/status", PasscodeRoutes::status);
        server.on("POST", "/passcode/set", PasscodeRoutes::set);
        server.on("POST", "/passcode/disable", PasscodeRoutes::disable);
        server.on("POST", "/passcode/biometric", PasscodeRoutes::biometric);
        server.on("POST", "/passcode/verify", PasscodeRoutes::verify);
    }

    private static StandInServer.Response error(int status, String code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("description", description);
        return StandInServer.Response.json(status, body.toString());
    }

    private static String string(JsonObject body, String name) {
        return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static StandInServer.Response answer(String number) {
        Entry entry = entries.get(number);
        JsonObject answer = new JsonObject();
        answer.addProperty("number", number);
        answer.addProperty("passCodeEnabled", entry != null && entry.passCode != null);
        answer.addProperty("biometricEnabled", entry != null && entry.biometric);
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response status(StandInServer.Request request) {
        String number = request.query.get("number");
        if (number == null || number.isEmpty()) {
            return error(400, "NO_NUMBER", "No number given");
        }
        return answer(number);
    }

    private static synchronized StandInServer.Response set(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        String number = string(body, "number");
        String passCode = string(body, "passCode");
        if (number == null || number.isEmpty()) {
            return error(400, "NO_NUMBER", "No number given");
        }
        if (passCode == null || !passCode.matches("\\d{6}")) {
            return error(400, "BAD_PASSCODE", "A passcode is six digits");
        }
        entries.computeIfAbsent(number, n -> new Entry()).passCode = passCode;
        return answer(number);
    }

    private static synchronized StandInServer.Response disable(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        String number = string(body, "number");
        if (number == null || number.isEmpty()) {
            return error(400, "NO_NUMBER", "No number given");
        }
        entries.remove(number);
        return answer(number);
    }

    private static synchronized StandInServer.Response biometric(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        String number = string(body, "number");
        boolean enabled = body != null && body.has("enabled") && body.get("enabled").getAsBoolean();
        Entry entry = number == null ? null : entries.get(number);
        if (enabled && (entry == null || entry.passCode == null)) {
            return error(409, "NO_PASSCODE", "Set a passcode first");
        }
        if (entry != null) {
            entry.biometric = enabled;
        }
        return answer(number);
    }

    /** The passcode typed for a number: the number's own opens a session, any other is refused. */
    private static synchronized StandInServer.Response verify(StandInServer.Request request) {
        JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
        String number = string(body, "number");
        Entry entry = number == null ? null : entries.get(number);
        if (entry == null || entry.passCode == null) {
            return error(409, "NO_PASSCODE", "This number has no passcode");
        }
        if (!entry.passCode.equals(string(body, "passCode"))) {
            return error(401, "WRONG_PASSCODE", "The passcode is not correct");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("number", number);
        answer.addProperty("sessionToken", java.util.UUID.randomUUID().toString());
        return StandInServer.Response.json(answer.toString());
    }
}
