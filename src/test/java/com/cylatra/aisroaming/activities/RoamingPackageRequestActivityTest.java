package com.cylatra.aisroaming.activities;

import static com.cylatra.lib.allforone.AllForOneTestSupport.alertMessage;
import static com.cylatra.lib.allforone.AllForOneTestSupport.launch;
import static com.cylatra.lib.allforone.AllForOneTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;


import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.managers.BundleManager;
import com.cylatra.lib.allforone.AllForOneTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Asking for packages: country, customer type and package type lead on to the package list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoamingPackageRequestActivityTest {

    private RoamingPackageRequestActivity activity;

    @Before
    public void setUp() throws Exception {
        AllForOneTestSupport.start();
        activity = launch(RoamingPackageRequestActivity.class, new Intent());
    }

    private void select(int spinnerId, String text) throws InterruptedException {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        waitFor(() -> text.equals(spinner.getSelectedItem()));
    }

    @Test
    public void theChoicesOpenThePackageList() throws Exception {
        select(R.id.spn_roaming_package_country, "Japan");
        select(R.id.spn_roaming_package_customer_type, "3G Prepaid");
        select(R.id.spn_roaming_package_package_type, "Data");
        activity.findViewById(R.id.btn_roaming_package_continue).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoamingPackageListActivity.class.getName(), next.getComponent().getClassName());
        BundleManager bundle = new BundleManager(next);
        assertEquals("Japan", bundle.getChosenCountryName());
        assertEquals("1", bundle.getIs3GString());
        assertEquals("1", bundle.getIsPrepaidString());
        assertEquals("data", bundle.getPackageTypeString());
    }

    @Test
    public void noCountryChosenIsAsked() throws Exception {
        select(R.id.spn_roaming_package_customer_type, "3G Prepaid");
        select(R.id.spn_roaming_package_package_type, "Data");
        activity.findViewById(R.id.btn_roaming_package_continue).performClick();

        waitFor(() -> alertMessage(activity) != null);
        assertEquals("Please choose a country.", alertMessage(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
