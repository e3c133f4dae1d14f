/*
 * Turns a JSON response into string and JSONObject fields through setParam, and as a side effect
 * copies the result code and message into the static fields of ValueTemp. The constructor gives
 * ten string fields one decoded default, while the four JSONObject fields start null. setParam
 * overwrites each field whose key is found, and it swallows each lookup exception, so a missing
 * key leaves the previous value in place. Nested strings come from the object under dataKey and
 * from its kyc child, each prefixed with a decoded value.
 */
package th.co.bribeza.kyc_lib.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class IDcardObject {

    /**
     * setParam writes this from the top-level JSON and, if it passes the filter there, also shares
     * it through ValueTemp.resultCode.
     */
    private String resultCode;
    private String resultMessage;
    private String redirectURL;
    private String token;
    private String statusCode;
    /**
     * data and resultData are both read with the same top-level key in setParam. data feeds
     * classifyImage, ocr, isExceedLimit, message and cardImgsOCR, while resultData feeds
     * resultKyc.
     */
    private JSONObject data;
    private String classifyImage;
    private String ocr;
    private String isExceedLimit;
    private String message;
    private JSONObject cardImgsOCR;
    private String reason;
    private JSONObject resultData;
    private JSONObject resultKyc;

    /**
     * A plain flag with no JSON source: it starts false and only setOverCount changes it.
     */
    private boolean isOverCount;

    public IDcardObject() {
        // One decoded default fills ten strings. data, cardImgsOCR, resultData and resultKyc stay
        // null until setParam or their setters assign them, and those four setters accept null.
        String initial = NativeStringDecoder.decrypt("HIS");
        this.resultCode = initial;
        this.resultMessage = initial;
        this.redirectURL = initial;
        this.token = initial;
        this.statusCode = initial;
        this.classifyImage = initial;
        this.ocr = initial;
        this.isExceedLimit = initial;
        this.message = initial;
        this.reason = initial;
    }

    public final JSONObject getCardImgsOCR() {
        return this.cardImgsOCR;
    }

    public final String getClassifyImage() {
        return this.classifyImage;
    }

    public final JSONObject getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getOcr() {
        return this.ocr;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getRedirectURL() {
        return this.redirectURL;
    }

    public final String getResultCode() {
        return this.resultCode;
    }

    public final JSONObject getResultData() {
        return this.resultData;
    }

    public final JSONObject getResultKyc() {
        return this.resultKyc;
    }

    public final String getResultMessage() {
        return this.resultMessage;
    }

    public final String getStatusCode() {
        return this.statusCode;
    }

    public final String getToken() {
        return this.token;
    }

    public final boolean isOverCount() {
        return this.isOverCount;
    }

    public final String isExceedLimit() {
        return this.isExceedLimit;
    }

    public final void setCardImgsOCR(JSONObject cardImgsOCR) {
        this.cardImgsOCR = cardImgsOCR;
    }

    public final void setClassifyImage(String classifyImage) {
        Intrinsics.checkNotNullParameter(classifyImage, NativeStringDecoder.decrypt("HIr"));
        this.classifyImage = classifyImage;
    }

    public final void setData(JSONObject data) {
        this.data = data;
    }

    public final void setExceedLimit(String isExceedLimit) {
        Intrinsics.checkNotNullParameter(isExceedLimit, NativeStringDecoder.decrypt("HIg"));
        this.isExceedLimit = isExceedLimit;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, NativeStringDecoder.decrypt("HIl"));
        this.message = message;
    }

    public final void setOcr(String ocr) {
        Intrinsics.checkNotNullParameter(ocr, NativeStringDecoder.decrypt("HI3"));
        this.ocr = ocr;
    }

    public final void setOverCount(boolean isOverCount) {
        this.isOverCount = isOverCount;
    }

    public final void setParam(JSONObject json) {
        // The keys and comparison values are decoded on every call. prefix is used both as a value
        // kept out of ValueTemp and as the text placed in front of every nested string below.
        String dataKey = NativeStringDecoder.decrypt("HIc");
        String messageKey = NativeStringDecoder.decrypt("HIF");
        String skipValue = NativeStringDecoder.decrypt("HIv");
        String prefix = NativeStringDecoder.decrypt("HIm");
        Intrinsics.checkNotNullParameter(json, NativeStringDecoder.decrypt("HIA"));
        // Result code and message are shared through ValueTemp unless they match a skipped value
        try {
            // getString throws JSONException for a missing key. The catch then leaves the field at
            // its previous value and skips ValueTemp, so a partial response does not clear earlier
            // shared values.
            String resultCode = json.getString("resultCode");
            this.resultCode = resultCode;
            // The value is shared only if it differs from prefix exactly and from skipValue
            // ignoring case. For example, a code matching skipValue in different letter case is
            // still stored in the field but is not shared.
            if (!resultCode.equals(prefix) && !StringsKt.equals(resultCode, skipValue, true)) {
                ValueTemp.resultCode = this.resultCode;
            }
        } catch (Exception e) {
        }
        try {
            String resultMessage = json.getString("resultMessage");
            this.resultMessage = resultMessage;
            if (!resultMessage.equals(prefix) && !StringsKt.equals(resultMessage, skipValue, true)) {
                ValueTemp.resultMessage = this.resultMessage;
            }
        } catch (Exception e) {
        }
        try {
            // Missing keys are ignored the same way here, leaving each field at its default or at
            // the value from an earlier call.
            this.statusCode = json.getString("statusCode");
        } catch (JSONException e) {
        }
        try {
            // This top-level message is overwritten below when data holds the same key, so the
            // nested value wins.
            this.message = json.getString(messageKey);
        } catch (JSONException e) {
        }
        try {
            this.reason = json.getString("reason");
        } catch (JSONException e) {
        }
        try {
            // If the lookup fails, data keeps any JSONObject from an earlier setParam or setData
            // call, and the block below then reads that older object.
            this.data = json.getJSONObject(dataKey);
        } catch (JSONException e) {
        }
        JSONObject data = this.data;
        if (data != null) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(prefix);
                JSONObject dataObject = this.data;
                // The stored value is prefix followed by the JSON text. Android's getString
                // coerces non-string entries, so a number or boolean is stored as its text form.
                // Each of these reads fails on its own without stopping the others.
                this.classifyImage = sb.append(dataObject != null ? dataObject.getString("classifyImage") : null).toString();
            } catch (JSONException e) {
            }
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(prefix);
                JSONObject dataObject = this.data;
                this.ocr = sb.append(dataObject != null ? dataObject.getString("ocr") : null).toString();
            } catch (JSONException e) {
            }
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(prefix);
                JSONObject dataObject = this.data;
                this.isExceedLimit = sb.append(dataObject != null ? dataObject.getString("isExceedLimit") : null).toString();
            } catch (JSONException e) {
            }
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(prefix);
                JSONObject dataObject = this.data;
                this.message = sb.append(dataObject != null ? dataObject.getString(messageKey) : null).toString();
            } catch (JSONException e) {
            }
            try {
                JSONObject dataObject = this.data;
                // Unlike the strings above, cardImgsOCR is stored without a prefix. A missing key
                // leaves its previous value.
                this.cardImgsOCR = dataObject != null ? dataObject.getJSONObject("cardImgsOCR") : null;
            } catch (JSONException e) {
            }
        }
        try {
            // Read with the same key as data above, and kept as its own field only for the kyc
            // lookup that follows.
            this.resultData = json.getJSONObject(dataKey);
        } catch (Exception e) {
        }
        JSONObject resultData = this.resultData;
        if (resultData != null) {
            try {
                // resultKyc is looked up only when resultData is non-null. A missing kyc key keeps
                // the resultKyc from an earlier call.
                this.resultKyc = resultData != null ? resultData.getJSONObject("kyc") : null;
            } catch (Exception e) {
            }
        }
        // redirectURL and token follow the same prefix rule as the data strings. Without a kyc
        // object they keep their previous values.
        if (this.resultKyc != null) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(prefix);
                JSONObject kyc = this.resultKyc;
                this.redirectURL = sb.append(kyc != null ? kyc.getString("redirectURL") : null).toString();
            } catch (Exception e) {
            }
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(prefix);
                JSONObject kyc = this.resultKyc;
                this.token = sb.append(kyc != null ? kyc.getString("token") : null).toString();
            } catch (Exception e) {
            }
        }
    }

    public final void setReason(String reason) {
        Intrinsics.checkNotNullParameter(reason, NativeStringDecoder.decrypt("HIo"));
        this.reason = reason;
    }

    public final void setRedirectURL(String redirectURL) {
        Intrinsics.checkNotNullParameter(redirectURL, NativeStringDecoder.decrypt("HI0"));
        this.redirectURL = redirectURL;
    }

    public final void setResultCode(String resultCode) {
        Intrinsics.checkNotNullParameter(resultCode, NativeStringDecoder.decrypt("HIe"));
        this.resultCode = resultCode;
    }

    public final void setResultData(JSONObject resultData) {
        this.resultData = resultData;
    }

    public final void setResultKyc(JSONObject resultKyc) {
        this.resultKyc = resultKyc;
    }

    public final void setResultMessage(String resultMessage) {
        Intrinsics.checkNotNullParameter(resultMessage, NativeStringDecoder.decrypt("HIP"));
        this.resultMessage = resultMessage;
    }

    public final void setStatusCode(String statusCode) {
        Intrinsics.checkNotNullParameter(statusCode, NativeStringDecoder.decrypt("HIt"));
        this.statusCode = statusCode;
    }

    public final void setToken(String token) {
        Intrinsics.checkNotNullParameter(token, NativeStringDecoder.decrypt("HIK"));
        this.token = token;
    }
}
