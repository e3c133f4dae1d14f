/*
 * Models one voucher entry parsed from JSON and derives display values from its string fields.
 * getCouponState asks getExpireInterval for the milliseconds between a caller-supplied time and
 * the parsed expireDate, then sorts that into hour buckets. Instances pass between components
 * through Parcel, where writeToParcel and CREATOR must keep one field order. DIFF_CALLBACK lets
 * list adapters match items by id and compare them by full equality.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import norterio.LeveledLog
import com.google.gson.annotations.SerializedName as yq9

data class TodayVoucher(
    @yq9("privInfoId") val id: String,
    val brandNameEN: String,
    val brandNameTH: String,
    val expireDate: String,
    val featureEN: String,
    val featureTH: String,
    val image: String,
    val points: String,
    val quotaRemain: String
) : Parcelable {

    val imageUrl: String
        get() = "https://privilege.operator.example/PrivImages/$image"

    /**
     * Blank points give 0; anything else goes through toInt, so "150" gives 150.
     */
    val pointNumbers: Int
        get() = if (this.points.isNotBlank())
            this.points.toInt() else 0

    /**
     * Only the exact string "0" counts as sold out.
     */
    val isSoldOut: Boolean
        get() = quotaRemain == "0"

    /**
     * Unparsable dates and past expiry give EXPIRE. 0 to 23 whole hours left gives
     * EXPIRE_IN_ONE_DAY, e.g. 19,800,000 ms is 5 h. 24 or more hours gives VALID.
     */
    fun getCouponState(currentTime: Long): TodayCouponState {
        val expireMs = this.getExpireInterval(currentTime)
        var couponState: TodayCouponState? = null
        if (expireMs != null) {
            // Negatives become -1 because toHours truncates toward zero: 30 minutes past expiry
            // would otherwise read as 0 and fall in 0..23.
            val expireHour = if (expireMs < 0) -1L else TimeUnit.MILLISECONDS.toHours(expireMs)
            couponState = when (expireHour) {
                in 0..23 -> TodayCouponState.EXPIRE_IN_ONE_DAY
                in 24..Long.MAX_VALUE -> TodayCouponState.VALID
                else -> TodayCouponState.EXPIRE
            }
        }
        return if (couponState != null) couponState
        else TodayCouponState.EXPIRE
    }

    fun getExpireInterval(currentTime: Long): Long? {
        return try {
            val dateExpire =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this.expireDate)
            dateExpire?.let { date ->
                val exCal = Calendar.getInstance()
                exCal.time = date
                exCal.timeInMillis - currentTime
            }
        } catch (e: ParseException) {
            LeveledLog.log("EXPIRE DATE PARSE ERROR" + e.message)
            null
        }
    }

    /**
     * Field order must match the constructor arguments read back in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.brandNameEN)
        out.writeString(this.brandNameTH)
        out.writeString(this.expireDate)
        out.writeString(this.featureEN)
        out.writeString(this.featureTH)
        out.writeString(this.image)
        out.writeString(this.points)
        out.writeString(this.quotaRemain)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayVoucher> = object : Parcelable.Creator<TodayVoucher> {
            override fun createFromParcel(parcel: Parcel): TodayVoucher {
                return TodayVoucher(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TodayVoucher?> {
                return arrayOfNulls(size)
            }
        }

        const val DISPLAY_DATE_FORMAT = "dd MMM yyyy"

        /**
         * Two vouchers are the same item when their ids match, and have the same contents only
         * when all nine constructor properties are equal.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TodayVoucher>() {
            override fun areItemsTheSame(
                oldItem: TodayVoucher,
                newItem: TodayVoucher
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TodayVoucher,
                newItem: TodayVoucher
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

}
