package norterio

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.packages.model.CalendarData
import com.norterio.common.core.domain.packages.model.FlashBanner
import com.norterio.common.core.domain.packages.model.PackageCalendarData
import com.norterio.common.core.domain.packages.model.PackageCalendarResponse
import com.norterio.common.core.domain.payment.model.Campaign
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Query

/** The internet on-top page's arguments (pkg_nav_graph, internetOnTopFragment): the code of the category to open at. */
data class InternetOnTopFragmentArgs(val code: String?) : NavArgs {
    fun code(): String? = code

    fun toBundle(): Bundle = Bundle().apply { putString("code", code) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InternetOnTopFragmentArgs =
            InternetOnTopFragmentArgs(bundle.getString("code"))
    }
}

/** To the USSD page: dials the package's USSD code for the module named. */
object UssdDirections {
    fun actionCommonUssdFragment(ussd: String?, module: String?): NavDirections = object : NavDirections {
        override val actionId = R.id.action_common_ussd_fragment
        override val arguments = Bundle().apply {
            putString("ussd", ussd)
            putString("module", module)
        }
    }
}

/** The internet on-top packages by category, from the server, and each category's campaigns. */
data class InternetOnTopData(
    val packages: List<PackageCalendarResponse>? = null,
    val campaigns: List<CalendarCampaign>? = null
)

/** The campaigns of one category (the page shows the first). */
data class CalendarCampaign(val campaign: List<Campaign>? = null)

interface InternetOnTopApiService {
    @GET("packages/ontop/calendar")
    suspend fun getPackageCalendar(@Query("code") code: String?, @Query("number") number: String?): InternetOnTopData
}

/** A row of the internet on-top lists. */
abstract class PackageItem

/** A day of the calendar; [isSelected] marks the day shown. */
class DateItem(private val data: CalendarData) : PackageItem() {
    var isSelected = false
    fun data(): CalendarData = data
}

/** A package offered on a day. */
open class NamedPackageItem(private val data: PackageCalendarData, val day: String?) : PackageItem() {
    fun data(): PackageCalendarData = data
}

/** A campaign package of a day (shown as a card). */
class PackageCardItem(data: PackageCalendarData, day: String?) : NamedPackageItem(data, day)

/** An ordinary package of a day (shown as a row). */
class PackageRowItem(data: PackageCalendarData, day: String?) : NamedPackageItem(data, day)

/** One package of the list, on each day it is offered. */
class PackageGroup(private val items: ArrayList<PackageItem>) : PackageItem() {
    fun items(): ArrayList<PackageItem> = items
}

/** One campaign package of the list, on each day it is offered. */
class PackageSubGroup(private val items: ArrayList<PackageItem>) : PackageItem() {
    fun items(): ArrayList<PackageItem> = items
}

/** The package chosen, on the day chosen. */
class SelectedPackage(private val data: PackageCalendarData, private val day: String?) {
    val id: Long? get() = data.id
    fun name(): String? = data.name
    fun date(): String? = day
    fun data(): PackageCalendarData = data
}

/** A day of the calendar with the packages offered on it. */
class CalendarDay(private val item: DateItem, private val days: List<PackageItem>?) {
    fun item(): DateItem = item
    fun days(): List<PackageItem>? = days
}

/**
 * A category (tab) of the page: for the list its days ([items]) and packages ([subItems]), for
 * the calendar its [days]; [status] "N" when nothing of it may be bought now.
 */
class PackageCategory(
    val name: String?,
    private val remark: String?,
    private val status: String?,
    val items: ArrayList<PackageItem>?,
    val subItems: ArrayList<PackageItem>?,
    val days: ArrayList<CalendarDay>?
) {
    private var selected: SelectedPackage? = null
    fun remark(): String? = remark
    fun status(): String? = status
    fun selected(): SelectedPackage? = selected
    fun selected(selectedPackage: SelectedPackage?) {
        selected = selectedPackage
    }
}

