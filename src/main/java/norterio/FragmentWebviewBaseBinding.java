package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_webview_base: the page, its title, its loading view and close. */
public class FragmentWebviewBaseBinding extends LoyaltyScreenBinding {
    public final WebView webviewBase;
    public final TextView titleText;
    public final View progressBar;

    protected WebViewBaseViewModel mViewModel;

    public FragmentWebviewBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        webviewBase = root.findViewById(R.id.webviewBase);
        titleText = root.findViewById(R.id.titleText);
        progressBar = root.findViewById(R.id.progressBar);
        root.findViewById(R.id.buttonReload).setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.reload();
        });
    }

    public static FragmentWebviewBaseBinding inflate(LayoutInflater inflater) {
        return new FragmentWebviewBaseBinding(null, inflateRoot(inflater, R.layout.fragment_webview_base, null, false));
    }

    public WebViewBaseViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(WebViewBaseViewModel viewModel) {
        mViewModel = viewModel;
    }
}
