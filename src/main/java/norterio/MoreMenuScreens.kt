package norterio

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norterio.android.features.home.domain.model.menu.MenuType
import com.norterio.android.features.home.ui.more_menu.model.MoreMenu
import com.norterio.android.features.home.ui.more_menu.section_menu.SectionMenuFragment
import com.norterio.android.features.home.ui.more_menu.sub_menu.MoreMenuDataType
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.home.model.MenuResponse
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.shared.model.UserType
import com.zalvemex.android.library_bottom_nav_menu.NavMenu
import com.zalvemex.android.library_header_view.HeaderData
import com.zalvemex.android.library_header_view.HeaderView2
import com.zalvemex.android.library_header_view.SignInState
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The more menu's argument: the "Menu" tab's menus (as the host hands them). */
class MoreMenuArgsViewModel(val menus: Array<Menu>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MoreMenuArgsViewModel(MoreMenuArgs.fromBundle(bundle).menus)
    }
}

class MoreMenuFragmentDirections private constructor() {
    companion object {
        fun toAunJai(): NavDirections = ActionOnlyNavDirections(R.id.toAunJai)
    }
}

/** A merchant's QR payment, under the more menu's names. */
data class QrPaymentArgs(
    val ktbTransactionId: String,
    val merchantId: String,
    val merchantName: String,
    val latitude: String,
    val longitude: String,
    val amount: String,
    val qrExpire: String,
    val point_rate: String,
    val channelId: String
) : NavArgs {
    fun toBundle() = MerchantQrFragmentArgs(ktbTransactionId, merchantId, merchantName, latitude, longitude, amount, qrExpire, point_rate, channelId).toBundle()
}

/** The base URL of the app's services. */
object ServiceUrls {
    @JvmStatic
    fun baseUrl(): String = ApiConfig.baseUrl
}

/** The header's sign-in state (the layout it shows follows it). */
fun HeaderView2.setPhoneNumberLogInOut(state: SignInState) {
    if (state == signInState) return
    signInState = state
    setupView(state)
}

/**
 * The more menu (the "Menu" tab): who is signed in (its header), its unread notifications, and
 * its pages, one per section menu of the host's "Menu" tab.
 */
