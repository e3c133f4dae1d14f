package th.co.bribeza.kyc_lib.humanity_check.interface_event;

/** Told when the face nods. */
public interface FaceNodeCheck {
    void faceNode();
}
