package th.co.zaltefen.aisapp.privilege;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {
    @Test
    public void privilegesOfTheAppChannelAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivilegeTestSupport.signIn(app, "0812345678");
        MainActivity activity = PrivilegeTestSupport.start(MainActivity.class, null);
        // the user declines the location request: the list loads without a position
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        RecyclerView list = activity.findViewById(R.id.listdata);
        PrivilegeTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void servicesThumbnailOpensItsPageWhileLocationIsNotYetAllowed() throws Exception {
        PrivilegeTestSupport.signIn(RuntimeEnvironment.getApplication(), "0812345679");
        MainActivity activity = PrivilegeTestSupport.start(MainActivity.class, null);
        activity.findViewById(R.id.menu_service).performClick();
        activity.findViewById(R.id.ivAisThumb).performClick();
        assertEquals(th.co.zaltefen.aisapp.privilege.activities.PrivilegeWebViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
