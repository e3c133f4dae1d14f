package norterio.stubs.server;

import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The redeem stand-in: POST /redeem/code?number= with {code, platinum, specialRedeem}. It knows two
 * codes, GIFT100 (a gift voucher, answered with a new secret code for the code screen) and PARK2H
 * (two hours of parking, answered as a parking redeem); each redeems once per number. An empty code
 * is refused (400 CODE_REQUIRED), an unknown one (404 UNKNOWN_CODE), a used one (409 CODE_USED).
 */
public final class RedeemRoutes implements StandInServer.Routes {
    private static final Gson gson = new Gson();
    /** code, title, amount, parking */
    private static final String[][] CODES = {
            {"GIFT100", "Gift voucher 100", "100.00", "false"},
            {"PARK2H", "Parking 2 hours", "0.00", "true"},
    };
    private static final Set<String> used = new HashSet<>();
    private static int orders;

    public static synchronized void reset() {
        used.clear();
        orders = 0;
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/redeem/code", r -> {
            synchronized (RedeemRoutes.class) {
                return redeem(r);
            }
        });
    }

    private static StandInServer.Response redeem(StandInServer.Request request) {
        Map<?, ?> body = gson.fromJson(request.bodyText(), Map.class);
        Object raw = body == null ? null : body.get("code");
        String code = raw == null ? "" : String.valueOf(raw).trim().toUpperCase(Locale.ROOT);
        if (code.isEmpty()) return PackagesRoutes.refuse(400, "CODE_REQUIRED", "Enter a code to redeem");
        String[] item = null;
        for (String[] c : CODES) if (c[0].equals(code)) item = c;
        if (item == null) return PackagesRoutes.refuse(404, "UNKNOWN_CODE", "Unknown code " + code);
        String number = request.query.get("number");
        String key = (number == null ? "" : number) + "/" + code;
        if (!used.add(key)) return PackagesRoutes.refuse(409, "CODE_USED", "The code " + code + " has been redeemed already");
        orders++;
        String secret = String.format(Locale.ROOT, "%s-%04d-%04d", code.substring(0, 2), orders, Math.abs(key.hashCode()) % 10000);
        return StandInServer.Response.json(gson.toJson(PackagesRoutes.o(
                "orderId", "ORD" + orders,
                "txnDate", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date()),
                "txnAmount", item[2],
                "redeemCode", secret,
                "parking", Boolean.parseBoolean(item[3]),
                "sapMaterialNumber", "SAP-" + code)));
    }
}
