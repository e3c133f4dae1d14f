/*
 * Task that cancels and finishes the owner's fragment, then dismisses the dialog.
 */
package norterio;

import android.app.Dialog;

public final class DialogDismissTask extends TaskBase {
    public final ErrorFragmentOwner owner;
    public final Dialog dialog;

    public DialogDismissTask(ErrorFragmentOwner errorFragmentOwner, Dialog dialog) {
        this.owner = errorFragmentOwner;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ResolvableErrorFragment.cancelAndFinish(this.owner.fragment);
        // The dialog is dismissed only while it is still showing.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
