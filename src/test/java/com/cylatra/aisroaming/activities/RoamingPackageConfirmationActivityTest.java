package com.cylatra.aisroaming.activities;

import static com.cylatra.lib.allforone.AllForOneTestSupport.alertMessage;
import static com.cylatra.lib.allforone.AllForOneTestSupport.launch;
import static com.cylatra.lib.allforone.AllForOneTestSupport.roamingPackage;
import static com.cylatra.lib.allforone.AllForOneTestSupport.signIn;
import static com.cylatra.lib.allforone.AllForOneTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;


import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.managers.BundleManager;
import com.cylatra.lib.allforone.AllForOneTestSupport;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.bus.event.LoginSuccessEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import norterio.stubs.server.AllForOneRoutes;
import norterio.stubs.server.StandInServer;

/** Confirming a package sends the request for the signed-in number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoamingPackageConfirmationActivityTest {

    private RoamingPackageConfirmationActivity activity;

    @Before
    public void setUp() throws Exception {
        AllForOneTestSupport.start();
        Intent intent = new Intent().putExtras(new BundleManager()
                .addUpPackCDATA(roamingPackage("Japan", "data", 0)).addPackageNo(1).addDt("").build());
        activity = launch(RoamingPackageConfirmationActivity.class, intent);
    }

    private int buyRequests() throws Exception {
        return (int) StandInServer.start().requests().stream().filter(r -> r.equals("POST /apps/esr4/index.aspx")).count();
    }

    @Test
    public void aPrepaidNumberGetsThePrepaidPackage() throws Exception {
        signIn("0811110002", "3PE", "PRE");
        assertEquals("Asia DataRoam 1 Day",
                ((TextView) activity.findViewById(R.id.tv_roaming_package_confirmation_package_name)).getText().toString());
        activity.findViewById(R.id.btn_roaming_package_confirmation_btn_confirm).performClick();

        waitFor(() -> alertMessage(activity) != null);
        assertTrue(alertMessage(activity).startsWith("Your package request has been sent"));
        assertTrue(AllForOneRoutes.loggedEvents("0811110002").contains("APP_CONFIRM_ROAMING_PACKAGE_REGISTRATION"));
    }

    @Test
    public void aPostpaidNumberIsWarnedAndNothingIsSent() throws Exception {
        signIn("0811110003", "3PO", "POST");
        int before = buyRequests();
        activity.findViewById(R.id.btn_roaming_package_confirmation_btn_confirm).performClick();

        waitFor(() -> alertMessage(activity) != null);
        assertEquals("This package is for 3G prepaid, but your number is 3G postpaid.", alertMessage(activity));
        assertEquals(before, buyRequests());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFibreLineSignedInAtConfirmIsTurnedAway() throws Exception {
        int before = buyRequests();
        activity.findViewById(R.id.btn_roaming_package_confirmation_btn_confirm).performClick();
        // The login screen signs a fibre line in and reports back as it does.
        signIn("0811110006", "FBB", "PRE");
        AISBusProvider.getBusProvider().post(new LoginSuccessEvent(true));

        waitFor(() -> alertMessage(activity) != null);
        assertEquals("This service is available only to numbers of our network.", alertMessage(activity));
        assertEquals(before, buyRequests());
    }
}
