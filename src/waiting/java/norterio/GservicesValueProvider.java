/*
 * Serves string lookups from a settings content provider through a process-wide singleton.
 * getInstance builds the singleton once. With the read permission granted, the instance registers
 * a content observer on construction. Otherwise an inert instance with no context answers every
 * lookup with null. resetInstance unregisters that observer and clears the singleton so the next
 * getInstance rebuilds it.
 */
package norterio;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;

import app.strings.NativeStringDecoder;

public final class GservicesValueProvider implements Lookup {
    public final Context context;
    public final ContentObserver observer;

    public GservicesValueProvider(Context context) {
        this.context = context;
        // Registering with true also observes descendant URIs of CONTENT_URI.
        this.observer = new GservicesObserver(this, null);
        context
                .getContentResolver()
                .registerContentObserver(GservicesUris.CONTENT_URI, true, this.observer);
    }

    public GservicesValueProvider() {
        this.context = null;
        this.observer = null;
    }

    public static GservicesValueProvider getInstance(Context context) {
        // getInstance and the static synchronized resetInstance both lock the class object, so
        // creation and reset cannot interleave.
        synchronized (GservicesValueProvider.class) {
            if (instance == null) {
                // Without the read permission an inert provider is used
                instance =
                        PermissionChecker3.checkCaller(context,
                                "com.google.android.providers.gsf.permission.READ_GSERVICES")
                                == 0
                                ? new GservicesValueProvider(context)
                                : new GservicesValueProvider();
            }
            return instance;
        }
    }

    /**
     * Resets the singleton instance and unregisters the content observer.
     */
    public static synchronized void resetInstance() {
        // The inert instance has a null context and observer, so reset only unregisters for an
        // instance built with the permission.
        if (instance != null
                && instance.context != null
                && instance.observer != null) {
            instance.context.getContentResolver().unregisterContentObserver(instance.observer);
        }
        instance = null;
    }

    public final String queryGservices(String key) {
        // Returns null without querying when there is no context or when
        // UserUnlockChecker.isLocked reports the context locked.
        if (context == null || UserUnlockChecker.isLocked(context)) {
            return null;
        }
        try {
            // The settings read runs inside CallingIdentity.runWithClearedIdentity, and its result
            // is cast to String.
            return (String) CallingIdentity.runWithClearedIdentity(
                    () ->
                            SettingsValues.getSettingString(
                                    context.getContentResolver(), key, null));
        } catch (IllegalStateException | SecurityException | NullPointerException e) {
            String message = NativeStringDecoder.decrypt("H2Lnj") + key;
            Log.e(NativeStringDecoder.decrypt("H2LnY"), message, e);
            return null;
        }
    }

    @Override
    public final Object lookup(String key) {
        return queryGservices(key);
    }

    public static GservicesValueProvider instance;
}
