package norterio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norterio.common.core.domain.base.model.ServerError;
import com.norterio.common.core.domain.base.model.UIState;

/**
 * The binding of layout/fragment_check_number (the SIM eKYC check-number step): the number typed
 * goes to the view model's mobileNoMld, its error (a ServerError) shows under the field, the next
 * button submits and the action button skips the step; the close button asks to cancel.
 */
public class CheckNumberBinding extends PkgBinding {
    public final TextView titleText;
    public final EkycPhoneField phoneField;
    public final TextView errorText;
    public final Button submitButton;
    public final Button actionButton;
    public final Button closeButton;
    protected CheckNumberViewModel mViewModel;

    public CheckNumberBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.titleText = root.findViewById(R.id.titleText);
        this.phoneField = root.findViewById(R.id.phoneField);
        this.errorText = root.findViewById(R.id.errorText);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.closeButton = root.findViewById(R.id.closeButton);
        phoneField.getBinding().getInputField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                CheckNumberViewModel vm = mViewModel;
                if (vm != null && !s.toString().equals(vm.getMobileNoMld().getValue())) {
                    vm.onMobileChanged(s.toString());
                }
            }
        });
    }

    public static CheckNumberBinding inflate(LayoutInflater inflater) {
        return new CheckNumberBinding(null, inflater.inflate(R.layout.fragment_check_number, null, false));
    }

    public void setViewModel(CheckNumberViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public CheckNumberViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        CheckNumberViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        String number = live(vm.getMobileNoMld());
        String shown = phoneField.getBinding().getInputField().getText().toString();
        if (number != null && !number.equals(shown)) {
            phoneField.getBinding().getInputField().setText(number);
        }
        UIState state = live(vm.getServerErrorMld());
        String error = state instanceof ServerError ? ((ServerError) state).getMessage() : null;
        text(errorText, error);
        show(errorText, error != null);
        Boolean loading = live(vm.getLoadingMld());
        submitButton.setEnabled(!Boolean.TRUE.equals(loading));
        submitButton.setOnClickListener(v -> vm.onSubmit());
        actionButton.setOnClickListener(v -> vm.onSkip());
        closeButton.setOnClickListener(v -> vm.onCancel(getRoot().getContext().getString(R.string.ekyc_cancel_question)));
    }
}
