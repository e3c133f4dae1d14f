package norterio

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.navArgs as fragmentNavArgs

/** A screen's navigation arguments (see androidx.navigation.fragment.navArgs). */
inline fun <reified Args : NavArgs> Fragment.navArgs() = fragmentNavArgs<Args>()

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = androidx.navigation.navOptions(optionsBuilder)

/** The screen a share or redeem replaces: the privilege route's. */
@IdRes
fun popUpToDestinationId(): Int = R.id.privilegeDetailRouteFragment

/**
 * The privilege route's arguments: the privilege (or merchant) code, whether a link opened it,
 * the screen it came from, and what the redeem screen shows.
 */
data class PrivilegeDetailNavArgs(
    val privilegeCode: String,
    val isDeepLink: Boolean = true,
    val fromScreen: String? = null,
    val categoryCode: String? = null,
    val privilegeType: String? = null,
    val categoryName: String? = null,
    val privilegeName: String? = null,
    val merchantName: String? = null,
    val merchantLogoPath: String? = null,
    val memberNumber: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = PrivilegeDetailNavArgs(
            b.getString("privilegeCode").orEmpty(), b.getBoolean("isDeepLink", true), b.getString("fromScreen"),
            b.getString("categoryCode"), b.getString("privilegeType"), b.getString("categoryName"), b.getString("privilegeName"),
            b.getString("merchantName"), b.getString("merchantLogoPath"), b.getString("memberNumber")
        )
    }
}

/** The privilege detail's arguments. */
data class PrivilegeDetailFragmentArgs(
    val privilegeId: String,
    val phone: String? = null,
    val campaignId: String? = null,
    val expiredDate: String? = null,
    val hasFullAccess: Boolean = false
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("privilegeId", privilegeId)
        putString("phone", phone)
        putString("campaignId", campaignId)
        putString("expiredDate", expiredDate)
        putBoolean("hasFullAccess", hasFullAccess)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = PrivilegeDetailFragmentArgs(
            b.getString("privilegeId").orEmpty(), b.getString("phone"), b.getString("campaignId"),
            b.getString("expiredDate"), b.getBoolean("hasFullAccess")
        )
    }
}

/** From the route to the privilege's detail (positional, as the route calls it). */
object RedeemNavigator {
    fun navigateToRedeem(
        privilegeCode: String,
        categoryCode: String?,
        privilegeType: String?,
        categoryName: String?,
        privilegeName: String?,
        merchantName: String?,
        merchantLogoPath: String?,
        memberNumber: String?
    ): NavDirections = LoyaltyDirection(
        R.id.action_route_to_privilege_detail,
        PrivilegeDetailFragmentArgs(privilegeCode, memberNumber, categoryCode, null, memberNumber != null).toBundle()
    )
}

object PrivilegeDetailFragmentDirections {
    fun gotoSelectNumberDialog(): NavDirections = LoyaltyDirection(R.id.action_privilege_detail_to_select_number)

    fun gotoDisconnectWongnai(): NavDirections = LoyaltyDirection(R.id.action_privilege_detail_to_disconnect_wongnai)
}

/** The destinations the privilege detail opens by id. */
object NavDestinations {
    @IdRes val couponPointFragment = R.id.couponPointConfirmationDialogFragment
    @IdRes val imageViewerFragment = R.id.imageViewerFragment
    @IdRes val imageGalleryFragment = R.id.imageGalleryFragment
    @IdRes val shareFragment = R.id.shareFragment
    @IdRes val redeemConfirmFragment = R.id.redeemConfirmFragment
    @IdRes val consentFragment = R.id.consentFragment
    @IdRes val yesNoDialogFragment = R.id.yesNoDialogFragment
}

/** The redeem-with-points confirmation: the privilege's condition it shows. */
data class CouponPointArgs(val confirmationBindingObject: String?) : NavArgs {
    fun toBundle() = Bundle().apply { putString("confirmationBindingObject", confirmationBindingObject) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = CouponPointArgs(b.getString("confirmationBindingObject"))
    }
}

/** The consent page's arguments: the consent asked for and on whose behalf. */
class ConsentArgs(
    val consentKey: String,
    val consentId: String?,
    val consentVersion: String?,
    val privacyProfiles: Array<com.norterio.common.core.domain.loyalty.model.PrivacyProfileSpecificationInfo>,
    val applicableParties: Array<String>,
    val title: String?
) : NavArgs {
    fun toBundle() = RedeemRequest(
        referenceId = consentKey, specifications = privacyProfiles, applicableParties = applicableParties, purpose = title
    ).toBundle().apply {
        putString("consentId", consentId)
        putString("consentVersion", consentVersion)
    }
}

data class ImageGalleryArgs(val photos: Array<String>?) : NavArgs {
    fun toBundle() = Bundle().apply { putStringArray("photos", photos) }
}

/** What the redeem-confirm screen shows. */
data class PrivilegeDataRequest(
    val title: String?,
    val image: String?,
    val deeplink: String?,
    val description: String?,
    val campaignId: String?,
    val expiredDate: String?,
    val hasFullAccess: Boolean,
    val isParking: Boolean,
    val phone: String?
) {
    fun toBundle() = Bundle().apply {
        putString("title", title)
        putString("image", image)
        putString("deeplink", deeplink)
        putString("description", description)
        putString("campaignId", campaignId)
        putString("expiredDate", expiredDate)
        putBoolean("hasFullAccess", hasFullAccess)
        putBoolean("isParking", isParking)
        putString("phone", phone)
    }
}

/** What the share screen shows. */
data class ShareDataRequest(
    val privilegeCondition: String,
    val title: String?,
    val imageUrl: String?,
    val sharePrivilegeUrl: String,
    val startTime: Long,
    val endTime: Long,
    val dayOfYearPrivilegeExpired: String,
    val dayOfMonthPrivilegeExpired: String,
    val isSerenadeGoldLevel: Boolean
) {
    fun shareDataRequestToBundle() = Bundle().apply {
        putString("privilegeCondition", privilegeCondition)
        putString("title", title)
        putString("imageUrl", imageUrl)
        putString("sharePrivilegeUrl", sharePrivilegeUrl)
        putLong("startTime", startTime)
        putLong("endTime", endTime)
        putString("dayOfYearPrivilegeExpired", dayOfYearPrivilegeExpired)
        putString("dayOfMonthPrivilegeExpired", dayOfMonthPrivilegeExpired)
        putBoolean("isSerenadeGoldLevel", isSerenadeGoldLevel)
    }
}

/** The share page's link of a privilege (its points, code, partner points and their codes). */
object PrivilegeDeepLink {
    fun buildUrl(
        point: String, code: String, bangchakPoint: String, citibankPoint: String, kbankPoint: String,
        privilegeInfoId: String, ussdNo: String, bangchakRef: String, citibankRef: String, kbankRef: String,
        phone: String?, hasFullAccess: Boolean, image: String?
    ): String = buildDeepLink(
        UrlUtils.SCHEME + "SharePrivilege",
        mapOf(
            "point" to point, "code" to code, "bangchakPoint" to bangchakPoint, "citibankPoint" to citibankPoint,
            "kbankPoint" to kbankPoint, "privilegeInfoId" to privilegeInfoId, "ussdNo" to ussdNo,
            "bangchakRef" to bangchakRef, "citibankRef" to citibankRef, "kbankRef" to kbankRef,
            "phone" to phone, "hasFullAccess" to hasFullAccess, "image" to image
        )
    )
}

/** The app has no image picker of its own: the pictures open on the home host. */
object ImagePickerConfig {
    class Options : ActivityDestination(ActivityDestination.HOME)
}
