package th.co.bribeza.kyc_lib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.VideoView;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import norterio.ApiConfig;
import norterio.stubs.server.StandInServer;
import okhttp3.MultipartBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.VerifyKYC;
import th.co.bribeza.kyc_lib.network.remote.KYCResource;
import th.co.bribeza.kyc_lib.network.remote.Status;
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse;
import th.co.bribeza.kyc_lib.utils.ImageFileTemp;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity;
import th.co.bribeza.kyc_lib.view_model.CheckKYCModel;

/**
 * The KYC screens that upload to the server or load from it: the card/selfie upload, the liveness
 * (face-compare) upload and the result page's video. The server holds each transaction a check opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KycUploadScreensTest {

    @Before
    public void server() throws Exception {
        StandInServer.start();
        ValueTemp.rootUrlApi = ApiConfig.getBaseUrl();
        ValueTemp.token = "T0K";
        ValueTemp.channel = "app";
    }

    /** Opens a check for the number and transaction through the library's own check call. */
    private static ProfileCheckKycResponse check(String mobileNo, String transactionId) throws Exception {
        CheckKYCModel model = new CheckKYCModel();
        model.requestProfileCheckKycData(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("H4q", "1103700012345").addFormDataPart("H45", transactionId)
                .addFormDataPart("H4d", mobileNo).build(), ValueTemp.channel, "T0K");
        KYCResource<?> r = waitFor(() -> {
            KYCResource<?> v = (KYCResource<?>) model.getAuthProfileCheckKycData().getValue();
            return v != null && v.getStatus() != Status.LOADING ? v : null;
        });
        ValueTemp.transactionId = transactionId;
        ValueTemp.mobileNo = mobileNo;
        return (ProfileCheckKycResponse) r.getData();
    }

    private static <T> T waitFor(Callable<T> answer) throws Exception {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            T v = answer.call();
            if (v != null) return v;
            Thread.sleep(20);
        }
        return null;
    }

    private static UploadCardActivity confirmUpload(Bitmap card) {
        ValueTemp.resultCode = "";
        ImageFileTemp.image_file_IDCard = card;
        ImageFileTemp.image_file_IDCard_base64 = new StringBuilder();
        ImageFileTemp.image_file_Face = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        UploadCardActivity screen = Robolectric.buildActivity(UploadCardActivity.class).setup().get();
        screen.findViewById(R.id.confirmLinearLayout).performClick();
        return screen;
    }

    @Test
    public void uploadSendsCardAndSelfieWhichTheServerHoldsAndMovesOnToTheContactNumber() throws Exception {
        check("0811100001", "T-up-1");
        UploadCardActivity screen = confirmUpload(Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888));
        Intent next = waitFor(() -> Shadows.shadowOf(screen).getNextStartedActivity());
        assertEquals(MobilePhoneNumberActivity.class.getName(), next.getComponent().getClassName());
        // The number's card is verified now: a new check leaves only the selfie and the contact number.
        ProfileCheckKycResponse again = check("0811100001", "T-up-1");
        assertEquals("Y", again.getData().getKyc().getStatusIdCard());
        assertEquals(java.util.Arrays.asList("HxY", "Hxr"), again.getData().getConfigDynamic().getSteps());
    }

    @Test
    public void uploadWithoutCardImageOrOfAnUnknownTransactionIsRefused() throws Exception {
        check("0811100002", "T-up-2");
        UploadCardActivity screen = confirmUpload(null);
        assertEquals("40000", waitFor(() -> "40000".equals(ValueTemp.resultCode) ? ValueTemp.resultCode : null));
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());

        ValueTemp.transactionId = "T-none";
        confirmUpload(Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888));
        assertEquals("40400", waitFor(() -> "40400".equals(ValueTemp.resultCode) ? ValueTemp.resultCode : null));
    }

    @Test
    public void livenessUploadReachesTheServerAndOpensTheResultPage() throws Exception {
        check("0811100003", "T-live-1");
        ValueTemp.isShowSuccessPage = "HUaq";
        ImageFileTemp.image_file_IDCard_base64 = new StringBuilder("Y2FyZA==");
        ImageFileTemp.image_file_Face = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        // Its SDK-token call is a JSON POST, which the client can't send here (see AsyncHttpClient):
        // the client's fallback text comes back, and the screen's JSON parse rejects it.
        ActivityController<PrepareSelfieTencentLivenessActivity> started =
                Robolectric.buildActivity(PrepareSelfieTencentLivenessActivity.class);
        for (Runnable step : new Runnable[] {started::create, started::start, () -> started.postCreate(null),
                started::resume, started::visible, ShadowLooper::idleMainLooper}) {
            try {
                step.run();
            } catch (com.google.gson.JsonSyntaxException noToken) {
                ShadowLooper.idleMainLooper();
            }
        }
        PrepareSelfieTencentLivenessActivity screen = started.get();
        // The manual selfie, as the screen's timeout and switch-app dialogs open it, and its result.
        Method manual = PrepareSelfieTencentLivenessActivity.class.getDeclaredMethod("gotoManualMode");
        manual.setAccessible(true);
        manual.invoke(screen);
        Intent selfie = Shadows.shadowOf(screen).getNextStartedActivity();
        Shadows.shadowOf(screen).receiveResult(selfie, Activity.RESULT_OK, null);
        Intent next = waitFor(() -> {
            Intent i = Shadows.shadowOf(screen).getNextStartedActivity();
            return i != null && ResultPageActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, VerifyKYC.STATE);
    }

    @Test
    public void resultPagePlaysTheChannelsVideoOnlyWhenTheServerHasIt() throws Exception {
        ValueTemp.channel = "ch-result";
        check("0811100004", "T-res-1");
        VerifyKYC.STATE = 6;
        ValueTemp.typeCard = "H4pB";
        ResultPageActivity shown = Robolectric.buildActivity(ResultPageActivity.class).setup().get();
        VideoView video = shown.findViewById(R.id.result_videoView);
        assertTrue(waitFor(() -> Shadows.shadowOf(video).getVideoURIString()).endsWith("HQHL"));
        assertEquals(View.GONE, shown.findViewById(R.id.confirmLinearLayout).getVisibility());

        ValueTemp.typeCard = "H4u9";
        ResultPageMYIDSA2SSDKActivity other = Robolectric.buildActivity(ResultPageMYIDSA2SSDKActivity.class).setup().get();
        assertEquals((Integer) View.VISIBLE, waitFor(() -> other.findViewById(R.id.subtitle_TextView).getVisibility() == View.VISIBLE ? View.VISIBLE : null));

        ValueTemp.channel = "ch-unknown";
        ValueTemp.typeCard = "H4pB";
        ResultPageActivity plain = Robolectric.buildActivity(ResultPageActivity.class).setup().get();
        assertEquals((Integer) View.VISIBLE, waitFor(() -> plain.findViewById(R.id.confirmLinearLayout).getVisibility() == View.VISIBLE ? View.VISIBLE : null));
        assertEquals(View.GONE, plain.findViewById(R.id.result_videoView).getVisibility());
    }

    @Test
    public void cardCaptureLoadsTheChannelsGuideVideoByGet() throws Exception {
        ValueTemp.channel = "ch-capture";
        check("0811100005", "T-cap-1");
        ValueTemp.isVideoFinish1 = false;
        ValueTemp.isVideoFinish2 = false;
        CaptureIDCardActivity screen = Robolectric.buildActivity(CaptureIDCardActivity.class).setup().get();
        VideoView video = screen.findViewById(R.id.guiding_videoView);
        assertTrue(waitFor(() -> Shadows.shadowOf(video).getVideoURIString()).endsWith("HQHH"));
    }
}
