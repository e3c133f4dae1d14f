package norterio

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.loyalty.model.DetailSerenadeParkingItemInfo
import com.norterio.common.core.domain.loyalty.model.GetPrivilegeListRequest
import com.norterio.common.core.domain.loyalty.model.NearbyPrivilege
import com.norterio.common.core.domain.loyalty.model.Privilege
import com.norterio.common.core.domain.loyalty.model.RedeemSerenadeParkingItemInfo
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The category of the Serenade parking privileges. */
const val PARKING_CATEGORY_ID = 705

fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, body: (T) -> Unit) = observe(liveData, body)

/** The parking page's location dialog (the yes/no dialog's arguments). */
data class ParkingDialogArgs(
    val title: String?,
    val description: String?,
    val positiveButton: String?,
    val negativeButton: String?,
    val type: Int
) {
    fun toBundle(): Bundle = YesNoDialogArgs(
        message = description.orEmpty(), title = title, positiveButtonLabel = positiveButton,
        negativeButtonLabel = negativeButton, requestCode = type
    ).toBundle()
}

object SerenadeParkingFragmentDirections {
    fun actionSerenadeParkingFragmentToParkingAllFragment(): NavDirections =
        LoyaltyDirection(R.id.action_serenadeParkingFragment_to_parkingAllFragment)
}

/**
 * The Serenade members' parking: the offer (what it is, when, where, what each tier gets and how
 * to redeem) and the parkings near the user.
 */
class SerenadeParkingViewModel @Inject constructor(
    private val api: LoyaltyApiService,
    private val hostApi: HomeHostApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val isLocationAvailable = MutableLiveData(true)
    val image = MutableLiveData<String?>()
    val topic = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val period = MutableLiveData<String?>()
    val location = MutableLiveData<String?>()
    val details = MutableLiveData<List<DetailSerenadeParkingItemInfo>>()
    val redeem = MutableLiveData<RedeemSerenadeParkingItemInfo?>()
    val nearbyParkingList = MutableLiveData<List<NearbyPrivilege>>()
    val viewAllEvent = SingleLiveEvent<Unit>()
    val errorMessage = MutableLiveData<String?>()

    fun updateSerenadeDetail(list: List<DetailSerenadeParkingItemInfo>?) {
        details.value = list.orEmpty()
    }

    fun updateRedeem(item: RedeemSerenadeParkingItemInfo?) {
        redeem.value = item
    }

    /** The offer of the signed-in number (when the page was opened without it). */
    fun fetchParkingInfo() {
        val number = session.activeNumber ?: return
        viewModelScope.launch {
            runCatching { hostApi.getSerenadeParking(number) }
                .onSuccess {
                    image.value = it.img
                    topic.value = it.topic
                    description.value = it.description
                    period.value = it.period
                    location.value = it.location
                    updateSerenadeDetail(it.serenadeDetail)
                    updateRedeem(it.redeem)
                }
                .onFailure { errorMessage.value = serverMessage(it) }
        }
    }

    /** The parkings near the device's last known place. */
    @SuppressLint("MissingPermission")
    fun loadNearbyParking(context: Context) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val place = manager?.getProviders(true)?.firstNotNullOfOrNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
        isLocationAvailable.value = place != null
        if (place == null) return
        viewModelScope.launch {
            runCatching { api.getNearbyPrivileges(place.latitude, place.longitude, PARKING_TYPE, 1) }
                .onSuccess { nearbyParkingList.value = it.nearbyLocationArr }
                .onFailure { errorMessage.value = serverMessage(it) }
        }
    }

    fun onViewAllClicked() = viewAllEvent.call()

    companion object {
        const val PARKING_TYPE = "PARKING"
    }
}

/** All the Serenade parking privileges. */
class PagedSerenadeParkingListViewModel @Inject constructor(private val api: LoyaltyApiService) : ViewModel() {
    val state = MutableLiveData<ListState>()
    val parkings = MutableLiveData<List<Privilege>>()

    fun fetchData() {
        state.value = ListState.LOADING
        viewModelScope.launch {
            runCatching { api.getPrivilegeList(GetPrivilegeListRequest(categoryId = PARKING_CATEGORY_ID, pageNumber = 1, resultPerPage = 50)) }
                .onSuccess {
                    parkings.value = it.privilegeList.orEmpty()
                    state.value = ListState.LOADED
                }
                .onFailure { state.value = ListState.ERROR }
        }
    }
}

/** Parking cards: the nearby parkings (with their distance), or the parking privileges. */
class ParkingAdapter private constructor(
    private val onNearby: ((NearbyPrivilege) -> Unit)?,
    private val onPrivilege: ((Privilege) -> Unit)?
) : LoyaltyCardAdapter<Any>(
    { item -> if (item is NearbyPrivilege) onNearby?.invoke(item) else onPrivilege?.invoke(item as Privilege) },
    { item, th ->
        when (item) {
            is NearbyPrivilege -> (if (th) item.branchNameTH else item.branchNameEN) to item.distance + " km"
            else -> (item as Privilege).let { (if (th) it.brandNameTH else it.brandEN) to (if (th) it.featureTH else it.featureEN) }
        }
    },
    horizontal = false
) {
    constructor(@Suppress("UNUSED_PARAMETER") isLocationAvailable: Boolean, onClick: (NearbyPrivilege) -> Unit) : this(onClick, null)

    constructor(onClick: (Privilege) -> Unit, @Suppress("UNUSED_PARAMETER") isThai: Boolean) : this(null, onClick)

    fun updateItems(items: List<Any>) = submitList(items)
}
