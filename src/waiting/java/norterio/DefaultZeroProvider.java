/*
 * Supplies one lazily created label provider whose title, subtitle and description come from fixed
 * decoder keys and whose default value is always zero.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class DefaultZeroProvider extends LabelProvider {
    public static DefaultZeroProvider INSTANCE = null;

    /**
     * Creates the instance on the first call; the class-level lock stops two concurrent first
     * calls from each building an instance.
     */
    public static synchronized DefaultZeroProvider getInstance() {
        DefaultZeroProvider defaultZeroProvider;
        synchronized (DefaultZeroProvider.class) {
            if (INSTANCE == null) {
                INSTANCE = new DefaultZeroProvider();
            }
            defaultZeroProvider = INSTANCE;
        }
        return defaultZeroProvider;
    }

    @Override
    public String getTitle() {
        return NativeStringDecoder.decrypt("H2kEg");
    }

    @Override
    public String getSubtitle() {
        return NativeStringDecoder.decrypt("H2kEl");
    }

    @Override
    public String getDescription() {
        return NativeStringDecoder.decrypt("H2kE3");
    }

    public Double getDefaultValue() {
        return Double.valueOf(0.0d);
    }
}
