package norterio

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norterio.common.core.domain.notification.model.NotificationContent
import com.norterio.common.core.domain.notification.model.NotificationReadState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The notifications this device received (kept on the device), and its push token on the server.
 */
@Singleton
class NotificationRepository @Inject constructor(
    context: Context,
    private val service: StartApiService,
    private val gson: Gson
) {
    private val store = context.getSharedPreferences("notifications", Context.MODE_PRIVATE)

    @Synchronized
    fun getNotifications(): List<NotificationContent> {
        val json = store.getString(KEY_LIST, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<NotificationContent>>() {}.type)
    }

    /** Adds a notification to the history, numbered after the newest. */
    @Synchronized
    fun insertNotification(content: NotificationContent) {
        val list = getNotifications()
        content.id = (list.maxOfOrNull { it.id } ?: 0) + 1
        save(list + content)
    }

    /** Marks the notification (by id) as read. */
    @Synchronized
    fun markAsRead(content: NotificationContent) {
        save(getNotifications().map {
            if (it.id == content.id) it.copy(readState = NotificationReadState.READ.value) else it
        })
    }

    /** Takes the notifications (by id) out of the history. */
    @Synchronized
    fun deleteNotifications(contents: List<NotificationContent>) {
        val ids = contents.map { it.id }.toSet()
        save(getNotifications().filter { it.id !in ids })
    }

    /** Sends the device's push token to the server, in the background. */
    fun updateToken(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { service.updateToken(mapOf("token" to token)) }
                .onFailure { LeveledLog.error(it) }
        }
    }

    private fun save(list: List<NotificationContent>) {
        store.edit().putString(KEY_LIST, gson.toJson(list)).apply()
    }

    companion object {
        private const val KEY_LIST = "list"
    }
}
