package app.broadcast;

import android.content.Context;
import android.widget.Toast;

/** Makes the toasts ToastManager shows. */
public final class CustomToast {
    private CustomToast() {}

    public static Toast makeToast(Context context, CharSequence text, boolean longDuration) {
        return Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
