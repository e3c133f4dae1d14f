/*
 * Closes out a KYC run. It first turns VerifyKYC.STATE into the result code and message stored in
 * ValueTemp. Then it either finishes the activity straight away for two special log ids, or posts
 * a signed check-log request and builds VerifyKYC.redirectURL from the response. Headers come from
 * ValueTemp fields, so token, channel and language must be set before calling. Each path,
 * including every branch inside the response callback, ends with activity.finish(), and the
 * results reach other code only through the static fields of VerifyKYC and ValueTemp.
 */
package th.co.bribeza.kyc_lib.utils;

import android.app.Activity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.ServiceUtil;
import th.co.bribeza.kyc_lib.VerifyKYC;
import th.co.bribeza.kyc_lib.config.ResultCode;
import th.co.bribeza.kyc_lib.model.CheckKYCResultObject;
import th.co.bribeza.kyc_lib.network.AsyncHttpClient;
import th.co.bribeza.kyc_lib.network.HttpService;

public final class ResultStatus {

    /**
     * page only labels the detect-log entry on failure, and kyc_log_id is both sent and signed.
     */
    public final void callServiceGetCheckKycLog(Activity activity, String page, String kyc_log_id) {
        Intrinsics.checkNotNullParameter(activity, NativeStringDecoder.decrypt("HWr"));
        Intrinsics.checkNotNullParameter(page, NativeStringDecoder.decrypt("HWg"));
        Intrinsics.checkNotNullParameter(kyc_log_id, NativeStringDecoder.decrypt("HWl"));

        // States other than success and face-compare failure leave the ValueTemp result fields as
        // earlier code set them.
        if (VerifyKYC.STATE == KycStatus.KYC_SUCCESS) {
            VerifyKYC.status = true;
            ValueTemp.resultCode = ResultCode.APPROVE.INSTANCE.getCode();
            ValueTemp.resultMessage = ResultCode.APPROVE.INSTANCE.getMessage();
        } else if (VerifyKYC.STATE == KycStatus.COMPARE_FACE_FAIL) {
            ValueTemp.resultCode = ResultCode.REJECT.INSTANCE.getCode();
            ValueTemp.resultMessage = ResultCode.REJECT.INSTANCE.getMessage();
        }

        // A log id equal to either decoded value skips the network call entirely, and redirectURL
        // is not touched on this path.
        if (Intrinsics.areEqual(kyc_log_id, NativeStringDecoder.decrypt("HW3")) || Intrinsics.areEqual(kyc_log_id, NativeStringDecoder.decrypt("HWc"))) {
            activity.finish();
        } else {

            AsyncHttpClient client = new AsyncHttpClient();
            HashMap<String, String> param = new HashMap();
            // The request headers are the token, channel, language, one fixed decoded value and
            // the library version.
            param.put(NativeStringDecoder.decrypt("HWF"), ValueTemp.token);
            param.put(NativeStringDecoder.decrypt("HWv"), ValueTemp.channel);
            param.put(NativeStringDecoder.decrypt("HWm"), ValueTemp.language);
            param.put(NativeStringDecoder.decrypt("HWA"), NativeStringDecoder.decrypt("HWo"));
            String version = ValueTemp.Companion.getVersion();
            param.put(NativeStringDecoder.decrypt("HW0"), version);
            client.setHeader(param);

            JSONObject jsonObject = new JSONObject();

            long timestampFiveMinutesLater;
            // The signed timestamp is in epoch seconds, 300 seconds ahead of now: a current time
            // of T seconds gives T + 300.
            timestampFiveMinutesLater = System.currentTimeMillis() / 1000 + 300;
            // The signed text is the id followed by the decimal timestamp, so id abc with
            // timestamp 1000 signs abc1000. The timestamp is also sent as a string so the receiver
            // can rebuild the same text.
            String plainText = kyc_log_id + timestampFiveMinutesLater;
            String signature = SignUtil.INSTANCE.calculateSHA256(plainText);

            try {
                jsonObject.put(NativeStringDecoder.decrypt("HWl"), kyc_log_id);
                jsonObject.put("timestamp", String.valueOf(timestampFiveMinutesLater));
                jsonObject.put("sign", signature);
            } catch (Exception ignored) {
            }

            HttpService httpService = new HttpService();
            client.httpResponsePost(ValueTemp.rootUrlApi + httpService.getApiProfileGetCheckKycLog(), jsonObject, (jsonResponse, urlRequest) -> {
                CheckKYCResultObject resultObject = new CheckKYCResultObject();
                JSONObject jsonZ = null;
                // A body that is not valid JSON leaves jsonZ null and goes to the detect-log
                // branch below.
                try {
                    jsonZ = new JSONObject(jsonResponse);
                } catch (JSONException e) {
                }
                if (jsonZ != null) {
                    resultObject.setParam_GetProfile(jsonZ);

                    // Only a status code equal to the decoded success value reaches the redirect
                    // logic; any other code logs the raw response under page plus a suffix and
                    // then finishes.
                    if (Intrinsics.areEqual(resultObject.getStatusCode(), NativeStringDecoder.decrypt("HWj"))) {
                        resultObject.getResultInfo();

                        // The default redirect value stays in place when the result data is null
                        // or has no redirectUrl key.
                        String redirectUrl = NativeStringDecoder.decrypt("HWY");

                        JSONObject jsDataResp = resultObject.getResultData();
                        if (jsDataResp != null) {
                            try {
                                redirectUrl = jsDataResp.getString("redirectUrl");
                            } catch (Exception e) {
                                redirectUrl = NativeStringDecoder.decrypt("HWY");
                            }
                        }

                        // A redirect equal to the default, or matching the second decoded value
                        // without regard to case, stores the default. Any other URL gets the
                        // result code, result message and transaction id appended through decoded
                        // separators.
                        if (Intrinsics.areEqual(redirectUrl, NativeStringDecoder.decrypt("HWY")) || StringsKt.equals(redirectUrl, NativeStringDecoder.decrypt("HW5"), true)) {
                            VerifyKYC.redirectURL = NativeStringDecoder.decrypt("HWY");
                        } else {
                            VerifyKYC.redirectURL = redirectUrl + NativeStringDecoder.decrypt("HWd") + ValueTemp.resultCode + NativeStringDecoder.decrypt("HW2") + ValueTemp.resultMessage + NativeStringDecoder.decrypt("HWS") + ValueTemp.transactionId;
                        }
                        activity.finish();
                    } else {
                        ServiceUtil serviceUtil = new ServiceUtil();
                        String detect_log = page + NativeStringDecoder.decrypt("HWs");
                        // checkNotNull throws NullPointerException here if the response body is
                        // null.
                        Intrinsics.checkNotNull(jsonResponse);
                        serviceUtil.callServiceDetectLog(detect_log, jsonResponse);
                        activity.finish();
                    }

                } else {
                    ServiceUtil serviceUtil = new ServiceUtil();
                    String detect_log = page + NativeStringDecoder.decrypt("HWs");
                    Intrinsics.checkNotNull(jsonResponse);
                    serviceUtil.callServiceDetectLog(detect_log, jsonResponse);
                    activity.finish();
                }

            });

        }
    }

}
