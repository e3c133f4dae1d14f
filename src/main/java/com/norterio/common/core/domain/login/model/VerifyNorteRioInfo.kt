package com.norterio.common.core.domain.login.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import kotlinx.parcelize.Parcelize

/** Whether the signed-in number is the master of its account, and the numbers under it. */
@Parcelize
data class VerifyNorteRioInfo(
    @SerializedName("isMaster") val isMaster: String? = null,
    @SerializedName("mobileNumber") val mobileNumber: String? = null,
    @SerializedName("numberList") val numberList: List<MyNumberItemResponse>? = null
) : Parcelable
