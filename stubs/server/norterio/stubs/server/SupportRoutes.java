package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoints of help and support, IoT and the QR scanner. The scanner's merchant lookup reads a
 * merchant's payment code "KTB|merchant id|amount": a merchant it knows answers with a new
 * transaction (its id counted up, expiring in 15 minutes) for that amount; any other code is
 * refused with the reason. IoT: the SIMs that a serial and registration code find, the province,
 * district and sub-district lists, and registration at an address of those lists (once per SIM).
 * Help and support: the cases reported for each number (kept in memory, numbered in order), their
 * progress and detail, and the verification of a case code against the number's fibre account.
 * AunJai: a plain page in the language asked, naming the part of the app it was opened from.
 */
public final class SupportRoutes implements StandInServer.Routes {

    /** The merchants that take payment codes: id to name, place and points per baht. */
    static final Map<String, Object[]> MERCHANTS = new LinkedHashMap<>();
    static int transactions;

    static {
        MERCHANTS.put("M100", new Object[] {"Coffee House Siam", 13.746, 100.534, 25.0});
        MERCHANTS.put("M200", new Object[] {"Noodle Corner", 13.728, 100.522, 50.0});
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/scanner/merchant-qr", SupportRoutes::merchantQr);
        server.on("POST", "/iot/verify", SupportRoutes::verifyIot);
        server.on("GET", "/iot/provinces", SupportRoutes::provinces);
        server.on("GET", "/iot/amphurs", SupportRoutes::amphurs);
        server.on("POST", "/iot/register", SupportRoutes::registerIot);
        server.on("GET", "/iot/help", SupportRoutes::help);
        server.on("GET", "/help/cases", SupportRoutes::helpCases);
        server.on("GET", "/help/case-status", SupportRoutes::helpCaseStatus);
        server.on("POST", "/help/case-detail", SupportRoutes::helpCaseDetail);
        server.on("POST", "/help/verify-case", SupportRoutes::verifyHelpCase);
        server.on("POST", "/help/report-case", SupportRoutes::reportHelpCase);
        server.on("GET", "/help/case-form", SupportRoutes::helpCaseForm);
        server.on("POST", "/help/appointment", SupportRoutes::helpAppointment);
        server.on("POST", "/help/auto-reboot", SupportRoutes::autoReboot);
        server.on("POST", "/help/auto-reboot/feedback", SupportRoutes::autoRebootFeedback);
        server.onPrefix("GET", "/help/support/", SupportRoutes::supportPage);
        server.on("GET", "/services/encrypt-text/POST/AUNJAI/data", SupportRoutes::aunJaiPage);
        server.on("GET", "/services/aunjai", SupportRoutes::aunJaiPage);
    }

    /** AunJai's page, in the language asked ("lang": EN or TH), for the part it was opened from ("subFunction", the home without). */
    private static StandInServer.Response aunJaiPage(StandInServer.Request request) {
        String lang = "TH".equalsIgnoreCase(request.query.get("lang")) ? "TH" : "EN";
        String part = request.query.getOrDefault("subFunction", "home").replaceAll("[^A-Za-z]", "");
        return StandInServer.Response.text(200, "text/html", "<html><body><h3>AunJai</h3><p>Language: " + lang + "</p><p>Opened from: "
                + part + "</p></body></html>");
    }

    /** The how-to page of a support issue ("/help/support/[type/]CODE"), named by its code. */
    private static StandInServer.Response supportPage(StandInServer.Request request) {
        String code = request.path.substring(request.path.lastIndexOf('/') + 1);
        return StandInServer.Response.text(200, "text/html", "<html><body><h3>How to fix " + code + "</h3><p>Restart your router:"
                + " switch it off, wait ten seconds, switch it on and wait until its lights are steady.</p></body></html>");
    }

    static StandInServer.Response refuse(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        return StandInServer.Response.json(400, error.toString());
    }

