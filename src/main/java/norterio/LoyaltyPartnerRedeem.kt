package norterio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.loyalty.model.GetListPartnerResponse
import com.norterio.common.core.domain.loyalty.model.GetPointsPartnerRequest
import com.norterio.common.core.domain.loyalty.model.PartnerRedeemItem
import com.norterio.common.core.domain.loyalty.model.RequestPrivilegeBarcodeResponse
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The partner redeem page's arguments, as the privilege's share link (PrivilegeDeepLink) gives
 * them: the privilege's points and code, and each partner's points and reference for it.
 */
data class PartnerRedeemArgsViewModel(
    val point: String? = null,
    val code: String? = null,
    val bangchakPoint: String? = null,
    val citibankPoint: String? = null,
    val kbankPoint: String? = null,
    val bangchakRef: String? = null,
    val citibankRef: String? = null,
    val kbankRef: String? = null,
    val hasFullAccess: Boolean = false
) : NavArgs {
    val pointsBalance: Int get() = point?.toIntOrNull() ?: 0
    val usablePoints: Int get() = pointsBalance
    val title: String? get() = code
    val isRedeemable: Boolean get() = hasFullAccess

    /** The points [partnerName] pays for the privilege ("" when the privilege takes none of its). */
    fun pointsOf(partnerName: String) = when (partnerName) {
        "bangchak" -> bangchakPoint
        "citibank" -> citibankPoint
        "kbank" -> kbankPoint
        else -> null
    }.orEmpty()

    fun refOf(partnerName: String) = when (partnerName) {
        "bangchak" -> bangchakRef
        "citibank" -> citibankRef
        "kbank" -> kbankRef
        else -> null
    }.orEmpty()

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = PartnerRedeemArgsViewModel(
            b.getString("point"), b.getString("code"), b.getString("bangchakPoint"), b.getString("citibankPoint"),
            b.getString("kbankPoint"), b.getString("bangchakRef"), b.getString("citibankRef"), b.getString("kbankRef"),
            b.getBoolean("hasFullAccess")
        )
    }
}

/**
 * The partner redeem page: the number's partners that take the privilege, each one's points and
 * what the privilege costs in them; the one chosen is redeemed once the confirm sheet says so.
 */
class PartnerPointRedeemViewModel @Inject constructor(
    private val api: PartnerPointApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val redeemRequests = SingleLiveEvent<Unit>()
    val partnerList = MutableLiveData<List<PartnerRedeemItem>>()
    val noPartners = SingleLiveEvent<Unit>()
    val partnerListUpdated = SingleLiveEvent<List<PartnerRedeemItem>>()
    val infoEvents = SingleLiveEvent<Unit>()
    val selectFirstEvent = SingleLiveEvent<Unit>()
    val navigateListEvents = SingleLiveEvent<List<GetListPartnerResponse>>()
    val messageEvents = SingleLiveEvent<Any>()
    val barcodeEvents = SingleLiveEvent<RequestPrivilegeBarcodeResponse>()
    val selectedItem = MutableLiveData<PartnerRedeemItem?>()
    val selectedPartner = MutableLiveData<PartnerRedeemItem?>()
    val selectedNumber = MutableLiveData<String?>()
    val hasEnoughPoints = MutableLiveData<Boolean?>()
    val checkedState = MutableLiveData<Boolean?>()
    val showInsufficientNotice = MutableLiveData(false)
    val errorMessage = MutableLiveData("")
    val pointsHint = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    private var args = PartnerRedeemArgsViewModel()
    private var serverError: String? = null

    fun setPartnerArgs(args: PartnerRedeemArgsViewModel) {
        this.args = args
    }

    fun init() {
        selectedNumber.value = session.activeNumber
    }

    fun userInfo() = session.userInfo

    fun formatPoints(points: Int) = formatNumber(points)

    /** The number's partners that take the privilege, with their points. */
    fun loadPartners() {
        val number = session.activeNumber
        if (number == null) {
            errorMessage.value = "Sign in to redeem with partner points"
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            runCatching {
                api.getMyPartners(number).filter { args.pointsOf(it.partnerName).isNotBlank() }.map {
                    val balance = api.getPartnerPoints(number, GetPointsPartnerRequest(it.transactionId, it.partnerName)).balancePoints
                    PartnerRedeemItem(
                        it.transactionId, it.name, it.partnerName, it.icon, it.logo, it.expireDate, it.currentDate,
                        it.partNumber, balance, args.pointsOf(it.partnerName), args.refOf(it.partnerName), true, null, false
                    )
                }
            }
                .onSuccess {
                    if (errorMessage.value == serverError) errorMessage.value = ""
                    if (it.isEmpty()) noPartners.call() else partnerList.value = it
                }
                .onFailure { serverError = serverMessage(it); errorMessage.value = serverError }
            isLoading.value = false
        }
    }

    fun reloadPartners() = loadPartners()

    fun onResumeRefresh(): () -> Unit = { loadPartners() }

    fun updateSelection(item: PartnerRedeemItem) {
        selectedItem.value = item
        partnerListUpdated.value = partnerList.value.orEmpty()
    }

    fun onInfoClick() = infoEvents.call()

    /** Asks to redeem the partner chosen (the page opens the confirm sheet). */
    fun onAcceptClick() {
        if (selectedItem.value != null) redeemRequests.call()
    }

    /** The partners that can be added, for a number with none that take the privilege. */
    fun onAddPartnerClick() {
        viewModelScope.launch {
            runCatching { api.getPartnerList() }
                .onSuccess { navigateListEvents.value = it }
                .onFailure { errorMessage.value = serverMessage(it) }
        }
    }

    /** The confirm sheet said yes: pays the privilege with the chosen partner's points. */
    fun onBottomDismissed() {
        val item = selectedItem.value ?: return
        val number = session.activeNumber ?: return
        isLoading.value = true
        viewModelScope.launch {
            runCatching {
                api.redeem(
                    number, mapOf(
                        "transactionId" to item.transactionId, "partnerName" to item.partnerName,
                        "pointUse" to item.pointUse, "refCode" to item.refCode, "privilegeCode" to args.code.orEmpty()
                    )
                )
            }
                .onSuccess {
                    errorMessage.value = ""
                    barcodeEvents.value = it
                }
                .onFailure { serverError = serverMessage(it); errorMessage.value = serverError }
            isLoading.value = false
        }
    }
}

