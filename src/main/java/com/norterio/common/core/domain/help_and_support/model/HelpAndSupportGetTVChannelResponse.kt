/*
 * Response listing TV channels from the channelList key; Parcelize generates parceling for the
 * list and each nested channel.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpAndSupportGetTVChannelResponse(

	@field:SerializedName("channelList")
	val channelList: List<Channel>

):Parcelable{
	/**
	 * All three fields default to empty strings, and the channelIcon key fills channelIconUrl.
	 */
	@Parcelize
	data class Channel(

		@field:SerializedName("channelNo")
		val channelNo: String= "",

		@field:SerializedName("channelName")
		val channelName: String= "",

		@field:SerializedName("channelIcon")
		val channelIconUrl: String= ""
	): Parcelable
}
