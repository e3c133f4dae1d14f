package norterio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app start's endpoints: its update settings (the newest version, whether that update is
 * required, and whether the settings can be loaded at all), the devices' push tokens, and the home
 * host's menus, links and sign-out. The settings are state a test changes through
 * {@link #setLatestVersion}, {@link #setAvailable}; the bottom tabs' minimum app versions through
 * {@link #setTabVersion}.
 */
public final class StartRoutes implements StandInServer.Routes {

    /** The version the app reports as its own (norterio.AppVersion). */
    public static final String APP_VERSION = "10.5.4";

    private static String latestVersion = APP_VERSION;
    private static boolean required = false;
    private static boolean available = true;
    private static final Map<String, String> tokens = new LinkedHashMap<>();
    /** The bottom tabs (their English names, as the app knows its menus) and the app version each needs. */
    private static final String[] TABS = {"Home", "Packages", "Usage", "Privileges", "Menu"};
    private static final Map<String, String> tabVersions = new LinkedHashMap<>();
    /** The home's quick menus (their English names, as the app knows its menus). */
    private static final String[] QUICK_MENUS = {"Usage", "Packages", "LinkingStore", "Referral", "GamePartners", "MyBill", "top_up", "Scan"};
    private static final java.util.List<String> loggedOut = new java.util.ArrayList<>();

    /** The app version the bottom tab [name] needs (the app offers an update when it is older). */
    public static synchronized void setTabVersion(String name, String version) {
        tabVersions.put(name, version);
    }

    /** The numbers signed out so far. */
    public static synchronized java.util.List<String> loggedOut() {
        return new java.util.ArrayList<>(loggedOut);
    }

    /** The newest version the server names, and whether the app must update to it. */
    public static synchronized void setLatestVersion(String version, boolean requiredUpdate) {
        latestVersion = version;
        required = requiredUpdate;
    }

    /** Whether the settings load at all (false: the server answers an error). */
    public static synchronized void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    /** Back to the defaults: the app's own version is the newest, the settings load. */
    public static synchronized void reset() {
        latestVersion = APP_VERSION;
        required = false;
        available = true;
        tokens.clear();
        tabVersions.clear();
        loggedOut.clear();
    }

    public static synchronized Map<String, String> tokens() {
        return new LinkedHashMap<>(tokens);
    }

    @Override
    public void register(StandInServer server) {
        server.on("POST", "/config/force-update", StartRoutes::configForceUpdate);
        server.on("POST", "/notification/token", StartRoutes::token);
        server.on("GET", "/home/menus", StartRoutes::menus);
        server.on("GET", "/home/config-link", StartRoutes::configLink);
        server.on("GET", "/home/seasonal-theme", r -> StandInServer.Response.json("{}"));
        server.on("GET", "/home/aunjai-message", r -> StandInServer.Response.json("{}"));
        server.on("POST", "/auth/logout", StartRoutes::logout);
    }

    /** The bottom tabs, each opening its screen by name and needing its app version. */
    private static synchronized StandInServer.Response menus(StandInServer.Request request) {
        String lang = request.query.get("lang");
        if (lang == null || lang.isEmpty()) {
            return StandInServer.Response.json(400, "{\"error\":\"lang is required\"}");
        }
        com.google.gson.JsonArray tabs = new com.google.gson.JsonArray();
        for (String name : TABS) {
            JsonObject menu = new JsonObject();
            menu.addProperty("nameEn", name);
            menu.addProperty("nameTh", name + " (" + lang + ")");
            menu.addProperty("osVersion", tabVersions.getOrDefault(name, APP_VERSION));
            if (name.equals("Menu")) {
                menu.add("subMenuList", moreMenuPages(lang));
            }
            tabs.add(menu);
        }
        JsonObject answer = new JsonObject();
        answer.add("tabMenusRevamp", tabs);
        com.google.gson.JsonArray quick = new com.google.gson.JsonArray();
        for (String name : QUICK_MENUS) {
            JsonObject menu = new JsonObject();
            menu.addProperty("nameEn", name);
            menu.addProperty("nameTh", name + " (" + lang + ")");
            menu.addProperty("image", "images/menu/" + name + ".png");
            menu.addProperty("osVersion", tabVersions.getOrDefault(name, APP_VERSION));
            if (name.equals("GamePartners")) menu.addProperty("urlScheme", "norterio://GamePartners?source=home");
            quick.add(menu);
        }
        answer.add("quickMenusRevamp", quick);
        return StandInServer.Response.json(answer.toString());
    }

    /**
     * The "Menu" tab's pages, each with its sections of menus (their English names, as the app knows
     * its menus).
     */
    private static com.google.gson.JsonArray moreMenuPages(String lang) {
        String[][][] pages = {
            {{"Services"}, {"My usage", "Usage", "Packages"}, {"Stores", "LinkingStore"},
                {"Bills and top-up", "MyBill", "PayForOther", "top_up", "Scan", "UsageHistoryPre", "UsageHistoryPost"}},
            {{"Account"}, {"Friends", "Referral"}, {"Living", "Lifestyle"}, {"Games", "Games", "GameMission"},
                {"SIM", "Ekyc", "ReDoPi"}, {"Help", "HelpAndSupport", "Settings"}}
        };
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String[][] page : pages) {
            com.google.gson.JsonArray sections = new com.google.gson.JsonArray();
            for (int i = 1; i < page.length; i++) {
                com.google.gson.JsonArray items = new com.google.gson.JsonArray();
                for (int j = 1; j < page[i].length; j++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("nameEn", page[i][j]);
                    item.addProperty("nameTh", page[i][j] + " (" + lang + ")");
                    item.addProperty("image", "images/menu/" + page[i][j] + ".png");
                    if (page[i][j].equals("Lifestyle")) {
                        // A menu of sections of its own: it opens the section container (the first page's sections).
                        item.add("sectionMenuList", list.get(0).getAsJsonObject().get("sectionMenuList"));
                    }
                    items.add(item);
                }
                JsonObject section = new JsonObject();
                section.addProperty("nameEn", page[i][0]);
                section.addProperty("nameTh", page[i][0] + " (" + lang + ")");
                section.add("subMenuList", items);
                sections.add(section);
            }
            JsonObject menu = new JsonObject();
            menu.addProperty("nameEn", page[0][0]);
            menu.addProperty("nameTh", page[0][0] + " (" + lang + ")");
            menu.add("sectionMenuList", sections);
            list.add(menu);
        }
        return list;
    }

    /** The game and store pages, one link per language, on this server. */
    private static StandInServer.Response configLink(StandInServer.Request request) {
        String host = request.header("Host");
        JsonObject answer = new JsonObject();
        for (String page : new String[]{"viewGame", "viewStore"}) {
            JsonObject links = new JsonObject();
            for (String lang : new String[]{"EN", "KM", "MM", "TH"}) {
                links.addProperty("link" + lang, "http://" + (host == null ? "localhost" : host) + "/" + page + "?lang=" + lang);
            }
            answer.add(page, links);
        }
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response logout(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (body == null || !body.has("number")) {
            return StandInServer.Response.json(400, "{\"error\":\"number missing\"}");
        }
        loggedOut.add(body.get("number").getAsString());
        return StandInServer.Response.json("{}");
    }

    private static synchronized StandInServer.Response configForceUpdate(StandInServer.Request request) {
        if (!available) {
            return StandInServer.Response.json(503, "{\"error\":\"settings unavailable\"}");
        }
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (body == null || !body.has("lang") || !"Android".equals(body.has("type") ? body.get("type").getAsString() : "")) {
            return StandInServer.Response.json(400, "{\"error\":\"lang and type Android are required\"}");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("version", latestVersion);
        answer.addProperty("isforce", required ? "Y" : "N");
        answer.addProperty("isConstruct", "N");
        answer.addProperty("message", "Version " + latestVersion + " is available.");
        answer.addProperty("constructionMessage", "");
        answer.addProperty("url", "market://details?id=com.norterio.android");
        answer.addProperty("urlOtherChannel", "");
        return StandInServer.Response.json(answer.toString());
    }

    private static synchronized StandInServer.Response token(StandInServer.Request request) {
        JsonObject body = new Gson().fromJson(request.bodyText(), JsonObject.class);
        if (body == null || !body.has("token") || body.get("token").getAsString().isEmpty()) {
            return StandInServer.Response.json(400, "{\"error\":\"token missing\"}");
        }
        String device = request.header("User-Agent");
        tokens.put(device == null ? "device" : device, body.get("token").getAsString());
        return StandInServer.Response.json("{}");
    }
}
