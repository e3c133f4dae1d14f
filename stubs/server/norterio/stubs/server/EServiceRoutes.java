package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The eService module's endpoints (com.zaltefen.mimo.eservice.network): balance, usage records,
 * CQS, extra services, iSwop, packages (lists, apply, cancel, i-fair), top-up, bill payment,
 * transfer, profile, e-statement and logout. Each number has an account kept in memory (balance,
 * validity, bills, packages, swop quota, top-up and transfer history) and every answer is
 * computed from it and from the request. Card and bank payments are a plain stand-in: the payment
 * page they answer says the payment was not made, and nothing is paid. Only a cash card (a
 * pre-paid voucher the server issued) adds to a balance.
 */
public final class EServiceRoutes implements StandInServer.Routes {

    static final String OK_SSB = "20000";
    static final String OK_OLD = "000";

    /** Vouchers the server issued: number to value in baht; each can be used once. */
    static final Map<String, Integer> CASH_CARDS = new LinkedHashMap<>();
    static {
        CASH_CARDS.put("1111222233334444", 100);
        CASH_CARDS.put("5555666677778888", 300);
    }

    /** The package catalogue: id, type code (main/ontop), group, name, monthly fee. */
    static final String[][] CATALOGUE = {
            {"P1001", "main", "VOICE", "Talk 399", "399"},
            {"P1002", "main", "NET", "Net 599", "599"},
            {"P2001", "ontop", "NET", "Net 7 days 3GB", "99"},
            {"P2002", "ontop", "VOICE", "Talk 100 minutes", "49"},
    };

    static final class Bill {
        final String invoice;
        final String from;
        final String to;
        final String due;
        final double amount;

        Bill(String invoice, String from, String to, String due, double amount) {
            this.invoice = invoice;
            this.from = from;
            this.to = to;
            this.due = due;
            this.amount = amount;
        }
    }

    static final class Account {
        final String msisdn;
        double balance = 150.00;
        int validityDays = 30;
        String registeredOn = "01/01/2020";
        int voiceSeconds = 100 * 60;
        int internetMb = 10 * 1024;
        String mainPackage = "P1001";
        final List<String> onTops = new ArrayList<>(List.of("P2001"));
        final List<Bill> bills = new ArrayList<>();
        final List<String[]> topUps = new ArrayList<>();     // date, amount, channel
        final List<String[]> transfers = new ArrayList<>();  // date, to/from, amount, type, direction
        final List<String[]> calls = new ArrayList<>();      // date, time, destination, minutes, cost
        String eStatementMedia = "PAPER";
        /** The ID card the number is registered to: only it verifies the owner. */
        String ownerIdCard = "1101700203450";

        Account(String msisdn) {
            this.msisdn = msisdn;
            bills.add(new Bill("INV" + tail(msisdn) + "01", "01/01/2024", "31/01/2024", "20/02/2024", 432.50));
            bills.add(new Bill("INV" + tail(msisdn) + "02", "01/02/2024", "29/02/2024", "20/03/2024", 399.00));
            calls.add(new String[]{"02/03/2024", "10:15", "0891112222", "3", "3.00"});
            calls.add(new String[]{"03/03/2024", "18:40", "0893334444", "12", "12.00"});
        }

        double outstanding() {
            double sum = 0;
            for (Bill b : bills) sum += b.amount;
            return sum;
        }
    }

    static String tail(String msisdn) {
        return msisdn.length() > 4 ? msisdn.substring(msisdn.length() - 4) : msisdn;
    }

    final Map<String, Account> accounts = new HashMap<>();
    final List<String> usedCashCards = new ArrayList<>();
    final Gson gson = new Gson();

    synchronized Account account(String msisdn) {
        return accounts.computeIfAbsent(msisdn == null ? "" : msisdn, Account::new);
    }

    // ---------------------------------------------------------------- registration

    interface Route {
        Object answer(StandInServer.Request req, Matcher m, Account acc) throws Exception;
    }

    private final List<Object[]> routes = new ArrayList<>();

    private void route(String method, String regex, Route r) {
        routes.add(new Object[]{method, Pattern.compile(regex), r});
    }

    /** The base paths the module's services sit under, stripped before matching. */
    static final String BASES = "(?:/eServiceWS|/ServiceWS|/serviceWS|/ws)?";

    @Override
    public void register(StandInServer server) {
        define();
        String[] prefixes = {"/service/mobile/", "/auth/mobile/", "/verify/", "/eServiceWS/", "/ServiceWS/",
                "/serviceWS/topup/", "/serviceWS/paymentVBV/", "/ws/cqs/", "/ws/auth/"};
        this.server = server;
        for (String p : prefixes) {
            server.onPrefix("*", p, self);
        }
    }

    private StandInServer server;
    private final StandInServer.Handler self = this::dispatch;

    /**
     * Other parts answer paths under the same prefixes (sign-in under /auth/mobile/, e-statement and
     * contacts under /service/mobile/): a path none of these routes matches goes to the handler
     * registered for the longest prefix of it, other than this one.
     */
    @SuppressWarnings("unchecked")
    private StandInServer.Response others(StandInServer.Request req) throws Exception {
        java.lang.reflect.Field field = StandInServer.class.getDeclaredField("prefixes");
        field.setAccessible(true);
        Map<String, StandInServer.Handler> registered;
        synchronized (server) {
            registered = new LinkedHashMap<>((Map<String, StandInServer.Handler>) field.get(server));
        }
        StandInServer.Handler best = null;
        int bestLength = -1;
        for (Map.Entry<String, StandInServer.Handler> e : registered.entrySet()) {
            String method = e.getKey().substring(0, e.getKey().indexOf(' '));
            String prefix = e.getKey().substring(e.getKey().indexOf(' ') + 1);
            if (e.getValue() != self && (method.equals(req.method) || method.equals("*"))
                    && req.path.startsWith(prefix) && prefix.length() > bestLength) {
                best = e.getValue();
                bestLength = prefix.length();
            }
        }
        return best == null ? null : best.handle(req);
    }

    StandInServer.Response dispatch(StandInServer.Request req) throws Exception {
        for (Object[] r : routes) {
            if (!r[0].equals(req.method)) continue;
            Matcher m = ((Pattern) r[1]).matcher(req.path);
            if (m.matches()) {
                String msisdn = m.groupCount() >= 1 && m.group(1) != null && !m.group(1).isEmpty() ? m.group(1) : req.header("X-MSISDN");
                synchronized (this) {
                    Object answer = ((Route) r[2]).answer(req, m, account(msisdn));
                    return StandInServer.Response.json(gson.toJson(answer));
                }
            }
        }
        StandInServer.Response other = others(req);
        return other != null ? other : StandInServer.Response.json(404, "{\"error\":\"no stand-in endpoint for " + req.method + " " + req.path + "\"}");
    }

