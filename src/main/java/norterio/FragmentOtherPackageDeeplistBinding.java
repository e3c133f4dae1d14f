package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_other_package_deeplist. */
public class FragmentOtherPackageDeeplistBinding extends PkgBinding {
    public final android.widget.TextView activeNumber;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final androidx.recyclerview.widget.RecyclerView packageList;
    protected OtherPackageViewModel mViewModel;

    public FragmentOtherPackageDeeplistBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.activeNumber = root.findViewById(R.id.activeNumber);
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.packageList = root.findViewById(R.id.packageList);
    }

    public static FragmentOtherPackageDeeplistBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_other_package_deeplist, null, false);
    }

    public static FragmentOtherPackageDeeplistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_other_package_deeplist, parent, attachToParent);
    }

    public static FragmentOtherPackageDeeplistBinding bind(View view) {
        return (FragmentOtherPackageDeeplistBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_other_package_deeplist);
    }

    public void setViewModel(OtherPackageViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public OtherPackageViewModel getViewModel() {
        return mViewModel;
    }
}
