/*
 * Sets the gamification host layout as content, applies ActivityConfigurator to the activity, and
 * then initializes a Qualtrics project on each creation of the activity.
 */
package com.norterio.android.features.gamification.ui

import android.os.Bundle
import com.qualtrics.digital.Qualtrics
import norterio.ActivityConfigurator
import norterio.BaseActivity
import norterio.GamificationLayout

class GamificationNavHostActivity : BaseActivity<androidx.lifecycle.ViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(GamificationLayout.activity_gamification_navhost)
        ActivityConfigurator.configure(this)

        // The application context is passed rather than the activity, so the SDK is not handed a
        // reference to this activity.
        Qualtrics.instance()
                .initializeProject("YOUR_BRAND_ID", "YOUR_PROJECT_ID", applicationContext);

    }
}
