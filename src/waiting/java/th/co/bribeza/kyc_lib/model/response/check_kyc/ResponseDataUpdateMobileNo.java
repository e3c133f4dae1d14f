package th.co.bribeza.kyc_lib.model.response.check_kyc;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import norterio.Preconditions3;

import app.strings.StringDecoder;

@Keep
public final class ResponseDataUpdateMobileNo implements Parcelable {

    public static final Parcelable.Creator<ResponseDataUpdateMobileNo> CREATOR = new ResponseDataUpdateMobileNo.Creator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Preconditions3.checkNotNullParameter(parcel, StringDecoder.decrypt("HOHZ"));
        // createFromParcel reads exactly one int and ignores its value. This write must stay
        // paired with that read, or later values in the same parcel will be read from the wrong
        // position.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<ResponseDataUpdateMobileNo> {

        @Override
        public final ResponseDataUpdateMobileNo createFromParcel(Parcel parcel) {
            Preconditions3.checkNotNullParameter(parcel, StringDecoder.decrypt("HO0"));
            parcel.readInt();
            return new ResponseDataUpdateMobileNo();
        }

        @Override
        public final ResponseDataUpdateMobileNo[] newArray(int size) {
            return new ResponseDataUpdateMobileNo[size];
        }
    }
}
