/*
 * Gson model for a dynamic KYC configuration, made Parcelable so it can be passed in an Intent or
 * Bundle. writeToParcel flattens the fields in a fixed order and CREATOR.createFromParcel reads
 * them back in that same order. The optional nested flow is handed off to ResponseDataFlow's own
 * parcel format.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import app.strings.NativeStringDecoder

@Keep
data class ResponseDataConfigDynamic(

    @SerializedName("requireOcrTextFail")
    val requireOcrTextFail: String? = NativeStringDecoder.decrypt("HOe"),

    @SerializedName("requireClassifyFail")
    val requireClassifyFail: String? = NativeStringDecoder.decrypt("HOe"),


    @SerializedName("requireDopaFail")
    val requireDopaFail: String? = NativeStringDecoder.decrypt("HOe"),


    @SerializedName("isDropCallAtTimeout")
    val isDropCallAtTimeout: Boolean = true,


    @SerializedName("channelType")
    val channelType: String? = NativeStringDecoder.decrypt("HOP"),

    @SerializedName("steps")
    val steps: ArrayList<String>? = null,

    @SerializedName("flow")
    val flow: ResponseDataFlow? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requireOcrTextFail)
        dest.writeString(requireClassifyFail)
        dest.writeString(requireDopaFail)
        // The flag is stored as an int, 1 for true and 0 for false, and restored with readInt() !=
        // 0.
        dest.writeInt(if (isDropCallAtTimeout) 1 else 0)
        dest.writeString(channelType)
        // writeStringList marks a null list with a negative length, so createStringArrayList
        // restores a null steps as null rather than as an empty list.
        dest.writeStringList(steps)
        // A 0 or 1 marker comes before the nested flow so the reader knows whether to call
        // ResponseDataFlow.CREATOR or to return null.
        if (flow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            flow.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponseDataConfigDynamic> {
        override fun createFromParcel(parcel: Parcel): ResponseDataConfigDynamic =
            ResponseDataConfigDynamic(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null
                else ResponseDataFlow.CREATOR.createFromParcel(parcel)
            )


        override fun newArray(size: Int): Array<ResponseDataConfigDynamic?> =
            arrayOfNulls(size)


    }
}
