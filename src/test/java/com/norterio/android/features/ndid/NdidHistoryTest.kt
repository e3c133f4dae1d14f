package com.norterio.android.features.ndid

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.clickRow
import com.norterio.android.features.payment.texts
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import norterio.NdidNavigationModel
import norterio.NdidNavigationRoutes
import norterio.R
import norterio.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The NDID history by month, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NdidHistoryTest {

    /** This month has nothing answered yet; the month sheet's last month shows the request answered then, under its day. */
    @Test
    fun theMonthSheetShowsAnotherMonth() {
        val activity = openNdid(NdidNavigationModel(NdidNavigationRoutes.HISTORY, citizenId = "1100000000011", mobileNo = "0811111111"))
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_history))
        val month = SimpleDateFormat("MMMM yyyy", Locale.US)
        val calendar = Calendar.getInstance()
        val button = activity.screen().findViewById<TextView>(R.id.ndidv_history_month)
        assertTrue(settle { button.text.toString() == month.format(calendar.time) })
        val list = activity.screen().findViewById<RecyclerView>(R.id.ndidv_history_recycler)
        assertEquals(0, list.adapter?.itemCount)
        button.performClick()
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_history_month_sheet))
        calendar.add(Calendar.MONTH, -1)
        assertTrue(clickRow({ activity.screen() }, month.format(calendar.time)))
        assertTrue(activity.at(R.id.ndid_nav_host, R.id.ndid_history))
        assertTrue(settle { list.adapter?.itemCount == 2 })
        assertTrue(settle { "Insurer C: APPROVED" in texts(list) })
    }
}
