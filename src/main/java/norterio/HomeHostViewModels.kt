package norterio

import com.norterio.common.core.domain.home.model.ChangeMobileReponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norterio.common.core.domain.home.model.AunJaiMessageResponse
import com.norterio.common.core.domain.home.model.ChangeMobileRequest
import com.norterio.common.core.domain.home.model.ConfigLinkResponse
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.home.model.MenuResponse
import com.norterio.common.core.domain.home.model.SeasonalThemeResponse
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.login.model.VerifyNorteRioInfo
import com.norterio.common.core.domain.profile.model.UserProfileResponse
import javax.inject.Inject

/** Tells the home host's screens that a menu was selected. */
class NavHostViewModel @Inject constructor() : ViewModel() {
    private val menuSelected = SingleLiveEvent<Unit>()

    fun menuSelectedEvent(): SingleLiveEvent<Unit> = menuSelected
}

/** The home host's answers shared with its screens (menus, theme, messages, links). */
class MenuEventSharedViewModel : ViewModel() {
    val menuResponse = MutableLiveData<MenuResponse?>()
    val seasonalTheme = MutableLiveData<SeasonalThemeResponse>()
    val aunJaiMessage = MutableLiveData<AunJaiMessageResponse>()
    val configLink = MutableLiveData<ConfigLinkResponse?>()
    val sharedLink = MutableLiveData<String?>()
    val cachedMenuResponse = MutableLiveData<MenuResponse?>()
    val cachedSeasonalTheme = MutableLiveData<SeasonalThemeResponse?>()
    val cachedAunJaiMessage = MutableLiveData<AunJaiMessageResponse?>()
    val selectUsageTabEvent = SingleLiveEvent<Unit>()
    val selectPackageTabEvent = SingleLiveEvent<Unit>()
    val openMenuEvent = SingleLiveEvent<Unit>()
    /** The Aun Jai bubble: closed by the user, its message scrolled away, or a message missing. */
    val isAunJaiClosed = MutableLiveData(false)
    val isAunJaiMessageDismissed = MutableLiveData(false)
    val isAunJaiMessageEmpty = MutableLiveData(false)
    val isAunJaiCollapsed: MutableLiveData<Boolean> get() = isAunJaiMessageDismissed
    /** When the usage survey's countdown last ended (null: not yet). */
    val qualtricsTimestamp = MutableLiveData<Long?>()
    val billEvent = SingleLiveEvent<Unit>()
    val aunJaiClosed: MutableLiveData<Boolean> get() = isAunJaiClosed
    val aunJaiDismissed: MutableLiveData<Boolean> get() = isAunJaiMessageDismissed
    val aunJaiMessageEmpty: MutableLiveData<Boolean> get() = isAunJaiMessageEmpty
    val qualtricsStartTime: MutableLiveData<Long?> get() = qualtricsTimestamp
    val showLoading = MutableLiveData<Boolean>()
    val aunJaiMessageLiveData: MutableLiveData<AunJaiMessageResponse> get() = aunJaiMessage
    val bannerClosedFlag: MutableLiveData<Boolean> get() = isAunJaiClosed
    val aunJaiEmptyFlag: MutableLiveData<Boolean> get() = isAunJaiMessageEmpty
    val aunJaiHiddenFlag: MutableLiveData<Boolean> get() = isAunJaiMessageDismissed

    fun menuResponseEvent(): LiveData<MenuResponse?> = menuResponse
    val menuResponseEvent: LiveData<MenuResponse?> get() = menuResponse

    fun setMenuResponse(response: MenuResponse) {
        menuResponse.value = response
        cachedMenuResponse.value = response
    }

    fun setSeasonalTheme(theme: SeasonalThemeResponse) {
        seasonalTheme.value = theme
        cachedSeasonalTheme.value = theme
    }

    fun setAunJaiMessage(message: AunJaiMessageResponse) {
        aunJaiMessage.value = message
        cachedAunJaiMessage.value = message
    }

    fun setConfigLink(link: ConfigLinkResponse) {
        configLink.value = link
    }

    fun setSharedLink(link: String) {
        sharedLink.value = link
    }

    /** The seconds left before the app survey shows, kept across the tabs; null starts it afresh. */
    val qualtricsDate = MutableLiveData<Long?>()
}

/** The slide bar (the drawer): its user, its numbers, and what its items ask for. */
class SlideBarViewModel : ViewModel() {
    val userInfo = MutableLiveData<UserInfo?>()
    val verifyNorteRioInfo = MutableLiveData<VerifyNorteRioInfo>()
    val scrollPosition = MutableLiveData<Int>()
    val changeMobileEvent = SingleLiveEvent<ChangeMobileRequest>()
    val changeMobileResult = MutableLiveData<ChangeMobileRequest>()
    val profileData = MutableLiveData<UserProfileResponse?>()
    val showDialogEvent = SingleLiveEvent<Unit>()
    val dialogShownEvent = SingleLiveEvent<Unit>()
    val profileUpdatedEvent = SingleLiveEvent<Unit>()
    val refreshHeaderEvent = SingleLiveEvent<Unit>()

