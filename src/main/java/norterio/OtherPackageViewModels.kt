package norterio

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.Loading
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.packages.model.OtherPackageApplyPackagesRequest
import com.norterio.common.core.domain.packages.model.OtherPackageApplyPackagesResponse
import com.norterio.common.core.domain.packages.model.OtherPackageDetailData
import com.norterio.common.core.domain.packages.model.PackageCPCData
import com.norterio.common.core.domain.packages.model.SubCategoryData
import com.norterio.common.core.domain.shared.model.UserType
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Other packages of a product or category: its categories (tabs), each category's sub-categories
 * and their packages, and the price filters the packages can be narrowed by.
 */
class OtherPackageViewModel @Inject constructor(
    private val service: PackagesApiService,
    private val session: UserSessionStore
) : ViewModel() {

    private var args: CategoryViewModel? = null
    private val packageData = MutableLiveData<PackageCPCData>()
    private val showSubCategory = MutableLiveData<List<SubCategoryData>?>()
    private val subCategories = MutableLiveData<List<SubCategoryData>?>()
    private val showFilterSheet = SingleLiveEvent<Unit>()
    private val dismissFilterSheet = SingleLiveEvent<Unit>()
    private val navigateToCPC = SingleLiveEvent<Unit>()
    private val showAppBar = MutableLiveData(true)
    private var selectedCategory = 0
    private var appliedFilters: List<Boolean> = emptyList()

    val recommendedOffersRemoteErrorLiveData = SingleLiveEvent<ErrorResponse>()
    val packageRemoteErrorLiveData = SingleLiveEvent<ErrorResponse>()
    val filterStates = MutableLiveData<MutableList<Boolean>>(ArrayList())

    fun getPackageLivedata(): LiveData<PackageCPCData> = packageData
    fun getShowSubCategory(): LiveData<List<SubCategoryData>?> = showSubCategory
    fun getSubCategories(): LiveData<List<SubCategoryData>?> = subCategories
    fun showFilterSheet(): LiveData<Unit> = showFilterSheet
    fun dismissFilterSheet(): LiveData<Unit> = dismissFilterSheet
    fun navigateToCPC(): LiveData<Unit> = navigateToCPC
    fun showPackageAppBarLayout(): LiveData<Boolean> = showAppBar

    fun getUserInfo(): UserInfo? = session.userInfo

    fun onCategoryViewModelUpdated(args: CategoryViewModel) {
        this.args = args
    }

    /** Loads the product's or category's packages; a failure keeps the page and says why. */
    fun fetchPackageData() {
        val args = args ?: return
        viewModelScope.launch {
            runCatching { service.getOtherPackages(args.sanitizedName, args.isProduct, session.activeNumber) }
                .onSuccess { data ->
                    val filters = data.filters?.firstOrNull()?.filter.orEmpty()
                    if (filterStates.value?.size != filters.size) filterStates.value = MutableList(filters.size) { false }
                    packageData.value = data
                    selectedCategory = selectedCategory.coerceAtMost((data.categories?.size ?: 1) - 1).coerceAtLeast(0)
                    showSubCategory.value = data.categories?.getOrNull(selectedCategory)?.subCategory?.filterNotNull()
                    subCategories.value = filtered(showSubCategory.value)
                }
                .onFailure { packageRemoteErrorLiveData.value = it.toErrorResponse() }
        }
    }

    fun loadPackages() = fetchPackageData()

    fun getSubCategoryByIndex(index: Int) {
        selectedCategory = index
        subCategories.value = filtered(packageData.value?.categories?.getOrNull(index)?.subCategory?.filterNotNull())
    }

    fun setSelectedCategoryIndex(index: Int) {
        selectedCategory = index
    }

    /** The sub-categories with only the packages whose price is in a chosen range (all, with none chosen). */
    private fun filtered(list: List<SubCategoryData>?): List<SubCategoryData>? {
        val ranges = packageData.value?.filters?.firstOrNull()?.filter.orEmpty()
        val chosen = ranges.filterIndexed { i, _ -> appliedFilters.getOrNull(i) == true }
        if (chosen.isEmpty()) return list
        return list?.map { sub ->
            sub.copy(packageData = sub.packageData?.filter { pkg ->
                val price = pkg?.price?.toDoubleOrNull() ?: return@filter false
                chosen.any { range ->
                    price >= (range?.minPrice?.toDoubleOrNull() ?: 0.0) &&
                        (range?.maxPrice.isNullOrEmpty() || price <= range!!.maxPrice!!.toDouble())
                }
            })
        }
    }

    /** Narrows the packages to the chosen price ranges. */
    fun fetchFilterPackages() {
        appliedFilters = filterStates.value.orEmpty().toList()
        subCategories.value = filtered(packageData.value?.categories?.getOrNull(selectedCategory)?.subCategory?.filterNotNull())
    }

    /** The chosen ranges are applied; the next apply starts from them. */
    fun clearFilterFactor() {
        appliedFilters = filterStates.value.orEmpty().toList()
    }

    /** The sheet closed: toggles not applied go back to the applied ones. */
    fun clearFilterState() {
        filterStates.value = appliedFilters.toMutableList()
    }

    fun onFilterClick() = showFilterSheet.call()

    fun onFilterDismiss() = dismissFilterSheet.call()

    /** Drops the price filters and shows all packages again. */
    fun onCancelFilterClick() {
        appliedFilters = emptyList()
        filterStates.value = MutableList(filterStates.value?.size ?: 0) { false }
        subCategories.value = packageData.value?.categories?.getOrNull(selectedCategory)?.subCategory?.filterNotNull()
    }

    /** The sub-categories are shown (the not-found view goes). */
    fun onShowSubCategory() {
        showAppBar.value = true
    }

    /** The user's number: their current packages. */
    fun onNumberClick() = navigateToCPC.call()
}

