package th.co.zaltefen.aisfibre.view.payment;

import com.cylatra.lib.allforone.widget.AlertDialogFragment;

/**
 * OK of the card payment error: closes the alert and goes back to the bill.
 */
class ErrorDialogListener implements AlertDialogFragment.OnDialogClickListener {
    private final PaymentCreditCardFragment fragment;

    ErrorDialogListener(PaymentCreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(AlertDialogFragment dialog, int which) {
        dialog.dismiss();
        if (fragment.isAdded()) {
            fragment.getFragmentManager().popBackStack();
        }
    }
}
