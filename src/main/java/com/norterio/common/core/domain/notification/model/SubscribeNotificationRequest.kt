/*
 * Registers a user's device token for an app; the first five fields must be given, the rest
 * default to fixed values.
 */
package com.norterio.common.core.domain.notification.model

data class SubscribeNotificationRequest(
    val userId: String,
    val deviceToken: String,
    val appId: String,
    val platformVersion: String,
    val deviceModel: String,
    val appVersion: String = "10.0.0",
    val appName: String = "ExampleApp",
    val eventName: String = "default",
    val sender: String = "ExampleApp",
    val platform: String = "Android"
)
