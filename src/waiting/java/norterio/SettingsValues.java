/*
 * Exposes two content URIs copied from GservicesUris and one SettingsStore that
 * SettingsStoreFactory creates when the class initializes. getSettingString forwards the lookup
 * and its default to that store.
 */
package norterio;

import android.content.ContentResolver;
import android.net.Uri;

public abstract class SettingsValues {
    public static final Uri contentUri = GservicesUris.contentUri;
    public static final Uri contentUriSingle = GservicesUris.contentUriSingle;
    public static final SettingsStore settingsStore = SettingsStoreFactory.create();

    public static String getSettingString(ContentResolver contentResolver, String name, String defaultValue) {
        return settingsStore.getString(contentResolver, name, defaultValue);
    }

}
