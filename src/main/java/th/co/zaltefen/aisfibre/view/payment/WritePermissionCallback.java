package th.co.zaltefen.aisfibre.view.payment;

import android.Manifest;

import com.afollestad.assent.AssentCallback;
import com.afollestad.assent.PermissionResultSet;

/**
 * Opens the counter service screen once storage writing is allowed, else warns.
 */
class WritePermissionCallback implements AssentCallback {
    private final PaymentCustomerInfoFragment fragment;

    WritePermissionCallback(PaymentCustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionResult(PermissionResultSet result) {
        if (result.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            fragment.openCounterServiceFragment();
        } else {
            fragment.showPermissionWarning();
        }
    }
}
