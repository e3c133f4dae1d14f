package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_current_package. */
public class FragmentCurrentPackageBinding extends PkgBinding {
    public final android.widget.TextView numberText;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.FrameLayout container;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final android.view.View sheetShade;
    public final LayoutEffectiveOptionsBottomsheetBinding currentChoiceBottomSheet;
    protected CurrentPackageViewModel mViewModel;
    protected boolean mSheetVisible;

    public FragmentCurrentPackageBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.numberText = root.findViewById(R.id.numberText);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.container = root.findViewById(R.id.container);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.sheetShade = root.findViewById(R.id.sheetShade);
        this.currentChoiceBottomSheet = new LayoutEffectiveOptionsBottomsheetBinding(component, root.findViewById(R.id.currentChoiceBottomSheet));
    }

    public static FragmentCurrentPackageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_current_package, null, false);
    }

    public static FragmentCurrentPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_current_package, parent, attachToParent);
    }

    public static FragmentCurrentPackageBinding bind(View view) {
        return (FragmentCurrentPackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_current_package);
    }

    public void setViewModel(CurrentPackageViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public CurrentPackageViewModel getViewModel() {
        return mViewModel;
    }

    public void setSheetVisible(boolean sheetVisible) {
        this.mSheetVisible = sheetVisible;
        changed();
    }

    public boolean getSheetVisible() {
        return mSheetVisible;
    }

    @Override
    protected void bindViews() {
        show(sheetShade, mSheetVisible);
    }
}
