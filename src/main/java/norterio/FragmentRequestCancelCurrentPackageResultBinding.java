package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_request_cancel_current_package_result. */
public class FragmentRequestCancelCurrentPackageResultBinding extends PkgBinding {
    public final android.widget.TextView titleView;
    public final android.widget.LinearLayout priceContainer;
    public final android.widget.TextView priceView;
    public final android.widget.TextView validityView;
    public final android.widget.TextView cancelDescView;
    public final android.widget.TextView cancelDateView;
    public final android.widget.Button btnDone;
    protected RequestCancelCurrentPackageResultViewModel mViewModel;

    public FragmentRequestCancelCurrentPackageResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.titleView = root.findViewById(R.id.titleView);
        this.priceContainer = root.findViewById(R.id.priceContainer);
        this.priceView = root.findViewById(R.id.priceView);
        this.validityView = root.findViewById(R.id.validityView);
        this.cancelDescView = root.findViewById(R.id.cancelDescView);
        this.cancelDateView = root.findViewById(R.id.cancelDateView);
        this.btnDone = root.findViewById(R.id.btnDone);
    }

    public static FragmentRequestCancelCurrentPackageResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_request_cancel_current_package_result, null, false);
    }

    public static FragmentRequestCancelCurrentPackageResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_request_cancel_current_package_result, parent, attachToParent);
    }

    public static FragmentRequestCancelCurrentPackageResultBinding bind(View view) {
        return (FragmentRequestCancelCurrentPackageResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_request_cancel_current_package_result);
    }

    public void setViewModel(RequestCancelCurrentPackageResultViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public RequestCancelCurrentPackageResultViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        RequestCancelCurrentPackageResultViewModel vm = mViewModel;
        btnDone.setOnClickListener(v -> { if (vm != null) vm.onDone(); });
    }
}
