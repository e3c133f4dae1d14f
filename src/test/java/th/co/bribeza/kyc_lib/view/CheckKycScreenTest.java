package th.co.bribeza.kyc_lib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;
import java.util.Arrays;
import norterio.ApiConfig;
import norterio.KycState;
import norterio.ScreenTestingKt;
import norterio.stubs.server.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.VerifyKYC;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.utils.ImageFileTemp;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig;

/**
 * Checking a number's KYC state: the library's check screen (as the host hands over) and the
 * root-level one each ask the server and open the screen the answer calls for. Their card check and
 * root check are JSON POSTs, which the library's client can't send here (the body's charset is a
 * hidden text), so each flow ends where that answer would come back.
 */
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
        kyc.setMobileNo("0851112224");
        kyc.setIdCard("3100500987657");
        kyc.setTransactionId("T-check-1");
        kyc.setKYCLanguage(2);
        kyc.startKYC(host, (status, code, transaction, result, reason, feedback) -> { });
        Intent start = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CheckKYCActivity.class.getName(), start.getComponent().getClassName());

        CheckKYCActivity check = Robolectric.buildActivity(CheckKYCActivity.class, start).setup().get();
        Intent next = ScreenTestingKt.awaitStarted(check);
        assertTrue(server.requests().contains("POST /api/v2/profile/check-kyc"));
        assertEquals(Arrays.asList("Hx5", "HxY", "Hxr"), ManageDynamicConfig.Companion.getFlowStep());
        assertEquals(2, ValueTemp.cardTypeList.size());
        assertEquals("idcard-HrY", ValueTemp.cardTypeList.get(0).getCard_name());
        assertEquals(PrepareCardActivity.class.getName(), next.getComponent().getClassName());

        // The card preparation opens; its confirm starts the flow's first step, the card capture.
        PrepareCardActivity prepare = Robolectric.buildActivity(PrepareCardActivity.class, next).setup().get();
        prepare.findViewById(R.id.confirmLinearLayout).performClick();
        Intent capture = Shadows.shadowOf(prepare).getNextStartedActivity();
        assertEquals(CaptureIDCardActivity.class.getName(), capture.getComponent().getClassName());
        CaptureIDCardActivity card = Robolectric.buildActivity(CaptureIDCardActivity.class, capture).setup().get();

        // The picture the camera took, as its callback leaves it, goes to the card check, whose
        // answer can't come back here: the screen shows its error popup and opens nothing.
        ImageFileTemp.image_file_IDCard = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        ShadowAlertDialog.reset();
        card.findViewById(R.id.useImageTextView).performClick();
        assertTrue(ScreenTestingKt.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(Shadows.shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void cardStepClosedWithoutACardLetsConfirmOpenItAgain() {
        ManageDynamicConfig.Companion.setFlowStep(new java.util.ArrayList<>(Arrays.asList("Hx5")));
        PrepareCardActivity prepare = Robolectric.buildActivity(PrepareCardActivity.class).setup().get();
        prepare.findViewById(R.id.confirmLinearLayout).performClick();
        Intent capture = Shadows.shadowOf(prepare).getNextStartedActivity();
        Shadows.shadowOf(prepare).receiveResult(capture, Activity.RESULT_CANCELED, null);
        prepare.findViewById(R.id.confirmLinearLayout).performClick();
        Intent again = Shadows.shadowOf(prepare).getNextStartedActivity();
        assertEquals(CaptureIDCardActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void rootCheckWithNoAnswerOpensTheRootResultPage() throws Exception {
        StandInServer.start();
        ValueTemp.rootUrlApi = ApiConfig.getBaseUrl();
        ValueTemp.token = "T0K";
        ValueTemp.mobileNo = "0851112225";
        ValueTemp.channel = "app";
        ValueTemp.language = "en";
        ValueTemp.idCard = "";
        ValueTemp.transactionId = "T-root-1";
        KycState.verifyStatus = 0;
        th.co.bribeza.kyc_lib.CheckKYCActivity check =
                Robolectric.buildActivity(th.co.bribeza.kyc_lib.CheckKYCActivity.class).setup().get();
        // With no card id given, the transaction is sent as the card id.
        assertEquals("T-root-1", ValueTemp.idCard);

        Intent next = ScreenTestingKt.awaitStarted(check);
        assertEquals(th.co.bribeza.kyc_lib.ResultPageActivity.class.getName(), next.getComponent().getClassName());
        th.co.bribeza.kyc_lib.ResultPageActivity page =
                Robolectric.buildActivity(th.co.bribeza.kyc_lib.ResultPageActivity.class, next).setup().get();
        assertEquals("99", ValueTemp.resultCode);
        assertEquals("UNKNOWN_CASE", ValueTemp.resultMessage);
        assertEquals(KYCTextLanguage.kyc_result_99, ((TextView) page.findViewById(R.id.result_TextView)).getText().toString());

        // The result page's OK closes the check screen and clears the session.
        Shadows.shadowOf(check).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(check.isFinishing());
        assertEquals("", ValueTemp.mobileNo);
    }

    /** Back, once the check has answered, still closes the check screen. */
    @Test
    public void backAfterTheAnswerClosesTheRootCheck() throws Exception {
        StandInServer.start();
        ValueTemp.rootUrlApi = ApiConfig.getBaseUrl();
        ValueTemp.token = "T0K";
        ValueTemp.mobileNo = "0851112226";
        ValueTemp.channel = "app";
        ValueTemp.language = "en";
        ValueTemp.idCard = "";
        ValueTemp.transactionId = "T-root-2";
        KycState.verifyStatus = 0;
        th.co.bribeza.kyc_lib.CheckKYCActivity check =
                Robolectric.buildActivity(th.co.bribeza.kyc_lib.CheckKYCActivity.class).setup().get();
        ScreenTestingKt.awaitStarted(check);
        check.onBackPressed();
        assertTrue(check.isFinishing());
    }
}
