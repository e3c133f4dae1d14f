package th.co.zaltefen.aisfibre.view.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import norterio.stubs.server.StandInServer;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.view.MockActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedTestTest {
    private MockActivity activity;
    private ReportUsageProblemTestSpeedFragment fragment;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MockActivity.class).setup().get();
        fragment = ReportUsageProblemTestSpeedFragment.newInstance();
        activity.addFragment(fragment);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setWifi(boolean connected) {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void speedTestOnWifiMeasuresPingDownloadAndUploadAgainstTheServer() throws Exception {
        setWifi(true);
        fragment.getView().findViewById(R.id.buttonStartTest).performClick();
        long end = System.currentTimeMillis() + 20_000;
        while (!fragment.isTestingStopped() || text(R.id.textviewUL).equals("-")) {
            if (System.currentTimeMillis() > end) throw new AssertionError("speed test did not finish: " + fragment.testState + " ping=" + text(R.id.textViewPing) + " dl=" + text(R.id.textviewDL) + " ul=" + text(R.id.textviewUL) + " " + StandInServer.start().requests());
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(text(R.id.textViewPing).matches("\\d+"));
        assertTrue(text(R.id.textviewDL), text(R.id.textviewDL).matches("\\d+\\.\\d\\d Mbps"));
        assertTrue(text(R.id.textviewUL), text(R.id.textviewUL).matches("\\d+\\.\\d\\d Mbps"));
        assertTrue(StandInServer.start().requests().contains("POST /upload.php"));
        assertTrue(StandInServer.start().requests().contains("GET /speed/40MB.jpg"));
    }

    @Test
    public void withoutWifiTheTestDoesNotStart() {
        setWifi(false);
        fragment.getView().findViewById(R.id.buttonStartTest).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(fragment.isTestingStopped());
        assertEquals("-", text(R.id.textViewPing));
    }
}
