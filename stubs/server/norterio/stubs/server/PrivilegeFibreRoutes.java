package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Endpoints of the privilege and fibre modules.
 * <ul>
 * <li>Privilege SOAP service (/PrivAPIService, /PrivAPIElectronicRedeem): privileges by category,
 * search text and page; points registration (with a valid Thai id card) and balance per number;
 * redeeming a points item lowers the balance by its cost and issues a new code each time, a
 * privilege issues a code; customer profile; places of a privilege.</li>
 * <li>Points and privilege catalogues as JSON (/rest/..., /digital-fe/rest/...), advertising
 * content (/privilege/adv/advertise.json).</li>
 * <li>Fibre: the bill of a customer id (/TransAppFBB/services/ListPmMobileDetails), kept per id
 * and never paid; the card payment gateway, which answers unpaid; speed test files whose size the
 * name gives ("40MB", "350x350") and uploads it counts.</li>
 * </ul>
 */
public final class PrivilegeFibreRoutes implements StandInServer.Routes {

    private static final Gson GSON = new Gson();

    /** A points item: id, title, category, cost in points, redeem code, electronic delivery. */
    private static final String[][] POINT_ITEMS = {
            {"101", "Movie ticket", "voucher", "300", "*550*101#", "SMS"},
            {"102", "Coffee voucher", "voucher", "150", "*550*102#", "SMS"},
            {"103", "Power bank", "gadget", "800", "*550*103#", "AISAPP"},
            {"104", "Bluetooth speaker", "gadget", "1200", "*550*104#", "AISAPP"},
    };

    /** A privilege: id, business name, category key, description, USSD code, latitude, longitude. */
    private static final String[][] PRIVILEGES = {
            {"P1", "Noodle House", "food", "10% off every bowl", "*545*1001#", "13.7466", "100.5393"},
            {"P2", "Sushi Bar", "food", "Free green tea", "*545*1002#", "13.7310", "100.5300"},
            {"P3", "Fashion Mall", "shopping", "200 THB voucher", "*545*1003#", "13.7457", "100.5347"},
            {"P4", "Cinema City", "entertainment", "Buy 1 get 1 ticket", "*545*1004#", "13.7560", "100.5020"},
            {"P5", "Island Tours", "travel", "15% off day trips", "*545*1005#", "7.8804", "98.3923"},
            {"P6", "Fitness Club", "lifestyle", "Free first month", "*545*1006#", "13.7240", "100.5290"},
            {"P7", "Serenade Lounge", "serenade", "Lounge access for two", "*545*1007#", "13.6900", "100.7501"},
    };

    private static final int STARTING_POINTS = 1000;

    /** Points account of a number: registered or not, and its balance. */
    private static final class PointsAccount {
        boolean registered;
        int points;
    }

