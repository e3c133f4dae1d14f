/*
 * Holds a customer record that Gson fills from the JSON keys in the SerializedName annotations
 * (imported as yq9), and that Android can pass between components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order: addressInfo, cardPhoto,
 * consent, dopaResult, idCardInfo, livePhoto, msisdn. Each nested object is preceded by an int
 * flag, where 0 means null and 1 means present. Strings go straight through writeString, which
 * accepts null. The computed properties give callers non-null strings.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class CustomerInfo(
    @yq9("address_info")
    val addressInfo: AddressInfo? = null,

    @yq9("card_photo")
    val cardPhoto: String? = null,

    @yq9("consent")
    val consent: Consent? = null,

    @yq9("dopa_result")
    val dopaResult: DopaResult? = null,

    @yq9("id_card_info")
    val idCardInfo: IdCardInfo? = null,

    @yq9("live_photo")
    val livePhoto: String? = null,

    @yq9("msisdn")
    val msisdn: String? = null
) : Parcelable {

    /**
     * Each of these getters falls back to an empty string when idCardInfo or the field itself is
     * null, so with idCardInfo = null both fullNameEn and idCardNumber return an empty string.
     */
    val fullNameEn: String
        get() = idCardInfo?.fullNameEn ?: ""

    val fullNameTh: String
        get() = idCardInfo?.fullNameTh ?: ""

    val idCardNumber: String
        get() = idCardInfo?.idCard ?: ""

    val issueDate: String
        get() = idCardInfo?.issuedate ?: ""

    val phoneNumber: String
        get() = msisdn ?: ""

    companion object CREATOR : Parcelable.Creator<CustomerInfo> {
        /**
         * Named arguments are evaluated in the order written here, so this list is the read order.
         * It must mirror writeToParcel, and a mismatch shifts every later field. A 0 flag yields
         * null and reads nothing more.
         */
        override fun createFromParcel(parcel: Parcel): CustomerInfo =
            CustomerInfo(
                addressInfo = if (parcel.readInt() == 0) null else AddressInfo.CREATOR.createFromParcel(parcel),
                cardPhoto = parcel.readString(),
                consent = if (parcel.readInt() == 0) null else Consent.CREATOR.createFromParcel(parcel),
                dopaResult = if (parcel.readInt() == 0) null else DopaResult.CREATOR.createFromParcel(parcel),
                idCardInfo = if (parcel.readInt() == 0) null else IdCardInfo.CREATOR.createFromParcel(parcel),
                livePhoto = parcel.readString(),
                msisdn = parcel.readString()
            )

        override fun newArray(size: Int): Array<CustomerInfo?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * flags is passed unchanged to every nested writeToParcel call.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written even for null, so the reader always consumes exactly one int before
        // deciding whether to read the object.
        if (addressInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            addressInfo.writeToParcel(out, flags)
        }
        out.writeString(cardPhoto)
        if (consent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            consent.writeToParcel(out, flags)
        }
        if (dopaResult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dopaResult.writeToParcel(out, flags)
        }
        if (idCardInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            idCardInfo.writeToParcel(out, flags)
        }
        out.writeString(livePhoto)
        out.writeString(msisdn)
    }
}
