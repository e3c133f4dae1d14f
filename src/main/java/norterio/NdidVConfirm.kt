package norterio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.annotations.SerializedName
import com.norterio.android.features.ndid.ui.adapter.NdidBottomSheetItemModel
import com.norterio.android.features.ndid.ui.verification.confirmation.NdidVerificationConfirmFragment
import com.norterio.common.core.domain.ndid.model.CustomerAddressContact
import com.norterio.common.core.domain.ndid.model.EnrollmentInfo
import com.norterio.common.core.domain.ndid.model.NdidConfirmData
import com.norterio.common.core.domain.ndid.model.NdidEnrollInfoRequest
import com.norterio.common.core.domain.ndid.model.NdidEnrollInfoResponse
import com.norterio.common.core.domain.ndid.model.NdidEnrollmentModel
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
import retrofit2.http.POST
import retrofit2.http.Query

// ---- A verification request's confirm step: the enrolled citizen's data, completed before it is shared ----

// The confirm step's pickers are the enrolment's (NdidConfirm.kt), under the names this page uses.
typealias ProvinceViewModel = NdidProvinceViewModel
typealias SubdistrictViewModel = NdidSubdistrictViewModel
typealias PostcodeViewModel = NdidPostcodeViewModel
typealias MaritalStatusViewModel = NdidMaritalStatusViewModel
typealias OccupationViewModel = NdidOccupationViewModel
typealias IncomeViewModel = NdidIncomeViewModel
typealias AddOccupationViewModel = NdidAddOccupationViewModel
typealias ProvinceSheetArgs = NdidOptionsArgs
typealias DistrictSheetArgs = NdidOptionsArgs
typealias SubdistrictSheetArgs = NdidOptionsArgs
typealias PostcodeSheetArgs = NdidOptionsArgs
typealias MaritalStatusSheetArgs = NdidOptionsArgs
typealias OccupationSheetArgs = NdidOptionsArgs
typealias IncomeSheetArgs = NdidOptionsArgs

/** Shows or hides at once (gone). */
fun View.setShown(shown: Boolean) = setVisibleNoAnimation(shown)

/** Where the enrolment's data goes once it is complete: the summary of what the request shares. */
object NdidEnrollmentNavigation {
    fun toEnrollmentInfo(info: EnrollmentInfo): NavDirections = ndidcDirections(
        R.id.ndidvc_action_to_summary,
        Bundle().apply { putParcelable("enrollmentInfo", info); putString("result", "") },
    )
}

/** The data the citizen confirms, and an income besides the occupation's (optional). */
data class NdidvcConfirmRequest(
    @SerializedName("confirm_data") val data: NdidConfirmData,
    @SerializedName("other_income") val otherIncome: String,
)

/** The NDID server's enrolment record of the citizen (the stand-in's NdidRoutes). */
interface NdidEnrollmentApiService {
    /** The enrolled citizen's data; livePhoto is there once the enrolment is complete. */
    @POST("ndid/enrollment/info")
    suspend fun info(@Query("citizenId") citizenId: String, @Body request: NdidEnrollInfoRequest): NdidEnrollInfoResponse

    /** Stores the data confirmed (checked as the enrolment's confirm step checks it) and answers the record. */
    @POST("ndid/enrollment/confirm")
    suspend fun confirm(@Query("citizenId") citizenId: String, @Body request: NdidvcConfirmRequest): NdidEnrollInfoResponse
}

/**
 * The verification's confirm page: the request answered is the one chosen (else the first one
 * waiting). A complete enrolment goes on to the summary at once; else its data is shown to be
 * completed (contact address, marital status, occupation, income, office and mobile number) and
 * Confirm, once all are there, stores it on the server before the summary.
 */
