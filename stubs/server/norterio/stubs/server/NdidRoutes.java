package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The NDID endpoints (norterio.NdidApiService). The server knows each citizen (by national ID)
 * with the mobile number registered to the ID card and whether the citizen is enrolled; state
 * lives in memory.
 */
public final class NdidRoutes implements StandInServer.Routes {

    /** A citizen: the mobile number registered to the ID card, and whether enrolled. */
    private static final class Citizen {
        final String mobileNo;
        boolean enrolled;

        Citizen(String mobileNo, boolean enrolled) {
            this.mobileNo = mobileNo;
            this.enrolled = enrolled;
        }
    }

    private static final Map<String, Citizen> citizens = new LinkedHashMap<>();

    static {
        reset();
    }

    /** Back to the start: 1100000000011 (0811111111) enrolled, 1100000000012 (0812222222) not enrolled. */
    public static synchronized void reset() {
        citizens.clear();
        citizens.put("1100000000011", new Citizen("0811111111", true));
        citizens.put("1100000000012", new Citizen("0812222222", false));
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/ndid/enroll/check", NdidRoutes::checkEnroll);
        server.on("GET", "/ndid/terms", NdidRoutes::terms);
        server.on("GET", "/ndid/about", NdidRoutes::about);
    }

    static String field(JsonObject body, String name) {
        return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    static JsonObject body(StandInServer.Request request) {
        return new Gson().fromJson(request.bodyText(), JsonObject.class);
    }

    static StandInServer.Response refuse(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        return StandInServer.Response.json(400, error.toString());
    }

    /** "081-XXX-1111" for 0811111111. */
    static String masked(String mobileNo) {
        return mobileNo.substring(0, 3) + "-XXX-" + mobileNo.substring(mobileNo.length() - 4);
    }

    /**
     * Whether the citizen is enrolled. An unknown citizen (or an ID that isn't 13 digits) is
     * refused (NDID-404); a mobile number other than the one registered to the ID card is refused
     * naming the registered one, masked (NDID-410).
     */
    private static synchronized StandInServer.Response checkEnroll(StandInServer.Request request) {
        JsonObject body = body(request);
        String citizenId = field(body, "citizenId");
        Citizen citizen = citizens.get(citizenId);
        if (!citizenId.matches("\\d{13}") || citizen == null) {
            return refuse("NDID-404", "No citizen is known by this ID card number");
        }
        if (!citizen.mobileNo.equals(field(body, "mobileNo"))) {
            return refuse("NDID-410", "Register for NDID with the mobile number of your ID card, " + masked(citizen.mobileNo));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isEnrollment", citizen.enrolled ? "Y" : "N");
        return StandInServer.Response.json(answer.toString());
    }

    /** The terms of the type asked: the landing page's short conditions, or the enrolment's terms. */
    private static StandInServer.Response terms(StandInServer.Request request) {
        String type = request.query.getOrDefault("type", "");
        JsonObject answer = new JsonObject();
        switch (type) {
            case "condition":
                answer.addProperty("tc_version", "C1");
                answer.addProperty("tc_message", "<p>NDID registration checks your ID card, your mobile number and your face.</p>");
                answer.addProperty("service_name", "NDID conditions");
                break;
            case "enroll":
                answer.addProperty("tc_version", "E3");
                answer.addProperty("tc_message", "<p>1. Your identity is shared only with the services you approve.</p>"
                        + "<p>2. Each approval needs your PIN or your face.</p>");
                answer.addProperty("service_name", "NDID enrolment");
                break;
            default:
                return refuse("NDID-400", "Unknown terms: " + type);
        }
        return StandInServer.Response.json(answer.toString());
    }

    private static StandInServer.Response about(StandInServer.Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("description", "<p>NDID (National Digital ID) lets you prove who you are online.</p>");
        return StandInServer.Response.json(answer.toString());
    }
}
