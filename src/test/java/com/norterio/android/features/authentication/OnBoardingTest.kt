package com.norterio.android.features.authentication

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.akexorcist.localizationactivity.LanguageSetting
import com.norterio.android.features.authentication.ui.AuthenticationNavHostActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import norterio.R
import norterio.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The onboarding (the sign-in host's norterio://onboarding): the app's language chosen in the language dialog. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    private val host = R.id.d_auth_nav_host

    @After
    fun english() = LanguageSetting.setLanguage(RuntimeEnvironment.getApplication(), "en")

    private fun open(): AuthenticationNavHostActivity {
        LanguageSetting.setLanguage(RuntimeEnvironment.getApplication(), "en")
        val activity = Robolectric.buildActivity(AuthenticationNavHostActivity::class.java, Intent().putExtra("deepLink", "norterio://onboarding")).setup().get()
        assertTrue(activity.at(host, R.id.onBoardingFragment))
        return activity
    }

    @Test
    fun choosingThaiSwitchesTheApp() {
        val activity = open()
        val language = activity.top(host)!!.view!!.findViewById<TextView>(R.id.dterm_onboarding_language)
        assertTrue(settle { language.text.toString() == "en" })
        language.performClick()
        assertTrue(activity.at(host, R.id.switchLanguageDialogFragment))
        activity.top(host)!!.view!!.findViewById<View>(R.id.languageThai).performClick()
        assertTrue(settle { LanguageSetting.getLanguage() == "th" })
    }

    @Test
    fun theLanguageInUseChosenAgainOnlyClosesTheDialog() {
        val activity = open()
        val onboarding = activity.top(host)
        onboarding!!.view!!.findViewById<View>(R.id.dterm_onboarding_other_languages).performClick()
        assertTrue(activity.at(host, R.id.switchLanguageDialogFragment))
        activity.top(host)!!.view!!.findViewById<View>(R.id.languageEnglish).performClick()

        assertTrue(activity.at(host, R.id.onBoardingFragment))
        assertSame(onboarding, activity.top(host))
        assertEquals("en", LanguageSetting.getLanguage())
    }
}
