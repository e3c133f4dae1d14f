package th.co.zaltefen.aisfibre.view.report;

import android.Manifest;

import com.afollestad.assent.AssentCallback;
import com.afollestad.assent.PermissionResultSet;

/**
 * Goes on with the speed test once storage writing is allowed, else warns.
 */
class StoragePermissionCallback implements AssentCallback {
    private final ReportUsageProblemTestSpeedFragment fragment;

    StoragePermissionCallback(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionResult(PermissionResultSet result) {
        if (result.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            fragment.checkWifiThenStart();
        } else {
            fragment.showWritePermissionWarning();
        }
    }
}
