package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The My IDs endpoints (norterio.MyIdsApiService). The server knows which citizens (by national
 * ID) are enrolled and which of them have set a PIN; state lives in memory.
 */
public final class MyIdsRoutes implements StandInServer.Routes {

    /** National ID to whether a PIN is set, for the enrolled citizens. */
    private static final Map<String, Boolean> enrolled = new LinkedHashMap<>();

    /** Consent token to the PIN token it was confirmed with, for the consents given. */
    private static final Map<String, String> consents = new LinkedHashMap<>();

    /** Transaction ID to the OTP sent for it, for the OTPs not yet confirmed. */
    private static final Map<String, String> otps = new LinkedHashMap<>();

    /** Transaction ID to the wrong OTPs entered for it so far. */
    private static final Map<String, Integer> wrongOtps = new LinkedHashMap<>();

    /** OTP token to the transaction it was confirmed for. */
    private static final Map<String, String> otpTokens = new LinkedHashMap<>();

    /** PIN token to the PIN set with it. */
    private static final Map<String, String> pins = new LinkedHashMap<>();

    /** National ID to the PIN of the enrolled citizens who have set one. */
    private static final Map<String, String> citizenPins = new LinkedHashMap<>();

    /** National ID to the wrong PINs entered for it in a row. */
    private static final Map<String, Integer> wrongPins = new LinkedHashMap<>();

    /** PIN token to the national ID whose PIN was checked with it. */
    private static final Map<String, String> verifiedPins = new LinkedHashMap<>();

    /** The partner's code to the consent token it was given for, once the citizen was verified. */
    private static final Map<String, String> auths = new LinkedHashMap<>();

    /** The wrong PINs in a row that lock a citizen's PIN. */
    private static final int PIN_TRIES = 3;

    /** The wrong OTPs a transaction may take; the next one ends it. */
    private static final int OTP_TRIES = 3;

    private static int transactions;

    /** The consent's fields: what the partner is given once the citizen accepts. */
    private static final String CONSENT_FIELDS = "national ID, given name, family name";

    static {
        reset();
    }

    /** Back to the start: 1100000000001 enrolled with the PIN 246810, 1100000000002 enrolled without one. */
    public static synchronized void reset() {
        enrolled.clear();
        enrolled.put("1100000000001", true);
        enrolled.put("1100000000002", false);
        citizenPins.clear();
        citizenPins.put("1100000000001", "246810");
        wrongPins.clear();
        verifiedPins.clear();
        auths.clear();
        consents.clear();
        otps.clear();
        wrongOtps.clear();
        otpTokens.clear();
        pins.clear();
        transactions = 0;
    }

    /** The OTPs sent and not yet confirmed (transaction ID to OTP): what the citizen's phone got. */
    public static synchronized Map<String, String> otps() {
        return new LinkedHashMap<>(otps);
    }

    /** The PINs set (PIN token to PIN). */
    public static synchronized Map<String, String> pins() {
        return new LinkedHashMap<>(pins);
    }

    /** The OTP tokens given (token to transaction). */
    public static synchronized Map<String, String> otpTokens() {
        return new LinkedHashMap<>(otpTokens);
    }

    /** The PINs checked right (PIN token to national ID). */
    public static synchronized Map<String, String> verifiedPins() {
        return new LinkedHashMap<>(verifiedPins);
    }

    /** The partner's codes given (code to consent token). */
    public static synchronized Map<String, String> auths() {
        return new LinkedHashMap<>(auths);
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
        server.on("POST", "/my-ids/otp/request", MyIdsRoutes::requestOtp);
        server.on("POST", "/my-ids/otp/confirm", MyIdsRoutes::confirmOtp);
        server.on("GET", "/my-ids/logo.png", MyIdsRoutes::logo);
        server.on("POST", "/my-ids/pin/set", MyIdsRoutes::setPin);
        server.on("POST", "/my-ids/pin/verify", MyIdsRoutes::verifyPin);
        server.on("POST", "/my-ids/auth", MyIdsRoutes::auth);
        server.on("POST", "/my-ids/conditions", MyIdsRoutes::conditions);
        server.on("POST", "/my-ids/account", MyIdsRoutes::account);
    }

