package norterio;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout/layout_cvv_text_field, which binds no variables. */
public class LayoutCvvTextFieldBinding extends ViewDataBinding {
    public final EditText firstDigit;
    public final EditText secondDigit;
    public final EditText thirdDigit;
    public final View overlay;

    public LayoutCvvTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.firstDigit = root.findViewById(R.id.firstDigit);
        this.secondDigit = root.findViewById(R.id.secondDigit);
        this.thirdDigit = root.findViewById(R.id.thirdDigit);
        this.overlay = root.findViewById(R.id.overlay);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
