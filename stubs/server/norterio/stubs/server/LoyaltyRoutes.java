package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The loyalty screens' endpoints: a catalogue of privileges and merchants kept in memory,
 * each with its category, type (privilege or point), points and place, and each number's points.
 * Lists are filtered by the type, category, group, page and distance the request asks for.
 */
public final class LoyaltyRoutes implements StandInServer.Routes {

    /** One entry of the catalogue. */
    static final class Entry {
        final String id;
        final String brand;
        final String feature;
        final int points;
        final int categoryId;
        final String type;
        final boolean merchant;
        final double lat;
        final double lng;
        final String group;

        Entry(String id, String brand, String feature, int points, int categoryId, String type, boolean merchant,
              double lat, double lng, String group) {
            this.id = id;
            this.brand = brand;
            this.feature = feature;
            this.points = points;
            this.categoryId = categoryId;
            this.type = type;
            this.merchant = merchant;
            this.lat = lat;
            this.lng = lng;
            this.group = group;
        }
    }

    static final String[] CATEGORIES = {"Dining", "Shopping", "Entertainment", "Travel and Transportation"};
    static final int START_POINTS = 1500;
    static final int PARKING_CATEGORY = 705;

    static String categoryName(int id) {
        return id == PARKING_CATEGORY ? "Parking" : CATEGORIES[id - 1];
    }

    static final List<Entry> catalogue = new ArrayList<>();
    static final Map<String, Integer> points = new HashMap<>();
    /** The coupons each number collected: privilege id and barcode. */
    static final Map<String, List<String[]>> coupons = new HashMap<>();
    /** The numbers registered for points. */
    static final java.util.Set<String> registered = new java.util.HashSet<>();
    /** The ID card number each number registered with (an ID card registration). */
    static final Map<String, String> idCards = new HashMap<>();
    /** The game sessions each number started. */
    static final Map<String, Integer> games = new HashMap<>();
    /** The merchant QR transactions paid with points: each is paid once. */
    static final java.util.Set<String> ktbPaid = new java.util.HashSet<>();
    /** The tier each number was moved to (by the loyalty profile); others by their points. */
    static final Map<String, String> tiers = new HashMap<>();
    /** The privileges that ask a consent before they are redeemed: their specifications (id, label, title, message). */
    static final Map<String, String[][]> consentTopics = new HashMap<>();
    /** Each number's answers: specification id to accepted or refused. */
    static final Map<String, Map<String, Boolean>> consents = new HashMap<>();
    /** The codes issued for points paid at merchants, by number. */
    static final Map<String, List<String>> merchantCodes = new HashMap<>();
    static final java.util.Set<String> GAME_PAGES = new java.util.HashSet<>(java.util.Arrays.asList("start", "spin", "missions"));

    static {
        reset();
    }

    /** Back to the defaults: the catalogue as it starts, every number at its starting points. */
    public static synchronized void reset() {
        catalogue.clear();
        points.clear();
        coupons.clear();
        registered.clear();
        idCards.clear();
        games.clear();
        ktbPaid.clear();
        tiers.clear();
        consents.clear();
        consentTopics.clear();
        merchantCodes.clear();
        consentTopics.put("MERCHANT", new String[][] {
            {"SPEC-MERCHANT", "Share my redeem with the merchant", "Merchant redeem", "The merchant receives your number and the points you use."},
        });
        consentTopics.put("P104", new String[][] {
            {"SPEC-MKT", "Offers from Travel Desk", "Marketing", "Travel Desk may send you its offers."},
            {"SPEC-SHARE", "Share my number with Travel Desk", "Data sharing", "Your number is given to Travel Desk to book the transfer."},
        });
        catalogue.add(new Entry("K700", "Serenade Parking", "Free parking for 3 hours", 0, PARKING_CATEGORY, "PARKING", false, 13.705, 100.505, "serenade"));
        catalogue.add(new Entry("K701", "Serenade Reserved Parking", "A reserved bay all day", 0, PARKING_CATEGORY, "PARKING", false, 13.74, 100.54, "serenade"));
        String[][] brands = {
            {"Coffee House", "Free cake with any drink"}, {"Cinema City", "Buy 1 get 1 ticket"},
            {"Burger Stop", "20% off a set"}, {"Book Corner", "100 off 500"},
            {"Travel Desk", "Airport transfer 50% off"}, {"Gadget Hub", "Free screen guard"},
        };
        for (int i = 0; i < brands.length; i++) {
            int category = i % CATEGORIES.length + 1;
            double lat = 13.70 + i * 0.01;
            double lng = 100.50 + i * 0.01;
            String group = i < 3 ? "recommended" : "serenade";
            catalogue.add(new Entry("P" + (100 + i), brands[i][0], brands[i][1], 0, category, "PRIVILEGE", false, lat, lng, group));
            catalogue.add(new Entry("T" + (200 + i), brands[i][0], "Redeem " + (50 * (i + 1)) + " points: " + brands[i][1],
                    50 * (i + 1), category, "POINT", i % 2 == 1, lat, lng, group));
        }
    }

    /** Adds a privilege of [type] ("PRIVILEGE" or "POINT") at the given place; returns its id. */
    public static synchronized String addPrivilege(String brand, String feature, int cost, String type, double lat, double lng) {
        String id = "X" + (300 + catalogue.size());
        catalogue.add(new Entry(id, brand, feature, cost, 1, type, false, lat, lng, "recommended"));
        return id;
    }

    /** [number] collects the coupon of privilege [id] (its points taken), as the app's collect does. */
    public static synchronized String addCoupon(String number, String id) {
        Entry e = find(id);
        points.put(number, pointsOf(number) - e.points);
        String barcode = "BC" + e.id + "-" + (coupons.getOrDefault(number, List.of()).size() + 1);
        coupons.computeIfAbsent(number, k -> new ArrayList<>()).add(new String[] {e.id, barcode});
        return barcode;
    }

    public static synchronized boolean isRegistered(String number) {
        return registered.contains(number);
    }

    /** The privilege ids of the coupons [number] collected. */
    public static synchronized List<String> couponsOf(String number) {
        List<String> ids = new ArrayList<>();
        for (String[] coupon : coupons.getOrDefault(number, List.of())) ids.add(coupon[0]);
        return ids;
    }

