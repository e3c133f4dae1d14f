/*
 * Lists nearby privileges for a location and category taken from navigation arguments, opens a
 * deep link for a tapped privilege, and offers a toolbar action that leads to location settings or
 * a permission dialog. The arguments are read through the property named viewModel, while the
 * screen's state lives in fragmentViewModel, which provideViewModel builds from viewModelFactory.
 * onCreate hands the coordinates and category to fragmentViewModel.init, so fragmentViewModel must
 * already be assigned when super.onCreate returns. observeViewModel then feeds item lists to the
 * adapter and answers location requests.
 */
package com.norterio.android.features.loyalty.ui.nearby

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.loyalty.model.NearbyPrivilege
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import com.norterio.common.core.domain.shared.model.Language
import java.util.Locale
import norterio.ViewModelFragment
import norterio.NearbyPrivilegeAdapter
import norterio.NearbyPrivilegeListBinding
import norterio.NearbyPrivilegeListFragmentDirections
import norterio.NearbyPrivilegeListViewModel
import norterio.NearbyPrivilegeViewModel
import norterio.R2
import norterio.RequestCode
import norterio.ToolbarOptions
import norterio.UrlUtils
import norterio.applyBottomNavigationPadding
import norterio.currentLanguage
import norterio.isPermissionGranted
import norterio.navigateDeepLink
import norterio.shouldShowPermissionRationale

class NearbyPrivilegeListFragment : ViewModelFragment<NearbyPrivilegeViewModel>() {

    private lateinit var binding: NearbyPrivilegeListBinding

    private val adapter by lazy {
        NearbyPrivilegeAdapter(
            ::onPrivilegeClicked,
            (context?.currentLanguage() ?: Language.TH) == Language.TH
        )
    }

    /**
     * Despite its name, this is the navigation arguments object, holding latitude, longitude and
     * categoryType.
     */
    private val viewModel: NearbyPrivilegeListViewModel by navArgs()

    override fun observeViewModel() {
        super.observeViewModel()
        fragmentViewModel.apply {
            // Updates go to the adapter that is set on the binding.
            privilegeItems.observe(viewLifecycleOwner) { adapter.setItems(it) }
            requestLocationEvent.observe(viewLifecycleOwner) {
                // The observer is bound to viewLifecycleOwner, so it fires only while the view
                // exists and requireContext has a context to return.
                fragmentViewModel.requestLocation(requireContext())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentViewModel.init(
            viewModel.latitude,
            viewModel.longitude,
            PrivilegeCategoryType.from(viewModel.categoryType.uppercase(Locale.ROOT))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NearbyPrivilegeListBinding.inflate(inflater)
        binding.viewModel = fragmentViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar(binding.toolbarContainer.toolbar, R2.nearby_privilege_title, menuRes = ToolbarOptions.nearby_privilege_menu) { item ->
            if (item.itemId == RequestCode.menu_location) {
                requestLocationPermission()
                true
            } else {
                super.onOptionsItemSelected(item)
            }
        }

        binding.recyclerView.applyBottomNavigationPadding()
    }

    override fun provideViewModel() {
        fragmentViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(NearbyPrivilegeViewModel::class.java)
    }

    private fun onPrivilegeClicked(privilege: NearbyPrivilege) {
        val url = UrlUtils.buildDeepLink(
            id = if (privilege.isMerchant()) privilege.ussdNo else privilege.privilegeInfoId,
            isMerchant = privilege.isMerchant(),
            wongnaiId = privilege.wongnaiId
        )
        navController.navigateDeepLink(Uri.parse(url))
    }

    /**
     * Granted permission opens location settings. A Huawei device without the permission, when a
     * rationale should be shown, gets the permission dialog. Any other case, such as a device of
     * another brand without the permission or a missing context, navigates nowhere.
     */
    private fun requestLocationPermission() {
        if (context?.let { isPermissionGranted(it) } == true) {
            navigateToLocationSettings()
        } else {
            if (context?.let { shouldShowPermissionRationale(it) } == true) {
                if (context?.let { isPermissionGranted(it) } == true
                    && Build.BRAND == "HUAWEI") {
                    navigateToLocationSettings()
                    return
                }
            }
            // Huawei devices without the permission get the permission dialog
            if (context?.let { shouldShowPermissionRationale(it) } == true) {
                if (context?.let { isPermissionGranted(it) } == false
                    && Build.BRAND == "HUAWEI") {
                    navigateToPermissionDialog()
                }
            }
        }
    }

    private fun navigateToLocationSettings() {
        // Both destinations receive the same latitude, longitude and category type that this
        // screen was opened with.
        val action =
            NearbyPrivilegeListFragmentDirections.actionToLocationSettings(
                viewModel.latitude,
                viewModel.longitude,
                viewModel.categoryType
            )
        navController.navigate(action)
    }

    private fun navigateToPermissionDialog() {
        val action =
            NearbyPrivilegeListFragmentDirections.actionToPermissionDialog(
                viewModel.latitude,
                viewModel.longitude,
                viewModel.categoryType
            )
        navController.navigate(action)
    }
}
