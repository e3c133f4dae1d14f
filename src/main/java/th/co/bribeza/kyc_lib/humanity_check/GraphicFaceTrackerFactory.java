/*
 * Makes a GraphicFaceTracker for each face a MultiProcessor asks about, handing every tracker the
 * same overlay, context, manager and FrameFace. It decides whether a face gets a tracker by
 * reading and setting the static KYCConfig face flags. Because trackers clear those flags in
 * onMissing, a face that goes away frees room for a new tracker.
 */
package th.co.bribeza.kyc_lib.humanity_check;

import android.content.Context;

import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;

import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.DetectingStatus;
import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.GraphicOverlay;

public class GraphicFaceTrackerFactory implements MultiProcessor.Factory<Face> {

    private GraphicOverlay mGraphicOverlay;
    Context context;
    HumanityFaceManager humanityFaceManager;
    FrameFace frameFace;
    DetectingStatus detectingStatus;

    public GraphicFaceTrackerFactory(GraphicOverlay graphicOverlay, Context context, HumanityFaceManager humanityFaceManager, FrameFace frameFace) {
        this.mGraphicOverlay = graphicOverlay;
        this.context = context;
        this.humanityFaceManager = humanityFaceManager;
        this.detectingStatus = humanityFaceManager;
        this.frameFace = frameFace;
        }

        @Override
        public Tracker<Face> create(Face face) {

        // Track at most two faces; a third one gets no tracker
        if (KYCConfig.isHaveFace2) {
        return null;
        } else if (KYCConfig.isHaveFace1) {
            // Trace: with no faces, the first call sets isHaveFace1 and the next sets isHaveFace2.
            // Once a tracker's onMissing clears isHaveFace2, a later face can be given a tracker
            // again.
            KYCConfig.isHaveFace2 = true;
            return new GraphicFaceTracker(this.mGraphicOverlay, this.context, this.humanityFaceManager, this.frameFace);
        } else {
            KYCConfig.isHaveFace1 = true;
            return new GraphicFaceTracker(this.mGraphicOverlay, this.context, this.humanityFaceManager, this.frameFace);
        }

    }
}
