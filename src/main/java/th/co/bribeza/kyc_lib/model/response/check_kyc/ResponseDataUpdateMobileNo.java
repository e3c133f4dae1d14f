/*
 * Parcelable type with no fields of its own. writeToParcel writes a single int and the Creator
 * reads one int back, discards it and returns a new instance, so a write and a read each move
 * exactly one int. @Keep stops code shrinking from removing or renaming the class.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

@Keep
public final class ResponseDataUpdateMobileNo implements Parcelable {

    /**
     * The Parcelable contract looks up this static CREATOR field to rebuild instances.
     */
    public static final Parcelable.Creator<ResponseDataUpdateMobileNo> CREATOR = new ResponseDataUpdateMobileNo.Creator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("HOHZ"));
        // createFromParcel must consume exactly this one int, or later reads from the same parcel
        // would be misaligned.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<ResponseDataUpdateMobileNo> {

        @Override
        public final ResponseDataUpdateMobileNo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, NativeStringDecoder.decrypt("HO0"));
            parcel.readInt();
            return new ResponseDataUpdateMobileNo();
        }

        @Override
        public final ResponseDataUpdateMobileNo[] newArray(int size) {
            // Returns an array of the given size whose elements are all null.
            return new ResponseDataUpdateMobileNo[size];
        }
    }
}
