package norterio;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The bindings of the more menu's screens that show the header over a motion layout (the section
 * container, the web view menu): the header's buttons go to the view model.
 */
public abstract class HeaderMenuBinding extends NoVariableBinding {
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final com.zalvemex.android.library_header_view.HeaderView2 headerView;
    protected MoreMenuFragmentViewModel mViewModel;

    protected HeaderMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.motionLayout = root.findViewById(R.id.motionLayout);
        this.headerView = root.findViewById(R.id.headerView);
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
}
