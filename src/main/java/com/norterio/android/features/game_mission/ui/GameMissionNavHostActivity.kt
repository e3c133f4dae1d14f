/*
 * Sets the game mission host layout as this activity's content, then passes the activity to
 * ActivityConfigurator once that view exists.
 */
package com.norterio.android.features.game_mission.ui

import android.os.Bundle
import norterio.ActivityConfigurator
import norterio.BaseActivity
import norterio.GameMissionLayout

class GameMissionNavHostActivity : BaseActivity<androidx.lifecycle.ViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(GameMissionLayout.activity_game_mission_navhost)
        ActivityConfigurator.configure(this);
    }
}
