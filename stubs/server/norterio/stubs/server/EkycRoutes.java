package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SIM eKYC endpoints (norterio.EkycApiService). The server knows a few SIMs, each prepaid or
 * postpaid, registered or not, and the citizen whose card was shown when it was sold; checking a
 * number answers a new transaction for a SIM that may still be registered, and refuses a number
 * that is no mobile number, is unknown or is already registered. A transaction's check result is
 * the card of the SIM's holder; activating it registers the SIM to that citizen under the names
 * given, refused when the names are blank, the transaction unknown or used, the SIM registered
 * meanwhile, or the citizen already holds {@link #SIMS_PER_CARD} SIMs. The address form's provinces
 * and their districts, the terms, and re-doing a registered number's personal information (a new
 * transaction for it, its holder's details, the names re-done; refused for an expired card) are
 * answered too. State lives in memory.
 */
public final class EkycRoutes implements StandInServer.Routes {

    /** How many SIMs one citizen may hold. */
    public static final int SIMS_PER_CARD = 5;

    /** A SIM: its type, whether it is registered, the card of its holder and its package. */
    private static final class Sim {
        final String type;
        boolean registered;
        final String holderCard;
        final String packageName;

        Sim(String type, boolean registered, String holderCard, String packageName) {
            this.type = type;
            this.registered = registered;
            this.holderCard = holderCard;
            this.packageName = packageName;
        }
    }

    /** A citizen as the card reads: names, birth date and the address on the card. */
    private static final class Citizen {
        final String cardNo;
        final String firstName;
        final String lastName;
        final String birthDate;
        final String[] address;
        int simsHeld;

        Citizen(String cardNo, String firstName, String lastName, String birthDate, int simsHeld, String... address) {
            this.cardNo = cardNo;
            this.firstName = firstName;
            this.lastName = lastName;
            this.birthDate = birthDate;
            this.simsHeld = simsHeld;
            this.address = address;
        }
    }

    /** A transaction: its number and whether it activated the SIM. */
    private static final class Transaction {
        final String number;
        boolean used;

        Transaction(String number) {
            this.number = number;
        }
    }

    private static final Map<String, Sim> sims = new LinkedHashMap<>();
    private static final Map<String, Citizen> citizens = new LinkedHashMap<>();
    private static final Map<String, Transaction> opened = new LinkedHashMap<>();
    /** The registered names a SIM is held under (number to "first last"). */
    private static final Map<String, String> registeredNames = new LinkedHashMap<>();
    /** Cards past their expiry date: their holders' information can't be re-done. */
    private static final java.util.Set<String> expiredCards = new java.util.HashSet<>();
    private static int transactions = 0;
    /** The SIM cards' serials and the numbers they carry. */
    private static final Map<String, String> SERIALS = Map.of(
            "8966030000000000011", "0891111111", "8966030000000000022", "0892222222");
    /** The SIMs' PUK codes, and the wrong PUKs typed in a row per number (the third locks it). */
    private static final Map<String, String> PUKS = Map.of("0891111111", "12345678", "0893333333", "87654321");
    private static final Map<String, Integer> wrongPuks = new java.util.HashMap<>();
    public static final int PUK_TRIES = 3;


    /** Provinces (id, name) with their districts, sub-districts and postcodes. */
    private static final String[][] PROVINCES = {{"10", "Bangkok"}, {"50", "Chiang Mai"}};
    private static final String[][] PLACES = {
            {"10", "Pathum Wan", "Lumphini", "10330"},
            {"10", "Pathum Wan", "Rong Mueang", "10330"},
            {"10", "Bang Rak", "Si Lom", "10500"},
            {"50", "Mueang Chiang Mai", "Si Phum", "50200"},
            {"50", "Mae Rim", "Rim Tai", "50180"},
    };

    static {
        reset();
    }

    /**
     * Back to the start: 0891111111 (prepaid) and 0861111111 (postpaid) to register for card
     * 1100000000011, 0893333333 (prepaid) for card 1100000000022 that already holds 5 SIMs,
     * 0892222222 registered to card 1100000000011 (under the holder's former surname), 0894444444 registered to card 1100000000033
     * (expired).
     */
    public static synchronized void reset() {
        sims.clear();
        citizens.clear();
        opened.clear();
        registeredNames.clear();
        citizens.put("1100000000011", new Citizen("1100000000011", "Somchai", "Jaidee", "01/02/1985", 1,
                "99", "4", "", "", "", "", "Soi 1", "Rama IV Road", "Lumphini", "Pathum Wan", "Bangkok", "10330"));
        citizens.put("1100000000022", new Citizen("1100000000022", "Malee", "Srisuk", "15/08/1990", SIMS_PER_CARD,
                "12", "", "", "", "", "", "", "", "Si Phum", "Mueang Chiang Mai", "Chiang Mai", "50200"));
        sims.put("0891111111", new Sim("prepaid", false, "1100000000011", "Prepaid Net 4 GB"));
        sims.put("0861111111", new Sim("postpaid", false, "1100000000011", "Postpaid 499"));
        sims.put("0893333333", new Sim("prepaid", false, "1100000000022", "Prepaid Net 4 GB"));
        sims.put("0892222222", new Sim("prepaid", true, "1100000000011", "Prepaid Net 4 GB"));
        registeredNames.put("0892222222", "Somchai Saetang");
        citizens.put("1100000000033", new Citizen("1100000000033", "Wichai", "Thongdee", "03/03/1970", 1,
                "7", "", "", "", "", "", "", "", "Si Lom", "Bang Rak", "Bangkok", "10500"));
        expiredCards.clear();
        expiredCards.add("1100000000033");
        sims.put("0894444444", new Sim("prepaid", true, "1100000000033", "Prepaid Net 4 GB"));
        registeredNames.put("0894444444", "Wichai Thongdee");
        transactions = 0;
        wrongPuks.clear();
    }

    /** The names [number] is registered under, or null while it is not registered. */
    public static synchronized String registeredName(String number) {
        return registeredNames.get(number);
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/ekyc/check-serial", EkycRoutes::checkSerial);
        server.on("POST", "/ekyc/check-result", EkycRoutes::checkResult);
        server.on("GET", "/ekyc/provinces", EkycRoutes::provinces);
        server.on("POST", "/ekyc/zipcodes", EkycRoutes::zipCodes);
        server.on("GET", "/ekyc/terms", EkycRoutes::terms);
        server.on("POST", "/ekyc/activate", EkycRoutes::activate);
        server.on("POST", "/ekyc/repi/open", EkycRoutes::openRepi);
        server.on("POST", "/ekyc/repi/check-result", EkycRoutes::checkResult);
        server.on("POST", "/ekyc/repi/submit", EkycRoutes::submitRepi);
        server.on("POST", "/ekyc/check-puk", EkycRoutes::checkPuk);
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
        // a SIM card's serial (scanned or typed on the scan menu) stands for the number it carries
        String serial = field(request, "serialNo");
        if (!serial.isEmpty()) {
            if (!SERIALS.containsKey(serial)) {
                return refuse(404, "EKYC-404", "The SIM serial " + serial + " is not one of our SIMs");
            }
            number = SERIALS.get(serial);
        }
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
        String transactionId = open(number);
        JsonObject answer = new JsonObject();
        answer.addProperty("channel", "APP");
        answer.addProperty("mobileNo", number);
        answer.addProperty("token", "ekyc-token-" + transactions);
        answer.addProperty("transactionId", transactionId);
        answer.addProperty("referenceId", "REF" + number.substring(6) + transactions);
        answer.addProperty("nType", sim.type);
        return StandInServer.Response.json(answer.toString());
    }

    /** Checks a SIM's PUK: the right one opens a transaction as checking the number does; wrong ones are counted. */
    private static synchronized StandInServer.Response checkPuk(StandInServer.Request request) {
        String number = field(request, "mobile");
        String puk = field(request, "pukcode");
        Sim sim = sims.get(number);
        if (sim == null || !PUKS.containsKey(number)) {
            return refuse(404, "EKYC-404", "The number " + number + " is not one of our SIMs");
        }
        if (wrongPuks.getOrDefault(number, 0) >= PUK_TRIES) {
            return refuse(423, "EKYC-423", "The SIM of " + number + " is locked after " + PUK_TRIES + " wrong PUKs");
        }
        if (!PUKS.get(number).equals(puk)) {
            int wrong = wrongPuks.merge(number, 1, Integer::sum);
            return refuse(401, "EKYC-401", "Wrong PUK, " + (PUK_TRIES - wrong) + " tries left");
        }
        wrongPuks.remove(number);
        if (sim.registered) {
            return refuse(409, "EKYC-409", "The number " + number + " is already registered");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("channel", "APP");
        answer.addProperty("mobileNo", number);
        answer.addProperty("token", "ekyc-token-" + (transactions + 1));
        answer.addProperty("transactionId", open(number));
        answer.addProperty("referenceId", field(request, "referenceId"));
        answer.addProperty("nType", sim.type);
        return StandInServer.Response.json(answer.toString());
    }

    /** Opens a new transaction for [number]. */
    private static String open(String number) {
        transactions++;
        String id = String.format("EKYC%06d", transactions);
        opened.put(id, new Transaction(number));
        return id;
    }

    private static String field(StandInServer.Request request, String name) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    private static synchronized StandInServer.Response checkResult(StandInServer.Request request) {
        String id = field(request, "transactionId");
        Transaction transaction = opened.get(id);
        if (transaction == null) {
            return refuse(404, "EKYC-404", "No transaction " + id);
        }
        Sim sim = sims.get(transaction.number);
        Citizen citizen = citizens.get(sim.holderCard);
        JsonObject answer = new JsonObject();
        answer.addProperty("mobile", transaction.number);
        answer.addProperty("cardType", "idcard");
        answer.addProperty("cardNo", citizen.cardNo);
        answer.addProperty("firstName", citizen.firstName);
        answer.addProperty("lastName", citizen.lastName);
        answer.addProperty("birthDate", citizen.birthDate);
        answer.addProperty("nType", sim.type);
        answer.addProperty("packageName", sim.packageName);
        String[] keys = {"homeNo", "moo", "mooBan", "room", "floor", "buildingName", "soi", "street", "tumbol", "amphur", "province", "zipCode"};
        for (int i = 0; i < keys.length; i++) {
            answer.addProperty(keys[i], citizen.address[i]);
        }
        return StandInServer.Response.json(answer.toString());
    }

    private static StandInServer.Response provinces(StandInServer.Request request) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < PROVINCES.length; i++) {
            JsonObject province = new JsonObject();
            province.addProperty("business_type", "ADDRESS");
            province.addProperty("province_id", PROVINCES[i][0]);
            province.addProperty("province_name", PROVINCES[i][1]);
            province.addProperty("province_rowid", i + 1);
            province.addProperty("province_sub_type", "PROVINCE");
            province.addProperty("province_use_flag", "Y");
            province.addProperty("region", "TH");
            list.add(province);
        }
        return StandInServer.Response.json(list.toString());
    }

    private static StandInServer.Response zipCodes(StandInServer.Request request) {
        String provinceCode = field(request, "provinceCode");
        JsonArray list = new JsonArray();
        for (String[] place : PLACES) {
            if (!place[0].equals(provinceCode)) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("business_type", "ADDRESS");
            entry.addProperty("city", place[1]);
            entry.addProperty("country", "TH");
            entry.addProperty("province_id", place[0]);
            entry.addProperty("tumbol", place[2]);
            entry.addProperty("use_flag", "Y");
            entry.addProperty("zipcode", place[3]);
            entry.addProperty("zipcode_eng_flag", "Y");
            entry.addProperty("zipcode_id", place[0] + place[3]);
            list.add(entry);
        }
        if (list.size() == 0) {
            return refuse(404, "EKYC-404", "No province " + provinceCode);
        }
        return StandInServer.Response.json(list.toString());
    }

    private static StandInServer.Response terms(StandInServer.Request request) {
        JsonObject term = new JsonObject();
        term.addProperty("remarkId", 1);
        term.addProperty("module", "EKYC");
        term.addProperty("msgKey", "SIM_REGISTRATION");
        term.addProperty("remarkDisplay1", "The SIM is registered to the holder of the card shown. ");
        term.addProperty("remarkDisplay2", "One card holds at most " + SIMS_PER_CARD + " SIMs. ");
        term.addProperty("remarkDisplay3", "The holder answers for the use of the number. ");
        term.addProperty("remarkDisplay4", "Changes need the card again.");
        term.addProperty("useFlag", "Y");
        term.addProperty("language", "EN");
        JsonArray list = new JsonArray();
        list.add(term);
        return StandInServer.Response.json(list.toString());
    }

    /** Why names sent for transaction [id] are refused (unknown or used transaction, a blank name), or null. */
    private static StandInServer.Response refusedNames(Transaction transaction, String id, String firstName, String lastName) {
        if (transaction == null || transaction.used) {
            return refuse(404, "EKYC-404", "No open transaction " + id);
        }
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return refuse(400, "EKYC-400", "The holder's name and surname are needed");
        }
        return null;
    }

    /** Closes [transaction], keeping the names its number is registered under; answers the number's [status]. */
    private static StandInServer.Response record(Transaction transaction, String firstName, String lastName, String status) {
        transaction.used = true;
        registeredNames.put(transaction.number, firstName + " " + lastName);
        JsonObject answer = new JsonObject();
        answer.addProperty("mobile", transaction.number);
        answer.addProperty("status", status);
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response activate(StandInServer.Request request) {
        String id = field(request, "transactionId");
        String firstName = field(request, "firstName");
        String lastName = field(request, "lastName");
        Transaction transaction = opened.get(id);
        StandInServer.Response refused = refusedNames(transaction, id, firstName, lastName);
        if (refused != null) {
            return refused;
        }
        Sim sim = sims.get(transaction.number);
        if (sim.registered) {
            return refuse(409, "EKYC-409", "The number " + transaction.number + " is already registered");
        }
        Citizen citizen = citizens.get(sim.holderCard);
        if (citizen.simsHeld >= SIMS_PER_CARD) {
            return refuse(409, "EKYC-409", "The card " + citizen.cardNo + " already holds " + SIMS_PER_CARD + " SIMs");
        }
        sim.registered = true;
        citizen.simsHeld++;
        return record(transaction, firstName, lastName, "ACTIVE");
    }

    private static synchronized StandInServer.Response openRepi(StandInServer.Request request) {
        String number = field(request, "mobileNo");
        Sim sim = sims.get(number);
        if (sim == null || !sim.registered) {
            return refuse(404, "EKYC-404", "The number " + number + " is not registered");
        }
        String transactionId = open(number);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", "repi-token-" + transactions);
        answer.addProperty("transactionId", transactionId);
        answer.addProperty("mobileNo", number);
        answer.addProperty("channel", "APP");
        answer.addProperty("nType", sim.type);
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response submitRepi(StandInServer.Request request) {
        String id = field(request, "transactionId");
        String firstName = field(request, "firstName");
        String lastName = field(request, "lastName");
        Transaction transaction = opened.get(id);
        StandInServer.Response refused = refusedNames(transaction, id, firstName, lastName);
        if (refused != null) {
            return refused;
        }
        Sim sim = sims.get(transaction.number);
        if (!sim.registered) {
            return refuse(409, "EKYC-409", "The number " + transaction.number + " is not registered");
        }
        if (expiredCards.contains(sim.holderCard)) {
            return refuse(409, "EKYC-409", "The ID card " + sim.holderCard + " has expired");
        }
        return record(transaction, firstName, lastName, "UPDATED");
    }
}
