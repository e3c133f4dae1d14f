package norterio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.usage_history.ui.model.UsageHistoryUi
import com.norterio.android.library_usage_bar_chart.domain.model.UsageChartData
import com.norterio.android.library_usage_bar_chart.domain.model.UsageChartType
import com.norterio.android.library_usage_bar_chart.ui.UsageBarChart
import com.norterio.android.library_usage_bar_chart.ui.UsageNewBarChartHome
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.shared.model.UserType
import com.norterio.common.core.domain.usage.model.chargesummary.BillProfile
import com.norterio.common.core.domain.usage.model.chargesummary.GroupItem
import com.norterio.common.core.domain.usage.model.chargesummary.SummaryListItem
import com.norterio.common.core.domain.utility.model.getCondition.Message
import com.norterio.common.core.domain.utility.model.getCondition.Module
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/** The conditions screen's arguments: which module's which message. */
data class ConditionArgs(val module: Module, val message: Message) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("module", module.name)
        putString("message", message.name)
    }
}

/** A list divider drawn with [drawableRes]. */
class DividerDecoration(context: Context, drawableRes: Int) : DividerItemDecoration(context, VERTICAL) {
    init {
        ContextCompat.getDrawable(context, drawableRes)?.let { setDrawable(it) }
    }
}

/** The destination of a named route ("help": help and support; else the usage dashboard). */
object RouteDirections {
    @JvmStatic
    fun create(route: String): NavDirections = ActionOnlyNavDirections(
        if (route == "help") R.id.feature_help_and_support_activity_nav_graph else R.id.usageDashboardFragment
    )
}

/** Whether each permission asked for was granted. */
fun IntArray.allGranted(): Boolean = isNotEmpty() && all { it == PackageManager.PERMISSION_GRANTED }

/** An intent that opens the PDF [file] in a viewer. */
fun toViewIntent(context: Context, file: File): Intent =
    Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file), "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

/** A date text in [pattern]; null when it does not match. */
fun String?.parseDate(pattern: String): DateTimeValue? = parseDate(this, pattern)

fun DateTimeValue.formatDate(pattern: String, isThai: Boolean): String = formatDate(this, pattern, isThai)

/** The page's error text: signed out, or the server's answer failed. */
private fun Context.euError(code: String?) = getString(if (code == null) R.string.eu_sign_in_first else R.string.eu_no_usage_data)

/** Shows [chartData] through [showChart] (hidden while null) and [errorCode]'s text in [errorText] (hidden while null). */
private fun ViewDataBinding.showChartAndError(
    owner: LifecycleOwner,
    chartData: LiveData<UsageChartData?>,
    errorCode: LiveData<String?>,
    errorText: TextView,
    showChart: (UsageChartData) -> Unit
) {
    chartData.observe(owner) { data -> data?.let(showChart) }
    errorCode.observe(owner) { code ->
        errorText.visibility = if (code == null) View.GONE else View.VISIBLE
        errorText.text = code?.let { root.context.euError(it.ifEmpty { null }) }
    }
}

/** The usage summary: the number's charges of its last bill cycle, and its internet usage as a chart. */
class UsageSummaryViewModel @Inject constructor(
    private val api: UsageApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val summaryItems = MutableLiveData<List<SummaryListItem>>()
    val billCycleItem = MutableLiveData<BillProfile?>()
    val chartData = MutableLiveData<UsageChartData?>()
    /** Null: no error; "" signed out; else the failure. */
    val errorCode = MutableLiveData<String?>()
    val openUrlEvent = SingleLiveEvent<String>()
    val navigateToAllUsageEvent = SingleLiveEvent<Unit>()
    val qualtricsEvent = SingleLiveEvent<Unit>()
    val privateId = MutableLiveData<PrivateId>()
    val userInfo: UserInfo? get() = session.userInfo
    var activeJob: Job? = null
        private set

    fun getSegment(context: Context): String = session.userInfo?.networkType ?: UserType.POST_PAID.value

    fun loadData() {
        val number = session.activeNumber
        if (!session.isSignedIn || number == null) {
            errorCode.value = ""
            summaryItems.value = emptyList()
            return
        }
        activeJob?.cancel()
        activeJob = viewModelScope.launch {
            runCatching { api.getUsageSummary(number) }
                .onSuccess { summary ->
                    errorCode.value = null
                    billCycleItem.value = summary.billProfile
                    summaryItems.value = summary.summaryList.orEmpty()
                    qualtricsEvent.call()
                }
                .onFailure {
                    if (it is CancellationException) throw it
                    errorCode.value = it.message ?: "error"
                }
            runCatching { api.getCurrentUsage(number) }.onSuccess { usage ->
                chartData.value = usage.volumeBasedInternet?.toChartData(UsageChartType.VOLUME_BASED_INTERNET)
            }
            if (activeJob === coroutineContext[Job]) activeJob = null
        }
    }

    fun cancelActiveJob() {
        activeJob?.cancel()
        activeJob = null
    }

    /** A section's header: its page when it links one, else the whole usage detail. */
    fun onHeaderClicked(targetGroup: String) {
        val url = summaryItems.value?.firstOrNull { it.name == targetGroup }?.url
        if (url.isNullOrEmpty()) navigateToAllUsageEvent.call() else openUrlEvent.value = url
    }
}

