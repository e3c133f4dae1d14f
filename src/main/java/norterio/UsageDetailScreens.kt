package norterio

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.feature.usage_detail.domain.model.BillingCycleUI
import com.norterio.android.feature.usage_detail.domain.model.UsageDetailArg
import com.norterio.android.feature.usage_detail.domain.model.UsageDetailUI
import com.norterio.android.feature.usage_detail.domain.model.UsageGroupUI
import com.norterio.common.core.domain.shared.model.UserType
import com.norterio.common.core.domain.usage.model.usage_detail.UsageDetail
import com.norterio.common.core.domain.usage.model.usage_detail.UsageDetailGroup
import com.norterio.common.core.domain.usage.model.usage_detail.UsageDetailRequest
import com.norterio.common.core.domain.usage.model.usage_detail.UsageDetailResponse
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A day and time of the usage detail (the horizontal calendar's date). */
typealias UsageDate = DateTime
typealias q21 = DateTime
typealias DateTimeValue = DateTime
typealias yf7<A, B> = Pair<A, B>

/** The date in [pattern], in Thai (Buddhist year) when [isThai]. */
fun formatDate(date: DateTimeValue, pattern: String, isThai: Boolean): String =
    com.norterio.common.core.util.DateUtil.format(date.toDate(), pattern, isThai)

fun parseDate(text: String?, pattern: String): DateTimeValue? =
    runCatching { DateTimeFormat.forPattern(pattern).parseDateTime(text) }.getOrNull()

fun Activity.isDarkTheme(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** The usage detail's server calls. */
interface UsageDetailApiService {
    /** The usage groups the detail of a number of [type] ("prepaid", "postpaid") has. */
    @GET("usage/detail-groups")
    suspend fun getUsageGroups(@Query("number") number: String, @Query("type") type: String): List<UsageGroupUI>

    @POST("usage/detail")
    suspend fun getUsageDetail(@Query("number") number: String, @Body request: UsageDetailRequest): UsageDetailResponse
}

/** The router's link: which detail (type, group) of which period opens. */
data class UsageDetailArgsViewModel(
    val type: String? = null,
    val groupValue: String? = null,
    val displayName: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val fromBillingHistory: Boolean = false,
    val seqNum: String? = null,
    val invoiceId: String? = null
) : NavArgs {
    fun getGroupKey(): String? = groupValue
    fun getName(): String? = displayName
    fun getHeaderType(): String = type.orEmpty()
    fun getProductId(): String = startDate ?: UsageDetailNavigation.startDate + " 00:00:00"
    fun getAccountId(): String = endDate ?: UsageDetailNavigation.endDate + " 23:59:59"
    fun getBillingAccountId(): Boolean = fromBillingHistory
    fun getSubscriberId(): String? = seqNum
    fun getPeriodId(): String? = invoiceId

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = UsageDetailArgsViewModel(
            b.getString("type"), b.getString("groupValue"), b.getString("name"), b.getString("startDate"),
            b.getString("endDate"), b.getString("fromBillingHistory").toBoolean() || b.getBoolean("fromBillingHistory"),
            b.getString("seqNum"), b.getString("invoiceId")
        )
    }
}

data class UsageDetailFragmentArgs(val usageDetailArg: UsageDetailArg) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("usageDetailArg", usageDetailArg) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = UsageDetailFragmentArgs(b.getParcelable("usageDetailArg")!!)
    }
}

data class UsageTypePickerBottomSheetDialogArgs(val selectedGroup: String?) : NavArgs {
    fun toBundle() = Bundle().apply { putString("selectedGroup", selectedGroup) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = UsageTypePickerBottomSheetDialogArgs(b.getString("selectedGroup"))
    }
}

/** The billing-cycle picker's argument: the cycle shown now. */
data class BillingCycleSharedViewModel(val selectedCycle: BillingCycleUI) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("selectedCycle", selectedCycle) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = BillingCycleSharedViewModel(b.getParcelable("selectedCycle")!!)
    }
}

/** A message dialog's arguments; the yes/no dialog shows them. */
data class PopUpDialogFragmentArgs(val message: String, val helpLink: String? = null, val showIcon: Boolean = false) : NavArgs {
    fun toBundle() = YesNoDialogArgs(message = message).toBundle().apply {
        putString("helpLink", helpLink)
        putBoolean("showIcon", showIcon)
    }
}

private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

