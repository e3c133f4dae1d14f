package com.norterio.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import norterio.BaseActivity
import norterio.HomeViewModel
import norterio.MenuEventViewModel
import norterio.NavHostActivityArgs
import norterio.NavHostBinding
import norterio.NavHostViewModel
import norterio.k5b

/**
 * Main navigation host activity of the app.
 *
 * Handles the bottom navigation menu selection and navigation to URIs
 * delivered with new intents.
 */
class NavHostActivity : BaseActivity<NavHostViewModel>() {

    private lateinit var binding: NavHostBinding

    /**
     * Lazy so the lookup runs only after setContentView has added the host fragment. The cast
     * throws if there is no primary navigation fragment or it is not a NavHostFragment.
     */
    private val navController by lazy {
        (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
    }

    private val deepLinkViewModel: NavHostActivityArgs by navArgs()
    private val homeViewModel: HomeViewModel by viewModels()
    private val menuEventViewModel: MenuEventViewModel by viewModels()

    override fun setupViewModel() {
        viewModel = k5b(this, viewModelFactory).a(NavHostViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NavHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBottomNav()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intents without data are ignored. The wait runs in lifecycleScope, so a link still
        // pending when the activity is destroyed is dropped.
        intent?.dataString?.let { link ->
            lifecycleScope.launch {
                delay(200)
                val uri = Uri.parse(link)
                handleSchemeUri(uri)
            }
        }
    }

    private fun setupBottomNav() {
        binding.bottomNavBar.menuSelectedHandle = MenuSelectionHandler(viewModel)
    }

    private inner class MenuSelectionHandler(
        private val navHostViewModel: NavHostViewModel
    ) : (String?) -> Unit {

        override fun invoke(categoryCode: String?) {
            // Fired for every selection, null codes included, before the category is dispatched.
            navHostViewModel.menuSelectedEvent().call()
            when (categoryCode) {
                "menu",
                "quick" -> {
                    // Nothing happens while no home menu is selected.
                    val menu = homeViewModel.selectedMenu().value ?: return
                    menuEventViewModel.onMenuClicked(menu)
                }

                "tab" -> {
                    val menu = homeViewModel.selectedMenu().value ?: return
                    menuEventViewModel.onMenuClicked(menu)
                    val menuResponse = homeViewModel.menuResponse().value ?: return
                    // Stops if tabMenus is null. A menu not in the list gives index -1.
                    val index = menuResponse.tabMenus?.indexOf(menu) ?: return
                    binding.bottomNavBar.setSelectedItem(index)
                }

                else -> {
                    // Every other code, null included, repeats the click on the current menu when
                    // one exists.
                    val menu = menuEventViewModel.currentMenu().value
                    if (menu != null) {
                        menuEventViewModel.onMenuClicked(menu)
                    }
                }
            }
        }
    }

    /**
     * Navigates to the destination matching the given URI.
     *
     * @param uri The URI to navigate to
     */
    private fun handleSchemeUri(uri: Uri) {
        navController.navigate(uri)
    }
}
