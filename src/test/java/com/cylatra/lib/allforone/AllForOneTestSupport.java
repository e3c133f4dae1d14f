package com.cylatra.lib.allforone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.cylatra.aisroaming.models.BaseResult;
import com.cylatra.aisroaming.models.UpPackCDATA;
import com.cylatra.aisroaming.models.UpPackResult;
import com.cylatra.aisroaming.network.RoamingServiceRequest;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISApplication;
import com.cylatra.lib.allforone.config.Mobile;
import com.squareup.otto.Bus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import norterio.stubs.server.StandInServer;
import retrofit.RetrofitError;

/**
 * What the tests of the allforone library and the roaming module share: the stand-in server, the
 * library's start-up (as the app's Application runs it), a Wi-Fi connection, and waiting for the
 * answers of the server, which arrive on the main looper.
 */
public final class AllForOneTestSupport {

    public static Application start() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AISBusProvider.setBus(new Bus());
        AISApplication.setUp(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        return app;
    }

    /** Starts the screen as Android does, with the theme the manifest gives it. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs the number in as a finished login leaves it. */
    public static void signIn(String number, String networkType, String businessType) {
        Mobile.setMobileNumber(number);
        Mobile.setNetworkType(networkType);
        Mobile.setBusinessType(businessType, networkType);
        Mobile.setLoggedIn(true);
    }

    /** A package of the roaming catalogue, fetched by the app's own request (3G prepaid). */
    public static UpPackCDATA roamingPackage(String country, String type, int index) throws InterruptedException {
        final BaseResult[] answer = new BaseResult[1];
        RoamingServiceRequest.getInstance().updatePackage(country, type, "1", "1", false, new RoamingServiceRequest.OnResultCallback() {
            @Override
            public void onResultFailure(RetrofitError error) {
            }

            @Override
            public void onResultFailure(RetrofitError error, BaseResult baseResult, boolean hasNoData) {
            }

            @Override
            public void onResultSuccess(BaseResult result) {
                answer[0] = result;
            }

            @Override
            public void onResultSuccessLocal(BaseResult baseResult, boolean hasNoData) {
            }
        });
        waitFor(() -> answer[0] != null);
        return ((UpPackResult) answer[0]).getCDATAList().get(index);
    }

    /** The message of the alert the screen shows, or null while it shows none. */
    public static String alertMessage(androidx.fragment.app.FragmentActivity activity) {
        androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog_fragment");
        if (!(dialog instanceof com.cylatra.lib.allforone.widget.AlertDialogFragment) || dialog.getView() == null) {
            return null;
        }
        return ((android.widget.TextView) dialog.getView().findViewById(com.cylatra.lib.allforone.R.id.tv_dialog_message)).getText().toString();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }
}
