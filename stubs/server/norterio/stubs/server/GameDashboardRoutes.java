package norterio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The games dashboard's endpoints: its featured game, the games of its two tabs (the other games,
 * the top-up games), the games on offer to a number (those it has not played yet) and the ones it
 * played; a game session is started for a signed-in number and a game of the catalogue only, and
 * each start is recorded (the number's played games, the last first).
 */
public final class GameDashboardRoutes implements StandInServer.Routes {

    /** A game of the catalogue: its title, subtitle, its tab and its link (outside links open outside the app). */
    private static final class Game {
        final String title, subtitle, tab, link, type;

        Game(String title, String subtitle, String tab, String link, String type) {
            this.title = title;
            this.subtitle = subtitle;
            this.tab = tab;
            this.link = link;
            this.type = type;
        }
    }

    private static final Map<String, Game> GAMES = new LinkedHashMap<>();

    static {
        add(new Game("Lucky Spin", "Spin once a day", "more", "games/spin", "LINK_INTERNAL"));
        add(new Game("Daily Quiz", "Five questions a day", "more", "games/quiz", "LINK_INTERNAL"));
        add(new Game("Partner Arena", "Play at our partner", "more", "https://partner.example/arena", "LINK_EXTERNAL"));
        add(new Game("Top-up Treasure", "A chest for each top-up", "topup", "games/treasure", "LINK_INTERNAL"));
    }

    private static void add(Game game) {
        GAMES.put(game.link, game);
    }

    /** Each number's played games (their links), the last first. */
    private static final Map<String, List<String>> played = new HashMap<>();
    private static int sessions = 0;

    /** Back to the start: nobody has played. */
    public static synchronized void reset() {
        played.clear();
        sessions = 0;
    }

    /** The titles of the games [number] played, the last first. */
    public static synchronized List<String> played(String number) {
        List<String> titles = new ArrayList<>();
        for (String link : played.getOrDefault(number, new ArrayList<>())) titles.add(GAMES.get(link).title);
        return titles;
    }

    @Override
    public void register(StandInServer server) {
        server.on("GET", "/games/banners", GameDashboardRoutes::banners);
        server.on("GET", "/games/dashboard", GameDashboardRoutes::dashboard);
        server.on("GET", "/games/promotions", GameDashboardRoutes::promotions);
        server.on("GET", "/games/recent", GameDashboardRoutes::recent);
        server.on("POST", "/games/session", GameDashboardRoutes::session);
        server.onPrefix("GET", "/games/play/", GameDashboardRoutes::page);
    }

    private static StandInServer.Response bad(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return StandInServer.Response.json(status, o.toString());
    }

    private static boolean isNumber(String number) {
        return number != null && number.matches("0\\d{9}");
    }

    private static JsonObject json(Game game, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("title", game.title + ("th".equalsIgnoreCase(lang) ? " (th)" : ""));
        o.addProperty("subtitle", game.subtitle);
        o.addProperty("buttonTitle", "Play");
        o.addProperty("buttonAction", game.link);
        o.addProperty("campaignType", game.type);
        return o;
    }

    private static JsonObject session(String tab, String lang) {
        JsonArray list = new JsonArray();
        for (Game game : GAMES.values()) if (game.tab.equals(tab)) list.add(json(game, lang));
        JsonObject o = new JsonObject();
        o.add("campaignGames", list);
        return o;
    }

    private static String lang(StandInServer.Request request) {
        String lang = request.query.get("lang");
        return lang == null || lang.isEmpty() ? null : lang;
    }

    /** The featured game: the first game of the catalogue, with its banner. */
    private static synchronized StandInServer.Response banners(StandInServer.Request request) {
        String lang = lang(request);
        if (lang == null) return bad(400, "lang is required");
        JsonObject featured = json(GAMES.values().iterator().next(), lang);
        JsonArray banners = new JsonArray();
        JsonObject banner = new JsonObject();
        banner.addProperty("topic", "Game of the week");
        banners.add(banner);
        featured.add("banners", banners);
        JsonArray list = new JsonArray();
        list.add(featured);
        JsonObject o = new JsonObject();
        o.add("campaignGames", list);
        return StandInServer.Response.json(o.toString());
    }

    private static synchronized StandInServer.Response dashboard(StandInServer.Request request) {
        String lang = lang(request);
        if (lang == null) return bad(400, "lang is required");
        JsonObject o = new JsonObject();
        o.add("more", session("more", lang));
        o.add("topUp", session("topup", lang));
        return StandInServer.Response.json(o.toString());
    }

    /** The games of the other-games tab that the number has not played yet. */
    private static synchronized StandInServer.Response promotions(StandInServer.Request request) {
        String lang = lang(request);
        String number = request.query.get("number");
        if (lang == null) return bad(400, "lang is required");
        if (!isNumber(number)) return bad(400, "a 10-digit number is required");
        List<String> mine = played.getOrDefault(number, new ArrayList<>());
        JsonArray list = new JsonArray();
        for (Game game : GAMES.values()) {
            if (game.tab.equals("more") && game.type.equals("LINK_INTERNAL") && !mine.contains(game.link)) list.add(json(game, lang));
        }
        return StandInServer.Response.json(list.toString());
    }

    private static synchronized StandInServer.Response recent(StandInServer.Request request) {
        String number = request.query.get("number");
        if (!isNumber(number)) return bad(400, "a 10-digit number is required");
        JsonArray list = new JsonArray();
        for (String link : played.getOrDefault(number, new ArrayList<>())) list.add(json(GAMES.get(link), "en"));
        return StandInServer.Response.json(list.toString());
    }

    /** Starts a session of a game of the catalogue played in the app, for a signed-in number. */
    private static synchronized StandInServer.Response session(StandInServer.Request request) {
        String number = request.query.get("number");
        String link = request.query.get("link");
        if (number == null || number.isEmpty()) return bad(401, "sign in to play");
        if (!isNumber(number)) return bad(400, "a 10-digit number is required");
        Game game = link == null ? null : GAMES.get(link);
        if (game == null) return bad(404, "no game " + link);
        if (!game.type.equals("LINK_INTERNAL")) return bad(409, game.title + " is played at its partner's site");
        List<String> mine = played.computeIfAbsent(number, n -> new ArrayList<>());
        mine.remove(link);
        mine.add(0, link);
        sessions++;
        JsonObject o = new JsonObject();
        o.addProperty("url", "http://" + request.header("Host") + "/" + link.replace("games/", "games/play/") + "?player=" + number + "&session=" + sessions);
        o.addProperty("title", game.title);
        return StandInServer.Response.json(o.toString());
    }

    /** A game's page. */
    private static StandInServer.Response page(StandInServer.Request request) {
        return StandInServer.Response.text(200, "text/html", "<html><body><h1>" + request.path + "</h1></body></html>");
    }
}
