package th.co.zaltefen.aisapp.privilege;

import android.content.Context;
import android.os.Looper;

import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.Contextor;

import java.time.Duration;

import norterio.stubs.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Signs a number in (as the allforone login leaves it) and starts the stand-in server. */
public final class PrivilegeTestSupport {
    private PrivilegeTestSupport() {
    }

    public static void signIn(Context context, String number) throws Exception {
        StandInServer.start();
        Contextor.getInstance().init(context);
        // the play-services version tag the library manifests bring (the location service checks it)
        android.content.pm.ApplicationInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new android.os.Bundle();
        info.metaData.putInt("com.google.android.gms.version", com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        Mobile.setMobileNumber(number);
        Mobile.setNameEn("Somchai");
        Mobile.setLoggedIn(true);
        java.util.List<com.cylatra.lib.allforone.network.mobilecontact.model.MobileContact> contacts = new java.util.ArrayList<>();
        contacts.add(new com.cylatra.lib.allforone.network.mobilecontact.model.MobileContact("8800012345", "FBB", "31234567"));
        com.cylatra.lib.allforone.config.MobileContactData.setMobileContactList(contacts);
    }

    /** Registers the signed-in number for points through the module's own service; returns its balance. */
    public static String registerForPoints() throws Exception {
        final String[] points = {null};
        new th.co.zaltefen.aisapp.privilege.service.RegisterPointServiceImpl().registerPointWithIdCard("1101700203450",
                new th.co.zaltefen.aisapp.privilege.service.Callback<th.co.zaltefen.aisapp.privilege.model.RegisterPointResponse>() {
                    public void success(th.co.zaltefen.aisapp.privilege.model.RegisterPointResponse r) { points[0] = r.getDescription(); }
                    public void fail(retrofit.RetrofitError error) { points[0] = "fail"; }
                });
        waitFor(() -> points[0] != null);
        return balance();
    }

    /** The signed-in number's points as the service tells them. */
    public static String balance() throws Exception {
        final String[] points = {null};
        new th.co.zaltefen.aisapp.privilege.service.UserInfoServiceImpl(org.robolectric.RuntimeEnvironment.getApplication()).getPoint(
                new th.co.zaltefen.aisapp.privilege.service.Callback<String>() {
                    public void success(String p) { points[0] = p; }
                    public void fail(retrofit.RetrofitError error) { points[0] = "fail"; }
                });
        waitFor(() -> points[0] != null);
        return points[0];
    }

    /** A points item as the catalogue gives it. */
    public static th.co.zaltefen.aisapp.privilege.services.ApiPointAIS.Items pointItem(String title, int point, String code, String delivery) {
        th.co.zaltefen.aisapp.privilege.services.ApiPointAIS.Items item = new th.co.zaltefen.aisapp.privilege.services.ApiPointAIS.Items();
        item.title = title;
        item.customAttributes = new th.co.zaltefen.aisapp.privilege.services.ApiPointAIS.CustomAttributes();
        item.customAttributes.point = point;
        item.customAttributes.redeemCode = code;
        item.customAttributes.deliveryChannel = delivery;
        return item;
    }

    /** Starts a privilege screen in the theme its toolbar needs. */
    public static <T extends android.app.Activity> T start(Class<T> type, android.content.Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(type, intent);
        c.get().setTheme(R.style.PrivilegeTheme);
        return c.setup().get();
    }

    /**
     * Runs the main looper until the screens' server calls have all been answered and handled: a
     * screen is pressed only once it has loaded. (The user info's points check, answered late,
     * closes whatever dialog holds the shared dialog tag, such as a confirm dialog opened before.)
     * Retrofit names its threads "Retrofit-" and the path while a call runs, "Retrofit-Idle" after.
     */
    public static void waitForAnswers() throws InterruptedException {
        java.util.function.BooleanSupplier idle = () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().startsWith("Retrofit-") && !t.getName().equals("Retrofit-Idle"));
        do {
            waitFor(idle);
            Thread.sleep(50); // the answer's callback is posted just after its thread turns idle
            shadowOf(Looper.getMainLooper()).idle();
        } while (!idle.getAsBoolean());
    }

    /** Runs the main looper until the condition holds (server answers come on other threads). */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
