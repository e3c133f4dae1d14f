package norterio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.common.core.domain.app_config.model.ConfigForceUpdateResponse
import com.norterio.common.core.domain.notification.model.NotificationContent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The splash screen's check of the app's settings: the server names the newest version; an app
 * older than it must update (forced) or may update; a failed load asks to retry.
 */
class SplashViewModel @Inject constructor(
    private val repository: AppConfigRepository,
    private val notificationRepository: NotificationRepository,
    private val versionComparator: VersionComparator
) : ViewModel() {

    val loadDataEvent = SingleLiveEvent<Unit>()
    val navigateToHomeEvent = SingleLiveEvent<Unit>()
    val updateEvent = SingleLiveEvent<ConfigForceUpdateResponse>()
    val forceUpdateEvent = SingleLiveEvent<ConfigForceUpdateResponse>()
    val retryEvent = SingleLiveEvent<Unit>()

    private var loading = false

    /** Starts a new check: nothing is loading. */
    fun initialize() {
        loading = false
    }

    /** Asks the screen for a load in its language. */
    fun checkAppConfig() {
        loadDataEvent.call()
    }

    /** Loads the settings; a load already running is not started twice. */
    fun loadData(language: String) {
        if (loading) return
        loading = true
        viewModelScope.launch {
            val config = runCatching { repository.getConfigForceUpdate(language) }
                .onFailure { LeveledLog.error(it) }
                .getOrNull()
            loading = false
            if (config == null) retryEvent.call() else onConfig(config)
        }
    }

    private fun onConfig(config: ConfigForceUpdateResponse) {
        val latest = config.version.orEmpty()
        when {
            !versionComparator.isOutdated(AppVersion.NAME, latest) -> navigateToHomeEvent.call()
            isYes(config.isforce) -> forceUpdateEvent.value = config
            else -> updateEvent.value = config
        }
    }

    private fun isYes(flag: String?) = flag.equals("Y", true) || flag.equals("true", true)

    /** A notification opened the app: it counts as read. */
    fun onNotificationOpened(content: NotificationContent) {
        notificationRepository.markAsRead(content)
    }
}
