package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_other_package_detail_terms. */
public class DialogOtherPackageDetailTermsBinding extends PkgBinding {
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView description;
    public final android.widget.Button btnClose;
    protected DialogOtherDetailViewModel mViewModel;

    public DialogOtherPackageDetailTermsBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.description = root.findViewById(R.id.description);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    public static DialogOtherPackageDetailTermsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_other_package_detail_terms, null, false);
    }

    public static DialogOtherPackageDetailTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_other_package_detail_terms, parent, attachToParent);
    }

    public static DialogOtherPackageDetailTermsBinding bind(View view) {
        return (DialogOtherPackageDetailTermsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_other_package_detail_terms);
    }

    public void setViewModel(DialogOtherDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public DialogOtherDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        DialogOtherDetailViewModel vm = mViewModel;
        if (vm != null) {
            String title = live(vm.getTitle());
            if (title != null) text(tvTitle, title);
        }
    }
}
