package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_package_detail_netgift. */
public class DialogPackageDetailNetgiftBinding extends PkgBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView detailText;
    public final View detailDivider;
    public final android.widget.Button confirmButton;
    public final android.widget.Button cancelButton;

    public DialogPackageDetailNetgiftBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.titleText = root.findViewById(R.id.titleText);
        this.priceText = root.findViewById(R.id.priceText);
        this.subtitleText = root.findViewById(R.id.subtitleText);
        this.amountText = root.findViewById(R.id.amountText);
        this.detailText = root.findViewById(R.id.detailText);
        this.detailDivider = root.findViewById(R.id.detailDivider);
        this.confirmButton = root.findViewById(R.id.confirmButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
    }

    public static DialogPackageDetailNetgiftBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_package_detail_netgift, null, false);
    }

    public static DialogPackageDetailNetgiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_package_detail_netgift, parent, attachToParent);
    }

    public static DialogPackageDetailNetgiftBinding bind(View view) {
        return (DialogPackageDetailNetgiftBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_package_detail_netgift);
    }

    protected BuyNetGiftPackageConfirmDialogViewModel mViewModel;

    public void setViewModel(BuyNetGiftPackageConfirmDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public BuyNetGiftPackageConfirmDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        BuyNetGiftPackageConfirmDialogViewModel vm = mViewModel;
        if (vm != null) {
            confirmButton.setOnClickListener(v -> vm.onConfirmClick());
            cancelButton.setOnClickListener(v -> vm.onCancelClick());
        }
    }
}
