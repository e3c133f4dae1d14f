/*
 * Shows nearby privileges as markers on a Google Map alongside a snapping card list, and keeps the
 * two in step. onCreate starts the view model from the navigation arguments. Each privileges
 * emission fills the adapter, rebuilds the markers and fits the camera to them. The map loads
 * asynchronously, so onMapReady repeats the marker build from the latest value, covering data that
 * arrived first. Settling the list on a card selects its privilege and zooms to it. Tapping a
 * marker scrolls the list to its card. Highlight and reset events from the view model swap marker
 * icons, and tapping a card opens a deep link.
 */
package com.norterio.android.features.loyalty.ui.nearby.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.norterio.common.core.domain.loyalty.model.NearbyPrivilege
import com.norterio.common.core.domain.loyalty.model.PointAndPrivilegeCategory
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import com.norterio.common.core.domain.shared.model.Language
import java.util.Locale
import norterio.BaseFragment
import norterio.MarkerPrivilege
import norterio.NearByPrivilegeMapAdapter
import norterio.NearByPrivilegeMapBinding
import norterio.NearByPrivilegeMapFragmentArgs
import norterio.NearByPrivilegeMapViewModel
import norterio.OnSnapPositionChangeListener
import norterio.R
import norterio.SnapOnScrollListener
import norterio.UrlUtils
import norterio.ViewModelProviderHelper
import norterio.attachSnapHelperWithListener
import norterio.currentLanguage
import norterio.navigateDeepLink

class NearByPrivilegeMapFragment : BaseFragment<NearByPrivilegeMapViewModel>(), OnMapReadyCallback {
    private val navArgs by navArgs<NearByPrivilegeMapFragmentArgs>()
    private lateinit var binding: NearByPrivilegeMapBinding
    private val adapter: NearByPrivilegeMapAdapter by lazy {
        // Falls back to TH when the fragment has no context yet; the adapter only receives whether
        // the language is Thai.
        val language = context?.let { currentLanguage(it) } ?: Language.TH
        NearByPrivilegeMapAdapter(::onPrivilegeClicked, language == Language.TH)
    }

    // Turned off while the list scrolls to a tapped marker, so that scroll does not move the map again
    private var scrollSyncEnabled: Boolean = true
    /**
     * Null until onMapReady and again after onDestroyView; every map call uses a safe call, so
     * before the map is ready those calls do nothing.
     */
    private var mapController: GoogleMap? = null

