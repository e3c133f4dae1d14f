/*
 * Handles the result of an install-referrer connection. Referrer strings containing fb or facebook
 * are passed to the callback, and InstallReferrerHelper records that the referrer has been
 * handled. Safety.isDisabled can skip the handler entirely, and anything thrown inside it goes to
 * Safety.report instead of escaping to the client.
 */
package norterio;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final InstallReferrerHelper.ReferrerCallback callback;

    public ReferrerStateListener(InstallReferrerClient installReferrerClient, InstallReferrerHelper.ReferrerCallback referrerCallback) {
        this.client = installReferrerClient;
        this.callback = referrerCallback;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (Safety.isDisabled(this)) {
            return;
        }
        try {
            // 0: 连接成功；2: 不支持该功能
            if (responseCode == 0) {
                ReferrerDetails installReferrer;
                try {
                    installReferrer = this.client.getInstallReferrer();
                    Preconditions3.checkValue(installReferrer, "{\n                      \u2026rer\n                    }");
                } catch (RemoteException e) {
                    // A RemoteException returns early, so neither the handled flag nor
                    // endConnection is reached.
                    return;
                }
                String referrer = installReferrer.getInstallReferrer();
                // Matching uses substrings, so fb anywhere in the referrer is enough. A null
                // referrer skips the callback but is still marked as handled below.
                if (referrer != null && (StringExtensions.contains(referrer, "fb", false, 2, null) || StringExtensions.contains(referrer, "facebook", false, 2, null))) {
                    InstallReferrerHelper.ReferrerCallback referrerCallback = this.callback;
                    referrerCallback.onReferrer(referrer);
                }
                // The flag is stored after a successful read, whether or not the callback fired.
                InstallReferrerHelper.markReferrerSent(InstallReferrerHelper.instance);
            } else if (responseCode == 2) {
                InstallReferrerHelper.markReferrerSent(InstallReferrerHelper.instance);
            }

            // endConnection runs for every response code that gets this far, and its failures are
            // ignored.
            try {
                this.client.endConnection();
            } catch (Exception ignored) {
            }
        } catch (Throwable th) {
            Safety.report(th, this);
        }
    }
}
