package com.zaltefen.mimo.eservice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import norterio.stubs.server.StandInServer;

/** Balance, usage amount and bills of a number, and the host's page routing. */
public class BalanceAndProfileTest extends EServiceTestBase {

    @Test
    public void myProfileShowsThePrepaidBalanceAndPackages() throws Exception {
        signIn("0810000001", "PREPAID", true);
        open(MainActivity.class, MainActivity.PAGE_MY_PROFILE);

        assertEquals("150.00 " + string(R.string.baht), ((TextView) view(R.id.txt_balance_left)).getText().toString());
        assertEquals("30 days", ((TextView) view(R.id.txt_balance_right)).getText().toString());
        assertTrue(screen().contains("Talk 399"));
    }

    @Test
    public void yourBalanceListsTheUnpaidBillsAndTheirTotal() throws Exception {
        signIn("0810000002", "POSTPAID", true);
        open(MainActivity.class, MainActivity.PAGE_YOUR_BALANCE);

        assertTrue(screen().contains("01/01/2024-31/01/2024"));
        assertEquals("831.50", ((TextView) view(R.id.eservice_tv_total_bill_balance)).getText().toString());
    }

    @Test
    public void noPageNamedShowsATextAndCloses() throws Exception {
        signIn("0810000003", "PREPAID", true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(controller.get().isFinishing());
        assertEquals(string(R.string.eservice_page_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void currentChargeShowsTheCqsTotal() throws Exception {
        signIn("0810000004", "POSTPAID", true);
        open(MainActivity.class, MainActivity.PAGE_YOUR_CURRENT_CHARGE);

        assertTrue(screen().contains("414.00 Baht"));
        assertTrue(screen().contains("Monthly fee"));
    }

    @Test
    public void myProfileShowsTheBalanceWhenThePackagesCannotBeRead() throws Exception {
        signIn("0810000005", "PREPAID", true);
        server.on("GET", "/eServiceWS/MyProfile/myPromo", request -> "0810000005".equals(request.header("X-MSISDN"))
                ? StandInServer.Response.json("{\"status\":\"999\",\"detailEN\":\"Busy\",\"detailTH\":\"Busy\"}") : null);
        open(MainActivity.class, MainActivity.PAGE_MY_PROFILE);

        assertTrue(screen().contains("150.00 " + string(R.string.baht)));
    }
}
