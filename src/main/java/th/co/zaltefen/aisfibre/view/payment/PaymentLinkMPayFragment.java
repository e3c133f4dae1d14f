/*
 * Confirmation screen for paying through the MPay app. OK launches the installed app if there is
 * one, and otherwise opens the app's store listing. Cancel pops the back stack to return to the
 * previous screen. The arguments bundle passed to newInstance is stored with setArguments, and
 * nothing in this class reads it.
 */
package th.co.zaltefen.aisfibre.view.payment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.common.BaseFragment;
import th.co.zaltefen.aisfibre.utils.Utils;
import th.co.zaltefen.aisfibre.view.FibreActivityListener;

/**
 * This fragment is accessed from {@link PaymentCustomerInfoFragment}
 * when user want to pay via MPay.
 *
 * OK opens the MPay app (or its store page), cancel goes back.
 */
public class PaymentLinkMPayFragment extends BaseFragment implements View.OnClickListener {

    public static PaymentLinkMPayFragment newInstance(Bundle bundle) {
        PaymentLinkMPayFragment fragment = new PaymentLinkMPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private FibreActivityListener activityListener;

    private Button okButton;
    private Button cancelButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement FibreActivityListener, otherwise this cast throws
        // ClassCastException.
        activityListener = (FibreActivityListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fibre_fragment_payment_link_mpay, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        okButton = (Button) view.findViewById(R.id.fibre_btn_ok);
        cancelButton = (Button) view.findViewById(R.id.fibre_btn_cancel);

        bindButtonListeners();
    }

    // Bind various listeners to buttons and etc.
    private void bindButtonListeners() {
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    // Handles click events of the various views
    @Override
    public void onClick(View v) {
        if (v == okButton) {
            openMPayApp();
        } else if (v == cancelButton) {
            getFragmentManager().popBackStack();
        }
    }

    private final static String MPAY_PACKAGE = "com.palomar.mpay";

    /*
    * Open MPay application
    * If MPay app is not installed, then open MPay App on Google Play
    * */
    private void openMPayApp() {

        // Checks whether the app is installed, using the package name constant.
        if (Utils.isPackageExisted(getActivity(), MPAY_PACKAGE)) {

            try {
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity. Any exception thrown while starting the activity is caught and
                // reported with an alert.
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(MPAY_PACKAGE);
                startIntentActivity(intent);
            } catch (Exception e) {
                activityListener.showAlertMessage(R.string.payment_error_mpay_app);
            }

        } else {
            try {
                // Tries the store app's market scheme first. If no activity handles that intent,
                // ActivityNotFoundException leads to the web store page for the same package.
                openUrl("market://details?id="+MPAY_PACKAGE);
            } catch (ActivityNotFoundException anfe) {
                openUrl("https://play.google.com/store/apps/details?id="+MPAY_PACKAGE);
            }
        }
    }

    private void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void startIntentActivity(Intent intent) {
        startActivity(intent);
    }
}
