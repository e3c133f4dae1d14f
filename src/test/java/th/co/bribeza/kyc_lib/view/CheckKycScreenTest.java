package th.co.bribeza.kyc_lib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import java.util.Arrays;
import norterio.stubs.server.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import th.co.bribeza.kyc_lib.VerifyKYC;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig;

/** Checking a number's KYC state from the host: the library's check screen asks the server, takes the steps left, the channel's texts and card types, and opens the card step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckKycScreenTest {

    @Test
    public void checkTakesTheStepsLeftAndOpensTheCardStep() throws Exception {
        StandInServer server = StandInServer.start();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("H4HE");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyKYC kyc = new VerifyKYC();
        kyc.setConstant("x");
        kyc.setToken("T0K");
        kyc.setChannel("app");
        kyc.setMobileNo("0899999999");
        kyc.setIdCard("1103700012345");
        kyc.setTransactionId("T-check-1");
        kyc.setKYCLanguage(2);
        kyc.startKYC(host, (status, code, transaction, result, reason, feedback) -> { });
        Intent start = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CheckKYCActivity.class.getName(), start.getComponent().getClassName());

        CheckKYCActivity check = Robolectric.buildActivity(CheckKYCActivity.class, start).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            next = Shadows.shadowOf(check).getNextStartedActivity();
        }
        assertTrue(server.requests().contains("POST /api/v2/profile/check-kyc"));
        assertEquals(Arrays.asList("Hx5", "HxY", "Hxr"), ManageDynamicConfig.Companion.getFlowStep());
        assertEquals(2, ValueTemp.cardTypeList.size());
        assertEquals("idcard-HrY", ValueTemp.cardTypeList.get(0).getCard_name());
        assertEquals(PrepareCardActivity.class.getName(), next.getComponent().getClassName());
    }
}
