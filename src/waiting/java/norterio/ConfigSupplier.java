/*
 * Provider that returns the string from ConfigModule.provideValue after passing it through
 * Preconditions.requireNonNullMessage with a message. The shared instance lives in the nested
 * Holder class.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ConfigSupplier implements Provider {
    @Override
    public String get() {
        return ConfigSupplier.getConfigValue();
    }

    public static String getConfigValue() {
        Object value = ConfigModule.provideValue();
        return (String) Preconditions.requireNonNullMessage(value, NativeStringDecoder.decrypt("H2ui"));
    }

    public abstract static class Holder {

        /**
         * The JVM initializes Holder on first use, so the singleton is built lazily and only once
         * per class loader.
         */
        public static final ConfigSupplier INSTANCE = new ConfigSupplier();

        public static ConfigSupplier getInstance() {
            return INSTANCE;
        }
    }

    public static ConfigSupplier getInstance() {
        return Holder.getInstance();
    }
}
