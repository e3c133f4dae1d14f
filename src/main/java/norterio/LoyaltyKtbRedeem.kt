package norterio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.home.model.ChangeMobileReponse
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import com.norterio.common.core.domain.shared.model.Language
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.launch

/**
 * The KTB merchant redeem's arguments, as the host opens it for a scanned merchant QR code
 * (NavHostActivity.openKtbMerchant): the QR's transaction is the order's token, its merchant the account.
 */
data class RedeemViewModel(val merchant: RedeemKtbMerchantArgs) : NavArgs {
    val token: String? get() = merchant.transactionId
    val accountId: String? get() = merchant.merchantId

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RedeemViewModel(RedeemKtbMerchantArgs.fromBundle(b))
    }
}

/** A merchant category the redeem may be filed under. */
data class RedeemCategory(val id: Long, val name: String?, val isSelected: Boolean)

/** The category chosen among [items], if any. */
fun selectedItem(items: List<RedeemCategory>): RedeemCategory? = items.firstOrNull { it.isSelected }

/** [value] in [pattern], [default] when there is none. */
fun formatDecimal(value: Double?, pattern: String, default: String): String = value.formatDecimal(pattern, default)

/** Observes [liveData] for the life of this owner (non-null values). */
fun <T> LifecycleOwner.observeData(liveData: LiveData<T>, body: (T) -> Unit) = observe(liveData, body)

/** The stand-in server's answer to a KTB merchant redeem: the points taken and the number's balance. */
data class KtbRedeemResponse(val transactionId: String?, val points: String?, val balance: String?)

/** The KTB merchant confirmation's arguments: the scanned merchant (its name, amount and rate). */
data class RedeemKtbMerchantDialogFragmentArgs(val args: RedeemKtbMerchantArgs) : NavArgs {
    fun toBundle() = Bundle().apply { putBundle("args", args.toBundle()) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RedeemKtbMerchantDialogFragmentArgs(RedeemKtbMerchantArgs.fromBundle(b.getBundle("args")!!))
    }
}

/** Where the KTB merchant redeem goes: a web page, the number selector, the success page. */
object RedeemKtbMerchantRouter {
    fun pageRoute(page: String): NavDirections =
        PartnerPointDirection(R.id.webViewFragment, Bundle().apply { putString("url", page) })

    fun numberSelectorRoute(numbers: Array<MyNumberItemResponse>, selected: String): NavDirections =
        PartnerPointDirection(R.id.redeemMerchantNumberSelectionBottomSheetDialog, RedeemMerchantNumberArgs(numbers, selected).toBundle())

    fun orderRoute(
        token: String, image: String, imei: String?, points: String, accountId: String?, note: String?,
        amount: String, mobileNo: String, categoryId: Long
    ): NavDirections? = PartnerPointDirection(
        R.id.redeemMerchantSuccessFragment,
        RedeemMerchantSuccessArgs(token, image, imei, points, accountId, note, amount, mobileNo, categoryId).toBundle()
    )
}

/** The retry asked by the app's common error views (activity-scoped). */
class CommonViewModel : ViewModel() {
    private val retry = SingleLiveEvent<Unit>()
    fun retryEvent(): LiveData<Unit> = retry
}

/** The number chosen on the redeem's number selector (activity-scoped). */
class EventRedeemMerchantFilterViewModel : ViewModel() {
    val selectedNumber = MutableLiveData<MyNumberItemResponse?>()
    fun selectedFilter(): LiveData<MyNumberItemResponse?> = selectedNumber

    fun selectNumber(item: MyNumberItemResponse) {
        selectedNumber.value = item
    }

    /** The merchant redeem's names: the number chosen, and its reset when the page closes. */
    val numberResponse: LiveData<MyNumberItemResponse?> get() = selectedNumber
    fun clearFilter() {
        selectedNumber.value = null
    }
}

/** The number selector's arguments: the holder's numbers and the one in use. */
data class RedeemMerchantNumberArgs(val numberList: Array<MyNumberItemResponse>?, val selectedNumber: String?) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelableArray("numberList", numberList)
        putString("selectedNumber", selectedNumber)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(b: Bundle) = RedeemMerchantNumberArgs(
            b.getParcelableArray("numberList")?.map { it as MyNumberItemResponse }?.toTypedArray(), b.getString("selectedNumber")
        )
    }
}

/** The number selector's rows: each number (the one in use marked); a tap chooses it. */
class MerchantNumberAdapter(private val onClick: (MyNumberItemResponse) -> Unit) : RecyclerView.Adapter<PartnerAdapter.Holder>() {
    private var items: List<MyNumberItemResponse> = emptyList()
    private var selected: String? = null

