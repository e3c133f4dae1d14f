/*
 * Shows a parking privilege screen with a list of nearby parking places that depends on the device
 * location. When the view is created, it checks whether location is on and whether the
 * fine-location permission is held. With both it loads nearby parking, with location on but no
 * permission it asks for permission under code 1009, and otherwise it opens a yes/no dialog typed
 * 9001. A positive answer in that dialog opens the system location settings under code 9000, and
 * onActivityResult and onRequestPermissionsResult pick the flow up again. Tapping a nearby item
 * opens its privilege detail through a deep link.
 */
package com.norterio.android.features.loyalty.ui.serenade_parking

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.loyalty.model.NearbyPrivilege
import norterio.BaseFragment2
import norterio.ParkingAdapter
import norterio.ParkingDialogArgs
import norterio.PermissionUtils
import norterio.R
import norterio.SerenadeParkingArgs
import norterio.SerenadeParkingBinding
import norterio.SerenadeParkingFragmentDirections
import norterio.SerenadeParkingViewModel
import norterio.UrlUtils
import norterio.YesNoDialogFragmentViewModel
import norterio.navigateUri
import norterio.observeLiveData

class SerenadeParkingFragment : BaseFragment2<SerenadeParkingViewModel>() {

    lateinit var binding: SerenadeParkingBinding
    private val args by navArgs<SerenadeParkingArgs>()

    /**
     * Built on first access, reading isLocationAvailable at that moment and treating null as true.
     * It touches viewModel, so that first access must come after setupViewModel has assigned it.
     */
    private val adapter: ParkingAdapter by lazy {
        ParkingAdapter(viewModel.isLocationAvailable.value ?: true, ::onParkingNearByClicked)
    }

    /**
     * Activity-scoped so that this fragment receives the clicks from the yes/no dialog it opens
     * through navigation.
     */
    private val yesNoViewModel: YesNoDialogFragmentViewModel by lazy {
        ViewModelProvider(requireActivity())[YesNoDialogFragmentViewModel::class.java]
    }

    private fun onParkingNearByClicked(item: NearbyPrivilege) {

        // Merchants are identified by ussdNo and other privileges by privilegeInfoId. The
        // isMerchant flag and wongnaiId are passed to the URL builder as well.
        val url = UrlUtils.buildPrivilegeDetailUrl(
            if (item.isMerchant()) item.ussdNo else item.privilegeInfoId,
            item.isMerchant(),
            wongnaiId = item.wongnaiId
        )
        navController.navigateUri(Uri.parse(url))
    }

    override fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[SerenadeParkingViewModel::class.java]
    }

    private fun checkLocationPermission() {
        if (context?.let { PermissionUtils.isLocationEnabled(it) } == true &&
            context?.let { PermissionUtils.hasPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) } == true
        ) {
            viewModel.loadNearbyParking(requireContext())
        } else if (context?.let { PermissionUtils.isLocationEnabled(it) } == true &&
            context?.let { !PermissionUtils.hasPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) } == true
        ) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1009)
        } else {
            showLocationDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Runs on return from the location settings screen. If location is now on but permission
        // is still missing, it asks for permission. In every other case, including location still
        // being off, it loads nearby parking.
        if (requestCode == 9000) {
            if (context?.let { PermissionUtils.isLocationEnabled(it) } == true &&
                context?.let { !PermissionUtils.hasPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) } == true
            ) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1009)
            } else {
                viewModel.loadNearbyParking(requireContext())
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reloads once the permission prompt started under request code 1009 returns.
        if (requestCode == 1009) {
            viewModel.loadNearbyParking(requireContext())
        }
    }

    private fun showLocationDialog() {

        val description = context?.getString(R.string.label_location_dialog_description)
        val positive = getString(R.string.label_location_dialog_positive)
        val negative = getString(R.string.label_location_dialog_negative)

        // Type 9001 comes back with the positive click, and it is what tells the observer to open
        // the location settings.
        val argument = ParkingDialogArgs(
            title = null,
            description = description,
            positiveButton = positive,
            negativeButton = negative,
            type = 9001
        ).toBundle()

        navController.navigate(
            R.id.yesNoDialogFragment,
            argument
        )
    }

    override fun observeData() {
        super.observeData()

        viewModel.let {

            it.nearbyParkingList.observe(viewLifecycleOwner) {

                // Each emission replaces the adapter's items with the latest nearby list.
                adapter.updateItems(it)
            }

            it.viewAllEvent.observe(viewLifecycleOwner) {
                navigateToParkingList()
            }
        }

        yesNoViewModel.apply {
            this@SerenadeParkingFragment.observeLiveData(positiveClickEvent) {
                // The dialog is popped first. Then the settings screen is started for result 9000
                // so that onActivityResult can resume the permission flow.
                navController.popBackStack()
                // The location dialog's positive button opens the system location settings
                if (it != null && it == 9001) {
                    val settings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(settings, 9000)
                }
            }
            this@SerenadeParkingFragment.observeLiveData(negativeClickEvent) {
                navController.popBackStack()
            }
        }
    }

    private fun navigateToParkingList(){
        navController.navigate(
            SerenadeParkingFragmentDirections.actionSerenadeParkingFragmentToParkingAllFragment()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SerenadeParkingBinding.inflate(inflater)
        binding.adapter = adapter
        // A header appears only when both title and detail are non-blank. For example, a title
        // with an empty detail yields null.
        binding.headerText =
            if (args.title.isBlank() || args.detail.isBlank()) null
            else getString(R.string.label_serenade_parking_header, args.title, args.detail)
        binding.description = args.description

        viewModel.let {
            // Without parkingInfo in the arguments, the view model fetches it. Otherwise each
            // field is copied into its LiveData, so the layout shows it without a request.
            if (args.parkingInfo == null) {
                viewModel.fetchParkingInfo()
            } else {
                it.image.value = args.parkingInfo?.img
                it.topic.value = args.parkingInfo?.topic
                it.description.value = args.parkingInfo?.description
                it.period.value = args.parkingInfo?.period
                it.location.value = args.parkingInfo?.location
                it.updateSerenadeDetail(args.parkingInfo?.serenadeDetail ?: null)
                it.updateRedeem(args.parkingInfo?.redeem ?: null)
            }
            binding.viewModel = it
        }

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListener()

        checkLocationPermission()
    }

    private fun setupScrollListener() {
        // setOnScrollChangeListener on a View needs API 23, so older devices keep the toolbar
        // visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY == 0) {
                    binding.toolbar.visibility = View.GONE
                } else if (oldScrollY == 0) {
                    binding.toolbar.visibility =
                        if (scrollY > oldScrollY) View.VISIBLE else View.GONE
                }
            }
        }
    }

    companion object

}
