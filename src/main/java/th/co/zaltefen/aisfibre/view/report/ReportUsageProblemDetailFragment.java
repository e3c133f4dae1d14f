/*
 * Collects a problem report through a problem-type spinner and a shared second spinner that holds
 * either internet conditions or package types, plus an optional speed-test link. Contact name and
 * phone are prefilled from preferences and saved back on submit. Submitting checks connectivity
 * and validates the form, then obtains a Gmail OAuth token. If none is stored it first asks the
 * user; otherwise it invalidates and re-requests the stored one, with the result going to an
 * auth-token callback. Speed-test results arrive over the default EventBus while the fragment is
 * registered, from onCreate to onDestroy.
 */
package th.co.zaltefen.aisfibre.view.report;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.AISLoginManager;

import de.greenrobot.event.EventBus;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.common.BaseFragment;
import th.co.zaltefen.aisfibre.events.SpeedTestAccepted;
import th.co.zaltefen.aisfibre.utils.PreferencesHelper;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.Utils;
import th.co.zaltefen.aisfibre.view.FibreActivityListener;

public class ReportUsageProblemDetailFragment extends BaseFragment implements View.OnClickListener, AISLoginManager.MobileContactCallback {
    Spinner problemTypeSpinner;
    Spinner detailSpinner;
    EditText problemDetailEdit, contactNameEdit, contactTelEdit;
    private TextView downloadSpeedView;
    private TextView uploadSpeedView;
    private TextView speedTestView;
    private LinearLayout speedTestResultLayout;
    private ScrollView scrollView;
    private TextView switchAccountNameView, switchAccountIdView;
    private LinearLayout switchAccountLayout;
    private Button okButton;
    /**
     * Plain fields on the fragment instance, so they outlive view recreation and are pushed back
     * into the spinners each time the view is rebuilt.
     */
    int problemTypeSelection;
    int detailSelection;
    String selectedDetail;
    SpinnerAdapter problemTypeAdapter;
    private SpinnerAdapter detailAdapter, packageTypeAdapter;
    private PreferencesHelper preferences;
    private AccountManager accountManager;
    /**
     * Null until a SpeedTestAccepted event arrives; both the result row and the type-1/detail-2
     * validation rule depend on it.
     */
    SpeedTestAccepted speedTestResult;
    String accountName;
    String gmailOauthToken;
    FibreActivityListener activityListener;

    /**
     * Built once with a reference to this fragment and reattached to the spinners whenever the
     * view is recreated.
     */
    private final AdapterView.OnItemSelectedListener problemTypeListener = new ProblemTypeSelectListener(this);
    private final AdapterView.OnItemSelectedListener detailListener = new ProblemDetailSelectListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to implement FibreActivityListener; otherwise
        // creation fails with a ClassCastException.
        activityListener = (FibreActivityListener) getActivity();

        preferences = PreferencesHelper.getInstance();
        accountManager = AccountManager.get(getActivity());

        // Read once per fragment instance; an empty or missing value sends submit through the
        // Gmail-access prompt instead of a token refresh.
        gmailOauthToken = PreferencesHelper.getInstance().getGmailOauthToken();

        detailSelection = Integer.MIN_VALUE;

        // Tied to onCreate and onDestroy rather than to the view, so a speed-test event posted
        // while the form's view is gone still reaches onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the account chooser started in chooseGmailAccount is
        // handled; cancelling it leaves the report unsent with no token request.
        if (requestCode == ReportUsageProblemDetailFragment.REQUEST_CODE_ADD_ACCOUNT && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String authAccount = bundle.getString(AccountManager.KEY_ACCOUNT_NAME);
            String accountType = bundle.getString(AccountManager.KEY_ACCOUNT_TYPE);
            requestAuthToken(authAccount, accountType);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fibre_fragment_report_usage_problem_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scrollView = (ScrollView) view.findViewById(R.id.parent);
        speedTestResultLayout = (LinearLayout) view.findViewById(R.id.layoutSpeedTestResult);

        problemTypeSpinner = (Spinner) view.findViewById(R.id.spinnerProblemType);
        detailSpinner = (Spinner) view.findViewById(R.id.spinnerDetail);
        downloadSpeedView = (TextView) view.findViewById(R.id.textViewSpeedDownload);
        uploadSpeedView = (TextView) view.findViewById(R.id.textViewSpeedUpload);
        speedTestView = (TextView) view.findViewById(R.id.textViewSpeedTest);
        problemDetailEdit = (EditText) view.findViewById(R.id.editTextProblemDetail);
        contactNameEdit = (EditText) view.findViewById(R.id.editTextContactName);
        contactTelEdit = (EditText) view.findViewById(R.id.editTextContactTel);
        switchAccountNameView = (TextView) view.findViewById(R.id.fibre_tv_switch_account_name);
        switchAccountIdView = (TextView) view.findViewById(R.id.fibre_tv_switch_account_id_number);
        switchAccountLayout = (LinearLayout) view.findViewById(R.id.fibre_layout_switch_account);
        okButton = (Button) view.findViewById(R.id.buttonOk);

        // Runs before the problem-type spinner is configured, so the detail spinner and speed-test
        // views start hidden and the restored selection is applied afterwards.
        setupInitialState();

        setupProblemTypeSpinner();

        bindClickListeners();
    }

