/*
 * Turns WifiSettingViewModel events into Android work: runtime permission checks, SIM card
 * loading, Wi-Fi saving and connecting through WifiRepository, and navigation. Each permission
 * flow checks first, then either acts at once or requests the permission with its own code, and
 * onRequestPermissionsResult maps that code back to the same action. Two activity-scoped shared
 * view models carry results back from the connect dialog and SIM selection into the same save
 * paths that this fragment's own events use. Save results return to the view model through
 * onWifiSaved and onSimCardSaved.
 */
package com.norterio.android.app_settings.ui.wifi_setting

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norterio.common.core.domain.sim_card.model.SimCardData
import com.norterio.common.core.domain.wifi.model.WifiConfig
import norterio.BaseFragment
import norterio.ConnectWifiDialogSharedEventViewModel
import norterio.PermissionUtils
import norterio.R
import norterio.SimCardLoader
import norterio.SimSelectionSharedEventViewModel
import norterio.ViewModelFactoryHolder
import norterio.WifiRepository
import norterio.WifiSettingBinding
import norterio.WifiSettingDirections
import norterio.WifiSettingViewModel
import norterio.observe
import javax.inject.Inject

class WifiSettingFragment : BaseFragment<WifiSettingViewModel>() {

    /**
     * onRequestPermissionsResult uses these codes to decide which flow to resume, so each one must
     * stay distinct.
     */
    companion object {
        const val PERMISSION_REQUEST_READ_PHONE_STATE = 100
        const val PERMISSION_REQUEST_READ_PHONE_STATE_SIM_SELECTION = 101
        const val PERMISSION_REQUEST_FINE_LOCATION_WIFI_CONNECTION = 102
        const val PERMISSION_REQUEST_FINE_LOCATION_WIFI_SCANNING = 103
    }

    init {
        // Sample SIM card entries; the list is not used further
        arrayListOf(
            SimCardData("SIM 1", "+6600-000-1111"),
            SimCardData("SIM 3", "+6600-000-3333")
        )
    }

    /*region Variables*/
    private lateinit var binding: WifiSettingBinding

    @Inject
    lateinit var connectWifiDialogViewModelFactory: ViewModelFactoryHolder<ConnectWifiDialogSharedEventViewModel>
    /**
     * Lazy, so the activity and the injected factory are touched only when observeViewModel first
     * reads it; activity scope means other fragments of the same activity get this same instance.
     */
    private val connectWifiDialogViewModel by lazy {
        ViewModelProvider(requireActivity(), connectWifiDialogViewModelFactory)[ConnectWifiDialogSharedEventViewModel::class.java]
    }

    @Inject
    lateinit var simSelectionViewModelFactory: ViewModelFactoryHolder<SimSelectionSharedEventViewModel>
    private val simSelectionViewModel by lazy {
        ViewModelProvider(requireActivity(), simSelectionViewModelFactory)[SimSelectionSharedEventViewModel::class.java]
    }
    /*endregion*/

    /*region Methods*/
    private fun checkLocationPermission() {
        // Below API 29 nothing is requested and the flow continues as if granted; a detached
        // fragment with a null context also continues without asking.
        if (SDK_INT < VERSION_CODES.Q) {
            viewModel.onLocationPermissionGranted()
            return
        }
        val context = context
        if (context == null || PermissionUtils.hasPermission(context, ACCESS_FINE_LOCATION)) {
            viewModel.onLocationPermissionGranted()
            return
        }
        requestPermissions(arrayOf(ACCESS_FINE_LOCATION), PERMISSION_REQUEST_FINE_LOCATION_WIFI_CONNECTION)
    }

    private fun checkLocationScanPermission() {
        if (SDK_INT < VERSION_CODES.Q) {
            navigateToWifiPermission()
            return
        }
        val context = context
        if (context == null || PermissionUtils.hasPermission(context, ACCESS_FINE_LOCATION)) {
            navigateToWifiPermission()
            return
        }
        // Once granted, this request also ends in navigateToWifiPermission, the same place the
        // other branches reach.
        requestPermissions(arrayOf(ACCESS_FINE_LOCATION), PERMISSION_REQUEST_FINE_LOCATION_WIFI_SCANNING)
    }

    /**
     * Below API 29 only READ_PHONE_STATE is needed. From API 29 fine location is needed too, and
     * if either is missing both are requested together. For example, with phone state granted but
     * location not, both are still asked for.
     */
    private fun checkPhoneStatePermission(isSimSelection: Boolean) {
        if (SDK_INT < VERSION_CODES.Q) {
            val context = context
            // Unlike the location checks, a null context here falls through to a permission
            // request.
            if (context != null && PermissionUtils.hasPermission(context, READ_PHONE_STATE)) {
                loadSimCardsByPermission(isSimSelection)
                return
            }
            requestPhonePermissions(isSimSelection, arrayOf(READ_PHONE_STATE))
            return
        }
        val context = context
        if (context != null &&
            PermissionUtils.hasPermission(context, READ_PHONE_STATE) &&
            PermissionUtils.hasPermission(context, ACCESS_FINE_LOCATION)
        ) {
            loadSimCardsByPermission(isSimSelection)
            return
        }
        requestPhonePermissions(isSimSelection, arrayOf(READ_PHONE_STATE, ACCESS_FINE_LOCATION))
    }

    private fun saveWifiConfig(config: WifiConfig) {
        val context = requireContext()
        WifiRepository.saveWifi(context, wifiConfig = config, callback = object : WifiRepository.SaveCallback {
            override fun onSuccess(nid: Int?) {
                // The shared dialog model is reset only when connect_wifi is the current
                // destination; saves started elsewhere leave it as it is.
                val destinationId = navController.currentDestination?.id
                if (R.id.connect_wifi == destinationId) {
                    connectWifiDialogViewModel.onReset()
                }
                // The returned network id, which may be null, is written into the config in place
                // before the view model receives it.
                config.nid = nid
                viewModel.onWifiSaved(config)
            }

            override fun onError() {
            }
        })
    }

