package norterio;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;

/** The bordered phone number field with its clear and contacts buttons. */
public abstract class PhoneTextFieldBorderBinding extends TextFieldBinding {
    public final EditText etPhone;
    public final FrameLayout clClearText;
    public final TextView tvContacts;

    protected PhoneTextFieldBorderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (EditText) root.findViewById(R.id.etPhone), null, false);
        this.etPhone = root.findViewById(R.id.etPhone);
        this.clClearText = root.findViewById(R.id.clClearText);
        this.tvContacts = root.findViewById(R.id.tvContacts);
    }
}
