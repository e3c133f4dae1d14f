/*
 * Starts app initialization from the first content provider that is created. Later calls return
 * early because of a static flag.
 */
package app.core;

import android.content.ContentProvider;

public class ProviderInitHook {

    private static boolean onCreateHookCalled = false;

    public static void onContentProviderCreated(ContentProvider provider) {
        if (onCreateHookCalled)
            return;
        onCreateHookCalled = true;
        AppInitializer.init(provider.getContext().getApplicationContext());
    }
}