/** A calendar day as the page writes it: "Fri 18 Dec 2026"; no day, nothing. */
class CalendarTextFormatter(private val context: Context, private val item: DateItem) {
    fun format(): String {
        val day = item.data().day ?: return ""
        val date = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day) }.getOrNull() ?: return day
        return SimpleDateFormat("EEE d MMM yyyy", context.resources.configuration.locales[0]).format(date)
    }
}

/** Milliseconds from [start] to [end], both written in [pattern]; 0 when either does not parse. */
fun getTimeDifference(start: String?, pattern: String, end: String): Long {
    val format = SimpleDateFormat(pattern, Locale.US)
    val from = start?.let { runCatching { format.parse(it) }.getOrNull() } ?: return 0L
    val to = runCatching { format.parse(end) }.getOrNull() ?: return 0L
    return to.time - from.time
}

/** Loads the picture at [url] into the view. */
fun ImageView.load(url: String?) = loadImage(url)

/**
 * The internet on-top packages of the number, by category: the list (one row a package, the days
 * as its header) and the calendar (the packages of the day chosen), each category's flash banner
 * with its countdown and its campaigns; the package chosen is bought by its USSD code.
 */
class InternetOnTopViewModel @Inject constructor(
    private val service: InternetOnTopApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val calendarEvent = MutableLiveData<List<PackageCalendarResponse>>()
    val packageCalendar = MutableLiveData<List<PackageCalendarResponse>>()
    val packageCategories = MutableLiveData<ArrayList<PackageCategory>>()
    val calendarCategories = MutableLiveData<ArrayList<PackageCategory>>()
    val campaigns = MutableLiveData<List<CalendarCampaign>>()
    val flashBanners = MutableLiveData<List<FlashBanner?>>()
    val countdownSeconds = MutableLiveData<ArrayList<Long>>()
    val selectedPackage = MutableLiveData<SelectedPackage?>()
    val loading = MutableLiveData<Boolean>()
    val errorEvent = SingleLiveEvent<ErrorResponse>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val resetCountdownEvent = SingleLiveEvent<Unit>()
    val ussdEvent = SingleLiveEvent<SelectedPackage>()

    private var code: String? = null
    private var autoRefresh = false
    private var selectedTab = 0
    private var tabHeld = false
    private var expanded = false
    private var alertShown = false
    private var pendingDay: String? = null
    private var countdown: Job? = null

    fun setPackageCode(code: String?) {
        this.code = code
    }

    fun setAutoRefresh(autoRefresh: Boolean) {
        this.autoRefresh = autoRefresh
    }

    fun userInfo(): UserInfo? = session.userInfo

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun loadData() {
        loading.value = true
        viewModelScope.launch {
            runCatching { service.getPackageCalendar(code, session.activeNumber) }
                .onSuccess { data ->
                    loading.value = false
                    val categories = data.packages.orEmpty()
                    campaigns.value = data.campaigns.orEmpty()
                    flashBanners.value = categories.map { it.bannerFlash }
                    startCountdown(categories)
                    if (selectedTab == 0) {
                        val at = categories.indexOfFirst { it.module == code }
                        if (at > 0) {
                            selectedTab = at
                            tabHeld = true
                        }
                    }
                    calendarEvent.value = categories
                }
                .onFailure {
                    loading.value = false
                    errorEvent.value = it.toErrorResponse()
                }
        }
    }

    /** Each category's time left until its flash banner ends, counted down each second. */
    private fun startCountdown(categories: List<PackageCalendarResponse>) {
        countdown?.cancel()
        val left = ArrayList(categories.map { c ->
            c.bannerFlash?.endDateTime?.let { getTimeDifference(c.localTime, "yyyy-MM-dd HH:mm:ss", it) }?.coerceAtLeast(0L) ?: 0L
        })
        countdownSeconds.value = left
        if (!autoRefresh || left.none { it > 0 }) return
        countdown = viewModelScope.launch {
            while (left.any { it > 0 }) {
                delay(1000)
                val ended = left.indices.any { left[it] in 1..1000 && it == selectedTab }
                for (i in left.indices) left[i] = (left[i] - 1000).coerceAtLeast(0L)
                countdownSeconds.value = ArrayList(left)
                if (ended) resetCountdownEvent.call()
            }
        }
    }

    /** The categories as the list shows them: the days as the header, one row a package. */
    fun setCalendarData(response: List<PackageCalendarResponse>) {
        packageCalendar.value = response
        packageCategories.value = ArrayList(response.map { category ->
            val byName = LinkedHashMap<String?, ArrayList<PackageItem>>()
            val campaign = HashSet<String?>()
            category.calendar.orEmpty().forEach { day ->
                day.packageData.orEmpty().forEach { pkg ->
                    byName.getOrPut(pkg.name) { ArrayList() }.add(item(pkg, day.day))
                    if (pkg.campaign == "Y") campaign += pkg.name
                }
            }
            val rows = ArrayList<PackageItem>(byName.map { (name, items) ->
                if (name in campaign) PackageSubGroup(items) else PackageGroup(items)
            })
            PackageCategory(category.name, category.remark, category.selection, days(category), rows, null).also {
                it.selected(selectionOf(category))
            }
        })
    }

    /** The categories as the calendar shows them: the packages of each day. */
    fun setCalendarDays(response: List<PackageCalendarResponse>) {
        calendarCategories.value = ArrayList(response.map { category ->
            val days = ArrayList(category.calendar.orEmpty().map { day ->
                CalendarDay(DateItem(day), day.packageData.orEmpty().map { item(it, day.day) })
            })
            PackageCategory(category.name, category.remark, category.selection, null, null, days).also {
                it.selected(selectionOf(category))
            }
        })
    }

    private fun item(pkg: PackageCalendarData, day: String?): PackageItem =
        if (pkg.campaign == "Y") PackageCardItem(pkg, day) else PackageRowItem(pkg, day)

    private fun days(category: PackageCalendarResponse): ArrayList<PackageItem> =
        ArrayList(category.calendar.orEmpty().map { DateItem(it) })

    /** The package the server marks chosen in the category (its "selection" "Y"). */
    private fun selectionOf(category: PackageCalendarResponse): SelectedPackage? {
        category.calendar.orEmpty().forEach { day ->
            day.packageData.orEmpty().firstOrNull { it.selection == "Y" }?.let { return SelectedPackage(it, day.day) }
        }
        return null
    }

    fun categoryPosition(): Int = selectedTab

    fun setSelectedTab(position: Int) {
        selectedTab = position
    }

    /** Whether a category to open at was set (by the page's code); asked once, then tabs choose. */
    fun isTabPositionSet(): Boolean = tabHeld.also { tabHeld = false }

    fun isQuotaChecked(): Boolean = alertShown

    fun setAlertShown(shown: Boolean) {
        alertShown = shown
    }

    fun isExpanded(): Boolean = expanded

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun pendingDay(): String? = pendingDay

    /** Each calendar starts at the day of its chosen package, else its first day. */
    fun loadDefaultDay() {
        calendarCategories.value?.forEach { category ->
            val day = category.selected()?.date()
            category.days?.forEachIndexed { index, it ->
                it.item().isSelected = if (day != null) it.item().data().day == day else index == 0
            }
        }
    }

    fun setSelectedPackage(selected: SelectedPackage?) {
        selectedPackage.value = selected
    }

    fun saveSelectedPackage(selected: SelectedPackage) {
        pendingDay = selected.date()
    }

    fun clearSelection() {
        pendingDay = null
        packageCategories.value?.forEach { it.selected(null) }
        calendarCategories.value?.forEach { it.selected(null) }
    }

    /** Buys the package chosen: its USSD code is dialled; one that can't be bought now is not. */
    fun onBuyClick() {
        val selected = selectedPackage.value ?: return
        if (selected.data().disablePack == "Y" || selected.data().ussd.isNullOrEmpty()) return
        ussdEvent.value = selected
    }
}

