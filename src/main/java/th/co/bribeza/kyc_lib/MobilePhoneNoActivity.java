/*
 * Screen that collects a contact mobile number during KYC and reports the outcome through static
 * fields in ValueTemp and KycState. initViews picks a mode from ValueTemp.channel. For
 * MYAISSDK_REPI the number field is hidden and confirm goes straight to updateProfile. In any
 * other channel a text watcher validates the dashed number, and only a valid one enables confirm,
 * which posts it through sendMobileNumber. handleUpdateContactResult then either chains into
 * updateProfile on a 200 result code or records a failure code and opens ResultPageActivity. The
 * screen finishes after updateProfile succeeds, when the result page returns RESULT_OK, or on
 * back.
 */
package th.co.bribeza.kyc_lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.regex.Pattern;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import norterio.AlertHelper;
import norterio.EventTracker;
import norterio.KycConfig;
import norterio.KycMessages;
import norterio.KycState;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.bribeza.kyc_lib.base.KycBaseActivity;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.model.CardImgsOCR_Object;
import th.co.bribeza.kyc_lib.model.IDcardObject;
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject;
import th.co.bribeza.kyc_lib.network.AsyncHttpClient;
import th.co.bribeza.kyc_lib.network.HttpResponseHandler;
import th.co.bribeza.kyc_lib.network.HttpService;
import th.co.bribeza.kyc_lib.utils.Utils;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.wedget.AppTextView;
import th.co.bribeza.kyc_lib.wedget.FormatEditText;

public final class MobilePhoneNoActivity extends KycBaseActivity {
    /**
     * Set on the first confirm tap and checked before any request is sent, so repeated taps while
     * a request is in flight send nothing more; nothing in this class sets it back to false.
     */
    public boolean submitted;
    /**
     * Looked up once in initViews and null if the layout lacks that view; each use below checks
     * for null before touching it.
     */
    public FormatEditText mobilePhoneEditText;
    /**
     * Comes from the launching intent's profileId extra and is sent with the contact number; it
     * stays empty when the extra cannot be read.
     */
    public String profileId;
    /**
     * Raw map from view id to view, created on first use by findCachedViewById.
     */
    public HashMap viewCache;

    public final HttpService endpoints = new HttpService();

    /**
     * baseUrl and updateContactPath are read once, when the activity is constructed, so
     * sendMobileNumber posts to the root URL as it stood then, while updateProfile reads
     * ValueTemp.rootUrlApi afresh on each call; both requests target the same update-profile
     * endpoint.
     */
    public final String baseUrl = ValueTemp.rootUrlApi;

    public final String updateContactPath = this.endpoints.getApiProfileUpdateProfile();
    /**
     * Starts at 2 and drops by one on each confirm tap outside the MYAISSDK_REPI channel.
     */
    public int remainingAttempts = 2;

    /**
     * profileId starts empty so that it still has a value if onCreate fails to read the extra; the
     * Utils instance is created and not kept.
     */
    public MobilePhoneNoActivity() {
        new Utils();
        this.profileId = "";
    }

    /**
     * Static forwarders that let the anonymous listeners and HTTP callbacks below reach this
     * activity's methods.
     */
    public static final void accessSendMobileNumber(MobilePhoneNoActivity activity) {
        activity.sendMobileNumber();
    }

    public static final void accessHandleUpdateContactResult(MobilePhoneNoActivity activity, String result) {
        activity.handleUpdateContactResult(result);
    }

    public static final void accessOpenResultPage(MobilePhoneNoActivity activity) {
        activity.openResultPage();
    }

    public static final void accessEnableConfirmButton(MobilePhoneNoActivity activity) {
        activity.enableConfirmButton();
    }

    public static final void accessDisableConfirmButton(MobilePhoneNoActivity activity) {
        activity.disableConfirmButton();
    }

    public final void setRemainingAttempts(int i) {
        this.remainingAttempts = i;
    }

    public final void setSubmitted(boolean z) {
        this.submitted = z;
    }

    public final boolean isSubmitted() {
        return this.submitted;
    }

