/*
 * Singleton supplier of a FeatureFlagsState from a Memoizer.memoize delegate built around
 * FeatureFlagsFactory. Both static helpers read their flag through INSTANCE.get().
 */
package norterio;

public final class FeatureFlags implements ValueSupplier {
    public static FeatureFlags INSTANCE = new FeatureFlags();
    public final ValueSupplier delegate = Memoizer.memoize(new FeatureFlagsFactory());

    public static boolean isFeatureOneEnabled() {
        return ((FeatureFlagsState) INSTANCE.get()).isFeatureOneEnabled();
    }

    public static boolean isFeatureTwoEnabled() {
        return ((FeatureFlagsState) INSTANCE.get()).isFeatureTwoEnabled();
    }

    @Override
    public final Object get() {
        return (FeatureFlagsState) this.delegate.get();
    }
}
