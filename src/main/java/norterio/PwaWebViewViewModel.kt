package norterio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.util.QualtricsManager
import javax.inject.Inject

/** A view model whose screen goes back when it says so (see [BaseFragment.navigateBack]). */
interface BackNavigator {
    val navigateBackEvent: LiveData<Unit>
}

/**
 * The PWA web view's page: the address (or HTML) it shows under its title (a page of the app's
 * server given by its path alone is made absolute against it), how it shows ([displayMode],
 * [screenMode]), the address to load again on coming back ([reloadUrl]) and the state handed to
 * the page.
 */
data class PwaWebViewViewModelArgs(
    val url: String? = null,
    val title: String? = null,
    val state: String? = null,
    val htmlContent: String? = null,
    val displayMode: String? = null,
    val screenMode: String? = null,
    val reloadUrl: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
        putString("title", title)
        putString("state", state)
        putString("htmlContent", htmlContent)
        putString("displayMode", displayMode)
        putString("screenMode", screenMode)
        putString("reloadUrl", reloadUrl)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = PwaWebViewViewModelArgs(
            b.getString("url")?.let { if (android.net.Uri.parse(it).scheme == null) UrlFormatter().format(it) else it },
            b.getString("title"), b.getString("state"), b.getString("htmlContent"),
            b.getString("displayMode"), b.getString("screenMode"), b.getString("reloadUrl")
        )
    }
}

/**
 * The web view's state: the signed-in user and key handed to the page, the page's address, and
 * the page's requests (close, sign in again after its session ran out).
 */
class PwaWebViewViewModel @Inject constructor(
    private val session: UserSessionStore,
    private val getApiKey: GetApiKeyUseCase,
    private val context: Context
) : ViewModel(), BackNavigator {

    val qualtricsManager = QualtricsManager()
    val displayMode = MutableLiveData<String?>()
    val screenMode = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)

    val printEvent = SingleLiveEvent<Unit>()
    /** The page is to load again (signed in anew). */
    val reloadEvent = SingleLiveEvent<Unit>()
    /** Sign-in was refused: the page asking to sign in shows. */
    val requireLoginEvent = SingleLiveEvent<Unit>()
    /** The page's session ran out: sign-in opens. */
    val loginEvent = SingleLiveEvent<Unit>()
    override val navigateBackEvent = SingleLiveEvent<Unit>()

    /** The page shown now. */
    var url: String? = null
    var isStarted = false
    var flowType: FlowType? = null

    val userInfo: UserInfo? get() = session.userInfo
    val apiKey: String? get() = getApiKey().takeIf { it.isNotEmpty() }
    val language: String get() = context.currentLanguage().value

    fun updateCurrentUrl(url: String?) {
        this.url = url
    }

    /** The page asked to close (called from the page's script thread). */
    fun exit() = navigateBackEvent.postValue(Unit)

    fun onSessionTimeout() = loginEvent.postValue(Unit)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != LOGIN_REQUEST) return
        if (resultCode == Activity.RESULT_OK) reloadEvent.call() else requireLoginEvent.call()
    }

    companion object {
        /** The request code the web view opens sign-in with. */
        const val LOGIN_REQUEST = 1
        /** The display mode without the title bar. */
        const val FULL_SCREEN = "fullscreen"
    }
}
