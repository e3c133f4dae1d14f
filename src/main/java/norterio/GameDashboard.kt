package norterio

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.localizationactivity.LanguageSetting
import com.norterio.android.features.home.ui.games_dashboard.GameDashBoardDataType
import com.norterio.android.features.home.ui.games_dashboard.GameDashBoardShimmerType
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.Loading
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.home.model.CampaignGame
import com.norterio.common.core.domain.home.model.CampaignType
import com.norterio.common.core.domain.home.model.GameSessionResponse
import com.norterio.common.core.domain.shared.model.Language
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A row of the games dashboard's list (its own rows and their loading placeholders). */
abstract class BaseDashboardDataType {
    open var isLoading: Boolean = false
}

/** The dashboard's row when its games could not be loaded: its button loads them again. */
object GameLoadError : BaseDashboardDataType()

/** The games of the dashboard's two tabs: the other games, and the games of a top-up. */
data class GameDashboardResponse(val more: GameSessionResponse? = null, val topUp: GameSessionResponse? = null)

/** A game session the server started: the game's page and its title. */
data class GameSessionStart(val url: String? = null, val title: String? = null)

/** The games dashboard's server calls. */
interface GameDashboardApiService {
    @GET("games/banners")
    suspend fun getBanners(@Query("lang") language: String): GameSessionResponse

    @GET("games/dashboard")
    suspend fun getGames(@Query("lang") language: String): GameDashboardResponse

    /** The games on offer to the number (its favourites). */
    @GET("games/promotions")
    suspend fun getPromotions(@Query("lang") language: String, @Query("number") number: String): List<CampaignGame>

    /** The games the number played, the last first. */
    @GET("games/recent")
    suspend fun getRecent(@Query("number") number: String): List<CampaignGame>

    @POST("games/session")
    suspend fun startSession(@Query("number") number: String, @Query("link") link: String): GameSessionStart
}

/** The games dashboard's arguments: where it was opened from ("topup" opens the top-up tab). */
data class PlayGameDashboardFragmentArgs(val source: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("source", source) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayGameDashboardFragmentArgs = PlayGameDashboardFragmentArgs(bundle.getString("source"))
    }
}

object PlayGameDashboardFragmentDirections {
    fun actionPlayGameDashboardFragmentSelf(): NavDirections = ActionOnlyNavDirections(R.id.action_playGameDashboardFragment_self)
}

/**
 * The games dashboard: its banners, the games of each tab, the games on offer to the number and the
 * ones it played; a game starts a session at the server and opens its page.
 */
class PlayGameDashboardViewModel @Inject constructor(
    private val api: GameDashboardApiService,
    private val session: UserSessionStore
) : ViewModel() {

    val uiState = MutableLiveData<UIState>()
    val gameList = MutableLiveData<List<BaseDashboardDataType>?>()
    val recentGames = MutableLiveData<List<CampaignGame>>()
    val favouriteGames = MutableLiveData<List<CampaignGame>>()
    val sessionStarted = SingleLiveEvent<GameSessionStart>()
    /** A session that could not start: the server's reason. */
    val sessionEnded = SingleLiveEvent<String>()
    val menuDetailClicked = SingleLiveEvent<WebPageDetail>()
    val menuDetailOpened = SingleLiveEvent<WebPageDetail>()
    val openUrlEvent = SingleLiveEvent<String>()
    val navigateEvent = SingleLiveEvent<Unit>()
    val isThai = MutableLiveData(LanguageSetting.getLanguage() == Language.TH.value)

    private var currentTab = 0
    private var banners: GameSessionResponse? = null
    private var games: GameDashboardResponse? = null
    private var failed = false

    private val number: String get() = session.activeNumber.orEmpty()
    private val language: String get() = if (isThai.value == true) Language.TH.value else Language.EN.value

    fun getCurrentTab(): Int = currentTab

    fun setCurrentTab(tab: Int) {
        currentTab = tab
    }

    fun resetState() {
        uiState.value = Loading
    }

    fun loadBanners() {
        banners = null
        failed = false
        viewModelScope.launch {
            runCatching { api.getBanners(language) }
                .onSuccess { banners = it; publish() }
                .onFailure { fail() }
        }
    }

    fun loadGames() {
        games = null
        failed = false
        viewModelScope.launch {
            runCatching { api.getGames(language) }
                .onSuccess { games = it; publish() }
                .onFailure { fail() }
        }
    }

    fun loadPromotions() {
        if (number.isEmpty()) {
            favouriteGames.value = emptyList()
            return
        }
        viewModelScope.launch {
            runCatching { api.getPromotions(language, number) }.onSuccess { favouriteGames.value = it }
        }
    }

    fun loadRecent() {
        if (number.isEmpty()) {
            recentGames.value = emptyList()
            return
        }
        viewModelScope.launch {
            runCatching { api.getRecent(number) }.onSuccess { recentGames.value = it }
        }
    }

    /** The rows once both the banners and the games are in: the banners, the tabs, the tab's games. */
    private fun publish() {
        val header = banners ?: return
        val all = games ?: return
        gameList.value = listOf(
            GameDashBoardDataType.BannerHeader(false, header),
            GameDashBoardDataType.StickyHeaderMenu,
            GameDashBoardDataType.BannerDashboard(all.more ?: GameSessionResponse(), all.topUp ?: GameSessionResponse())
        )
        uiState.value = HasData
    }

    private fun fail() {
        if (failed) return
        failed = true
        gameList.value = listOf(GameLoadError)
    }

    /**
     * A game chosen: the dashboard's own link opens a new dashboard, another app link opens its
     * screen, an outside link opens outside the app; any other starts a session for the number and
     * opens the game's page under [window], its title.
     */
    fun startCampaign(type: CampaignType?, source: String?, window: String?) {
        val link = source ?: return
        when {
            Uri.parse(link).host.equals(DASHBOARD_HOST, true) && link.startsWith(UrlUtils.SCHEME, true) -> navigateEvent.call()
            UrlUtils.isInternalLink(link) -> menuDetailOpened.value = WebPageDetail(link, window)
            type == CampaignType.LINK_EXTERNAL || type == CampaignType.LINK_EXTERNAL_APP -> openUrlEvent.value = link
            else -> viewModelScope.launch {
                runCatching { api.startSession(number, link) }
                    .onSuccess {
                        sessionStarted.value = it
                        menuDetailClicked.value = WebPageDetail(it.url, it.title ?: window)
                        loadRecent()
                    }
                    .onFailure { sessionEnded.value = (it as? retrofit2.HttpException)?.response()?.errorBody()?.string() ?: it.toString() }
            }
        }
    }

    companion object {
        const val DASHBOARD_HOST = "GamePartners"
    }
}

