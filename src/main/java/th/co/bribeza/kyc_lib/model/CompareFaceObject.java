/*
 * Holds the outcome of a response as eight strings: four read from top-level keys and four from a
 * nested "resultData" object. setParam reads the top-level keys first, then the nested object only
 * if it is present. Setters and getters cover each field singly. getIsMatched and isMatched return
 * the same field, and setMatched writes it.
 */
package th.co.bribeza.kyc_lib.model;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.strings.NativeStringDecoder;

public final class CompareFaceObject {
    private String statusCode;
    private String message;
    private String isMatched;
    private String resultCode;
    private String resultMessage;
    private String profileId;
    private String checkKycLogId;
    private String messageCode;

    public CompareFaceObject() {
        // One decoded string seeds all eight fields, so any field a response does not supply reads
        // as that value.
        String defaultValue = NativeStringDecoder.decrypt("HIB");
        this.statusCode = defaultValue;
        this.message = defaultValue;
        this.isMatched = defaultValue;
        this.resultCode = defaultValue;
        this.resultMessage = defaultValue;
        this.profileId = defaultValue;
        this.checkKycLogId = defaultValue;
        this.messageCode = defaultValue;
    }

    public final String getCheckKycLogId() {
        return this.checkKycLogId;
    }

    public final String getIsMatched() {
        return this.isMatched;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMessageCode() {
        return this.messageCode;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    public final String getResultCode() {
        return this.resultCode;
    }

    public final String getResultMessage() {
        return this.resultMessage;
    }

    public final String getStatusCode() {
        return this.statusCode;
    }

    public final String isMatched() {
        return this.isMatched;
    }

    public final void setCheckKycLogId(String str) {
        // A null argument throws before the assignment, as in every String setter in this class.
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIW"));
        this.checkKycLogId = str;
    }

    public final void setMatched(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HI4"));
        this.isMatched = str;
    }

    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIx"));
        this.message = str;
    }

    public final void setMessageCode(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIh"));
        this.messageCode = str;
    }

    /**
     * Each key is read in its own try, so a missing key leaves that field unchanged and the other
     * keys still load.
     */
    public final void setParam(JSONObject object) {
        Intrinsics.checkNotNullParameter(object, NativeStringDecoder.decrypt("HIU"));
        // Kept local: of the nested object, only the four strings copied below are retained.
        JSONObject resultDataObject = null;
        try {
            this.statusCode = object.getString("statusCode");
        } catch (Exception ignored) {
        }
        try {
            this.message = object.getString("message");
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
            resultDataObject = object.getJSONObject("resultData");
        } catch (Exception ignored) {
        }
        // Without a "resultData" object, isMatched, profileId, checkKycLogId and messageCode keep
        // their previous values. isMatched is read with getString, so a JSON boolean true is
        // stored as the text "true".
        if (resultDataObject != null) {
            try {
                this.isMatched = resultDataObject.getString("isMatched");
            } catch (Exception ignored) {
            }
            try {
                this.profileId = resultDataObject.getString("profileId");
            } catch (Exception ignored) {
            }
            try {
                this.checkKycLogId = resultDataObject.getString("checkKycLogId");
            } catch (Exception ignored) {
            }
            try {
                this.messageCode = resultDataObject.getString("messageCode");
            } catch (Exception ignored) {
            }
        }
    }

    public final void setProfileId(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIN"));
        this.profileId = str;
    }

    public final void setResultCode(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIHX"));
        this.resultCode = str;
    }

    public final void setResultMessage(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIHH"));
        this.resultMessage = str;
    }

    public final void setStatusCode(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIHa"));
        this.statusCode = str;
    }
}
