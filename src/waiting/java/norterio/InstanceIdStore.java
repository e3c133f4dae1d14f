/*
 * Keeps a random UUID string in a private SharedPreferences file, creating it on the first request
 * and returning the stored one on later calls. COMPONENT declares the store's dependencies and
 * factory.
 */
package norterio;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.strings.NativeStringDecoder;

public class InstanceIdStore {
    private static final String INSTANCE_ID_KEY = "ml_sdk_instance_id";

    public final Context context;

    public static final ComponentSpec COMPONENT =
            ComponentSpec.builder(InstanceIdStore.class)
                    .add(DependencySpec.required(SdkContext.class))
                    .add(DependencySpec.required(Context.class))
                    .factory(new ContextComponentFactory())
                    .build();

    public InstanceIdStore(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on this store, so two callers of the same instance cannot both find no ID and
     * save different ones. apply() updates the in-memory preferences at once and writes to disk in
     * the background.
     */
    public synchronized String getOrCreateInstanceId() {
        SharedPreferences prefs = getPreferences();
        String instanceId = prefs.getString(INSTANCE_ID_KEY, null);

        if (instanceId != null) {
            return instanceId;
        }

        instanceId = UUID.randomUUID().toString();
        getPreferences().edit().putString(INSTANCE_ID_KEY, instanceId).apply();

        return instanceId;
    }

    public final SharedPreferences getPreferences() {
        return context.getSharedPreferences(NativeStringDecoder.decrypt("H26d1"), Context.MODE_PRIVATE);
    }
}
