/*
 * Wraps a WebView resource error that starts either as a framework WebResourceError or as a
 * boundary-interface proxy, and creates the other form lazily when it is first needed. getText
 * returns the description and getLength returns the error code, using the framework object when
 * its feature check passes, otherwise the boundary proxy, and otherwise throwing the
 * unsupported-feature exception. featureV guards the description and featureW guards the code.
 */
package norterio;

import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public class WebResourceErrorAdapter extends SizedText {
    /**
     * Each constructor sets only one of these two fields; the getters below fill in the other one
     * on demand.
     */
    public WebResourceErrorBoundaryInterface boundaryError;
    public WebResourceError frameworkError;

    public WebResourceErrorAdapter(InvocationHandler invocationHandler) {
        // Proxies the boundary interface onto the given handler, so calls on boundaryError are
        // routed to that handler.
        this.boundaryError = (WebResourceErrorBoundaryInterface) ClientWrapper.createProxy(WebResourceErrorBoundaryInterface.class, invocationHandler);
    }

    public WebResourceErrorAdapter(WebResourceError webResourceError) {
        this.frameworkError = webResourceError;
    }

    @Override
    public CharSequence getText() {
        // The framework path comes first, and it converts a proxy-only instance into a framework
        // error through getFrameworkError.
        if (FeatureChecks.featureV.isFrameworkSupported()) {
            return FrameworkErrorReader.getDescription(getFrameworkError());
        }
        if (FeatureChecks.featureV.isWebViewSupported()) {
            return getBoundaryError().getDescription();
        }
        throw FeatureChecks.newUnsupportedException();
    }

    @Override
    public int getLength() {
        if (FeatureChecks.featureW.isFrameworkSupported()) {
            // Reads the code from the framework object, which is created from the boundary proxy
            // if needed.
            return FrameworkErrorReader.getErrorCode(getFrameworkError());
        }
        if (FeatureChecks.featureW.isWebViewSupported()) {
            return getBoundaryError().getErrorCode();
        }
        throw FeatureChecks.newUnsupportedException();
    }

    public final WebResourceErrorBoundaryInterface getBoundaryError() {
        if (this.boundaryError == null) {
            // Built once from the framework error through the provider factory and then reused on
            // every later call.
            this.boundaryError = (WebResourceErrorBoundaryInterface) ClientWrapper.createProxy(WebResourceErrorBoundaryInterface.class, WebViewProvider.getFactory().createBoundaryError(this.frameworkError));
        }
        return this.boundaryError;
    }

    public final WebResourceError getFrameworkError() {
        if (this.frameworkError == null) {
            // Recovers the handler behind the boundary proxy and asks the provider factory to
            // build a framework error from it.
            this.frameworkError = WebViewProvider.getFactory().createFrameworkError(Proxy.getInvocationHandler(this.boundaryError));
        }
        return this.frameworkError;
    }
}
