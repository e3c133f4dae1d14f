package com.norterio.android.features.home.image_thumbnails

import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.image_thumbnails.ImageThumbnailsFragment
import com.norterio.android.features.loyalty.LoyaltyHost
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
        // the restaurant's photos (the review service's) are listed under its rating; "See all" opens the gallery
        val page = host.screen.requireView()
        assertTrue(settle { page.findViewById<RecyclerView>(R.id.rvWongnaiPhotos).adapter?.itemCount == 3 })
        page.findViewById<View>(R.id.buttonWongnaiGallery).performClick()
        assertTrue(host.at(R.id.imageGalleryFragment))
        val photos = listOf("rv-1001-1.jpg", "rv-1001-2.jpg", "rv-1001-3.jpg")
        lateinit var grid: RecyclerView
        assertTrue(settle {
            val thumbnails = host.host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .lastOrNull { it is ImageThumbnailsFragment } as DialogFragment?
            thumbnails?.view?.findViewById<RecyclerView>(R.id.recycler)?.also { grid = it }?.childCount == 3
        })
        grid.getChildAt(1).performClick()
        assertTrue(host.at(R.id.imageViewerFragment))
        val args = host.nav.currentBackStackEntry!!.arguments!!
        assertEquals(photos, args.getStringArray("images")!!.toList())
        assertEquals(1, args.getInt("index"))
    }
}
