package norterio

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.loyalty.model.ConfirmAddPartnerRequest
import com.norterio.common.core.domain.loyalty.model.ConfirmAddPartnerResponse
import com.norterio.common.core.domain.loyalty.model.DeletePartnerRequest
import com.norterio.common.core.domain.loyalty.model.DeletePartnerResponse
import com.norterio.common.core.domain.loyalty.model.GetListPartnerResponse
import com.norterio.common.core.domain.loyalty.model.GetPartnerResponse
import com.norterio.common.core.domain.loyalty.model.GetPointsPartnerRequest
import com.norterio.common.core.domain.loyalty.model.GetPointsPartnerResponse
import com.norterio.common.core.domain.loyalty.model.PartnerItem
import com.norterio.common.core.domain.loyalty.model.PartnerPointUrlInfo
import com.norterio.common.core.domain.loyalty.model.VerifyIdCardRequest
import com.norterio.common.core.domain.loyalty.model.VerifyIdCardResPonse
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The partner-point server calls (Retrofit, at the app's server setting); [number] is the signed-in number. */
interface PartnerPointApiService {

    /** The partners a member can add. */
    @GET("loyalty/partner/list")
    suspend fun getPartnerList(): List<GetListPartnerResponse>

    /** The partners the number added. */
    @GET("loyalty/partner/my")
    suspend fun getMyPartners(@Query("number") number: String): List<GetPartnerResponse>

    /** A partner's points balance for the number. */
    @POST("loyalty/partner/points")
    suspend fun getPartnerPoints(@Query("number") number: String, @Body request: GetPointsPartnerRequest): GetPointsPartnerResponse

    @POST("loyalty/partner/delete")
    suspend fun deletePartner(@Query("number") number: String, @Body request: DeletePartnerRequest): DeletePartnerResponse

    /** The ID card the number is registered with. */
    @POST("loyalty/partner/verify-idcard")
    suspend fun verifyIdCard(@Query("number") number: String, @Body request: VerifyIdCardRequest): VerifyIdCardResPonse

    /** Adds the partner for the member its data (the ID card number) names. */
    @POST("loyalty/partner/confirm")
    suspend fun confirmAddPartner(@Query("number") number: String, @Body request: ConfirmAddPartnerRequest): ConfirmAddPartnerResponse

    /** Asks a partner's OTP for the member its data (a card number) names; answers the OTP's reference. */
    @POST("loyalty/partner/otp")
    suspend fun requestPartnerOtp(@Query("number") number: String, @Body body: Map<String, String>): com.google.gson.JsonObject

    /** Adds the partner whose OTP (by its reference) the member typed. */
    @POST("loyalty/partner/otp/confirm")
    suspend fun confirmPartnerOtp(@Query("number") number: String, @Body body: Map<String, String>): ConfirmAddPartnerResponse

    /** Pays a privilege with a partner's points; answers the privilege's barcode. */
    /** Starts a K Point sign-in for the number: its transaction, token and the partner's sign-in page. */
    @POST("loyalty/partner/kpoint/start")
    suspend fun startKpoint(@Query("number") number: String): com.google.gson.JsonObject

    /** Adds K Point once its member signed in on the partner's page for the transaction. */
    @POST("loyalty/partner/kpoint/status")
    suspend fun checkStatusKpoint(@Query("number") number: String, @Body request: com.norterio.common.core.domain.loyalty.model.CheckStatusKpointRequest): ConfirmAddPartnerResponse

    /** Adds the partner for the member whose passport (the number registered with) its data names. */
    @POST("loyalty/partner/confirm-passport")
    suspend fun confirmAddPartnerWithPassport(@Query("number") number: String, @Body request: ConfirmAddPartnerRequest): ConfirmAddPartnerResponse

    @POST("loyalty/partner/redeem")
    suspend fun redeem(@Query("number") number: String, @Body body: Map<String, String>): com.norterio.common.core.domain.loyalty.model.RequestPrivilegeBarcodeResponse
}

private fun GetPartnerResponse.toItem() =
    PartnerItem(transactionId, name, partnerName, icon, logo, expireDate, currentDate, partNumber, "")

/**
 * The partner points page: the number's partners (a grid, its delete mode), the partner chosen and
 * its points, the partners that can still be added.
 */
class PartnerPointViewModel @Inject constructor(
    private val api: PartnerPointApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val partnerItems = MutableLiveData<List<PartnerItem>>()
    val partnerList = MutableLiveData<List<GetListPartnerResponse>>()
    val selectedPartner = MutableLiveData<PartnerItem?>()
    val partnerToDelete = MutableLiveData<PartnerItem?>()
    val termsAndConditions = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val editClickEvent = SingleLiveEvent<Unit>()
    val termsClickEvent = SingleLiveEvent<Unit>()
    val infoClickEvent = SingleLiveEvent<Unit>()
    val addPartnerEvent = SingleLiveEvent<List<GetListPartnerResponse>>()
    val loadErrorMessage = SingleLiveEvent<String>()
    val errorMessage = SingleLiveEvent<String>()
    val refreshAction: () -> Unit = { reload() }
    private var partnerToOpen: String? = null

    init {
        reload()
    }

    /** Loads the number's partners and the partners there are. */
    fun reload() {
        val number = session.activeNumber
        if (number == null) {
            errorMessage.value = "Sign in to see your partner points"
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.getMyPartners(number) to api.getPartnerList() }
                .onSuccess { (mine, all) ->
                    val items = mine.map { it.toItem() }
                    partnerItems.value = items
                    partnerList.value = all
                    val selected = selectedPartner.value
                    if (selected != null && items.none { it.transactionId == selected.transactionId }) {
                        selectedPartner.value = null
                    }
                    partnerToOpen?.let(::openPartner)
                }
                .onFailure { loadErrorMessage.value = serverMessage(it) }
            isLoading.value = false
        }
    }

    /** Chooses the number's partner of that name (once the partners are loaded). */
    fun openPartner(partnerId: String) {
        val items = partnerItems.value
        if (items == null) {
            partnerToOpen = partnerId
            return
        }
        partnerToOpen = null
        items.firstOrNull { it.partnerName == partnerId }?.let {
            selectedPartner.value = it
            loadSelectedPartner()
        }
    }

    /** Asks the chosen partner's points; a partner not in the list yet reloads the list. */
    fun loadSelectedPartner() {
        val partner = selectedPartner.value ?: return
        val number = session.activeNumber ?: return
        termsAndConditions.value = partner.name
        if (partnerItems.value?.none { it.transactionId == partner.transactionId } != false) reload()
        viewModelScope.launch {
            runCatching { api.getPartnerPoints(number, GetPointsPartnerRequest(partner.transactionId, partner.partnerName)) }
                .onSuccess {
                    partner.balancePoints = it.balancePoints
                    if (selectedPartner.value?.transactionId == partner.transactionId) selectedPartner.value = partner
                }
                .onFailure { errorMessage.value = serverMessage(it) }
        }
    }

    fun onEditClick() = editClickEvent.call()

    fun onTermsClick() = termsClickEvent.call()

    fun onInfoClick() = infoClickEvent.call()

    /** Opens the list of the partners not added yet. */
    fun onAddPartnerClick() {
        val added = partnerItems.value.orEmpty().map { it.partnerName }.toSet()
        addPartnerEvent.value = partnerList.value.orEmpty().filter { it.partnerName !in added }
    }

    /** Removes [partnerToDelete] from the number's partners. */
    fun deletePartner() {
        val partner = partnerToDelete.value ?: return
        val number = session.activeNumber ?: return
        viewModelScope.launch {
            runCatching { api.deletePartner(number, DeletePartnerRequest(partner.transactionId, partner.partnerName)) }
                .onSuccess {
                    partnerToDelete.value = null
                    if (selectedPartner.value?.transactionId == partner.transactionId) selectedPartner.value = null
                    reload()
                }
                .onFailure { errorMessage.value = serverMessage(it) }
        }
    }

    fun clearData() {
        partnerItems.value = emptyList()
        selectedPartner.value = null
        partnerToDelete.value = null
    }
}

