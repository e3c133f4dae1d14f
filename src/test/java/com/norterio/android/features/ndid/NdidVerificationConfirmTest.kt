package com.norterio.android.features.ndid

import android.widget.TextView
import com.norterio.android.features.ndid.ui.NdidActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.clickRow
import com.norterio.android.features.payment.nav
import com.norterio.android.features.payment.top
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.NdidNavigationModel
import norterio.NdidNavigationRoutes
import norterio.NdidcTextField
import norterio.R
import norterio.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A verification request's confirm page, opened by the NDID_VERIFICATION_CONFIRM destination, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NdidVerificationConfirmTest {

    /** The enrolled citizen's record (not complete yet) fills the page. */
    private fun open() = openNdid(
        NdidNavigationModel(NdidNavigationRoutes.VERIFICATION_CONFIRM, citizenId = "1100000000011", mobileNo = "0811111111")
    ).also {
        assertTrue(it.at(R.id.ndid_nav_host, R.id.ndid_verification_confirm))
        assertTrue(settle { it.text(R.id.ndidvc_name_en) == "Somchai Jaidee" })
    }

    private fun NdidActivity.text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    private fun NdidActivity.field(id: Int) = screen().findViewById<NdidcTextField>(id).binding.editText

    /** Opens the picker of [dropdown] (once its choices are there) and picks [choice]. */
    private fun NdidActivity.pick(dropdown: Int, sheet: Int, choice: String) {
        assertTrue(settle { click(dropdown); nav(R.id.ndid_nav_host).currentDestination?.id == sheet })
        assertTrue(clickRow({ screen() }, choice))
        assertTrue(at(R.id.ndid_nav_host, R.id.ndid_verification_confirm))
    }

    private fun NdidActivity.chooseAll() {
        pick(R.id.ndidvc_province, R.id.ndidc_province_options, "Bangkok")
        pick(R.id.ndidvc_district, R.id.ndidc_district_options, "Bang Rak")
        pick(R.id.ndidvc_subdistrict, R.id.ndidc_subdistrict_options, "Si Lom")
        pick(R.id.ndidvc_postcode, R.id.ndidc_postcode_options, "10500")
        pick(R.id.ndidvc_marital_status, R.id.ndidc_marital_status_options, "Single")
        pick(R.id.ndidvc_occupation, R.id.ndidc_occupation_options, "Student")
        pick(R.id.ndidvc_income, R.id.ndidc_income_options, "30,001 to 50,000")
    }

    /** The card's data and mobile number shown; the choices completed and confirmed go to the summary, which shares them. */
    @Test
    fun theCompletedDataIsStoredAndShared() {
        val activity = open()
        assertEquals("17/05/1990", activity.text(R.id.ndidvc_birth))
        assertEquals("Male", activity.text(R.id.ndidvc_gender))
        assertEquals("0811111111", activity.field(R.id.ndidvc_mobile).text.toString())
        activity.chooseAll()
        activity.field(R.id.ndidvc_office_name).setText("Chula Library")
        activity.click(R.id.ndidvc_confirm)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_summary))
        assertTrue(settle { activity.text(R.id.ndidv_summary_requester) == "Bank A" })
        assertEquals(listOf("Single", "Student", "Chula Library", "30,001 to 50,000"),
            listOf(R.id.ndidv_summary_marital, R.id.ndidv_summary_occupation, R.id.ndidv_summary_office, R.id.ndidv_summary_income).map { activity.text(it) })
    }

    /** Confirm with a choice or the mobile number empty is told and nothing is sent; a wrong mobile number is refused by the server. */
    @Test
    fun incompleteOrWrongDataIsRefused() {
        val activity = open()
        val dialogs = { activity.top(R.id.ndid_nav_host)!!.childFragmentManager.fragments.filterIsInstance<CommonErrorDialogFragment>() }
        activity.click(R.id.ndidvc_confirm)
        assertTrue(settle { dialogs().size == 1 })
        activity.chooseAll()
        activity.field(R.id.ndidvc_mobile).setText("")
        activity.click(R.id.ndidvc_confirm)
        assertTrue(settle { dialogs().size == 2 })
        assertEquals("", activity.text(R.id.ndidvc_error))
        activity.field(R.id.ndidvc_mobile).setText("08123")
        activity.click(R.id.ndidvc_confirm)
        assertTrue(settle { activity.text(R.id.ndidvc_error) == "The mobile number must have 10 digits and start with 0" })
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_verification_confirm))
    }
}
