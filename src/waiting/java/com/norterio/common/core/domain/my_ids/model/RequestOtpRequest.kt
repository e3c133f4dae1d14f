package com.norterio.common.core.domain.my_ids.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import norterio.JsonName

@Parcelize
data class RequestOtpRequest(
    @JsonName("refId")
    val refId: String
) : Parcelable
