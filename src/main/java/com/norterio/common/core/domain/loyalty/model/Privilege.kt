/*
 * Models a privilege offer with English and Thai names, plus derived values computed from its
 * fields: a brand name with fallback, two image URLs, a numeric points value and a merchant flag.
 * Only the nine constructor fields go through the Parcel, in one fixed order, so the derived
 * values are recomputed after unparcelling. DIFF_CALLBACK lets a DiffUtil-based list match rows by
 * id and compare their contents.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class Privilege(
  val privInfoId: String,
  val featureEN: String,
  val featureTH: String,
  val brandNameEN: String,
  val brandNameTH: String,
  val image: String,
  val points: String,
  val ussdNo: String,
  val campaignType: String,
): Parcelable{
  /**
   * Uses the Thai name when the English name is empty or only whitespace.
   */
  val brandEN: String
    get() = if (brandNameEN.isNotBlank()) brandNameEN else brandNameTH
  /**
   * Takes only the first comma-separated entry, trimmed. For example, image "a.png, b.png" yields
   * a URL ending in "/images/a.png".
   */
  val imageUrlMerchant: String
    get() = "https://merchant.example/APP_MERCHANTAPP/api/v1/merchants/$ussdNo/images/" + image.split(",")[0].trim()
  val imageUrl: String
    get() = "https://privilege.example/PrivImages/${image}"
  /**
   * A blank value gives 0. Non-blank text that is not a plain integer, such as "1,000", makes
   * toInt throw NumberFormatException.
   */
  val pointNumbers: Int
    get() = if (points.isNotBlank()) points.toInt() else 0

  /**
   * The match is exact and case-sensitive.
   */
  val isMerchant: Boolean
    get() = campaignType=="MERCHANT"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(privInfoId)
    dest.writeString(featureEN)
    dest.writeString(featureTH)
    dest.writeString(brandNameEN)
    dest.writeString(brandNameTH)
    dest.writeString(image)
    dest.writeString(points)
    dest.writeString(ussdNo)
    dest.writeString(campaignType)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Privilege> {
      // The arguments are read in constructor order to mirror writeToParcel, and each !! throws if
      // that string was written as null.
      override fun createFromParcel(source: Parcel): Privilege {
        return Privilege(
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
        )
      }
      override fun newArray(size: Int): Array<Privilege?> {
        return arrayOfNulls(size)
      }
    }

    val DIFF_CALLBACK: DiffUtil.ItemCallback<Privilege> = object : DiffUtil.ItemCallback<Privilege>() {
        // Items with equal privInfoId are treated as the same row, even if every other field
        // differs.
        override fun areItemsTheSame(oldItem: Privilege, newItem: Privilege): Boolean = oldItem.privInfoId == newItem.privInfoId
        // Contents are compared field by field, so an item whose other fields change but whose id
        // stays the same counts as changed.
        override fun areContentsTheSame(oldItem: Privilege, newItem: Privilege): Boolean = oldItem == newItem
      }
  }

}
