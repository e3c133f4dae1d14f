package norterio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_my_ids_set_pin, the set-PIN step: the PIN field (to the view model's pin), its error, next and back. */
public class MyIdsSetPinBinding extends PkgBinding {
    public final EditText pinField;
    public final TextView errorText;
    public final Button nextButton;
    public final Button backButton;
    protected MyIdsSetPinViewModel mViewModel;

    public MyIdsSetPinBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.pinField = root.findViewById(R.id.my_ids_set_pin_field);
        this.errorText = root.findViewById(R.id.my_ids_set_pin_error);
        this.nextButton = root.findViewById(R.id.my_ids_set_pin_next);
        this.backButton = root.findViewById(R.id.my_ids_set_pin_back);
        pinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MyIdsSetPinViewModel vm = mViewModel;
                if (vm != null && !s.toString().equals(vm.getPin().getValue())) {
                    vm.getPin().setValue(s.toString());
                }
            }
        });
    }

    public static MyIdsSetPinBinding inflate(LayoutInflater inflater) {
        return new MyIdsSetPinBinding(null, inflater.inflate(R.layout.fragment_my_ids_set_pin, null, false));
    }

    public void setViewModel(MyIdsSetPinViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public MyIdsSetPinViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        MyIdsSetPinViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        String pin = live(vm.getPin());
        if (pin != null && !pin.equals(pinField.getText().toString())) {
            pinField.setText(pin);
        }
        Integer error = live(vm.getErrorMessage());
        text(errorText, error == null ? null : getRoot().getContext().getString(error));
        show(errorText, error != null);
        nextButton.setOnClickListener(v -> vm.onNext());
        backButton.setOnClickListener(v -> vm.onBack());
    }
}
