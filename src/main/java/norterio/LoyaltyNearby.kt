package norterio

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.norterio.common.core.domain.loyalty.model.NearbyPrivilege
import com.norterio.common.core.domain.loyalty.model.PointAndPrivilegeCategory
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import com.norterio.common.core.domain.shared.model.Language
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The nearby screens' texts, menus and menu items. */
object R2 {
    const val nearby_privilege_title = R.string.loyalty_nearby_title
}

object ToolbarOptions {
    const val nearby_privilege_menu = R.menu.loyalty_nearby_menu
}

object RequestCode {
    const val menu_location = R.id.loyalty_menu_location
}

fun currentLanguage(context: Context): Language = context.currentLanguage()

/** Keeps the list's last rows clear of the host's bottom menu. */
fun View.applyBottomNavigationPadding() {
    setPadding(paddingLeft, paddingTop, paddingRight, (72 * resources.displayMetrics.density).toInt())
    (this as? RecyclerView)?.clipToPadding = false
}

private tailrec fun Context.activity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.activity()
    else -> null
}

/** Whether the system would explain why the app asks for location before asking again. */
fun shouldShowPermissionRationale(context: Context): Boolean =
    context.activity()?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.ACCESS_FINE_LOCATION) } ?: false

/** A map marker and the privilege it stands for. */
data class MarkerPrivilege<M, P>(val marker: M, val privilege: P)

/** Hears which card of a snapping list is in place. */
interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(snapPosition: Int)
}

/** Tells [listener] the snapped card's position, on each scroll or once the list stops ([behavior]). */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior,
    private val listener: OnSnapPositionChangeListener
) : RecyclerView.OnScrollListener() {
    enum class Behavior { NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE }

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) notifyIfChanged(recyclerView)
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        if (position != snapPosition) {
            snapPosition = position
            listener.onSnapPositionChange(position)
        }
    }
}

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior,
    listener: OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(SnapOnScrollListener(snapHelper, behavior, listener))
}

/** The nearby list's arguments: where the user is and the type of privileges. */
data class NearbyPrivilegeListViewModel(val latitude: Float, val longitude: Float, val categoryType: String) : NavArgs {
    fun toBundle() = Bundle().apply {
        putFloat("latitude", latitude)
        putFloat("longitude", longitude)
        putString("categoryType", categoryType)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NearbyPrivilegeListViewModel(
            bundle.getFloat("latitude"), bundle.getFloat("longitude"),
            bundle.getString("categoryType") ?: PrivilegeCategoryType.PRIVILEGE.value
        )
    }
}

object NearbyPrivilegeListFragmentDirections {
    fun actionToLocationSettings(latitude: Float, longitude: Float, categoryType: String): NavDirections =
        LoyaltyDirection(R.id.action_nearby_to_location_settings, mapBundle(latitude, longitude, categoryType))

    fun actionToPermissionDialog(latitude: Float, longitude: Float, categoryType: String): NavDirections =
        LoyaltyDirection(R.id.action_nearby_to_permission_dialog, mapBundle(latitude, longitude, categoryType))

    private fun mapBundle(latitude: Float, longitude: Float, categoryType: String) = Bundle().apply {
        putFloat("latitude", latitude)
        putFloat("longitude", longitude)
        putString("categoryName", categoryType)
        putString("locatorType", categoryType)
    }
}

/** The map's arguments (the place is kept as float, as navigation arguments are). */
data class NearByPrivilegeMapFragmentArgs(val latitude: Double, val longitude: Double, val categoryName: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NearByPrivilegeMapFragmentArgs(
            bundle.getFloat("latitude").toDouble(), bundle.getFloat("longitude").toDouble(),
            bundle.getString("categoryName") ?: PrivilegeCategoryType.PRIVILEGE.value
        )
    }
}

data class NearByPrivilegeArgs(val latitude: Double, val longitude: Double, val locatorType: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NearByPrivilegeArgs(
            bundle.getFloat("latitude").toDouble(), bundle.getFloat("longitude").toDouble(),
            bundle.getString("locatorType") ?: PrivilegeCategoryType.PRIVILEGE.value
        )
    }
}

/** The nearby cards, one under another (the list) or across (under a map). */
class NearbyPrivilegeAdapter(onClick: (NearbyPrivilege) -> Unit, @Suppress("UNUSED_PARAMETER") isThai: Boolean) :
    LoyaltyCardAdapter<NearbyPrivilege>(onClick, { it, th -> (if (th) it.brandNameTH else it.getBrandEN()) to it.distance + " km" }, horizontal = false) {

    fun setItems(items: List<NearbyPrivilege>) = submitList(items)
}

class NearByPrivilegeMapAdapter(onClick: (NearbyPrivilege) -> Unit, @Suppress("UNUSED_PARAMETER") isThai: Boolean) :
    LoyaltyCardAdapter<NearbyPrivilege>(onClick, { it, th -> (if (th) it.brandNameTH else it.getBrandEN()) to it.distance + " km" }) {

    val privileges: List<NearbyPrivilege> get() = currentList

    fun submitPrivileges(items: List<NearbyPrivilege>) = submitList(items)
}

/** The marker picture of a privilege's kind; chosen markers stand out. */
fun markerIcon(category: PointAndPrivilegeCategory, type: PrivilegeCategoryType, selected: Boolean): Int = when {
    selected -> R.drawable.loyalty_marker_selected
    type == PrivilegeCategoryType.POINT -> R.drawable.loyalty_marker_point
    else -> R.drawable.loyalty_marker
}

/** Loads the privileges near a place for the nearby screens. */
abstract class NearbyLoader(private val api: LoyaltyApiService) : ViewModel() {
    val privileges = MutableLiveData<List<NearbyPrivilege>>()
    val errorMessage = SingleLiveEvent<String>()

