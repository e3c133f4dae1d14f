package com.zaltefen.mimo.eservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.view.EServiceTestBase;
import com.zaltefen.mimo.eservice.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The screen menu opens the screen each entry names, for the number signed in. */
public class MockupMenuTest extends EServiceTestBase {

    private MockupMenuActivity menu;

    /** Taps the menu entry and shows the screen it starts. */
    private String tap(int position) throws Exception {
        ((ListView) menu.findViewById(R.id.lv_mockup_menu)).performItemClick(null, position, position);
        Intent next = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        return screen();
    }

    @Test
    public void profileUsageHistoryAndNonVoiceEntriesOpenTheirScreens() throws Exception {
        menu = Robolectric.buildActivity(MockupMenuActivity.class).setup().get();
        signIn("0810000024", "PREPAID", true);

        String profile = tap(0);
        assertTrue(profile.startsWith(string(R.string.menu_profile)));
        assertTrue(profile.contains("0810000024 |") && profile.contains("150.00 Baht"));

        String usage = tap(3);
        assertTrue(usage.startsWith(string(R.string.sub_menu_check_balance3)));
        assertTrue(usage.contains("0893334444"));

        String nonVoice = tap(31);
        assertTrue(nonVoice.contains(string(R.string.usage_call_non_voice_2_header)));
        assertTrue(nonVoice.contains("0891112222"));
        assertTrue(server.requests().toString().contains("/0810000024/usages/prepaid/group/VAS/"));
    }
}
