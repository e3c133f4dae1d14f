package norterio.stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The KYC library's endpoints. The library names its form fields, headers, paths and reply codes by
 * hidden texts, which the stand-in hands back as written; this server uses those same texts as
 * written. It keeps each number's check in memory (the card, the selfie, the contact number)
 * and answers from what it has been sent.
 */
public final class KycRoutes implements StandInServer.Routes {

    /** Reply code the check screen takes as "answered". */
    static final String CHECK_OK = "H4Ho";
    /** Field names of the check form. */
    static final String F_ID_CARD = "H4q", F_TRANSACTION = "H45", F_MOBILE = "H4d";
    /** Header that carries the caller's KYC token. */
    static final String H_TOKEN = "HVH";

    /** One number's check. */
    static final class Check {
        final String mobileNo;
        String idCard = "";
        String statusIdCard = "N";
        String statusMobileNo = "N";
        String token;
        int checks;

        Check(String mobileNo) {
            this.mobileNo = mobileNo;
        }
    }

    final Map<String, Check> checks = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/api/v2/profile/check-kyc", this::checkKyc);
    }

    /** The state of a number's check, created on its first call. */
    Check check(String mobileNo) {
        return checks.computeIfAbsent(mobileNo, Check::new);
    }

    StandInServer.Response checkKyc(StandInServer.Request request) throws Exception {
        Map<String, String> form = multipart(request);
        String token = request.header(H_TOKEN);
        String mobileNo = form.getOrDefault(F_MOBILE, "").trim();
        if (token == null || token.isEmpty()) {
            return StandInServer.Response.json(401, reply("401", "token required", null).toString());
        }
        if (mobileNo.isEmpty() || !mobileNo.matches("[0-9]{9,10}")) {
            return StandInServer.Response.json(reply("40000", "invalid mobileNo", null).toString());
        }
        Check c = check(mobileNo);
        c.checks++;
        String idCard = form.getOrDefault(F_ID_CARD, "").trim();
        if (!idCard.isEmpty()) {
            c.idCard = idCard;
        }
        c.token = "kyc-" + Integer.toHexString((mobileNo + c.checks).hashCode());
        JSONObject kyc = new JSONObject()
                .put("statusIdCard", c.statusIdCard)
                .put("statusMobileNo", c.statusMobileNo)
                .put("token", c.token)
                .put("redirectURL", "")
                .put("isNewlvn", "N");
        JSONObject selfie = new JSONObject()
                .put("remainingVerifyFace", "2")
                .put("livenessSDK", "tencent")
                .put("tencentAction", new JSONArray().put("blink"))
                .put("actionsAmount", 1);
        // Steps left for this number: the card until it is verified, then the selfie, then the contact number.
        JSONArray steps = new JSONArray();
        if (!"Y".equals(c.statusIdCard)) steps.put("idcard");
        steps.put("selfie");
        if (!"Y".equals(c.statusMobileNo)) steps.put("updateMobileNo");
        JSONObject config = new JSONObject()
                .put("channelType", "norterio")
                .put("steps", steps)
                .put("flow", new JSONObject()
                        .put("idcard", new JSONObject().put("remainingVerifyIdCard", "2"))
                        .put("selfie", selfie));
        JSONObject data = new JSONObject().put("kyc", kyc).put("configDynamic", config);
        return StandInServer.Response.json(reply(CHECK_OK, "success", data).toString());
    }

    static JSONObject reply(String code, String message, Object data) throws Exception {
        JSONObject o = new JSONObject().put("resultCode", code).put("resultMessage", message);
        if (data != null) o.put("data", data);
        return o;
    }

    /** The text parts of a multipart/form-data body, by name (file parts give their bytes as text). */
    static Map<String, String> multipart(StandInServer.Request request) {
        Map<String, String> parts = new LinkedHashMap<>();
        String type = request.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            parts.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return parts;
    }
}
