/*
 * Bundles five optional message sections (home, more, package, privileges and usage) decoded from
 * JSON through Gson names and passed through an Android Parcel. Each section is written as a 1
 * flag followed by its own parcel data, or as a lone 0 when it is null, in the fixed field order.
 * createFromParcel reads the flags and sections back in that same order, so adding or moving a
 * field means changing both methods together.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.parcelize.parcelableCreator

data class AunJaiMessageResponse(
    @JsonName("home")
    val home: HomeAunJaiMessage?,
    @JsonName("more")
    val more: MoreAunJaiMessage?,
    @JsonName("package")
    val packageX: PackageAunJaiMessage?,
    @JsonName("privileges")
    val privileges: PrivilegesAunJaiMessage?,
    @JsonName("usage")
    val usage: UsageAunJaiMessage?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AunJaiMessageResponse> {
        override fun createFromParcel(parcel: Parcel): AunJaiMessageResponse {
            // Arguments are evaluated left to right, so each readInt flag is checked just before
            // the section it guards; the last two sections get their creator from parcelize's
            // parcelableCreator lookup rather than a named CREATOR.
            return AunJaiMessageResponse(
                (if (parcel.readInt() == 0) null else HomeAunJaiMessage.CREATOR.createFromParcel(parcel)),
                (if (parcel.readInt() == 0) null else MoreAunJaiMessage.CREATOR.createFromParcel(parcel)),
                (if (parcel.readInt() == 0) null else PackageAunJaiMessage.CREATOR.createFromParcel(parcel)),
                (if (parcel.readInt() == 0) null else parcelableCreator<PrivilegesAunJaiMessage>().createFromParcel(parcel)),
                (if (parcel.readInt() == 0) null else parcelableCreator<UsageAunJaiMessage>().createFromParcel(parcel))
            )
        }

        override fun newArray(size: Int): Array<AunJaiMessageResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        home?.let {
            out.run {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        } ?: out.run { writeInt(0) }
        more?.let {
            out.run {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        } ?: out.run { writeInt(0) }
        // packageX holds the JSON key package, which is a Kotlin keyword; it is written third to
        // match the third read in createFromParcel.
        packageX?.let {
            out.run {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        } ?: out.run { writeInt(0) }

        privileges?.let {
            out.run {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        } ?: out.run { writeInt(0) }

        usage?.let {
            out.run {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        } ?: out.run { writeInt(0) }

    }
}
