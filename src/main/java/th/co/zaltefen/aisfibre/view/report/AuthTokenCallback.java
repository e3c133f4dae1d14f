package th.co.zaltefen.aisfibre.view.report;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.PreferencesHelper;

/**
 * Keeps the Gmail account and token the report goes out with, then shows the done screen; without
 * a token the default error is shown.
 */
class AuthTokenCallback implements AccountManagerCallback<Bundle> {
    private final ReportUsageProblemDetailFragment fragment;

    AuthTokenCallback(ReportUsageProblemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run(AccountManagerFuture<Bundle> future) {
        fragment.activityListener.dismissDialog();
        try {
            Bundle result = future.getResult();
            fragment.gmailOauthToken = result.getString(AccountManager.KEY_AUTHTOKEN);
            fragment.accountName = result.getString(AccountManager.KEY_ACCOUNT_NAME);
            PreferencesHelper.getInstance().setGmailOauthToken(fragment.gmailOauthToken);
            PreferencesHelper.getInstance().setSelectedGmailAccount(fragment.accountName);
            fragment.replaceFragmentWithAnimation(R.id.fibre_layout_fragment_container, new ReportUsageProblemDoneFragment());
        } catch (Exception e) {
            fragment.activityListener.showAlertMessage(R.string.error_default_message);
        }
    }
}
