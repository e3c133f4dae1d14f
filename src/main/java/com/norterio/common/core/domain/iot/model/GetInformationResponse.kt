/*
 * Holds device details read from JSON, where iotServiceName, IMEI and serialNo are non-null but
 * simSerial and emailContact may be null; it is parcelable.
 */
package com.norterio.common.core.domain.iot.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

@Parcelize
data class GetInformationResponse(
    @yq9("iotServiceName")
    val iotServiceName: String,
    @yq9("IMEI")
    val IMEI: String,
    @yq9("serialNo")
    val serialNo: String,
    @yq9("simSerial")
    val simSerial: String?,
    @yq9("emailContact")
    val emailContact: String?
) : Parcelable
