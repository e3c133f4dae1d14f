/*
 * Collects a contact mobile number during a KYC step, sends it to a profile-update service, and
 * then fetches the KYC check log, which sets the redirect and closes the screen. onCreate inflates
 * the binding and then runs the setup steps in a fixed order. A text watcher enables the confirm
 * button only when the typed number matches a pattern. The first confirm click either posts the
 * update or, for one channel type, goes straight to the check-log request. Cross-call state such
 * as token, transaction id and result code/message lives in static ValueTemp and VerifyKYC fields
 * that these methods read and write.
 */
package th.co.bribeza.kyc_lib.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norterio.BlendModeColorFilterHelper;
import norterio.BlendModeInitializer;
import norterio.IdHasher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import androidx.appcompat.app.ActionBar;
import androidx.activity.result.ActivityResultLauncher;

import org.json.JSONException;
import org.json.JSONObject;

import app.touch.MotionEventSource;
import app.strings.NativeStringDecoder;
import app.window.WindowFlags;
import app.core.ToastManager;

import th.co.bribeza.kyc_lib.ServiceUtil;
import th.co.bribeza.kyc_lib.VerifyKYC;
import th.co.bribeza.kyc_lib.base.KycBaseActivity;
import th.co.bribeza.kyc_lib.callback.ServiceCallback;
import th.co.bribeza.kyc_lib.config.ResultCode;
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.databinding.ActivityMobilePhoneNumberBinding;
import th.co.bribeza.kyc_lib.model.CardImgsOCR_Object;
import th.co.bribeza.kyc_lib.model.IDcardObject;
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject;
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus;
import th.co.bribeza.kyc_lib.network.AsyncHttpClient;
import th.co.bribeza.kyc_lib.network.HttpService;
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil;
import th.co.bribeza.kyc_lib.utils.KeyboardManager;
import th.co.bribeza.kyc_lib.utils.SignUtil;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig;
import th.co.bribeza.kyc_lib.wedget.DashTextWatcher;

/**
 * Screen-level subclass of KycBaseActivity; it opts into inset handling through shouldApplyInsets
 * and sends every lifecycle callback to ToastManager before the base implementation.
 */
public final class MobilePhoneNumberActivity extends KycBaseActivity {

    /**
     * Public key constant exposed on the class; its value comes from NativeStringDecoder when the
     * class loads.
     */
    public static final String mobilePhoneNumberKey = NativeStringDecoder.decode("H4yP");
    public static final Companion Companion = new Companion(null);
    private ActivityMobilePhoneNumberBinding binding;
    /**
     * Read from an int intent extra in onCreate, defaulting to 0 when the extra is absent.
     */
    private int positionFlow;

    /**
     * Launcher created by ManageDynamicConfig in onCreate, bound to this activity.
     */
    private ActivityResultLauncher<Intent> registerResult;
    /**
     * Starts at 2 and drops by one each time the confirm click takes the update-profile path.
     */
    private int remaining_upload = 2;

    /**
     * Field initializers run in declaration order, so checkKycLogId below copies this decoded
     * value; initialIntentData later overwrites both from the launching intent.
     */
    private String profileId = NativeStringDecoder.decode("H4yt");
    private String checkKycLogId = profileId;

    /**
     * Set on the first confirm click and not reset anywhere in this class, so at most one network
     * submission starts per activity instance.
     */
    private boolean isConfirmActive;

