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
        Mobile.setMobileNumber(number);
        Mobile.setNameEn("Somchai");
        Mobile.setLoggedIn(true);
        java.util.List<com.cylatra.lib.allforone.network.mobilecontact.model.MobileContact> contacts = new java.util.ArrayList<>();
        contacts.add(new com.cylatra.lib.allforone.network.mobilecontact.model.MobileContact("8800012345", "FBB", "31234567"));
        com.cylatra.lib.allforone.config.MobileContactData.setMobileContactList(contacts);
    }

    /** Starts a privilege screen in the theme its toolbar needs. */
    public static <T extends android.app.Activity> T start(Class<T> type, android.content.Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(type, intent);
        c.get().setTheme(R.style.PrivilegeTheme);
        return c.setup().get();
    }

    /** Runs the main looper until the condition holds (server answers come on other threads). */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
