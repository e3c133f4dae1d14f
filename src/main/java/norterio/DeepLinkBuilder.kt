package norterio

import android.content.Context
import android.net.Uri
import com.norterio.android.feature.usage_detail.domain.model.UsageDetailHeaderType

/** The app links the feature screens open (see [UrlUtils], [buildDeepLink]). */
object DeepLinkBuilder {

    /** The usage detail of voice calls of a prepaid or a postpaid number. */
    enum class VoiceType(val headerType: UsageDetailHeaderType) {
        PREPAID_VOICE(UsageDetailHeaderType.PRE_PAID),
        POSTPAID_VOICE(UsageDetailHeaderType.POST_PAID)
    }

    /** The web view's link of [url] (plain or encoded), shown under [title]. */
    @JvmStatic
    @JvmOverloads
    fun webView(url: String, title: String? = null, context: Context? = null): String =
        UrlUtils.getWebViewDeepLink(url, title, context)

    /** The packages on offer. */
    @JvmStatic
    fun allPackageUri(): Uri = Uri.parse(UrlUtils.SCHEME + "OtherPackages")

    /** The roaming packages, all of them when [seeAll]. */
    @JvmStatic
    fun roamingPackageUri(seeAll: Boolean): Uri =
        Uri.parse(buildDeepLink(UrlUtils.SCHEME + "RoamingPackages", mapOf("seeAll" to seeAll)))

    @JvmStatic
    fun voiceUsage(type: VoiceType): String =
        buildDeepLink(UrlUtils.SCHEME + "usageDetailRouter", mapOf("type" to type.headerType.value, "groupValue" to "VOICE"))

    /** A privilege's detail, or a merchant's (by its code) when [isMerchant]. */
    @JvmStatic
    @JvmOverloads
    fun privilege(code: String?, isMerchant: Boolean, wongnaiId: String? = null): String =
        if (isMerchant) buildDeepLink(UrlUtils.SCHEME + "merchant_detail", listOfNotNull("id" to code, wongnaiId?.let { "wongnaiId" to it }).toMap())
        else buildDeepLink(UrlUtils.SCHEME + "PrivilegeDetail", mapOf("id" to code))

    /** A voucher's landing page. */
    @JvmStatic
    @JvmOverloads
    fun voucherLanding(
        privilegeInfoId: String?,
        isMerchant: Boolean,
        voucherId: String?,
        voucherType: String?,
        expireDate: String?,
        isUsed: Boolean = false
    ): String = buildDeepLink(
        UrlUtils.SCHEME + "VoucherLanding",
        mapOf(
            "privilegeInfoId" to privilegeInfoId, "isMerchant" to isMerchant, "voucherId" to voucherId,
            "voucherType" to voucherType, "expireDate" to expireDate, "isUsed" to isUsed
        )
    )
}
