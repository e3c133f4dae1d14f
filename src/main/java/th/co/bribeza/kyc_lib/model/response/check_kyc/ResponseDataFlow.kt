/*
 * Holds the KYC flow results for the ID card front, the ID card back, the selfie and the mobile
 * number update. Gson fills it by the serialized names, and it travels between Android components
 * as a Parcelable. writeToParcel writes the four nested objects in a fixed order, each as a 0 or 1
 * presence flag followed, when present, by that object's own fields. CREATOR.createFromParcel
 * reads the same sequence back. Changing the order on one side only misaligns every read that
 * follows.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

@Keep
data class ResponseDataFlow(
    @SerializedName("idcard")
    val idcard: ResponseDataIdCard? = null,
    @SerializedName("backIdcard")
    val backIdcard: ResponseDataBackIdcard? = null,
    @SerializedName("selfie")
    val selfie: ResponseDataSelfie? = null,
    @SerializedName("updateMobileNo")
    val updateMobileNo: ResponseDataUpdateMobileNo? = null

) : Parcelable {
    override fun describeContents() = 0

    override fun toString(): String {
        return NativeStringDecoder.decode("HOHb") + idcard + NativeStringDecoder.decode("HOHi") + backIdcard +
                NativeStringDecoder.decode("HOHw") + selfie + NativeStringDecoder.decode("HOHT") + updateMobileNo + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field is written as a lone 0 with nothing after it. For example, if idcard is
        // null and backIdcard is present, the parcel holds 0, then 1 followed by backIdcard's
        // fields.
        if (idcard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            idcard.writeToParcel(parcel, flags)
        }
        if (backIdcard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backIdcard.writeToParcel(parcel, flags)
        }
        if (selfie == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selfie.writeToParcel(parcel, flags)
        }
        if (updateMobileNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            updateMobileNo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponseDataFlow> {
        override fun createFromParcel(parcel: Parcel): ResponseDataFlow {
            // Each flag has to be read before its nested object. A 0 gives null and consumes
            // nothing more, so the next readInt lands on the following field's flag.
            val idcard = if (parcel.readInt() == 0) null else ResponseDataIdCard.createFromParcel(
                parcel
            )
            val backIdcard =
                if (parcel.readInt() == 0) null else ResponseDataBackIdcard.createFromParcel(
                    parcel
                )
            // The selfie and updateMobileNo readers are reached through Creator() and CREATOR, but
            // they play the same role as the two above.
            val selfie = if (parcel.readInt() == 0) null else ResponseDataSelfie.Creator().createFromParcel(
                parcel
            )
            val updateMobileNo =
                if (parcel.readInt() == 0) null else ResponseDataUpdateMobileNo.CREATOR.createFromParcel(
                    parcel
                )
            return ResponseDataFlow(idcard, backIdcard, selfie, updateMobileNo)
        }

        override fun newArray(size: Int): Array<ResponseDataFlow?> {
            return arrayOfNulls(size)
        }
    }
}
