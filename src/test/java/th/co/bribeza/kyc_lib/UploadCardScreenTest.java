package th.co.bribeza.kyc_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import norterio.ApiConfig;
import norterio.stubs.server.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.network.AsyncHttpClient;
import th.co.bribeza.kyc_lib.network.HttpService;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

/** The root-level upload screen: a card and a face picked from storage are sent for the face compare; failures retry, then end on the result page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadCardScreenTest {
    private UploadCardActivity screen;

    @Before
    public void start() throws Exception {
        StandInServer.start();
        ValueTemp.rootUrlApi = ApiConfig.getBaseUrl();
        ValueTemp.channel = "app";
        ValueTemp.transactionId = "T-root-none";
        screen = Robolectric.buildActivity(UploadCardActivity.class).setup().get();
    }

    private static <T> T waitFor(Callable<T> answer) throws Exception {
        for (int i = 0; i < 1500; i++) {
            ShadowLooper.idleMainLooper();
            T v = answer.call();
            if (v != null) return v;
            Thread.sleep(20);
        }
        return null;
    }

    /** Picks an image with the button's picker, as the user does. */
    private void pick(int button) throws Exception {
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(button).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private AlertDialog confirm() throws Exception {
        ShadowAlertDialog.reset();
        screen.findViewById(R.id.confirm_LinearLayout).performClick();
        return waitFor(ShadowAlertDialog::getLatestAlertDialog);
    }

    @Test
    public void unknownTransactionRetriesThenEndsOnTheResultPage() throws Exception {
        pick(R.id.upload_card_LinearLayout);
        pick(R.id.upload_face_LinearLayout);
        assertTrue(waitFor(() -> screen.findViewById(R.id.confirm_LinearLayout).isEnabled() ? true : null));
        for (int left = 2; left >= 1; left--) {
            AlertDialog retry = confirm();
            // The server knows no such transaction; the screen keeps its code and offers another try.
            assertEquals("40400", ValueTemp.resultCode);
            assertEquals(left, screen.getRetryCount());
            assertEquals(KYCTextLanguage.kyc_text_try_again, ((TextView) retry.findViewById(R.id.title_TextView)).getText().toString());
            retry.findViewById(R.id.okButton_TextView).performClick();
            assertEquals(View.GONE, screen.findViewById(R.id.progressBackground).getVisibility());
        }
        confirm().findViewById(R.id.okButton_TextView).performClick();
        assertEquals("99", ValueTemp.resultCode);
        assertEquals("UNKNOWN_CASE", ValueTemp.resultMessage);
        assertEquals(ResultPageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDialogsOtherButtonReportsNo() throws Exception {
        Boolean[] answer = new Boolean[1];
        ShadowAlertDialog.reset();
        screen.showOkCancelDialog(screen, "x", clicked -> answer[0] = clicked);
        AlertDialog dialog = waitFor(ShadowAlertDialog::getLatestAlertDialog);
        dialog.findViewById(R.id.cancelButton_TextView).performClick();
        assertEquals(Boolean.FALSE, answer[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmWaitsForBothImages() throws Exception {
        pick(R.id.upload_card_LinearLayout);
        assertTrue(waitFor(() -> screen.getCardUploaded() ? true : null));
        assertFalse(screen.findViewById(R.id.confirm_LinearLayout).isEnabled());
        screen.findViewById(R.id.delete_card_LinearLayout).performClick();
        assertFalse(screen.getCardUploaded());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.delete_card_LinearLayout).getVisibility());
    }

    @Test
    public void aRequestThatFailsAfterAGoodOneOnTheSameClientCarriesNoStatus() throws Exception {
        AsyncHttpClient client = new AsyncHttpClient();
        HttpService paths = new HttpService();
        int[] status = {-1, -1};
        client.httpResponseGet(ValueTemp.rootUrlApi + paths.getApiSubtitlesLanguage() + "app" + paths.getApiSubtitlesLanguage2() + "th",
                (raw, code) -> status[0] = code);
        assertEquals((Integer) 200, waitFor(() -> status[0] >= 0 ? status[0] : null));
        // Nothing listens on port 1: the request fails and must not report the earlier 200.
        client.httpResponseGet("http://127.0.0.1:1/", (raw, code) -> status[1] = code);
        assertEquals((Integer) 0, waitFor(() -> status[1] >= 0 ? status[1] : null));
    }

    @Test
    public void aThaiIdentityReachesTheServerAsUtf8() throws Exception {
        StringBuffer sent = new StringBuffer();
        StandInServer.start().onPrefix("*", "/utf8/", request -> {
            sent.append(new String(request.body, StandardCharsets.UTF_8));
            return StandInServer.Response.json("{}");
        });
        ValueTemp.rootUrlApi = ApiConfig.getBaseUrl() + "utf8/";
        ValueTemp.identity = "\u0e2a\u0e21\u0e0a\u0e32\u0e22";
        screen = Robolectric.buildActivity(UploadCardActivity.class).setup().get();
        pick(R.id.upload_card_LinearLayout);
        pick(R.id.upload_face_LinearLayout);
        assertTrue(waitFor(() -> screen.findViewById(R.id.confirm_LinearLayout).isEnabled() ? true : null));
        screen.findViewById(R.id.confirm_LinearLayout).performClick();
        // The compare upload carries the identity as its UTF-8 bytes.
        assertEquals(Boolean.TRUE, waitFor(() -> sent.indexOf("\u0e2a\u0e21\u0e0a\u0e32\u0e22") >= 0 ? true : null));
    }
}
