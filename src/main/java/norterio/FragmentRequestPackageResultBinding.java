package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_request_package_result. */
public class FragmentRequestPackageResultBinding extends PkgBinding {
    public final View mainContent;
    public final android.widget.TextView packageTitleText;
    public final android.widget.TextView packagePriceText;
    public final android.widget.TextView usageDayText;
    public final android.widget.TextView starDateText;
    public final View toNumberRow;
    public final android.widget.TextView toNumberText;
    public final android.widget.Button shareButton;
    public final android.widget.Button doneButton;

    public FragmentRequestPackageResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.mainContent = root.findViewById(R.id.mainContent);
        this.packageTitleText = root.findViewById(R.id.packageTitleText);
        this.packagePriceText = root.findViewById(R.id.packagePriceText);
        this.usageDayText = root.findViewById(R.id.usageDayText);
        this.starDateText = root.findViewById(R.id.starDateText);
        this.toNumberRow = root.findViewById(R.id.toNumberRow);
        this.toNumberText = root.findViewById(R.id.toNumberText);
        this.shareButton = root.findViewById(R.id.shareButton);
        this.doneButton = root.findViewById(R.id.doneButton);
    }

    public static FragmentRequestPackageResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_request_package_result, null, false);
    }

    public static FragmentRequestPackageResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_request_package_result, parent, attachToParent);
    }

    public static FragmentRequestPackageResultBinding bind(View view) {
        return (FragmentRequestPackageResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_request_package_result);
    }

    protected RequestPackageDetailResultViewModel mViewModel;

    public void setViewModel(RequestPackageDetailResultViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public RequestPackageDetailResultViewModel getViewModel() {
        return mViewModel;
    }

    protected boolean mHasToNumber;

    public void setHasToNumber(boolean hasToNumber) {
        this.mHasToNumber = hasToNumber;
        changed();
    }

    public boolean getHasToNumber() {
        return mHasToNumber;
    }

    @Override
    protected void bindViews() {
        show(toNumberRow, mHasToNumber);
        RequestPackageDetailResultViewModel vm = mViewModel;
        if (vm != null) {
            shareButton.setOnClickListener(v -> vm.onShareClick());
            doneButton.setOnClickListener(v -> vm.onDoneClick());
        }
    }
}
