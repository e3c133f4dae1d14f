package norterio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_my_ids_confirm_set_pin, the confirm-PIN step: the PIN typed again (to the view model's pin), its error, confirm and back. */
public class MyIdsConfirmSetPinBinding extends PkgBinding {
    public final EditText pinField;
    public final TextView errorText;
    public final Button nextButton;
    public final Button backButton;
    public final View progressBar;
    protected MyIdsConfirmSetPinViewModel mViewModel;

    public MyIdsConfirmSetPinBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.pinField = root.findViewById(R.id.my_ids_confirm_set_pin_field);
        this.errorText = root.findViewById(R.id.my_ids_confirm_set_pin_error);
        this.nextButton = root.findViewById(R.id.my_ids_confirm_set_pin_next);
        this.backButton = root.findViewById(R.id.my_ids_confirm_set_pin_back);
        this.progressBar = root.findViewById(R.id.my_ids_confirm_set_pin_progress);
        pinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MyIdsConfirmSetPinViewModel vm = mViewModel;
                if (vm != null && !s.toString().equals(vm.getPin().getValue())) {
                    vm.getPin().setValue(s.toString());
                }
            }
        });
    }

    public static MyIdsConfirmSetPinBinding inflate(LayoutInflater inflater) {
        return new MyIdsConfirmSetPinBinding(null, inflater.inflate(R.layout.fragment_my_ids_confirm_set_pin, null, false));
    }

    public void setViewModel(MyIdsConfirmSetPinViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public MyIdsConfirmSetPinViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        MyIdsConfirmSetPinViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        // The step loads nothing: the progress shown while it opens goes once it is bound.
        show(progressBar, false);
        String pin = live(vm.getPin());
        if (pin != null && !pin.equals(pinField.getText().toString())) {
            pinField.setText(pin);
        }
        String error = live(vm.getErrorMessage());
        text(errorText, error);
        show(errorText, error != null);
        nextButton.setOnClickListener(v -> vm.onConfirm(getRoot().getContext().getString(R.string.my_ids_pin_different)));
        backButton.setOnClickListener(v -> vm.onBack());
    }
}
