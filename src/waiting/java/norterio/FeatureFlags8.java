/*
 * Exposes two cached boolean configuration flags through FlagProvider and reports itself as always
 * available.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FeatureFlags8 implements FlagProvider {
    public static final ConfigKey primaryFlag;
    public static final ConfigKey secondaryFlag;

    static {
        // Both flags are built once, from one builder and one scope, with local overrides and
        // cached values enabled. Each flag defaults to true.
        ConfigBuilder builder = new ConfigBuilder(ConfigScope.forName(NativeStringDecoder.decrypt("H26GV"))).withLocalOverrides().withCachedValues();
        primaryFlag = builder.booleanFlag(NativeStringDecoder.decrypt("H26G8"), true);
        secondaryFlag = builder.booleanFlag(NativeStringDecoder.decrypt("H26GJ"), true);
    }

    @Override
    public final boolean isSecondaryEnabled() {
        // Reads the current flag value on every call, unboxed from the stored Boolean.
        return ((Boolean) secondaryFlag.get()).booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean isPrimaryEnabled() {
        return ((Boolean) primaryFlag.get()).booleanValue();
    }
}
