/*
 * Holds a title and a list of case reports read by Gson from the title and caseReport keys, and
 * parcels them by hand: writeToParcel writes title, count, then each report, and createFromParcel
 * must read in that same order.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpAndSupportGetCaseOtherResponse(

	@field:SerializedName("title")
	val title: String = "",

	@field:SerializedName("caseReport")
	val caseReports: List<HelpAndSupportCaseReportResult>

): Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
		// The count goes before the items so createFromParcel knows how many reports to read back;
		// an empty list writes 0 and reads back as empty.
		dest.writeInt(caseReports.size)
		for (i in caseReports) {
			i.writeToParcel(dest, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<HelpAndSupportGetCaseOtherResponse> {
		override fun createFromParcel(parcel: Parcel) = HelpAndSupportGetCaseOtherResponse(
			title = parcel.readString()!!,
			caseReports = mutableListOf<HelpAndSupportCaseReportResult>().apply {
				val size = parcel.readInt()
				for (index in 0 until size) {
					add(HelpAndSupportCaseReportResult.createFromParcel(parcel)) }
			})

		override fun newArray(size: Int): Array<HelpAndSupportGetCaseOtherResponse?> = arrayOfNulls(size)
	}
}
