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
    private static final String[] MENUS = {"Usage", "My usage", "Packages", "LinkingStore", "Referral", "Top up", "Roaming", "Scan"};
    /** The keywords the search suggests. */
    private static final String[] KEYWORDS = {"usage", "usage history", "packages", "top up", "roaming", "referral"};

    @Override
    public void register(StandInServer server) {
        server.on("GET", "/search/menus", SearchRoutes::search);
        server.on("GET", "/search/privileges", SearchRoutes::privileges);
    }

    /** The privileges that can be found: brand, feature, points, and whether a merchant's. */
    private static final String[][] PRIVILEGES = buildPrivileges();
    /** How many privileges one page holds. */
    static final int PRIVILEGE_PAGE_SIZE = 15;

    private static String[][] buildPrivileges() {
        java.util.List<String[]> list = new java.util.ArrayList<>();
        for (int i = 1; i <= 18; i++) {
            list.add(new String[] {"Coffee House " + i, i + "% off any drink", String.valueOf(i * 10), i % 3 == 0 ? "MERCHANT" : "PRIVILEGE"});
        }
        for (int i = 1; i <= 4; i++) {
            list.add(new String[] {"Cinema " + i, "Second ticket free", "0", "PRIVILEGE"});
        }
        return list.toArray(new String[0][]);
    }

    /** Page [page] (from 1) of the privileges whose brand or feature holds the keyword (any case). */
    private static StandInServer.Response privileges(StandInServer.Request request) {
        String keyword = request.query.get("keyword");
        String lang = request.query.get("lang");
        int page;
        try {
            page = Integer.parseInt(request.query.getOrDefault("page", ""));
        } catch (NumberFormatException e) {
            return StandInServer.Response.json(400, "{\"error\":\"page is required\"}");
        }
        if (keyword == null || keyword.trim().isEmpty() || page < 1) {
            return StandInServer.Response.json(400, "{\"error\":\"keyword and a page from 1 are required\"}");
        }
        if (lang == null || lang.isEmpty()) {
            lang = "en";
        }
        String wanted = keyword.trim().toLowerCase(Locale.ROOT);
        java.util.List<Integer> found = new java.util.ArrayList<>();
        for (int i = 0; i < PRIVILEGES.length; i++) {
            String[] p = PRIVILEGES[i];
            if (p[0].toLowerCase(Locale.ROOT).contains(wanted) || p[1].toLowerCase(Locale.ROOT).contains(wanted)) {
                found.add(i);
            }
        }
        JsonArray privileges = new JsonArray();
        for (int n = (page - 1) * PRIVILEGE_PAGE_SIZE; n < Math.min(found.size(), page * PRIVILEGE_PAGE_SIZE); n++) {
            int i = found.get(n);
            String[] p = PRIVILEGES[i];
            JsonObject o = new JsonObject();
            o.addProperty("privInfoId", "PRIV" + (1000 + i));
            o.addProperty("brandNameEN", p[0]);
            o.addProperty("brandNameTH", p[0] + " (" + lang + ")");
            o.addProperty("featureEN", p[1]);
            o.addProperty("featureTH", p[1] + " (" + lang + ")");
            o.addProperty("image", "priv" + i + ".png");
            o.addProperty("points", p[2]);
            o.addProperty("ussdNo", "*" + (5000 + i) + "#");
            o.addProperty("campaignType", p[3]);
            privileges.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("privileges", privileges);
        return StandInServer.Response.json(answer.toString());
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
                // the app's own menus (Scan) open their screen, no page
                if (!name.equals("Scan")) menu.addProperty("url", "http://" + request.header("Host") + "/pages/" + name.toLowerCase(Locale.ROOT).replace(' ', '-') + "?lang={language}");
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
