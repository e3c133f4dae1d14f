package com.norterio.android.features.loyalty

import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import norterio.MainActivityBridgeViewModel
import norterio.PartnerPointRedeemViewModel
import norterio.PrivilegeDeepLink
import norterio.R
import norterio.YesNoDialogFragment
import norterio.settle
import norterio.stubs.server.LoyaltyRoutes
import norterio.stubs.server.PartnerPointRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Partner points (the slide bar's menu): add a partner for the member's ID card, see its points. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PartnerPointTest {

    private val number = "0812345678"
    private val card = "1101700203451"

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
        PartnerPointRoutes.reset()
        MainActivityBridgeViewModel.authenTransaction = null
    }

    private fun LoyaltyHost.dialogs() = screen.childFragmentManager.fragments
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    /** Opens the partner page from the slide bar's menu and the partners that can be added. */
    private fun openPartnerList(registered: Boolean = true): LoyaltyHost {
        val host = LoyaltyHost()
        signIn(number, sessionOf(host.host.viewModel))
        if (registered) PartnerPointRoutes.registerWithIdCard(number, card)
        host.host.navigateToPartnerPoint()
        assertTrue(host.at(R.id.partnerPointFragment))
        assertTrue(settle { host.screen.requireView().findViewById<View>(R.id.addButton).isShown })
        host.screen.requireView().findViewById<View>(R.id.addButton).performClick()
        assertTrue(host.at(R.id.partnerPointAddListFragment))
        assertTrue(settle { shown(host.screen.requireView(), "Bangchak") != null })
        return host
    }

    /** Goes on from the partners that can be added to the member form of Bangchak. */
    private fun openMemberForm(): LoyaltyHost {
        val host = openPartnerList()
        clickText(host.screen.requireView(), "Bangchak")
        assertTrue(host.at(R.id.partnerPointVerifyIdCardFragment))
        return host
    }

    /** Adds Bangchak through its member form and goes back to the partner page. */
    private fun addBangchak(host: LoyaltyHost = openMemberForm()): LoyaltyHost {
        host.screen.requireView().findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(settle { host.dialogs().any { shown(it, "Partner added") != null } })
        host.dialogs().first().findViewById<View>(R.id.okButton).performClick()
        assertTrue(host.at(R.id.partnerPointFragment))
        return host
    }

    @Test
    fun aPartnerAddedForTheMembersIdCardShowsItsPoints() {
        val host = openMemberForm()
        assertEquals(card, host.screen.requireView().findViewById<EditText>(R.id.idCardInput).text.toString())
        addBangchak(host)
        val page = { host.screen.requireView() }
        assertTrue(settle { page().findViewById<TextView>(R.id.selectedName).text.toString() == "Bangchak" })
        // the stand-in starts a partner's points from the card's digits (25) times ten
        assertTrue(settle { page().findViewById<TextView>(R.id.selectedPoints).text.toString() == "250" })
        assertEquals(listOf("bangchak"), PartnerPointRoutes.partnersOf(number))
    }

    @Test
    fun aMalformedIdCardNumberIsRefusedBeforeAnythingIsSent() {
        val host = openMemberForm()
        val form = host.screen.requireView()
        form.findViewById<EditText>(R.id.idCardInput).setText("12345")
        form.findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(settle { host.dialogs().any { shown(it, "An ID card number has 13 digits") != null } })
        assertTrue(PartnerPointRoutes.partnersOf(number).isEmpty())
    }

    @Test
    fun aNumberWithoutAnIdCardRegistrationGetsNoMemberForm() {
        val host = openPartnerList(registered = false)
        clickText(host.screen.requireView(), "Bangchak")
        assertTrue(settle { host.dialogs().any { shown(it, "is not registered with an ID card") != null } })
        assertTrue(host.at(R.id.partnerPointAddListFragment))
    }

    @Test
    fun aPartnerIsDeletedOnceTheDialogSaysYes() {
        val host = addBangchak()
        val page = { host.screen.requireView() }
        assertTrue(settle { shown(page(), "Bangchak") != null })
        page().findViewById<View>(R.id.editButton).performClick()
        assertTrue(settle { shown(page(), "✕ Bangchak") != null })
        clickText(page(), "✕ Bangchak")
        val navHost = host.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        assertTrue(settle { navHost.fragments.any { it is YesNoDialogFragment && (it as DialogFragment).dialog?.isShowing == true } })
        (navHost.fragments.first { it is YesNoDialogFragment } as DialogFragment).dialog!!
            .findViewById<View>(android.R.id.button1).performClick()
        assertTrue(settle { PartnerPointRoutes.partnersOf(number).isEmpty() })
        assertTrue(settle { host.at(R.id.partnerPointFragment) && shown(page(), "Bangchak") == null })
        assertFalse(page().findViewById<View>(R.id.termsButton).isShown)
    }

    /** Opens the redeem page by a privilege's share link, the Bangchak price [cost], and asks to redeem at Bangchak. */
    private fun redeemAtBangchak(host: LoyaltyHost, cost: String): View {
        val link = PrivilegeDeepLink.buildUrl("100", "T201", cost, "", "", "PI1", "", "BC1", "", "", number, true, null)
        host.nav.navigate(Uri.parse(link))
        assertTrue(host.at(R.id.partnerPointRedeemFragment))
        val page = host.screen.requireView()
        assertTrue(settle { shown(page, "Bangchak: 250 ($cost)") != null })
        clickText(page, "Bangchak: 250 ($cost)")
        page.findViewById<CompoundButton>(R.id.switchView).isChecked = true
        // the switch reloads the partners: their answer first, so that it can't clear the redeem's answer
        val model = ViewModelProvider(host.screen)[PartnerPointRedeemViewModel::class.java]
        assertTrue(settle { model.isLoading.value == false })
        page.findViewById<View>(R.id.acceptButton).performClick()
        val navHost = host.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        assertTrue(host.at(R.id.partnerPointConfirmBottomSheetDialog))
        val sheet = { (navHost.fragments.last() as DialogFragment).dialog!!.window!!.decorView }
        assertTrue(settle { sheet().findViewById<View>(R.id.confirmButton).isShown })
        assertTrue(shown(sheet(), "$cost points") != null)
        sheet().findViewById<View>(R.id.confirmButton).performClick()
        return page
    }

    @Test
    fun aPrivilegeIsPaidWithAPartnersPoints() {
        val host = addBangchak()
        redeemAtBangchak(host, "100")
        assertTrue(host.at(R.id.barcodeFragment))
        assertEquals(150, PartnerPointRoutes.pointsOf(number, "bangchak"))
    }

    @Test
    fun aPartnerWithTooFewPointsIsRefused() {
        val host = addBangchak()
        val page = redeemAtBangchak(host, "300")
        val error = { page.findViewById<TextView>(R.id.errorText).text.toString() }
        assertTrue(settle { error() == "not enough Bangchak points: 250 of 300" })
        assertTrue(host.at(R.id.partnerPointRedeemFragment))
        assertEquals(250, PartnerPointRoutes.pointsOf(number, "bangchak"))
    }

    /** Opens Citibank's card form from the partners that can be added and submits [card]. */
    private fun submitCitibankCard(card: String): LoyaltyHost {
        val host = openPartnerList()
        clickText(host.screen.requireView(), "Citibank")
        assertTrue(host.at(R.id.partnerPointCitibankFragment))
        val form = host.screen.requireView()
        assertTrue(settle { shown(form, "Citibank") != null })
        form.findViewById<EditText>(R.id.cardInput).setText(card)
        form.findViewById<View>(R.id.confirmButton).performClick()
        return host
    }

    @Test
    fun aMalformedCardNumberIsRefusedBeforeAnythingIsSent() {
        val host = submitCitibankCard("4000 1234")
        assertTrue(settle { host.dialogs().any { shown(it, "A card number has 16 digits") != null } })
        assertTrue(host.at(R.id.partnerPointCitibankFragment))
        assertTrue(PartnerPointRoutes.otpsAskedBy(number).isEmpty())
    }

    /** Types [otp] on the OTP page Citibank's card form opens. */
    private fun typeCitibankOtp(host: LoyaltyHost, otp: String) {
        assertTrue(host.at(R.id.partnerPointVerifyOtpFragment))
        val page = host.screen.requireView()
        page.findViewById<EditText>(R.id.otpInput).setText(otp)
        page.findViewById<View>(R.id.confirmButton).performClick()
    }

    @Test
    fun aRightOtpAddsCitibank() {
        val host = submitCitibankCard("4000123412341234")
        // the stand-in's OTP is the card's last six digits
        typeCitibankOtp(host, "341234")
        assertTrue(settle { host.dialogs().any { shown(it, "Partner added") != null } })
        host.dialogs().first().findViewById<View>(R.id.okButton).performClick()
        assertTrue(host.at(R.id.partnerPointFragment))
        assertEquals(listOf("citibank"), PartnerPointRoutes.partnersOf(number))
        // the partners that can still be added no longer offer Citibank
        assertTrue(settle { shown(host.screen.requireView(), "Citibank") != null })
        host.screen.requireView().findViewById<View>(R.id.addButton).performClick()
        assertTrue(host.at(R.id.partnerPointAddListFragment))
        assertTrue(settle { shown(host.screen.requireView(), "Bangchak") != null })
        assertNull(shown(host.screen.requireView(), "Citibank"))
    }

    @Test
    fun aShortOrWrongOtpAddsNothing() {
        val host = submitCitibankCard("4000123412341234")
        typeCitibankOtp(host, "341")
        assertTrue(settle { host.dialogs().any { shown(it, "An OTP has 6 digits") != null } })
        typeCitibankOtp(host, "000000")
        assertTrue(settle { host.dialogs().any { shown(it, "the OTP is not right") != null } })
        assertEquals(listOf("citibank"), PartnerPointRoutes.otpsAskedBy(number))
        assertTrue(PartnerPointRoutes.partnersOf(number).isEmpty())
    }

    /** Opens K Point's form from the partners that can be added, connects, and answers the partner page's address. */
    private fun connectKpoint(host: LoyaltyHost = openPartnerList()): String {
        clickText(host.screen.requireView(), "K Point")
        assertTrue(host.at(R.id.partnerPointKbankFragment))
        host.screen.requireView().findViewById<View>(R.id.connectButton).performClick()
        assertTrue(host.at(R.id.webViewFragment))
        return host.nav.currentBackStackEntry!!.arguments!!.getString("url")!!
    }

    @Test
    fun kPointIsAddedOnceItsMemberSignedInOnThePartnersPage() {
        val host = openPartnerList()
        val page = connectKpoint(host)
        // what the partner's page does when the member signs in there
        java.net.URL("$page&memberId=0123456789").readText()
        host.nav.popBackStack()
        assertTrue(settle { host.dialogs().any { shown(it, "Partner added") != null } })
        host.dialogs().first().findViewById<View>(R.id.okButton).performClick()
        assertTrue(host.at(R.id.partnerPointFragment))
        // the stand-in starts the points from the member id's digits (45) times ten
        assertEquals(450, PartnerPointRoutes.pointsOf(number, "kbank"))
    }

    @Test
    fun kPointIsNotAddedBeforeItsSignInIsFinished() {
        val host = openPartnerList()
        connectKpoint(host)
        host.nav.popBackStack()
        assertTrue(settle { host.dialogs().any { shown(it, "the K Point sign-in is not finished") != null } })
        assertTrue(host.at(R.id.partnerPointKbankFragment))
        assertTrue(PartnerPointRoutes.partnersOf(number).isEmpty())
    }

    /** Opens the passport member form (by id, from the partners that can be added) for a number registered with [passport]. */
    private fun openPassportForm(passport: String): LoyaltyHost {
        val host = openPartnerList(registered = false)
        PartnerPointRoutes.registerWithIdCard(number, passport)
        host.nav.navigate(R.id.partnerPointVerifyPassPortFragment, android.os.Bundle().apply {
            putBoolean("isNewCard", true)
            putString("passportNumber", passport)
            putString("name", "Somchai")
        })
        assertTrue(host.at(R.id.partnerPointVerifyPassPortFragment))
        return host
    }

    @Test
    fun aPartnerIsAddedForTheMembersPassport() {
        val host = openPassportForm("AB1234567")
        host.screen.requireView().findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(settle { host.dialogs().any { shown(it, "Partner added") != null } })
        host.dialogs().first().findViewById<View>(R.id.closeButton).performClick()
        assertTrue(host.at(R.id.partnerPointAddListFragment))
        // the stand-in starts the points from the passport's digits (28) times ten
        assertEquals(280, PartnerPointRoutes.pointsOf(number, "bangchak"))
    }

    @Test
    fun aMalformedPassportNumberIsRefusedBeforeAnythingIsSent() {
        val host = openPassportForm("AB1234567")
        host.screen.requireView().findViewById<EditText>(R.id.passportInput).setText("1234")
        host.screen.requireView().findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(settle { host.dialogs().any { shown(it, "A passport number has one or two letters") != null } })
        assertTrue(host.at(R.id.partnerPointVerifyPassPortFragment))
        assertTrue(PartnerPointRoutes.partnersOf(number).isEmpty())
    }
}
