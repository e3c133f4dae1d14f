/*
 * Shows the outcome of a verification run and lets the user confirm it. onCreate first replaces an
 * empty ValueTemp.resultCode, then branches on KycState.verifyStatus: two statuses overwrite the
 * code and message, and every other status keeps the stored code and maps it to a localized text.
 * When showServerResult is set, the raw code and message are shown instead. For an ID-card
 * rejection, the result text and confirm button stay hidden while playResultVideo plays a clip,
 * and its listeners reveal them afterwards. Tapping confirm shows a click-absorbing progress
 * overlay and calls requestProfile, whose response handler hides the overlay and then either
 * finishes the activity or shows an alert.
 */
package th.co.bribeza.kyc_lib;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.util.HashMap;

import norterio.AlertHelper;
import th.co.bribeza.kyc_lib.network.HttpResponseHandler;
import th.co.bribeza.kyc_lib.network.AsyncHttpClient;
import th.co.bribeza.kyc_lib.network.HttpService;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import norterio.EventTracker;
import androidx.appcompat.app.ActionBar;
import th.co.bribeza.kyc_lib.base.KycBaseActivity;
import norterio.KycConfig;
import norterio.KycMessages;
import norterio.KycState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.bribeza.kyc_lib.model.ReturnDefaultObject;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

/**
 * Shows the verification result, rewriting ValueTemp.resultCode and resultMessage to match the
 * verify status. Confirm posts a profile request and closes the screen on success.
 */
public final class ResultPageActivity extends KycBaseActivity {
    /* When set, the raw result code and message are shown instead of the localized texts. */
    public boolean showServerResult;
    /**
     * Created lazily by findCachedView; maps a layout id, as a boxed Integer, to the View found
     * for it.
     */
    public HashMap viewCache;

