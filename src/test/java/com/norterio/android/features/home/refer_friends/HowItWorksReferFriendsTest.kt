package com.norterio.android.features.home.refer_friends

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.norterio.android.NavHostActivity
import com.norterio.android.features.home.Home2Fragment
import com.norterio.common.core.domain.login.model.UserInfo
import norterio.ScreenEventTracker
import norterio.HowItWorksReferFriendsViewModel
import norterio.NavHostActivityArgs
import norterio.R
import norterio.settle
import norterio.stubs.server.HomeRoutes
import norterio.stubs.server.ReferFriendsRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The home's refer-friends menu opens how refer-friends works, with the number's code from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HowItWorksReferFriendsTest {

    private lateinit var controller: ActivityController<NavHostActivity>
    private val host get() = controller.get()
    private val nav get() = Navigation.findNavController(host, R.id.navHostFragment)
    private val screen get() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        HomeRoutes.reset()
        ReferFriendsRoutes.reset()
    }

    private fun openReferFriends(number: String?) {
        controller = Robolectric.buildActivity(NavHostActivity::class.java, Intent().putExtras(NavHostActivityArgs().toBundle())).setup()
        assertTrue(settle { (screen as? Home2Fragment)?.view != null })
        (screen as Home2Fragment).viewModel.session.userInfo = number?.let { UserInfo(it, it, null, "prepaid", null) }
        (screen as Home2Fragment).viewModel.session.activeNumber = number
        val found = ArrayList<View>()
        // the home's menus come from the server
        assertTrue(settle { found.clear(); screen.requireView().findViewsWithText(found, "Referral", View.FIND_VIEWS_WITH_TEXT); found.any { it.isShown } })
        var view = found.first { it.isShown }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.referFriendsFragment && (screen as? HowItWorksReferFriendsFragment)?.view != null })
    }

    private fun view(id: Int): View = screen.requireView().findViewById(id)

    @Test
    fun theHomesReferralMenuShowsTheNumbersCodeToCopyShareAndSaveAsQr() {
        openReferFriends("0812345601")
        // the code is issued when the page asks for it
        assertTrue(settle { (view(R.id.codeText) as TextView).text.toString() == ReferFriendsRoutes.codeOf("0812345601") })
        val code = ReferFriendsRoutes.codeOf("0812345601")!!
        view(R.id.copyButton).performClick()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        view(R.id.shareButton).performClick()
        val chooser = generateSequence { shadowOf(host).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("$code") && shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/referral/join?code=$code"))
        assertTrue(ScreenEventTracker.events.any { it.first == "referral_share" })
        // the QR sheet: its picture saved once storage may be written
        view(R.id.qrButton).performClick()
        assertEquals(View.VISIBLE, view(R.id.generateQrBottomSheet).visibility)
        shadowOf(host.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view(R.id.qrReferGenerateButton).performClick()
        assertTrue(settle { view(R.id.qrReferSavedImagePopup).visibility == View.VISIBLE })
        val model = (screen as HowItWorksReferFriendsFragment).viewModel as HowItWorksReferFriendsViewModel
        assertTrue(settle { model.savedQrImage.value?.exists() == true })
        view(R.id.qrReferCloseButton).performClick()
        assertEquals(View.GONE, view(R.id.generateQrBottomSheet).visibility)
    }

    @Test
    fun signedOutNoCodeIsAskedAndTheSameNumberKeepsItsCode() {
        val served = StandInServer.start().requests().size
        openReferFriends(null)
        Thread.sleep(200)
        assertEquals("", (view(R.id.codeText) as TextView).text.toString())
        val requests = StandInServer.start().requests()
        assertTrue(requests.subList(served, requests.size).none { it.contains("/referral/code") })
        openReferFriends("0812345602")
        assertTrue(settle { (view(R.id.codeText) as TextView).text.isNotEmpty() })
        val first = ReferFriendsRoutes.codeOf("0812345602")
        openReferFriends("0812345602")
        assertTrue(settle { (view(R.id.codeText) as TextView).text.toString() == first })
        assertNull(ReferFriendsRoutes.codeOf("0812345601"))
    }
}
