/*
 * Data for unregistering a user's device token from an app; only appId, deviceToken and userId
 * need values.
 */
package com.norterio.common.core.domain.notification.model

data class UnsubscribeNotificationRequest(
    val appId: String,
    val deviceToken: String,
    val userId: String,
    val appVersion: String = "10.0.0",
    val eventName: String = "default",
    val platform: String = "Android",
    val sender: String = "ExampleApp"
)
