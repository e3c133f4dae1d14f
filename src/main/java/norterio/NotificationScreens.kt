package norterio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.notification.ui.history.WebContent
import com.norterio.common.core.domain.notification.model.NotificationContent
import com.norterio.common.core.domain.notification.model.NotificationReadState
import com.norterio.common.core.domain.notification.model.NotificationType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** The notification screen's layout. */
object NotificationBindingIds {
    @JvmField
    val layout = R.layout.activity_notification
}

/** The web view's links. */
object DeepLinkUtils {
    @JvmStatic
    fun buildWebViewDeepLink(url: String, title: String? = null): String = UrlUtils.getWebViewDeepLink(url, title)
}

/** A thin line under each row of a list. */
class ListItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.home_placeholder) }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            canvas.drawRect(child.left.toFloat(), child.bottom - 1f, child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}

class NotificationHistoryFragmentDirections private constructor() {
    private data class ActionToWebView(val url: String, val title: String?) : NavDirections {
        override val actionId: Int = R.id.actionToWebView
        override val arguments: Bundle get() = Bundle().apply {
            putString("url", url)
            putString("title", title)
        }
    }

    companion object {
        fun actionToWebView(url: String, title: String?): NavDirections = ActionToWebView(url, title)
    }
}

/**
 * The notifications this device received (newest first): opening one marks it read and opens its
 * link (an app link or a web page) or its web content; the delete menu asks first, then deletes
 * all of them, or the read ones when there are unread ones left.
 */
class NotificationHistoryViewModel @Inject constructor(private val repository: NotificationRepository) : ViewModel() {
    val notifications = MutableLiveData<List<NotificationContent>>()
    val isLoading = MutableLiveData(false)
    val deleteAllDialogEvent = SingleLiveEvent<Unit>()
    val deleteUnreadDialogEvent = SingleLiveEvent<Unit>()
    val deleteReadDialogEvent = SingleLiveEvent<Unit>()
    val openDeepLinkEvent = SingleLiveEvent<NotificationContent>()
    val openWebContentEvent = SingleLiveEvent<WebContent>()
    val unreadNotificationEvent = SingleLiveEvent<NotificationContent>()
    val readNotificationEvent = SingleLiveEvent<NotificationContent>()
    val hideDeleteMenuEvent = SingleLiveEvent<Unit>()
    val showDeleteMenuEvent = SingleLiveEvent<Unit>()
    private var thai = false

    init {
        load()
    }

    fun setThaiLanguage(isThai: Boolean) {
        thai = isThai
    }

    fun isThaiLanguage() = thai

    private fun load() {
        val list = repository.getNotifications().sortedByDescending { it.timestamp }
        notifications.value = list
        if (list.isEmpty()) hideDeleteMenuEvent.call() else showDeleteMenuEvent.call()
    }

    private fun NotificationContent.isUnread() = readState != NotificationReadState.READ.value

    fun onNotificationClick(notification: NotificationContent) {
        if (notification.isUnread()) {
            repository.markAsRead(notification)
            unreadNotificationEvent.value = notification
            load()
        } else {
            readNotificationEvent.value = notification
        }
        val webUrl = notification.getEnvelop()?.contentDetail?.url
        if (notification.getType() == NotificationType.WEB && webUrl != null) {
            openWebContentEvent.value = WebContent(notification.message, webUrl)
        } else {
            openDeepLinkEvent.value = notification
        }
    }

    fun onNotificationDeleteClick(notification: NotificationContent) {
        repository.deleteNotifications(listOf(notification))
        load()
    }

    /** The delete menu: with unread notifications left only the read ones go, else all of them. */
    fun onDeleteMenuClicked() {
        val list = notifications.value.orEmpty()
        when {
            list.isEmpty() -> Unit
            list.all { !it.isUnread() } -> deleteAllDialogEvent.call()
            list.any { !it.isUnread() } -> deleteReadDialogEvent.call()
            else -> deleteUnreadDialogEvent.call()
        }
    }

    fun deleteAllNotifications() {
        repository.deleteNotifications(notifications.value.orEmpty())
        load()
    }

    /** Deletes the read notifications (all of them when none is read). */
    fun deleteNotifications() {
        val list = notifications.value.orEmpty()
        repository.deleteNotifications(list.filter { !it.isUnread() }.ifEmpty { list })
        load()
    }
}

/** The notification history's rows: title, time, unread mark, delete button. */
class NotificationHistoryAdapter(
    private val isThaiLanguage: Boolean,
    private val onClick: (NotificationContent, Int) -> Unit,
    private val onDeleteClick: (NotificationContent, Int) -> Unit
) : ListAdapter<NotificationContent, BindingHolder<ItemNotificationBinding>>(object : DiffUtil.ItemCallback<NotificationContent>() {
    override fun areItemsTheSame(oldItem: NotificationContent, newItem: NotificationContent) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: NotificationContent, newItem: NotificationContent) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ItemNotificationBinding>, position: Int) {
        val item = getItem(position)
        val locale = if (isThaiLanguage) Locale("th") else Locale.US
        holder.binding.textMessage.text = item.message
        holder.binding.textTime.text = SimpleDateFormat("dd MMM yyyy HH:mm", locale).format(Date(item.timestamp))
        holder.binding.imageUnread.visibility =
            if (item.readState == NotificationReadState.READ.value) View.INVISIBLE else View.VISIBLE
        holder.binding.root.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
        holder.binding.buttonDelete.setOnClickListener { onDeleteClick(item, holder.bindingAdapterPosition) }
    }
}
