/*
 * Settings screen that turns view-model events into navigation (terms dialog by deep link,
 * language dialog, pass-code and Wi-Fi screens, login flow). It also handles a language picked in
 * a shared view model by closing the dialog, storing the choice and applying it. initViewModel
 * must create the view model before onCreateView reads it. onCreateView seeds the current language
 * and the label from nav args, then calls load. onViewCreated sets Wi-Fi visibility from biometric
 * availability and fills in the label and version text, and a successful login result refreshes
 * the application view model.
 */
package com.norterio.android.app_settings.ui.app_settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.norterio.android.app_settings.R
import com.norterio.common.core.domain.shared.model.Language
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import norterio.AppNavDirections
import norterio.AppSettingsArgs
import norterio.AppSettingsBinding
import norterio.AppSettingsViewModel
import norterio.ApplicationViewModel
import norterio.BaseFragment2
import norterio.LanguageDialogArgs
import norterio.MenuEventSharedViewModel
import norterio.Navigation
import norterio.NavigationParams
import norterio.SwitchLanguageDialogSharedEventViewModel
import norterio.UserInfoCardMode
import norterio.currentLanguage
import norterio.observe

class AppSettingsFragment : BaseFragment2<AppSettingsViewModel>() {

    @Inject
    lateinit var navigation: Navigation

    lateinit var binding: AppSettingsBinding
    /**
     * Scoped to the activity, so the language dialog and this fragment get the same instance and
     * can exchange the selected language through it.
     */
    private val switchLanguageViewModel by lazy { switchLanguageDialogSharedEventViewModel() }

    private val applicationViewModel: ApplicationViewModel by lazy {
        ViewModelProvider(this, applicationViewModelFactory).get(ApplicationViewModel::class.java)
    }
    private val menuEventViewModel: MenuEventSharedViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(MenuEventSharedViewModel::class.java)
    }

    /**
     * Both delegates read the same AppSettingsArgs: this one supplies the label, the next one the
     * optional menu title.
     */
    private val languageArgs by navArgs<AppSettingsArgs>()
    private val menuArgs by navArgs<AppSettingsArgs>()

    /**
     * Queries the package manager on every read; requireContext throws if the fragment is not
     * attached.
     */
    private val packageInfo: PackageInfo?
        get() = requireContext()
            .packageManager
            .getPackageInfo(requireContext().packageName, PackageManager.GET_ACTIVITIES)

    private fun switchLanguageDialogSharedEventViewModel():
            SwitchLanguageDialogSharedEventViewModel {
        return ViewModelProvider(
            requireActivity()
        ).get(SwitchLanguageDialogSharedEventViewModel::class.java)
    }

    private fun navigateToLogin() {
        val params = NavigationParams.Login(userInfoCardMode = UserInfoCardMode.WITHOUT_USER_INFO_CARD)
        navigation.navigateToWithoutUserInfoCard(
            activity = requireActivity(),
            fragment = this,
            requestCode = REQUEST_CODE_WITHOUT_USER_INFO_CARD,
            params = params,
        )
    }

    /**
     * Runs in lifecycleScope, so if the fragment is destroyed before NAV_DELAY (200 ms) elapses
     * the navigation is cancelled.
     */
    private fun navigateToSetPassCode() {
        lifecycleScope.launch {
            delay(NAV_DELAY)
            navController.navigate(AppNavDirections.setPassCode())
        }
    }

    private fun navigateToWifiSetting() {
        lifecycleScope.launch {
            delay(NAV_DELAY)
            navController.navigate(AppNavDirections.wifiSetting())
        }
    }

    /**
     * Passes the language currently in effect so the dialog can open with it preselected.
     */
    private fun navigateToLanguageSelection() {
        val context = requireContext()
        val selectedLanguage = context.currentLanguage()
        val navArgs = LanguageDialogArgs(selectedLanguage).toBundle()
        navController
            .navigate(R.id.languageSettingDialog, navArgs)
    }

    override fun observeEvents() {
        super.observeEvents()
        observe(viewModel.termAndConditionEvent()) {
            navController
                .navigate(Uri.parse("sampleapp://term_and_condition_dialog"))
        }
        observe(viewModel.languageSettingEvent()) {
            navigateToLanguageSelection()
        }
        observe(viewModel.setPassCodeEvent()) {
            navigateToSetPassCode()
        }
        observe(viewModel.loginEvent()) {
            navigateToLogin()
        }
        observe(viewModel.wifiSettingEvent()) {
            navigateToWifiSetting()
        }

        // Pops the back stack first to close the language dialog, then stores the choice in the
        // view model and applies it.
        observe(switchLanguageViewModel.selectedLanguage()) { selectedLanguage: Language ->
            navController.popBackStack()
            viewModel.setLanguage(selectedLanguage)
            applyLanguage(selectedLanguage)
        }
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(AppSettingsViewModel::class.java)
        // The title is set only when the menu argument is non-null.
        menuArgs.menu?.let { viewModel.setTitle(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode)
        // The view model sees every result, but the application data is refreshed only for
        // RESULT_OK on request code 2.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_WITHOUT_USER_INFO_CARD) {
            applicationViewModel.refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppSettingsBinding.inflate(inflater)
        // The language is seeded before the binding observes the view model, so the first layout
        // pass shows it.
        binding.viewModel = viewModel.apply {
            languageLiveData().value = context?.currentLanguage()
        }
        binding.lifecycleOwner = viewLifecycleOwner
        // The label comes from navigation arguments and is set before load runs.
        viewModel.appLabelLiveData().value = languageArgs.label
        viewModel.load()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateWifiSectionVisibility()
        updateVersionInfo()
    }

    private fun updateVersionInfo() {
        val context = context
        if (context != null) {
            // When the fragment has no context, the label and version text are left unset.
            binding.appLabel = getAppLabel(context)
            val versionName = packageInfo?.versionName
            binding.versionText = String.format(getString(R.string.app_version_and_copy_right),
                versionName)
        }
        binding.useWifiSettingSection.visibility = View.GONE
    }

    private fun updateWifiSectionVisibility() {
        // True only for BIOMETRIC_SUCCESS; every other status, such as no hardware or nothing
        // enrolled, hides the section.
        val canAuth = BiometricManager.from(requireContext())
            .canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        viewModel.wifiSectionVisibleLiveData().value = canAuth
    }

    private fun getAppLabel(context: Context) = context.applicationInfo.run {
        // A labelRes of 0 means no string resource, so the raw nonLocalizedLabel is used instead.
        if (labelRes == 0) nonLocalizedLabel.toString() else context.getString(labelRes)
    }

    companion object {
        /**
         * Passed to the login navigation and matched again in onActivityResult.
         */
        const val REQUEST_CODE_WITHOUT_USER_INFO_CARD = 2
        const val NAV_DELAY = 200L
    }
}
