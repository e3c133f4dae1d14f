/*
 * Creates seven boolean configuration keys in one shared scope when the class loads, then answers
 * the FlagValues queries by reading those keys. Each getter casts the key's current value to
 * Boolean and unboxes it. A non-Boolean value throws ClassCastException, and a null value throws
 * NullPointerException.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FeatureFlags5 implements FlagValues {

  public static final ConfigKey A;
  public static final ConfigKey B;
  public static final ConfigKey C;
  public static final ConfigKey D;
  public static final ConfigKey E;
  public static final ConfigKey F;
  public static final ConfigKey G;

  static {
    // All flags share one builder for the same scope.
    ConfigBuilder builder = new ConfigBuilder(ConfigScope.of(NativeStringDecoder.decrypt("H2HAa"))).configure().finish();
    A = builder.createFlag(NativeStringDecoder.decrypt("H2HAk"),true);
    B = builder.createFlag(NativeStringDecoder.decrypt("H2HAf"),true);
    C = builder.createFlag(NativeStringDecoder.decrypt("H2HAu"),false);
    D = builder.createFlag(NativeStringDecoder.decrypt("H2HAL"),false);
    E = builder.createFlag(NativeStringDecoder.decrypt("H2HAE"),true);
    F = builder.createFlag(NativeStringDecoder.decrypt("H2HA6"),true);
    G = builder.createFlag(NativeStringDecoder.decrypt("H2HA1"),true);
  }

  @Override
  public final boolean alwaysTrue() {
    return true;
  }

  @Override
  public final boolean isFlagAEnabled() {
    return (Boolean) A.get();
  }

  @Override
  public final boolean isFlagBEnabled() {
    return (Boolean) B.get();
  }

  /**
   * Getter names do not match the field letters: isFlagDEnabled reads C, isFlagFEnabled reads D,
   * isFlagGEnabled reads E, isFlagHEnabled reads F and isFlagEEnabled reads G.
   */
  @Override
  public final boolean isFlagDEnabled() {
    return (Boolean) C.get();
  }

  @Override
  public final boolean isFlagFEnabled() {
    return (Boolean) D.get();
  }

  @Override
  public final boolean isFlagGEnabled() {
    return (Boolean) E.get();
  }

  @Override
  public final boolean isFlagHEnabled() {
    return (Boolean) F.get();
  }

  @Override
  public final boolean isFlagEEnabled() {
    return (Boolean) G.get();
  }
}
