/*
 * Holds the force update and construction settings as seven strings and flattens them into an
 * Android Parcel. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel passes its reads to the constructor by position. Adding, removing or
 * reordering a field therefore means changing both together.
 */
package com.norterio.common.core.domain.app_config.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * <pre>
 * [ConfigForceUpdateResponse] for config force update response value.
 * </pre>
 */
data class ConfigForceUpdateResponse(
    @JsonName("message")
    val message: String,

    @JsonName("urlOtherChannel")
    val urlOtherChannel: String,

    @JsonName("isConstruct")
    val isConstruct: String,

    @JsonName("isforce")
    val isforce: String,

    @JsonName("constructionMessage")
    val constructionMessage: String,

    @JsonName("url")
    val url: String,

    @JsonName("version")
    val version: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeString(urlOtherChannel)
        out.writeString(isConstruct)
        out.writeString(isforce)
        out.writeString(constructionMessage)
        out.writeString(url)
        out.writeString(version)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfigForceUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): ConfigForceUpdateResponse {
            // Reads fill the constructor parameters in order, and any null string throws on !!
            // because every field is non-null.
            return ConfigForceUpdateResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConfigForceUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
