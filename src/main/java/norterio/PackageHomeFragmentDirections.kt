package norterio

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The packages home's actions (res/xml/pkg_nav_graph.xml), as Safe Args makes them. */
class PackageHomeFragmentDirections private constructor() {
    private data class ActionToProductPackages(val sanitizedName: String) : NavDirections {
        override val actionId: Int = R.id.action_to_product_packages
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("sanitizedName", sanitizedName)
                putBoolean("isProduct", true)
            }
    }

    private data class ActionToCategoryPackages(val sanitizedName: String) : NavDirections {
        override val actionId: Int = R.id.action_to_category_packages
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("sanitizedName", sanitizedName)
                putBoolean("isProduct", false)
            }
    }

    private data class ActionToPackageDetail(val packageId: String) : NavDirections {
        override val actionId: Int = R.id.action_to_package_detail
        override val arguments: Bundle
            get() = Bundle().apply { putString("packageId", packageId) }
    }

    private data class ActionToMyPackages(val isSecondTabSelected: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_to_my_packages
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("isSecondTabSelected", isSecondTabSelected) }
    }

    companion object {
        fun actionToProductPackages(sanitizedName: String): NavDirections = ActionToProductPackages(sanitizedName)

        fun actionToCategoryPackages(sanitizedName: String): NavDirections = ActionToCategoryPackages(sanitizedName)

        fun actionToPackageDetail(packageId: String): NavDirections = ActionToPackageDetail(packageId)

        fun actionToPackageHistory(): NavDirections = ActionOnlyNavDirections(R.id.action_to_package_history)

        fun actionToMyPackages(isSecondTabSelected: Boolean): NavDirections = ActionToMyPackages(isSecondTabSelected)

        fun actionToRoamingPackages(): NavDirections = ActionOnlyNavDirections(R.id.action_to_roaming_packages)
    }
}
