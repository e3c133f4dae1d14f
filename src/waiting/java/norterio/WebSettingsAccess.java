/*
 * Static pass-throughs to platform WebView APIs: the service worker controller and its settings,
 * the app data directory, a request's redirect status and disabled action-mode menu items. Each
 * method makes its platform call with no version check, and these calls need API level 24 or
 * later, so callers must check first. Two helpers wrap the settings or a callback in
 * SettingsAdapter and ClientAdapter.
 */
package norterio;

import android.content.Context;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;

import java.io.File;

public abstract class WebSettingsAccess {
    public static ServiceWorkerController getServiceWorkerController() {
        return ServiceWorkerController.getInstance();
    }

    public static File getDataDir(Context context) {
        return context.getDataDir();
    }

    public static ServiceWorkerWebSettings getServiceWorkerWebSettings(
            ServiceWorkerController serviceWorkerController) {
        return serviceWorkerController.getServiceWorkerWebSettings();
    }

    public static void setServiceWorkerClient(ServiceWorkerController serviceWorkerController,
                                              ServiceWorkerClient serviceWorkerClient) {
        serviceWorkerController.setServiceWorkerClient(serviceWorkerClient);
    }

    /**
     * Fetches the settings from the controller on each call, so repeated calls create new
     * SettingsAdapter wrappers.
     */
    public static SettingsAdapter wrapSettings(ServiceWorkerController serviceWorkerController) {
        return new SettingsAdapter(getServiceWorkerWebSettings(serviceWorkerController));
    }

    public static void setServiceWorkerClientAdapter(ServiceWorkerController serviceWorkerController,
                                                     ClientCallback clientCallback) {
        // The callback is wrapped in a new ClientAdapter and installed as the controller's client,
        // replacing any client set before, including one from setServiceWorkerClient.
        serviceWorkerController.setServiceWorkerClient(new ClientAdapter(clientCallback));
    }

    public static boolean getAllowContentAccess(ServiceWorkerWebSettings serviceWorkerWebSettings) {
        return serviceWorkerWebSettings.getAllowContentAccess();
    }

    public static boolean getAllowFileAccess(ServiceWorkerWebSettings serviceWorkerWebSettings) {
        return serviceWorkerWebSettings.getAllowFileAccess();
    }

    /**
     * The mode is one of the WebSettings LOAD_ constants, such as LOAD_DEFAULT or LOAD_NO_CACHE.
     */
    public static int getCacheMode(ServiceWorkerWebSettings serviceWorkerWebSettings) {
        return serviceWorkerWebSettings.getCacheMode();
    }

    public static boolean getBlockNetworkLoads(ServiceWorkerWebSettings serviceWorkerWebSettings) {
        return serviceWorkerWebSettings.getBlockNetworkLoads();
    }

    public static void setAllowFileAccess(ServiceWorkerWebSettings serviceWorkerWebSettings,
                                          boolean allow) {
        serviceWorkerWebSettings.setAllowFileAccess(allow);
    }

    public static void setCacheMode(ServiceWorkerWebSettings serviceWorkerWebSettings,
                                    int mode) {
        serviceWorkerWebSettings.setCacheMode(mode);
    }

    public static void setBlockNetworkLoads(ServiceWorkerWebSettings serviceWorkerWebSettings,
                                            boolean flag) {
        serviceWorkerWebSettings.setBlockNetworkLoads(flag);
    }

    public static void setAllowContentAccess(ServiceWorkerWebSettings serviceWorkerWebSettings,
                                             boolean allow) {
        serviceWorkerWebSettings.setAllowContentAccess(allow);
    }

    /**
     * True when the request came from following a server redirect.
     */
    public static boolean isRedirect(WebResourceRequest request) {
        return request.isRedirect();
    }

    /**
     * The value is a bitmask of WebSettings.MENU_ITEM_ flags; e.g. MENU_ITEM_SHARE (1) plus
     * MENU_ITEM_WEB_SEARCH (2) gives 3, and MENU_ITEM_NONE (0) disables nothing.
     */
    public static int getDisabledActionModeMenuItems(WebSettings webSettings) {
        return webSettings.getDisabledActionModeMenuItems();
    }

    /**
     * Replaces the whole mask rather than adding to it, so pass the combined flags.
     */
    public static void setDisabledActionModeMenuItems(WebSettings webSettings,
                                                      int menuItems) {
        webSettings.setDisabledActionModeMenuItems(menuItems);
    }
}
