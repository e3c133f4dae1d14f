/*
 * Gson model for the card-back verification state, which is also Parcelable so it can move between
 * Android components. Each field is a nullable string that defaults to the same natively decoded
 * literal.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

@Keep
data class ResponseDataBackIdcard(

    @SerializedName("remainingVerifyCardBack")
    val remainingVerifyCardBack: String? = NativeStringDecoder.decrypt("HOU"),

    @SerializedName("isManualInput")
    val isManualInput: String? = NativeStringDecoder.decrypt("HOU"),

    @SerializedName("remainingVerifyManual")
    val remainingVerifyManual: String? = NativeStringDecoder.decrypt("HOU")
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the three strings in constructor order. createFromParcel reads them back by position,
     * so adding or reordering a field means changing both methods in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(remainingVerifyCardBack)
        dest.writeString(isManualInput)
        dest.writeString(remainingVerifyManual)
    }

    companion object CREATOR : Parcelable.Creator<ResponseDataBackIdcard> {
        override fun createFromParcel(parcel: Parcel): ResponseDataBackIdcard =
            ResponseDataBackIdcard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )


        override fun newArray(size: Int): Array<ResponseDataBackIdcard?> =
            arrayOfNulls(size)


    }
}