    /** The consent text, naming the fields given to the partner. */
    private static synchronized StandInServer.Response consent(StandInServer.Request request) {
        String template = "<p>I agree that My IDs gives the service my {fields}.</p>";
        JsonObject answer = new JsonObject();
        answer.addProperty("consent_message", template.replace("{fields}", CONSENT_FIELDS));
        answer.addProperty("fields", CONSENT_FIELDS);
        String host = request.header("Host");
        answer.addProperty("logo_path", host == null ? "" : "http://" + host + "/my-ids/logo.png");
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

    private static String field(JsonObject body, String name) {
        return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static StandInServer.Response refuse(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        return StandInServer.Response.json(400, error.toString());
    }

    /** Sends an OTP for a consent given: a new transaction, its reference and its six digits. */
    private static synchronized StandInServer.Response requestOtp(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String consent = field(body, "refId");
        if (!consents.containsKey(consent)) {
            return refuse("MYIDS-402", "No consent was given for this request");
        }
        transactions++;
        String transaction = "TX" + transactions;
        String otp = String.format("%06d", Math.floorMod((consent + transaction).hashCode(), 1_000_000));
        otps.put(transaction, otp);
        wrongOtps.put(transaction, 0);
        System.out.println("My IDs OTP for " + transaction + ": " + otp);
        JsonObject answer = new JsonObject();
        answer.addProperty("transactionID", transaction);
        answer.addProperty("referenceNumber", "REF" + (char) ('A' + (transactions - 1) % 26) + transactions);
        return StandInServer.Response.json(answer.toString());
    }

    /**
     * Confirms the OTP sent for a transaction: answers an OTP token; a wrong OTP is refused, and
     * the one past the tries ends the transaction (MYIDS-429).
     */
    private static synchronized StandInServer.Response confirmOtp(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String transaction = field(body, "transactionID");
        String sent = otps.get(transaction);
        if (sent == null) {
            return refuse("MYIDS-403", "The OTP has expired; ask for a new one");
        }
        if (!sent.equals(field(body, "otp"))) {
            int wrong = wrongOtps.merge(transaction, 1, Integer::sum);
            if (wrong > OTP_TRIES) {
                otps.remove(transaction);
                return refuse("MYIDS-429", "The OTP was wrong too many times");
            }
            return refuse("MYIDS-404", "The OTP is wrong");
        }
        otps.remove(transaction);
        String token = "OT" + transaction.substring(2);
        otpTokens.put(token, transaction);
        JsonObject answer = new JsonObject();
        answer.addProperty("otp_token", token);
        return StandInServer.Response.json(answer.toString());
    }

    /** Sets a six-digit PIN for an OTP confirmed (each OTP token once); answers the PIN token. */
    private static synchronized StandInServer.Response setPin(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String otpToken = field(body, "otp_token");
        if (otpTokens.remove(otpToken) == null) {
            return refuse("MYIDS-405", "Confirm an OTP first");
        }
        String pin = field(body, "pin_code");
        if (!pin.matches("\\d{6}")) {
            return refuse("MYIDS-406", "The PIN must have 6 digits");
        }
        String token = "PT" + (pins.size() + 1);
        pins.put(token, pin);
        JsonObject answer = new JsonObject();
        answer.addProperty("pin_token", token);
        return StandInServer.Response.json(answer.toString());
    }

    /**
     * The conditions of a module: the My ID information's four remarks; any other module has none
     * here and is refused.
     */
    private static StandInServer.Response conditions(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (!"MYID_INFORMATION".equals(field(body, "module"))) {
            return refuse("MYIDS-404", "No conditions for this module");
        }
        JsonObject remark = new JsonObject();
        remark.addProperty("remarkId", 1);
        remark.addProperty("module", "MYID_INFORMATION");
        remark.addProperty("msgKey", field(body, "msg_key"));
        remark.addProperty("msgHeader", "My ID information");
        remark.addProperty("remarkDisplay1", "Your mobile ID proves who you are to the partners you choose.");
        remark.addProperty("remarkDisplay2", "Each partner gets only the fields you accept.");
        remark.addProperty("remarkDisplay3", "Your PIN is never shared.");
        remark.addProperty("remarkDisplay4", "Read more at <a href=\"https://mobileid.example/terms\">the terms</a>.");
        remark.addProperty("useFlag", "Y");
        remark.addProperty("language", "EN");
        JsonArray answer = new JsonArray();
        answer.add(remark);
        return StandInServer.Response.json(answer.toString());
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /**
     * The accounts of the citizen whose PIN was checked with the PIN token: the mobile ID (active
     * for a year from 30 days ago) and, for 1100000000001, an NDID that expired 35 days ago. A
     * token no PIN check gave is refused.
     */
    private static synchronized StandInServer.Response account(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String id = verifiedPins.get(field(body, "pin_token"));
        if (id == null) {
            return refuse("MYIDS-402", "Verify your PIN first");
        }
        long now = System.currentTimeMillis();
        long day = TimeUnit.DAYS.toMillis(1);
        JsonObject mnid = new JsonObject();
        mnid.addProperty("msisdn", "1100000000001".equals(id) ? "0891111111" : "0892222222");
        mnid.addProperty("status", "A");
        mnid.addProperty("regisdate", date(now - 30 * day));
        mnid.addProperty("expiredate", date(now + 335 * day));
        JsonObject answer = new JsonObject();
        answer.addProperty("systemdate", date(now));
        answer.add("mnid", mnid);
        if ("1100000000001".equals(id)) {
            JsonObject ndid = new JsonObject();
            ndid.addProperty("id_card", id);
            ndid.addProperty("status", "E");
            ndid.addProperty("regisdate", date(now - 400 * day));
            ndid.addProperty("expiredate", date(now - 35 * day));
            answer.add("ndid", ndid);
        }
        return StandInServer.Response.json(answer.toString());
    }

    /**
     * Checks a citizen's PIN (the citizen's national ID is the request reference): answers a PIN
     * token; a wrong PIN is refused, and the wrong one that reaches the tries locks the PIN
     * (MYIDS-423). A citizen not enrolled, or without a PIN, is refused with its own code.
     */
    private static synchronized StandInServer.Response verifyPin(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String id = field(body, "requestReferenceId");
        if (!enrolled.containsKey(id)) {
            return refuse("MYIDS-408", "The citizen is not enrolled");
        }
        String pin = citizenPins.get(id);
        if (pin == null) {
            return refuse("MYIDS-407", "No PIN is set");
        }
        int wrong = wrongPins.getOrDefault(id, 0);
        if (wrong >= PIN_TRIES) {
            return refuse("MYIDS-423", "The PIN was wrong too many times; try again later");
        }
        if (!pin.equals(field(body, "pin_code"))) {
            wrongPins.put(id, wrong + 1);
            if (wrong + 1 >= PIN_TRIES) {
                return refuse("MYIDS-423", "The PIN was wrong too many times; try again later");
            }
            return refuse("MYIDS-409", "The PIN is wrong");
        }
        wrongPins.remove(id);
        String token = "VT" + (verifiedPins.size() + 1);
        verifiedPins.put(token, id);
        JsonObject answer = new JsonObject();
        answer.addProperty("pin_token", token);
        return StandInServer.Response.json(answer.toString());
    }

    /** Answers the verification's result and a new partner's code for a consent given; else refuses. */
    private static synchronized StandInServer.Response auth(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String consent = field(body, "consent_token");
        if (!consents.containsKey(consent)) {
            return refuse("MYIDS-402", "No consent was given for this request");
        }
        String code = "AC" + (auths.size() + 1);
        auths.put(code, consent);
        JsonObject answer = new JsonObject();
        answer.addProperty("verification_result", "Y");
        answer.addProperty("code", code);
        return StandInServer.Response.json(answer.toString());
    }

    /** The partner's logo: a plain square. */
    private static StandInServer.Response logo(StandInServer.Request request) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        return StandInServer.Response.image(image, "png");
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
