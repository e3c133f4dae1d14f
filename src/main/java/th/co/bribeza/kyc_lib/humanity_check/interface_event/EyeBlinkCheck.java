package th.co.bribeza.kyc_lib.humanity_check.interface_event;

/** Told when the eyes blink. */
public interface EyeBlinkCheck {
    void eyeBlink();
}