    /**
     * Posts the edited number with the profile id and transaction id, signed with a timestamp, and
     * hands the raw response to returnService_UpdateProfile.
     */
    private void callServiceApi_UpdateProfile() {
        String baseURL = ValueTemp.rootUrlApi;
        HttpService service = new HttpService();
        String subURL = service.getApiProfileUpdateProfile();

        String mobileNoContact = binding.mobilePhoneNoEditText.getText().toString();
        // Rewrites every occurrence of one decoded substring with another before sending; the
        // final false makes the match case-sensitive.
        mobileNoContact = kotlin.text.StringsKt.replace(mobileNoContact, NativeStringDecoder.decode("H4yI"), NativeStringDecoder.decode("H4y9"), false);

        AsyncHttpClient client = new AsyncHttpClient();
        HashMap<String, String> header = new HashMap<>();
        header.put(NativeStringDecoder.decode("H4yO"), ValueTemp.token);
        header.put(NativeStringDecoder.decode("H4yC"), ValueTemp.channel);
        header.put(NativeStringDecoder.decode("H4yQ"), ValueTemp.language);
        header.put(NativeStringDecoder.decode("H4yV"), NativeStringDecoder.decode("H4y8"));
        String ver = ValueTemp.Companion.getVersion();
        header.put(NativeStringDecoder.decode("H4yJ"), ver);
        client.setHeader(header);

        JSONObject body = new JSONObject();
        // Unix seconds pushed 300 seconds ahead, for example 1,000,000,123 ms becomes 1,000,000 s
        // and then 1,000,300.
        long timeStamp = (System.currentTimeMillis() / 1000) + 300;
        String hashBody = ValueTemp.transactionId + timeStamp;
        SignUtil util = SignUtil.INSTANCE;
        // The signature is SHA-256 over transactionId followed by the timestamp digits, and the
        // same timestamp string goes into the body so the two stay consistent.
        String sign = util.calculateSHA256(hashBody);
        // If a put throws, the exception is swallowed and the request still goes out with whatever
        // fields were added before it.
        try {
            body.put("mobileNoContact", mobileNoContact);
            body.put("profileId", profileId);
            body.put("transactionId", ValueTemp.transactionId);
            body.put("timestamp", String.valueOf(timeStamp));
            body.put("sign", sign);
        } catch (Exception ignored) {

        }

        // statusCode is ignored here; every response, failed or not, is passed on as a string for
        // parsing.
        client.httpResponsePost(baseURL + subURL, body, (responseStr, statusCode) -> {
            returnService_UpdateProfile(responseStr);
        });


    }