    fun setItems(list: List<MyNumberItemResponse>) {
        items = list
        notifyDataSetChanged()
    }

    fun setSelected(number: String?) {
        selected = number
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PartnerAdapter.Holder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PartnerAdapter.Holder, position: Int) {
        val item = items[position]
        holder.text.text = if (item.number == selected) "● ${item.number}" else item.number
        holder.text.setOnClickListener { onClick(item) }
    }
}

/** The binding of layout/bottom_sheet_dialog_redeem_merchant_number: the list of numbers. */
open class BottomSheetDialogRedeemMerchantNumberBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recyclerView).apply {
        layoutManager = LinearLayoutManager(root.context)
    }

    var adapter: MerchantNumberAdapter?
        get() = recyclerView.adapter as MerchantNumberAdapter?
        set(value) {
            recyclerView.adapter = value
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            BottomSheetDialogRedeemMerchantNumberBinding(null, inflater.inflate(R.layout.bottom_sheet_dialog_redeem_merchant_number, null, false))
    }
}

/**
 * The KTB merchant redeem: the scanned merchant's amount costs points at its rate; the number's
 * points come from the server, and the redeem takes them there (refused when they are too few).
 */
class RedeemKtbMerchantViewModel @Inject constructor(
    private val api: LoyaltyApiService,
    private val homeApi: HomeHostApiService,
    private val numbersApi: RegisterNumberApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val openPageEvent = SingleLiveEvent<String>()
    val requestLocationEvent = SingleLiveEvent<Unit>()
    val refreshSlideBarEvent = SingleLiveEvent<Unit>()
    val changeMobileEvent = SingleLiveEvent<ChangeMobileReponse?>()
    val myNumber = MutableLiveData<MyNumberItemResponse>()
    val myNumbersEvent = SingleLiveEvent<List<MyNumberItemResponse>>()
    val openNumberPickerEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Unit>()
    val successEvent = SingleLiveEvent<Unit>()
    val pointRateEvent = SingleLiveEvent<Unit>()
    val maxMoneyEvent = SingleLiveEvent<String>()
    val infoTextEvent = SingleLiveEvent<Unit>()
    val submitOrderEvent = SingleLiveEvent<Unit>()
    val privacyConsentEvent = SingleLiveEvent<Unit>()

    val language = MutableLiveData<Language?>()
    val token = MutableLiveData<String?>()
    val mobileNumber = MutableLiveData<String?>()
    val merchantName = MutableLiveData<String?>()
    val amount = MutableLiveData<String?>()
    val message = MutableLiveData<String?>()
    val pointInfo = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val isMessageVisible = MutableLiveData(false)
    val hasLocation = MutableLiveData(false)
    val consentMobileNo = MutableLiveData<String?>()
    val consentMerchantId = MutableLiveData<String?>()
    val consentPurpose = MutableLiveData<String?>()
    val privacyProfileSpecifications = ArrayList<com.norterio.common.core.domain.loyalty.model.PrivacyProfileSpecificationInfo>()
    val dataApplicableParties = ArrayList<String>()
    val categories = ArrayList<RedeemCategory>()
    var deviceId: String? = null

    /** Points per baht at this merchant. */
    var pointRate = 0.0
    /** The points the amount costs. */
    var exchangePoint = 0
    var availablePoint = 0
    var maxPoint = ""
    private var merchant: RedeemKtbMerchantArgs? = null

    fun initArguments(args: RedeemViewModel) {
        merchant = args.merchant
        pointRate = args.merchant.pointRate?.toDoubleOrNull() ?: 0.0
        exchangePoint = ((args.merchant.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO) * pointRate.toBigDecimal())
            .setScale(0, RoundingMode.CEILING).toInt()
        merchantName.value = args.merchant.merchantName
        amount.value = args.merchant.amount
        consentMerchantId.value = args.merchant.merchantId
        val number = session.activeNumber
        if (number == null) {
            message.value = "Sign in to redeem points"
            isMessageVisible.value = true
        } else {
            myNumber.value = MyNumberItemResponse(number)
        }
    }

    /** Loads the points of [number]; the page tells what they cover. */
    fun updateMobileNumber(number: String) {
        consentMobileNo.value = number
        isLoading.value = true
        viewModelScope.launch {
            runCatching { homeApi.getPointStatus(number) }
                .onSuccess {
                    availablePoint = it.points.toIntOrNull() ?: 0
                    maxPoint = availablePoint.toString()
                    infoTextEvent.call()
                    if (exchangePoint > availablePoint && pointRate > 0) {
                        maxMoneyEvent.value = floor(availablePoint / pointRate).toLong().toString()
                    } else {
                        pointRateEvent.call()
                    }
                }
                .onFailure { errorEvent() }
            isLoading.value = false
        }
    }

    fun selectNumber(item: MyNumberItemResponse) {
        myNumber.value = item
    }

    /** The holder's numbers, for the number selector. */
    fun onNumberClick() {
        val number = session.userInfo?.loginNumber ?: session.activeNumber ?: return
        viewModelScope.launch {
            runCatching { numbersApi.getMyNumbers(number) }
                .onSuccess { myNumbersEvent.value = it.myNumbers.orEmpty() }
                .onFailure { errorEvent() }
        }
    }

    fun reload() {
        mobileNumber.value?.let { updateMobileNumber(it) }
    }

    fun reloadData() = reload()

    fun onNumberPicked() = reload()

    fun fetchLocation() {
        hasLocation.value = true
    }

    /** Pays the amount with the number's points at the server; the success page follows. */
    fun redeem() {
        val number = mobileNumber.value ?: return
        val merchant = merchant ?: return
        isLoading.value = true
        viewModelScope.launch {
            runCatching {
                api.redeemKtbMerchant(
                    number, mapOf(
                        "transactionId" to merchant.transactionId.orEmpty(), "merchantId" to merchant.merchantId.orEmpty(),
                        "amount" to merchant.amount.orEmpty(), "points" to exchangePoint.toString()
                    )
                )
            }
                .onSuccess {
                    availablePoint = it.balance?.toIntOrNull() ?: 0
                    successEvent()
                    submitOrderEvent()
                }
                .onFailure { errorEvent() }
            isLoading.value = false
        }
    }
}

