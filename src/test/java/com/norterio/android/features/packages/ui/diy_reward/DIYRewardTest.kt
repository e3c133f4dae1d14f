package com.norterio.android.features.packages.ui.diy_reward

import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import com.norterio.android.features.packages.PackagesHost
import com.norterio.android.features.packages.texts
import com.norterio.android.features.packages.ui.home.PackageHomeFragment
import com.norterio.android.features.packages.ui.otherpackagedetail.OtherPackageDetailFragment
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.ui.PaymentActivity
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.profile.model.NumberData
import com.norterio.common.core.domain.profile.model.UserProfileResponse
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.R
import norterio.settle
import norterio.stubs.server.PackageRewardRoutes
import norterio.stubs.server.PackagesRoutes
import norterio.stubs.server.PaymentRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The DIY reward, from the packages home's reward row, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DIYRewardTest {

    private fun click(view: View, text: String) {
        val found = ArrayList<View>()
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var target = found.first { it.isShown }
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    /** The packages home of [number], a customer of the segment the reward row is shown to. */
    private fun openPackages(number: String): Pair<PackagesHost, PackageHomeFragment> {
        val app = PackagesHost()
        app.tab("Packages")!!.performClick()
        lateinit var home: PackageHomeFragment
        assertTrue(settle { (app.screen() as? PackageHomeFragment)?.also { home = it } != null })
        PackagesHost.signIn(home.viewModel.session, number)
        home.viewModel.session.userInfo = UserInfo(loginNumber = number, activeNumber = number, networkType = "prepaid",
            userProfile = UserProfileResponse(numberData = NumberData(privilegeTypeStr = "CPE")))
        home.viewModel.refresh()
        return app to home
    }

    @Test
    fun anUnlockedRewardIsChosenOnceACycle() {
        val number = "0856789021"
        val (app, home) = openPackages(number)
        assertTrue(settle { home.requireView().texts().contains("Choose your free package") })
        click(home.requireView(), "Choose your free package")
        assertTrue(app.at(R.id.diyRewardFragment))
        val page = app.screen() as DIYRewardFragment
        val rows = page.binding.rvReward
        assertTrue(settle { rows.texts().containsAll(listOf("Social unlimited", "Calls 100 minutes", "Video streaming")) })
        assertTrue(page.binding.tvTopupDesc.text.isEmpty() && page.binding.tvGraphDesc.text.toString() == "Top up 200 Baht more to unlock Video streaming")
        assertEquals(30f, page.binding.topupProgress.progress, 0.01f)
        // a locked reward asks for a top-up: it opens at the amounts, with the amount to reach
        click(rows, "Video streaming")
        assertTrue(settle { shadowOf(page.requireActivity()).peekNextStartedActivityForResult() != null })
        PaymentRoutes.addAccount(number, "PREPAID", null, "owner-d", "Dao Rakdee", null)
        val topUp = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(page.requireActivity()).nextStartedActivityForResult.intent).setup().get()
        assertTrue(topUp.at(R.id.nav_host_fragment, R.id.top_up_amount))
        assertTrue(settle { topUp.findViewById<TextView>(R.id.pay_upsell_message).text.startsWith("Top up 200 Baht or more") })
        // an unlocked one is the number's: its detail opens, and it is an on-top package of the number now
        click(rows, "Calls 100 minutes")
        assertTrue(app.at(R.id.otherPackageDetailFragment))
        assertEquals("T30", PackageRewardRoutes.chosen(number))
        assertTrue(PackagesRoutes.onTopPackages(number).contains("T30"))
        // a second reward in the cycle is refused: the error dialog offers to try again
        app.nav.popBackStack()
        assertTrue(app.at(R.id.diyRewardFragment))
        val again = app.screen() as DIYRewardFragment
        assertTrue(settle { again.binding.rvReward.texts().contains("Your reward") })
        click(again.binding.rvReward, "Social unlimited")
        assertTrue(settle { ShadowDialog.getLatestDialog()?.isShowing == true })
    }

    @Test
    fun theRewardIsNotOfferedWithTheTopMainPackage() {
        val number = "0856789022"
        val (app, home) = openPackages(number)
        assertTrue(settle { home.requireView().texts().contains("Choose your free package") })
        PackagesRoutes.setMainPackage(number, "M300")
        app.nav.navigate("norterio://DIYReward".toUri())
        assertTrue(app.at(R.id.diyRewardFragment))
        val page = app.screen() as DIYRewardFragment
        assertTrue(settle { page.childFragmentManager.fragments.any { it is CommonErrorDialogFragment } })
    }
}
