package norterio;

import android.content.Context;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.GraphicOverlay;

/** Gives each face the vision detector finds a tracker that hands it to the liveness score session. */
public final class FaceTrackerFactory implements MultiProcessor.Factory<Face> {
    private final GraphicOverlay overlay;
    private final Context context;
    private final UserActionSession session;

    public FaceTrackerFactory(GraphicOverlay overlay, Context context, UserActionSession session) {
        this.overlay = overlay;
        this.context = context;
        this.session = session;
    }

    @Override
    public Tracker<Face> create(Face face) {
        return new Tracker<Face>() {
            @Override
            public void onNewItem(int id, Face item) {
                session.onFaceFollowed(true);
            }

            @Override
            public void onUpdate(Detector.Detections<Face> detections, Face item) {
                session.onFace(item);
            }

            @Override
            public void onMissing(Detector.Detections<Face> detections) {
                session.onFaceFollowed(false);
            }

            @Override
            public void onDone() {
                session.onFaceFollowed(false);
            }
        };
    }
}
