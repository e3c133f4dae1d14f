/*
 * Gson maps each JSON key, including the uppercase IMEI, onto the same-named property of one
 * device record.
 */
package com.norterio.common.core.domain.iot.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

@Parcelize
data class IotModel
(
    @yq9("iotServiceName")
    val iotServiceName : String,
    @yq9("IMEI")
    val IMEI : String,
    @yq9("serialNo")
    val serialNo : String,
    @yq9("simSerial")
    val simSerial : String?,
    @yq9("mobile")
    val mobile : String,
    @yq9("emailContact")
    val emailContact : String
) : Parcelable
