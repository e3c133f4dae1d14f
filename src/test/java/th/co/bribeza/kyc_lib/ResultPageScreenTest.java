package th.co.bribeza.kyc_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;
import norterio.KycConfig;
import norterio.KycState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;

/** The root-level result page: it turns the verify status into the flow's result code and text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultPageScreenTest {

    @Test
    public void approvedStatusEndsWithApprove() {
        KycConfig.resultCode = "200";
        KycState.verifyStatus = 7;
        ResultPageActivity page = Robolectric.buildActivity(ResultPageActivity.class).setup().get();
        assertEquals("01", KycConfig.resultCode);
        assertEquals("APPROVE", KycConfig.resultMessage);
        assertTrue(KycState.approved);
        assertEquals(KYCTextLanguage.kyc_result_01, ((TextView) page.findViewById(R.id.result_TextView)).getText().toString());
    }

    @Test
    public void noResultCodeIsAnUnknownCase() {
        KycConfig.resultCode = "";
        KycState.verifyStatus = 0;
        ResultPageActivity page = Robolectric.buildActivity(ResultPageActivity.class).setup().get();
        assertEquals("99", KycConfig.resultCode);
        assertEquals("UNKNOWN_CASE", KycConfig.resultMessage);
        assertEquals(KYCTextLanguage.kyc_result_99, ((TextView) page.findViewById(R.id.result_TextView)).getText().toString());
    }
}
