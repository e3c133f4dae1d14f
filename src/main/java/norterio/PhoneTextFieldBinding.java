package norterio;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;

/** The phone number field: the input, the phone book button and the error box that clears it. */
public abstract class PhoneTextFieldBinding extends TextFieldBinding {
    public final Button btnPhoneBook;
    public final EditText etPhone;
    public final LinearLayout llError;

    protected PhoneTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (EditText) root.findViewById(R.id.etPhone), root.findViewById(R.id.llError), false);
        this.btnPhoneBook = root.findViewById(R.id.btnPhoneBook);
        this.etPhone = root.findViewById(R.id.etPhone);
        this.llError = root.findViewById(R.id.llError);
    }
}
