/*
 * Exposes a boolean config flag created once at class load, with caching and syncing enabled and a
 * default of false.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ConfigFlagProvider implements FlagSource {
    public static final ConfigKey flag = new ConfigKeyFactory(ConfigUris.of(NativeStringDecoder.decrypt("H2kyD"))).enableCache().enableSync().createFlag(NativeStringDecoder.decrypt("H2kyb"), false);

    @Override // norterio.FlagSource
    public final boolean isEnabled() {
        return (Boolean) flag.get();
    }
}