    // ---------------------------------------------------------------- answer helpers

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static List<Object> a(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** An SSB answer: result code 20000 and the given fields. */
    static Map<String, Object> ssb(Object... kv) {
        Map<String, Object> map = o("resultCode", OK_SSB, "resultDescription", "Success", "developerMessage", "Success");
        map.putAll(o(kv));
        return map;
    }

    /** An SSB refusal: the description is what the screen shows. */
    static Map<String, Object> ssbError(String code, String description) {
        return o("resultCode", code, "resultDescription", description, "developerMessage", description);
    }

    /** An answer of the older services: status 000 and the given fields. */
    static Map<String, Object> old(Object... kv) {
        Map<String, Object> map = o("status", OK_OLD, "detail", "SUCCESS", "detailEN", "Success", "detailTH", "Success");
        map.putAll(o(kv));
        return map;
    }

    static Map<String, Object> oldError(String en) {
        return o("status", "999", "detail", "ERROR", "detailEN", en, "detailTH", en, "enMsg", en, "thMsg", en);
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Calendar.getInstance().getTime());
    }

    static String now() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(Calendar.getInstance().getTime());
    }

    JsonObject body(StandInServer.Request req) {
        String text = req.bodyText();
        if (text == null || text.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static String[] pkg(String id) {
        for (String[] p : CATALOGUE) if (p[0].equals(id)) return p;
        return null;
    }

    static List<Object> remarks(String module, String key) {
        return a(o("id", module + "-1", "module", module, "key", key, "remarkHeader", "Terms of " + module.toLowerCase(Locale.US),
                "remarkDisplay1", "Prices include VAT.", "remarkDisplay2", "The service is for the number's owner."));
    }

    static List<Object> creditCards() {
        return a(o("dropdownId", "1", "moduleName", "PAYMENT", "dropdownKey", "CREDIT_CARD_TYPE", "dropdownValue", "", "dropdownDisplay", "Select card type", "dropdownSeq", "1"),
                o("dropdownId", "2", "moduleName", "PAYMENT", "dropdownKey", "CREDIT_CARD_TYPE", "dropdownValue", "VISA", "dropdownDisplay", "VISA", "dropdownSeq", "2"),
                o("dropdownId", "3", "moduleName", "PAYMENT", "dropdownKey", "CREDIT_CARD_TYPE", "dropdownValue", "MASTER", "dropdownDisplay", "MASTER", "dropdownSeq", "3"),
                o("dropdownId", "4", "moduleName", "PAYMENT", "dropdownKey", "CREDIT_CARD_TYPE", "dropdownValue", "AMEX", "dropdownDisplay", "AMEX", "dropdownSeq", "4"));
    }

    /** The stand-in payment page: card and bank payments are never made here. */
    static String unpaidPage(String what, String amount, String payTo) {
        return "<html><body><h3>Payment not made</h3><p>" + what + " of " + amount + " Baht for " + payTo
                + " was not paid: payments are not taken here.</p></body></html>";
    }

    /** Cash card top-up: a voucher the server issued, not yet used, adds its value to the number. */
    Object cashCard(String cardNo, Account payTo, boolean ssb) {
        Integer value = cardNo == null ? null : CASH_CARDS.get(cardNo.replace(" ", ""));
        if (value == null) {
            return ssb ? ssbError("40001", "The cash card number is not valid.") : o("returnData", oldError("The cash card number is not valid."), "status", OK_OLD);
        }
        if (usedCashCards.contains(cardNo)) {
            return ssb ? ssbError("40002", "The cash card has already been used.") : o("returnData", oldError("The cash card has already been used."), "status", OK_OLD);
        }
        usedCashCards.add(cardNo);
        payTo.balance += value;
        payTo.validityDays += value >= 300 ? 60 : 30;
        payTo.topUps.add(new String[]{today(), money(value), "CASH CARD"});
        String msg = "Top-up of " + value + " Baht done. Balance " + money(payTo.balance) + " Baht.";
        return ssb ? ssb("resultDescription", msg) : o("status", OK_OLD, "returnData", old("MsgEN", msg, "MsgTH", msg));
    }

    /** Moves balance (baht) or validity (days) from one number to another. */
    String transfer(Account from, Account to, String type, int amount) {
        if (amount <= 0) return "The amount must be more than zero.";
        if (from.msisdn.equals(to.msisdn)) return "The destination must be another number.";
        if ("BALANCE".equals(type) || "MONEY".equals(type)) {
            if (amount > from.balance) return "The balance is not enough.";
            from.balance -= amount;
            to.balance += amount;
        } else {
            if (amount >= from.validityDays) return "The validity is not enough.";
            from.validityDays -= amount;
            to.validityDays += amount;
        }
        from.transfers.add(new String[]{today(), to.msisdn, String.valueOf(amount), type, "OUT"});
        to.transfers.add(new String[]{today(), from.msisdn, String.valueOf(amount), type, "IN"});
        return null;
    }

    /** One table of usage records in the SSB layout: a header row and the record rows. */
    static Map<String, Object> table(String title, String[] headers, List<String[]> rows, String summary) {
        List<Object> cols = new ArrayList<>();
        for (String h : headers) cols.add(o("text", h, "columnProperty", o("colspan", 1)));
        List<Object> rowList = new ArrayList<>();
        if (summary != null) {
            rowList.add(o("rowProperty", o("isSummaryRow", true, "level", 0), "columns", a(o("text", summary, "columnProperty", o("colspan", headers.length)))));
        }
        for (String[] r : rows) {
            List<Object> c = new ArrayList<>();
            for (String t : r) c.add(o("text", t, "columnProperty", o("colspan", 1)));
            rowList.add(o("rowProperty", o("isSummaryRow", false, "level", 1), "columns", c));
        }
        return ssb("data", o("notfind", rows.isEmpty(), "aunjaiServiceFlag", false,
                "usageDetailGroups", a(o("title", title, "headers", a(o("columns", cols)), "rows", rowList))));
    }

    List<String[]> historyRows(Account acc, String group) {
        List<String[]> rows = new ArrayList<>();
        switch (group) {
            case "RECHARGE":
                for (String[] t : acc.topUps) rows.add(new String[]{t[0], t[2], t[1]});
                break;
            case "TRANSFER":
                for (String[] t : acc.transfers) rows.add(new String[]{t[0], ("OUT".equals(t[4]) ? "To " : "From ") + t[1], t[2], t[3]});
                break;
            case "FEE":
                rows.add(new String[]{"01/03/2024", "Monthly fee " + pkg(acc.mainPackage)[3], pkg(acc.mainPackage)[4]});
                break;
            default:
                for (String[] c : acc.calls) rows.add(new String[]{c[0] + " " + c[1], c[2], c[3] + " min", c[4]});
        }
        return rows;
    }

    // ---------------------------------------------------------------- the endpoints

    private void define() {
        final String N = "/service/mobile/(\\d+)";

        // ----- balance, profile, e-statement, ID card
        route("GET", BASES + "()/youBalance/youBalance", (req, m, acc) -> {
            List<Object> list = new ArrayList<>();
            int seq = 1;
            for (Bill b : acc.bills) {
                list.add(o("eventSeq", String.valueOf(seq), "billSequence", String.valueOf(seq++), "invoiceTotalMny", money(b.amount),
                        "balance", money(b.amount), "invoiceNumber", b.invoice, "accountNumber", "BA" + acc.msisdn,
                        "periodEng", "Bill (" + b.from + "-" + b.to + ")", "periodThai", "(" + b.from + "-" + b.to + ")",
                        "periodDateFrm", b.from, "periodDateTo", b.to));
            }
            return old("youBalance", list, "msgEn", "Outstanding " + money(acc.outstanding()) + " Baht");
        });
        route("GET", BASES + "()/MyProfile/usage", (req, m, acc) ->
                old("usage", o("status", OK_OLD, "remainBalance", money(acc.balance), "remainTimeAmount", String.valueOf(acc.validityDays),
                        "remainTimeEng", acc.validityDays + " days", "remainTimeThai", acc.validityDays + " days")));
        route("GET", BASES + "()/MyProfile/myPromo", (req, m, acc) -> {
            List<Object> promos = new ArrayList<>();
            String[] main = pkg(acc.mainPackage);
            promos.add(o("TYPE_EN", "Main package", "TYPE_TH", "Main package", "NAME_EN", main[3], "NAME_TH", main[3]));
            for (String id : acc.onTops) {
                String[] p = pkg(id);
                promos.add(o("TYPE_EN", "On-top package", "TYPE_TH", "On-top package", "NAME_EN", p[3], "NAME_TH", p[3], "EXPIRE_EN", "31/12/2024 23:59", "EXPIRE_TH", "31/12/2024 23:59"));
            }
            String net = (acc.internetMb / 1024) + " GB";
            return old("myprofile", o("status", OK_OLD, "detail", "SUCCESS", "promo", promos, "internetRemainEN", net, "internetRemainTH", net));
        });
        route("GET", BASES + "()/CheckPromos/chkPromo", (req, m, acc) -> {
            List<Object> promos = new ArrayList<>();
            promos.add(o("promotionName", pkg(acc.mainPackage)[3], "applyDate", acc.registeredOn, "serviceDate", acc.registeredOn, "remain", "-"));
            for (String id : acc.onTops) promos.add(o("promotionName", pkg(id)[3], "applyDate", today(), "serviceDate", today(), "remain", (acc.internetMb / 1024) + " GB"));
            return old("CHKPROMO", o("status", OK_OLD, "detailEN", "Success", "summaryInternet", (acc.internetMb / 1024) + " GB",
                    "promotion", a(o("type", "Promotion", "promos", promos))));
        });
        route("GET", BASES + "()/yourPackageAndRemaining/checkPackage", (req, m, acc) -> {
            List<Object> pk = new ArrayList<>();
            pk.add(o("packageName", pkg(acc.mainPackage)[3], "serviceDate", acc.registeredOn, "endDate", "-", "remain", "-"));
            for (String id : acc.onTops) pk.add(o("packageName", pkg(id)[3], "serviceDate", today(), "endDate", "31/12/2024", "remain", (acc.internetMb / 1024) + " GB"));
            return old("checkPackages", o("status", OK_OLD, "detailEN", "Success", "summaryInternet", (acc.internetMb / 1024) + " GB",
                    "yourPackages", a(o("type", "Packages", "packages", pk)),
                    "totalRemaining", a(o("remainingHeaderEN", "Voice", "remainingHeaderTH", "Voice",
                            "remaining", o("detailEN", (acc.voiceSeconds / 60) + " min", "detailTH", (acc.voiceSeconds / 60) + " min")))));
        });
        route("GET", BASES + N + "/mypackageinfo", (req, m, acc) -> currentPackages(acc));
        route("GET", BASES + "()/mypackageinfo", (req, m, acc) -> currentPackages(acc));
        route("GET", N, (req, m, acc) -> ssb("data", o("currentDate", today(), "lastLogin", today(), "holderName", "Customer " + tail(acc.msisdn),
                "welcomeName", "Customer " + tail(acc.msisdn), "currentNetworkType", "3PE",
                "numberData", o("registeredName", "Customer " + tail(acc.msisdn), "registeredOn", acc.registeredOn, "mobileServiceYear", "4",
                        "emailAddress", "", "suspensionStatusFlag", false))));
        route("GET", BASES + N + "/profile/prepaidstatus", (req, m, acc) -> ssb("data", o("canEdit", true, "isMembership", acc.ownerIdCard != null)));
        route("POST", BASES + "()/verify/verifyIdCard", (req, m, acc) -> {
            boolean ok = idCardValid(req.query.get("idCard")) && req.query.get("idCard").equals(acc.ownerIdCard);
            return old("idcard", ok ? "Y" : "N");
        });
        route("POST", BASES + "/verify/mobile/(\\d+)/verifyIDCard", (req, m, acc) -> {
            String id = str(body(req), "IDCard");
            return ssb("data", o("verifyFlag", idCardValid(id) && id.equals(acc.ownerIdCard)));
        });
        route("GET", BASES + "()/estatement/checkEstatement", (req, m, acc) -> {
            String media = req.query.get("billmedia");
            if (media != null) {
                if ((req.query.getOrDefault("emailBillTo", "").isEmpty()) && "EMAIL".equalsIgnoreCase(media)) {
                    return o("status", OK_OLD, "isSuccess", false, "chkestatement", oldError("An e-mail address is needed."));
                }
                acc.eStatementMedia = media;
            }
            return o("status", OK_OLD, "isSuccess", true, "chkestatement", old("billaccountid", "BA" + acc.msisdn, "billmedia", acc.eStatementMedia));
        });

        // ----- CQS (current charges)
        route("GET", BASES + "()/cqs/getCqs", (req, m, acc) -> old(
                "cqsBillProfile", o("summaryValue", money(acc.bills.get(acc.bills.size() - 1).amount), "usageDateValueEng", "01/03/2024 - " + today(), "usageDateValueThai", "01/03/2024 - " + today()),
                "listCqsBillUsage", a(o("labelLevel", "1", "usageLabelEng", "Monthly fee", "usageLabelThai", "Monthly fee", "totalCharge", pkg(acc.mainPackage)[4], "actualCharge", pkg(acc.mainPackage)[4], "unitEng", "Baht", "unitThai", "Baht", "totalUsage", "1"),
                        o("labelLevel", "2", "usageLabelEng", "Calls", "usageLabelThai", "Calls", "totalCharge", "15.00", "actualCharge", "15.00", "unitEng", "min", "unitThai", "min", "totalUsage", "15")),
                "internetSumValue", (acc.internetMb / 1024) + " GB", "conditionEng", "Speed is reduced after the quota.", "conditionThai", "Speed is reduced after the quota.", "dataTextEng", (acc.internetMb / 1024) + " GB left", "dataTextThai", (acc.internetMb / 1024) + " GB left"));
        route("GET", BASES + N + "/usages/unbilled/chargesummary", (req, m, acc) -> {
            double fee = Double.parseDouble(pkg(acc.mainPackage)[4]);
            double calls = 0;
            for (String[] c : acc.calls) calls += Double.parseDouble(c[4]);
            return ssb("data", o(
                    "billProfile", o("billCycle", o("values", a("01/03/2024 - " + today())), "chargeSummary", o("values", a(money(fee + calls) + " Baht"))),
                    "usageSummaryTable", o("rows", a(
                            o("rowProperty", o("level", 1, "usageCode", "FEE", "isSummaryRow", false), "columns", a(o("text", "Monthly fee"), o("text", "1"), o("text", money(fee)))),
                            o("rowProperty", o("level", 1, "usageCode", "VOICE", "isSummaryRow", false), "columns", a(o("text", "Calls"), o("text", acc.calls.size() + " calls"), o("text", money(calls)))),
                            o("rowProperty", o("level", 0, "usageCode", "TOTAL", "isSummaryRow", true), "columns", a(o("text", "Total"), o("text", ""), o("text", money(fee + calls)))))),
                    "internetUsageSummary", o("description", (acc.internetMb / 1024) + " GB left", "packageList", a(o("name", pkg("P2001")[3], "description", (acc.internetMb / 1024) + " GB left")))));
        });

        // ----- extra services
        route("GET", BASES + N + "/pagesettings/menus", (req, m, acc) -> old("dataList", a(
                o("name", "request_wifi", "title", "Request Wi-Fi", "id", "M1",
                        "coveredLink", o("method", "GET", "url", "http://localhost/wifi/request", "params", a(o("name", "msisdn", "value", acc.msisdn)))),
                o("name", "services", "title", "Services", "id", "M2", "listSubMenu", a(
                        o("name", "data_package", "title", "Data package", "id", "M3",
                                "coveredLink", o("method", "GET", "url", "http://localhost/data/package", "params", a(o("name", "msisdn", "value", acc.msisdn)))))))));
        route("POST", BASES + N + "/encryptText", (req, m, acc) -> {
            String module = str(body(req), "moduleName");
            String token = java.util.Base64.getEncoder().encodeToString((module + ":" + acc.msisdn).getBytes());
            return old("data", o("object", module, "url", "http://localhost/tracking/" + (module == null ? "" : module.toLowerCase(Locale.US)), "EncryptText", token));
        });

        // ----- logout
        route("GET", BASES + N + "/highlightcampaigns", (req, m, acc) -> ssb());
        route("POST", BASES + "/auth/mobile/(\\d+)/logout", (req, m, acc) -> ssb("resultDescription", "Logged out " + acc.msisdn));

        // ----- iSwop
        route("GET", BASES + N + "/iswop", (req, m, acc) -> ssb("data", o("isSuspended", false,
                "voiceRemaining", o("remaining", String.valueOf(acc.voiceSeconds), "unit", "second"),
                "internetRemaining", o("remaining", String.valueOf(acc.internetMb), "unit", "MB"))));
        route("POST", BASES + N + "/iswop/transform", (req, m, acc) -> {
            JsonObject b = body(req);
            int times = b.has("transformTimes") ? b.get("transformTimes").getAsInt() : 0;
            String type = str(b, "transformType");
            if (times <= 0) return ssbError("40001", "Nothing to swop.");
            if ("NET_TO_VOICE".equals(type)) {
                if (acc.internetMb < times * 1024) return ssbError("40002", "Not enough internet to swop.");
                acc.internetMb -= times * 1024;
                acc.voiceSeconds += times * 60;
            } else {
                if (acc.voiceSeconds < times * 60) return ssbError("40002", "Not enough minutes to swop.");
                acc.voiceSeconds -= times * 60;
                acc.internetMb += times * 1024;
            }
            String msg = "Swop done: " + (acc.voiceSeconds / 60) + " min and " + (acc.internetMb / 1024) + " GB.";
            return ssb("returnData", o("status", OK_OLD, "packageTransform", o("messageEn", msg, "messageTh", msg)));
        });
        route("GET", BASES + N + "/serviceparameters/modules/(\\w+)/keys/(\\w+)", (req, m, acc) -> {
            if ("TRANSFER".equals(m.group(2))) {
                return ssb("data", o("parameterKey", m.group(3), "parameterValue", "90"));
            }
            return ssb("dataList", o("paramKey", m.group(3), "paramModule", m.group(2), "paramValue", "1024"));
        });
        route("GET", BASES + N + "/pagesettings/remarks/modules/(\\w+)", (req, m, acc) -> {
            String module = m.group(2);
            String key = "TRANSFER".equals(module) ? "BALANCE_TRANS_REMARK" : "REMARK";
            return ssb("dataList", remarks(module, key));
        });

        // ----- usage records (cdr), SSB
        route("POST", BASES + N + "/(feechargehistory|topuphistory|transferhistory)/filter", (req, m, acc) -> {
            String group = str(body(req), "groupCode");
            if ("TRANSFER".equals(group)) return table("Transfers", new String[]{"Date", "Number", "Amount", "Type"}, historyRows(acc, group), null);
            if ("RECHARGE".equals(group)) return table("Top-ups", new String[]{"Date", "Channel", "Amount"}, historyRows(acc, group), null);
            return table("Fees", new String[]{"Date", "Description", "Charge"}, historyRows(acc, "FEE"), null);
        });
        route("POST", BASES + N + "/usages/(prepaid|billed)/group/(\\w+)/chargedetail/filter", (req, m, acc) -> {
            List<String[]> rows = historyRows(acc, m.group(3));
            double sum = 0;
            for (String[] c : acc.calls) sum += Double.parseDouble(c[4]);
            return table("Usage " + m.group(3).toLowerCase(Locale.US), new String[]{"Date/Time", "Destination", "Duration", "Charge"}, rows,
                    "Total " + money(sum) + " Baht");
        });
        // ----- usage records (cdr), older service
        route("GET", BASES + "()/cdr/getCdr", (req, m, acc) -> oldCdr(acc, req.query.get("type")));

        // ----- packages
        definePackages(N);
        // ----- top-up and payment
        definePayments(N);
        // ----- transfer
        defineTransfers(N);
    }

    static boolean idCardValid(String id) {
        if (id == null || !id.matches("\\d{13}")) return false;
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (id.charAt(i) - '0') * (13 - i);
        return (11 - sum % 11) % 10 == id.charAt(12) - '0';
    }

    Object currentPackages(Account acc) {
        List<Object> packages = new ArrayList<>();
        String[] main = pkg(acc.mainPackage);
        List<Object> onTops = new ArrayList<>();
        for (String id : acc.onTops) {
            String[] p = pkg(id);
            onTops.add(o("id", p[0], "name", p[3], "description", p[3] + ", " + p[4] + " Baht", "startDate", today() + " 00:00", "registrationDate", today() + " 00:00", "expiryDate", "31/12/2024 23:59"));
        }
        packages.add(o("title", "Main package", "packages", a(o("id", main[0], "name", main[3], "description", main[3] + ", " + main[4] + " Baht a month",
                "startDate", acc.registeredOn + " 00:00", "registrationDate", acc.registeredOn + " 00:00"))));
        packages.add(o("title", "On-top packages", "packages", onTops));
        return ssb("data", o("myCurrentPackageGroups", packages, "myNextPackageGroups", a(),
                "totalRemaining", a(o("title", "Remaining", "remainingDetailGroups", a(o("groupName", "Internet",
                        "remainingItems", a(o("description", (acc.internetMb / 1024) + " GB", "expiryNote", "until 31/12/2024"))))))));
    }

    Object oldCdr(Account acc, String type) {
        List<Object> data = new ArrayList<>();
        switch (type == null ? "" : type) {
            case "reCharge":
                for (String[] t : acc.topUps) data.add(o("date", t[0], "time", "", "desc", t[2], "faceValue", t[1], "amount", t[1]));
                return old("reChargeList", data, "cdr", o("reChargeList", data));
            case "transfer": {
                List<Object> money = new ArrayList<>();
                List<Object> days = new ArrayList<>();
                for (String[] t : acc.transfers) {
                    Map<String, Object> row = o("date", t[0], "time", "", "fee", "1.00", "amount", t[2],
                            "OUT".equals(t[4]) ? "transferTo" : "receiveForm", t[1]);
                    ("BALANCE".equals(t[3]) || "MONEY".equals(t[3]) ? money : days).add(row);
                }
                Map<String, Object> detail = o("listMoneyTransfer", money, "listDayTransfer", days);
                Map<String, Object> none = o("listMoneyTransfer", a(), "listDayTransfer", a());
                return old("transferList", o("transfer", detail, "transferG2G", none),
                        "cdr", o("transferList", o("detailBalance", o("listData", money), "detailValidity", o("listData", days),
                                "detailG2GBalance", o("listData", a()), "detailG2GValidity", o("listData", a()))));
            }
            case "fee": {
                List<Object> fees = a(o("date", "01/03/2024", "charge", pkg(acc.mainPackage)[4], "descEn", "Monthly fee", "descTh", "Monthly fee"));
                return old("feeList", o("fee", fees, "feeG2G", a()), "cdr", o("feeList", o("fee", o("listData", fees), "feeG2G", o("listData", a()))));
            }
            case "transform":
                return old("cdr", o("transformList", a()));
            case "voicevas": {
                List<Object> details = new ArrayList<>();
                for (String[] c : acc.calls) details.add(o("listDataWapDetail", a(c[0] + " " + c[1], c[2], c[3], c[4])));
                return old("voiceList", o("listDataWapGroupDto", a(o("groupName", "Calls", "listDataWapDetailDto", details, "sumUnit", "15", "sumCosts", "15.00"))),
                        "vasList", o("listDataWapGroupDto", a()));
            }
            default: {
                List<Object> calls = new ArrayList<>();
                List<Object> bos = new ArrayList<>();
                for (String[] c : acc.calls) {
                    calls.add(o("date", c[0], "time", c[1], "partynumber", c[2], "duration", c[3], "cost", c[4], "fml", ""));
                    bos.add(o("date", c[0], "time", c[1], "description", c[2], "duration", c[3], "cost", c[4]));
                }
                Map<String, Object> detail = o("headerEn", "Local calls", "headerTh", "Local calls", "totalUnit", "15", "totalCost", "15.00", "dataList", calls);
                Map<String, Object> none = o("headerEn", "None", "headerTh", "None", "totalUnit", "0", "totalCost", "0.00", "dataList", a());
                Map<String, Object> bosDetail = o("title", "Calls", "unit", "min", "total", "15.00", "detail", bos);
                Map<String, Object> nonVoice = o("listSMS", none);
                for (String k : new String[]{"listMMS", "listGPRSVol", "list3GVol", "list3G", "listGPRS", "listFutureSMS", "listVideo", "listMentertain"}) nonVoice.put(k, none);
                return old("voiceList", o("outLocal", detail, "inLocal", none, "inInter", none, "outInter", none), "nonVoiceList", nonVoice,
                        "cdr", o("voiceList", a(bosDetail), "nonVoiceList", a(bosDetail)));
            }
        }
    }

    // ---------------------------------------------------------------- packages

    private void definePackages(String N) {
        route("GET", BASES + N + "/packagelist/types/(\\w+)/groups", (req, m, acc) -> {
            String type = m.group(2);
            List<Object> groups = new ArrayList<>();
            for (String group : new String[]{"VOICE", "NET"}) {
                boolean any = false;
                for (String[] p : CATALOGUE) any |= p[1].equalsIgnoreCase(type) && p[2].equals(group);
                if (!any) continue;
                groups.add(o("name", group, "title", group.equals("NET") ? "Internet" : "Voice", "actionCode", "APPLY", "tabCode", type.toUpperCase(Locale.US),
                        "effectiveOptions", a("I", "D", "B"),
                        "childGroups", a(o("name", group, "title", group.equals("NET") ? "Internet" : "Voice", "actionCode", "APPLY", "tabCode", group, "effectiveOptions", a("I", "D", "B")))));
            }
            return ssb("dataList", groups);
        });
        route("GET", BASES + N + "/packagelist/types/(\\w+)/groups/(\\w+)/packages", (req, m, acc) -> {
            List<Object> list = new ArrayList<>();
            for (String[] p : CATALOGUE) {
                if (p[1].equalsIgnoreCase(m.group(2)) && p[2].equalsIgnoreCase(m.group(3)) && !p[0].equals(acc.mainPackage) && !acc.onTops.contains(p[0])) {
                    list.add(o("id", p[0], "productId", p[0], "name", p[3], "description", p[3] + ", " + p[4] + " Baht", "fee", p[4] + " Baht", "tags", a()));
                }
            }
            return ssb("data", o("packages", list));
        });
        route("GET", BASES + N + "/preferencesettings/billingcycle", (req, m, acc) -> ssb("data", o("paymentDueDate", "20/04/2024",
                "currentBillingCycle", o("code", "01", "startDate", "01/03/2024", "endDate", "31/03/2024", "text", "01/03/2024 - 31/03/2024"))));
        route("POST", BASES + N + "/packagetypes/(\\w+)/applyPackages", (req, m, acc) -> {
            JsonObject b = body(req);
            List<Object> results = new ArrayList<>();
            if (!b.has("packages") || b.getAsJsonArray("packages").size() == 0) return ssbError("40001", "No package chosen.");
            for (JsonElement e : b.getAsJsonArray("packages")) {
                String id = str(e.getAsJsonObject(), "id");
                String[] p = pkg(id);
                if (p == null) {
                    results.add(o("packageId", id, "status", "FAIL", "resultDesc", "Unknown package " + id));
                    continue;
                }
                double fee = Double.parseDouble(p[4]);
                if ("ontop".equals(p[1]) && acc.balance < fee && acc.bills.isEmpty()) {
                    results.add(o("packageId", id, "status", "FAIL", "resultDesc", "The balance is not enough."));
                    continue;
                }
                if ("main".equals(p[1])) acc.mainPackage = id;
                else if (!acc.onTops.contains(id)) acc.onTops.add(id);
                results.add(o("packageId", id, "status", "SUCCESS", "resultDesc", p[3] + " applied."));
            }
            return ssb("data", o("applicationResults", results));
        });

        // older package services (2G and corporate numbers)
        route("GET", BASES + "()/ApplyPackage/(getCategoryPostPaidMainPromotion|getCategoryPostPaidOntopPromotion)", (req, m, acc) ->
                old("promotionCategories", categories(m.group(2).contains("Ontop") ? "ontop" : "main")));
        route("GET", BASES + "()/ApplyPackage/(getCategoryPrepaidPromotion|getNewCategoryPrepaidPromotion)", (req, m, acc) ->
                old("promotionCategories", a(o("titleTextEn", "MAIN", "titleTextTh", "MAIN", "level", "0", "subClass", categories("main")),
                        o("titleTextEn", "ONTOP", "titleTextTh", "ONTOP", "level", "0", "subClass", categories("ontop")))));
        route("GET", BASES + "()/ApplyPackage/(getListPrePaidPromotion|getListMainPackage|getListOntopPackage)", (req, m, acc) -> {
            String key = req.query.getOrDefault("key", "");
            List<Object> list = new ArrayList<>();
            for (String[] p : CATALOGUE) {
                if (key.equalsIgnoreCase(p[1] + "_" + p[2])) {
                    list.add(o("no", p[0], "promotionNameEn", p[3], "promotionNameTh", p[3], "topicEng", p[3], "topicThai", p[3],
                            "desc_en", p[3] + ", " + p[4] + " Baht", "desc_th", p[3] + ", " + p[4] + " Baht", "cost", p[4], "displayIcon", "1"));
                }
            }
            return old("categoryName", key, "remarkEN", "Prices include VAT.", "remarkTH", "Prices include VAT.",
                    "listSubTab", a(o("nameEn", key, "nameTh", key, "remarkEN", "Prices include VAT.", "remarkTH", "Prices include VAT.", "listPackage", list)), "listpack", list);
        });
        route("GET", BASES + "()/ApplyPackage/(addPackagePrepaid|addPackagePostPaid)", (req, m, acc) -> {
            String[] p = pkg(req.query.get("no"));
            if (p == null) return o("status", OK_OLD, "applyPackage", oldError("Unknown package."));
            if ("main".equals(p[1])) acc.mainPackage = p[0];
            else if (!acc.onTops.contains(p[0])) acc.onTops.add(p[0]);
            return o("status", OK_OLD, "applyPackage", old("detailEN", p[3] + " applied.", "detailTH", p[3] + " applied."));
        });
        route("GET", BASES + "()/CancelPackage/getListCancelPackage", (req, m, acc) -> {
            List<Object> list = new ArrayList<>();
            for (String id : acc.onTops) {
                String[] p = pkg(id);
                list.add(o("no", p[0], "topicEng", p[3], "topicThai", p[3], "promotionNameEn", p[3], "promotionNameTh", p[3], "endDateEng", "31/12/2024", "endDateThai", "31/12/2024", "cost", p[4]));
            }
            return o("status", OK_OLD, "listcancelpack", old("listpack", list.isEmpty() ? a() : a(o("nameEn", "Xtra Net", "nameTh", "Xtra Net",
                    "headTitleBlindEn", "Cancel on-top package", "headTitleBlindTh", "Cancel on-top package",
                    "confirmHeadTitleEn", "Confirm cancel", "confirmHeadTitleTh", "Confirm cancel", "listPackage", list))));
        });
        route("GET", BASES + "()/CancelPackage/cancelPakage", (req, m, acc) -> {
            String no = req.query.get("no");
            if (no == null || !acc.onTops.remove(no)) return o("status", OK_OLD, "cancelPackage", oldError("The package is not on this number."));
            return o("status", OK_OLD, "cancelPackage", old("detailEN", pkg(no)[3] + " cancelled.", "detailTH", pkg(no)[3] + " cancelled."));
        });
        route("GET", BASES + "()/directAddPackage/addPackage", (req, m, acc) -> {
            String code = req.query.get("promotionCode");
            if (acc.onTops.contains(code)) return o("status", OK_OLD, "applyPackage", oldError("i-fair " + code + " is already applied."));
            acc.onTops.add(code);
            return o("status", OK_OLD, "applyPackage", old("detailEN", "i-fair " + code + " applied.", "detailTH", "i-fair " + code + " applied."));
        });
    }

    /** Package categories of one type: a category per group, with one sub-category keyed by type and group. */
    static List<Object> categories(String type) {
        List<Object> cats = new ArrayList<>();
        for (String group : new String[]{"VOICE", "NET"}) {
            String name = group.equals("NET") ? "Xtra Net" : "Xtra Talk";
            cats.add(o("titleTextEn", name, "titleTextTh", name, "level", "1", "key", type + "_" + group,
                    "subClass", a(o("titleTextEn", name + " packages", "titleTextTh", name + " packages", "level", "2", "key", type + "_" + group))));
        }
        return cats;
    }

    // ---------------------------------------------------------------- top-up and payment

    private void definePayments(String N) {
        // SSB top-up
        route("GET", BASES + N + "/payments/topup/limits", (req, m, acc) -> ssb("data", o("limits", a("50", "100", "300", "500"))));
        route("GET", BASES + N + "/payments/topup/checkcapmax", (req, m, acc) -> ssb("data", o("limits", a("1000"))));
        route("POST", BASES + N + "/payments/topup/validate", (req, m, acc) -> {
            JsonObject b = body(req);
            String amount = str(b, "amount");
            String payTo = str(b, "payTo");
            if (amount == null || !amount.matches("\\d+(\\.\\d+)?") || Double.parseDouble(amount) <= 0) return ssbError("40001", "The amount is not valid.");
            if (payTo == null || !payTo.matches("0\\d{9}")) return ssbError("40002", "The destination number is not valid.");
            return ssb("data", o("isValid", true, "confirmMessage", "Top up " + amount + " Baht to " + payTo + "?"));
        });
        route("POST", BASES + N + "/payments/cashcard/pay", (req, m, acc) -> {
            JsonObject b = body(req);
            String payTo = str(b, "payTo");
            return cashCard(str(b, "cashCardNo"), account(payTo == null || payTo.isEmpty() ? acc.msisdn : payTo), true);
        });
        route("POST", BASES + N + "/payments/topup/pay", (req, m, acc) -> {
            JsonObject b = body(req);
            return ssb("data", o("paymentPage", unpaidPage("Top-up", str(b, "amount"), str(b, "payTo"))));
        });
        route("GET", BASES + N + "/dropdowns/modules/PAYMENT/keys/CREDIT_CARD_TYPE", (req, m, acc) -> ssb("dataList", creditCards()));

        // SSB bill payment
        route("GET", BASES + N + "/payments/invoices", (req, m, acc) -> {
            Account of = account(req.query.getOrDefault("requestedMobileNumber", acc.msisdn).isEmpty() ? acc.msisdn : req.query.get("requestedMobileNumber"));
            List<Object> list = new ArrayList<>();
            for (Bill b : of.bills) {
                list.add(o("BANumber", "BA" + of.msisdn, "invoiceNumber", b.invoice, "periodDescription", b.from + "-" + b.to,
                        "periodFrom", b.from, "periodTo", b.to, "paymentDueDate", b.due, "totalBalance", money(b.amount), "outstandingBalance", money(b.amount)));
            }
            return ssb("dataList", list);
        });
        route("GET", BASES + N + "/payments/checkbillstatus", (req, m, acc) -> ssb("data", o("paymentStatus", "ACTIVE",
                "paymentStatusHeader", "Service active", "paymentStatusLine", "Outstanding " + money(acc.outstanding()) + " Baht")));
        route("GET", BASES + N + "/payments/discountstatus", (req, m, acc) -> ssb("data", o("showDiscountCriteriaRemark", false, "showDiscountPopup", false, "popupMessage", "")));
        route("GET", BASES + N + "/payments/billopensignal", (req, m, acc) -> ssb("dataList", a()));
        route("GET", BASES + N + "/payments/banklist", (req, m, acc) -> ssb("data", o("bankGroups", a(o("groupTitle", "Internet banking",
                "bankList", a(o("bankTitle", "Bank A", "bankUrl", "http://localhost/bank/a"), o("bankTitle", "Bank B", "bankUrl", "http://localhost/bank/b")))))));
        route("POST", BASES + N + "/payments/validateMobileB", (req, m, acc) -> {
            String other = str(body(req), "requestedMobileNumber");
            boolean valid = other != null && other.matches("0\\d{9}");
            return valid ? ssb("data", o("isValid", true, "message", "")) : ssbError("40001", "The mobile number is not valid.");
        });
        route("POST", BASES + N + "/payments/ipay/pay", (req, m, acc) -> {
            JsonObject b = body(req);
            return ssb("data", o("paymentPage", unpaidPage("TOPUP".equals(str(b, "invoiceType")) ? "Top-up" : "Bill payment", str(b, "amount"), str(b, "payTo"))));
        });
        route("POST", BASES + N + "/payments/amex/pay", (req, m, acc) -> {
            JsonObject b = body(req);
            String card = str(b, "cardNumber");
            if (card == null || !card.matches("3[47]\\d{13}")) return ssbError("40001", "The AMEX card number is not valid.");
            return ssbError("40009", "Payment not made: " + str(b, "amount") + " Baht for " + str(b, "payTo") + " was not paid.");
        });

        // older top-up (prepaid)
        route("POST", BASES + "()/topup/initTopup", (req, m, acc) -> o("status", OK_OLD, "returnData", old("bonusFlag", false,
                "creditCards", a(o("displayEN", "VISA", "valueEN", "VISA", "displayTH", "VISA", "valueTH", "VISA"), o("displayEN", "MASTER", "valueEN", "MASTER", "displayTH", "MASTER", "valueTH", "MASTER")),
                "remark", a(o("headerEN", "Top-up", "remarkEN", "Prices include VAT.", "headerTH", "Top-up", "remarkTH", "Prices include VAT.")))));
        route("GET", BASES + "()/topup/getFaceValues", (req, m, acc) -> o("status", OK_OLD, "returnData", old("faceValues", a(o("key", "50", "value", "50"), o("key", "100", "value", "100"), o("key", "300", "value", "300")))));
        route("POST", BASES + "()/topup/checkBonus", (req, m, acc) -> o("status", OK_OLD, "returnData", old("excludeAddBonusFlag", "N", "topupGetBonusLogId", 0)));
        route("POST", BASES + "()/topup/cashCardAction", (req, m, acc) -> {
            String to = req.query.get("MOBILE_B");
            return cashCard(req.query.get("CashCardPin"), account(to == null || to.isEmpty() ? acc.msisdn : to), false);
        });
        route("POST", BASES + "()/paymentVBV/paymentAction", (req, m, acc) -> {
            String amount = req.query.getOrDefault("amount", req.query.get("amountPost"));
            String to = req.query.getOrDefault("topupToMobileNo", acc.msisdn);
            String what = "Y".equals(req.query.get("topupStatus")) || req.query.containsKey("amount") ? "Top-up" : "Bill payment";
            return o("status", OK_OLD, "returnData", old("htmlBody", unpaidPage(what, amount, to)));
        });
        // older top-up (postpaid)
        route("GET", BASES + "()/PostpaidTopup/getPostPaidTopup", (req, m, acc) -> o("status", OK_OLD, "returnData", o("status", OK_OLD, "postPaidTopup", o(
                "creditList", a(o("dropdownValueEn", "", "dropdownDisplayEn", "Select card type", "dropdownValueTh", "", "dropdownDisplayTh", "Select card type"),
                        o("dropdownValueEn", "VISA", "dropdownDisplayEn", "VISA", "dropdownValueTh", "VISA", "dropdownDisplayTh", "VISA")),
                "topupValues", a(o("dropdownValueEn", "100", "dropdownDisplayEn", "100", "dropdownValueTh", "100", "dropdownDisplayTh", "100"),
                        o("dropdownValueEn", "300", "dropdownDisplayEn", "300", "dropdownValueTh", "300", "dropdownDisplayTh", "300")),
                "remarkMsg", o("msgRemarkHeaderEn", "Top-up", "msgRemarkDisplayEn", "Prices include VAT.", "msgRemarkHeaderTh", "Top-up", "msgRemarkDisplayTh", "Prices include VAT.")))));
        route("GET", BASES + "()/gsmTopup/getPostPaidGsmTopup", (req, m, acc) -> o("status", OK_OLD, "returnData", old("gsmTopup", o("topupAmount", a("50", "100")))));
        route("POST", BASES + "()/gsmTopup/confirmPostPaidGsmTopup", (req, m, acc) -> {
            String to = req.query.get("mobileBNo");
            if (to == null || !to.matches("0\\d{9}")) return o("status", OK_OLD, "returnData", oldError("The destination number is not valid."));
            return o("status", OK_OLD, "returnData", old("gsmTopup", o("reasonCode", "R" + tail(to))));
        });
        route("POST", BASES + "()/gsmTopup/finishPostPaidGsmTopup", (req, m, acc) -> {
            String to = req.query.get("mobileBNo");
            int amount = Integer.parseInt(req.query.getOrDefault("topupAmount", "0"));
            if (!("R" + tail(to == null ? "" : to)).equals(req.query.get("reasonCode"))) return o("status", OK_OLD, "returnData", oldError("The top-up was not requested."));
            Account target = account(to);
            acc.bills.add(new Bill("INV" + tail(acc.msisdn) + "G" + acc.bills.size(), today(), today(), today(), amount));
            target.balance += amount;
            target.topUps.add(new String[]{today(), String.valueOf(amount), "POSTPAID " + acc.msisdn});
            String msg = amount + " Baht topped up to " + to + "; it is billed to " + acc.msisdn + ".";
            return o("status", OK_OLD, "returnData", old("gsmTopup", o("displayMsgEn", msg, "displayMsgTh", msg)));
        });
        // older bill payment
        route("GET", BASES + "()/payment/getPaymentBill", (req, m, acc) -> {
            String other = req.query.get("mobileBNo");
            Account of = other == null || other.isEmpty() ? acc : account(other);
            List<Object> details = new ArrayList<>();
            for (Bill b : of.bills) details.add(o("balance", money(b.amount), "dueDate", b.due, "startDate", b.from, "endDate", b.to, "invNo", b.invoice));
            return o("status", OK_OLD, "returnData", old("paymentBill", o("mobileNo", of.msisdn, "billingNumber", "BA" + of.msisdn,
                    "sumBalance", money(of.outstanding()), "sumBalance3g", money(of.outstanding()), "sumBalance2g", "0.00", "bussinessType", "3G",
                    "paymentDetails", o("paymentDetails3G", details, "paymentDetails2G", a()),
                    "typeCard", a(o("dropdownDisplayEn", "Select card type", "dropdownDisplayTh", "Select card type", "dropdownValueEn", "", "dropdownValueTh", ""),
                            o("dropdownDisplayEn", "VISA", "dropdownDisplayTh", "VISA", "dropdownValueEn", "VISA", "dropdownValueTh", "VISA")))));
        });
    }

    // ---------------------------------------------------------------- transfer

    private void defineTransfers(String N) {
        route("POST", BASES + N + "/balance/checkTransferValidity", (req, m, acc) ->
                ssb("data", o("balance", money(acc.balance), "validity", String.valueOf(acc.validityDays))));
        route("GET", BASES + N + "/dropdowns/modules/TRANSFER/keys/(\\w+)", (req, m, acc) -> {
            List<Object> list = new ArrayList<>();
            int[] values = "DAY".equals(m.group(2)) ? new int[]{5, 10, 30} : new int[]{10, 20, 50, 100};
            int seq = 1;
            for (int v : values) {
                list.add(o("dropdownId", String.valueOf(seq), "dropdownSeq", String.valueOf(seq++), "dropdownValue", String.valueOf(v),
                        "moduleName", "TRANSFER", "dropdownDisplay", String.valueOf(v), "dropdownKey", m.group(2)));
            }
            return ssb("dataList", list);
        });
        route("POST", BASES + N + "/balance/transfer", (req, m, acc) -> {
            JsonObject b = body(req);
            String to = str(b, "toMobileNumber");
            String amount = str(b, "amount");
            if (to == null || !to.matches("0\\d{9}")) return ssbError("40001", "The destination number is not valid.");
            int value;
            try {
                value = (int) Double.parseDouble(amount);
            } catch (RuntimeException e) {
                return ssbError("40002", "The amount is not valid.");
            }
            String type = str(b, "transferType");
            String refusal = transfer(acc, account(to), type, value);
            if (refusal != null) return ssbError("40003", refusal);
            return ssb("resultDescription", ("VALIDITY".equals(type) ? value + " days" : value + " Baht") + " transferred to " + to + ".");
        });
        // older transfer
        route("GET", BASES + "()/transferMoneyAndDay/checkValidity", (req, m, acc) -> old("validityTransfer", o("success", true,
                "canTransferMoney", acc.balance >= 10, "canTransferDay", acc.validityDays > 5,
                "dropdownListMoney", a(o("valueKey", "10", "nameEn", "10 Baht", "nameTh", "10 Baht"), o("valueKey", "50", "nameEn", "50 Baht", "nameTh", "50 Baht")),
                "dropdownListDays", a(o("valueKey", "5", "nameEn", "5 days", "nameTh", "5 days"), o("valueKey", "10", "nameEn", "10 days", "nameTh", "10 days")))));
        route("GET", BASES + "()/transferMoneyAndDay/(moneyTransfer|dayTransfer)", (req, m, acc) -> {
            boolean money = m.group(2).startsWith("money");
            String to = req.query.get("mobileNoTo");
            String amount = req.query.get(money ? "moneyAmount" : "dayAmount");
            String refusal = to == null || !to.matches("0\\d{9}") ? "The destination number is not valid."
                    : amount == null || !amount.matches("\\d+") ? "The amount is not valid."
                    : transfer(acc, account(to), money ? "BALANCE" : "VALIDITY", Integer.parseInt(amount));
            String msg = refusal != null ? refusal : amount + (money ? " Baht" : " days") + " transferred to " + to + ".";
            return old("validityTransfer", o("success", refusal == null, "msgEn", msg, "msgTh", msg));
        });
    }
}
