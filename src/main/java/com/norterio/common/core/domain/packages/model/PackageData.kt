/*
 * PackageData holds one package record, with every field nullable and mapped from the JSON key
 * named in its SerializedName annotation, and it copies itself into an Android Parcel and back.
 * writeToParcel and CREATOR.createFromParcel walk the fields in one shared order. Each nullable
 * list, Boolean or nested object gets an int marker first: 0 for null, 1 for present. Lists then
 * add their size before the elements, and nested types write and read their own bytes. Reordering
 * fields in one method but not the other shifts every later read.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * effectiveOption is the only constructor parameter without a default, so Kotlin callers must pass
 * it, even as null. Three property names differ from their JSON keys: supportCountryListItem, tag
 * and effectiveOption.
 */
data class PackageData(
    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("expiryDate")
    val expiryDate: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("price")
    val price: String? = null,

    @field:SerializedName("remainingDetail")
    val remainingDetail: List<RemainingDetail>? = null,

    @field:SerializedName("supportCountryList")
    val supportCountryListItem: ArrayList<SupportCountryListItem>? = null,

    @field:SerializedName("startDate")
    val startDate: String? = null,

    @field:SerializedName("promotionEndDate")
    val promotionEndDate: String? = null,

    @field:SerializedName("statusName")
    val statusName: String? = null,

    @field:SerializedName("registrationDate")
    val registrationDate: String? = null,

    @field:SerializedName("priceType")
    val priceType: String? = null,

    @field:SerializedName("infoPack")
    val infoPack: String? = null,

    @field:SerializedName("cancelFlag")
    val cancelFlag: Boolean? = null,

    @field:SerializedName("iconUrl")
    val iconUrl: String? = null,

    @field:SerializedName("linkText")
    val linkText: String? = null,

    @field:SerializedName("linkUrlApp")
    val linkUrlApp: String? = null,

    @field:SerializedName("linkUrlApp2")
    val linkUrlApp2: String? = null,

    @field:SerializedName("badge")
    val badge: String? = null,

    @field:SerializedName("tags")
    val tag: List<Tag>? = null,

    @field:SerializedName("info")
    val info: String? = null,

    @field:SerializedName("active")
    val active: String? = null,

    @field:SerializedName("download")
    val download: Download? = null,

    @field:SerializedName("upload")
    val upload: Upload? = null,

    @field:SerializedName("specialNumbers")
    val specialNumbers: List<SpecialNumberData>? = null,

    @field:SerializedName("effectiveOptions")
    val effectiveOption: List<EffectiveOption?>?,

    @field:SerializedName("validity")
    val validity: String? = null,

    @field:SerializedName("cancelDesc")
    val cancelDesc: String? = null
) : Parcelable {

    // Strings go straight through writeString, which records null on its own, so only the
    // non-String nullable fields need the explicit 0/1 marker written here.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(expiryDate)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(price)
        // A null list writes just 0. A two-element list writes 1, then 2, then each element's own
        // bytes in list order.
        when (remainingDetail) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(remainingDetail.size)
                remainingDetail.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (supportCountryListItem) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(supportCountryListItem.size)
                supportCountryListItem.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(startDate)
        parcel.writeString(promotionEndDate)
        parcel.writeString(statusName)
        parcel.writeString(registrationDate)
        parcel.writeString(priceType)
        parcel.writeString(infoPack)
        // A nullable Boolean takes two ints: null writes 0, true writes 1 then 1, false writes 1
        // then 0. createFromParcel reads it back as 0 for null, otherwise tests the second int.
        when (cancelFlag) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (cancelFlag) 1 else 0)
            }
        }
        parcel.writeString(iconUrl)
        parcel.writeString(linkText)
        parcel.writeString(linkUrlApp)
        parcel.writeString(linkUrlApp2)
        parcel.writeString(badge)
        when (tag) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(tag.size)
                tag.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(info)
        parcel.writeString(active)
        // A single nested object has no size, only the presence marker followed by the object's
        // own writeToParcel output.
        when (download) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                download.writeToParcel(parcel, flags)
            }
        }
        when (upload) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                upload.writeToParcel(parcel, flags)
            }
        }
        when (specialNumbers) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(specialNumbers.size)
                specialNumbers.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        // Elements of this list may themselves be null, so each element gets its own marker. For
        // example, [a, null] writes 1, 2, 1, a's bytes, then 0.
        when (effectiveOption) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(effectiveOption.size)
                effectiveOption.forEach {
                    when (it) {
                        null -> parcel.writeInt(0)
                        else -> {
                            parcel.writeInt(1)
                            it.writeToParcel(parcel, flags)
                        }
                    }
                }
            }
        }
        // These two Strings come last here and must also be the last reads in createFromParcel.
        parcel.writeString(validity)
        parcel.writeString(cancelDesc)
    }

    // Returning 0 tells the framework the parcel carries no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // @JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
    // machinery looks for it when rebuilding the object.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PackageData> {
            override fun createFromParcel(parcel: Parcel): PackageData {
                val description = parcel.readString()
                val expiryDate = parcel.readString()
                val id = parcel.readString()
                val name = parcel.readString()
                val price = parcel.readString()
                // The presence marker is read first, and only a nonzero marker is followed by a
                // size. The size also sets the ArrayList's initial capacity, and repeat then reads
                // exactly that many elements.
                val remainingDetail = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<RemainingDetail>(size).apply {
                        repeat(size) { add(RemainingDetail.CREATOR.createFromParcel(parcel)) }
                    }
                }
                val supportCountryListItem = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<SupportCountryListItem>(size).apply {
                        repeat(size) { add(SupportCountryListItem.CREATOR.createFromParcel(parcel)) }
                    }
                }
                val startDate = parcel.readString()
                val promotionEndDate = parcel.readString()
                val statusName = parcel.readString()
                val registrationDate = parcel.readString()
                val priceType = parcel.readString()
                val infoPack = parcel.readString()
                // A marker of 0 yields null. Otherwise the next int becomes true when nonzero,
                // matching the 1/0 written by writeToParcel.
                val cancelFlag = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val iconUrl = parcel.readString()
                val linkText = parcel.readString()
                val linkUrlApp = parcel.readString()
                val linkUrlApp2 = parcel.readString()
                val badge = parcel.readString()
                val tag = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Tag>(size).apply {
                        // Tag elements are rebuilt through kotlinx.parcelize's parcelableCreator
                        // instead of a CREATOR field. That creator must consume exactly the bytes
                        // Tag.writeToParcel produced, or later fields misalign.
                        repeat(size) { add(parcelableCreator<Tag>().createFromParcel(parcel)) }
                    }
                }
                val info = parcel.readString()
                val active = parcel.readString()
                // Download and Upload are read with their CREATOR only after a nonzero marker,
                // mirroring the marker-then-object layout of the write side.
                val download = if (parcel.readInt() == 0) null else Download.CREATOR.createFromParcel(parcel)
                val upload = if (parcel.readInt() == 0) null else Upload.CREATOR.createFromParcel(parcel)
                val specialNumbers = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<SpecialNumberData>(size).apply {
                        repeat(size) { add(parcelableCreator<SpecialNumberData>().createFromParcel(parcel)) }
                    }
                }
                // Each element needs its own int, read before the element: 0 adds a null entry,
                // while any other value hands the following bytes to EffectiveOption.CREATOR.
                val effectiveOption = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<EffectiveOption?>(size).apply {
                        repeat(size) {
                            add(
                                when (parcel.readInt()) {
                                    0 -> null
                                    else -> EffectiveOption.CREATOR.createFromParcel(parcel)
                                }
                            )
                        }
                    }
                }
                val validity = parcel.readString()
                val cancelDesc = parcel.readString()
                // The arguments are positional, so their order must follow the constructor's
                // parameter order, not the parcel's read order. The two orders happen to coincide
                // here.
                return PackageData(
                    description, expiryDate, id, name, price, remainingDetail, supportCountryListItem,
                    startDate, promotionEndDate, statusName, registrationDate, priceType, infoPack, cancelFlag,
                    iconUrl, linkText, linkUrlApp, linkUrlApp2, badge, tag, info, active, download, upload,
                    specialNumbers, effectiveOption, validity, cancelDesc
                )
            }

            // newArray returns an array of the requested length filled with nulls, to be filled by
            // the framework.
            override fun newArray(size: Int): Array<PackageData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
