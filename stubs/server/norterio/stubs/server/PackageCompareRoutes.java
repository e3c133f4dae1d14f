package norterio.stubs.server;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Comparing main packages: the number's main package beside each other main package of the
 * catalogue, with what each gives (computed from its price: data, call minutes, Wi-Fi, SMS, MMS,
 * content), and the link to all main packages.
 */
public final class PackageCompareRoutes implements StandInServer.Routes {
    private static final Gson gson = new Gson();

    @Override
    public void register(StandInServer server) {
        server.on("GET", "/packages/compare", r -> {
            synchronized (PackagesRoutes.class) {
                String number = PackagesRoutes.number(r);
                if (number == null) return PackagesRoutes.refuse(400, "NUMBER_REQUIRED", "A number is required");
                return StandInServer.Response.json(gson.toJson(compare(number)));
            }
        });
    }

    /** What a package gives, as components keyed internet, call, wifi, sms, mms, content. */
    static Map<String, Object> components(PackagesRoutes.Pkg pkg, String descKey) {
        int price = Integer.parseInt(pkg.price);
        return PackagesRoutes.o(
                "internet", component("Internet", (price / 30) + " GB", descKey),
                "call", component("Calls", (price / 3) + " minutes", descKey),
                "wifi", component("Wi-Fi", price >= 500 ? "Unlimited" : "-", descKey),
                "sms", component("SMS", (price / 10) + " messages", descKey),
                "mms", component("MMS", (price / 20) + " messages", descKey),
                "content", component("Content", price >= 800 ? "Video and music" : "-", descKey));
    }

    private static Map<String, Object> component(String topic, String desc, String descKey) {
        return PackagesRoutes.o("topic", topic, descKey, desc, "iconUrl", "");
    }

    static Map<String, Object> compare(String number) {
        PackagesRoutes.Pkg current = PackagesRoutes.CATALOGUE.get(PackagesRoutes.mainPackage(number));
        List<Object> others = new ArrayList<>();
        for (PackagesRoutes.Pkg pkg : PackagesRoutes.CATALOGUE.values()) {
            if (!pkg.kind.equals("main") || pkg.id.equals(current.id)) continue;
            int diff = Integer.parseInt(pkg.price) - Integer.parseInt(current.price);
            Map<String, Object> comps = components(pkg, "desc");
            for (Object c : comps.values()) {
                ((Map<String, Object>) c).put("compare", diff > 0 ? "More" : "Less");
            }
            others.add(PackagesRoutes.o("component", comps, "packageDesc", pkg.name + " for " + pkg.validity,
                    "package", PackagesRoutes.o("badge", "", "nbo_id", pkg.id, "nbo_product_category", "main",
                            "packagename", pkg.name, "pkgcode", pkg.code, "price", pkg.price, "serviceName", pkg.name,
                            "unit", "Baht", "ussd", PackageBuyRoutes.ussd(pkg), "validity", pkg.validity)));
        }
        return PackagesRoutes.o("allPackage", "norterio://OtherPackages?sanitizedName_Cat=main",
                "currentPackage", PackagesRoutes.o("component", components(current, "desc"), "packageDesc", current.name,
                        "package", PackagesRoutes.o("packagename", current.name, "price", current.price, "unit", "Baht",
                                "validity", current.validity)),
                "comparePackage", others);
    }
}
