/*
 * Holds selfie and liveness verification settings that Gson maps from a JSON response by field
 * name, and lets them travel between Android components as a Parcelable. writeToParcel writes the
 * text settings, two string lists and several nullable numbers and flags in a fixed sequence.
 * Creator.createFromParcel reads them back positionally into the constructor in that same
 * sequence. Adding, removing or reordering a field means changing both methods together, or later
 * values land in the wrong properties. The companion's CREATOR field is what the platform uses to
 * rebuild instances.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * the string defaults come from NativeStringDecoder.decrypt and are evaluated for each instance
 * whenever those arguments are omitted.
 */
@Keep
data class ResponseDataSelfie (

    @SerializedName(value = "remainingVerifyFace")
    val remainingVerifyFace: String? = NativeStringDecoder.decrypt("HOw"),

    @SerializedName(value = "isUseRemainingVerifyFaceAllCase")
    val isUseRemainingVerifyFaceAllCase: String? = NativeStringDecoder.decrypt("HOw"),

    @SerializedName(value = "isUseProxyVerifyFace")
    val isUseProxyVerifyFace: String? = NativeStringDecoder.decrypt("HOw"),

    @SerializedName(value = "isUseBackCamera")
    val isUseBackCamera: String? = NativeStringDecoder.decrypt("HOw"),

    @SerializedName(value = "livenessSDK")
    val livenessSDK: String? = NativeStringDecoder.decrypt("HOw"),

    @SerializedName(value = "isShowSuccessPage")
    val isShowSuccessPage: String? = NativeStringDecoder.decrypt("HOw"),

    @SerializedName(value = "messageFailVerifyNextTime")
    val messageFailVerifyNextTime: String? = NativeStringDecoder.decrypt("HOw"),

    @SerializedName(value = "titleButtomAlertTimoutAgain")
    val titleButtomAlertTimoutAgain: String? = NativeStringDecoder.decrypt("HOw"),

    @SerializedName(value = "ainuAction")
    val ainuAction: ArrayList<String>? = null,

    @SerializedName(value = "ainuActionNumber")
    val ainuActionNumber: String? = NativeStringDecoder.decrypt("HOw"),

    @SerializedName(value = "tencentAction")
    val tencentAction: ArrayList<String>? = null,

    @SerializedName(value = "actionsAmount")
    val actionsAmount: Int? = 0,

    @SerializedName(value = "isRandom")
    val isRandom: Boolean? = null,

    @SerializedName(value = "secureLevel")
    val secureLevel: String? = null,

    @SerializedName(value = "isInputLaserID")
    val isInputLaserID: Boolean? = null,

    @SerializedName(value = "remainingVerifyInputLaser")
    val remainingVerifyInputLaser: Int? = 1,

    @SerializedName(value = "isOpenBOTCheck")
    val isOpenBOTCheck: Boolean? = null,

    ) : Parcelable {

    // Nullable Int and Boolean values are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remainingVerifyFace)
        parcel.writeString(isUseRemainingVerifyFaceAllCase)
        parcel.writeString(isUseProxyVerifyFace)
        parcel.writeString(isUseBackCamera)
        parcel.writeString(livenessSDK)
        parcel.writeString(isShowSuccessPage)
        parcel.writeString(messageFailVerifyNextTime)
        parcel.writeString(titleButtomAlertTimoutAgain)
        // writeStringList accepts a null list and marks it so that createStringArrayList gives
        // back null rather than an empty list.
        parcel.writeStringList(ainuAction)
        parcel.writeString(ainuActionNumber)
        parcel.writeStringList(tencentAction)
        // Example: actionsAmount = 3 writes 1 then 3, while null writes only 0, and the reader
        // then makes no second read.
        if (actionsAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actionsAmount)
        }
        // A Boolean takes up to two ints: true writes 1, 1; false writes 1, 0; null writes a
        // single 0.
        if (isRandom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRandom) 1 else 0)
        }
        // secureLevel sits between the Boolean flags, so the reader must read a string at this
        // same position.
        parcel.writeString(secureLevel)
        if (isInputLaserID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isInputLaserID) 1 else 0)
        }
        if (remainingVerifyInputLaser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainingVerifyInputLaser)
        }
        if (isOpenBOTCheck == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOpenBOTCheck) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResponseDataSelfie> {
        override fun createFromParcel(parcel: Parcel): ResponseDataSelfie {
            // Values are passed by position, so the read sequence must match both the
            // constructor's parameter order and writeToParcel; defaults are not applied here, so a
            // null that was written stays null.
            return ResponseDataSelfie(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ResponseDataSelfie?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseDataSelfie> = Creator()
    }
}