    /**
     * If kycLogId equals either of two decoded sentinel values, the activity finishes with no
     * request. Otherwise it posts a signed check-log request, sets the redirect URL on success, or
     * shows a finishing error dialog.
     */
    private void callServiceGetProfile(String kycLogId) {
        if (!Objects.equals(kycLogId, NativeStringDecoder.decode("H4yz")) && !Objects.equals(kycLogId, NativeStringDecoder.decode("H4yB"))) {
            AsyncHttpClient client = new AsyncHttpClient();
            HashMap<String, String> header = new HashMap<>();
            header.put(NativeStringDecoder.decode("H4yW"), ValueTemp.token);
            header.put(NativeStringDecoder.decode("H4y4"), ValueTemp.channel);
            header.put(NativeStringDecoder.decode("H4yx"), ValueTemp.language);
            header.put(NativeStringDecoder.decode("H4yh"), NativeStringDecoder.decode("H4yU"));
            String ver = ValueTemp.Companion.getVersion();
            header.put(NativeStringDecoder.decode("H4yN"), ver);
            client.setHeader(header);

            JSONObject body = new JSONObject();
            long timeStamp = (System.currentTimeMillis() / 1000) + 300;
            // Signed like the update call, but the hash input is the log id plus the timestamp
            // rather than the transaction id.
            String hashBody = kycLogId + timeStamp;
            String sign = SignUtil.INSTANCE.calculateSHA256(hashBody);
            try {
                body.put("checkKycLogId", kycLogId);
                body.put("timestamp", String.valueOf(timeStamp));
                body.put("sign", sign);
            } catch (Exception ignored) {

            }

            HttpService service = new HttpService();
            client.httpResponsePost(ValueTemp.rootUrlApi + service.getApiProfileGetCheckKycLog(), body, (responseStr, statusCode) -> {
                // The progress overlay is hidden before the response is inspected, so it clears on
                // success and on failure alike.
                binding.progressBackground.setVisibility(View.GONE);
                ReturnDefaultObject returnObject = new ReturnDefaultObject();
                JSONObject responseJSON = null;
                try {
                    // On unparsable JSON responseJSON stays null and returnObject keeps its
                    // defaults, so the status comparison below fails and the error branch runs.
                    responseJSON = new JSONObject(responseStr);
                } catch (JSONException ignore) {
                }
                if (responseJSON != null) {
                    returnObject.setParam_GetProfile(responseJSON);
                }
                // Success means the parsed status code equals one decoded value; any other code,
                // including a default, counts as failure.
                boolean isSuccess = Objects.equals(returnObject.getStatusCode(), NativeStringDecoder.decode("H4nH"));
                String defaultVal = NativeStringDecoder.decode("H4na");
                if (isSuccess) {
                    returnObject.getResultInfo();
                    JSONObject resultData = returnObject.getResultData();
                    String redirectUrl;
                    if (resultData != null) {
                        try {
                            // A missing or non-string redirectUrl throws here and falls back to
                            // the default value.
                            redirectUrl = resultData.getString("redirectUrl");
                        } catch (Exception e) {
                            redirectUrl = defaultVal;
                        }
                    } else {
                        redirectUrl = defaultVal;
                    }
                    // Append the KYC result to the redirect URL returned by the service
                    if (!Objects.equals(redirectUrl, defaultVal) && !StringsKt.equals(redirectUrl, NativeStringDecoder.decode("H4nk"), true)) {
                        VerifyKYC.redirectURL = redirectUrl + NativeStringDecoder.decode("H4nf") + ValueTemp.resultCode + NativeStringDecoder.decode("H4nu")
                                + ValueTemp.resultMessage + NativeStringDecoder.decode("H4nL") + ValueTemp.transactionId;
                    } else {
                        // Reached when the redirect is absent, equals the default, or
                        // case-insensitively equals a second decoded value; the static redirect is
                        // then reset instead of keeping an older URL.
                        VerifyKYC.redirectURL = defaultVal;
                    }
                    // Finishing relies on the RESULT_OK that initialConfig already set with the
                    // launching intent.
                    finish();
                } else {
                    // The raw response is logged before the dialog so the failure is recorded even
                    // if the user closes it at once.
                    new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decode("H4nE"), defaultVal + responseStr);
                    AlertDialogUtil alertDialogUtil = new AlertDialogUtil();
                    // Message precedence is resultMessage, then message, then the localized
                    // generic service error; the first that differs from the default is shown, and
                    // the dialog finishes the activity.
                    if (!returnObject.getResultMessage().equals(defaultVal)) {
                        alertDialogUtil.showAlertDialog_finish(this, defaultVal + returnObject.getResultMessage());
                    } else if (!returnObject.getMessage().equals(defaultVal)) {
                        alertDialogUtil.showAlertDialog_finish(this, defaultVal + returnObject.getMessage());
                    } else {
                        alertDialogUtil.showAlertDialog_finish(this, defaultVal + KYCTextLanguage.kyc_dialog_error_service);
                    }
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Records the current orientation as a string, logs screen entry, hides the action bar, goes
     * fullscreen, and stores the log name as the shared state.
     */
    private void initialConfig() {
        ValueTemp.Companion companion = ValueTemp.Companion;
        Configuration configuration = getResources().getConfiguration();
        String orientationString = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? NativeStringDecoder.decode("H4n6") : NativeStringDecoder.decode("H4n1");
        companion.setOrientationStr(orientationString);
        String logName = NativeStringDecoder.decode("H4nn");
        String logDesc = NativeStringDecoder.decode("H4ny");
        new ServiceUtil().callServiceDetectLog(logName, logDesc);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.hide();
        }
        WindowFlags.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ValueTemp.state = logName;
        // The result is preset to RESULT_OK with the launching intent, so each later finish
        // reports OK unless a path changes it.
        setResult(Activity.RESULT_OK, getIntent());
    }

    /**
     * Missing extras fall back to a decoded default; if reading an extra throws, the trace is
     * printed and that field keeps its earlier value.
     */
    private void initialIntentData() {
        String defaultValue = NativeStringDecoder.decode("H4nG");
        try {
            String profileId = getIntent().getStringExtra("profileId");
            this.profileId = profileId != null ? profileId : defaultValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String checkKycLogId = getIntent().getStringExtra("checkKycLogId");
            this.checkKycLogId = checkKycLogId != null ? checkKycLogId : defaultValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For one channel type the number input is hidden and the button is enabled at once; for any
     * other type the input is shown and the button stays disabled until the watcher accepts a
     * number.
     */
    private void initialView() {
        String channel = ValueTemp.Companion.getChannelType();
        if (Objects.equals(channel, NativeStringDecoder.decode("H4n7"))) {
            binding.updateMobileTitle3.setVisibility(View.GONE);
            binding.updateMobileContact.setVisibility(View.GONE);
            binding.mobilePhoneNoEditText.setVisibility(View.GONE);
            setButtonActive();
        } else {
            binding.updateMobileTitle3.setVisibility(View.VISIBLE);
            binding.updateMobileContact.setVisibility(View.VISIBLE);
            binding.mobilePhoneNoEditText.setVisibility(View.VISIBLE);
            setButtonInactive();
        }

        EditText mobilePhoneNoEditText = binding.mobilePhoneNoEditText;
        // Installs the dash-format watcher and the digit-only key listener with a decoded mask.
        setDashFormat(mobilePhoneNoEditText, NativeStringDecoder.decode("H4nR"));
        binding.mobilePhoneNoEditText.setHint(KYCTextLanguage.INSTANCE.getKyc_text_phone_no());
        binding.mobilePhoneNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                //pattern regex mobilePhone pattern
                String inputText = s.toString();
                // The pattern is compiled again on every text change.
                String regexPattern = NativeStringDecoder.decode("H47");
                Pattern mobilePhonePattern = Pattern.compile(regexPattern);
                Matcher matcher = mobilePhonePattern.matcher(inputText);

                // matches() needs the whole text to fit the pattern, not just a substring of it.
                if (matcher.matches()) {
                    setButtonActive();

                    // API 29 and above tint through BlendModeColorFilter, while older levels use
                    // the deprecated int/PorterDuff overload; both apply the same theme colour
                    // with SRC_ATOP.
                    int sdkVersion = Build.VERSION.SDK_INT;
                    if (sdkVersion >= Build.VERSION_CODES.Q) {
                        //background mode tint color
                        Drawable background = binding.mobilePhoneNoEditText.getBackground();
                        if (background != null) {
                            int kycSdk = KycSdkThemeColor.kycEditPhoneValid;
                            BlendModeInitializer.initialize();
                            BlendModeColorFilter colorFilter = BlendModeColorFilterHelper.createColorFilter(kycSdk, BlendMode.SRC_ATOP);
                            background.setColorFilter(colorFilter);
                        }
                    } else {
                        Drawable background = binding.mobilePhoneNoEditText.getBackground();
                        if (background != null) {
                            int kycSdk = KycSdkThemeColor.kycEditPhoneValid;
                            background.setColorFilter(kycSdk, PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                } else {
                    // Non-matching text exactly 12 characters long is tinted invalid; any other
                    // non-matching length, for example 11 characters, gets the normal tint.
                    if (inputText.length() == 12) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Drawable background = binding.mobilePhoneNoEditText.getBackground();
                            if (background != null) {
                                int kycSdk = KycSdkThemeColor.kycEditPhoneInvalid;
                                BlendModeInitializer.initialize();
                                BlendModeColorFilter colorFilter = BlendModeColorFilterHelper.createColorFilter(kycSdk, BlendMode.SRC_ATOP);
                                background.setColorFilter(colorFilter);
                            }
                        } else {
                            Drawable background = binding.mobilePhoneNoEditText.getBackground();
                            if (background != null) {
                                int kycSdk = KycSdkThemeColor.kycEditPhoneInvalid;
                                background.setColorFilter(kycSdk, PorterDuff.Mode.SRC_ATOP);
                            }
                        }
                    } else {

                        int sdkVersion = Build.VERSION.SDK_INT;
                        if (sdkVersion >= Build.VERSION_CODES.Q) {
                            Drawable background = binding.mobilePhoneNoEditText.getBackground();
                            if (background != null) {
                                int kycSdk = KycSdkThemeColor.kycEditPhoneNormal;
                                BlendModeInitializer.initialize();
                                BlendModeColorFilter colorFilter = BlendModeColorFilterHelper.createColorFilter(kycSdk, BlendMode.SRC_ATOP);
                                background.setColorFilter(colorFilter);
                            }
                        } else {
                            Drawable background = binding.mobilePhoneNoEditText.getBackground();
                            if (background != null) {
                                int kycSdk = KycSdkThemeColor.kycEditPhoneNormal;
                                background.setColorFilter(kycSdk, PorterDuff.Mode.SRC_ATOP);
                            }
                        }
                    }

                    // Every non-matching input disables the button, whichever tint was applied
                    // above.
                    setButtonInactive();
                }
            }
        });


    }

    /**
     * Parses the update response into an id-card object and its nested OCR object, stores a hashed
     * id number, and then picks a result code/message before calling a check-log request.
     */
    private void returnService_UpdateProfile(String responseBody) {
        IDcardObject idCardObject = new IDcardObject();
        CardImgsOCR_Object cardImgsOCRObject = new CardImgsOCR_Object();

        JSONObject idCardObjectJSON = null;
        try {
            idCardObjectJSON = new JSONObject(responseBody);
        } catch (JSONException ignore) {
        }

        if (idCardObjectJSON != null) {
            // If cardImgsOCR is absent the OCR object keeps its defaults, so the id number hashed
            // below comes from that default state.
            idCardObject.setParam(idCardObjectJSON);
            if (idCardObject.getCardImgsOCR() != null) {
                JSONObject cardImgsOCRJSON = idCardObject.getCardImgsOCR();
                cardImgsOCRObject.setParam(cardImgsOCRJSON);
            }
        }

        JSONObject IDcardObjectJSON = null;
        try {
            IDcardObjectJSON = new JSONObject(responseBody);
        } catch (JSONException ignore) {
        }
        String defaultVal = NativeStringDecoder.decode("H4nZ");
        // The body is parsed a second time only to gate this step; hashing runs whenever the
        // response is valid JSON.
        if (IDcardObjectJSON != null) {
            String idNumber = cardImgsOCRObject.getId_number();
            IdHasher idEncoder = new IdHasher(NativeStringDecoder.decode("H4nD"));
            // IdHasher is built with a decoded key and given the default value as its second
            // argument; the result becomes the shared profile image id.
            String pID = idEncoder.hash(idNumber, defaultVal);
            ValueTemp.idCardProfileImageId = pID;
        }

        // A matching result code stores the REJECT code and message, sets STATE to 6, and then
        // queries the check log with the intent's log id.
        if (Objects.equals(idCardObject.getResultCode(), NativeStringDecoder.decode("H4nb"))) {
            ResultCode.REJECT rejectResult = ResultCode.REJECT.INSTANCE;
            ValueTemp.resultCode = rejectResult.getCode();
            ValueTemp.resultMessage = rejectResult.getMessage();
            VerifyKYC.STATE = 6;

            //Call GetProfile

            callServiceGetProfile(checkKycLogId);

        } else {
            //****** loggin ***
            new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decode("H4ni"), defaultVal + responseBody);
            // A non-default body first reports an update-contact failure; the callback then stores
            // one code/message pair for HTTP 200 and another pair for any other status, and calls
            // the check-log service either way.
            if (!Objects.equals(responseBody, defaultVal)) {

                ServiceUtil serviceUtil = new ServiceUtil();
                serviceUtil.callServiceVideoCallStatusUpdateMobileContactFail(new ServiceCallback() {

                    @Override
                    public void onReturn(ResponseSendVideoCallStatus returnObject, int statusCode) {
                        // This local shadows the profileId field, so the check-log call receives
                        // this decoded value and not the id from the intent.
                        String profileId = NativeStringDecoder.decode("H4L");
                        if (statusCode == 200) {
                            ValueTemp.resultCode = NativeStringDecoder.decode("H46");
                            ValueTemp.resultMessage = NativeStringDecoder.decode("H41");

                            //***** Call Service GetProfile ****** Api
                            ServiceUtil serviceUtil = new ServiceUtil();
                            serviceUtil.callServiceProfileGetCheckKycLog(MobilePhoneNumberActivity.this, binding.progressBackground, profileId);
                        } else {
                            ValueTemp.resultCode = NativeStringDecoder.decode("H4y");
                            ValueTemp.resultMessage = NativeStringDecoder.decode("H4n");

                            //***** Call Service GetProfile ****** Api
                            ServiceUtil serviceUtil = new ServiceUtil();
                            serviceUtil.callServiceProfileGetCheckKycLog(MobilePhoneNumberActivity.this, binding.progressBackground, profileId);
                        }
                    }
                });
            } else {
                ValueTemp.resultCode = NativeStringDecoder.decode("H4nw");
                ValueTemp.resultMessage = NativeStringDecoder.decode("H4nT");
                //Call Service GetProfile
                ServiceUtil serviceUtil = new ServiceUtil();
                // A default-valued body skips the failure report and calls the check-log service
                // directly with the default value.
                serviceUtil.callServiceProfileGetCheckKycLog(this, binding.progressBackground, defaultVal);
            }
        }
    }

    /**
     * Enables and tints the confirm layout and attaches the submit listener; calling it again
     * replaces any earlier listener.
     */
    private void setButtonActive() {
        binding.confirmLinearLayout.setEnabled(true);
        int sdkVerion = Build.VERSION.SDK_INT;
        if (sdkVerion >= Build.VERSION_CODES.Q) {
            // No null check on the background here, unlike the edit-text tinting.
            Drawable background = binding.confirmLinearLayout.getBackground();
            int kycSdk = KycSdkThemeColor.bgSubmitButtonActive;
            BlendModeInitializer.initialize();
            BlendModeColorFilter colorFilter = BlendModeColorFilterHelper.createColorFilter(kycSdk, BlendMode.SRC_ATOP);
            background.setColorFilter(colorFilter);
        } else {
            binding.confirmLinearLayout.getBackground().setColorFilter(KycSdkThemeColor.bgSubmitButtonActive, PorterDuff.Mode.SRC_ATOP);
        }

        binding.confirmLinearLayout.setOnClickListener(view -> {
            String logName = NativeStringDecoder.decode("H4nj");
            String logDesc = NativeStringDecoder.decode("H4nY");
            // The click is logged on every tap, including taps after the guard below has tripped.
            new ServiceUtil().callServiceDetectLog(logName, logDesc);
            if (!isConfirmActive) {
                isConfirmActive = true;
                ValueTemp.Companion companion = ValueTemp.Companion;
                String channel = companion.getChannelType();
                // For the decoded channel type the click sets REJECT and goes straight to the
                // check-log request; every other channel submits the typed number first.
                if (Objects.equals(channel, NativeStringDecoder.decode("H4n5"))) {
                    ResultCode.REJECT rejectResult = ResultCode.REJECT.INSTANCE;
                    ValueTemp.resultCode = rejectResult.getCode();
                    ValueTemp.resultMessage = rejectResult.getMessage();
                    VerifyKYC.STATE = 6;
                    binding.progressBackground.setVisibility(View.VISIBLE);
                    //Call Service GetProfile
                    callServiceGetProfile(checkKycLogId);
                } else {
                    remaining_upload--;
                    // The overlay is shown before the request starts; only callServiceGetProfile
                    // hides it in this class.
                    binding.progressBackground.setVisibility(View.VISIBLE);
                    //Call Service Update Profile
                    callServiceApi_UpdateProfile();
                }
            }
        });
    }

    /**
     * Disables and tints the confirm layout and replaces its listener with an empty one, so the
     * submit lambda from setButtonActive can no longer run.
     */
    private void setButtonInactive() {
        binding.confirmLinearLayout.setEnabled(false);

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            Drawable background = binding.confirmLinearLayout.getBackground();
            int kycSdk = KycSdkThemeColor.bgSubmitButtonInactive;
            BlendModeInitializer.initialize();
            BlendModeColorFilter colorFilter = BlendModeColorFilterHelper.createColorFilter(kycSdk, BlendMode.SRC_ATOP);
            background.setColorFilter(colorFilter);
        } else {
            binding.confirmLinearLayout.getBackground().setColorFilter(KycSdkThemeColor.bgSubmitButtonInactive, PorterDuff.Mode.SRC_ATOP);
        }
        binding.confirmLinearLayout.setOnClickListener(view -> {
        });

    }

    /**
     * Applies theme colours to text and background, and tints both progress bars with SRC_IN so
     * only the spinner shape takes the colour.
     */
    private void setColor() {
        binding.relativeBG.setBackgroundColor(KycSdkThemeColor.kycSdkBackground);
        binding.updateMobileTitle.setTextColor(KycSdkThemeColor.kycSdkTextTitle);
        binding.updateMobileTitle2.setTextColor(KycSdkThemeColor.kycSdkTextNormal);
        binding.updateMobileTitle3.setTextColor(KycSdkThemeColor.kycSdkTextNormal);
        binding.updateMobileContact.setTextColor(KycSdkThemeColor.kycSdkTextTitle);
        binding.mobilePhoneNoEditText.setTextColor(KycSdkThemeColor.kycSdkTextEditText);
        binding.mobilePhoneNoEditText.setHintTextColor(KycSdkThemeColor.kycSdkTextEditTextHint);

        //*** Prosgressbar Loading ***
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.Q) {
            Drawable indeterminate = binding.loadingProgressBar.getIndeterminateDrawable();
            int kycSdkProgress = KycSdkThemeColor.kycSdkProgress;
            BlendModeInitializer.initialize();
            BlendModeColorFilter colorFilter = BlendModeColorFilterHelper.createColorFilter(kycSdkProgress,BlendMode.SRC_IN);
            indeterminate.setColorFilter(colorFilter);

        } else {
            binding.loadingProgressBar.getIndeterminateDrawable().setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN);
        }

