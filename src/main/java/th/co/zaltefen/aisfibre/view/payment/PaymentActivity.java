/*
 * Hosts the payment flow's fragments under one title bar, starting with
 * PaymentCustomerInfoFragment. It implements FibreActivityListener so those fragments can show
 * progress, alerts and confirm dialogs through the base activity's dialog helpers. Back
 * navigation, from the title button or the system, pops fragments until only the first one remains
 * and then finishes the activity.
 */
package th.co.zaltefen.aisfibre.view.payment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.view.FibreActivityListener;

public class PaymentActivity extends AISActivity implements View.OnClickListener, FibreActivityListener {
    private ImageButton backButton;
    private TextView titleText;
    private Fragment currentFragment;
    /**
     * This is the number of back-stack entries that belong to the starting fragment; at or below
     * this count, back closes the activity.
     */
    private int backStackBaseCount;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibre_activity_payment);
        bindViews();
        initTitleAndBack();
        // The value is 1 because the initial add below is itself placed on the back stack. For
        // example, with one more fragment opened the count is 2, so back pops to 1, and the next
        // back finishes.
        backStackBaseCount = 1;
        // After recreation the fragment manager restores the fragments and the back stack itself,
        // so only the reference is looked up by tag; adding the fragment again would put a second
        // copy on top.
        if (savedInstanceState != null) {
            currentFragment = getSupportFragmentManager().findFragmentByTag("customerInfo");
            return;
        }
        Fragment customerInfoFragment = new PaymentCustomerInfoFragment();
        currentFragment = customerInfoFragment;
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.add(R.id.fibre_layout_fragment_container, customerInfoFragment, "customerInfo");
        // This puts the first fragment on the back stack as an entry, which backStackBaseCount
        // counts.
        tx.addToBackStack(null);
        tx.commit();
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.fibre_tv_title);
        backButton = (ImageButton) findViewById(R.id.fibre_btn_title_back);
    }


    private void initTitleAndBack() {
        titleText.setText(R.string.fibre_menu_payment);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // The first fragment stays on the back stack; going back from it closes the activity
    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > backStackBaseCount)
            manager.popBackStack();
        else
            finish();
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
    public void showAlertMessage(int stringId) {
        showAlertDialog(stringId);
    }

    @Override
    public void showAlertMessage(String message, boolean isCancel) {
        // The isCancel flag is handed to an AlertDismissListener created with this activity, which
        // then handles the dialog's dismissal.
        showAlertDialog(message, new AlertDismissListener(this, isCancel));
    }

    @Override
    public void showAlertMessage(int stringId, boolean isCancel) {
        // The string ID is resolved to text and sent through the String overload, so both variants
        // use the same listener path.
        showAlertMessage(getString(stringId), isCancel);
    }

    @Override
    public void showAlertMessage(String message, AlertDialogFragment.OnDialogClickListener listener) {
        showAlertDialog(message, listener);
    }

    @Override
    public void showAlertMessage(int stringId, AlertDialogFragment.OnDialogClickListener listener) {
        showAlertDialog(stringId, listener);
    }

    @Override
    public void showAlertMessageWithChoice(String message, AlertDialogFragment.OnDialogClickListener listener) {
        // This shows a two-button dialog labelled OK and Cancel, and the listener receives which
        // one was chosen.
        showConfirmDialog(message, getString(R.string.ok), getString(R.string.cancel), listener);
    }

    @Override
    public void showAlertMessageWithChoice(int stringId, AlertDialogFragment.OnDialogClickListener listener) {
        showConfirmDialog(getString(stringId), getString(R.string.ok), getString(R.string.cancel), listener);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        }
    }

    /**
     * The field is set only in onCreate, so it refers to the first fragment, not to whichever
     * fragment is on top.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
