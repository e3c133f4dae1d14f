package norterio

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.localizationactivity.LanguageSetting
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.search.model.Search
import com.norterio.common.core.domain.shared.model.Language
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import javax.inject.Inject
import javax.inject.Singleton

/** The layouts the search screens set by name. */
object LayoutRes {
    @JvmField val searchActivity = R.layout.activity_search
}

/** The themes the search screens set by name. */
object ThemeRes {
    @JvmField val search = R.style.SearchTheme
}

/** Loads a drawable of the app's resources (null when there is none). */
object DrawableLoader {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}

/** The destinations the search screens open, by name (ids of the search graph). */
object Routes {
    @JvmField val searchResult = R.id.searchResultFragment
}

/** The search result screen's arguments (the keyword searched, as its "query"). */
data class SearchResultArgs(val keyword: String) {
    fun toArgs(): Bundle = Bundle().apply { putString("query", keyword) }
}

/** The search server's answer: the menus whose name holds the keyword, and keywords it suggests. */
data class SearchAnswer(val menus: List<Menu>? = null, val suggestions: List<String>? = null)

/** The search screens' server calls (Retrofit, at the app's server setting). */
interface SearchApiService {
    @GET("search/menus")
    suspend fun search(@Query("keyword") keyword: String, @Query("lang") language: String): SearchAnswer
}

/** The keyword edited on the result screen, for the search screen of the same activity. */
class SearchEventViewModel : ViewModel() {
    val searchUpdate = MutableLiveData<String>()
    val keywordEvent: MutableLiveData<String> get() = searchUpdate
}

/**
 * The search screen: the keyword typed, the menus and suggestions the server finds for it, and the
 * keywords searched before (newest first, one entry per keyword). A blank keyword asks nothing.
 */
class SearchViewModel @Inject constructor(private val service: SearchApiService) : ViewModel() {
    val keyword = MutableLiveData<String>()
    val historyList = MutableLiveData<List<Search>>()
    val historyItems = MutableLiveData<List<Search>>()
    val removedHistoryIndex = SingleLiveEvent<Int>()
    val suggestionList = MutableLiveData<List<String>?>()
    val menuList = MutableLiveData<List<Menu>>()
    val errorMessage = MutableLiveData<String>()
    private val history = ArrayList<Search>()
    private var searching: Job? = null

    private val language get() = if (LanguageSetting.getLanguage() == Language.TH.value) Language.TH.value else Language.EN.value

    fun fetchInitialData() {
        historyList.value = history.toList()
    }

    fun addHistory(search: Search) {
        history.removeAll { it.keyword == search.keyword }
        history.add(0, search)
        historyList.value = history.toList()
    }

    fun removeHistory(item: Search, position: Int) {
        if (history.remove(item)) removedHistoryIndex.value = position
    }

    fun onKeywordChanged(text: String) {
        searching?.cancel()
        val query = text.trim()
        if (query.isEmpty()) {
            menuList.value = emptyList()
            suggestionList.value = emptyList()
            return
        }
        searching = viewModelScope.launch {
            runCatching { service.search(query, language) }
                .onSuccess {
                    suggestionList.value = it.suggestions ?: emptyList()
                    menuList.value = it.menus ?: emptyList()
                }
                .onFailure {
                    if (it is kotlinx.coroutines.CancellationException) throw it
                    LeveledLog.error(it)
                    errorMessage.value = it.message ?: it.javaClass.simpleName
                }
        }
    }

    fun clearSuggestionResults() {
        suggestionList.value = null
    }
}

/** A list row of one line of text. */
class SearchTextHolder(val text: TextView) : RecyclerView.ViewHolder(text)

private fun rowText(parent: ViewGroup): TextView = TextView(parent.context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    setPadding(16.dp, 12.dp, 16.dp, 12.dp)
}

/** The name of [menu] in the app's language. */
private fun displayName(menu: Menu): String =
    (if (LanguageSetting.getLanguage() == Language.TH.value) menu.nameTh else menu.nameEn) ?: menu.nameEn ?: ""

/** The menus found for the keyword; a click gives the menu and the name shown. */
class MenuAdapter(private val onClick: (Menu, String) -> Unit) : RecyclerView.Adapter<SearchTextHolder>() {
    private val items = ArrayList<SearchMenuItem>()

    /** The same for a screen that needs only the menu clicked. */
    constructor(onMenuClick: (Menu) -> Unit) : this({ menu, _ -> onMenuClick(menu) })

    /** The loyalty profile's menu: each row's action by its key (the menu's scheme). */
    private var actions: Map<String, () -> Unit> = emptyMap()
    private var pointStatus: PointStatusResponse? = null
    private var context: Context? = null