/** The KTB merchant confirmation (activity-scoped): the merchant shown, and its close. */
class RedeemKtbMerchantDialogViewModel : ViewModel() {
    val dismissState = MutableLiveData<RedeemKtbMerchantArgs?>()
    val dismissEvent = SingleLiveEvent<Unit>()
}

/** The binding of layout/fragment_redeem_ktb_merchant: the merchant, amount, points, message and redeem. */
open class FragmentRedeemKtbMerchantBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    val txtMerchantName: TextView = root.findViewById(R.id.txtMerchantName)
    val txtAmount: TextView = root.findViewById(R.id.txtAmount)
    val txtNumber: TextView = root.findViewById(R.id.txtNumber)
    val txtPointInfo: TextView = root.findViewById(R.id.txtPointInfo)
    val txtPointExchangeRate: TextView = root.findViewById(R.id.txtPointExchangeRate)
    val txtPointSlot: TextView = root.findViewById(R.id.txtPointSlot)
    val txtMoneyPoint: TextView = root.findViewById(R.id.txtMoneyPoint)
    val txtMessage: TextView = root.findViewById(R.id.txtMessage)
    val btnRedeem: View = root.findViewById(R.id.btnRedeem)
    val progressBar: View = root.findViewById(R.id.progressBar)

    var viewModel: RedeemKtbMerchantViewModel? = null
        set(value) {
            field = value
            bindWhenReady()
        }

    override fun isReady() = viewModel != null

    override fun onBind(owner: LifecycleOwner) {
        val vm = viewModel!!
        vm.merchantName.observe(owner) { txtMerchantName.text = it }
        vm.amount.observe(owner) { txtAmount.text = it }
        vm.mobileNumber.observe(owner) { txtNumber.text = it }
        vm.pointInfo.observe(owner) { txtPointInfo.text = it }
        vm.message.observe(owner) { txtMessage.text = it }
        vm.isMessageVisible.observe(owner) { txtMessage.visibility = if (it) View.VISIBLE else View.GONE }
        vm.isLoading.observe(owner) {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
            btnRedeem.isEnabled = !it
        }
        btnRedeem.setOnClickListener { vm.redeem() }
        txtNumber.setOnClickListener { vm.onNumberClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentRedeemKtbMerchantBinding(null, inflater.inflate(R.layout.fragment_redeem_ktb_merchant, null, false))
    }
}

