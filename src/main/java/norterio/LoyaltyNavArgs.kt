package norterio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import com.norterio.android.features.loyalty.ui.privilege_list.model.SortingOption
import com.norterio.common.core.domain.analytic.model.AnalyticEventData
import com.norterio.common.core.domain.loyalty.model.GetCategoryMerchantResponse
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType

/** A navigation action with its arguments, as the navigation generator makes them. */
data class LoyaltyDirection(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

object LoyaltyHomeFragmentDirections {
    fun actionToNearbyMap(latitude: Float, longitude: Float, categoryName: String?): NavDirections =
        LoyaltyDirection(R.id.action_to_nearby_map, Bundle().apply {
            putFloat("latitude", latitude)
            putFloat("longitude", longitude)
            putString("categoryName", categoryName)
        })

    fun actionToPointRedeem(): NavDirections = LoyaltyDirection(R.id.action_to_point_redeem)

    fun actionToAllPrivileges(): NavDirections = LoyaltyDirection(R.id.action_to_all_privileges)
}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
private inline fun <reified T : Parcelable> Bundle.parcelableArray(key: String): Array<T>? =
    getParcelableArray(key)?.map { it as T }?.toTypedArray()

/**
 * A privilege list handed over whole: the host's list arguments (privileges, title, tracking
 * event), with the list's status and category (its title unless given).
 */
data class PrivilegeListFragmentArgs(
    val privileges: Array<Privilege>,
    val title: String,
    val trackingEvent: AnalyticEventData?,
    val status: String? = null,
    val category: String? = title
) : NavArgs {
    fun toBundle() = PrivilegeListArgs(privileges, title, trackingEvent).toBundle().apply {
        putString("status", status)
        putString("category", category)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivilegeListFragmentArgs {
            val list = PrivilegeListArgs.fromBundle(bundle)
            return PrivilegeListFragmentArgs(
                list.privileges, list.title, list.trackingEvent, bundle.getString("status"),
                bundle.getString("category") ?: list.title
            )
        }
    }
}

/** The paged list's category (of its type); without one, all privileges. */
data class PagedPrivilegeListFragmentArgs(val event: PrivilegeCategoryUi) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("event", event) }

    companion object {
        val ALL = PrivilegeCategoryUi(0, "", "", PrivilegeCategoryType.PRIVILEGE)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = PagedPrivilegeListFragmentArgs(bundle.getParcelable("event") ?: ALL)
    }
}

data class PrivilegeFilterNavArgs(val sortingOption: SortingOption, val categoryType: PrivilegeCategoryType) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelable("sortingOption", sortingOption)
        putParcelable("categoryType", categoryType)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = PrivilegeFilterNavArgs(
            bundle.getParcelable("sortingOption") ?: SortingOption.LATEST,
            bundle.getParcelable("categoryType") ?: PrivilegeCategoryType.PRIVILEGE
        )
    }
}

class CategorySelectionNavArgs(val categories: Array<PrivilegeCategoryUi>, val selectedCategory: PrivilegeCategoryUi) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelableArray("categories", categories)
        putParcelable("selectedCategory", selectedCategory)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = CategorySelectionNavArgs(
            bundle.parcelableArray<PrivilegeCategoryUi>("categories") ?: emptyArray(),
            bundle.getParcelable("selectedCategory")!!
        )
    }
}

object PagedPrivilegeDirections {
    fun toCategoryDirections(categories: Array<PrivilegeCategoryUi>, selectedCategory: PrivilegeCategoryUi): NavDirections =
        LoyaltyDirection(R.id.action_paged_privilege_to_category, CategorySelectionNavArgs(categories, selectedCategory).toBundle())

    fun toSortDirections(selectedSorting: SortingOption, eventId: PrivilegeCategoryType): NavDirections =
        LoyaltyDirection(R.id.action_paged_privilege_to_sort, PrivilegeFilterNavArgs(selectedSorting, eventId).toBundle())
}

/**
 * The merchant list's arguments: the host's (place and categories, read from its keys), the
 * categories as [args], and the category and page to show first (the first category's, page 1).
 */
class MerchantListArgsViewModel(
    val latitude: Float,
    val longitude: Float,
    val args: Array<GetCategoryMerchantResponse>,
    val categoryId: Int = args.firstOrNull()?.category_id ?: 0,
    val page: Int = 1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MerchantListArgsViewModel {
            val host = MerchantListArgs.fromBundle(bundle)
            return MerchantListArgsViewModel(host.latitude, host.longitude, host.categories)
        }
    }
}

class CategoryMerchantSelectionArgs(
    val categories: Array<GetCategoryMerchantResponse>,
    val selected: GetCategoryMerchantResponse?,
    val selectionMode: Boolean
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelableArray("categories", categories)
        putParcelable("selected", selected)
        putBoolean("selectionMode", selectionMode)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = CategoryMerchantSelectionArgs(
            bundle.parcelableArray<GetCategoryMerchantResponse>("categories") ?: emptyArray(),
            bundle.getParcelable("selected"),
            bundle.getBoolean("selectionMode")
        )
    }
}

/** Where the merchant list's filter goes: the category sheet, which takes taps once the list is loaded. */
object MerchantListUiMapper {
    fun map(categories: Array<GetCategoryMerchantResponse>, selected: GetCategoryMerchantResponse, loading: Boolean): NavDirections =
        LoyaltyDirection(R.id.action_merchant_list_to_category, CategoryMerchantSelectionArgs(categories, selected, !loading).toBundle())
}