        if (sdk >= Build.VERSION_CODES.Q) {
            Drawable indeterminate = binding.loadingProgressBarVideo.getIndeterminateDrawable();
            int kycSdkProgress = KycSdkThemeColor.kycSdkProgress;
            BlendModeInitializer.initialize();
            BlendModeColorFilter colorFilter = BlendModeColorFilterHelper.createColorFilter(kycSdkProgress,BlendMode.SRC_IN);
            indeterminate.setColorFilter(colorFilter);
        } else {
            binding.loadingProgressBarVideo.getIndeterminateDrawable().setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * A null format leaves the field untouched; otherwise the dash watcher formats input and the
     * key listener limits typed characters to a decoded set.
     */
    private void setDashFormat(EditText editText, String format) {

        if (format != null) {
            editText.addTextChangedListener(new DashTextWatcher(editText, format));

            //setKeyListener
            DigitsKeyListener keyListener = DigitsKeyListener.getInstance(NativeStringDecoder.decode("H4nr"));
            editText.setKeyListener(keyListener);
        }
    }

    /**
     * Pulls localized strings from the KYCTextLanguage singleton into the titles, the contact
     * label and the confirm text.
     */
    private void setLanguage() {
        KYCTextLanguage language = KYCTextLanguage.INSTANCE;
        binding.updateMobileTitle.setText(language.getKyc_text_mobile_phone_title());
        binding.updateMobileTitle2.setText(language.getKyc_text_mobile_phone_title2());
        binding.updateMobileTitle3.setText(language.getKyc_text_mobile_phone_title3());
        binding.updateMobileContact.setText(language.getKyc_text_mobile_phone_contact());
        binding.confirmTextView.setText(language.getKyc_text_confirm());
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void setOnClick() {
        // Touching the background hides the keyboard; returning false lets the touch continue to
        // normal handling.
        binding.relativeBG.setOnTouchListener((view, motionEvent) -> {
            new KeyboardManager().hideKeyboard(this, binding.mobilePhoneNoEditText);
            return false;
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // MotionEventSource sees each event first; the base dispatch runs only when it reports the
        // event as not handled.
        boolean handled = MotionEventSource.handleDispatchTouchEvent(event);
        return !handled ? super.dispatchTouchEvent(event) : handled;
    }

    /**
     * Any child activity that returns RESULT_OK closes this screen with OK as well; other results
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        }
    }

    /**
     * The base back handling is not called; the screen closes only after the back-button status
     * callback returns, and it reports OK whatever the status code.
     */
    @Override
    public void onBackPressed() {
        binding.progressBackground.setVisibility(View.VISIBLE);
        new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decode("H4nv"), NativeStringDecoder.decode("H4nm"));
        ServiceUtil serviceUtil = new ServiceUtil();
        ServiceCallback callback = new ServiceCallback() {
            @Override
            public void onReturn(ResponseSendVideoCallStatus returnObject, int statusCode) {
                Intent intent = MobilePhoneNumberActivity.this.getIntent();
                MobilePhoneNumberActivity.this.setResult(Activity.RESULT_OK, intent);
                MobilePhoneNumberActivity.this.finish();
            }
        };
        serviceUtil.callServiceVideoCallStatusBackButton(NativeStringDecoder.decode("H4nA"), callback);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // ToastManager is notified before the base onCreate, the same order used in every
        // lifecycle override below.
        ToastManager.onCreate(this, bundle);
        super.onCreate(bundle);
        binding = ActivityMobilePhoneNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.safeStatus.setStatusBarHeight(this);
        // FLAG_SECURE stops the window from appearing in screenshots or on non-secure displays.
        WindowFlags.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        positionFlow = getIntent().getIntExtra(NativeStringDecoder.decode("H4n0"), 0);
        registerResult = new ManageDynamicConfig().setRegisterResult(this);
        // The binding must exist before these steps, and initialIntentData has to run before any
        // request uses profileId or checkKycLogId.
        initialConfig();
        initialIntentData();
        initialView();
        setLanguage();
        setOnClick();
        setColor();
    }

    @Override
    public void onDestroy() {
        ToastManager.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ToastManager.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ToastManager.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        ToastManager.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        ToastManager.onStop(this);
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same hand-off as dispatchTouchEvent: the base handler runs only for events
        // MotionEventSource did not consume.
        boolean handled = MotionEventSource.handleTouchEvent(event);
        return !handled ? super.onTouchEvent(event) : handled;
    }

    @Override
    public boolean shouldApplyInsets() {
        return true;
    }

    /**
     * Member-less holder; the public constructor takes an unused marker and delegates to the
     * private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
