package th.co.bribeza.kyc_lib.humanity_check.interface_event;

/** Told when a face is added to the tracking, when it is gone, and when it stops moving. */
public interface FaceUpdate {
    void faceAdd();

    void faceGone();

    void faceNotActive();
}
