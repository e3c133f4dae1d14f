/*
 * Holds the fields of one server reply and fills them from a JSONObject. setParam and
 * setParam_GetProfile each read the top-level status, code and message strings, then the "data"
 * object, its "kyc" and "info" children, and finally values inside "kyc". Each key is read in its
 * own try block, so a missing or unreadable key leaves that field at its previous value while the
 * rest still load. setParam also copies resultCode, errorMessage and resultMessage into static
 * fields of ValueTemp, so those values outlive this object. The String setters reject null through
 * Kotlin's parameter check.
 */
package th.co.bribeza.kyc_lib.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class ReturnDefaultObject {

    private String resultCode;
    private String errorMessage;
    private String statusCode;
    private String resultMessage;
    private String message;
    private String redirectURL;
    private String token;
    private boolean isRandomLiveness;
    private String aisRandom;
    private boolean isNewlvn;
    private String lveSecret;
    private JSONObject resultData;
    private JSONObject resultKyc;
    private JSONObject resultInfo;

    /**
     * Every String field starts at the same decoded value. The JSONObject fields start null and
     * the booleans false, which the null tests on resultData and resultKyc in both setParam
     * methods rely on.
     */
    public ReturnDefaultObject() {
        String initialValue = NativeStringDecoder.decrypt("HIa7");
        this.resultCode = initialValue;
        this.errorMessage = initialValue;
        this.statusCode = initialValue;
        this.resultMessage = initialValue;
        this.message = initialValue;
        this.redirectURL = initialValue;
        this.token = initialValue;
        this.aisRandom = initialValue;
        this.lveSecret = initialValue;
    }

    public final String getAisRandom() {
        return this.aisRandom;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getLveSecret() {
        return this.lveSecret;
    }

    public final String getMessage() {
        return this.message;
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

    public final JSONObject getResultInfo() {
        return this.resultInfo;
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

    public final boolean isNewlvn() {
        return this.isNewlvn;
    }

    public final boolean isRandomLiveness() {
        return this.isRandomLiveness;
    }

    public final void setAisRandom(String aisRandom) {
        // The Kotlin check throws on null before the field is touched. The decoded string is
        // passed as the parameter name reported in the exception.
        Intrinsics.checkNotNullParameter(aisRandom, NativeStringDecoder.decrypt("HIap"));
        this.aisRandom = aisRandom;
    }

    public final void setErrorMessage(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, NativeStringDecoder.decrypt("HIaM"));
        this.errorMessage = errorMessage;
    }

    public final void setLveSecret(String lveSecret) {
        Intrinsics.checkNotNullParameter(lveSecret, NativeStringDecoder.decrypt("HIaR"));
        this.lveSecret = lveSecret;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, NativeStringDecoder.decrypt("HIaZ"));
        this.message = message;
    }

    public final void setNewlvn(boolean isNewlvn) {
        this.isNewlvn = isNewlvn;
    }

    public final void setParam(JSONObject jsonObject) {
        // Two decoded marker values. A value equal to emptyValue exactly, or to defaultValue
        // ignoring case, is kept on this object but not copied to ValueTemp. For example, a
        // resultCode equal to defaultValue with its letters in another case still matches, so
        // ValueTemp.resultCode keeps whatever it held before.
        String defaultValue = NativeStringDecoder.decrypt("HIaD");
        String emptyValue = NativeStringDecoder.decrypt("HIab");
        // The null check runs after both decrypt calls, so decoding happens even when this call
        // then throws for a null argument.
        Intrinsics.checkNotNullParameter(jsonObject, NativeStringDecoder.decrypt("HIai"));

        try {
            // statusCode is stored only on this object and never copied to ValueTemp.
            this.statusCode = jsonObject.getString("statusCode");
        } catch (Exception e) {}

        // Values that are neither empty nor the default are also kept in ValueTemp
        try {
            // The field is assigned before the test, so this object holds the JSON value even when
            // ValueTemp does not.
            this.resultCode = jsonObject.getString("resultCode");
            if (!this.resultCode.equals(emptyValue) && !StringsKt.equals(this.resultCode, defaultValue, true)) {
                ValueTemp.resultCode = this.resultCode;
            }
        } catch (Exception e) {}

        try {
            this.errorMessage = jsonObject.getString("errorMessage");
            if (!this.errorMessage.equals(emptyValue) && !StringsKt.equals(this.errorMessage, defaultValue, true)) {
                ValueTemp.errorMessage = this.errorMessage;
            }
        } catch (Exception e) {}

        try {
            this.resultMessage = jsonObject.getString("resultMessage");
            if (!this.resultMessage.equals(emptyValue) && !StringsKt.equals(this.resultMessage, defaultValue, true)) {
                ValueTemp.resultMessage = this.resultMessage;
            }
        } catch (Exception e) {}

        try {
            this.message = jsonObject.getString("message");
        } catch (Exception e) {}

        try {
            // If "data" is missing or not an object, resultData keeps its previous value (null on
            // a fresh object), and the whole kyc/info block below is skipped.
            this.resultData = jsonObject.getJSONObject("data");
        } catch (Exception e) {}

        if (this.resultData != null) {
            try {
                // kyc and info are read in separate try blocks, so a missing "kyc" does not stop
                // "info" from loading, and the reverse.
                this.resultKyc = this.resultData != null ? this.resultData.getJSONObject("kyc") : null;
            } catch (Exception e) {}

            try {
                this.resultInfo = this.resultData != null ? this.resultData.getJSONObject("info") : null;
            } catch (Exception e) {}

            // All six kyc values depend on this object. When it is absent, redirectURL, token,
            // aisRandom and lveSecret keep their constructor value, and both flags stay false on a
            // fresh object.
            if (this.resultKyc != null) {
                try {
                    String value = this.resultKyc != null ? this.resultKyc.getString("redirectURL") : null;
                    // A missing key throws inside getString and the exception is swallowed, so
                    // redirectURL stays unchanged rather than being set to emptyValue.
                    this.redirectURL = value != null ? value : emptyValue;
                } catch (Exception e) {}

                try {
                    String value = this.resultKyc != null ? this.resultKyc.getString("token") : null;
                    this.token = value != null ? value : emptyValue;
                } catch (Exception e) {}

                try {
                    // A missing or non-boolean value throws and leaves the flag as it was, not
                    // forced to false.
                    this.isRandomLiveness = this.resultKyc != null ? this.resultKyc.getBoolean("isRandomLiveness") : false;
                } catch (Exception e) {}

                try {
                    String value = this.resultKyc != null ? this.resultKyc.getString("aisRandom") : null;
                    this.aisRandom = value != null ? value : emptyValue;
                } catch (Exception e) {}

                try {
                    this.isNewlvn = this.resultKyc != null ? this.resultKyc.getBoolean("isNewlvn") : false;
                } catch (Exception e) {}

                try {
                    String value = this.resultKyc != null ? this.resultKyc.getString("lveSecret") : null;
                    this.lveSecret = value != null ? value : emptyValue;
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Reads the same top-level keys as setParam except errorMessage, and never writes ValueTemp.
     * From "kyc" it reads only redirectURL and token.
     */
    public final void setParam_GetProfile(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, NativeStringDecoder.decrypt("HIaw"));

        // No field is cleared first, so on an object reused across replies, any key missing now
        // keeps the value from an earlier call.
        try {
            this.statusCode = jsonObject.getString("statusCode");
        } catch (Exception e) {}

        try {
            this.resultCode = jsonObject.getString("resultCode");
        } catch (Exception e) {}

        try {
            this.resultMessage = jsonObject.getString("resultMessage");
        } catch (Exception e) {}

        try {
            this.message = jsonObject.getString("message");
        } catch (Exception e) {}

        try {
            this.resultData = jsonObject.getJSONObject("data");
        } catch (Exception e) {}

        try {
            if (this.resultData != null) {
                this.resultKyc = this.resultData != null ? this.resultData.getJSONObject("kyc") : null;
            }
        } catch (Exception e) {}

        try {
            if (this.resultData != null) {
                this.resultInfo = this.resultData != null ? this.resultData.getJSONObject("info") : null;
            }
        } catch (Exception e) {}

        // This test sits outside the resultData check, so a resultKyc left over from an earlier
        // call is read again even when this reply has no "data".
        if (this.resultKyc != null) {
            // The fallback here is a different decoded value from the emptyValue used in setParam.
            String defaultValue = NativeStringDecoder.decrypt("HIaT");

            try {
                String value = this.resultKyc != null ? this.resultKyc.getString("redirectURL") : null;
                this.redirectURL = value != null ? value : defaultValue;
            } catch (Exception e) {}

            try {
                String value = this.resultKyc != null ? this.resultKyc.getString("token") : null;
                this.token = value != null ? value : defaultValue;
            } catch (Exception e) {}
        }
    }

    public final void setRandomLiveness(boolean isRandomLiveness) {
        this.isRandomLiveness = isRandomLiveness;
    }

    public final void setRedirectURL(String redirectURL) {
        Intrinsics.checkNotNullParameter(redirectURL, NativeStringDecoder.decrypt("HIaq"));
        this.redirectURL = redirectURL;
    }

    public final void setResultCode(String resultCode) {
        Intrinsics.checkNotNullParameter(resultCode, NativeStringDecoder.decrypt("HIas"));
        this.resultCode = resultCode;
    }

    /**
     * The JSONObject setters accept null without a check. Setting resultData alone does not
     * refresh resultKyc or resultInfo.
     */
    public final void setResultData(JSONObject resultData) {
        this.resultData = resultData;
    }

    public final void setResultInfo(JSONObject resultInfo) {
        this.resultInfo = resultInfo;
    }

    public final void setResultKyc(JSONObject resultKyc) {
        this.resultKyc = resultKyc;
    }

    public final void setResultMessage(String resultMessage) {
        Intrinsics.checkNotNullParameter(resultMessage, NativeStringDecoder.decrypt("HIaj"));
        this.resultMessage = resultMessage;
    }

    public final void setStatusCode(String statusCode) {
        Intrinsics.checkNotNullParameter(statusCode, NativeStringDecoder.decrypt("HIaY"));
        this.statusCode = statusCode;
    }

    public final void setToken(String token) {
        Intrinsics.checkNotNullParameter(token, NativeStringDecoder.decrypt("HIa5"));
        this.token = token;
    }
}
