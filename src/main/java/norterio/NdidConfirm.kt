package norterio

import androidx.databinding.DataBindingComponent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.annotations.SerializedName
import com.norterio.android.features.ndid.ui.adapter.NdidBottomSheetItemModel
import com.norterio.android.features.ndid.ui.confirm.NdidConfirmFragment
import com.norterio.android.features.ndid.ui.face_recog.prepare.NdidFaceRecogFragment
import com.norterio.android.features.ndid.ui.face_recog.result.NdidFaceResultFragment
import com.norterio.common.core.domain.ndid.model.CustomerAddressContact
import com.norterio.common.core.domain.ndid.model.CustomerInfo
import com.norterio.common.core.domain.ndid.model.NdidConfirmData
import com.norterio.common.core.domain.ndid.model.NdidDipChipModel
import com.norterio.common.core.domain.ndid.model.NdidFaceRecogResult
import com.norterio.common.core.domain.ndid.model.NdidGetDipChipRequestModel
import com.norterio.common.core.domain.ndid.model.NdidGetDipChipResponse
import com.norterio.common.core.domain.ndid.model.NdidGetProvinceResponse
import com.norterio.common.core.domain.ndid.model.NdidGetZipCodeRequest
import com.norterio.common.core.domain.ndid.model.NdidGetZipCodeResponse
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// ---- The enrolment's confirm step (the citizen's data and the pickers), the face check and its result ----

internal fun ndidcDirections(id: Int, args: Bundle = Bundle()): NavDirections = object : NavDirections {
    override val actionId = id
    override val arguments = args
}

/** What the confirm step and the face check share: the flow's tag and the request being confirmed. */
@Singleton
class NdidEnrolmentState @Inject constructor() {
    /** The confirm page's type (NDID_ENROLL, NDID_VERIFY, RESET_PIN_SUCCESS). */
    var type = ""
    var requestReferenceId = ""
}

/** The confirm page's arguments: the flow that opened it. */
data class NdidConfirmFragmentArgs(val type: String? = "") : NavArgs {
    fun toBundle() = Bundle().apply { putString("type", type) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidConfirmFragmentArgs(b.getString("type"))
    }
}

/** A picker's arguments: its choices and the one chosen before. */
class NdidOptionsArgs(
    val items: Array<NdidBottomSheetItemModel>? = null,
    val selectedItem: NdidBottomSheetItemModel? = null,
) : NavArgs {
    val models get() = items

    fun items() = items
    fun selectedItem() = selectedItem

    fun toBundle() = Bundle().apply {
        putParcelableArray("items", items)
        putParcelable("selectedItem", selectedItem)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(b: Bundle) = NdidOptionsArgs(
            b.getParcelableArray("items")?.map { it as NdidBottomSheetItemModel }?.toTypedArray(),
            b.getParcelable("selectedItem"),
        )
    }
}

typealias ProvinceOptionsArgs = NdidOptionsArgs
typealias DistrictOptionsArgs = NdidOptionsArgs
typealias SubdistrictOptionsArgs = NdidOptionsArgs
typealias PostcodeOptionsArgs = NdidOptionsArgs
typealias MaritalStatusOptionsArgs = NdidOptionsArgs
typealias OccupationOptionsArgs = NdidOptionsArgs
typealias IncomeOptionsArgs = NdidOptionsArgs
typealias ProvinceSelectionArgs = NdidOptionsArgs
typealias SubdistrictSelectionArgs = NdidOptionsArgs
typealias PostcodeSelectionArgs = NdidOptionsArgs
typealias MaritalStatusSelectionArgs = NdidOptionsArgs
typealias OccupationSelectionArgs = NdidOptionsArgs
typealias IncomeSelectionArgs = NdidOptionsArgs
typealias DistrictViewModel = NdidOptionsArgs


/** The face check's result page's arguments. */
data class NdidFaceResultArgsViewModel(
    val success: Boolean = false,
    val locked: Boolean = false,
    val frToken: String = "",
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putBoolean("success", success)
        putBoolean("locked", locked)
        putString("frToken", frToken)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidFaceResultArgsViewModel(
            b.getBoolean("success"), b.getBoolean("locked"), b.getString("frToken") ?: ""
        )
    }
}

/** Where the face check's result goes on to. */
object NdidFaceResultDirections {
    /** The PIN page again, told of the failure. */
    fun fail(errorCode: String): NavDirections = ndidcDirections(R.id.ndid_verify_pin, ResetPinFailArgs(errorCode).toBundle())

    fun service(api: String, errorCode: String): NavDirections = ndidcDirections(R.id.ndid_service, ServiceArgs(api, errorCode).toBundle())

