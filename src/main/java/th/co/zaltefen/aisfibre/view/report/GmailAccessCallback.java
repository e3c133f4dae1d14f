package th.co.zaltefen.aisfibre.view.report;

import android.content.DialogInterface;

/**
 * OK on the Gmail access request lets the user pick the Google account.
 */
class GmailAccessCallback implements DialogInterface.OnClickListener {
    private final ReportUsageProblemDetailFragment fragment;

    GmailAccessCallback(ReportUsageProblemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.chooseGmailAccount();
        }
    }
}
