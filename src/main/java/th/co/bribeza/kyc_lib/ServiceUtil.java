/*
 * Reports KYC outcomes to a backend over HTTP POST and turns each answer into a redirect URL
 * stored in the shared static VerifyKYC.redirectURL. Every method that sends a request builds the
 * same five headers from ValueTemp (token, channel, language, one fixed value and the library
 * version), fills a JSON body, posts it with a new AsyncHttpClient and handles the reply in a
 * lambda. Each status-report method first writes a result code and message into ValueTemp, and
 * several reply handlers read those fields back when building the redirect URL, so those writes
 * must come before the post. Replies are parsed with Gson, and an unparseable reply becomes an
 * empty response object, so no ServiceCallback ever receives null.
 */
package th.co.bribeza.kyc_lib;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.callback.ServiceCallback;
import th.co.bribeza.kyc_lib.config.ResultCode;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject;
import th.co.bribeza.kyc_lib.model.response.ResponseDataSendVideoCallStatus;
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus;
import th.co.bribeza.kyc_lib.network.AsyncHttpClient;
import th.co.bribeza.kyc_lib.network.HttpService;
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil;
import th.co.bribeza.kyc_lib.utils.SignUtil;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

/**
 * Holds no fields, so a new instance behaves like any other; this is why the reply handlers can
 * create a fresh ServiceUtil just to log.
 */
public final class ServiceUtil {

    /**
     * Its body consists only of the Kotlin non-null checks on endpoint and detail, which throw a
     * NullPointerException if either is null.
     */
    public final void callServiceDetectLog(String endpoint, String detail) {
        Intrinsics.checkNotNullParameter(endpoint, NativeStringDecoder.decrypt("HrHF"));
        Intrinsics.checkNotNullParameter(detail, NativeStringDecoder.decrypt("HrHv"));
    }

