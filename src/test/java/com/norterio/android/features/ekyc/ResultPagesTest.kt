package com.norterio.android.features.ekyc

import android.view.View
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.nav
import norterio.R
import norterio.stubs.server.EkycRoutes
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The request-AC page and the IoT number's result page, opened from the flow's graph. */
@RunWith(RobolectricTestRunner::class)
class ResultPagesTest {

    @Before
    fun server() {
        StandInServer.start()
        EkycRoutes.reset()
    }

    /** Opened from the language step in English: the eKYC texts; its button goes on with the flow at check number. */
    @Test
    fun requestAcResumesTheFlowAtCheckNumber() {
        val activity = startEkyc(R.id.ekycLanguageEn)
        activity.nav(R.id.ekyc_nav_host_fragment).popBackStack()
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.selectLanguage))
        activity.nav(R.id.ekyc_nav_host_fragment).navigate(R.id.ekyc3_request_ac)
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.ekyc3_request_ac))
        assertEquals("Request an AC", activity.text(R.id.title))
        assertEquals("Your SIM is registered", activity.text(R.id.subtitle))
        activity.screen().findViewById<View>(R.id.button).performClick()
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.checkNumber))
    }

    /** In Thai the IoT result page shows the Thai texts; its primary button goes back to check number. */
    @Test
    fun iotResultSpeaksTheFlowsLanguageAndGoesBack() {
        val activity = startEkyc(R.id.ekycLanguageTh)
        activity.nav(R.id.ekyc_nav_host_fragment).navigate(R.id.ekyc3_error_result_to_iot)
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.ekyc3_error_result_to_iot))
        assertEquals("This number is an IoT SIM (TH)", activity.text(R.id.titleText))
        activity.screen().findViewById<View>(R.id.primaryButton).performClick()
        assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.checkNumber))
    }
}
