package th.co.bribeza.kyc_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import norterio.ApiConfig;
import norterio.stubs.server.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

/** The root-level contact-number screen: a valid number enables confirm, which sends it and ends on the result page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MobilePhoneNoScreenTest {
    private MobilePhoneNoActivity screen;

    @Before
    public void start() throws Exception {
        StandInServer.start();
        ValueTemp.rootUrlApi = ApiConfig.getBaseUrl();
        ValueTemp.channel = "app";
        Intent intent = new Intent().putExtra("profileId", "P-1");
        screen = Robolectric.buildActivity(MobilePhoneNoActivity.class, intent).setup().get();
    }

    private void type(String number) {
        screen.getMobilePhoneEditText().setText(number);
        screen.findViewById(R.id.confirm_LinearLayout).performClick();
    }

    @Test
    public void confirmedNumberEndsOnTheResultPage() throws Exception {
        type("0812345678");
        assertEquals("081-234-5678", screen.getMobilePhoneEditText().getText().toString());
        assertTrue(screen.isSubmitted());
        assertEquals(1, screen.getRemainingAttempts());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBackground).getVisibility());
        Intent next = null;
        for (int i = 0; i < 1500 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(screen).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        // The contact post can't be sent (the client's charset is a hidden text), so its reply is no
        // JSON, nor is the log call's: the flow ends as an unknown case.
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("99", ValueTemp.resultCode);
        assertEquals("UNKNOWN_CASE", ValueTemp.resultMessage);
    }

    @Test
    public void shortOrWrongNumbersKeepConfirmOff() {
        type("08123");
        assertFalse(screen.findViewById(R.id.confirm_LinearLayout).isEnabled());
        type("1812345678");
        assertEquals("181-234-5678", screen.getMobilePhoneEditText().getText().toString());
        assertFalse(screen.findViewById(R.id.confirm_LinearLayout).isEnabled());
        assertFalse(screen.isSubmitted());
        assertEquals(2, screen.getRemainingAttempts());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBackground).getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
