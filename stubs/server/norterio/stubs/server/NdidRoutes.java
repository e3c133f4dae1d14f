package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
        String pin;
        int wrongPins;
        /** The laser code on the back of the ID card. */
        String laserCode = "";
        /** When the last OTP was sent (0: none). */
        long lastOtpAt;
        /** The live photo taken when the face check enrolled the citizen (empty: the enrolment's data is not complete). */
        String livePhoto = "";

        Citizen(String mobileNo, boolean enrolled) {
            this.mobileNo = mobileNo;
            this.enrolled = enrolled;
        }
    }

    private static final Map<String, Citizen> citizens = new LinkedHashMap<>();

    /** Transaction ID to the citizen and OTP sent, for the OTPs not yet confirmed. */
    private static final Map<String, String[]> otps = new LinkedHashMap<>();

    /** Transaction ID to the wrong OTPs typed for it so far. */
    private static final Map<String, Integer> wrongOtps = new LinkedHashMap<>();

    /** OTP token to the citizen and transaction it was confirmed for. */
    private static final Map<String, String[]> otpTokens = new LinkedHashMap<>();

    /** The wrong OTPs a transaction may take; the next one ends it. */
    private static final int OTP_TRIES = 3;

    private static int transactions;

    /** The OTPs sent and not yet confirmed (transaction ID to OTP): what the citizen's phone got. */
    public static synchronized Map<String, String> otps() {
        Map<String, String> sent = new LinkedHashMap<>();
        otps.forEach((transaction, citizenAndOtp) -> sent.put(transaction, citizenAndOtp[1]));
        return sent;
    }

    /** The PIN the citizen set, or null. */
    public static synchronized String pin(String citizenId) {
        Citizen citizen = citizens.get(citizenId);
        return citizen == null ? null : citizen.pin;
    }

    // The confirm step's state (see below), made before reset() runs.
    /** Request (tx_id) to the citizen whose ID card was read for it. */
    private static final Map<String, String> cardRequests = new LinkedHashMap<>();

    /** The requests whose data was confirmed (request to citizen). */
    private static final Map<String, String> confirmedRequests = new LinkedHashMap<>();

    /** The citizens whose face doesn't match their card's photo, and the failed checks of each request. */
    private static final java.util.Set<String> faceMismatches = new java.util.HashSet<>();
    private static final Map<String, Integer> faceFailures = new LinkedHashMap<>();

    /** The citizens whose cancellation's PIN was checked: their face check ends the enrolment. */
    private static final java.util.Set<String> terminationsToFinish = new java.util.HashSet<>();
    /** The data each enrolled citizen completed for the verification requests (the identity's parts it adds or replaces). */
    private static final Map<String, JsonObject> enrolmentDetails = new LinkedHashMap<>();

    static {
        reset();
    }

    /** Back to the start: 1100000000011 (0811111111) enrolled, 1100000000012 (0812222222) not enrolled. */
    public static synchronized void reset() {
        citizens.clear();
        citizens.put("1100000000011", new Citizen("0811111111", true));
        citizens.get("1100000000011").pin = "246813";
        citizens.get("1100000000011").laserCode = "JT1234567890";
        citizens.put("1100000000012", new Citizen("0812222222", false));
        otps.clear();
        wrongOtps.clear();
        otpTokens.clear();
        transactions = 0;
        cardRequests.clear();
        confirmedRequests.clear();
        faceMismatches.clear();
        faceFailures.clear();
        terminationsToFinish.clear();
        enrolmentDetails.clear();
        resetVerifications();
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/ndid/enroll/check", NdidRoutes::checkEnroll);
        server.on("GET", "/ndid/terms", NdidRoutes::terms);
        server.on("GET", "/ndid/about", NdidRoutes::about);
        server.on("POST", "/ndid/otp/request", NdidRoutes::requestOtp);
        server.on("POST", "/ndid/otp/confirm", NdidRoutes::confirmOtp);
        server.on("POST", "/ndid/pin/set", NdidRoutes::setPin);
        server.on("POST", "/ndid/pin/verify", NdidRoutes::verifyPin);
        server.on("GET", "/ndid/service/status", NdidRoutes::serviceStatus);
        server.on("POST", "/ndid/idcard/verify", NdidRoutes::verifyIdCard);
        server.on("POST", "/ndid/dipchip", NdidRoutes::dipChip);
        server.on("GET", "/ndid/provinces", NdidRoutes::provinces);
        server.on("POST", "/ndid/zipcodes", NdidRoutes::zipCodes);
        server.on("POST", "/ndid/confirm", NdidRoutes::confirm);
        server.on("POST", "/ndid/face/check", NdidRoutes::faceCheck);
        server.on("GET", "/ndid/verification/pending", NdidRoutes::pendingRequests);
        server.on("POST", "/ndid/verification/approve", NdidRoutes::approveRequest);
        server.on("POST", "/ndid/verification/cancel", NdidRoutes::cancelRequest);
        server.on("GET", "/ndid/history", NdidRoutes::history);
        server.on("POST", "/ndid/terminate", NdidRoutes::terminate);
        server.on("POST", "/ndid/verification/face", NdidRoutes::verificationFace);
        server.on("POST", "/ndid/terminate/face", NdidRoutes::terminateFace);
        server.on("POST", "/ndid/enrollment/info", NdidRoutes::enrolmentInfo);
        server.on("POST", "/ndid/enrollment/confirm", NdidRoutes::confirmEnrolment);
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
            case "verification":
                answer.addProperty("tc_version", "V2");
                answer.addProperty("tc_message", "<p>Your data goes only to the partner named, and only once.</p>");
                answer.addProperty("service_name", "NDID verification");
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

    /** Sends an OTP to the mobile number of the citizen asked for: a new transaction and its six digits. */
    private static synchronized StandInServer.Response requestOtp(StandInServer.Request request) {
        String citizenId = field(body(request), "refId");
        if (!citizens.containsKey(citizenId)) {
            return refuse("NDID-404", "No citizen is known by this ID card number");
        }
        citizens.get(citizenId).lastOtpAt = System.currentTimeMillis();
        transactions++;
        String transaction = "NTX" + transactions;
        String otp = String.format("%06d", Math.floorMod((citizenId + transaction).hashCode(), 1_000_000));
        otps.put(transaction, new String[] {citizenId, otp});
        wrongOtps.put(transaction, 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("transactionID", transaction);
        answer.addProperty("referenceNumber", "NREF" + transactions);
        return StandInServer.Response.json(answer.toString());
    }

    /**
     * Confirms the OTP sent for a transaction: answers an OTP token; a wrong OTP is refused
     * (NDID-401), the one past the tries ends the transaction (NDID-429).
     */
    private static synchronized StandInServer.Response confirmOtp(StandInServer.Request request) {
        JsonObject body = body(request);
        String transaction = field(body, "transactionID");
        String[] sent = otps.get(transaction);
        if (sent == null) {
            return refuse("NDID-403", "The OTP has expired; ask for a new one");
        }
        if (!sent[1].equals(field(body, "otp"))) {
            int wrong = wrongOtps.merge(transaction, 1, Integer::sum);
            if (wrong > OTP_TRIES) {
                otps.remove(transaction);
                return refuse("NDID-429", "The OTP was wrong too many times; start again later");
            }
            return refuse("NDID-401", "The OTP is wrong");
        }
        otps.remove(transaction);
        String token = "NOT" + (otpTokens.size() + 1);
        otpTokens.put(token, new String[] {sent[0], transaction});
        JsonObject answer = new JsonObject();
        answer.addProperty("otp_token", token);
        return StandInServer.Response.json(answer.toString());
    }

    /**
     * Sets the PIN of the citizen whose OTP was confirmed with the token (once). A PIN that isn't
     * six digits is refused (NDID-422), as is one easy to guess: one digit repeated, or six in a
     * row up or down (NDID-423).
     */
    private static synchronized StandInServer.Response setPin(StandInServer.Request request) {
        JsonObject body = body(request);
        String[] confirmed = otpTokens.get(field(body, "otp_token"));
        if (confirmed == null || !confirmed[1].equals(field(body, "transactionID"))) {
            return refuse("NDID-403", "Confirm an OTP before setting the PIN");
        }
        String pin = field(body, "pin");
        if (!pin.matches("\\d{6}")) {
            return refuse("NDID-422", "The PIN must have 6 digits");
        }
        if (easy(pin)) {
            return refuse("NDID-423", "The PIN is too easy to guess; choose another");
        }
        otpTokens.remove(field(body, "otp_token"));
        citizens.get(confirmed[0]).pin = pin;
        citizens.get(confirmed[0]).wrongPins = 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("description", "The PIN is set");
        return StandInServer.Response.json(answer.toString());
    }

    private static boolean easy(String pin) {
        boolean same = true;
        boolean up = true;
        boolean down = true;
        for (int i = 1; i < pin.length(); i++) {
            int step = pin.charAt(i) - pin.charAt(i - 1);
            same &= step == 0;
            up &= step == 1;
            down &= step == -1;
        }
        return same || up || down;
    }

    /** The wrong PINs in a row that lock a citizen's PIN. */
    private static final int PIN_TRIES = 3;

    /**
     * Checks an enrolled citizen's PIN. A wrong one is refused (NDID-421) and counted; the third
     * in a row locks the PIN (NDID-423), which then refuses even the right one; a right one clears
     * the count.
     */
    private static synchronized StandInServer.Response verifyPin(StandInServer.Request request) {
        JsonObject body = body(request);
        Citizen citizen = citizens.get(field(body, "citizenId"));
        if (citizen == null || !citizen.enrolled || citizen.pin == null) {
            return refuse("NDID-404", "No NDID enrolment is known for this ID card number");
        }
        if (citizen.wrongPins >= PIN_TRIES) {
            return refuse("NDID-423", "Your PIN is locked; reset it with your ID card");
        }
        if (!citizen.pin.equals(field(body, "pin"))) {
            citizen.wrongPins++;
            if (citizen.wrongPins >= PIN_TRIES) {
                return refuse("NDID-423", "Your PIN is locked; reset it with your ID card");
            }
            return refuse("NDID-421", "The PIN is wrong (" + (PIN_TRIES - citizen.wrongPins) + " tries left)");
        }
        citizen.wrongPins = 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("description", "The PIN is right");
        return StandInServer.Response.json(answer.toString());
    }

    /** How long after an OTP the next one may be asked. */
    private static final long OTP_WAIT_MILLIS = 60_000;

    /**
     * The service page's status of an enrolled citizen: whether the PIN is locked (by wrong PINs),
     * and how long is left before a new OTP may be asked.
     */
    private static synchronized StandInServer.Response serviceStatus(StandInServer.Request request) {
        Citizen citizen = citizens.get(request.query.getOrDefault("citizenId", ""));
        if (citizen == null || !citizen.enrolled) {
            return refuse("NDID-404", "No NDID enrolment is known for this ID card number");
        }
        boolean locked = citizen.wrongPins >= PIN_TRIES;
        long wait = citizen.lastOtpAt == 0 ? 0
                : Math.max(0, citizen.lastOtpAt + OTP_WAIT_MILLIS - System.currentTimeMillis());
        JsonObject answer = new JsonObject();
        answer.addProperty("pinLocked", locked);
        answer.addProperty("message", locked ? "Your PIN is locked; reset it with your ID card" : "Your NDID is active");
        answer.addProperty("otpWaitMillis", wait);
        return StandInServer.Response.json(answer.toString());
    }

    /**
     * Checks the laser code of an enrolled citizen's ID card: the right one answers a token (and
     * its transaction) to set a new PIN with, as a confirmed OTP does; a wrong one is refused (NDID-406).
     */
    private static synchronized StandInServer.Response verifyIdCard(StandInServer.Request request) {
        JsonObject body = body(request);
        String citizenId = field(body, "citizenId");
        Citizen citizen = citizens.get(citizenId);
        if (citizen == null || !citizen.enrolled) {
            return refuse("NDID-404", "No NDID enrolment is known for this ID card number");
        }
        if (citizen.laserCode.isEmpty() || !citizen.laserCode.equals(field(body, "laserCode"))) {
            return refuse("NDID-406", "The laser code does not match your ID card");
        }
        transactions++;
        String transaction = "NTX" + transactions;
        String token = "NIT" + transactions;
        otpTokens.put(token, new String[] {citizenId, transaction});
        JsonObject answer = new JsonObject();
        answer.addProperty("otp_token", token);
        answer.addProperty("transactionID", transaction);
        return StandInServer.Response.json(answer.toString());
    }

    // ---- The confirm step (the ID card's data, the contact address, the citizen's details) and the face check ----

    /** The failed face checks that lock a request. */
    private static final int FACE_TRIES = 5;

    /** The marital statuses, occupations (the last one typed by the citizen) and incomes the app lists. */
    private static final int MARITAL_STATUSES = 4;
    private static final int OCCUPATIONS = 6;
    private static final int INCOMES = 5;

    /** The provinces (id, name) and their places: province id, district, sub-district, postcode. */
    private static final String[][] PROVINCES = {{"10", "Bangkok"}, {"50", "Chiang Mai"}};
    private static final String[][] PLACES = {
            {"10", "Pathum Wan", "Lumphini", "10330"},
            {"10", "Pathum Wan", "Rong Mueang", "10330"},
            {"10", "Bang Rak", "Si Lom", "10500"},
            {"10", "Bang Rak", "Suriyawong", "10500"},
            {"50", "Mueang Chiang Mai", "Si Phum", "50200"},
            {"50", "Mueang Chiang Mai", "Chang Phueak", "50300"},
    };

    /** The ID card data of the known citizens: first and last name (Thai, English), gender, birth, issue, expiry (yyyyMMdd, Buddhist era). */
    private static final Map<String, String[]> CARDS = Map.of(
            "1100000000011", new String[] {"Somchai", "Jaidee", "Somchai", "Jaidee", "M", "25300115", "25650301", "25740114"},
            "1100000000012", new String[] {"Suda", "Rakthai", "Suda", "Rakthai", "F", "25350620", "25660701", "25750619"});

    /** The citizen's face doesn't match the card's photo: each face check fails. */
    public static synchronized void faceMismatch(String citizenId) {
        faceMismatches.add(citizenId);
    }

    /** Whether the citizen is enrolled. */
    public static synchronized boolean enrolled(String citizenId) {
        Citizen citizen = citizens.get(citizenId);
        return citizen != null && citizen.enrolled;
    }

    /**
     * Reads the citizen's ID card under a new request (tx_id): the card's data, its address and
     * photo, and the mobile number. An unknown citizen is refused (NDID-404), a card past its
     * expiry date too (NDID-412: its data is not current).
     */
    private static synchronized StandInServer.Response dipChip(StandInServer.Request request) {
        String citizenId = request.query.getOrDefault("citizenId", "");
        Citizen citizen = citizens.get(citizenId);
        String[] card = CARDS.get(citizenId);
        if (citizen == null || card == null) {
            return refuse("NDID-404", "No citizen is known by this ID card number");
        }
        String today = String.valueOf(Integer.parseInt(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date())) + 5430000);
        if (card[7].compareTo(today) < 0) {
            return refuse("NDID-412", "The data of your ID card is not current; renew the card first");
        }
        transactions++;
        String transaction = "NDC" + transactions;
        cardRequests.put(transaction, citizenId);
        JsonObject idCard = new JsonObject();
        idCard.addProperty("id_card", citizenId);
        idCard.addProperty("firstname_th", card[0]);
        idCard.addProperty("surname_th", card[1]);
        idCard.addProperty("firstname_en", card[2]);
        idCard.addProperty("surname_en", card[3]);
        idCard.addProperty("gender", card[4]);
        idCard.addProperty("birth_date", card[5]);
        idCard.addProperty("issuedate", card[6]);
        idCard.addProperty("expiredate", card[7]);
        JsonObject address = new JsonObject();
        address.addProperty("address", "99");
        address.addProperty("thanon", "Rama IV");
        address.addProperty("tumbol", "Lumphini");
        address.addProperty("amphur", "Pathum Wan");
        address.addProperty("province", "Bangkok");
        address.addProperty("zipcode", "10330");
        JsonObject info = new JsonObject();
        info.add("id_card_info", idCard);
        info.add("address_info", address);
        info.addProperty("msisdn", citizen.mobileNo);
        info.addProperty("card_photo", "card-photo-" + citizenId);
        JsonObject answer = new JsonObject();
        answer.add("customerInfo", info);
        answer.addProperty("tx_id", transaction);
        return StandInServer.Response.json(answer.toString());
    }

    private static StandInServer.Response provinces(StandInServer.Request request) {
        com.google.gson.JsonArray answer = new com.google.gson.JsonArray();
        for (String[] province : PROVINCES) {
            JsonObject row = new JsonObject();
            row.addProperty("province_id", province[0]);
            row.addProperty("province_name", province[1]);
            answer.add(row);
        }
        return StandInServer.Response.json(answer.toString());
    }

    /** The districts, sub-districts and postcodes of a province; an unknown province is refused (NDID-400). */
    private static StandInServer.Response zipCodes(StandInServer.Request request) {
        String provinceId = field(body(request), "provinceCode");
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        for (String[] place : PLACES) {
            if (place[0].equals(provinceId)) {
                JsonObject row = new JsonObject();
                row.addProperty("province_id", place[0]);
                row.addProperty("city", place[1]);
                row.addProperty("tumbol", place[2]);
                row.addProperty("zipcode", place[3]);
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            return refuse("NDID-400", "No province is known by this code");
        }
        JsonObject answer = new JsonObject();
        answer.add("province", rows);
        return StandInServer.Response.json(answer.toString());
    }

    private static boolean inRange(String code, int last) {
        return code.matches("\\d{1,2}") && Integer.parseInt(code) >= 1 && Integer.parseInt(code) <= last;
    }

    /**
     * Checks the data confirmed for a request read from the citizen's card: the marital status,
     * occupation (the last one needs its name) and income must be ones listed, the phone number
     * 10 digits from 0, the street address given and the sub-district, district, province and
     * postcode a real place (NDID-422 each, naming the field). Answers the request with the card's photo.
     */
    private static synchronized StandInServer.Response confirm(StandInServer.Request request) {
        String citizenId = request.query.getOrDefault("citizenId", "");
        JsonObject body = body(request);
        String transaction = field(body, "tx_id");
        if (!citizenId.equals(cardRequests.get(transaction))) {
            return refuse("NDID-403", "Read your ID card again");
        }
        JsonObject data = body.has("confirm_data") ? body.getAsJsonObject("confirm_data") : new JsonObject();
        JsonObject contact = data.has("contactAddressContact") && data.get("contactAddressContact").isJsonObject()
                ? data.getAsJsonObject("contactAddressContact") : new JsonObject();
        if (!inRange(field(data, "maritalStatus"), MARITAL_STATUSES)) {
            return refuse("NDID-422", "Choose your marital status");
        }
        String occupation = field(data, "occupationCode");
        if (!inRange(occupation, OCCUPATIONS)
                || (Integer.parseInt(occupation) == OCCUPATIONS && field(data, "occupationName").trim().isEmpty())) {
            return refuse("NDID-422", "Choose your occupation");
        }
        if (!inRange(field(data, "income"), INCOMES)) {
            return refuse("NDID-422", "Choose your income");
        }
        if (!field(data, "contactPhoneNumber").matches("0\\d{9}")) {
            return refuse("NDID-422", "The phone number must have 10 digits and start with 0");
        }
        if (field(contact, "contact_street_address1").trim().isEmpty()) {
            return refuse("NDID-422", "Give your address");
        }
        boolean placeKnown = false;
        for (String[] place : PLACES) {
            String provinceName = place[0].equals("10") ? "Bangkok" : "Chiang Mai";
            placeKnown |= provinceName.equals(field(contact, "contact_address_province"))
                    && place[1].equals(field(contact, "contact_address_district"))
                    && place[2].equals(field(contact, "contact_address_subdistrict"))
                    && place[3].equals(field(contact, "contact_address_zipcode"));
        }
        if (!placeKnown) {
            return refuse("NDID-422", "The postcode does not belong to the sub-district, district and province chosen");
        }
        confirmedRequests.put(transaction, citizenId);
        JsonObject info = new JsonObject();
        info.addProperty("card_photo", "card-photo-" + citizenId);
        JsonObject answer = new JsonObject();
        answer.add("customerInfo", info);
        answer.addProperty("tx_id", transaction);
        return StandInServer.Response.json(answer.toString());
    }

    /**
     * Checks the citizen's face against the card's photo for a confirmed request. A match enrols
     * the citizen and answers a face token; a face that doesn't match is counted, and the fifth
     * locks the request (isIncorrectFaceRecognize5Times). A request not confirmed is refused (NDID-403).
     */
    private static synchronized StandInServer.Response faceCheck(StandInServer.Request request) {
        String transaction = field(body(request), "tx_id");
        String citizenId = confirmedRequests.get(transaction);
        if (citizenId == null) {
            return refuse("NDID-403", "Confirm your data before the face check");
        }
        return faceResult(transaction, citizenId, () -> {
            citizens.get(citizenId).enrolled = true;
            citizens.get(citizenId).livePhoto = "live-photo-" + transaction;
        });
    }

    // ---- Verification requests (norterio.NdidVerificationApiService) and the history by month ----

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A partner's request to verify a citizen: waiting until approved, cancelled or expired. */
    private static final class VerificationRequest {
        final String citizenId;
        final String id;
        final String requester;
        final String customerReferenceId;
        final String aal;
        final LocalDateTime requestTime;
        final LocalDateTime expireTime;
        /** PENDING, APPROVED or CANCELLED; when answered, the time. */
        String status = "PENDING";
        LocalDateTime answeredAt;

        VerificationRequest(String citizenId, String id, String requester, String customerReferenceId, String aal,
                            LocalDateTime requestTime, LocalDateTime expireTime) {
            this.citizenId = citizenId;
            this.id = id;
            this.requester = requester;
            this.customerReferenceId = customerReferenceId;
            this.aal = aal;
            this.requestTime = requestTime;
            this.expireTime = expireTime;
        }
    }

    /** Made by the first reset (the static block above runs before this field's place). */
    private static List<VerificationRequest> requests;

    /** The requests of the enrolled citizen 1100000000011: two waiting (Bank A asks the full data, Shop B level 1 only), one answered a month ago. */
    private static void resetVerifications() {
        if (requests == null) {
            requests = new ArrayList<>();
        }
        requests.clear();
        LocalDateTime now = LocalDateTime.now().withNano(0);
        requests.add(new VerificationRequest("1100000000011", "REQ1", "Bank A", "CR1001", "2.3", now.minusMinutes(5), now.plusHours(1)));
        requests.add(new VerificationRequest("1100000000011", "REQ2", "Shop B", "CR1002", "1", now.minusMinutes(2), now.plusHours(1)));
        VerificationRequest old = new VerificationRequest("1100000000011", "REQ0", "Insurer C", "CR0999", "2.3",
                now.minusMonths(1), now.minusMonths(1).plusHours(1));
        old.status = "APPROVED";
        old.answeredAt = now.minusMonths(1).plusMinutes(3);
        requests.add(old);
    }

    /** Answers (cancels) every request still waiting for the citizen, as the citizen would one by one. */
    public static synchronized void cancelWaiting(String citizenId) {
        for (VerificationRequest waiting : requests) {
            if (waiting.citizenId.equals(citizenId) && waiting.status.equals("PENDING")) {
                waiting.status = "CANCELLED";
                waiting.answeredAt = LocalDateTime.now().withNano(0);
            }
        }
    }

    /** The identity data an enrolled citizen's request shares. */
    private static JsonObject identity(String citizenId) {
        Citizen citizen = citizens.get(citizenId);
        JsonObject info = new JsonObject();
        info.addProperty("birth_date", "1990-05-17");
        JsonObject th = new JsonObject();
        th.addProperty("thai_full_name", "Somchai Jaidee (TH)");
        info.add("customer_info_th", th);
        JsonObject en = new JsonObject();
        en.addProperty("en_full_name", "Somchai Jaidee");
        info.add("customer_info_en", en);
        JsonObject contact = new JsonObject();
        contact.addProperty("gender", "M");
        contact.addProperty("marital_status", "M");
        contact.addProperty("nationality", "THA");
        contact.addProperty("income", "30,000-50,000");
        contact.addProperty("mobile_tel_no", citizen == null ? "" : citizen.mobileNo);
        info.add("customer_contact", contact);
        JsonObject identifier = new JsonObject();
        identifier.addProperty("card_number", citizenId);
        identifier.addProperty("card_issue_date", "2020-01-10");
        identifier.addProperty("card_expiry_date", "2029-01-09");
        info.add("identifier", identifier);
        JsonObject idCardAddress = new JsonObject();
        idCardAddress.addProperty("id_card_address_full", "99 Rama IV, Lumphini, Pathum Wan, Bangkok 10330");
        info.add("customer_address_id_card", idCardAddress);
        mergeDetails(info, enrolmentDetails.get(citizenId));
        return info;
    }

    /** A request as the app reads it; [answered] adds its status (the history's items). */
    private static JsonObject requestJson(VerificationRequest request, boolean answered) {
        JsonObject item = new JsonObject();
        item.addProperty("requestReferenceId", request.id);
        item.addProperty("requester", request.requester);
        item.addProperty("requesterInformation", request.requester + " asks to confirm your identity");
        item.addProperty("customerReferenceId", request.customerReferenceId);
        item.addProperty("confirmCode", request.id.substring(3));
        item.addProperty("RPLogoURL", "");
        item.addProperty("AAL", request.aal);
        item.addProperty("requestTime", (answered ? request.answeredAt : request.requestTime).format(TIME));
        item.addProperty("expireTime", request.expireTime.format(TIME));
        JsonArray services = new JsonArray();
        JsonObject service = new JsonObject();
        service.addProperty("serviceName", "identity");
        service.addProperty("serviceOutputFormat", "json");
        if (answered) {
            item.addProperty("serviceStatus", request.status);
        } else {
            service.add("serviceOutputValue", identity(request.citizenId));
        }
        services.add(service);
        item.add("services", services);
        return item;
    }

    /** The citizen's requests still waiting and not expired (an enrolled citizen only). */
    private static synchronized StandInServer.Response pendingRequests(StandInServer.Request request) {
        String citizenId = request.query.getOrDefault("citizenId", "");
        Citizen citizen = citizens.get(citizenId);
        if (citizen == null || !citizen.enrolled) {
            return refuse("NDID-404", "No NDID enrolment is known for this ID card number");
        }
        LocalDateTime now = LocalDateTime.now();
        JsonArray items = new JsonArray();
        for (VerificationRequest waiting : requests) {
            if (waiting.citizenId.equals(citizenId) && waiting.status.equals("PENDING") && waiting.expireTime.isAfter(now)) {
                items.add(requestJson(waiting, false));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("requestItems", items);
        return StandInServer.Response.json(answer.toString());
    }

    /** Answers the citizen's waiting request with [status]; one unknown (NDID-404), answered (NDID-409) or expired (NDID-408) is refused. */
    private static StandInServer.Response answer(StandInServer.Request request, String status) {
        return withWaiting(request, waiting -> {
            waiting.status = status;
            waiting.answeredAt = LocalDateTime.now().withNano(0);
            JsonObject answer = new JsonObject();
            answer.addProperty("description", status.equals("APPROVED") ? "Your identity was sent to " + waiting.requester
                    : "The request of " + waiting.requester + " was cancelled");
            return StandInServer.Response.json(answer.toString());
        });
    }

    /** Runs [action] on the citizen's waiting request; one unknown (NDID-404), answered (NDID-409) or expired (NDID-408) is refused. */
    private static StandInServer.Response withWaiting(StandInServer.Request request,
                                                      java.util.function.Function<VerificationRequest, StandInServer.Response> action) {
        JsonObject body = body(request);
        String citizenId = field(body, "citizenId");
        String id = field(body, "requestReferenceId");
        for (VerificationRequest waiting : requests) {
            if (!waiting.citizenId.equals(citizenId) || !waiting.id.equals(id)) {
                continue;
            }
            if (!waiting.status.equals("PENDING")) {
                return refuse("NDID-409", "This request was already answered");
            }
            if (!waiting.expireTime.isAfter(LocalDateTime.now())) {
                return refuse("NDID-408", "This request has expired");
            }
            return action.apply(waiting);
        }
        return refuse("NDID-404", "No such request is waiting for you");
    }

    private static synchronized StandInServer.Response approveRequest(StandInServer.Request request) {
        return answer(request, "APPROVED");
    }

    private static synchronized StandInServer.Response cancelRequest(StandInServer.Request request) {
        return answer(request, "CANCELLED");
    }

    /** The citizen's requests answered in the month asked ("yyyy-MM"), newest first; a month of another form is refused (NDID-400). */
    private static synchronized StandInServer.Response history(StandInServer.Request request) {
        String citizenId = request.query.getOrDefault("citizenId", "");
        String month = request.query.getOrDefault("year_month", "");
        if (!month.matches("\\d{4}-\\d{2}")) {
            return refuse("NDID-400", "The month must be yyyy-MM");
        }
        Citizen citizen = citizens.get(citizenId);
        if (citizen == null || !citizen.enrolled) {
            return refuse("NDID-404", "No NDID enrolment is known for this ID card number");
        }
        List<VerificationRequest> answered = new ArrayList<>();
        for (VerificationRequest item : requests) {
            if (item.citizenId.equals(citizenId) && item.answeredAt != null && item.answeredAt.format(TIME).startsWith(month)) {
                answered.add(item);
            }
        }
        answered.sort((a, b) -> b.answeredAt.compareTo(a.answeredAt));
        JsonArray items = new JsonArray();
        answered.forEach(item -> items.add(requestJson(item, true)));
        JsonObject answer = new JsonObject();
        answer.addProperty("systemDate", LocalDateTime.now().format(TIME));
        answer.addProperty("count", answered.size());
        answer.addProperty("total", answered.size());
        answer.addProperty("start", 0);
        answer.addProperty("limit", 20);
        answer.add("requestItems", items);
        return StandInServer.Response.json(answer.toString());
    }

    /**
     * Starts the cancellation of an enrolled citizen's NDID with the PIN, which is checked (and
     * counted) as verifyPin checks it; a citizen with requests still waiting is refused (NDID-409).
     * The face check that follows (terminateFace) ends the enrolment.
     */
    private static synchronized StandInServer.Response terminate(StandInServer.Request request) {
        StandInServer.Response checked = verifyPin(request);
        if (checked.status != 200) {
            return checked;
        }
        String citizenId = field(body(request), "citizenId");
        if (hasWaiting(citizenId)) {
            return refuse("NDID-409", "Answer the requests waiting for you before cancelling your NDID");
        }
        terminationsToFinish.add(citizenId);
        JsonObject answer = new JsonObject();
        answer.addProperty("description", "Check your face to end your NDID");
        return StandInServer.Response.json(answer.toString());
    }

    /** Whether the citizen has a request still waiting (not expired). */
    private static boolean hasWaiting(String citizenId) {
        LocalDateTime now = LocalDateTime.now();
        for (VerificationRequest waiting : requests) {
            if (waiting.citizenId.equals(citizenId) && waiting.status.equals("PENDING") && waiting.expireTime.isAfter(now)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A face check counted under [key]: a match (a citizen not in faceMismatches, the check not
     * locked) runs [onMatch] and answers a face token; a face that doesn't match is counted, the
     * fifth locks the check (isIncorrectFaceRecognize5Times).
     */
    private static StandInServer.Response faceResult(String key, String citizenId, Runnable onMatch) {
        JsonObject answer = new JsonObject();
        int failures = faceFailures.getOrDefault(key, 0);
        boolean match = failures < FACE_TRIES && !faceMismatches.contains(citizenId);
        if (match) {
            onMatch.run();
        } else if (failures < FACE_TRIES) {
            failures++;
            faceFailures.put(key, failures);
        }
        answer.addProperty("isSuccess", match);
        answer.addProperty("isIncorrectFaceRecognize5Times", !match && failures >= FACE_TRIES);
        answer.addProperty("frToken", match ? "FR-" + key : "");
        return StandInServer.Response.json(answer.toString());
    }

    /**
     * Approves a partner's waiting request with the citizen's face instead of the PIN; a request
     * unknown (NDID-404), answered (NDID-409) or expired (NDID-408) is refused, as approve refuses it.
     */
    private static synchronized StandInServer.Response verificationFace(StandInServer.Request request) {
        return withWaiting(request, waiting -> faceResult("V-" + waiting.id, waiting.citizenId, () -> {
            waiting.status = "APPROVED";
            waiting.answeredAt = LocalDateTime.now().withNano(0);
        }));
    }

    /**
     * The cancellation's face check: only after its PIN (terminate; else NDID-403) and with no
     * request waiting (NDID-409). A match ends the enrolment: the citizen is no longer enrolled and
     * has no PIN.
     */
    private static synchronized StandInServer.Response terminateFace(StandInServer.Request request) {
        String citizenId = field(body(request), "citizenId");
        Citizen citizen = citizens.get(citizenId);
        if (citizen == null || !citizen.enrolled) {
            return refuse("NDID-404", "No NDID enrolment is known for this ID card number");
        }
        if (!terminationsToFinish.contains(citizenId)) {
            return refuse("NDID-403", "Check your PIN before the face check");
        }
        if (hasWaiting(citizenId)) {
            return refuse("NDID-409", "Answer the requests waiting for you before cancelling your NDID");
        }
        return faceResult("T-" + citizenId, citizenId, () -> {
            terminationsToFinish.remove(citizenId);
            citizen.enrolled = false;
            citizen.pin = null;
        });
    }
    // ---- The enrolment record of a verification request's confirm step ----

    /** The incomes (by code 1 to 5) and marital statuses (by code 1 to 4) as the record keeps them. */
    private static final String[] INCOME_NAMES = {"Under 15,000", "15,000 to 30,000", "30,001 to 50,000", "50,001 to 100,000", "Over 100,000"};
    private static final String[] MARITAL_CODES = {"S", "M", "D", "W"};

    /** Puts each part of [details] into [info]; an object both have gets the details' fields over its own. */
    private static void mergeDetails(JsonObject info, JsonObject details) {
        if (details == null) {
            return;
        }
        details.entrySet().forEach(part -> {
            if (info.has(part.getKey()) && info.get(part.getKey()).isJsonObject()) {
                part.getValue().getAsJsonObject().entrySet().forEach(field -> info.getAsJsonObject(part.getKey()).add(field.getKey(), field.getValue()));
            } else {
                info.add(part.getKey(), part.getValue().deepCopy());
            }
        });
    }

    /** The enrolled citizen's record: the identity data, the mobile number and the live photo (empty while not complete). */
    private static StandInServer.Response record(String citizenId) {
        JsonObject answer = new JsonObject();
        answer.add("enrollmentInfo", identity(citizenId));
        answer.addProperty("msisdn", citizens.get(citizenId).mobileNo);
        answer.addProperty("livePhoto", citizens.get(citizenId).livePhoto);
        return StandInServer.Response.json(answer.toString());
    }

    /** The record of an enrolled citizen; anyone else is refused (NDID-404). */
    private static synchronized StandInServer.Response enrolmentInfo(StandInServer.Request request) {
        String citizenId = request.query.getOrDefault("citizenId", "");
        if (!enrolled(citizenId)) {
            return refuse("NDID-404", "No NDID enrolment is known for this ID card number");
        }
        return record(citizenId);
    }

    /**
     * Completes an enrolled citizen's record with the data confirmed: the marital status,
     * occupation (with its name) and income must be ones listed, the mobile number
     * 10 digits from 0 and the sub-district, district, province and postcode a real place
     * (NDID-422, naming the field). Answers the record as it now is.
     */
    private static synchronized StandInServer.Response confirmEnrolment(StandInServer.Request request) {
        String citizenId = request.query.getOrDefault("citizenId", "");
        if (!enrolled(citizenId)) {
            return refuse("NDID-404", "No NDID enrolment is known for this ID card number");
        }
        JsonObject body = body(request);
        JsonObject data = body.has("confirm_data") ? body.getAsJsonObject("confirm_data") : new JsonObject();
        JsonObject contact = data.has("contactAddressContact") && data.get("contactAddressContact").isJsonObject()
                ? data.getAsJsonObject("contactAddressContact") : new JsonObject();
        String marital = field(data, "maritalStatus");
        String occupation = field(data, "occupationCode");
        String occupationName = field(data, "occupationName").trim();
        String income = field(data, "income");
        String[][] checks = {
                {String.valueOf(inRange(marital, MARITAL_STATUSES)), "Choose your marital status"},
                {String.valueOf(inRange(occupation, OCCUPATIONS) && !occupationName.isEmpty()), "Choose your occupation"},
                {String.valueOf(inRange(income, INCOMES)), "Choose your income"},
                {String.valueOf(field(data, "contactPhoneNumber").matches("0\\d{9}")), "The mobile number must have 10 digits and start with 0"},
        };
        for (String[] check : checks) {
            if (!Boolean.parseBoolean(check[0])) {
                return refuse("NDID-422", check[1]);
            }
        }
        String province = field(contact, "contact_address_province");
        String provinceId = "";
        for (String[] known : PROVINCES) {
            provinceId = known[1].equals(province) ? known[0] : provinceId;
        }
        boolean placeKnown = false;
        for (String[] place : PLACES) {
            placeKnown |= place[0].equals(provinceId) && place[1].equals(field(contact, "contact_address_district"))
                    && place[2].equals(field(contact, "contact_address_subdistrict")) && place[3].equals(field(contact, "contact_address_zipcode"));
        }
        if (!placeKnown) {
            return refuse("NDID-422", "The postcode does not belong to the sub-district, district and province chosen");
        }
        JsonObject details = new JsonObject();
        JsonObject contactDetails = new JsonObject();
        contactDetails.addProperty("marital_status", MARITAL_CODES[Integer.parseInt(marital) - 1]);
        contactDetails.addProperty("income", INCOME_NAMES[Integer.parseInt(income) - 1]);
        contactDetails.addProperty("mobile_tel_no", field(data, "contactPhoneNumber"));
        contactDetails.addProperty("other_income", field(body, "other_income").trim());
        details.add("customer_contact", contactDetails);
        JsonObject occupationDetails = new JsonObject();
        occupationDetails.addProperty("occupation_code", occupation);
        occupationDetails.addProperty("idp_specific_occupation_desc", occupationName);
        occupationDetails.addProperty("office_name", field(data, "officeName").trim());
        details.add("customer_occupation", occupationDetails);
        JsonObject office = new JsonObject();
        office.addProperty("office_full_address", field(data, "officeAddress").trim());
        details.add("office_address", office);
        details.add("customer_address_contact", contact.deepCopy());
        enrolmentDetails.put(citizenId, details);
        return record(citizenId);
    }
}