    /** The loyalty profile's menu: how points work, register (when not yet), histories, Live 360. */
    constructor(
        onHowPointLoyaltyWorkClicked: () -> Unit,
        onRegisterPointLoyaltyClicked: () -> Unit,
        onPointHistoryClicked: () -> Unit,
        onPrivilegeHistoryClicked: () -> Unit,
        onLive360Clicked: () -> Unit,
    ) : this({ menu, _ -> }) {
        actions = linkedMapOf(
            "howPoints" to onHowPointLoyaltyWorkClicked,
            "register" to onRegisterPointLoyaltyClicked,
            "pointHistory" to onPointHistoryClicked,
            "privilegeHistory" to onPrivilegeHistoryClicked,
            "live360" to onLive360Clicked,
        )
    }

    /** The member's points over the menu; the register row only while not registered. */
    fun setPointStatus(status: PointStatusResponse?) {
        pointStatus = status
        showProfileMenu()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        showProfileMenu()
    }

    private fun showProfileMenu() {
        val context = context ?: return
        if (actions.isEmpty()) return
        val labels = mapOf(
            "howPoints" to R.string.loyalty_profile_menu_how_points, "register" to R.string.loyalty_profile_menu_register_points,
            "pointHistory" to R.string.loyalty_profile_menu_point_history, "privilegeHistory" to R.string.loyalty_profile_menu_privilege_history,
            "live360" to R.string.loyalty_profile_menu_live360,
        )
        val status = pointStatus
        val rows = ArrayList<SearchMenuItem>()
        if (status != null) rows.add(SearchMenuItem(Menu(urlScheme = "points"), context.getString(R.string.loyalty_profile_points, status.points)))
        actions.keys.filter { it != "register" || status?.isRegistered == false }
            .forEach { rows.add(SearchMenuItem(Menu(urlScheme = it), context.getString(labels.getValue(it)))) }
        submit(rows)
    }

    fun setItems(menus: List<Menu>, keyword: String) {
        submit(if (keyword.isBlank()) emptyList() else menus.map { SearchMenuItem(it, displayName(it)) })
    }

    /** Shows [menus] in place of the rows shown. */
    fun submit(menus: List<SearchMenuItem>) {
        items.clear()
        items.addAll(menus)
        notifyDataSetChanged()
    }

    /** Adds [menus] after the rows shown. */
    fun append(menus: List<SearchMenuItem>) {
        val start = items.size
        items.addAll(menus)
        notifyItemRangeInserted(start, menus.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchTextHolder(rowText(parent))
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: SearchTextHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.name
        holder.text.setOnClickListener { actions[item.menu.urlScheme]?.invoke() ?: onClick(item.menu, item.name) }
    }
}

/** The keywords the server suggests for the typed one; a click searches it. */
class SuggestionAdapter(private val onClick: (String) -> Unit) : RecyclerView.Adapter<SearchTextHolder>() {
    private var items: List<String> = emptyList()

    fun setItems(suggestions: List<String>, keyword: String) {
        items = if (keyword.isBlank()) emptyList() else suggestions
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchTextHolder(rowText(parent))
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: SearchTextHolder, position: Int) {
        val suggestion = items[position]
        holder.text.text = suggestion
        holder.text.setOnClickListener { onClick(suggestion) }
    }
}

/** A history row: the keyword (a click searches it) and its remove button. */
class SearchHistoryHolder(val row: LinearLayout, val keyword: TextView, val remove: TextView) : RecyclerView.ViewHolder(row)

/** The keywords searched before; a click searches again, the remove button drops one. */
class HistoryAdapter(
    private val onClick: (Search) -> Unit,
    private val onRemove: (Search, Int) -> Unit
) : RecyclerView.Adapter<SearchHistoryHolder>() {
    private val items = ArrayList<Search>()

    fun setItems(history: List<Search>) {
        items.clear()
        items.addAll(history)
        notifyDataSetChanged()
    }

    fun getItems(): List<Search> = items.toList()

    fun removeItem(position: Int) {
        if (position in items.indices) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryHolder {
        val row = LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val keyword = rowText(parent).apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) }
        val remove = rowText(parent).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setText(R.string.search_remove_history)
        }
        row.addView(keyword)
        row.addView(remove)
        return SearchHistoryHolder(row, keyword, remove)
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: SearchHistoryHolder, position: Int) {
        val item = items[position]
        holder.keyword.text = item.keyword
        holder.keyword.setOnClickListener { onClick(item) }
        holder.remove.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onRemove(items[at], at)
        }
    }
}

@Module
interface SearchViewModels {
    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    fun search(viewModel: SearchViewModel): ViewModel
}

/** The search screens' service and view models. */
@Module(includes = [SearchViewModels::class])
object SearchModule {
    @Provides
    @Singleton
    fun searchApiService(retrofit: Retrofit): SearchApiService = retrofit.create(SearchApiService::class.java)
}
