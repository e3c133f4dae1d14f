package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_my_ids_forgot_pin: the title passed to the dialog and its close button. */
public class MyIdsForgotPinDialogBinding extends PkgBinding {
    public final TextView titleText;
    public final Button okButton;
    protected MyIdsForgotPinDialogFragmentViewModel mVm;
    protected String mMonthForgotPinDialogModule;

    public MyIdsForgotPinDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.titleText = root.findViewById(R.id.my_ids_forgot_pin_title);
        this.okButton = root.findViewById(R.id.my_ids_forgot_pin_ok);
    }

    public static MyIdsForgotPinDialogBinding inflate(LayoutInflater inflater) {
        return new MyIdsForgotPinDialogBinding(null, inflater.inflate(R.layout.dialog_fragment_my_ids_forgot_pin, null, false));
    }

    public void setVm(MyIdsForgotPinDialogFragmentViewModel vm) {
        this.mVm = vm;
        changed();
    }

    public MyIdsForgotPinDialogFragmentViewModel getVm() {
        return mVm;
    }

    public void setMonthForgotPinDialogModule(String module) {
        this.mMonthForgotPinDialogModule = module;
        changed();
    }

    public String getMonthForgotPinDialogModule() {
        return mMonthForgotPinDialogModule;
    }

    @Override
    protected void bindViews() {
        text(titleText, mMonthForgotPinDialogModule);
        MyIdsForgotPinDialogFragmentViewModel vm = mVm;
        if (vm != null) {
            okButton.setOnClickListener(v -> vm.onDismiss());
        }
    }
}
