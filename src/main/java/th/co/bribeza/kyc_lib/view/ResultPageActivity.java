/*
 * Shows the final outcome of an identity check and sends the user on. On creation it sets up the
 * window and reads a log id from the launching intent. It then turns `VerifyKYC.STATE` and the
 * shared `ValueTemp` result code and message into on-screen text. For one reject case it plays a
 * result video after a GET request to the video URL returns 200. Tapping confirm posts a signed
 * request for a redirect URL, stores the composed URL in `VerifyKYC.redirectURL` and finishes. All
 * session data lives in static fields of `ValueTemp` and `VerifyKYC`, so those must be filled
 * before this screen starts.
 */
package th.co.bribeza.kyc_lib.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;

import androidx.appcompat.app.ActionBar;
import norterio.BlendModeColorFilterHelper;
import norterio.BlendModeInitializer;
import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ToastManager;
import app.strings.NativeStringDecoder;
import app.touch.MotionEventSource;
import app.window.WindowFlags;

import th.co.bribeza.kyc_lib.ServiceUtil;
import th.co.bribeza.kyc_lib.VerifyKYC;
import th.co.bribeza.kyc_lib.base.KycBaseActivity;
import th.co.bribeza.kyc_lib.config.ResultCode;
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor;
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.databinding.ActivityResultPageBinding;
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject;
import th.co.bribeza.kyc_lib.network.AsyncHttpClient;
import th.co.bribeza.kyc_lib.network.AsyncHttpClientGetOnlyCode;
import th.co.bribeza.kyc_lib.network.HttpService;
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil;
import th.co.bribeza.kyc_lib.utils.SignUtil;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

/**
 * The activity returns `RESULT_OK` with its own launching intent, set in `initialConfig` and again
 * in `onActivityResult`, so every normal finish reports OK to the caller.
 */
public final class ResultPageActivity extends KycBaseActivity {
    /**
     * Inflated in `onCreate`. Every helper and every network or media callback reads it, so none
     * of them may run before the inflate step.
     */
    private ActivityResultPageBinding binding;
    /**
     * Stays false unless `setShowResultCode` is called. When true, `setResultCode` shows the raw
     * code and message instead of localized result text.
     */
    private boolean isShowResultCode;

    /**
     * Starts as a decoded constant. `initialIntentData` replaces it with the intent extra, or with
     * an empty string when the extra is absent.
     */
    private String checkKycLogId = NativeStringDecoder.decode("H4p7");