    /**
     * Plays the end-of-flow clip and hands the screen over to the result text when it ends or
     * fails. z selects the clip and subtitle: true for success, false for failure.
     */
    public final void playResultVideo(boolean z) {
        // The video and its surrounding layout are made visible for playback; the completion and
        // error listeners hide both again.
        VideoView findCachedView = (VideoView) findCachedView(R.id.result_videoView);
        Intrinsics.checkNotNullExpressionValue(findCachedView, "result_videoView");
        findCachedView.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.video_RelativeLayout);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "video_RelativeLayout");
        relativeLayout.setVisibility(View.VISIBLE);
        ((VideoView) findCachedView(R.id.result_videoView)).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                // The buffering listener is attached only once the player is prepared, because the
                // MediaPlayer is reachable only through this callback.
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

                    @Override
                    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                        // i is the buffered percentage. At 100 the spinner is hidden and the
                        // subtitle is shown; at any lower value, such as 40, the spinner is forced
                        // visible again.
                        if (i == 100) {
                            RelativeLayout relativeLayout = (RelativeLayout) ResultPageActivity.this.findCachedView(R.id.progressBackground_video);
                            Intrinsics.checkNotNullExpressionValue(relativeLayout, "progressBackground_video");
                            relativeLayout.setVisibility(View.GONE);
                            AppTextView appTextView = (AppTextView) ResultPageActivity.this.findCachedView(R.id.subtitle_TextView);
                            Intrinsics.checkNotNullExpressionValue(appTextView, "subtitle_TextView");
                            appTextView.setVisibility(View.VISIBLE);
                            return;
                        }
                        RelativeLayout relativeLayout2 = (RelativeLayout) ResultPageActivity.this.findCachedView(R.id.progressBackground_video);
                        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "progressBackground_video");
                        relativeLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        ((VideoView) findCachedView(R.id.result_videoView)).setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
                // Only info code 3 clears the spinner and shows the subtitle. Every call returns
                // false, so the event is not marked as consumed.
                if (i != 3) {
                    return false;
                }
                RelativeLayout relativeLayout = (RelativeLayout) ResultPageActivity.this.findCachedView(R.id.progressBackground_video);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "progressBackground_video");
                relativeLayout.setVisibility(View.GONE);
                AppTextView appTextView = (AppTextView) ResultPageActivity.this.findCachedView(R.id.subtitle_TextView);
                Intrinsics.checkNotNullExpressionValue(appTextView, "subtitle_TextView");
                appTextView.setVisibility(View.VISIBLE);
                return false;
            }
        });
        ((VideoView) findCachedView(R.id.result_videoView)).setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                // On a playback failure the screen goes to the same end state as completion: the
                // video, subtitle and video layout are hidden, and the result text and confirm
                // button are shown.
                VideoView videoView = (VideoView) ResultPageActivity.this.findCachedView(R.id.result_videoView);
                Intrinsics.checkNotNullExpressionValue(videoView, "result_videoView");
                videoView.setVisibility(View.GONE);
                AppTextView appTextView = (AppTextView) ResultPageActivity.this.findCachedView(R.id.subtitle_TextView);
                Intrinsics.checkNotNullExpressionValue(appTextView, "subtitle_TextView");
                appTextView.setVisibility(View.GONE);
                AppTextView appTextView2 = (AppTextView) ResultPageActivity.this.findCachedView(R.id.result_TextView);
                Intrinsics.checkNotNullExpressionValue(appTextView2, "result_TextView");
                appTextView2.setVisibility(View.VISIBLE);
                LinearLayout linearLayout = (LinearLayout) ResultPageActivity.this.findCachedView(R.id.confirm_LinearLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "confirm_LinearLayout");
                linearLayout.setVisibility(View.VISIBLE);
                RelativeLayout relativeLayout = (RelativeLayout) ResultPageActivity.this.findCachedView(R.id.video_RelativeLayout);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "video_RelativeLayout");
                relativeLayout.setVisibility(View.GONE);
                // Returning true marks the error as handled, so VideoView does not show its own
                // error dialog.
                return true;
            }
        });
        Uri.parse("");
        // z picks the URL from HttpService: true plays the finish-success clip and false plays the
        // finish-fail clip.
        Uri parse = Uri.parse(z ? new HttpService().getUrlFinishSuccess() : new HttpService().getUrlFinishFail());
        ((VideoView) findCachedView(R.id.result_videoView)).setVideoURI(parse);
        ((VideoView) findCachedView(R.id.result_videoView)).start();
        // The subtitle is shown at once and given the approve or reject text that matches z; the
        // info and buffering listeners only show it again.
        AppTextView appTextView = (AppTextView) findCachedView(R.id.subtitle_TextView);
        Intrinsics.checkNotNullExpressionValue(appTextView, "subtitle_TextView");
        appTextView.setVisibility(View.VISIBLE);
        if (z) {
            AppTextView appTextView2 = (AppTextView) findCachedView(R.id.subtitle_TextView);
            Intrinsics.checkNotNullExpressionValue(appTextView2, "subtitle_TextView");
            appTextView2.setText(KycConfig.approveSubtitle);
        } else {
            AppTextView appTextView3 = (AppTextView) findCachedView(R.id.subtitle_TextView);
            Intrinsics.checkNotNullExpressionValue(appTextView3, "subtitle_TextView");
            appTextView3.setText(KycConfig.rejectSubtitle);
        }
        ((VideoView) findCachedView(R.id.result_videoView)).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public final void onCompletion(MediaPlayer mediaPlayer) {
                ((VideoView) ResultPageActivity.this.findCachedView(R.id.result_videoView)).stopPlayback();
                // When the clip ends, playback is stopped and the video is swapped for the result
                // text and confirm button. This is how the hidden ID-card rejection view becomes
                // usable.
                VideoView videoView = (VideoView) ResultPageActivity.this.findCachedView(R.id.result_videoView);
                Intrinsics.checkNotNullExpressionValue(videoView, "result_videoView");
                videoView.setVisibility(View.GONE);
                AppTextView appTextView = (AppTextView) ResultPageActivity.this.findCachedView(R.id.subtitle_TextView);
                Intrinsics.checkNotNullExpressionValue(appTextView, "subtitle_TextView");
                appTextView.setVisibility(View.GONE);
                AppTextView appTextView2 = (AppTextView) ResultPageActivity.this.findCachedView(R.id.result_TextView);
                Intrinsics.checkNotNullExpressionValue(appTextView2, "result_TextView");
                appTextView2.setVisibility(View.VISIBLE);
                LinearLayout linearLayout = (LinearLayout) ResultPageActivity.this.findCachedView(R.id.confirm_LinearLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "confirm_LinearLayout");
                linearLayout.setVisibility(View.VISIBLE);
                RelativeLayout relativeLayout = (RelativeLayout) ResultPageActivity.this.findCachedView(R.id.video_RelativeLayout);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "video_RelativeLayout");
                relativeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns the view for id i and caches the lookup for the listeners and branches that reuse
     * it. A null lookup is stored too, but get then yields null, so findViewById runs again on the
     * next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Any result from a launched activity closes this screen with RESULT_OK and the launching
        // intent, whatever the request or result code.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back logs a close event and ends the page, then the default handling finishes the
        // activity with the result set in onCreate.
        new EventTracker().track(this, "RESULT_PAGE", "BUTTON_CLOSE_RESULT_PAGE");
        new EventTracker().endPage("RESULT_PAGE");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_result_page);
        new EventTracker().track(this, "RESULT_PAGE", "OPEN_RESULT_PAGE");
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            } else {
                // A null from the second getSupportActionBar call throws NullPointerException.
                Intrinsics.throwNpe();
                throw null;
            }
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The result is set up front so that leaving this screen by any route reports RESULT_OK
        // with the launching intent.
        setResult(Activity.RESULT_OK, getIntent());
        // The confirm label, overlay and button are wired before the branches below, some of which
        // return early.
        setupTitle();
        setupConfirmButton();
        // An empty code, or "null" in any letter case, becomes 99/UNKNOWN_CASE. For example,
        // "NULL" turns into "99", so the later checks see a real code.
        if ((ValueTemp.resultCode.equals("") || StringsKt.equals(ValueTemp.resultCode, "null", true)) && (ValueTemp.resultCode.equals("") || StringsKt.equals(ValueTemp.resultCode, "null", true))) {
            ValueTemp.resultCode = "99";
            ValueTemp.resultMessage = "UNKNOWN_CASE";
        }
        // Status 7 replaces the stored code with 01/APPROVE and status 6 replaces it with
        // 02/REJECT. Any other status keeps the code from ValueTemp and only chooses a text for
        // it.
        int i = KycState.verifyStatus;
        if (i == 7) {
            // Status 7 also sets KycState.approved. The result text and confirm button are shown
            // at once, with no video.
            KycState.approved = true;
            ValueTemp.resultCode = "01";
            ValueTemp.resultMessage = "APPROVE";
            AppTextView appTextView = (AppTextView) findCachedView(R.id.result_TextView);
            Intrinsics.checkNotNullExpressionValue(appTextView, "result_TextView");
            appTextView.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.confirm_LinearLayout);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "confirm_LinearLayout");
            linearLayout.setVisibility(View.VISIBLE);
            // With showServerResult off, the localized approve text is used and onCreate returns.
            // Otherwise the raw pair is shown, "resultCode:01,resultMessage:APPROVE".
            if (!this.showServerResult) {
                ((AppTextView) findCachedView(R.id.result_TextView)).setText(KycMessages.current.getApproveText());
                return;
            }
            ((AppTextView) findCachedView(R.id.result_TextView)).setText("resultCode:" + ValueTemp.resultCode + ",resultMessage:" + ValueTemp.resultMessage);
        } else if (i == 6) {
            ValueTemp.resultCode = "02";
            ValueTemp.resultMessage = "REJECT";
            // An ID-card rejection hides the text and confirm button and plays the fail clip, and
            // the completion or error listener reveals them later. Other card types show them
            // immediately.
            if (ValueTemp.typeCard.equals("idcard")) {
                AppTextView appTextView2 = (AppTextView) findCachedView(R.id.result_TextView);
                Intrinsics.checkNotNullExpressionValue(appTextView2, "result_TextView");
                appTextView2.setVisibility(View.GONE);
                LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.confirm_LinearLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "confirm_LinearLayout");
                linearLayout2.setVisibility(View.GONE);
                playResultVideo(false);
            } else {
                AppTextView appTextView3 = (AppTextView) findCachedView(R.id.result_TextView);
                Intrinsics.checkNotNullExpressionValue(appTextView3, "result_TextView");
                appTextView3.setVisibility(View.VISIBLE);
                LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.confirm_LinearLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "confirm_LinearLayout");
                linearLayout3.setVisibility(View.VISIBLE);
            }
            // The text is set in both card cases, even while it is hidden during the clip, so it
            // is ready when the video ends.
            if (this.showServerResult) {
                ((AppTextView) findCachedView(R.id.result_TextView)).setText("resultCode:" + ValueTemp.resultCode + ",resultMessage:" + ValueTemp.resultMessage);
                return;
            }
            ((AppTextView) findCachedView(R.id.result_TextView)).setText(KycMessages.current.getRejectText());
        } else if (this.showServerResult) {
            // The raw display uses only the parts that are neither empty nor "null". For example,
            // code "05" with message "null" shows "resultCode:05"; with both present it shows
            // "resultCode:05,resultMessage:" followed by the message.
            if (!ValueTemp.resultCode.equals("") && !StringsKt.equals(ValueTemp.resultCode, "null", true)) {
                if (!ValueTemp.resultMessage.equals("") && !StringsKt.equals(ValueTemp.resultMessage, "null", true)) {
                    ((AppTextView) findCachedView(R.id.result_TextView)).setText("resultCode:" + ValueTemp.resultCode + ",resultMessage:" + ValueTemp.resultMessage);
                    return;
                }
                ((AppTextView) findCachedView(R.id.result_TextView)).setText("resultCode:" + ValueTemp.resultCode);
            } else if (!ValueTemp.resultMessage.equals("") && !StringsKt.equals(ValueTemp.resultMessage, "null", true)) {
                ((AppTextView) findCachedView(R.id.result_TextView)).setText("resultMessage:" + ValueTemp.resultMessage);
            } else {
                ((AppTextView) findCachedView(R.id.result_TextView)).setText("resultCode:99,resultMessage:UNKNOWN_CASE");
            }
        } else if (ValueTemp.resultCode.equals("01")) {
            ((AppTextView) findCachedView(R.id.result_TextView)).setText(KycMessages.current.getApproveText());
        } else if (ValueTemp.resultCode.equals("02")) {
            ((AppTextView) findCachedView(R.id.result_TextView)).setText(KycMessages.current.getRejectText());
        } else if (ValueTemp.resultCode.equals("03")) {
            ((AppTextView) findCachedView(R.id.result_TextView)).setText(KycMessages.current.getResult03Text());
        } else if (ValueTemp.resultCode.equals("04")) {
            ((AppTextView) findCachedView(R.id.result_TextView)).setText(KycMessages.current.getResult04Text());
        } else if (ValueTemp.resultCode.equals("05")) {
            ((AppTextView) findCachedView(R.id.result_TextView)).setText(KycMessages.current.getResult05Text());
        } else if (ValueTemp.resultCode.equals("06")) {
            ((AppTextView) findCachedView(R.id.result_TextView)).setText(KycMessages.current.getResult06Text());
        } else if (!ValueTemp.resultCode.equals("97") && !ValueTemp.resultCode.equals("98") && !ValueTemp.resultCode.equals("99")) {
            // Codes 97, 98 and 99 get the general error text, as does any unlisted code such as
            // "42"; only "101" has its own text here.
            if (ValueTemp.resultCode.equals("101")) {
                ((AppTextView) findCachedView(R.id.result_TextView)).setText(KycMessages.current.getResult101Text());
            } else {
                ((AppTextView) findCachedView(R.id.result_TextView)).setText(KycMessages.current.getGeneralErrorText());
            }
        } else {
            ((AppTextView) findCachedView(R.id.result_TextView)).setText(KycMessages.current.getGeneralErrorText());
        }
    }

    /**
     * Posts the user's email and mobile number to the profile-update path under
     * ValueTemp.rootUrlApi, sending the stored token, channel and language as headers. It is
     * called with progressBackground visible, and only the response handler hides it.
     */
    public final void requestProfile() {
        AsyncHttpClient apiClient = new AsyncHttpClient();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", ValueTemp.token);
        hashMap.put("channel", ValueTemp.channel);
        hashMap.put("language", ValueTemp.language);
        apiClient.setHeader(hashMap);
        JSONObject jSONObject = new JSONObject();
        try {
            // The email is built from KycConfig.accountId plus a fixed domain. A failure in either
            // put is swallowed, so the body may be sent without the mobile number.
            jSONObject.put("email", KycConfig.accountId + "@kyc.example");
            jSONObject.put("mobileNo", ValueTemp.mobileNo);
        } catch (Exception unused) {
        }
        apiClient.httpResponsePost(ValueTemp.rootUrlApi + new HttpService().getApiProfileUpdateProfile(), jSONObject, new HttpResponseHandler() {

            @Override
            public final void onReturn(String response, int code) {
                // The overlay is hidden first, so every response, success or not, unblocks the
                // screen.
                RelativeLayout relativeLayout = (RelativeLayout) ResultPageActivity.this.findCachedView(R.id.progressBackground);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "progressBackground");
                relativeLayout.setVisibility(View.GONE);
                ReturnDefaultObject result = new ReturnDefaultObject();
                JSONObject responseJson = null;
                // A body that is not JSON is ignored, which leaves result as it was newly
                // constructed.
                try {
                    responseJson = new JSONObject(response);
                } catch (JSONException unused) {
                }
                if (responseJson != null) {
                    result.setParam_GetProfile(responseJson);
                }
                // Only result code "200" counts as success, and success finishes the activity.
                if (Intrinsics.areEqual(result.getResultCode(), "200")) {
                    JSONObject resultInfo = result.getResultInfo();
                    String redirectUrl;
                    // A redirectURL that is missing, unreadable, empty or "null" leaves
                    // KycState.redirectUrl unchanged.
                    if (resultInfo != null) {
                        try {
                            redirectUrl = resultInfo.getString("redirectURL");
                            Intrinsics.checkNotNullExpressionValue(redirectUrl, "info_object.getString(\"redirectURL\")");
                        } catch (Exception unused) {
                            redirectUrl = "";
                        }
                    } else {
                        redirectUrl = "";
                    }
                    if (!redirectUrl.equals("") && !redirectUrl.equals("null")) {
                        // KycState.redirectUrl is built from KycConfig.redirectUrl plus the final
                        // result. For example, after a rejection it ends in
                        // "?resultCode=02&resultMessage=REJECT&transactionId=" followed by the
                        // stored id.
                        KycState.redirectUrl = KycConfig.redirectUrl + "?resultCode=" + ValueTemp.resultCode + "&resultMessage=" + ValueTemp.resultMessage + "&transactionId=" + ValueTemp.transactionId;
                    }
                    ResultPageActivity.this.finish();
                } else {
                    // On failure the raw response is logged as an event, and an alert shows
                    // resultMessage, else message, else KycMessages.defaultErrorMessage. The
                    // screen stays open, so confirm can be tapped again.
                    new EventTracker().track(ResultPageActivity.this, "RESULT_PAGE", "" + response);
                    AlertHelper alertHelper = new AlertHelper();
                    if (!result.getResultMessage().equals("")) {
                        alertHelper.showMessage(ResultPageActivity.this, "" + result.getResultMessage());
                    } else if (result.getMessage().equals("")) {
                        alertHelper.showMessage(ResultPageActivity.this, "" + KycMessages.defaultErrorMessage);
                    } else {
                        alertHelper.showMessage(ResultPageActivity.this, "" + result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * progressBackground gets the no-op listener, so while it is visible during requestProfile,
     * taps are consumed instead of reaching the views beneath it.
     */
    public final void setupTitle() {
        ((AppTextView) findCachedView(R.id.textView_confirm)).setText(KycMessages.current.getConfirmText());
        ((RelativeLayout) findCachedView(R.id.progressBackground)).setOnClickListener(ResultPageActivity$NoOpClickListener.NO_OP);
    }

    public final void setupConfirmButton() {
        ((LinearLayout) findCachedView(R.id.confirm_LinearLayout)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                new EventTracker().track(ResultPageActivity.this, "RESULT_PAGE", "BUTTON_OK_SUCCESS_VERIFY");
                RelativeLayout relativeLayout = (RelativeLayout) ResultPageActivity.this.findCachedView(R.id.progressBackground);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "progressBackground");
                // The overlay is shown before the request starts, and requestProfile's response
                // handler hides it again.
                relativeLayout.setVisibility(View.VISIBLE);
                ResultPageActivity.this.requestProfile();
            }
        });
    }
}