    /**
     * A child result of RESULT_OK closes this screen too, whatever the request code, and passes
     * RESULT_OK with this activity's own intent up to its caller; any other result code leaves the
     * screen open.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back counts as completion: it logs the close, ends the VerifyIdCard page in
        // EventTracker, reports RESULT_OK and finishes before the superclass handles the press.
        new EventTracker().track(this, "MOBILE_PHONE", "BUTTON_CLOSE_SELECT_LANGUAGE");
        new EventTracker().endPage("VerifyIdCard");
        setResult(Activity.RESULT_OK, getIntent());
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mobile_phone_no);
        new EventTracker().track(this, "MOBILE_PHONE", "OPEN_MOBILE_PHONE");
        // Hides the action bar when there is one; with the fullscreen flag below, the layout fills
        // the whole window.
        if (getSupportActionBar() != null) {
            ActionBar p = getSupportActionBar();
            if (p == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            p.hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Records the current flow step in the shared static state before any request is made.
        ValueTemp.state = "UPDATE_PROFILE_CONTACT";
        // RESULT_OK is set up front so that the finish after a successful updateProfile, which
        // sets no result itself, still reports OK.
        setResult(Activity.RESULT_OK, getIntent());
        // If the profileId extra is missing, the null check throws, the catch swallows it, and
        // profileId keeps the empty string set by the constructor.
        try {
            String stringExtra = getIntent().getStringExtra("profileId");
            Intrinsics.checkNotNullExpressionValue((Object) stringExtra, "intent.getStringExtra(\"profileId\")");
            this.profileId = stringExtra;
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews();
    }

    public final void openResultPage() {
        startActivityForResult(new Intent(this, ResultPageActivity.class), KycState.resultPageRequest);
    }

    public final void initViews() {
        this.mobilePhoneEditText = (FormatEditText) findViewById(R.id.mobile_phone_no_EditText);
        ((AppTextView) findCachedViewById(R.id.updateMobile_title)).setText(KYCTextLanguage.INSTANCE.getKyc_text_mobile_phone_title());
        ((AppTextView) findCachedViewById(R.id.updateMobile_title2)).setText(KYCTextLanguage.INSTANCE.getKyc_text_mobile_phone_title2());
        ((AppTextView) findCachedViewById(R.id.updateMobile_title3)).setText(KYCTextLanguage.INSTANCE.getKyc_text_mobile_phone_title3());
        ((AppTextView) findCachedViewById(R.id.updateMobile_contact)).setText(KYCTextLanguage.INSTANCE.getKyc_text_mobile_phone_contact());
        ((AppTextView) findCachedViewById(R.id.confirm_TextView)).setText(KYCTextLanguage.INSTANCE.getKyc_text_confirm());
        // In MYAISSDK_REPI mode no number is asked for, so the contact labels and field are hidden
        // and confirm is usable at once; in every other channel they are shown and confirm starts
        // disabled until the watcher accepts a number.
        if (Intrinsics.areEqual(ValueTemp.channel, "MYAISSDK_REPI")) {
            AppTextView updateMobile_title3 = (AppTextView) findCachedViewById(R.id.updateMobile_title3);
            Intrinsics.checkNotNullExpressionValue(updateMobile_title3, "updateMobile_title3");
            updateMobile_title3.setVisibility(View.GONE);
            AppTextView updateMobile_contact = (AppTextView) findCachedViewById(R.id.updateMobile_contact);
            Intrinsics.checkNotNullExpressionValue(updateMobile_contact, "updateMobile_contact");
            updateMobile_contact.setVisibility(View.GONE);
            FormatEditText formatEditText2 = this.mobilePhoneEditText;
            if (formatEditText2 != null) {
                formatEditText2.setVisibility(View.GONE);
            }
            enableConfirmButton();
        } else {
            AppTextView updateMobile_title32 = (AppTextView) findCachedViewById(R.id.updateMobile_title3);
            Intrinsics.checkNotNullExpressionValue(updateMobile_title32, "updateMobile_title3");
            updateMobile_title32.setVisibility(View.VISIBLE);
            AppTextView updateMobile_contact2 = (AppTextView) findCachedViewById(R.id.updateMobile_contact);
            Intrinsics.checkNotNullExpressionValue(updateMobile_contact2, "updateMobile_contact");
            updateMobile_contact2.setVisibility(View.VISIBLE);
            FormatEditText formatEditText3 = this.mobilePhoneEditText;
            if (formatEditText3 != null) {
                formatEditText3.setVisibility(View.VISIBLE);
            }
            disableConfirmButton();
        }
        FormatEditText formatEditText4 = this.mobilePhoneEditText;
        if (formatEditText4 != null) {
            // The ###-###-#### mask is 12 characters long, which is the full length the watcher
            // tests for below.
            formatEditText4.setDashFormat("###-###-####");
        }
        FormatEditText formatEditText5 = this.mobilePhoneEditText;
        if (formatEditText5 != null) {
            formatEditText5.setHint(KYCTextLanguage.INSTANCE.getKyc_text_phone_no());
        }
        FormatEditText formatEditText6 = this.mobilePhoneEditText;
        if (formatEditText6 != null) {
            // Runs after every edit; the watcher is attached in both modes, even though the field
            // is hidden in MYAISSDK_REPI mode.
            formatEditText6.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    Drawable background;
                    Intrinsics.checkNotNullParameter(editable, "editable");
                    String obj = editable.toString();
                    // The number must start with 0 and be followed by nine more digits, with
                    // optional dashes after the third and sixth digits: 081-234-5678 and
                    // 0812345678 both match, while 181-234-5678 does not.
                    Pattern compile = Pattern.compile("^[0]{1}[0-9]{2}-?[0-9]{3}-?[0-9]{4}$");
                    // On a match the field and cursor turn green and the method returns early, so
                    // the disable at the end is skipped and confirm keeps the fresh listener from
                    // enableConfirmButton.
                    if (compile.matcher(obj).matches()) {
                        MobilePhoneNoActivity.accessEnableConfirmButton(MobilePhoneNoActivity.this);
                        FormatEditText mobilePhoneEditText = MobilePhoneNoActivity.this.getMobilePhoneEditText();
                        if (mobilePhoneEditText != null && (background = mobilePhoneEditText.getBackground()) != null) {
                            background.setColorFilter(ContextCompat.getColor(MobilePhoneNoActivity.this, R.color.kyc_ais_green), PorterDuff.Mode.SRC_ATOP);
                        }
                        // A missing field raises inside this try, is swallowed, and still returns
                        // before the disable.
                        try {
                            MobilePhoneNoActivity mobilePhoneNoActivity = MobilePhoneNoActivity.this;
                            FormatEditText mobilePhoneEditText2 = MobilePhoneNoActivity.this.getMobilePhoneEditText();
                            if (mobilePhoneEditText2 != null) {
                                mobilePhoneNoActivity.setCursorColor(mobilePhoneEditText2, ContextCompat.getColor(MobilePhoneNoActivity.this, R.color.kyc_ais_green));
                                return;
                            }
                            Intrinsics.throwNpe();
                        } catch (Exception unused) {
                            return;
                        }
                        throw null;
                    }
                    // A full 12-character entry that fails the pattern, such as 181-234-5678, is
                    // tinted red; any shorter or longer text is tinted gray.
                    if (obj.length() == 12) {
                        FormatEditText mobilePhoneEditText3 = MobilePhoneNoActivity.this.getMobilePhoneEditText();
                        if (mobilePhoneEditText3 != null && (background = mobilePhoneEditText3.getBackground()) != null) {
                            background.setColorFilter(ContextCompat.getColor(MobilePhoneNoActivity.this, R.color.kyc_red), PorterDuff.Mode.SRC_ATOP);
                        }
                    } else {
                        FormatEditText mobilePhoneEditText4 = MobilePhoneNoActivity.this.getMobilePhoneEditText();
                        if (mobilePhoneEditText4 != null && (background = mobilePhoneEditText4.getBackground()) != null) {
                            background.setColorFilter(ContextCompat.getColor(MobilePhoneNoActivity.this, R.color.kyc_gray), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                    // The cursor follows the same red-or-gray choice, and any failure while
                    // tinting it is ignored.
                    try {
                        if (obj.length() == 12) {
                            MobilePhoneNoActivity mobilePhoneNoActivity2 = MobilePhoneNoActivity.this;
                            FormatEditText mobilePhoneEditText5 = MobilePhoneNoActivity.this.getMobilePhoneEditText();
                            if (mobilePhoneEditText5 != null) {
                                mobilePhoneNoActivity2.setCursorColor(mobilePhoneEditText5, ContextCompat.getColor(MobilePhoneNoActivity.this, R.color.kyc_red));
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            MobilePhoneNoActivity mobilePhoneNoActivity3 = MobilePhoneNoActivity.this;
                            FormatEditText mobilePhoneEditText6 = MobilePhoneNoActivity.this.getMobilePhoneEditText();
                            if (mobilePhoneEditText6 != null) {
                                mobilePhoneNoActivity3.setCursorColor(mobilePhoneEditText6, ContextCompat.getColor(MobilePhoneNoActivity.this, R.color.kyc_gray));
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    } catch (Exception unused2) {
                    }
                    // Every non-matching text, including an emptied field, disables confirm again
                    // and replaces its listener with NoOpClickListener.
                    MobilePhoneNoActivity.accessDisableConfirmButton(MobilePhoneNoActivity.this);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    Intrinsics.checkNotNullParameter(charSequence, "s");
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    Intrinsics.checkNotNullParameter(charSequence, "s");
                }
            });
        }
    }

    /**
     * Sends the same three headers as sendMobileNumber. It is called straight from confirm in
     * MYAISSDK_REPI mode, or after a 200 in handleUpdateContactResult; both callers first set
     * resultCode 02, REJECT and verifyStatus 6.
     */
    public final void updateProfile() {
        AsyncHttpClient qn8Var = new AsyncHttpClient();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", ValueTemp.token);
        hashMap.put("channel", ValueTemp.channel);
        hashMap.put("language", ValueTemp.language);
        qn8Var.setHeader(hashMap);
        JSONObject jSONObject = new JSONObject();
        try {
            // The email is KycConfig.accountId with a fixed domain appended; a failed put is
            // ignored and leaves that key out of the body.
            jSONObject.put("email", KycConfig.accountId + "@kyc.operator.example");
            jSONObject.put("mobileNo", ValueTemp.mobileNo);
        } catch (Exception unused) {
        }
        HttpService sn8Var = new HttpService();
        qn8Var.httpResponsePost(ValueTemp.rootUrlApi + sn8Var.getApiProfileUpdateProfile(), jSONObject, new HttpResponseHandler() {
            @Override
            public final void onReturn(String str2, int i) {
                // The progress overlay shown by the confirm tap is hidden before the response is
                // examined, whatever the outcome.
                RelativeLayout relativeLayout = (RelativeLayout) MobilePhoneNoActivity.this.findCachedViewById(R.id.progressBackground);
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                }
                ReturnDefaultObject returnDefaultObject = new ReturnDefaultObject();
                JSONObject jSONObject2 = null;
                // An unparsable body leaves returnDefaultObject with its defaults, and the
                // result-code check below still runs on it.
                try {
                    jSONObject2 = new JSONObject(str2);
                } catch (JSONException unused2) {
                }
                if (jSONObject2 != null) {
                    returnDefaultObject.setParam_GetProfile(jSONObject2);
                }
                // Error text falls back in order: resultMessage, then message, then the default
                // text in KycMessages.defaultErrorMessage.
                if (!Intrinsics.areEqual(returnDefaultObject.getResultCode(), "200")) {
                    // The raw response is tracked before the alert is shown, and the screen stays
                    // open.
                    new EventTracker().track(MobilePhoneNoActivity.this, "MOBILE_PHONE", "" + str2);
                    AlertHelper tn8Var2 = new AlertHelper();
                    if (!returnDefaultObject.getResultMessage().equals("")) {
                        tn8Var2.showMessage(MobilePhoneNoActivity.this, "" + returnDefaultObject.getResultMessage());
                        return;
                    } else if (!returnDefaultObject.getMessage().equals("")) {
                        tn8Var2.showMessage(MobilePhoneNoActivity.this, "" + returnDefaultObject.getMessage());
                        return;
                    } else {
                        tn8Var2.showMessage(MobilePhoneNoActivity.this, "" + KycMessages.defaultErrorMessage);
                        return;
                    }
                }
                returnDefaultObject.getResultInfo();
                JSONObject resultInfo = returnDefaultObject.getResultInfo();
                String string = "";
                // A missing redirectURL key throws and is turned into the empty string, the same
                // as a null resultInfo.
                if (resultInfo != null) {
                    try {
                        string = resultInfo.getString("redirectURL");
                        Intrinsics.checkNotNullExpressionValue((Object) string, "info_object.getString(\"redirectURL\")");
                    } catch (Exception unused3) {
                        string = "";
                    }
                }
                // Only the presence of redirectURL matters, not its value. The stored URL joins
                // KycConfig.redirectUrl with the current ValueTemp fields by plain concatenation,
                // with no encoding: resultCode 02, resultMessage REJECT and transactionId T1 give
                // ?resultCode=02&resultMessage=REJECT&transactionId=T1 after the base.
                if (!string.equals("") && !string.equals("null")) {
                    KycState.redirectUrl = KycConfig.redirectUrl + "?resultCode=" + ValueTemp.resultCode + "&resultMessage=" + ValueTemp.resultMessage + "&transactionId=" + ValueTemp.transactionId;
                }
                // Finishes without opening the result page; the caller gets the RESULT_OK set in
                // onCreate.
                MobilePhoneNoActivity.this.finish();
            }
        });
    }

    /**
     * Each call installs a new click listener, which replaces any earlier one, including the
     * NoOpClickListener set by disableConfirmButton.
     */
    public final void enableConfirmButton() {
        LinearLayout confirm_LinearLayout = (LinearLayout) findCachedViewById(R.id.confirm_LinearLayout);
        Intrinsics.checkNotNullExpressionValue(confirm_LinearLayout, "confirm_LinearLayout");
        confirm_LinearLayout.setEnabled(true);
        ((LinearLayout) findCachedViewById(R.id.confirm_LinearLayout)).setBackgroundResource(R.drawable.kyc_button_bg_green);
        ((AppTextView) findCachedViewById(R.id.confirm_TextView)).setTextColor(ContextCompat.getColor(this, R.color.kyc_ais_black));
        ((LinearLayout) findCachedViewById(R.id.confirm_LinearLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new EventTracker().track(MobilePhoneNoActivity.this, "MOBILE_PHONE", "BUTTON_CONFIRM");
                // The flag is set before any request starts, so a double tap sends only one
                // request.
                if (MobilePhoneNoActivity.this.isSubmitted()) {
                    return;
                }
                MobilePhoneNoActivity.this.setSubmitted(true);
                // MYAISSDK_REPI sends no number: it fixes the outcome as 02 REJECT with
                // verifyStatus 6 and updates the profile directly.
                if (Intrinsics.areEqual(ValueTemp.channel, "MYAISSDK_REPI")) {
                    ValueTemp.resultCode = "02";
                    ValueTemp.resultMessage = "REJECT";
                    KycState.verifyStatus = 6;
                    RelativeLayout relativeLayout = (RelativeLayout) MobilePhoneNoActivity.this.findCachedViewById(R.id.progressBackground);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "progressBackground");
                    relativeLayout.setVisibility(View.VISIBLE);
                    MobilePhoneNoActivity.this.updateProfile();
                    return;
                }
                // Otherwise one attempt is used up (2 becomes 1 on the first tap), the overlay is
                // shown, and the typed number is posted.
                MobilePhoneNoActivity mobilePhoneNoActivity = MobilePhoneNoActivity.this;
                mobilePhoneNoActivity.setRemainingAttempts(mobilePhoneNoActivity.getRemainingAttempts() - 1);
                RelativeLayout relativeLayout2 = (RelativeLayout) MobilePhoneNoActivity.this.findCachedViewById(R.id.progressBackground);
                Intrinsics.checkNotNullExpressionValue(relativeLayout2, "progressBackground");
                relativeLayout2.setVisibility(View.VISIBLE);
                MobilePhoneNoActivity.accessSendMobileNumber(MobilePhoneNoActivity.this);
            }
        });
    }

    /**
     * The text colour is the same as in the enabled state; only the background and the no-op
     * listener mark confirm as disabled.
     */
    public final void disableConfirmButton() {
        LinearLayout confirm_LinearLayout = (LinearLayout) findCachedViewById(R.id.confirm_LinearLayout);
        Intrinsics.checkNotNullExpressionValue(confirm_LinearLayout, "confirm_LinearLayout");
        confirm_LinearLayout.setEnabled(false);
        ((LinearLayout) findCachedViewById(R.id.confirm_LinearLayout)).setBackgroundResource(R.drawable.kyc_button_bg_gray);
        ((AppTextView) findCachedViewById(R.id.confirm_TextView)).setTextColor(ContextCompat.getColor(this, R.color.kyc_ais_black));
        ((LinearLayout) findCachedViewById(R.id.confirm_LinearLayout)).setOnClickListener(NoOpClickListener.INSTANCE);
    }

    // Tints the text cursor by replacing the editor's cursor drawables through reflection.
    public final void setCursorColor(EditText editText, int i) {
        Intrinsics.checkNotNullParameter(editText, "view");
        try {
            // Reads the cursor drawable resource id from a private TextView field, then replaces
            // the editor's private mCursorDrawable with a two-entry array that holds the same
            // tinted drawable. If any of these fields is absent, the exception is caught and the
            // cursor keeps its colour.
            Field declaredField = TextView.class.getDeclaredField("mCursorDrawableRes");
            Intrinsics.checkNotNullExpressionValue(declaredField, "TextView::class.java.get\u2026eld(\"mCursorDrawableRes\")");
            declaredField.setAccessible(true);
            int i2 = declaredField.getInt(editText);
            Field declaredField2 = TextView.class.getDeclaredField("mEditor");
            Intrinsics.checkNotNullExpressionValue(declaredField2, "TextView::class.java.getDeclaredField(\"mEditor\")");
            declaredField2.setAccessible(true);
            Object obj = declaredField2.get(editText);
            Drawable c = ContextCompat.getDrawable(editText.getContext(), i2);
            // A null drawable raises inside the try and is swallowed like the reflection errors,
            // which leaves the cursor unchanged.
            if (c != null) {
                c.setColorFilter(i, PorterDuff.Mode.SRC_IN);
                Drawable[] drawableArr = {c, c};
                Field declaredField3 = obj.getClass().getDeclaredField("mCursorDrawable");
                Intrinsics.checkNotNullExpressionValue(declaredField3, "editor.javaClass.getDecl\u2026dField(\"mCursorDrawable\")");
                declaredField3.setAccessible(true);
                declaredField3.set(obj, drawableArr);
                return;
            }
            Intrinsics.throwNpe();
        } catch (Exception unused) {
            return;
        }
        throw null;
    }

    // Looks up views by id once and keeps them for later calls.
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null lookup is stored too, but get returns null for it again, so a missing view is
        // searched for anew on every call.
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public final void sendMobileNumber() {
        AppCompatEditText formatEditText = this.mobilePhoneEditText;
        // Strips the dashes the mask adds, so 081-234-5678 becomes 0812345678; a null field turns
        // into the text null through String.valueOf.
        String replace = StringsKt.replace(String.valueOf(formatEditText != null ? formatEditText.getText() : null), "-", "", false);
        AsyncHttpClient qn8Var = new AsyncHttpClient();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", ValueTemp.token);
        hashMap.put("channel", ValueTemp.channel);
        hashMap.put("language", ValueTemp.language);
        qn8Var.setHeader(hashMap);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("mobileNoContact", replace);
            jSONObject.put("profileId", this.profileId);
        } catch (Exception unused) {
        }
        // Posts to the URL captured at construction. The callback passes the raw body on, and a
        // null body fails the check there before handleUpdateContactResult runs.
        qn8Var.httpResponsePost(this.baseUrl + this.updateContactPath, jSONObject, new HttpResponseHandler() {
            @Override
            public final void onReturn(String str, int i) {
                MobilePhoneNoActivity mobilePhoneNoActivity = MobilePhoneNoActivity.this;
                Intrinsics.checkNotNullExpressionValue((Object) str, "result");
                MobilePhoneNoActivity.accessHandleUpdateContactResult(mobilePhoneNoActivity, str);
            }
        });
    }

    /**
     * A 200 result code chains into updateProfile. Any other code with a non-empty body first
     * sends a log and takes resultCode from that call's HTTP status. An empty body goes straight
     * to 99 UNKNOWN_CASE. The last two cases open ResultPageActivity.
     */
    public final void handleUpdateContactResult(String str) {
        IDcardObject iDcardObject = new IDcardObject();
        CardImgsOCR_Object cardImgsOCR_Object2 = new CardImgsOCR_Object();
        JSONObject secondParse = null;
        JSONObject jSONObject2 = null;
        try {
            jSONObject2 = new JSONObject(str);
        } catch (JSONException unused2) {
        }
        // When the body parses, it fills iDcardObject, and its cardImgsOCR part, if present, fills
        // the OCR object.
        if (jSONObject2 != null) {
            iDcardObject.setParam(jSONObject2);
            if (iDcardObject.getCardImgsOCR() != null) {
                JSONObject cardImgsOCR = iDcardObject.getCardImgsOCR();
                if (cardImgsOCR == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                cardImgsOCR_Object2.setParam(cardImgsOCR);
            }
        }
        try {
            secondParse = new JSONObject(str);
        } catch (JSONException unused3) {
        }
        // The second parse only decides whether ValueTemp.idCard is overwritten. When the body
        // parses, idCard becomes the OCR id number with spaces removed, so 1 2345 67890 12 3 gives
        // 1234567890123; with no cardImgsOCR part it takes whatever the untouched OCR object
        // returns.
        if (secondParse != null) {
            String id_number = cardImgsOCR_Object2.getId_number();
            ValueTemp.idCard = new Regex("[ ]").replace(id_number, "");
        }
        // On a 200 the flow records 02 REJECT with verifyStatus 6 and hands over to updateProfile,
        // whose success path finishes the screen.
        if (Intrinsics.areEqual(iDcardObject.getResultCode(), "200")) {
            ValueTemp.resultCode = "02";
            ValueTemp.resultMessage = "REJECT";
            KycState.verifyStatus = 6;
            updateProfile();
            return;
        }
        new EventTracker().track(this, "MOBILE_PHONE", "" + str);
        if (!str.equals("")) {
            new EventTracker().sendLog(new HttpResponseHandler() {
                @Override
                public void onReturn(String str3, int i2) {
                    String str4;
                    Intrinsics.checkNotNullParameter(str3, "result");
                    // An HTTP 200 from the log call maps to 97 UPDATE_MOBILE_CONTACT_FAILED, and
                    // any other status maps to 99 UNKNOWN_CASE; either way the result page opens.
                    if (i2 == 200) {
                        ValueTemp.resultCode = "97";
                        str4 = "UPDATE_MOBILE_CONTACT_FAILED";
                    } else {
                        ValueTemp.resultCode = "99";
                        str4 = "UNKNOWN_CASE";
                    }
                    ValueTemp.resultMessage = str4;
                    MobilePhoneNoActivity.accessOpenResultPage(MobilePhoneNoActivity.this);
                }
            });
            return;
        }
        // An empty body skips the log call and opens the result page with 99 UNKNOWN_CASE.
        ValueTemp.resultCode = "99";
        ValueTemp.resultMessage = "UNKNOWN_CASE";
        openResultPage();
    }

    /**
     * May return null; every caller in the text watcher checks for null before using it.
     */
    public final FormatEditText getMobilePhoneEditText() {
        return this.mobilePhoneEditText;
    }

    /**
     * Read only by the confirm handler to work out the decremented count.
     */
    public final int getRemainingAttempts() {
        return this.remainingAttempts;
    }
}
