package norterio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/** The binding of layout/dialog_fragment_register_point: the ID card field, register, and its message. */
public class AisPointRegisterBinding extends LoyaltyScreenBinding {
    public final EditText idCardInput;
    public final View registerButton;
    public final TextView textMessage;
    public final View loading;

    protected AisPointRegisterViewModel mVm;

    public AisPointRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        idCardInput = root.findViewById(R.id.idCardInput);
        registerButton = root.findViewById(R.id.registerButton);
        textMessage = root.findViewById(R.id.textMessage);
        loading = root.findViewWithTag("loading");
    }

    public static AisPointRegisterBinding inflate(LayoutInflater inflater) {
        return new AisPointRegisterBinding(null, inflateRoot(inflater, R.layout.dialog_fragment_register_point, null, false));
    }

    public AisPointRegisterViewModel getVm() {
        return mVm;
    }

    public void setVm(AisPointRegisterViewModel vm) {
        mVm = vm;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mVm != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        AisPointRegisterViewModel vm = mVm;
        idCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                vm.getIdCard().setValue(s.toString());
            }
        });
        registerButton.setOnClickListener(v -> vm.register());
        vm.getMessage().observe(owner, textMessage::setText);
        vm.isLoading().observe(owner, busy -> loading.setVisibility(Boolean.TRUE.equals(busy) ? View.VISIBLE : View.GONE));
    }
}
