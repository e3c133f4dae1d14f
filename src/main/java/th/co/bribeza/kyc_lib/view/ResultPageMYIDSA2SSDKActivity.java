/*
 * Shows the closing screen of a KYC check and, when the user confirms, asks a server for a
 * redirect address before closing. On creation it reads a log id from the launching intent and
 * sets RESULT_OK up front. It then turns the static VerifyKYC.STATE and ValueTemp values into a
 * final result code and message, and that choice decides whether the confirm button or a video
 * area is shown. The confirm button posts a signed request whose reply fills VerifyKYC.redirectURL
 * from the server's URL plus ValueTemp's code, message and transaction id. Back presses and child
 * results end with RESULT_OK and finish. Shared state lives in static fields of ValueTemp and
 * VerifyKYC, which this activity both reads and rewrites.
 */
package th.co.bribeza.kyc_lib.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import norterio.BlendModeColorFilterHelper;
import norterio.BlendModeInitializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.databinding.ActivityResultPageMyidsa2ssdkBinding;
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject;
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus;
import th.co.bribeza.kyc_lib.network.AsyncHttpClient;
import th.co.bribeza.kyc_lib.network.AsyncHttpClientGetOnlyCode;
import th.co.bribeza.kyc_lib.network.HttpService;
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil;
import th.co.bribeza.kyc_lib.utils.SignUtil;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

/**
 * Every view method here reads binding, so none of them may run before onCreate has inflated it.
 */
public final class ResultPageMYIDSA2SSDKActivity extends KycBaseActivity {

    /**
     * Null until onCreate inflates the layout; the network callbacks also read it after the
     * request returns.
     */
    private ActivityResultPageMyidsa2ssdkBinding binding;

    /**
     * Sent to the redirect service; whatever the constructor stores is replaced by the intent
     * extra in initialIntentData.
     */
    private String checkKycLogId;
    /**
     * Only read by setResultCode during onCreate, so the setter matters only if it is called
     * before the activity is created.
     */
    private boolean isShowResultCode;


    /**
     * Gives the id a starting value so it is never null before the intent is read.
     */
    public ResultPageMYIDSA2SSDKActivity() {
        checkKycLogId = NativeStringDecoder.decrypt("H4uL");
    }



