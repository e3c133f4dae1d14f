/*
 * Defines the closed set of home-screen item models, each a subtype of HomeItemTypeBase, which can
 * be saved into and restored from an Android Parcel. Most data subtypes pair a mutable isLoading
 * flag with the payload for their section. Each implements Parcelable by hand: writeToParcel emits
 * fields in a fixed order, a secondary constructor taking a Parcel reads them back in that same
 * order, and the CREATOR companion sends createFromParcel to that constructor. Lists go out as a
 * count followed by that many parcelables, and optional lists or nested items are preceded by a
 * 0/1 presence flag. Divider and BeginningView are singletons that act as their own creators.
 */
package com.norterio.android.features.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.norterio.android.features.home.domain.model.passcode.PassCodeType
import com.norterio.common.core.domain.home.model.AttentionCardData
import com.norterio.common.core.domain.home.model.CampaignBannerResponse
import com.norterio.common.core.domain.home.model.CampaignPartnerIndustriesResponse
import com.norterio.common.core.domain.home.model.CampaignsBannerLifeStyleServiceResponse
import com.norterio.common.core.domain.home.model.ConfigLinkResponse
import com.norterio.common.core.domain.home.model.GameSessionResponse
import com.norterio.common.core.domain.home.model.HeroBannerResponse
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.home.model.PostPaidBalanceNoticeResponse
import com.norterio.common.core.domain.home.model.PrePaidBalanceNoticeResponse
import com.norterio.common.core.domain.packages.model.RoamCountryIsoResponse
import com.norterio.common.core.domain.shared.model.UserType
import com.norterio.common.core.domain.usage.model.CurrentUsageResponse
import com.norterio.common.core.domain.usage.model.roaming.RoamingPackage
import com.norterio.common.core.domain.usage.model.roaming.RoamingPackageResponse
import com.norterio.common.core.domain.usage.model.roaming.RoamingStatusResponse

import norterio.HomeItemTypeBase
import com.norterio.common.core.domain.loyalty.model.PrivilegeType

/**
 * Being sealed, every item kind is declared in this class, so a when over HomeDataType can be
 * exhaustive without an else branch.
 */