    /** The restaurant-review service's businesses of some brands: brand, business id, rating, its numbers, photo count. */
    static final Object[][] RESTAURANTS = {
        {"Coffee House", "rv-1001", 4.5, "021234567, 029876543", 3},
        {"Burger Stop", "rv-1003", 3.5, "026543210", 2},
    };

    /** The business id of [e]'s brand at the review service, or "" when it has none. */
    static String reviewIdOf(Entry e) {
        for (Object[] r : RESTAURANTS) if (r[0].equals(e.brand)) return (String) r[1];
        return "";
    }

    static Object[] restaurant(String reviewId) {
        for (Object[] r : RESTAURANTS) if (r[1].equals(reviewId)) return r;
        return null;
    }

    /** A business of the review service: its name, rating, numbers and the place of its privilege. */
    private static synchronized StandInServer.Response restaurantRating(StandInServer.Request request) {
        Object[] r = restaurant(request.query.getOrDefault("id", ""));
        if (r == null) return StandInServer.Response.json(404, "{\"error\":\"no such business\"}");
        Entry e = null;
        for (Entry c : catalogue) if (c.brand.equals(r[0])) { e = c; break; }
        JsonObject statistic = new JsonObject();
        statistic.addProperty("rating", (Double) r[2]);
        JsonObject coordinate = new JsonObject();
        coordinate.addProperty("latitude", e.lat);
        coordinate.addProperty("longitude", e.lng);
        JsonObject business = new JsonObject();
        business.addProperty("id", (String) r[1]);
        business.addProperty("displayName", (String) r[0]);
        business.addProperty("phone", (String) r[3]);
        business.add("statistic", statistic);
        business.add("coordinate", coordinate);
        JsonObject answer = new JsonObject();
        answer.add("business", business);
        return StandInServer.Response.json(answer.toString());
    }

    /** A business's photos, one entry each (its thumbnail and large picture). */
    private static StandInServer.Response restaurantPhotos(StandInServer.Request request) {
        Object[] r = restaurant(request.query.getOrDefault("id", ""));
        if (r == null) return StandInServer.Response.json(404, "{\"error\":\"no such business\"}");
        JsonArray entities = new JsonArray();
        String at = "http://" + request.header("Host") + "/loyalty/restaurant/photo/";
        for (int i = 1; i <= (Integer) r[4]; i++) {
            JsonObject photo = new JsonObject();
            photo.addProperty("thumbnailUrl", at + r[1] + "-" + i + "-small.jpg");
            photo.addProperty("largePhotoUrl", at + r[1] + "-" + i + ".jpg");
            entities.add(photo);
        }
        JsonObject page = new JsonObject();
        page.add("entities", entities);
        JsonObject answer = new JsonObject();
        answer.add("page", page);
        return StandInServer.Response.json(answer.toString());
    }

    /** A photo of a business ("rv-1001-2[-small].jpg"): a plain picture, one colour a photo. */
    private static StandInServer.Response restaurantPhoto(StandInServer.Request request) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/(rv-\\d+)-(\\d+)(-small)?\\.jpg$").matcher(request.path);
        Object[] r = m.find() ? restaurant(m.group(1)) : null;
        int i = r == null ? 0 : Integer.parseInt(m.group(2));
        if (i < 1 || i > (Integer) r[4]) return StandInServer.Response.json(404, "{\"error\":\"no such photo\"}");
        int size = m.group(3) == null ? 128 : 32;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor(i / 7f, 0.5f, 0.9f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        return StandInServer.Response.image(image, "jpg");
    }

    static Entry find(String idOrCode) {
        for (Entry e : catalogue) {
            if (e.id.equals(idOrCode) || ("M" + e.id).equals(idOrCode)) return e;
        }
        return null;
    }

    public static synchronized int pointsOf(String number) {
        return points.getOrDefault(number, START_POINTS);
    }

    @Override
    public void register(StandInServer server) {
        server.on("GET", "/loyalty/point-status", LoyaltyRoutes::pointStatus);
        server.on("GET", "/loyalty/community-point", LoyaltyRoutes::communityPoint);
        server.on("GET", "/loyalty/privilege-categories", LoyaltyRoutes::categories);
        server.on("GET", "/loyalty/merchant-categories", LoyaltyRoutes::merchantCategories);
        server.on("GET", "/loyalty/privileges", LoyaltyRoutes::privilegeGroup);
        server.on("GET", "/loyalty/today-privileges", LoyaltyRoutes::todayPrivileges);
        server.on("GET", "/loyalty/today-vouchers", LoyaltyRoutes::todayVouchers);
        server.on("GET", "/loyalty/banners", LoyaltyRoutes::banners);
        server.on("GET", "/loyalty/small-merchants", LoyaltyRoutes::smallMerchants);
        server.on("GET", "/loyalty/nearby", LoyaltyRoutes::nearby);
        server.on("POST", "/loyalty/privilege-list", LoyaltyRoutes::privilegeList);
        server.on("POST", "/loyalty/merchant-list", LoyaltyRoutes::merchantList);
        server.on("POST", "/loyalty/privilege-info", LoyaltyRoutes::privilegeInfo);
        server.on("POST", "/loyalty/privilege-barcode", LoyaltyRoutes::privilegeBarcode);
        server.on("GET", "/loyalty/vouchers", LoyaltyRoutes::vouchers);
        server.on("GET", "/loyalty/point-history", LoyaltyRoutes::pointHistory);
        server.on("POST", "/loyalty/register-point", LoyaltyRoutes::registerPoint);
        server.on("GET", "/loyalty/serenade-parking", LoyaltyRoutes::serenadeParking);
        server.on("GET", "/loyalty/game", LoyaltyRoutes::game);
        server.on("POST", "/loyalty/ktb/redeem", LoyaltyRoutes::redeemKtbMerchant);
        server.on("GET", "/loyalty/store-count", LoyaltyRoutes::storeCount);
        server.on("GET", "/loyalty/profile", LoyaltyRoutes::profile);
        server.on("GET", "/loyalty/consent/profile", LoyaltyRoutes::consentProfile);
        server.on("GET", "/loyalty/merchant/redeem-info", LoyaltyRoutes::merchantRedeemInfo);
        server.on("POST", "/loyalty/merchant/redeem", LoyaltyRoutes::merchantRedeem);
        server.on("POST", "/loyalty/consent/agreement", LoyaltyRoutes::consentAgreement);
        server.on("GET", "/loyalty/restaurant/rating", LoyaltyRoutes::restaurantRating);
        server.on("GET", "/loyalty/restaurant/photos", LoyaltyRoutes::restaurantPhotos);
        server.onPrefix("GET", "/loyalty/restaurant/photo/", LoyaltyRoutes::restaurantPhoto);
    }

