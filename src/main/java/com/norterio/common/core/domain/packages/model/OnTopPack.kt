/*
 * Describes a package record through Gson-mapped fields, all mutable except pkgId, and copies it
 * to and from a Parcel. The layout is pkgId as an int, six strings, the component list, and then
 * action and actionNative. createFromParcel reads by position, so adding or reordering a field
 * needs the same change in both methods.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class OnTopPack(
        @field:JsonName("pkg_id")
        val pkgId: Int,
        @field:JsonName("product")
        var product: String? = null,
        @field:JsonName("pkg_code")
        var pkgCode: String? = null,
        @field:JsonName("pkg_name")
        var pkgName: String? = null,
        @field:JsonName("price")
        var price: String? = null,
        @field:JsonName("validity")
        var validity: String? = null,
        @field:JsonName("badge")
        var badge: String? = null,
        @field:JsonName("component")
        var component: MutableList<ComponentMainPackage>? = null,
        @field:JsonName("action")
        var action: String? = null,
        @field:JsonName("actionNative")
        var actionNative: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pkgId)
        parcel.writeString(product)
        parcel.writeString(pkgCode)
        parcel.writeString(pkgName)
        parcel.writeString(price)
        parcel.writeString(validity)
        parcel.writeString(badge)
        // An empty list writes 1 and then 0, and it reads back as an empty list rather than null.
        when (component) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // component is a var, so no smart cast from the when applies, and the property is
                // reread through ?. and !!.
                parcel.writeInt(component?.size!!)
                component?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(action)
        parcel.writeString(actionNative)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnTopPack> = object : Parcelable.Creator<OnTopPack> {
            override fun createFromParcel(parcel: Parcel): OnTopPack = OnTopPack(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    when (parcel.readInt()) {
                        0 -> null
                        else -> MutableList(parcel.readInt()) {
                            ComponentMainPackage.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int): Array<OnTopPack?> = arrayOfNulls(size)
        }
    }
}
