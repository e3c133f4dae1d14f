package th.co.zaltefen.aisfibre.utils;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/**
 * Keeps a custom tabs session on the FibreWebsite while the browser's service is bound.
 */
class CustomTabsConnectionCallback extends CustomTabsServiceConnection {
    private final FibreWebsite website;

    CustomTabsConnectionCallback(FibreWebsite website) {
        this.website = website;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        try {
            client.warmup(0L);
            website.session = client.newSession(null);
        } catch (RuntimeException e) {
            // no session: pages still open, without the warmed-up browser
            website.session = null;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        website.session = null;
    }
}
