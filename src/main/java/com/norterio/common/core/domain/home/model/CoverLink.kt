/*
 * Describes a link by its method, URL, target and a string flag, all optional and mapped by JSON
 * key. The flag's key is "isNewEserviceURL", which differs in letter case from the property name.
 * Parceling copies the four strings in declaration order.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class CoverLink(
    @JsonField("method")
    val method: String? = null,
    @JsonField("url")
    val url: String? = null,
    @JsonField("target")
    val target: String? = null,
    @JsonField("isNewEserviceURL")
    val isNewEServiceURL: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoverLink> {
            override fun createFromParcel(parcel: Parcel) = CoverLink(
                method = parcel.readString(),
                url = parcel.readString(),
                target = parcel.readString(),
                isNewEServiceURL = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CoverLink?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The order is method, url, target and then the flag, matching createFromParcel. A field added
     * here needs the same slot there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(method)
        dest.writeString(url)
        dest.writeString(target)
        dest.writeString(isNewEServiceURL)
    }


}