class UsageDetailRouterDialogFragmentDirections private constructor() {
    companion object {
        fun toUsageDetailAction(arg: UsageDetailArg): NavDirections =
            Directions(R.id.toUsageDetailAction, UsageDetailFragmentArgs(arg).toBundle())
    }
}

class UsageDetailFragmentDirections private constructor() {
    companion object {
        fun toUsageTypePicker(selectedGroup: String?): NavDirections =
            Directions(R.id.toUsageTypePicker, UsageTypePickerBottomSheetDialogArgs(selectedGroup).toBundle())

        fun toBillingCycle(selectedCycle: BillingCycleUI): NavDirections =
            Directions(R.id.toBillingCycle, BillingCycleSharedViewModel(selectedCycle).toBundle())
    }
}

/**
 * The usage detail's router: with a group in its link it opens that group's detail at once, else
 * the group chosen in the type picker; export asks for an OTP first.
 */
class UsageDetailRouterViewModel @Inject constructor() : ViewModel() {
    val groupSelected = MutableLiveData<UsageGroupUI?>()
    val exportRequested = SingleLiveEvent<Unit>()
    val closeRequested = SingleLiveEvent<Unit>()
    private var group: UsageGroupUI? = null

    fun selectGroup(group: UsageGroupUI) {
        this.group = group
        groupSelected.value = group
    }

    fun loadDetails() {
        groupSelected.value = group
    }

    fun onExportClick() = exportRequested.call()

    fun onCloseClick() = closeRequested.call()

    /** The export's OTP check (request 1009): passed, the router closes. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1009 && resultCode == Activity.RESULT_OK) closeRequested.call()
    }
}

/** The usage groups of the detail's type, the chosen one marked. */
class UsageTypePickerViewModel @Inject constructor(
    private val api: UsageDetailApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val selectionLiveData = MutableLiveData<Pair<Int?, List<UsageGroupUI>>>()
    var selectedUsageGroup: UsageGroupUI? = null
        private set
    private var args: UsageTypePickerBottomSheetDialogArgs? = null

    fun setArgs(args: UsageTypePickerBottomSheetDialogArgs) {
        this.args = args
    }

    fun loadUsageTypes() = viewModelScope.launch {
        val type = session.userInfo?.networkType ?: UserType.PRE_PAID.value
        runCatching { api.getUsageGroups(session.activeNumber.orEmpty(), type) }.onSuccess { groups ->
            val index = groups.indexOfFirst { it.groupValue.value == args?.selectedGroup }
            selectionLiveData.value = (if (index < 0) null else index) to groups
        }
    }

    fun selectUsageGroup(group: UsageGroupUI) {
        selectedUsageGroup = group
    }
}

/** The billing cycles to choose from: the shown one and the five before it, month by month. */
class BillingCycleViewModel @Inject constructor() : ViewModel() {
    val themeFlag = MutableLiveData(false)
    val title = MutableLiveData<String>()
    val cycleState = MutableLiveData<Pair<BillingCycleUI?, List<BillingCycleUI>>>()

    fun attachSharedViewModel(shared: BillingCycleSharedViewModel) {
        val selected = shared.selectedCycle
        val cycles = (0 until 6).map { back ->
            if (back == 0) selected
            else BillingCycleUI(
                formatDate(selected.startDate.minusMonths(back), "MMM yyyy", false),
                selected.startDate.minusMonths(back),
                selected.startDate.minusMonths(back - 1).minusDays(1)
            )
        }
        cycleState.value = selected to cycles
    }

