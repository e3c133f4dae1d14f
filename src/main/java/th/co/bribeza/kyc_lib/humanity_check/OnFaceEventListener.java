/*
 * Callbacks for the progress of a face check: frame position, a missing or inactive face,
 * readiness, stability, two faces, and each checked FaceEvent.
 */
package th.co.bribeza.kyc_lib.humanity_check;

public interface OnFaceEventListener {

    void onFaceInsideFrame(Boolean isInsideFrame);

    void onFaceMissing();

    void onFaceNotActive();
    
    void onFaceReady(Boolean isReady);
    
    void onFaceStability(Boolean isStability);

    void onDetect2Face();

    void onFaceEventChecked(FaceEvent faceEvent);

}