    fun enroll(): NavDirections = ndidcDirections(R.id.ndid_enrolled)

    /** The result page of a flow that ended well (the enrolled page). */
    fun resetPin(): NavDirections = ndidcDirections(R.id.ndid_enrolled)

    fun cancel(): NavDirections = ndidcDirections(R.id.ndid_cancellation_face_result)
}

/** The data-not-current dialog's arguments: the message to show. */
data class NdidDataNotCurrentlyViewModel(val message: String = "") : NavArgs {
    fun toBundle() = Bundle().apply { putString("message", message) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidDataNotCurrentlyViewModel(b.getString("message") ?: "")
    }
}

typealias NdidDataNotCurrentlySharedEventViewModel = DataNotCurrentlySharedViewModel

/** What the confirm page sends: the request confirmed and the citizen's data. */
data class NdidcConfirmRequest(
    @SerializedName("tx_id") val requestReferenceId: String,
    @SerializedName("confirm_data") val data: NdidConfirmData,
)

data class NdidcFaceCheckRequest(@SerializedName("tx_id") val requestReferenceId: String)

/** The NDID server's calls of the confirm step and the face check (the stand-in's NdidRoutes). */
interface NdidConfirmApiService {
    /** The citizen's data read from the ID card (its chip), under a new request. */
    @POST("ndid/dipchip")
    suspend fun dipChip(@Query("citizenId") citizenId: String, @Body request: NdidGetDipChipRequestModel): NdidGetDipChipResponse

    @GET("ndid/provinces")
    suspend fun provinces(): List<NdidGetProvinceResponse>

    /** The districts, sub-districts and postcodes of a province. */
    @POST("ndid/zipcodes")
    suspend fun zipCodes(@Body request: NdidGetZipCodeRequest): NdidGetZipCodeResponse

    /** Sends the data confirmed; the server checks it and answers the request with the card's photo. */
    @POST("ndid/confirm")
    suspend fun confirm(@Query("citizenId") citizenId: String, @Body request: NdidcConfirmRequest): NdidGetDipChipResponse

    /** The face check of the confirmed request. */
    @POST("ndid/face/check")
    suspend fun faceCheck(@Body request: NdidcFaceCheckRequest): NdidFaceRecogResult
}

/** Observes [liveData] for [owner]'s lifetime (the three-argument form some screens call). */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) = owner.observe(liveData, body)

