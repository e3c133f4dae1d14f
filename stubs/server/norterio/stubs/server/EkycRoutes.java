package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SIM eKYC endpoints (norterio.EkycApiService). The server knows a few SIMs, each prepaid or
 * postpaid and registered or not; checking a number answers a new transaction for a SIM that may
 * still be registered, and refuses a number that is no mobile number, is unknown or is already
 * registered. State lives in memory.
 */
public final class EkycRoutes implements StandInServer.Routes {

    /** A SIM: its type and whether it is registered. */
    private static final class Sim {
        final String type;
        final boolean registered;

        Sim(String type, boolean registered) {
            this.type = type;
            this.registered = registered;
        }
    }

    private static final Map<String, Sim> sims = new LinkedHashMap<>();
    private static int transactions = 0;

    static {
        reset();
    }

    /** Back to the start: 0891111111 (prepaid), 0861111111 (postpaid) to register, 0892222222 registered. */
    public static synchronized void reset() {
        sims.clear();
        sims.put("0891111111", new Sim("prepaid", false));
        sims.put("0861111111", new Sim("postpaid", false));
        sims.put("0892222222", new Sim("prepaid", true));
        transactions = 0;
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/ekyc/check-serial", EkycRoutes::checkSerial);
    }

    private static StandInServer.Response refuse(int status, String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        return StandInServer.Response.json(status, error.toString());
    }

    private static synchronized StandInServer.Response checkSerial(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String number = body != null && body.has("mobileNo") && !body.get("mobileNo").isJsonNull()
                ? body.get("mobileNo").getAsString() : "";
        if (!number.matches("0\\d{9}")) {
            return refuse(400, "EKYC-400", "The number " + number + " is no mobile number");
        }
        Sim sim = sims.get(number);
        if (sim == null) {
            return refuse(404, "EKYC-404", "The number " + number + " is not one of our SIMs");
        }
        if (sim.registered) {
            return refuse(409, "EKYC-409", "The number " + number + " is already registered");
        }
        transactions++;
        JsonObject answer = new JsonObject();
        answer.addProperty("channel", "APP");
        answer.addProperty("mobileNo", number);
        answer.addProperty("token", "ekyc-token-" + transactions);
        answer.addProperty("transactionId", String.format("EKYC%06d", transactions));
        answer.addProperty("referenceId", "REF" + number.substring(6) + transactions);
        answer.addProperty("nType", sim.type);
        return StandInServer.Response.json(answer.toString());
    }
}
