/*
 * Lists the categories of usage detail and turns them back into constants from JSON names, plain
 * strings and Parcels. Gson matches each annotated name to its constant. The from function maps
 * the same strings by hand and sends any other string to NONE. The Parcel round trip writes the
 * constant's name and reads it back with valueOf.
 */
package com.norterio.common.core.domain.usage.model.usage_detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

enum class UsageDetailGroup(val value: String) : Parcelable {
    @yq9("VOICE")
    VOICE("VOICE"),

    @yq9("INTERNET")
    INTERNET("INTERNET"),

    @yq9("INTERNETVB")
    INTERNETVB("INTERNETVB"),

    @yq9("INTERNETTB")
    INTERNETTB("INTERNETTB"),

    @yq9("WIFI")
    WIFI("WIFI"),

    @yq9("VAS")
    VAS("VAS"),

    @yq9("TOPUP")
    TOPUP("TOPUP"),

    @yq9("BALANCE_TRANSFER")
    BALANCE_TRANSFER("BALANCE_TRANSFER"),

    @yq9("VALIDITY_TRANSFER")
    VALIDITY_TRANSFER("VALIDITY_TRANSFER"),

    @yq9("FEE")
    FEE("FEE"),
    /**
     * Fallback in from for unknown strings: for example, from("SMS") returns NONE.
     */
    NONE("NONE");

    companion object {
        fun from(value: String): UsageDetailGroup {
            return when (value) {
                "VOICE" -> VOICE
                "INTERNET" -> INTERNET
                "INTERNETVB" -> INTERNETVB
                "INTERNETTB" -> INTERNETTB
                "WIFI" -> WIFI
                "VAS" -> VAS
                "TOPUP" -> TOPUP
                "BALANCE_TRANSFER" -> BALANCE_TRANSFER
                "VALIDITY_TRANSFER" -> VALIDITY_TRANSFER
                "FEE" -> FEE
                else -> NONE // Default case
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<UsageDetailGroup> {
            override fun createFromParcel(parcel: Parcel): UsageDetailGroup {
                // Reads back the name that writeToParcel wrote; valueOf throws on a name with no
                // constant, and !! throws on a null string.
                return UsageDetailGroup.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UsageDetailGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
