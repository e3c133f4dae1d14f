package norterio

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.Navigation
import com.norterio.android.features.packages.ui.other_on_top_package.model.SubCategoryItem
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.wrapper.ResponseWrapper
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.packages.model.CategoryOnTop
import com.norterio.common.core.domain.packages.model.FilterPrices
import com.norterio.common.core.domain.packages.model.OtherPackageOnTop
import com.norterio.common.core.domain.packages.model.PackageInOtherOnTop
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The other on-top packages page's arguments (res/xml/pkg_nav_graph.xml, otherOnTopPackageFragment): the sub-category. */
data class OtherOnTopPackageFragmentArgs(val sanitizedName: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("sanitizedName", sanitizedName) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtherOnTopPackageFragmentArgs {
            bundle.classLoader = OtherOnTopPackageFragmentArgs::class.java.classLoader
            return OtherOnTopPackageFragmentArgs(requireNotNull(bundle.getString("sanitizedName")) { "Argument \"sanitizedName\" is missing" })
        }
    }
}

/**
 * The on-top packages of a sub-category, from the server: its tabs (the sub-category first, then
 * the other on-top sub-categories), the packages of the tab chosen, narrowed to a validity (the
 * sub-category chips) and to the price ranges chosen in the filter sheet once applied. A result
 * code other than success is handed to the page as it came.
 */