    private fun saveSimCardConfig(data: SimCardData) {
        val context = requireContext()
        // The selected SIM is read from the view model when the save runs, not when the event was
        // raised.
        WifiRepository.saveWifi(context, data, viewModel.selectedSimCard(), object : WifiRepository.SaveCallback {
            override fun onSuccess(nid: Int?) {
                viewModel.onSimCardSaved(nid, data)
            }

            override fun onError() {
            }
        })
    }
    /*endregion*/

    /*region Navigation*/
    private fun loadSimCardsByPermission(isSimSelection: Boolean) {
        // Both branches load the same SimCardLoader list and differ only in which view model
        // update receives it.
        if (isSimSelection) {
            loadSimCards()
        } else {
            showSimCardListWithoutPermission()
        }
    }

    private fun loadSimCards() {
        val context = requireContext()
        val datas = SimCardLoader(context).load()
        viewModel.updateSimCards(datas)
    }

    private fun showSimCardListWithoutPermission() {
        val context = requireContext()
        val datas = SimCardLoader(context).load()
        viewModel.updateSimCardsWithoutPermission(datas)
    }

    /**
     * When isSimSelection is true this uses code 100, whose grant calls loadSimCards; when false
     * it uses 101, whose grant calls showSimCardListWithoutPermission. This matches
     * loadSimCardsByPermission.
     */
    private fun requestPhonePermissions(isSimSelection: Boolean, permissions: Array<String>) {
        if (isSimSelection) {
            requestPermissions(permissions, PERMISSION_REQUEST_READ_PHONE_STATE)
            return
        }
        requestPermissions(permissions, PERMISSION_REQUEST_READ_PHONE_STATE_SIM_SELECTION)
    }

    private fun navigateToSimCardSetup() {
        val direction = WifiSettingDirections.simCardSetup()
        navController.navigate(direction)
    }

    private fun navigateToWifiPermission() {
        val direction = WifiSettingDirections.wifiPermission()
        navController.navigate(direction)
    }

    private fun navigateToSimCardList(items: Array<SimCardData>) {
        // The current selection is passed along so the list destination receives it together with
        // the items.
        val direction = WifiSettingDirections.simCardList(items, viewModel.selectedSim())
        navController.navigate(direction)
    }

    private fun navigateToWifiList() {
        val direction = WifiSettingDirections.wifiList()
        navController.navigate(direction)
    }
    /*endregion*/

    /*region Lifecycle*/
    override fun observeViewModel() {
        super.observeViewModel()
        val settingViewModel = viewModel
        // SIM data from this view model and from the shared SIM selection model both end in
        // saveSimCardConfig.
        observe(settingViewModel.simCardSelectedEvent()) { data ->
            saveSimCardConfig(data)
        }
        observe(settingViewModel.simCardPermissionEvent()) {
            checkPhoneStatePermission(isSimSelection = true)
        }
        observe(settingViewModel.phonePermissionRequest()) {
            checkPhoneStatePermission(isSimSelection = false)
        }
        observe(settingViewModel.simCardsReceived()) { list ->
            navigateToSimCardList(list.toTypedArray())
        }
        observe(settingViewModel.simSetupRequested()) {
            navigateToSimCardSetup()
        }
        observe(settingViewModel.locationPermissionRequest()) {
            checkLocationPermission()
        }
        observe(settingViewModel.locationScanRequest()) {
            checkLocationScanPermission()
        }
        observe(settingViewModel.wifiConfigRequest()) {
            saveWifiConfig(it)
        }
        // Goes straight to the permission screen, without the fine location check that
        // locationScanRequest goes through.
        observe(settingViewModel.wifiSettingRequest()) {
            navigateToWifiPermission()
        }
        observe(settingViewModel.wifiConnectRequest()) {
            WifiRepository.connectWifi(requireContext(), it)
        }
        observe(settingViewModel.cardListRequest()) {
            navigateToWifiList()
        }
        // Results from the connect dialog go through saveWifiConfig, the same as
        // wifiConfigRequest.
        observe(connectWifiDialogViewModel.connectWifiResult()) {
            saveWifiConfig(it)
        }
        observe(simSelectionViewModel.simCardData()) { data ->
            saveSimCardConfig(data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WifiSettingBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A flow resumes only when PermissionUtils.isAllGranted accepts the results; otherwise, or
        // for an unknown code, nothing reaches the view model or navigation.
        when (requestCode) {
            PERMISSION_REQUEST_READ_PHONE_STATE -> {
                if (PermissionUtils.isAllGranted(grantResults)) {
                    loadSimCards()
                }
            }
            PERMISSION_REQUEST_READ_PHONE_STATE_SIM_SELECTION -> {
                if (PermissionUtils.isAllGranted(grantResults)) {
                    showSimCardListWithoutPermission()
                }
            }
            PERMISSION_REQUEST_FINE_LOCATION_WIFI_CONNECTION -> {
                if (PermissionUtils.isAllGranted(grantResults)) {
                    viewModel.onLocationPermissionGranted()
                }
            }
            PERMISSION_REQUEST_FINE_LOCATION_WIFI_SCANNING -> {
                if (PermissionUtils.isAllGranted(grantResults)) {
                    navigateToWifiPermission()
                }
            }
        }
    }
    /*endregion*/

    override fun initViewModel() {
        // Scoped to this fragment, unlike the two shared models, which are scoped to the activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[WifiSettingViewModel::class.java]
    }
}
