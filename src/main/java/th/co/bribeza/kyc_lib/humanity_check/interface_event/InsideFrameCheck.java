package th.co.bribeza.kyc_lib.humanity_check.interface_event;

/** Told whether the face is inside the face frame, and when it enters it. */
public interface InsideFrameCheck {
    void faceInsideFrameStatus(boolean isInsider);

    void onFaceInsideFrame();
}