/** A web link made safe to open: trimmed, spaces encoded; null when it is no link at all. */
class UrlSanitizer {
    fun sanitize(url: String?): String? {
        val trimmed = url?.trim().orEmpty()
        if (trimmed.isEmpty() || !trimmed.contains("://")) return null
        return trimmed.replace(" ", "%20")
    }
}

enum class Typefaces(val style: Int) { REGULAR(Typeface.NORMAL), BOLD(Typeface.BOLD) }

object TextStyles {
    fun apply(view: TextView, typeface: Typefaces) {
        view.setTypeface(Typeface.create(view.typeface, typeface.style), typeface.style)
    }
}

/** The binding of layout/play_game_dashboard_fragment: the list under its pull-to-refresh, the pinned tabs. */
class PlayGameDashboardFragmentBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root) {
    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipeRefresh)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val tabs = ViewholderGameDashboardStickyItemBinding(root.findViewById(R.id.tabs))
    var viewModel: PlayGameDashboardViewModel? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            PlayGameDashboardFragmentBinding(null, inflater.inflate(R.layout.play_game_dashboard_fragment, null, false))
    }
}

/** The games dashboard screen's name for its binding. */
typealias FragmentPlayGameDashboardBinding = PlayGameDashboardFragmentBinding

/** The dashboard's two tabs (layout/viewholder_game_dashboard_sticky_item), pinned or in its list. */
class ViewholderGameDashboardStickyItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root) {
    constructor(root: View) : this(null, root)

    val firstTab: View = root.findViewById(R.id.firstTab)
    val secondTab: View = root.findViewById(R.id.secondTab)
    val firstTabText: TextView = root.findViewById(R.id.firstTabText)
    val secondTabText: TextView = root.findViewById(R.id.secondTabText)
    val firstTabIcon: ImageView = root.findViewById(R.id.firstTabIcon)
    val secondTabIcon: ImageView = root.findViewById(R.id.secondTabIcon)

    /** Marks [tab] the chosen one (the pinned tabs are marked by their screen). */
    fun style(tab: Int) {
        val context = root.context
        firstTab.isEnabled = tab == 1
        secondTab.isEnabled = tab != 1
        TextStyles.apply(firstTabText, if (tab == 1) Typefaces.REGULAR else Typefaces.BOLD)
        TextStyles.apply(secondTabText, if (tab == 1) Typefaces.BOLD else Typefaces.REGULAR)
        firstTabText.setTextColor(ContextCompat.getColor(context, if (tab == 1) R.color.tab_inactive else R.color.tab_active))
        secondTabText.setTextColor(ContextCompat.getColor(context, if (tab == 1) R.color.tab_active else R.color.tab_inactive))
        firstTabIcon.setImageResource(if (tab == 1) R.drawable.ic_tab_first_inactive else R.drawable.ic_tab_first_active)
        secondTabIcon.setImageResource(if (tab == 1) R.drawable.ic_tab_second_active else R.drawable.ic_tab_second_inactive)
    }
}