/** The partners there are, as the page's add button shows them. */
class PartnerListViewModel {
    val partners = MutableLiveData<List<GetListPartnerResponse>>(emptyList())

    fun setPartners(list: List<GetListPartnerResponse>) {
        partners.value = list
    }
}

/** The number's partners, three a row; in delete mode a tap asks to delete the partner. */
class PartnerAdapter(private val onDelete: (PartnerItem) -> Unit) : RecyclerView.Adapter<PartnerAdapter.Holder>() {
    private var items: List<PartnerItem> = emptyList()
    private var deleteMode = false

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(list: List<PartnerItem>) {
        items = list
        notifyDataSetChanged()
    }

    fun isDeleteMode() = deleteMode

    fun setDeleteMode(on: Boolean) {
        deleteMode = on
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(16, 24, 16, 24) })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = if (deleteMode) "✕ " + item.name else item.name
        holder.text.setOnClickListener { if (deleteMode) onDelete(item) }
    }
}

/** The partner list's row: the partner's name; a tap chooses it. */
class PartnerPointAddListAdapter(private val onClick: (GetListPartnerResponse) -> Unit) :
    RecyclerView.Adapter<PartnerAdapter.Holder>() {
    private var items: List<GetListPartnerResponse> = emptyList()

    fun submitList(list: List<GetListPartnerResponse>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PartnerAdapter.Holder(TextView(parent.context).apply { setPadding(16, 32, 16, 32) })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PartnerAdapter.Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.name
        holder.text.setOnClickListener { onClick(item) }
    }
}

