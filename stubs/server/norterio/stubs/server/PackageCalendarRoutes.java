package norterio.stubs.server;

import com.google.gson.Gson;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The internet on-top page: the on-top packages of the catalogue by sub-category (a tab each), on
 * each of the next seven days, for a number. A package the number has already is shown but can't
 * be bought; a number with {@link #MAX_ON_TOP} on-top packages can buy none (haveQuota "N" with
 * the reason). Each tab's sale banner ends at midnight (the server's time is sent with it); a tab
 * whose packages the number never bought offers its cheapest one.
 */
public final class PackageCalendarRoutes implements StandInServer.Routes {
    static final int MAX_ON_TOP = 3;
    static final int DAYS = 7;
    private static final Gson gson = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StandInServer server) {
        server.on("GET", "/packages/ontop/calendar", r -> {
            synchronized (PackagesRoutes.class) {
                Object answer = calendar(r);
                return answer instanceof StandInServer.Response ? (StandInServer.Response) answer
                        : StandInServer.Response.json(gson.toJson(answer));
            }
        });
    }

    static Object calendar(StandInServer.Request request) {
        String number = PackagesRoutes.number(request);
        if (number == null) return PackagesRoutes.refuse(400, "NUMBER_REQUIRED", "A number is required");
        PackagesRoutes.Account acc = PackagesRoutes.account(number);
        boolean quota = acc.onTop.size() < MAX_ON_TOP;
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = now.toLocalDate();
        List<Object> categories = new ArrayList<>();
        List<Object> campaigns = new ArrayList<>();
        for (String[] c : PackagesRoutes.CATEGORIES) {
            if (!PackagesRoutes.hasOnTop(c[2])) continue;
            List<Object> days = new ArrayList<>();
            PackagesRoutes.Pkg cheapest = null;
            boolean bought = false;
            for (int d = 0; d < DAYS; d++) {
                LocalDate day = today.plusDays(d);
                boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
                List<Object> packages = new ArrayList<>();
                for (PackagesRoutes.Pkg pkg : PackagesRoutes.CATALOGUE.values()) {
                    if (!pkg.kind.equals("ontop") || !pkg.subCategory.equals(c[2])) continue;
                    boolean has = acc.onTop.contains(pkg.id);
                    bought |= acc.bought.contains(pkg.id);
                    if (cheapest == null || Double.parseDouble(pkg.price) < Double.parseDouble(cheapest.price)) cheapest = pkg;
                    packages.add(PackagesRoutes.o("id", Long.parseLong(pkg.id.substring(1)), "name", pkg.name,
                            "badge", pkg.validity, "fullprice", pkg.price, "price", pkg.price,
                            "ussd", PackageBuyRoutes.ussd(pkg), "campaign", weekend ? "Y" : "N",
                            "selection", "N", "disablePack", has ? "Y" : "N"));
                }
                days.add(PackagesRoutes.o("day", day.toString(), "package", packages, "isRecurring", "N"));
            }
            Map<String, Object> category = PackagesRoutes.o("name", c[1], "module", c[2],
                    "remark", "Each package starts on the day you choose.", "localTime", now.format(TIME),
                    "banner", PackagesRoutes.o("style", "B", "iconImage", "", "description", "Today's prices end at midnight",
                            "endDateTime", today.plusDays(1).atStartOfDay().minusSeconds(1).format(TIME)),
                    "calendar", days, "selection", quota ? "Y" : "N", "haveQuota", quota ? "Y" : "N",
                    "alertMessage", quota ? "" : "The number has " + MAX_ON_TOP + " on-top packages, the most it may have");
            categories.add(category);
            List<Object> offers = new ArrayList<>();
            if (!bought && cheapest != null) {
                offers.add(PackagesRoutes.o("message", "New to " + c[1] + "? " + cheapest.name + " for " + cheapest.price + " Baht",
                        "actionName", "See the package", "action", "https://packages.example/" + cheapest.id));
            }
            campaigns.add(PackagesRoutes.o("campaign", offers));
        }
        return PackagesRoutes.o("packages", categories, "campaigns", campaigns);
    }
}
