package norterio;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;

/** A plain text field with a clear icon at its end. */
public abstract class SimpleTextFieldBinding extends TextFieldBinding {
    public final EditText editText;

    protected SimpleTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (EditText) root.findViewById(R.id.editText), null, true);
        this.editText = root.findViewById(R.id.editText);
    }

    public boolean getIsFocused() {
        return mHasFocus;
    }

    public void setIsFocused(boolean isFocused) {
        setHasFocus(isFocused);
    }

    public android.graphics.drawable.Drawable getEndIcon() {
        return mEndTitleDrawable;
    }

    /** The icon at the end of the title. */
    public void setEndIcon(android.graphics.drawable.Drawable endIcon) {
        setEndTitleDrawable(endIcon);
    }
}
