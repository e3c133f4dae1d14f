/*
 * A Parcelable menu entry holding an image given by URL or resource id, a title and a Menu.
 * writeToParcel and NavMenuCreator must keep the same field order: imageUrl, imageRes, title,
 * menu.
 */
package com.zalvemex.android.library_bottom_nav_menu

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.home.model.Menu

data class NavMenu(
	var imageUrl: String? = null,
	var imageRes: Int = 0,
	var title: String? = null,
	var menu: Menu? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(imageUrl)
		out.writeInt(imageRes)
		out.writeString(title)
		out.writeParcelable(menu, flags)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NavMenu) return false

		if (imageUrl != other.imageUrl) return false
		if (imageRes != other.imageRes) return false
		if (title != other.title) return false
		if (menu != other.menu) return false

		return true
	}

	override fun hashCode(): Int {
		// Each field is folded in with a factor of 31 and nulls count as 0; e.g. imageRes 5 with
		// the rest null gives 5, then 155, then 4805.
		var result = imageUrl?.hashCode() ?: 0
		result = 31 * result + imageRes
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (menu?.hashCode() ?: 0)
		return result
	}

	private class NavMenuCreator: Parcelable.Creator<NavMenu> {
		override fun createFromParcel(parcel: Parcel): NavMenu {
			// Reads the fields in writeToParcel's order, loading menu with this class's class
			// loader.
			return NavMenu(
				parcel.readString(),
				parcel.readInt(),
				parcel.readString(),
				parcel.readParcelable(NavMenu::class.java.classLoader)
			)
		}

		override fun newArray(size: Int): Array<NavMenu?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<NavMenu> = NavMenuCreator()
	}
}
