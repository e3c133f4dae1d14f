/*
 * Shows at most one dialog fragment at a time through the given FragmentManager, all under one
 * tag. Each show method builds a progress, alert or confirm dialog with the library's builders and
 * passes it to createFragmentDialog, which removes any dialog under that tag before showing the
 * new one.
 */
package th.co.zaltefen.aisapp.privilege.aisdialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.cylatra.lib.allforone.widget.ProgressDialogFragment;

public class PrivilegesProgressDialogAIS {
	private static final String TAG_DIALOG_FRAGMENT = "dialog_fragment";

	private FragmentManager manager;

	public PrivilegesProgressDialogAIS(FragmentManager manager) {
		this.manager = manager;
	}

	public void showProgressDialog() {
		ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment.Builder()
				.build();

		createFragmentDialog(progressDialogFragment);
	}

	public void showAlertDialog(String message,
			AlertDialogFragment.OnDialogClickListener onClicklistener) {
		AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder()
				.setMessage(message).setNeutralButton("OK", onClicklistener)
				.build();

		createFragmentDialog(alertDialogFragment);
	}

	public void showConfirmDialog(String message, String positive,
			String negative, AlertDialogFragment.OnDialogClickListener onClicklistener) {
		// Both buttons share one listener, so it must tell positive from negative through whatever
		// the library passes to it.
		AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder()
				.setMessage(message)
				.setPositiveButton(positive, onClicklistener)
				.setNegativeButton(negative, onClicklistener).build();

		createFragmentDialog(alertDialogFragment);
	}

	private void createFragmentDialog(DialogFragment dialogFragment) {
		dismissDialog();
		showFragmentDialog(dialogFragment);
	}

	private void showFragmentDialog(DialogFragment dialogFragment) {
		FragmentManager fm = manager;
		FragmentTransaction ft = fm.beginTransaction();

		try {
			// show throws IllegalStateException once the host's state is saved; the trace is
			// printed and no dialog appears.
			dialogFragment.show(ft, TAG_DIALOG_FRAGMENT);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public void dismissDialog() {
		FragmentManager fm = manager;
		FragmentTransaction ft = fm.beginTransaction();
		DialogFragment prevDialogFragment = (DialogFragment) fm
				.findFragmentByTag(TAG_DIALOG_FRAGMENT);
		if (prevDialogFragment != null) {
			ft.remove(prevDialogFragment);
			// Flushes transactions already queued on the manager before the removal is committed;
			// commitAllowingStateLoss lets the removal go through even after state is saved.
			fm.executePendingTransactions();
			ft.commitAllowingStateLoss();
		}
	}

}