/** The partner points page's arguments: a partner to show (its transaction and logo) or to open by name. */
data class PartnerPointFragmentArgs(
    val transactionId: String? = null,
    val logo: String? = null,
    val partnerId: String? = null
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("transactionId", transactionId)
        putString("logo", logo)
        putString("partnerId", partnerId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PartnerPointFragmentArgs(bundle.getString("transactionId"), bundle.getString("logo"), bundle.getString("partnerId"))
    }
}

/** A navigation action with its arguments. */
data class PartnerPointDirection(override val actionId: Int, override val arguments: Bundle) : NavDirections

class PartnerPointFragmentDirections private constructor() {
    companion object {
        fun actionToPartnerList(isNewCard: Boolean, partners: Array<GetListPartnerResponse>): NavDirections =
            PartnerPointDirection(
                R.id.action_partnerPointFragment_to_partnerPointAddListFragment,
                PartnerPointAddListFragmentArgs(isNewCard, partners).toBundle()
            )
    }
}

/** The partner list's arguments: whether a card is added anew, and the partners to list. */
data class PartnerPointAddListFragmentArgs(val isNewCard: Boolean, val partners: Array<GetListPartnerResponse>) : NavArgs {
    fun toBundle() = Bundle().apply {
        putBoolean("isNewCard", isNewCard)
        putParcelableArray("partners", partners)
    }

    override fun equals(other: Any?) =
        other is PartnerPointAddListFragmentArgs && isNewCard == other.isNewCard && partners.contentEquals(other.partners)

    override fun hashCode() = 31 * isNewCard.hashCode() + partners.contentHashCode()

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PartnerPointAddListFragmentArgs {
            bundle.classLoader = GetListPartnerResponse::class.java.classLoader
            require(bundle.containsKey("partners")) { "Required argument \"partners\" is missing and does not have an android:defaultValue" }
            val partners = bundle.getParcelableArray("partners").orEmpty().map { it as GetListPartnerResponse }
            return PartnerPointAddListFragmentArgs(bundle.getBoolean("isNewCard"), partners.toTypedArray())
        }
    }
}

object PartnerPointAddListFragmentDirections {
    fun actionToCitibankPartner(isNewCard: Boolean, partnerName: String, name: String, logo: String): NavDirections =
        PartnerPointDirection(R.id.action_partnerPointAddListFragment_to_citibankPartner, Bundle().apply {
            putBoolean("isNewCard", isNewCard)
            putString("partnerName", partnerName)
            putString("name", name)
            putString("logo", logo)
        })

    fun actionToPartnerForm(isNewCard: Boolean, idNumber: String, name: String): NavDirections =
        PartnerPointDirection(
            R.id.action_partnerPointAddListFragment_to_partnerPointVerifyIdCardFragment,
            MemberViewModel(isNewCard, idNumber, name).toBundle()
        )

    fun actionToKbankPartner(logo: String, name: String, isNewCard: Boolean): NavDirections =
        PartnerPointDirection(R.id.action_partnerPointAddListFragment_to_kbankPartner, Bundle().apply {
            putString("logo", logo)
            putString("name", name)
            putBoolean("isNewCard", isNewCard)
        })
}

/**
 * The member form's arguments: whether the card is added from the partner page (the page then gets
 * the added partner back), the member's ID card number and name.
 */
data class MemberViewModel(val isNewCard: Boolean, val idNumber: String, val name: String) : NavArgs {
    fun isMemberFlow() = isNewCard

    fun toBundle() = Bundle().apply {
        putBoolean("isNewCard", isNewCard)
        putString("idNumber", idNumber)
        putString("name", name)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            MemberViewModel(bundle.getBoolean("isNewCard"), bundle.getString("idNumber").orEmpty(), bundle.getString("name").orEmpty())
    }
}

/** The partner list: a partner chosen that needs the member's ID card asks the server for it. */
class PartnerPointAddListViewModel @Inject constructor(
    private val api: PartnerPointApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val verifyIdCardResult = SingleLiveEvent<VerifyIdCardResPonse?>()
    val errorMessage = SingleLiveEvent<String>()
    val isLoading = MutableLiveData(false)
    var selectedPartnerName: String? = null
        private set

    /** The member's given name, as the partner's form shows it. */
    val givenNameTh: String
        get() = session.userInfo?.userProfile?.holderName.orEmpty()

    /** Asks the ID card the number is registered with, for the partner's member form. */
    fun selectPartner(partnerName: String) {
        selectedPartnerName = partnerName
        val number = session.activeNumber
        if (number == null) {
            errorMessage.value = "Sign in to add a partner"
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.verifyIdCard(number, VerifyIdCardRequest(partnerName)) }
                .onSuccess { verifyIdCardResult.value = it }
                .onFailure { errorMessage.value = serverMessage(it) }
            isLoading.value = false
        }
    }

    fun onKbankSelected() {
        selectedPartnerName = KBANK
    }

    companion object {
        const val KBANK = "kbank"
    }
}

