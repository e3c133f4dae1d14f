package norterio;

/**
 * Reports readiness and returns its source.
 */
public interface StateSource {
    boolean isReady();

    TrueResult getSource();
}
