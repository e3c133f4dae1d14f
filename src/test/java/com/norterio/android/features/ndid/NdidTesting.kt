package com.norterio.android.features.ndid

import android.content.Intent
import android.view.View
import com.norterio.android.features.ndid.ui.NdidActivity
import com.norterio.android.features.payment.top
import norterio.NdidNavigationModel
import norterio.R
import norterio.stubs.server.NdidRoutes
import norterio.stubs.server.StandInServer
import org.robolectric.Robolectric

/** Starts the stand-in server afresh and opens NdidActivity as the host starts it: with its navigation model. */
fun openNdid(model: NdidNavigationModel): NdidActivity {
    StandInServer.start()
    NdidRoutes.reset()
    return Robolectric.buildActivity(NdidActivity::class.java, Intent().putExtras(model.toBundle())).setup().get()
}

/** The screen (or dialog) on top of the NDID graph. */
fun NdidActivity.screen(): View = top(R.id.ndid_nav_host)!!.view!!

fun NdidActivity.click(id: Int) = screen().findViewById<View>(id).performClick()
