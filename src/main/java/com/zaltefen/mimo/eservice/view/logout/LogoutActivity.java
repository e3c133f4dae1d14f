/*
 * Logs the user out after first checking for a highlight campaign, driving each step from Otto bus
 * events. The activity registers on the bus in onCreate and unregisters in onDestroy. On a fresh
 * start it requests the campaign and shows a progress dialog. A campaign success, or a matching
 * failure event for the campaign service, triggers the logout request. A logout success, a
 * matching logout failure, or any network error clears the local login and finishes the activity.
 * A campaign's survey link, if present, opens in a web view while logout continues; the campaign
 * result is kept across recreation through Parceler.
 */
package com.zaltefen.mimo.eservice.view.logout;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.logout.LogoutServiceManager;
import com.zaltefen.mimo.eservice.network.logout.model.HighlightCampaignResult;
import com.zaltefen.mimo.eservice.network.logout.model.LogoutResult;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.network.login.AISLoginManager;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.view.webview.AisWebViewActivity;
import com.cylatra.lib.allforone.widget.ProgressDialogFragment;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class LogoutActivity extends FragmentActivity {

    /**
     * Bundle key for the Parceler-wrapped campaign result, written in onSaveInstanceState and read
     * in onRestoreInstanceState.
     */
    private static final String KEY_HIGHLIGHT_CAMPAIGN_RESULT = "key_highlight_campaign_result";
    private static final String TAG_DIALOG_FRAGMENT = "dialog_fragment";
    /**
     * Tracks only the most recently shown progress dialog; null until showProgressDialog runs.
     */
    private ProgressDialogFragment progressDialogFragment;
    private HighlightCampaignResult highlightCampaignResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same fade pair is applied again in finish, so entering and leaving look alike.
        overridePendingTransition(R.anim.aisapp_anim_activity_fade_in, R.anim.aisapp_anim_activity_fade_out);
        // Must happen before callService, or the @Subscribe handlers would miss the replies.
        AISBusProvider.getBusProvider().register(this);
        // Only a fresh start calls the service; after recreation no new request is sent.
        if (savedInstanceState == null) {
            callService();
        }
    }

    /**
     * Starts the chain: the campaign reply, or its failure event, is what leads to the logout
     * request.
     */
    public void callService() {
        LogoutServiceManager.getInstance().highlightCampaign();
        showProgressDialog();
    }

    /**
     * Ends the flow whatever the server answered; callers dismiss the dialog afterwards, and
     * dismissDialog swallows IllegalStateException.
     */
    private void clearMobileData() {
        AISLoginManager.logout();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further events reaching a destroyed activity.
        AISBusProvider.getBusProvider().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.aisapp_anim_activity_fade_in, R.anim.aisapp_anim_activity_fade_out);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the result saved under the same key.
        highlightCampaignResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_HIGHLIGHT_CAMPAIGN_RESULT));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_HIGHLIGHT_CAMPAIGN_RESULT, Parcels.wrap(highlightCampaignResult));
        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void onLogoutResultSuccess(LogoutResult result) {
        clearMobileData();
        dismissDialog();
    }

    /**
     * Stores the result first because openHighlightSurveyIfAvailable reads the field, not the
     * parameter.
     */
    @Subscribe
    public void onHighlightCampaignSuccess(HighlightCampaignResult result) {
        highlightCampaignResult = result;
        openHighlightSurveyIfAvailable();
        // Runs whether or not a survey was opened; startActivity does not wait for the web view.
        LogoutServiceManager.getInstance().logout();
    }

    private void openHighlightSurveyIfAvailable() {
        // Opens nothing unless a result exists, reports data available, and carries a survey link.
        if (highlightCampaignResult != null && highlightCampaignResult.isDataAvailable()){
            HighlightCampaignResult.CoveredLink highLightSurvey = highlightCampaignResult.getHighLightSurvey();
            if (highLightSurvey != null) {
                openHighLightSurvey(highLightSurvey.getUrl());
            }
        }
    }

    private void openHighLightSurvey(String url) {
        Intent intent = new Intent(this, AisWebViewActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", getResources().getString(R.string.eservice_survey_title));
        startActivity(intent);
    }

    /**
     * Routes by service name: a campaign failure still proceeds to logout, while a logout failure
     * ends as a success would.
     */
    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event) {
        if (event != null && isHighlightCampaignService(event.getServiceName())){
            LogoutServiceManager.getInstance().logout();
        }
        if (event != null && isLogoutService(event.getServiceName())){
            clearMobileData();
            dismissDialog();
        }
    }

    @Subscribe
    public void onNetworkUnavailable(NetworkUnavailableEvent event) {
        if (event != null && isHighlightCampaignService(event.getServiceName())){
            LogoutServiceManager.getInstance().logout();
        }
        if (event != null && isLogoutService(event.getServiceName())){
            clearMobileData();
            dismissDialog();
        }
    }

    /**
     * Unlike the other failure handlers, this ignores the service name, so an error from either
     * request ends the flow.
     */
    @Subscribe
    public void onNetworkError(NetworkErrorEvent event) {
        clearMobileData();
        dismissDialog();
    }

    @Subscribe
    public void onSessionTimeOut(SessionTimeoutEvent event) {
        if (event != null && isHighlightCampaignService(event.getServiceName())){
            LogoutServiceManager.getInstance().logout();
        }
        if (event != null && isLogoutService(event.getServiceName())){
            clearMobileData();
            dismissDialog();
        }
    }

    /**
     * Case-insensitive, so "LOGOUT" matches; a null name matches neither service.
     */
    private boolean isLogoutService(String serviceName) {
        return serviceName != null && serviceName.equalsIgnoreCase("logout");
    }

    private boolean isHighlightCampaignService(String serviceName) {
        return serviceName != null && serviceName.equalsIgnoreCase("highlight_campaign");
    }

    public void showProgressDialog() {
        // Dismisses any earlier dialog first, since replacing the field would otherwise leave it
        // on screen.
        dismissDialog();
        progressDialogFragment = new ProgressDialogFragment.Builder().build();
        createFragmentDialog(progressDialogFragment);
    }

    public void dismissDialog() {
        try {
            if (progressDialogFragment != null) {
                progressDialogFragment.dismiss();
            }
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Showing after the state has been saved throws IllegalStateException; it is caught, so the
     * dialog is simply not shown.
     */
    private void createFragmentDialog(DialogFragment dialogFragment) {
        try {
            dialogFragment.show(getSupportFragmentManager(), TAG_DIALOG_FRAGMENT);
        } catch (IllegalStateException e) {

        }
    }
}
