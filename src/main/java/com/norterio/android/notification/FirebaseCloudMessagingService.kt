/*
 * Receives Firebase Cloud Messaging callbacks. Each non-empty data message becomes a
 * NotificationContent built from its "alert" and "payload" entries. The content is saved through
 * NotificationRepository when its envelope flags it for the inbox, is passed to handleContent when
 * it is a media type, and is posted through NotificationHelper only when the app is not in the
 * foreground. New tokens go straight to the repository.
 */
package com.norterio.android.notification

import android.app.ActivityManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norterio.common.core.domain.notification.model.NotificationContent
import com.norterio.common.core.domain.notification.model.NotificationReadState
import com.norterio.common.core.domain.notification.model.NotificationType
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import norterio.LeveledLog
import norterio.NotificationRepository

class FirebaseCloudMessagingService: FirebaseMessagingService() {

    companion object

    @Inject
    lateinit var repository: NotificationRepository

    @Inject
    lateinit var notificationHelper: NotificationHelper

    fun showNotification(content: NotificationContent) {
        notificationHelper.showNotification(content)
    }

    /**
     * WEB, VIDEO and IMAGE count as media; every other type returns false.
     */
    fun isMediaType(content: NotificationContent): Boolean {
        return content.getType().let {
            when (it) {
                NotificationType.WEB, NotificationType.VIDEO, NotificationType.IMAGE -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    fun handleContent(context: Context, content: NotificationContent) {}

    override fun onCreate() {
        // Injects before super.onCreate, so repository and notificationHelper are set before any
        // message or token callback arrives.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        LeveledLog.debug("onMessageReceived : ${message.data}")
        // A message whose data map is empty is ignored: nothing is stored or shown.
        if (!message.data.isEmpty()) {
            val title = message.data["alert"]
            val payload = message.data["payload"]
            // The timestamp records when the message was received, and the read state is stored as
            // the enum's string form.
            val content= NotificationContent(
                message = title,
                payload = payload,
                timestamp = System.currentTimeMillis(),
                readState = NotificationReadState.UNREAD.toString()
            )

            // A missing envelope, detail or flag yields false, so that message is not stored.
            val isInbox = content.getEnvelop()?.contentDetail?.inboxFlag ?: false
            if (isInbox) {
                addToNotificationHistory(content)
            }

            // handle content here
            if (isMediaType(content)) {
                handleContent(this, content)
            }

            // While the app is in the foreground, no system notification is posted.
            if (!isAppInForeground()) {
                showNotification(content)
            }
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        uploadToken(token)
    }

    fun addToNotificationHistory(d: NotificationContent) {
        // The insert runs on the IO dispatcher, and onMessageReceived returns without waiting for
        // it.
        GlobalScope.launch(Dispatchers.IO) {
            repository.insertNotification(d)
        }
    }

    fun uploadToken(t: String){
        // Runs on the thread that called onNewToken, with no dispatcher switch.
        repository.updateToken(t)
    }

    fun isAppInForeground(): Boolean{
        val activityManager: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcessInfo = activityManager.runningAppProcesses
        // Returns true only when the first running-process entry's name matches this package,
        // ignoring case, and its importance is foreground.
        return if(runningAppProcessInfo[0].processName.equals(
                packageName,
                true) &&
            runningAppProcessInfo[0].importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) true else false


    }


}