/** The partner confirm sheet's answer (activity-scoped): [onConfirm] tells the page to redeem. */
class EventPartnerPointBottomViewModel : ViewModel() {
    val dismissEvents = SingleLiveEvent<Unit>()
    val onConfirm: () -> Unit = { dismissEvents.call() }
}

/** The partner info dialog's answers (its request code). */
class PartnerPointInfoDialogSharedViewModel : ViewModel() {
    val infoClicks = MutableLiveData<Int?>()
}

/** A partner-point info message (see [PartnerPointInfoDialogFragment]). */
object InfoDialogFragment {
    fun create(requestCode: Int, title: String?, message: String?) =
        PartnerPointInfoDialogFragment.newInstance(requestCode, title, message)

    fun newInstance(requestCode: Int, message: String?) = create(requestCode, null, message)
}

/** The clock screens read their times from. */
object SystemClockSource {
    fun currentTimeMillis() = System.currentTimeMillis()
}

fun systemClock() = SystemClockSource

/** The start of the graph this screen is in (the screens under it are popped to it). */
fun Fragment.rootDestinationId(): Int = findNavController().graph.findStartDestination().id

/** Where the partner redeem page goes: the partner list, the confirm sheet. */
object PartnerRedeemNavigation {
    object actions {
        fun toPartnerList(isRedeemable: Boolean, list: Array<GetListPartnerResponse>): NavDirections =
            PartnerPointDirection(R.id.partner_point_nav_graph, PartnerPointAddListFragmentArgs(isRedeemable, list).toBundle())

        fun toPartnerDetail(
            barcodeNumber: String?, name: String?, pointUse: String?, partnerName: String?, icon: String?, isEnoughPoint: Boolean
        ): NavDirections = PartnerPointDirection(
            R.id.partnerPointConfirmBottomSheetDialog,
            ConfirmDialogArgs(
                isCardOnly = !isEnoughPoint, redeemType = partnerName, partnerMessage = barcodeNumber, point = name,
                pointAmount = pointUse?.toIntOrNull() ?: 0, partnerLogo = icon
            ).toBundle()
        )
    }
}

