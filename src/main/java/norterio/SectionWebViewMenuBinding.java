package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * The binding of layout/emore_section_webview_menu (the web view menu): its header, its motion and
 * the web page's container; the header's buttons go to the view model.
 */
public class SectionWebViewMenuBinding extends NoVariableBinding {
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final com.zalvemex.android.library_header_view.HeaderView2 headerView;
    public final FrameLayout container;
    protected MoreMenuFragmentViewModel mViewModel;

    public SectionWebViewMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.motionLayout = root.findViewById(R.id.motionLayout);
        this.headerView = root.findViewById(R.id.headerView);
        this.container = root.findViewById(R.id.container);
    }

    public void setViewModel(MoreMenuFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        if (viewModel == null) return;
        headerView.setOnHamburgerClicked(() -> { viewModel.onHamburgerClick(); return kotlin.Unit.INSTANCE; });
        headerView.setOnScanBarcodeClicked(() -> { viewModel.onScanClick(); return kotlin.Unit.INSTANCE; });
        headerView.setOnAunJaiHeaderClicked(() -> { viewModel.onAunJaiClick(); return kotlin.Unit.INSTANCE; });
    }

    public MoreMenuFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public static SectionWebViewMenuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.emore_section_webview_menu, null, false);
    }
}
