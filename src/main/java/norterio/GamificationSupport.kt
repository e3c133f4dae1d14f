package norterio

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import com.google.gson.annotations.SerializedName
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.shared.model.Language
import java.io.IOException
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Query

/** The layouts of the games' hosts. */
object GamificationLayout {
    val activity_gamification_navhost = R.layout.activity_gamification_navhost
}

object GameMissionLayout {
    val activity_game_mission_navhost = R.layout.activity_game_mission_navhost
}

/** What every host activity sets on its window: its content laid out inside the system bars. */
object ActivityConfigurator {
    @JvmStatic
    fun configure(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
    }
}

/**
 * The base of a dialog screen of its own page (a web page): injected view-model factories, the
 * view model made in onCreate and observed in onViewCreated (see [ScreenHooks]); [pageController]
 * reloads the page it shows.
 */
abstract class BaseInjectableDialogFragment<VM : ViewModel> : DialogFragment(), ViewModelFactoryOwner, ScreenHooks {
    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    @field:Named(ViewModelFactory.APPLICATION)
    override lateinit var applicationViewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: VM

    /** The page this dialog shows: the first web view of its layout. */
    val pageController: PageController get() = PageController { view?.let(::firstWebView) }

    override fun onAttach(context: Context) {
        ScreenInjection.inject(this, activity?.application)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runViewModelHooks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runObserverHooks()
    }

    private fun firstWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstWebView(view.getChildAt(it)) }
        else -> null
    }
}

/** Loads the page of a web view again. */
class PageController(private val webView: () -> WebView?) {
    fun reload() {
        webView()?.reload()
    }
}

/** What an activity's screens share: the page to open in the game (empty: the game's start). */
class ActivityViewModel : ViewModel() {
    val url = MutableLiveData<String>()

    /** Set when the screens should read the user again (a sign-in, a number changed). */
    val refreshSignal = MutableLiveData<Any?>()
}

/** The game server's answer: the page of the number's game. */
data class GameUrlResponse(@SerializedName("url") val url: String? = null)

/** The private id the survey hears of the player. */
data class GamePrivateId(val privateid: String?)

interface GamificationApiService {
    @GET("loyalty/game")
    suspend fun getGameUrl(@Query("number") number: String, @Query("lang") lang: String, @Query("page") page: String?): GameUrlResponse
}

/**
 * The game page of the signed-in number: its address from the game server (the start, or the
 * page the game was on), or an address handed in; signed out, the sign-in is asked for first.
 */
class GamificationViewModel @Inject constructor(
    private val api: GamificationApiService,
    private val session: UserSessionStore,
    private val appContext: Context
) : ViewModel() {
    val loginRequiredEvent = SingleLiveEvent<Unit>()
    val languageChangedEvent = SingleLiveEvent<Unit>()
    val gameUrlEvent = MutableLiveData<String>()
    val errorMessageEvent = SingleLiveEvent<String>()
    val commonErrorEvent = SingleLiveEvent<String>()
    val registerPointEvent = SingleLiveEvent<String>()
    val failureEvent = SingleLiveEvent<Unit>()
    val retryEvent = SingleLiveEvent<String>()
    val shareEvent = SingleLiveEvent<Unit>()
    val language = MutableLiveData<Language?>()
    val privateId = MutableLiveData<GamePrivateId?>()
    val isLoading = MutableLiveData(false)

    val userInfo: UserInfo? get() = session.userInfo

    fun setArgs(args: GamificationFragmentArgs) {
        languageChangedEvent.call()
        if (gameUrlEvent.value == null) load(args.pageId)
    }

    /** The number signed in: the game from its start. */
    fun refresh() = loadGame()

    fun loadGame() = load(null)

    /** The page the game was on when the screen lost it ([GamificationFragment]'s page id). */
    fun reloadPage() = load(com.norterio.android.features.gamification.ui.GamificationFragment.pageId)

    fun loadGameUrl(url: String) {
        gameUrlEvent.value = url
    }

    /** The registered page was shown; a later registration starts anew. */
    fun resetRegisterPoint() {
        registeredPage = null
    }

    private var registeredPage: String? = null

    /** The player's segment for the survey: the number's privilege tier, else its network type. */
    fun getSegment(context: Context): String? =
        session.userInfo?.userProfile?.numberData?.getPrivilegeType()?.name ?: session.userInfo?.networkType

    private fun load(page: String?) {
        val number = session.activeNumber
        if (number == null) {
            loginRequiredEvent.call()
            return
        }
        privateId.value = GamePrivateId(session.userInfo?.privateId)
        val lang = if ((language.value ?: appContext.currentLanguage()) == Language.TH) "TH" else "EN"
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.getGameUrl(number, lang, page?.takeIf { it.isNotEmpty() }) }
                .onSuccess { answer ->
                    val url = answer.url
                    if (url.isNullOrEmpty()) errorMessageEvent.value = appContext.getString(R.string.retry_message) else gameUrlEvent.value = url
                }
                .onFailure {
                    when {
                        it is HttpException && it.code() >= 500 -> commonErrorEvent.value = serverMessage(it)
                        it is HttpException -> errorMessageEvent.value = serverMessage(it)
                        it is IOException -> failureEvent.call()
                        else -> errorMessageEvent.value = it.message ?: it.javaClass.simpleName
                    }
                }
            isLoading.value = false
        }
    }
}

