package th.co.bribeza.kyc_lib.humanity_check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Contour;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.GraphicOverlay;

/**
 * The liveness blink step: faces from the vision detector go through the tracker factory to the
 * face graphic, which tells the liveness manager when a still, centred face inside the frame
 * blinks (open, closed, open).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlinkCheckTest {
    private final List<String> seen = new ArrayList<>();
    private boolean noLandmarks;

    @Test
    public void blinkInsideTheFrameFinishesTheStep() {
        run(0);
        assertTrue(seen.contains("inside:true"));
        assertTrue(seen.contains("ready:true"));
        assertEquals("done:true", seen.get(seen.size() - 1));
    }

    @Test
    public void blinkOutsideTheFrameIsNotCounted() {
        run(400);
        assertTrue(seen.contains("inside:false"));
        assertTrue(!seen.contains("done:true"));
    }

    @Test
    public void faceWithoutEyeLandmarksIsNotInsideTheFrame() {
        noLandmarks = true;
        run(0);
        assertTrue(!seen.contains("inside:true"));
        assertTrue(!seen.contains("done:true"));
    }

    /** Eight still frames with open eyes, one closed, one open again; the face moved right by dx. */
    private void run(float dx) {
        KYCConfig.isHaveFace1 = false;
        KYCConfig.isHaveFace2 = false;
        HumanityFaceManager manager = new HumanityFaceManager();
        manager.settingFaceEvent(false, "blink");
        manager.setOnEventListener(new OnFaceEventListener() {
            public void onFaceInsideFrame(Boolean in) { if (!seen.contains("inside:" + in)) seen.add("inside:" + in); }
            public void onFaceMissing() { seen.add("missing"); }
            public void onFaceNotActive() { }
            public void onFaceReady(Boolean ready) { if (!seen.contains("ready:" + ready)) seen.add("ready:" + ready); }
            public void onFaceStability(Boolean stable) { }
            public void onDetect2Face() { seen.add("two faces"); }
            public void onFaceEventChecked(FaceEvent e) { seen.add("done:" + e.getSuccess()); }
        });
        FrameFace frame = new FrameFace();
        frame.setStartX(300);
        frame.setStartY(300);
        frame.setWidthFrame(400);
        frame.setHeightFrame(400);
        GraphicOverlay overlay = new GraphicOverlay(RuntimeEnvironment.getApplication(), null);
        Face first = face(dx, 0.9f);
        Tracker<Face> tracker = new GraphicFaceTrackerFactory(overlay, RuntimeEnvironment.getApplication(), manager, frame).create(first);
        tracker.onNewItem(1, first);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888));
        float[] eyes = {0.9f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f, 0.02f, 0.9f};
        for (float open : eyes) {
            tracker.onUpdate(null, face(dx, open));
            overlay.draw(canvas);
        }
    }

    /** A front-camera face 200 px wide at (400 + dx, 400), looking straight ahead. */
    private Face face(float dx, float eyesOpen) {
        Landmark[] marks = {
                mark(500, 560, Landmark.BOTTOM_MOUTH), mark(600, 520, Landmark.LEFT_CHEEK),
                mark(650, 500, Landmark.LEFT_EAR_TIP), mark(660, 500, Landmark.LEFT_EAR),
                mark(550, 500, Landmark.LEFT_EYE), mark(540, 560, Landmark.LEFT_MOUTH),
                mark(500, 520, Landmark.NOSE_BASE), mark(400, 520, Landmark.RIGHT_CHEEK),
                mark(350, 500, Landmark.RIGHT_EAR_TIP), mark(340, 500, Landmark.RIGHT_EAR),
                mark(450, 500, Landmark.RIGHT_EYE), mark(460, 560, Landmark.RIGHT_MOUTH)};
        for (int i = 0; i < marks.length; i++) {
            marks[i] = new Landmark(new PointF(marks[i].getPosition().x + dx, marks[i].getPosition().y), marks[i].getType());
        }
        if (noLandmarks) marks = new Landmark[0];
        return new Face(1, new PointF(400 + dx, 400), 200, 200, 0, 0, 0, marks, new Contour[0], eyesOpen, eyesOpen, 0f, 1f);
    }

    private static Landmark mark(float x, float y, int type) {
        return new Landmark(new PointF(x, y), type);
    }
}
