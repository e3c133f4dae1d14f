package norterio

import androidx.databinding.DataBindingComponent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.features.ndid.ui.adapter.NdidBottomSheetItemModel
import com.norterio.android.features.ndid.ui.history.list.NdidHistoryFragment
import com.norterio.android.features.ndid.ui.verification.pending.confirm.NdidVerificationPendingConfirmFragment
import com.norterio.android.features.ndid.ui.verification.pending.list.NdidVerificationPendingListFragment
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.ndid.model.NdidHistory
import com.norterio.common.core.domain.ndid.model.NdidHistoryResponse
import com.norterio.common.core.domain.ndid.model.NdidHistoryType
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Query

// ---- The NDID history by month ----

/** What a list shows: its items, or the message of why there are none (the history page imports it as Resource; norterio.Resource is another, library, interface). */
data class ListResource<T>(val data: List<T> = emptyList(), val message: String? = null)

interface NdidHistoryApiService {
    /** The citizen's answered requests of one month ("yyyy-MM"). */
    @GET("ndid/history")
    suspend fun history(@Query("citizenId") citizenId: String, @Query("year_month") yearMonth: String): NdidHistoryResponse
}

/** The month sheet's arguments: the months offered and the one chosen. */
data class NdidBottomSheetArgs(
    val items: Array<NdidBottomSheetItemModel>? = null,
    val selectedItem: NdidBottomSheetItemModel? = null,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelableArray("items", items)
        putParcelable("selectedItem", selectedItem)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidBottomSheetArgs(
            androidx.core.os.BundleCompat.getParcelableArray(b, "items", NdidBottomSheetItemModel::class.java)
                ?.map { it as NdidBottomSheetItemModel }?.toTypedArray(),
            androidx.core.os.BundleCompat.getParcelable(b, "selectedItem", NdidBottomSheetItemModel::class.java),
        )
    }
}

typealias NdidHistoryMonthSelectionBottomSheetDialogArgs = NdidBottomSheetArgs

/** The month chosen in the sheet, shared with the history page. */
class NdidMonthViewModel @Inject constructor() : ViewModel() {
    val selectedItem = SingleLiveEvent<NdidBottomSheetItemModel>()

    fun selectMonth(item: NdidBottomSheetItemModel) {
        selectedItem.value = item
    }
}

typealias NdidHistoryMonthSharedViewModel = NdidMonthViewModel

/**
 * The history page: the requests answered in the chosen month (this month first), newest first,
 * under a header per day; the month button offers the last six months.
 */
class NdidHistoryViewModel @Inject constructor(
    private val service: NdidHistoryApiService,
    private val flow: NdidFlow,
) : ViewModel() {
    val scrollSignal = SingleLiveEvent<Unit>()
    val reloadSignal = SingleLiveEvent<Unit>()
    val clearSignal = SingleLiveEvent<Unit>()
    val progressShow = SingleLiveEvent<Unit>()
    val progressHide = SingleLiveEvent<Unit>()
    val historyUpdates = SingleLiveEvent<ListResource<NdidHistory>>()
    val bottomSheetItems = SingleLiveEvent<List<NdidBottomSheetItemModel>>()
    val errorResId = SingleLiveEvent<Int>()
    val errorResponse = SingleLiveEvent<ErrorResponse>()
    val monthText = MutableLiveData("")
    var selectedModel: NdidBottomSheetItemModel? = null
        private set
    private var months: List<NdidBottomSheetItemModel> = emptyList()

    /** The months offered: this one and the five before it. */
    fun fetchHistory() {
        if (months.isNotEmpty()) return
        val calendar = Calendar.getInstance()
        val id = SimpleDateFormat("yyyy-MM", Locale.US)
        val display = SimpleDateFormat("MMMM yyyy", Locale.US)
        months = (0 until 6).map {
            NdidBottomSheetItemModel(id = id.format(calendar.time), value = id.format(calendar.time), display = display.format(calendar.time))
                .also { calendar.add(Calendar.MONTH, -1) }
        }
        selectedModel = months.first()
    }

    fun refreshHistory() {
        val month = selectedModel ?: return
        monthText.value = month.display
        if (flow.model.citizenId.isEmpty()) {
            errorResId.value = R.string.error_message_generic
            return
        }
        clearSignal.value = Unit
        progressShow.value = Unit
        viewModelScope.launch {
            runCatching { service.history(flow.model.citizenId, month.value) }
                // an answer for a month no longer chosen (it came after a newer month's) is dropped
                .onSuccess { if (selectedModel == month) historyUpdates.value = ListResource(withHeaders(it.responseItems.orEmpty())) }
                .onFailure {
                    val answer = ekycError(it) ?: ErrorResponse((it as? HttpException)?.code()?.toString().orEmpty(), null)
                    errorResponse.value = answer
                }
            progressHide.value = Unit
        }
    }

    /** Newest first; each day opens with a header row. */
    private fun withHeaders(items: List<NdidHistory>): List<NdidHistory> {
        val rows = mutableListOf<NdidHistory>()
        var day = ""
        items.sortedByDescending { it.requestTime }.forEach { item ->
            val itemDay = item.requestTime.take(10)
            if (itemDay != day) {
                day = itemDay
                rows += NdidHistory().apply { type = NdidHistoryType.TYPE_HEADER; datetime = itemDay }
            }
            rows += item.apply { type = NdidHistoryType.TYPE_BODY; datetime = item.requestTimeDisplay }
        }
        return rows
    }

    fun reload() = refreshHistory()

    fun onMonthClick() {
        bottomSheetItems.value = months
    }

    fun onScrollClick() {
        scrollSignal.value = Unit
    }

    fun selectItem(item: NdidBottomSheetItemModel) {
        if (item.value == selectedModel?.value) return
        selectedModel = item
        reloadSignal.value = Unit
    }
}

