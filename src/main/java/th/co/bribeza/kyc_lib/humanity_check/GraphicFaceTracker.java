/*
 * Per-face tracker for the Play Services vision detector that keeps one FaceGraphic on a shared
 * GraphicOverlay and reports detection state. onUpdate tells the status listener a face is seen,
 * restores any face flag this tracker cleared, then re-adds and updates the graphic. onMissing
 * removes the graphic and clears one of the static KYCConfig face flags. Those flags are shared
 * with the factory and with every other tracker, so each call changes what the others see.
 */
package th.co.bribeza.kyc_lib.humanity_check;

import android.content.Context;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.Tracker;

import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.DetectingStatus;
import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.FaceGraphic;
import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.GraphicOverlay;

public class GraphicFaceTracker extends Tracker<Face> {

    private final DetectingStatus detectingStatus;
    private final GraphicOverlay mOverlay;
    private final FaceGraphic mFaceGraphic;
    /**
     * These record which shared flag this tracker's last onMissing cleared, so the next onUpdate
     * can set that same flag back.
     */
    private boolean mClearedFace1 = false;
    private boolean mClearedFace2 = false;

    /**
     * The HumanityFaceManager is passed to the graphic and is also kept as this tracker's
     * DetectingStatus.
     */
    public GraphicFaceTracker(GraphicOverlay overlay, Context context , HumanityFaceManager detectingStatus , FrameFace frameFace) {
        mOverlay = overlay;
        mFaceGraphic = new FaceGraphic(overlay , detectingStatus , context , frameFace );
        this.detectingStatus = detectingStatus;
    }


    @Override
    public void onMissing(Detector.Detections<Face> detectionResults) {

        mOverlay.remove(mFaceGraphic);

        // The second-face flag is cleared first. Only when it is already false does a missing face
        // clear the overlay, clear isHaveFace1, report no detection and reset the graphic.
        if (KYCConfig.isHaveFace2 == true){
            KYCConfig.isHaveFace2 = false ;
            mClearedFace2 = true;
        }else if (KYCConfig.isHaveFace1 == true){
            mOverlay.clear();
            KYCConfig.isHaveFace1 = false ;
            mClearedFace1 = true;
            detectingStatus.onDetect(false);
            mFaceGraphic.missingFace();
        }
    }

    @Override
    public void onUpdate(Detector.Detections<Face> detectionResults, Face face) {

        detectingStatus.onDetect(true);

        if (mClearedFace1) {
            KYCConfig.isHaveFace1 = true;
            mClearedFace1 = false;
        }
        if (mClearedFace2) {
            KYCConfig.isHaveFace2 = true;
            mClearedFace2 = false;
        }

        mOverlay.add(mFaceGraphic);
        mFaceGraphic.addFace();

        mFaceGraphic.updateFace(face);
    }

    @Override
    public void onNewItem(int id, Face face) {
        // Two faces are reported only when the second flag is already set, as it is once the
        // factory has made a second tracker.
        if (KYCConfig.isHaveFace2) {
        detectingStatus.onDetect2Face();
        }
    }
}
