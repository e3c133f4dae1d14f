/*
 * Holds a customer enrollment record whose fields map to snake_case JSON keys through Gson, and
 * exposes birth date, card dates and gender in display form. It also implements Parcelable by
 * hand. writeToParcel writes the two date strings and then each nested object.
 * CREATOR.createFromParcel reads the values back in exactly the same order. Reordering, adding or
 * removing a field on one side without the other shifts every later read onto the wrong bytes.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import norterio.Gender
import com.google.gson.annotations.SerializedName
import norterio.convertAppDate
import kotlinx.parcelize.parcelableCreator

/**
 * Every property defaults to null, so a record can be built with any subset of its sections.
 */
data class EnrollmentInfo(
    @SerializedName("birth_date")
    val birthDate: String? = null,
    @SerializedName("cust_created_date")
    val custCreatedDate: String? = null,
    @SerializedName("customer_address_contact")
    val customerAddressContact: CustomerAddressContact? = null,
    @SerializedName("customer_address_id_card")
    val customerAddressIdCard: CustomerAddressIdCard? = null,
    @SerializedName("customer_biometric")
    val customerBiometric: CustomerBiometric? = null,
    @SerializedName("customer_contact")
    val customerContact: CustomerContact? = null,
    @SerializedName("customer_info_en")
    val customerInfoEn: CustomerInfoEn? = null,
    @SerializedName("customer_info_th")
    val customerInfoTh: CustomerInfoTh? = null,
    @SerializedName("customer_occupation")
    val customerOccupation: CustomerOccupation? = null,
    @SerializedName("identifier")
    val identifier: Identifier? = null,
    @SerializedName("office_address")
    val officeAddress: OfficeAddress? = null
) : Parcelable {

    /**
     * Reformats the raw date from yyyy-MM-dd to dd/MM/yyyy, so "1990-05-21" becomes "21/05/1990".
     * A null birthDate yields an empty string rather than null.
     */
    val birthDateDisplay: String
        get() = (birthDate
            ?.convertAppDate(
                "yyyy-MM-dd",
                "dd/MM/yyyy",
            )).orEmpty()

    /**
     * Follows the same conversion as birthDateDisplay, and is empty when either identifier or its
     * expiry date is null.
     */
    val cardExpiryDateDisplay: String
        get() = (identifier
            ?.cardExpiryDate
            ?.convertAppDate(
                "yyyy-MM-dd",
                "dd/MM/yyyy",
            )).orEmpty()

    /**
     * Is empty when identifier or its issue date is null, and otherwise converts the date like the
     * expiry date.
     */
    val cardIssueDateDisplay: String
        get() = (identifier
            ?.cardIssueDate
            ?.convertAppDate(
                "yyyy-MM-dd",
                "dd/MM/yyyy",
            )).orEmpty()

    /**
     * Never null: a missing contact section or missing gender falls back to the code of
     * Gender.UNSPECIFIED.
     */
    val gender: String
        get() = customerContact?.gender ?: Gender.UNSPECIFIED.code

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The top-level dates go straight to writeString, which accepts null, so they need no
        // presence flag.
        parcel.writeString(birthDate)
        parcel.writeString(custCreatedDate)
        // Each nullable child is preceded by a presence flag (1 = present, 0 = null)
        if (customerAddressContact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerAddressContact.writeToParcel(parcel, flags)
        }
        if (customerAddressIdCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerAddressIdCard.writeToParcel(parcel, flags)
        }
        if (customerBiometric == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerBiometric.writeToParcel(parcel, flags)
        }
        if (customerContact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerContact.writeToParcel(parcel, flags)
        }
        if (customerInfoEn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerInfoEn.writeToParcel(parcel, flags)
        }
        if (customerInfoTh == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerInfoTh.writeToParcel(parcel, flags)
        }
        if (customerOccupation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerOccupation.writeToParcel(parcel, flags)
        }
        // Identifier is written through its own writeToParcel, and the reader restores it through
        // parcelableCreator, which resolves the same Parcelable creator.
        if (identifier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            identifier.writeToParcel(parcel, flags)
        }
        if (officeAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            officeAddress.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, flagging no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is the name Android looks up when
         * unparcelling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentInfo> = object : Parcelable.Creator<EnrollmentInfo> {
            override fun createFromParcel(parcel: Parcel): EnrollmentInfo {
                // The arguments are positional and follow constructor order. Any nonzero flag
                // means the section is present. With a 0 flag for customerBiometric, that argument
                // becomes null, and the next readInt is the customerContact flag.
                return EnrollmentInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { CustomerAddressContact.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { CustomerAddressIdCard.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { CustomerBiometric.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { CustomerContact.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { CustomerInfoEn.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { CustomerInfoTh.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { CustomerOccupation.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Identifier>().createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { OfficeAddress.CREATOR.createFromParcel(parcel) }
                )
            }

            // Returns an all-null array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<EnrollmentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
