package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_current_package_failed. */
public class DialogCurrentPackageFailedBinding extends PkgBinding {
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvDetail;
    public final android.widget.Button btnClose;
    protected DialogCurrentPackageFailedViewModel mViewModel;
    protected String mTitle;
    protected String mMessage;

    public DialogCurrentPackageFailedBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.tvDetail = root.findViewById(R.id.tvDetail);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    public static DialogCurrentPackageFailedBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_current_package_failed, null, false);
    }

    public static DialogCurrentPackageFailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_current_package_failed, parent, attachToParent);
    }

    public static DialogCurrentPackageFailedBinding bind(View view) {
        return (DialogCurrentPackageFailedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_current_package_failed);
    }

    public void setViewModel(DialogCurrentPackageFailedViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public DialogCurrentPackageFailedViewModel getViewModel() {
        return mViewModel;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        changed();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setMessage(String message) {
        this.mMessage = message;
        changed();
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    protected void bindViews() {
        text(tvTitle, mTitle);
        text(tvMessage, mMessage);
        DialogCurrentPackageFailedViewModel vm = mViewModel;
        if (vm != null) {
            com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.dialog_current_package_failed.CurrentPackageFailedUI failure = live(vm.getFailure());
            text(tvDetail, failure == null ? null : getRoot().getContext().getString(R.string.pkg_failure_detail,
                    String.valueOf(failure.getResultDesc()), String.valueOf(failure.getStatus()), String.valueOf(failure.getActiveNumber())));
            btnClose.setOnClickListener(v -> vm.onClose());
        }
    }
}
