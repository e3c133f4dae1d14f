/*
 * Describes a menu entry that Gson parses from JSON and that passes between Android components as
 * a Parcelable. Its optional section menus and sub menus are Menus themselves, so entries form a
 * tree. writeToParcel emits each field in declaration order and puts an int flag before the
 * nullable boolean, each list and the nested EventLog, and CREATOR reads the same sequence back,
 * recursing through itself for children. Adding, removing or reordering a field means changing
 * both methods together, or later reads shift and return wrong values.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Keep stops shrinking from renaming these fields, which Gson matches by name. The keys
 * sectionMenuList, subMenuList, isSupportSIM and class map onto properties with different names.
 */
@Keep
data class Menu(
    val nameTh: String? = null,
    val nameEn: String? = null,
    val nameMy: String? = null,
    val nameKm: String? = null,
    var image: String? = null,
    val url: String? = null,
    val urlScheme: String? = null,
    @field:JsonField("isSupportSIM") val isSupportSim: String? = null,
    var isNew: Boolean? = false,
    val newRelease: String? = "0",
    @field:JsonField("sectionMenuList") val sectionMenus: List<Menu>? = null,
    @field:JsonField("subMenuList") val subMenus: List<Menu>? = null,
    val storeId: String? = null,
    val bundle: String? = null,
    val resourceId: String? = null,
    val resourceName: String? = null,
    @field:JsonField("class") val module: String? = "",
    val type: String? = null,
    val osVersion: String? = null,
    val appVersion: String? = null,
    val eventLog: EventLog? = null
): Parcelable {

    /**
     * True only when both resource fields are null or empty and url has text. For example,
     * resourceId "" with url "x" gives true, while any non-empty resourceName gives false whatever
     * url holds.
     */
    val isUrlType: Boolean
        get() = (resourceId.isNullOrEmpty() && resourceName.isNullOrEmpty()) &&
                !url.isNullOrEmpty()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Menu> = object : Parcelable.Creator<Menu> {
            // Mirrors writeToParcel step by step. For isNew, a 0 flag gives null, and otherwise
            // the next int decides the value, so false round-trips as 1 then 0.
            override fun createFromParcel(parcel: Parcel) = Menu(
                nameTh = parcel.readString(),
                nameEn = parcel.readString(),
                nameMy = parcel.readString(),
                nameKm = parcel.readString(),
                image = parcel.readString(),
                url = parcel.readString(),
                urlScheme = parcel.readString(),
                isSupportSim = parcel.readString(),
                isNew = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                newRelease = parcel.readString(),
                sectionMenus = if (parcel.readInt() == 0) null else
                    ArrayList<Menu>().apply {
                        // The presence flag was already consumed, so this read is the element
                        // count. An empty list, written as 1 then 0, comes back as an empty list
                        // rather than null.
                        repeat(times = parcel.readInt()) {
                            // Each child consumes its own full layout, nested lists included,
                            // before the next child is read.
                            add(CREATOR.createFromParcel(parcel))
                        }
                    },
                subMenus = if (parcel.readInt() == 0) null else
                    ArrayList<Menu>().apply {
                        repeat(times = parcel.readInt()) {
                            add(CREATOR.createFromParcel(parcel))
                        }
                    },
                storeId = parcel.readString(),
                bundle = parcel.readString(),
                resourceId = parcel.readString(),
                resourceName = parcel.readString(),
                module = parcel.readString(),
                type = parcel.readString(),
                osVersion = parcel.readString(),
                appVersion = parcel.readString(),
                eventLog = if (parcel.readInt() == 0) null else EventLog.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<Menu?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nameTh)
        out.writeString(nameEn)
        out.writeString(nameMy)
        out.writeString(nameKm)
        out.writeString(image)
        out.writeString(url)
        out.writeString(urlScheme)
        out.writeString(isSupportSim)
        // Writes a presence flag and then the value: true becomes 1,1, false becomes 1,0 and null
        // becomes a single 0.
        isNew.run {
            if (this != null) {
                out.writeInt(1)
                out.writeInt(if (this) 1 else 0)
            } else {
                out.writeInt(0)
            }
        }
        out.writeString(newRelease)
        // Writes the flag, then the size, then each child's complete layout in list order, passing
        // flags down unchanged.
        sectionMenus.run {
            if (this != null) {
                out.writeInt(1)
                out.writeInt(size)
                forEach {
                    it.writeToParcel(out, flags)
                }
            } else {
                out.writeInt(0)
            }
        }
        subMenus.run {
            if (this != null) {
                out.writeInt(1)
                out.writeInt(size)
                forEach {
                    it.writeToParcel(out, flags)
                }
            } else {
                out.writeInt(0)
            }
        }
        out.writeString(storeId)
        out.writeString(bundle)
        out.writeString(resourceId)
        out.writeString(resourceName)
        out.writeString(module)
        out.writeString(type)
        out.writeString(osVersion)
        out.writeString(appVersion)
        // After the flag, EventLog writes only its name, and EventLog.CREATOR reads exactly that
        // one string back.
        eventLog.run {
            if (this != null) {
                out.writeInt(1)
                this.writeToParcel(out, flags)
            } else {
                out.writeInt(0)
            }
        }
    }

    @Keep
    data class EventLog(
        val eventName: String?,
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EventLog> = object : Parcelable.Creator<EventLog> {
                override fun createFromParcel(parcel: Parcel) = EventLog(
                    eventName = parcel.readString()
                )
                override fun newArray(size: Int) = arrayOfNulls<Menu.EventLog>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(eventName)
        }
    }

    @Keep
    sealed class Action {
        @Keep object Activity : Action()

        @Keep object Fragment : Action()

        @Keep object Url : Action()
    }
}
