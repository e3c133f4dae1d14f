package norterio.stubs.server;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Buying an on-top package, on the packages catalogue and accounts of {@link PackagesRoutes}: a
 * package's detail (looked up by its id or USSD code), the ways to pay for it, the balance, the
 * purchase paid from the balance (refused when the balance is short, NOT_ENOUGHT_BALANCE), and the
 * payments by wallet, QR or bank, which are recorded and answered unpaid: the page where they are
 * paid, which says it is not paid yet. Internet packages can be given to another number (net gift).
 */
public final class PackageBuyRoutes implements StandInServer.Routes {

    /** A payment made by wallet, QR or bank: it stays unpaid. */
    static final class Payment {
        final String ref, number, method, packageId, amount, recipient;

        Payment(String ref, String number, String method, String packageId, String amount, String recipient) {
            this.ref = ref;
            this.number = number;
            this.method = method;
            this.packageId = packageId;
            this.amount = amount;
            this.recipient = recipient;
        }
    }

    static final double VAT = 0.07;
    private static final Map<String, Payment> payments = new LinkedHashMap<>();
    private static final Gson gson = new Gson();

    /** No payments made. */
    public static synchronized void reset() {
        payments.clear();
    }

    /** The payments recorded, oldest first: method, package, amount and to whom. */
    public static synchronized List<String> payments() {
        List<String> out = new ArrayList<>();
        for (Payment p : payments.values()) out.add(p.method + " " + p.packageId + " " + p.amount + " " + p.recipient);
        return out;
    }

    /** The balance [number] pays packages from now. */
    public static double balance(String number) {
        synchronized (PackagesRoutes.class) {
            return PackagesRoutes.account(number).balance;
        }
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/packages/internet/detail", r -> answer(r, PackageBuyRoutes::detail));
        server.on("POST", "/packages/payment-methods", r -> answer(r, PackageBuyRoutes::paymentMethods));
        server.on("GET", "/packages/balance", r -> answer(r, PackageBuyRoutes::balance));
        server.on("POST", "/packages/apply", r -> answer(r, PackageBuyRoutes::apply));
        server.on("POST", "/packages/calendar-pay", r -> answer(r, PackageBuyRoutes::calendarPay));
        server.on("POST", "/packages/conditions", r -> answer(r, PackageBuyRoutes::conditions));
        server.on("GET", "/packages/pay", PackageBuyRoutes::payPage);
    }

    private static StandInServer.Response answer(StandInServer.Request request, PackagesRoutes.Answer answer) throws Exception {
        synchronized (PackagesRoutes.class) {
            Object result = answer.of(request);
            if (result instanceof StandInServer.Response) return (StandInServer.Response) result;
            return StandInServer.Response.json(gson.toJson(result));
        }
    }

    /** The code dialled for a package. */
    static String ussd(PackagesRoutes.Pkg pkg) {
        return "*" + Math.abs(pkg.code.hashCode() % 1000) + "#";
    }

    /** The on-top package a key names: its id or its USSD code. */
    static PackagesRoutes.Pkg onTop(Object key) {
        if (key == null) return null;
        for (PackagesRoutes.Pkg pkg : PackagesRoutes.CATALOGUE.values()) {
            if (pkg.kind.equals("ontop") && (pkg.id.equals(key) || ussd(pkg).equals(key))) return pkg;
        }
        return null;
    }

    static boolean giftable(PackagesRoutes.Pkg pkg) {
        return pkg.subCategory.equals("internet");
    }

    private static Map<?, ?> body(StandInServer.Request request) {
        Map<?, ?> body = gson.fromJson(request.bodyText(), Map.class);
        return body == null ? new LinkedHashMap<>() : body;
    }

    private static Object detail(StandInServer.Request request) {
        PackagesRoutes.Pkg pkg = onTop(body(request).get("ussd"));
        if (pkg == null) return PackagesRoutes.refuse(404, "PACKAGE_NOT_FOUND", "There is no such package");
        double price = Double.parseDouble(pkg.price);
        String full = String.format(Locale.US, "%.0f", Math.ceil(price * 1.2));
        return PackagesRoutes.o("campaign", pkg.sold > 0 ? pkg.sold + " bought already" : "",
                "package", PackagesRoutes.o("badge", "", "fullprice", full, "name", pkg.name, "price", pkg.price,
                        "term_condition", "Valid " + pkg.validity + " from the day it is bought. Prices include VAT.",
                        "usage", pkg.name, "validity", pkg.validity),
                "packagedetail", pkg.name + " for " + pkg.validity + "\nUse it at full speed for the whole period.",
                "ussd", ussd(pkg), "netgift", giftable(pkg) ? "Y" : "N");
    }

    private static Object paymentMethods(StandInServer.Request request) {
        String number = PackagesRoutes.number(request);
        if (number == null) return PackagesRoutes.refuse(400, "NUMBER_REQUIRED", "A number is required");
        PackagesRoutes.Pkg pkg = onTop(body(request).get("ussd"));
        if (pkg == null) return PackagesRoutes.refuse(404, "PACKAGE_NOT_FOUND", "There is no such package");
        double total = Double.parseDouble(pkg.price);
        double price = Math.round(total / (1 + VAT) * 100) / 100.0;
        List<Object> methods = new ArrayList<>();
        methods.add(PackagesRoutes.o("section", "BALANCE", "name", "Balance"));
        methods.add(PackagesRoutes.o("section", "WALLET", "name", "Wallet"));
        methods.add(PackagesRoutes.o("section", "QR", "name", "QR PromptPay"));
        methods.add(PackagesRoutes.o("section", "IB-KTB", "name", "KTB internet banking"));
        return PackagesRoutes.o("paymethod", methods, "payFlag", true, "rlpOnly", false,
                "price", String.format(Locale.US, "%.2f", price), "discount", "0",
                "vat", String.format(Locale.US, "%.2f", total - price), "total", String.format(Locale.US, "%.2f", total));
    }