/** The list's rows: one a package (its name and price on its first day); a tap chooses it. */
class PackageAdapter : RecyclerView.Adapter<BindingHolder<ViewholderOtherOnTopPackageItemBinding>>() {
    private val items = ArrayList<PackageItem>()
    private var selectedId: Long? = null
    private var status: String? = null
    private var onSelected: ((SelectedPackage?) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<PackageItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedId(id: Long?) {
        selectedId = id
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStatus(status: String?) {
        this.status = status
        notifyDataSetChanged()
    }

    fun setOnPackageSelected(listener: (SelectedPackage?) -> Unit) {
        onSelected = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ViewholderOtherOnTopPackageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewholderOtherOnTopPackageItemBinding>, position: Int) =
        bindPackage(holder.binding, items[position], selectedId, status, onSelected)
}

/** Writes a package row (a day's package, or a package's first day) and answers its tap while it may be bought. */
private fun bindPackage(
    binding: ViewholderOtherOnTopPackageItemBinding,
    item: PackageItem,
    selectedId: Long?,
    status: String?,
    onSelected: ((SelectedPackage?) -> Unit)?
) {
    val context = binding.root.context
    val named = when (item) {
        is PackageGroup -> item.items().firstOrNull { it is NamedPackageItem }
        is PackageSubGroup -> item.items().firstOrNull { it is NamedPackageItem }
        else -> item
    } as? NamedPackageItem
    if (item is DateItem) {
        binding.tvName.text = CalendarTextFormatter(context, item).format()
        binding.tvDetail.text = ""
        binding.tvPrice.text = ""
        return
    }
    val data = named?.data()
    binding.tvName.text = data?.name
    binding.tvDetail.text = if (data?.disablePack == "Y") context.getString(R.string.internet_ontop_bought) else data?.badge
    binding.tvPrice.text = context.getString(R.string.pkg_price_baht, data?.price.orEmpty())
    binding.root.isSelected = data != null && data.id == selectedId
    val open = status != "N" && data != null && data.disablePack != "Y"
    binding.root.alpha = if (open) 1f else 0.5f
    binding.root.setOnClickListener(if (open) View.OnClickListener { onSelected?.invoke(SelectedPackage(data!!, named?.day)) } else null)
}

/** The calendar's rows: the packages of the day shown; a tap chooses one. */
class CalendarAdapter : RecyclerView.Adapter<BindingHolder<ViewholderOtherOnTopPackageItemBinding>>() {
    private var day: CalendarDay? = null
    private var selectedId: Long? = null
    private var status: String? = null
    private var onSelected: ((SelectedPackage?) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setDay(day: CalendarDay) {
        this.day = day
        notifyDataSetChanged()
    }

    fun selectedId(): Long? = selectedId

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedId(id: Long?) {
        selectedId = id
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStatus(status: String?) {
        this.status = status
        notifyDataSetChanged()
    }

    fun setOnPackageSelected(listener: (SelectedPackage?) -> Unit) {
        onSelected = listener
    }

    override fun getItemCount() = day?.days()?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ViewholderOtherOnTopPackageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewholderOtherOnTopPackageItemBinding>, position: Int) =
        bindPackage(holder.binding, day!!.days()!![position], selectedId, status, onSelected)
}

/** The calendar's days, side by side; a tap shows that day. */
class DayAdapter : RecyclerView.Adapter<BindingHolder<ViewholderCalendarDateBinding>>() {
    private val items = ArrayList<PackageItem>()
    private var onDateSelected: ((PackageItem?) -> Unit)? = null

    fun items(): List<PackageItem> = items

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<PackageItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnDateSelected(listener: (PackageItem?) -> Unit) {
        onDateSelected = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ViewholderCalendarDateBinding(DataBindingUtil.getDefaultComponent(),
            LayoutInflater.from(parent.context).inflate(R.layout.viewholder_calendar_date, parent, false)))

    override fun onBindViewHolder(holder: BindingHolder<ViewholderCalendarDateBinding>, position: Int) {
        val item = items[position] as? DateItem ?: return
        holder.binding.dayText.text = CalendarTextFormatter(holder.binding.root.context, item).format()
        holder.binding.monthText.text = ""
        holder.binding.root.isSelected = item.isSelected
        holder.binding.root.setOnClickListener { onDateSelected?.invoke(item) }
    }
}

/** A number as the page writes it (081-111-1111). */
fun String?.formatPhone(): String = formatPhoneNumber(this)
