package norterio

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.home.model.ChangeMobileReponse
import com.norterio.common.core.domain.home.model.ChangeMobileRequest
import com.norterio.common.core.domain.loyalty.model.PrivacyProfileSpecificationInfo
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.launch

/** The redeem-at-merchant page's arguments: the merchant (its id, as the merchant link gives it). */
data class RedeemMerchantFragmentViewModel(val id: String?, val wongnaiId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = RedeemMerchantFragmentViewModel(b.getString("id"), b.getString("wongnaiId"))
    }
}

/** What a merchant takes in points for the number: the step and cap of points, its rate, fee and the number's balance. */
data class MerchantRedeemInfo(
    val merchantId: String?,
    val merchantName: String?,
    val chargeId: String?,
    val unitPoints: Int,
    val maxPoints: Int,
    val pointsPerBaht: Int,
    val feePercent: Int,
    val balance: Int
)

/** A redeem at a merchant: the code issued and the points taken. */
data class MerchantRedeemResponse(val code: String?, val total: Int, val balance: Int)

/** One amount of points the page offers (a step of the merchant's unit). */
data class PointOption(val id: Long, val points: Int) {
    override fun toString() = "$points"
}

/** The last value of the live data, or null. */
fun <T> LiveData<T>.getOrNull(): T? = value

/** An amount in [pattern] (US separators), or [default] when there is none. */
object AmountFormatter {
    fun format(value: Number?, default: String, pattern: String): String = NumberFormatter.format(value?.toDouble(), pattern, default)
}

/** The number picked elsewhere for the redeem page (activity-scoped). */
class NumberViewModel : ViewModel() {
    val phoneNumber = SingleLiveEvent<String>()
}

/** The slide bar hears a number changed to as the drawer's change of number. */
fun SingleLiveEvent<ChangeMobileRequest>.postValue(response: ChangeMobileReponse) {
    response.mobileNumber?.let { postValue(ChangeMobileRequest(it, response.nType)) }
}

/** The merchant redeem's destinations: the number sheet, and the success page with the code issued. */
object RedeemDirections {
    fun numberListAction(numbers: Array<MyNumberItemResponse>, selected: String): NavDirections =
        PartnerPointDirection(R.id.merchantRedeemNumberSheet, RedeemMerchantNumberArgs(numbers, selected).toBundle())

    fun redeemAction(
        id: String, chargeId: String, text: String, point: String, discount: String, fee: String, totalAmount: String,
        privacyProfileId: String, referenceCode: Long
    ): NavDirections? = PartnerPointDirection(
        R.id.merchantRedeemSuccess,
        RedeemMerchantSuccessArgs(text, null, chargeId, totalAmount, id, fee, discount, privacyProfileId, referenceCode).toBundle()
    )
}

/** The points to use: one of the merchant's steps; the choice goes to the page's view model. */
class SelectionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = ViewModelProvider(requireParentFragment())[RedeemMerchantViewModel::class.java]
        val options = viewModel.options
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.loyalty_select_point_used)
            .setItems(options.map { it.toString() }.toTypedArray()) { _, which -> viewModel.select(options[which]) }
            .create()
    }

    fun showDialog(manager: FragmentManager, tag: String) {
        if (!manager.isStateSaved) show(manager, tag)
    }

    companion object {
        fun newInstance() = SelectionDialog()
    }
}

/**
 * The redeem at a merchant: the merchant's steps of points for the number's balance, the discount,
 * fee and total they make, the consent asked before (its specifications from the server), and the
 * redeem, which takes the points on the server and answers the code (refused when too few).
 */
