package th.co.bribeza.kyc_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

/** The root-level card preparation: it shows the card and the number, opens the card capture once, and a close says so to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrepareCardScreenTest {
    private PrepareCardActivity screen;

    @Before
    public void start() {
        ValueTemp.channel = "MYAISSDK_REPI";
        ValueTemp.typeCard = "passport";
        ValueTemp.mobileNo = "+66 812-345-678";
        screen = Robolectric.buildActivity(PrepareCardActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void nextOpensTheCardCaptureOnce() {
        assertEquals(KYCTextLanguage.kyc_prepare_description_passpord, text(R.id.prepareCard_description));
        assertEquals(KYCTextLanguage.kyc_prepare_passport, text(R.id.cardName_TextView));
        assertEquals("668-123-45678", text(R.id.prepare_phone_TextView));
        screen.findViewById(R.id.confirm_LinearLayout).performClick();
        screen.findViewById(R.id.confirm_LinearLayout).performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(CaptureIDCardV2Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void closeTellsTheCallerItWasClosed() {
        screen.findViewById(R.id.kyc_back).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("pressBackFormPrepare", false));
    }
}
