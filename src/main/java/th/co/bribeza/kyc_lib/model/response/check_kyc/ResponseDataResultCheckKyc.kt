/*
 * Models the result of a KYC check (kyc, configDynamic, resultCode, reason) for Gson mapping and
 * lets it pass between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order, handing nested objects to their own
 * CREATORs. Both sides must change together.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

@Keep
data class ResponseDataResultCheckKyc(
    @SerializedName("kyc")
    val kyc: ResponseDataKyc? = null,
    @SerializedName("configDynamic")
    val configDynamic: ResponseDataConfigDynamic? = null,
    @SerializedName("resultCode")
    val resultCode: String? = NativeStringDecoder.decode("HOH1"),
    @SerializedName("reason")
    val reason: String? = NativeStringDecoder.decode("HOH1")
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseDataResultCheckKyc> = object : Parcelable.Creator<ResponseDataResultCheckKyc> {
            override fun createFromParcel(parcel: Parcel) : ResponseDataResultCheckKyc {
                // The read order must match writeToParcel: flag and kyc, flag and configDynamic,
                // then the two strings. A flag of 0 gives null, and any other value parses the
                // nested object.
                return ResponseDataResultCheckKyc(
                    kyc = when (parcel.readInt()) { 0 -> null; else -> ResponseDataKyc.CREATOR.createFromParcel(parcel) }
                    , configDynamic = when (parcel.readInt()) { 0 -> null; else -> ResponseDataConfigDynamic.CREATOR.createFromParcel(parcel) }
                    , resultCode = parcel.readString()
                    , reason = parcel.readString()
                )
            }
            override fun newArray(size: Int) : Array<ResponseDataResultCheckKyc?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 declares that no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    // Nullable parcelables are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (kyc) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                kyc.writeToParcel(parcel, flags)
            }
        }
        when (configDynamic) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                configDynamic.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null, and readString returns it as null, so the two nullable strings
        // need no presence flag.
        parcel.writeString(resultCode)
        parcel.writeString(reason)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseDataResultCheckKyc) return false
        if (kyc != other.kyc) return false
        if (configDynamic != other.configDynamic) return false
        if (resultCode != other.resultCode) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0 and the fold is ((a*31+b)*31+c)*31+d, so with all four fields
        // null the hash is 0.
        return ((((kyc?.hashCode() ?: 0) * 31 + (configDynamic?.hashCode() ?: 0)) * 31 + (resultCode?.hashCode() ?: 0)) * 31 + (reason?.hashCode() ?: 0))
    }

    /**
     * Joins decoded labels with each field, and nested objects print through their own toString.
     */
    override fun toString(): String = NativeStringDecoder.decode("HOHy") + kyc + NativeStringDecoder.decode("HOHn") + configDynamic + NativeStringDecoder.decode("HOHG") + resultCode + NativeStringDecoder.decode("HOH7") + reason + ")"

}
