/*
 * Kinds of notification content; TEXT is the fallback NotificationContent.getType uses.
 */
package com.norterio.common.core.domain.notification.model

enum class NotificationType {
    TEXT,
    WEB,
    VIDEO,
    IMAGE
}
