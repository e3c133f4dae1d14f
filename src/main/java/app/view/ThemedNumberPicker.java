package app.view;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.NumberPicker;

/** A NumberPicker built in the given theme (0 keeps the context's own theme). */
public class ThemedNumberPicker extends NumberPicker {
    public ThemedNumberPicker(Context context, int themeResId) {
        super(themeResId != 0 ? new ContextThemeWrapper(context, themeResId) : context);
    }
}