    /**
     * The callback is tied to this activity's lifecycle and is created enabled. The screen can
     * then be left only through `finish` calls, such as those in `callServiceRedirectUrl` and
     * `onActivityResult`.
     */
    private void btnSystemBack() {
        // Swallow system back presses on this screen.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }

    /**
     * Either finishes at once or posts the signed log id and, on success, builds the redirect URL
     * before finishing. On failure it logs the raw response and shows a dialog instead.
     */
    private void callServiceRedirectUrl(String checkKycLogId) {
        // Two decoded ids skip the network call entirely. `VerifyKYC.redirectURL` is then left as
        // it was and the progress overlay shown by the click is never hidden before `finish`.
        if (Intrinsics.areEqual(checkKycLogId, NativeStringDecoder.decode("H4pp")) || Intrinsics.areEqual(checkKycLogId, NativeStringDecoder.decode("H4pM"))) {
            this.finish();
        } else {
            AsyncHttpClient client = new AsyncHttpClient();
            // Header keys are decoded constants. Their values are the shared session token,
            // channel, language, one fixed value and the SDK version from `ValueTemp`.
            HashMap<String, String> header = new HashMap();
            header.put(NativeStringDecoder.decode("H4pR"), ValueTemp.token);
            header.put(NativeStringDecoder.decode("H4pZ"), ValueTemp.channel);
            header.put(NativeStringDecoder.decode("H4pD"), ValueTemp.language);
            header.put(NativeStringDecoder.decode("H4pb"), NativeStringDecoder.decode("H4pi"));
            String version = ValueTemp.Companion.getVersion();
            header.put(NativeStringDecoder.decode("H4pw"), version);
            client.setHeader(header);
            JSONObject json = new JSONObject();
            // Seconds since the epoch plus five minutes. For example, 1,000,000 ms gives 1000 s,
            // plus 300 s, which yields 1300.
            long timestamp = System.currentTimeMillis() / 1000L + 5L * 60L;
            String Sign_TXT = checkKycLogId + timestamp;
            // The signature is SHA-256 over the id and timestamp joined as text. For example, id
            // "abc" with timestamp 1300 hashes "abc1300", so the server must join them the same
            // way.
            String sign = SignUtil.INSTANCE.calculateSHA256(Sign_TXT);

            // Failures while filling the body are ignored, and the request is still sent with
            // whatever fields went in.
            try {
                json.put("checkKycLogId", checkKycLogId);
                json.put("timestamp", String.valueOf(timestamp));
                json.put("sign", sign);
            } catch (Exception e) {
            }

            HttpService urlWeb = new HttpService();
            String url = ValueTemp.rootUrlApi + urlWeb.getApiProfileGetCheckKycLog();
            client.httpResponsePost(url, json, (response, statusCode) -> {
                // Hidden first so the overlay from `setOnClick` goes away on success and on
                // failure alike.
                binding.progressBackground.setVisibility(View.GONE);

                ReturnDefaultObject returnObject = new ReturnDefaultObject();

                // If the response is not valid JSON, `returnObject` is never filled and keeps the
                // defaults its constructor gives it.
                JSONObject resultObject = null;
                try {
                    resultObject = new JSONObject(response);
                } catch (JSONException ignored) {
                }
                if (resultObject != null) {
                    returnObject.setParam_GetProfile(resultObject);
                }
                // Success is judged only by the status code equalling one decoded constant. The
                // HTTP `statusCode` passed to the callback is not checked.
                boolean success = Intrinsics.areEqual(returnObject.getStatusCode(), NativeStringDecoder.decode("H4pq"));
                String defaultValue = NativeStringDecoder.decode("H4ps");
                if (success) {
                    JSONObject putData = returnObject.getResultData();
                    // Keeps the default when `resultData` is null or has no `redirectUrl` key.
                    // Either case leads to the else branch below.
                    String redirectURL = defaultValue;
                    if (putData != null) {
                        try {
                            redirectURL = putData.getString("redirectUrl");
                        } catch (Exception e) {
                        }

                    }
                    // A real URL gets the result code, result message and transaction id appended
                    // after decoded separators. An empty value or one matching a decoded marker
                    // (ignoring case) resets the redirect to the default.
                    if (!Intrinsics.areEqual(redirectURL, defaultValue) && !StringsKt.equals(redirectURL, NativeStringDecoder.decode("H4pj"), true)) {
                        VerifyKYC.redirectURL = redirectURL + NativeStringDecoder.decode("H4pY") + ValueTemp.resultCode + NativeStringDecoder.decode("H4p5") + ValueTemp.resultMessage + NativeStringDecoder.decode("H4pd") + ValueTemp.transactionId;

                    } else {
                        VerifyKYC.redirectURL = defaultValue;
                    }
                    // `VerifyKYC.redirectURL` is assigned in both branches before `finish`, so it
                    // is set by the time the activity closes.
                    this.finish();
                } else {
                    // The raw response is logged first. The dialog then shows the first message
                    // that is not the default: `resultMessage`, then `message`, then the localized
                    // service error.
                    ServiceUtil serviceUtil = new ServiceUtil();
                    String responseTxt = defaultValue + response;
                    serviceUtil.callServiceDetectLog(NativeStringDecoder.decode("H4p2"), responseTxt);
                    AlertDialogUtil alertDialogUtil = new AlertDialogUtil();
                    if (!returnObject.getResultMessage().equals(defaultValue)) {
                        alertDialogUtil.showAlertDialog_finish(this, defaultValue + returnObject.getResultMessage());
                    } else if (!returnObject.getMessage().equals(defaultValue)) {
                        alertDialogUtil.showAlertDialog_finish(this, defaultValue + returnObject.getMessage());
                    } else {
                        alertDialogUtil.showAlertDialog_finish(this, defaultValue + KYCTextLanguage.kyc_dialog_error_service);
                    }
                }

            });
        }
    }

    /**
     * Picks the success or fail video URL and sends a GET to it. The reply's status code alone
     * decides whether the `VideoView` streams that same URI or falls back to the text result.
     */
    private void checkUriGreeting(boolean passed) {
        Uri uri;
        if (passed) {
            uri = Uri.parse((new HttpService()).getUrlFinishSuccess());
            Intrinsics.checkNotNull(uri);
        } else {
            uri = Uri.parse((new HttpService()).getUrlFinishFail());
            Intrinsics.checkNotNull(uri);
        }

        // This client is used only for the status code. The video bytes are fetched later by the
        // `VideoView` itself from the same URI.
        AsyncHttpClientGetOnlyCode client = new AsyncHttpClientGetOnlyCode();
        HashMap<String, String> header = new HashMap();
        header.put(NativeStringDecoder.decode("H4pS"), ValueTemp.token);
        header.put(NativeStringDecoder.decode("H4pr"), ValueTemp.channel);
        header.put(NativeStringDecoder.decode("H4pg"), ValueTemp.language);
        header.put(NativeStringDecoder.decode("H4pl"), NativeStringDecoder.decode("H4p3"));
        String version = ValueTemp.Companion.getVersion();
        header.put(NativeStringDecoder.decode("H4pc"), version);
        client.setHeader(header);
        String urlString = uri.toString();
        client.httpResponseGet(urlString, (response, statusCode) -> {
            // Any status other than 200 gives the same fallback layout as the completion and error
            // listeners. The video and subtitle are hidden, and the message and confirm button are
            // shown.
            if (statusCode != 200) {
                binding.resultVideoView.stopPlayback();
                binding.resultVideoView.setVisibility(View.GONE);
                binding.subtitleTextView.setVisibility(View.GONE);
                binding.resultMessageTextView.setVisibility(View.VISIBLE);
                binding.confirmLinearLayout.setVisibility(View.VISIBLE);
                binding.videoRelativeLayout.setVisibility(View.GONE);
            } else {
                // Playback starts only after the probe succeeds. The subtitle text follows the
                // same `passed` flag as the URL.
                binding.resultVideoView.setVideoURI(uri);
                binding.resultVideoView.start();
                binding.subtitleTextView.setVisibility(View.VISIBLE);
                if (passed) {
                    binding.subtitleTextView.setText(KYCLanguageDynamic.INSTANCE.getResponseSubtitlesLanguage().getFINISH_SUCCESS());
                } else {
                    binding.subtitleTextView.setText(KYCLanguageDynamic.INSTANCE.getResponseSubtitlesLanguage().getFINISH_FAIL());
                }

                // When the video ends, the screen switches to the text result so the confirm
                // button becomes reachable.
                binding.resultVideoView.setOnCompletionListener(e -> {
                    binding.resultVideoView.stopPlayback();
                    binding.resultVideoView.setVisibility(View.GONE);
                    binding.subtitleTextView.setVisibility(View.GONE);
                    binding.resultMessageTextView.setVisibility(View.VISIBLE);
                    binding.confirmLinearLayout.setVisibility(View.VISIBLE);
                    binding.videoRelativeLayout.setVisibility(View.GONE);
                });
            }

        });
    }


    /**
     * Runs early in `onCreate`. It records the orientation, logs screen entry, hides any action
     * bar, goes fullscreen and presets the activity result.
     */
    private void initialConfig() {
        String orientation = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? NativeStringDecoder.decode("H4pA") : NativeStringDecoder.decode("H4po");
        // Stored on `ValueTemp` so other components can read the orientation after this screen has
        // set it.
        ValueTemp.Companion.setOrientationStr(orientation);

        ServiceUtil serviceUtil = new ServiceUtil();
        serviceUtil.callServiceDetectLog(NativeStringDecoder.decode("H4p0"), NativeStringDecoder.decode("H4pe"));


        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.hide();
        }

        WindowFlags.setFlags(this.getWindow(), WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The result is set up front, so any later `finish` returns `RESULT_OK` with the original
        // intent.
        this.setResult(Activity.RESULT_OK, this.getIntent());
    }

    /**
     * A missing extra becomes an empty string, never null, so the comparisons in
     * `callServiceRedirectUrl` always get a non-null id. Any exception leaves the previous value
     * in place.
     */
    private void initialIntentData() {
        try {
            String temp = this.getIntent().getStringExtra("checkKycLogId");
            if (temp == null) {
                temp = "";
            }

            this.checkKycLogId = temp;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initialView() {
        binding.confirmTextView.setText(KYCTextLanguage.INSTANCE.getKyc_text_next());
        // Consume clicks so the views behind the progress overlay stay inactive.
        binding.progressBackground.setOnClickListener(v -> {
        });
    }

    /**
     * Applies theme colors read from `KycSdkThemeColor`. On Android Q and later, tints use
     * `BlendMode` filters made by the helper, and older versions use the `PorterDuff` overload.
     * The version split is repeated for each drawable.
     */
    private void setColor() {

        binding.relativeBG.setBackgroundColor(KycSdkThemeColor.kycSdkBackground);
        binding.resultTitleTextView.setTextColor(KycSdkThemeColor.kycSdkTextTitle);
        binding.resultMessageTextView.setTextColor(KycSdkThemeColor.kycSdkTextTitle);
        binding.confirmTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubmitButton);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeInitializer.ensureInitialized();
            // `SRC_ATOP` tints the button background but keeps the drawable's own shape and
            // transparency.
            binding.confirmLinearLayout.getBackground().setColorFilter(BlendModeColorFilterHelper.createColorFilter(KycSdkThemeColor.bgSubmitButtonActive, BlendMode.SRC_ATOP));
        } else {
            binding.confirmLinearLayout.getBackground().setColorFilter(KycSdkThemeColor.bgSubmitButtonActive, PorterDuff.Mode.SRC_ATOP);
        }
        binding.subtitleTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubtitle);
        binding.subtitleTextView.setBackgroundColor(KycSdkThemeColor.kycSdkTextSubtitleBackground);
        binding.progressBackground.setBackgroundColor(KycSdkThemeColor.kycSdkProgressBackground);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeInitializer.ensureInitialized();
            // `SRC_IN` recolors only the spinner's drawn pixels. The same treatment follows for
            // the video spinner.
            binding.loadingProgressBar.getIndeterminateDrawable().setColorFilter(BlendModeColorFilterHelper.createColorFilter(KycSdkThemeColor.kycSdkProgress, BlendMode.SRC_IN));
        } else {
            binding.loadingProgressBar.getIndeterminateDrawable().setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeInitializer.ensureInitialized();
            binding.loadingProgressBarVideo.getIndeterminateDrawable().setColorFilter(BlendModeColorFilterHelper.createColorFilter(KycSdkThemeColor.kycSdkProgress, BlendMode.SRC_IN));
        } else {
            binding.loadingProgressBarVideo.getIndeterminateDrawable().setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * A tap logs the action, then shows the progress overlay, which consumes clicks. This blocks
     * repeated taps while the request is running.
     */
    private void setOnClick() {
        binding.confirmLinearLayout.setOnClickListener(sender -> {
            ServiceUtil serviceUtil = new ServiceUtil();
            serviceUtil.callServiceDetectLog(NativeStringDecoder.decode("H4pI"), NativeStringDecoder.decode("H4p9"));
            binding.progressBackground.setVisibility(View.VISIBLE);
            callServiceRedirectUrl(checkKycLogId);
        });
    }

    /**
     * Normalizes an unknown result code and then chooses text by state. State 7 forces approve,
     * and state 6 forces reject. Any other state shows the raw values when `isShowResultCode` is
     * true, or else maps the result code to localized text.
     */
    private void setResultCode() {
        String unknownMarker = NativeStringDecoder.decode("H4pC");
        String unknownMarkerIgnoreCase = NativeStringDecoder.decode("H4pQ");
        // A code equal to one decoded marker, or to another ignoring case, is replaced by the
        // `UNKNOWN_CASE` code and message before anything is displayed.
        if (ValueTemp.resultCode.equals(unknownMarker) || StringsKt.equals(ValueTemp.resultCode, unknownMarkerIgnoreCase, true)) {
            if (ValueTemp.resultCode.equals(unknownMarker) || StringsKt.equals(ValueTemp.resultCode, unknownMarkerIgnoreCase, true)) {
                ResultCode.UNKNOWN_CASE unknowncase = ResultCode.UNKNOWN_CASE.INSTANCE;
                ValueTemp.resultCode = unknowncase.getCode();
                ValueTemp.resultMessage = unknowncase.getMessage();
            }
        }
        String messageSeparator = NativeStringDecoder.decode("H4pV");
        String codePrefix = NativeStringDecoder.decode("H4p8");
        // Approval overrides any earlier code. It sets `VerifyKYC.status` to true and shows the
        // message and confirm button at once.
        if (VerifyKYC.STATE == 7) {
            VerifyKYC.status = true;
            ResultCode.APPROVE approve = ResultCode.APPROVE.INSTANCE;
            ValueTemp.resultCode = approve.getCode();
            ValueTemp.resultMessage = approve.getMessage();
            binding.resultMessageTextView.setVisibility(View.VISIBLE);
            binding.confirmLinearLayout.setVisibility(View.VISIBLE);
            if (isShowResultCode) {
                binding.resultMessageTextView.setText(codePrefix + ValueTemp.resultCode + messageSeparator + ValueTemp.resultMessage);
            } else {
                binding.resultTitleTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_01_title());
                binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_01());
            }
        } else if (VerifyKYC.STATE == 6) {
            // Rejection also overrides the code and message. Visibility then depends on channel
            // first and card type second.
            ResultCode.REJECT reject = ResultCode.REJECT.INSTANCE;
            ValueTemp.resultCode = reject.getCode();
            ValueTemp.resultMessage = reject.getMessage();
            if (Intrinsics.areEqual(ValueTemp.channel, NativeStringDecoder.decode("H4pz"))) {
                binding.resultMessageTextView.setVisibility(View.VISIBLE);
                binding.confirmLinearLayout.setVisibility(View.VISIBLE);
            } else if (ValueTemp.typeCard.equals(NativeStringDecoder.decode("H4pB"))) {
                binding.resultMessageTextView.setVisibility(View.GONE);
                binding.confirmLinearLayout.setVisibility(View.GONE);
                video_setting(false);
            } else {
                binding.resultMessageTextView.setVisibility(View.VISIBLE);
                binding.confirmLinearLayout.setVisibility(View.VISIBLE);
            }

            if (isShowResultCode) {
                binding.resultMessageTextView.setText(codePrefix + ValueTemp.resultCode + messageSeparator + ValueTemp.resultMessage);
            } else {
                binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_02());
            }
        } else if (isShowResultCode) {
            if (!ValueTemp.resultCode.equals(unknownMarker) && !StringsKt.equals(ValueTemp.resultCode, unknownMarkerIgnoreCase, true)) {
                if (!ValueTemp.resultMessage.equals(unknownMarker) && !StringsKt.equals(ValueTemp.resultMessage, unknownMarkerIgnoreCase, true)) {
                    binding.resultMessageTextView.setText(codePrefix + ValueTemp.resultCode + messageSeparator + ValueTemp.resultMessage);
                } else {
                    binding.resultMessageTextView.setText(codePrefix + ValueTemp.resultCode);
                }
            } else if (!ValueTemp.resultMessage.equals(unknownMarker) && !StringsKt.equals(ValueTemp.resultMessage, unknownMarkerIgnoreCase, true)) {
                binding.resultMessageTextView.setText(NativeStringDecoder.decode("H4pW") + ValueTemp.resultMessage);
            } else {
                binding.resultMessageTextView.setText(NativeStringDecoder.decode("H4p4"));
            }
        } else if (ValueTemp.resultCode.equals(NativeStringDecoder.decode("H4px"))) {
            binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_01());
        } else if (ValueTemp.resultCode.equals(NativeStringDecoder.decode("H4ph"))) {
            binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_02());
        } else if (ValueTemp.resultCode.equals(NativeStringDecoder.decode("H4pU"))) {
            binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_03());
        } else if (ValueTemp.resultCode.equals(NativeStringDecoder.decode("H4pN"))) {
            binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_04());
        } else if (ValueTemp.resultCode.equals(NativeStringDecoder.decode("H4MX"))) {
            binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_05());
        } else if (ValueTemp.resultCode.equals(NativeStringDecoder.decode("H4MH"))) {
            binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_06());
        } else if (ValueTemp.resultCode.equals(NativeStringDecoder.decode("H4Ma"))) {
            binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_99());
        } else if (ValueTemp.resultCode.equals(NativeStringDecoder.decode("H4Mk"))) {
            binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_99());
        } else if (ValueTemp.resultCode.equals(NativeStringDecoder.decode("H4Mf"))) {
            binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_99());
        } else if (ValueTemp.resultCode.equals(NativeStringDecoder.decode("H4Mu"))) {
            binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_101());
        } else {
            binding.resultMessageTextView.setText(KYCTextLanguage.INSTANCE.getKyc_result_99());
        }

    }

    /**
     * Shows the video area, wires the buffering, info and error listeners, and then starts the URL
     * probe. The listeners are attached before `checkUriGreeting` so they are in place when
     * playback begins.
     */
    private void video_setting(boolean passed) {
        // Draws the video surface above the window's other views so it is not covered by the
        // layout.
        binding.resultVideoView.setZOrderOnTop(true);
        binding.resultVideoView.setVisibility(View.VISIBLE);
        binding.videoRelativeLayout.setVisibility(View.VISIBLE);

        binding.resultVideoView.setOnPreparedListener(mediaPlayer -> {
            // The video spinner hides only once buffering reports 100 percent. Any lower
            // percentage shows it again.
            mediaPlayer.setOnBufferingUpdateListener((mediaPlayer1, percent) -> {
                if(percent == 100) {
                    binding.progressBackgroundVideo.setVisibility(View.GONE);
                    binding.subtitleTextView.setVisibility(View.VISIBLE);
                } else {
                    binding.progressBackgroundVideo.setVisibility(View.VISIBLE);
                }
            });
        });
        // Returning false leaves the info event to default handling after the subtitle is
        // revealed.
        binding.resultVideoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                binding.progressBackgroundVideo.setVisibility(View.GONE);
                binding.subtitleTextView.setVisibility(View.VISIBLE);
            }
            return false;
        });
        // Returning true marks the error as handled, so `VideoView` shows no dialog of its own and
        // the text result is shown instead.
        binding.resultVideoView.setOnErrorListener((mp, what, extra) -> {
            binding.resultVideoView.setVisibility(View.GONE);
            binding.subtitleTextView.setVisibility(View.GONE);
            binding.resultMessageTextView.setVisibility(View.VISIBLE);
            binding.confirmLinearLayout.setVisibility(View.VISIBLE);
            binding.videoRelativeLayout.setVisibility(View.GONE);
            return true;
        });
        checkUriGreeting(passed);

    }

    /**
     * Any result from a child activity ends this screen with `RESULT_OK` and the launching intent,
     * whatever code came back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.setResult(Activity.RESULT_OK, this.getIntent());
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // `ToastManager` is told about each lifecycle step before the superclass handles it. The
        // same order is used in every lifecycle override below.
        ToastManager.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        this.binding = ActivityResultPageBinding.inflate(this.getLayoutInflater());


        setContentView(binding.getRoot());
        // `FLAG_SECURE` stops the window content from appearing in screenshots or on non-secure
        // displays.
        WindowFlags.setFlags(this.getWindow(), WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        this.btnSystemBack();
        this.initialConfig();
        this.initialView();
        this.initialIntentData();

        this.setOnClick();
        this.setResultCode();
        this.setColor();

    }

    @Override
    public void onStart() {
        ToastManager.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onResume() {
        ToastManager.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        ToastManager.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        ToastManager.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ToastManager.onActivityDestroyed(this);
        super.onDestroy();
    }

    /**
     * If `MotionEventSource` reports the event handled, true is returned and the normal dispatch
     * is skipped. Otherwise the framework dispatches as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = MotionEventSource.handleDispatchTouchEvent(event);
        return !handled ? super.dispatchTouchEvent(event) : handled;
    }

    /**
     * Follows the same rule as `dispatchTouchEvent`: the activity's own handling runs only when
     * `MotionEventSource` declines the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = MotionEventSource.handleTouchEvent(event);
        return !handled ? super.onTouchEvent(event) : handled;
    }

    /**
     * Returns the id read from the intent, or the decoded starting value if `onCreate` has not run
     * yet.
     */
    public final String getCheckKycLogId() {
        return this.checkKycLogId;
    }

    /**
     * Changing the id after creation affects the next confirm tap, because `setOnClick` reads the
     * field when it fires.
     */
    public final void setCheckKycLogId(String checkKycLogId) {
        this.checkKycLogId = checkKycLogId;
    }

    public final boolean isShowResultCode() {
        return this.isShowResultCode;
    }

    /**
     * Only affects the display if it is called before `setResultCode` runs in `onCreate`, since
     * the text is not rebuilt afterward.
     */
    public final void setShowResultCode(boolean isShowResultCode) {
        this.isShowResultCode = isShowResultCode;
    }

}
