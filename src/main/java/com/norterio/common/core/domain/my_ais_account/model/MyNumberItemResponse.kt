package com.norterio.common.core.domain.my_ais_account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norterio.common.core.domain.shared.model.MobileCategory
import kotlinx.parcelize.Parcelize

/** One number of the user's account; masterFlg is "Y" for the master number. */
@Parcelize
data class MyNumberItemResponse(
    @SerializedName("number") val number: String = "",
    @SerializedName("mobileCategory") val mobileCategory: MobileCategory? = null,
    @SerializedName("masterFlg") val masterFlg: String? = null
) : Parcelable
