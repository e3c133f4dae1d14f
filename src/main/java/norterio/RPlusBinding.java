package norterio;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/activity_rplus. */
public final class RPlusBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final AppCompatImageView retryButton;
    public final ConstraintLayout externalContainer;
    public final WebView webView;
    public final WebView externalWebView;

    public RPlusBinding(ConstraintLayout root, AppCompatImageView backButton, AppCompatImageView retryButton,
            ConstraintLayout externalContainer, WebView webView, WebView externalWebView) {
        this.root = root;
        this.backButton = backButton;
        this.retryButton = retryButton;
        this.externalContainer = externalContainer;
        this.webView = webView;
        this.externalWebView = externalWebView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
