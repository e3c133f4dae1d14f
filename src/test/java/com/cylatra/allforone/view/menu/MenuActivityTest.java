package com.cylatra.allforone.view.menu;

import static com.cylatra.lib.allforone.AllForOneTestSupport.signIn;
import static com.cylatra.lib.allforone.AllForOneTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.allforone.R;
import com.cylatra.allforone.view.main.AISEServiceTermActivity;
import com.cylatra.allforone.view.menu.model.Menu;
import com.cylatra.allforone.view.splashscreen.SplashScreenActivity2;
import com.cylatra.lib.allforone.AllForOneTestSupport;
import com.cylatra.lib.allforone.config.Mobile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** From the splash through the menu to the e-service terms, which lead on to the e-service menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MenuActivityTest {

    @Before
    public void setUp() throws Exception {
        AllForOneTestSupport.start();
        signIn("0844440002", "3PE", "PRE");
        Mobile.setTermAcceptFlag("N");
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent tap(Activity menu, String name) {
        RecyclerView list = menu.findViewById(R.id.aisapp_rv_menu);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_menu_name)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        return shadowOf(menu).getNextStartedActivity();
    }

    private AISEServiceTermActivity openTerms() {
        SplashScreenActivity2 splash = open(SplashScreenActivity2.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent toMenu = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity2.class.getName(), toMenu.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MenuActivity2 top = open(MenuActivity2.class, toMenu);
        assertEquals(2, ((RecyclerView) top.findViewById(R.id.aisapp_rv_menu)).getChildCount());
        MenuActivity2 services = open(MenuActivity2.class, tap(top, "Services"));
        Intent toTerms = tap(services, "eService");
        assertEquals(AISEServiceTermActivity.class.getName(), toTerms.getComponent().getClassName());
        return open(AISEServiceTermActivity.class, toTerms);
    }

    @Test
    public void acceptingTheTermsOpensTheEServiceMenu() throws Exception {
        AISEServiceTermActivity terms = openTerms();
        waitFor(() -> !terms.isDialogShowing());
        terms.findViewById(com.cylatra.lib.allforone.R.id.btn_term_accept).performClick();

        waitFor(terms::isFinishing);
        assertTrue(!Mobile.isTermAcceptFlagN());
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        Menu eService = Parcels.unwrap(next.getParcelableExtra(MenuActivity.KEY_MENU));
        assertEquals("eService", eService.getName());
    }

    @Test
    public void decliningTheTermsLeavesWithoutTheMenu() throws Exception {
        AISEServiceTermActivity terms = openTerms();
        waitFor(() -> !terms.isDialogShowing());
        terms.findViewById(com.cylatra.lib.allforone.R.id.btn_term_decline).performClick();

        assertTrue(terms.isFinishing());
        assertTrue(Mobile.isTermAcceptFlagN());
        assertNull(shadowOf(terms).getNextStartedActivity());
    }
}
