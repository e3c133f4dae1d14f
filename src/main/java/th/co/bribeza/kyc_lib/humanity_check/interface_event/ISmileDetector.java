package th.co.bribeza.kyc_lib.humanity_check.interface_event;

/** Told when the face in the frame smiles. */
public interface ISmileDetector {
    void smiled();
}