class MoreMenuFragmentViewModel @Inject constructor(
    application: Application,
    private val api: HomeApiService,
    private val hostApi: HomeHostApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val appContext: Context? = application
    val languageLiveData = MutableLiveData<Language?>()
    val isThaiLiveData = MutableLiveData(false)
    val resumeEvent = SingleLiveEvent<Unit>()
    private val menuList = SingleLiveEvent<List<MoreMenu>>()
    private val openText = SingleLiveEvent<Any?>()
    private val toast = SingleLiveEvent<String>()
    private val navigateFrom = SingleLiveEvent<Any?>()
    private val empty = SingleLiveEvent<Unit>()
    private val refreshRequest = SingleLiveEvent<Any?>()
    private val slideBarAction = SingleLiveEvent<Any?>()
    private val unreadCount = MutableLiveData<Int>()
    private val qrScanner = SingleLiveEvent<Unit>()
    private val encryptText = SingleLiveEvent<Unit>()
    private val menuAction = MutableLiveData<SignInState>()
    private val userInfo = MutableLiveData<HeaderData>()
    private val pointStatus = MutableLiveData<PointStatusResponse>()
    private val pointStatusError = MutableLiveData<String>()
    private var menuResponse: MenuResponse? = null

    private val number: String get() = session.activeNumber.orEmpty()

    fun menuListEvent(): LiveData<List<MoreMenu>> = menuList
    fun openTextEvent(): LiveData<Any?> = openText
    fun toastEvent(): LiveData<String> = toast
    fun navigateFromEvent(): LiveData<Any?> = navigateFrom
    fun emptyEvent(): LiveData<Unit> = empty
    fun refreshRequestEvent(): LiveData<Any?> = refreshRequest
    fun slideBarActionEvent(): LiveData<Any?> = slideBarAction
    fun unreadCountLiveData(): LiveData<Int> = unreadCount
    fun qrScannerEvent(): LiveData<Unit> = qrScanner
    fun encryptTextEvent(): LiveData<Unit> = encryptText
    fun menuActionLiveData(): LiveData<SignInState> = menuAction
    fun userInfoEvent(): LiveData<HeaderData> = userInfo
    fun pointStatusEvent(): LiveData<PointStatusResponse> = pointStatus
    fun pointStatusErrorEvent(): LiveData<String> = pointStatusError

    /** The language the pages show their names in. */
    fun initData() {
        val language = languageLiveData.value ?: appContext?.getLanguage()
        isThaiLiveData.value = language == Language.TH
    }

    /** Who is signed in (the header), their unread notifications and points; then the pages. */
    fun loadData() {
        loadUserInfo()
        refreshMenus()
    }

    /** Who is signed in (the header), their unread notifications and points. */
    fun loadUserInfo() {
        val info = session.userInfo
        menuAction.value = if (info == null) SignInState.NOT_SIGN_IN else SignInState.SIGNED_IN
        if (info != null) {
            userInfo.value = HeaderData(info, UserType.values().firstOrNull { it.value == info.networkType })
            viewModelScope.launch {
                runCatching { api.getUnreadCount(number) }.onSuccess { unreadCount.value = it["count"] ?: 0 }
                runCatching { hostApi.getPointStatus(number) }
                    .onSuccess { pointStatus.value = it }
                    .onFailure { pointStatusError.value = it.message }
            }
        }
    }

    /** The host's menus answered: the "Menu" tab's sections become the pages. */
    fun handleMenuResponse(response: MenuResponse?) {
        if (response == null) return
        menuResponse = response
        refreshMenus()
    }

    fun refreshMenus() {
        val more = menuResponse?.menus?.tabMenuList?.firstOrNull { it.nameEn == MenuType.MORE.name } ?: return
        val thai = isThaiLiveData.value == true
        menuList.value = more.subMenus.orEmpty().map { MoreMenu(it.image, 0, if (thai) it.nameTh else it.nameEn, it) }
    }

    fun changeMobileNumber(mobileNumber: String, nType: String) {
        session.activeNumber = mobileNumber
        loadData()
    }

    // The header's buttons (bound by the layout).
    fun onHamburgerClick() = slideBarAction.call()

    fun onScanClick() = qrScanner.call()

    fun onAunJaiClick() = encryptText.call()

    // The section container's names for the same state and events.
    val context: Context? get() = appContext
    val language: MutableLiveData<Language?> get() = languageLiveData
    val openVerifyEvent = SingleLiveEvent<Unit>()
    val toastMessageEvent: LiveData<String> get() = toast
    val navigateMenuEvent = SingleLiveEvent<Unit>()
    val advancePaymentEvent = SingleLiveEvent<Unit>()
    val openSlideBarEvent: LiveData<Any?> get() = slideBarAction
    val closeSlideBarEvent: LiveData<Any?> get() = refreshRequest
    val unreadNotificationCount: LiveData<Int> get() = unreadCount
    val scanQrEvent: LiveData<Unit> get() = qrScanner
    val signInState: LiveData<SignInState> get() = menuAction
    val headerDataEvent: LiveData<HeaderData> get() = userInfo
    val pointStatusEvent: LiveData<PointStatusResponse> get() = pointStatus
    val pointStatusErrorEvent: LiveData<String> get() = pointStatusError
    private val moreMenu = SingleLiveEvent<MoreMenu>()
    val moreMenuEvent: LiveData<MoreMenu> get() = moreMenu
    private var sectionPage: MoreMenu? = null

    /** The section page shown before the menus answer (the last one known, else an empty page). */
    val defaultMoreMenu: MoreMenu get() = sectionPage ?: MoreMenu()

    /** The menus from the server; their section page is shown ([toastEvent] when they fail). */
    fun loadMenu() {
        val lang = (languageLiveData.value ?: Language.EN).value
        viewModelScope.launch {
            runCatching { hostApi.getMenus(lang) }
                .onSuccess { updateMenu(it) }
                .onFailure { toast.value = it.message }
        }
    }

    /**
     * The host's (or the server's) menus: the section page is the first tab that holds sections of
     * its own, else the Menu tab's first page.
     */
    fun updateMenu(response: MenuResponse?) {
        if (response == null) return
        handleMenuResponse(response)
        val tabs = response.menus.tabMenuList
        val page = tabs.firstOrNull { !it.sectionMenus.isNullOrEmpty() }
            ?: tabs.firstOrNull { it.nameEn == MenuType.MORE.name }?.subMenus?.firstOrNull { !it.sectionMenus.isNullOrEmpty() }
            ?: return
        val thai = isThaiLiveData.value == true
        sectionPage = MoreMenu(page.image, 0, if (thai) page.nameTh else page.nameEn, page)
        moreMenu.value = sectionPage
    }

    fun changeMobile(mobileNumber: String, nType: String) = changeMobileNumber(mobileNumber, nType)

    fun refresh() {
        loadUserInfo()
        loadMenu()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = handleActivityResult(requestCode, resultCode, data)

    // The web view menu's names for the same state and events.
    val currentLanguage = MutableLiveData<Language?>()
    val openPermissionView = SingleLiveEvent<Unit>()
    val successMessage: LiveData<String> get() = toast
    val showVisiblePopup = SingleLiveEvent<Unit>()
    val successLogout = SingleLiveEvent<Unit>()
    val eventKeyCard = SingleLiveEvent<Unit>()
    val eventProfile = SingleLiveEvent<Unit>()
    val eventOpenBarcodeScanner: LiveData<Unit> get() = qrScanner
    val userInfoLiveData: LiveData<HeaderData> get() = userInfo
    val pointStatusData: LiveData<PointStatusResponse> get() = pointStatus
    val errorResponsePointStatus: LiveData<String> get() = pointStatusError
    val openMenu = SingleLiveEvent<Unit>()
    val openPwaWebView = SingleLiveEvent<MoreMenu>()

    fun setup() = initData()

    fun loadHeaderData() = loadUserInfo()

    fun refreshProfile() = loadUserInfo()

    /** A scan or payment finished: the menu reloads once it was paid. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != android.app.Activity.RESULT_OK) empty.call()
    }
}

/** The web view menu's arguments: the host's menu (its page is the menu's url). */
typealias SectionWebViewMenuFragmentArgs = SectionWebViewArgs

/** A merchant's code payment, under the web view menu's names. */
typealias MerchantCodeFragmentArgs = MerchantQrFragmentArgs

/** The web view page's arguments as the web view menu gives them: whether it shows its toolbar, its page. */
data class PwaWebViewFragmentArgs(val showToolbar: Boolean, val url: String? = null) : NavArgs {
    fun toBundle() = PwaWebViewViewModelArgs(url = url).toBundle().apply { putBoolean("showToolbar", showToolbar) }
}

/** The profile flow's way to the card info page. */
object HomeProfileFlowGraphDirections {
    fun actionCardInfo(): NavDirections = ActionOnlyNavDirections(R.id.actionCardInfo)
}

/** The header in [language] (the language its texts follow). */
fun setHeaderLanguage(header: HeaderView2, language: Language?) {
    header.language = language
}

/** The section container's own arguments: the host's section menu. */
typealias SectionArgsViewModel = SectionMenuArgs

/** A section menu page's arguments under the container's names: its position and its page. */
data class SectionMenuFragmentArgs(val position: Int, val moreMenu: MoreMenu) : NavArgs {
    fun toBundle() = SectionMenuArgs(NavMenu(moreMenu.imageUrl, moreMenu.imageRes, moreMenu.title, moreMenu.menu), position).toBundle()
}

/** The pages of the more menu: a section menu page per menu. */
class MoreMenuPagerAdapter(private val menus: List<MoreMenu>, activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = menus.size

    override fun createFragment(position: Int): Fragment = menus[position].let {
        SectionMenuFragment.newInstance(SectionMenuArgs(NavMenu(it.imageUrl, it.imageRes, it.title, it.menu), position).toBundle())
    }
}

/** A section menu page: each section's title, then its menus. */
class SectionMenuFragmentViewModel @Inject constructor() : ViewModel() {
    val menuItems = MutableLiveData<List<MoreMenuDataType>>()

    fun setSectionMenus(sections: List<Menu>) {
        menuItems.value = sections.flatMap { section ->
            listOf(MoreMenuDataType.Section(section.nameEn)) +
                section.subMenus.orEmpty().map { MoreMenuDataType.Item(it.nameEn, 0, it.image, it) }
        }
    }
}

/** The section menus' rows: a section's title (type 0, the whole width) or a menu (type 1). */
class MoreMenuAdapter(private val onClick: (Menu) -> Unit) : RecyclerView.Adapter<BindingHolder<*>>() {
    private var items: List<MoreMenuDataType> = emptyList()

    fun setItems(items: List<MoreMenuDataType>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is MoreMenuDataType.Section) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) BindingHolder(ViewholderMoreMenuSectionBinding.inflate(inflater, parent, false))
        else BindingHolder(ViewholderMoreMenuItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BindingHolder<*>, position: Int) {
        when (val item = items[position]) {
            is MoreMenuDataType.Section -> (holder.binding as ViewholderMoreMenuSectionBinding).textTitle.text = item.title
            is MoreMenuDataType.Item -> (holder.binding as ViewholderMoreMenuItemBinding).let { b ->
                b.textName.text = item.name
                b.imageIcon.loadImage(buildImageUrl(item.iconUrl))
                b.root.setOnClickListener { onClick(item.menu) }
            }
        }
    }
}
