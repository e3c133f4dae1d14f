package norterio;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_cvv_text_field, with the views the code looks up. */
public class LayoutCvvTextFieldBinding extends StaticLayoutBinding {
    public final EditText firstDigit;
    public final EditText secondDigit;
    public final EditText thirdDigit;
    public final View overlay;

    public LayoutCvvTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.firstDigit = root.findViewById(R.id.firstDigit);
        this.secondDigit = root.findViewById(R.id.secondDigit);
        this.thirdDigit = root.findViewById(R.id.thirdDigit);
        this.overlay = root.findViewById(R.id.overlay);
    }
}
