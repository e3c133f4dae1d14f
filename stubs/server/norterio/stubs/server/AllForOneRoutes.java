package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Endpoints of the allforone library (sign-in by OTP, app settings, mobile contacts, e-statement,
 * welcome name, terms, event log) and of the roaming service (check, package list, networks,
 * rates, request). State is kept per number in memory. Sign-in is a plain stand-in: it accepts
 * only the OTP it issued for the reference, once.
 */
public final class AllForOneRoutes implements StandInServer.Routes {

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** referenceId -> {number, otp} of the OTPs issued and not used yet. */
    private static final Map<String, String[]> OTPS = new HashMap<>();
    /** number -> the last OTP issued to it (what the SMS would have carried). */
    private static final Map<String, String> LAST_OTP = new HashMap<>();
    /** secret -> number, handed out at sign-in. */
    private static final Map<String, String> SECRETS = new HashMap<>();
    /** number -> accepted terms. */
    private static final Map<String, Boolean> TERMS = new HashMap<>();
    /** number -> e-statement mail address once registered. */
    private static final Map<String, String> ESTATEMENT = new HashMap<>();
    /** number -> event names logged. */
    private static final Map<String, List<String>> EVENTS = new HashMap<>();
    /** number -> roaming packages requested. */
    private static final Map<String, List<Purchase>> PURCHASES = new HashMap<>();

    /** The OTP last issued to the number, as the SMS would carry it; null if none. */
    public static synchronized String issuedOtp(String number) {
        return LAST_OTP.get(number);
    }

    /** The events logged for the number ("0000000000" before sign-in). */
    public static synchronized List<String> loggedEvents(String number) {
        return new ArrayList<>(EVENTS.getOrDefault(number, new ArrayList<>()));
    }

    @Override
    public void register(StandInServer server) {
        server.onPrefix("GET", "/auth/mobile/", this::auth);
        server.onPrefix("POST", "/auth/mobile/", this::auth);
        server.on("POST", "/ws/login/newCheckMSISDN", this::newCheckMsisdn);
        server.on("POST", "/ws/login/newGetOTP", this::newGetOtp);
        server.on("GET", "/appsettings", this::appSettings);
        server.onPrefix("GET", "/service/mobile/", this::service);
        server.onPrefix("POST", "/service/mobile/", this::service);
        server.onPrefix("GET", "/api/pagesettings/json/", this::pageSettings);
        server.on("GET", "/ws/myProfile/getWelcomeName", this::welcomeName);
        server.on("POST", "/ws/packageTransform/getPackageTransform", this::packageTransform);
        server.on("GET", "/eServiceWS/termsAndConditions/getTerms", this::terms);
        server.on("GET", "/termsAndConditions/getTerms", this::terms);
        server.on("POST", "/apps/esr4/index.aspx", this::roaming);
    }

    // ------------------------------------------------------------------ sign-in

