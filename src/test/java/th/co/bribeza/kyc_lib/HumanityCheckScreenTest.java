package th.co.bribeza.kyc_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.face.Contour;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import norterio.ApiConfig;
import norterio.FaceTrackerFactory;
import norterio.KycMessages;
import norterio.UserActionSession;
import norterio.stubs.server.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.GraphicOverlay;
import th.co.bribeza.kyc_lib.utils.ImageFileTemp;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

/** The root-level humanity check: faces from the detector count down the asked action, then the capture countdown runs; a refused compare retries, then ends on the result page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HumanityCheckScreenTest {
    private HumanityCheckActivity screen;

    @Before
    public void start() throws Exception {
        StandInServer.start();
        ValueTemp.rootUrlApi = ApiConfig.getBaseUrl();
        ValueTemp.channel = "app";
        ValueTemp.language = "en";
        ValueTemp.typeCard = "idcard";
        ValueTemp.transactionId = "T-humanity-none";
        ValueTemp.countDownAutoCapture = 1;
        ValueTemp.timeoutAutoCapture = 600000;
        screen = Robolectric.buildActivity(HumanityCheckActivity.class).setup().get();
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

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void facesDoingTheActionStartTheCaptureCountdown() throws Exception {
        Field f = HumanityCheckActivity.class.getDeclaredField("userActionSession");
        f.setAccessible(true);
        UserActionSession session = (UserActionSession) f.get(screen);
        int count = session.getScoreData().getCount();
        // The vision detector's native part isn't on this host: the screen says so and hides the overlay.
        assertEquals(KYCTextLanguage.kyc_text_cant_use_face_detect, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.faceOverlay).getVisibility());
        assertTrue(text(R.id.tvCount).endsWith(" : " + count + " " + KycMessages.countUnit));
        // The detector's processor, as the screen builds it, fed with a face that rests, acts (eyes shut, smiling, head turned) and rests again.
        Detector.Processor<Face> processor = new MultiProcessor.Builder<>(new FaceTrackerFactory(
                (GraphicOverlay) screen.findViewById(R.id.faceOverlay), screen, session)).build();
        Frame.Metadata meta = new Frame.Builder().setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).build().getMetadata();
        for (int round = 0; round < count; round++) {
            for (Face face : new Face[]{face(0.9f, 0.1f, 0), face(0.05f, 0.9f, 30), face(0.9f, 0.1f, 0)}) {
                SparseArray<Face> faces = new SparseArray<>();
                faces.put(1, face);
                processor.receiveDetections(new Detector.Detections<>(faces, meta, true));
            }
            ShadowLooper.idleMainLooper();
            if (round == 0) assertEquals(KycMessages.faceStatusFound, text(R.id.textStatus));
            if (round < count - 1) assertTrue(text(R.id.tvCount).endsWith(" : " + (count - round - 1) + " " + KycMessages.countUnit));
        }
        assertTrue(session.getScoreData().isReady());
        assertEquals(View.GONE, screen.findViewById(R.id.tvCount).getVisibility());
        assertEquals("1", waitFor(() -> text(R.id.tvTimer).isEmpty() ? null : text(R.id.tvTimer)));
        // The next tick ends the countdown and takes the picture.
        assertEquals("", waitFor(() -> text(R.id.tvTimer).isEmpty() ? "" : null));
    }

    @Test
    public void refusedCompareRetriesThenEndsOnTheResultPage() throws Exception {
        ImageFileTemp.image_file_Face = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        ImageFileTemp.image_file_IDCard_base64 = new StringBuilder("card");
        ShadowAlertDialog.reset();
        screen.findViewById(R.id.useImage_TextView).performClick();
        AlertDialog retry = waitFor(ShadowAlertDialog::getLatestAlertDialog);
        // The server knows no such transaction: one more try is offered.
        assertNotNull(retry);
        assertEquals("40400", ValueTemp.resultCode);
        assertEquals(KYCTextLanguage.kyc_text_try_again, ((TextView) retry.findViewById(R.id.title_TextView)).getText().toString());
        assertEquals(View.GONE, retry.findViewById(R.id.okButton_TextView).getVisibility());
        retry.findViewById(R.id.cancelButton_TextView).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.show_image_RelativeLayout).getVisibility());
        screen.findViewById(R.id.useImage_TextView).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity());
        assertEquals("99", ValueTemp.resultCode);
        assertEquals("UNKNOWN_CASE", ValueTemp.resultMessage);
        assertEquals(ResultPageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A face looking at the camera, with these eye-open and smiling probabilities and head turn. */
    private static Face face(float eyesOpen, float smiling, float turn) {
        return new Face(1, new PointF(400, 400), 200, 200, turn, 0, 0, new Landmark[0], new Contour[0], eyesOpen, eyesOpen, smiling, 1f);
    }
}
