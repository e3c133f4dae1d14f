package norterio

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.packages.model.ComparePackage
import com.norterio.common.core.domain.packages.model.ComparePackageResponse
import com.norterio.common.core.domain.packages.model.ComponentCompare
import com.norterio.common.core.domain.packages.model.ComponentCurrent
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Query

interface ComparePackageApiService {
    @GET("packages/compare")
    suspend fun getComparePackage(@Query("number") number: String?): ComparePackageResponse
}

/**
 * The number's main package beside the main packages it could change to, one page each, and the
 * lines each row of components takes so the rows line up across pages. A refused load leaves the
 * page ([errorLive]); a failed one stays with a retry ([errorWrapper]).
 */
class ComparePackageViewModel @Inject constructor(
    private val service: ComparePackageApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val comparePackageLive = MutableLiveData<ComparePackageResponse>()
    val componentsEmpty = MutableLiveData<Boolean>()
    val loadFailed = MutableLiveData<Boolean>()
    val searchText = MutableLiveData<StringBuffer?>()
    val errorWrapper = SingleLiveEvent<ErrorResponse>()
    val errorLive = SingleLiveEvent<ErrorResponse>()
    val errorLive2 = SingleLiveEvent<ErrorResponse>()
    val topicLineCountList = ArrayList<Int>()
    val descLineCountList = ArrayList<Int>()

    var currentIndex = 0
        private set
    val currentIndexPlusOne: Int get() = currentIndex + 1
    var maxIndex = 0
        private set
    var detailHeight = 0
        private set
    var scrollOffset = 0
        private set
    var initialized = false
        private set

    val userInfo: UserInfo? get() = session.userInfo

    fun loadInitialData() {
        if (comparePackageLive.value == null) getComparePackage()
    }

    fun getComparePackage() {
        loadFailed.value = false
        viewModelScope.launch {
            runCatching { service.getComparePackage(session.activeNumber) }
                .onSuccess { comparePackageLive.value = it }
                .onFailure {
                    val error = it.toErrorResponse()
                    if (error.code.startsWith("4")) {
                        errorLive.value = error
                    } else {
                        loadFailed.value = true
                        errorWrapper.value = error
                    }
                }
        }
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    fun setMaxIndex(index: Int) {
        maxIndex = index
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    fun setComponentsEmpty(empty: Boolean) {
        componentsEmpty.value = empty
    }

    fun setDetailHeight(height: Int) {
        detailHeight = height
    }

    fun setScrollOffset(offset: Int) {
        scrollOffset = offset
    }

    /** The user signed out: nothing of theirs stays. */
    fun clearData() {
        comparePackageLive.value = null
        topicLineCountList.clear()
        descLineCountList.clear()
        currentIndex = 0
        maxIndex = 0
    }
}

/** A row of components (topic and description). */
class ComponentCurrentViewHolder(val binding: LayoutComparePackageComponentItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A page of the packages compared: its name, price and components. */
class ComponentDetailViewHolder(val binding: LayoutComparePackageItemBinding) : RecyclerView.ViewHolder(binding.root)

/** Lines a row's texts take at least, so rows line up with the other pages'. */
private fun ComponentCurrentViewHolder.applyLines(topic: Int?, desc: Int?) {
    binding.topicText.minLines = topic ?: 0
    binding.descText.minLines = desc ?: 0
}

/** The current package's components, a row each (a missing one empty); without components, its description. */
class ComponentCurrentAdapter : RecyclerView.Adapter<ComponentCurrentViewHolder>() {
    var components: List<ComponentCurrent?> = emptyList()
        private set
    private var description: String? = null
    private var topicLines: List<Int> = emptyList()
    private var descLines: List<Int> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setComponents(list: List<ComponentCurrent?>) {
        components = list
        description = null
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showDescription(desc: String) {
        description = desc
        notifyDataSetChanged()
    }

    fun onItemResized(position: Int) = notifyItemChanged(position.coerceAtMost(itemCount - 1).coerceAtLeast(0))

    fun setTopicLineCounts(counts: List<Int>) {
        topicLines = counts
    }

    fun setDescLineCounts(counts: List<Int>) {
        descLines = counts
    }

    override fun getItemCount() = if (description != null) 1 else components.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ComponentCurrentViewHolder(LayoutComparePackageComponentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ComponentCurrentViewHolder, position: Int) {
        if (description != null) {
            holder.binding.topicText.text = ""
            holder.binding.descText.text = description
            return
        }
        val item = components[position]
        holder.binding.topicText.text = item?.topicInCurrent.orEmpty()
        holder.binding.descText.text = item?.descInCurrent.orEmpty()
        holder.applyLines(topicLines.getOrNull(position), descLines.getOrNull(position))
    }
}

/** One compared package's components, in the current package's order. */
private class ComponentCompareAdapter(
    private val items: List<ComponentCompare?>,
    private val topicLines: List<Int>,
    private val descLines: List<Int>
) : RecyclerView.Adapter<ComponentCurrentViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ComponentCurrentViewHolder(LayoutComparePackageComponentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ComponentCurrentViewHolder, position: Int) {
        val item = items[position]
        holder.binding.topicText.text = item?.topicInCompare.orEmpty()
        holder.binding.descText.text = listOfNotNull(item?.descInCompare, item?.compareInCompare).joinToString(" ")
        holder.applyLines(topicLines.getOrNull(position), descLines.getOrNull(position))
    }
}

/**
 * The packages compared, a page each, then a last page leading to all packages. A page bound is
 * reported to [onItemSelected]; the lines its component texts take go to [onTopicLines] and [onDescLines].
 */
class ComparePackageAdapter(
    private val onItemSelected: (Int) -> Unit,
    private val onTopicLines: (List<Int>) -> Unit,
    private val onDescLines: (List<Int>) -> Unit
) : RecyclerView.Adapter<ComponentDetailViewHolder>() {
    private val items = ArrayList<ComparePackage?>()
    private var height = 0
    private var allPackage: String? = null
    private var topicLines: List<Int> = emptyList()
    private var descLines: List<Int> = emptyList()
    /**
     * The lines each page reported last. The fragment answers a report by changing the pages around
     * the current one, which sends the next page (off screen) to the pool to be bound in full again:
     * a page reports only lines that differ from its last report, or the pages are bound forever.
     */
    private val reported = HashMap<Int, List<List<Int>>>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(list: List<ComparePackage?>) {
        reported.clear()
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    fun setAllPackage(link: String?) {
        allPackage = link
    }

    fun setTopicLineCounts(counts: List<Int>) {
        topicLines = counts
    }

    fun setDescLineCounts(counts: List<Int>) {
        descLines = counts
    }

    override fun getItemCount() = if (items.isEmpty()) 0 else items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentDetailViewHolder {
        val binding = LayoutComparePackageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        return ComponentDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ComponentDetailViewHolder, position: Int) {
        val binding = holder.binding
        val item = items.getOrNull(position)
        if (item == null) {
            binding.packageNameText.setText(R.string.compare_package_all)
            binding.priceText.text = ""
            binding.componentDetailRecyclerView.adapter = null
            return
        }
        val pkg = item.packageInCompare
        binding.packageNameText.text = pkg?.packageNameInCompare
        binding.priceText.text = listOfNotNull(pkg?.priceInCompare, pkg?.unitInCompare, pkg?.validityInCompare).joinToString(" ")
        val c = item.componentInCompare
        val rows = if (c == null) emptyList() else
            listOf(c.internetInCompare, c.callInCompare, c.wifiInCompare, c.smsInCompare, c.mmsInCompare, c.contentInCompare)
        binding.componentDetailRecyclerView.adapter = ComponentCompareAdapter(rows, topicLines, descLines)
        onItemSelected(position)
        binding.componentDetailRecyclerView.post {
            val list = binding.componentDetailRecyclerView
            val topics = ArrayList<Int>()
            val descs = ArrayList<Int>()
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                topics += row.findViewById<TextView>(R.id.topicText)?.lineCount ?: 0
                descs += row.findViewById<TextView>(R.id.descText)?.lineCount ?: 0
            }
            if (reported.put(position, listOf(topics, descs)) == listOf(topics, descs)) return@post
            onTopicLines(topics)
            onDescLines(descs)
        }
    }

    override fun onBindViewHolder(holder: ComponentDetailViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && position < items.size) {
            (holder.binding.componentDetailRecyclerView.adapter as? ComponentCompareAdapter)?.notifyDataSetChanged()
            return
        }
        onBindViewHolder(holder, position)
    }
}
