package norterio;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;

/** The ID card number field and the error box that clears it. */
public abstract class IdCardTextFieldBinding extends TextFieldBinding {
    public final EditText etIdCard;
    public final LinearLayout llError;

    protected IdCardTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (EditText) root.findViewById(R.id.etIdCard), root.findViewById(R.id.llError), false);
        this.etIdCard = root.findViewById(R.id.etIdCard);
        this.llError = root.findViewById(R.id.llError);
    }

    public String getIdCardNumber() {
        return mText;
    }

    /** idCardNumber is what the input shows. */
    public void setIdCardNumber(String idCardNumber) {
        setText(idCardNumber);
    }
}