/** The row of the dashboard that holds the selected tab's games in a list of its own. */
class GameViewHolder(view: View) : RecyclerView.ViewHolder(view)

/**
 * The games dashboard's rows: the banners, the tabs, the selected tab's games (the first tab: the
 * games on offer, the ones played last, the other games; the second: the top-up games); loading
 * placeholders until the rows come; a retry row when they could not be loaded.
 */
class GameDashboardAdapter(
    private val onGameClicked: (String?, CampaignType?, String?, String?) -> Unit,
    private val onTabSelected: (Int) -> Unit,
    private val onRefresh: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var rows: List<BaseDashboardDataType> = LOADING
    private var recent: List<CampaignGame> = emptyList()
    private var favourites: List<CampaignGame> = emptyList()
    private var tab = 0

    fun updateGames(list: List<BaseDashboardDataType>) {
        rows = list
        notifyDataSetChanged()
    }

    fun updateRecent(list: List<CampaignGame>?) {
        recent = list.orEmpty()
        notifyItemChanged(itemCount - 1)
    }

    fun updateFavourites(list: List<CampaignGame>?) {
        favourites = list.orEmpty()
        notifyItemChanged(itemCount - 1)
    }

    fun setTab(index: Int) {
        tab = index
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = when (val row = rows[position]) {
        is GameDashBoardDataType.BannerHeader -> R.layout.viewholder_game_dashboard_banner_header_item
        GameDashBoardDataType.StickyHeaderMenu -> R.layout.viewholder_game_dashboard_sticky_item
        is GameDashBoardDataType.BannerDashboard -> R.layout.viewholder_game_dashboard_content
        GameDashBoardShimmerType.BannerHeader -> R.layout.viewholder_shimmer_games_banner_header
        GameDashBoardShimmerType.BannerDashboard -> R.layout.viewholder_shimmer_games_banner_dashboard
        GameLoadError -> R.layout.layout_game_load_error_state
        else -> throw IllegalStateException("no row for $row")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        if (viewType == R.layout.viewholder_game_dashboard_content) {
            view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(parent.context)
            return GameViewHolder(view)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val row = rows[position]) {
            is GameDashBoardDataType.BannerHeader -> {
                val campaign = row.bannerHeaderData.campaignGame?.firstOrNull()
                view.findViewById<TextView>(R.id.bannerTitle).text = campaign?.title
                view.findViewById<TextView>(R.id.bannerTopic).text = campaign?.banners?.firstOrNull()?.topic
                val button = view.findViewById<TextView>(R.id.bannerButton)
                button.text = campaign?.buttonTitle
                button.setOnClickListener { onGameClicked(campaign?.title, campaign?.campaignType, campaign?.buttonAction, campaign?.title) }
            }
            GameDashBoardDataType.StickyHeaderMenu -> {
                val binding = ViewholderGameDashboardStickyItemBinding(view)
                binding.style(tab)
                binding.firstTab.setOnClickListener { tab = 0; onTabSelected(0); binding.style(0) }
                binding.secondTab.setOnClickListener { tab = 1; onTabSelected(1); binding.style(1) }
            }
            is GameDashBoardDataType.BannerDashboard -> {
                val games = if (tab == 1) row.gameSessionTopUpData.campaignGame.orEmpty()
                else favourites + recent.filter { played -> favourites.none { it.title == played.title } } +
                    row.gameSessionMoreData.campaignGame.orEmpty().filter { game -> (favourites + recent).none { it.title == game.title } }
                view.findViewById<RecyclerView>(R.id.recyclerView).adapter = GameListAdapter(games, recent, onGameClicked)
            }
            GameLoadError -> view.findViewById<View>(R.id.retryButton).setOnClickListener { onRefresh() }
        }
    }

    private class GameListAdapter(
        private val games: List<CampaignGame>,
        private val recent: List<CampaignGame>,
        private val onGameClicked: (String?, CampaignType?, String?, String?) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = games.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_game_icon_list_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val game = games[position]
            holder.itemView.findViewById<TextView>(R.id.gameTitle).text = game.title
            holder.itemView.findViewById<TextView>(R.id.gameSubtitle).text = game.subtitle
            holder.itemView.findViewById<View>(R.id.gamePlayedBadge).visibility =
                if (recent.any { it.title == game.title }) View.VISIBLE else View.GONE
            val button = holder.itemView.findViewById<TextView>(R.id.gameButton)
            button.text = game.buttonTitle
            button.setOnClickListener { onGameClicked(game.title, game.campaignType, game.buttonAction, game.title) }
        }
    }

    companion object {
        private val LOADING = listOf<BaseDashboardDataType>(GameDashBoardShimmerType.BannerHeader, GameDashBoardShimmerType.BannerDashboard)
    }
}
