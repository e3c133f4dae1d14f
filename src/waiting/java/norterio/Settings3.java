/*
 * Typed option keys and default getters for settings read through OptionReader.retrieveOption.
 * Each getter supplies a fallback when the option is absent: zero for the count, false for the two
 * boolean getters, and UseCaseConfigFactory.DEFAULT for the config.
 */
package norterio;

import app.strings.NativeStringDecoder;

public interface Settings3 extends OptionReader {
    /**
     * Each key pairs a name from NativeStringDecoder with the value class that retrieveOption
     * returns for it.
     */
    public static final OptionConfig.Option COUNT_KEY = OptionConfig.Option.create(NativeStringDecoder.decrypt("H2fdh"), Integer.class);
    public static final OptionConfig.Option ENABLED_FLAG_KEY = OptionConfig.Option.create(NativeStringDecoder.decrypt("H2f2H"), Boolean.class);
    public static final OptionConfig.Option ENABLED_KEY = OptionConfig.Option.create(NativeStringDecoder.decrypt("H2fdN"), Boolean.class);
    public static final OptionConfig.Option ACTIVE_KEY = OptionConfig.Option.create(NativeStringDecoder.decrypt("H2f2X"), Boolean.class);
    public static final OptionConfig.Option CONFIG_KEY = OptionConfig.Option.create(NativeStringDecoder.decrypt("H2fd4"), UseCaseConfigFactory.class);
    public static final OptionConfig.Option HEADERS_KEY = OptionConfig.Option.create(NativeStringDecoder.decrypt("H2fdx"), HeaderSet.class);
    public static final OptionConfig.Option VALUE_KEY = OptionConfig.Option.create(NativeStringDecoder.decrypt("H2fdU"), OptionValue.class);

    default int getCount() {
        return ((Integer) retrieveOption(COUNT_KEY, Integer.valueOf(0))).intValue();
    }

    /**
     * The stored value, or the argument when none is stored, goes to Checks.verify, and the method
     * then returns null.
     */
    default OptionValue checkValue(OptionValue value) {
        Checks.verify(retrieveOption(VALUE_KEY, value));
        return null;
    }

    HeaderSet getHeaders();

    default boolean isEnabled() {
        // Reads ENABLED_FLAG_KEY; ENABLED_KEY is a different key.
        return ((Boolean) retrieveOption(ENABLED_FLAG_KEY, Boolean.valueOf(false))).booleanValue();
    }

    default UseCaseConfigFactory getConfig() {
        return (UseCaseConfigFactory) retrieveOption(CONFIG_KEY, UseCaseConfigFactory.DEFAULT);
    }

    default boolean isActive() {
        return ((Boolean) retrieveOption(ACTIVE_KEY, Boolean.valueOf(false))).booleanValue();
    }
}