/** A click listener without the view. */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/** Shows or hides at once (gone), without the fade. */
fun View.setVisibleNoAnimation(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The screens' debug log. */
object Log {
    fun d(error: Throwable) = android.util.Log.d("norterio", error.message, error)
}

// ---- View models ----

/** A picker's choice, shared (activity-scoped) between the confirm page and the picker's sheet. */
open class NdidOptionViewModel : ViewModel() {
    val selectedItem = SingleLiveEvent<NdidBottomSheetItemModel>()

    fun select(item: NdidBottomSheetItemModel) {
        selectedItem.value = item
    }

    fun setSelectedItem(item: NdidBottomSheetItemModel) = select(item)

    fun submitDistrict(item: NdidBottomSheetItemModel) = select(item)
}

class NdidProvinceViewModel @Inject constructor() : NdidOptionViewModel()
class NdidDistrictViewModel @Inject constructor() : NdidOptionViewModel()
class NdidSubdistrictViewModel @Inject constructor() : NdidOptionViewModel()
class NdidPostcodeViewModel @Inject constructor() : NdidOptionViewModel()
class NdidMaritalStatusViewModel @Inject constructor() : NdidOptionViewModel()
class NdidOccupationViewModel @Inject constructor() : NdidOptionViewModel()
class NdidIncomeViewModel @Inject constructor() : NdidOptionViewModel()

typealias ProvinceSelectionViewModel = NdidProvinceViewModel
typealias NdidDistrictSharedEventViewModel = NdidDistrictViewModel
typealias SubdistrictSelectionViewModel = NdidSubdistrictViewModel
typealias PostcodeSelectionViewModel = NdidPostcodeViewModel
typealias MaritalStatusSelectionViewModel = NdidMaritalStatusViewModel
typealias OccupationSelectionViewModel = NdidOccupationViewModel
typealias IncomeSelectionViewModel = NdidIncomeViewModel

/** The add-occupation dialog: the occupation typed (not empty) goes to the confirm page; cancel closes. */
class NdidAddOccupationViewModel @Inject constructor() : ViewModel() {
    val occupationName = SingleLiveEvent<String>()
    val closeEvent = SingleLiveEvent<Unit>()
    val occupationAdded: LiveData<String> get() = occupationName
    val sheetClosed: LiveData<Unit> get() = closeEvent
    val dismissEvent = SingleLiveEvent<Unit>()
    val name = MutableLiveData("")
    val error = MutableLiveData<String?>()

    fun onOkClick() {
        val typed = name.value.orEmpty().trim()
        if (typed.isEmpty()) {
            error.value = "Type your occupation"
            return
        }
        error.value = null
        occupationName.value = typed
    }

    fun onCancelClick() {
        dismissEvent.value = Unit
    }
}

typealias NdidAddOccupationSharedEventViewModel = NdidAddOccupationViewModel

/**
 * The choices of a confirm page: the contact address picked province, district, sub-district then
 * postcode (the server's places), the marital status, occupation (or one typed) and income.
 */
abstract class NdidContactChoicesViewModel(private val service: NdidConfirmApiService) : ViewModel() {
    val provinceOptionsEvent = SingleLiveEvent<List<NdidBottomSheetItemModel>>()
    val districtOptionsEvent = SingleLiveEvent<List<NdidBottomSheetItemModel>>()
    val subdistrictOptionsEvent = SingleLiveEvent<List<NdidBottomSheetItemModel>>()
    val postcodeOptionsEvent = SingleLiveEvent<List<NdidBottomSheetItemModel>>()
    val maritalStatusOptionsEvent = SingleLiveEvent<List<NdidBottomSheetItemModel>>()
    val occupationOptionsEvent = SingleLiveEvent<List<NdidBottomSheetItemModel>>()
    val incomeOptionsEvent = SingleLiveEvent<List<NdidBottomSheetItemModel>>()

    val province = MutableLiveData<NdidBottomSheetItemModel?>()
    val district = MutableLiveData<NdidBottomSheetItemModel?>()
    val subdistrict = MutableLiveData<NdidBottomSheetItemModel?>()
    val postcode = MutableLiveData<NdidBottomSheetItemModel?>()
    val maritalStatus = MutableLiveData<NdidBottomSheetItemModel?>()
    val occupation = MutableLiveData<NdidBottomSheetItemModel?>()
    val occupationName = MutableLiveData("")
    val income = MutableLiveData<NdidBottomSheetItemModel?>()
    val errorMessage = MutableLiveData<String?>()

    private var provinces = emptyList<NdidBottomSheetItemModel>()
    private var zipCodes = emptyList<com.norterio.common.core.domain.ndid.model.NdidProvinceDetailItem>()
    private var maritalStatusOptions = emptyList<NdidBottomSheetItemModel>()
    private var occupationOptions = emptyList<NdidBottomSheetItemModel>()
    private var incomeOptions = emptyList<NdidBottomSheetItemModel>()
    protected val occupationChoices get() = occupationOptions
    protected val incomeChoices get() = incomeOptions

    protected suspend fun loadProvinces() {
        runCatching { service.provinces() }
            .onSuccess { list -> provinces = list.map { NdidBottomSheetItemModel(it.provinceId, it.provinceName, it.provinceName) } }
            .onFailure { errorMessage.value = ndidError(it) }
    }

    private fun options(names: List<String>) = names.mapIndexed { i, name -> NdidBottomSheetItemModel("${i + 1}", name, name) }

    fun setMaritalStatusOptions(names: List<String>) {
        maritalStatusOptions = options(names)
    }

    /** The last occupation of the list is "another one", which the citizen types. */
    fun setOccupationOptions(names: List<String>) {
        occupationOptions = options(names).mapIndexed { i, item ->
            if (i == names.lastIndex) item.copy(canAdding = true, isAdd = true) else item
        }
    }

    fun setIncomeOptions(names: List<String>) {
        incomeOptions = options(names)
    }

    private fun rows(district: String? = null, subdistrict: String? = null) = zipCodes.filter {
        (district == null || it.city == district) && (subdistrict == null || it.tumbol == subdistrict)
    }

    private fun List<String>.items() = distinct().map { NdidBottomSheetItemModel(it, it, it) }

    fun onProvinceClicked() {
        if (provinces.isNotEmpty()) provinceOptionsEvent.value = provinces
    }

    /** Each part of the address lists the places of the part chosen before it (none yet: nothing opens). */
    fun onDistrictClicked() {
        if (province.value != null && zipCodes.isNotEmpty()) districtOptionsEvent.value = rows().map { it.city }.items()
    }

    fun onSubdistrictClicked() {
        val chosen = district.value ?: return
        subdistrictOptionsEvent.value = rows(chosen.value).map { it.tumbol }.items()
    }

    fun onPostcodeClicked() {
        val chosen = subdistrict.value ?: return
        postcodeOptionsEvent.value = rows(district.value?.value, chosen.value).map { it.zipcode }.items()
    }

    fun onMaritalStatusClicked() {
        maritalStatusOptionsEvent.value = maritalStatusOptions
    }

    fun onOccupationClicked() {
        occupationOptionsEvent.value = occupationOptions
    }

    fun onIncomeClicked() {
        incomeOptionsEvent.value = incomeOptions
    }

    /** A new province clears the district, sub-district and postcode, and loads its places. */
    fun selectProvince(item: NdidBottomSheetItemModel) {
        if (province.value == item) return
        province.value = item
        district.value = null
        subdistrict.value = null
        postcode.value = null
        zipCodes = emptyList()
        viewModelScope.launch {
            runCatching { service.zipCodes(NdidGetZipCodeRequest(item.id)) }
                .onSuccess { if (province.value == item) zipCodes = it.province }
                .onFailure { errorMessage.value = ndidError(it) }
        }
    }

    fun selectDistrict(item: NdidBottomSheetItemModel) {
        if (district.value == item) return
        district.value = item
        subdistrict.value = null
        postcode.value = null
    }

    fun selectSubdistrict(item: NdidBottomSheetItemModel) {
        if (subdistrict.value == item) return
        subdistrict.value = item
        postcode.value = null
    }

    fun selectPostcode(item: NdidBottomSheetItemModel) {
        postcode.value = item
    }

    fun selectMaritalStatus(item: NdidBottomSheetItemModel) {
        maritalStatus.value = item
    }

    fun selectIncome(item: NdidBottomSheetItemModel) {
        income.value = item
    }

    /** "Another occupation" waits for the name typed in the add-occupation dialog. */
    fun selectOccupation(item: NdidBottomSheetItemModel) {
        occupation.value = item
        occupationName.value = if (item.isAdd) "" else item.value
    }

    fun setOccupationName(name: String) {
        occupationName.value = name
    }

    fun getSelectedProvince() = province.value
    fun getSelectedDistrict() = district.value
    fun getSelectedSubdistrict() = subdistrict.value
    fun getSelectedPostcode() = postcode.value
    fun getSelectedMaritalStatus() = maritalStatus.value
    fun getSelectedOccupation() = occupation.value
    fun getSelectedIncome() = income.value
}

/**
 * The confirm page: the citizen's data read from the ID card (from the server), the contact address
 * picked province, district, sub-district then postcode, the marital status, occupation (or one
 * typed) and income, and the phone number; Confirm sends them once all are there.
 */
class NdidConfirmViewModel @Inject constructor(
    private val service: NdidConfirmApiService,
    private val flow: NdidFlow,
    private val state: NdidEnrolmentState,
) : NdidContactChoicesViewModel(service) {
    val dipChipResponseEvent = SingleLiveEvent<NdidGetDipChipResponse>()
    val confirmDataEvent = SingleLiveEvent<NdidConfirmData>()
    val navigateToConfirmResultEvent = SingleLiveEvent<NdidGetDipChipResponse>()
    val dipChipModelEvent = MutableLiveData<NdidDipChipModel>()
    val backEvent = SingleLiveEvent<Unit>()
    val resetEvent = SingleLiveEvent<Unit>()
    val errorDialogEvent = SingleLiveEvent<Unit>()
    val scrollToTopEvent = SingleLiveEvent<Unit>()
    val idCardEvent = SingleLiveEvent<String>()
    val phoneNumberEvent = SingleLiveEvent<String>()

    val address = MutableLiveData("")
    val houseNumber = MutableLiveData("")
    val road = MutableLiveData("")
    val phoneNumber = MutableLiveData("")

    private var loaded = false

    /** The first time: the flow's tag is kept, the citizen's data and the provinces are loaded. */
    fun setArgs(args: NdidConfirmFragmentArgs) {
        if (loaded) return
        loaded = true
        state.type = args.type.orEmpty()
        viewModelScope.launch {
            runCatching { service.dipChip(flow.model.citizenId, NdidGetDipChipRequestModel(flow.otpToken)) }
                .onSuccess { response ->
                    state.requestReferenceId = response.requestReferenceId.orEmpty()
                    dipChipResponseEvent.value = response
                    response.customerInfo?.let {
                        dipChipModelEvent.value = dipChipModel(it)
                        idCardEvent.value = it.idCardNumber
                        phoneNumberEvent.value = it.phoneNumber
                    }
                }
                .onFailure { errorMessage.value = ndidError(it) }
            loadProvinces()
        }
    }

    private fun dipChipModel(info: CustomerInfo) = NdidDipChipModel(
        fullNameTh = info.fullNameTh,
        fullNameEn = info.fullNameEn,
        dateOfBirth = info.idCardInfo?.birthDate.orEmpty(),
        gender = info.idCardInfo?.gender.orEmpty(),
        idCard = info.idCardNumber,
        idCardDateOfIssue = info.issueDate,
        idCardDateOfExpiry = info.idCardInfo?.expiredate.orEmpty(),
        idCardAddress = info.addressInfo?.addressDisplay.orEmpty(),
        idCardSubdistrict = info.addressInfo?.tumbol.orEmpty(),
        idCardDistrict = info.addressInfo?.amphur.orEmpty(),
        idCardProvince = info.addressInfo?.province.orEmpty(),
        idCardPostcode = info.addressInfo?.zipcode.orEmpty(),
    )


    /** Leaving the page drops what was confirmed so far. */
    fun onBackClicked() {
        resetEvent.value = Unit
        backEvent.value = Unit
    }

    /** A field left empty is told (and the page scrolled up to it); else the data is sent for the server to check. */
    fun onConfirmClicked() {
        val required = listOf(province.value, district.value, subdistrict.value, postcode.value, maritalStatus.value, occupation.value, income.value)
        if (required.any { it == null } || address.value.isNullOrBlank() || occupationName.value.isNullOrBlank() || phoneNumber.value.isNullOrBlank()) {
            errorDialogEvent.value = Unit
            scrollToTopEvent.value = Unit
            return
        }
        val street2 = listOf(houseNumber.value, road.value).filterNot { it.isNullOrBlank() }.joinToString(" ")
        val contact = CustomerAddressContact(
            contactStreetAddress1 = address.value!!.trim(),
            contactStreetAddress2 = street2,
            contactAddressSubdistrict = subdistrict.value!!.value,
            contactAddressDistrict = district.value!!.value,
            contactAddressProvince = province.value!!.value,
            contactAddressZipcode = postcode.value!!.value,
            contactAddressCountry = "TH",
            contactAddressFull = listOf(address.value!!.trim(), street2, subdistrict.value!!.value, district.value!!.value, province.value!!.value, postcode.value!!.value)
                .filter { it.isNotBlank() }.joinToString(" "),
        )
        val data = NdidConfirmData(
            maritalStatus = maritalStatus.value!!.id,
            occupationCode = occupation.value!!.id,
            occupationName = occupationName.value!!,
            income = income.value!!.id,
            contactPhoneNumber = phoneNumber.value!!.trim(),
            contactAddressContact = contact,
        )
        viewModelScope.launch {
            runCatching { service.confirm(flow.model.citizenId, NdidcConfirmRequest(state.requestReferenceId, data)) }
                .onSuccess {
                    errorMessage.value = null
                    confirmDataEvent.value = data
                    navigateToConfirmResultEvent.value = it
                }
                .onFailure { errorMessage.value = ndidError(it) }
        }
    }
}

/** The face check: Start checks the citizen's face against the card of the confirmed request. */
class NdidFaceRecogViewModel @Inject constructor(
    private val service: NdidConfirmApiService,
    private val state: NdidEnrolmentState,
) : ViewModel() {
    val resultEvent = SingleLiveEvent<NdidFaceResultArgsViewModel>()
    val errorMessage = MutableLiveData<String?>()
    var requestReferenceId: String? = null

    fun start(activity: Activity?) {
        if (activity == null) return
        val request = requestReferenceId?.ifEmpty { null } ?: state.requestReferenceId
        viewModelScope.launch {
            runCatching { service.faceCheck(NdidcFaceCheckRequest(request)) }
                .onSuccess { resultEvent.value = NdidFaceResultArgsViewModel(it.isSuccess, it.isIncorrectFaceRecognize5Times, it.frToken) }
                .onFailure { errorMessage.value = ndidError(it) }
        }
    }
}

/**
 * The face check's result: a match goes on at once (the enrolment to its success page); a face
 * that didn't match offers another try, and past the tries the page says so and its button ends
 * the step as the flow routes.
 */
class NdidFaceResultViewModel @Inject constructor(private val state: NdidEnrolmentState) : ViewModel(), BackNavigator {
    val shouldSendResult = SingleLiveEvent<Unit>()
    val shouldSendEnrollSuccess = SingleLiveEvent<Unit>()
    val shouldHandleResult = SingleLiveEvent<Unit>()
    val shouldSetAltTexts = SingleLiveEvent<Unit>()
    val shouldSetDefaultTexts = SingleLiveEvent<Unit>()
    private val back = SingleLiveEvent<Unit>()
    override val navigateBackEvent: LiveData<Unit> get() = back
    private var args = NdidFaceResultArgsViewModel()

    fun setArgs(args: NdidFaceResultArgsViewModel) {
        this.args = args
        when {
            args.success && state.type == "NDID_ENROLL" -> shouldSendEnrollSuccess.value = Unit
            args.success -> shouldSendResult.value = Unit
            args.locked -> shouldSetAltTexts.value = Unit
            else -> shouldSetDefaultTexts.value = Unit
        }
    }

    fun onRetryClick() {
        if (args.locked) shouldHandleResult.value = Unit else back.value = Unit
    }
}

// ---- Views and bindings ----

/** A labelled text field of the confirm page (its edit text under both names the screens use). */
class NdidcTextField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Views(val editText: EditText) {
        val editTextPhone: EditText get() = editText
        val mobileNumberInput: EditText get() = editText
    }

    val binding = Views(EditText(context).apply { setSingleLine(true) })

    init {
        orientation = VERTICAL
        addView(binding.editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setText(text: CharSequence?) = binding.editText.setText(text)

    /** The text typed (the verification's confirm page sets it as a property). */
    var text: CharSequence?
        get() = binding.editText.text
        @JvmName("applyText") set(value) = binding.editText.setText(value)
}

/** A confirm page's binding: its choices written into their dropdowns. */
abstract class NdidChoicesBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    /**
     * The province, district, sub-district, postcode, marital status, income and occupation
     * [dropdowns] (the occupation typed for one of the "other" kind, whose [addOccupation] button
     * then shows), and the server's error.
     */
    protected fun bindChoices(vm: NdidContactChoicesViewModel, dropdowns: List<TextView>, addOccupation: View, errorText: TextView) {
        val choices = listOf(vm.province, vm.district, vm.subdistrict, vm.postcode, vm.maritalStatus, vm.income)
        choices.forEachIndexed { i, choice -> text(dropdowns[i], live(choice)?.display.orEmpty()) }
        val occupation = live(vm.occupation)
        val name = live(vm.occupationName)
        text(dropdowns[6], if (occupation?.isAdd == true && !name.isNullOrEmpty()) name else occupation?.display.orEmpty())
        show(addOccupation, occupation?.isAdd == true)
        val error = live(vm.errorMessage)
        text(errorText, error)
        show(errorText, error != null)
    }
}

/** layout/fragment_ndid_confirm: the card's data, the contact address, the pickers, the phone number, Confirm. */
open class NdidConfirmFragmentBinding(component: DataBindingComponent?, root: View) : NdidChoicesBinding(component, root) {
    constructor(root: View) : this(null, root)

    val appBarLayout: AppBarLayout = root.findViewById(R.id.ndidc_confirm_app_bar)
    val textToolbarTitle: TextView = root.findViewById(R.id.ndidc_confirm_toolbar_title)
    val textLargeTitle: TextView = root.findViewById(R.id.ndidc_confirm_large_title)
    val backButton: ImageButton = root.findViewById(R.id.ndidc_confirm_back)
    val scrollView: ScrollView = root.findViewById(R.id.ndidc_confirm_scroll)
    val imageButtonScroll: ImageButton = root.findViewById(R.id.ndidc_confirm_scroll_top)
    val textFullNameTh: TextView = root.findViewById(R.id.ndidc_confirm_name_th)
    val textFullNameEn: TextView = root.findViewById(R.id.ndidc_confirm_name_en)
    val textDateOfBirth: TextView = root.findViewById(R.id.ndidc_confirm_birth)
    val enableGender: TextView = root.findViewById(R.id.ndidc_confirm_gender)
    val textIdCard: TextView = root.findViewById(R.id.ndidc_confirm_id_card)
    val textIdCardDateOfIssue: TextView = root.findViewById(R.id.ndidc_confirm_issue)
    val textIdCardDateOfExpiry: TextView = root.findViewById(R.id.ndidc_confirm_expiry)
    val textIdCardAddress: TextView = root.findViewById(R.id.ndidc_confirm_card_address)
    val textIdCardSubdistrict: TextView = root.findViewById(R.id.ndidc_confirm_card_subdistrict)
    val textIdCardDistrict: TextView = root.findViewById(R.id.ndidc_confirm_card_district)
    val textIdCardProvince: TextView = root.findViewById(R.id.ndidc_confirm_card_province)
    val textIdCardPostcode: TextView = root.findViewById(R.id.ndidc_confirm_card_postcode)
    val enableAddress: NdidcTextField = root.findViewById(R.id.ndidc_confirm_address)
    val enableHouseNumber: NdidcTextField = root.findViewById(R.id.ndidc_confirm_house_number)
    val enableRoad: NdidcTextField = root.findViewById(R.id.ndidc_confirm_road)
    val dropdownCurrentProvince: TextView = root.findViewById(R.id.ndidc_confirm_province)
    val dropdownCurrentDistrict: TextView = root.findViewById(R.id.ndidc_confirm_district)
    val dropdownCurrentSubDistrict: TextView = root.findViewById(R.id.ndidc_confirm_subdistrict)
    val dropdownCurrentPostcode: TextView = root.findViewById(R.id.ndidc_confirm_postcode)
    val dropdownMaritalStatus: TextView = root.findViewById(R.id.ndidc_confirm_marital_status)
    val dropdownOccupation: TextView = root.findViewById(R.id.ndidc_confirm_occupation)
    val addOccupationButton: Button = root.findViewById(R.id.ndidc_confirm_add_occupation)
    val dropdownIncome: TextView = root.findViewById(R.id.ndidc_confirm_income)
    val phoneNumberField: NdidcTextField = root.findViewById(R.id.ndidc_confirm_phone)
    val errorText: TextView = root.findViewById(R.id.ndidc_confirm_error)
    val confirmButton: Button = root.findViewById(R.id.ndidc_confirm_button)
    var viewModel: NdidConfirmViewModel? = null
        set(value) { field = value; changed() }

    init {
        enableAddress.binding.editText.doAfterTextChanged { viewModel?.address?.value = it?.toString().orEmpty() }
        enableHouseNumber.binding.editText.doAfterTextChanged { viewModel?.houseNumber?.value = it?.toString().orEmpty() }
        enableRoad.binding.editText.doAfterTextChanged { viewModel?.road?.value = it?.toString().orEmpty() }
        phoneNumberField.binding.editTextPhone.doAfterTextChanged { viewModel?.phoneNumber?.value = it?.toString().orEmpty() }
        // The occupation typed in: the add-occupation dialog over this page.
        addOccupationButton.setOnClickListener { Navigation.findNavController(it).navigate(R.id.ndidc_action_to_add_occupation) }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        bindChoices(vm, listOf(dropdownCurrentProvince, dropdownCurrentDistrict, dropdownCurrentSubDistrict, dropdownCurrentPostcode,
            dropdownMaritalStatus, dropdownIncome, dropdownOccupation), addOccupationButton, errorText)
        backButton.setOnClickListener { vm.onBackClicked() }
        confirmButton.setOnClickListener { vm.onConfirmClicked() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidConfirmFragmentBinding(inflater.inflate(R.layout.fragment_ndid_confirm, null, false))
    }
}

/** A picker's rows: each choice, the one chosen marked; a tap hands it on. */
class NdidcItemsAdapter(private val onSelected: (NdidBottomSheetItemModel) -> Unit) : RecyclerView.Adapter<NdidcItemsAdapter.Row>() {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items = emptyList<NdidBottomSheetItemModel>()
    private var selected: NdidBottomSheetItemModel? = null

    fun setItems(items: List<NdidBottomSheetItemModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun submitItems(items: List<NdidBottomSheetItemModel>) = setItems(items)

    fun setSelectedItem(item: NdidBottomSheetItemModel) {
        selected = item
        notifyDataSetChanged()
    }

    fun setSelected(item: NdidBottomSheetItemModel) = setSelectedItem(item)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.ndidc_selection_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.text.text = item.display
        holder.text.isSelected = item.id == selected?.id
        holder.text.setOnClickListener { onSelected(item) }
    }
}

typealias DistrictSelectionAdapter = NdidcItemsAdapter
typealias NdidBottomSheetItemAdapter = NdidcItemsAdapter
typealias ItemListAdapter = NdidcItemsAdapter

/** layout/layout_ndid_bottom_sheet_dialog: a picker's title, close and choices. */
open class NdidcSelectionSheetBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val titleText: TextView = root.findViewById(R.id.ndidc_sheet_title)
    val closeButton: ImageButton = root.findViewById(R.id.ndidc_sheet_close)
    val ivClose: ImageButton get() = closeButton
    val list: RecyclerView = root.findViewById<RecyclerView>(R.id.ndidc_sheet_list).apply { layoutManager = LinearLayoutManager(root.context) }
    var adapter: NdidcItemsAdapter? = null
        set(value) { field = value; list.adapter = value }
    var title: String? = null
        set(value) { field = value; titleText.text = value }

    @JvmName("applyTitle")
    fun setTitle(value: String) {
        title = value
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidcSelectionSheetBinding(inflater.inflate(R.layout.layout_ndid_bottom_sheet_dialog, null, false))
    }
}

typealias DistrictSelectionBottomSheetBinding = NdidcSelectionSheetBinding
typealias NdidSelectionBottomSheetBinding = NdidcSelectionSheetBinding
typealias SelectionBottomSheetBinding = NdidcSelectionSheetBinding

/** layout/dialog_fragment_ndid_add_occupation: the occupation typed, OK and cancel. */
open class AddOccupationDialogBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val nameField: EditText = root.findViewById(R.id.ndidc_add_occupation_name)
    val errorText: TextView = root.findViewById(R.id.ndidc_add_occupation_error)
    val okButton: Button = root.findViewById(R.id.ndidc_add_occupation_ok)
    val cancelButton: Button = root.findViewById(R.id.ndidc_add_occupation_cancel)
    var viewModel: NdidAddOccupationViewModel? = null
        set(value) { field = value; changed() }

    init {
        nameField.doAfterTextChanged { viewModel?.name?.value = it?.toString().orEmpty() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        val error = live(vm.error)
        text(errorText, error)
        show(errorText, error != null)
        okButton.setOnClickListener { vm.onOkClick() }
        cancelButton.setOnClickListener { vm.onCancelClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = AddOccupationDialogBinding(inflater.inflate(R.layout.dialog_fragment_ndid_add_occupation, null, false))
    }
}

/** layout/dialog_fragment_ndid_data_not_currently: the message and the close button that ends the flow. */
open class NdidDataNotCurrentlyDialogBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val tvMessage: TextView = root.findViewById(R.id.ndidc_data_not_currently_message)
    val closeButton: Button = root.findViewById(R.id.ndidc_data_not_currently_close)
    var viewModel: DataNotCurrentlySharedViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        closeButton.setOnClickListener { vm.finish() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            NdidDataNotCurrentlyDialogBinding(inflater.inflate(R.layout.dialog_fragment_ndid_data_not_currently, null, false))
    }
}

/** layout/fragment_ndid_face_recog: what the face check does, Start. */
open class NdidcFaceRecogBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val startButton: Button = root.findViewById(R.id.ndidc_face_start)
    val errorText: TextView = root.findViewById(R.id.ndidc_face_error)
    var viewModel: NdidFaceRecogViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        val error = live(vm.errorMessage)
        text(errorText, error)
        show(errorText, error != null)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidcFaceRecogBinding(inflater.inflate(R.layout.fragment_ndid_face_recog, null, false))
    }
}

