/*
 * Wraps one server response for an identity-card check: a result code, result message, error
 * message and reason, plus a nested ResultData holding the card details. IDCardObject2Kt fills it
 * from JSON, and the Parcel constructor and writeToParcel move it between components, with the
 * nested ResultData written first and then the four strings in a fixed order.
 */
package th.co.bribeza.kyc_lib.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.strings.NativeStringDecoder;

public final class IDCardObject2 implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    private String resultCode = NativeStringDecoder.decrypt("HII");

    private String resultMessage = NativeStringDecoder.decrypt("HII");

    private String errorMessage = NativeStringDecoder.decrypt("HII");

    /**
     * Starts as an empty ResultData, so the JSON filler can write into it through getResultData.
     */
    private ResultData resultData = new ResultData();

    private String reason = NativeStringDecoder.decrypt("HII");

    public IDCardObject2() {
    }

    /**
     * Reads ResultData first and then four strings, matching writeToParcel; a different order
     * would misread every field.
     */
    public IDCardObject2(Parcel parcel) {
        this();
        // A null result, for example from a null ResultData written out, is replaced by a new
        // empty one, so getResultData returns non-null after unparceling.
        ResultData resultData = (ResultData) parcel.readParcelable(ResultData.class.getClassLoader());
        if (resultData == null) {
            resultData = new ResultData();
        }
        setResultData(resultData);
        String parcelableReadString = parcel.readString();
        // Fallback for null strings, decoded from a different literal than the field initializers;
        // the last read overwrites this variable.
        String decrypt = NativeStringDecoder.decrypt("HIO");
        if (parcelableReadString == null) {
            parcelableReadString = decrypt;
        }
        setResultCode(parcelableReadString);
        String parcelableReadString2 = parcel.readString();
        if (parcelableReadString2 == null) {
            parcelableReadString2 = decrypt;
        }
        setResultMessage(parcelableReadString2);
        String parcelableReadString3 = parcel.readString();
        if (parcelableReadString3 == null) {
            parcelableReadString3 = decrypt;
        }
        setErrorMessage(parcelableReadString3);
        String parcelableReadString4 = parcel.readString();
        if (parcelableReadString4 != null) {
            decrypt = parcelableReadString4;
        }
        setReason(decrypt);
    }

    public int describeContents() {
        return 0;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getResultCode() {
        return this.resultCode;
    }

    public final ResultData getResultData() {
        return this.resultData;
    }

    public final String getResultMessage() {
        return this.resultMessage;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final void setReason(String reason) {
        this.reason = reason;
    }

    public final void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public final void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }

    public final void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // ResultData goes first using the caller's flags; the strings follow in the order the
        // Parcel constructor reads them.
        parcel.writeParcelable(this.resultData, i);
        parcel.writeString(this.resultCode);
        parcel.writeString(this.resultMessage);
        parcel.writeString(this.errorMessage);
        parcel.writeString(this.reason);
    }

    public static final class CREATOR implements Parcelable.Creator<IDCardObject2> {
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CREATOR() {
        }

        public IDCardObject2 createFromParcel(Parcel parcel) {
            return new IDCardObject2(parcel);
        }

        public IDCardObject2[] newArray(int i) {
            return new IDCardObject2[i];
        }
    }
}
