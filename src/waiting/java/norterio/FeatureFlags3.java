package norterio;

/** Singleton that supplies the flag values. */
public final class FeatureFlags3 implements Supplier {

  public static FeatureFlags3 INSTANCE = new FeatureFlags3();
  /**
   * All four flag checks read the provider through this one supplier built from FlagsFactory.
   */
  public final Supplier supplier =
      Suppliers.memoize(new FlagsFactory());

  /** Returns whether flag A is on. */
  public static boolean isFeatureOneEnabled() {
    // Each check goes through the shared INSTANCE, so the flags reflect whatever the supplier
    // returns.
    return ((FlagProvider) INSTANCE.get()).isFlagAOn();
  }
  
  /** Returns whether flag B is on. */
  public static boolean isFeatureTwoEnabled() {
    return ((FlagProvider) INSTANCE.get()).isFlagBOn();
  }

  /** Returns whether flag D is on. */
  public static boolean isFeatureThreeEnabled() {
    return ((FlagProvider) INSTANCE.get()).isFlagDOn();
  }

  /** Returns whether flag E is on. */
  public static boolean isFeatureFourEnabled() {
    return ((FlagProvider) INSTANCE.get()).isFlagEOn();
  }

  @Override
  public final Object get() {
    return (FlagProvider) supplier.get();
  }


}
