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
    /** Headers that carry the caller's KYC token and channel. */
    static final String H_TOKEN = "HVH", H_CHANNEL = "HVa";

    /** Step names of the flow, as the library's flow manager names them (hidden texts as written). */
    static final String STEP_IDCARD = "Hx5", STEP_SELFIE = "HxY", STEP_UPDATE_MOBILE = "Hxr";
    /** Paths of the library's own client (hidden texts as written): the texts and card types of a channel. */
    static final String P_CHANNEL = "/HQW", P_TEXTS = "HQ4", P_CARD_TYPES = "HQx";
    /** The face-compare uploads (verify face, verify result) and the channel's guide and result videos: default asset path, then path segment. */
    static final String P_VERIFY_FACE = "/HQC", P_VERIFY_RESULT = "/HQQ", P_ASSETS = "/HWagHQHX";
    /** The videos of a channel: greeting, steps 1 and 2, waiting, finish success/fail, back card, 5-field hint (path ends). */
    static final String[] ASSETS = {"HQHH", "HQHa", "HQHk", "HQHf", "HQHu", "HQHL", "HQHE", "HQH6"};
    /** The library client's line end in its multipart bodies (as written). */
    static final String LINE_END = "HQH0";
    /** Part headers of the card/face upload, and the text its image parts start with. */
    static final Map<String, String> UPLOAD_PARTS = Map.of("HQHC", "card", "HQHV", "face", "HQHh", "transactionId");
    static final String UPLOAD_IMAGE = "HQHQ";
    /** Part headers of the liveness (face-compare) upload, and the text its image parts start with. */
    static final Map<String, String> LIVENESS_PARTS = Map.of("HQHU", "card", "HQaX", "face", "HQaa", "transactionId");
    static final String LIVENESS_IMAGE = "HQHN";
    /** Reply codes the upload screen reads: approved and done, approved with the contact number left. */
    static final String UPLOAD_DONE = "H417", UPLOAD_NEXT = "H41p";
    /** Reply code the liveness screen reads as approved. */
    static final String LIVENESS_OK = "HUaT";

    /** One number's check. */
    static final class Check {
        final String mobileNo;
        String idCard = "";
        String statusIdCard = "N";
        String statusMobileNo = "N";
        String token;
        int checks;
        /** The card and selfie images held for each of the number's transactions. */
        final Map<String, String[]> images = new ConcurrentHashMap<>();

        Check(String mobileNo) {
            this.mobileNo = mobileNo;
        }
    }

    final Map<String, Check> checks = new ConcurrentHashMap<>();
    /** The check each transaction was opened for, and the channels that have checked. */
    final Map<String, Check> transactions = new ConcurrentHashMap<>();
    final java.util.Set<String> channels = ConcurrentHashMap.newKeySet();

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/api/v2/profile/check-kyc", this::checkKyc);
        server.onPrefix("*", P_CHANNEL, this::channel);
        server.on("*", P_VERIFY_FACE, this::verifyFace);
        server.on("*", P_VERIFY_RESULT, this::verifyFace);
        server.onPrefix("*", P_ASSETS, this::asset);
        HostHttp.install();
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
        String transactionId = form.getOrDefault(F_TRANSACTION, "").trim();
        if (!transactionId.isEmpty()) {
            transactions.put(transactionId, c);
            c.images.putIfAbsent(transactionId, new String[] {"", ""});
        }
        String channel = request.header(H_CHANNEL);
        if (channel != null && !channel.isEmpty()) channels.add(channel);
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
        if (!"Y".equals(c.statusIdCard)) steps.put(STEP_IDCARD);
        steps.put(STEP_SELFIE);
        if (!"Y".equals(c.statusMobileNo)) steps.put(STEP_UPDATE_MOBILE);
        JSONObject config = new JSONObject()
                .put("channelType", "norterio")
                .put("steps", steps)
                .put("flow", new JSONObject()
                        .put("idcard", new JSONObject().put("remainingVerifyIdCard", "2"))
                        .put("selfie", selfie));
        JSONObject data = new JSONObject().put("kyc", kyc).put("configDynamic", config);
        return StandInServer.Response.json(reply(CHECK_OK, "success", data).toString());
    }

    /**
     * A channel's screen texts (an object of texts for the language asked) or its card types (each
     * card with its picture's path on this server): /HQW{channel}HQ4{language}, /HQW{channel}HQx{language}.
     */
    StandInServer.Response channel(StandInServer.Request request) throws Exception {
        String rest = request.path.substring(P_CHANNEL.length());
        int texts = rest.lastIndexOf(P_TEXTS), cards = rest.lastIndexOf(P_CARD_TYPES);
        if (cards >= 0 && cards > texts) {
            String channel = rest.substring(0, cards), language = rest.substring(cards + P_CARD_TYPES.length());
            JSONArray types = new JSONArray();
            for (String card : new String[] {"idcard", "passport"}) {
                types.put(new JSONObject().put("card", card + "-" + language).put("image", "cards/" + channel + "/" + card + ".png"));
            }
            return StandInServer.Response.json(types.toString());
        }
        if (texts >= 0) {
            String language = rest.substring(texts + P_TEXTS.length());
            return StandInServer.Response.json(new JSONObject().put("DOPA5FIELD", "5 fields (" + language + ")").toString());
        }
        return StandInServer.Response.json(404, new JSONObject().put("message", "unknown channel path").toString());
    }

    /**
     * A face-compare upload (the upload screen's card and selfie, or the liveness screen's): the
     * images are held for the transaction (a missing card image falls back to the one held); an
     * empty image or a transaction no check opened is refused. An accepted upload verifies the
     * number's card; the upload screen is then sent on to the contact number while that is unverified.
     */
    StandInServer.Response verifyFace(StandInServer.Request request) throws Exception {
        Map<String, String> parts = clientMultipart(request);
        boolean liveness = parts.containsKey("HQHU");
        Map<String, String> names = liveness ? LIVENESS_PARTS : UPLOAD_PARTS;
        String prefix = liveness ? LIVENESS_IMAGE : UPLOAD_IMAGE;
        Map<String, String> form = new LinkedHashMap<>();
        names.forEach((head, name) -> form.put(name, parts.getOrDefault(head, "")));
        String transactionId = form.get("transactionId");
        Check c = transactions.get(transactionId);
        if (c == null) {
            return StandInServer.Response.json(compare("40400", "unknown transaction", null, null).toString());
        }
        String[] held = c.images.get(transactionId);
        String card = image(form.get("card"), prefix), face = image(form.get("face"), prefix);
        if (card.isEmpty()) card = held[0];
        if (card.isEmpty() || face.isEmpty()) {
            return StandInServer.Response.json(compare("40000", (card.isEmpty() ? "card" : "face") + " image required", null, null).toString());
        }
        held[0] = card;
        held[1] = face;
        c.statusIdCard = "Y";
        String code = liveness ? LIVENESS_OK : "Y".equals(c.statusMobileNo) ? UPLOAD_DONE : UPLOAD_NEXT;
        String logId = "log-" + transactionId + "-" + Integer.toHexString((card + face).hashCode());
        return StandInServer.Response.json(compare(code, "success", "P" + Integer.toHexString(c.mobileNo.hashCode()), logId).toString());
    }

    /** An image part's data: the part's text after the client's image prefix; "null" (no image) counts as empty. */
    static String image(String value, String prefix) {
        String data = value.startsWith(prefix) ? value.substring(prefix.length()) : value;
        return data.trim().equals("null") ? "" : data.trim();
    }

    static JSONObject compare(String code, String message, String profileId, String checkKycLogId) throws Exception {
        JSONObject o = new JSONObject().put("resultCode", code).put("resultMessage", message);
        if (profileId != null) {
            o.put("resultData", new JSONObject().put("isMatched", "Y").put("profileId", profileId).put("checkKycLogId", checkKycLogId));
        }
        return o;
    }

    /** A channel's guide or result video, /HWagHQHX{channel}/{language}{video}: held for each channel that has checked. */
    StandInServer.Response asset(StandInServer.Request request) {
        String rest = request.path.substring(P_ASSETS.length());
        int slash = rest.indexOf('/');
        String channel = slash < 0 ? "" : rest.substring(0, slash);
        for (String asset : ASSETS) {
            if (channels.contains(channel) && rest.endsWith(asset)) return new StandInServer.Response(200, "video/mp4", new byte[0]);
        }
        return StandInServer.Response.json(404, new JSONObject().toString());
    }

    static JSONObject reply(String code, String message, Object data) throws Exception {
        JSONObject o = new JSONObject().put("resultCode", code).put("resultMessage", message);
        if (data != null) o.put("data", data);
        return o;
    }

    /**
     * The parts of a multipart body the library's own client writes, by part header (as written).
     * The client names no boundary in a header: the body's first line is the delimiter.
     */
    static Map<String, String> clientMultipart(StandInServer.Request request) {
        Map<String, String> parts = new LinkedHashMap<>();
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        int first = body.indexOf(LINE_END);
        if (first <= 0) return parts;
        for (String part : body.split(java.util.regex.Pattern.quote(body.substring(0, first)))) {
            if (part.startsWith(LINE_END)) part = part.substring(LINE_END.length());
            int split = part.indexOf(LINE_END + LINE_END);
            if (split < 0) continue;
            String value = part.substring(split + 2 * LINE_END.length());
            if (value.endsWith(LINE_END)) value = value.substring(0, value.length() - LINE_END.length());
            parts.put(part.substring(0, split), value);
        }
        return parts;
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
