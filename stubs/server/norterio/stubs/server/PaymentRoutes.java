package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The payment part's endpoints (norterio.PaymentApiService): bills of the numbers it knows, their
 * network types and owners, favourites per module, top-up amounts, payment methods, saved cards,
 * banks, terms and payments. State lives in memory and every answer is computed from it and the
 * request. It is a billing stand-in: a payment is recorded and answered unpaid (the page, bank
 * page or PromptPay QR to pay it at; the page, served here, tells it unpaid; a cash card is
 * refused), and nothing is paid unless a test calls {@link #setPaid}.
 */
public final class PaymentRoutes implements StandInServer.Routes {

    /** A number the server knows: its type, owner and name, its unpaid invoices and the number it is billed with. */
    public static final class Account {
        final String number;
        final String networkType;
        final String corporateType;
        final String owner;
        final String fullName;
        final String master;
        final List<double[]> invoices = new ArrayList<>();

        Account(String number, String networkType, String corporateType, String owner, String fullName, String master) {
            this.number = number;
            this.networkType = networkType;
            this.corporateType = corporateType;
            this.owner = owner;
            this.fullName = fullName;
            this.master = master;
        }
    }

    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, List<String[]>> favourites = new LinkedHashMap<>();
    private static final Map<String, String[]> cards = new LinkedHashMap<>();
    private static final List<JsonObject> payments = new ArrayList<>();
    private static final Map<String, JsonObject> pages = new LinkedHashMap<>();
    private static boolean paid = false;
    private static String notice = null;
    private static int reference = 0;

    static {
        reset();
    }

    /** Back to the start: a postpaid family (0811111111 with 0812222222), a prepaid number, a corporate one, a saved card. */
    public static synchronized void reset() {
        accounts.clear();
        favourites.clear();
        cards.clear();
        payments.clear();
        pages.clear();
        paid = false;
        notice = null;
        addAccount("0811111111", "POSTPAID", null, "owner-1", "Somchai Jaidee", null, 450.0, 320.5);
        addAccount("0812222222", "POSTPAID", null, "owner-1", "Somsri Jaidee", "0811111111", 199.0);
        addAccount("0891111111", "PREPAID", null, "owner-1", "Somchai Jaidee", null);
        addAccount("0821111111", "POSTPAID", null, "owner-2", "Malee Sukjai", null, 650.75);
        addAccount("0881111111", "POSTPAID", "CORPORATE", "company-1", "Norte Trading", null, 1200.0);
        cards.put("card-1", new String[]{"card-1", "VISA", "4111111111111111", "12/30"});
    }

    /** Adds (or replaces) a number with unpaid invoices of the amounts given. */
    public static synchronized void addAccount(String number, String networkType, String corporateType, String owner,
                                               String fullName, String master, double... invoices) {
        Account account = new Account(number, networkType, corporateType, owner, fullName, master);
        for (double amount : invoices) {
            account.invoices.add(new double[]{amount});
        }
        accounts.put(number, account);
    }

    /** From now on payments are answered paid (a test's switch; the server itself never pays). */
    public static synchronized void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** A notice the payment methods answer with (the server is partly down). */
    public static synchronized void setNotice(String message) {
        notice = message;
    }

    /** The payments sent so far (their requests). */
    public static synchronized List<JsonObject> payments() {
        return new ArrayList<>(payments);
    }

    /** The favourites of a module ("payment" or "topup"), as "number" or "number:name". */
    public static synchronized List<String> favourites(String module) {
        List<String> out = new ArrayList<>();
        for (String[] f : favourites.getOrDefault(module, new ArrayList<>())) {
            out.add(f[1] == null ? f[0] : f[0] + ":" + f[1]);
        }
        return out;
    }

    public static synchronized void addFavourite(String module, String number, String name) {
        favourites.computeIfAbsent(module, m -> new ArrayList<>()).add(new String[]{number, name});
    }

    /** The saved cards' numbers. */
    public static synchronized List<String> cards() {
        List<String> out = new ArrayList<>();
        for (String[] c : cards.values()) out.add(c[2]);
        return out;
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/payment/my-bills", r -> answer(r, PaymentRoutes::myBills));
        server.on("POST", "/payment/other-bill", r -> answer(r, PaymentRoutes::otherBill));
        server.on("POST", "/payment/network-type", r -> answer(r, PaymentRoutes::networkType));
        server.on("POST", "/payment/my-numbers", r -> answer(r, PaymentRoutes::myNumbers));
        server.on("POST", "/payment/favourites", r -> answer(r, PaymentRoutes::favourites));
        server.on("POST", "/payment/favourites/update", r -> answer(r, PaymentRoutes::updateFavourites));
        server.on("POST", "/payment/face-value", r -> answer(r, PaymentRoutes::faceValue));
        server.on("POST", "/payment/methods", r -> answer(r, PaymentRoutes::methods));
        server.on("GET", "/payment/credit-cards", r -> StandInServer.Response.json(creditCards().toString()));
        server.on("POST", "/payment/credit-cards/remove", r -> answer(r, PaymentRoutes::removeCard));
        server.on("POST", "/payment/banks", r -> answer(r, body -> banks()));
        server.on("POST", "/payment/sdpg", r -> answer(r, body -> pay(body, r.header("Host"))));
        server.on("POST", "/payment/cash-card", r -> answer(r, PaymentRoutes::cashCard));
        server.on("POST", "/payment/terms", r -> answer(r, PaymentRoutes::terms));
        server.on("POST", "/payment/post-to-pre/amounts", r -> answer(r, PaymentRoutes::postToPreAmounts));
        server.onPrefix("GET", "/payment/page/", PaymentRoutes::page);
    }

    /** A refusal: its HTTP status, code and description. */
    private static final class Refused extends Exception {
        final int status;
        final String code;

        Refused(int status, String code, String description) {
            super(description);
            this.status = status;
            this.code = code;
        }
    }

    private interface Body {
        JsonElement handle(JsonObject body) throws Refused;
    }

    private static StandInServer.Response answer(StandInServer.Request request, Body body) {
        synchronized (PaymentRoutes.class) {
            try {
                JsonObject json = request.body.length == 0 ? new JsonObject() : new Gson().fromJson(request.bodyText(), JsonObject.class);
                return StandInServer.Response.json(body.handle(json == null ? new JsonObject() : json).toString());
            } catch (Refused refused) {
                JsonObject error = new JsonObject();
                error.addProperty("code", refused.code);
                error.addProperty("description", refused.getMessage());
                return StandInServer.Response.json(refused.status, error.toString());
            }
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Account account(String number) throws Refused {
        if (number == null || !number.matches("0\\d{9}")) {
            throw new Refused(400, "INVALID_NUMBER", "The number must be 10 digits starting with 0.");
        }
        Account account = accounts.get(number);
        if (account == null) throw new Refused(404, "NUMBER_NOT_FOUND", "The number " + number + " is not a known number.");
        return account;
    }

    private static Account postpaid(String number) throws Refused {
        Account account = account(number);
        if (!"POSTPAID".equals(account.networkType)) {
            throw new Refused(404, "NO_BILL", "The number " + number + " is prepaid and has no bill.");
        }
        return account;
    }

    private static JsonObject invoiceResponse(Account account) {
        JsonObject o = new JsonObject();
        o.addProperty("baNumber", "BA-" + account.number.substring(2));
        o.addProperty("baStatus", "Active");
        o.addProperty("mobileStatus", "Active");
        o.addProperty("opensignal", 0.0);
        o.addProperty("opensignalDescription", "");
        double due = 0;
        for (double[] i : account.invoices) due += i[0];
        o.addProperty("minPayAmount", Math.round(due * 50) / 100.0);
        o.addProperty("statusDescription", "");
        o.addProperty("overpaidRemaining", 0.0);
        o.addProperty("mobile", account.number);
        o.addProperty("fullName", account.fullName);
        JsonArray invoices = new JsonArray();
        for (int n = 0; n < account.invoices.size(); n++) {
            int month = account.invoices.size() - n;
            JsonObject i = new JsonObject();
            i.addProperty("invoiceNumber", "INV-" + account.number.substring(6) + "-" + month);
            i.addProperty("periodDescription", "Month " + month);
            i.addProperty("periodFrom", "2026-" + String.format(Locale.US, "%02d", month) + "-01");
            i.addProperty("periodTo", "2026-" + String.format(Locale.US, "%02d", month) + "-28");
            i.addProperty("paymentDueDate", "2026-" + String.format(Locale.US, "%02d", month + 1) + "-15");
            i.addProperty("totalBalance", account.invoices.get(n)[0]);
            i.addProperty("outstandingBalance", account.invoices.get(n)[0]);
            i.addProperty("billCycle", "2026-" + String.format(Locale.US, "%02d", month));
            invoices.add(i);
        }
        o.add("invoiceList", invoices);
        return o;
    }

    /** The bills of the number and of the numbers billed with it (it first). */
    private static JsonElement myBills(JsonObject body) throws Refused {
        Account account = postpaid(str(body, "mobileNo"));
        JsonArray out = new JsonArray();
        out.add(invoiceResponse(account));
        for (Account member : accounts.values()) {
            if (account.number.equals(member.master)) out.add(invoiceResponse(member));
        }
        return out;
    }

    private static JsonElement otherBill(JsonObject body) throws Refused {
        return invoiceResponse(postpaid(str(body, "mobileNo")));
    }

    private static JsonElement networkType(JsonObject body) throws Refused {
        Account account = account(str(body, "mobile"));
        JsonObject o = new JsonObject();
        o.addProperty("networkType", account.networkType);
        o.addProperty("groupCode", account.corporateType == null ? "CONSUMER" : "CORPORATE");
        o.addProperty("corperateType", account.corporateType);
        o.addProperty("subNetworkType", account.networkType.substring(0, 3));
        o.addProperty("mobileStatus", "Active");
        return o;
    }

    private static JsonElement myNumbers(JsonObject body) throws Refused {
        Account account = account(str(body, "mobile"));
        JsonArray out = new JsonArray();
        for (Account other : accounts.values()) {
            if (account.owner.equals(other.owner)) out.add(other.number);
        }
        return out;
    }

    private static String module(JsonObject body) throws Refused {
        String mode = str(body, "mode");
        if (!"payment".equals(mode) && !"topup".equals(mode)) throw new Refused(400, "INVALID_MODE", "mode must be payment or topup");
        return mode;
    }

    private static JsonElement favouriteList(String module) {
        JsonArray out = new JsonArray();
        for (String[] f : favourites.getOrDefault(module, new ArrayList<>())) {
            JsonObject o = new JsonObject();
            o.addProperty("name", f[1]);
            o.addProperty("number", f[0]);
            out.add(o);
        }
        return out;
    }

    private static JsonElement favourites(JsonObject body) throws Refused {
        return favouriteList(module(body));
    }

    /** Adds or renames ("update") or removes ("delete") the favourites listed. */
    private static JsonElement updateFavourites(JsonObject body) throws Refused {
        String module = module(body);
        String action = str(body, "action");
        JsonArray list = body.has("listDetail") ? body.getAsJsonArray("listDetail") : new JsonArray();
        List<String[]> held = favourites.computeIfAbsent(module, m -> new ArrayList<>());
        for (JsonElement e : list) {
            String number = str(e.getAsJsonObject(), "number");
            String name = str(e.getAsJsonObject(), "name");
            if (number == null || !number.matches("0\\d{9}")) throw new Refused(400, "INVALID_NUMBER", "A favourite must be a 10-digit number.");
            held.removeIf(f -> f[0].equals(number));
            if ("update".equals(action)) {
                held.add(new String[]{number, name});
            } else if (!"delete".equals(action)) {
                throw new Refused(400, "INVALID_ACTION", "action must be update or delete");
            }
        }
        return favouriteList(module);
    }

    private static JsonObject faceValue(String value, boolean campaign, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("isCampaign", campaign);
        o.addProperty("msg", message);
        o.addProperty("globalMsg", (String) null);
        return o;
    }

    /** The amounts a prepaid number may top up: a campaign amount among them, more amounts on request. */
    private static JsonElement faceValue(JsonObject body) throws Refused {
        Account account = account(str(body, "mobile"));
        if (!"PREPAID".equals(account.networkType)) throw new Refused(400, "NOT_PREPAID", "Only prepaid numbers are topped up.");
        JsonObject o = new JsonObject();
        JsonArray normal = new JsonArray();
        normal.add(faceValue("50", false, null));
        normal.add(faceValue("100", false, null));
        normal.add(faceValue("300", true, "Top up 300 and get 1 GB. <a href=\"https://example.org/campaign\">Details</a>"));
        o.add("default", normal);
        JsonArray more = new JsonArray();
        more.add(faceValue("500", false, null));
        more.add(faceValue("1000", false, null));
        o.add("more", more);
        o.addProperty("upsellMsg", "Top up {amount} Baht or more to keep your package. <a href=\"https://example.org/keep\">Why</a>");
        return o;
    }

    private static JsonObject method(String section, String name, boolean disabled) {
        JsonObject o = new JsonObject();
        o.addProperty("section", section);
        o.addProperty("name", name);
        o.addProperty("isDisable", disabled);
        return o;
    }

    /** The ways to pay of a module: bills add moving to prepaid, top-ups add the cash card. */
    private static JsonElement methods(JsonObject body) throws Refused {
        String module = str(body, "module");
        if (!"payment".equals(module) && !"topup".equals(module)) throw new Refused(400, "INVALID_MODULE", "module must be payment or topup");
        JsonArray list = new JsonArray();
        list.add(method("CreditCard", "Credit or debit card", false));
        list.add(method("InternetBanking", "Internet banking", false));
        list.add(method("promptpay", "PromptPay", false));
        if ("topup".equals(module)) list.add(method("CashCard", "Cash card", false));
        if ("payment".equals(module)) list.add(method("AISTopup", "Move to prepaid", false));
        JsonObject o = new JsonObject();
        o.add("paymethod", list);
        o.addProperty("message", notice);
        return o;
    }

    private static JsonObject creditCards() {
        JsonArray list = new JsonArray();
        for (String[] c : cards.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("cardRef", c[0]);
            o.addProperty("cardType", c[1]);
            o.addProperty("cardNo", c[2]);
            o.addProperty("cardExpire", c[3]);
            o.addProperty("expired", false);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("listcreditcard", list);
        return o;
    }

    private static JsonElement removeCard(JsonObject body) throws Refused {
        String ref = str(body, "cardRef");
        if (!"delete".equals(str(body, "action"))) throw new Refused(400, "INVALID_ACTION", "action must be delete");
        if (ref == null || cards.remove(ref) == null) throw new Refused(404, "CARD_NOT_FOUND", "No saved card " + ref + ".");
        return creditCards();
    }

    private static final String[] BANKS = {"KBANK", "KTB", "SCB", "BBL", "BAY"};

    private static JsonElement banks() {
        JsonArray list = new JsonArray();
        for (String bank : BANKS) {
            JsonObject o = new JsonObject();
            o.addProperty("section", "InternetBanking");
            o.addProperty("name", bank);
            o.addProperty("isDisable", "BAY".equals(bank));
            o.addProperty("remark", "BAY".equals(bank) ? "Closed for maintenance" : null);
            list.add(o);
        }
        return list;
    }

    /**
     * Records a payment and answers it: unpaid, with the page to pay it at (a bank's page, or a
     * PromptPay QR that expires in five minutes); paid only after {@link #setPaid}.
     */
    private static JsonElement pay(JsonObject body, String host) throws Refused {
        String payee = str(body, "payeeMobile");
        String method = str(body, "payMethod");
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(str(body, "totalAmount")));
        } catch (NumberFormatException e) {
            throw new Refused(400, "INVALID_AMOUNT", "totalAmount must be a number.");
        }
        if (amount <= 0) throw new Refused(400, "INVALID_AMOUNT", "Nothing to pay.");
        if (method == null) throw new Refused(400, "NO_METHOD", "payMethod is required.");
        if (payee != null && !payee.isEmpty()) account(payee);
        String card = str(body, "cardRef");
        if (card != null) {
            if (!cards.containsKey(card)) throw new Refused(404, "CARD_NOT_FOUND", "No saved card " + card + ".");
            String cvv = str(body, "cvv");
            if (cvv == null || !cvv.matches("\\d{3,4}")) throw new Refused(400, "INVALID_CVV", "The CVV must be 3 or 4 digits.");
        }
        String bank = str(body, "bank");
        if ("INTERNET_BANKING".equals(method) && bank != null && !java.util.Arrays.asList(BANKS).contains(bank)) {
            throw new Refused(400, "UNKNOWN_BANK", "No bank " + bank + ".");
        }
        payments.add(body);
        JsonObject o = new JsonObject();
        if (paid) return o;
        String ref = "P" + (++reference);
        pages.put(ref, body);
        String page = "http://" + (host == null ? "localhost" : host) + "/payment/page/" + ref;
        if ("QR".equals(method) || "PROMPT_PAY".equals(method)) {
            o.addProperty("qr", "00020101021229370016A000000677010111011300" + (payee == null ? "" : payee) + "5303764540"
                    + String.format(Locale.US, "%.2f", amount) + "5802TH6304" + ref);
            o.addProperty("countDown", "300");
            o.addProperty("expireDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 300_000)));
        } else {
            o.addProperty("paymentPage", page);
            o.addProperty("url", bank == null ? page : page + "?bank=" + bank);
            o.addProperty("callBack", "norterio://payment/" + ref);
        }
        return o;
    }

    /** The page of a payment the app posted: its reference, amount and state (unpaid). */
    private static synchronized StandInServer.Response page(StandInServer.Request request) {
        String ref = request.path.substring("/payment/page/".length());
        JsonObject p = pages.get(ref);
        if (p == null) return StandInServer.Response.text(404, "text/html", "<html><body>No such payment</body></html>");
        return StandInServer.Response.text(200, "text/html", "<html><body><h1>Payment " + ref + "</h1><p>" + str(p, "payMethod")
                + " payment of " + String.format(Locale.US, "%.2f", Double.parseDouble(str(p, "totalAmount")))
                + " Baht: unpaid.</p></body></html>");
    }

    /** A cash card (16 digits) is refused unpaid; after {@link #setPaid} it pays. */
    private static JsonElement cashCard(JsonObject body) throws Refused {
        String card = str(body, "cashCardNo");
        if (card == null || !card.matches("\\d{16}")) throw new Refused(400, "INVALID_CARD", "A cash card number has 16 digits.");
        account(str(body, "payTo"));
        payments.add(body);
        if (!paid) throw new Refused(402, "UNPAID", "The cash card payment was not made.");
        return new JsonObject();
    }

    /** The terms of the module asked for, one remark per line. */
    private static JsonElement terms(JsonObject body) throws Refused {
        String module = str(body, "module");
        if (module == null) throw new Refused(400, "NO_MODULE", "module is required.");
        JsonObject o = new JsonObject();
        o.addProperty("remarkId", 1);
        o.addProperty("module", module);
        o.addProperty("msgKey", str(body, "msg_key"));
        o.addProperty("msgHeader", "Terms of " + module.toLowerCase(Locale.US));
        o.addProperty("remarkDisplay1", "Payments of " + module.toLowerCase(Locale.US) + " are made in Baht.");
        o.addProperty("remarkDisplay2", "A payment shows on the bill within 2 working days.");
        o.addProperty("remarkDisplay3", "Amounts from 10 to 50,000 Baht can be paid at once.");
        o.addProperty("remarkDisplay4", "See <a href=\"https://example.org/terms\">the full terms</a>.");
        o.addProperty("useFlag", "Y");
        o.addProperty("language", "EN");
        JsonArray out = new JsonArray();
        out.add(o);
        return out;
    }

    /** The amounts a postpaid number may move to prepaid with: at least its bill, rounded up to 100s. */
    private static JsonElement postToPreAmounts(JsonObject body) throws Refused {
        Account account = postpaid(str(body, "mobile"));
        double due = 0;
        for (double[] i : account.invoices) due += i[0];
        long least = Math.max(100, (long) Math.ceil(due / 100.0) * 100);
        JsonArray list = new JsonArray();
        for (long amount = least; amount < least + 300; amount += 100) {
            JsonObject o = new JsonObject();
            o.addProperty("value", String.valueOf(amount));
            o.addProperty("msg", amount == least ? "The least that covers the bill" : null);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("default", list);
        return o;
    }
}
