package norterio;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_bottom_sheet_dropdown: a field that opens a bottom sheet list. */
public class LayoutBottomSheetDropdownBinding extends TextFieldBinding {
    public final EditText inputField;

    public LayoutBottomSheetDropdownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (EditText) root.findViewById(R.id.inputField), null, false);
        this.inputField = root.findViewById(R.id.inputField);
    }

    public boolean getFocused() {
        return mHasFocus;
    }

    public void setFocused(boolean focused) {
        setHasFocus(focused);
    }
}