/** The binding of layout/dialog_fragment_redeem_ktb_confirmation: the merchant, its amount and rate; OK. */
open class DialogFragmentRedeemKtbConfirmationBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    val txtMerchant: TextView = root.findViewById(R.id.txtMerchantName)
    val txtAmount: TextView = root.findViewById(R.id.txtAmount)
    val txtRate: TextView = root.findViewById(R.id.txtMoneyPoint)
    val okButton: View = root.findViewById(R.id.okButton)

    var viewModel: RedeemKtbMerchantDialogViewModel? = null
        set(value) {
            field = value
            bindWhenReady()
        }

    override fun isReady() = viewModel != null

    override fun onBind(owner: LifecycleOwner) {
        val vm = viewModel!!
        vm.dismissState.observe(owner) {
            txtMerchant.text = it?.merchantName
            txtAmount.text = it?.amount
            txtRate.text = it?.pointRate
        }
        okButton.setOnClickListener { vm.dismissEvent.call() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            DialogFragmentRedeemKtbConfirmationBinding(null, inflater.inflate(R.layout.dialog_fragment_redeem_ktb_confirmation, null, false))
    }
}

/** The app's navigation helper, under the name the redeem success page holds it. */
typealias NavigationManager = Navigation

/** The stand-in server's store counts: the stores that take points at the counter, and all. */
data class StoreCountResponse(val pointStores: Int, val totalStores: Int)

/**
 * The redeem success page's arguments: the order (its transaction, picture, device, points, merchant
 * account, note, amount, number and category). A picture of "ktb_image" is the page's own.
 */
data class RedeemMerchantSuccessArgs(
    val transactionId: String?,
    val image: String?,
    val imei: String?,
    val points: String?,
    val accountId: String?,
    val note: String?,
    val amount: String?,
    val mobileNo: String?,
    val categoryId: Long
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("transactionId", transactionId)
        putString("image", image)
        putString("imei", imei)
        putString("points", points)
        putString("accountId", accountId)
        putString("note", note)
        putString("amount", amount)
        putString("mobileNo", mobileNo)
        putLong("categoryId", categoryId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RedeemMerchantSuccessArgs(
            b.getString("transactionId"), b.getString("image"), b.getString("imei"), b.getString("points"),
            b.getString("accountId"), b.getString("note"), b.getString("amount"), b.getString("mobileNo"), b.getLong("categoryId")
        )
    }
}

/** The redeem success page: the order paid, and how many stores take points at the counter. */
class RedeemMerchantSuccessViewModel @Inject constructor(private val api: LoyaltyApiService) : ViewModel() {
    val storeCountEvent = SingleLiveEvent<Unit>()
    val points = MutableLiveData<String?>()
    val amount = MutableLiveData<String?>()
    val mobileNo = MutableLiveData<String?>()
    val transactionId = MutableLiveData<String?>()
    var pointStoreCount = 0
    var totalStoreCount = 0

    fun applyArgs(args: RedeemMerchantSuccessArgs) {
        points.value = args.points
        amount.value = args.amount
        mobileNo.value = args.mobileNo
        transactionId.value = args.transactionId
    }

    fun loadStoreCount() {
        viewModelScope.launch {
            runCatching { api.getStoreCount() }.onSuccess {
                pointStoreCount = it.pointStores
                totalStoreCount = it.totalStores
                storeCountEvent.call()
            }
        }
    }
}

/** The binding of layout/fragment_redeem_merchant_success: the picture, the order and the store count. */
open class FragmentRedeemMerchantSuccessBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    val ivMerchant: ImageView = root.findViewById(R.id.ivMerchant)
    val tvPoints: TextView = root.findViewById(R.id.tvPoints)
    val tvAmount: TextView = root.findViewById(R.id.tvAmount)
    val tvNumber: TextView = root.findViewById(R.id.tvNumber)
    val tvTransaction: TextView = root.findViewById(R.id.tvTransaction)
    val tvStoreCount: TextView = root.findViewById(R.id.tvStoreCount)

    /** A merchant's picture at an address (the page loads no pictures: it keeps the address). */
    var imageUrl: String?
        get() = ivMerchant.contentDescription?.toString()
        set(value) {
            ivMerchant.contentDescription = value
        }

    var viewModel: RedeemMerchantSuccessViewModel? = null
        set(value) {
            field = value
            bindWhenReady()
        }

    override fun isReady() = viewModel != null

    override fun onBind(owner: LifecycleOwner) {
        val vm = viewModel!!
        vm.points.observe(owner) { tvPoints.text = it }
        vm.amount.observe(owner) { tvAmount.text = it }
        vm.mobileNo.observe(owner) { tvNumber.text = it }
        vm.transactionId.observe(owner) { tvTransaction.text = it }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentRedeemMerchantSuccessBinding(null, inflater.inflate(R.layout.fragment_redeem_merchant_success, null, false))
    }
}
