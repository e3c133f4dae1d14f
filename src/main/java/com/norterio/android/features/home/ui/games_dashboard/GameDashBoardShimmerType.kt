/*
 * Defines data-free singleton placeholders for the banner rows. GameDashBoardShimmerType is sealed
 * and extends BaseDashboardDataType, so both objects are also dashboard items. Each writes one int
 * marker, and its CREATOR consumes that int and returns the same instance, keeping the parcel
 * position aligned.
 */
package com.norterio.android.features.home.ui.games_dashboard

import android.os.Parcel
import android.os.Parcelable
import norterio.BaseDashboardDataType

sealed class GameDashBoardShimmerType : BaseDashboardDataType() {
    object BannerHeader : GameDashBoardShimmerType(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BannerHeader> = object : Parcelable.Creator<BannerHeader> {

            override fun createFromParcel(parcel: Parcel): BannerHeader {
                parcel.readInt()
                return BannerHeader
            }

            override fun newArray(size: Int): Array<BannerHeader?> {
                return arrayOfNulls(size)
            }
        }
    }

    object BannerDashboard : GameDashBoardShimmerType(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BannerDashboard> = object : Parcelable.Creator<BannerDashboard> {

            override fun createFromParcel(parcel: Parcel): BannerDashboard {
                parcel.readInt()
                return BannerDashboard
            }

            override fun newArray(size: Int): Array<BannerDashboard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
