/*
 * Looks up the FeatureFlags id in the ContentCache map on every call and returns the value cast to
 * String; a value of any other type throws ClassCastException.
 */
package norterio;

public final class ConfigStringProvider implements ValueProvider {
    public final ContentCache configStore;
    public final FeatureFlags key;

    public ConfigStringProvider(FeatureFlags featureFlags, ContentCache contentCache) {
        this.key = featureFlags;
        this.configStore = contentCache;
    }

    @Override
    public final Object getOptionalValue() {
        return (String) this.configStore.getMap().get(this.key.id);
    }
}
