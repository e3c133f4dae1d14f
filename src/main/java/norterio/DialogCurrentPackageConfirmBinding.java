package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_current_package_confirm. */
public class DialogCurrentPackageConfirmBinding extends PkgBinding {
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView tvPackageTitle;
    public final android.widget.LinearLayout layoutPackagePrice;
    public final android.widget.TextView tvPackagePrice;
    public final android.widget.TextView tvPackageUsageDay;
    public final android.widget.TextView tvTitleTimes;
    public final android.widget.TextView tvDescText;
    public final android.widget.TextView tvCancelDescPackage;
    public final android.widget.TextView tvRemarkConfirm;
    public final android.widget.Button btnConfirm;
    public final android.widget.Button btnCancel;
    protected DialogCurrentPackageConfirmViewModel mViewModel;

    public DialogCurrentPackageConfirmBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.tvPackageTitle = root.findViewById(R.id.tvPackageTitle);
        this.layoutPackagePrice = root.findViewById(R.id.layoutPackagePrice);
        this.tvPackagePrice = root.findViewById(R.id.tvPackagePrice);
        this.tvPackageUsageDay = root.findViewById(R.id.tvPackageUsageDay);
        this.tvTitleTimes = root.findViewById(R.id.tvTitleTimes);
        this.tvDescText = root.findViewById(R.id.tvDescText);
        this.tvCancelDescPackage = root.findViewById(R.id.tvCancelDescPackage);
        this.tvRemarkConfirm = root.findViewById(R.id.tvRemarkConfirm);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
        this.btnCancel = root.findViewById(R.id.btnCancel);
    }

    public static DialogCurrentPackageConfirmBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_current_package_confirm, null, false);
    }

    public static DialogCurrentPackageConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_current_package_confirm, parent, attachToParent);
    }

    public static DialogCurrentPackageConfirmBinding bind(View view) {
        return (DialogCurrentPackageConfirmBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_current_package_confirm);
    }

    public void setViewModel(DialogCurrentPackageConfirmViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public DialogCurrentPackageConfirmViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        DialogCurrentPackageConfirmViewModel vm = mViewModel;
        btnConfirm.setOnClickListener(v -> { if (vm != null) vm.onConfirm(); });
        btnCancel.setOnClickListener(v -> { if (vm != null) vm.onDismiss(); });
    }
}
