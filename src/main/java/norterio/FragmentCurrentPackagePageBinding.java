package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_current_package_page. */
public class FragmentCurrentPackagePageBinding extends PkgBinding {
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView imvScrollToTop;

    public FragmentCurrentPackagePageBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.imvScrollToTop = root.findViewById(R.id.imvScrollToTop);
    }

    public static FragmentCurrentPackagePageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_current_package_page, null, false);
    }

    public static FragmentCurrentPackagePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_current_package_page, parent, attachToParent);
    }

    public static FragmentCurrentPackagePageBinding bind(View view) {
        return (FragmentCurrentPackagePageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_current_package_page);
    }

}
