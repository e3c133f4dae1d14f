/*
 * Lists the kinds of home campaign section, with Gson names equal to the constant names. Each
 * constant is Parcelable: it writes its name and is read back through valueOf.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

enum class CampaignHeader : Parcelable {
    @JsonName("PRODUCTS")
    PRODUCTS,

    @JsonName("SERVICES")
    SERVICES,

    @JsonName("PACKAGES")
    PACKAGES,

    @JsonName("LOYALTY")
    LOYALTY,

    @JsonName("GAMES")
    GAMES,

    @JsonName("BANNER")
    BANNER,

    @JsonName("MOREGAMES")
    MOREGAMES,

    @JsonName("TOPUPGAMES")
    TOPUPGAMES;

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires. An unknown or null name read here throws.
     */
    companion object CREATOR : Parcelable.Creator<CampaignHeader> {
        override fun createFromParcel(source: Parcel): CampaignHeader {
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<CampaignHeader?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
