package com.norterio.android.features.ekyc

import android.view.View
import android.widget.TextView
import com.norterio.android.features.ekyc.ui.check_number.CheckNumberNavHostActivity
import com.norterio.android.features.payment.at
import com.norterio.android.features.payment.top
import norterio.R
import norterio.settle
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

fun CheckNumberNavHostActivity.screen() = top(R.id.ekyc_nav_host_fragment)!!.view!!

fun CheckNumberNavHostActivity.text(id: Int) = screen().findViewById<TextView>(id).text.toString()

/** The flow's start with [language] (its radio button) chosen and submitted: the check-number step. */
fun startEkyc(language: Int): CheckNumberNavHostActivity {
    val activity = Robolectric.buildActivity(CheckNumberNavHostActivity::class.java).setup().get()
    assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.selectLanguage))
    activity.screen().findViewById<View>(language).performClick()
    settle { activity.screen().findViewById<View>(R.id.submitButton).isEnabled }
    activity.screen().findViewById<View>(R.id.submitButton).performClick()
    assertTrue(activity.at(R.id.ekyc_nav_host_fragment, R.id.checkNumber))
    return activity
}
