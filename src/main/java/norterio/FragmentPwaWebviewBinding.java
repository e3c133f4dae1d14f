package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * The binding of layout/fragment_pwa_webview: the page, its title and progress; the title bar
 * shows in the normal display mode (not full screen) of the view model.
 */
public class FragmentPwaWebviewBinding extends LiveLayoutBinding {
    public final WebView webView;
    public final TextView txtTitle;
    public final ProgressBar progressBar;
    public final View toolbar;
    public final TextView txtMobileNo;

    private PwaWebViewViewModel viewModel;
    private String mobileNo;

    public FragmentPwaWebviewBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        webView = root.findViewById(R.id.webView);
        txtTitle = root.findViewById(R.id.txtTitle);
        progressBar = root.findViewById(R.id.progressBar);
        toolbar = root.findViewById(R.id.toolbar);
        txtMobileNo = root.findViewById(R.id.txtMobileNo);
    }

    public void setViewModel(PwaWebViewViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public PwaWebViewViewModel getViewModel() {
        return viewModel;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        changed();
    }

    @Override
    protected void bind() {
        String mode = viewModel == null ? null : watch(0, viewModel.getDisplayMode());
        show(toolbar, !PwaWebViewViewModel.FULL_SCREEN.equals(mode));
        txtMobileNo.setText(mobileNo);
        show(txtMobileNo, mobileNo != null);
    }

    public static FragmentPwaWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pwa_webview, root, attachToRoot);
    }

    public static FragmentPwaWebviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pwa_webview, null, false);
    }
}
