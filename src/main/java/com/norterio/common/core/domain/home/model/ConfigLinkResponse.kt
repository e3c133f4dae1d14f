/*
 * Pairs a required ViewGame with a required ViewStore for JSON and Parcel use. writeToParcel
 * writes the fields of viewGame and then those of viewStore. CREATOR rebuilds each in that order
 * through the creators that kotlinx.parcelize's parcelableCreator returns.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.parcelize.parcelableCreator

data class ConfigLinkResponse(
    @JsonField("viewGame")
    val viewGame: ViewGame,
    @JsonField("viewStore")
    val viewStore: ViewStore
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigLinkResponse> {
            override fun createFromParcel(parcel: Parcel) = ConfigLinkResponse(
                viewGame = parcelableCreator<ViewGame>().createFromParcel(parcel),
                viewStore = parcelableCreator<ViewStore>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ConfigLinkResponse?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both properties are non-null, so no presence flag is written. The reader therefore
        // expects both blocks to be present every time.
        viewGame.writeToParcel(dest, flags)
        viewStore.writeToParcel(dest, flags)
    }
}
