package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part J's endpoints (help and support, IoT, the QR scanner). The scanner's merchant lookup reads a
 * merchant's payment code "KTB|merchant id|amount": a merchant it knows answers with a new
 * transaction (its id counted up, expiring in 15 minutes) for that amount; any other code is
 * refused with the reason.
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
}