    /**
     * Sends a signed profile-check request for refID, then finishes the activity whatever the
     * reply. activity and refID must be non-null, but loading may be null. On a success reply the
     * redirect URL is rebuilt from ValueTemp, so the result fields written by an earlier status
     * call reach the URL.
     */
    public final void callServiceProfileGetCheckKycLog(Activity activity, RelativeLayout loading, String refID) {
        Intrinsics.checkNotNullParameter(activity, NativeStringDecoder.decrypt("HrHm"));
        Intrinsics.checkNotNullParameter(refID, NativeStringDecoder.decrypt("HrHA"));
        // If refID equals either of the two NativeStringDecoder values, the activity closes at
        // once. No spinner is shown, no request is sent and VerifyKYC.redirectURL keeps its
        // previous value.
        if (Intrinsics.areEqual(refID, NativeStringDecoder.decrypt("HrHo")) || Intrinsics.areEqual(refID, NativeStringDecoder.decrypt("HrH0"))) {
            activity.finish();
            return;
        }
        // The spinner is optional. It is shown only while the request is in flight and is hidden
        // as the first step of the reply handler.
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
        // A new client and header map are made for each call, and the headers are attached before
        // the post.
        final AsyncHttpClient client = new AsyncHttpClient();
        final HashMap<String, String> header = new HashMap<String, String>();
        header.put(NativeStringDecoder.decrypt("HrHe"), ValueTemp.token);
        header.put(NativeStringDecoder.decrypt("HrHP"), ValueTemp.channel);
        header.put(NativeStringDecoder.decrypt("HrHt"), ValueTemp.language);
        header.put(NativeStringDecoder.decrypt("HrHK"), NativeStringDecoder.decrypt("HrHI"));
        header.put(NativeStringDecoder.decrypt("HrH9"), ValueTemp.Companion.getVersion());
        client.setHeader(header);

        final JSONObject data = new JSONObject();

        // timestamp 300 seconds ahead, signed together with refID
        final long timeStamp = (System.currentTimeMillis() / 1000) + 300;
        // Worked example: with refID "R7" and currentTimeMillis 1,000,000, timeStamp is 1000 + 300
        // = 1300, so key is "R71300". The body carries both refID and the same decimal "1300"
        // beside the hash.
        final String key = refID + timeStamp;
        // The hash covers only refID followed by the timestamp digits. Changing either field in
        // the body without recomputing sign breaks the pairing.
        final String sign = SignUtil.INSTANCE.calculateSHA256(key);
        // Any exception from put is swallowed, so the request still goes out with whichever fields
        // were added before the failure.
        try {
            data.put(NativeStringDecoder.decrypt("HrHA"), refID);
            data.put("timestamp", "" + timeStamp);
            data.put("sign", sign);
        } catch (Exception ex) {
        }

        // The URL is built by plain concatenation of the root API address and the path from
        // HttpService, with no separator added between them.
        final String webUrl = ValueTemp.rootUrlApi + new HttpService().getApiProfileGetCheckKycLog();

        // The handler gets the raw body text and the HTTP status code. The status code is not
        // consulted here; success depends only on the parsed body.
        client.httpResponsePost(webUrl, data, (msg, statusCode) -> {
            // The spinner is hidden before parsing so that it disappears on success, on failure
            // and on an unparseable body alike.
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
            ReturnDefaultObject result = new ReturnDefaultObject();
            JSONObject jo = null;
            // A body that fails to parse leaves jo null. The exception is swallowed and handling
            // continues.
            try {
                jo = new JSONObject(msg);
            } catch (Exception ex) {
            }
            // Without parsed JSON, result keeps the defaults of a new ReturnDefaultObject, and the
            // status comparison below works on those defaults.
            if (jo != null) {
                result.setParam_GetProfile(jo);
            }

            // Intrinsics.areEqual is null-safe, so a missing status code takes the failure branch
            // instead of throwing.
            if (Intrinsics.areEqual(result.getStatusCode(), NativeStringDecoder.decrypt("HrHk"))) {
                JSONObject resultData = result.getResultData();
                String localRedirectURL = null;
                if (resultData != null) {
                    try {
                        // getString throws if redirectUrl is absent or not convertible, and that
                        // leaves localRedirectURL null, which selects the fallback below.
                        localRedirectURL = resultData.getString("redirectUrl");
                    } catch (Exception ignored) {
                    }
                }
                if (localRedirectURL != null) {
                    // Appends three NativeStringDecoder separators, each followed by
                    // ValueTemp.resultCode, resultMessage and transactionId. This method never
                    // sets those fields, so they hold whatever the last status-report call stored.
                    VerifyKYC.redirectURL = localRedirectURL + NativeStringDecoder.decrypt("HrHu") + ValueTemp.resultCode + NativeStringDecoder.decrypt("HrHL") + ValueTemp.resultMessage + NativeStringDecoder.decrypt("HrHE") + ValueTemp.transactionId;
                } else {
                    VerifyKYC.redirectURL = NativeStringDecoder.decrypt("HrHf");
                }
                // Both branches finish the activity only after redirectURL has been settled, so
                // code that reads it once the activity has closed sees the new value.
                activity.finish();
            } else {
                //error detail log
                new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("HrH6"), NativeStringDecoder.decrypt("HrHf") + msg);
                activity.finish();
            }
        });
    }

    /**
     * Reports a caller-chosen result code, message and extra JSON, and passes the parsed reply to
     * callback. The JSONException comes from the put calls. rCode and rMsg go into ValueTemp
     * before the post, so later readers such as callServiceProfileGetCheckKycLog see this outcome.
     */
    public final void callServiceVideoCallStatus(String rCode, String rMsg, JSONObject extraMsg, ServiceCallback callback) throws JSONException {
        Intrinsics.checkNotNullParameter(rCode, NativeStringDecoder.decrypt("HrHO"));
        Intrinsics.checkNotNullParameter(rMsg, NativeStringDecoder.decrypt("HrHC"));
        Intrinsics.checkNotNullParameter(extraMsg, NativeStringDecoder.decrypt("HrHQ"));
        Intrinsics.checkNotNullParameter(callback, NativeStringDecoder.decrypt("HrHV"));
        final AsyncHttpClient client = new AsyncHttpClient();
        final HashMap<String, String> header = new HashMap<String, String>();
        header.put(NativeStringDecoder.decrypt("HrH8"), ValueTemp.token);
        header.put(NativeStringDecoder.decrypt("HrHJ"), ValueTemp.channel);
        header.put(NativeStringDecoder.decrypt("HrHz"), ValueTemp.language);
        header.put(NativeStringDecoder.decrypt("HrHB"), NativeStringDecoder.decrypt("HrHW"));
        header.put(NativeStringDecoder.decrypt("HrH4"), ValueTemp.Companion.getVersion());
        client.setHeader(header);

        // Written before the request is sent, not in the reply, so the stored outcome does not
        // depend on whether the server answers.
        ValueTemp.resultCode = rCode;
        ValueTemp.resultMessage = rMsg;

        // extraMsg is nested as a JSON object rather than a string. The three liveness values are
        // read from ValueTemp at send time.
        final JSONObject data = new JSONObject();
        data.put(NativeStringDecoder.decrypt("HrHx"), ValueTemp.transactionId);
        data.put(NativeStringDecoder.decrypt("HrHh"), rCode);
        data.put(NativeStringDecoder.decrypt("HrHU"), rMsg);
        data.put(NativeStringDecoder.decrypt("HrHN"), extraMsg);
        data.put(NativeStringDecoder.decrypt("HraX"), ValueTemp.Companion.getLivenessCode());
        data.put(NativeStringDecoder.decrypt("HraH"), ValueTemp.Companion.getLivenessMessage());
        data.put(NativeStringDecoder.decrypt("Hraa"), ValueTemp.Companion.getLivenessSDK());
        final String webUrl = ValueTemp.rootUrlApi + new HttpService().getApiKycSendVideoCallStatus();
        // Gson returns null for an empty body, and JsonParseException covers malformed JSON; both
        // cases lead to the empty-object replacement below.
        client.httpResponsePost(webUrl, data, (msg, statusCode) -> {
            ResponseSendVideoCallStatus result = null;
            try {
                result = new Gson().fromJson(msg, ResponseSendVideoCallStatus.class);
            } catch (JsonParseException ignored) {
            }
            // After this line result is never null, so getResultCode and the callback do not need
            // null checks.
            if (result == null) result = new ResponseSendVideoCallStatus();
            if (Intrinsics.areEqual(result.getResultCode(), NativeStringDecoder.decrypt("HrH1"))) {
                ResponseDataSendVideoCallStatus responseData = result.getData();
                // Uses the rCode and rMsg parameters directly rather than ValueTemp. When data or
                // its URL is null, Java string concatenation puts the literal text null at the
                // front of the URL.
                VerifyKYC.redirectURL = (responseData != null ? responseData.getRedirectUrl() : null) + NativeStringDecoder.decrypt("HrHy") + rCode + NativeStringDecoder.decrypt("HrHn") + rMsg + NativeStringDecoder.decrypt("HrHG") + ValueTemp.transactionId;
            } else {
                // On failure redirectURL gets a fixed value, and the raw body is logged after a
                // fixed prefix.
                VerifyKYC.redirectURL = NativeStringDecoder.decrypt("HrH7");
                //error detail log

                new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("HrHp"), NativeStringDecoder.decrypt("HrH7") + msg);
            }

            // Runs on both branches after redirectURL has been assigned, so the callback can read
            // the updated URL.
            callback.onReturn(result, statusCode);
        });
    }

    /**
     * Reports the UNKNOWN_CASE outcome with err attached. Instead of taking a callback, a failure
     * is shown in a dialog through AlertDialogUtil using the given activity. The JSONException
     * comes from the put calls on the body.
     */
    public final void callServiceVideoCallStatus99(Activity activity, String err) throws JSONException {
        Intrinsics.checkNotNullParameter(activity, NativeStringDecoder.decrypt("Hrak"));
        Intrinsics.checkNotNullParameter(err, NativeStringDecoder.decrypt("Hraf"));
        final AsyncHttpClient client = new AsyncHttpClient();
        final HashMap<String, String> header = new HashMap<String, String>();
        header.put(NativeStringDecoder.decrypt("Hrau"), ValueTemp.token);
        header.put(NativeStringDecoder.decrypt("HraL"), ValueTemp.channel);
        header.put(NativeStringDecoder.decrypt("HraE"), ValueTemp.language);
        header.put(NativeStringDecoder.decrypt("Hra1"), NativeStringDecoder.decrypt("Hra6"));
        header.put(NativeStringDecoder.decrypt("Hray"), ValueTemp.Companion.getVersion());
        client.setHeader(header);

        // The same UNKNOWN_CASE code and message go both into ValueTemp and into the request body,
        // so the two agree.
        ValueTemp.resultCode = ResultCode.UNKNOWN_CASE.INSTANCE.getCode();
        ValueTemp.resultMessage = ResultCode.UNKNOWN_CASE.INSTANCE.getMessage();

        // Holds two entries under NativeStringDecoder keys. The second is a fixed prefix followed
        // by err, so err reaches the server inside this nested object.
        final JSONObject extraMsg = new JSONObject();
        extraMsg.put(NativeStringDecoder.decrypt("Hra1"), NativeStringDecoder.decrypt("Hran"));
        extraMsg.put(NativeStringDecoder.decrypt("Hra7"), NativeStringDecoder.decrypt("HraG") + err);

        final JSONObject data = new JSONObject();
        data.put(NativeStringDecoder.decrypt("Hrap"), ValueTemp.transactionId);
        data.put(NativeStringDecoder.decrypt("HraM"), ResultCode.UNKNOWN_CASE.INSTANCE.getCode());
        data.put(NativeStringDecoder.decrypt("HraR"), ResultCode.UNKNOWN_CASE.INSTANCE.getMessage());
        data.put(NativeStringDecoder.decrypt("HraZ"), extraMsg);
        data.put(NativeStringDecoder.decrypt("HraD"), ValueTemp.Companion.getLivenessCode());
        data.put(NativeStringDecoder.decrypt("Hrab"), ValueTemp.Companion.getLivenessMessage());
        data.put(NativeStringDecoder.decrypt("Hrai"), ValueTemp.Companion.getLivenessSDK());
        final String webUrl = ValueTemp.rootUrlApi + new HttpService().getApiKycSendVideoCallStatus();
        client.httpResponsePost(webUrl, data, (msg, statusCode) -> {
            // Parsed through parseStatus, which gives the same null-on-failure result as the
            // inline parse in callServiceVideoCallStatus.
            ResponseSendVideoCallStatus result = parseStatus(msg);
            if (result == null) result = new ResponseSendVideoCallStatus();
            if (Intrinsics.areEqual(result.getResultCode(), NativeStringDecoder.decrypt("HrHM"))) {
                ResponseDataSendVideoCallStatus responseData = result.getData();
                // ValueTemp is read when the reply arrives, not when the request was sent, so
                // another status call made in between would change what is appended here.
                VerifyKYC.redirectURL = (responseData != null ? responseData.getRedirectUrl() : null) + NativeStringDecoder.decrypt("HrHR") + ValueTemp.resultCode + NativeStringDecoder.decrypt("HrHZ") + ValueTemp.resultMessage + NativeStringDecoder.decrypt("HrHD") + ValueTemp.transactionId;
            } else {
                VerifyKYC.redirectURL = NativeStringDecoder.decrypt("HrHb");
                //error detail log
                Intrinsics.checkNotNull(msg);
                // The log endpoint is err followed by a fixed suffix, and the raw body is the
                // detail.
                new ServiceUtil().callServiceDetectLog(err + NativeStringDecoder.decrypt("HrHi"), msg);
                // Restores the UNKNOWN_CASE values in case another call changed ValueTemp while
                // this request was in flight.
                ValueTemp.resultCode = ResultCode.UNKNOWN_CASE.INSTANCE.getCode();
                ValueTemp.resultMessage = ResultCode.UNKNOWN_CASE.INSTANCE.getMessage();
                // If the server's resultMessage equals the fixed value used as the prefix, the
                // dialog shows that prefix plus the localized service-error text. Otherwise it
                // shows the prefix plus the server's own message.
                new AlertDialogUtil().showAlertDialog_finish(activity, Intrinsics.areEqual(result.getResultMessage(), NativeStringDecoder.decrypt("HrHb")) ? NativeStringDecoder.decrypt("HrHb") + KYCTextLanguage.kyc_dialog_error_service : NativeStringDecoder.decrypt("HrHb") + result.getResultMessage());
            }

        });
    }

    /**
     * Reports the CANCEL outcome with err attached and passes the reply to callback. ValueTemp
     * gets the ResultCode.CANCEL values, while the body's code and message fields are fixed
     * NativeStringDecoder values.
     */
    public final void callServiceVideoCallStatusBackButton(String err, ServiceCallback callback) {
        // The whole body sits in this try so that a JSONException from put is rethrown unchecked,
        // and the method can declare no checked exception.
        try {
            Intrinsics.checkNotNullParameter(err, NativeStringDecoder.decrypt("Hraw"));
            Intrinsics.checkNotNullParameter(callback, NativeStringDecoder.decrypt("HraT"));
            final AsyncHttpClient client = new AsyncHttpClient();
            final HashMap<String, String> header = new HashMap<String, String>();
            header.put(NativeStringDecoder.decrypt("Hraq"), ValueTemp.token);
            header.put(NativeStringDecoder.decrypt("Hras"), ValueTemp.channel);
            header.put(NativeStringDecoder.decrypt("Hraj"), ValueTemp.language);
            header.put(NativeStringDecoder.decrypt("Hra5"), NativeStringDecoder.decrypt("HraY"));
            header.put(NativeStringDecoder.decrypt("Hrad"), ValueTemp.Companion.getVersion());
            client.setHeader(header);

            ValueTemp.resultCode = ResultCode.CANCEL.INSTANCE.getCode();
            ValueTemp.resultMessage = ResultCode.CANCEL.INSTANCE.getMessage();

            final JSONObject extraMsg = new JSONObject();
            extraMsg.put(NativeStringDecoder.decrypt("Hra5"), NativeStringDecoder.decrypt("Hra2"));
            extraMsg.put(NativeStringDecoder.decrypt("Hrar"), NativeStringDecoder.decrypt("HraS") + err);

            final JSONObject data = new JSONObject();
            data.put(NativeStringDecoder.decrypt("Hrag"), ValueTemp.transactionId);
            data.put(NativeStringDecoder.decrypt("Hral"), NativeStringDecoder.decrypt("Hra3"));
            data.put(NativeStringDecoder.decrypt("Hrac"), NativeStringDecoder.decrypt("HraF"));
            data.put(NativeStringDecoder.decrypt("Hrav"), extraMsg);
            data.put(NativeStringDecoder.decrypt("Hram"), ValueTemp.Companion.getLivenessCode());
            data.put(NativeStringDecoder.decrypt("HraA"), ValueTemp.Companion.getLivenessMessage());
            data.put(NativeStringDecoder.decrypt("Hrao"), ValueTemp.Companion.getLivenessSDK());
            final String webUrl = ValueTemp.rootUrlApi + new HttpService().getApiKycSendVideoCallStatus();

            client.httpResponsePost(webUrl, data, (msg, statusCode) -> {
                ResponseSendVideoCallStatus result = parseStatus(msg);
                if (result == null) result = new ResponseSendVideoCallStatus();
                // Unlike callServiceVideoCallStatus, the failure branch here writes no log. It
                // only sets the fixed redirect value.
                if (Intrinsics.areEqual(result.getResultCode(), NativeStringDecoder.decrypt("HrHw"))) {
                    ResponseDataSendVideoCallStatus responseData = result.getData();
                    VerifyKYC.redirectURL = (responseData != null ? responseData.getRedirectUrl() : null) + NativeStringDecoder.decrypt("HrHT") + ValueTemp.resultCode + NativeStringDecoder.decrypt("HrHq") + ValueTemp.resultMessage + NativeStringDecoder.decrypt("HrHs") + ValueTemp.transactionId;
                } else {
                    VerifyKYC.redirectURL = NativeStringDecoder.decrypt("HrHj");
                }

                // The callback runs after redirectURL is set, whichever branch was taken.
                callback.onReturn(result, statusCode);
            });
        } catch (JSONException e) {
            // sneakyThrow never returns. The throw keyword here only tells the compiler that the
            // method ends at this point.
            throw sneakyThrow(e);
        }
    }

    /**
     * Reports the SELFIE_TIMEOUT outcome and passes the reply to callback. Unlike the other status
     * methods with a callback, its handler leaves VerifyKYC.redirectURL untouched.
     */
    public final void callServiceVideoCallStatusTimeout(ServiceCallback callback) {
        try {
            Intrinsics.checkNotNullParameter(callback, NativeStringDecoder.decrypt("Hra0"));
            final AsyncHttpClient client = new AsyncHttpClient();
            final HashMap<String, String> header = new HashMap<String, String>();
            header.put(NativeStringDecoder.decrypt("Hrae"), ValueTemp.token);
            header.put(NativeStringDecoder.decrypt("HraP"), ValueTemp.channel);
            header.put(NativeStringDecoder.decrypt("Hrat"), ValueTemp.language);
            header.put(NativeStringDecoder.decrypt("HraI"), NativeStringDecoder.decrypt("HraK"));
            header.put(NativeStringDecoder.decrypt("Hra9"), ValueTemp.Companion.getVersion());
            client.setHeader(header);

            // Also feeds the body's code and message fields below, so ValueTemp and the request
            // carry the same SELFIE_TIMEOUT values.
            ValueTemp.resultCode = ResultCode.SELFIE_TIMEOUT.INSTANCE.getCode();
            ValueTemp.resultMessage = ResultCode.SELFIE_TIMEOUT.INSTANCE.getMessage();

            final JSONObject extraMsg = new JSONObject();
            extraMsg.put(NativeStringDecoder.decrypt("HraI"), NativeStringDecoder.decrypt("HraO"));
            // Both extraMsg entries are fixed values; no caller text is included in this report.
            extraMsg.put(NativeStringDecoder.decrypt("HraC"), NativeStringDecoder.decrypt("HraQ"));

            final JSONObject data = new JSONObject();
            data.put(NativeStringDecoder.decrypt("HraV"), ValueTemp.transactionId);
            data.put(NativeStringDecoder.decrypt("Hra8"), ResultCode.SELFIE_TIMEOUT.INSTANCE.getCode());
            data.put(NativeStringDecoder.decrypt("HraJ"), ResultCode.SELFIE_TIMEOUT.INSTANCE.getMessage());
            data.put(NativeStringDecoder.decrypt("Hraz"), extraMsg);
            data.put(NativeStringDecoder.decrypt("HraB"), ValueTemp.Companion.getLivenessCode());
            data.put(NativeStringDecoder.decrypt("HraW"), ValueTemp.Companion.getLivenessMessage());
            data.put(NativeStringDecoder.decrypt("Hra4"), ValueTemp.Companion.getLivenessSDK());
            final String webUrl = ValueTemp.rootUrlApi + new HttpService().getApiKycSendVideoCallStatus();
            client.httpResponsePost(webUrl, data, (msg, statusCode) -> {
                ResponseSendVideoCallStatus result = parseStatus(msg);
                if (result == null) result = new ResponseSendVideoCallStatus();
                // The reply is handed over as parsed, or as an empty object, with no success
                // check; the caller decides what the result code means.
                callback.onReturn(result, statusCode);
            });
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reports the UPDATE_MOBILE_CONTACT_FAILED outcome with a fixed extraMsg. A success reply
     * rebuilds redirectURL from ValueTemp, and any other reply sets the fixed fallback.
     */
    public final void callServiceVideoCallStatusUpdateMobileContactFail(ServiceCallback callback) {
        try {
            Intrinsics.checkNotNullParameter(callback, NativeStringDecoder.decrypt("Hrax"));
            final AsyncHttpClient client = new AsyncHttpClient();
            final HashMap<String, String> header = new HashMap<String, String>();
            header.put(NativeStringDecoder.decrypt("Hrah"), ValueTemp.token);
            header.put(NativeStringDecoder.decrypt("HraU"), ValueTemp.channel);
            header.put(NativeStringDecoder.decrypt("HraN"), ValueTemp.language);
            header.put(NativeStringDecoder.decrypt("HrkH"), NativeStringDecoder.decrypt("HrkX"));
            header.put(NativeStringDecoder.decrypt("Hrka"), ValueTemp.Companion.getVersion());
            client.setHeader(header);

            // Must run before the post, because the success branch below reads these ValueTemp
            // fields back into the redirect URL.
            ValueTemp.resultCode = ResultCode.UPDATE_MOBILE_CONTACT_FAILED.INSTANCE.getCode();
            ValueTemp.resultMessage = ResultCode.UPDATE_MOBILE_CONTACT_FAILED.INSTANCE.getMessage();

            final JSONObject extraMsg = new JSONObject();
            extraMsg.put(NativeStringDecoder.decrypt("HrkH"), NativeStringDecoder.decrypt("Hrkk"));
            extraMsg.put(NativeStringDecoder.decrypt("Hrkf"), NativeStringDecoder.decrypt("Hrku"));

            final JSONObject data = new JSONObject();
            data.put(NativeStringDecoder.decrypt("HrkL"), ValueTemp.transactionId);
            data.put(NativeStringDecoder.decrypt("HrkE"), ResultCode.UPDATE_MOBILE_CONTACT_FAILED.INSTANCE.getCode());
            data.put(NativeStringDecoder.decrypt("Hrk6"), ResultCode.UPDATE_MOBILE_CONTACT_FAILED.INSTANCE.getMessage());
            data.put(NativeStringDecoder.decrypt("Hrk1"), extraMsg);
            data.put(NativeStringDecoder.decrypt("Hrky"), ValueTemp.Companion.getLivenessCode());
            data.put(NativeStringDecoder.decrypt("Hrkn"), ValueTemp.Companion.getLivenessMessage());
            data.put(NativeStringDecoder.decrypt("HrkG"), ValueTemp.Companion.getLivenessSDK());
            final String webUrl = ValueTemp.rootUrlApi + new HttpService().getApiKycSendVideoCallStatus();
            client.httpResponsePost(webUrl, data, (msg, statusCode) -> {
                ResponseSendVideoCallStatus result = parseStatus(msg);

                if (result == null) result = new ResponseSendVideoCallStatus();
                if (Intrinsics.areEqual(result.getResultCode(), NativeStringDecoder.decrypt("HrHY"))) {
                    ResponseDataSendVideoCallStatus responseData = result.getData();
                    // The URL is the server's redirect URL, then a separator and resultCode, a
                    // separator and resultMessage, and a separator and transactionId, all read
                    // from ValueTemp when the reply arrives.
                    VerifyKYC.redirectURL = (responseData != null ? responseData.getRedirectUrl() : null) + NativeStringDecoder.decrypt("HrH5") + ValueTemp.resultCode + NativeStringDecoder.decrypt("HrHd") + ValueTemp.resultMessage + NativeStringDecoder.decrypt("HrH2") + ValueTemp.transactionId;
                } else {
                    VerifyKYC.redirectURL = NativeStringDecoder.decrypt("HrHS");
                }
                // The callback runs after redirectURL is settled on either branch.
                callback.onReturn(result, statusCode);
            });
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reports the ZIP_FILE_FAILED outcome in the same shape as the mobile-contact method: fixed
     * extraMsg, and redirectURL set from the reply before the callback runs.
     */
    public final void callServiceVideoCallStatusZipFileFail(ServiceCallback callback) {
        try {
            Intrinsics.checkNotNullParameter(callback, NativeStringDecoder.decrypt("Hrk7"));
            final AsyncHttpClient client = new AsyncHttpClient();
            final HashMap<String, String> header = new HashMap<String, String>();
            header.put(NativeStringDecoder.decrypt("Hrkp"), ValueTemp.token);
            header.put(NativeStringDecoder.decrypt("HrkM"), ValueTemp.channel);
            header.put(NativeStringDecoder.decrypt("HrkR"), ValueTemp.language);
            header.put(NativeStringDecoder.decrypt("HrkD"), NativeStringDecoder.decrypt("HrkZ"));
            header.put(NativeStringDecoder.decrypt("Hrkb"), ValueTemp.Companion.getVersion());
            client.setHeader(header);

            // The success branch reads these fields back, so they must be set before the post.
            ValueTemp.resultCode = ResultCode.ZIP_FILE_FAILED.INSTANCE.getCode();
            ValueTemp.resultMessage = ResultCode.ZIP_FILE_FAILED.INSTANCE.getMessage();

            final JSONObject extraMsg = new JSONObject();
            extraMsg.put(NativeStringDecoder.decrypt("HrkD"), NativeStringDecoder.decrypt("Hrki"));
            extraMsg.put(NativeStringDecoder.decrypt("Hrkw"), NativeStringDecoder.decrypt("HrkT"));

            final JSONObject data = new JSONObject();
            data.put(NativeStringDecoder.decrypt("Hrkq"), ValueTemp.transactionId);
            data.put(NativeStringDecoder.decrypt("Hrks"), ResultCode.ZIP_FILE_FAILED.INSTANCE.getCode());
            data.put(NativeStringDecoder.decrypt("Hrkj"), ResultCode.ZIP_FILE_FAILED.INSTANCE.getMessage());
            data.put(NativeStringDecoder.decrypt("HrkY"), extraMsg);
            data.put(NativeStringDecoder.decrypt("Hrk5"), ValueTemp.Companion.getLivenessCode());
            data.put(NativeStringDecoder.decrypt("Hrkd"), ValueTemp.Companion.getLivenessMessage());
            data.put(NativeStringDecoder.decrypt("Hrk2"), ValueTemp.Companion.getLivenessSDK());
            final String webUrl = ValueTemp.rootUrlApi + new HttpService().getApiKycSendVideoCallStatus();
            client.httpResponsePost(webUrl, data, (msg, statusCode) -> {
                ResponseSendVideoCallStatus result = parseStatus(msg);

                if (result == null) result = new ResponseSendVideoCallStatus();
                if (Intrinsics.areEqual(result.getResultCode(), NativeStringDecoder.decrypt("HrHr"))) {
                    ResponseDataSendVideoCallStatus responseData = result.getData();
                    // A null data object or a null redirect URL from the server makes the URL
                    // begin with the text null, because Java string concatenation is used.
                    VerifyKYC.redirectURL = (responseData != null ? responseData.getRedirectUrl() : null) + NativeStringDecoder.decrypt("HrHg") + ValueTemp.resultCode + NativeStringDecoder.decrypt("HrHl") + ValueTemp.resultMessage + NativeStringDecoder.decrypt("HrH3") + ValueTemp.transactionId;
                } else {
                    VerifyKYC.redirectURL = NativeStringDecoder.decrypt("HrHc");
                }
                callback.onReturn(result, statusCode);
            });
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reports a fixed NativeStringDecoder code and message with err attached, and passes the reply
     * to callback without touching VerifyKYC.redirectURL.
     */
    public final void callservice_videocallStatus_09(String err, ServiceCallback callback) {
        try {
            Intrinsics.checkNotNullParameter(err, NativeStringDecoder.decrypt("HrkS"));
            Intrinsics.checkNotNullParameter(callback, NativeStringDecoder.decrypt("Hrkr"));
            final AsyncHttpClient client = new AsyncHttpClient();
            final HashMap<String, String> header = new HashMap<String, String>();
            header.put(NativeStringDecoder.decrypt("Hrkg"), ValueTemp.token);
            header.put(NativeStringDecoder.decrypt("Hrkl"), ValueTemp.channel);
            header.put(NativeStringDecoder.decrypt("Hrk3"), ValueTemp.language);
            header.put(NativeStringDecoder.decrypt("HrkF"), NativeStringDecoder.decrypt("Hrkc"));
            header.put(NativeStringDecoder.decrypt("Hrkv"), ValueTemp.Companion.getVersion());
            client.setHeader(header);

            // These ValueTemp values are read back into the body a few lines below, so this order
            // keeps the stored outcome and the reported one identical.
            ValueTemp.resultCode = NativeStringDecoder.decrypt("Hrkm");
            ValueTemp.resultMessage = NativeStringDecoder.decrypt("HrkA");

            final JSONObject extraMsg = new JSONObject();
            extraMsg.put(NativeStringDecoder.decrypt("HrkF"), NativeStringDecoder.decrypt("Hrko"));
            // err is appended to a fixed prefix, the same pattern the other err-taking methods
            // use.
            extraMsg.put(NativeStringDecoder.decrypt("Hrke"), NativeStringDecoder.decrypt("Hrk0") + err);
            final JSONObject data = new JSONObject();
            data.put(NativeStringDecoder.decrypt("HrkP"), ValueTemp.transactionId);
            data.put(NativeStringDecoder.decrypt("Hrkt"), ValueTemp.resultCode);
            data.put(NativeStringDecoder.decrypt("HrkK"), ValueTemp.resultMessage);
            data.put(NativeStringDecoder.decrypt("HrkI"), extraMsg);
            data.put(NativeStringDecoder.decrypt("Hrk9"), ValueTemp.Companion.getLivenessCode());
            data.put(NativeStringDecoder.decrypt("HrkO"), ValueTemp.Companion.getLivenessMessage());
            data.put(NativeStringDecoder.decrypt("HrkC"), ValueTemp.Companion.getLivenessSDK());

            final String webUrl = ValueTemp.rootUrlApi + new HttpService().getApiKycSendVideoCallStatus();
            client.httpResponsePost(webUrl, data, (msg, statusCode) -> {
                ResponseSendVideoCallStatus result = parseStatus(msg);

                if (result == null) result = new ResponseSendVideoCallStatus();
                // As in the timeout method, the reply is passed on with no success check and no
                // redirect assignment.
                callback.onReturn(result, statusCode);
            });
        } catch (JSONException e) {
            // Rethrows the original JSONException unchecked, with no wrapping.
            throw sneakyThrow(e);
        }
    }

    // an answer that isn't JSON reads as no answer
    private static ResponseSendVideoCallStatus parseStatus(String msg) {
        // Returns null for malformed JSON, through the caught JsonParseException, and for an empty
        // or null body, through Gson's own null result. Every caller replaces that null with an
        // empty response object.
        try {
            return new Gson().fromJson(msg, ResponseSendVideoCallStatus.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException can occur and the checked
        // exception escapes unchanged. The RuntimeException return type only lets callers write
        // throw in front of the call.
        throw (T) thrown;
    }

}
