package norterio

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.home.model.Menu

/*
 * The home graph's arguments and actions (res/xml/home_nav_graph.xml), shaped as the navigation
 * generator makes them.
 */

data class Home2FragmentArgs(val data: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply { putString("data", data) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = Home2FragmentArgs(bundle.getString("data"))
    }
}

class Home2FragmentDirections private constructor() {
    private data class ActionHome2ToSubMenu(val menu: Menu) : NavDirections {
        override val actionId: Int = R.id.action_home2_to_subMenu
        override val arguments: Bundle get() = Bundle().apply { putParcelable("menu", menu) }
    }

    companion object {
        fun actionHome2ToNotification(): NavDirections = ActionOnlyNavDirections(R.id.action_home2_to_notification)

        fun actionHome2ToSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_home2_to_setting)

        fun actionHome2ToSubMenu(menu: Menu): NavDirections = ActionHome2ToSubMenu(menu)
    }
}

data class MerchantQrFragmentArgs(
    val transactionIdKtb: String,
    val merchantId: String,
    val merchantName: String,
    val latitude: String,
    val longitude: String,
    val amount: String,
    val qrExpire: String,
    val pointRate: String,
    val channelId: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("transactionIdKtb", transactionIdKtb)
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
        fun fromBundle(b: Bundle) = MerchantQrFragmentArgs(
            b.getString("transactionIdKtb")!!, b.getString("merchantId")!!, b.getString("merchantName")!!,
            b.getString("latitude")!!, b.getString("longitude")!!, b.getString("amount")!!,
            b.getString("qrExpire")!!, b.getString("pointRate")!!, b.getString("channelId")!!
        )
    }
}
