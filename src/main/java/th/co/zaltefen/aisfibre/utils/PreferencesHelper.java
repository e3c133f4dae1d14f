package th.co.zaltefen.aisfibre.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The fibre screens' stored settings: the report's contact name and phone, and the Gmail account
 * and token the report is sent with. initialize must run before getInstance.
 */
public class PreferencesHelper {
    private static final String PREF_NAME = "fibre_preferences";
    private static final String KEY_GMAIL_OAUTH_TOKEN = "gmail_oauth_token";
    private static final String KEY_SELECTED_GMAIL_ACCOUNT = "selected_gmail_account";
    private static final String KEY_FEEDBACK_CONTACT_NAME = "feedback_contact_name";
    private static final String KEY_FEEDBACK_CONTACT_TEL = "feedback_contact_tel";

    private static PreferencesHelper instance;
    private final SharedPreferences preferences;

    private PreferencesHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new PreferencesHelper(context);
        }
    }

    public static PreferencesHelper getInstance() {
        return instance;
    }

    public String getGmailOauthToken() {
        return preferences.getString(KEY_GMAIL_OAUTH_TOKEN, null);
    }

    public void setGmailOauthToken(String token) {
        preferences.edit().putString(KEY_GMAIL_OAUTH_TOKEN, token).apply();
    }

    public String getSelectedGmailAccount() {
        return preferences.getString(KEY_SELECTED_GMAIL_ACCOUNT, null);
    }

    public void setSelectedGmailAccount(String account) {
        preferences.edit().putString(KEY_SELECTED_GMAIL_ACCOUNT, account).apply();
    }

    public String getFeedbackContactName() {
        return preferences.getString(KEY_FEEDBACK_CONTACT_NAME, "");
    }

    public void setFeedbackContactName(String name) {
        preferences.edit().putString(KEY_FEEDBACK_CONTACT_NAME, name).apply();
    }

    public String getFeedbackContactTel() {
        return preferences.getString(KEY_FEEDBACK_CONTACT_TEL, "");
    }

    public void setFeedbackContactTel(String tel) {
        preferences.edit().putString(KEY_FEEDBACK_CONTACT_TEL, tel).apply();
    }
}
