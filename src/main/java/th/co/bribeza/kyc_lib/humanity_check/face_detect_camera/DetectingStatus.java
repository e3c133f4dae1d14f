package th.co.bribeza.kyc_lib.humanity_check.face_detect_camera;

/** Told whether the detector sees a face, and when it sees a second one. */
public interface DetectingStatus {
    void onDetect(boolean status);

    void onDetect2Face();
}
