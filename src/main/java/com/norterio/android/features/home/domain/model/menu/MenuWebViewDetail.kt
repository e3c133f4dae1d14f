/*
 * Holds an optional URL and title for a menu web view and moves them through an Android Parcel,
 * writing url first and title second.
 */
package com.norterio.android.features.home.domain.model.menu

import android.os.Parcel
import android.os.Parcelable

data class MenuWebViewDetail(var url: String? = null, var title: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuWebViewDetail> = object : Parcelable.Creator<MenuWebViewDetail> {
            // The positional arguments read url first and title second, matching writeToParcel.
            // @JvmField exposes CREATOR as the static field that Android looks up.
            override fun createFromParcel(source: Parcel): MenuWebViewDetail =
                MenuWebViewDetail(source.readString(), source.readString())
            override fun newArray(size: Int): Array<MenuWebViewDetail?> = arrayOfNulls(size)
        }
    }
}
