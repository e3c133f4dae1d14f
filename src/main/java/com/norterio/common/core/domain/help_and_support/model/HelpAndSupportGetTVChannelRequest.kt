/*
 * Request carrying an optional case code under the caseCode key; Parcelize generates its
 * parceling.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpAndSupportGetTVChannelRequest(

	@field:SerializedName("caseCode")
	val caseCode: String? = null
): Parcelable
