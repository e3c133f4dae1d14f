package norterio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import com.norterio.android.features.loyalty.ui.privilege_list.model.SortingOption
import com.norterio.common.core.domain.loyalty.model.GetCategoryMerchantResponse
import com.norterio.common.core.domain.loyalty.model.GetMerchantListRequest
import com.norterio.common.core.domain.loyalty.model.GetPrivilegeListRequest
import com.norterio.common.core.domain.loyalty.model.Merchant
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import com.norterio.common.core.domain.loyalty.model.SortBy
import com.norterio.common.core.domain.loyalty.model.SortType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** A list handed over whole (recommended, Serenade exclusive): its title and the arguments it came with. */
class PrivilegeListViewModel @Inject constructor() : ViewModel() {
    lateinit var args: PrivilegeListFragmentArgs
    var selectedStatus: String? = null
    val categoryLiveData = MutableLiveData<String?>()
}

/**
 * All privileges of a type, page by page: of the chosen category (all when its id is 0), in the
 * chosen order; the category and the order are chosen on sheets of their own.
 */
class PagedPrivilegeListViewModel @Inject constructor(
    private val api: LoyaltyApiService,
    private val hostApi: HomeHostApiService
) : ViewModel() {

    val pagedPrivileges = MutableLiveData<List<Privilege>>()
    val selectedCategory = MutableLiveData<PrivilegeCategoryUi?>()
    val selectedSorting = MutableLiveData(SortingOption.LATEST)
    val categoryList = MutableStateFlow<Array<PrivilegeCategoryUi>>(emptyArray())
    val categoryNavigation = SingleLiveEvent<Unit>()
    val sortingNavigation = SingleLiveEvent<SortingOption>()
    val isLoading = MutableLiveData(false)
    val errorMessage = SingleLiveEvent<String>()

    private var type = PrivilegeCategoryType.PRIVILEGE
    private var page = 1
    private var lastPage = false
    private var generation = 0

    fun initialize(args: PagedPrivilegeListFragmentArgs) {
        type = args.event.type
        if (selectedCategory.value == null) selectedCategory.value = args.event
    }

    private fun request(page: Int): GetPrivilegeListRequest {
        val sorting = selectedSorting.value ?: SortingOption.LATEST
        return GetPrivilegeListRequest(
            categoryId = selectedCategory.value?.categoryId?.takeIf { it != 0 },
            categoryType = type,
            pageNumber = page,
            sortBy = if (sorting == SortingOption.LATEST) SortBy.ACTIVATION_DATE.type else SortBy.POINT.type,
            sortType = if (sorting == SortingOption.LEAST_TO_MAX) SortType.ASC else SortType.DESC
        )
    }

    private fun load(page: Int) {
        isLoading.value = true
        val current = ++generation
        viewModelScope.launch {
            runCatching { api.getPrivilegeList(request(page)) }
                .takeIf { current == generation }
                ?.onSuccess {
                    val list = it.privilegeList.orEmpty()
                    this@PagedPrivilegeListViewModel.page = page
                    lastPage = list.isEmpty() || it.count <= page * LoyaltyHomeViewModel.PAGE_SIZE
                    pagedPrivileges.value = if (page == 1) list else pagedPrivileges.value.orEmpty() + list
                }
                ?.onFailure { errorMessage.value = it.message ?: it.javaClass.simpleName }
            if (current == generation) isLoading.value = false
        }
    }

    fun loadPrivileges() = load(1)

    fun refresh() = load(1)

    fun loadNextPage() {
        if (!lastPage && isLoading.value != true) load(page + 1)
    }

    fun loadCategories() {
        viewModelScope.launch {
            runCatching { hostApi.getPrivilegeCategories(type.value) }.onSuccess { categoryList.value = it.toTypedArray() }
                .onFailure { errorMessage.value = it.message ?: it.javaClass.simpleName }
        }
    }

    fun selectCategory(category: PrivilegeCategoryUi) {
        selectedCategory.value = category
    }

    fun selectSorting(sorting: SortingOption) {
        selectedSorting.value = sorting
    }

    fun onCategoryClicked() = categoryNavigation.call()

    fun onSortingClicked() {
        sortingNavigation.value = selectedSorting.value ?: SortingOption.LATEST
    }
}

/**
 * What the privilege list's sheets chose, for the list (activity-scoped): a category or an order
 * is staged on its sheet and reaches the list once confirmed or applied.
 */
class EventPrivilegeFilterViewModel : ViewModel() {
    val categorySelected = MutableLiveData<PrivilegeCategoryUi?>()
    val sortingSelected = MutableLiveData<SortingOption?>()
    var selectedCategory: PrivilegeCategoryUi? = null
        private set
    private var sortingOption: SortingOption? = null

    fun selectCategory(category: PrivilegeCategoryUi) {
        selectedCategory = category
    }

    fun confirmCategory(category: PrivilegeCategoryUi) {
        categorySelected.value = category
    }

    fun setSortingOption(option: SortingOption?) {
        sortingOption = option
    }

    /** The staged order reaches the list; none staged, nothing changes. */
    fun applyFilter() {
        sortingOption?.let { sortingSelected.value = it }
    }

    fun reset() {
        categorySelected.value = null
        sortingSelected.value = null
        selectedCategory = null
        sortingOption = null
    }
}

/** The merchants of one category, page by page; the filter row shows the category and opens the others. */
class MerchantListViewModel @Inject constructor(private val api: LoyaltyApiService) : ViewModel() {
    val categoryLiveData = MutableLiveData<GetCategoryMerchantResponse>()
    val filterLiveData = MutableLiveData<GetCategoryMerchantResponse>()
    val loadingLiveData = MutableLiveData(false)
    val merchants = MutableLiveData<List<Merchant>>()
    val errorMessage = SingleLiveEvent<String>()
    val refreshEvent = SingleLiveEvent<Unit>()

    fun requestMerchants(categoryId: Int, page: Int) {
        loadingLiveData.value = true
        viewModelScope.launch {
            runCatching { api.getMerchantList(GetMerchantListRequest(categoryId, null, null, page, LoyaltyHomeViewModel.PAGE_SIZE)) }
                .onSuccess { merchants.value = if (page == 1) it.merchantArr else merchants.value.orEmpty() + it.merchantArr }
                .onFailure { errorMessage.value = it.message ?: it.javaClass.simpleName }
            loadingLiveData.value = false
        }
    }

    fun setCategory(category: GetCategoryMerchantResponse) {
        if (categoryLiveData.value != category) categoryLiveData.value = category
        filterLiveData.value = category
    }

    /** A category confirmed on the filter sheet. */
    fun submitResponse(category: GetCategoryMerchantResponse) = setCategory(category)

    fun onFilterClicked() = refreshEvent.call()
}

/** The merchant category staged and confirmed on the filter sheet (activity-scoped). */
class EventMerchantFilterViewModel : ViewModel() {
    val responseLiveData = MutableLiveData<GetCategoryMerchantResponse?>()
    var selectedCategory: GetCategoryMerchantResponse? = null
        private set

    fun setSelected(category: GetCategoryMerchantResponse) {
        selectedCategory = category
    }

    fun confirmCategory(category: GetCategoryMerchantResponse) {
        responseLiveData.value = category
    }

    fun clear() {
        responseLiveData.value = null
        selectedCategory = null
    }
}
