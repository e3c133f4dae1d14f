package norterio;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.brirevio.rplus.RPlusActivity;

/** What the R+ page's script can ask of the app: open an outside link in the external view. */
public final class JsBridge {
    private final RPlusActivity activity;

    public JsBridge(RPlusActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openExternal(String url) {
        activity.runOnUiThread(() -> {
            activity.binding.webView.setVisibility(View.GONE);
            activity.binding.externalContainer.setVisibility(View.VISIBLE);
            activity.binding.externalWebView.loadUrl(url);
        });
    }
}
