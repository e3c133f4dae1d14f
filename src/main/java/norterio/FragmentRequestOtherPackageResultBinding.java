package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_request_other_package_result. */
public class FragmentRequestOtherPackageResultBinding extends PkgBinding {
    public final android.widget.LinearLayout mainContent;
    public final android.widget.TextView title;
    public final android.widget.TextView priceLabel;
    public final android.widget.TextView price;
    public final android.widget.TextView usageDay;
    public final android.widget.TextView startDate;
    public final android.widget.TextView tvCurrentPackage;
    public final android.widget.ProgressBar loading;
    public final android.widget.Button btnShare;
    public final android.widget.Button btnDone;
    protected RequestOtherPackageDetailResultViewModel mViewModel;

    public FragmentRequestOtherPackageResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.mainContent = root.findViewById(R.id.mainContent);
        this.title = root.findViewById(R.id.title);
        this.priceLabel = root.findViewById(R.id.priceLabel);
        this.price = root.findViewById(R.id.price);
        this.usageDay = root.findViewById(R.id.usageDay);
        this.startDate = root.findViewById(R.id.startDate);
        this.tvCurrentPackage = root.findViewById(R.id.tvCurrentPackage);
        this.loading = root.findViewById(R.id.loading);
        this.btnShare = root.findViewById(R.id.btnShare);
        this.btnDone = root.findViewById(R.id.btnDone);
    }

    public static FragmentRequestOtherPackageResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_request_other_package_result, null, false);
    }

    public static FragmentRequestOtherPackageResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_request_other_package_result, parent, attachToParent);
    }

    public static FragmentRequestOtherPackageResultBinding bind(View view) {
        return (FragmentRequestOtherPackageResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_request_other_package_result);
    }

    public void setViewModel(RequestOtherPackageDetailResultViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public RequestOtherPackageDetailResultViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        RequestOtherPackageDetailResultViewModel vm = mViewModel;
        if (vm != null) {
            String current = live(vm.getCurrentMainPackage());
            text(tvCurrentPackage, current == null ? null : getRoot().getContext().getString(R.string.pkg_main_package_now, current));
            btnDone.setOnClickListener(v -> vm.onDoneClick());
            btnShare.setOnClickListener(v -> vm.onShareClick());
        }
    }
}
