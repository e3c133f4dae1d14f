package com.norterio.android.features.tutorial

import android.app.Activity
import android.content.Context
import android.view.View
import norterio.R
import norterio.TutorialViewModel
import norterio.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The tutorial (started by the host from the manifest, as nothing in the app opens it): its eight
 * steps one after another, each text box beside the part it lights; the last step or skip ends it
 * and keeps that the user is done with it.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    @Suppress("UNCHECKED_CAST")
    private fun start(): Activity {
        val type = Class.forName("com.norterio.android.features.tutorial.TutorialActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(type).setup().visible().get()
        // The steps are built half a second after the first layout.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertNotNull(shown(activity, R.id.buttonStep1))
        return activity
    }

    /** The view [id] of the step showing over the screen, if it is shown. */
    private fun shown(activity: Activity, id: Int): View? =
        activity.window.decorView.findViewById<View>(id)?.takeIf { it.isShown }

    private fun done() = RuntimeEnvironment.getApplication()
        .getSharedPreferences(TutorialViewModel.PREFERENCES, Context.MODE_PRIVATE).getBoolean(TutorialViewModel.GIVE_UP, false)

    @Test
    fun theEightStepsEndTheTutorialAndKeepThatItIsDone() {
        val activity = start()
        for (step in 1..7) {
            val next = resources("buttonStep$step")
            assertNotNull("step $step", shown(activity, next))
            shown(activity, next)!!.performClick()
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        }
        assertNotNull(shown(activity, R.id.buttonStep8))
        shown(activity, R.id.buttonStep8)!!.performClick()
        assertTrue(activity.isFinishing)
        assertTrue(settle { done() })
    }

    @Test
    fun skipEndsTheTutorialAtOnce() {
        val activity = start()
        shown(activity, R.id.skipButton1)!!.performClick()
        assertTrue(activity.isFinishing)
        assertTrue(settle { done() })
    }

    @Test
    fun eachTextBoxSitsUnderItsPartOrOverItWhereThereIsNoRoomUnder() {
        val activity = start()
        val mask1 = activity.findViewById<View>(R.id.dtutMask1)
        val box1 = shown(activity, R.id.layoutStep1)!!
        assertEquals(location(mask1)[1] + mask1.height + TutorialViewModel.MARGIN, box1.y, 1f)
        assertFalse(shown(activity, R.id.layoutStep1) == null)
        // The bottom menu's last button: its box goes over it.
        for (step in 1..7) {
            shown(activity, resources("buttonStep$step"))!!.performClick()
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        }
        val mask8 = activity.findViewById<View>(R.id.dtutMask8)
        val box8 = shown(activity, R.id.layoutStep8)!!
        assertTrue(box8.y + box8.height <= location(mask8)[1])
    }

    private fun location(view: View) = IntArray(2).also { view.getLocationInWindow(it) }

    private fun resources(name: String) = R.id::class.java.getField(name).getInt(null)
}
