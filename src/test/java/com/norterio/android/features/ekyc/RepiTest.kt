package com.norterio.android.features.ekyc

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.norterio.android.NavHostActivity
import com.norterio.android.features.home.domain.model.menu.MenuType
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.signIn
import com.norterio.android.features.payment.top
import com.norterio.common.core.domain.home.model.Menu
import norterio.AlertErrorDialogFragment
import norterio.AlertErrorDialogFragmentSharedViewModel
import norterio.EkycInputField
import norterio.MenuEventViewModel
import norterio.NavHostActivityArgs
import norterio.R
import norterio.settle
import norterio.stubs.server.EkycRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import th.co.bribeza.kyc_lib.CheckKYCActivity

/** Re-doing a registered number's personal information, from the home host's menu. */
@RunWith(RobolectricTestRunner::class)
class RepiTest {

    @Before
    fun server() {
        StandInServer.start()
        StartRoutes.reset()
        EkycRoutes.reset()
    }

    /** Signs [number] in, opens the re-do menu and waits for the form with the holder's details. */
    private fun openForm(number: String): NavHostActivity {
        signIn(number)
        val host = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup().get()
        ViewModelProvider(host)[MenuEventViewModel::class.java].selectMenu(Menu(nameEn = MenuType.RE_DO_PI.name))
        assertTrue(host.at(R.id.navHostFragment, R.id.ekyc2_do_repi))
        assertTrue(settle { host.field(R.id.cardNoField).text.isNotEmpty() })
        return host
    }

    private fun NavHostActivity.field(id: Int) =
        top(R.id.navHostFragment)!!.view!!.findViewById<EkycInputField>(id).binding.editText

    /** 0892222222 (registered under the holder's former surname): the KYC library's check opens over the form; the card's names are recorded; the end page says so. */
    @Test
    fun theHolderRedoesTheirInformation() {
        val host = openForm("0892222222")
        assertEquals(CheckKYCActivity::class.java.name, org.robolectric.Shadows.shadowOf(host).nextStartedActivity.component!!.className)
        assertEquals("1100000000011", host.field(R.id.cardNoField).text.toString())
        assertEquals("Jaidee", host.field(R.id.lastNameField).text.toString())
        top(host).findViewById<View>(R.id.submitButton).performClick()
        assertTrue(host.at(R.id.navHostFragment, R.id.ekyc2_repi_complete))
        assertEquals("Your personal information is updated", top(host).findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("Somchai Jaidee", EkycRoutes.registeredName("0892222222"))
    }

    private fun top(host: NavHostActivity) = host.top(R.id.navHostFragment)!!.view!!

    /** An expired card: the server refuses, the error dialog (request 501) tells it and its button runs the shared action. */
    @Test
    fun anExpiredCardIsRefusedAndItsDialogRunsTheAction() {
        val host = openForm("0894444444")
        var ran = false
        ViewModelProvider(host)[AlertErrorDialogFragmentSharedViewModel::class.java].buttonAction = { ran = true }
        top(host).findViewById<View>(R.id.submitButton).performClick()
        var dialog: DialogFragment? = null
        assertTrue(settle {
            dialog = host.top(R.id.navHostFragment)?.childFragmentManager
                ?.findFragmentByTag(AlertErrorDialogFragment::class.java.simpleName) as? DialogFragment
            dialog?.dialog?.isShowing == true
        })
        val texts = ArrayList<View>()
        dialog!!.dialog!!.window!!.decorView.findViewsWithText(texts, "has expired", View.FIND_VIEWS_WITH_TEXT)
        assertEquals("The ID card 1100000000033 has expired", (texts.single() as TextView).text.toString())
        dialog!!.dialog!!.findViewById<View>(R.id.okButton).performClick()
        assertTrue(settle { ran })
        assertEquals("Wichai Thongdee", EkycRoutes.registeredName("0894444444"))
    }
}