    private void bindClickListeners() {
        okButton.setOnClickListener(this);
        speedTestView.setOnClickListener(this);
        switchAccountLayout.setOnClickListener(this);
    }

    private void setupInitialState() {
        String name = PreferencesHelper.getInstance().getFeedbackContactName();
        contactNameEdit.setText(name);
        String tel = PreferencesHelper.getInstance().getFeedbackContactTel();
        contactTelEdit.setText(tel);

        String htmlStr = getString(R.string.report_test_speed_internet);
        // The resource text is parsed as HTML so the speed-test link shows styled markup.
        speedTestView.setText(Html.fromHtml(htmlStr));

        detailSpinner.setVisibility(View.GONE);
        speedTestView.setVisibility(View.GONE);
        speedTestResultLayout.setVisibility(View.GONE);

        // Leaves the account views untouched when no mobile login is active.
        updateSwitchAccountInfo();
    }

    private void setupProblemTypeSpinner() {
        // Built once per fragment instance and reused on view recreation, so the string array is
        // read only the first time.
        if (problemTypeAdapter == null) {
            String[] problemTypeStrings = getResources().getStringArray(R.array.problem_type);
            problemTypeAdapter = new SpinnerAdapter(getActivity(), R.layout.fibre_view_spinner_item, problemTypeStrings);
            problemTypeAdapter.setDropDownViewResource(R.layout.fibre_view_spinner_item);
        }

        problemTypeSpinner.setAdapter(problemTypeAdapter);
        problemTypeSpinner.setOnItemSelectedListener(problemTypeListener);
        problemTypeSpinner.setSelection(problemTypeSelection, false);
        detailSpinner.setSelection(detailSelection, false);
    }

    /**
     * Switches the shared detail spinner to the internet-condition list. This also hides the
     * speed-test link, clears its error highlight, and reattaches the detail listener, which the
     * package list does not get.
     */
    final void showDetailSpinner() {
        detailSpinner.setVisibility(View.VISIBLE);
        speedTestView.setVisibility(View.GONE);
        speedTestView.setActivated(false);

        if (detailAdapter == null) {
            String[] detailStrings = getResources().getStringArray(R.array.problem_internet_condition);
            detailAdapter = new SpinnerAdapter(getActivity(), R.layout.fibre_view_spinner_item, detailStrings);
            detailAdapter.setDropDownViewResource(R.layout.fibre_view_spinner_item);
        }

        detailSpinner.setAdapter(detailAdapter);
        detailSpinner.setOnItemSelectedListener(detailListener);
        detailSpinner.setSelection(detailSelection, false);
    }

    final void showSpeedTestResult() {
        speedTestView.setVisibility(View.VISIBLE);
        if (speedTestResult != null) {
            speedTestResultLayout.setVisibility(View.VISIBLE);

            // Two decimals in the default locale, so 95.456 is shown as 95.46.
            downloadSpeedView.setText(String.format("%.2f", speedTestResult.getDownloadSpeedResult()));
            uploadSpeedView.setText(String.format("%.2f", speedTestResult.getUploadSpeedResult()));
        } else {
            // Without a received result only the link is shown, so the test can be started.
            speedTestResultLayout.setVisibility(View.GONE);
        }
    }

    final void hideSpeedTestButton() {
        speedTestView.setVisibility(View.GONE);
        speedTestResultLayout.setVisibility(View.GONE);
        speedTestView.setActivated(false);
    }

