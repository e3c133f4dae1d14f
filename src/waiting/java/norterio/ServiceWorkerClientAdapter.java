/*
 * Adapts a ClientCallback to the WebView support library's service-worker boundary interface.
 * Intercept requests go straight to the delegate, and one decoded feature name is advertised.
 */
package norterio;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import org.chromium.support_lib_boundary.ServiceWorkerClientBoundaryInterface;

import app.strings.NativeStringDecoder;

public class ServiceWorkerClientAdapter implements ServiceWorkerClientBoundaryInterface {
  public final ClientCallback mDelegate;

  public ServiceWorkerClientAdapter(ClientCallback delegate) {
        this.mDelegate = delegate;
  }

  public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
      return  mDelegate.shouldInterceptRequest(request);
  }

  public String[] getSupportedFeatures() {
      // A new one-element array is created on each call.
      return new String[]{ NativeStringDecoder.decrypt("H2f2l") };
  }
}
