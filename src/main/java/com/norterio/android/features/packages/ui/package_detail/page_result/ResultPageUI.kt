/*
 * Holds the texts for the package result page and writes them to a Parcel by hand, so they can
 * travel as a navigation argument. CREATOR reads the fields back in the same order they were
 * written.
 */
package com.norterio.android.features.packages.ui.package_detail.page_result

import android.os.Parcel
import android.os.Parcelable

data class ResultPageUI(val packageTitle: String,
                        val packagePrice: String,
                        val packageUsageDay: String ,
                        val starDate: String,
                        val toNumber: String? ,
                        val nTypeCurrent: String?) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order here must match the read order in createFromParcel, because a Parcel stores
   * values by position and not by name.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(packageTitle)
    out.writeString(packagePrice)
    out.writeString(packageUsageDay)
    out.writeString(starDate)
    out.writeString(toNumber)
    out.writeString(nTypeCurrent)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ResultPageUI> = object : Parcelable.Creator<ResultPageUI> {
      override fun createFromParcel(`in`: Parcel): ResultPageUI {
        // The first four fields are declared non-null, so a null read for any of them throws.
        // toNumber and nTypeCurrent may stay null.
        return ResultPageUI(
          `in`.readString()!! ,
          `in`.readString()!! ,
          `in`.readString()!! ,
          `in`.readString()!! ,
          `in`.readString() ,
          `in`.readString()
        )
      }

      override fun newArray(size: Int): Array<ResultPageUI?> {
        return arrayOfNulls(size)
      }
    }
  }
}