/**
 * One package of the other packages and changing to it: its detail, when the change takes effect
 * (its effective options, chosen in a sheet), then the change request, whose answer leads to the
 * result page or the failure dialog.
 */
class OtherPackageDetailViewModel @Inject constructor(
    private val service: PackagesApiService,
    private val session: UserSessionStore
) : ViewModel() {

    private var args: OtherPackageDetailFragmentArgs? = null

    val state = MutableLiveData<UIState>(Loading)
    val errorEvent = SingleLiveEvent<ErrorResponse>()
    val unknownErrorEvent = SingleLiveEvent<Unit>()
    val errorResponseEvent = SingleLiveEvent<ErrorResponse>()
    val genericErrorEvent = SingleLiveEvent<Unit>()
    val applyPackagesEvent = SingleLiveEvent<OtherPackageApplyPackagesResponse>()
    val changeResultEvent = SingleLiveEvent<OtherPackageApplyPackagesResponse.ApplicationResult>()
    val packageDetail = MutableLiveData<OtherPackageDetailData>()
    val shareEvent = SingleLiveEvent<OtherPackageDetailData>()
    val submitEvent = SingleLiveEvent<OtherPackageDetailData>()
    val choices = MutableLiveData<ArrayList<EffectiveChoice>>()
    val expandEvent = SingleLiveEvent<Unit>()
    val collapseEvent = SingleLiveEvent<Unit>()
    val navigatePackagesEvent = SingleLiveEvent<Unit>()
    val selectedChoice = MutableLiveData<EffectiveChoice?>()
    val choiceValue = MutableLiveData<EffectiveChoice?>()
    val networkTypeText = MutableLiveData<String>()
    val isActive = MutableLiveData(true)
    val isProrate = MutableLiveData(false)

    val userInfo: UserInfo? get() = session.userInfo

    fun init(args: OtherPackageDetailFragmentArgs) {
        this.args = args
        isProrate.value = args.isProrate
        isActive.value = args.status != "ACTIVE"
        networkTypeText.value = userInfo?.networkType
    }

    fun loadData() {
        val args = args ?: return
        state.value = Loading
        viewModelScope.launch {
            runCatching { service.getOtherPackageDetail(args.offeringId, args.pkgCode, session.activeNumber) }
                .onSuccess { data ->
                    packageDetail.value = data
                    choices.value = ArrayList(data.effectiveOptions.orEmpty().filterNotNull().map {
                        EffectiveChoiceItem(it.option.orEmpty(), it.topic.orEmpty(), it.desc.orEmpty())
                    })
                }
                .onFailure { t ->
                    when {
                        t is HttpException && t.code() in 400..499 -> errorResponseEvent.value = t.toErrorResponse()
                        t is HttpException -> errorEvent.value = t.toErrorResponse()
                        else -> unknownErrorEvent.call()
                    }
                }
        }
    }

    /** The network type's name, as the survey is told. */
    fun getSomething(context: Context): String =
        context.getString(if (userInfo?.networkType == UserType.PRE_PAID.value) R.string.pkg_prepaid else R.string.pkg_postpaid)

    fun getShareText(data: OtherPackageDetailData): String =
        "${data.packageX.name} ${data.packageX.price} ${ApiConfig.baseUrl}packages/other/${data.pkgCode}"

    fun onShareClick() {
        packageDetail.value?.let { shareEvent.value = it }
    }

    fun onChooseOptionClick() = expandEvent.call()

    fun onSheetCloseClick() = collapseEvent.call()

    /** Goes on to confirm the change with the chosen option. */
    fun onSubmitClick() {
        val data = packageDetail.value ?: return genericErrorEvent.call()
        submitEvent.value = data
    }

    fun onAllPackagesClick() = navigatePackagesEvent.call()

    /** Changes the main package to this one, from when the chosen option says. */
    fun submit() {
        val data = packageDetail.value ?: return genericErrorEvent.call()
        val number = session.activeNumber ?: return genericErrorEvent.call()
        val request = OtherPackageApplyPackagesRequest(
            effStartDt = null,
            effectiveOption = choiceValue.value?.key,
            packName = data.packageX.name,
            price = data.packageX.price,
            promotionCode = data.pkgCode,
            packType = data.packType,
            offeringId = data.offeringId,
            nboID = null,
            nboProductCategory = null,
            serviceName = null
        )
        viewModelScope.launch {
            runCatching { service.changePackage(number, request) }
                .onSuccess { response ->
                    val result = response.applicationResults?.firstOrNull()
                    if (result != null && result.status != APPLIED) changeResultEvent.value = result
                    else applyPackagesEvent.value = response
                }
                .onFailure { errorResponseEvent.value = it.toErrorResponse() }
        }
    }

    companion object {
        const val APPLIED = "SUCCESS"
    }
}

