package norterio;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirevio.rplus.RPlusActivity;

/** The external link view's client: shows the progress bar while a page loads. */
public final class ExternalLinkClient extends WebViewClient {
    private final RPlusActivity activity;

    public ExternalLinkClient(RPlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        activity.backNavigation = false;
    }
}
