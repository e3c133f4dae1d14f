package com.norterio.android.app_settings.ui.wifi_setting

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.content.Intent
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.app_settings.ui.app_settings.AppSettingsActivity
import com.norterio.android.app_settings.ui.app_settings.AppSettingsFragment
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import java.util.concurrent.TimeUnit
import norterio.R
import norterio.settle
import norterio.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/**
 * The Wi-Fi setting (opened by the app settings' Wi-Fi row handler; the row itself is hidden):
 * the SIM row lists the device's SIMs of the app's network and the one tapped is taken; with none
 * of them the SIM-not-found dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
class WifiSettingTest {

    private val host = R.id.d_app_settings_nav_host

    @Before
    fun server() {
        StandInServer.start()
    }

    /** The device holds one SIM per network name in [carriers] (SIM 1, SIM 2, ...), its permissions granted. */
    private fun sims(vararg carriers: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(READ_PHONE_STATE, ACCESS_FINE_LOCATION)
        val infos = carriers.mapIndexed { i, carrier ->
            SubscriptionInfoBuilder.newBuilder().setId(i + 1).setSimSlotIndex(i).setCarrierName(carrier)
                .setNumber("08100000${i + 1}0").buildSubscriptionInfo()
        }
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(*infos.toTypedArray())
    }

    private fun openWifi(): AppSettingsActivity {
        val activity = Robolectric.buildActivity(AppSettingsActivity::class.java, Intent().putExtra("finishOnBack", true)).setup().get()
        assertTrue(activity.at(host, R.id.appSettingsFragment))
        (activity.top(host) as AppSettingsFragment).viewModel.onWifiClicked()
        ShadowLooper.idleMainLooper(AppSettingsFragment.NAV_DELAY, TimeUnit.MILLISECONDS)
        assertTrue(activity.at(host, R.id.d_settings_wifi))
        activity.top(host)!!.view!!.findViewById<View>(R.id.dpcWifiSimRow).performClick()
        return activity
    }

    private fun AppSettingsActivity.simText() = top(host)!!.view!!.findViewById<TextView>(R.id.dpcWifiSimText).text.toString()

    @Test
    fun aSimOfTheNetworkIsChosenFromTheList() {
        sims("NorteRio", "Other", "NorteRio")
        val activity = openWifi()
        assertTrue(activity.at(host, R.id.dpcSimSelection))
        val list = activity.top(host)!!.view!!.findViewById<RecyclerView>(R.id.dpcSimList)
        // The other network's SIM is not offered.
        assertTrue(settle { list.childCount == 2 })
        list.getChildAt(1).performClick()

        assertTrue(activity.at(host, R.id.d_settings_wifi))
        assertTrue(settle { activity.simText().startsWith("SIM 3") })
    }

    @Test
    fun withNoSimOfTheNetworkTheSimNotFoundDialogShows() {
        sims("Other")
        val activity = openWifi()
        assertTrue(activity.at(host, R.id.dpcSimNotFound))
        activity.top(host)!!.view!!.findViewById<View>(R.id.dpcSimNotFoundOk).performClick()
        assertTrue(activity.at(host, R.id.d_settings_wifi))
        assertEquals(activity.getString(R.string.dpc_wifi_no_sim), activity.simText())
    }
}
