package th.co.zaltefen.aisapp.privilege.ui.home.privilege;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import norterio.stubs.server.StandInServer;
import th.co.zaltefen.aisapp.privilege.PrivilegeTestSupport;
import th.co.zaltefen.aisapp.privilege.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivilegeHomeFragmentTest {
    @Test
    public void theHomeStripShowsTheCatalogueOnceItHasLoaded() throws Exception {
        StandInServer.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivilegeHomeFragment fragment = PrivilegeHomeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.ivUnLoad).getVisibility());
        PrivilegeTestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ivUnLoad).getVisibility());
    }

    @Test
    public void theHomeStripListsTheCatalogueOnceWhenItsViewIsMadeAgain() throws Exception {
        StandInServer.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivilegeHomeFragment fragment = PrivilegeHomeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PrivilegeTestSupport.waitFor(() -> fragment.getView().findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        PrivilegeTestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(7, list.getAdapter().getItemCount());
    }
}
