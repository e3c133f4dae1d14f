package com.zaltefen.mimo.eservice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.zaltefen.mimo.eservice.R;

import org.junit.Test;
import org.robolectric.Shadows;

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
}