class NdidVerificationConfirmViewModel @Inject constructor(
    service: NdidConfirmApiService,
    private val enrollment: NdidEnrollmentApiService,
    private val verification: NdidVerificationApiService,
    private val flow: NdidFlow,
    private val state: NdidVerificationState,
) : NdidContactChoicesViewModel(service) {
    val showProgress = MutableLiveData<Boolean>()
    val showEnrollmentInfo = SingleLiveEvent<EnrollmentInfo>()
    val showContent = SingleLiveEvent<NdidEnrollmentModel>()
    val enrollmentConfirmed = SingleLiveEvent<Unit>()
    val showErrorPage = SingleLiveEvent<Unit>()
    val showErrorDialog = SingleLiveEvent<Unit>()
    val resetScrollPosition = SingleLiveEvent<Unit>()
    val showProvinceDropdown: LiveData<List<NdidBottomSheetItemModel>> get() = provinceOptionsEvent
    val showDistrictDropdown: LiveData<List<NdidBottomSheetItemModel>> get() = districtOptionsEvent
    val showSubdistrictDropdown: LiveData<List<NdidBottomSheetItemModel>> get() = subdistrictOptionsEvent
    val showPostcodeDropdown: LiveData<List<NdidBottomSheetItemModel>> get() = postcodeOptionsEvent
    val showMaritalStatusDropdown: LiveData<List<NdidBottomSheetItemModel>> get() = maritalStatusOptionsEvent
    val showOccupationDropdown: LiveData<List<NdidBottomSheetItemModel>> get() = occupationOptionsEvent
    val showIncomeDropdown: LiveData<List<NdidBottomSheetItemModel>> get() = incomeOptionsEvent

    val officeName = MutableLiveData("")
    val officeAddress = MutableLiveData("")
    val mobileNumber = MutableLiveData("")
    val otherIncome = MutableLiveData("")

    /** The occupation typed before (kept for an occupation of the "other" kind). */
    private var typedOccupation = ""

    fun getEnrollmentInfo() {
        showProgress.value = true
        viewModelScope.launch {
            if (state.selected == null) {
                runCatching { verification.pending(flow.model.citizenId) }
                    .onSuccess { answer ->
                        state.selected = answer.requestItems.firstOrNull()
                    }
            }
            runCatching { enrollment.info(flow.model.citizenId, NdidEnrollInfoRequest()) }
                .onSuccess { answer ->
                    if (answer.hasData) {
                        complete(answer)
                    } else {
                        typedOccupation = answer.enrollmentInfo.customerOccupation?.idpSpecificOccupationDesc.orEmpty()
                        showContent.value = enrollmentModel(answer)
                    }
                }
                .onFailure { showErrorPage.value = Unit }
            loadProvinces()
            showProgress.value = false
        }
    }

    private fun complete(answer: NdidEnrollInfoResponse) {
        flow.enrollmentInfo = answer.enrollmentInfo
        showEnrollmentInfo.value = answer.enrollmentInfo
    }

    private fun enrollmentModel(answer: NdidEnrollInfoResponse) = with(answer.enrollmentInfo) {
        NdidEnrollmentModel(
            fullNameTh = customerInfoTh?.thaiFullName.orEmpty(),
            fullNameEn = customerInfoEn?.enFullName.orEmpty(),
            dateOfBirth = birthDate.orEmpty(),
            nationality = customerContact?.nationality.orEmpty(),
            gender = gender,
            idCard = identifier?.cardNumber.orEmpty(),
            idCardDateOfIssue = identifier?.cardIssueDate.orEmpty(),
            idCardDateOfExpiry = identifier?.cardExpiryDate.orEmpty(),
            idCardAddress = customerAddressIdCard?.idCardStreetAddress1.orEmpty(),
            idCardSubdistrict = customerAddressIdCard?.idCardAddressSubdistrict.orEmpty(),
            idCardDistrict = customerAddressIdCard?.idCardAddressDistrict.orEmpty(),
            idCardProvince = customerAddressIdCard?.idCardAddressProvince.orEmpty(),
            idCardPostcode = customerAddressIdCard?.idCardAddressZipcode.orEmpty(),
            occupationName = customerOccupation?.idpSpecificOccupationDesc.orEmpty(),
            occupationCode = customerOccupation?.occupationCode.orEmpty(),
            officeName = customerOccupation?.officeName.orEmpty(),
            officeAddress = this.officeAddress?.officeFullAddress.orEmpty(),
            income = customerContact?.income.orEmpty(),
            mobileNumber = answer.msisdn,
        )
    }

    fun setMaritalStatusList(names: List<String>) = setMaritalStatusOptions(names)
    fun setOccupationList(names: List<String>) = setOccupationOptions(names)
    fun setIncomeList(names: List<String>) = setIncomeOptions(names)

    fun showProvinceOnDropdown() = onProvinceClicked()
    fun showDistrictOnDropdown() = onDistrictClicked()
    fun showSubdistrictOnDropdown() = onSubdistrictClicked()
    fun showPostcodOnDropdown() = onPostcodeClicked()
    fun showMaritalStatusOnDropdown() = onMaritalStatusClicked()
    fun showOccupationOnDropdown() = onOccupationClicked()
    fun showIncomeOnDropdown() = onIncomeClicked()

    fun selectProvinceCode(item: NdidBottomSheetItemModel) = selectProvince(item)
    fun selectDistrictCode(item: NdidBottomSheetItemModel) = selectDistrict(item)
    fun selectSubdistrictCode(item: NdidBottomSheetItemModel) = selectSubdistrict(item)
    fun selectPostcodeCode(item: NdidBottomSheetItemModel) = selectPostcode(item)
    fun selectMaritalStatusCode(item: NdidBottomSheetItemModel) = selectMaritalStatus(item)
    fun selectOccupationCode(item: NdidBottomSheetItemModel) = selectOccupation(item)
    fun selectIncomeCode(item: NdidBottomSheetItemModel) = selectIncome(item)
    fun selectAddOccupationData(name: String) = setOccupationName(name)
    fun getSelectedSubDistrict() = getSelectedSubdistrict()

    /** The occupation the record names (by its code) is chosen; one of the "other" kind keeps the name typed before. */
    fun setOccupationCode(code: String) {
        val item = occupationChoices.firstOrNull { it.id == code } ?: return
        selectOccupation(item)
        if (item.isAdd) setOccupationName(typedOccupation)
    }

    /** The income the record names (its code or its text) is chosen. */
    fun setIncome(income: String) {
        incomeChoices.firstOrNull { it.id == income || it.value == income }?.let { selectIncome(it) }
    }

    /** A choice or the mobile number left empty is told (and the page scrolled up); else the data is sent. */
    fun onConfirmClick() {
        val choices = listOf(province.value, district.value, subdistrict.value, postcode.value, maritalStatus.value, occupation.value, income.value)
        if (choices.any { it == null } || occupationName.value.isNullOrBlank() || mobileNumber.value.isNullOrBlank()) {
            showErrorDialog.value = Unit
            resetScrollPosition.value = Unit
            return
        }
        val places = listOf(subdistrict.value!!.value, district.value!!.value, province.value!!.value, postcode.value!!.value)
        val data = NdidConfirmData(
            maritalStatus = maritalStatus.value!!.id,
            occupationCode = occupation.value!!.id,
            occupationName = occupationName.value!!.trim(),
            officeName = officeName.value.orEmpty().trim(),
            officeAddress = officeAddress.value.orEmpty().trim(),
            income = income.value!!.id,
            contactPhoneNumber = mobileNumber.value!!.trim(),
            contactAddressContact = CustomerAddressContact(
                contactAddressSubdistrict = places[0],
                contactAddressDistrict = places[1],
                contactAddressProvince = places[2],
                contactAddressZipcode = places[3],
                contactAddressCountry = "TH",
                contactAddressFull = places.joinToString(" "),
            ),
        )
        showProgress.value = true
        viewModelScope.launch {
            runCatching { enrollment.confirm(flow.model.citizenId, NdidvcConfirmRequest(data, otherIncome.value.orEmpty().trim())) }
                .onSuccess {
                    errorMessage.value = null
                    flow.enrollmentInfo = it.enrollmentInfo
                    enrollmentConfirmed.value = Unit
                }
                .onFailure { errorMessage.value = ndidError(it) }
            showProgress.value = false
        }
    }
}

