package com.zalvemex.android.library_header_view_package

import android.app.Activity
import android.view.View
import com.norterio.common.core.domain.packages.model.CurrentPackage
import com.norterio.common.core.domain.packages.model.Main
import com.norterio.common.core.domain.packages.model.Ontop
import com.norterio.common.core.domain.packages.model.PackageData
import com.zalvemex.android.library_header_view.SignInState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The packages header: it loads until the current package comes, then shows it and the on-top count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PackageHeaderViewTest {

    private fun pkg(name: String) = PackageData(name = name, effectiveOption = null)

    /** A header shown as an activity's whole content. */
    private fun header(): HeaderView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return HeaderView(activity).also { activity.setContentView(it) }
    }

    @Test
    fun currentPackageEndsTheLoadingAndAnEmptyListEndsItToo() {
        val header = header()
        header.setSignInState(SignInState.SIGNED_IN)
        header.setupView(SignInState.SIGNED_IN)
        val b = header.bindingSignedIn
        assertEquals(View.INVISIBLE, b.seeMyPackagesButton.visibility)

        header.setHeaderCurrentPackageData(CurrentPackage(Main(emptyList()), null))
        assertEquals(View.VISIBLE, b.seeMyPackagesButton.visibility)

        header.setHeaderCurrentPackageData(CurrentPackage(Main(listOf(pkg("Max Speed"))), Ontop(listOf(pkg("a"), pkg("b")))))
        assertEquals(View.VISIBLE, b.seeMyPackagesButton.visibility)
        assertEquals("Max Speed", b.textViewCurrentPackageName.text.toString())
        assertEquals("2 on-top packages", b.onTopPackageCountTextView.text.toString())

        var taps = 0
        header.setOnSeeMyPackagesClicked { taps++ }
        b.seeMyPackagesButton.performClick()
        assertEquals(1, taps)
    }

    @Test
    fun theRoamingHeaderTakesTheSeasonalBackground() {
        val header = header()
        header.setSignInState(SignInState.SIGNED_IN)
        header.setShowRoamingHeader(true)

        header.loadBackgroundImage("https://example.com/theme.png")
        assertNotNull(header.bindingRoaming.headerBackgroundImageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    @Test
    fun theHeadersOwnMotionIsReportedAfterAProgressSetHalfway() {
        val header = header()
        header.setSignInState(SignInState.NOT_SIGN_IN)
        header.setupView(SignInState.NOT_SIGN_IN)
        val seen = ArrayList<Float>()
        header.setMotionListener { seen += it }
        val motion = header.bindingNotSignedIn.headerMotionLayout

        header.setMotionProgress(0.5f)
        // the header's layout moves on as a drag moves it; each step reports the one before
        motion.progress = 0.7f
        motion.progress = 0.9f
        assertEquals(listOf(0.7f), seen)
    }
}
