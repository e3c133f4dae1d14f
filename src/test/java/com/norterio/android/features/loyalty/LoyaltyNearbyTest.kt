package com.norterio.android.features.loyalty

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.loyalty.ui.home.LoyaltyHomeFragment
import androidx.fragment.app.Fragment
import com.norterio.android.features.loyalty.ui.nearby.NearbyPrivilegeListFragment
import com.norterio.android.features.loyalty.ui.nearby.map.NearByPrivilegeHmsMapFragment
import com.norterio.android.features.loyalty.ui.nearby.map.NearByPrivilegeMapFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** Nearby privileges: around the user on the loyalty home, the list, and the maps' cards. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class LoyaltyNearbyTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StandInServer.start()
        StartRoutes.reset()
        LoyaltyRoutes.reset()
    }

    /** A device with Huawei services that is at [latitude], [longitude], with location allowed. */
    private fun deviceAt(latitude: Double, longitude: Double) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    private fun cards(host: LoyaltyHost, id: Int) = host.screen.requireView().findViewById<RecyclerView>(id)

    @Test
    fun aroundTheUserThenTheMapsCardsOpenTheirDetail() {
        deviceAt(13.70, 100.50)
        val host = LoyaltyHost()
        host.tab("Privileges")!!.performClick()
        assertTrue(host.at(R.id.loyaltyHomePageFragment))
        val home = (host.screen as LoyaltyHomeFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(home.settleShown("0.00 km"))
        (shown(home, "Around you")!!.parent as View).findViewById<View>(R.id.buttonSeeAll).performClick()
        assertTrue(host.at(R.id.nearByPrivilegeMapFragment))
        assertTrue(settle { runCatching { shown(cards(host, R.id.nearByPrivilegeRecyclerView), "Coffee House") != null }.getOrDefault(false) })
        clickText(cards(host, R.id.nearByPrivilegeRecyclerView), "Coffee House")
        assertTrue(host.at(R.id.privilegeDetailFragment))
        assertEquals("P100", host.nav.currentBackStackEntry?.arguments?.getString("privilegeId"))
    }

    @Test
    fun theListIsByDistanceAndItsLocationMenuOpensTheMap() {
        val host = LoyaltyHost()
        host.nav.navigate(Uri.parse("norterio://NearbyPrivilege?latitude=13.73&longitude=100.53&categoryType=point"))
        assertTrue(host.at(R.id.nearbyPrivilegeListFragment))
        assertTrue(settle {
            runCatching { cards(host, R.id.recyclerView).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.TextView>(R.id.textCardTitle)?.text?.toString() == "Book Corner" }.getOrDefault(false)
        })
        val toolbar = host.screen.requireView().findViewById<Toolbar>(R.id.toolbar)
        // location not allowed and no Huawei device: the menu opens nothing
        toolbar.menu.performIdentifierAction(R.id.loyalty_menu_location, 0)
        settle { false }
        assertEquals(R.id.nearbyPrivilegeListFragment, host.nav.currentDestination?.id)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        toolbar.menu.performIdentifierAction(R.id.loyalty_menu_location, 0)
        assertTrue(host.at(R.id.nearByPrivilegeMapFragment))
    }

    @Test
    fun onAHuaweiDeviceWithoutLocationTheHuaweiMapOpens() {
        val brand = Build.BRAND
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "HUAWEI")
        try {
            val host = LoyaltyHost()
            host.nav.navigate(Uri.parse("norterio://NearbyPrivilege?latitude=13.70&longitude=100.50&categoryType=privilege"))
            assertTrue(host.at(R.id.nearbyPrivilegeListFragment))
            assertTrue(settle { host.screen is NearbyPrivilegeListFragment })
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
            host.screen.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.loyalty_menu_location, 0)
            assertTrue(host.at(R.id.nearByPrivilegeHmsMapFragment))
            assertTrue(settle { runCatching { shown(cards(host, R.id.nearByPrivilegeRecyclerView), "Coffee House") != null }.getOrDefault(false) })
            clickText(cards(host, R.id.nearByPrivilegeRecyclerView), "Coffee House")
            assertTrue(host.at(R.id.privilegeDetailFragment))
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "BRAND", brand)
        }
    }

    /** Opens [map] from the location menu of the list of a place with no privileges nearby; it shows no cards once they arrived, and nothing crashed. */
    private fun openEmptyMap(map: Int, privileges: (Fragment) -> List<*>?) {
        val crashes = ArrayList<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            showEmptyMap(map, privileges)
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    private fun showEmptyMap(map: Int, privileges: (Fragment) -> List<*>?) {
        val host = LoyaltyHost()
        host.nav.navigate(Uri.parse("norterio://NearbyPrivilege?latitude=1.00&longitude=1.00&categoryType=point"))
        assertTrue(settle { host.screen is NearbyPrivilegeListFragment })
        host.screen.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.loyalty_menu_location, 0)
        assertTrue(host.at(map))
        assertTrue(settle { privileges(host.screen)?.isEmpty() == true })
        assertEquals(map, host.nav.currentDestination?.id)
        assertEquals(0, cards(host, R.id.nearByPrivilegeRecyclerView).adapter?.itemCount)
    }

    @Test
    fun theMapOfAPlaceWithoutPrivilegesOpensWithNoCards() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openEmptyMap(R.id.nearByPrivilegeMapFragment) { (it as? NearByPrivilegeMapFragment)?.viewModel?.privileges?.value }
    }

    @Test
    fun theHuaweiMapOfAPlaceWithoutPrivilegesOpensWithNoCards() {
        val brand = Build.BRAND
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "HUAWEI")
        try {
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
            openEmptyMap(R.id.nearByPrivilegeHmsMapFragment) { (it as? NearByPrivilegeHmsMapFragment)?.viewModel?.privileges?.value }
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "BRAND", brand)
        }
    }
}
