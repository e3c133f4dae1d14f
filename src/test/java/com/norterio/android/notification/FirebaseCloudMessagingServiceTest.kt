package com.norterio.android.notification

import com.google.firebase.messaging.RemoteMessage
import norterio.settle
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The push service: a new token goes to the server; a message without data is dropped. */
@RunWith(RobolectricTestRunner::class)
class FirebaseCloudMessagingServiceTest {

    private val service by lazy { Robolectric.buildService(FirebaseCloudMessagingService::class.java).create().get() }

    @Before
    fun server() {
        StandInServer.start()
        StartRoutes.reset()
    }

    @Test
    fun newTokenIsSentToTheServer() {
        service.onNewToken("token-1")
        assertTrue(settle { StartRoutes.tokens().containsValue("token-1") })
    }

    @Test
    fun messageWithoutDataIsDropped() {
        service.onMessageReceived(RemoteMessage.Builder("device@fcm").build())
        assertEquals(emptyList<Any>(), service.repository.getNotifications())
    }
}
