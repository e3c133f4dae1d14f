/*
 * Shows nearby privileges both as markers on a Huawei map and as cards in a snapping list, and
 * keeps the two in step. onCreate asks the view model to load privileges for the navigation
 * coordinates and category. Each loaded list goes to the adapter, becomes markers and sets the
 * camera. Selecting a card or tapping a marker goes through the view model, whose selected and
 * deselected events restyle the markers. The autoScrollEnabled flag is shared by the marker-tap
 * handler and the snap listener, so a list scroll caused by a tap does not move the camera a
 * second time.
 */
package com.norterio.android.features.loyalty.ui.nearby.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.norterio.common.core.domain.loyalty.model.NearbyPrivilege
import com.norterio.common.core.domain.loyalty.model.PointAndPrivilegeCategory
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import com.norterio.common.core.domain.shared.model.Language
import java.util.ArrayList
import norterio.BaseFragment
import norterio.NearByPrivilegeArgs
import norterio.NearByPrivilegeHmsMapBinding
import norterio.NearByPrivilegeHmsMapViewModel
import norterio.NearByPrivilegeMapAdapter
import norterio.OnSnapPositionChangeListener
import norterio.R
import norterio.SnapOnScrollListener
import norterio.UrlUtils
import norterio.attachSnapHelperWithListener
import norterio.getAppLanguage
import norterio.navigateToDeepLink

class NearByPrivilegeHmsMapFragment : BaseFragment<NearByPrivilegeHmsMapViewModel>(), OnMapReadyCallback {

    private var mapFragment: SupportMapFragment? = null
    private var huaweiMap: HuaweiMap? = null
    private lateinit var binding: NearByPrivilegeHmsMapBinding
    private val navArgs: NearByPrivilegeArgs by navArgs()
    /**
     * Set to false by onMarkerSelected and set back to true by every snap callback, so a false
     * value suppresses exactly one snap-driven selection and camera move.
     */
    private var autoScrollEnabled = true

    /**
     * Built on first access in onCreateView. The second argument is true when the app language is
     * TH, and also when there is no context, because the fallback is TH.
     */
    private val adapter: NearByPrivilegeMapAdapter by lazy {
        NearByPrivilegeMapAdapter(
            ::onPrivilegeClicked,
            (context?.getAppLanguage() ?: Language.TH) == Language.TH
        )
    }