    /** The merchant (one that takes points) of an id as its link gives it: "201", "T201" or "MT201". */
    static Entry merchantOf(String id) {
        for (Entry e : catalogue) {
            if (e.merchant && (e.id.substring(1).equals(id) || e.id.equals(id) || ("M" + e.id).equals(id))) return e;
        }
        return null;
    }

    static final int POINTS_PER_BAHT = 10;
    static final int MERCHANT_FEE_PERCENT = 5;

    /** The points a redeem of [points] takes: the points and the merchant's fee (5%, rounded up). */
    static int merchantTotal(int points) {
        return points + (points * MERCHANT_FEE_PERCENT + 99) / 100;
    }

    /** The codes issued to [number] for points paid at merchants. */
    public static synchronized List<String> merchantCodesOf(String number) {
        return new ArrayList<>(merchantCodes.getOrDefault(number, List.of()));
    }

    /** What a merchant takes from [number]: steps of its points (up to ten), 10 points a baht, a 5% fee. */
    private static synchronized StandInServer.Response merchantRedeemInfo(StandInServer.Request request) {
        String id = request.query.get("merchantId");
        String number = request.query.get("number");
        if (id == null || id.isEmpty() || number == null || number.isEmpty()) return bad("merchantId and number are required");
        Entry e = merchantOf(id);
        if (e == null) return StandInServer.Response.json(404, "{\"error\":\"no merchant " + id + "\"}");
        JsonObject o = new JsonObject();
        o.addProperty("merchantId", e.id.substring(1));
        o.addProperty("merchantName", e.brand);
        o.addProperty("chargeId", "CH" + e.id.substring(1));
        o.addProperty("unitPoints", e.points);
        o.addProperty("maxPoints", e.points * 10);
        o.addProperty("pointsPerBaht", POINTS_PER_BAHT);
        o.addProperty("feePercent", MERCHANT_FEE_PERCENT);
        o.addProperty("balance", pointsOf(number));
        return StandInServer.Response.json(o.toString());
    }

