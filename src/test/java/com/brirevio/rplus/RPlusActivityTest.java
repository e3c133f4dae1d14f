package com.brirevio.rplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import norterio.Callback;
import norterio.RPlusLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * R+ opens through its launcher: the launch starts the R+ screen in a new task with the page's
 * values and keeps the caller's handlers and headers; a second launch within 100 ms is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RPlusActivityTest {

    @Test
    public void launchOpensTheScreenAndATooQuickSecondLaunchIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> errors = new ArrayList<>();
        Callback success = value -> { };
        Map<String, String> headers = Collections.singletonMap("X-Channel", "app");
        Thread.sleep(101);

        Callback otherSuccess = value -> { };
        RPlusLauncher.INSTANCE.launch(app, "points", "lr1", "ld1", headers, success, errors::add);
        RPlusLauncher.INSTANCE.launch(app, "other", "lr2", "ld2", null, otherSuccess, errors::add);
        Intent intent = shadowOf(app).getNextStartedActivity();

        assertEquals(RPlusActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        assertEquals(3, intent.getExtras().size());

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, errors.size());
        assertSame(success, RPlusLauncher.INSTANCE.getSuccessHandler());
        assertSame(headers, RPlusLauncher.INSTANCE.getParams());
    }
}