// ---- Adapters ----

/** The history rows: a day's header, or a request with its status. */
class NdidHistoryAdapter : RecyclerView.Adapter<NdidHistoryAdapter.Holder>() {
    private var items: List<NdidHistory> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.ndidv_history_title)
        val detail: TextView = view.findViewById(R.id.ndidv_history_detail)
    }

    fun update(resource: ListResource<NdidHistory>?) {
        items = resource?.data.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(
            if (viewType == NdidHistoryType.TYPE_HEADER) R.layout.item_ndid_history_header else R.layout.item_ndid_history,
            parent, false
        )
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        if (item.type == NdidHistoryType.TYPE_HEADER) {
            holder.title.text = item.datetime
            holder.detail.text = ""
        } else {
            holder.title.text = "${item.requester}: ${item.serviceStatus}"
            holder.detail.text = "${item.customerReferenceId} ${item.datetime}"
        }
    }
}

/** The sheet's choices, the chosen one marked; a tap picks one. */
class NdidBottomSheetAdapter(private val onSelect: (NdidBottomSheetItemModel) -> Unit) :
    RecyclerView.Adapter<NdidBottomSheetAdapter.Holder>() {
    private var items: List<NdidBottomSheetItemModel> = emptyList()
    private var selected: NdidBottomSheetItemModel? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(list: List<NdidBottomSheetItemModel>) {
        items = list
        notifyDataSetChanged()
    }

    fun setSelectedItem(item: NdidBottomSheetItemModel) {
        selected = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_ndid_bottom_sheet, parent, false) as TextView
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.display
        holder.text.isSelected = item.value == selected?.value
        holder.text.setOnClickListener { onSelect(item) }
    }
}

// ---- Bindings ----

/** layout/fragment_ndid_history. */
class FragmentNdidHistoryBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val appBar: AppBarLayout = root.findViewById(R.id.ndidv_history_app_bar)
    val textViewToolbarTitle: TextView = root.findViewById(R.id.ndidv_history_toolbar_title)
    val layoutHeaderTitle: View = root.findViewById(R.id.ndidv_history_header)
    val imageButtonScroll: ImageButton = root.findViewById(R.id.ndidv_history_scroll_top)
    val recyclerView: RecyclerView = root.findViewById(R.id.ndidv_history_recycler)
    val progress: ProgressBar = root.findViewById(R.id.ndidv_history_progress)
    val monthButton: Button = root.findViewById(R.id.ndidv_history_month)
    var viewModel: NdidHistoryViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        monthButton.text = live(vm.monthText)
        monthButton.setOnClickListener { vm.onMonthClick() }
        imageButtonScroll.setOnClickListener { vm.onScrollClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentNdidHistoryBinding(inflater.inflate(R.layout.fragment_ndid_history, null, false))
    }
}

/** layout/bottom_sheet_ndid_history_month: a title, the months and back. */
class NdidHistoryMonthSelectionBottomSheetBinding(root: View) : PkgBinding(null, root) {
    val titleText: TextView = root.findViewById(R.id.ndidv_month_title)
    val recyclerView: RecyclerView = root.findViewById(R.id.ndidv_month_recycler)
    val backButton: ImageButton = root.findViewById(R.id.ndidv_month_back)
    var adapter: NdidBottomSheetAdapter? = null
        set(value) { field = value; recyclerView.adapter = value; changed() }
    var title: String? = null
        set(value) { field = value; changed() }

    init {
        recyclerView.layoutManager = LinearLayoutManager(root.context)
    }

    override fun bindViews() {
        text(titleText, title)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidHistoryMonthSelectionBottomSheetBinding(
            inflater.inflate(R.layout.bottom_sheet_ndid_history_month, null, false)
        )
    }
}

// ---- Dagger: the screens with @Inject fields of their own ----

@Module
internal object NdidVerificationScreens {
    @Provides
    fun ndidHistoryApiService(retrofit: retrofit2.Retrofit): NdidHistoryApiService = retrofit.create(NdidHistoryApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(NdidVerificationPendingListFragment::class)
    fun pendingList(members: MembersInjector<NdidVerificationPendingListFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidVerificationPendingConfirmFragment::class)
    fun pendingConfirm(members: MembersInjector<NdidVerificationPendingConfirmFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidHistoryFragment::class)
    fun history(members: MembersInjector<NdidHistoryFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}