sealed class HomeDataType : HomeItemTypeBase() {
    /**
     * In equality and hashCode the data class compares isLoading alongside the list, so flipping
     * the flag on a copy yields an unequal item.
     */
    data class AttentionCard(
        var isLoading: Boolean,
        val cardList: ArrayList<AttentionCardData>
    ) : HomeDataType(), Parcelable {
        /**
         * Reads in exactly the order writeToParcel writes: loading flag as an int, the list size,
         * then each card. Changing either side without the other misaligns every later read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            arrayListOf<AttentionCardData>().apply {
                // The size read here drives how many parcelables are pulled. Zero gives an empty
                // list, and a null entry fails on the non-null assertion.
                repeat(parcel.readInt()) {
                    // The class loader of the enclosing type is passed so readParcelable can
                    // resolve the concrete class named in the parcel.
                    add(parcel.readParcelable<AttentionCardData>(AttentionCard::class.java.classLoader)!!)
                }
            }
        )

        /**
         * Example: isLoading = true with two cards writes 1, 2, card, card. The constructor above
         * turns the first int back into true because it is non-zero.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeInt(cardList.size)
            cardList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        /**
         * Zero means no file descriptors are declared among the contents.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds the creator through a static field named CREATOR. Naming the companion
         * object CREATOR makes Kotlin emit that static field.
         */
        companion object CREATOR : Parcelable.Creator<AttentionCard> {
            override fun createFromParcel(parcel: Parcel): AttentionCard {
                return AttentionCard(parcel)
            }

            override fun newArray(size: Int): Array<AttentionCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * headerLabelRes holds a string resource id, so it is parceled as a plain int and stays valid
     * only within the same app build.
     */
    data class BannerHiLight(
        var isLoading: Boolean,
        @StringRes
        val headerLabelRes: Int,
        val privilegeType: PrivilegeType,
        val bannerList: ArrayList<com.norterio.common.core.domain.banner.model.Banner>
    ) : HomeDataType(), Parcelable {
        /**
         * Reading order matches writeToParcel: loading flag, label resource id, privilege type
         * name, list size, then the banners.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt(),
            PrivilegeType.valueOf(parcel.readString()!!),
            arrayListOf<com.norterio.common.core.domain.banner.model.Banner>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable<com.norterio.common.core.domain.banner.model.Banner>(BannerHiLight::class.java.classLoader)!!)
                }
            }
        )

        /**
         * privilegeType is written by its enum name, and the constructor rebuilds it with valueOf.
         * A name that is not a constant of PrivilegeType makes valueOf throw
         * IllegalArgumentException, and a null string fails the non-null assertion first.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeInt(headerLabelRes)
            parcel.writeString(privilegeType.name)
            parcel.writeInt(bannerList.size)
            bannerList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BannerHiLight> {
            override fun createFromParcel(parcel: Parcel): BannerHiLight {
                return BannerHiLight(parcel)
            }

            override fun newArray(size: Int): Array<BannerHiLight?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This Banner holds hero banners and is distinct from the banner model type used inside
     * BannerHiLight, which is why that class spells out its fully qualified name.
     */
    data class Banner(
        var isLoading: Boolean,
        val bannerList: ArrayList<HeroBannerResponse>
    ) : HomeDataType(), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            arrayListOf<HeroBannerResponse>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable<HeroBannerResponse>(Banner::class.java.classLoader)!!)
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeInt(bannerList.size)
            bannerList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Banner> {
            override fun createFromParcel(parcel: Parcel): Banner {
                return Banner(parcel)
            }

            override fun newArray(size: Int): Array<Banner?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both buttonTitle and buttonAction default to null and are plain strings, so a header can be
     * built from textRes and colorRes alone.
     */
    data class SectionHeader(
        @StringRes
        val textRes: Int,
        @ColorRes
        val colorRes: Int?,
        var buttonTitle: String? = null,
        var buttonAction: String? = null,
    ) : HomeDataType(), Parcelable {
        /**
         * The second int is a presence flag: non-zero means a colour id follows, zero means
         * colorRes is null and no extra int is read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Example: textRes = T with colorRes null writes T, 0, title, action. With colorRes = C it
         * writes T, 1, C, title, action. The flag keeps a null colour apart from any real id.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(textRes)
            // Within the else branch colorRes is smart-cast to a non-null Int, so writeInt can
            // accept it.
            if (colorRes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(colorRes)
            }
            parcel.writeString(buttonTitle)
            parcel.writeString(buttonAction)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SectionHeader> {
            override fun createFromParcel(parcel: Parcel): SectionHeader {
                return SectionHeader(parcel)
            }

            override fun newArray(size: Int): Array<SectionHeader?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Menus are parceled as count followed by each menu, and the same count-then-items layout is
     * used by every list in this file.
     */
    data class QuickMenu(
        var isLoading: Boolean,
        val quickMenuList: ArrayList<Menu>
    ) : HomeDataType(), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            arrayListOf<Menu>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable<Menu>(QuickMenu::class.java.classLoader)!!)
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeInt(quickMenuList.size)
            quickMenuList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<QuickMenu> {
            override fun createFromParcel(parcel: Parcel): QuickMenu {
                return QuickMenu(parcel)
            }

            override fun newArray(size: Int): Array<QuickMenu?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * partnerData is nullable, so null and an empty list are kept apart on the wire: null writes
     * only a 0 flag, while an empty list writes 1 then a size of 0.
     */
    data class QuickMenuPartner(
        var isLoading: Boolean,
        val partnerData: ArrayList<CampaignPartnerIndustriesResponse>?
    ) : HomeDataType(), Parcelable {
        /**
         * The outer int is the presence flag. Only when it is non-zero are the size and that many
         * items read, which mirrors the branches in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) {
                arrayListOf<CampaignPartnerIndustriesResponse>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable<CampaignPartnerIndustriesResponse>(QuickMenuPartner::class.java.classLoader)!!)
                    }
                }
            } else null
        )

        /**
         * Example: isLoading = false with two partners writes 0, 1, 2, partner, partner. With
         * partnerData null it writes 0, 0 and nothing more.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            // Identity comparison with null acts the same as == here, and the else branch relies
            // on the resulting smart cast to reach size and forEach.
            if (partnerData === null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(partnerData.size)
                partnerData.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<QuickMenuPartner> {
            override fun createFromParcel(parcel: Parcel): QuickMenuPartner {
                return QuickMenuPartner(parcel)
            }

            override fun newArray(size: Int): Array<QuickMenuPartner?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * packageData is required, so the constructor asserts non-null on read. Because
     * writeParcelable marks a null on the wire, writing a null payload could not happen through
     * this type anyway.
     */
    data class Package(
        var isLoading: Boolean,
        val packageData: CampaignBannerResponse
    ) : HomeDataType(), Parcelable {
        /**
         * The type argument of readParcelable is inferred from the constructor parameter,
         * CampaignBannerResponse.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readParcelable(Package::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeParcelable(packageData, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Package> {
            override fun createFromParcel(parcel: Parcel): Package {
                return Package(parcel)
            }

            override fun newArray(size: Int): Array<Package?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This uses the same optional-list layout as QuickMenuPartner: a presence flag, then size and
     * items only when the list is non-null.
     */
    data class LifeStyle(
        var isLoading: Boolean,
        val lifeStyleBannerData: ArrayList<CampaignsBannerLifeStyleServiceResponse>?
    ) : HomeDataType(), Parcelable {
        /**
         * The flag is read before the list's own size, so readers must consume both ints in this
         * order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) {
                arrayListOf<CampaignsBannerLifeStyleServiceResponse>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable<CampaignsBannerLifeStyleServiceResponse>(LifeStyle::class.java.classLoader)!!)
                    }
                }
            } else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            if (lifeStyleBannerData === null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(lifeStyleBannerData.size)
                lifeStyleBannerData.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LifeStyle> {
            override fun createFromParcel(parcel: Parcel): LifeStyle {
                return LifeStyle(parcel)
            }

            override fun newArray(size: Int): Array<LifeStyle?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The layout is identical to Package: loading flag, then one required campaign banner.
     */
    data class LiveMore(
        var isLoading: Boolean,
        val liveMoreData: CampaignBannerResponse
    ) : HomeDataType(), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readParcelable(LiveMore::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeParcelable(liveMoreData, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LiveMore> {
            override fun createFromParcel(parcel: Parcel): LiveMore {
                return LiveMore(parcel)
            }

            override fun newArray(size: Int): Array<LiveMore?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Deal combines a required product list with an optional store link. The link is written after
     * the list, so it is read only once every product has been consumed.
     */
    data class Deal(
        var isLoading: Boolean,
        val productList: ArrayList<CampaignBannerResponse>,
        val viewStoreData: ConfigLinkResponse?,
    ) : HomeDataType(), Parcelable {
        /**
         * The final readParcelable carries no non-null assertion, because viewStoreData may be
         * null and readParcelable returns null when writeParcelable was given null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            arrayListOf<CampaignBannerResponse>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable<CampaignBannerResponse>(Deal::class.java.classLoader)!!)
                }
            },
            parcel.readParcelable(Deal::class.java.classLoader)
        )

        /**
         * Example: two products and no store link write the loading flag, 2, product, product,
         * then the null marker for the link.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeInt(productList.size)
            productList.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeParcelable(viewStoreData, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Deal> {
            override fun createFromParcel(parcel: Parcel): Deal {
                return Deal(parcel)
            }

            override fun newArray(size: Int): Array<Deal?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every field except isLoading has a default, so callers can build a loading placeholder with
     * just the flag. isDataEmptyAll defaults to true, whereas isNoCountry defaults to false.
     */
    data class DomesticAndIR(
        var isLoading: Boolean,
        val currentUsage: CurrentUsageResponse? = null,
        val roamingPackage: RoamingPackage? = null,
        val roamingStatus: RoamingStatusResponse? = null,
        val isNoCountry: Boolean = false,
        val countryName: RoamCountryIsoResponse? = null,
        val currentTime: String = "",
        val roamingPackageData: RoamingPackageResponse? = null,
        val isDataEmptyAll: Boolean = true,
        val prePaidBalance: PrePaidBalanceNoticeResponse? = null,
        val postPaidBalance: PostPaidBalanceNoticeResponse? = null,
    ) : HomeDataType(), Parcelable {
        /**
         * Eleven values are read in the exact order writeToParcel writes them. The nullable
         * parcelables rely on readParcelable returning null for null markers, while currentTime is
         * asserted non-null because it is declared as a non-null String.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readParcelable(DomesticAndIR::class.java.classLoader),
            parcel.readParcelable(DomesticAndIR::class.java.classLoader),
            parcel.readParcelable(DomesticAndIR::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readParcelable(DomesticAndIR::class.java.classLoader),
            parcel.readString()!!,
            parcel.readParcelable(DomesticAndIR::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readParcelable(DomesticAndIR::class.java.classLoader),
            parcel.readParcelable(DomesticAndIR::class.java.classLoader),
        )

        /**
         * Booleans are stored as 1 or 0 ints and read back as true for any non-zero value.
         * Nullable parcelables are passed straight to writeParcelable, which records nulls itself.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeParcelable(currentUsage, flags)
            parcel.writeParcelable(roamingPackage, flags)
            parcel.writeParcelable(roamingStatus, flags)
            parcel.writeInt(if (isNoCountry) 1 else 0)
            parcel.writeParcelable(countryName, flags)
            parcel.writeString(currentTime)
            parcel.writeParcelable(roamingPackageData, flags)
            parcel.writeInt(if (isDataEmptyAll) 1 else 0)
            parcel.writeParcelable(prePaidBalance, flags)
            parcel.writeParcelable(postPaidBalance, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DomesticAndIR> {
            override fun createFromParcel(parcel: Parcel): DomesticAndIR {
                return DomesticAndIR(parcel)
            }

            override fun newArray(size: Int): Array<DomesticAndIR?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is the only data subtype with no loading flag: its whole parcel is the enum name of
     * passCodeType.
     */
    data class PassCodeCard(
        val passCodeType: PassCodeType
    ) : HomeDataType(), Parcelable {
        /**
         * valueOf throws if the stored name matches no PassCodeType constant, so renaming a
         * constant breaks restoring any parcel written before the rename.
         */
        constructor(parcel: Parcel) : this(
            PassCodeType.valueOf(parcel.readString()!!)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(passCodeType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PassCodeCard> {
            override fun createFromParcel(parcel: Parcel): PassCodeCard {
                return PassCodeCard(parcel)
            }

            override fun newArray(size: Int): Array<PassCodeCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * userType is written with writeParcelable and read back with a non-null assertion, so the
     * parcel must always hold a real UserType here.
     */
    data class Balance(
        var isLoading: Boolean,
        val userType: UserType,
        val prePaidBalance: PrePaidBalanceNoticeResponse? = null,
        val postPaidBalance: PostPaidBalanceNoticeResponse? = null,
    ) : HomeDataType(), Parcelable {
        /**
         * The read order is loading flag, user type, prepaid notice, postpaid notice. Both notices
         * may come back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readParcelable(Balance::class.java.classLoader)!!,
            parcel.readParcelable(Balance::class.java.classLoader),
            parcel.readParcelable(Balance::class.java.classLoader),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeParcelable(userType, flags)
            parcel.writeParcelable(prePaidBalance, flags)
            parcel.writeParcelable(postPaidBalance, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Balance> {
            override fun createFromParcel(parcel: Parcel): Balance {
                return Balance(parcel)
            }

            override fun newArray(size: Int): Array<Balance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The two sections are nested without writing their class names: each is preceded by a 0/1
     * flag, and its fields are written in place through its own writeToParcel.
     */
    data class BalanceNoticeAndDomesticAndIR(
        var isLoading: Boolean,
        val userType: UserType,
        val balanceView: Balance? = null,
        val domesticAndIR: DomesticAndIR? = null,
    ) : HomeDataType(), Parcelable {
        /**
         * Balance(parcel) and DomesticAndIR(parcel) call the secondary constructors directly, so
         * they consume exactly the fields those classes write. Any change to either class's layout
         * changes this one's too.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readParcelable(BalanceNoticeAndDomesticAndIR::class.java.classLoader)!!,
            if (parcel.readInt() != 0) Balance(parcel) else null,
            if (parcel.readInt() != 0) DomesticAndIR(parcel) else null,
        )

        /**
         * Example: with a balance and no usage section this writes the loading flag, the user
         * type, 1, the Balance fields, then 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeParcelable(userType, flags)
            // Calling balanceView.writeToParcel instead of writeParcelable omits the class name,
            // which matches the direct constructor call used when reading.
            if (balanceView == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                balanceView.writeToParcel(parcel, flags)
            }
            // The flag is written even when domesticAndIR is absent, so the reader always finds an
            // int here after the Balance section.
            if (domesticAndIR == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                domesticAndIR.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BalanceNoticeAndDomesticAndIR> {
            override fun createFromParcel(parcel: Parcel): BalanceNoticeAndDomesticAndIR {
                return BalanceNoticeAndDomesticAndIR(parcel)
            }

            override fun newArray(size: Int): Array<BalanceNoticeAndDomesticAndIR?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single required game session follows the loading flag, and it is asserted non-null on
     * read.
     */
    data class Game(
        var isLoading: Boolean,
        val game: GameSessionResponse
    ) : HomeDataType(), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readParcelable(Game::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeParcelable(game, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Game> {
            override fun createFromParcel(parcel: Parcel): Game {
                return Game(parcel)
            }

            override fun newArray(size: Int): Array<Game?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton holds no state, so it serves as its own Parcelable.Creator and every read
     * returns the same Divider instance.
     */
    object Divider : HomeDataType(), Parcelable, Parcelable.Creator<Divider> {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A single placeholder int is written, and createFromParcel reads it back to keep the
            // parcel position in step with this write.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The int is consumed and then ignored, because the singleton needs no data to rebuild.
         */
        override fun createFromParcel(parcel: Parcel): HomeDataType.Divider {
            parcel.readInt()
            return Divider
        }

        override fun newArray(size: Int): Array<HomeDataType.Divider?> {
            return arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Divider> = this
    }

    /**
     * This follows the same singleton pattern as Divider: one placeholder int written and read,
     * and the same instance returned.
     */
    object BeginningView : HomeDataType(), Parcelable, Parcelable.Creator<BeginningView> {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun createFromParcel(parcel: Parcel): HomeDataType.BeginningView {
            parcel.readInt()
            return BeginningView
        }

        override fun newArray(size: Int): Array<HomeDataType.BeginningView?> {
            return arrayOfNulls(size)
        }

        /**
         * This is needed for the same reason as in Divider: without the static CREATOR field,
         * Android cannot unparcel BeginningView.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BeginningView> = this
    }
}
