/*
 * Pairs an OcrResult with profileId and transactionId strings and carries them across Android
 * Parcels. writeToParcel writes the fields in the order ocrResult, profileId, transactionId. The
 * Parcel constructor reads them back by position in that order, putting defaults in place of
 * nulls, so no field ends up null. The setters enforce the same rule by rejecting null.
 */
package th.co.bribeza.kyc_lib.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public final class ResultData implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);

    private OcrResult ocrResult;

    private String profileId;

    private String transactionId;

    public ResultData() {
        this.ocrResult = new OcrResult();
        // One decoded default fills both id strings. ocrResult starts as a fresh OcrResult, which
        // in turn holds a fresh IDCardResult.
        String initial = NativeStringDecoder.decrypt("HIau");
        this.profileId = initial;
        this.transactionId = initial;
    }

    public ResultData(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("HIaL"));
        // The nested result is read first to match writeToParcel. A null entry is replaced by a
        // new OcrResult.
        OcrResult ocrResult = (OcrResult) parcel.readParcelable(OcrResult.class.getClassLoader());
        if (ocrResult == null) {
            ocrResult = new OcrResult();
        }
        this.ocrResult = ocrResult;
        String profileId = parcel.readString();
        // This fallback comes from its own decrypt call rather than from the constructor's value,
        // and it replaces a null profileId.
        String fallback = NativeStringDecoder.decrypt("HIaE");
        if (profileId == null) {
            profileId = fallback;
        }
        this.profileId = profileId;
        String transactionId = parcel.readString();
        // The fallback variable is reused: a non-null transactionId replaces it and the result is
        // stored, so a null transactionId also ends up with the fallback.
        if (transactionId != null) {
            fallback = transactionId;
        }
        this.transactionId = fallback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final OcrResult getOcrResult() {
        return this.ocrResult;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final void setOcrResult(OcrResult ocrResult) {
        Intrinsics.checkNotNullParameter(ocrResult, NativeStringDecoder.decrypt("HIa6"));
        this.ocrResult = ocrResult;
    }

    public final void setProfileId(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIa1"));
        this.profileId = str;
    }

    public final void setTransactionId(String str) {
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("HIay"));
        this.transactionId = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Values are read back by position, so changing this order requires the same change in the
        // Parcel constructor.
        Intrinsics.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("HIan"));
        parcel.writeParcelable(this.ocrResult, flags);
        parcel.writeString(this.profileId);
        parcel.writeString(this.transactionId);
    }

    public static final class CREATOR implements Creator<ResultData> {
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        private CREATOR() {
        }

        @Override
        public ResultData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("HIaG"));
            return new ResultData(parcel);
        }

        @Override
        public ResultData[] newArray(int size) {
            return new ResultData[size];
        }
    }
}
