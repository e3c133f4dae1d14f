/*
 * Carries one menu entry (image URL or resource id, title, optional Menu) between Android
 * components by writing it into a Parcel and reading it back.
 */
package com.norterio.android.features.home.ui.more_menu.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.norterio.common.core.domain.home.model.Menu

@Keep
data class MoreMenu(
    var imageUrl: String? = null,
    var imageRes: Int = 0,
    var title: String? = null,
    var menu: Menu? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MoreMenu> {
        override fun createFromParcel(parcel: Parcel): MoreMenu = MoreMenu(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable(MoreMenu::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<MoreMenu?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes string, int, string, parcelable; createFromParcel reads in this same order, so
     * changing one side alone misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeInt(imageRes)
        parcel.writeString(title)
        parcel.writeParcelable(menu, flags)
    }
}
