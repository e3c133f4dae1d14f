package com.norterio.android.features.home.image_thumbnails

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.image_thumbnails.ImageThumbnailsFragment
import com.norterio.android.features.loyalty.LoyaltyHost
import com.norterio.android.features.loyalty.tapOnScreen
import com.norterio.android.features.privilege_detail.ui.privilege_detail.PrivilegeDetailFragment
import norterio.R
import norterio.settle
import norterio.stubs.server.LoyaltyRoutes
import norterio.stubs.server.StandInServer
import norterio.stubs.server.StartRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A privilege's restaurant photos: the detail's gallery opens the thumbnails; a thumbnail opens the viewer at its picture. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ImageThumbnailsTest {

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    @Test
    fun thePrivilegesGalleryShowsItsPhotosAndOneOpensTheViewerAtIt() {
        val host = LoyaltyHost()
        host.nav.navigate(Uri.parse("norterio://PrivilegeDetail?id=T200"))
        assertTrue(settle { host.screen is PrivilegeDetailFragment })
        // the restaurant's photos (the review service's) show as pictures under its rating; a tap on "See all" opens the gallery
        val page = host.screen.requireView()
        val strip = page.findViewById<RecyclerView>(R.id.rvWongnaiPhotos)
        assertTrue(settle { strip.adapter?.itemCount == 3 && (strip.getChildAt(0) as? ImageView)?.drawable != null })
        val seeAll = page.findViewById<View>(R.id.buttonWongnaiGallery)
        assertTrue(settle { seeAll.isShown && seeAll.width > 0 })
        tapOnScreen(seeAll)
        assertTrue(host.at(R.id.imageGalleryFragment))
        val photos = (1..3).map { System.getProperty("norterio.server") + "loyalty/restaurant/photo/rv-1001-$it.jpg" }
        lateinit var grid: RecyclerView
        assertTrue(settle {
            val thumbnails = host.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .lastOrNull { it is ImageThumbnailsFragment } as DialogFragment?
            thumbnails?.view?.findViewById<RecyclerView>(R.id.recycler)?.also { grid = it }?.childCount == 3 &&
                (grid.getChildAt(1) as ImageView).drawable != null
        })
        grid.getChildAt(1).performClick()
        assertTrue(host.at(R.id.imageViewerFragment))
        val args = host.nav.currentBackStackEntry!!.arguments!!
        assertEquals(photos, args.getStringArray("images")!!.toList())
        assertEquals(1, args.getInt("index"))
    }
}
