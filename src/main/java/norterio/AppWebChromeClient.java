package norterio;

import android.webkit.WebChromeClient;

/** The chrome client of the R+ web views (dialogs, titles and progress as the platform does them). */
public final class AppWebChromeClient extends WebChromeClient {
}
