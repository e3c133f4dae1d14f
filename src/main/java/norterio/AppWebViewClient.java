package norterio;

import android.webkit.WebViewClient;

/** Keeps the R+ page's own links inside its web view. */
public final class AppWebViewClient extends WebViewClient {
}