/** The partner redeem page's rows: a partner, its points and the privilege's price in them; a tap chooses it. */
class PartnerRedeemAdapter(
    private val onItemSelected: (PartnerRedeemItem) -> Unit,
    private val onItemDelete: (PartnerRedeemItem) -> Unit
) : RecyclerView.Adapter<PartnerAdapter.Holder>() {
    private var items: List<PartnerRedeemItem> = emptyList()
    private var selected: String? = null
    private var hasSelection = false

    fun submitItems(list: List<PartnerRedeemItem>) {
        items = list
        notifyDataSetChanged()
    }

    fun setHasSelection(has: Boolean) {
        hasSelection = has
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PartnerAdapter.Holder(TextView(parent.context).apply { setPadding(16, 32, 16, 32) })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PartnerAdapter.Holder, position: Int) {
        val item = items[position]
        val mark = if (item.transactionId == selected) "● " else ""
        holder.text.text = "$mark${item.name}: ${item.balancePoints.orEmpty()} (${item.pointUse})"
        holder.text.setOnClickListener {
            selected = item.transactionId
            notifyDataSetChanged()
            onItemSelected(item)
        }
        holder.text.setOnLongClickListener {
            onItemDelete(item)
            true
        }
    }
}

/** The binding of layout/fragment_partnerpoint_redeem: the partners, the chosen one, the terms switch, redeem. */
open class FragmentPartnerpointRedeemBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recyclerView).apply {
        layoutManager = LinearLayoutManager(root.context)
    }
    val iconImage: ImageView = root.findViewById(R.id.iconImage)
    val pointsText: TextView = root.findViewById(R.id.pointsText)
    val hintText: TextView = root.findViewById(R.id.hintText)
    val errorText: TextView = root.findViewById(R.id.errorText)
    val switchView: CompoundButton = root.findViewById(R.id.switchView)
    val acceptButton: View = root.findViewById(R.id.acceptButton)
    val addButton: View = root.findViewById(R.id.addButton)
    val infoButton: View = root.findViewById(R.id.infoButton)

    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) {
            recyclerView.adapter = value
        }

    var viewModel: PartnerPointRedeemViewModel? = null
        set(value) {
            field = value
            bindWhenReady()
        }

    /** The chosen partner's icon (its address; the page shows no pictures). */
    fun setIcon(icon: String?) {
        iconImage.contentDescription = icon
    }

    override fun isReady() = viewModel != null

    override fun onBind(owner: LifecycleOwner) {
        val vm = viewModel!!
        vm.pointsHint.observe(owner) { hintText.text = it }
        vm.errorMessage.observe(owner) {
            errorText.text = it
            errorText.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        acceptButton.setOnClickListener { if (it.isSelected) vm.onAcceptClick() }
        addButton.setOnClickListener { vm.onAddPartnerClick() }
        infoButton.setOnClickListener { vm.onInfoClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentPartnerpointRedeemBinding(null, inflater.inflate(R.layout.fragment_partnerpoint_redeem, null, false))
    }
}

/** The binding of layout/bottom_sheet_dialog_partnerpoint_confirm: the redeem to confirm, confirm and cancel. */
open class BottomSheetDialogPartnerpointConfirmBinding(bindingComponent: DataBindingComponent?, root: View) : LoyaltyScreenBinding(bindingComponent, root) {
    private val titleText: TextView = root.findViewById(R.id.titleText)
    private val messageText: TextView = root.findViewById(R.id.messageText)
    private val pointText: TextView = root.findViewById(R.id.pointText)
    private val amountText: TextView = root.findViewById(R.id.amountText)
    val confirmLabel: TextView = root.findViewById(R.id.confirmLabel)
    val logoImage: ImageView = root.findViewById(R.id.logoImage)
    val partnerImage: ImageView = root.findViewById(R.id.partnerImage)
    val cancelButton: View = root.findViewById(R.id.cancelButton)
    val confirmButton: View = root.findViewById(R.id.confirmButton)

    var isCardOnly = false
    var title: String?
        get() = titleText.text.toString()
        set(value) {
            titleText.text = value
        }
    var showMessage: Boolean
        get() = messageText.visibility == View.VISIBLE
        set(value) {
            messageText.visibility = if (value) View.VISIBLE else View.GONE
        }
    var message: String?
        get() = messageText.text.toString()
        set(value) {
            messageText.text = value
        }
    var point: String?
        get() = pointText.text.toString()
        set(value) {
            pointText.text = value
        }
    var amount: String?
        get() = amountText.text.toString()
        set(value) {
            amountText.text = value
        }
    var partnerLogo: String?
        get() = partnerImage.contentDescription?.toString()
        set(value) {
            partnerImage.contentDescription = value
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            BottomSheetDialogPartnerpointConfirmBinding(null, inflater.inflate(R.layout.bottom_sheet_dialog_partnerpoint_confirm, null, false))
    }
}
