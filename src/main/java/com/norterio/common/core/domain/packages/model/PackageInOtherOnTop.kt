/*
 * Holds one package offer read by Gson from the JSON keys named in the SerializedName annotations,
 * and passes it between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the secondary constructor, reached through CREATOR.createFromParcel,
 * reads them back in exactly that order, so the two must change together. Strings go straight
 * through writeString and readString, while the component list, the Int pkgId and the valist list
 * carry extra Int markers. Nested ComponentOtherOnTop and Valist objects write into and read from
 * the same parcel.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageInOtherOnTop(
    @SerializedName("badge")
    val badge: String?,
    @SerializedName("component")
    val component: List<ComponentOtherOnTop>?,
    @SerializedName("fullprice")
    val fullprice: String?,
    @SerializedName("nbo_id")
    val nboID: String?,
    @SerializedName("nbo_product_category")
    val nboProductCategory: String?,
    @SerializedName("offering_id")
    val offeringId: String?,
    @SerializedName("pkg_code")
    val pkgCode: String?,
    @SerializedName("pkg_desc")
    val pkgDesc:  String?,
    @SerializedName("pkg_id")
    val pkgId: Int?,
    @SerializedName("pkg_name")
    val pkgName: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("product")
    val product: String?,
    @SerializedName("prorateChange")
    val prorateChange: String?,
    @SerializedName("prorateFlg")
    val prorateFlg: String?,
    @SerializedName("quotaChangePkg")
    val quotaChangePkg: String?,
    @SerializedName("remainChangePkg")
    val remainChangePkg: String?,
    @SerializedName("serviceName")
    val serviceName: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("ussd")
    val ussd: String?,
    @SerializedName("validity")
    val validity: String?,
    @SerializedName("validity_unit")
    val validityUnit: String?,
    @SerializedName("valist")
    val vaListOnTop: List<Valist?>?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; lists also carry their size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each element reads from the shared parcel position, so its own write and read must
            // consume the same data, or every later field here is misread.
            ComponentOtherOnTop.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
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
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Unlike components, each valist element has its own presence flag, because the list
            // type allows null entries.
            if (parcel.readInt() == 0) null else Valist.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(badge)
        // For example, two components write 1, then 2, then each item's fields, while null writes
        // only 0, so the reader never reads a size.
        if (component == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(component.size)
            for (item in component) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(fullprice)
        parcel.writeString(nboID)
        parcel.writeString(nboProductCategory)
        parcel.writeString(offeringId)
        parcel.writeString(pkgCode)
        parcel.writeString(pkgDesc)
        // writeInt cannot express absence, so flag 0 stands for null; a pkgId of 0 writes 1 then 0
        // and reads back as 0, not null.
        if (pkgId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pkgId)
        }
        parcel.writeString(pkgName)
        parcel.writeString(price)
        parcel.writeString(product)
        parcel.writeString(prorateChange)
        parcel.writeString(prorateFlg)
        parcel.writeString(quotaChangePkg)
        parcel.writeString(remainChangePkg)
        parcel.writeString(serviceName)
        parcel.writeString(url)
        parcel.writeString(ussd)
        parcel.writeString(validity)
        parcel.writeString(validityUnit)
        if (vaListOnTop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vaListOnTop.size)
            for (valist in vaListOnTop) {
                // A null entry writes only 0, and continue skips the element body, which matches
                // the reader's check for each element.
                if (valist == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                valist.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates a Parcelable's creator through the static field named CREATOR, which this
     * companion name provides.
     */
    companion object CREATOR : Parcelable.Creator<PackageInOtherOnTop> {
        override fun createFromParcel(parcel: Parcel): PackageInOtherOnTop {
            return PackageInOtherOnTop(parcel)
        }

        /**
         * Supplies an array of the requested size with every slot null, ready for the caller to
         * fill.
         */
        override fun newArray(size: Int): Array<PackageInOtherOnTop?> {
            return arrayOfNulls(size)
        }
    }
}
