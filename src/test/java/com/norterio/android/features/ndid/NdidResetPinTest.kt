package com.norterio.android.features.ndid

import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.nav
import norterio.NdidNavigationModel
import norterio.R
import norterio.stubs.server.NdidRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The PIN reset from the service page: the ID card checked, a new PIN is set on the server. */
@RunWith(RobolectricTestRunner::class)
class NdidResetPinTest {

    @Test
    fun theRightLaserCodeLetsANewPinBeSet() {
        val activity = openNdid(NdidNavigationModel(citizenId = "1100000000011", mobileNo = "0811111111"))
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_service))
        activity.click(R.id.ndid2_service_reset_pin)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verify_id_card))
        activity.type(R.id.ndid2_id_card_laser, "JT1234567890")
        activity.click(R.id.ndid2_id_card_verify)
        assertTrue("at ${activity.nav(R.id.ndid_nav_host).currentDestination}", activity.at(R.id.ndid_nav_host, R.id.ndid_set_pin))
        activity.type(R.id.my_ids_set_pin_field, "135792")
        activity.click(R.id.my_ids_set_pin_next)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_confirm_set_pin))
        activity.type(R.id.my_ids_confirm_set_pin_field, "135792")
        activity.click(R.id.my_ids_confirm_set_pin_next)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_confirm))
        assertEquals("135792", NdidRoutes.pin("1100000000011"))
    }
}
