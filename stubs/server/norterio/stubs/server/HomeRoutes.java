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
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/home/attention-card", HomeRoutes::attentionCards);
        server.on("GET", "/home/hero-banners", HomeRoutes::heroBanners);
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
}
