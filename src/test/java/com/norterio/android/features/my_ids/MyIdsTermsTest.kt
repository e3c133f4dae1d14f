package com.norterio.android.features.my_ids

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import norterio.MyIdsViewModel
import norterio.R
import norterio.settle
import norterio.stubs.server.MyIdsRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The My IDs terms page, reached from the landing page against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyIdsTermsTest {

    @Before
    fun server() {
        StandInServer.start()
        MyIdsRoutes.reset()
    }

    private fun MyIdsActivity.screen() = top(R.id.my_ids_nav_host)!!.view!!

    private fun openTerms(): MyIdsActivity {
        val request = MyIdsViewModel("partner", "Somchai", "Dee", "1100000000001", "https://partner.example/back", "s1", "n1", "k1")
        val activity = Robolectric.buildActivity(MyIdsActivity::class.java, Intent().putExtras(request.toBundle())).setup().get()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_landing))
        val primary = activity.screen().findViewById<Button>(R.id.my_ids_landing_primary)
        assertTrue(settle { primary.text.isNotEmpty() })
        primary.performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_terms))
        return activity
    }

    /** The server's consent text shows; accepting records the consent and goes on with its token. */
    @Test
    fun acceptingTheTermsGoesOnWithTheConsentToken() {
        val activity = openTerms()
        val terms = activity.screen().findViewById<TextView>(R.id.my_ids_terms_text)
        assertTrue(settle { terms.text.contains("national ID, given name, family name") })
        activity.screen().findViewById<View>(R.id.my_ids_terms_continue).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_otp_request))
        assertEquals("CT1", shown(activity)!!.requireArguments().getString("consentToken"))
        assertEquals(setOf("CT1"), MyIdsRoutes.consents().keys)
    }

    /** Leaving the terms asks first; "yes" answers the partner that the consent was refused. */
    @Test
    fun leavingTheTermsAnswersThePartner() {
        val activity = openTerms()
        activity.screen().findViewById<View>(R.id.my_ids_terms_back).performClick()
        assertTrue(activity.at(R.id.my_ids_nav_host, R.id.my_ids_cancelled))
        activity.screen().findViewById<View>(R.id.my_ids_cancel_yes).performClick()
        var answer: Intent? = null
        assertTrue(settle { answer = shadowOf(activity).nextStartedActivity; answer != null })
        assertEquals("consent_required", answer!!.data!!.getQueryParameter("error"))
        assertTrue(MyIdsRoutes.consents().isEmpty())
    }

    private fun shown(activity: MyIdsActivity) = activity.top(R.id.my_ids_nav_host)
}
