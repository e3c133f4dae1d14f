package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout/fragment_dorepi (re-doing the personal information): the holder's fields,
 * the names written into the view model as typed (two-way), submit and cancel wired to it.
 */
public class DoRepiBinding extends PkgBinding {
    public final EkycInputField mobileField;
    public final EkycInputField firstNameField;
    public final EkycInputField lastNameField;
    public final EkycInputField cardNoField;
    public final EkycInputField birthDateField;
    public final Button submitButton;
    public final Button cancelButton;
    protected DoRepiViewModel mVm;
    private boolean watching;

    public DoRepiBinding(DataBindingComponent component, View root) {
        super(component, root);
        mobileField = root.findViewById(R.id.mobileField);
        firstNameField = root.findViewById(R.id.firstNameField);
        lastNameField = root.findViewById(R.id.lastNameField);
        cardNoField = root.findViewById(R.id.cardNoField);
        birthDateField = root.findViewById(R.id.birthDateField);
        submitButton = root.findViewById(R.id.submitButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    public static DoRepiBinding inflate(LayoutInflater inflater) {
        return new DoRepiBinding(null, inflater.inflate(R.layout.fragment_dorepi, null, false));
    }

    public void setVm(DoRepiViewModel vm) {
        mVm = vm;
        changed();
    }

    public DoRepiViewModel getVm() {
        return mVm;
    }


    @Override
    protected void bindViews() {
        DoRepiViewModel vm = mVm;
        if (vm == null) {
            return;
        }
        if (!watching) {
            watching = true;
            firstNameField.bindTo(vm.getFirstName());
            lastNameField.bindTo(vm.getLastName());
        }
        Boolean loading = live(vm.getLoading());
        submitButton.setEnabled(!Boolean.TRUE.equals(loading));
        submitButton.setOnClickListener(v -> vm.onSubmit());
        cancelButton.setOnClickListener(v -> vm.onCancel());
    }
}
