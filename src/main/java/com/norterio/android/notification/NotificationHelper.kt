package com.norterio.android.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.norterio.common.core.domain.notification.model.NotificationContent
import javax.inject.Inject
import javax.inject.Singleton
import norterio.R

/**
 * Posts the app's push notifications. Tapping one opens the launcher activity with the content
 * under [KEY_NOTIFICATION_CONTENT], where the splash screen opens its link.
 */
@Singleton
class NotificationHelper @Inject constructor(private val context: Context) {

    /** Creates the notification channel (Android 8 and later). */
    fun setUp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.start_notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    fun showNotification(content: NotificationContent) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.putExtra(KEY_NOTIFICATION_CONTENT, content)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val tap = PendingIntent.getActivity(
            context, content.id, launch,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.start_ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(content.message)
            .setAutoCancel(true)
            .setContentIntent(tap)
            .build()
        NotificationManagerCompat.from(context).notify(content.id, notification)
    }

    companion object {
        const val CHANNEL_ID = "norterio_notifications"
        const val KEY_NOTIFICATION_CONTENT = "com.norterio.android.notification.key_notification_content"
    }
}
