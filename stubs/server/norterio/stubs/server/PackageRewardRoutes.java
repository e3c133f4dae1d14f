package norterio.stubs.server;

import com.google.gson.Gson;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The DIY reward: each cycle a number's top-ups unlock free on-top packages (each needs a top-up
 * total); the number chooses one of those unlocked, once a cycle, and gets it as an on-top
 * package. The reward isn't offered with the top main package (code 40401). A number starts the
 * cycle having topped up {@link #START_TOPUP} Baht.
 */
public final class PackageRewardRoutes implements StandInServer.Routes {
    static final int MAX_TOPUP = 1000;
    static final int START_TOPUP = 300;
    static final String NOT_OFFERED_WITH = "M300";
    /** The rewards: package id and the top-up it needs. */
    static final String[][] REWARDS = {{"T50", "100"}, {"T30", "300"}, {"T40", "500"}, {"T10", "700"}, {"T20", "1000"}};

    private static final Map<String, Integer> topups = new LinkedHashMap<>();
    private static final Map<String, String> chosen = new LinkedHashMap<>();
    private static final Gson gson = new Gson();

    /** A new cycle: no top-ups beyond the start, nothing chosen. */
    public static synchronized void reset() {
        topups.clear();
        chosen.clear();
    }

    /** [number] tops up [amount] Baht this cycle. */
    public static synchronized void topUp(String number, int amount) {
        topups.put(number, topup(number) + amount);
    }

    /** The reward [number] chose this cycle, or null. */
    public static synchronized String chosen(String number) {
        return chosen.get(number);
    }

    static int topup(String number) {
        return topups.getOrDefault(number, START_TOPUP);
    }

    @Override
    public void register(StandInServer server) {
        server.on("GET", "/packages/reward", r -> answer(r, false));
        server.on("POST", "/packages/reward/choose", r -> answer(r, true));
    }

    private static StandInServer.Response answer(StandInServer.Request request, boolean choose) {
        synchronized (PackagesRoutes.class) {
            synchronized (PackageRewardRoutes.class) {
                String number = PackagesRoutes.number(request);
                if (number == null) return PackagesRoutes.refuse(400, "NUMBER_REQUIRED", "A number is required");
                if (!offered(number)) {
                    return PackagesRoutes.refuse(404, "40401", "The DIY reward is not offered with "
                            + PackagesRoutes.CATALOGUE.get(PackagesRoutes.mainPackage(number)).name);
                }
                if (choose) {
                    StandInServer.Response refused = choose(number, request.query.get("offeringId"));
                    if (refused != null) return refused;
                }
                return StandInServer.Response.json(gson.toJson(rewards(number)));
            }
        }
    }

    static boolean offered(String number) {
        return !PackagesRoutes.mainPackage(number).equals(NOT_OFFERED_WITH);
    }

    /** Gives the number the reward asked: refused when unknown, still locked, or one was chosen this cycle. */
    private static StandInServer.Response choose(String number, String offeringId) {
        String[] reward = null;
        for (String[] r : REWARDS) if (r[0].equals(offeringId)) reward = r;
        if (reward == null) return PackagesRoutes.refuse(404, "REWARD_NOT_FOUND", "No reward " + offeringId);
        if (chosen.containsKey(number)) return PackagesRoutes.refuse(409, "ALREADY_CHOSEN", "A reward was chosen this cycle");
        if (topup(number) < Integer.parseInt(reward[1])) return PackagesRoutes.refuse(409, "LOCKED", "Top up more to unlock this reward");
        chosen.put(number, offeringId);
        PackagesRoutes.addOnTop(number, offeringId);
        return null;
    }

    /** The number's DIY reward page (GetRewardResponse). */
    static Map<String, Object> rewards(String number) {
        int topup = topup(number);
        String chosenId = chosen.get(number);
        List<Object> list = new ArrayList<>();
        Integer next = null;
        String nextName = null;
        for (String[] r : REWARDS) {
            PackagesRoutes.Pkg pkg = PackagesRoutes.CATALOGUE.get(r[0]);
            int need = Integer.parseInt(r[1]);
            String status;
            String remark;
            if (r[0].equals(chosenId)) {
                status = "Y";
                remark = "On your number this cycle";
            } else if (topup < need) {
                status = "N";
                remark = "Unlocks at " + need + " Baht of top-ups";
                if (next == null) {
                    next = need;
                    nextName = pkg.name;
                }
            } else {
                status = chosenId == null ? "A" : "D";
                remark = chosenId == null ? "Free this cycle" : "One reward a cycle";
            }
            list.add(PackagesRoutes.o("name", pkg.name, "ussd", PackageBuyRoutes.ussd(pkg), "offeringId", pkg.id,
                    "message", pkg.validity, "fullprice", pkg.price, "status", status, "priceType", "free",
                    "imageUrl", "", "remarkMessage", remark, "tags", new ArrayList<>()));
        }
        String remaining = next == null ? "" : (next - topup) + " Baht";
        LocalDate nextCycle = LocalDate.now().withDayOfMonth(1).plusMonths(1);
        return PackagesRoutes.o("maxTopup", String.valueOf(MAX_TOPUP), "topup", String.valueOf(Math.min(topup, MAX_TOPUP)),
                "remainingTopup", remaining,
                "descTopup", next == null ? "Every reward is unlocked" : "Top up " + remaining + " more to unlock " + nextName,
                "howItWorkUrl", "https://packages.example/diy-reward", "iconRewardUrl", "",
                "topic", "DIY reward", "desc", "Top up and choose a free package each cycle",
                "nextRewardDesc", "New rewards from", "nextRewardDate", nextCycle.toString(), "graphTopup", "Y",
                "rewards", list);
    }

    /** The packages home's reward row for the number (RewardItem), when the reward is offered. */
    static synchronized Map<String, Object> homeRow(String number) {
        if (!offered(number)) return null;
        String chosenId = chosen.get(number);
        return PackagesRoutes.o("topic", "DIY reward", "desc", chosenId == null ? "Choose your free package"
                : "You chose " + PackagesRoutes.CATALOGUE.get(chosenId).name, "iconUrl", "", "url", "norterio://DIYReward");
    }
}