    /** /auth/mobile/{number}/{getOtpMethod|requestOtp|loginWithOtp|loginWithSecret|termOfCondition} */
    private StandInServer.Response auth(StandInServer.Request request) {
        String[] parts = request.path.split("/");
        if (parts.length != 5) {
            return ssbError(404, "SSBE404", "Unknown service", "NOT_FOUND");
        }
        String number = parts[3];
        String action = parts[4];
        if (!number.matches("0\\d{9}")) {
            return ssbError(400, "SSBE0001", "The mobile number is not valid.", "INVALID_MSISDN");
        }
        JsonObject body = request.body.length == 0 ? new JsonObject() : GSON.fromJson(request.bodyText(), JsonObject.class);
        switch (action) {
            case "getOtpMethod": {
                JsonObject data = new JsonObject();
                data.addProperty("primaryMobile", true);
                data.addProperty("secondaryMobile", false);
                data.addProperty("email", false);
                return ssbOk(data);
            }
            case "requestOtp": {
                if (!"primary".equals(string(body, "method"))) {
                    return ssbError(400, "SSBE0002", "This way of receiving the password is not open to this number.", "METHOD_NOT_ALLOWED");
                }
                String otp = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
                String referenceId = "REF" + Long.toString(Math.abs(RANDOM.nextLong()), 36).toUpperCase(Locale.ROOT);
                synchronized (AllForOneRoutes.class) {
                    OTPS.put(referenceId, new String[]{number, otp});
                    LAST_OTP.put(number, otp);
                }
                JsonObject data = new JsonObject();
                data.addProperty("referenceId", referenceId);
                return ssbOk(data);
            }
            case "loginWithOtp": {
                String referenceId = string(body, "referenceId");
                String otp = string(body, "otp");
                String[] issued;
                synchronized (AllForOneRoutes.class) {
                    issued = referenceId == null ? null : OTPS.get(referenceId);
                    if (issued != null && issued[0].equals(number) && issued[1].equals(otp)) {
                        OTPS.remove(referenceId);
                    } else {
                        issued = null;
                    }
                }
                if (issued == null) {
                    return ssbError(400, "SSBE0005", "The password is not correct.", "OTP_MISMATCH");
                }
                return loginResult(number);
            }
            case "loginWithSecret": {
                String owner;
                synchronized (AllForOneRoutes.class) {
                    owner = SECRETS.get(string(body, "secret"));
                }
                if (!number.equals(owner)) {
                    return ssbError(401, "SSBE0006", "Please sign in again.", "SECRET_INVALID");
                }
                return loginResult(number);
            }
            case "termOfCondition": {
                if ("POST".equals(request.method)) {
                    boolean accepted = "Y".equals(string(body, "termAcceptFlag"));
                    synchronized (AllForOneRoutes.class) {
                        TERMS.put(number, accepted);
                    }
                    return ssbOk(null);
                }
                JsonObject data = new JsonObject();
                data.addProperty("term", "<h3>Terms of service for " + number + "</h3><p>By accepting you agree to the service terms.</p>");
                return ssbOk(data);
            }
            default:
                return ssbError(404, "SSBE404", "Unknown service", "NOT_FOUND");
        }
    }

    private StandInServer.Response loginResult(String number) {
        String secret = Long.toString(Math.abs(RANDOM.nextLong()), 36);
        boolean accepted;
        synchronized (AllForOneRoutes.class) {
            SECRETS.put(secret, number);
            accepted = TERMS.getOrDefault(number, false);
        }
        JsonObject data = new JsonObject();
        data.addProperty("auditLogId", "AUD" + number.substring(6) + System.currentTimeMillis() % 100000);
        data.addProperty("nType", networkType(number));
        data.addProperty("termAcceptFlag", accepted ? "Y" : "N");
        data.addProperty("secret", secret);
        JsonObject result = ssbBody(data);
        result.addProperty("success", true);
        result.addProperty("isCorp", false);
        return StandInServer.Response.json(result.toString());
    }

    /** The number is read from the X-MSISDN header; unknown numbers can't be detected. */
    private StandInServer.Response newCheckMsisdn(StandInServer.Request request) {
        String number = request.header("X-MSISDN");
        String secret = null;
        synchronized (AllForOneRoutes.class) {
            for (Map.Entry<String, String> e : SECRETS.entrySet()) {
                if (e.getValue().equals(number)) {
                    secret = e.getKey();
                }
            }
        }
        if (secret == null) {
            return ssbError(200, "SSBE0003", "The number can't be detected on this connection.", "MSISDN_NOT_FOUND");
        }
        JsonObject data = new JsonObject();
        data.addProperty("mobileNumber", number);
        data.addProperty("secret", secret);
        return ssbOk(data);
    }

