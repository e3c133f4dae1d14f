package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/fragment_compare_package. */
public class FragmentComparePackageBinding extends PkgBinding {
    public final TextView titleText;
    public final TextView packageTitleText;
    public final TextView packageNameText;
    public final TextView priceText;
    public final View subscribeButton;
    public final View retryButton;
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final View allPackageButton;
    public final RecyclerView currentComponentRecyclerView;
    public final RecyclerView comparePackageRecyclerView;

    private ComparePackageViewModel viewModel;

    public void setViewModel(ComparePackageViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public ComparePackageViewModel getViewModel() {
        return viewModel;
    }

    /** Shows the current package's description when it has no components, the retry button when the load failed. */
    @Override
    protected void bindViews() {
        ComparePackageViewModel vm = viewModel;
        if (vm == null) return;
        Boolean empty = live(vm.getComponentsEmpty());
        Boolean failed = live(vm.getLoadFailed());
        show(retryButton, Boolean.TRUE.equals(failed));
        show(currentComponentRecyclerView, true);
        currentComponentRecyclerView.setAlpha(Boolean.TRUE.equals(empty) ? 0.6f : 1f);
    }

    public FragmentComparePackageBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleText = root.findViewById(R.id.titleText);
        packageTitleText = root.findViewById(R.id.packageTitleText);
        packageNameText = root.findViewById(R.id.packageNameText);
        priceText = root.findViewById(R.id.priceText);
        subscribeButton = root.findViewById(R.id.subscribeButton);
        retryButton = root.findViewById(R.id.retryButton);
        previousButton = root.findViewById(R.id.previousButton);
        nextButton = root.findViewById(R.id.nextButton);
        allPackageButton = root.findViewById(R.id.allPackageButton);
        currentComponentRecyclerView = root.findViewById(R.id.currentComponentRecyclerView);
        comparePackageRecyclerView = root.findViewById(R.id.comparePackageRecyclerView);
    }

    public static FragmentComparePackageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_compare_package, null, false);
    }

    public static FragmentComparePackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_compare_package, parent, attachToParent);
    }

    public static FragmentComparePackageBinding bind(View view) {
        return (FragmentComparePackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_compare_package);
    }
}