// ---- Views and bindings ----

/** layout/fragment_ndid_verification_confirm: the card's data, the choices and fields to complete, Confirm. */
open class NdidVerificationConfirmBinding(component: DataBindingComponent?, root: View) : NdidChoicesBinding(component, root) {
    constructor(root: View) : this(null, root)

    private fun tv(id: Int): TextView = root.findViewById(id)
    val appbarLayout: AppBarLayout = root.findViewById(R.id.ndidvc_app_bar)
    val collapsedView = tv(R.id.ndidvc_collapsed_title)
    val expandedView = tv(R.id.ndidvc_expanded_title)
    val scrollView: NdidScrollView = root.findViewById(R.id.ndidvc_scroll)
    val imageButtonScroll: View = root.findViewById(R.id.ndidvc_scroll_top)
    val nameTextview = tv(R.id.ndidvc_name_th)
    val engNameTextview = tv(R.id.ndidvc_name_en)
    val birthDayTextView = tv(R.id.ndidvc_birth)
    val genderTextView = tv(R.id.ndidvc_gender)
    val nationalityTextview = tv(R.id.ndidvc_nationality)
    val cardNumberTextview = tv(R.id.ndidvc_card_number)
    val issueDateTextview = tv(R.id.ndidvc_issue)
    val expiredDateTextview = tv(R.id.ndidvc_expiry)
    val cardAddressTextview = tv(R.id.ndidvc_card_address)
    val cardSubDistrictTextview = tv(R.id.ndidvc_card_subdistrict)
    val cardDistrictTextview = tv(R.id.ndidvc_card_district)
    val cardProvinceTextview = tv(R.id.ndidvc_card_province)
    val cardPostcodeTextview = tv(R.id.ndidvc_card_postcode)
    val dropdownCurrentProvince = tv(R.id.ndidvc_province)
    val dropdownCurrentDistrict = tv(R.id.ndidvc_district)
    val dropdownCurrentSubDistrict = tv(R.id.ndidvc_subdistrict)
    val dropdownCurrentPostcode = tv(R.id.ndidvc_postcode)
    val dropdownMaritalStatus = tv(R.id.ndidvc_marital_status)
    val dropdownOccupation = tv(R.id.ndidvc_occupation)
    val addOccupationButton: Button = root.findViewById(R.id.ndidvc_add_occupation)
    val companyTextview: NdidcTextField = root.findViewById(R.id.ndidvc_office_name)
    val companyAddressTextview: NdidcTextField = root.findViewById(R.id.ndidvc_office_address)
    val dropdownIncome = tv(R.id.ndidvc_income)
    val incomeEditText: NdidcTextField = root.findViewById(R.id.ndidvc_other_income)
    val mobileNumberTextview: NdidcTextField = root.findViewById(R.id.ndidvc_mobile)
    val errorText = tv(R.id.ndidvc_error)
    val confirmButton: Button = root.findViewById(R.id.ndidvc_confirm)
    var viewModel: NdidVerificationConfirmViewModel? = null
        set(value) { field = value; changed() }

