package com.norterio.android.features.packages

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.norterio.android.features.packages.ui.home.PackageHomeFragment
import com.norterio.android.features.packages.ui.package_detail.InternetPackageDetailFragment
import com.norterio.android.features.packages.ui.package_detail.dialog_buy_package_failed.BuyPackageFailedDialogFragment
import com.norterio.android.features.packages.ui.package_detail.dialog_netgift_confirm.BuyNetGiftPackageConfirmDialogFragment
import com.norterio.android.features.packages.ui.package_detail.page_result.RequestPackageDetailResultFragment
import com.norterio.android.features.packages.ui.payment.PackagePaymentMethodFragment
import com.norterio.android.features.packages.ui.term_condition.TermConditionDialogFragment
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.ui.PaymentActivity
import norterio.DialogFragmentTermConditionBinding
import norterio.PaymentMethodFragmentBinding
import norterio.R
import norterio.awaitStarted
import norterio.forgetFileProviderFolders
import norterio.settle
import norterio.stubs.server.PackageBuyRoutes
import norterio.stubs.server.PackagesRoutes
import norterio.stubs.server.PaymentRoutes
import norterio.stubs.server.StandInServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Buying an on-top package from the packages home: detail, payment method, confirmation, result or failure. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class PackageBuyTest {

    private val number = "0845678901"

    private fun <T : Fragment> shown(app: PackagesHost, type: Class<T>): T? =
        app.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()

    private fun click(view: View, text: String) {
        val found = ArrayList<View>()
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var target = found.first { it.isShown }
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    private fun <T> field(owner: Any, name: String): T {
        val f = owner.javaClass.getDeclaredField(name)
        f.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return f.get(owner) as T
    }

    /** From the packages home, signed in as [number]: the detail of Internet 10 GB. */
    private fun openDetail(): Pair<PackagesHost, InternetPackageDetailFragment> {
        val app = PackagesHost()
        PackageBuyRoutes.reset()
        app.tab("Packages")!!.performClick()
        lateinit var home: PackageHomeFragment
        assertTrue(settle { (app.screen() as? PackageHomeFragment)?.also { home = it } != null })
        PackagesHost.signIn(home.viewModel.session, number)
        home.viewModel.refresh()
        assertTrue(settle { home.requireView().texts().contains("Internet 10 GB") })
        click(home.requireView(), "Internet 10 GB")
        assertTrue(app.at(R.id.internetPackageDetailFragment))
        val detail = app.screen() as InternetPackageDetailFragment
        assertTrue(settle { detail.view?.texts()?.contains("7 days") == true })
        return app to detail
    }

    /** Buys on the payment page with the way to pay named [method], through the review and the confirmation. */
    private fun pay(app: PackagesHost, method: String) {
        assertTrue(app.at(R.id.packagePaymentMethodFragment))
        val payment = app.screen() as PackagePaymentMethodFragment
        assertTrue(settle { payment.view?.texts()?.contains(method) == true })
        val binding = field<PaymentMethodFragmentBinding>(payment, "binding")
        assertFalse(binding.btContinue.isEnabled)
        click(binding.rvPaymentMethod, method)
        assertTrue(settle { binding.btContinue.isEnabled })
        // the page ignores a tap within a second of the one before (the test clock starts at 0)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        binding.btContinue.performClick()
        assertTrue(settle { binding.isBottomSheetVisible })
        binding.reviewPaymentBottomSheet.btnConfirmReview.performClick()
        lateinit var confirm: BuyNetGiftPackageConfirmDialogFragment
        assertTrue(settle { shown(app, BuyNetGiftPackageConfirmDialogFragment::class.java)?.also { confirm = it }?.view != null })
        assertEquals("Internet 10 GB", confirm.binding.titleText.text.toString())
        // the amount line: what is paid (not the number it is given to)
        assertEquals("99.00", confirm.binding.amountText.text.toString())
        confirm.binding.confirmButton.performClick()
    }

    @Test
    fun anUnfinishedRecipientNumberCantBuy() {
        val (app, detail) = openDetail()
        detail.binding.phoneNumberInput.binding.edtInput.setText("08912")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(detail.binding.btnBuy.isEnabled)
        detail.binding.btnBuy.performClick()
        assertTrue(app.at(R.id.internetPackageDetailFragment))
    }

    @Test
    fun theTermsDialogShowsThePackageConditions() {
        val (app, _) = openDetail()
        app.nav.navigate(R.id.termConditionDialogFragment)
        lateinit var terms: TermConditionDialogFragment
        assertTrue(settle { shown(app, TermConditionDialogFragment::class.java)?.also { terms = it }?.view != null })
        val binding = field<DialogFragmentTermConditionBinding>(terms, "binding")
        assertTrue(settle { binding.remarksText.text.contains("Its price includes VAT.") })
    }

    @Test
    fun theTermsDialogShowsItsConditionsOnceAfterTurning() {
        val (app, _) = openDetail()
        app.nav.navigate(R.id.termConditionDialogFragment)
        assertTrue(settle { shown(app, TermConditionDialogFragment::class.java)?.view?.texts()?.any { it.contains("Its price includes VAT.") } == true })
        val asked = StandInServer.start().requests().count { it == "POST /packages/conditions" }
        app.controller.recreate()
        lateinit var terms: TermConditionDialogFragment
        assertTrue(settle { shown(app, TermConditionDialogFragment::class.java)?.also { terms = it }?.view != null })
        val binding = field<DialogFragmentTermConditionBinding>(terms, "binding")
        assertTrue(settle { StandInServer.start().requests().count { it == "POST /packages/conditions" } == asked + 1 })
        assertTrue(settle { binding.remarksText.text.contains("Its price includes VAT.") })
        assertEquals(1, Regex("Its price includes VAT.").findAll(binding.remarksText.text).count())
    }

    @Test
    fun theBalanceBuysThePackageAndDoneGoesBackToThePackages() {
        val (app, detail) = openDetail()
        detail.binding.btnBuy.performClick()
        pay(app, "Balance")
        assertTrue(app.at(R.id.requestPackageDetailResultFragment))
        val result = app.screen() as RequestPackageDetailResultFragment
        assertEquals("Internet 10 GB", result.view!!.findViewById<android.widget.TextView>(R.id.packageTitleText).text.toString())
        assertEquals(901.0, PackageBuyRoutes.balance(number), 0.001)
        // share sends the page's picture as a link the receiver may read
        shadowOf(app.host.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        forgetFileProviderFolders()
        result.requireView().findViewById<View>(R.id.shareButton).performClick()
        val picture = app.host.awaitStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", picture.scheme)
        assertTrue(File(app.host.cacheDir, "package_buy_result.jpg").readBytes().contentEquals(app.host.contentResolver.openInputStream(picture)!!.use { it.readBytes() }))
        click(result.requireView(), "Done")
        assertTrue(app.at(R.id.packageHomePageFragment))
    }

    @Test
    fun aGiftIsBoughtForTheNumberTyped() {
        val (app, detail) = openDetail()
        detail.binding.phoneNumberInput.binding.edtInput.setText("0891234567")
        assertTrue(settle { detail.binding.btnBuy.isEnabled })
        detail.binding.btnBuy.performClick()
        pay(app, "Balance")
        assertTrue(app.at(R.id.requestPackageDetailResultFragment))
        assertTrue(settle { app.screen()!!.requireView().texts().any { it.filter(Char::isDigit) == "0891234567" } })
        assertEquals(901.0, PackageBuyRoutes.balance(number), 0.001)
        assertEquals(1000.0, PackageBuyRoutes.balance("0891234567"), 0.001)
        // the next package's page shows no recipient: it is bought for the number itself, as shown
        click(app.screen()!!.requireView(), "Done")
        assertTrue(app.at(R.id.packageHomePageFragment))
        val home = app.screen() as PackageHomeFragment
        assertTrue(settle { home.view?.texts()?.contains("Internet 10 GB") == true })
        click(home.requireView(), "Internet 10 GB")
        assertTrue(app.at(R.id.internetPackageDetailFragment))
        val next = app.screen() as InternetPackageDetailFragment
        assertTrue(settle { next.view?.texts()?.contains("7 days") == true })
        assertEquals("", next.binding.phoneNumberInput.binding.edtInput.text.toString())
        next.binding.btnBuy.performClick()
        pay(app, "Balance")
        assertTrue(app.at(R.id.requestPackageDetailResultFragment))
        assertEquals(listOf("T10"), PackagesRoutes.onTopPackages("0891234567"))
        assertTrue(PackagesRoutes.onTopPackages(number).contains("T10"))
    }

    @Test
    fun aShortBalanceIsRefusedAndClosingGoesToTopUp() {
        val (app, detail) = openDetail()
        PackagesRoutes.setBalance(number, 10.0)
        detail.binding.btnBuy.performClick()
        pay(app, "Balance")
        lateinit var failed: BuyPackageFailedDialogFragment
        assertTrue(settle { shown(app, BuyPackageFailedDialogFragment::class.java)?.also { failed = it }?.view != null })
        assertEquals(10.0, PackageBuyRoutes.balance(number), 0.001)
        PaymentRoutes.reset()
        PaymentRoutes.addAccount(number, "PREPAID", null, "owner-9", "Anan Sukdee", null)
        failed.requireView().findViewById<View>(R.id.btnClose).performClick()
        // the top-up of the number, without an amount to reach, checks the number and goes on to its amounts
        val topUp = Robolectric.buildActivity(PaymentActivity::class.java, app.host.awaitStarted()).setup().get()
        assertTrue(topUp.at(R.id.nav_host_fragment, R.id.top_up_amount))
        assertTrue(settle { shown(app, BuyPackageFailedDialogFragment::class.java) == null })
    }

    @Test
    fun aWalletPaymentOpensItsUnpaidPageAndBackLeavesThePayment() {
        val (app, detail) = openDetail()
        detail.binding.btnBuy.performClick()
        pay(app, "Wallet")
        assertTrue(app.at(R.id.webViewFragment))
        assertTrue(app.nav.currentBackStackEntry!!.arguments!!.getString("url")!!.endsWith("packages/pay?ref=PKG1"))
        assertEquals(listOf("WALLET T10 99.00 $number"), PackageBuyRoutes.payments())
        assertEquals(1000.0, PackageBuyRoutes.balance(number), 0.001)
        app.host.onBackPressed()
        assertTrue(app.at(R.id.packageHomePageFragment))
    }
}