/** The summary's rows: each section's header with its subtotal, its groups, then the remark. */
class UsageSummaryAdapter(
    private val onHeaderClick: (String) -> Unit,
    private val onRemarkClick: View.OnClickListener,
    private val onGroupClick: (GroupItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var rows: List<Pair<String, () -> Unit>> = emptyList()

    fun updateItems(items: List<SummaryListItem>) {
        rows = items.flatMap { item ->
            listOf((item.name.orEmpty() + " " + item.subTotal.orEmpty() + " " + item.unit.orEmpty()).trim() to { onHeaderClick(item.name.orEmpty()) }) +
                item.group.map { group -> ("  " + group.name.orEmpty() + " " + group.summary.joinToString { it.totalCharge.orEmpty() + " " + it.unit }) to { onGroupClick(group) } }
        } + if (items.isEmpty()) emptyList() else listOf("" to { })
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(16, 16, 16, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        val (label, click) = rows[position]
        if (position == rows.size - 1) {
            text.setText(R.string.eu_remark)
            text.setOnClickListener(onRemarkClick)
        } else {
            text.text = label
            text.setOnClickListener { click() }
        }
    }
}

/** The summary list of the usage summary page. */
class FragmentUsageSummaryListBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root) {
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.eu_summary_list).apply { layoutManager = LinearLayoutManager(root.context) }
    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) {
            recyclerView.adapter = value
        }
}

/** The usage summary page: its internet chart, its error text and its list. */
class FragmentUsageSummaryBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root) {
    val layoutContent = FragmentUsageSummaryListBinding(component, root.findViewById(R.id.eu_summary_list))
    val usageChart: UsageBarChart = root.findViewById(R.id.eu_summary_chart)
    val errorText: TextView = root.findViewById(R.id.eu_summary_error)

    var viewModel: UsageSummaryViewModel? = null
        set(value) {
            field = value
            hook()
        }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        hook()
    }

    private fun hook() {
        val vm = viewModel ?: return
        showChartAndError(lifecycleOwner ?: return, vm.chartData, vm.errorCode, errorText) {
            usageChart.visibility = View.VISIBLE
            usageChart.barChartData = it
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentUsageSummaryBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_usage_summary, null, false)
    }
}

typealias UsageSummaryFragmentBinding = FragmentUsageSummaryBinding

/** The bill history: the number's bills (newest first), the newest one's balance as a chart. */
class UsageHistoryViewModel @Inject constructor(
    private val api: UsageApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val usages = MutableLiveData<List<UsageHistoryUi>>()
    val chartData = MutableLiveData<UsageChartData?>()
    val errorCode = MutableLiveData<String?>()
    val cdrExportEvent = SingleLiveEvent<Unit>()
    val billPdfEvent = SingleLiveEvent<ResponseBody>()
    val otpEvent = SingleLiveEvent<Unit>()
    val routeEvent = SingleLiveEvent<String>()
    val usageDetailEvent = SingleLiveEvent<UsageHistoryUi.Paid>()
    val usageSummaryEvent = SingleLiveEvent<Unit>()
    val qualtricsEvent = SingleLiveEvent<Unit>()
    val privateId = MutableLiveData<PrivateId>()
    val userInfo: UserInfo? get() = session.userInfo
    var selectedPaid: UsageHistoryUi.Paid? = null
        private set
    /** A bill whose detail waits for the one-time password. */
    var pendingPaid: UsageHistoryUi.Paid? = null
        private set

    init {
        load()
    }

    fun segment(context: Context): String = session.userInfo?.networkType ?: UserType.POST_PAID.value

    private fun load() {
        val number = session.activeNumber
        if (!session.isSignedIn || number == null) {
            errorCode.value = ""
            usages.value = emptyList()
            return
        }
        viewModelScope.launch {
            runCatching { api.getUsageHistory(number) }
                .onSuccess { bills ->
                    errorCode.value = null
                    usages.value = listOf(UsageHistoryUi.RibbonHeader(R.string.eu_bill_history)) +
                        bills.map { UsageHistoryUi.Paid(it, false, it.billingSystem.isNotEmpty()) }
                    chartData.value = bills.firstOrNull()?.let { bill ->
                        UsageChartData(
                            title = R.string.eu_outstanding,
                            type = UsageChartType.WIFI,
                            max = NumberParser.normalize(bill.totalBalance) ?: 0.0,
                            remaining = NumberParser.normalize(bill.outstandingBalance) ?: 0.0,
                            unit = "THB"
                        )
                    }
                    qualtricsEvent.call()
                }
                .onFailure { errorCode.value = it.message ?: "error" }
        }
    }

    fun selectPaid(paid: UsageHistoryUi.Paid) {
        selectedPaid = paid
    }

    fun clearPendingPaid() {
        pendingPaid = null
    }

    fun downloadBill() {
        val paid = selectedPaid ?: return
        viewModelScope.launch {
            runCatching { api.getBillPdf(session.activeNumber.orEmpty(), paid.usageHistory.invoiceNumber) }
                .onSuccess { billPdfEvent.value = it }
                .onFailure { errorCode.value = it.message ?: "error" }
        }
    }

    fun openDetail(paid: UsageHistoryUi.Paid) {
        usageDetailEvent.value = paid
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            OTP_REQUEST -> pendingPaid?.let { usageDetailEvent.value = it }
            CDR_EXPORT_REQUEST -> usageSummaryEvent.call()
        }
        pendingPaid = null
    }

    fun onHelp() {
        routeEvent.value = "help"
    }

    fun onBack() {
        routeEvent.value = "usage"
    }

    companion object {
        const val OTP_REQUEST = 2
        const val CDR_EXPORT_REQUEST = 1
    }
}

