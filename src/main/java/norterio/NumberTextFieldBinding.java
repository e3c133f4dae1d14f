package norterio;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;

/** A number field with a clear icon at its end. */
public abstract class NumberTextFieldBinding extends TextFieldBinding {
    public final EditText etNumber;

    protected NumberTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (EditText) root.findViewById(R.id.etNumber), null, true);
        this.etNumber = root.findViewById(R.id.etNumber);
    }

    public int getTitleColorResource() {
        return mTitleColorResource;
    }

    /** A colour resource for the title; 0 keeps the focus colours. */
    public void setTitleColorResource(int titleColorResource) {
        mTitleColorResource = titleColorResource;
        rebind();
    }
}
