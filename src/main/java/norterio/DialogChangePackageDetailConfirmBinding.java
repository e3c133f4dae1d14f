package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_change_package_detail_confirm. */
public class DialogChangePackageDetailConfirmBinding extends PkgBinding {
    public final android.widget.TextView tvPackageTitle;
    public final android.widget.TextView tvPackagePrice;
    public final android.widget.TextView tvPriceUnit;
    public final android.widget.TextView tvUsageDay;
    public final android.widget.LinearLayout layoutDesc;
    public final android.widget.TextView tvTitleTimes;
    public final android.widget.TextView tvDescText;
    public final android.widget.TextView tvTopSmsDesRecommend;
    public final android.widget.Button btnConfirm;
    public final android.widget.Button btnCancel;
    protected BuyChangePackageConfirmViewModel mViewModel;

    public DialogChangePackageDetailConfirmBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvPackageTitle = root.findViewById(R.id.tvPackageTitle);
        this.tvPackagePrice = root.findViewById(R.id.tvPackagePrice);
        this.tvPriceUnit = root.findViewById(R.id.tvPriceUnit);
        this.tvUsageDay = root.findViewById(R.id.tvUsageDay);
        this.layoutDesc = root.findViewById(R.id.layoutDesc);
        this.tvTitleTimes = root.findViewById(R.id.tvTitleTimes);
        this.tvDescText = root.findViewById(R.id.tvDescText);
        this.tvTopSmsDesRecommend = root.findViewById(R.id.tvTopSmsDesRecommend);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
        this.btnCancel = root.findViewById(R.id.btnCancel);
    }

    public static DialogChangePackageDetailConfirmBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_change_package_detail_confirm, null, false);
    }

    public static DialogChangePackageDetailConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_change_package_detail_confirm, parent, attachToParent);
    }

    public static DialogChangePackageDetailConfirmBinding bind(View view) {
        return (DialogChangePackageDetailConfirmBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_change_package_detail_confirm);
    }

    public void setViewModel(BuyChangePackageConfirmViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public BuyChangePackageConfirmViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        BuyChangePackageConfirmViewModel vm = mViewModel;
        if (vm != null) {
            btnConfirm.setOnClickListener(v -> vm.onConfirmClick());
            btnCancel.setOnClickListener(v -> vm.onCancelClick());
        }
    }
}
