/*
 * Holds the account reply that Gson reads by the serialized JSON keys. Missing fields keep their
 * defaults of an empty date and empty nested ids.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

/**
 * Parcelize generates the Parcelable code, so this reply can be put in a Bundle.
 */
@Parcelize
data class MyIdsGetAccountResponse(
    @field:yq9("systemdate")
    val systemdate: String = "",
    @field:yq9("mnid")
    val mnid: MyIdsAccountMobileNumberId = MyIdsAccountMobileNumberId(),
    @field:yq9("ndid")
    val ndid: MyIdsAccountNationId = MyIdsAccountNationId()
) : Parcelable
