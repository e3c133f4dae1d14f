/*
 * Singleton supplier that exposes three boolean flags from a FlagsProvider. The provider comes
 * from a FlagsSource wrapped by Memoizer.memoize, and each static accessor reads it through
 * INSTANCE.get().
 */
package norterio;

public final class FeatureFlags4 implements Supplier {
    public static FeatureFlags4 INSTANCE = new FeatureFlags4();
    public final Supplier flagsSource = Memoizer.memoize(new FlagsSource());

    public static boolean isFirstFlagEnabled() {
        return ((FlagsProvider) INSTANCE.get()).isFirstEnabled();
    }

    public static boolean isSecondFlagEnabled() {
        return ((FlagsProvider) INSTANCE.get()).isSecondEnabled();
    }

    public static boolean isThirdFlagEnabled() {
        return ((FlagsProvider) INSTANCE.get()).isThirdEnabled();
    }

    @Override
    public final Object get() {
        // The cast means a supplied value that is not a FlagsProvider fails here with
        // ClassCastException.
        return (FlagsProvider) this.flagsSource.get();
    }
}
