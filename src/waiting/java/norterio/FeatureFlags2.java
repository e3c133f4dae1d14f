/*
 * Reads two flags from FlagValues obtained through a wrapped supplier; each static check calls get
 * again instead of caching the values.
 */
package norterio;

public final class FeatureFlags2 implements Supplier {
  public static FeatureFlags2 INSTANCE = new FeatureFlags2();
  public final Supplier provider = SupplierWrappers.wrap(new FlagValuesSupplier());

  public static boolean isPrimaryEnabled() {
    return ((FlagValues) INSTANCE.get()).primaryEnabled();
  }

  public static boolean isSecondaryEnabled() {
    return ((FlagValues) INSTANCE.get()).secondaryEnabled();
  }

  @Override
  public final Object get() {
    return (FlagValues) provider.get();
  }
}
