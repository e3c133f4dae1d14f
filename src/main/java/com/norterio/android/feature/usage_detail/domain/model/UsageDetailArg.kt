/*
 * Carries the arguments for a usage detail screen: the usage group, the header type, raw start and
 * end date strings, whether the screen was opened from billing history, and optional sequence and
 * invoice ids. Each display getter parses its date string with the pattern yyyy-MM-dd HH:mm:ss and
 * formats the result with its own pattern. When parsing yields null, the getter returns an empty
 * string. Parcelize generates the parcel code from the constructor properties.
 */
package com.norterio.android.feature.usage_detail.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import norterio.DateTimeValue
import norterio.formatDate
import norterio.parseDate

@Parcelize
data class UsageDetailArg(
    val usageGroupUI: UsageGroupUI,
    val type: UsageDetailHeaderType,
    val startDate: String,
    val endDate: String,
    val fromBillingHistory: Boolean,
    val seqNum: String? = null,
    val invoiceId: String? = null
) : Parcelable {
    /**
     * This property is recomputed on every read and has no backing field, so it is never stored or
     * parceled.
     */
    private val startDateTime: DateTimeValue?
        get() = parseDate(startDate, "yyyy-MM-dd HH:mm:ss")

    private val endDateTime: DateTimeValue?
        get() = parseDate(endDate, "yyyy-MM-dd HH:mm:ss")

    fun getDisplayStartDate(isThai: Boolean): String {
        return startDateTime?.let { formatDate(it, "dd MMM yyyy", isThai) }.orEmpty()
    }

    fun getDisplayStartDateHeader(isThai: Boolean): String {
        val format = getFormat(isThai)
        return startDateTime?.let { formatDate(it, format, isThai) }.orEmpty()
    }

    fun getDisplayEndDateHeader(isThai: Boolean): String {
        val format = getFormat(isThai)
        return endDateTime?.let { formatDate(it, format, isThai) }.orEmpty()
    }

    fun getDisplayStartTime(isThai: Boolean): String {
        return startDateTime?.let { formatDate(it, "HH:mm:ss", isThai) }.orEmpty()
    }

    fun getDisplayEndDate(isThai: Boolean): String {
        return endDateTime?.let { formatDate(it, "dd MMM yyyy", isThai) }.orEmpty()
    }

    fun getDisplayEndTime(isThai: Boolean): String {
        return endDateTime?.let { formatDate(it, "HH:mm:ss", isThai) }.orEmpty()
    }

    fun getPostPaidBillCycle(isThai: Boolean): String {
        return endDateTime?.let { formatDate(it, "MMM yyyy", isThai) }.orEmpty()
    }

    fun getShortDisplayStartDate(isThai: Boolean): String {
        return startDateTime?.let { formatDate(it, "dd MMM", isThai) }.orEmpty()
    }

    fun getShortDisplayEndDate(isThai: Boolean): String {
        return endDateTime?.let { formatDate(it, "dd MMM", isThai) }.orEmpty()
    }

    /**
     * Thai header dates get a two-digit year (dd MMM yy), and all others get four digits (dd MMM
     * yyyy).
     */
    private fun getFormat(isThai: Boolean): String {
        return if(isThai){
            "dd MMM yy"
        } else {
            "dd MMM yyyy"
        }
    }
}