    protected fun load(latitude: Double, longitude: Double, type: PrivilegeCategoryType) {
        viewModelScope.launch {
            runCatching { api.getNearbyPrivileges(latitude, longitude, type.value, 1) }
                .onSuccess { privileges.value = it.nearbyLocationArr }
                .onFailure { errorMessage.value = it.message ?: it.javaClass.simpleName }
        }
    }

    fun getMarkerIcon(category: PointAndPrivilegeCategory, type: PrivilegeCategoryType, selected: Boolean) = markerIcon(category, type, selected)
}

/** The nearby list: privileges around the place it was opened at; the location menu asks for the device's own. */
class NearbyPrivilegeViewModel @Inject constructor(api: LoyaltyApiService) : NearbyLoader(api) {
    val privilegeItems get() = privileges
    val requestLocationEvent = SingleLiveEvent<Unit>()
    private var type = PrivilegeCategoryType.PRIVILEGE

    fun init(latitude: Float, longitude: Float, type: PrivilegeCategoryType) {
        this.type = type
        load(latitude.toDouble(), longitude.toDouble(), type)
    }

    fun onLocationClicked() = requestLocationEvent.call()

    /** The device's last known place, when location may be read; the list follows it. */
    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context) {
        if (!isPermissionGranted(context)) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        manager.getProviders(true).firstNotNullOfOrNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            ?.let { load(it.latitude, it.longitude, type) }
    }
}

/** Google's map of nearby privileges: the chosen card's marker stands out. */
class NearByPrivilegeMapViewModel @Inject constructor(api: LoyaltyApiService) : NearbyLoader(api) {
    val highlightEvent = MutableLiveData<MarkerPrivilege<Marker, NearbyPrivilege>?>()
    val resetEvent = MutableLiveData<MarkerPrivilege<Marker, NearbyPrivilege>?>()
    private var markers: List<MarkerPrivilege<Marker, NearbyPrivilege>> = emptyList()
    private var selected: MarkerPrivilege<Marker, NearbyPrivilege>? = null
    private var origin = LatLng(0.0, 0.0)

    fun initialize(latitude: Double, longitude: Double, type: PrivilegeCategoryType) {
        origin = LatLng(latitude, longitude)
        load(latitude, longitude, type)
    }

    fun setPrivileges(list: List<MarkerPrivilege<Marker, NearbyPrivilege>>) {
        markers = list
    }

    fun release() {
        markers = emptyList()
        selected = null
    }

    private fun select(marker: MarkerPrivilege<Marker, NearbyPrivilege>) {
        selected?.takeIf { it != marker }?.let { resetEvent.value = it }
        selected = marker
        highlightEvent.value = marker
    }

    fun selectPrivilege(privilege: NearbyPrivilege) {
        markers.firstOrNull { it.privilege == privilege }?.let(::select)
    }

    fun selectMarker(marker: Marker) {
        markers.firstOrNull { it.marker == marker }?.let(::select)
    }

    fun getPrivilegeOf(marker: Marker): NearbyPrivilege? = markers.firstOrNull { it.marker == marker }?.privilege

    /** The box around the privileges (and the place the map opened at). */
    fun getBoundsOf(list: List<NearbyPrivilege>): LatLngBounds = LatLngBounds.builder().include(origin).apply {
        list.forEach { include(LatLng(it.latitude.toDouble(), it.longitude.toDouble())) }
    }.build()
}

/** Huawei's map of nearby privileges (its map engine is a stand-in): the chosen card's marker stands out. */
class NearByPrivilegeHmsMapViewModel @Inject constructor(api: LoyaltyApiService) : NearbyLoader(api) {
    val selectedMarkerEvent = MutableLiveData<Pair<com.huawei.hms.maps.model.Marker, NearbyPrivilege>?>()
    val deselectedMarkerEvent = MutableLiveData<Pair<com.huawei.hms.maps.model.Marker, NearbyPrivilege>?>()
    private var markers: List<Pair<com.huawei.hms.maps.model.Marker, NearbyPrivilege>> = emptyList()
    private var selected: Pair<com.huawei.hms.maps.model.Marker, NearbyPrivilege>? = null
    private var origin = com.huawei.hms.maps.model.LatLng(0.0, 0.0)

    fun loadNearbyPrivileges(latitude: Double, longitude: Double, type: PrivilegeCategoryType) {
        origin = com.huawei.hms.maps.model.LatLng(latitude, longitude)
        load(latitude, longitude, type)
    }

    fun setMarkers(list: List<Pair<com.huawei.hms.maps.model.Marker, NearbyPrivilege>>) {
        markers = list
    }

    fun resetMarkers() {
        markers = emptyList()
        selected = null
    }

    private fun select(marker: Pair<com.huawei.hms.maps.model.Marker, NearbyPrivilege>) {
        selected?.takeIf { it != marker }?.let { deselectedMarkerEvent.value = it }
        selected = marker
        selectedMarkerEvent.value = marker
    }

    fun selectPrivilege(privilege: NearbyPrivilege) {
        markers.firstOrNull { it.second == privilege }?.let(::select)
    }

    fun selectMarker(marker: com.huawei.hms.maps.model.Marker) {
        markers.firstOrNull { it.first == marker }?.let(::select)
    }

    fun findPrivilege(marker: com.huawei.hms.maps.model.Marker): NearbyPrivilege? = markers.firstOrNull { it.first == marker }?.second

    fun calculateBounds(list: List<NearbyPrivilege>): com.huawei.hms.maps.model.LatLngBounds =
        com.huawei.hms.maps.model.LatLngBounds.builder().include(origin).apply {
            list.forEach { include(com.huawei.hms.maps.model.LatLng(it.latitude.toDouble(), it.longitude.toDouble())) }
        }.build()
}
