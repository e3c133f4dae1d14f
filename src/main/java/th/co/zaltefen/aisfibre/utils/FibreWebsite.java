/*
 * Opens web pages in a Custom Tab with the app's green toolbar colour, or in a plain ACTION_VIEW
 * intent when building or launching the tab throws. A shared instance holds one service
 * connection, which bindService and unbindService both pass to the system, so any
 * setCustomTabsServiceConnection call belongs before binding. If the session field is set, open
 * hands it to the tab builder.
 */
package th.co.zaltefen.aisfibre.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import th.co.zaltefen.aisfibre.R;

public class FibreWebsite {
    private static FibreWebsite instance = null;

    private CustomTabsServiceConnection serviceConnection;

    CustomTabsSession session;

    public FibreWebsite() {
        serviceConnection = new CustomTabsConnectionCallback(this);
    }

    /**
     * The instance is created on the first call and reused after that, but the public constructor
     * still allows other instances.
     */
    public static FibreWebsite getInstance() {
        if (instance == null) {
            instance = new FibreWebsite();
        }

        return instance;
    }

    public void open(Activity activity, String url) {
        Uri website = Uri.parse(url);
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(session)
                    .setToolbarColor(activity.getResources().getColor(R.color.fibre_action_bar_green))
                    .build();

            customTabsIntent.launchUrl(activity, website);
        } catch (Exception exc) {
            // Any exception from building or launching the tab falls through to a generic viewer
            // for the same Uri.
            Intent defaultIntent = new Intent(Intent.ACTION_VIEW, website);
            activity.startActivity(defaultIntent);
        }
    }

    public void bindService(Context context) {
        try {
            CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", serviceConnection);
        } catch (Exception e) {
            // Do nothing if some exception thrown during bind service.
        }
    }

    public void unbindService(Context context) {
        try {
            // Unbinding a connection that was never bound throws IllegalArgumentException, and the
            // catch makes an unmatched call harmless.
            context.unbindService(serviceConnection);
        } catch (Exception e) {
            // Do nothing if some exception thrown during unbind service.
        }
    }

    public void setCustomTabsServiceConnection(CustomTabsServiceConnection connection) {
        serviceConnection = connection;
    }
}
