package com.norterio.android

import org.robolectric.RuntimeEnvironment
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Application as Android creates it: injected from the Dagger graph, the device language mapped. */
@RunWith(RobolectricTestRunner::class)
class NorteRioApplicationTest {

    private val app get() = RuntimeEnvironment.getApplication() as NorteRioApplication

    /** The language the app chose for itself when it was created. */
    private fun language(): String {
        app
        return Locale.getDefault().language
    }

    @Test
    @Config(qualifiers = "th")
    fun createdInjectedAndThai() {
        assertNotNull(app.notificationHelper)
        assertNotNull(app.androidInjector())
        assertEquals("th", language())
    }

    @Test
    @Config(qualifiers = "km")
    fun khmerStaysKhmer() = assertEquals("km", language())

    @Test
    @Config(qualifiers = "fr")
    fun otherLanguagesFallBackToEnglish() = assertEquals("en", language())
}
