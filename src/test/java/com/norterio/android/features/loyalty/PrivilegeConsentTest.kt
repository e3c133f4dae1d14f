package com.norterio.android.features.loyalty

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.norterio.android.features.privilege_detail.ui.consent.ConsentFragment
import com.norterio.android.features.privilege_detail.ui.privilege_detail.PrivilegeDetailFragment
import norterio.R
import norterio.settle
import norterio.stubs.server.LoyaltyRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A free privilege that asks a consent (the stand-in's P104): the consent page, accepted or declined. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PrivilegeConsentTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    /** Opens privilege [id] signed in as [number] and presses redeem. */
    private fun LoyaltyHost.redeem(id: String, number: String) {
        nav.navigate(Uri.parse("norterio://PrivilegeDetail?id=$id"))
        assertTrue(settle { screen is PrivilegeDetailFragment })
        signIn(number, sessionOf((screen as PrivilegeDetailFragment).vm))
        assertTrue(settle { screen.requireView().findViewById<TextView>(R.id.textPoints).text.isNotEmpty() })
        screen.requireView().findViewById<View>(R.id.buttonRedeem).performClick()
    }

    private fun LoyaltyHost.consentPage(): View {
        assertTrue(at(R.id.consentFragment))
        assertTrue(settle { screen is ConsentFragment && shown(screen.requireView(), "Data sharing") != null })
        return screen.requireView()
    }

    @Test
    fun acceptingTheConsentGoesOnToRedeem() {
        val host = LoyaltyHost()
        host.redeem("P104", "0812345678")
        val page = host.consentPage()
        assertEquals("Offers from Travel Desk", page.findViewById<TextView>(R.id.text_first_choose_type).text.toString())
        assertFalse(page.findViewById<View>(R.id.buttonConfirm).isEnabled)
        page.findViewById<View>(R.id.radio_first_accept).performClick()
        page.findViewById<View>(R.id.radio_second_accept).performClick()
        page.findViewById<View>(R.id.buttonConfirm).performClick()
        assertTrue(host.at(R.id.redeemConfirmFragment))
        assertEquals(true, LoyaltyRoutes.consentOf("0812345678", "SPEC-SHARE"))
    }

    @Test
    fun decliningReturnsAndTheNextRedeemAsksAgain() {
        val host = LoyaltyHost()
        host.redeem("P104", "0812345678")
        val page = host.consentPage()
        page.findViewById<View>(R.id.radio_first_accept).performClick()
        page.findViewById<View>(R.id.radio_second_decline).performClick()
        page.findViewById<View>(R.id.buttonConfirm).performClick()
        assertTrue(host.at(R.id.privilegeDetailFragment))
        assertEquals(false, LoyaltyRoutes.consentOf("0812345678", "SPEC-SHARE"))
        assertTrue(settle { host.screen is PrivilegeDetailFragment && host.screen.view != null })
        host.screen.requireView().findViewById<View>(R.id.buttonRedeem).performClick()
        host.consentPage()
    }

    @Test
    fun aPrivilegeAskingNoConsentRedeemsAtOnce() {
        val host = LoyaltyHost()
        host.redeem("P100", "0812345678")
        assertTrue(host.at(R.id.redeemConfirmFragment))
        assertNull(LoyaltyRoutes.consentOf("0812345678", "SPEC-MKT"))
    }
}
