package th.co.bribeza.kyc_lib.humanity_check.interface_event;

/** Told when the face turns to the right. */
public interface FaceTurnRight {
    void turnRight();
}
