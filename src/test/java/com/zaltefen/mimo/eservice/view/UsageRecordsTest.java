package com.zaltefen.mimo.eservice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.zaltefen.mimo.eservice.R;

import org.junit.Test;
import org.robolectric.Shadows;

import com.cylatra.lib.allforone.config.Mobile;

import norterio.stubs.server.StandInServer;

/** Usage records of prepaid and postpaid numbers, behind the ID card check. */
public class UsageRecordsTest extends EServiceTestBase {

    @Test
    public void voiceHistoryListsTheCallsOfAVerifiedNumber() throws Exception {
        signIn("0810000011", "PREPAID", true);
        open(MainActivity.class, MainActivity.PAGE_VOICE_HISTORY);

        String shown = screen();
        assertTrue(shown.contains("0891112222"));
        assertTrue(shown.contains("Total 15.00 Baht"));
    }

    @Test
    public void postpaidUsageHistoryListsTheCalls() throws Exception {
        signIn("0810000012", "POSTPAID", true);
        open(MainActivity.class, MainActivity.PAGE_USAGE_DETAIL_HISTORY);

        assertTrue(screen().contains("0893334444"));
    }

    @Test
    public void anUnverifiedNumberIsAskedForItsIdCardFirst() throws Exception {
        signIn("0810000013", "POSTPAID", false);
        MainActivity main = open(MainActivity.class, MainActivity.PAGE_VOICE_HISTORY);

        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(IdCardVerificationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theIdCardCheckRefusesAShortNumberAndAcceptsTheOwners() throws Exception {
        signIn("0810000014", "POSTPAID", false);
        open(IdCardVerificationActivity.class, null);

        ((EditText) view(R.id.edt_id_card)).setText("12345");
        click(R.id.btn_history_ok);
        assertEquals(string(R.string.idcard_err_require_idcard), alertText().split(" \\| ")[0]);

        alert().dismiss();
        ((EditText) view(R.id.edt_id_card)).setText("1101700203450");
        click(R.id.btn_history_ok);
        assertTrue(com.cylatra.lib.allforone.config.Mobile.isIdVerified());
        assertNotNull(Shadows.shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void bosTransferHistoryIsShownAgainAfterSwitchingTabs() throws Exception {
        signIn("0810000026", "PREPAID", true);
        Mobile.setBos(true);
        String row = "{\"listData\":[{\"date\":\"01/03/2024\",\"time\":\"\",\"fee\":\"1.00\",\"amount\":\"50\",\"transferTo\":\"0810000099\"}]}";
        String none = "{\"listData\":[]}";
        server.on("GET", "/eServiceWS/cdr/getCdr", request -> "0810000026".equals(request.header("X-MSISDN"))
                ? StandInServer.Response.json("{\"status\":\"000\",\"detail\":\"SUCCESS\",\"cdr\":{\"transferList\":{\"detailBalance\":" + row
                        + ",\"detailValidity\":" + none + ",\"detailG2GBalance\":" + none + ",\"detailG2GValidity\":" + none + "}}}") : null);
        open(MainActivity.class, MainActivity.PAGE_TRANSFER_HISTORY);
        assertTrue(screen().contains("0810000099"));

        click(R.id.layout_validity_tab);
        click(R.id.layout_balance_tab);

        assertTrue(screen().contains("0810000099"));
    }
}
