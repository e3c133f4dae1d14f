package norterio

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.localizationactivity.LanguageSetting
import com.norterio.android.features.search.ui.searchresult.SearchResultFragment
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.home.model.MenuList
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.shared.model.Language
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import javax.inject.Inject
import javax.inject.Singleton

/** The search result screen's arguments: the keyword searched. */
data class SearchResultFragmentArgs(val query: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("query", query) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultFragmentArgs {
            bundle.classLoader = SearchResultFragmentArgs::class.java.classLoader
            return SearchResultFragmentArgs(requireNotNull(bundle.getString("query")) { "Argument \"query\" is missing" })
        }
    }
}

/** A merchant's QR payment, as the search result screen opens it. */
data class MerchantQrArgs(
    val merchantId: String,
    val merchantName: String,
    val qrExpire: String,
    val transactionId: String,
    val latitude: String,
    val longitude: String,
    val amount: String,
    val pointRate: String,
    val channelId: String
) {
    fun toBundle(): Bundle =
        MerchantQrFragmentArgs(transactionId, merchantId, merchantName, latitude, longitude, amount, qrExpire, pointRate, channelId).toBundle()
}

/** The destinations of the search graph the search result screen opens by name. */
object TargetResourceId {
    @JvmField val HOME_FRAGMENT = R.id.searchHomeActivity
    @JvmField val BILLING_FRAGMENT = R.id.searchMyBillActivity
    @JvmField val BILL_PAY = R.id.searchPayBillActivity
    @JvmField val PAY_BY_USAGE_FRAGMENT = R.id.searchTopUpActivity
    @JvmField val MERCHANT_QR = R.id.searchMerchantQrFragment
}

/** A found menu as the result grid shows it: the menu and its name in the app's language. */
data class SearchMenuItem(val menu: Menu, val name: String)

/** [this] menu as a row of the result grid, named in [language]. */
fun Menu.toMenuItem(context: Context, language: Language): SearchMenuItem = SearchMenuItem(
    this,
    when (language) {
        Language.TH -> nameTh ?: nameEn
        Language.MY -> nameMy?.takeIf { it.isNotEmpty() } ?: nameEn
        Language.KM -> nameKm?.takeIf { it.isNotEmpty() } ?: nameEn
        else -> nameEn
    } ?: context.getString(R.string.search_result_no_name)
)

/** One page of the privileges whose name holds the keyword. */
data class SearchPrivilegePage(val privileges: List<Privilege>? = null)

/** The search result's server call (Retrofit, at the app's server setting). */
interface SearchResultApiService {
    @GET("search/privileges")
    suspend fun privileges(@Query("keyword") keyword: String, @Query("page") page: Int, @Query("lang") language: String): SearchPrivilegePage
}

/**
 * The search result: the menus (from the search) and the privileges (page by page) found for the
 * keyword; the held-back rows the show-more links add.
 */
class SearchResultViewModel @Inject constructor(
    private val searchService: SearchApiService,
    private val service: SearchResultApiService,
    private val session: UserSessionStore,
    val version: VersionComparator
) : ViewModel() {
    val privileges = MutableLiveData<List<Privilege>>()
    val menus = MutableLiveData<List<Menu>>()
    val searchText = MutableLiveData<String>()
    val selectedMenu = MutableLiveData<Menu>()
    val state = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val showMorePrivilegesEvent = SingleLiveEvent<Unit>()
    val showMoreMenuEvent = SingleLiveEvent<Unit>()
    val closeOnFinishEvent = SingleLiveEvent<Unit>()
    val isThai = MutableLiveData(LanguageSetting.getLanguage() == Language.TH.value)
    var page = 1
    val pageSize = 10
    val menuPageSize = 8
    var privilegesMore = ArrayList<Privilege>()
    var menusMore = ArrayList<SearchMenuItem>()
    var query: String = ""
    /** The home's menu answer, when the screen was given one. */
    var menuList: MenuList? = null

    val language: Language get() = if (isThai.value == true) Language.TH else Language.EN
    val isLoggedIn: Boolean get() = session.isSignedIn

    /** Loads page [page] of the privileges found for [query]; the first page also loads the menus. */
    fun fetchPrivileges(page: Int, query: String) {
        val keyword = query.trim()
        if (keyword.isEmpty()) return
        this.query = query
        state.value = LOADING
        if (page == 1) viewModelScope.coroutineContext.cancelChildren()
        viewModelScope.launch {
            if (page == 1) {
                runCatching { searchService.search(keyword, language.value) }
                    .onSuccess { menus.value = it.menus.orEmpty() }
                    .onFailure { fail(it) }
            }
            runCatching { service.privileges(keyword, page, language.value) }
                .onSuccess {
                    state.value = LOADED
                    privileges.value = it.privileges.orEmpty()
                }
                .onFailure { fail(it) }
        }
    }

    private fun fail(error: Throwable) {
        if (error is kotlinx.coroutines.CancellationException) throw error
        LeveledLog.error(error)
        state.value = ERROR
        errorMessage.value = error.message ?: error.javaClass.simpleName
    }

    fun showMorePrivileges() = showMorePrivilegesEvent.call()

    fun showMoreMenus() = showMoreMenuEvent.call()

    fun close() = closeOnFinishEvent.call()

    /** A menu of the result chosen: logged. */
    fun onMenuClick(menu: Menu) {
        AppLog.d("search result menu " + menu.nameEn)
    }

    companion object {
        const val LOADING = "loading"
        const val LOADED = "loaded"
        const val ERROR = "error"
    }
}

/** The privileges found: brand and feature in the app's language, the points when signed in. */
class PrivilegeAdapter(
    private val onPrivilegeClick: (Privilege) -> Unit,
    private val isLoggedIn: Boolean
) : RecyclerView.Adapter<SearchTextHolder>() {
    private val items = ArrayList<Privilege>()

    fun submit(privileges: List<Privilege>) {
        items.clear()
        items.addAll(privileges)
        notifyDataSetChanged()
    }

    fun append(privileges: List<Privilege>) {
        val start = items.size
        items.addAll(privileges)
        notifyItemRangeInserted(start, privileges.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchTextHolder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(16.dp, 12.dp, 16.dp, 12.dp)
    })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SearchTextHolder, position: Int) {
        val privilege = items[position]
        val thai = LanguageSetting.getLanguage() == Language.TH.value
        val brand = if (thai) privilege.brandNameTH else privilege.brandEN
        val feature = if (thai) privilege.featureTH else privilege.featureEN
        holder.text.text = if (isLoggedIn && privilege.pointNumbers > 0) {
            holder.text.context.getString(R.string.search_result_privilege_points, brand, feature, privilege.pointNumbers)
        } else {
            holder.text.context.getString(R.string.search_result_privilege, brand, feature)
        }
        holder.text.setOnClickListener { onPrivilegeClick(privilege) }
    }
}

@Module
interface SearchResultViewModels {
    @Binds
    @IntoMap
    @ViewModelKey(SearchResultViewModel::class)
    fun searchResult(viewModel: SearchResultViewModel): ViewModel
}

/** The search result screen's service, screen (its injector entry) and view model. */
@Module(includes = [SearchResultViewModels::class])
object SearchResultModule {
    @Provides
    @Singleton
    fun searchResultApiService(retrofit: Retrofit): SearchResultApiService = retrofit.create(SearchResultApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(SearchResultFragment::class)
    fun searchResult(members: MembersInjector<SearchResultFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}
