/*
 * Represents one package entry that Gson maps from JSON keys and that can be passed between
 * Android components as a Parcelable. writeToParcel writes every field in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence, so the two must always change
 * together. The nullable id and both lists are preceded by an int presence flag, where 0 means
 * null and 1 means present. Lists also carry an element count. ComponentData and Valist elements
 * are written and read by their own parcel methods.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageOtherData(
    var id : Long?,
    @SerializedName("prorateFlg") val prorateFlg: String?,
    @SerializedName("prorateChange") val prorateChange : String?,
    @SerializedName("quotaChangePkg") val quotaChangePkg : String?,
    @SerializedName("remainChangePkg") val remainChangePkg : String?,
    @SerializedName("product") val product: String?,
    @SerializedName("pkg_code") val pkgCode: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("pkg_desc") val pkgDesc: String?,
    @SerializedName("ussd") val ussdCode: String?,
    @SerializedName("pkg_name") val pkgName: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("fullprice") val fullprice: String?,
    @SerializedName("validity") val validity: String?,
    @SerializedName("validity_unit") val validityUnit: String?,
    @SerializedName("badge") val badge: String?,
    @SerializedName("offering_id") val offeringId: String?,
    @SerializedName("component") val componentData:  List<ComponentData>?,
    @SerializedName("valist") val vaListData:  List<Valist?>?,
    @SerializedName("nbo_id") val nboID:  String?,
    @SerializedName("nbo_product_category") val nboProductCategory:  String?,
    @SerializedName("serviceName") val serviceName:  String?


) : Parcelable {

    /**
     * The write order here must match the constructor argument order in createFromParcel exactly,
     * or every later field will be read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no nullable long, so a 0/1 flag precedes the value, and the reader checks
        // that flag before calling readLong.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            id?.let { parcel.writeLong(it) }
        }
        parcel.writeString(prorateFlg)
        parcel.writeString(prorateChange)
        parcel.writeString(quotaChangePkg)
        parcel.writeString(remainChangePkg)
        parcel.writeString(product)
        parcel.writeString(pkgCode)
        parcel.writeString(url)
        parcel.writeString(pkgDesc)
        parcel.writeString(ussdCode)
        parcel.writeString(pkgName)
        parcel.writeString(price)
        parcel.writeString(duration)
        parcel.writeString(fullprice)
        parcel.writeString(validity)
        parcel.writeString(validityUnit)
        parcel.writeString(badge)
        parcel.writeString(offeringId)
        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so null
        // and empty stay distinct after the round trip. For example, two components are written as
        // 1, 2 and then two component blocks.
        if(componentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(componentData.size)
            componentData.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if(vaListData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vaListData.size)
            vaListData.forEach {
                // Each Valist element gets its own 0/1 flag, so null entries keep their positions
                // in the list.
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }

            }
        }

        // These three strings follow the lists in the stream, so they are also the last values the
        // reader consumes.
        parcel.writeString(nboID)
        parcel.writeString(nboProductCategory)
        parcel.writeString(serviceName)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<PackageOtherData> {
        override fun createFromParcel(parcel: Parcel): PackageOtherData {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. The
            // 17 readString calls fill prorateFlg through offeringId in declaration order.
            return PackageOtherData(
                if(parcel.readInt()==0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else {arrayListOf<ComponentData>().apply {
                    // The count is read only after the presence flag is 1, and then exactly that
                    // many ComponentData blocks are consumed.
                    repeat(parcel.readInt()){
                        this.add(ComponentData.createFromParcel(parcel))
                    }
                } },
                if(parcel.readInt()==0) null else {arrayListOf<Valist?>().apply {
                    // Each element reads its own flag first, so a 0 adds null without consuming a
                    // Valist block.
                    repeat(parcel.readInt()){
                        this.add(
                            if(parcel.readInt()==0) null else
                            Valist.createFromParcel(parcel)
                        )
                    }
                } },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PackageOtherData?> {
            return arrayOfNulls(size)
        }
    }
}