    fun openSlideBarEvent(): SingleLiveEvent<Unit> = openDrawerEvent

    fun closeSlideBarEvent(): SingleLiveEvent<Unit> = closeDrawerEvent

    fun userInfoLiveData(): MutableLiveData<UserInfo?> = userInfo

    fun changeMobileEvent(): SingleLiveEvent<ChangeMobileRequest> = changeMobileEvent

    fun refreshEvent(): SingleLiveEvent<Unit> = refreshHeaderEvent
    val refreshEvent: SingleLiveEvent<Unit> get() = refreshHeaderEvent
    val openEvent: SingleLiveEvent<Unit> get() = openDrawerEvent
    val closeEvent: SingleLiveEvent<Unit> get() = closeDrawerEvent
    val userProfile: MutableLiveData<UserInfo?> get() = userInfo
    val keyCardEvent = SingleLiveEvent<Unit>()
    val profileEvent: SingleLiveEvent<Unit> get() = myProfileEvent
    val refreshProfileEvent: SingleLiveEvent<Unit> get() = refreshHeaderEvent

    val openDrawerEvent = SingleLiveEvent<Unit>()
    val closeDrawerEvent = SingleLiveEvent<Unit>()
    val norteRioAccountEvent = SingleLiveEvent<Unit>()
    val norteRioAccountLinkEvent = SingleLiveEvent<Unit>()
    val myProfileEvent = SingleLiveEvent<Unit>()
    val managePaymentEvent = SingleLiveEvent<Unit>()
    val referFriendsEvent = SingleLiveEvent<Unit>()
    val registerEvent = SingleLiveEvent<Unit>()
    val appSettingsEvent = SingleLiveEvent<Unit>()
    val partnerPointEvent = SingleLiveEvent<Unit>()
    val logoutClickEvent = SingleLiveEvent<Unit>()
    val logoutSuccessEvent = SingleLiveEvent<Unit>()

    val norteRioAccountUrl: String get() = ApiConfig.baseUrl + "account?lang={language}"
    val myProfileUrl: String get() = ApiConfig.baseUrl + "profile?lang={language}"
    val managePaymentUrl: String get() = ApiConfig.baseUrl + "payment/manage?lang={language}"
    val registerUrl: String get() = ApiConfig.baseUrl + "register?lang={language}"

    /** Switches the app to another number of the user. */
    fun changeMobile(number: String) {
        changeMobileEvent.value = ChangeMobileRequest(number)
    }

    /** The number the user changed to (as a redeem page's number selector reports it). */
    val changedMobile = MutableLiveData<ChangeMobileReponse?>()
    fun mobileLiveData(): MutableLiveData<ChangeMobileReponse?> = changedMobile
    fun numberLiveData(): MutableLiveData<ChangeMobileReponse?> = changedMobile
    fun slideBarEvent(): LiveData<Unit> = refreshHeaderEvent
    fun loadSlideBar() = refreshHeaderEvent.call()
    /* The same under the merchant redeem page's names. */
    val changeMobileLiveData: MutableLiveData<ChangeMobileReponse?> get() = changedMobile
    fun loadMerchants() = loadSlideBar()
    val slideEvent: LiveData<Unit> get() = refreshHeaderEvent

    /** The active number's tier changed (the loyalty profile reloads its sections). */
    val privilegeTypeEvent = SingleLiveEvent<Unit>()

    /** Asks for another number: the drawer, which lists the user's numbers, opens. */
    val changeNumberAction: () -> Unit = { openDrawerEvent.call() }
}

/** The answers of the yes/no dialog, by the request code it was opened with. */
class YesNoDialogFragmentViewModel : ViewModel() {
    val positiveClickEvent = SingleLiveEvent<Int?>()
    val negativeClickEvent = SingleLiveEvent<Int?>()

    /** The answers under the names the payment screens give them. */
    val backToHomeEvent: LiveData<Int?> get() = positiveClickEvent
    val clearNumberEvent: LiveData<Int?> get() = negativeClickEvent
    val amountStatusEvent: LiveData<Int?> get() = positiveClickEvent
    val expiryStatusEvent: LiveData<Int?> get() = negativeClickEvent

    fun positiveEvent(): LiveData<Int?> = positiveClickEvent
    /* The answers under the names the NDID cancellation page gives them. */
    val resultEvent: LiveData<Int?> get() = positiveClickEvent
    val cancelEvent: LiveData<Int?> get() = negativeClickEvent
    fun positiveResultEvent(): LiveData<Int?> = positiveClickEvent
    fun negativeResultEvent(): LiveData<Int?> = negativeClickEvent

