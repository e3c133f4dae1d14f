package norterio;

/**
 * Internal wrapper for {@link ConfigConverter} to {@link ImageConfig}
 * and {@link ConfigReader}. It stores the delegating {@link ConfigConverter}
 * to access configuration
 * props provides by it.
 */
public final class DelegatingHolder implements ConfigProvider, ImageConfig, ConfigReader {
    public final ConfigConverter delegate;

    public DelegatingHolder(ConfigConverter delegate) {
        this.delegate = delegate;
    }

    @Override
    public RequestPriority getDelegate() {
        return delegate;
    }

    @Override
    public int getIntProperty() {
        // If the property lookup returns null, unboxing it throws NullPointerException.
        return this.getProperty(PropertyKeys.INT_KEY).intValue();
    }
}
