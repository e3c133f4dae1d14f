package th.co.bribeza.kyc_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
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
        ValueTemp.resultCode = "200";
        KycState.verifyStatus = 7;
        ResultPageActivity page = Robolectric.buildActivity(ResultPageActivity.class).setup().get();
        assertEquals("01", ValueTemp.resultCode);
        assertEquals("APPROVE", ValueTemp.resultMessage);
        assertTrue(KycState.approved);
        assertEquals(KYCTextLanguage.kyc_result_01, ((TextView) page.findViewById(R.id.result_TextView)).getText().toString());
    }

    @Test
    public void noResultCodeIsAnUnknownCase() {
        ValueTemp.resultCode = "";
        KycState.verifyStatus = 0;
        ResultPageActivity page = Robolectric.buildActivity(ResultPageActivity.class).setup().get();
        assertEquals("99", ValueTemp.resultCode);
        assertEquals("UNKNOWN_CASE", ValueTemp.resultMessage);
        assertEquals(KYCTextLanguage.kyc_result_99, ((TextView) page.findViewById(R.id.result_TextView)).getText().toString());
    }
}