/** The change's confirm dialog: confirming goes to the detail page; cancelling closes it. */
class BuyChangePackageConfirmViewModel : ViewModel() {
    val confirmEvent = SingleLiveEvent<Unit>()
    val cancelEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()

    fun onConfirmClick() = confirmEvent.call()

    fun onCancelClick() = cancelEvent.call()
}

/** The change's failure dialog: closing hands its result code (282: balance too low) to the detail page. */
class BuyOtherPackageFailedDialogViewModel : ViewModel() {
    val closeEvent = SingleLiveEvent<Unit>()
    val dismissEvent = SingleLiveEvent<Int?>()
    private var resultCode = 0

    fun initData(args: ChangePackageFailedViewModel) {
        resultCode = args.errorCode
    }

    fun onCloseClick() {
        dismissEvent.value = resultCode
    }
}

/** The change's result page: the main package the number has now, and sharing a picture of the page. */
class RequestOtherPackageDetailResultViewModel @Inject constructor(
    private val service: PackagesApiService,
    private val session: UserSessionStore,
    private val context: Context
) : ViewModel() {
    private val detailLoaded = SingleLiveEvent<Unit>()
    private val captureRequested = SingleLiveEvent<Unit>()
    private val shareRequested = SingleLiveEvent<Unit>()
    private val shareImageReady = SingleLiveEvent<Unit>()
    private val shareImageUri = MutableLiveData<Uri?>()
    val currentMainPackage = MutableLiveData<String?>()

    fun detailLoaded(): LiveData<Unit> = detailLoaded
    fun captureRequested(): SingleLiveEvent<Unit> = captureRequested
    fun shareRequested(): LiveData<Unit> = shareRequested
    fun shareImageReady(): LiveData<Unit> = shareImageReady
    fun shareImageUri(): LiveData<Uri?> = shareImageUri

    /** Reads the number's main package now, from the server. */
    fun loadDetail() {
        val number = session.activeNumber ?: return
        viewModelScope.launch {
            runCatching { service.getCurrentPackage(number) }
                .onSuccess { currentMainPackage.value = it.currentPackage?.main?.packages?.firstOrNull()?.name }
        }
    }

    fun onDoneClick() = detailLoaded.call()

    fun onShareClick() = shareRequested.call()

    /** Keeps the page's picture as a file to share. */
    fun setMainContentBitmap(bitmap: Bitmap) {
        val file = File(context.cacheDir, "package_result.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shareImageUri.value = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        shareImageReady.call()
    }
}

/** The terms dialog of an other package. */
class DialogOtherDetailViewModel : ViewModel() {
    val uiState = MutableLiveData<UIState>(Loading)
    val title = MutableLiveData<String?>()

    fun initData(args: DialogOtherDetailTermArgs) {
        title.value = args.title
        uiState.value = HasData
    }
}