    fun negativeEvent(): LiveData<Int?> = negativeClickEvent
    val positiveButtonClicked: SingleLiveEvent<Int?> get() = positiveClickEvent
    val negativeButtonClicked: SingleLiveEvent<Int?> get() = negativeClickEvent
    /* The answers under the names the sign-in password page gives them. */
    val primaryStatus: LiveData<Int?> get() = positiveClickEvent
    val secondaryStatus: LiveData<Int?> get() = negativeClickEvent
    /* The answers under the names the help, IoT and web view screens give them. */
    val positiveResult: LiveData<Int?> get() = positiveClickEvent
    val yesClicked: LiveData<Int?> get() = positiveClickEvent
    val dismissEvent: LiveData<Int?> get() = positiveClickEvent
    val dialogYesNoEvent: LiveData<Int?> get() = positiveClickEvent
    val negativeResult: LiveData<Int?> get() = negativeClickEvent
    val noClicked: LiveData<Int?> get() = negativeClickEvent
    val errorDialogDismissEvent: LiveData<Int?> get() = negativeClickEvent
    val dialogDismissedEvent: LiveData<Int?> get() = negativeClickEvent
    /* The answers under the names the partner points page gives them. */
    val positiveClick: LiveData<Int?> get() = positiveClickEvent
    val confirmClicks: LiveData<Int?> get() = positiveClickEvent
    val cancelClicks: LiveData<Int?> get() = negativeClickEvent
    val negativeClick: LiveData<Int?> get() = negativeClickEvent
}

/** Tells every screen that the user logged out. */
class LogoutEventViewModel : ViewModel() {
    val logoutEvent = SingleLiveEvent<Unit>()

    fun onLogout() = logoutEvent.call()
}

/** The dialog that asks to update before a menu of a newer version opens. */
class AlertUpdateVersionDialogViewModel : ViewModel() {
    val openStoreEvent = SingleLiveEvent<Unit>()
    val dismissEvent = SingleLiveEvent<Unit>()
    private val versionTag = MutableLiveData<String?>()

    fun versionTag(): LiveData<String?> = versionTag

    fun setVersionTag(tag: String?) {
        versionTag.value = tag
    }

    fun onUpdateClick() = openStoreEvent.call()

    /** The tag of the dialog when it is closed: the screen that showed it goes on with the menu it held. */
    val event = SingleLiveEvent<String?>()
    val dismissAlertEvent = SingleLiveEvent<Unit>()

    fun onCloseClick() {
        event.value = versionTag.value
        dismissEvent.call()
    }
}

/**
 * The app-wide user state: [refreshUserState] checks whether the user is still signed in, and
 * once signed out every screen clears what it held ([clearDataEvent]).
 */
class ApplicationViewModel @Inject constructor(private val session: UserSessionStore) : ViewModel() {
    val clearDataEvent = SingleLiveEvent<Unit>()
    val reloadHomeEvent = SingleLiveEvent<Unit>()
    private val refreshMoreMenu = SingleLiveEvent<Unit>()

    fun refreshMoreMenuEvent(): LiveData<Unit> = refreshMoreMenu

    /** Another user (or number) is in: the screens that show the user load again. */
    val userChangedEvent = SingleLiveEvent<Unit>()

    val refreshEvent: LiveData<Unit> get() = reloadEvent

    /** A permission the screen asked for was given: the user's state again. */
    fun onPermissionGranted() = refresh()

    fun notifyUserChanged() {
        refreshUserState()
        userChangedEvent.call()
    }

    /** A screen's sign-in came back signed in: the screens that asked for it load again. */
    val loginSuccessEvent = SingleLiveEvent<Unit>()

    fun notifyLoginSuccess() = loginSuccessEvent.call()

    /** After a payment: the user's state again, and the more menu reloads. */
    fun refreshApplication() {
        refreshUserState()
        refreshMoreMenu.call()
    }
    val isSignedIn = MutableLiveData(session.isSignedIn)
    /** Whether a user is signed in now. */
    val isUserSignedIn: Boolean get() = session.isSignedIn
    val reloadEvent = SingleLiveEvent<Unit>()
    fun messageEvent(): LiveData<Unit> = reloadEvent

    /** Reads the user state again and asks the screens to load again. */
    fun refresh() {
        refreshUserState()
        reloadEvent.call()
    }

    /** Forgets the user state (signed out). */
    fun clear() {
        isSignedIn.value = false
    }

    fun refreshUserState() {
        val signedIn = session.isSignedIn
        if (isSignedIn.value == true && !signedIn) clearDataEvent.call()
        isSignedIn.value = signedIn
        reloadHomeEvent.call()
    }

}
