package th.co.bribeza.kyc_lib.humanity_check.interface_event;

/** Told whether the face is at the centre of the frame, and when it comes back to the centre. */
public interface FaceCenterCheck {
    void faceCenter();

    void faceCenterStatus(boolean status);
}
