/*
 * Lazily created singleton ConfigFlag supplying two decoded keys, a default of 1.0 and a scaled
 * value derived from that default.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ScaleProvider extends ConfigFlag {
    public static ScaleProvider sInstance;

    public ScaleProvider() {
        super();
        return;
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized ScaleProvider getInstance() {
        try {
            if (ScaleProvider.sInstance == null) {
                ScaleProvider.sInstance = new ScaleProvider();
            }
        } catch (Throwable error) {
            throw error;
        }

        return ScaleProvider.sInstance;
    }

    @Override
    public String getPrimaryKey() {
        return NativeStringDecoder.decrypt("H2f0R");
    }

    @Override
    public String getSecondaryKey() {
        return NativeStringDecoder.decrypt("H2f0Z");
    }

    public Double getDefaultValue() {
        return Double.valueOf(1.0);
    }

    /**
     * Divides getDefaultValue, not a stored setting, by 1000: 1.0 / 1000 = 0.001, boxed into a
     * Double.
     */
    public Double getScaledValue() {
        return (this.getDefaultValue().doubleValue() / 1000.00);
    }
}