    /** Form field secret: the account of the number it was issued to. */
    private StandInServer.Response newGetOtp(StandInServer.Request request) {
        String number;
        synchronized (AllForOneRoutes.class) {
            number = SECRETS.get(request.form().get("secret"));
        }
        JsonObject result = new JsonObject();
        JsonObject response = new JsonObject();
        if (number == null) {
            result.addProperty("status", "999");
            result.addProperty("enMsg", "Please sign in again.");
            result.addProperty("thMsg", "กรุณาเข้าสู่ระบบอีกครั้ง");
            response.addProperty("success", false);
        } else {
            boolean prepaid = isPrepaid(number);
            result.addProperty("status", "000");
            result.addProperty("msisdn", number);
            result.addProperty("nwtype", networkType(number));
            result.addProperty("segment", "M");
            result.addProperty("sid", "SID" + number.substring(4));
            response.addProperty("success", true);
            response.addProperty("transactionid", "T" + System.currentTimeMillis());
            response.addProperty("businessType", prepaid ? "PRE" : "POST");
            response.addProperty("bos", false);
            response.addProperty("secret", request.form().get("secret"));
        }
        result.add("callOTPResponse", response);
        return StandInServer.Response.json(result.toString());
    }

    private StandInServer.Response appSettings(StandInServer.Request request) {
        String number = request.header("X-MSISDN");
        JsonObject result = new JsonObject();
        result.addProperty("apiKey", "KEY-" + Integer.toHexString((number + "apikey").hashCode()));
        result.addProperty("mobileNumber", number);
        result.addProperty("lang", request.header("X-Language"));
        result.addProperty("nType", number == null || number.isEmpty() ? "" : networkType(number));
        return StandInServer.Response.json(result.toString());
    }

    // ------------------------------------------------------------------ per-number services

