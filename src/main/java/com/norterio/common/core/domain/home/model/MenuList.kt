/*
 * Holds the home screen's two menu lists, read from JSON under the "quickMenusRevamp" and
 * "tabMenusRevamp" keys, and copies them through a Parcel. writeToParcel and createFromParcel must
 * agree on one layout: the quick count, the quick menus, the tab count, then the tab menus.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class MenuList(
    @yq9("quickMenusRevamp")
    val quickMenuList: List<Menu>,
    @yq9("tabMenusRevamp")
    val tabMenuList: List<Menu>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each count is written before its items so the reader knows how many Menu records to
        // take; two quick menus write 2 followed by both menus.
        parcel.writeInt(quickMenuList.size)
        for (menu in quickMenuList) {
            menu.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tabMenuList.size)
        for (menu in tabMenuList) {
            menu.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuList> {
        override fun createFromParcel(parcel: Parcel): MenuList {
            val quickMenuCount = parcel.readInt()
            val quickMenuList = ArrayList<Menu>(quickMenuCount)
            for (index in 0 until quickMenuCount) {
                // Menus are read back in the order they were written, so the tab count read next
                // sits right after the last quick menu.
                quickMenuList.add(Menu.CREATOR.createFromParcel(parcel))
            }
            val tabMenuCount = parcel.readInt()
            val tabMenuList = ArrayList<Menu>(tabMenuCount)
            for (index in 0 until tabMenuCount) {
                tabMenuList.add(Menu.CREATOR.createFromParcel(parcel))
            }
            return MenuList(quickMenuList, tabMenuList)
        }

        override fun newArray(size: Int): Array<MenuList?> {
            return arrayOfNulls(size)
        }
    }
}
