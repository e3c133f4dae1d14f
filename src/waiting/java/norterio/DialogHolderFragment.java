/*
 * Holds a caller-supplied Dialog in a DialogFragment. onCreateDialog returns it, and cancellation
 * is forwarded to the stored listener. When no dialog was set, onCreateDialog calls J(false) and
 * returns an empty AlertDialog, built once and reused.
 */
package norterio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.strings.NativeStringDecoder;

/** A simple {@link DialogFragment} to display a {@link Dialog}. */
public class DialogHolderFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog defaultDialog;

    /** Creates a {@link DialogHolderFragment} to wrap a {@link Dialog}. */
    public static DialogHolderFragment wrap(
            Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        DialogHolderFragment fragment = new DialogHolderFragment();
        Dialog safeDialog = Preconditions2.checkNotNull(dialog, NativeStringDecoder.decrypt("H2qr"));
        // The dialog's own listeners are cleared, so cancellation reaches the caller only through
        // onCancel below.
        safeDialog.setOnCancelListener(null);
        safeDialog.setOnDismissListener(null);
        fragment.dialog = safeDialog;
        // A null listener leaves the field null, and onCancel then does nothing.
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            J(false);
            // The fallback dialog is created lazily on the first call and then reused on later
            // calls.
            if (defaultDialog == null) {
                defaultDialog =
                        new AlertDialog.Builder(Preconditions2.requireNonNull(getContext())).create();
            }
            return defaultDialog;
        }
        return dialog;
    }

    @Override
    public void L(FragmentManager manager, String tag) {
        super.L(manager, tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}
