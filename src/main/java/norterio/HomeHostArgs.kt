package norterio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import com.norterio.common.core.domain.analytic.model.AnalyticEventData
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.loyalty.model.DetailSerenadeParkingInfo
import com.norterio.common.core.domain.loyalty.model.GetCategoryMerchantResponse
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.zalvemex.android.library_bottom_nav_menu.NavMenu

/*
 * The arguments the home host hands to the destinations of its graph, shaped as the navigation
 * generator makes them (toBundle / fromBundle, one key per argument).
 */

@Suppress("UNCHECKED_CAST", "DEPRECATION")
private inline fun <reified T : Parcelable> Bundle.parcelables(key: String): Array<T>? =
    getParcelableArray(key)?.map { it as T }?.toTypedArray()

data class HomeArgs(val data: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply { putString("data", data) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HomeArgs(bundle.getString("data"))
    }
}

data class LoyaltyArgs(val tab: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply { putString("tab", tab) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = LoyaltyArgs(bundle.getString("tab"))
    }
}

data class LoyaltyProfileArgs(val pointStatus: PointStatusResponse?) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("pointStatus", pointStatus) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = LoyaltyProfileArgs(bundle.getParcelable("pointStatus"))
    }
}

data class NavigationSourceArgs(val isNewLogin: Boolean = false) : NavArgs {
    fun toBundle() = Bundle().apply { putBoolean("isNewLogin", isNewLogin) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NavigationSourceArgs(bundle.getBoolean("isNewLogin"))
    }
}

class MerchantListArgs(
    val latitude: Float,
    val longitude: Float,
    val categories: Array<GetCategoryMerchantResponse>
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putFloat("latitude", latitude)
        putFloat("longitude", longitude)
        putParcelableArray("categories", categories)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MerchantListArgs(
            bundle.getFloat("latitude"), bundle.getFloat("longitude"),
            bundle.parcelables<GetCategoryMerchantResponse>("categories") ?: emptyArray()
        )
    }
}

class MoreMenuArgs(val menus: Array<Menu>) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelableArray("menus", menus) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MoreMenuArgs(bundle.parcelables<Menu>("menus") ?: emptyArray())
    }
}

class PrivilegeArgs(val category: PrivilegeCategoryUi, val categories: Array<PrivilegeCategoryUi>) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelable("category", category)
        putParcelableArray("categories", categories)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = PrivilegeArgs(
            bundle.getParcelable("category")!!,
            bundle.parcelables<PrivilegeCategoryUi>("categories") ?: emptyArray()
        )
    }
}

class PrivilegeListArgs(
    val privileges: Array<Privilege>,
    val title: String,
    val trackingEvent: AnalyticEventData?
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelableArray("privileges", privileges)
        putString("title", title)
        putParcelable("trackingEvent", trackingEvent)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = PrivilegeListArgs(
            bundle.parcelables<Privilege>("privileges") ?: emptyArray(),
            bundle.getString("title").orEmpty(),
            bundle.getParcelable("trackingEvent")
        )
    }
}

data class RedeemKtbMerchantArgs(
    val transactionId: String?,
    val merchantId: String?,
    val merchantName: String?,
    val latitude: String?,
    val longitude: String?,
    val amount: String?,
    val qrExpire: String?,
    val pointRate: String?,
    val channelId: String?
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("transactionId", transactionId)
        putString("merchantId", merchantId)
        putString("merchantName", merchantName)
        putString("latitude", latitude)
        putString("longitude", longitude)
        putString("amount", amount)
        putString("qrExpire", qrExpire)
        putString("pointRate", pointRate)
        putString("channelId", channelId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RedeemKtbMerchantArgs(
            b.getString("transactionId") ?: b.getString("transactionIdKtb"), b.getString("merchantId"), b.getString("merchantName"),
            b.getString("latitude"), b.getString("longitude"), b.getString("amount"),
            b.getString("qrExpire"), b.getString("pointRate"), b.getString("channelId")
        )
    }
}

data class SectionMenuArgs(val moreMenu: NavMenu, val position: Int = 0) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelable("moreMenu", moreMenu)
        putInt("position", position)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = SectionMenuArgs(bundle.getParcelable("moreMenu")!!, bundle.getInt("position"))
    }
}

data class SectionWebViewArgs(val moreMenu: NavMenu) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("moreMenu", moreMenu) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = SectionWebViewArgs(bundle.getParcelable("moreMenu")!!)
    }
}

data class SerenadeParkingArgs(
    val parkingInfo: DetailSerenadeParkingInfo,
    val earnMonth: String,
    val collectMonth: String,
    val isSerenadeGold: Boolean
) : NavArgs {
    /** The parking page's header (the months points are earned in and collected until) and its text. */
    val title: String get() = earnMonth
    val detail: String get() = collectMonth
    val description: String get() = parkingInfo.description

    fun toBundle() = Bundle().apply {
        putParcelable("parkingInfo", parkingInfo)
        putString("earnMonth", earnMonth)
        putString("collectMonth", collectMonth)
        putBoolean("isSerenadeGold", isSerenadeGold)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(b: Bundle) = SerenadeParkingArgs(
            b.getParcelable("parkingInfo")!!, b.getString("earnMonth").orEmpty(),
            b.getString("collectMonth").orEmpty(), b.getBoolean("isSerenadeGold")
        )
    }
}