/** The bills' rows: a ribbon, then each bill (its cycle, period and balance; its e-bill link). */
class UsageHistoryAdapter(
    private val onDownloadEBill: (UsageHistoryUi.Paid) -> Unit,
    private val onUsageDetail: (UsageHistoryUi.Paid) -> Unit
) : ListAdapter<UsageHistoryUi, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<UsageHistoryUi>() {
    override fun areItemsTheSame(oldItem: UsageHistoryUi, newItem: UsageHistoryUi) = oldItem == newItem
    override fun areContentsTheSame(oldItem: UsageHistoryUi, newItem: UsageHistoryUi) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16, 16, 16, 16)
            addView(TextView(parent.context))
            addView(TextView(parent.context).apply { setText(R.string.eu_ebill) })
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        val text = row.getChildAt(0) as TextView
        val eBill = row.getChildAt(1)
        when (val item = getItem(position)) {
            is UsageHistoryUi.RibbonHeader -> {
                text.setText(item.title)
                eBill.visibility = View.GONE
                row.setOnClickListener(null)
            }
            is UsageHistoryUi.Paid -> {
                val bill = item.usageHistory
                text.text = "${bill.billCycle} ${item.getDateFromPeriodFrom} - ${item.getDateFromPeriodTo} ${bill.totalBalance} THB"
                eBill.visibility = if (item.isEBillDownloadable) View.VISIBLE else View.GONE
                eBill.setOnClickListener { onDownloadEBill(item) }
                row.setOnClickListener { if (item.showUsageDetailButton) onUsageDetail(item) }
            }
        }
    }
}

/** The bill history's toolbar. */
class UsageHistoryToolbar(root: View) {
    val header: View = root.findViewById(R.id.eu_history_header)
    val backButton: View = root.findViewById(R.id.eu_history_back)
    val helpButton: View = root.findViewById(R.id.eu_history_help)
}

class UsageHistoryContent(root: View) {
    val toolbar = UsageHistoryToolbar(root)
}

/** The bill history page: toolbar, the newest bill's chart, the error text and the bills. */
class FragmentUsageHistoryBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root) {
    val content = UsageHistoryContent(root)
    val usageChart: UsageNewBarChartHome = root.findViewById(R.id.eu_history_chart)
    val errorText: TextView = root.findViewById(R.id.eu_history_error)
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.eu_history_list).apply { layoutManager = LinearLayoutManager(root.context) }

    var adapter: UsageHistoryAdapter? = null
        set(value) {
            field = value
            recyclerView.adapter = value
        }

    var viewModel: UsageHistoryViewModel? = null
        set(value) {
            field = value
            hook()
        }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        hook()
    }

    private fun hook() {
        val vm = viewModel ?: return
        showChartAndError(lifecycleOwner ?: return, vm.chartData, vm.errorCode, errorText) {
            usageChart.visibility = View.VISIBLE
            usageChart.barChartData = it
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentUsageHistoryBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_usage_history, null, false)
    }
}

typealias UsageHistoryBinding = FragmentUsageHistoryBinding