/**
 * The member form of a partner that verifies by ID card: the member's name and ID card number (13
 * digits, checked before anything is sent); confirming adds the partner for the number.
 */
class PartnerPointVerifyIdCardViewModel @Inject constructor(
    private val api: PartnerPointApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val termsEvent = SingleLiveEvent<Unit>()
    val terms = MutableLiveData<String?>()
    val confirmSuccessEvent = SingleLiveEvent<Unit>()
    val confirmResult = MutableLiveData<ConfirmAddPartnerResponse?>()
    val errorEvent = SingleLiveEvent<Any>()
    val name = MutableLiveData("")
    val idNumber = MutableLiveData("")
    val isLoading = MutableLiveData(false)
    var urlInfo: PartnerPointUrlInfo? = null
        private set
    private var member: MemberViewModel? = null

    fun setMemberViewModel(member: MemberViewModel) {
        this.member = member
    }

    fun loadInitialState() {
        val member = member ?: return
        if (name.value.isNullOrEmpty()) name.value = member.name
        if (idNumber.value.isNullOrEmpty()) idNumber.value = member.idNumber
        terms.value = PARTNER
    }

    fun onTermsClick() = termsEvent.call()

    fun confirm() {
        val id = idNumber.value.orEmpty().trim()
        if (!id.matches(Regex("\\d{13}"))) {
            errorEvent.value = "An ID card number has 13 digits"
            return
        }
        val number = session.activeNumber
        if (number == null) {
            errorEvent.value = "Sign in to add a partner"
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.confirmAddPartner(number, ConfirmAddPartnerRequest(PARTNER, id)) }
                .onSuccess {
                    confirmResult.value = it
                    confirmSuccessEvent.call()
                }
                .onFailure { errorEvent.value = serverMessage(it) }
            isLoading.value = false
        }
    }

    fun clearUrlInfo() {
        urlInfo = null
    }

    companion object {
        /** The partner whose member form this is (the partner list sends only it here). */
        const val PARTNER = "bangchak"
    }
}

/** The partner-point dialogs' answers (activity-scoped): their button's request code. */
class PartnerPointInfoDialogFragmentSharedViewModel : DialogResultViewModel() {
    fun resultCode(): LiveData<Int> = resultCode
    val status: LiveData<Int> get() = resultCode
    fun resultLiveData(): LiveData<Int> = resultCode
}

/** A partner-point dialog that was closed with its button (its request code). */
class PartnerPointCompleteDialogFragmentSharedViewModel : DialogResultViewModel() {
    val status: LiveData<Int> get() = resultCode
    val partnerPointEventCompleteAction: LiveData<Int> get() = resultCode
    val requestCode: LiveData<Int> get() = resultCode
}

/** A partner-point dialog that was closed without its button (its request code). */
class PartnerPointCrossDialogFragmentSharedViewModel : DialogResultViewModel() {
    val status: LiveData<Int> get() = resultCode
    val partnerPointEventCrossAction: LiveData<Int> get() = resultCode
    val requestCode: LiveData<Int> get() = resultCode
    fun resultLiveData(): LiveData<Int> = resultCode
}

/**
 * A partner-point message (layout/dialog_fragment_alert): its button tells the info and complete
 * answers its request code, closing it otherwise tells the cross answer.
 */
class PartnerPointInfoDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val binding = AlertDialogBinding.inflate(inflater)
        binding.title = args.getString(TITLE)
        binding.message = args.getString(MESSAGE)
        binding.okButton.setOnClickListener {
            val provider = ViewModelProvider(requireActivity())
            provider[PartnerPointInfoDialogFragmentSharedViewModel::class.java].resultCode.value = args.getInt(REQUEST_CODE)
            provider[PartnerPointCompleteDialogFragmentSharedViewModel::class.java].resultCode.value = args.getInt(REQUEST_CODE)
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ViewModelProvider(requireActivity())[PartnerPointCrossDialogFragmentSharedViewModel::class.java].resultCode.value =
            requireArguments().getInt(REQUEST_CODE)
    }

    companion object {
        private const val REQUEST_CODE = "request_code"
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        @JvmStatic
        fun newInstance(requestCode: Int, title: String?, message: String?) = PartnerPointInfoDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(REQUEST_CODE, requestCode)
                putString(TITLE, title)
                putString(MESSAGE, message)
            }
        }
    }
}