class OtherOnTopPackageViewModel @Inject constructor(
    private val service: PackagesApiService,
    private val session: UserSessionStore
) : ViewModel() {
    private var args: OtherOnTopPackageFragmentArgs? = null
    private var selectedTab = 0
    private var appliedPrices: List<Boolean> = emptyList()
    val loading = MutableLiveData<Boolean>()
    val hasActiveNumber = MutableLiveData<Boolean>()
    val userInfo = MutableLiveData<UserInfo?>()
    val topPackage = MutableLiveData<OtherPackageOnTop>()
    val selectedCategory = MutableLiveData<CategoryOnTop?>()
    val statusSubmitOnTop = SingleLiveEvent<ResponseWrapper<OtherPackageOnTop?>>()
    val errorResponse = SingleLiveEvent<ErrorResponse>()
    val showBottomSheetEvent = SingleLiveEvent<Unit>()
    val hideBottomSheetEvent = SingleLiveEvent<Unit>()
    val queryMultiSubCat = MutableLiveData<List<SubCategoryItem>>()
    val filterSelection = MutableLiveData<ArrayList<Boolean>>()
    val selectedSubCategories = MutableLiveData<ArrayList<SubCategoryItem>>()

    fun setArgs(args: OtherOnTopPackageFragmentArgs) {
        this.args = args
    }

    fun loadData() {
        userInfo.value = session.userInfo
        hasActiveNumber.value = !session.activeNumber.isNullOrEmpty()
    }

    /** Loads the sub-category's packages again; the filters start cleared. */
    fun refreshData() {
        val name = args?.sanitizedName ?: return
        loading.value = true
        viewModelScope.launch {
            runCatching { service.getOtherOnTopPackages(name, session.activeNumber) }
                .onSuccess { answer ->
                    loading.value = false
                    val data = answer.data
                    if (answer.code != "20000" || data == null) {
                        statusSubmitOnTop.value = answer
                        return@onSuccess
                    }
                    appliedPrices = emptyList()
                    filterSelection.value = ArrayList(List(prices(data).size) { false })
                    topPackage.value = data
                    loadCategory(0)
                }
                .onFailure {
                    loading.value = false
                    errorResponse.value = it.toErrorResponse()
                }
        }
    }

    private fun prices(data: OtherPackageOnTop?): List<FilterPrices?> = data?.filters?.firstOrNull()?.filter.orEmpty()

    fun setSelectedTab(position: Int) {
        selectedTab = position
    }

    /** The tab at [position]: its validity chips (all of them chosen) and its packages. */
    fun loadCategory(position: Int) {
        selectedTab = position
        val category = topPackage.value?.categories?.getOrNull(position)
        val validities = category?.packageX.orEmpty().mapNotNull { it?.validity }.distinct()
        queryMultiSubCat.value = listOf<SubCategoryItem>(SubCategoryItem.AllButtonSection(true)) +
            validities.map { SubCategoryItem.SingleSelect(it, false) }
        selectedSubCategories.value = ArrayList()
        show()
    }

    /** A validity chip is chosen (the all chip takes the choice away). */
    fun onSubCategoryClick(item: SubCategoryItem, tabPosition: Int) {
        selectedTab = tabPosition
        val chips = queryMultiSubCat.value.orEmpty()
        chips.forEach {
            when (it) {
                is SubCategoryItem.AllButtonSection -> it.isSelected = item is SubCategoryItem.AllButtonSection
                is SubCategoryItem.SingleSelect -> it.isSelected = it === item
                is SubCategoryItem.MultipleSelect -> it.isSelected = it === item
            }
        }
        queryMultiSubCat.value = chips
        selectedSubCategories.value = if (item is SubCategoryItem.AllButtonSection) ArrayList() else arrayListOf(item)
        show()
    }

    fun onSelectionClick() = showBottomSheetEvent.call()

    /** The price filters chosen are taken away. */
    fun resetFilters() {
        appliedPrices = emptyList()
        filterSelection.value = ArrayList(List(prices(topPackage.value).size) { false })
    }

    /** The price filters chosen apply to the packages shown. */
    fun applyFilters() {
        appliedPrices = filterSelection.value.orEmpty().toList()
        hideBottomSheetEvent.call()
        show()
    }

    /** The sheet was closed without applying: the choice goes back to the filters applied. */
    fun onSheetHidden() {
        val applied = ArrayList(List(prices(topPackage.value).size) { appliedPrices.getOrElse(it) { false } })
        if (filterSelection.value != applied) filterSelection.value = applied
    }

    private fun show() {
        val category = topPackage.value?.categories?.getOrNull(selectedTab)
        if (category == null) {
            selectedCategory.value = null
            return
        }
        val validities = selectedSubCategories.value.orEmpty().mapNotNull { it.name }
        val ranges = prices(topPackage.value).filterIndexed { i, _ -> appliedPrices.getOrNull(i) == true }.filterNotNull()
        val packages = category.packageX.orEmpty().filter { pkg ->
            (validities.isEmpty() || pkg?.validity in validities) && (ranges.isEmpty() || ranges.any { pkg.inRange(it) })
        }
        selectedCategory.value = CategoryOnTop(category.cat, packages)
    }

    /** A price from the range's lowest up to (not including) its highest; no highest is open. */
    private fun PackageInOtherOnTop?.inRange(range: FilterPrices): Boolean {
        val price = this?.price?.toDoubleOrNull() ?: return false
        val min = range.minPrice?.toDoubleOrNull() ?: 0.0
        val max = range.maxPrice?.toDoubleOrNull()
        return price >= min && (max == null || price < max)
    }
}

/** The packages of an on-top tab: name, validity and price; a tap opens the package to buy it. */
class CategoryAdapter :
    PkgRowAdapter<PackageInOtherOnTop, ViewholderOtherOnTopPackageItemBinding>(ViewholderOtherOnTopPackageItemBinding::inflate) {

    fun updateData(packages: List<PackageInOtherOnTop?>) = setItems(packages.filterNotNull())

    override fun bind(binding: ViewholderOtherOnTopPackageItemBinding, item: PackageInOtherOnTop, position: Int) {
        binding.tvName.text = item.pkgName
        binding.tvDetail.text = item.validity
        binding.tvPrice.text = binding.root.context.getString(R.string.pkg_price_baht, item.price.orEmpty())
        binding.root.setOnClickListener { view ->
            Navigation.findNavController(view).navigate(R.id.internetPackageDetailFragment,
                PackageDetailArgsViewModel(item.offeringId.orEmpty()).toBundle())
        }
    }
}