/** What a page in a game's web view asks of the app: another page, or an app or outside link. */
interface WebViewListener {
    fun loadUrl(request: String?)
    fun openDeepLink(request: String?)
}

/**
 * A game's web view: scripts and storage on, its cache under [cachePath]; the page's start and
 * end and certificate faults reach the screen; links of the web stay in the view (or go to
 * [listener]), any other link goes to [listener] as an app link.
 */
fun setupWebView(
    webView: WebView,
    cachePath: String,
    onStart: () -> Unit,
    onFinish: () -> Unit,
    onSslError: (SslErrorHandler, SslError?) -> Unit,
    listener: WebViewListener? = null
) {
    webView.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        databaseEnabled = true
    }
    webView.setTag(R.id.webViewCachePath, cachePath)
    webView.webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = onStart()

        override fun onPageFinished(view: WebView?, url: String?) = onFinish()

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) = onSslError(handler, error)

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            route(view, request.url.toString())

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = route(view, url)

        private fun route(view: WebView, url: String): Boolean {
            val scheme = Uri.parse(url).scheme.orEmpty().lowercase()
            if (scheme == "http" || scheme == "https") {
                if (listener == null) return false
                listener.loadUrl(url)
                return true
            }
            listener?.openDeepLink(url)
            return true
        }
    }
}

/** The app link that opens a page in the games' web view, with its title. */
object WebUrlHelper {
    /** [url] as given when it is encoded already (no "://" left in it), else encoded here. */
    @JvmStatic
    fun buildWebViewUrl(url: String?, title: String?): String {
        val page = url.orEmpty().let { if (it.contains("://")) URLEncoder.encode(it, "UTF-8") else it }
        val name = title.orEmpty().let { if (it.contains(" ")) URLEncoder.encode(it, "UTF-8") else it }
        return "norterio://GameWebView?url=$page&title=$name"
    }
}

/** The arguments of the common dialog (the alert dialog's, under the dialog's own names). */
data class CommonDialogArgs(
    val title: String?,
    val message: String?,
    val backgroundRes: Int = 0,
    val textColorRes: Int = 0,
    val buttonText: String? = null,
    val imageRes: Int = 0,
    val id: Int = 0,
    val cancelable: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle = AlertDialogArgs(title, message, backgroundRes, textColorRes, id).toBundle().apply {
        putString("buttonText", buttonText)
        putInt("imageRes", imageRes)
        putBoolean("cancelable", cancelable)
    }
}

/** The game's points-registered dialog (activity-scoped): its close. */
class RegisterPointSuccessDialogViewModel : ViewModel() {
    val closeEvent = SingleLiveEvent<Int>()
}

/** Tells the player the number collects points now; closing it tells the screen. */
class RegisterPointSuccessDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentRegisterPointSuccessBinding.inflate(inflater)
        binding.closeButton.setOnClickListener {
            dismiss()
            ViewModelProvider(requireActivity())[RegisterPointSuccessDialogViewModel::class.java].closeEvent.value = 0
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() = RegisterPointSuccessDialog()
    }
}

/** Shares the game: the app's share sheet with the game's invitation. */
class ShareDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.game_share_message)
            .setPositiveButton(R.string.game_share) { _, _ ->
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.game_share_message))
                startActivity(Intent.createChooser(send, getString(R.string.game_share)))
            }
            .setNegativeButton(R.string.loyalty_close, null)
            .create()

    companion object {
        @JvmStatic
        fun newInstance() = ShareDialog()
    }
}

/** The close-confirm dialog's two choices: the first or second option's number. */
class CloseConfirmDialogFragmentViewModel @Inject constructor() : ViewModel() {
    private val first = SingleLiveEvent<Int?>()
    private val second = SingleLiveEvent<Int?>()
    val firstOptionClick: LiveData<Int?> get() = first
    val secondOptionClick: LiveData<Int?> get() = second

    fun onFirstOptionClicked() {
        first.value = 1
    }

    fun onSecondOptionClicked() {
        second.value = 2
    }
}

/** The games' web page: its reload. */
class WebViewBaseViewModel @Inject constructor() : ViewModel() {
    val reloadEvent = SingleLiveEvent<Unit>()

    fun reload() = reloadEvent.call()
}
