package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * The home, usage, notification and search screens' endpoints: the home's attention cards (a welcome
 * card for the app's version, the signed-in number's card, the cards a test adds) and its banners
 * (one per offer, in the asked language), the numbers' notifications (a test adds them; reading one
 * marks it read).
 */
public final class HomeRoutes implements StandInServer.Routes {

    /** The offers the banners show. */
    private static final String[] OFFERS = {"Data 30 days", "Call all networks", "Roaming Asia"};
    private static final List<JsonObject> cards = new ArrayList<>();
    /** Each number's notifications, newest last. */
    private static final java.util.Map<String, List<JsonObject>> notifications = new java.util.HashMap<>();

    /** Sends [number] a notification: its title, message and the link it opens (may be null). */
    public static synchronized void addNotification(String number, String title, String message, String link) {
        List<JsonObject> list = notifications.computeIfAbsent(number, n -> new ArrayList<>());
        JsonObject item = new JsonObject();
        item.addProperty("id", Integer.toString(list.size() + 1));
        item.addProperty("title", title);
        item.addProperty("message", message);
        item.addProperty("link", link);
        item.addProperty("read", false);
        list.add(item);
    }

    /** Adds an attention card for everyone, with one action opening [url]. */
    public static synchronized void addAttentionCard(String topic, String description, String actionName, String url) {
        JsonObject card = card(topic, description);
        JsonArray actions = new JsonArray();
        JsonObject action = new JsonObject();
        action.addProperty("name", actionName);
        JsonObject link = new JsonObject();
        link.addProperty("url", url);
        action.add("actionlink", link);
        actions.add(action);
        card.add("actions", actions);
        cards.add(card);
    }

    /** Back to the defaults: no cards added. */
    public static synchronized void reset() {
        cards.clear();
        notifications.clear();
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/home/attention-card", HomeRoutes::attentionCards);
        server.on("GET", "/home/hero-banners", HomeRoutes::heroBanners);
        server.on("GET", "/usage/current-usage", HomeRoutes::currentUsage);
        server.on("GET", "/usage/current-package", HomeRoutes::currentPackage);
        server.on("GET", "/usage/prepaid-balance", HomeRoutes::prepaidBalance);
        server.on("GET", "/usage/postpaid-balance", HomeRoutes::postpaidBalance);
        server.on("GET", "/roaming/status", HomeRoutes::roamingStatus);
        server.on("GET", "/notification/unread-count", HomeRoutes::unreadCount);
        server.on("GET", "/usage/detail-groups", HomeRoutes::usageGroups);
        server.on("POST", "/usage/detail", HomeRoutes::usageDetail);
        server.on("GET", "/usage/summary", HomeRoutes::usageSummary);
        server.on("GET", "/usage/history", HomeRoutes::usageHistory);
        server.on("GET", "/usage/bill-pdf", HomeRoutes::billPdf);
    }

    /** The number's last two digits, which the usage answers are computed from; null: no number. */
    private static Integer digits(StandInServer.Request request) {
        String number = request.query.get("number");
        if (number == null || !number.matches("0\\d{9}")) {
            return null;
        }
        return Integer.parseInt(number.substring(8));
    }

    private static StandInServer.Response badNumber() {
        return StandInServer.Response.json(400, "{\"error\":\"a 10-digit number is required\"}");
    }

    private static JsonObject usageItem(double max, double used, String unit) {
        JsonObject item = new JsonObject();
        item.addProperty("max", trim(max));
        item.addProperty("used", trim(used));
        item.addProperty("remaining", trim(max - used));
        item.addProperty("unit", unit);
        item.addProperty("unlimitedFlag", false);
        return item;
    }

    private static String trim(double value) {
        return value == Math.rint(value) ? Long.toString((long) value) : Double.toString(value);
    }

    /** Internet, calls and SMS of a 30 GB / 300 min / 100 SMS package; the number's digits say how much is used. */
    private static StandInServer.Response currentUsage(StandInServer.Request request) {
        Integer d = digits(request);
        if (d == null) {
            return badNumber();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("object", "currentUsage");
        answer.add("volumeBasedInternet", usageItem(30, (d % 30) + 0.5, "GB"));
        answer.add("localCall", usageItem(300, d * 2, "min"));
        answer.add("sms", usageItem(100, d % 100, "SMS"));
        answer.add("unlimitedCall", new JsonArray());
        return StandInServer.Response.json(answer.toString());
    }

    private static JsonObject packageItem(String id, String name, String expiry) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("startDate", "2026-12-01");
        item.addProperty("expiryDate", expiry);
        item.add("remainingDetail", new JsonArray());
        return item;
    }