    final void hideDetailAndSpeedTest() {
        detailSpinner.setVisibility(View.GONE);
        speedTestView.setVisibility(View.GONE);
        speedTestResultLayout.setVisibility(View.GONE);
        speedTestView.setActivated(false);
        // Resetting to 0 makes the detail spinner reopen on its first entry the next time it is
        // shown.
        detailSelection = 0;
    }

    /**
     * Reuses the detail spinner for the package list. Its item listener is cleared so the
     * detail-listener logic does not run for package choices, and the remembered position resets
     * to 0 without calling setSelection.
     */
    final void showPackageTypeSpinner() {
        detailSpinner.setVisibility(View.VISIBLE);
        speedTestView.setVisibility(View.GONE);
        speedTestResultLayout.setVisibility(View.GONE);
        speedTestView.setActivated(false);

        if (packageTypeAdapter == null) {
            String[] packageTypeStrings = getResources().getStringArray(R.array.package_type);
            packageTypeAdapter = new SpinnerAdapter(getActivity(), R.layout.fibre_view_spinner_item, packageTypeStrings);
            packageTypeAdapter.setDropDownViewResource(R.layout.fibre_view_spinner_item);
        }

        detailSpinner.setAdapter(packageTypeAdapter);
        detailSpinner.setOnItemSelectedListener(null);
        detailSelection = 0;
    }

    /**
     * Returns the form to the no-type-chosen state: extra fields hidden, error highlight cleared
     * and the remembered detail position reset.
     */
    public void selectDefaultProblem() {
        detailSpinner.setVisibility(View.GONE);
        speedTestView.setVisibility(View.GONE);
        speedTestResultLayout.setVisibility(View.GONE);
        speedTestView.setActivated(false);
        detailSelection = 0;
    }

    private void submitProblemReport() {
        // Connectivity is checked before validation, so an offline user sees only the connection
        // error and no field highlights.
        if (!Utils.isInternetConnected(getActivity())) {
            activityListener.showAlertMessage(R.string.error_no_connection);
            return;
        }

        if (!validateInputs()) {
            return;
        }

        UiHelper.hideKeyboard(getActivity(), getRootView().getWindowToken());

        // Saved before the token step, so the contact details prefill the next report even if
        // Gmail access is declined or fails.
        PreferencesHelper.getInstance().setFeedbackContactName(contactNameEdit.getText().toString());
        PreferencesHelper.getInstance().setFeedbackContactTel(contactTelEdit.getText().toString());

        // A missing token means access must be granted first; the dialog callback receives this
        // fragment so it can continue the flow.
        if (TextUtils.isEmpty(gmailOauthToken)) {
            UiHelper.alertMsgWithChoice(getString(R.string.report_title_request_access_gmail), getString(R.string.report_request_access_gmail), getActivity(), new GmailAccessCallback(this));
        } else {
            refreshGmailToken();
        }
    }

    /**
     * Shared by chooseGmailAccount and onActivityResult to recognise the chooser's result.
     */
    static final int REQUEST_CODE_ADD_ACCOUNT = 1234;

    final void chooseGmailAccount() {
        // Limits the chooser to Google accounts and always prompts, even when only one such
        // account exists.
        Intent intent = AccountManager.newChooseAccountIntent(/* selectedAccount= */null, /* allowableAccounts= */null,
                /* allowableAccountTypes= */new String[]{"com.google"},
                /* alwaysPromptForAccount= */true, /* descriptionOverrideText= */null,
                /* addAccountAuthTokenType= */null, /* addAccountRequiredFeatures= */null,
                /* addAccountOptions= */null);
        startActivityForResult(intent, REQUEST_CODE_ADD_ACCOUNT);
    }

    private void requestAuthToken(String accountName, String accountType) {
        // Loading starts here, and the AuthTokenCallback bound to this fragment receives the token
        // asynchronously. Passing the activity lets AccountManager show its consent screen when
        // the Gmail scope has not been granted.
        activityListener.showLoading();
        final Account account = new Account(accountName, accountType);
        accountManager.getAuthToken(account, "oauth2:https://mail.google.com/", null, getActivity(), new AuthTokenCallback(this), null);
    }

    private void refreshGmailToken() {
        // AccountManager hands back cached tokens, so the stored one is invalidated first to force
        // a fresh token for the account saved in preferences.
        accountManager.invalidateAuthToken("com.google", gmailOauthToken);
        requestAuthToken(preferences.getSelectedGmailAccount(), "com.google");
    }

