/*
 * Parses a JSON response into status, code and message strings, the nested "data", "kyc" and
 * "info" objects, and redirectURL and token built from "kyc". setParam and setParam_GetProfile
 * follow the same path: top-level strings first, then data, then kyc and info inside it, then the
 * two derived strings. Only setParam reads "message" and copies the result code and message into
 * the static ValueTemp fields. Each step swallows its own exception, so a partial response fills
 * what it can and leaves the rest at earlier values.
 */
package th.co.bribeza.kyc_lib.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.utils.ValueTemp;

public final class CheckKYCResultObject {
    /**
     * The three JSONObject fields stay null until a parse finds the matching object. The string
     * fields instead start at one shared decoded default.
     */
    private JSONObject resultData;
    private JSONObject resultInfo;
    private JSONObject resultKyc;
    private String resultCode;
    private String statusCode;
    private String resultMessage;
    private String message;
    private String redirectURL;
    private String token;

    public CheckKYCResultObject() {
        String defaultValue = NativeStringDecoder.decrypt("HIH");
        this.resultCode = defaultValue;
        this.statusCode = defaultValue;
        this.resultMessage = defaultValue;
        this.message = defaultValue;
        this.redirectURL = defaultValue;
        this.token = defaultValue;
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

    public final void setMessage(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIa"));
        this.message = s;
    }

    public final void setParam(JSONObject object) {
        // ignoredCaseValue is compared ignoring case and baseValue exactly. baseValue is also the
        // prefix for redirectURL and token further down.
        String ignoredCaseValue = NativeStringDecoder.decrypt("HIk");
        String baseValue = NativeStringDecoder.decrypt("HIf");
        Intrinsics.checkNotNullParameter(object, NativeStringDecoder.decrypt("HIu"));
        try {
            this.statusCode = object.getString("statusCode");
        } catch (Exception ignored) {
        }
        try {
            this.message = object.getString("message");
        } catch (Exception ignored) {
        }
        try {
            // this.resultCode is set from every response that has the key. ValueTemp.resultCode is
            // static, so a filtered value leaves whatever an earlier response stored there for all
            // readers.
            String code = object.getString("resultCode");
            this.resultCode = code;
            // Share the code globally unless it matches one of the ignored values
            if (!code.equals(baseValue) && !StringsKt.equals(code, ignoredCaseValue, true)) {
                ValueTemp.resultCode = this.resultCode;
            }
        } catch (Exception ignored) {
        }
        try {
            String text = object.getString("resultMessage");
            this.resultMessage = text;
            // Same filter as for the code: a message equal to either decoded value updates only
            // this object, not ValueTemp.resultMessage.
            if (!text.equals(baseValue) && !StringsKt.equals(text, ignoredCaseValue, true)) {
                ValueTemp.resultMessage = this.resultMessage;
            }
        } catch (Exception ignored) {
        }
        try {
            // If "data" is missing, resultData keeps the value from an earlier call, and the next
            // two steps read kyc and info from that older object.
            this.resultData = object.getJSONObject("data");
        } catch (Exception ignored) {
        }
        try {
            JSONObject data = this.resultData;
            if (data != null) {
                // A data object without "kyc" throws and leaves resultKyc at its earlier value.
                // info is read in its own try, so it is still attempted.
                this.resultKyc = data != null ? data.getJSONObject("kyc") : null;
            }
        } catch (Exception ignored) {
        }
        try {
            JSONObject data = this.resultData;
            if (data != null) {
                this.resultInfo = data != null ? data.getJSONObject("info") : null;
            }
        } catch (Exception ignored) {
        }
        // redirectURL and token are derived only when a kyc object is present. Each is baseValue
        // followed by the key's text; for example, a token "abc" gives baseValue + "abc". A
        // missing key throws before the assignment, so the old value stays.
        if (this.resultKyc != null) {
            try {
                StringBuilder append = new StringBuilder().append(baseValue);
                JSONObject kyc = this.resultKyc;
                this.redirectURL = append.append(kyc != null ? kyc.getString("redirectURL") : null).toString();
            } catch (Exception ignored) {
            }
            try {
                StringBuilder append = new StringBuilder().append(baseValue);
                JSONObject kyc = this.resultKyc;
                this.token = append.append(kyc != null ? kyc.getString("token") : null).toString();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same steps as setParam, but "message" is not read, ValueTemp is never updated, and the
     * prefix for redirectURL and token is a different decoded string.
     */
    public final void setParam_GetProfile(JSONObject object) {
        String prefix = NativeStringDecoder.decrypt("HIL");
        Intrinsics.checkNotNullParameter(object, NativeStringDecoder.decrypt("HIE"));
        try {
            this.statusCode = object.getString("statusCode");
        } catch (Exception ignored) {
        }
        try {
            this.resultCode = object.getString("resultCode");
        } catch (Exception ignored) {
        }
        try {
            this.resultMessage = object.getString("resultMessage");
        } catch (Exception ignored) {
        }
        try {
            this.resultData = object.getJSONObject("data");
        } catch (Exception ignored) {
        }
        try {
            JSONObject data = this.resultData;
            if (data != null) {
                this.resultKyc = data != null ? data.getJSONObject("kyc") : null;
            }
        } catch (Exception ignored) {
        }
        try {
            JSONObject data = this.resultData;
            if (data != null) {
                this.resultInfo = data != null ? data.getJSONObject("info") : null;
            }
        } catch (Exception ignored) {
        }
        if (this.resultKyc != null) {
            try {
                StringBuilder append = new StringBuilder().append(prefix);
                JSONObject kyc = this.resultKyc;
                this.redirectURL = append.append(kyc != null ? kyc.getString("redirectURL") : null).toString();
            } catch (Exception ignored) {
            }
            try {
                StringBuilder append = new StringBuilder().append(prefix);
                JSONObject kyc = this.resultKyc;
                this.token = append.append(kyc != null ? kyc.getString("token") : null).toString();
            } catch (Exception ignored) {
            }
        }
    }

    public final void setRedirectURL(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HI6"));
        this.redirectURL = str;
    }

    public final void setResultCode(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HI1"));
        this.resultCode = s;
    }

    /**
     * The JSONObject setters accept null and store the reference as given. Setting resultData does
     * not recompute resultKyc or resultInfo.
     */
    public final void setResultData(JSONObject object) {
        this.resultData = object;
    }

    public final void setResultInfo(JSONObject object) {
        this.resultInfo = object;
    }

    public final void setResultKyc(JSONObject object) {
        this.resultKyc = object;
    }

    public final void setResultMessage(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIy"));
        this.resultMessage = s;
    }

    public final void setStatusCode(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIn"));
        this.statusCode = str;
    }

    public final void setToken(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIG"));
        this.token = str;
    }
}
