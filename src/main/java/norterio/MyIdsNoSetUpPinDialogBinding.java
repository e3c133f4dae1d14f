package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_my_ids_no_set_up_pin: set a PIN now, or close. */
public class MyIdsNoSetUpPinDialogBinding extends PkgBinding {
    public final Button confirmButton;
    public final Button dismissButton;
    protected MyIdsNoSetUpPinDialogFragmentViewModel mViewModel;

    public MyIdsNoSetUpPinDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.confirmButton = root.findViewById(R.id.my_ids_no_set_up_pin_confirm);
        this.dismissButton = root.findViewById(R.id.my_ids_no_set_up_pin_dismiss);
    }

    public static MyIdsNoSetUpPinDialogBinding inflate(LayoutInflater inflater) {
        return new MyIdsNoSetUpPinDialogBinding(null, inflater.inflate(R.layout.dialog_fragment_my_ids_no_set_up_pin, null, false));
    }

    public void setViewModel(MyIdsNoSetUpPinDialogFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public MyIdsNoSetUpPinDialogFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        MyIdsNoSetUpPinDialogFragmentViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        confirmButton.setOnClickListener(v -> vm.onConfirm());
        dismissButton.setOnClickListener(v -> vm.onDismiss());
    }
}
