/*
 * Wraps a menu response that comes in one of two shapes: separate quick and tab lists, or one
 * MenuList under "menuV3". The menus property hides which shape arrived. The Parcel code writes
 * each of the three nullable fields behind a presence flag so that nulls survive the round trip.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class MenuResponse(
    @yq9("quickMenusRevamp")
    val quickMenus: List<Menu>? = null,
    @yq9("tabMenusRevamp")
    val tabMenus: List<Menu>? = null,
    @yq9("menuV3")
    val menusV3: MenuList?
) : Parcelable {

    /**
     * menusV3 is used whenever it is present; otherwise the two lists are combined, and a null
     * list becomes empty. With menusV3 null, quickMenus holding two items and tabMenus null, the
     * result has two quick menus and no tab menus.
     */
    val menus: MenuList
        get() = menusV3 ?: MenuList(
            quickMenus ?: emptyList(),
            tabMenus ?: emptyList()
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 marks null and 1 marks a value. This lets the reader tell a null list from
        // an empty one, which is written as 1 and then a count of 0.
        if (quickMenus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quickMenus.size)
            for (menu in quickMenus) {
                menu.writeToParcel(parcel, flags)
            }
        }
        if (tabMenus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tabMenus.size)
            for (menu in tabMenus) {
                menu.writeToParcel(parcel, flags)
            }
        }
        if (menusV3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            menusV3.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuResponse> {
        override fun createFromParcel(parcel: Parcel): MenuResponse {
            val quickMenus = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val list = ArrayList<Menu>(count)
                for (index in 0 until count) {
                    list.add(Menu.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val tabMenus = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val list = ArrayList<Menu>(count)
                for (index in 0 until count) {
                    list.add(Menu.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The third flag is read only after both list blocks have been read, matching the
            // write order; the MenuList body that follows uses its own count-then-items layout.
            val menusV3 = if (parcel.readInt() == 0) null else MenuList.createFromParcel(parcel)
            return MenuResponse(quickMenus, tabMenus, menusV3)
        }

        override fun newArray(size: Int): Array<MenuResponse?> {
            return arrayOfNulls(size)
        }
    }
}