class RedeemMerchantViewModel @Inject constructor(
    private val api: LoyaltyApiService,
    private val numbersApi: RegisterNumberApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val errorEvent = SingleLiveEvent<String?>()
    val statusEvent = SingleLiveEvent<Unit>()
    val priceEvent = SingleLiveEvent<Unit>()
    val amountEvent = SingleLiveEvent<Int>()
    val merchantsEvent = SingleLiveEvent<List<MyNumberItemResponse>>()
    val numberEvent = SingleLiveEvent<MyNumberItemResponse>()
    val changeMobileEvent = SingleLiveEvent<ChangeMobileReponse>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val textEvent = SingleLiveEvent<String>()
    val selectionEvent = SingleLiveEvent<Unit>()
    val submitEvent = SingleLiveEvent<Unit>()

    val merchantName = MutableLiveData<String?>()
    val amountText = MutableLiveData<String?>()
    val numberValue = MutableLiveData<String?>()
    val mobileNumber = MutableLiveData<String?>()
    val accountId = MutableLiveData<String?>()
    val merchantId = MutableLiveData<String?>()
    val referenceCode = MutableLiveData<String?>()
    val status = MutableLiveData<String?>()
    val balanceText = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val selectedItem = MutableLiveData<PointOption?>()
    var privacyProfiles: List<PrivacyProfileSpecificationInfo> = emptyList()
    var applicableParties: List<String> = emptyList()
    var options: List<PointOption> = emptyList()

    var unitPrice = 0
    var maxPrice = 0
    var amount = 0
    private var info: MerchantRedeemInfo? = null
    private var lastRequest: (() -> Unit)? = null

    /** Loads the page again when it is shown after a redeem. */
    val resumeAction: () -> Unit = { mobileNumber.value?.let { setNumber(it) } }

    fun setFragmentViewModel(args: RedeemMerchantFragmentViewModel) {
        merchantId.value = args.id
        accountId.value = args.id
    }

    /** The signed-in number's page; signed out, the page asks to sign in. */
    fun loadInitialData() {
        val number = session.activeNumber
        if (number == null) {
            errorMessage.value = "Sign in to redeem points"
            return
        }
        setNumberResponse(MyNumberItemResponse(number))
    }

    /** The merchant's offer for [number] and the consent it asks. */
    fun setNumber(number: String) {
        mobileNumber.value = number
        val id = merchantId.value ?: return
        request {
            val loaded = api.getMerchantRedeemInfo(id, number)
            val consent = api.getConsentProfile(number, "MERCHANT").privacyProfile?.firstOrNull()
            info = loaded
            merchantName.value = loaded.merchantName
            status.value = loaded.chargeId
            unitPrice = loaded.unitPoints
            maxPrice = loaded.maxPoints
            balanceText.value = "${loaded.balance}"
            options = (1..(if (loaded.unitPoints > 0) loaded.maxPoints / loaded.unitPoints else 0))
                .map { PointOption(it.toLong(), it * loaded.unitPoints) }
            privacyProfiles = consent?.privacyProfileSpecification.orEmpty()
            applicableParties = consent?.dataApplicableParty.orEmpty().map { it.longName }
            referenceCode.value = consent?.topicName
            (options.firstOrNull { it == selectedItem.value } ?: options.firstOrNull())?.let { select(it) }
            statusEvent.call()
        }
    }

    fun loadNumber(number: String) = numberEvent.setValue(MyNumberItemResponse(number))

    fun setNumberResponse(response: MyNumberItemResponse) {
        numberValue.value = response.number
        setNumber(response.number)
    }

    fun select(option: PointOption) {
        selectedItem.value = option
        amount = option.points
        amountEvent.value = amount
        priceEvent.call()
    }

    /** Baht the points are worth at the merchant. */
    fun computeDiscount(points: Int): Double = info?.pointsPerBaht?.takeIf { it > 0 }?.let { points.toDouble() / it } ?: 0.0

    fun computeFee(points: Int): Int = ceil(points * (info?.feePercent ?: 0) / 100.0).toInt()

    fun computeTotal(points: Int): Int = points + computeFee(points)

    fun onSelectClicked() = selectionEvent.call()

    /** The holder's numbers, for the number sheet. */
    fun onNumberClicked() {
        val number = session.userInfo?.loginNumber ?: session.activeNumber ?: return
        request { merchantsEvent.value = numbersApi.getMyNumbers(number).myNumbers.orEmpty() }
    }

    /** Redeem asks the consent first (the consent page answers "803"). */
    fun onRedeemClicked() {
        if (amount > 0) submitEvent.call()
    }

    /** The consent given: the points are taken at the merchant and the code issued. */
    fun onConsentAccepted() {
        val number = mobileNumber.value ?: return
        val id = merchantId.value ?: return
        val points = amount
        request {
            val response = api.redeemAtMerchant(
                number, mapOf("merchantId" to id, "points" to points.toString(), "referenceCode" to (selectedItem.value?.id ?: 0L).toString())
            )
            balanceText.value = "${response.balance}"
            textEvent.value = response.code.orEmpty()
        }
    }

    /** The error dialog's retry: the last request again. */
    fun retry() {
        lastRequest?.invoke()
    }

    private fun request(block: suspend () -> Unit) {
        lastRequest = { request(block) }
        isLoading.value = true
        errorMessage.value = null
        viewModelScope.launch {
            runCatching { block() }.onFailure {
                // A refusal shows the server's reason; a failure to reach it opens the error dialog (its close retries).
                errorMessage.value = serverMessage(it)
                if (it !is retrofit2.HttpException) errorEvent.value = errorMessage.value
            }
            isLoading.value = false
        }
    }
}

/** The binding of layout/fragment_redeem_merchant: the merchant, the number, the points, their worth, and redeem. */
open class FragmentRedeemMerchantBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    val tvMerchantName: TextView = root.findViewById(R.id.tvMerchantName)
    val tvNumber: TextView = root.findViewById(R.id.tvNumber)
    val tvBalance: TextView = root.findViewById(R.id.tvBalance)
    val tvFirstname: TextView = root.findViewById(R.id.tvFirstname)
    val tvAmount: TextView = root.findViewById(R.id.tvAmount)
    val tvTotalPrice: TextView = root.findViewById(R.id.tvTotalPrice)
    val tvPointsUsed: TextView = root.findViewById(R.id.tvPointsUsed)
    val tvDiscount: TextView = root.findViewById(R.id.tvDiscount)
    val tvFee: TextView = root.findViewById(R.id.tvFee)
    val tvTotalUsed: TextView = root.findViewById(R.id.tvTotalUsed)
    val textError: TextView = root.findViewById(R.id.textError)
    val btnRedeem: View = root.findViewById(R.id.btnRedeem)

    var viewModel: RedeemMerchantViewModel? = null
        set(value) {
            field = value
            bindWhenReady()
        }

    override fun isReady() = viewModel != null

    override fun onBind(owner: LifecycleOwner) {
        val vm = viewModel!!
        vm.merchantName.observe(owner) { tvMerchantName.text = it }
        vm.numberValue.observe(owner) { tvNumber.text = it }
        vm.balanceText.observe(owner) { tvBalance.text = it }
        vm.amountText.observe(owner) { tvAmount.text = it }
        vm.errorMessage.observe(owner) { textError.text = it }
        tvNumber.setOnClickListener { vm.onNumberClicked() }
        tvAmount.setOnClickListener { vm.onSelectClicked() }
        btnRedeem.setOnClickListener { vm.onRedeemClicked() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater) =
            FragmentRedeemMerchantBinding(null, inflater.inflate(R.layout.fragment_redeem_merchant, null, false))
    }
}