    /**
     * Pays at a merchant with [number]'s points: a step of its points up to its cap; the points and
     * the fee are taken and a code issued; refused when the number has too few.
     */
    private static synchronized StandInServer.Response merchantRedeem(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || number.isEmpty() || body == null || !body.has("merchantId") || !body.has("points")) {
            return bad("number, merchantId and points are required");
        }
        Entry e = merchantOf(body.get("merchantId").getAsString());
        if (e == null) return StandInServer.Response.json(404, "{\"error\":\"no merchant " + body.get("merchantId").getAsString() + "\"}");
        int cost;
        try {
            cost = Integer.parseInt(body.get("points").getAsString());
        } catch (NumberFormatException x) {
            return bad("points must be a whole number");
        }
        if (cost <= 0 || e.points <= 0 || cost % e.points != 0 || cost > e.points * 10) {
            return bad(e.brand + " takes steps of " + e.points + " points up to " + e.points * 10);
        }
        int total = merchantTotal(cost);
        int balance = pointsOf(number);
        if (total > balance) return StandInServer.Response.json(409, "{\"error\":\"not enough points: " + balance + " of " + total + "\"}");
        points.put(number, balance - total);
        List<String> codes = merchantCodes.computeIfAbsent(number, k -> new ArrayList<>());
        String code = "RM" + e.id.substring(1) + "-" + (codes.size() + 1);
        codes.add(code);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("total", total);
        o.addProperty("balance", balance - total);
        return StandInServer.Response.json(o.toString());
    }

    /** [number]'s answer to specification [specId]: true accepted, false refused, null never asked. */
    public static synchronized Boolean consentOf(String number, String specId) {
        return consents.getOrDefault(number, Map.of()).get(specId);
    }

    /**
     * The consent [number] must give before redeeming privilege [topic]: its specifications, or
     * none when the privilege asks none or the number accepted them all.
     */
    private static synchronized StandInServer.Response consentProfile(StandInServer.Request request) {
        String number = request.query.get("number");
        String topic = request.query.get("topic");
        if (number == null || number.isEmpty() || topic == null || topic.isEmpty()) return bad("number and topic are required");
        String[][] specs = consentTopics.get(topic);
        JsonArray profiles = new JsonArray();
        boolean missing = false;
        if (specs != null) {
            for (String[] spec : specs) missing |= !Boolean.TRUE.equals(consentOf(number, spec[0]));
        }
        if (missing) {
            Entry e = find(topic);
            String brand = e == null ? "partner merchants" : e.brand;
            JsonObject p = new JsonObject();
            for (String key : new String[] {"partnerId", "product", "service", "source", "method", "dataControllerPartyId", "status"}) p.addProperty(key, "");
            p.addProperty("privacyProfileId", "PP-" + topic);
            p.addProperty("topicName", "Consent for " + brand);
            p.addProperty("topicDescription", e == null ? "Points paid at merchants" : e.feature);
            p.addProperty("dataControllerPartyShortName", "NORTERIO");
            p.addProperty("dataControllerPartyLongName", "Norterio");
            p.addProperty("privacyRight", "You may withdraw a consent at any time.");
            p.addProperty("privacyAgreementBy", number);
            p.addProperty("skipReminder", false);
            p.addProperty("invitationMessage", "Before you redeem at " + brand + ", please tell us what you agree to.");
            JsonArray parties = new JsonArray();
            JsonObject party = new JsonObject();
            party.addProperty("dataApplicablePartyId", "DP-" + topic);
            party.addProperty("shortName", brand);
            party.addProperty("longName", brand);
            party.addProperty("role", "PARTNER");
            parties.add(party);
            p.add("dataApplicableParty", parties);
            JsonArray list = new JsonArray();
            for (String[] spec : specs) {
                JsonObject o = new JsonObject();
                o.addProperty("privacyProfileSpecificationId", spec[0]);
                o.addProperty("privacyProfileType", "CONSENT");
                o.addProperty("purposeCategory", spec[2]);
                o.addProperty("showRelatedParty", true);
                o.addProperty("privacyName", spec[2]);
                o.addProperty("chooseType", "RADIO");
                o.addProperty("chooseTypeLabel", spec[1]);
                o.addProperty("privacyTitle", spec[2]);
                o.addProperty("privacyMessage", spec[3]);
                o.addProperty("invitationMessage", p.get("invitationMessage").getAsString());
                o.addProperty("privacyVersion", "1");
                o.addProperty("dateUpdated", "01/01/2026 00:00:00");
                list.add(o);
            }
            p.add("privacyProfileSpecification", list);
            profiles.add(p);
        }
        JsonObject answer = new JsonObject();
        answer.add("privacyProfile", profiles);
        return StandInServer.Response.json(answer.toString());
    }

    /** Records [number]'s answer to each specification; a consent is still required when one was refused. */
    private static synchronized StandInServer.Response consentAgreement(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || number.isEmpty() || body == null || !body.has("agreementItems") || body.get("agreementItems").isJsonNull()
                || body.getAsJsonArray("agreementItems").size() == 0) {
            return bad("number and agreementItems are required");
        }
        java.util.Set<String> known = new java.util.HashSet<>();
        for (String[][] specs : consentTopics.values()) for (String[] spec : specs) known.add(spec[0]);
        Map<String, Boolean> answers = new java.util.LinkedHashMap<>();
        for (com.google.gson.JsonElement item : body.getAsJsonArray("agreementItems")) {
            JsonObject o = item.getAsJsonObject();
            String id = o.has("privacySpecificationId") ? o.get("privacySpecificationId").getAsString() : "";
            if (!known.contains(id)) return bad("no specification " + id);
            answers.put(id, o.has("acceptFlag") && o.get("acceptFlag").getAsBoolean());
        }
        consents.computeIfAbsent(number, k -> new HashMap<>()).putAll(answers);
        JsonArray items = new JsonArray();
        boolean refused = false;
        for (Map.Entry<String, Boolean> a : answers.entrySet()) {
            refused |= !a.getValue();
            JsonObject o = new JsonObject();
            o.addProperty("privacySpecificationId", a.getKey());
            o.addProperty("state", a.getValue() ? "ACCEPTED" : "REJECTED");
            o.addProperty("dateCreated", "");
            o.addProperty("dateUpdated", "");
            items.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("requireConsent", refused);
        answer.addProperty("skipReminder", false);
        answer.add("agreementItems", items);
        answer.addProperty("consentRedirectUrl", "");
        return StandInServer.Response.json(answer.toString());
    }

    static final String[] TIERS = {"ais customer", "serenade emerald", "serenade gold", "serenade platinum"};

    /** Moves [number] to [tier] (one of TIERS), as the member's yearly review does. */
    public static synchronized void setTier(String number, String tier) {
        if (!java.util.Arrays.asList(TIERS).contains(tier)) throw new IllegalArgumentException("no tier " + tier);
        tiers.put(number, tier);
    }

    /** The tier of [number]: the one it was moved to, else by its points (2000, 5000, 10000 points up a tier). */
    static String tierOf(String number) {
        String tier = tiers.get(number);
        if (tier != null) return tier;
        int p = pointsOf(number);
        return p >= 10000 ? TIERS[3] : p >= 5000 ? TIERS[2] : p >= 2000 ? TIERS[1] : TIERS[0];
    }

    /** The tier of [number] when it is a member (registered for points or moved to a tier), else null. */
    static synchronized String memberTier(String number) {
        return registered.contains(number) || tiers.containsKey(number) ? tierOf(number) : null;
    }

    /**
     * The member's profile: its tier and until when it holds, every tier's benefits, and the ways up
     * to the next tier (none at the top). A number not registered for points is no member (404).
     */
    private static synchronized StandInServer.Response profile(StandInServer.Request request) {
        String number = request.query.get("number");
        if (number == null || number.isEmpty()) return bad("number is required");
        if (!registered.contains(number) && !tiers.containsKey(number)) {
            return StandInServer.Response.json(404, "{\"error\":\"" + number + " is not registered for points\"}");
        }
        String tier = tierOf(number);
        int level = java.util.Arrays.asList(TIERS).indexOf(tier);
        JsonObject o = new JsonObject();
        o.addProperty("privilegeType", tier);
        o.addProperty("segmentExpireDate", level == 0 ? "" : "31/12/2027 23:59:59");
        JsonArray benefits = new JsonArray();
        for (int i = 0; i < TIERS.length; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("iconName", TIERS[i]);
            JsonArray details = new JsonArray();
            for (Entry e : catalogue) {
                boolean forTier = "serenade".equals(e.group) ? i > 0 : true;
                if (!forTier || !"PRIVILEGE".equals(e.type) && !"PARKING".equals(e.type)) continue;
                if ("PARKING".equals(e.type) && i < 2) continue;
                JsonObject d = new JsonObject();
                d.addProperty("img", e.id + ".png");
                d.addProperty("title", e.brand);
                d.addProperty("description", e.feature);
                d.addProperty("link", "https://privilege.example/benefit/" + e.id);
                details.add(d);
            }
            b.add("detailArr", details);
            benefits.add(b);
        }
        o.add("benefits", benefits);
        JsonArray upgrade = new JsonArray();
        if (level < TIERS.length - 1) {
            int[] needed = {2000, 5000, 10000};
            JsonObject u = new JsonObject();
            u.addProperty("iconImg", "upgrade.png");
            u.addProperty("title", "Collect " + Math.max(0, needed[level] - pointsOf(number)) + " more points for " + TIERS[level + 1]);
            u.addProperty("link", "https://privilege.example/upgrade/" + TIERS[level + 1].replace(' ', '-'));
            u.addProperty("cloudLink", "");
            upgrade.add(u);
        }
        o.add("howToUpgrade", upgrade);
        return StandInServer.Response.json(o.toString());
    }

    /** The stores of the catalogue, and those that take points at the counter (a merchant's point entry). */
    private static synchronized StandInServer.Response storeCount(StandInServer.Request request) {
        java.util.Set<String> all = new java.util.HashSet<>();
        java.util.Set<String> withPoints = new java.util.HashSet<>();
        for (Entry e : catalogue) {
            all.add(e.brand);
            if (e.merchant && "POINT".equals(e.type)) withPoints.add(e.brand);
        }
        JsonObject o = new JsonObject();
        o.addProperty("pointStores", withPoints.size());
        o.addProperty("totalStores", all.size());
        return StandInServer.Response.json(o.toString());
    }

    /** A KTB merchant's amount paid with the number's points: taken from its balance, refused when short. */
    private static synchronized StandInServer.Response redeemKtbMerchant(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || body == null || !body.has("transactionId") || !body.has("points")) {
            return bad("number, transactionId and points are required");
        }
        String transaction = body.get("transactionId").getAsString();
        int cost;
        try {
            cost = Integer.parseInt(body.get("points").getAsString());
        } catch (NumberFormatException e) {
            return bad("points must be a whole number");
        }
        if (transaction.isEmpty() || cost <= 0) return bad("a transaction and a positive number of points are required");
        if (ktbPaid.contains(transaction)) return StandInServer.Response.json(409, "{\"error\":\"this QR code is paid already\"}");
        int balance = pointsOf(number);
        if (cost > balance) return bad(number + " has " + balance + " points, " + cost + " are needed");
        points.put(number, balance - cost);
        ktbPaid.add(transaction);
        JsonObject o = new JsonObject();
        o.addProperty("transactionId", transaction);
        o.addProperty("points", Integer.toString(cost));
        o.addProperty("balance", Integer.toString(balance - cost));
        return StandInServer.Response.json(o.toString());
    }

    static StandInServer.Response bad(String message) {
        return StandInServer.Response.json(400, "{\"error\":\"" + message + "\"}");
    }

    static String type(StandInServer.Request request) {
        String type = request.query.get("type");
        return type == null || type.isEmpty() ? "PRIVILEGE" : type.toUpperCase(Locale.ROOT);
    }

    static JsonObject privilege(Entry e) {
        JsonObject o = new JsonObject();
        o.addProperty("privInfoId", e.id);
        o.addProperty("featureEN", e.feature);
        o.addProperty("featureTH", e.feature + " (TH)");
        o.addProperty("brandNameEN", e.brand);
        o.addProperty("brandNameTH", e.brand + " (TH)");
        o.addProperty("image", e.id + ".png");
        o.addProperty("points", Integer.toString(e.points));
        o.addProperty("ussdNo", e.merchant ? "M" + e.id : "");
        o.addProperty("campaignType", e.merchant ? "MERCHANT" : "PRIVILEGE");
        return o;
    }

    static JsonObject listAnswer(String key, JsonArray list, int count) {
        JsonObject answer = new JsonObject();
        answer.addProperty("transactionID", Long.toString(System.nanoTime()));
        answer.addProperty("status", "20000");
        answer.addProperty("description", "success");
        answer.addProperty("count", count);
        answer.add(key, list);
        return answer;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static synchronized StandInServer.Response pointStatus(StandInServer.Request request) {
        String number = request.query.get("number");
        if (number == null || number.isEmpty()) return bad("number is required");
        JsonObject o = new JsonObject();
        o.addProperty("chanceRegisterDate", "");
        o.addProperty("chances", "0");
        o.addProperty("description", "success");
        o.addProperty("isAvailablePoint", true);
        o.addProperty("isRegistered", registered.contains(number));
        o.addProperty("pointBonusExpiredDate", "");
        o.addProperty("pointExpiredDate", "2030-12-31 23:59:59");
        o.addProperty("pointRegisterDate", "");
        o.addProperty("points", Integer.toString(pointsOf(number)));
        o.addProperty("pointsBonus", "0");
        o.addProperty("status", "20000");
        o.addProperty("transactionID", Long.toString(System.nanoTime()));
        return StandInServer.Response.json(o.toString());
    }

    private static synchronized StandInServer.Response communityPoint(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject o = new JsonObject();
        boolean signedIn = number != null && !number.isEmpty();
        o.addProperty("name", signedIn ? pointsOf(number) + " points" : "Sign in to see your points");
        o.addProperty("topic", "Points");
        o.addProperty("description", signedIn ? "Points of " + number : "Collect points with every top-up");
        o.addProperty("icon", "points.png");
        o.addProperty("action", signedIn ? "norterio://PointHistory" : "");
        return StandInServer.Response.json(o.toString());
    }

    private static StandInServer.Response categories(StandInServer.Request request) {
        String type = type(request);
        JsonArray list = new JsonArray();
        for (int i = 0; i < CATEGORIES.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("categoryId", i + 1);
            o.addProperty("icon", "category" + (i + 1) + ".png");
            o.addProperty("categoryName", CATEGORIES[i]);
            o.addProperty("type", type);
            list.add(o);
        }
        return StandInServer.Response.json(list.toString());
    }

    private static StandInServer.Response merchantCategories(StandInServer.Request request) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < CATEGORIES.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("category_id", i + 1);
            o.addProperty("category_en", CATEGORIES[i]);
            o.addProperty("category_th", CATEGORIES[i] + " (TH)");
            list.add(o);
        }
        return StandInServer.Response.json(list.toString());
    }

    private static synchronized StandInServer.Response privilegeGroup(StandInServer.Request request) {
        String group = request.query.get("group");
        if (group == null || group.isEmpty()) return bad("group is required");
        String type = type(request);
        JsonArray list = new JsonArray();
        for (Entry e : catalogue) {
            if (e.type.equals(type) && e.group.equals(group)) list.add(privilege(e));
        }
        return StandInServer.Response.json(list.toString());
    }

    private static synchronized StandInServer.Response todayPrivileges(StandInServer.Request request) {
        String type = type(request);
        JsonArray list = new JsonArray();
        for (Entry e : catalogue) {
            if (!e.type.equals(type) || list.size() >= 3) continue;
            JsonObject o = new JsonObject();
            o.addProperty("eventNameEN", "Today: " + e.brand);
            o.addProperty("eventNameTH", "Today: " + e.brand + " (TH)");
            o.addProperty("image", e.id + ".png");
            o.addProperty("msgEN", e.feature);
            o.addProperty("msgTH", e.feature + " (TH)");
            o.addProperty("privInfoId", e.id);
            o.addProperty("startDate", "2026-01-01 00:00:00");
            o.addProperty("stopDate", "2030-12-31 23:59:59");
            o.addProperty("url", "");
            list.add(o);
        }
        return StandInServer.Response.json(listAnswer("todayArr", list, list.size()).toString());
    }

    private static synchronized StandInServer.Response todayVouchers(StandInServer.Request request) {
        String type = type(request);
        JsonArray list = new JsonArray();
        for (Entry e : catalogue) {
            if (!e.type.equals(type) || e.points == 0 && "POINT".equals(type)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("privInfoId", e.id);
            o.addProperty("brandNameEN", e.brand);
            o.addProperty("brandNameTH", e.brand + " (TH)");
            o.addProperty("expireDate", "2030-12-31 23:59:59");
            o.addProperty("featureEN", "Coupon: " + e.feature);
            o.addProperty("featureTH", "Coupon: " + e.feature + " (TH)");
            o.addProperty("image", e.id + ".png");
            o.addProperty("points", Integer.toString(e.points));
            o.addProperty("quotaRemain", "10");
            list.add(o);
        }
        if (list.isEmpty()) {
            return StandInServer.Response.json(404, "{\"code\":\"VOUCHER_IS_EMPTY\",\"description\":\"No coupons today\"}");
        }
        return StandInServer.Response.json(listAnswer("privilegeArr", list, list.size()).toString());
    }

    private static StandInServer.Response banners(StandInServer.Request request) {
        String group = request.query.get("group");
        String lang = request.query.get("lang");
        if (group == null || lang == null || lang.isEmpty()) return bad("group and lang are required");
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("topic", "Banner " + group + " " + i + " (" + lang + ")");
            o.addProperty("description", "The " + group + " offer " + i);
            o.addProperty("imageURL", "images/" + group + "/" + i + ".png");
            o.addProperty("campaignType", "LINK_INTERNAL");
            o.addProperty("detailURL", "norterio://PrivilegeDetail?id=P10" + i);
            list.add(o);
        }
        return StandInServer.Response.json(list.toString());
    }

    static JsonObject merchant(Entry e) {
        JsonObject o = new JsonObject();
        o.addProperty("merchantId", Integer.parseInt(e.id.substring(1)));
        o.addProperty("mobileNo", "02" + e.id.substring(1) + "0000");
        o.addProperty("merchantNameTh", e.brand + " (TH)");
        o.addProperty("merchantNameEn", e.brand);
        o.addProperty("imagesName", e.id + ".png");
        o.addProperty("pointsMin", e.points);
        return o;
    }

    static JsonObject privilegeInfo(Entry e) {
        JsonObject o = privilege(e);
        o.remove("privInfoId");
        o.addProperty("privilegeInfoId", e.id);
        String[] empty = {"activateDate", "branchId", "brandID", "brandLogo", "customerDescEN", "customerDescTH", "displayChannel",
            "hilightEN", "hilightTH", "locationEN", "locationTH", "priority", "privImg2", "privImg3", "privImg4", "privImg5",
            "privImg6", "privImg7", "privImg8", "privImg9", "privImg10", "redeemChannel", "ribbonColor", "ribbonMsgEN",
            "ribbonMsgTH", "stickerType", "subCategoryEN", "subCategoryTH", "url", "voucher", "wongnaiId", "segment"};
        for (String key : empty) o.addProperty(key, "");
        o.addProperty("wongnaiId", reviewIdOf(e));
        o.addProperty("categoryId", Integer.toString(e.categoryId));
        o.addProperty("categoryEN", categoryName(e.categoryId));
        o.addProperty("categoryTH", categoryName(e.categoryId) + " (TH)");
        o.addProperty("categoryType", e.type);
        o.addProperty("conditionEN", "One coupon per number. " + e.feature + ".");
        o.addProperty("conditionTH", "One coupon per number (TH). " + e.feature + ".");
        o.addProperty("deactivateDate", "31/12/2030 23:59:59");
        o.addProperty("defaultImg", e.id + ".png");
        o.addProperty("headLineEN", e.feature);
        o.addProperty("headLineTH", e.feature + " (TH)");
        o.addProperty("privImg1", e.id + ".png");
        o.addProperty("quotaRemain", 10);
        o.addProperty("totalDesc", 0);
        o.addProperty("totalQuota", 10);
        o.addProperty("checkLocation", 0);
        o.addProperty("latitude", Double.toString(e.lat));
        o.addProperty("longitude", Double.toString(e.lng));
        o.add("descriptionArr", new JsonArray());
        o.add("partnerPointArr", new JsonArray());
        return o;
    }

    private static synchronized StandInServer.Response privilegeInfo(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        String id = body == null ? "" : body.has("privilegeInfoId") && !body.get("privilegeInfoId").getAsString().isEmpty()
                ? body.get("privilegeInfoId").getAsString() : body.has("privCode") ? body.get("privCode").getAsString() : "";
        Entry e = find(id);
        JsonArray list = new JsonArray();
        if (e != null) list.add(privilegeInfo(e));
        JsonObject answer = listAnswer("privilegeInfoArr", list, list.size());
        if (e == null) answer.addProperty("description", "no privilege " + id);
        return StandInServer.Response.json(answer.toString());
    }

    /** Collects a coupon: the number must have the points; they are taken and the coupon kept. */
    private static synchronized StandInServer.Response privilegeBarcode(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || number.isEmpty() || body == null || !body.has("shortcode")) return bad("number and shortcode are required");
        Entry e = find(body.get("shortcode").getAsString());
        if (e == null) return StandInServer.Response.json(404, "{\"error\":\"no such privilege\"}");
        int have = pointsOf(number);
        if (have < e.points) return StandInServer.Response.json(409, "{\"error\":\"not enough points: " + have + " of " + e.points + "\"}");
        points.put(number, have - e.points);
        String barcode = "BC" + e.id + "-" + (coupons.getOrDefault(number, List.of()).size() + 1);
        coupons.computeIfAbsent(number, k -> new ArrayList<>()).add(new String[] {e.id, barcode});
        JsonObject o = new JsonObject();
        o.addProperty("msg", "Coupon for " + e.brand + " collected; " + (have - e.points) + " points left");
        o.addProperty("barcodeType", "CODE128");
        o.addProperty("description", "success");
        o.addProperty("regId", e.id);
        o.addProperty("msgBarcode", barcode);
        o.addProperty("ssid", number);
        o.addProperty("transactionID", Long.toString(System.nanoTime()));
        o.addProperty("status", "20000");
        return StandInServer.Response.json(o.toString());
    }

    /** The number's coupons of one state: VALID (collected), USED (marked used) or EXPIRED. */
    private static synchronized StandInServer.Response vouchers(StandInServer.Request request) {
        String number = request.query.get("number");
        String state = request.query.get("state");
        if (number == null || number.isEmpty() || state == null) return bad("number and state are required");
        JsonArray list = new JsonArray();
        for (String[] coupon : coupons.getOrDefault(number, List.of())) {
            String couponState = coupon.length > 2 ? coupon[2] : "VALID";
            Entry e = find(coupon[0]);
            if (e == null || !couponState.equals(state)) continue;
            JsonObject o = new JsonObject();
            for (String key : new String[] {"activateDate", "brandLogo", "categoryEN", "categoryTH", "descEmeraldEN", "descEmeraldTH",
                    "descGoldEN", "descGoldTH", "descPlatinumEN", "descPlatinumTH", "msgReply"}) {
                o.addProperty(key, "");
            }
            o.addProperty("brandNameEN", e.brand);
            o.addProperty("brandNameTH", e.brand + " (TH)");
            o.addProperty("conditionEN", e.feature);
            o.addProperty("conditionTH", e.feature + " (TH)");
            o.addProperty("deactivateDate", "2030-12-31 23:59:59");
            o.addProperty("descEN", e.feature);
            o.addProperty("descTH", e.feature + " (TH)");
            o.addProperty("expireDate", "2030-12-31 23:59:59");
            o.addProperty("headLineEN", "Coupon: " + e.feature);
            o.addProperty("headLineTH", "Coupon: " + e.feature + " (TH)");
            o.addProperty("imageAll", e.id + ".png");
            o.addProperty("msgBarcode", coupon[1]);
            o.addProperty("msisdn", number);
            o.addProperty("privilegeInfoId", e.id);
            o.addProperty("voucherID", coupon[1]);
            o.addProperty("voucherType", "BARCODE");
            o.addProperty("barcodeType", "CODE128");
            list.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("description", "success");
        answer.addProperty("status", "20000");
        answer.addProperty("totalVoucher", list.size());
        answer.addProperty("transactionID", Long.toString(System.nanoTime()));
        answer.addProperty("sysdate", "NR");
        answer.add("voucher", list);
        return StandInServer.Response.json(answer.toString());
    }

    /** How many game sessions [number] started. */
    public static synchronized int gamesStarted(String number) {
        return games.getOrDefault(number, 0);
    }

    /** A new game session of a number: the address of its page (the start, or the page asked for) on this server. */
    private static synchronized StandInServer.Response game(StandInServer.Request request) {
        String number = request.query.get("number");
        String lang = request.query.get("lang");
        String page = request.query.get("page");
        if (number == null || number.isEmpty() || lang == null || lang.isEmpty()) return bad("number and lang are required");
        if (page == null || page.isEmpty()) page = "start";
        if (!GAME_PAGES.contains(page)) return StandInServer.Response.json(404, "{\"error\":\"no game page " + page + "\"}");
        int session = games.merge(number, 1, Integer::sum);
        JsonObject o = new JsonObject();
        o.addProperty("url", "http://" + request.header("Host") + "/" + page + "/play?player=" + number
                + "&lang=" + lang.toLowerCase(Locale.ROOT) + "&session=" + session);
        return StandInServer.Response.json(o.toString());
    }

    /** Registers a number for points: by the number alone, or with its 13-digit ID card. */
    private static synchronized StandInServer.Response registerPoint(StandInServer.Request request) {
        String number = request.query.get("number");
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (number == null || number.isEmpty() || body == null || !body.has("cardType")) return bad("number and cardType are required");
        if ("IDCARD".equals(body.get("cardType").getAsString())
                && !(body.has("idcard") && body.get("idcard").getAsString().matches("\\d{13}"))) {
            return bad("an ID card number has 13 digits");
        }
        if (!registered.add(number)) return StandInServer.Response.json(409, "{\"error\":\"" + number + " is registered already\"}");
        if ("IDCARD".equals(body.get("cardType").getAsString())) idCards.put(number, body.get("idcard").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("transactionID", Long.toString(System.nanoTime()));
        o.addProperty("status", "20000");
        o.addProperty("description", "success");
        o.addProperty("msg", number + " collects points from now on");
        return StandInServer.Response.json(o.toString());
    }

    /** The Serenade parking offer of a number's tier. */
    private static StandInServer.Response serenadeParking(StandInServer.Request request) {
        String number = request.query.get("number");
        if (number == null || number.isEmpty()) return bad("number is required");
        JsonObject o = new JsonObject();
        o.addProperty("topic", "Serenade Parking");
        o.addProperty("description", "Park free at partner malls");
        o.addProperty("img", "parking.png");
        o.addProperty("period", "1 Jan - 31 Dec 2026");
        o.addProperty("location", "Partner malls");
        JsonArray details = new JsonArray();
        String[][] tiers = {{"gold", "Gold", "2 hours a day"}, {"platinum", "Platinum", "4 hours a day"}};
        for (String[] tier : tiers) {
            JsonObject d = new JsonObject();
            d.addProperty("segment", tier[0]);
            d.addProperty("icon", tier[0] + ".png");
            d.addProperty("topic", tier[1]);
            d.addProperty("description", tier[2]);
            details.add(d);
        }
        o.add("serenadeDetail", details);
        JsonObject redeem = new JsonObject();
        redeem.addProperty("topic", "How to redeem");
        redeem.addProperty("description", "Show your Serenade card at the exit");
        o.add("redeem", redeem);
        return StandInServer.Response.json(o.toString());
    }

    /** The number's points by expiry: the older batch is spent first. */
    private static synchronized StandInServer.Response pointHistory(StandInServer.Request request) {
        String number = request.query.get("number");
        if (number == null || number.isEmpty()) return bad("number is required");
        int left = pointsOf(number);
        int spent = START_POINTS - left;
        int[] batches = {500, START_POINTS - 500};
        String[] dates = {"31/12/2026", "31/12/2027"};
        JsonArray list = new JsonArray();
        for (int i = 0; i < batches.length; i++) {
            int taken = Math.min(batches[i], Math.max(spent, 0));
            spent -= taken;
            JsonObject o = new JsonObject();
            o.addProperty("points", batches[i] - taken);
            o.addProperty("expiredDate", dates[i]);
            list.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("transId", Long.toString(System.nanoTime()));
        answer.addProperty("status", "20000");
        answer.addProperty("description", "success");
        answer.addProperty("totalPoints", left);
        answer.add("pointsArr", list);
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response merchantList(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (body == null || !body.has("page") || !body.has("categoryId") || body.get("categoryId").isJsonNull()) {
            return bad("categoryId and page are required");
        }
        int category = body.get("categoryId").getAsInt();
        int page = body.get("page").getAsInt();
        int perPage = body.has("pageSize") && !body.get("pageSize").isJsonNull() ? body.get("pageSize").getAsInt() : 10;
        List<Entry> found = new ArrayList<>();
        for (Entry e : catalogue) {
            if (e.merchant && e.categoryId == category) found.add(e);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) list.add(merchant(found.get(i)));
        JsonObject answer = new JsonObject();
        answer.addProperty("transId", Long.toString(System.nanoTime()));
        answer.addProperty("status", "20000");
        answer.addProperty("description", "success");
        answer.addProperty("merchantCount", found.size());
        answer.add("merchantArr", list);
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response smallMerchants(StandInServer.Request request) {
        double lat = Double.parseDouble(request.query.getOrDefault("lat", "0"));
        double lng = Double.parseDouble(request.query.getOrDefault("lng", "0"));
        JsonArray list = new JsonArray();
        for (Entry e : catalogue) {
            if (!e.merchant || distanceKm(lat, lng, e.lat, e.lng) > 10) continue;
            list.add(merchant(e));
        }
        return StandInServer.Response.json(list.toString());
    }

    static JsonObject nearbyItem(Entry e, double distance) {
        JsonObject o = privilege(e);
        o.addProperty("privilegeInfoId", e.id);
        o.addProperty("distance", String.format(Locale.ROOT, "%.2f", distance));
        o.addProperty("latitude", Double.toString(e.lat));
        o.addProperty("longitude", Double.toString(e.lng));
        o.addProperty("categoryType", e.type);
        o.addProperty("categoryEN", categoryName(e.categoryId));
        o.addProperty("categoryTH", categoryName(e.categoryId) + " (TH)");
        o.addProperty("branchNameEN", e.brand + " branch");
        o.addProperty("branchNameTH", e.brand + " branch (TH)");
        o.addProperty("brandLogo", e.id + ".png");
        o.addProperty("defaultImg", e.id + ".png");
        o.addProperty("wongnaiId", reviewIdOf(e));
        o.add("descriptionArr", new JsonArray());
        return o;
    }

    private static synchronized StandInServer.Response nearby(StandInServer.Request request) {
        String latText = request.query.get("lat");
        String lngText = request.query.get("lng");
        if (latText == null || lngText == null) return bad("lat and lng are required");
        double lat = Double.parseDouble(latText);
        double lng = Double.parseDouble(lngText);
        String type = type(request);
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        List<JsonObject> found = new ArrayList<>();
        List<Double> distances = new ArrayList<>();
        for (Entry e : catalogue) {
            double d = distanceKm(lat, lng, e.lat, e.lng);
            if (!e.type.equals(type) || d > 10) continue;
            int at = 0;
            while (at < distances.size() && distances.get(at) <= d) at++;
            distances.add(at, d);
            found.add(at, nearbyItem(e, d));
        }
        int perPage = 10;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) list.add(found.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("description", "success");
        answer.add("nearbyLocationArr", list);
        answer.addProperty("pageNumber", page);
        answer.addProperty("resultAvailable", found.size());
        answer.addProperty("resultPerPage", perPage);
        answer.addProperty("status", "20000");
        answer.addProperty("totalPage", (found.size() + perPage - 1) / perPage);
        answer.addProperty("totalResultReturned", list.size());
        answer.addProperty("transactionID", Long.toString(System.nanoTime()));
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response privilegeList(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (body == null || !body.has("pageNumber")) return bad("pageNumber is required");
        int page = body.get("pageNumber").getAsInt();
        int perPage = body.has("resultPerPage") ? body.get("resultPerPage").getAsInt() : 10;
        String type = body.has("categoryType") ? body.get("categoryType").getAsString() : "";
        if (type.isEmpty() || "none".equalsIgnoreCase(type)) type = "NONE"; // the app's NONE is sent as ""
        Integer category = body.has("categoryId") && !body.get("categoryId").isJsonNull() ? body.get("categoryId").getAsInt() : null;
        String search = body.has("search") && !body.get("search").isJsonNull() ? body.get("search").getAsString().toLowerCase(Locale.ROOT) : null;
        List<Entry> found = new ArrayList<>();
        for (Entry e : catalogue) {
            if (!"NONE".equals(type) && !e.type.equals(type)) continue;
            if (category != null && e.categoryId != category) continue;
            if (search != null && !(e.brand + " " + e.feature).toLowerCase(Locale.ROOT).contains(search)) continue;
            found.add(e);
        }
        // sortBy 2 orders by points (sortType asc or desc); 1, by activation date, keeps the catalogue's order
        if (body.has("sortBy") && !body.get("sortBy").isJsonNull() && body.get("sortBy").getAsInt() == 2) {
            boolean ascending = !body.has("sortType") || body.get("sortType").isJsonNull() || !"desc".equalsIgnoreCase(body.get("sortType").getAsString());
            found.sort((a, b) -> ascending ? Integer.compare(a.points, b.points) : Integer.compare(b.points, a.points));
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) list.add(privilege(found.get(i)));
        return StandInServer.Response.json(listAnswer("privilegeArr", list, found.size()).toString());
    }
}
