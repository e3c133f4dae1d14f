package com.cylatra.aisroaming.activities;

import static com.cylatra.lib.allforone.AllForOneTestSupport.alertMessage;
import static com.cylatra.lib.allforone.AllForOneTestSupport.launch;
import static com.cylatra.lib.allforone.AllForOneTestSupport.roamingPackage;
import static com.cylatra.lib.allforone.AllForOneTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;


import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.managers.BundleManager;
import com.cylatra.lib.allforone.AllForOneTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Choosing the start in the time of the country visited; the request carries it in Thai time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoamingPackageDateChoosingActivityTest {

    private RoamingPackageDateChoosingActivity activity;

    @Before
    public void setUp() throws Exception {
        AllForOneTestSupport.start();
        // Japan is nine hours from GMT, two ahead of Thailand.
        Intent intent = new Intent().putExtras(new BundleManager()
                .addUpPackCDATA(roamingPackage("Japan", "data", 1)).addPackageNo(2).build());
        activity = launch(RoamingPackageDateChoosingActivity.class, intent);
        activity.findViewById(R.id.rdo_specify).performClick();
    }

    @Test
    public void aStartInJapanIsSentInThaiTime() throws Exception {
        Calendar japan = Calendar.getInstance();
        japan.add(Calendar.DAY_OF_MONTH, 3);
        japan.set(Calendar.HOUR_OF_DAY, 10);
        japan.set(Calendar.MINUTE, 0);
        activity.onDateTimeSet(japan);

        Calendar thai = (Calendar) japan.clone();
        thai.set(Calendar.HOUR_OF_DAY, 8);
        assertEquals("Start: " + new SimpleDateFormat("dd MMM yyyy HH:mm", new Locale("en")).format(thai.getTime()),
                ((TextView) activity.findViewById(R.id.tv_roaming_package_date_choosing_start_date)).getText().toString());

        activity.findViewById(R.id.btn_roaming_package_confirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoamingPackageConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(new SimpleDateFormat("ddMMyyHHmm", Locale.ROOT).format(thai.getTime()) + "00", new BundleManager(next).getDt());
    }

    @Test
    public void noDateChosenIsAsked() throws Exception {
        activity.findViewById(R.id.btn_roaming_package_confirm).performClick();

        waitFor(() -> alertMessage(activity) != null);
        assertEquals("Please choose the start date and time.", alertMessage(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aStartNowNeedsNoStateLeftFromAPickedDate() throws Exception {
        Intent intent = new Intent().putExtras(new BundleManager()
                .addUpPackCDATA(roamingPackage("United States", "data", 0)).addPackageNo(1).build());
        RoamingPackageDateChoosingActivity usa = launch(RoamingPackageDateChoosingActivity.class, intent);
        usa.findViewById(R.id.rdo_specify).performClick();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 3);
        usa.onDateTimeSet(later);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        usa.findViewById(R.id.rdo_immediately).performClick();
        usa.findViewById(R.id.btn_roaming_package_confirm).performClick();

        Intent next = shadowOf(usa).getNextStartedActivity();
        assertEquals(RoamingPackageConfirmationActivity.class.getName(), next.getComponent().getClassName());
    }
}
