/*
 * Singleton supplier of an ExperimentFlagsState, taken from a delegate that Memoizer.memoize
 * builds around an ExperimentFlagsFactory. Each static is*Enabled helper fetches that state
 * through INSTANCE.get() and reads one flag.
 */
package norterio;

public final class ExperimentFlags implements ValueSupplier {
    /**
     * This field is not final, so reassigning it changes what every static helper reads.
     */
    public static ExperimentFlags INSTANCE = new ExperimentFlags();
    public final ValueSupplier delegate = Memoizer.memoize(new ExperimentFlagsFactory());

    public static boolean isAlphaEnabled() {
        return ((ExperimentFlagsState) INSTANCE.get()).isAlphaEnabled();
    }

    public static boolean isBetaEnabled() {
        return ((ExperimentFlagsState) INSTANCE.get()).isBetaEnabled();
    }

    public static boolean isGammaEnabled() {
        return ((ExperimentFlagsState) INSTANCE.get()).isGammaEnabled();
    }

    public static boolean isDeltaEnabled() {
        return ((ExperimentFlagsState) INSTANCE.get()).isDeltaEnabled();
    }

    @Override
    public final Object get() {
        return (ExperimentFlagsState) this.delegate.get();
    }
}
