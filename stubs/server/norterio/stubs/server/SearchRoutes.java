package norterio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Locale;

/**
 * The search's stand-in: the menus whose English name holds the keyword (any case), and the
 * keywords it knows that start with it. A blank keyword is an error (the app sends none).
 */
public final class SearchRoutes implements StandInServer.Routes {

    /** The menus that can be found (their English names, as the app knows its menus). */
    private static final String[] MENUS = {"Usage", "My usage", "Packages", "LinkingStore", "Referral", "Top up", "Roaming"};
    /** The keywords the search suggests. */
    private static final String[] KEYWORDS = {"usage", "usage history", "packages", "top up", "roaming", "referral"};

    @Override
    public void register(StandInServer server) {
        server.on("GET", "/search/menus", SearchRoutes::search);
    }

    private static StandInServer.Response search(StandInServer.Request request) {
        String keyword = request.query.get("keyword");
        String lang = request.query.get("lang");
        if (keyword == null || keyword.trim().isEmpty()) {
            return StandInServer.Response.json(400, "{\"error\":\"keyword is required\"}");
        }
        if (lang == null || lang.isEmpty()) {
            lang = "en";
        }
        String wanted = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray menus = new JsonArray();
        for (String name : MENUS) {
            if (name.toLowerCase(Locale.ROOT).contains(wanted)) {
                JsonObject menu = new JsonObject();
                menu.addProperty("nameEn", name);
                menu.addProperty("nameTh", name + " (" + lang + ")");
                menu.addProperty("image", "images/menu/" + name + ".png");
                menus.add(menu);
            }
        }
        JsonArray suggestions = new JsonArray();
        for (String known : KEYWORDS) {
            if (known.startsWith(wanted)) {
                suggestions.add(known);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("menus", menus);
        answer.add("suggestions", suggestions);
        return StandInServer.Response.json(answer.toString());
    }
}
