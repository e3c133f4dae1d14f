/*
 * Packs package details and the current payment context into a Parcelable so they can be passed
 * between screens. The constructor and writeToParcel must keep the same field order.
 */
package com.norterio.android.features.packages.ui.package_detail.dialog_netgift_confirm

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.payment.model.CreditCard
import com.norterio.common.core.domain.shared.model.UserType

data class BuyNetGiftConfirmUI(
    val packageTitle: String,
    val packagePrice: String,
    val packageUsageDay:String,
    val typeData:Int,
    val creditCard: CreditCard?,
    val currentTypeNetwork: UserType?,
    val currentPhoneUser:String?,
    val currentNamePayMethod: List<String>?,
): Parcelable {
    /**
     * The two readParcelable calls return the card first and the user type second, so swapping
     * their writes would give each field the other's object. The first three strings must be
     * non-null, or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable(BuyNetGiftConfirmUI::class.java.classLoader)?: null,
        parcel.readParcelable(BuyNetGiftConfirmUI::class.java.classLoader)?: null,
        parcel.readString() ?: null,
        parcel.createStringArrayList()?: null,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageTitle)
        parcel.writeString(packagePrice)
        parcel.writeString(packageUsageDay)
        parcel.writeInt(typeData)
        // writeParcelable records the class name, which the reader resolves with this class's
        // loader; a null card is read back as null.
        parcel.writeParcelable(creditCard, flags)
        parcel.writeParcelable(currentTypeNetwork, flags)
        parcel.writeString(currentPhoneUser)
        // A null list is written as a marker, so createStringArrayList returns null rather than an
        // empty list.
        parcel.writeStringList(currentNamePayMethod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyNetGiftConfirmUI> {
        override fun createFromParcel(parcel: Parcel): BuyNetGiftConfirmUI {
            return BuyNetGiftConfirmUI(parcel)
        }

        override fun newArray(size: Int): Array<BuyNetGiftConfirmUI?> {
            return arrayOfNulls(size)
        }
    }

}
