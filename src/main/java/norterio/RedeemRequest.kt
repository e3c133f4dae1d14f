package norterio

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norterio.common.core.domain.loyalty.model.PrivacyProfileSpecificationInfo

/**
 * The arguments of the privacy consent screen (the consent's reference, the number and merchant
 * or account, the data specifications and parties, its purpose; or the consent page's link and
 * who asks for it) and of the partner barcode screen (the redeemed privilege's code and barcode).
 * Each screen reads its own; [toBundle] holds all.
 */
data class RedeemRequest(
    val referenceId: String? = null,
    val mobileNo: String? = null,
    val merchantId: String? = null,
    val specifications: Array<PrivacyProfileSpecificationInfo> = emptyArray(),
    val applicableParties: Array<String>? = null,
    val purpose: String? = null,
    val url: String? = null,
    val createdBy: String? = null,
    val createdByChannel: String? = null,
    val serviceNames: Array<String>? = null,
    val dataApplicableParty: Array<String>? = null,
    val serviceAccountId: String? = null,
    val number: String? = null,
    val partnerType: String? = null,
    val privilegeCode: String? = null,
    val name: String? = null,
    val message: String? = null,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val barcode: String? = null,
    val barcodeType: String? = null,
    val isRedeemable: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("referenceId", referenceId)
        putString("mobileNo", mobileNo)
        putString("merchantId", merchantId)
        putParcelableArray("specifications", specifications)
        putStringArray("applicableParties", applicableParties)
        putString("purpose", purpose)
        putString("url", url)
        putString("createdBy", createdBy)
        putString("createdByChannel", createdByChannel)
        putStringArray("serviceNames", serviceNames)
        putStringArray("dataApplicableParty", dataApplicableParty)
        putString("serviceAccountId", serviceAccountId)
        putString("number", number)
        putString("partnerType", partnerType)
        putString("privilegeCode", privilegeCode)
        putString("name", name)
        putString("message", message)
        putLong("startTime", startTime)
        putLong("endTime", endTime)
        putString("barcode", barcode)
        putString("barcodeType", barcodeType)
        putBoolean("isRedeemable", isRedeemable)
    }

    /** The consent page's title (its header and its information dialog's): the consent's purpose. */
    val headerTitle: String? get() = purpose
    val dialogTitle: String? get() = purpose

    fun toBody(): Bundle = toBundle()

    fun toPayload(): Bundle = toBundle()

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RedeemRequest(
            b.getString("referenceId"), b.getString("mobileNo"), b.getString("merchantId"),
            b.getParcelableArray("specifications").orEmpty().map { it as PrivacyProfileSpecificationInfo }.toTypedArray(),
            b.getStringArray("applicableParties"), b.getString("purpose"),
            b.getString("url"), b.getString("createdBy"), b.getString("createdByChannel"),
            b.getStringArray("serviceNames"), b.getStringArray("dataApplicableParty"), b.getString("serviceAccountId"),
            b.getString("number"), b.getString("partnerType"), b.getString("privilegeCode"), b.getString("name"),
            b.getString("message"), b.getLong("startTime"), b.getLong("endTime"), b.getString("barcode"),
            b.getString("barcodeType"), b.getBoolean("isRedeemable")
        )
    }
}
