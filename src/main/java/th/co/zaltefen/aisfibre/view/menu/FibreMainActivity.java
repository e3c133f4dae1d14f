/*
 * Shows the fibre menu screen and routes each menu tap to a website, to the payment or
 * problem-report activity, or to the login flow. The screen shows either a login entry or an
 * account panel, depending on the Mobile login state. Payment and problem report need a logged-in
 * user: the chosen page is first recorded in targetMenu, and the mobile-contact callbacks replay
 * it after an account is picked. The FibreWebsite service is bound in each onResume and released
 * in onStop, so it is held while the activity is started.
 */
package th.co.zaltefen.aisfibre.view.menu;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.AISLoginManager;
import com.cylatra.lib.allforone.util.AISLanguage;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.FibreWebsite;
import th.co.zaltefen.aisfibre.utils.PreferencesHelper;
import th.co.zaltefen.aisfibre.view.payment.PaymentActivity;
import th.co.zaltefen.aisfibre.view.report.ReportProblemActivity;
import th.co.zaltefen.aisfibre.views.FibreMenuButton;

public class FibreMainActivity extends AISActivity implements View.OnClickListener,
        AISLoginManager.MobileContactCallback, AISLoginManager.OnLoginCallback {
    /**
     * These constants are the only values openPayment and openProblemReport store in targetMenu,
     * and reenterMenuClickEventIfAvailable compares against these same objects.
     */
    public static final String PAGE_PROBLEM = "page_problem";
    public static final String PAGE_PAYMENT = "page_payment";
    private FibreMenuButton loginButton;
    private FibreMenuButton registerButton;
    private FibreMenuButton paymentButton;
    private FibreMenuButton privilegeButton;
    private FibreMenuButton problemButton;
    private FibreMenuButton faqButton;
    private ImageButton backButton;
    private ImageView bannerImage;
    private LinearLayout userAccountLayout;
    private LinearLayout switchAccountLayout;
    private TextView accountNameText;
    private TextView accountIdText;
    /**
     * Holds the page to reopen once login or account selection completes; it is null when no menu
     * action is pending.
     */
    private String targetMenu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibre_activity_main);
        // Preferences are initialised before any view binding or login check in this method.
        PreferencesHelper.initialize(this);
        // Views must be bound first, because setUserAccountDisplay, showLoginMenuOnly and
        // bindClickListeners all dereference the view fields.
        bindViews();
        if (Mobile.isLoggedIn())
            setUserAccountDisplay();
        else
            showLoginMenuOnly();
        // Besides registering listeners, this also picks the banner image for the current
        // language.
        bindClickListeners();
    }


    private void bindClickListeners() {
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        paymentButton.setOnClickListener(this);
        privilegeButton.setOnClickListener(this);
        problemButton.setOnClickListener(this);
        faqButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        switchAccountLayout.setOnClickListener(this);
        bannerImage.setOnClickListener(this);
        updateBannerImage();
    }

    private void bindViews() {
        loginButton = (FibreMenuButton) findViewById(R.id.fibre_btn_menu_login);
        registerButton = (FibreMenuButton) findViewById(R.id.fibre_btn_menu_register);
        paymentButton = (FibreMenuButton) findViewById(R.id.fibre_btn_menu_payment);
        privilegeButton = (FibreMenuButton) findViewById(R.id.fibre_btn_menu_privilege);
        problemButton = (FibreMenuButton) findViewById(R.id.fibre_btn_menu_problem);
        faqButton = (FibreMenuButton) findViewById(R.id.fibre_btn_menu_faq);
        backButton = (ImageButton) findViewById(R.id.fibre_btn_title_back);
        bannerImage = (ImageView) findViewById(R.id.fibre_iv_banner_information);
        userAccountLayout = (LinearLayout) findViewById(R.id.fibre_layout_user_account);
        accountNameText = (TextView) findViewById(R.id.fibre_tv_switch_account_name);
        accountIdText = (TextView) findViewById(R.id.fibre_tv_switch_account_id_number);
        switchAccountLayout = (LinearLayout)findViewById(R.id.fibre_layout_switch_account);
    }

    private void updateBannerImage() {
        // If the language is neither English nor Thai, no image is set and the layout's default
        // stays.
        if (AISLanguage.getInstance().isEnglish())
            bannerImage.setImageResource(R.drawable.fibre_banner_information_en);
        else if (AISLanguage.getInstance().isThai())
            bannerImage.setImageResource(R.drawable.fibre_banner_information_th);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume binds and each onStop unbinds, so every visible period gets one matching
        // pair of calls.
        bindFibreService();
    }

    private void bindFibreService() {
        FibreWebsite.getInstance().bindService(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unbindFibreService();
    }

    private void unbindFibreService() {
        FibreWebsite.getInstance().unbindService(this);
    }


    @Override
    public void onClick(View view) {
        // Clicks are matched by view identity against the bound fields; the register, payment,
        // problem and FAQ taps log an analytics event before opening their page.
        if (view == loginButton)
            login();
        else if (view == registerButton) {
            Mobile.logEvent("APP_VIEW_FIBRE_REGISTER_CHECK_COVERAGE", "10030", "10171");
            openRegisterWebsite();
        }
        else if (view == paymentButton) {
            Mobile.logEvent("APP_VIEW_FIBRE_PAYMENT", "10031", "10172");
            openPayment();
        }
        else if (view == privilegeButton)
            openPrivilege();
        else if (view == problemButton) {
            Mobile.logEvent("APP_VIEW_FIBRE_REPORT_PROBLEM_CHANGE_PACKAGE", "10032", "10173");
            openProblemReport();
        }
        else if (view == faqButton) {
            Mobile.logEvent("APP_VIEW_FIBRE_FAQ", "10033", "10174");
            openFAQ();
        }
        else if (view == bannerImage)
            openFibreInformation();
        else if (view == switchAccountLayout)
            Mobile.selectActiveId(this, true, this);
        else if (view == backButton)
            onBackPressed();

    }


    public void openRegisterWebsite() {
        openFibreWebSite();
    }

    protected void openFibreWebSite() {
        FibreWebsite.getInstance().open(this, "https://signup.provider.example/");
    }

    public void openPayment() {
        // The page is recorded before the checks, so that if login has to run first, the later
        // callbacks can reopen payment.
        targetMenu = PAGE_PAYMENT;
        // There are three outcomes. A logged-in user with an ID count of 0 or more gets
        // PaymentActivity. A count of -1 shows the fibre-only alert. Anything else, including not
        // being logged in or a count below -1, starts login.
        if (Mobile.isLoggedIn() && Mobile.getAvailableIdCount(true) >= 0)
            openPaymentActivity();
        else if (Mobile.isLoggedIn() && Mobile.getAvailableIdCount(true) == -1)
            showAlertDialog(R.string.fibre_available_for_ais_fibre_only);
        else
            login();
    }

    protected void login() {
        // This activity is passed as the OnLoginCallback, so the result arrives in onLoginSuccess
        // or onLoginFailed.
        AISLoginManager.login(this, this);
    }

    protected void openPaymentActivity() {
        openActivity(PaymentActivity.class);
    }

    public void openPrivilege() {

    }

    public void openProblemReport() {
        // This follows the same rules as openPayment, but it records PAGE_PROBLEM and opens
        // ReportProblemActivity.
        targetMenu = PAGE_PROBLEM;
        if (Mobile.isLoggedIn() && Mobile.getAvailableIdCount(true) >= 0)
            openReportProblemActivity();
        else if (Mobile.isLoggedIn() && Mobile.getAvailableIdCount(true) == -1)
            showAlertDialog(R.string.fibre_available_for_ais_fibre_only);
        else
            login();
    }

    protected void openReportProblemActivity() {
        openActivity(ReportProblemActivity.class);
    }

    public void openFAQ() {
        // Every language other than English, Thai included, gets the non-English support page.
        if (AISLanguage.getInstance().isEnglish())
            FibreWebsite.getInstance().open(this, "http://www.provider.example/fibre/en/support.html");
        else
            FibreWebsite.getInstance().open(this, "http://www.provider.example/fibre/support.html");
    }

    public void openFibreInformation() {
        if (AISLanguage.getInstance().isEnglish())
            FibreWebsite.getInstance().open(this, "http://www.provider.example/fibre/en/about.html");
        else
            FibreWebsite.getInstance().open(this, "http://www.provider.example/fibre/about.html");
    }

    private void showLoginMenuOnly() {
        userAccountLayout.setVisibility(View.GONE);
        loginButton.setVisibility(View.VISIBLE);
    }

    protected void hideLoginMenu() {
        // The account panel is shown only when an active ID exists, while the login button is
        // hidden in either case.
        if(Mobile.getActiveId(true)==null)
            userAccountLayout.setVisibility(View.GONE);
        else
            userAccountLayout.setVisibility(View.VISIBLE);

        loginButton.setVisibility(View.GONE);
    }

    @Override
    public void onLoginSuccess() {
        setUserAccountDisplay();
        // With two or more IDs the picker opens, and its callbacks then resume the pending menu.
        // With one or no ID, the pending targetMenu is not replayed here.
        if(Mobile.getAvailableIdCount(true) > 1)
            Mobile.selectActiveId(this, true, this);
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onMobileContactLoginSuccess() {
        setUserAccountDisplay();
        reenterMenuClickEventIfAvailable();
    }

    @Override
    public void onMobileContactLoginFailed() {
        // A failed selection still refreshes the panel and retries the pending page, using
        // whatever active ID is present.
        setUserAccountDisplay();
        reenterMenuClickEventIfAvailable();
    }

    // Resumes the menu action that was interrupted by the login flow
    public void reenterMenuClickEventIfAvailable() {
        // openPayment and openProblemReport are called with targetMenu already set, and each
        // stores its own constant again before checking login.
        if (targetMenu != null) {
            // This compares by reference, so it matches only when targetMenu holds the constant
            // object itself; a string set through setTargetMenu that merely equals it would match
            // neither branch.
            if (targetMenu == PAGE_PAYMENT)
                openPayment();
            else if (targetMenu == PAGE_PROBLEM)
                openProblemReport();
            // This clears the value after the replay, because the replayed method set it again;
            // otherwise a later callback would reopen the same page.
            targetMenu = null;
        }
    }

    public void setUserAccountDisplay() {
        // When the user is not logged in, nothing changes, which leaves the login-only layout in
        // place.
        if(Mobile.isLoggedIn()) {
            accountNameText.setText(Mobile.getName());

            // A count of zero or less shows "-" instead of calling getActiveId. For example, a
            // count of -1 shows "-" and, below, also hides the switch panel.
            if(Mobile.getAvailableIdCount(true)<=0)
                accountIdText.setText("-");
            else
                accountIdText.setText(getString(R.string.fibre_switch_account_internet_number,Mobile.getActiveId(true).getIdNumber()));

            // Switching accounts is offered only with two or more IDs.
            if (Mobile.getAvailableIdCount(true) <= 1) {
                switchAccountLayout.setVisibility(View.GONE);
            } else {
                switchAccountLayout.setVisibility(View.VISIBLE);
            }
            // The panel's visibility is decided last, from the active ID that is current after the
            // texts are set.
            hideLoginMenu();
        }

    }

    protected void setTargetMenu(String target) {
        this.targetMenu = target;
    }
}
