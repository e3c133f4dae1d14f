/*
 * Defines the item kinds of the games dashboard, each extending BaseDashboardDataType and
 * implementing Parcelable. They are nested in GameDashBoardDataType but do not subclass it. Three
 * classes carry an isLoading flag and one GameSessionResponse, BannerDashboard carries two
 * responses, and StickyHeaderMenu holds no data. Each writeToParcel writes fields in a fixed order
 * that its CREATOR reads back identically. The hand-written equals and hashCode compare the flag
 * and the payloads.
 */
package com.norterio.android.features.home.ui.games_dashboard

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.home.model.GameSessionResponse
import norterio.BaseDashboardDataType

sealed class GameDashBoardDataType {

    /**
     * isLoading is mutable and feeds equals and hashCode. Flipping it while the item sits in a
     * hash-based collection changes its hash.
     */
    class TopUpGamesDashboard(override var isLoading: Boolean, val gameSessionTopUpData: GameSessionResponse) :
        BaseDashboardDataType(), Parcelable {
        companion object CREATOR : Parcelable.Creator<TopUpGamesDashboard> {
            override fun createFromParcel(parcel: Parcel): TopUpGamesDashboard {
                return TopUpGamesDashboard(
                    parcel.readInt() != 0,
                    parcel.readParcelable(TopUpGamesDashboard::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<TopUpGamesDashboard?> {
                return arrayOfNulls(size)
            }
        }


        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopUpGamesDashboard) return false

            // Two instances are equal only when both the loading flag and the payload are equal.
            // Identical data with different loading states compares as different.
            if (isLoading != other.isLoading) return false
            if (gameSessionTopUpData != other.gameSessionTopUpData) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, isLoading true and a payload hash of 5 gives 31 * 1 + 5 = 36. The same
            // payload while not loading gives 31 * 0 + 5 = 5.
            var result = if (isLoading) 1 else 0
            result = 31 * result + gameSessionTopUpData.hashCode()
            return result
        }


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeParcelable(gameSessionTopUpData, flags)
        }

        override fun toString(): String {
            return "TopUpGamesDashboard(isLoading=$isLoading, gameSessionTopUpData=$gameSessionTopUpData)"
        }


    }

    /**
     * Same layout as TopUpGamesDashboard but a separate class. The is-check in equals means the
     * two never compare equal, even with identical data.
     */
    class MoreGamesDashboard(override var isLoading: Boolean, val gameSessionMoreData: GameSessionResponse) :
        BaseDashboardDataType(), Parcelable {
        companion object CREATOR : Parcelable.Creator<MoreGamesDashboard> {
            override fun createFromParcel(parcel: Parcel): MoreGamesDashboard {
                return MoreGamesDashboard(
                    parcel.readInt() != 0,
                    parcel.readParcelable(MoreGamesDashboard::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<MoreGamesDashboard?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoreGamesDashboard) return false

            if (isLoading != other.isLoading) return false
            if (gameSessionMoreData != other.gameSessionMoreData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (isLoading) 1 else 0
            result = 31 * result + gameSessionMoreData.hashCode()
            return result
        }


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeParcelable(gameSessionMoreData, flags)
        }

        override fun toString(): String {
            return "MoreGamesDashboard(isLoading=$isLoading, gameSessionMoreData=$gameSessionMoreData)"
        }


    }

    /**
     * A data-free singleton. Only one instance exists, and deserialising returns that same
     * instance.
     */
    object StickyHeaderMenu : BaseDashboardDataType(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A placeholder int is written so that createFromParcel has a value to consume. This
            // keeps the parcel position in step for whatever is read next.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<StickyHeaderMenu> = object : Parcelable.Creator<StickyHeaderMenu> {
            override fun createFromParcel(parcel: Parcel): StickyHeaderMenu {
                parcel.readInt()
                return StickyHeaderMenu
            }

            override fun newArray(size: Int): Array<StickyHeaderMenu?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same field order and equality rules as the other flag-plus-payload classes: the boolean as
     * an int, then the GameSessionResponse.
     */
    class BannerHeader(override var isLoading: Boolean, val bannerHeaderData: GameSessionResponse) :
        BaseDashboardDataType(), Parcelable {
        companion object CREATOR : Parcelable.Creator<BannerHeader> {
            override fun createFromParcel(parcel: Parcel): BannerHeader {
                return BannerHeader(
                    parcel.readInt() != 0,
                    parcel.readParcelable(BannerHeader::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<BannerHeader?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeParcelable(bannerHeaderData, flags)
        }

        override fun toString(): String {
            return "BannerHeader(isLoading=$isLoading, bannerHeaderData=$bannerHeaderData)"
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BannerHeader) return false

            if (isLoading != other.isLoading) return false
            if (bannerHeaderData != other.bannerHeaderData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (isLoading) 1 else 0
            result = 31 * result + bannerHeaderData.hashCode()
            return result
        }


    }

    /**
     * Has no loading flag. Both responses are required, and each is written and read in the order
     * more-data then top-up.
     */
    class BannerDashboard(
        val gameSessionMoreData: GameSessionResponse,
        val gameSessionTopUpData: GameSessionResponse
    ) : BaseDashboardDataType(), Parcelable {
        companion object CREATOR : Parcelable.Creator<BannerDashboard> {
            override fun createFromParcel(parcel: Parcel): BannerDashboard {
                // Arguments are read in write order. Swapping the two writes in writeToParcel
                // would silently swap the fields on read.
                return BannerDashboard(
                    parcel.readParcelable(BannerDashboard::class.java.classLoader)!!,
                    parcel.readParcelable(BannerDashboard::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<BannerDashboard?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BannerDashboard) return false

            if (gameSessionMoreData != other.gameSessionMoreData) return false
            if (gameSessionTopUpData != other.gameSessionTopUpData) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, payload hashes 2 and 3 give 31 * 2 + 3 = 65. Swapping the two payloads
            // gives 31 * 3 + 2 = 95, so field order matters.
            var result = gameSessionMoreData.hashCode()
            result = 31 * result + gameSessionTopUpData.hashCode()
            return result
        }

        override fun toString(): String {
            return "BannerDashboard(gameSessionMoreData=$gameSessionMoreData, gameSessionTopUpData=$gameSessionTopUpData)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(gameSessionMoreData, flags)
            parcel.writeParcelable(gameSessionTopUpData, flags)
        }
    }
}
