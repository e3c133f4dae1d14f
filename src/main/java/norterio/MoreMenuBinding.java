package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * The binding of layout/emore_section_container_menu (the section container): its header, its
 * motion and the section page's container; the header's buttons go to the view model.
 */
public class MoreMenuBinding extends NoVariableBinding {
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final com.zalvemex.android.library_header_view.HeaderView2 headerView;
    public final FrameLayout sectionMenuContainer;
    protected MoreMenuFragmentViewModel mViewModel;

    public MoreMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.motionLayout = root.findViewById(R.id.motionLayout);
        this.headerView = root.findViewById(R.id.headerView);
        this.sectionMenuContainer = root.findViewById(R.id.sectionMenuContainer);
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

    public static MoreMenuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.emore_section_container_menu, null, false);
    }
}