    override fun initViewModel() {
        viewModel = ViewModelProviderHelper.of(this, viewModelFactory).get(NearByPrivilegeMapViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            privileges.observe(viewLifecycleOwner) {
                // The list is submitted before the markers are built because updateMarkers ends in
                // selectFirstPrivilege, which reads the adapter's currentList.
                binding.adapter?.submitList(it)
                updateMarkers(it)
                fitBounds(getBoundsOf(it))
            }
            highlightEvent.observe(viewLifecycleOwner) {
                // Each event carries a marker paired with its privilege; a null value is ignored.
                it?.apply(::highlightMarker)
            }
            resetEvent.observe(viewLifecycleOwner) {
                it?.apply(::resetMarker)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize(
            navArgs.latitude,
            navArgs.longitude,
            PrivilegeCategoryType.from(navArgs.categoryName.uppercase(Locale.ROOT))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NearByPrivilegeMapBinding.inflate(inflater)
        binding.apply {
            viewModel = this@NearByPrivilegeMapFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            adapter = this@NearByPrivilegeMapFragment.adapter
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every marker from the map and drops the reference, so later callbacks cannot
        // reach the map of a destroyed view.
        mapController?.clear()
        mapController = null
        viewModel.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbarContainer.toolbar, R.string.nearby)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)
        binding.nearByPrivilegeRecyclerView.attachSnapHelperWithListener(
            LinearSnapHelper(),
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
            object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(snapPosition: Int) {
                    // A marker tap clears this flag before scrolling, so the snap that the scroll
                    // causes neither reselects nor re-zooms. The flag is set back to true on every
                    // call, so the next user scroll syncs again.
                    if (scrollSyncEnabled) {
                        binding.adapter?.currentList?.get(snapPosition)?.apply {
                            val position = LatLng(latitude.toDouble(), longitude.toDouble())
                            viewModel.selectPrivilege(this)
                            zoomToPosition(position)
                        }
                    }
                    scrollSyncEnabled = true
                }
            }
        )
    }

    override fun onMapReady(map: GoogleMap) {
        map?.apply {
            mapController = this
            // Starts at the navigation-argument location at zoom 12 until the privileges load and
            // fitBounds animates to them.
            moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(navArgs.latitude, navArgs.longitude), 12f))
            mapController?.setOnMarkerClickListener {
                onMarkerSelected(it)
                // Returning false keeps the map's default marker-click behaviour as well as the
                // custom handling.
                false
            }
        }
        with(viewModel) {
            // Covers privileges that loaded before the map existed: at that point addMarker was
            // skipped and the marker list was empty.
            privileges.value?.let {
                updateMarkers(it)
                fitBounds(getBoundsOf(it))
            }
        }
    }

    /**
     * The padding of 15 is in pixels around the bounds computed by the view model.
     */
    private fun fitBounds(bounds: LatLngBounds) = mapController?.animateCamera(
        CameraUpdateFactory.newLatLngBounds(
            bounds,
            15
        )
    )

    /**
     * The highlighted icon is 116x140 against 66x80 normally, and z-index 2 draws it above the
     * unselected markers at 0.
     */
    private fun highlightMarker(marker: MarkerPrivilege<Marker, NearbyPrivilege>) {
        marker.marker.apply {
            setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    createMarkerBitmap(viewModel.getMarkerIcon(marker.privilege.getPointAndPrivilegeCategory(), marker.privilege.categoryType, true), 116, 140)
                )
            )
            zIndex = 2f
        }
    }

    private fun resetMarker(marker: MarkerPrivilege<Marker, NearbyPrivilege>) {
        marker.marker.apply {
            setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    createMarkerBitmap(viewModel.getMarkerIcon(marker.privilege.getPointAndPrivilegeCategory(), marker.privilege.categoryType, false), 66, 80)
                )
            )
            zIndex = 0f
        }
    }

    /**
     * Builds a new marker per privilege and pairs them. Without a map each addMarker is skipped,
     * so the view model receives an empty list. It uses these pairs in getPrivilegeOf.
     */
    private fun updateMarkers(privileges: List<NearbyPrivilege>) {
        val markerController = mutableListOf<MarkerPrivilege<Marker, NearbyPrivilege>>()
        for (privilege in privileges) {
            val marker = mapController?.addMarker(
                buildMarkerOptions(
                    LatLng(privilege.latitude.toDouble(), privilege.longitude.toDouble()),
                    PointAndPrivilegeCategory.from(privilege.categoryEN),
                    privilege.categoryType
                )
            ) ?: continue
            markerController += MarkerPrivilege(marker, privilege)
        }

        viewModel.setPrivileges(markerController)
        selectFirstPrivilege()
    }

    /**
     * Returns null and selects nothing when the list is empty.
     */
    private fun selectFirstPrivilege() = binding.adapter?.currentList?.firstOrNull()?.apply {
        viewModel.selectPrivilege(this)
    }

    private fun onMarkerSelected(marker: Marker) {
        // Cleared before the scroll starts so that the resulting snap callback is ignored.
        scrollSyncEnabled = false
        val privilege = viewModel.getPrivilegeOf(marker)
        // indexOf returns -1 when the privilege is not in the list; then no scroll happens, but
        // the marker is still selected.
        val index = (binding.adapter as NearByPrivilegeMapAdapter).currentList.indexOf(privilege)
        if (index >= 0) {
            binding.nearByPrivilegeRecyclerView.smoothScrollToPosition(index)
        }
        viewModel.selectMarker(marker)
    }

    private fun buildMarkerOptions(lng: LatLng, category: PointAndPrivilegeCategory, type: PrivilegeCategoryType): MarkerOptions {
        return MarkerOptions()
            .position(lng)
            .icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(viewModel.getMarkerIcon(category, type, false), 66, 80)))
            .zIndex(0f)
    }

    /**
     * Decodes the drawable at full size and then scales it to exact pixels with filtering off.
     */
    private fun createMarkerBitmap(resource: Int, width: Int, height: Int): Bitmap {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, resource), width, height, false)
    }

    private fun onPrivilegeClicked(privilege: NearbyPrivilege) {
        val uri = UrlUtils.buildPrivilegeUrl(
            if (privilege.isMerchant()) privilege.ussdNo else privilege.privilegeInfoId,
            privilege.isMerchant(),
            wongnaiId = privilege.wongnaiId
        ).toUri()
        navController().navigateDeepLink(uri)
    }

    private fun zoomToPosition(position: LatLng) {
        // Zoom 14 is closer than the initial zoom of 12, to focus on the snapped card's location.
        mapController?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14f))
    }
}
