package th.co.bribeza.kyc_lib.humanity_check.interface_event;

/** Told whether the face is big enough and whether it holds still. */
public interface FaceCheckStatus {
    void faceSizeStatus(boolean status);

    void faceStability(boolean isStable);
}
