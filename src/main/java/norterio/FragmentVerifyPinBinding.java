package norterio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/my_ids_verify_pin, the verify-PIN step: the PIN field (to the view model's pin), its error, confirm, forgot PIN and back. */
public class FragmentVerifyPinBinding extends PkgBinding {
    public final EditText pinField;
    public final TextView errorText;
    public final Button nextButton;
    public final Button forgotButton;
    public final Button backButton;
    /** The NDID verification page's texts (title, description, note). */
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView noteText;
    /** The NDID cancellation page's texts. */
    public final TextView tvVerifyPinDetail;
    public final TextView tvOrText;
    public final TextView tvFillPin;
    protected MyIdsVerifyPinViewModel mViewModel;

    public FragmentVerifyPinBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.pinField = root.findViewById(R.id.my_ids_verify_pin_field);
        this.errorText = root.findViewById(R.id.my_ids_verify_pin_error);
        this.nextButton = root.findViewById(R.id.my_ids_verify_pin_next);
        this.forgotButton = root.findViewById(R.id.my_ids_verify_pin_forgot);
        this.backButton = root.findViewById(R.id.my_ids_verify_pin_back);
        this.titleText = root.findViewById(R.id.ndidv_verify_pin_title);
        this.descriptionText = root.findViewById(R.id.ndidv_verify_pin_description);
        this.noteText = root.findViewById(R.id.ndidv_verify_pin_note);
        this.tvVerifyPinDetail = root.findViewById(R.id.ndidv_verify_pin_title);
        this.tvOrText = root.findViewById(R.id.ndidv_verify_pin_description);
        this.tvFillPin = root.findViewById(R.id.ndidv_verify_pin_note);
        pinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MyIdsVerifyPinViewModel vm = mViewModel;
                if (vm != null && !s.toString().equals(vm.getPin().getValue())) {
                    vm.getPin().setValue(s.toString());
                }
            }
        });
    }

    public static FragmentVerifyPinBinding inflate(LayoutInflater inflater) {
        return new FragmentVerifyPinBinding(null, inflater.inflate(R.layout.my_ids_verify_pin, null, false));
    }

    public void setViewModel(MyIdsVerifyPinViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public MyIdsVerifyPinViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        MyIdsVerifyPinViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        String pin = live(vm.getPin());
        if (pin != null && !pin.equals(pinField.getText().toString())) {
            pinField.setText(pin);
        }
        String error = live(vm.getErrorMessage());
        text(errorText, error);
        show(errorText, error != null);
        nextButton.setOnClickListener(v -> vm.onConfirm());
        forgotButton.setOnClickListener(v -> vm.onForgotPin());
        backButton.setOnClickListener(v -> vm.onBack());
    }
}