    /*
    Service Call Back
     */
    private void callServiceRedirectUrl(final String check_kyc_log_id) {
        // For either of these two id values no request is sent, and the screen just closes without
        // touching VerifyKYC.redirectURL.
        if (Intrinsics.areEqual(check_kyc_log_id, NativeStringDecoder.decrypt("H4uE")) || Intrinsics.areEqual(check_kyc_log_id, NativeStringDecoder.decrypt("H4u6"))) {
            finish();
        } else {

            // Each request builds a fresh header map from the shared ValueTemp token, channel,
            // language and version.
            AsyncHttpClient httpClient = new AsyncHttpClient();
            HashMap<String, String> header = new HashMap<>();
            header.put(NativeStringDecoder.decrypt("H4u1"), ValueTemp.token);
            header.put(NativeStringDecoder.decrypt("H4uy"), ValueTemp.channel);
            header.put(NativeStringDecoder.decrypt("H4un"), ValueTemp.language);
            header.put(NativeStringDecoder.decrypt("H4uG"), NativeStringDecoder.decrypt("H4u7"));
            ValueTemp.Companion company = ValueTemp.Companion;
            String version = company.getVersion();
            header.put(NativeStringDecoder.decrypt("H4up"), version);
            httpClient.setHeader(header);
            JSONObject param_kyc = new JSONObject();
            long currentTime = System.currentTimeMillis();
            // The timestamp is in seconds and set 300 seconds ahead of now: 5,000,123 ms becomes
            // 5000 s, then 5300.
            long timePlus300 = (currentTime / 1000) + 300;
            // The signed text is the id with the timestamp appended as digits, so id "abc" and
            // timestamp 5300 give "abc5300"; the server can only check the sign if both fields are
            // sent exactly as signed.
            String dataWillSignWithNoKyid = check_kyc_log_id + timePlus300;
            SignUtil signUtil = SignUtil.INSTANCE;
            String sign = signUtil.calculateSHA256(dataWillSignWithNoKyid);
            // If a put fails, the error is ignored and the request still goes out with whatever
            // fields were added.
            try {
                param_kyc.put("checkKycLogId", check_kyc_log_id);
                param_kyc.put("timestamp", String.valueOf(timePlus300));
                param_kyc.put("sign", sign);
            } catch (Exception exception) {

            }
            HttpService httpService = new HttpService();
            // The HTTP status code passed to the callback is not used; success is judged by the
            // status code inside the response body.
            httpClient.httpResponsePost(ValueTemp.rootUrlApi + httpService.getApiProfileGetCheckKycLog(),
                    param_kyc, (text, statusCode) -> {

                        // Hides the overlay that the confirm click showed, whatever the reply is.
                        View view_progress = binding.progressBackground;
                        view_progress.setVisibility(View.GONE);

                        ReturnDefaultObject return_value = new ReturnDefaultObject();

                        // A body that is not JSON leaves param_kyc_return null, so return_value
                        // keeps its defaults and the error branch below is taken.
                        JSONObject param_kyc_return = null;
                        try {
                            param_kyc_return = new JSONObject(text);
                        } catch (JSONException exception) {

                        }

                        if (param_kyc_return != null) {
                            return_value.setParam_GetProfile(param_kyc_return);
                        }

                        // Only this body status code counts as success; any other value, including
                        // a missing one, goes to the logging and dialog branch.
                        if (Intrinsics.areEqual(return_value.getStatusCode(), NativeStringDecoder.decrypt("H4uR"))) {
                            JSONObject paramResult = return_value.getResultData();
                            String urlReturnRedirect;
                            // A missing result object or a missing redirectUrl key both fall back
                            // to the same default string.
                            if (paramResult != null) {
                                try {
                                    urlReturnRedirect = paramResult.getString("redirectUrl");
                                } catch (Exception exception) {
                                    urlReturnRedirect = NativeStringDecoder.decrypt("H4uZ");
                                }
                            } else {
                                urlReturnRedirect = NativeStringDecoder.decrypt("H4uZ");
                            }

                            // When the URL is the default or matches the second value in any
                            // letter case, the redirect becomes the default string; otherwise the
                            // result fields are appended as query-style parts.
                            if (Intrinsics.areEqual(urlReturnRedirect, NativeStringDecoder.decrypt("H4uZ")) || StringsKt.equals(urlReturnRedirect, NativeStringDecoder.decrypt("H4uD"), true)) {
                                VerifyKYC.redirectURL = NativeStringDecoder.decrypt("H4uZ");
                            } else {
                                // The appended code and message are whatever setResultCode stored
                                // in ValueTemp during onCreate.
                                VerifyKYC.redirectURL = urlReturnRedirect + NativeStringDecoder.decrypt("H4ub")
                                        + ValueTemp.resultCode + NativeStringDecoder.decrypt("H4ui")
                                        + ValueTemp.resultMessage + NativeStringDecoder.decrypt("H4uw") + ValueTemp.transactionId;
                            }
                            // Finishes only on success; on failure the dialog below handles the
                            // exit.
                            finish();
                        } else {
                            // Logs the raw response text before the user sees the error.
                            ServiceUtil serviceUtil = new ServiceUtil();
                            String message_temp = NativeStringDecoder.decrypt("H4uZ") + text;
                            serviceUtil.callServiceDetectLog(NativeStringDecoder.decrypt("H4uT"), message_temp);

                            AlertDialogUtil alertDialogUtil = new AlertDialogUtil();
                            // Picks the most specific text available: the body's result message,
                            // then its message, then the generic service error text.
                            if (!return_value.getResultMessage().equals(NativeStringDecoder.decrypt("H4uZ"))) {
                                alertDialogUtil.showAlertDialog_finish(ResultPageMYIDSA2SSDKActivity.this, NativeStringDecoder.decrypt("H4uZ") + return_value.getResultMessage());
                            } else if (!return_value.getMessage().equals(NativeStringDecoder.decrypt("H4uZ"))) {
                                alertDialogUtil.showAlertDialog_finish(ResultPageMYIDSA2SSDKActivity.this, NativeStringDecoder.decrypt("H4uZ") + return_value.getMessage());
                            } else {
                                alertDialogUtil.showAlertDialog_finish(ResultPageMYIDSA2SSDKActivity.this, NativeStringDecoder.decrypt("H4uZ") + KYCTextLanguage.kyc_dialog_error_service);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the success or failure greeting URL and looks only at the HTTP status to decide
     * which views stay visible.
     */
    private void checkUriGreeting(final boolean isSuccess) {
        Uri uri;
        if (isSuccess) {
            uri = Uri.parse(new HttpService().getUrlFinishSuccess());
        } else {
            uri = Uri.parse(new HttpService().getUrlFinishFail());
        }

        // This client returns just a status code, so the body of the greeting URL is never parsed.
        AsyncHttpClientGetOnlyCode httpClientGetOnlyCode = new AsyncHttpClientGetOnlyCode();
        HashMap<String, String> header = new HashMap<>();
        header.put(NativeStringDecoder.decrypt("H4uq"), ValueTemp.token);
        header.put(NativeStringDecoder.decrypt("H4us"), ValueTemp.channel);
        header.put(NativeStringDecoder.decrypt("H4uj"), ValueTemp.language);
        header.put(NativeStringDecoder.decrypt("H4uY"), NativeStringDecoder.decrypt("H4u5"));
        ValueTemp.Companion company = ValueTemp.Companion;
        String version = company.getVersion();
        header.put(NativeStringDecoder.decrypt("H4ud"), version);
        httpClientGetOnlyCode.setHeader(header);
        String urlTemp = uri.toString();
        httpClientGetOnlyCode.httpResponseGet(urlTemp, (text, statusCode) -> {
            // Any status other than 200, such as 404, hides the subtitle and video area and shows
            // the confirm button instead, so the user can still move on.
            if (statusCode != HttpsURLConnection.HTTP_OK) {
                View subtitleTextViewID;
                subtitleTextViewID = binding.subtitleTextView;
                View confirmLinearLayoutID;
                confirmLinearLayoutID = binding.confirmLinearLayout;
                View videoRelativeLayoutID;
                videoRelativeLayoutID = binding.videoRelativeLayout;

                subtitleTextViewID.setVisibility(View.GONE);
                confirmLinearLayoutID.setVisibility(View.VISIBLE);
                videoRelativeLayoutID.setVisibility(View.GONE);

            } else {
                // On 200 the video area shown by video_setting stays visible and the subtitle
                // shows the localized finish text for the outcome.
                View subtitleTextViewID;
                subtitleTextViewID = binding.subtitleTextView;
                subtitleTextViewID.setVisibility(View.VISIBLE);
                if (isSuccess) {
                    ((TextView) subtitleTextViewID).setText(KYCLanguageDynamic.INSTANCE.getResponseSubtitlesLanguage().getFINISH_SUCCESS());
                } else {
                    ((TextView) subtitleTextViewID).setText(KYCLanguageDynamic.INSTANCE.getResponseSubtitlesLanguage().getFINISH_FAIL());
                }
            }
        });
    }

    /**
     * Must run after setContentView; it records the orientation, logs the screen open, hides the
     * action bar, goes full screen and sets the default result.
     */
    private void initialConfig() {
        Configuration configuration = getResources().getConfiguration();
        int orientation = configuration.orientation;

        ValueTemp.Companion companion = ValueTemp.Companion;

        String orientationStr;
        // Any orientation other than landscape, including undefined, is stored as the second
        // value.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationStr = NativeStringDecoder.decrypt("H4ur");
        } else {
            orientationStr = NativeStringDecoder.decrypt("H4ug");
        }

        companion.setOrientationStr(orientationStr);

        ServiceUtil serviceUtil = new ServiceUtil();
        serviceUtil.callServiceDetectLog(NativeStringDecoder.decrypt("H4ul"), NativeStringDecoder.decrypt("H4u3"));

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Full screen is added on top of the FLAG_SECURE set in onCreate; setting one flag this
        // way keeps the other.
        WindowFlags.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Setting RESULT_OK now means the caller gets RESULT_OK with the original intent however
        // this screen later closes.
        setResult(RESULT_OK, getIntent());
    }

    /**
     * Replaces the constructor's default id with the intent extra; an exception leaves the
     * previous value in place.
     */
    private void initialIntentData() {
        try {
            String kycIdTemp = getIntent().getStringExtra("checkKycLogId");

            // A missing extra becomes an empty string, which is still sent to the redirect service
            // on confirm.
            if (kycIdTemp != null) {
                checkKycLogId = kycIdTemp;
            } else {
                checkKycLogId = "";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sets the confirm label and makes the progress overlay swallow taps.
     */
    private void initialView() {
        View textViewID = binding.confirmTextView;
        ((TextView) textViewID).setText(KYCTextLanguage.INSTANCE.getKyc_text_next());

        View view_progress = binding.progressBackground;
        // An empty listener makes the overlay clickable, so taps while it is visible do not reach
        // views underneath, such as the confirm button.
        view_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Applies the SDK theme colors; the version checks pick BlendMode filters on Android 10 and
     * later and PorterDuff modes before it.
     */
    private void setColor() {
        View view = binding.relativeBG;
        view.setBackgroundColor(KycSdkThemeColor.bgNextClanWhite);

        view = binding.confirmTextView;
        ((TextView) view).setTextColor(KycSdkThemeColor.kycSdkTextSubmitButton);

        // SRC_ATOP tints the button background while keeping its shape and transparency.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view = binding.confirmLinearLayout;
            Drawable drawableTemp = view.getBackground();
            BlendModeInitializer.initialize();
            drawableTemp.setColorFilter(BlendModeColorFilterHelper.create(KycSdkThemeColor.bgSubmitButtonActive, BlendMode.SRC_ATOP));
        } else {
            view = binding.confirmLinearLayout;
            Drawable drawableTemp = view.getBackground();
            drawableTemp.setColorFilter(KycSdkThemeColor.bgSubmitButtonActive, PorterDuff.Mode.SRC_ATOP);
        }

        view = binding.subtitleTextView;
        ((TextView) view).setTextColor(KycSdkThemeColor.kycSdkTextSubtitle);

        view = binding.subtitleTextView;
        view.setBackgroundColor(KycSdkThemeColor.kycSdkTextSubtitleBackground);

        view = binding.progressBackground;

        view.setBackgroundColor(KycSdkThemeColor.kycSdkProgressBackground);

        // SRC_IN recolors only the drawn pixels of each spinner; both progress bars get the same
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable drawableTemp = binding.loadingProgressBar.getIndeterminateDrawable();
            BlendModeInitializer.initialize();
            drawableTemp.setColorFilter(BlendModeColorFilterHelper.create(KycSdkThemeColor.kycSdkProgress, BlendMode.SRC_IN));
        } else {
            Drawable drawableTemp = binding.loadingProgressBar.getIndeterminateDrawable();
            drawableTemp.setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable drawableTemp = binding.loadingProgressBarVideo.getIndeterminateDrawable();
            BlendModeInitializer.initialize();
            int colorTemp = KycSdkThemeColor.kycSdkProgress;
            drawableTemp.setColorFilter(BlendModeColorFilterHelper.create(colorTemp, BlendMode.SRC_IN));
        } else {
            Drawable drawableTemp = binding.loadingProgressBarVideo.getIndeterminateDrawable();
            drawableTemp.setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The confirm click shows the overlay before the request, and the request callback hides it
     * again.
     */
    private void setOnClick() {
        View confirmLinerLayout = binding.confirmLinearLayout;
        confirmLinerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceUtil serviceUtil = new ServiceUtil();
                serviceUtil.callServiceDetectLog(NativeStringDecoder.decrypt("H4um"), NativeStringDecoder.decrypt("H4uA"));

                View view_progress = binding.progressBackground;

                // Visible overlay blocks further taps on confirm until the reply arrives.
                view_progress.setVisibility(View.VISIBLE);
                callServiceRedirectUrl(checkKycLogId);
            }
        });
    }

    /**
     * Turns the stored result values and VerifyKYC.STATE into the final code and message; it must
     * run before confirm, because the redirect URL uses them.
     */
    private void setResultCode() {
        // set text code
        if ((ValueTemp.resultCode.equals(NativeStringDecoder.decrypt("H4u0")) || StringsKt.equals(ValueTemp.resultCode, NativeStringDecoder.decrypt("H4ue"), true))
                && (ValueTemp.resultCode.equals(NativeStringDecoder.decrypt("H4u0"))
                || StringsKt.equals(ValueTemp.resultCode, NativeStringDecoder.decrypt("H4ue"), true))) {
            // When the stored code matches either value (the second in any letter case), it is
            // replaced by a default code and message first.
            ValueTemp.resultCode = NativeStringDecoder.decrypt("H4uP");
            ValueTemp.resultMessage = NativeStringDecoder.decrypt("H4ut");
        }

        // For states other than 7 and 6, the confirm button keeps the visibility set in the
        // layout.
        View confirmLinearLayoutID = binding.confirmLinearLayout;
        // State 7 marks the check as approved and always shows the confirm button.
        if (VerifyKYC.STATE == 7) {
            VerifyKYC.status = true;
            ResultCode.APPROVE KYIdInstance = ResultCode.APPROVE.INSTANCE;
            ValueTemp.resultCode = KYIdInstance.getCode();
            ValueTemp.resultMessage = KYIdInstance.getMessage();

            confirmLinearLayoutID.setVisibility(View.VISIBLE);

        } else if (VerifyKYC.STATE == 6) {
            // State 6 stores the reject code and message; the channel and card type then decide
            // between the confirm button and the video.
            ResultCode.REJECT KYIdInstance = ResultCode.REJECT.INSTANCE;
            ValueTemp.resultCode = KYIdInstance.getCode();
            ValueTemp.resultMessage = KYIdInstance.getMessage();

            // A matching channel shows confirm even if the card type would pick the video path,
            // since it is checked first.
            if (Intrinsics.areEqual(ValueTemp.channel, NativeStringDecoder.decrypt("H4uI"))) {
                confirmLinearLayoutID.setVisibility(View.VISIBLE);
            } else if (ValueTemp.typeCard.equals(NativeStringDecoder.decrypt("H4u9"))) {
                confirmLinearLayoutID.setVisibility(View.GONE);
                video_setting(false);
            } else {
                confirmLinearLayoutID.setVisibility(View.VISIBLE);
            }

        } else if (isShowResultCode) {
            if (ValueTemp.resultCode.equals(NativeStringDecoder.decrypt("H4u0")) || StringsKt.equals(ValueTemp.resultCode, NativeStringDecoder.decrypt("H4ue"), true)) {
                if (ValueTemp.resultMessage.equals(NativeStringDecoder.decrypt("H4u0"))
                        || StringsKt.equals(ValueTemp.resultMessage, NativeStringDecoder.decrypt("H4ue"), true)) {

                } else {

                }
            } else {
                if (ValueTemp.resultMessage.equals(NativeStringDecoder.decrypt("H4u0"))
                        || StringsKt.equals(ValueTemp.resultMessage, NativeStringDecoder.decrypt("H4ue"), true)) {

                } else {

                }
            }
        }
    }

    /**
     * Shows the video area before the status check, so it is visible while the request is running.
     */
    private void video_setting(final boolean isSuccess) {

        View viewID = binding.videoRelativeLayout;
        viewID.setVisibility(View.VISIBLE);

        // The same flag picks the greeting URL and the subtitle text.
        checkUriGreeting(isSuccess);

    }

    /*
    activity result and lifecycle overrides
    */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores the request and result codes: any child result closes this screen with RESULT_OK
        // and the original intent.
        super.onActivityResult(requestCode, resultCode, data);
        // Set result OK for upper layer
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Does not call super, so back never closes the screen directly; it waits for the status call
     * to return.
     */
    @Override
    public void onBackPressed() {
        View viewProgress = binding.progressBackground;

        viewProgress.setVisibility(View.VISIBLE);

        ServiceUtil serviceUtil = new ServiceUtil();
        serviceUtil.callServiceDetectLog(NativeStringDecoder.decrypt("H4uV"), NativeStringDecoder.decrypt("H4uQ"));

        // The callback finishes with RESULT_OK whatever the response or status code, so a failed
        // call still closes the screen.
        new ServiceUtil().callServiceVideoCallStatusBackButton(NativeStringDecoder.decrypt("H4uV"), new ServiceCallback() {
            @Override
            public void onReturn(ResponseSendVideoCallStatus responseData, int statusCode) {
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ToastManager is told about each lifecycle step before the framework handles it.
        ToastManager.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // Binding has to exist before any of the setup methods below, since all of them read views
        // from it.
        binding = ActivityResultPageMyidsa2ssdkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // FLAG_SECURE keeps the screen content out of screenshots and non-secure displays.
        WindowFlags.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // setConfig
        initialConfig();

        // setView
        initialView();

        // setIntentData
        initialIntentData();

        // setOnClick
        setOnClick();

        // setResultCode
        setResultCode();

        // setColor
        setColor();
    }

    /**
     * The remaining lifecycle overrides only notify ToastManager before calling through to the
     * framework.
     */
    @Override
    public void onDestroy() {
        ToastManager.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ToastManager.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ToastManager.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        ToastManager.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        ToastManager.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When MotionEventSource handles the event, super is skipped, so no view in the layout
        // receives it.
        boolean handled = MotionEventSource.interceptDispatchTouchEvent(ev);
        if (!handled) {
            handled = super.dispatchTouchEvent(ev);
        }
        return handled;
    }

    /**
     * Same rule for touches that no child view consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = MotionEventSource.interceptTouchEvent(event);
        if (handled) {
            return handled;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns the id that will be sent on confirm; after onCreate it holds the intent value or an
     * empty string.
     */
    public final String getCheckKycLogId() {
        return this.checkKycLogId;
    }

    /**
     * A value set here before onCreate is overwritten by initialIntentData; after onCreate it
     * changes the id the next confirm sends.
     */
    public final void setCheckKycLogId(String checkKycLogId) {
        this.checkKycLogId = checkKycLogId;
    }

    public final boolean isShowResultCode() {
        return this.isShowResultCode;
    }

    /**
     * Has no effect on screens already shown, because setResultCode reads this flag only once
     * during onCreate.
     */
    public final void setShowResultCode(boolean isShowResultCode) {
        this.isShowResultCode = isShowResultCode;
    }
}
