package com.norterio.common.core.domain.loyalty.model

import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a Merchant can be put in a Bundle or Intent.
 */
@Parcelize
data class Merchant(
    val merchantId: Int,
    val mobileNo: String,
    val merchantNameTh: String,
    val merchantNameEn: String,
    val imagesName: String,
    val pointsMin: Int
) : Parcelable {

    // Uses the first entry of the comma-separated image names
    fun getImageUrlMerchant() =
        "https://loyalty.example/APP_MERCHANTAPP/api/v1/merchants/${merchantId}/images/${
            imagesName.split(",")[0].trim()
        }"


    companion object {
        /**
         * Lets a RecyclerView adapter tell old and new Merchant lists apart. Items are matched by
         * merchantId and compared by all of their fields.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Merchant>() {
            override fun areContentsTheSame(oldItem: Merchant, newItem: Merchant): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Merchant, newItem: Merchant): Boolean {
                return oldItem.merchantId == newItem.merchantId
            }
        }
    }
}
