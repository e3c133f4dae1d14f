/*
 * Hosts the free Wi-Fi screens in one fragment container, starting with
 * RequestFreeWifiInfoFragment, and serves as the FibreActivityListener its fragments cast it to.
 * Loading and alert requests go straight to the AISActivity dialog helpers, with int overloads
 * taking string resource ids.
 */
package th.co.zaltefen.aisfibre.view.wifi;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.PreferencesHelper;
import th.co.zaltefen.aisfibre.view.FibreActivityListener;

public class FreeWifiActivity extends AISActivity implements FibreActivityListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibre_activity_free_wifi);
        // Preferences are set up before any fragment is added, so fragments can use them right
        // away.
        PreferencesHelper.initialize(this);
        // After recreation the restored fragment is kept.
        if (savedInstanceState != null) return;
        // Runs only on first creation.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fibre_layout_fragment_container, new RequestFreeWifiInfoFragment());
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back on the info fragment closes the activity; on any other fragment the default
        // handling applies, which pops the back stack first.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fibre_layout_fragment_container);
        if (fragment != null && fragment instanceof RequestFreeWifiInfoFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showAlertMessage(String message) {
        showAlertDialog(message);
    }

    @Override
    public void showAlertMessage(int message) {
        showAlertDialog(message);
    }

    @Override
    public void showAlertMessage(String message, boolean finishActivity) {
        // AlertChoiceListener gets this activity and the flag, so a button press can close the
        // activity when finishActivity is true.
        showAlertDialog(message, new AlertChoiceListener(this, finishActivity));
    }

    @Override
    public void showAlertMessage(int resId, boolean finishActivity) {
        // The id is resolved to text and passed to the String overload, so both share the same
        // listener setup.
        showAlertMessage(getString(resId), finishActivity);
    }

    @Override
    public void showAlertMessage(String message, final AlertDialogFragment.OnDialogClickListener listener) {
        showAlertDialog(message, listener);
    }

    @Override
    public void showAlertMessage(int resId, AlertDialogFragment.OnDialogClickListener listener) {
        showAlertDialog(resId, listener);
    }

    @Override
    public void showAlertMessageWithChoice(String message, final AlertDialogFragment.OnDialogClickListener listener) {
        // A two-button confirm dialog labelled with the app's OK and Cancel strings; the int
        // overload below resolves the message id first.
        showConfirmDialog(message, getString(R.string.ok), getString(R.string.cancel), listener);
    }

    @Override
    public void showAlertMessageWithChoice(int message, AlertDialogFragment.OnDialogClickListener listener) {
        showConfirmDialog(getString(message), getString(R.string.ok), getString(R.string.cancel), listener);
    }
}