    override fun initViewModel() {
        val vm = ViewModelProvider(this, viewModelFactory)
            .get(NearByPrivilegeHmsMapViewModel::class.java)
        viewModel = vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This looks in the activity's fragment manager; onViewCreated repeats the lookup in
        // childFragmentManager. Any non-null result registers this fragment for onMapReady.
        mapFragment = requireActivity().supportFragmentManager
            .findFragmentById(R.id.nearby_privilege_map_fragment) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        // Loading starts before the map may be ready, so onMapReady redraws from whatever
        // privileges value is already present. locatorType is uppercased before being mapped to a
        // category type.
        viewModel.loadNearbyPrivileges(
            navArgs.latitude,
            navArgs.longitude,
            PrivilegeCategoryType.from(navArgs.locatorType.uppercase())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NearByPrivilegeHmsMapBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Lets data-binding expressions follow the view model's LiveData only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the markers from the map and drops the view model's marker pairs, so a recreated
        // view does not restyle Marker objects that are no longer shown.
        huaweiMap?.clear()
        viewModel.resetMarkers()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.privileges.observe(viewLifecycleOwner) {
            // The adapter gets the list before markers are added, because addPrivilegeMarkers ends
            // with selectFirstPrivilege, which reads the adapter's privileges.
            binding.adapter?.submitPrivileges(it)
            addPrivilegeMarkers(it)
            fitBounds(viewModel.calculateBounds(it))
        }

        viewModel.selectedMarkerEvent.observe(viewLifecycleOwner) {
            // The events carry a marker paired with its privilege; a null event is ignored.
            it?.let { styleSelectedMarker(it) }
        }

        viewModel.deselectedMarkerEvent.observe(viewLifecycleOwner) {
            it?.let { styleUnselectedMarker(it) }
        }
    }

    override fun onMapReady(map: HuaweiMap?) {
        if (map != null) {
            huaweiMap = map
            // The starting camera centres on the navigation coordinates at zoom 12. If privileges
            // are already loaded, fitBounds below then animates to cover them.
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(navArgs.latitude, navArgs.longitude),
                    12f
                )
            )

            viewModel.privileges.value?.let {
                addPrivilegeMarkers(it)
                fitBounds(viewModel.calculateBounds(it))
            }

            huaweiMap?.setOnMarkerClickListener { marker ->
                onMarkerSelected(marker)
                // Returning false leaves the map's default marker-click behaviour in place after
                // the selection is handled.
                false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwards the saved state to the map fragment found in onCreate.
        mapFragment?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding.toolbarContainer.toolbar,
            R.string.privilege_list_screen_title
        )
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.nearby_privilege_map_fragment) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        binding.nearByPrivilegeRecyclerView.attachSnapHelperWithListener(
            LinearSnapHelper(),
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
            object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(selectedIndex: Int) {
                    if (autoScrollEnabled) {
                        // Runs once the scroll comes to rest. For example, settling on card 3
                        // selects privileges[3] and animates the camera to its latitude and
                        // longitude at zoom 14.
                        binding.adapter?.privileges?.get(selectedIndex)?.let { privilege ->
                            val location = LatLng(privilege.latitude.toDouble(), privilege.longitude.toDouble())
                            viewModel.selectPrivilege(privilege)
                            animateToLocation(location)
                        }
                    }
                    // A scroll started by a marker tap is skipped once; later scrolls move the map again.
                    autoScrollEnabled = true
                }
            }
        )
    }

    /**
     * Each marker is paired with its privilege so the view model can map a tapped Marker back to
     * its privilege. If the map is not ready, no markers are made and setMarkers gets an empty
     * list, but the first card is still selected.
     */
    private fun addPrivilegeMarkers(privileges: List<NearbyPrivilege>) {
        val markerList: MutableList<Pair<Marker, NearbyPrivilege>> = ArrayList()
        privileges.forEach {
            huaweiMap?.let { map ->
                map.addMarker(
                    createMarkerOptions(
                        latLng = LatLng(
                            it.latitude.toDouble(),
                            it.longitude.toDouble()
                        ),
                        pointAndPrivilegeCategory = PointAndPrivilegeCategory.from(it.categoryEN),
                        privilegeCategoryType = it.categoryType
                    )
                )
            }?.let { marker ->
                markerList.add(Pair(marker, it))
            }
        }
        viewModel.setMarkers(markerList)

        selectFirstPrivilege()
    }

    /**
     * The camera fits the given bounds with 15 px of padding.
     */
    private fun fitBounds(bounds: LatLngBounds) {
        huaweiMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds, 15
            )
        )
    }

    /**
     * Does nothing for an empty list.
     */
    private fun selectFirstPrivilege() {
        binding.adapter?.privileges?.firstOrNull()?.let {
            viewModel.selectPrivilege(
                it
            )
        }
    }

    /**
     * New markers start with the unselected icon at 66x80 px and zIndex 0, matching
     * styleUnselectedMarker.
     */
    private fun createMarkerOptions(
        latLng: LatLng,
        pointAndPrivilegeCategory: PointAndPrivilegeCategory,
        privilegeCategoryType: PrivilegeCategoryType
    ): MarkerOptions = MarkerOptions()
        .position(latLng)
        .icon(
            BitmapDescriptorFactory.fromBitmap(
                loadScaledBitmap(
                    resId = viewModel.getMarkerIcon(
                        pointAndPrivilegeCategory,
                        privilegeCategoryType,
                        false
                    ),
                    width = 66,
                    height = 80
                )
            )
        )
        .zIndex(0f)

    /**
     * Decodes the drawable again on every call, then scales it to the exact pixel size without
     * filtering. The size therefore does not depend on screen density.
     */
    private fun loadScaledBitmap(
        @DrawableRes resId: Int,
        @Px width: Int,
        @Px height: Int
    ): Bitmap {
        val sourceBitmap = BitmapFactory.decodeResource(resources, resId)
        return Bitmap.createScaledBitmap(
            sourceBitmap, width, height, false
        )
    }

    /**
     * Selected markers use the larger 116x140 px icon at zIndex 2, so they draw above unselected
     * markers at zIndex 0.
     */
    private fun styleSelectedMarker(marker: Pair<Marker, NearbyPrivilege>) {
        marker.first.run {
            setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    loadScaledBitmap(
                        resId = viewModel.getMarkerIcon(
                            marker.second.getPointAndPrivilegeCategory(),
                            marker.second.categoryType,
                            true
                        ),
                        width = 116,
                        height = 140
                    )
                )
            )
            zIndex = 2f
        }
    }

    /**
     * Reverses styleSelectedMarker: the unselected icon at 66x80 px and zIndex 0.
     */
    private fun styleUnselectedMarker(marker: Pair<Marker, NearbyPrivilege>) {
        marker.first.run {
            setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    loadScaledBitmap(
                        resId = viewModel.getMarkerIcon(
                            marker.second.getPointAndPrivilegeCategory(),
                            marker.second.categoryType,
                            false
                        ),
                        width = 66,
                        height = 80
                    )
                )
            )
            zIndex = 0f
        }
    }

    private fun animateToLocation(location: LatLng) {
        // Zoom 14 is closer than the starting zoom of 12.
        huaweiMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(location, 14f)
        )
    }

    private fun onMarkerSelected(marker: Marker) {
        // The flag is cleared before smoothScrollToPosition, so the snap callback that scroll
        // produces does not select the card's privilege or move the camera again.
        autoScrollEnabled = false
        val privilege = viewModel.findPrivilege(marker)
        // Finds the card by equality with the privilege the view model paired with this marker.
        val index = (binding.adapter as NearByPrivilegeMapAdapter).privileges.indexOfFirst { it == privilege }
        // Only found indexes scroll: -1 (marker not in the list) leaves the list where it
        // is.
        if (index >= 0) {
            binding.nearByPrivilegeRecyclerView.smoothScrollToPosition(index)
        }
        // Selection and restyling go through the view model, which emits the selected and
        // deselected marker events observed above.
        viewModel.selectMarker(marker)
    }

    private fun onPrivilegeClicked(privilege: NearbyPrivilege) {
        // Merchants are identified by ussdNo and other privileges by privilegeInfoId. The merchant
        // flag and wongnaiId are passed along to build the details deep link.
        val deepLinkUri = UrlUtils.buildPrivilegeDetailsDeepLink(
            privilegeId = if (privilege.isMerchant()) privilege.ussdNo else privilege.privilegeInfoId,
            isMerchant = privilege.isMerchant(),
            wongnaiId = privilege.wongnaiId
        )

        navController.navigateToDeepLink(deepLinkUri.toUri())
    }
}