    private static JsonObject group(String title, JsonObject... items) {
        JsonObject group = new JsonObject();
        group.addProperty("title", title);
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            list.add(item);
        }
        group.add("packages", list);
        return group;
    }

    /** The number's main package (its size from the number's digits) and one on-top package; the next package on offer. */
    private static StandInServer.Response currentPackage(StandInServer.Request request) {
        Integer d = digits(request);
        if (d == null) {
            return badNumber();
        }
        JsonObject current = new JsonObject();
        current.add("main", group("Main", packageItem("M" + d, "Max Speed " + (10 + d % 5 * 10) + "GB", "2026-12-31")));
        current.add("ontop", group("On-top", packageItem("T" + d, "Social 7 days", "2026-12-24")));
        JsonObject next = new JsonObject();
        next.add("main", group("Next", packageItem("N" + d, "Max Speed 60GB", "2027-01-31")));
        JsonObject answer = new JsonObject();
        answer.add("currentPackage", current);
        answer.add("nextPackage", next);
        answer.add("vasList", new JsonArray());
        return StandInServer.Response.json(answer.toString());
    }

    private static StandInServer.Response prepaidBalance(StandInServer.Request request) {
        Integer d = digits(request);
        if (d == null) {
            return badNumber();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("topic", "Balance");
        answer.addProperty("remainingBalance", 100 + d + 0.5);
        answer.addProperty("description", "Valid until 31/12/2026");
        answer.addProperty("status", "ACTIVE");
        return StandInServer.Response.json(answer.toString());
    }

    private static StandInServer.Response postpaidBalance(StandInServer.Request request) {
        Integer d = digits(request);
        if (d == null) {
            return badNumber();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("topic", "Outstanding");
        answer.addProperty("outstandingBalance", 500 + d);
        answer.addProperty("description", "Due 05/01/2027");
        answer.addProperty("isAdvancePayment", false);
        answer.addProperty("status", "ACTIVE");
        return StandInServer.Response.json(answer.toString());
    }

    private static StandInServer.Response roamingStatus(StandInServer.Request request) {
        Integer d = digits(request);
        if (d == null) {
            return badNumber();
        }
        String status = d % 2 == 0 ? "ACTIVE" : "INACTIVE";
        JsonObject answer = new JsonObject();
        answer.addProperty("internationalCallStatus", status);
        answer.addProperty("internationalRoamingStatus", status);
        answer.addProperty("object", "roamingStatus");
        return StandInServer.Response.json(answer.toString());
    }

    /** The groups of a number's usage detail: calls and internet, then top-ups (prepaid) or services (postpaid). */
    private static StandInServer.Response usageGroups(StandInServer.Request request) {
        String type = request.query.get("type");
        if (!"prepaid".equals(type) && !"postpaid".equals(type)) {
            return StandInServer.Response.json(400, "{\"error\":\"type prepaid or postpaid is required\"}");
        }
        String[][] groups = {{"Calls", "VOICE"}, {"Internet", "INTERNET"}, "prepaid".equals(type) ? new String[]{"Top-ups", "TOPUP"} : new String[]{"Services", "VAS"}};
        JsonArray list = new JsonArray();
        for (String[] group : groups) {
            JsonObject item = new JsonObject();
            item.addProperty("groupDisplayName", group[0]);
            item.addProperty("groupValue", group[1]);
            list.add(item);
        }
        return StandInServer.Response.json(list.toString());
    }

    /**
     * A group's usage, one day at a time from the request's start date to its end date (dd-MM-yyyy):
     * two rows a day, their amounts from the number's digits and the day.
     */
    private static StandInServer.Response usageDetail(StandInServer.Request request) throws Exception {
        Integer d = digits(request);
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (d == null || body == null || !body.has("groupCode") || !body.has("startDate") || !body.has("endDate")) {
            return StandInServer.Response.json(400, "{\"error\":\"number, groupCode, startDate and endDate are required\"}");
        }
        java.time.format.DateTimeFormatter in = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy");
        java.time.LocalDate start = java.time.LocalDate.parse(body.get("startDate").getAsString(), in);
        java.time.LocalDate end = java.time.LocalDate.parse(body.get("endDate").getAsString(), in);
        if (end.isBefore(start) || start.plusDays(62).isBefore(end)) {
            return StandInServer.Response.json(400, "{\"error\":\"the period must run forward, at most 62 days\"}");
        }
        String group = body.get("groupCode").getAsString();
        boolean voice = "VOICE".equals(group);
        JsonArray days = new JsonArray();
        for (java.time.LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            JsonArray rows = new JsonArray();
            for (int i = 0; i < 2; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("time", String.format("%02d:%02d", 9 + i * 8, (d + day.getDayOfMonth()) % 60));
                row.addProperty("topic", voice ? "Call to 08" + (10000000 + d * 1000 + i) : group + " session");
                row.addProperty("actualUsage", voice ? (1 + (d + i) % 9) + " min" : (100 + d * 10 + i) + " MB");
                row.addProperty("totalCharge", "0.00");
                row.addProperty("unit", "THB");
                rows.add(row);
            }
            JsonObject item = new JsonObject();
            item.addProperty("header", day.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US)));
            item.addProperty("date", day.toString());
            item.add("detail", rows);
            days.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("usageDetailGroups", days);
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response unreadCount(StandInServer.Request request) {
        String number = request.query.get("number");
        if (number == null || number.isEmpty()) {
            return badNumber();
        }
        int count = 0;
        for (JsonObject item : notifications.getOrDefault(number, new ArrayList<>())) {
            if (!item.get("read").getAsBoolean()) {
                count++;
            }
        }
        return StandInServer.Response.json("{\"count\":" + count + "}");
    }

    private static JsonObject card(String topic, String description) {
        JsonObject card = new JsonObject();
        card.addProperty("id", Integer.toString(topic.hashCode()));
        card.addProperty("topic", topic);
        card.addProperty("description", description);
        return card;
    }

    private static synchronized StandInServer.Response attentionCards(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (body == null || !body.has("appVersion") || !body.has("operatingSystem")) {
            return StandInServer.Response.json(400, "{\"error\":\"appVersion and operatingSystem are required\"}");
        }
        JsonArray list = new JsonArray();
        list.add(card("Welcome", "NorteRio " + body.get("appVersion").getAsString() + " on " + body.get("operatingSystem").getAsString()));
        String number = request.query.get("number");
        if (number != null && !number.isEmpty()) {
            list.add(card("Your number", number));
        }
        for (JsonObject card : cards) {
            list.add(card);
        }
        JsonObject answer = new JsonObject();
        answer.add("attentionCard", list);
        answer.add("notifications", new JsonArray());
        return StandInServer.Response.json(answer.toString());
    }

    private static StandInServer.Response heroBanners(StandInServer.Request request) {
        String lang = request.query.get("lang");
        if (lang == null || lang.isEmpty()) {
            return StandInServer.Response.json(400, "{\"error\":\"lang is required\"}");
        }
        String host = request.header("Host");
        JsonArray banners = new JsonArray();
        for (int i = 0; i < OFFERS.length; i++) {
            JsonObject banner = new JsonObject();
            banner.addProperty("id", Integer.toString(i + 1));
            banner.addProperty("topic", OFFERS[i] + " (" + lang + ")");
            banner.addProperty("imageURL", "images/banner/" + (i + 1) + ".png");
            banner.addProperty("campaignType", "LINK_INTERNAL");
            banner.addProperty("detailURL", "http://" + (host == null ? "localhost" : host) + "/offers/" + (i + 1) + "?lang=" + lang);
            banners.add(banner);
        }
        return StandInServer.Response.json(banners.toString());
    }

    private static JsonObject chargeGroup(String name, String code, double charge) {
        JsonObject line = new JsonObject();
        line.addProperty("totalCharge", String.format(java.util.Locale.US, "%.2f", charge));
        line.addProperty("unit", "THB");
        line.addProperty("topic", name);
        line.addProperty("description", name);
        JsonArray summary = new JsonArray();
        summary.add(line);
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.addProperty("groupCode", code);
        group.add("summary", summary);
        group.add("detail", new JsonArray());
        return group;
    }

    /**
     * The charges of the number's last bill cycle (November 2026): the 299 THB package fee, then
     * calls (1.50 THB a minute for digits x 2 minutes) and internet (digits x 0.25 THB) beyond it.
     */
    private static StandInServer.Response usageSummary(StandInServer.Request request) {
        Integer d = digits(request);
        if (d == null) {
            return badNumber();
        }
        double calls = d * 2 * 1.5;
        double internet = d * 0.25;
        JsonObject fee = new JsonObject();
        fee.addProperty("name", "Package fee");
        fee.addProperty("subTotal", "299.00");
        fee.addProperty("unit", "THB");
        fee.add("group", new JsonArray());
        JsonArray usage = new JsonArray();
        usage.add(chargeGroup("Calls", "VOICE", calls));
        usage.add(chargeGroup("Internet", "INTERNET", internet));
        JsonObject extra = new JsonObject();
        extra.addProperty("name", "Usage beyond the package");
        extra.addProperty("subTotal", String.format(java.util.Locale.US, "%.2f", calls + internet));
        extra.addProperty("unit", "THB");
        extra.add("group", usage);
        JsonArray list = new JsonArray();
        list.add(fee);
        list.add(extra);
        JsonObject cycle = new JsonObject();
        cycle.addProperty("periodFrom", "2026-11-01 00:00:00");
        cycle.addProperty("periodTo", "2026-11-30 23:59:59");
        cycle.addProperty("description", "Nov 2026");
        JsonObject total = new JsonObject();
        total.addProperty("totalCharge", String.format(java.util.Locale.US, "%.2f", 299 + calls + internet));
        total.addProperty("unit", "THB");
        JsonObject profile = new JsonObject();
        profile.add("chargeSummary", total);
        profile.add("billCycle", cycle);
        JsonObject answer = new JsonObject();
        answer.add("billProfile", profile);
        answer.add("total", total);
        answer.add("summaryList", list);
        return StandInServer.Response.json(answer.toString());
    }

    /** The number's last three bills, newest (November 2026, unpaid) first; each is 299 THB plus digits x (month + 1). */
    private static StandInServer.Response usageHistory(StandInServer.Request request) {
        Integer d = digits(request);
        if (d == null) {
            return badNumber();
        }
        JsonArray bills = new JsonArray();
        for (int month = 11; month >= 9; month--) {
            String total = String.format(java.util.Locale.US, "%.2f", 299.0 + d * (month + 1));
            JsonObject bill = new JsonObject();
            bill.addProperty("billCycle", String.format("%02d/2026", month));
            bill.addProperty("billingSystem", "BOS");
            bill.addProperty("eventSeq", Integer.toString(month));
            bill.addProperty("invoiceNumber", "INV" + d + month);
            bill.addProperty("isPayable", month == 11);
            bill.addProperty("isRequiredSR", false);
            bill.addProperty("outstandingBalance", month == 11 ? total : "0.00");
            bill.addProperty("paymentDueDate", String.format("2026-%02d-15", month + 1));
            bill.addProperty("pdfFilePath", "");
            bill.addProperty("periodFrom", String.format("2026-%02d-01 00:00:00", month));
            bill.addProperty("periodTo", String.format("2026-%02d-%02d 23:59:59", month, month == 11 || month == 9 ? 30 : 31));
            bill.addProperty("remark", "");
            bill.addProperty("showType", "PAID");
            bill.addProperty("isViewPdf", true);
            bill.addProperty("totalBalance", total);
            bills.add(bill);
        }
        return StandInServer.Response.json(bills.toString());
    }

    /** A bill's e-bill: a one-page text PDF naming its invoice. */
    private static StandInServer.Response billPdf(StandInServer.Request request) {
        String invoice = request.query.get("invoice");
        if (digits(request) == null || invoice == null || invoice.isEmpty()) {
            return badNumber();
        }
        return StandInServer.Response.text(200, "application/pdf", "%PDF-1.4\n% invoice " + invoice + "\n%%EOF\n");
    }
}
