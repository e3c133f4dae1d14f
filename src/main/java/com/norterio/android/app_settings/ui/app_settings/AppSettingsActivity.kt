/*
 * Hosts the app settings navigation and routes back presses through its view model. onCreate sets
 * the theme, inflates and shows the layout, posts the start of the settings graph with the
 * nav-graph arguments, and passes the activity arguments to the view model. Back presses go to the
 * view model, which answers with a finish or back event observed here.
 */
package com.norterio.android.app_settings.ui.app_settings

import android.os.Bundle
import androidx.navigation.navArgs
import norterio.ActivityExtensions
import norterio.AppSettingsActivityArgs
import norterio.AppSettingsActivityViewModel
import norterio.AppSettingsBinding
import norterio.AppSettingsIds
import norterio.AppSettingsNavGraphArgs
import norterio.AppSettingsNavigation
import norterio.AppSettingsStyles
import norterio.BaseActivity
import norterio.CommonExtensions
import norterio.a6
import norterio.k5b

class AppSettingsActivity : BaseActivity<AppSettingsActivityViewModel>() {

    private val navController by lazy { a6.a(this, AppSettingsIds.navHostFragment) }
    private val primaryViewModel: AppSettingsNavGraphArgs by navArgs()
    private val secondaryViewModel: AppSettingsActivityArgs by navArgs()

    private lateinit var binding: AppSettingsBinding

    override fun setupViewModel() {
        viewModel = k5b(this, viewModelFactory).a(AppSettingsActivityViewModel::class.java)
        observeNavigationEvents()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(AppSettingsStyles.appSettingsTheme)
        binding = AppSettingsBinding.inflate(layoutInflater)
        setContentView(binding.v())
        // Posted to the container, so this runs on a later pass of the main loop, after
        // setContentView returns.
        binding.contentContainer.post {
            navController.I(AppSettingsNavigation.appSettingsGraph, primaryViewModel.toBundle())
        }
        viewModel.setArgs(secondaryViewModel)
    }

    override fun onBackPressed() {
        viewModel.onBackPressed(navController.i()?.k())
    }

    private fun observeNavigationEvents() {
        val appSettingsViewModel = viewModel
        CommonExtensions.observeEvent(this, appSettingsViewModel.finishEvent()) {
            ActivityExtensions.finishScreen(this)
        }
        CommonExtensions.observeEvent(this, appSettingsViewModel.backEvent()) {
            // Calls super directly; calling onBackPressed here would re-enter the override and
            // report the press to the view model again.
            super.onBackPressed()
        }
    }
}
