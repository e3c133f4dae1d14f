/*
 * Picks one of two service worker backends at construction: the platform ServiceWorkerController
 * when the framework feature is supported, otherwise the WebView support-library boundary
 * interface, and throws when neither is available. Settings are wrapped once from whichever
 * backend was chosen, and setClient repeats the same feature checks to route the client to that
 * backend.
 */
package norterio;

import android.webkit.ServiceWorkerController;

import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;

public class ServiceWorkerControllerCompat extends ServiceWorkerBase {

    public final WebSettings2 settings;
    public ServiceWorkerControllerBoundaryInterface supportController;
    public ServiceWorkerController frameworkController;

    public ServiceWorkerControllerCompat() {
        if (FeatureChecks.serviceWorkerFeature.isFrameworkSupported()) {
            this.frameworkController = WebSettingsAccess.getServiceWorkerController();
            this.supportController = null;
            this.settings = WebSettingsAccess.wrapSettings(getFrameworkController());
        } else if (FeatureChecks.serviceWorkerFeature.isWebViewSupported()) {
            this.frameworkController = null;
            this.supportController = WebViewProvider.getFactory().getServiceWorkerController();
            // The boundary settings object is adapted to WebSettings2 so callers see the same type
            // on either backend.
            this.settings = new SettingsAdapter(getSupportController().getServiceWorkerWebSettings());
        } else {
            throw FeatureChecks.newUnsupportedException();
        }
    }

    @Override
    public WebSettings2 getSettings() {
        return settings;
    }

    @Override
    public void setClient(ClientCallback client) {
        if (FeatureChecks.serviceWorkerFeature.isFrameworkSupported()) {
            // A null client clears the registration instead of being wrapped.
            if (client == null) {
                WebSettingsAccess.setServiceWorkerClient(getFrameworkController(), null);
            } else {
                WebSettingsAccess.setServiceWorkerClientAdapter(getFrameworkController(), client);
            }
        } else if (FeatureChecks.serviceWorkerFeature.isWebViewSupported()) {
            if (client == null) {
                getSupportController().setServiceWorkerClient(null);
            } else {
                // The client is adapted and then wrapped before it crosses into the
                // support-library boundary.
                ServiceWorkerClientAdapter clientAdapter =
                        new ServiceWorkerClientAdapter(client);
                getSupportController().setServiceWorkerClient(ClientWrapper.wrap(clientAdapter));
            }
        } else {
            throw FeatureChecks.newUnsupportedException();
        }
    }

    public final ServiceWorkerControllerBoundaryInterface getSupportController() {
        // Fetched lazily when empty, for example when called while the framework backend is the
        // one in use, so it returns null only if the factory does.
        if (supportController == null) {
            supportController = WebViewProvider.getFactory().getServiceWorkerController();
        }
        return supportController;
    }

    public final ServiceWorkerController getFrameworkController() {
        if (frameworkController == null) {
            frameworkController = WebSettingsAccess.getServiceWorkerController();
        }
        return frameworkController;
    }
}