    fun setTitle(title: String) {
        this.title.value = title
        cycleState.value?.first?.title = title
    }
}

/**
 * One usage group's detail over a billing cycle, day by day; another group or cycle chosen loads
 * it again.
 */
class UsageDetailViewModel @Inject constructor(
    private val api: UsageDetailApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val uiState = MutableLiveData<UsageDetailUI?>()
    val usageGroupLiveData = MutableLiveData<UsageDetailGroup>()
    val billingCycleLiveData = MutableLiveData<BillingCycleUI>()
    val groupName = MutableLiveData<String?>()
    val errorEvent = SingleLiveEvent<String>()
    val helpLink: String get() = ApiConfig.baseUrl + "help/usage-detail"
    private lateinit var arg: UsageDetailArg

    fun setArgs(args: UsageDetailFragmentArgs) {
        arg = args.usageDetailArg
        usageGroupLiveData.value = arg.usageGroupUI.groupValue
        groupName.value = arg.usageGroupUI.groupDisplayName
        val start = parseDate(arg.startDate, DATE_TIME) ?: DateTime.now().withDayOfMonth(1)
        val end = parseDate(arg.endDate, DATE_TIME) ?: DateTime.now()
        billingCycleLiveData.value = BillingCycleUI(formatDate(start, "MMM yyyy", false), start, end, arg.seqNum.orEmpty(), arg.invoiceId.orEmpty())
    }

    fun loadUsageDetails() = viewModelScope.launch {
        val group = usageGroupLiveData.value ?: return@launch
        val cycle = billingCycleLiveData.value ?: return@launch
        val request = UsageDetailRequest(cycle.requestEndDate, cycle.seqId, group, cycle.invoiceNumber, cycle.requestStartDate)
        runCatching { api.getUsageDetail(session.activeNumber.orEmpty(), request) }
            .onSuccess { response ->
                val details = response.usageDetailGroups
                val dates = details.mapNotNull { parseDate(it.date, "yyyy-MM-dd")?.withTimeAtStartOfDay() }
                uiState.value = UsageDetailUI(
                    cycle.startDate.withTimeAtStartOfDay() to cycle.endDate.withTimeAtStartOfDay(),
                    group, dates, details, dates.isNotEmpty()
                )
            }
            .onFailure { errorEvent.value = it.message }
    }

    fun selectBillingCycle(cycle: BillingCycleUI) {
        billingCycleLiveData.value = cycle
        loadUsageDetails()
    }

    fun selectUsageGroup(group: UsageGroupUI) {
        usageGroupLiveData.value = group.groupValue
        groupName.value = group.groupDisplayName
        loadUsageDetails()
    }

    companion object {
        const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    }
}

/** The usage groups of the type picker, the chosen one marked. */
class UsageTypeAdapter(private val onClick: (UsageGroupUI) -> Unit) :
    RecyclerView.Adapter<BindingHolder<ViewholderUsageDetailTypeBinding>>() {
    private var items: List<UsageGroupUI> = emptyList()
    private var selected: Int = -1

    fun selectPosition(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    fun setItems(items: List<UsageGroupUI>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ViewholderUsageDetailTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewholderUsageDetailTypeBinding>, position: Int) {
        val item = items[position]
        holder.binding.textName.text = item.groupDisplayName ?: item.groupValue.value
        holder.binding.imageSelected.visibility = if (position == selected) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener { onClick(item) }
    }
}

/** The billing cycles of the picker, the chosen one marked. */
class BillingCycleAdapter(private val onSelected: (BillingCycleUI) -> Unit) :
    RecyclerView.Adapter<BindingHolder<ViewholderBillingCyclePickerBinding>>() {
    private var items: List<BillingCycleUI> = emptyList()
    private var selected: BillingCycleUI? = null

    fun setSelectedCycle(cycle: BillingCycleUI) {
        selected = cycle
        notifyDataSetChanged()
    }

    fun setItems(items: List<BillingCycleUI>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ViewholderBillingCyclePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewholderBillingCyclePickerBinding>, position: Int) {
        val item = items[position]
        holder.binding.textTitle.text = item.title
        holder.binding.textRange.text = item.getDateRange(false)
        holder.binding.imageSelected.visibility = if (item == selected) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener { onSelected(item) }
    }
}

/** The detail of a usage group: each day's header, then its usage rows. */
class UsageDetailAdapter : RecyclerView.Adapter<BindingHolder<ViewholderUsageDetailBinding>>() {
    private var rows: List<Pair<UsageDetail, Int>> = emptyList()

    /** The group's days (each a header and its usage rows). */
    fun submitItems(items: Pair<UsageDetailGroup, List<UsageDetail>>) {
        rows = items.second.flatMap { day -> listOf(day to -1) + day.detail.orEmpty().indices.map { day to it } }
        notifyDataSetChanged()
    }

    /** The position of [date]'s header; -1 when the detail has no such day. */
    fun indexOfDate(date: UsageDate): Int =
        rows.indexOfFirst { (day, index) -> index < 0 && parseDate(day.date, "yyyy-MM-dd")?.toLocalDate() == date.toLocalDate() }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ViewholderUsageDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewholderUsageDetailBinding>, position: Int) {
        val (day, index) = rows[position]
        val item = day.detail?.getOrNull(index)
        holder.binding.textTopic.text = item?.let { listOfNotNull(it.time, it.topic).joinToString("  ") } ?: day.header
        holder.binding.textCharge.text = item?.let { listOfNotNull(it.actualUsage, it.displayTotalCharge).joinToString("  ") }
    }
}
