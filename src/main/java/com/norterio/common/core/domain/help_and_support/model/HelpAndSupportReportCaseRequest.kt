/*
 * Request body for reporting a support case, in which every field is optional and null by default,
 * serialized by Gson under the listed keys and parceled by code that Parcelize generates.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The appointment date and time, the problem date and time, and the problem detail are var, so
 * they can be set after the object is built; the other fields stay as they were constructed.
 */
@Parcelize
data class HelpAndSupportReportCaseRequest(

	@field:SerializedName("appointmentDate")
	var appointmentDate: String? = null,

	@field:SerializedName("appointmentTime")
	var appointmentTime: String? = null,

	@field:SerializedName("caseCode")
	val caseCode: String? = null,

	@field:SerializedName("caseType")
	val caseType: String? = null,

	@field:SerializedName("connectionType")
	val connectionType: String? = null,

	@field:SerializedName("contactNo")
	val contactNo: String? = null,

	@field:SerializedName("otherAccountNo")
	val otherAccountNo: String? = null,

	@field:SerializedName("playboxId")
	val playboxId: String? = null,

	@field:SerializedName("problemChannel")
	val problemChannel: String? = null,

	@field:SerializedName("problemDateTime")
	var problemDateTime: String? = null,

	@field:SerializedName("problemDetail")
	var problemDetail: String?=null,

	@field:SerializedName("symptomCode")
	val symptomCode: String? = null,
):Parcelable
