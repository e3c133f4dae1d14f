package norterio.stubs.server;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The packages part's endpoints: a catalogue of main and on-top packages, and per number the main
 * package and on-top packages it has and the packages it last bought. The package home's sections,
 * the current package and the roaming offers are computed from that state. A number the server has
 * not seen has the first main package and no on-top packages.
 */
public final class PackagesRoutes implements StandInServer.Routes {

    /** One package of the catalogue. */
    static final class Pkg {
        final String id, code, name, price, validity, kind, subCategory;
        int sold;

        Pkg(String id, String code, String name, String price, String validity, String kind, String subCategory) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.price = price;
            this.validity = validity;
            this.kind = kind;
            this.subCategory = subCategory;
        }
    }

    /** What a number has: its main package, its on-top packages, what it bought (newest first) and its balance. */
    static final class Account {
        String main = "M100";
        double balance = 1000.0;
        final List<String> onTop = new ArrayList<>();
        final List<String> bought = new ArrayList<>();
    }

    static final Map<String, Pkg> CATALOGUE = new LinkedHashMap<>();
    static final String[][] CATEGORIES = {
            {"C1", "Internet on-top", "internet"}, {"C2", "Calls", "call"}, {"C3", "Entertainment", "entertainment"},
            {"C4", "Roaming", "roaming"}, {"C5", "Main packages", "main"}, {"C6", "Social", "social"},
            {"C7", "Gaming", "gaming"}, {"C8", "Music", "music"},
            {"C9", "Internet by day", "daily"}, {"C10", "Compare packages", "main"},
    };
    static final String[][] COUNTRIES = {{"JP", "12", "Japan", "ญี่ปุ่น"}, {"SG", "7", "Singapore", "สิงคโปร์"}};

    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Gson gson = new Gson();

    static {
        reset();
    }

    private static void add(Pkg pkg) {
        CATALOGUE.put(pkg.id, pkg);
    }

    /** Back to the catalogue's first state: no numbers, nothing sold. */
    public static synchronized void reset() {
        accounts.clear();
        PackageRewardRoutes.reset();
        CATALOGUE.clear();
        add(new Pkg("M100", "MAIN100", "Smart 299", "299", "30 days", "main", "main"));
        add(new Pkg("M200", "MAIN200", "Max Speed 599", "599", "30 days", "main", "main"));
        add(new Pkg("M300", "MAIN300", "Unlimited 899", "899", "30 days", "main", "main"));
        add(new Pkg("T10", "NET10", "Internet 10 GB", "99", "7 days", "ontop", "internet"));
        add(new Pkg("T20", "NET20", "Internet 20 GB", "149", "15 days", "ontop", "internet"));
        add(new Pkg("T30", "CALL100", "Calls 100 minutes", "59", "30 days", "ontop", "call"));
        add(new Pkg("T40", "VIDEO", "Video streaming", "79", "30 days", "ontop", "entertainment"));
        add(new Pkg("T50", "SOCIAL", "Social unlimited", "49", "30 days", "ontop", "social"));
    }

    static synchronized Account account(String number) {
        return accounts.computeIfAbsent(number == null ? "" : number, n -> new Account());
    }

    /** Gives [number] an on-top package, as if bought (tests set up a state with it). */
    public static synchronized void addOnTop(String number, String packageId) {
        Account acc = account(number);
        acc.onTop.add(packageId);
        acc.bought.add(0, packageId);
        CATALOGUE.get(packageId).sold++;
    }

    /** Sets the balance [number] pays packages from. */
    public static synchronized void setBalance(String number, double balance) {
        account(number).balance = balance;
    }

    /** Takes an on-top package from [number] (as a cancel made elsewhere would). */
    public static synchronized void cancelOnTop(String number, String packageId) {
        account(number).onTop.remove(packageId);
    }

    /** Gives [number] the main package [packageId] (as a change made elsewhere would). */
    public static synchronized void setMainPackage(String number, String packageId) {
        account(number).main = packageId;
    }

    /** The main package [number] has now. */
    public static synchronized String mainPackage(String number) {
        return account(number).main;
    }

    /** The on-top packages [number] has now. */
    public static synchronized List<String> onTopPackages(String number) {
        return new ArrayList<>(account(number).onTop);
    }

    @Override
    public void register(StandInServer server) {
        server.on("GET", "/packages/current", r -> answer(r, PackagesRoutes::current));
        server.on("GET", "/packages/for-you", r -> answer(r, PackagesRoutes::forYou));
        server.on("GET", "/packages/categories", r -> answer(r, PackagesRoutes::categories));
        server.on("POST", "/packages/cancel", r -> answer(r, PackagesRoutes::cancel));
        server.on("GET", "/packages/other", r -> answer(r, PackagesRoutes::otherPackages));
        server.on("GET", "/packages/ontop/other", r -> answer(r, PackagesRoutes::otherOnTop));
        server.on("GET", "/packages/other/detail", r -> answer(r, PackagesRoutes::otherPackageDetail));
        server.on("POST", "/packages/change", r -> answer(r, PackagesRoutes::change));
        server.on("GET", "/packages/last-used", r -> answer(r, PackagesRoutes::lastUsed));
        server.on("GET", "/packages/unread-count", r -> answer(r, req -> o("count", account(req.query.get("number")).bought.size())));
        server.on("POST", "/packages/roaming/country", r -> answer(r, PackagesRoutes::roamingCountry));
        server.on("GET", "/packages/roaming/recommend", r -> answer(r, PackagesRoutes::roamingRecommend));
        server.on("GET", "/packages/roaming/packages", r -> answer(r, PackagesRoutes::roamingPackages));
    }

    interface Answer {
        Object of(StandInServer.Request request) throws Exception;
    }

    /** Answers with the JSON of what [answer] computes; an answer that is a response goes as it is. */
    private static StandInServer.Response answer(StandInServer.Request request, Answer answer) throws Exception {
        synchronized (PackagesRoutes.class) {
            Object result = answer.of(request);
            if (result instanceof StandInServer.Response) return (StandInServer.Response) result;
            return StandInServer.Response.json(gson.toJson(result));
        }
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static StandInServer.Response refuse(int status, String code, String description) {
        return StandInServer.Response.json(status, gson.toJson(o("code", code, "description", description)));
    }

    /** A number is required: an empty one is refused. */
    static String number(StandInServer.Request request) {
        String number = request.query.get("number");
        return number == null || number.isEmpty() ? null : number;
    }

    /** When a cancel may take effect: at once, or when the package's cycle ends. */
    static final String[][] CANCEL_OPTIONS = {{"I", "Immediately", "The package ends now."},
            {"D", "At the end of its cycle", "The package ends on its expiry date."}};

    /** A package as the app's package list shows it (PackageData); a cancellable one says when a cancel may take effect. */
    static Map<String, Object> packageData(Pkg pkg, boolean cancellable) {
        List<Object> options = new ArrayList<>();
        if (cancellable) {
            for (String[] option : CANCEL_OPTIONS) {
                options.add(o("option", option[0], "topic", option[1], "desc", option[2], "remarkMessage", ""));
            }
        }
        return o("id", pkg.id, "name", pkg.name, "price", pkg.price, "description", pkg.validity,
                "expiryDate", "30/12/2026", "startDate", "01/12/2026", "cancelFlag", cancellable, "priceType", pkg.kind,
                "validity", pkg.validity, "effectiveOptions", options);
    }

    /**
     * Cancels on-top packages of the number: each package the number has goes (SUCCESS, dated
     * today); one it hasn't, or a cancel without a known option, fails with the reason.
     */
    private static Object cancel(StandInServer.Request request) {
        String number = number(request);
        if (number == null) return refuse(400, "NUMBER_REQUIRED", "A number is required");
        Map<?, ?> body = gson.fromJson(request.bodyText(), Map.class);
        Object option = body == null ? null : body.get("effectiveOption");
        List<?> packages = body == null || body.get("packages") == null ? new ArrayList<>() : (List<?>) body.get("packages");
        if (packages.isEmpty()) return refuse(400, "NO_PACKAGE", "Choose a package to cancel");
        boolean knownOption = false;
        for (String[] o : CANCEL_OPTIONS) knownOption |= o[0].equals(option);
        Account acc = account(number);
        List<Object> results = new ArrayList<>();
        for (Object p : packages) {
            String id = String.valueOf(((Map<?, ?>) p).get("code"));
            String status, desc;
            if (!knownOption) {
                status = "FAILED";
                desc = "Choose when the cancel takes effect";
            } else if (!acc.onTop.remove(id)) {
                status = "FAILED";
                desc = "The number has no package " + id;
            } else {
                status = "SUCCESS";
                desc = option.equals("I") ? "Cancelled now" : "Cancelled at the end of its cycle";
            }
            results.add(o("cancelDate", java.time.LocalDate.now().toString(), "code", status.equals("SUCCESS") ? "0" : "1",
                    "packageId", id, "resultDesc", desc, "status", status, "effectiveOption", option));
        }
        return o("cancelationResults", results);
    }

    /** A package for sale (MainPackage, OnTopPack): its links open its detail in the app. */
    static Map<String, Object> forSale(Pkg pkg) {
        return o("pkg_id", Integer.parseInt(pkg.id.substring(1)), "product", pkg.kind, "pkg_code", pkg.code,
                "pkg_name", pkg.name, "price", pkg.price, "validity", pkg.validity,
                "action", "https://packages.example/" + pkg.id, "actionNative", "norterio://PackageDetail?id=" + pkg.id);
    }

    private static Object current(StandInServer.Request request) {
        String number = number(request);
        if (number == null) return refuse(400, "NUMBER_REQUIRED", "A number is required");
        Account acc = account(number);
        List<Object> onTop = new ArrayList<>();
        for (String id : acc.onTop) onTop.add(packageData(CATALOGUE.get(id), true));
        List<Object> main = new ArrayList<>();
        main.add(packageData(CATALOGUE.get(acc.main), false));
        return o("currentPackage", o("main", o("title", "Main package", "packages", main),
                        "ontop", o("title", "On-top packages", "packages", onTop)),
                "vasList", new ArrayList<>(), "reward", PackageRewardRoutes.homeRow(number));
    }

    /** For a number, what it hasn't got; the best sellers by how many were bought. */
    private static Object forYou(StandInServer.Request request) {
        String number = number(request);
        Account acc = number == null ? null : account(number);
        List<Object> main = new ArrayList<>(), onTop = new ArrayList<>();
        List<Pkg> all = new ArrayList<>(CATALOGUE.values());
        for (Pkg pkg : all) {
            if (acc != null && (pkg.id.equals(acc.main) || acc.onTop.contains(pkg.id))) continue;
            (pkg.kind.equals("main") ? main : onTop).add(forSale(pkg));
        }
        all.sort((x, y) -> Integer.compare(y.sold, x.sold));
        List<Object> hotMain = new ArrayList<>(), hotOnTop = new ArrayList<>();
        for (Pkg pkg : all) {
            if (pkg.sold == 0) continue;
            (pkg.kind.equals("main") ? hotMain : hotOnTop).add(forSale(pkg));
        }
        return o("Packforyou", o("MainPackage", main, "onTopPack", onTop),
                "hotSeller", o("MainPackage", hotMain, "onTopPack", hotOnTop));
    }

    private static Object categories(StandInServer.Request request) {
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        int size = Integer.parseInt(request.query.getOrDefault("size", "6"));
        if (page < 1 || size < 1) return refuse(400, "BAD_PAGE", "page and size start at 1");
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(CATEGORIES.length, page * size); i++) {
            String[] c = CATEGORIES[i];
            String screen = hasOnTop(c[2]) ? "OtherOnTopPackages" : "OtherPackages";
            if (c[0].equals("C9")) screen = "InternetOnTop";
            if (c[0].equals("C10")) screen = "ComparePackage";
            items.add(o("id", c[0], "catLable", c[1], "icon", "", "ntype", "all",
                    "action", "norterio://" + screen + "?sanitizedName_Cat=" + c[2]));
        }
        return o("items", items, "total", CATEGORIES.length);
    }

    /** Whether the catalogue has on-top packages of the sub-category. */
    static boolean hasOnTop(String subCategory) {
        for (Pkg pkg : CATALOGUE.values()) if (pkg.kind.equals("ontop") && pkg.subCategory.equals(subCategory)) return true;
        return false;
    }

    /**
     * The on-top packages of a sub-category as tabs: the sub-category first, then the other on-top
     * sub-categories, each with its packages; and the price ranges to filter by. A sub-category
     * without on-top packages is answered with a result code of its own.
     */
    private static Object otherOnTop(StandInServer.Request request) {
        String name = request.query.get("sanitizedName");
        if (name == null || !hasOnTop(name)) {
            return o("resultCode", "40401", "resultDesc", "There are no on-top packages of " + name, "developerMessage", "NO_ONTOP_SUB_CATEGORY");
        }
        List<Object> tabs = new ArrayList<>();
        String title = name;
        for (String[] c : CATEGORIES) {
            if (!hasOnTop(c[2])) continue;
            List<Object> packages = new ArrayList<>();
            for (Pkg pkg : CATALOGUE.values()) {
                if (!pkg.kind.equals("ontop") || !pkg.subCategory.equals(c[2])) continue;
                packages.add(o("offering_id", pkg.id, "pkg_code", pkg.code, "pkg_id", Integer.parseInt(pkg.id.substring(1)),
                        "pkg_name", pkg.name, "pkg_desc", pkg.validity, "price", pkg.price, "fullprice", pkg.price,
                        "validity", pkg.validity, "product", pkg.kind, "ussd", PackageBuyRoutes.ussd(pkg)));
            }
            Map<String, Object> tab = o("cat", c[1], "package", packages);
            if (c[2].equals(name)) {
                title = c[1];
                tabs.add(0, tab);
            } else {
                tabs.add(tab);
            }
        }
        List<Object> prices = new ArrayList<>();
        prices.add(o("minPrice", "0", "maxPrice", "60"));
        prices.add(o("minPrice", "60", "maxPrice", "100"));
        prices.add(o("minPrice", "100"));
        List<Object> filters = new ArrayList<>();
        filters.add(o("name", "price", "filter", prices));
        return o("resultCode", "20000", "resultDesc", "Success", "developerMessage", "",
                "data", o("title", title, "isMultiple", "N", "categories", tabs, "filters", filters));
    }

    /** A package as the other packages list shows it (PackageOtherData). */
    static Map<String, Object> otherPackage(Pkg pkg) {
        return o("id", Long.parseLong(pkg.id.substring(1)), "prorateFlg", pkg.kind.equals("main") ? "Y" : "N", "product", pkg.kind,
                "pkg_code", pkg.code, "pkg_name", pkg.name, "pkg_desc", pkg.validity, "price", pkg.price, "validity", pkg.validity,
                "fullprice", pkg.price, "offering_id", pkg.id, "ussd", "*" + pkg.code.hashCode() % 1000 + "#");
    }

    /**
     * The packages of a product or category ("main": the main packages; else the on-top packages of
     * that sub-category), in categories by kind, with price filters; a name without packages is refused.
     */
    private static Object otherPackages(StandInServer.Request request) {
        String name = request.query.getOrDefault("name", "");
        List<Object> subCategories = new ArrayList<>();
        Map<String, List<Object>> bySub = new LinkedHashMap<>();
        for (Pkg pkg : CATALOGUE.values()) {
            boolean wanted = name.equals("main") ? pkg.kind.equals("main") : pkg.kind.equals("ontop") && pkg.subCategory.equals(name);
            if (wanted) bySub.computeIfAbsent(pkg.validity, k -> new ArrayList<>()).add(otherPackage(pkg));
        }
        if (bySub.isEmpty()) return refuse(404, "NO_PACKAGES", "No packages for " + name);
        bySub.forEach((sub, packages) -> subCategories.add(o("name", sub, "package", packages)));
        List<Object> filters = new ArrayList<>();
        filters.add(o("minPrice", "0", "maxPrice", "100"));
        filters.add(o("minPrice", "100", "maxPrice", "500"));
        filters.add(o("minPrice", "500", "maxPrice", ""));
        List<Object> categories = new ArrayList<>();
        categories.add(o("cat", name.equals("main") ? "Main packages" : "On-top packages", "subcat", subCategories));
        List<Object> filterGroups = new ArrayList<>();
        filterGroups.add(o("name", "price", "filter", filters));
        return o("title", name.equals("main") ? "Main packages" : "Packages: " + name, "categories", categories, "filters", filterGroups);
    }

    /** When a change of main package may take effect: the next cycle, or at once (prorated). */
    static final String[][] CHANGE_OPTIONS = {{"B", "Next billing cycle", "The new package starts when this cycle ends."},
            {"I", "Immediately", "The new package starts now; the rest of this cycle is prorated."}};

    private static Object otherPackageDetail(StandInServer.Request request) {
        Pkg pkg = CATALOGUE.get(request.query.getOrDefault("offeringId", ""));
        if (pkg == null) return refuse(404, "PACKAGE_NOT_FOUND", "No package " + request.query.get("offeringId"));
        List<Object> options = new ArrayList<>();
        if (pkg.kind.equals("main")) {
            for (String[] c : CHANGE_OPTIONS) options.add(o("option", c[0], "topic", c[1], "desc", c[2], "remarkMessage", ""));
        }
        List<Object> components = new ArrayList<>();
        components.add(o("topic", "Data", "icon", "", "desc", pkg.name));
        Map<String, Object> packageX = o("badge", "", "component", components, "fullprice", pkg.price, "isRecurring", "Y", "name", pkg.name,
                "packRecommend", false, "price", pkg.price, "prorateChange", pkg.price, "prorateFlg", pkg.kind.equals("main") ? "Y" : "N",
                "quotaChangePkg", "3", "remainChangePkg", "3", "validity", pkg.validity, "valist", new ArrayList<>());
        return o("campaign", "", "effectiveOptions", options, "offering_id", pkg.id, "isFnNo", "N", "maxFnNo", 0,
                "specialNumbers", new ArrayList<>(), "packType", pkg.kind, "package", packageX,
                "packagedetail", pkg.name + " for " + pkg.validity, "pkg_code", pkg.code, "ussd", "*100#",
                "sms_des", "You get an SMS once the package is ready.", "sms_des_recommend", "",
                "term_condition", "The package renews every cycle.", "term_condition_prorate", "A change made now is prorated to the day.");
    }

    /**
     * Changes the number's main package to the one asked: refused when the option is unknown, the
     * number has it already, or its balance is short of the price (NOT_ENOUGHT_BALANCE).
     */
    private static Object change(StandInServer.Request request) {
        String number = number(request);
        if (number == null) return refuse(400, "NUMBER_REQUIRED", "A number is required");
        Map<?, ?> body = gson.fromJson(request.bodyText(), Map.class);
        Pkg pkg = body == null ? null : CATALOGUE.get(String.valueOf(body.get("offeringId")));
        if (pkg == null || !pkg.kind.equals("main")) return refuse(404, "PACKAGE_NOT_FOUND", "No main package to change to");
        Object option = body.get("effectiveOption");
        Account acc = account(number);
        double price = Double.parseDouble(pkg.price);
        String status, desc;
        if (!"B".equals(option) && !"I".equals(option)) {
            status = "FAILED";
            desc = "Choose when the change takes effect";
        } else if (acc.main.equals(pkg.id)) {
            status = "FAILED";
            desc = "The number has " + pkg.name + " already";
        } else if (acc.balance < price) {
            status = "NOT_ENOUGHT_BALANCE";
            desc = String.format(java.util.Locale.US, "%.2f", acc.balance);
        } else {
            status = "SUCCESS";
            desc = "Changed to " + pkg.name;
            acc.balance -= price;
            acc.main = pkg.id;
            acc.bought.add(0, pkg.id);
            pkg.sold++;
        }
        List<Object> results = new ArrayList<>();
        results.add(o("accessNum", number, "packageId", pkg.id, "resultDesc", desc, "status", status));
        String start = "I".equals(option) ? java.time.LocalDate.now().toString() : java.time.LocalDate.now().plusMonths(1).withDayOfMonth(1).toString();
        return o("applicationResults", results, "effstartdt", start, "remark", "", "tomobile", number);
    }

    private static Object lastUsed(StandInServer.Request request) {
        String number = number(request);
        if (number == null) return refuse(400, "NUMBER_REQUIRED", "A number is required");
        List<Object> items = new ArrayList<>();
        for (String id : account(number).bought) {
            Pkg pkg = CATALOGUE.get(id);
            items.add(o("id", pkg.id, "applydate", "01/12/2026", "pkgname", pkg.name, "pkgcode", pkg.code,
                    "topic", pkg.validity, "price", pkg.price, "validity", pkg.validity,
                    "action", "https://packages.example/" + pkg.id, "actionNative", "norterio://PackageDetail?id=" + pkg.id));
        }
        return items;
    }

    private static Object roamingCountry(StandInServer.Request request) {
        Map<?, ?> body = gson.fromJson(request.bodyText(), Map.class);
        Object code = body == null ? null : body.get("countryCode");
        for (String[] c : COUNTRIES) {
            if (c[0].equalsIgnoreCase(String.valueOf(code))) {
                return o("countryId", Integer.parseInt(c[1]), "countryNameEn", c[2], "countryNameTh", c[3], "isoCode", c[0]);
            }
        }
        return refuse(404, "COUNTRY_NOT_FOUND", "No roaming offers for " + code);
    }

    private static Object roamingRecommend(StandInServer.Request request) {
        String countryId = request.query.get("countryId");
        List<Object> items = new ArrayList<>();
        for (String[] c : COUNTRIES) {
            if (c[1].equals(countryId)) {
                items.add(o("pkg_name", "Roaming " + c[2] + " 5 GB", "price", "399", "country", c[2], "countryCode", c[0],
                        "countryId", c[1], "packageId", "R" + c[1], "tabcode", "data",
                        "action", "https://roaming.example/buy?c={countryId}&p={packageId}"));
            }
        }
        return items;
    }

    private static Object roamingPackages(StandInServer.Request request) {
        return o("currentPackage", o("ir", o("title", "Roaming", "packages", new ArrayList<>())), "currentTime", "01/12/2026 10:00:00");
    }
}
