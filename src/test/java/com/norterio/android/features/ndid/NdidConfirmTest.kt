package com.norterio.android.features.ndid

import android.widget.TextView
import com.norterio.android.features.ndid.ui.NdidActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.clickRow
import com.norterio.android.features.payment.nav
import com.norterio.android.features.payment.top
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.NdidNavigationModel
import norterio.NdidcTextField
import norterio.R
import norterio.settle
import norterio.stubs.server.NdidRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The enrolment's confirm step (the card's data, the pickers, the data sent) and the face check, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NdidConfirmTest {

    /** An enrolled citizen's service page opens the confirm page, once its data is loaded. */
    private fun openConfirm(): NdidActivity = openNdid(NdidNavigationModel(citizenId = "1100000000011", mobileNo = "0811111111")).also {
        it.at(R.id.ndid_nav_host, R.id.ndid_service)
        it.click(R.id.ndid2_service_confirm)
        assertTrue(it.at(R.id.ndid_nav_host, R.id.ndid_confirm))
        assertTrue(settle { it.text(R.id.ndidc_confirm_name_en) == "Somchai Jaidee" })
    }

    private fun NdidActivity.text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    private fun NdidActivity.field(id: Int, text: String) = screen().findViewById<NdidcTextField>(id).binding.editText.setText(text)

    /** Opens the picker of [dropdown] (once its choices are there) and picks [choice]. */
    private fun NdidActivity.pick(dropdown: Int, sheet: Int, choice: String) {
        assertTrue(settle { click(dropdown); nav(R.id.ndid_nav_host).currentDestination?.id == sheet })
        assertTrue(at(R.id.ndid_nav_host, sheet))
        assertTrue(clickRow({ screen() }, choice))
        assertTrue(at(R.id.ndid_nav_host, R.id.ndid_confirm))
    }

    private fun NdidActivity.fillAll(occupation: String = "Employee") {
        pick(R.id.ndidc_confirm_province, R.id.ndidc_province_options, "Bangkok")
        pick(R.id.ndidc_confirm_district, R.id.ndidc_district_options, "Bang Rak")
        pick(R.id.ndidc_confirm_subdistrict, R.id.ndidc_subdistrict_options, "Si Lom")
        pick(R.id.ndidc_confirm_postcode, R.id.ndidc_postcode_options, "10500")
        pick(R.id.ndidc_confirm_marital_status, R.id.ndidc_marital_status_options, "Married")
        pick(R.id.ndidc_confirm_occupation, R.id.ndidc_occupation_options, occupation)
        pick(R.id.ndidc_confirm_income, R.id.ndidc_income_options, "15,000 to 30,000")
        field(R.id.ndidc_confirm_address, "Silom Tower")
        field(R.id.ndidc_confirm_house_number, "12/3")
    }

    /**
     * From the set PIN step: the card's data shown, the address picked province to postcode, an
     * occupation typed (an empty one refused), confirmed; the face check enrols the citizen.
     */
    @Test
    fun theConfirmedDataAndTheFaceCheckEnrolTheCitizen() {
        val activity = openNdid(NdidNavigationModel(citizenId = "1100000000012", mobileNo = "0812222222"))
        activity.enrolToOtp()
        activity.at(R.id.ndid_nav_host, R.id.ndid_otp_request)
        activity.click(R.id.ndid_otp_request_next)
        activity.otpSent()
        activity.type(R.id.ndid_otp_field, NdidRoutes.otps().values.single())
        activity.click(R.id.ndid_otp_confirm)
        activity.at(R.id.ndid_nav_host, R.id.ndid_set_pin)
        activity.type(R.id.my_ids_set_pin_field, "135792")
        activity.click(R.id.my_ids_set_pin_next)
        activity.at(R.id.ndid_nav_host, R.id.ndid_confirm_set_pin)
        activity.type(R.id.my_ids_confirm_set_pin_field, "135792")
        activity.click(R.id.my_ids_confirm_set_pin_next)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_confirm))
        assertTrue(settle { activity.text(R.id.ndidc_confirm_name_en) == "Suda Rakthai" })
        assertEquals("Female", activity.text(R.id.ndidc_confirm_gender))
        assertEquals("0812222222", activity.screen().findViewById<NdidcTextField>(R.id.ndidc_confirm_phone).binding.editText.text.toString())

        activity.fillAll(occupation = "Other")
        activity.click(R.id.ndidc_confirm_add_occupation)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndidc_add_occupation))
        activity.click(R.id.ndidc_add_occupation_ok)
        assertTrue(settle { activity.text(R.id.ndidc_add_occupation_error) == "Type your occupation" })
        activity.type(R.id.ndidc_add_occupation_name, "Farmer")
        activity.click(R.id.ndidc_add_occupation_ok)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_confirm))
        assertTrue(settle { activity.text(R.id.ndidc_confirm_occupation) == "Farmer" })

        activity.click(R.id.ndidc_confirm_button)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_face_recog))
        assertFalse(NdidRoutes.enrolled("1100000000012"))
        activity.click(R.id.ndidc_face_start)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_enrolled))
        assertTrue(NdidRoutes.enrolled("1100000000012"))
    }

    /** Confirm with a field empty is refused before sending; a wrong phone number is refused by the server. */
    @Test
    fun confirmingIncompleteOrWrongDataIsRefused() {
        val activity = openConfirm()
        activity.click(R.id.ndidc_confirm_button)
        val dialog = { activity.top(R.id.ndid_nav_host)!!.childFragmentManager.fragments.filterIsInstance<CommonErrorDialogFragment>() }
        assertTrue(settle { dialog().size == 1 })
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_confirm))

        activity.fillAll()
        activity.field(R.id.ndidc_confirm_phone, "08123")
        activity.click(R.id.ndidc_confirm_button)
        assertTrue(settle { activity.text(R.id.ndidc_confirm_error) == "The phone number must have 10 digits and start with 0" })
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_confirm))
        activity.field(R.id.ndidc_confirm_phone, "0811111111")
        activity.click(R.id.ndidc_confirm_button)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_face_recog))
    }

    /** The district lists nothing before a province; a new province clears the district, sub-district and postcode. */
    @Test
    fun eachAddressPartFollowsTheOneBefore() {
        val activity = openConfirm()
        activity.click(R.id.ndidc_confirm_district)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_confirm))
        activity.pick(R.id.ndidc_confirm_province, R.id.ndidc_province_options, "Chiang Mai")
        activity.pick(R.id.ndidc_confirm_district, R.id.ndidc_district_options, "Mueang Chiang Mai")
        activity.pick(R.id.ndidc_confirm_subdistrict, R.id.ndidc_subdistrict_options, "Si Phum")
        activity.pick(R.id.ndidc_confirm_postcode, R.id.ndidc_postcode_options, "50200")
        activity.pick(R.id.ndidc_confirm_province, R.id.ndidc_province_options, "Bangkok")
        assertEquals(listOf("Bangkok", "", "", ""), listOf(R.id.ndidc_confirm_province, R.id.ndidc_confirm_district,
            R.id.ndidc_confirm_subdistrict, R.id.ndidc_confirm_postcode).map { activity.text(it) })
    }

    /** A face that doesn't match offers another try; the fifth locks the check, whose button ends the enrolment. */
    @Test
    fun aFaceThatDoesNotMatchIsRetriedThenLocked() {
        val activity = openConfirm()
        NdidRoutes.faceMismatch("1100000000011")
        activity.fillAll()
        activity.click(R.id.ndidc_confirm_button)
        repeat(4) {
            assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_face_recog))
            activity.click(R.id.ndidc_face_start)
            assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_face_result))
            assertEquals("Your face did not match", activity.text(R.id.ndidc_face_result_title))
            activity.click(R.id.ndidc_face_result_retry)
        }
        activity.at(R.id.ndid_nav_host, R.id.ndid_face_recog)
        activity.click(R.id.ndidc_face_start)
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_face_result))
        assertEquals("The face check is locked", activity.text(R.id.ndidc_face_result_title))
        assertEquals("Back to the main menu", activity.text(R.id.ndidc_face_result_retry))
        activity.click(R.id.ndidc_face_result_retry)
        assertTrue(settle { activity.isFinishing })
    }

    /** The data-not-current dialog (a destination nothing opens) shows its message; Close ends the flow. */
    @Test
    fun theDataNotCurrentDialogEndsTheFlow() {
        val activity = openNdid(NdidNavigationModel(citizenId = "1100000000012", mobileNo = "0812222222"))
        activity.at(R.id.ndid_nav_host, R.id.ndid_landing)
        activity.nav(R.id.ndid_nav_host).navigate(R.id.ndidc_data_not_currently, norterio.NdidDataNotCurrentlyViewModel("Renew your <b>ID card</b>").toBundle())
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndidc_data_not_currently))
        assertEquals("Renew your ID card", activity.text(R.id.ndidc_data_not_currently_message))
        activity.click(R.id.ndidc_data_not_currently_close)
        assertTrue(settle { activity.isFinishing })
    }
}
