package com.valdetec.flutter_inappwebview_android.chrome_custom_tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.core.AppContextHolder;
import app.core.ToastManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app layer as the app starts it: its provider hands it the application context, and a
 * single-instance tab screen reports its lifecycle to it and opens its page in a tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleInstanceTabsTest {

    @Test
    public void appStartGivesTheContextAndTheTabScreenBecomesCurrent() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageName(), AppContextHolder.get().getPackageName());

        Intent intent = new Intent(app, ChromeCustomTabsActivitySingleInstance.class).putExtra("url", "https://example.org/help");
        ChromeCustomTabsActivitySingleInstance screen =
                Robolectric.buildActivity(ChromeCustomTabsActivitySingleInstance.class, intent).setup().get();

        assertSame(screen, ToastManager.getCurrentActivity());
        assertEquals("https://example.org/help", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTabScreenWithoutAnAddressCloses() {
        Application app = RuntimeEnvironment.getApplication();
        TrustedWebActivitySingleInstance screen = Robolectric.buildActivity(TrustedWebActivitySingleInstance.class,
                new Intent(app, TrustedWebActivitySingleInstance.class)).setup().get();
        assertTrue(screen.isFinishing());
    }
}
