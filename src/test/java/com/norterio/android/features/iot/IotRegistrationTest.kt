package com.norterio.android.features.iot

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import norterio.IotActivity
import norterio.IotTextField
import norterio.R
import norterio.settle
import norterio.stubs.server.StandInServer
import norterio.stubs.server.SupportRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The IoT SIM registration from its activity's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class IotRegistrationTest {

    private lateinit var controller: ActivityController<IotActivity>
    private val navHost get() = controller.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment
    private val nav get() = navHost.navController
    private val page get() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Before
    fun start() {
        // spinners tell their listener of a new choice on the next layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        StandInServer.start()
        SupportRoutes.resetIot()
        controller = Robolectric.buildActivity(IotActivity::class.java).setup()
        assertTrue(settle { nav.currentDestination?.id == R.id.iotPrepareFragment && navHost.childFragmentManager.primaryNavigationFragment?.view != null })
        page.findViewById<View>(R.id.btnIotStart).performClick()
        // the code menu comes first: the serial typed there goes on to the IoT page
        assertTrue(settle { nav.currentDestination?.id == R.id.iotCodeMenuPagerFragment })
        typeOnCodeMenu({ page }, "8966000000000000001")
        assertTrue(settle { nav.currentDestination?.id == R.id.action_back_to_iot && navHost.childFragmentManager.primaryNavigationFragment?.view != null })
    }

    @After
    fun end() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    private fun enter(serial: String, code: String) {
        page.findViewById<IotTextField>(R.id.firstInputField).binding.value = serial
        page.findViewById<IotTextField>(R.id.secondInputField).binding.value = code
        page.findViewById<View>(R.id.btnIotNext).performClick()
    }

    /** The four address lists' choices. */
    private fun chosen() = listOf(R.id.provinceSpinner, R.id.amphurSpinner, R.id.tumbolSpinner, R.id.zipCodeSpinner)
        .joinToString("/") { page.findViewById<Spinner>(it).selectedItem?.toString().orEmpty() }

    @Test
    fun aSimFoundIsConfirmedAtItsOwnersAddressAndRegistered() {
        enter("8966000000000000001", "4821")
        assertTrue(settle { nav.currentDestination?.id == R.id.iotConfirmationFragment })
        // the owner's registered address is chosen in the four lists once they load
        assertTrue(chosen(), settle { chosen() == "Bangkok/Pathum Wan/Lumphini/10330" })
        page.findViewById<View>(R.id.btnIotConfirmNext).performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.iotSummaryFragment && navHost.childFragmentManager.primaryNavigationFragment?.view != null })
        assertEquals("Lumphini, Pathum Wan, Bangkok, 10330", page.findViewById<TextView>(R.id.txtIotAddress).text.toString())
        page.findViewById<View>(R.id.btnIotRegister).performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.iotCompleteFragment && navHost.childFragmentManager.primaryNavigationFragment?.view != null })
        val message = page.findViewById<TextView>(R.id.messageText).text.toString()
        assertTrue(message, message.contains("is registered to Smart Farm Co., Ltd. at Lumphini, Pathum Wan, Bangkok 10330"))
    }

    @Test
    fun aWrongCodeShowsTheErrorDialogAndStaysOnThePage() {
        enter("8966000000000000001", "0000")
        assertTrue(settle { nav.currentDestination?.id == R.id.commonErrorDialog })
        nav.popBackStack()
        assertEquals(R.id.action_back_to_iot, nav.currentDestination?.id)
    }

    @Test
    fun anAddressLeftUnchosenIsNotSent() {
        enter("8966000000000000002", "9135")
        assertTrue(settle { nav.currentDestination?.id == R.id.iotConfirmationFragment })
        assertTrue(chosen(), settle { chosen() == "Chiang Mai/Mueang Chiang Mai/Chang Khlan/50100" })
        page.findViewById<Spinner>(R.id.provinceSpinner).setSelection(0)
        assertTrue(settle { !page.findViewById<Spinner>(R.id.amphurSpinner).isEnabled })
        page.findViewById<View>(R.id.btnIotConfirmNext).performClick()
        val confirmation = navHost.childFragmentManager.primaryNavigationFragment!!
        assertTrue(settle { confirmation.childFragmentManager.fragments.any { it.view?.findViewById<TextView>(R.id.descriptionView) != null } })
        assertEquals(R.id.iotConfirmationFragment, nav.currentDestination?.id)
    }
}