    /** /service/mobile/{number}/{FBB/mobileContact|eventlogs|preferencesettings/billmedia[/applyEstatement]} */
    private StandInServer.Response service(StandInServer.Request request) {
        String[] parts = request.path.split("/", 5);
        if (parts.length < 5) {
            return ssbError(404, "SSBE404", "Unknown service", "NOT_FOUND");
        }
        String number = parts[3];
        String rest = parts[4];
        switch (rest) {
            case "FBB/mobileContact": {
                JsonArray list = new JsonArray();
                JsonObject fibre = new JsonObject();
                fibre.addProperty("mobileNo", "88" + number.substring(2));
                fibre.addProperty("type", "FBB");
                fibre.addProperty("billingAccountNo", "BA" + number.substring(4));
                list.add(fibre);
                JsonObject data = new JsonObject();
                data.add("mobileContactDtoList", list);
                return ssbOk(data);
            }
            case "eventlogs": {
                JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
                synchronized (AllForOneRoutes.class) {
                    List<String> events = EVENTS.computeIfAbsent(number, k -> new ArrayList<>());
                    for (com.google.gson.JsonElement e : body.getAsJsonArray("eventLogs")) {
                        events.add(string(e.getAsJsonObject(), "eventName"));
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("resultCode", "20000");
                result.addProperty("resultDesc", "Success");
                return StandInServer.Response.json(result.toString());
            }
            case "preferencesettings/billmedia": {
                String mail;
                synchronized (AllForOneRoutes.class) {
                    mail = ESTATEMENT.get(number);
                }
                JsonObject data = new JsonObject();
                data.addProperty("object", "BillMediaPreference");
                data.addProperty("isAppliedEStatement", mail != null);
                data.addProperty("mediaOption", mail != null ? "EMAIL" : "PAPER");
                data.addProperty("language", "EN");
                return ssbOk(data);
            }
            case "preferencesettings/billmedia/applyEstatement": {
                JsonObject body = GSON.fromJson(request.bodyText(), JsonObject.class);
                String mail = string(body, "email");
                if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return ssbError(400, "SSBE0010", "The e-mail address is not valid.", "INVALID_EMAIL");
                }
                synchronized (AllForOneRoutes.class) {
                    ESTATEMENT.put(number, mail);
                }
                return ssbOk(new JsonObject());
            }
            default:
                return ssbError(404, "SSBE404", "Unknown service", "NOT_FOUND");
        }
    }

    /** /api/pagesettings/json/{type}/{lang}/{page}.json */
    private StandInServer.Response pageSettings(StandInServer.Request request) {
        String[] parts = request.path.split("/");
        String lang = parts.length > 5 ? parts[5] : "EN";
        JsonObject result = ssbBody(null);
        result.addProperty("termConditionMessage", "TH".equalsIgnoreCase(lang)
                ? "ใบแจ้งค่าบริการจะส่งทางอีเมลแทนไปรษณีย์"
                : "Your bill will be sent by e-mail instead of post.");
        return StandInServer.Response.json(result.toString());
    }

    private StandInServer.Response welcomeName(StandInServer.Request request) {
        String number = request.header("X-MSISDN");
        JsonObject result = new JsonObject();
        result.addProperty("status", "000");
        result.addProperty("nameEn", "Customer " + number);
        result.addProperty("nameTh", "คุณลูกค้า " + number);
        return StandInServer.Response.json(result.toString());
    }

    private StandInServer.Response packageTransform(StandInServer.Request request) {
        JsonObject result = new JsonObject();
        // No package of these numbers can be swapped.
        result.addProperty("status", "004");
        return StandInServer.Response.json(result.toString());
    }

    private StandInServer.Response terms(StandInServer.Request request) {
        JsonObject result = new JsonObject();
        result.addProperty("detailEn", "<h3>Terms of use</h3><p>Services are provided as described in the app.</p>");
        result.addProperty("detailTh", "<h3>ข้อกำหนดการใช้งาน</h3><p>บริการเป็นไปตามที่ระบุในแอป</p>");
        return StandInServer.Response.json(result.toString());
    }

    // ------------------------------------------------------------------ roaming

    /** The catalogue's last change, compared with the lastUpdate the app sends. */
    static final String ROAMING_LAST_UPDATE = "20260105093000";

    private static final String[][] COUNTRIES = {
            // English, Thai, continent, id, networks (name:shown as)
            {"Japan", "ญี่ปุ่น", "Asia", "50", "NTT Docomo:DOCOMO,SoftBank:SoftBank"},
            {"Singapore", "สิงคโปร์", "Asia", "80", "Singtel:SingTel"},
            {"South Korea", "เกาหลีใต้", "Asia", "52", "SK Telecom:SKTelecom"},
            {"France", "ฝรั่งเศส", "Europe", "30", "Orange:Orange F"},
            {"United States", "สหรัฐอเมริกา", "America", "97", "T-Mobile:T-Mobile,AT and T:AT and T"},
    };

    private static final String[][] PACKAGES = {
            // id, continent, type, name, rate, validity days, amount, calls, sms, support table
            {"7101", "Asia", "data", "Asia DataRoam 1 Day", "299", "1", "500", "", "", "Table Asia Zone"},
            {"7107", "Asia", "data", "Asia DataRoam 7 Days", "899", "7", "2000", "", "", "Table Networks Asia"},
            {"7201", "Europe", "data", "Europe DataRoam 7 Days", "1290", "7", "3000", "", "", "Table Europe Zone"},
            {"7301", "America", "data", "US DataRoam 5 Days", "990", "5", "2000", "", "", "Table Networks US"},
            {"8101", "Asia", "voice", "Asia Call 60 Minutes", "450", "15", "", "60", "30", ""},
    };

    private StandInServer.Response roaming(StandInServer.Request request) {
        Map<String, String> form = request.form();
        if (!"YOUR_SERVICE_USER".equals(form.get("u")) || form.get("p") == null) {
            return roamingXml("401", "Not allowed", "ไม่อนุญาต", "", null);
        }
        String cmd = String.valueOf(form.get("cmd"));
        switch (cmd) {
            case "uppack":
                return upPack(form);
            case "upsupport":
                return upSupport(form);
            case "upTariff":
                return upTariff(form);
            case "buypack":
                return buyPack(form);
            case "chkpack":
                return chkPack(form);
            default:
                return roamingXml("404", "Unknown command", "ไม่รู้จักคำสั่ง", "", null);
        }
    }

    private static String[] country(String name) {
        for (String[] c : COUNTRIES) {
            if (c[0].equalsIgnoreCase(name)) {
                return c;
            }
        }
        return null;
    }

    private static String[] pack(String id) {
        for (String[] p : PACKAGES) {
            if (p[0].equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Packages of the country's zone of the asked type, for the asked customer type. */
    private StandInServer.Response upPack(Map<String, String> form) {
        if (ROAMING_LAST_UPDATE.equals(form.get("lastUpdate"))) {
            return roamingXml("201", "No newer data", "ไม่มีข้อมูลใหม่", "", null);
        }
        String[] c = country(form.get("country"));
        if (c == null) {
            return roamingXml("002", "Unknown country", "ไม่พบประเทศ", "", null);
        }
        String isPrepaid = "1".equals(form.get("isPrepaid")) ? "1" : "0";
        String is3g = "1".equals(form.get("is3G")) ? "1" : "0";
        StringBuilder cdata = new StringBuilder();
        for (String[] p : PACKAGES) {
            if (!p[1].equals(c[2]) || !p[2].equalsIgnoreCase(String.valueOf(form.get("type")))) {
                continue;
            }
            String coverageEn = "All networks in " + c[2];
            String coverageTh = "ทุกเครือข่ายใน" + c[2];
            String[] fields = {isPrepaid, is3g, p[2], ROAMING_LAST_UPDATE, p[0], p[0], "88888", c[1], c[0], p[3], p[3],
                    p[4], p[5], coverageTh, coverageEn, "V" + p[0], "ประเทศไทย", "Thailand", "", "", "", "", p[3], "117",
                    c[3], p[2], p[2], p[6], p[6], coverageEn, coverageTh, "", "Yes", p[9], p[7], p[8], "*111", "PC" + p[0], "", ""};
            cdata.append("//").append(String.join("|", fields));
        }
        return roamingXml("000", "Success", "ดำเนินการสำเร็จ", "", cdata.length() == 0 ? null : cdata.toString());
    }

    /** The support tables of every package, as JSON: one row per network (or per country for zones). */
    private StandInServer.Response upSupport(Map<String, String> form) {
        JsonArray table = new JsonArray();
        for (String type : new String[]{"3G", "2G"}) {
            for (String[] c : COUNTRIES) {
                if (c[2].equals("Asia")) {
                    table.add(supportRow("Table Asia Zone", c, type, "", ""));
                    for (String network : c[4].split(",")) {
                        String[] n = network.split(":");
                        table.add(supportRow("Table Networks Asia", c, type, n[0], n[1]));
                    }
                } else if (c[2].equals("Europe")) {
                    table.add(supportRow("Table Europe Zone", c, type, "", ""));
                } else {
                    for (String network : c[4].split(",")) {
                        String[] n = network.split(":");
                        table.add(supportRow("Table Networks US", c, type, n[0], n[1]));
                    }
                }
            }
        }
        JsonObject cdata = new JsonObject();
        cdata.add("table", table);
        return roamingXml("000", "Success", "ดำเนินการสำเร็จ", form.get("msisdn"), cdata.toString());
    }

    private static JsonObject supportRow(String name, String[] c, String type, String network, String display) {
        JsonObject row = new JsonObject();
        row.addProperty("Name", name);
        row.addProperty("Country", c[0]);
        row.addProperty("CountryTH", c[1]);
        row.addProperty("type", type);
        row.addProperty("Network", network);
        row.addProperty("Display", display);
        return row;
    }

    /** Pay-per-use rates of the country; 2G and prepaid lines pay more per minute. */
    private StandInServer.Response upTariff(Map<String, String> form) {
        if (ROAMING_LAST_UPDATE.equals(form.get("lastUpdate"))) {
            return roamingXml("201", "No newer data", "ไม่มีข้อมูลใหม่", "", null);
        }
        String[] c = country(form.get("country"));
        if (c == null) {
            return roamingXml("002", "Unknown country", "ไม่พบประเทศ", "", null);
        }
        String isPrepaid = "1".equals(form.get("isPrepaid")) ? "1" : "0";
        String is3g = "1".equals(form.get("is3G")) ? "1" : "0";
        int zone = c[2].equals("Asia") ? 25 : c[2].equals("Europe") ? 45 : 35;
        int extra = ("1".equals(isPrepaid) ? 5 : 0) + ("1".equals(is3g) ? 0 : 5);
        String[] fields = {c[2], c[2], c[0], c[1], "", String.valueOf(zone + extra), String.valueOf(zone + 40 + extra),
                String.valueOf(zone + 80 + extra), "", "400", String.valueOf(zone / 2 + extra), "", "",
                String.valueOf(zone / 3 + 5), "0.36", "1 KB", "", c[3], "GSM 900, GSM 1800", "", "", "",
                "Rates exclude VAT.", "อัตรานี้ไม่รวมภาษีมูลค่าเพิ่ม", "", "", "", "", "Not Support", "Two-way Roaming", "",
                isPrepaid, is3g, ROAMING_LAST_UPDATE};
        return roamingXml("000", "Success", "ดำเนินการสำเร็จ", "", "//" + String.join("|", fields));
    }

    private static final class Purchase {
        final String[] pack;
        final Date start;

        Purchase(String[] pack, Date start) {
            this.pack = pack;
            this.start = start;
        }
    }

    /** Records the request; dt is the start in Thai time as ddMMyyHHmmss, none means now. */
    private StandInServer.Response buyPack(Map<String, String> form) {
        String number = form.get("msisdn");
        String id = form.get("fcode");
        String[] p = pack(id);
        if (number == null || !number.matches("0\\d{9}")) {
            return roamingXml("001", "The mobile number is not valid.", "หมายเลขไม่ถูกต้อง", "", null);
        }
        if (p == null || !id.equals(form.get("packCode")) && !("PC" + id).equals(form.get("packCode"))) {
            return roamingXml("002", "This package is not available.", "ไม่พบแพ็กเกจนี้", number, null);
        }
        if (!ROAMING_LAST_UPDATE.equals(form.get("lastUpdate"))) {
            return roamingXml("003", "The package list has changed. Please update it and try again.",
                    "ข้อมูลแพ็กเกจมีการเปลี่ยนแปลง กรุณาอัปเดตแล้วลองอีกครั้ง", number, null);
        }
        Date start = new Date();
        String dt = form.get("dt");
        if (dt != null && !dt.isEmpty()) {
            try {
                start = thaiFormat("ddMMyyHHmmss").parse(dt);
            } catch (java.text.ParseException e) {
                return roamingXml("004", "The start date is not valid.", "วันเริ่มต้นไม่ถูกต้อง", number, null);
            }
        }
        synchronized (AllForOneRoutes.class) {
            List<Purchase> list = PURCHASES.computeIfAbsent(number, k -> new ArrayList<>());
            for (Purchase old : list) {
                if (old.pack == p && expiry(old).after(start)) {
                    return roamingXml("005", "This package is already active on your number.",
                            "หมายเลขนี้มีแพ็กเกจนี้อยู่แล้ว", number, null);
                }
            }
            list.add(new Purchase(p, start));
        }
        return roamingXml("000", "Success", "ดำเนินการสำเร็จ", number, null);
    }

    private static Date expiry(Purchase purchase) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
        c.setTime(purchase.start);
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(purchase.pack[5]));
        c.add(Calendar.MINUTE, -1);
        return c.getTime();
    }

    /** The packages requested for the number of the asked type ("D" data, "V" voice). */
    private StandInServer.Response chkPack(Map<String, String> form) {
        String number = String.valueOf(form.get("msisdn"));
        String type = "V".equalsIgnoreCase(form.get("type")) ? "voice" : "data";
        StringBuilder promotions = new StringBuilder();
        List<Purchase> list;
        synchronized (AllForOneRoutes.class) {
            list = new ArrayList<>(PURCHASES.getOrDefault(number, new ArrayList<>()));
        }
        SimpleDateFormat en = thaiFormat("dd/MM/yy, HH:mm");
        for (Purchase purchase : list) {
            if (!purchase.pack[2].equals(type)) {
                continue;
            }
            Calendar buddhist = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
            buddhist.setTime(purchase.start);
            buddhist.add(Calendar.YEAR, 543);
            Calendar buddhistEnd = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
            buddhistEnd.setTime(expiry(purchase));
            buddhistEnd.add(Calendar.YEAR, 543);
            String remain = purchase.pack[6].isEmpty() ? purchase.pack[7] + " min" : purchase.pack[6] + ".0MB";
            promotions.append("<PROMOTION>")
                    .append(tag("NAME_TH", purchase.pack[3])).append(tag("NAME_EN", purchase.pack[3]))
                    .append(tag("USED", "0")).append(tag("REMAIN", remain))
                    .append(tag("START", en.format(purchase.start)))
                    .append(tag("EXPIRE", en.format(expiry(purchase)) + " (Thailand Time)"))
                    .append(tag("START_TH", en.format(buddhist.getTime())))
                    .append(tag("EXPIRE_TH", en.format(buddhistEnd.getTime()) + " (เวลาประเทศไทย)"))
                    .append(tag("PACKAGEID", purchase.pack[0])).append(tag("FCODE", purchase.pack[0]))
                    .append(tag("FCODE2", "88888")).append(tag("TYPE", "data".equals(type) ? "D" : "V"))
                    .append("</PROMOTION>");
        }
        String xml = "<AIS>" + tag("STATUS", "000") + tag("DETAIL", "Success") + tag("DETAIL_TH", "ดำเนินการสำเร็จ")
                + tag("NWTYPE", networkType(number)) + tag("MSISDN", number) + tag("PORTALTID", portalId())
                + promotions + "<OUTBOUNDCREDITLIMIT/></AIS>";
        return StandInServer.Response.text(200, "application/xml; charset=utf-8", xml);
    }

    private static SimpleDateFormat thaiFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Bangkok"));
        return format;
    }

    private static String portalId() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static StandInServer.Response roamingXml(String status, String detail, String detailTh, String msisdn, String cdata) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\" ?><AIS>")
                .append(tag("STATUS", status)).append(tag("DETAIL", detail)).append(tag("DETAIL_TH", detailTh))
                .append(tag("MSISDN", msisdn)).append(tag("PORTALTID", portalId()));
        if (cdata != null) {
            xml.append("<CDATA><![CDATA[").append(cdata).append("]]></CDATA>");
        }
        xml.append("</AIS>");
        return StandInServer.Response.text(200, "application/xml; charset=utf-8", xml.toString());
    }

    private static String tag(String name, String value) {
        String text = value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<" + name + ">" + text + "</" + name + ">";
    }

    // ------------------------------------------------------------------ helpers

    /** Numbers ending in an even digit are prepaid, the others postpaid; all are 3G. */
    static boolean isPrepaid(String number) {
        return (number.charAt(number.length() - 1) - '0') % 2 == 0;
    }

    static String networkType(String number) {
        return isPrepaid(number) ? "3PE" : "3PO";
    }

    private static String string(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static JsonObject ssbBody(JsonObject data) {
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", "20000");
        result.addProperty("resultDescription", "Success");
        result.addProperty("resultDesc", "Success");
        result.addProperty("developerMessage", "");
        if (data != null) {
            result.add("data", data);
        }
        return result;
    }

    private static StandInServer.Response ssbOk(JsonObject data) {
        return StandInServer.Response.json(ssbBody(data).toString());
    }

    private static StandInServer.Response ssbError(int status, String code, String description, String developerMessage) {
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", code);
        result.addProperty("resultDescription", description);
        result.addProperty("resultDesc", description);
        result.addProperty("developerMessage", developerMessage);
        return StandInServer.Response.json(status, result.toString());
    }
}
