package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part J's endpoints (help and support, IoT, the QR scanner). The scanner's merchant lookup reads a
 * merchant's payment code "KTB|merchant id|amount": a merchant it knows answers with a new
 * transaction (its id counted up, expiring in 15 minutes) for that amount; any other code is
 * refused with the reason. IoT: the SIMs that a serial and registration code find, the province,
 * district and sub-district lists, and registration at an address of those lists (once per SIM).
 */
public final class SupportRoutes implements StandInServer.Routes {

    /** The merchants that take payment codes: id to name, place and points per baht. */
    static final Map<String, Object[]> MERCHANTS = new LinkedHashMap<>();
    static int transactions;

    static {
        MERCHANTS.put("M100", new Object[] {"Coffee House Siam", 13.746, 100.534, 0.04});
        MERCHANTS.put("M200", new Object[] {"Noodle Corner", 13.728, 100.522, 0.02});
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/scanner/merchant-qr", SupportRoutes::merchantQr);
        server.on("POST", "/iot/verify", SupportRoutes::verifyIot);
        server.on("GET", "/iot/provinces", SupportRoutes::provinces);
        server.on("GET", "/iot/amphurs", SupportRoutes::amphurs);
        server.on("POST", "/iot/register", SupportRoutes::registerIot);
        server.on("GET", "/iot/help", SupportRoutes::help);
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
}