    /**
     * Every rule is checked rather than stopping at the first failure, so all invalid fields are
     * highlighted at once. focusView keeps only the first failing field in top-down order.
     */
    private boolean validateInputs() {
        View focusView = null;
        boolean cancel = false;

        // Position 0, the first entry of each spinner's list, counts as nothing chosen.
        if (problemTypeSpinner.getSelectedItemPosition() == 0) {
            focusView = problemTypeSpinner;
            problemTypeSpinner.setActivated(true);
            cancel = true;
        } else {
            problemTypeSpinner.setActivated(false);
        }

        // Type 1 needs a detail, and when detail 2 is picked it also needs a received speed-test
        // result. Type 3 needs only a detail, and other types add no spinner rules.
        if (problemTypeSpinner.getSelectedItemPosition() == 1) {
            if (detailSpinner.getSelectedItemPosition() == 0) {
                if (focusView == null)
                    focusView = detailSpinner;
                detailSpinner.setActivated(true);
                cancel = true;
            } else if (detailSpinner.getSelectedItemPosition() == 2) {
                if (speedTestResult == null) {
                    if (focusView == null)
                        focusView = speedTestView;
                    speedTestView.setActivated(true);
                    cancel = true;
                } else {
                    speedTestView.setActivated(false);
                }
            } else {
                detailSpinner.setActivated(false);
            }
        } else if (problemTypeSpinner.getSelectedItemPosition() == 3) {
            if (detailSpinner.getSelectedItemPosition() == 0) {
                if (focusView == null)
                    focusView = detailSpinner;
                detailSpinner.setActivated(true);
                cancel = true;
            } else {
                detailSpinner.setActivated(false);
            }
        }

        String text = contactNameEdit.getText().toString().trim();

        if (TextUtils.isEmpty(text)) {
            if (focusView == null)
                focusView = contactNameEdit;
            contactNameEdit.setActivated(true);
            cancel = true;
        } else {
            contactNameEdit.setActivated(false);
        }

        text = contactTelEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            if (focusView == null)
                focusView = contactTelEdit;
            contactTelEdit.setActivated(true);
            cancel = true;
        } else {
            contactTelEdit.setActivated(false);
        }

        if (cancel) {
            if (focusView != null) {
                // Scrolls so the first bad field sits 20dp below the top. For example, type 1,
                // detail 2, no speed test and an empty name highlight both fields, but the view
                // scrolls to the speed-test link.
                scrollView.scrollTo(0, Math.round(focusView.getTop() - UiHelper.convertDpToPixel(20, getActivity())));
            }
            activityListener.showAlertMessage(R.string.error_input);
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == switchAccountLayout) {
            selectActiveMobileId();
        } else if (v == okButton) {
            submitProblemReport();
        } else if (v == speedTestView) {
            // Opens the speed-test screen in the activity's fragment container in place of this
            // form.
            replaceFragmentWithAnimation(R.id.fibre_layout_fragment_container, ReportUsageProblemTestSpeedFragment.newInstance());
        }
    }

    private void selectActiveMobileId() {
        // Delegates choosing the active id to Mobile, with this fragment as the contact-login
        // callback.
        Mobile.selectActiveId(getActivity(), true, this);
    }

    @Override
    public void onMobileContactLoginSuccess() {
    }

    @Override
    public void onMobileContactLoginFailed() {

    }

    private void updateSwitchAccountInfo() {
        // When logged in, an id count of 0 shows a dash and hides the switcher. A count of 1 shows
        // the id but still hides the switcher, since there is nothing to switch to.
        if (Mobile.isLoggedIn()) {
            switchAccountNameView.setText(Mobile.getName());
            if (Mobile.getAvailableIdCount(true) <= 0) {
                switchAccountIdView.setText("-");
            } else {
                switchAccountIdView.setText(getString(R.string.fibre_switch_account_internet_number, Mobile.getActiveId(true).getIdNumber()));
            }

            if (Mobile.getAvailableIdCount(true) <= 1) switchAccountLayout.setVisibility(View.GONE);
            else switchAccountLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus calls this on the posting thread for each SpeedTestAccepted event. The latest event
     * replaces any earlier result.
     */
    public void onEvent(SpeedTestAccepted speedTestAccepted) {
        speedTestResult = speedTestAccepted;
    }
}
