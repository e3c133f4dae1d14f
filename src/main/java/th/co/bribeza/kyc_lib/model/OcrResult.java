/*
 * Wraps one IDCardResult so it can travel in a Parcel. writeToParcel writes the nested result as a
 * single parcelable, and the Parcel constructor reads it back, falling back to a fresh
 * IDCardResult when the stream holds null. The result field is never null, because the
 * constructors and the setter's null check all prevent it.
 */
package th.co.bribeza.kyc_lib.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public final class OcrResult implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);

    private IDCardResult result;

    public OcrResult() {
        this.result = new IDCardResult();
    }

    public OcrResult(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("HIHP"));
        // A null entry becomes a fresh IDCardResult, so the result replaces the one this() created
        // only with a non-null value.
        IDCardResult idCardResult = (IDCardResult) parcel.readParcelable(IDCardResult.class.getClassLoader());
        if (idCardResult == null) {
            idCardResult = new IDCardResult();
        }
        this.result = idCardResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final IDCardResult getResult() {
        return this.result;
    }

    public final void setResult(IDCardResult idCardResult) {
        Intrinsics.checkNotNullParameter(idCardResult, NativeStringDecoder.decrypt("HIHt"));
        this.result = idCardResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("HIHK"));
        // Writes only the nested result; the Parcel constructor reads exactly this one parcelable
        // back, so the two must change together.
        parcel.writeParcelable(this.result, flags);
    }

    public static final class CREATOR implements Creator<OcrResult> {
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        private CREATOR() {
        }

        @Override
        public OcrResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("HIHI"));
            return new OcrResult(parcel);
        }

        @Override
        public OcrResult[] newArray(int size) {
            return new OcrResult[size];
        }
    }
}
