package th.co.bribeza.kyc_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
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
import th.co.bribeza.kyc_lib.utils.ImageFileTemp;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

/** The root-level card capture: the captured card goes to the card check; a refused card is offered again while tries remain, then an ID card goes on to the upload screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureIDCardV2ScreenTest {
    private CaptureIDCardV2Activity screen;

    @Before
    public void start() throws Exception {
        StandInServer.start();
        ValueTemp.rootUrlApi = ApiConfig.getBaseUrl();
        ValueTemp.channel = "app";
        ValueTemp.language = "en";
        ValueTemp.typeCard = "idcard";
        ValueTemp.isVideoFinish1 = true;
        ValueTemp.isVideoFinish2 = true;
        screen = Robolectric.buildActivity(CaptureIDCardV2Activity.class).setup().get();
        // The picture the camera took, as its callback leaves it.
        ImageFileTemp.image_file_IDCard = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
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

    private void useImage() {
        screen.findViewById(R.id.show_image_RelativeLayout).setVisibility(View.VISIBLE);
        screen.findViewById(R.id.useImage_TextView).performClick();
    }

    @Test
    public void refusedCardIsOfferedAgain() throws Exception {
        ValueTemp.remainingVerifyIdacrd = 3;
        assertEquals(View.VISIBLE, screen.findViewById(R.id.takepicture_ImageView).getVisibility());
        ShadowAlertDialog.reset();
        useImage();
        AlertDialog retry = waitFor(ShadowAlertDialog::getLatestAlertDialog);
        assertNotNull(retry);
        assertEquals(KYCTextLanguage.kyc_dialog_error_service, ((TextView) retry.findViewById(R.id.title_TextView)).getText().toString());
        assertEquals(1, screen.getRetryCount());
        retry.findViewById(R.id.okButton_TextView).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.show_image_RelativeLayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.takepicture_ImageView).getVisibility());
    }

    @Test
    public void idCardWithNoTriesLeftGoesToTheUploadScreen() throws Exception {
        ValueTemp.remainingVerifyIdacrd = 1;
        useImage();
        Intent next = waitFor(() -> shadowOf(screen).peekNextStartedActivity());
        assertNotNull(next);
        assertEquals(UploadCardActivity.class.getName(), next.getComponent().getClassName());
    }
}
