/*
 * Base activity providing shared navigation, dialogs and runtime permission checks. Every dialog
 * goes through createFragmentDialog under the single tag dialog_fragment, which is what
 * onBackPressed and isDialogShowing look up. Alert and progress dialogs are kept in fields so
 * dismissDialog can close them before another one opens. The Assent permission helper must be
 * bound to the current activity: onCreate and onResume bind it, onPause unbinds it when finishing,
 * and onRequestPermissionsResult feeds results back to it. A fade transition plays when the
 * activity is created and again in finish.
 */
package com.cylatra.lib.allforone.common;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.view.MotionEvent;

import com.afollestad.assent.Assent;
import com.afollestad.assent.AssentCallback;
import com.akexorcist.localizationactivity.LocalizationActivity;
import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.network.login.AISLoginManager;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.cylatra.lib.allforone.widget.ProgressDialogFragment;

import java.util.Random;

public class AISActivity extends LocalizationActivity {
    /**
     * Simple name of the runtime class, so each subclass gets its own tag rather than AISActivity.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Shared fragment tag for every dialog shown here; onBackPressed and isDialogShowing find the
     * dialog by this tag.
     */
    private static final String TAG_DIALOG_FRAGMENT = "dialog_fragment";
    private AlertDialogFragment alertDialogFragment;
    private ProgressDialogFragment progressDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the fade pair as this activity appears; finish applies the same pair on exit.
        overridePendingTransition(R.anim.aisapp_anim_activity_fade_in, R.anim.aisapp_anim_activity_fade_out);
        Assent.setActivity(this, this);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null, false);
    }

    protected void openActivity(Class<?> cls, boolean finishActivity) {
        openActivity(cls, null, finishActivity);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle, false);
    }

    /**
     * Extras are copied only when the bundle is non-null; finishing after startActivity removes
     * this screen, so pressing back on the new screen does not return here.
     */
    protected void openActivity(Class<?> cls, Bundle bundle, boolean finishActivity) {
        Intent intent = new Intent(this, cls);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);

        if (finishActivity) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible, cancelable tagged dialog; a hidden or non-cancelable one
        // lets the activity handle back normally.
        DialogFragment dialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag(TAG_DIALOG_FRAGMENT);

        if (dialogFragment != null && dialogFragment.isVisible() && dialogFragment.isCancelable()) {
            dialogFragment.dismiss();
        }
        else {
            super.onBackPressed();
        }
    }

    public void showConfirmDialog(int message, int okTitle, int cancelTitle, AlertDialogFragment.OnDialogClickListener onClicklistener) {
        showConfirmDialog(getString(message), getString(okTitle), getString(cancelTitle), onClicklistener);
    }

    public void showConfirmDialog(String title, String okTitle, String cancelTitle, AlertDialogFragment.OnDialogClickListener onClicklistener) {
        // The confirm dialog is held only in a local, not in alertDialogFragment, so dismissDialog
        // does not reach it, and no earlier dialog is dismissed before it opens.
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder()
                .setMessage(title)
                .setPositiveButton(okTitle, onClicklistener)
                .setNegativeButton(cancelTitle, onClicklistener)
                .build();

        createFragmentDialog(alertDialogFragment);
    }

    public void showConfirmExitDialog() {
        showConfirmDialog(R.string.exit_from_app, R.string.yes, R.string.no, new AlertDialogFragment.OnDialogClickListener() {

            @Override
            public void onDialogClick(AlertDialogFragment dialog, int type) {
                // Type 1 only calls dismissDialog; type 0 closes this activity and then logs out;
                // any other type is ignored.
                if (type == 1) {
                    dismissDialog();
                }
                else if (type == 0) {
                    // Logout from application
                    finish();
                    AISLoginManager.logout();
                }
            }
        });
    }

    public void showAlertDialog(int message, AlertDialogFragment.OnDialogClickListener onClicklistener) {
        showAlertDialog(getString(message), onClicklistener);
    }

    public void showAlertDialog(int message) {
        showAlertDialog(getString(message), null);
    }

    public void showAlertDialog(String message) {
        showAlertDialog(message, null);
    }

    public void showAlertDialog(String message, AlertDialogFragment.OnDialogClickListener onClicklistener) {
        // Closes any stored alert or progress dialog first, so at most one of them is up at a
        // time.
        dismissDialog();

        alertDialogFragment = new AlertDialogFragment.Builder()
                .setMessage(message)
                .setNeutralButton(getString(R.string.ok), onClicklistener)
                .build();

        createFragmentDialog(alertDialogFragment);
    }

    public void showProgressDialog() {
        dismissDialog();

        progressDialogFragment = new ProgressDialogFragment.Builder().build();
        createFragmentDialog(progressDialogFragment);
    }

    public void dismissDialog() {
        // The fields are not cleared after dismissing, so a later call dismisses the same
        // fragments again; an IllegalStateException is swallowed, and if the alert's dismiss
        // throws, the progress dialog is not reached.
        try {
            if (alertDialogFragment != null) {
                alertDialogFragment.dismiss();
            }
            if (progressDialogFragment != null) {
                progressDialogFragment.dismiss();
            }
        } catch (IllegalStateException e) {
            // ignore fragment is recreated don't call dismiss
        }

    }

    private void createFragmentDialog(DialogFragment dialogFragment) {
        try {
            // Showing after the activity has saved its state throws IllegalStateException; it is
            // swallowed here, so the dialog simply never appears.
            dialogFragment.show(getSupportFragmentManager(), TAG_DIALOG_FRAGMENT);
        } catch (IllegalStateException e) {
            // ignore and don't create dialogFragment
        }

    }

    public boolean isDialogShowing() {
        DialogFragment prevDialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag(TAG_DIALOG_FRAGMENT);
        // True whenever a fragment with the tag exists, whether or not it is visible.
        return prevDialogFragment != null;
    }

    public void requestPermission(String permission, AssentCallback callback) {
        Random random = new Random();
        // The request code is a random value from 0 to 99, chosen anew on each call.
        int randomInt = random.nextInt(100);
        Assent.requestPermissions(callback, randomInt, permission);
    }

    public boolean isPermissionGranted(String permission) {
        boolean grantedForAll = false;
        try {
            // If Assent throws IllegalStateException, the activity is bound again and the check
            // retried once; an exception on the retry propagates to the caller.
            grantedForAll = Assent.isPermissionGranted(permission);
        } catch (IllegalStateException e) {
            Assent.setActivity(this, this);
            grantedForAll = Assent.isPermissionGranted(permission);
        }
        return grantedForAll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides the soft keyboard on touch-down; returning false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AISUtility.getInstance().hideKeyboard(this);
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.aisapp_anim_activity_fade_in, R.anim.aisapp_anim_activity_fade_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds again on resume, since Assent.setActivity is static and another activity may have
        // bound itself while this one was paused.
        Assent.setActivity(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unbinds only when the activity is going away, so a plain pause keeps the binding.
        if (isFinishing()) Assent.setActivity(this, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to Assent so the callback passed to requestPermission can run.
        Assent.handleResult(permissions, grantResults);
    }
}