    private static Object balance(StandInServer.Request request) {
        String number = PackagesRoutes.number(request);
        if (number == null) return PackagesRoutes.refuse(400, "NUMBER_REQUIRED", "A number is required");
        double balance = PackagesRoutes.account(number).balance;
        return PackagesRoutes.o("topic", "Balance", "remainingBalance", balance,
                "description", String.format(Locale.US, "%.2f", balance));
    }

    /**
     * Buys the package with the balance, for the number or (a gift) the number it is given to:
     * refused when the package is unknown, a gift is asked of a package that can't be given or for
     * a number that is no mobile number, or the balance is short of the price.
     */
    private static Object apply(StandInServer.Request request) {
        String number = PackagesRoutes.number(request);
        if (number == null) return PackagesRoutes.refuse(400, "NUMBER_REQUIRED", "A number is required");
        Map<?, ?> body = body(request);
        PackagesRoutes.Pkg pkg = onTop(body.get("promotionCode"));
        if (pkg == null) return PackagesRoutes.refuse(404, "PACKAGE_NOT_FOUND", "There is no such package");
        Object to = body.get("applyToMobile");
        String recipient = to == null || String.valueOf(to).isEmpty() ? null : String.valueOf(to);
        PackagesRoutes.Account acc = PackagesRoutes.account(number);
        double price = Double.parseDouble(pkg.price);
        String status, desc;
        if (recipient != null && !giftable(pkg)) {
            status = "FAILED";
            desc = pkg.name + " can't be given";
        } else if (recipient != null && !recipient.matches("0[0-9]{9}")) {
            status = "FAILED";
            desc = recipient + " is no mobile number";
        } else if (acc.balance < price) {
            status = "NOT_ENOUGHT_BALANCE";
            desc = String.format(Locale.US, "%.2f", acc.balance);
        } else {
            status = "SUCCESS";
            desc = (recipient == null ? "Bought " : "Given to " + recipient + ": ") + pkg.name;
            acc.balance -= price;
            PackagesRoutes.Account owner = recipient == null ? acc : PackagesRoutes.account(recipient);
            owner.onTop.add(pkg.id);
            acc.bought.add(0, pkg.id);
            pkg.sold++;
        }
        List<Object> results = new ArrayList<>();
        results.add(PackagesRoutes.o("accessNum", recipient == null ? number : recipient, "packageId", pkg.id, "resultDesc", desc, "status", status));
        return PackagesRoutes.o("applicationResults", results, "effstartdt", java.time.LocalDate.now().toString(), "remark", "",
                "tomobile", recipient);
    }

    /** A payment by wallet, QR or bank: recorded unpaid; the answer is the page where it is paid. */
    private static Object calendarPay(StandInServer.Request request) {
        String number = PackagesRoutes.number(request);
        if (number == null) return PackagesRoutes.refuse(400, "NUMBER_REQUIRED", "A number is required");
        Map<?, ?> body = body(request);
        Object method = body.get("payMethod");
        Map<?, ?> pack = body.get("package") instanceof Map ? (Map<?, ?>) body.get("package") : new LinkedHashMap<>();
        PackagesRoutes.Pkg pkg = onTop(pack.get("promotionCode"));
        if (pkg == null) return PackagesRoutes.refuse(404, "PACKAGE_NOT_FOUND", "There is no such package");
        if (!"WALLET".equals(method) && !"QR".equals(method) && !"IB".equals(method)) {
            return PackagesRoutes.refuse(400, "PAY_METHOD", "The package can't be paid that way");
        }
        if ("IB".equals(method) && body.get("bank") == null) return PackagesRoutes.refuse(400, "BANK_REQUIRED", "Choose a bank");
        String ref = "PKG" + (payments.size() + 1);
        Object to = pack.get("applyToMobile");
        payments.put(ref, new Payment(ref, number, String.valueOf(method), pkg.id, String.valueOf(body.get("totalAmount")),
                to == null ? number : String.valueOf(to)));
        String url = System.getProperty("norterio.server", "http://localhost:8089/") + "packages/pay?ref=" + ref;
        return PackagesRoutes.o("url", url);
    }

    /** The page of a payment: it is not paid. */
    private static StandInServer.Response payPage(StandInServer.Request request) {
        synchronized (PackagesRoutes.class) {
            Payment p = payments.get(request.query.get("ref"));
            if (p == null) return StandInServer.Response.text(404, "text/html", "<html><body>No such payment</body></html>");
            return StandInServer.Response.text(200, "text/html", "<html><body><h1>Payment " + p.ref + "</h1><p>"
                    + p.method + " payment of " + p.amount + " Baht for " + PackagesRoutes.CATALOGUE.get(p.packageId).name
                    + ": not paid yet.</p></body></html>");
        }
    }

    private static Object conditions(StandInServer.Request request) {
        Map<?, ?> body = body(request);
        Object module = body.get("module");
        if (module == null) return PackagesRoutes.refuse(400, "NO_MODULE", "module is required.");
        List<Object> out = new ArrayList<>();
        out.add(PackagesRoutes.o("remarkId", 1, "module", module, "msgKey", body.get("msg_key"),
                "remarkDisplay1", "An on-top package starts when it is bought.",
                "remarkDisplay2", "Its price includes VAT.",
                "remarkDisplay3", "A package given to another number is used by that number only.",
                "remarkDisplay4", "Unused data does not carry over."));
        return out;
    }
}
