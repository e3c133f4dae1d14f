package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Partner points: the partners there are, and per number the partners it added and
 * each one's points. A partner is added for the member whose ID card the number registered with
 * ({@link LoyaltyRoutes#idCards}); its points start from the card's digits and are kept per number.
 */
public final class PartnerPointRoutes implements StandInServer.Routes {

    /** The partners there are: key, name. */
    static final String[][] PARTNERS = {
            {"bangchak", "Bangchak"},
            {"citibank", "Citibank"},
            {"kbank", "K Point"},
    };

    /** One partner a number added. */
    static final class Added {
        final String transactionId;
        final String partner;
        final String name;
        final String card;
        int points;

        Added(String transactionId, String partner, String name, String card, int points) {
            this.transactionId = transactionId;
            this.partner = partner;
            this.name = name;
            this.card = card;
            this.points = points;
        }
    }

    static final Map<String, List<Added>> added = new HashMap<>();
    private static int nextTransaction = 1;

    public static synchronized void reset() {
        added.clear();
        nextTransaction = 1;
        nextRedeem = 1;
        otps.clear();
        kpoints.clear();
    }

    /** An OTP asked for a partner's card: the number, partner, card and the OTP (the card's last six digits). */
    static final class Otp {
        final String number;
        final String partner;
        final String card;
        final String otp;

        Otp(String number, String partner, String card) {
            this.number = number;
            this.partner = partner;
            this.card = card;
            this.otp = card.substring(card.length() - 6);
        }
    }

    /** The OTPs asked, by their reference. */
    static final Map<String, Otp> otps = new java.util.LinkedHashMap<>();

    /** The partners [number] asked an OTP for (their keys). */
    public static synchronized List<String> otpsAskedBy(String number) {
        List<String> keys = new ArrayList<>();
        for (Otp o : otps.values()) if (o.number.equals(number)) keys.add(o.partner);
        return keys;
    }

    /** The points [number] holds with [partner] (-1 when it did not add the partner). */
    public static synchronized int pointsOf(String number, String partner) {
        for (Added p : added.getOrDefault(number, List.of())) if (p.partner.equals(partner)) return p.points;
        return -1;
    }

    private static int nextRedeem = 1;

    /** Registers [number] for points with an ID card, as the points registration does. */
    public static synchronized void registerWithIdCard(String number, String card) {
        LoyaltyRoutes.registered.add(number);
        LoyaltyRoutes.idCards.put(number, card);
    }

    /** The partners [number] added (their keys). */
    public static synchronized List<String> partnersOf(String number) {
        List<String> keys = new ArrayList<>();
        for (Added p : added.getOrDefault(number, List.of())) keys.add(p.partner);
        return keys;
    }

    @Override
    public void register(StandInServer server) {
        server.on("GET", "/loyalty/partner/list", PartnerPointRoutes::list);
        server.on("GET", "/loyalty/partner/my", PartnerPointRoutes::my);
        server.on("POST", "/loyalty/partner/points", PartnerPointRoutes::points);
        server.on("POST", "/loyalty/partner/delete", PartnerPointRoutes::delete);
        server.on("POST", "/loyalty/partner/verify-idcard", PartnerPointRoutes::verifyIdCard);
        server.on("POST", "/loyalty/partner/confirm", PartnerPointRoutes::confirm);
        server.on("POST", "/loyalty/partner/redeem", PartnerPointRoutes::redeem);
        server.on("POST", "/loyalty/partner/otp", PartnerPointRoutes::otp);
        server.on("POST", "/loyalty/partner/otp/confirm", PartnerPointRoutes::confirmOtp);
        server.on("POST", "/loyalty/partner/confirm-passport", PartnerPointRoutes::confirmPassport);
        server.on("POST", "/loyalty/partner/kpoint/start", PartnerPointRoutes::kpointStart);
        server.on("GET", "/loyalty/partner/kpoint/signin", PartnerPointRoutes::kpointSignIn);
        server.on("POST", "/loyalty/partner/kpoint/status", PartnerPointRoutes::kpointStatus);
    }

    static String partnerName(String key) {
        for (String[] p : PARTNERS) if (p[0].equals(key)) return p[1];
        return null;
    }

    private static JsonObject partner(String key, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("partnerName", key);
        o.addProperty("icon", key + "_icon.png");
        o.addProperty("logo", key + "_logo.png");
        return o;
    }

    private static StandInServer.Response list(StandInServer.Request request) {
        JsonArray a = new JsonArray();
        for (String[] p : PARTNERS) a.add(partner(p[0], p[1]));
        return StandInServer.Response.json(a.toString());
    }

    private static JsonObject addedJson(Added p) {
        JsonObject o = partner(p.partner, p.name);
        o.addProperty("transactionId", p.transactionId);
        o.addProperty("expireDate", "31/12/2027");
        o.addProperty("currentDate", "17/12/2026");
        o.addProperty("partNumber", p.card.substring(p.card.length() - 4));
        o.addProperty("balancePoints", Integer.toString(p.points));
        return o;
    }

    private static synchronized StandInServer.Response my(StandInServer.Request request) {
        String number = request.query.get("number");
        if (number == null || number.isEmpty()) return LoyaltyRoutes.bad("number is required");
        JsonArray a = new JsonArray();
        for (Added p : added.getOrDefault(number, List.of())) a.add(addedJson(p));
        return StandInServer.Response.json(a.toString());
    }

    private static Added find(String number, String transactionId) {
        for (Added p : added.getOrDefault(number, List.of())) if (p.transactionId.equals(transactionId)) return p;
        return null;
    }

    private static synchronized StandInServer.Response points(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || body == null || !body.has("transactionId")) return LoyaltyRoutes.bad("number and transactionId are required");
        Added p = find(number, body.get("transactionId").getAsString());
        if (p == null) return StandInServer.Response.json(404, "{\"error\":\"the partner is not added\"}");
        JsonObject o = new JsonObject();
        o.addProperty("transactionId", p.transactionId);
        o.addProperty("status", "20000");
        o.addProperty("description", "success");
        o.addProperty("balancePoints", Integer.toString(p.points));
        return StandInServer.Response.json(o.toString());
    }

    private static synchronized StandInServer.Response delete(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || body == null || !body.has("transactionId")) return LoyaltyRoutes.bad("number and transactionId are required");
        Added p = find(number, body.get("transactionId").getAsString());
        if (p == null) return StandInServer.Response.json(404, "{\"error\":\"the partner is not added\"}");
        added.get(number).remove(p);
        return StandInServer.Response.json("{}");
    }

    private static synchronized StandInServer.Response verifyIdCard(StandInServer.Request request) {
        String number = request.query.get("number");
        if (number == null || number.isEmpty()) return LoyaltyRoutes.bad("number is required");
        String card = LoyaltyRoutes.idCards.get(number);
        if (card == null) {
            return StandInServer.Response.json(404, "{\"error\":\"" + number + " is not registered with an ID card\"}");
        }
        JsonObject o = new JsonObject();
        o.addProperty("cardNumber", card);
        o.addProperty("cardType", "CITIZEN_ID");
        return StandInServer.Response.json(o.toString());
    }

    private static synchronized StandInServer.Response confirm(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || body == null || !body.has("partnerName") || !body.has("partnerData")) {
            return LoyaltyRoutes.bad("number, partnerName and partnerData are required");
        }
        String key = body.get("partnerName").getAsString();
        String card = body.get("partnerData").getAsString();
        String name = partnerName(key);
        if (name == null) return LoyaltyRoutes.bad("no partner " + key);
        if (!card.matches("\\d{13}")) return LoyaltyRoutes.bad("an ID card number has 13 digits");
        if (!card.equals(LoyaltyRoutes.idCards.get(number))) {
            return StandInServer.Response.json(403, "{\"error\":\"the ID card is not the one " + number + " is registered with\"}");
        }
        List<Added> mine = added.computeIfAbsent(number, n -> new ArrayList<>());
        for (Added p : mine) {
            if (p.partner.equals(key)) return StandInServer.Response.json(409, "{\"error\":\"" + name + " is added already\"}");
        }
        int points = 0;
        for (char c : card.toCharArray()) points += (c - '0') * 10;
        Added p = new Added("PT" + (nextTransaction++), key, name, card, points);
        mine.add(p);
        return StandInServer.Response.json(addedJson(p).toString());
    }

    /**
     * Pays a privilege with a partner's points: the partner must be the number's and
     * hold at least the points asked; they are taken and the privilege's barcode answered.
     */
    private static synchronized StandInServer.Response redeem(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || body == null || !body.has("transactionId") || !body.has("pointUse") || !body.has("privilegeCode")) {
            return LoyaltyRoutes.bad("number, transactionId, pointUse and privilegeCode are required");
        }
        Added p = find(number, body.get("transactionId").getAsString());
        if (p == null) return StandInServer.Response.json(404, "{\"error\":\"the partner is not added\"}");
        String use = body.get("pointUse").getAsString();
        if (!use.matches("\\d+") || Integer.parseInt(use) <= 0) return LoyaltyRoutes.bad("the points to use are a whole number above 0");
        int cost = Integer.parseInt(use);
        if (p.points < cost) {
            return StandInServer.Response.json(409, "{\"error\":\"not enough " + p.name + " points: " + p.points + " of " + cost + "\"}");
        }
        p.points -= cost;
        String code = body.get("privilegeCode").getAsString();
        String ref = body.has("refCode") ? body.get("refCode").getAsString() : "";
        JsonObject o = new JsonObject();
        o.addProperty("msg", code);
        o.addProperty("barcodeType", "CODE128");
        o.addProperty("description", cost + " " + p.name + " points used; " + p.points + " left");
        o.addProperty("regId", "R" + nextRedeem);
        o.addProperty("msgBarcode", code + "-" + ref + "-" + nextRedeem);
        o.addProperty("ssid", number);
        o.addProperty("transactionID", p.transactionId + "-R" + nextRedeem++);
        o.addProperty("status", "20000");
        return StandInServer.Response.json(o.toString());
    }

    /** Asks a partner's OTP for a member's card (16 digits); answers the OTP's reference. */
    private static synchronized StandInServer.Response otp(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || body == null || !body.has("partnerName") || !body.has("partnerData")) {
            return LoyaltyRoutes.bad("number, partnerName and partnerData are required");
        }
        String key = body.get("partnerName").getAsString();
        String card = body.get("partnerData").getAsString();
        String name = partnerName(key);
        if (name == null) return LoyaltyRoutes.bad("no partner " + key);
        if (!card.matches("\\d{16}")) return LoyaltyRoutes.bad("a card number has 16 digits");
        for (Added p : added.getOrDefault(number, List.of())) {
            if (p.partner.equals(key)) return StandInServer.Response.json(409, "{\"error\":\"" + name + " is added already\"}");
        }
        String ref = "OTP" + (otps.size() + 1);
        otps.put(ref, new Otp(number, key, card));
        JsonObject o = new JsonObject();
        o.addProperty("refNum", ref);
        return StandInServer.Response.json(o.toString());
    }

    /** Adds the partner an OTP was asked for, once the OTP typed for its reference is right. */
    private static synchronized StandInServer.Response confirmOtp(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || body == null || !body.has("refNum") || !body.has("otp")) {
            return LoyaltyRoutes.bad("number, refNum and otp are required");
        }
        Otp asked = otps.get(body.get("refNum").getAsString());
        if (asked == null || !asked.number.equals(number)) return StandInServer.Response.json(404, "{\"error\":\"no such OTP\"}");
        if (!asked.otp.equals(body.get("otp").getAsString())) return StandInServer.Response.json(403, "{\"error\":\"the OTP is not right\"}");
        otps.remove(body.get("refNum").getAsString());
        int points = 0;
        for (char c : asked.card.toCharArray()) points += (c - '0') * 10;
        Added p = new Added("PT" + (nextTransaction++), asked.partner, partnerName(asked.partner), asked.card, points);
        added.computeIfAbsent(number, n -> new ArrayList<>()).add(p);
        return StandInServer.Response.json(addedJson(p).toString());
    }

    /** A K Point sign-in: the number it is for, its token, and the K Point member once signed in. */
    static final class KpointSignIn {
        final String number;
        final String token;
        String memberId;

        KpointSignIn(String number, String token) {
            this.number = number;
            this.token = token;
        }
    }

    /** The K Point sign-ins started, by their transaction. */
    static final Map<String, KpointSignIn> kpoints = new HashMap<>();

    /** Starts a K Point sign-in for the number: its transaction, token and the partner's sign-in page on this server. */
    private static synchronized StandInServer.Response kpointStart(StandInServer.Request request) {
        String number = request.query.get("number");
        if (number == null || number.isEmpty()) return LoyaltyRoutes.bad("number is required");
        if (pointsOf(number, "kbank") >= 0) return StandInServer.Response.json(409, "{\"error\":\"K Point is added already\"}");
        String tnxId = "KP" + (kpoints.size() + 1);
        String token = Integer.toHexString((number + tnxId).hashCode());
        kpoints.put(tnxId, new KpointSignIn(number, token));
        String host = request.header("Host");
        JsonObject o = new JsonObject();
        o.addProperty("tnxId", tnxId);
        o.addProperty("tokenId", token);
        o.addProperty("url", "http://" + (host == null ? "localhost" : host) + "/loyalty/partner/kpoint/signin?tnxId=" + tnxId);
        return StandInServer.Response.json(o.toString());
    }

    /** The partner's sign-in page: the K Point member (10 digits) signs in for the transaction. */
    private static synchronized StandInServer.Response kpointSignIn(StandInServer.Request request) {
        KpointSignIn signIn = kpoints.get(String.valueOf(request.query.get("tnxId")));
        if (signIn == null) return StandInServer.Response.text(404, "text/html", "<p>no such sign-in</p>");
        String memberId = request.query.get("memberId");
        if (memberId == null || !memberId.matches("\\d{10}")) {
            return StandInServer.Response.text(400, "text/html", "<p>a K Point member id has 10 digits</p>");
        }
        signIn.memberId = memberId;
        return StandInServer.Response.text(200, "text/html", "<p>signed in to K Point</p>");
    }

    /** Adds K Point for the number once its member signed in on the partner's page for the transaction. */
    private static synchronized StandInServer.Response kpointStatus(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || body == null || !body.has("tnxId") || !body.has("tokenId")) {
            return LoyaltyRoutes.bad("number, tnxId and tokenId are required");
        }
        KpointSignIn signIn = kpoints.get(body.get("tnxId").getAsString());
        if (signIn == null || !signIn.number.equals(number)) return StandInServer.Response.json(404, "{\"error\":\"no such K Point sign-in\"}");
        if (!signIn.token.equals(body.get("tokenId").getAsString())) return StandInServer.Response.json(403, "{\"error\":\"the K Point token is not right\"}");
        if (signIn.memberId == null) return StandInServer.Response.json(409, "{\"error\":\"the K Point sign-in is not finished\"}");
        if (pointsOf(number, "kbank") >= 0) return StandInServer.Response.json(409, "{\"error\":\"K Point is added already\"}");
        kpoints.remove(body.get("tnxId").getAsString());
        int points = 0;
        for (char c : signIn.memberId.toCharArray()) points += (c - '0') * 10;
        Added p = new Added("PT" + (nextTransaction++), "kbank", partnerName("kbank"), signIn.memberId, points);
        added.computeIfAbsent(number, n -> new ArrayList<>()).add(p);
        return StandInServer.Response.json(addedJson(p).toString());
    }

    /** Adds a partner for the member whose passport the number registered with (one or two letters, 6 to 8 digits). */
    private static synchronized StandInServer.Response confirmPassport(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || body == null || !body.has("partnerName") || !body.has("partnerData")) {
            return LoyaltyRoutes.bad("number, partnerName and partnerData are required");
        }
        String key = body.get("partnerName").getAsString();
        String passport = body.get("partnerData").getAsString();
        String name = partnerName(key);
        if (name == null) return LoyaltyRoutes.bad("no partner " + key);
        if (!passport.matches("[A-Z]{1,2}\\d{6,8}")) return LoyaltyRoutes.bad("a passport number has one or two letters and 6 to 8 digits");
        if (!passport.equals(LoyaltyRoutes.idCards.get(number))) {
            return StandInServer.Response.json(403, "{\"error\":\"the passport is not the one " + number + " is registered with\"}");
        }
        if (pointsOf(number, key) >= 0) return StandInServer.Response.json(409, "{\"error\":\"" + name + " is added already\"}");
        int points = 0;
        for (char c : passport.toCharArray()) if (Character.isDigit(c)) points += (c - '0') * 10;
        Added p = new Added("PT" + (nextTransaction++), key, name, passport, points);
        added.computeIfAbsent(number, n -> new ArrayList<>()).add(p);
        return StandInServer.Response.json(addedJson(p).toString());
    }
}