    private final Map<String, PointsAccount> accounts = new HashMap<>();
    private final Map<String, JsonObject> bills = new HashMap<>();
    private final Map<Long, byte[]> files = new HashMap<>();
    private int issuedCodes;

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/PrivAPIService", this::privilegeService);
        server.on("POST", "/PrivAPIElectronicRedeem", this::electronicRedeem);
        server.onPrefix("GET", "/rest/category/", this::pointsCatalogue);
        server.onPrefix("GET", "/rest/menu/", this::pointsCatalogue);
        server.onPrefix("GET", "/digital-fe/rest/category/all-categories/privilege/", this::privilegeCatalogue);
        server.on("GET", "/privilege/adv/advertise.json", r -> StandInServer.Response.json(
                "{\"rewards\":{\"android\":\"rewards.png\",\"link\":\"" + base(r) + "privilege/adv/rewards.html\"},"
                        + "\"experience\":[{\"android\":\"exp1.png\",\"link\":\"" + base(r) + "privilege/adv/exp1.html\"},"
                        + "{\"android\":\"exp2.png\",\"link\":\"" + base(r) + "privilege/adv/exp2.html\"}]}"));
        server.on("POST", "/TransAppFBB/services/ListPmMobileDetails", this::listPmMobileDetails);
        server.on("POST", "/PaymentWeb/gatewayPayment.do", this::paymentGateway);
        server.onPrefix("*", "/speed/", this::speedFile);
        server.on("POST", "/upload.php", this::upload);
    }

    private static String base(StandInServer.Request r) {
        return "http://" + r.header("Host") + "/";
    }

    // ---------------------------------------------------------------- privilege SOAP service

    private static String tag(String body, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + ">([^<]*)</").matcher(body);
        return m.find() ? m.group(1).trim() : "";
    }

    private static String operation(String body) {
        Matcher m = Pattern.compile("<(?:\\w+:)?Body>\\s*<(?:\\w+:)?(\\w+)").matcher(body);
        return m.find() ? m.group(1) : "";
    }

    private static StandInServer.Response soap(String response, String content) {
        return StandInServer.Response.text(200, "text/xml; charset=utf-8",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                        + "<m:" + response + " xmlns:m=\"http://com/zaltefen/psad/bizlive/webservice/service\"><return>"
                        + content + "</return></m:" + response + "></soapenv:Body></soapenv:Envelope>");
    }

    private static String el(String name, Object value) {
        return "<" + name + ">" + String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
    }

    private synchronized PointsAccount account(String msisdn) {
        return accounts.computeIfAbsent(msisdn, k -> new PointsAccount());
    }

    private synchronized String newCode() {
        return String.format("RC%06d", ++issuedCodes);
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** The Thai id card check digit: 11 - (sum of the first 12 digits weighted 13..2) mod 11, mod 10. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{13}")) return false;
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (id.charAt(i) - '0') * (13 - i);
        return (11 - sum % 11) % 10 == id.charAt(12) - '0';
    }

    private StandInServer.Response privilegeService(StandInServer.Request r) {
        String body = r.bodyText();
        String op = operation(body);
        String msisdn = tag(body, "msisdn");
        switch (op) {
            case "getPrivilegeInfo":
                return privilegeInfo(body);
            case "checkAunjaiRegistration":
            case "checkPointChanceRegistration":
                return soap("checkPointChanceRegistrationResponse", el("Status", account(msisdn).registered));
            case "getPointAndChance": {
                PointsAccount a = account(msisdn);
                return soap("getPointAndChanceResponse", el("Points", a.registered ? a.points : 0));
            }
            case "registerAunjai":
                return registerPoints(msisdn, body);
            case "getCustomerProfile": {
                PointsAccount a = account(msisdn);
                return soap("getCustomerProfileResponse", el("Status", "SUCCESS") + el("CustomerType", "R")
                        + el("MaSegment", a.points >= 1000 ? "Gold" : "Classic") + el("MobileStatus", "Active"));
            }
            case "requestPrivilegeUSSD":
                return redeemUssd(msisdn, tag(body, "shortcode"));
            case "getPOI":
                return places(tag(body, "privID"));
            default:
                return StandInServer.Response.text(500, "text/xml", "<fault>unknown operation " + op + "</fault>");
        }
    }

    private StandInServer.Response privilegeInfo(String body) {
        String category = tag(body, "privCategory");
        String text = tag(body, "privDesc").toLowerCase();
        int page = Math.max(1, parseInt(tag(body, "pageNumber"), 1));
        int perPage = Math.max(1, parseInt(tag(body, "resultPerPage"), 10));
        List<String[]> found = new ArrayList<>();
        for (String[] p : PRIVILEGES) {
            if (!category.isEmpty() && !category.equals(p[2])) continue;
            if (!text.isEmpty() && !(p[1] + " " + p[3]).toLowerCase().contains(text)) continue;
            found.add(p);
        }
        StringBuilder out = new StringBuilder(el("Description", found.size() + " found"));
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            String[] p = found.get(i);
            out.append("<PrivilegeInfoArr>").append(el("PrivilegeInfoId", p[0])).append(el("ShortcodeId", i + 1))
                    .append(el("ServiceId", 1)).append(el("ChoiceId", 1)).append(el("BizId", p[0])).append(el("BizName", p[1]))
                    .append(el("CategoryTH", p[2])).append(el("ServiceType", "1")).append(el("DescTH", p[3])).append(el("DescEN", p[3]))
                    .append(el("ConditionTH", "One per number")).append(el("DisplayChannel", "AISAPP|USSD"))
                    .append(el("PrivImg1", p[0].toLowerCase() + ".png")).append(el("UssdNo", p[4])).append(el("RedeemChannel", "AISAPP|USSD")).append(el("Active", "Y"))
                    .append("</PrivilegeInfoArr>");
        }
        return soap("getPrivilegeInfoResponse", out.toString());
    }

    private StandInServer.Response registerPoints(String msisdn, String body) {
        PointsAccount a = account(msisdn);
        String description;
        String message;
        synchronized (this) {
            if (a.registered) {
                description = "ALREADY_REGISTERED";
                message = "This number is already registered.";
            } else if (!"IDCARD".equals(tag(body, "cardType"))) {
                description = "ID_CARD_REQUIRED";
                message = "Please enter your ID card number.";
            } else if (!validIdCard(tag(body, "idcard"))) {
                description = "INVALID_ID_CARD";
                message = "The ID card number is not valid.";
            } else {
                a.registered = true;
                a.points = STARTING_POINTS;
                description = "SUCCESS";
                message = "Registered. You have " + a.points + " points.";
            }
        }
        return soap("registerAunjaiResponse", el("TransactionID", newCode()) + el("Status", description.equals("SUCCESS"))
                + el("Msg", message) + el("Description", description));
    }

    private static String[] pointItem(String code) {
        for (String[] item : POINT_ITEMS) if (item[4].equals(code)) return item;
        return null;
    }

    /** Lowers the balance by the item's cost; null when done, else why not. */
    private synchronized String spend(String msisdn, String[] item) {
        PointsAccount a = account(msisdn);
        if (!a.registered) return "This number is not registered for points.";
        int cost = Integer.parseInt(item[3]);
        if (a.points < cost) return "Not enough points: " + item[1] + " needs " + cost + ", you have " + a.points + ".";
        a.points -= cost;
        return null;
    }

    private StandInServer.Response redeemUssd(String msisdn, String shortcode) {
        String[] item = pointItem(shortcode);
        if (item != null) {
            String refusal = spend(msisdn, item);
            if (refusal != null) return soap("requestPrivilegeUSSDResponse", el("Status", false) + el("Msg", encode(refusal)));
            return soap("requestPrivilegeUSSDResponse", el("Status", true) + el("Msg", encode("Redeemed " + item[1]
                    + ". Code " + newCode() + ". Balance " + account(msisdn).points + " points.")));
        }
        for (String[] p : PRIVILEGES) {
            if (p[4].equals(shortcode)) {
                return soap("requestPrivilegeUSSDResponse", el("Status", true) + el("Msg", encode(p[1] + ": " + p[3] + ". Code " + newCode() + ".")));
            }
        }
        return soap("requestPrivilegeUSSDResponse", el("Status", false) + el("Msg", encode("Unknown code " + shortcode + ".")));
    }

    private StandInServer.Response electronicRedeem(StandInServer.Request r) {
        String body = r.bodyText();
        String msisdn = tag(body, "Msisdn");
        String[] item = pointItem(tag(body, "Ussd_no"));
        String refusal = item == null ? "Unknown item." : spend(msisdn, item);
        if (refusal == null && (tag(body, "Customer_name").isEmpty() || tag(body, "Province").isEmpty() || tag(body, "Postalcode").isEmpty())) {
            refusal = "The delivery address is not complete.";
        }
        if (refusal != null) {
            return soap("redeemElectronicResponse", el("TransactionID", newCode()) + el("Status", "1") + el("Description", "Fail") + el("MsgReply", encode(refusal)));
        }
        String code = newCode();
        return soap("redeemElectronicResponse", el("TransactionID", code) + el("Status", "0") + el("Description", "Success")
                + el("MsgReply", encode(item[1] + " will be sent to " + tag(body, "Customer_name") + ".")) + el("ReferenceCode", code));
    }

    private StandInServer.Response places(String privilegeId) {
        StringBuilder out = new StringBuilder();
        int n = 0;
        for (String[] p : PRIVILEGES) {
            if (p[0].equals(privilegeId)) {
                n++;
                out.append("<POIArr>").append(el("POIName", p[1])).append(el("Address", p[1] + " branch"))
                        .append(el("Latitude", p[5])).append(el("Longitude", p[6])).append("</POIArr>");
            }
        }
        return soap("getPOIResponse", el("ResultAvailable", n) + out);
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---------------------------------------------------------------- JSON catalogues

    private static JsonObject pointJson(String[] item) {
        JsonObject attrs = new JsonObject();
        attrs.addProperty("point", Integer.parseInt(item[3]));
        attrs.addProperty("category", item[2]);
        attrs.addProperty("deliveryChannel", item[5]);
        attrs.addProperty("displayChannel", "AISAPP");
        attrs.addProperty("condition", "Redeem for " + item[3] + " points");
        attrs.addProperty("redeemChannel", "AISAPP,USSD");
        attrs.addProperty("redeemURL", item[4]);
        attrs.addProperty("redeemCode", item[4]);
        JsonObject o = new JsonObject();
        o.addProperty("id", item[0]);
        o.addProperty("feedItemId", item[0]);
        o.addProperty("title", item[1]);
        o.addProperty("detail", item[1] + " for " + item[3] + " points");
        o.addProperty("thumbnail", "");
        o.add("customAttributes", attrs);
        return o;
    }

    private StandInServer.Response pointsCatalogue(StandInServer.Request r) {
        String[] parts = r.path.replaceAll("/+", "/").split("/");
        // /rest/menu/all-categories/ais-points-new : the menu of point categories
        if (r.path.startsWith("/rest/menu/")) {
            JsonArray subs = new JsonArray();
            for (String category : new String[]{"voucher", "gadget"}) {
                JsonObject s = new JsonObject();
                s.addProperty("title", category);
                s.addProperty("sName", category);
                s.addProperty("icon", "");
                s.addProperty("parentSname", "ais-points-new");
                subs.add(s);
            }
            JsonObject menu = new JsonObject();
            menu.addProperty("title", "Points");
            menu.addProperty("sName", "ais-points-new");
            menu.add("items", subs);
            JsonArray items = new JsonArray();
            items.add(menu);
            JsonObject o = new JsonObject();
            o.add("breadcrumbs", new JsonArray());
            o.add("items", items);
            return StandInServer.Response.json(GSON.toJson(o));
        }
        // /rest/category/all-categories/ais-points-new/1?max=N : all points items
        if (r.path.contains("/all-categories/")) {
            int max = parseInt(r.query.getOrDefault("max", "10"), 10);
            JsonArray items = new JsonArray();
            for (int i = 0; i < Math.min(max, POINT_ITEMS.length); i++) items.add(pointJson(POINT_ITEMS[i]));
            JsonObject o = new JsonObject();
            o.addProperty("count", String.valueOf(items.size()));
            o.add("items", items);
            return StandInServer.Response.json(GSON.toJson(o));
        }
        // /rest/category/{parentSname}/{sName}/{page} : one category, ten a page
        String category = parts.length > 4 ? parts[4] : "";
        int page = parts.length > 5 ? parseInt(parts[5], 1) : 1;
        List<String[]> found = new ArrayList<>();
        for (String[] item : POINT_ITEMS) if (item[2].equals(category)) found.add(item);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) items.add(pointJson(found.get(i)));
        JsonObject o = new JsonObject();
        o.add("items", items);
        return StandInServer.Response.json(GSON.toJson(o));
    }

    private StandInServer.Response privilegeCatalogue(StandInServer.Request r) {
        int max = parseInt(r.query.getOrDefault("max", "10"), 10);
        JsonArray items = new JsonArray();
        for (int i = 0; i < Math.min(max, PRIVILEGES.length); i++) {
            String[] p = PRIVILEGES[i];
            JsonObject attrs = new JsonObject();
            attrs.addProperty("privilegeInfoId", p[0]);
            attrs.addProperty("bizName", p[1]);
            attrs.addProperty("cateogry", p[2]);
            attrs.addProperty("descTH", p[3]);
            attrs.addProperty("ussdNo", p[4]);
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("title", p[1]);
            o.addProperty("detail", p[3]);
            o.addProperty("thumbnail", "");
            o.addProperty("feedItemId", p[0]);
            o.add("customAttributes", attrs);
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", items.size());
        o.add("items", items);
        return StandInServer.Response.json(GSON.toJson(o));
    }

    // ---------------------------------------------------------------- fibre

    private synchronized JsonObject bill(String customerId) {
        return bills.computeIfAbsent(customerId, id -> {
            int digit = id.charAt(id.length() - 1) - '0';
            String current = String.format("%d.00", 590 + 10 * digit);
            String previous = "590.00";
            LocalDate due = LocalDate.now().plusDays(10);
            JsonArray items = new JsonArray();
            items.add(billItem(due.minusMonths(1).toString(), previous));
            items.add(billItem(due.toString(), current));
            JsonObject b = new JsonObject();
            b.addProperty("PmName", "Customer " + id);
            b.addProperty("PmBillingAccNum", "3" + id.substring(Math.max(0, id.length() - 9)));
            b.addProperty("PmAccountTotalBalanceMny", String.format("%.2f", Double.parseDouble(current) + Double.parseDouble(previous)));
            b.add("BillItems", items);
            return b;
        });
    }

    private static JsonObject billItem(String due, String amount) {
        JsonObject item = new JsonObject();
        item.addProperty("PmPaymentDueDat", due);
        item.addProperty("PmTotalBalanceMny", amount);
        item.addProperty("PmInvoiceTotalMny", amount);
        return item;
    }

    private StandInServer.Response listPmMobileDetails(StandInServer.Request r) {
        JsonObject request = JsonParser.parseString(r.bodyText()).getAsJsonObject();
        String customerId = request.has("Msisdn") && !request.get("Msisdn").isJsonNull() ? request.get("Msisdn").getAsString() : "";
        JsonObject o = new JsonObject();
        if (!customerId.matches("\\d{10}")) {
            o.addProperty("ResponseCode", "01");
            return StandInServer.Response.json(GSON.toJson(o));
        }
        o.addProperty("ResponseCode", "0");
        o.add("Bill", bill(customerId));
        return StandInServer.Response.json(GSON.toJson(o));
    }

    private StandInServer.Response paymentGateway(StandInServer.Request r) {
        Map<String, String> form = r.form();
        return StandInServer.Response.text(200, "text/html; charset=utf-8",
                "<html><body><h3>Payment not completed</h3><p>Amount " + form.getOrDefault("amount", "-")
                        + " for " + form.getOrDefault("ref1", "-") + " is still unpaid.</p></body></html>");
    }

    /** Bytes of a test file: "40MB" in the name gives 40 MiB, "350x350" gives 350 * 350 bytes. */
    static long fileSize(String name) {
        Matcher mb = Pattern.compile("(\\d+)MB").matcher(name);
        if (mb.find()) return Long.parseLong(mb.group(1)) * 1024 * 1024;
        Matcher wh = Pattern.compile("(\\d+)x(\\d+)").matcher(name);
        if (wh.find()) return Long.parseLong(wh.group(1)) * Long.parseLong(wh.group(2));
        return 0;
    }

    private StandInServer.Response speedFile(StandInServer.Request r) {
        if (r.method.equals("POST")) return upload(r);
        long size = fileSize(r.path.substring(r.path.lastIndexOf('/') + 1));
        if (size == 0) return StandInServer.Response.json(404, "{\"error\":\"no such test file\"}");
        if (r.method.equals("HEAD")) return new StandInServer.Response(200, "image/jpeg", new byte[0]);
        byte[] body;
        synchronized (files) {
            body = files.computeIfAbsent(size, s -> new byte[(int) (long) s]);
        }
        return new StandInServer.Response(200, "image/jpeg", body);
    }

    private StandInServer.Response upload(StandInServer.Request r) {
        return StandInServer.Response.json("{\"received\":" + r.body.length + "}");
    }
}