    static synchronized StandInServer.Response merchantQr(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String qr = body == null || !body.has("qrCode") ? "" : body.get("qrCode").getAsString();
        String[] parts = qr.split("\\|");
        if (parts.length != 3 || !parts[0].equals("KTB")) {
            return refuse("QR_UNKNOWN", "This code is not a merchant payment code.");
        }
        Object[] merchant = MERCHANTS.get(parts[1]);
        if (merchant == null) {
            return refuse("MERCHANT_NOT_FOUND", "No merchant takes this code.");
        }
        double amount;
        try {
            amount = Double.parseDouble(parts[2]);
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (amount <= 0) {
            return refuse("AMOUNT_INVALID", "The code's amount is not valid.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("transactionIdKtb", String.format("KTB%06d", ++transactions));
        answer.addProperty("merchantId", parts[1]);
        answer.addProperty("merchantName", (String) merchant[0]);
        answer.addProperty("latitude", (Double) merchant[1]);
        answer.addProperty("longitude", (Double) merchant[2]);
        answer.addProperty("amount", amount);
        answer.addProperty("qrExpire", Instant.now().plus(15, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString());
        answer.addProperty("pointRate", (Double) merchant[3]);
        answer.addProperty("channelId", "QR");
        return StandInServer.Response.json(answer.toString());
    }

    // ---- IoT: the SIMs that can be registered, and the address lists ----

    /** serial -> code, mobile, email, company, tax id, contact, package, province, amphur, tumbol, zip. */
    static final Map<String, String[]> SIMS = new LinkedHashMap<>();
    static final java.util.Set<String> REGISTERED = new java.util.HashSet<>();
    /** province id -> name; province id -> amphur -> tumbol -> zip code. */
    static final Map<Integer, String> PROVINCES = new LinkedHashMap<>();
    static final Map<Integer, Map<String, Map<String, String>>> AMPHURS = new LinkedHashMap<>();

    static {
        resetIot();
    }

    /** Back to the start: no SIM registered. */
    public static synchronized void resetIot() {
        SIMS.clear();
        REGISTERED.clear();
        PROVINCES.clear();
        AMPHURS.clear();
        SIMS.put("8966000000000000001", new String[] {"4821", "0871234567", "farm@example.com", "Smart Farm Co., Ltd.",
                "0105561000001", "Somchai Dee", "IoT 1GB", "Bangkok", "Pathum Wan", "Lumphini", "10330"});
        SIMS.put("8966000000000000002", new String[] {"9135", "0879876543", "fleet@example.com", "North Fleet Ltd.",
                "0505562000002", "Malee Suk", "IoT 5GB", "Chiang Mai", "Mueang Chiang Mai", "Chang Khlan", "50100"});
        PROVINCES.put(10, "Bangkok");
        PROVINCES.put(50, "Chiang Mai");
        Map<String, Map<String, String>> bangkok = new LinkedHashMap<>();
        bangkok.put("Pathum Wan", new LinkedHashMap<>(Map.of("Lumphini", "10330")));
        bangkok.get("Pathum Wan").put("Rong Mueang", "10330");
        bangkok.put("Bang Rak", new LinkedHashMap<>(Map.of("Si Lom", "10500")));
        bangkok.get("Bang Rak").put("Suriya Wong", "10500");
        Map<String, Map<String, String>> chiangMai = new LinkedHashMap<>();
        chiangMai.put("Mueang Chiang Mai", new LinkedHashMap<>(Map.of("Si Phum", "50200")));
        chiangMai.get("Mueang Chiang Mai").put("Chang Khlan", "50100");
        AMPHURS.put(10, bangkok);
        AMPHURS.put(50, chiangMai);
    }

    static String field(JsonObject body, String name) {
        return body == null || !body.has(name) || body.get(name).isJsonNull() ? "" : body.get(name).getAsString().trim();
    }

    static synchronized StandInServer.Response verifyIot(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String serial = field(body, "serial");
        String[] sim = SIMS.get(serial);
        if (sim == null || !sim[0].equals(field(body, "code"))) {
            return refuse("IOT_NOT_FOUND", "The SIM serial number or registration code is not correct.");
        }
        if (REGISTERED.contains(serial)) {
            return refuse("IOT_REGISTERED", "This SIM is registered already.");
        }
        String[] names = {"code", "mobile", "emailContact", "companyName", "taxId", "contactName", "packageName", "province", "amphur", "tumbol", "zipCode"};
        JsonObject answer = new JsonObject();
        answer.addProperty("serial", serial);
        for (int i = 1; i < names.length; i++) {
            answer.addProperty(names[i], sim[i]);
        }
        return StandInServer.Response.json(answer.toString());
    }

    static synchronized StandInServer.Response provinces(StandInServer.Request request) {
        JsonArray list = new JsonArray();
        PROVINCES.forEach((id, name) -> {
            JsonObject p = new JsonObject();
            p.addProperty("province_id", id);
            p.addProperty("name", name);
            list.add(p);
        });
        return StandInServer.Response.json(list.toString());
    }

    static synchronized StandInServer.Response amphurs(StandInServer.Request request) {
        Map<String, Map<String, String>> amphurs;
        try {
            amphurs = AMPHURS.get(Integer.parseInt(request.query.getOrDefault("provinceId", "")));
        } catch (NumberFormatException e) {
            amphurs = null;
        }
        if (amphurs == null) {
            return refuse("PROVINCE_UNKNOWN", "No such province.");
        }
        JsonArray list = new JsonArray();
        amphurs.forEach((name, tumbols) -> {
            JsonObject a = new JsonObject();
            a.addProperty("name", name);
            JsonArray ts = new JsonArray();
            tumbols.forEach((tumbol, zip) -> {
                JsonObject t = new JsonObject();
                t.addProperty("name", tumbol);
                t.addProperty("zipCode", zip);
                ts.add(t);
            });
            a.add("tumbols", ts);
            list.add(a);
        });
        return StandInServer.Response.json(list.toString());
    }

    static synchronized StandInServer.Response registerIot(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String serial = field(body, "serial");
        String[] sim = SIMS.get(serial);
        if (sim == null) {
            return refuse("IOT_NOT_FOUND", "This SIM is not known.");
        }
        if (REGISTERED.contains(serial)) {
            return refuse("IOT_REGISTERED", "This SIM is registered already.");
        }
        String province = field(body, "province");
        Integer provinceId = null;
        for (Map.Entry<Integer, String> p : PROVINCES.entrySet()) {
            if (p.getValue().equals(province)) provinceId = p.getKey();
        }
        Map<String, String> tumbols = provinceId == null ? null : AMPHURS.get(provinceId).get(field(body, "amphur"));
        String zip = tumbols == null ? null : tumbols.get(field(body, "tumbol"));
        if (zip == null || !zip.equals(field(body, "zipCode"))) {
            return refuse("ADDRESS_INVALID", "The address is not valid: check the district, sub-district and zip code.");
        }
        REGISTERED.add(serial);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "SIM " + sim[1] + " is registered to " + sim[3] + " at " + field(body, "tumbol") + ", "
                + field(body, "amphur") + ", " + province + " " + zip + ".");
        return StandInServer.Response.json(answer.toString());
    }

    static StandInServer.Response help(StandInServer.Request request) {
        return StandInServer.Response.text(200, "text/html; charset=utf-8",
                "<html><body><h1>IoT SIM registration</h1><p>Enter the serial number and the registration code printed on the SIM pack.</p></body></html>");
    }

    // ---- Help and support: reported cases and the fibre accounts they are checked against ----

    /** A reported case: its number, the number it is for, code, topic, text, appointment and progress. */
    static final class HelpCase {
        String id;
        String number;
        String caseCode;
        String caseType;
        String topic;
        String description;
        String contactNumber;
        String appointment;
        final java.util.List<String[]> progress = new java.util.ArrayList<>(); // status, name, date
    }

    static final Map<String, HelpCase> CASES = new LinkedHashMap<>();
    /** number -> account state: SUSPENDED, OFFLINE, INCIDENT, SUSPENDED_INCIDENT or ACTIVE. */
    static final Map<String, String> FIBRE_ACCOUNTS = new LinkedHashMap<>();
    static int caseCount;
    /** The routers restarted: number, case code and the user's answer (FIXED, NOT_FIXED, or "" before it). */
    static final java.util.List<String[]> REBOOTS = new java.util.ArrayList<>();

    static {
        resetHelp();
    }

    /** The restarts kept, oldest first. */
    public static synchronized java.util.List<String[]> reboots() {
        return new java.util.ArrayList<>(REBOOTS);
    }

    /** Back to the start: no case reported. */
    public static synchronized void resetHelp() {
        CASES.clear();
        REBOOTS.clear();
        caseCount = 0;
        FIBRE_ACCOUNTS.clear();
        FIBRE_ACCOUNTS.put("0811111111", "ACTIVE");
        FIBRE_ACCOUNTS.put("0812222222", "SUSPENDED_INCIDENT");
        FIBRE_ACCOUNTS.put("0891111111", "OFFLINE");
        FIBRE_ACCOUNTS.put("0821111111", "INCIDENT");
        FIBRE_ACCOUNTS.put("0881111111", "SUSPENDED");
    }

    /** How many cases are kept. */
    public static synchronized int casesReported() {
        return CASES.size();
    }

    static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** Reports a case for [number]; answers its case number, or null when the description is blank. */
    public static synchronized String reportCase(String number, String caseCode, String topic, String description,
                                                 String contactNumber, String appointment) {
        if (description == null || description.isBlank() || number == null || number.isBlank()) {
            return null;
        }
        HelpCase c = new HelpCase();
        c.id = String.format("FBB%07d", ++caseCount);
        c.number = number;
        c.caseCode = caseCode == null || caseCode.isBlank() ? "OTHER" : caseCode;
        c.caseType = c.caseCode.startsWith("PLAYBOX") ? "playbox" : "internet";
        c.topic = topic == null || topic.isBlank() ? c.caseCode : topic;
        c.description = description.trim();
        c.contactNumber = contactNumber == null || contactNumber.isBlank() ? number : contactNumber;
        c.appointment = appointment == null ? "" : appointment;
        String created = now();
        c.progress.add(new String[] {"Open", "Case received", created});
        if (!c.appointment.isEmpty()) {
            c.progress.add(0, new String[] {"Pending-Appointment", "Technician visit booked", created});
        }
        CASES.put(c.id, c);
        return c.id;
    }

    static String current(HelpCase c) {
        return c.progress.get(0)[0];
    }

    static StandInServer.Response helpCases(StandInServer.Request request) {
        String number = request.query.getOrDefault("number", "");
        JsonArray answer = new JsonArray();
        java.util.List<HelpCase> found = new java.util.ArrayList<>();
        synchronized (SupportRoutes.class) {
            for (HelpCase c : CASES.values()) {
                if (c.number.equals(number)) found.add(0, c);
            }
            for (HelpCase c : found) {
                JsonObject item = new JsonObject();
                item.addProperty("caseTopic", c.topic);
                item.addProperty("caseType", c.caseType);
                item.addProperty("caseCode", c.caseCode);
                item.addProperty("icon", c.caseType);
                item.addProperty("serviceCaseID", c.id);
                item.addProperty("channel", "APP");
                item.addProperty("badge", current(c));
                item.addProperty("isHideButton", true);
                JsonArray basics = new JsonArray();
                for (String[] step : c.progress) {
                    JsonObject basic = new JsonObject();
                    basic.addProperty("caseStatus", step[0]);
                    basic.addProperty("createDate", step[2]);
                    basic.addProperty("caseDescription", step[1]);
                    basics.add(basic);
                }
                item.add("serviceCases", basics);
                answer.add(item);
            }
        }
        return StandInServer.Response.json(answer.toString());
    }

    static synchronized StandInServer.Response helpCaseStatus(StandInServer.Request request) {
        HelpCase c = CASES.get(request.query.getOrDefault("caseId", ""));
        if (c == null) {
            return refuse("CASE_NOT_FOUND", "No case has this number.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("appointmentSelected", c.appointment);
        answer.addProperty("badge", current(c));
        answer.addProperty("caseCode", c.caseCode);
        answer.addProperty("caseTopic", c.topic);
        answer.addProperty("caseType", c.caseType);
        answer.addProperty("channel", "APP");
        answer.addProperty("detailCaseDescription", c.description);
        answer.addProperty("icon", c.caseType);
        answer.addProperty("serviceCaseID", c.id);
        answer.addProperty("isHideButton", true);
        JsonArray progress = new JsonArray();
        for (String[] step : c.progress) {
            JsonObject item = new JsonObject();
            item.addProperty("caseStatus", step[0]);
            item.addProperty("caseName", step[1]);
            item.addProperty("caseDescription", c.description);
            item.addProperty("createDate", step[2]);
            item.addProperty("icon", c.caseType);
            item.addProperty("caseCode", c.caseCode);
            item.addProperty("appointmentSelected", c.appointment);
            progress.add(item);
        }
        answer.add("caseProgress", progress);
        return StandInServer.Response.json(answer.toString());
    }

    static synchronized StandInServer.Response helpCaseDetail(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        HelpCase c = CASES.get(field(body, "serviceCaseID"));
        if (c == null) {
            return refuse("CASE_NOT_FOUND", "No case has this number.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("caseCode", c.caseCode);
        answer.addProperty("caseTitle", c.topic);
        answer.addProperty("caseType", c.caseType);
        answer.addProperty("caseDescription", c.description);
        answer.addProperty("installationAddress", "");
        answer.addProperty("isAppointment", !c.appointment.isEmpty());
        answer.addProperty("phoneNumber", c.contactNumber);
        answer.addProperty("problemDateTime", c.progress.get(c.progress.size() - 1)[2]);
        answer.addProperty("serviceCaseID", c.id);
        answer.addProperty("appointmentDateTime", c.appointment);
        return StandInServer.Response.json(answer.toString());
    }

    static JsonObject verifyResult(String statusCode, String caseCode, String caseName, String description) {
        JsonObject item = new JsonObject();
        item.addProperty("statusCode", statusCode);
        item.addProperty("caseName", caseName);
        item.addProperty("resultDesc", description);
        item.addProperty("caseCode", caseCode);
        item.addProperty("symptomCode", caseCode);
        item.addProperty("symptomName", caseName);
        return item;
    }

    /**
     * What applies to a case code for the number: no fibre account, the account's state (suspended,
     * an incident in its area, both, offline), a case of that code already open, or the automatic
     * reboot for an active account.
     */
    static synchronized StandInServer.Response verifyHelpCase(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String number = field(body, "number");
        String caseCode = field(body, "caseCode");
        String state = FIBRE_ACCOUNTS.get(number);
        JsonArray answer = new JsonArray();
        if (state == null) {
            answer.add(verifyResult("ERROR_OTHER", caseCode, "No fibre account", "This number has no fibre account."));
        } else if (state.equals("SUSPENDED_INCIDENT")) {
            answer.add(verifyResult("INCIDENT", caseCode, "Incident in your area", "Engineers are fixing a fault in your area."));
            answer.add(verifyResult("SUSPENDED", caseCode, "Service suspended", "The service of this account is suspended."));
        } else if (state.equals("INCIDENT")) {
            answer.add(verifyResult("INCIDENT", caseCode, "Incident in your area", "Engineers are fixing a fault in your area."));
        } else if (state.equals("SUSPENDED")) {
            answer.add(verifyResult("SUSPENDED", caseCode, "Service suspended", "The service of this account is suspended."));
        } else if (state.equals("OFFLINE")) {
            answer.add(verifyResult("USER_OFFLINE", caseCode, "Router offline", "Your router has been offline for a while."));
        } else {
            for (HelpCase c : CASES.values()) {
                if (c.number.equals(number) && c.caseCode.equals(caseCode)) {
                    answer.add(verifyResult("OK", caseCode, c.topic, "Case " + c.id + " is " + current(c) + "."));
                }
            }
            if (answer.size() == 0) {
                answer.add(verifyResult("AUTO_REBOOT", caseCode, "Restart your router", "The router can be restarted from here."));
            }
        }
        return StandInServer.Response.json(answer.toString());
    }

    /** The symptoms that can be reported for each case type: code to name. */
    static final Map<String, Map<String, String>> SYMPTOMS = new LinkedHashMap<>();
    static final Map<String, String> CONNECTIONS = new LinkedHashMap<>();
    /** The Playbox's TV channels: number to name. */
    static final Map<String, String> CHANNELS = new LinkedHashMap<>();

    static {
        Map<String, String> internet = new LinkedHashMap<>();
        internet.put("INTERNET_SLOW", "Slow internet");
        internet.put("INTERNET_DOWN", "No internet");
        internet.put("WIFI_WEAK", "Weak Wi-Fi");
        Map<String, String> playbox = new LinkedHashMap<>();
        playbox.put("PLAYBOX_NO_SIGNAL", "No TV signal");
        playbox.put("PLAYBOX_FREEZE", "Picture freezes");
        SYMPTOMS.put("INTERNET", internet);
        SYMPTOMS.put("PLAYBOX", playbox);
        CONNECTIONS.put("WIFI", "Wi-Fi");
        CONNECTIONS.put("LAN", "LAN cable");
        CHANNELS.put("101", "Sport One");
        CHANNELS.put("102", "News 24");
        CHANNELS.put("205", "Kids Zone");
    }

    static JsonArray named(Map<String, String> items) {
        JsonArray answer = new JsonArray();
        items.forEach((value, name) -> {
            JsonObject item = new JsonObject();
            item.addProperty("value", value);
            item.addProperty("name", name);
            answer.add(item);
        });
        return answer;
    }

    /** The case form's lists for a number and case type: its Playbox (a fibre account has one), symptoms, connections. */
    static synchronized StandInServer.Response helpCaseForm(StandInServer.Request request) {
        String number = request.query.getOrDefault("number", "");
        String caseType = request.query.getOrDefault("caseType", "INTERNET").toUpperCase(java.util.Locale.ROOT);
        JsonObject answer = new JsonObject();
        JsonArray playboxes = new JsonArray();
        if (FIBRE_ACCOUNTS.containsKey(number)) {
            JsonObject playbox = new JsonObject();
            playbox.addProperty("modelName", "Playbox 4K");
            playbox.addProperty("serialNo", "PB" + number.substring(Math.max(0, number.length() - 6)));
            playbox.addProperty("selected", true);
            playboxes.add(playbox);
        }
        answer.add("playboxList", playboxes);
        answer.add("symptoms", named(SYMPTOMS.getOrDefault(caseType, new LinkedHashMap<>())));
        answer.add("connections", named(CONNECTIONS));
        JsonArray channels = new JsonArray();
        if (caseType.equals("PLAYBOX")) {
            CHANNELS.forEach((channelNumber, name) -> {
                JsonObject channel = new JsonObject();
                channel.addProperty("number", channelNumber);
                channel.addProperty("name", name);
                channels.add(channel);
            });
        }
        answer.add("channels", channels);
        answer.addProperty("suggestionDetail", caseType.equals("PLAYBOX")
                ? "Turn the Playbox off and on again, and check its cable to the TV."
                : "Turn the router off for ten seconds, then on again.");
        return StandInServer.Response.json(answer.toString());
    }

    /**
     * A case reported from the form: the number in the query, the symptom (one of its case
     * type's), the description (required) and the problem's date and time.
     */
    static synchronized StandInServer.Response reportHelpCase(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String number = request.query.getOrDefault("number", "");
        String caseType = field(body, "caseType").toUpperCase(java.util.Locale.ROOT);
        String symptom = field(body, "symptomCode");
        String topic = SYMPTOMS.getOrDefault(caseType, new LinkedHashMap<>()).get(symptom);
        if (number.isEmpty()) {
            return refuse("NOT_SIGNED_IN", "Sign in to report a problem.");
        }
        if (topic == null) {
            return refuse("SYMPTOM_UNKNOWN", "Choose one of the problems listed.");
        }
        String when = (field(body, "appointmentDate") + " " + field(body, "appointmentTime")).trim();
        if (VISIT_SYMPTOMS.contains(symptom) && !when.isEmpty()
                && !freeSlot(field(body, "appointmentDate"), field(body, "appointmentTime"))) {
            return refuse("APPOINTMENT_TAKEN", "That visit time is no longer free. Choose another.");
        }
        String id = reportCase(number, symptom, topic, field(body, "problemDetail"), field(body, "contactNo"), when);
        if (id == null) {
            return refuse("REQUIRED_FIELD", "The problem's description is required.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("reportStatus", true);
        answer.addProperty("reportTitle", "Case reported");
        answer.addProperty("reportMessage", "Your case number is " + id + ".");
        return StandInServer.Response.json(answer.toString());
    }

    // ---- Technician visits: the slots of the days bookable, each taken by at most one case ----

    /** The symptoms whose repair takes a technician's visit. */
    static final java.util.Set<String> VISIT_SYMPTOMS = java.util.Set.of("INTERNET_DOWN", "PLAYBOX_NO_SIGNAL");
    static final java.util.List<String> VISIT_SLOTS = java.util.List.of("09:00", "13:00", "16:00");
    /** Visits are booked from tomorrow for this many days. */
    static final int VISIT_DAYS = 14;

    static java.time.LocalDate firstVisitDay() {
        return java.time.LocalDate.now().plusDays(1);
    }

    static boolean booked(String day, String time) {
        String when = day + " " + time;
        return CASES.values().stream().anyMatch(c -> c.appointment.equals(when));
    }

    static boolean fullyBooked(java.time.LocalDate day) {
        return VISIT_SLOTS.stream().allMatch(time -> booked(day.toString(), time));
    }

    /** Whether [time] is a slot of a bookable [day] ("yyyy-MM-dd") that no case has taken. */
    static boolean freeSlot(String day, String time) {
        try {
            java.time.LocalDate date = java.time.LocalDate.parse(day);
            return VISIT_SLOTS.contains(time) && !date.isBefore(firstVisitDay())
                    && date.isBefore(firstVisitDay().plusDays(VISIT_DAYS)) && !booked(day, time);
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
    }

    /**
     * The visit slots for a symptom (body: dateTime, symptomCode): the day asked, or without one
     * the first day with a free slot; the default is that day with its first free slot. A symptom
     * that takes no visit answers no slots; a day out of the range is refused.
     */
    static synchronized StandInServer.Response helpAppointment(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (request.query.getOrDefault("number", "").isEmpty()) {
            return refuse("NOT_SIGNED_IN", "Sign in to book a visit.");
        }
        JsonObject answer = new JsonObject();
        JsonArray slots = new JsonArray();
        answer.addProperty("language", "en");
        answer.add("slotTime", slots);
        if (!VISIT_SYMPTOMS.contains(field(body, "symptomCode"))) {
            answer.addProperty("defaultDateTime", "");
            answer.addProperty("minDateTime", "");
            answer.addProperty("maxDateTime", "");
            return StandInServer.Response.json(answer.toString());
        }
        java.time.LocalDate first = firstVisitDay();
        java.time.LocalDate last = first.plusDays(VISIT_DAYS - 1);
        String asked = field(body, "dateTime");
        java.time.LocalDate day = first;
        if (!asked.isEmpty()) {
            day = java.time.LocalDate.parse(asked.substring(0, Math.min(10, asked.length())));
            if (day.isBefore(first) || day.isAfter(last)) {
                return refuse("APPOINTMENT_DATE_OUT_OF_RANGE", "Visits can be booked from " + first + " to " + last + ".");
            }
        } else {
            while (day.isBefore(last) && fullyBooked(day)) {
                day = day.plusDays(1);
            }
        }
        String freeTime = null;
        for (String time : VISIT_SLOTS) {
            boolean free = !booked(day.toString(), time);
            if (free && freeTime == null) freeTime = time;
            JsonObject slot = new JsonObject();
            slot.addProperty("appointmentFlag", free);
            slot.addProperty("selectedTime", time);
            slot.addProperty("selected", false);
            slots.add(slot);
        }
        answer.addProperty("defaultDateTime", freeTime == null ? day.toString() : day + " " + freeTime);
        answer.addProperty("minDateTime", first + " 00:00:00");
        answer.addProperty("maxDateTime", last + " 00:00:00");
        return StandInServer.Response.json(answer.toString());
    }

    /** The visit a case booked ("yyyy-MM-dd HH:mm"), empty without one; null for no such case. */
    public static synchronized String appointmentOf(String caseId) {
        HelpCase c = CASES.get(caseId);
        return c == null ? null : c.appointment;
    }

    /** Restarts the router of a number's active fibre account for a case; any other number is refused. */
    static synchronized StandInServer.Response autoReboot(StandInServer.Request request) {
        String number = request.query.getOrDefault("number", "");
        String caseCode = request.query.getOrDefault("caseCode", "");
        if (!"ACTIVE".equals(FIBRE_ACCOUNTS.get(number))) {
            return refuse("REBOOT_UNAVAILABLE", "This number's router cannot be restarted.");
        }
        REBOOTS.add(new String[] {number, caseCode, ""});
        JsonObject answer = new JsonObject();
        answer.addProperty("rebootStatus", true);
        return StandInServer.Response.json(answer.toString());
    }

    /** Whether the number's latest restart for the case fixed it; refused when there was no restart. */
    static synchronized StandInServer.Response autoRebootFeedback(StandInServer.Request request) {
        String number = request.query.getOrDefault("number", "");
        String caseCode = request.query.getOrDefault("caseCode", "");
        for (int i = REBOOTS.size() - 1; i >= 0; i--) {
            String[] reboot = REBOOTS.get(i);
            if (reboot[0].equals(number) && reboot[1].equals(caseCode)) {
                reboot[2] = Boolean.parseBoolean(request.query.get("fixed")) ? "FIXED" : "NOT_FIXED";
                JsonObject answer = new JsonObject();
                answer.addProperty("rebootStatus", true);
                return StandInServer.Response.json(answer.toString());
            }
        }
        return refuse("REBOOT_NOT_FOUND", "No restart of this router for the case.");
    }
}
