/*
 * Holds one lazily created shared instance and derives identifiers using a Context given to init.
 * getDeviceId returns a fixed default unless asked to store locally. In that case it prefers a
 * token from SettingsStore, then a value kept in EventStorage, and finally generates a random UUID
 * and persists it. getIdentifierPair caches a pair of ids in the settings registry. Methods that
 * read through the stored context need init to have run first.
 */
package norterio;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.UUID;

import static app.strings.NativeStringDecoder.decrypt;

public class DeviceIdentity {
    public static DeviceIdentity instance;
    public Context context;

    /**
     * Locking on the class means concurrent first calls still create only one instance.
     */
    public static DeviceIdentity getInstance() {
        synchronized (DeviceIdentity.class) {
            if (instance == null) {
                instance = new DeviceIdentity();
            }
            return instance;
        }
    }

    /**
     * The key, scope, label and flags of this request are each derived from the same category and
     * toolbar id pair.
     */
    public static class SessionRequest extends BaseRequest {
        public String category;
        public String toolbarId;

        public SessionRequest(String category, String toolbarId) {
            this.category = category;
            this.toolbarId = toolbarId;
        }

        @Override
        public String getKey() {
            return StringUtils2.key(category, toolbarId);
        }

        @Override
        public String getScope() {
            return StringUtils2.scope(category, toolbarId);
        }

        @Override
        public String getLabel() {
            return StringUtils2.label(category, toolbarId);
        }

        @Override
        public int getFlags() {
            // Packs three checks into a bit mask: primary adds 4, secondary 2, tertiary 1. For
            // example, primary plus tertiary gives 5.
            return (StringUtils2.isPrimaryEnabled(category, toolbarId) ? 4 : 0)
                    | (StringUtils2.isSecondaryEnabled(category, toolbarId) ? 2 : 0)
                    | (StringUtils2.isTertiaryEnabled(category, toolbarId) ? 1 : 0);
        }

        @Override
        public String encode(String origin) {
            return StringConverter.convert(origin);
        }
    }

    public String getStoredString(String category, String toolbarId) {
        return ContextStore.getString(context, category, toolbarId);
    }

    public String getDeviceId(boolean storeLocally) {
        final String defaultValue = decrypt("H2EsC");
        if (!storeLocally) {
            return defaultValue;
        }

        String eraseToken = SettingsStore.getUserToken();
        if (TextUtils.isEmpty(eraseToken)) {
            eraseToken = EventStorage.readString(this.context, decrypt("H2EsQ"), decrypt("H2EsV"), defaultValue);
            if (TextUtils.isEmpty(eraseToken)) {
                // Builds a fresh UUID, replacing each occurrence of one constant with the default
                // value, and writes it so later calls reuse it.
                eraseToken = UUID.randomUUID().toString().replace(decrypt("H2Es8"), defaultValue);
                EventStorage.writeString(this.context, decrypt("H2EsQ"), decrypt("H2EsV"), eraseToken);
            }

            // A value from storage and a newly generated one are both pushed to
            // SettingsStore.setEndpoint before being returned.
            SettingsStore.setEndpoint(eraseToken);
        }

        return eraseToken;
    }

    public void init(Context ctx) {
        // Once a context is set, later calls are ignored even if they pass a different Context.
        if (this.context == null) {
            this.context = ctx;
        }
    }

    public String readFromStore(String category, String toolbarId) {
        return ContextStore.read(context, category, toolbarId);
    }

    public RequestResult createRequest(String category, String toolbarId) {
        return new SessionRequest(category, toolbarId).build(context);
    }

    public String formatKey(String category, String toolbarId) {
        return TokenFormatter.format(category, toolbarId);
    }

    public Pair getIdentifierPair(String category, String toolbarId) {
        Pair pair;
        if (StringUtils2.usesStoredIds(category, toolbarId)) {
            String firstId = SettingsRegistry2.getInstance().getSettings().getFirstId();
            String secondId = SettingsRegistry2.getInstance().getSettings().getSecondId();
            // Both cached ids must be non-empty. Otherwise a new pair is loaded and both halves
            // are written back, replacing any partial value.
            if (!TextUtils.isEmpty(firstId) && !TextUtils.isEmpty(secondId)) {
                pair = new Pair(firstId, secondId);
            } else {
                pair = IdentifierSource.load(this.context);
                SettingsRegistry2.getInstance().getSettings().setFirstId((String) pair.first);
                SettingsRegistry2.getInstance().getSettings().setSecondId((String) pair.second);
            }
        } else {
            // Callers that do not use stored ids get a pair of two identical constants.
            pair = new Pair(decrypt("H2EsJ"), decrypt("H2EsJ"));
        }

        return pair;
    }

    public String buildToken(String category, String toolbarId) {
        return TokenFormatter.token(category, toolbarId);
    }
}
