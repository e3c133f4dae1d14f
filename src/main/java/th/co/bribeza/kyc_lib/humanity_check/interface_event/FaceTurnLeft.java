package th.co.bribeza.kyc_lib.humanity_check.interface_event;

/** Told when the face turns to the left. */
public interface FaceTurnLeft {
    void turnLeft();
}
