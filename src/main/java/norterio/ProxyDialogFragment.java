/*
 * Hosts a ready-made Dialog inside a DialogFragment. wrap stores the dialog after removing its own
 * cancel and dismiss listeners, and onCreateDialog hands that stored dialog to the fragment.
 * onCancel passes cancellation on to the optional listener given to wrap.
 */
package norterio;

import com.google.android.gms.common.internal.Preconditions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import app.strings.NativeStringDecoder;

public class ProxyDialogFragment extends DialogFragment {
   public DialogInterface.OnCancelListener cancelListener;
   public Dialog dialog;
   public Dialog defaultDialog;

   public static ProxyDialogFragment wrap(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
      ProxyDialogFragment fragment = new ProxyDialogFragment();
      Dialog dialog1 = Preconditions.checkNotNull(dialog, NativeStringDecoder.decrypt("H2Eay"));
      // Any listeners already on the dialog are removed, and cancellation is relayed instead
      // through onCancel to cancelListener.
      dialog1.setOnCancelListener(null);
      dialog1.setOnDismissListener(null);
      fragment.dialog = dialog1;
      if (cancelListener != null) {
         fragment.cancelListener = cancelListener;
      }

      return fragment;
   }

   @Override
   public void show(FragmentManager fm, String tag) {
      super.show(fm, tag);
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      if (cancelListener != null) {
         cancelListener.onCancel(dialog);
      }

   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // An instance with no wrapped dialog, such as one made by the no-argument constructor, turns
      // off showsDialog and returns an empty AlertDialog that is built once and reused on later
      // calls.
      if (dialog == null) {
         setShowsDialog(false);
         if (defaultDialog == null) {
            Context context = (Context) Preconditions.checkNotNull(this.getActivity());
            defaultDialog = (new AlertDialog.Builder(context)).create();
         }

         return defaultDialog;
      } else {
         return this.dialog;
      }
   }
}