    init {
        companyTextview.binding.editText.doAfterTextChanged { viewModel?.officeName?.value = it?.toString().orEmpty() }
        companyAddressTextview.binding.editText.doAfterTextChanged { viewModel?.officeAddress?.value = it?.toString().orEmpty() }
        incomeEditText.binding.editText.doAfterTextChanged { viewModel?.otherIncome?.value = it?.toString().orEmpty() }
        mobileNumberTextview.binding.mobileNumberInput.doAfterTextChanged { viewModel?.mobileNumber?.value = it?.toString().orEmpty() }
        // The occupation typed in: the add-occupation dialog over this page.
        addOccupationButton.setOnClickListener { Navigation.findNavController(it).navigate(R.id.ndidvc_action_to_add_occupation) }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        bindChoices(vm, listOf(dropdownCurrentProvince, dropdownCurrentDistrict, dropdownCurrentSubDistrict, dropdownCurrentPostcode,
            dropdownMaritalStatus, dropdownIncome, dropdownOccupation), addOccupationButton, errorText)
        confirmButton.setOnClickListener { vm.onConfirmClick() }
        imageButtonScroll.setOnClickListener { vm.resetScrollPosition.value = Unit }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            NdidVerificationConfirmBinding(inflater.inflate(R.layout.fragment_ndid_verification_confirm, null, false))
    }
}

// ---- Dagger ----

@Module(includes = [NdidvcModule.ViewModels::class])
object NdidvcModule {
    @Provides
    @Singleton
    fun ndidEnrollmentApiService(retrofit: Retrofit): NdidEnrollmentApiService = retrofit.create(NdidEnrollmentApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(NdidVerificationConfirmFragment::class)
    fun confirm(members: MembersInjector<NdidVerificationConfirmFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Module
    interface ViewModels {
        @Binds @IntoMap @ViewModelKey(NdidVerificationConfirmViewModel::class)
        fun confirm(viewModel: NdidVerificationConfirmViewModel): ViewModel
    }
}