/** layout/fragment_ndid_face_result: the result's title, message and its button. */
open class NdidFaceResultBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val tvFaceResultTitle: TextView = root.findViewById(R.id.ndidc_face_result_title)
    val tvFaceResultMessage: TextView = root.findViewById(R.id.ndidc_face_result_message)
    val btnRetry: Button = root.findViewById(R.id.ndidc_face_result_retry)
    var viewModel: NdidFaceResultViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        btnRetry.setOnClickListener { vm.onRetryClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidFaceResultBinding(inflater.inflate(R.layout.fragment_ndid_face_result, null, false))
    }
}

// ---- Dagger ----

@Module(includes = [NdidcViewModels::class, NdidvcModule::class])
object NdidcModule {
    @Provides
    @Singleton
    fun ndidConfirmApiService(retrofit: Retrofit): NdidConfirmApiService = retrofit.create(NdidConfirmApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(NdidConfirmFragment::class)
    fun ndidConfirm(members: MembersInjector<NdidConfirmFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidFaceResultFragment::class)
    fun ndidFaceResult(members: MembersInjector<NdidFaceResultFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidFaceRecogFragment::class)
    fun ndidFaceRecog(members: MembersInjector<NdidFaceRecogFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface NdidcViewModels {
    @Binds @IntoMap @ViewModelKey(NdidConfirmViewModel::class)
    fun ndidConfirm(viewModel: NdidConfirmViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidFaceRecogViewModel::class)
    fun ndidFaceRecog(viewModel: NdidFaceRecogViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidFaceResultViewModel::class)
    fun ndidFaceResult(viewModel: NdidFaceResultViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidAddOccupationViewModel::class)
    fun ndidAddOccupation(viewModel: NdidAddOccupationViewModel): ViewModel
}
