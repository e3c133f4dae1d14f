package norterio

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.FragmentActivity
import com.norterio.common.core.domain.loyalty.model.PartnerPointDetailInfo
import com.norterio.common.core.domain.loyalty.model.PrivilegeInfo
import com.norterio.common.core.domain.loyalty.model.PrivilegeInfoRequest
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.loyalty.model.RequestPrivilegeBarcodeRequest
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.domain.wongnai.model.photos.WongnaiPhotoResponse
import com.norterio.common.core.domain.wongnai.model.rating.WongnaiRatingResponse
import javax.inject.Inject
import kotlinx.coroutines.launch

/** A one-time event that can be sent a value by invoking it. */
class ValueEvent<T> : SingleLiveEvent<T>() {
    operator fun invoke(value: T) {
        this.value = value
    }
}

/** The activity-scoped view models of the older screens (ViewModelProviders.of). */
object ViewModelProviders {
    fun of(activity: FragmentActivity, factory: ViewModelProvider.Factory) = ViewModelProvider(activity, factory)
}

/** Whether the app may read the place while in front (fine or coarse). */
fun Context.hasForegroundLocationPermission(): Boolean =
    hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

/** A date in [inputPattern] shown in the Thai or the other pattern; the text as it is when it doesn't match. */
fun formatDate(date: String, inputPattern: String, outputPatternTh: String, outputPatternEn: String, isThai: Boolean): String? =
    convertDateFormat(date, inputPattern, outputPatternTh, outputPatternEn, isThai)

/** The present moment. */
object DateTimeUtils {
    class Instant(val millis: Long)

    fun now() = Instant(System.currentTimeMillis())
}

/** A privilege as its detail page shows it. */
data class PrivilegeDetailUi(
    val privilegeInfoId: String,
    val ussdNo: String,
    val point: String,
    val categoryId: String,
    val brandNameTH: String,
    val brandEN: String,
    val headLineTH: String,
    val headLineEN: String,
    val conditionTH: String,
    val conditionEN: String,
    val expiredDate: String,
    val images: List<String>,
    val checkLocation: Int,
    val partnerPointArr: List<PartnerPointDetailInfo>?,
    val wongnaiId: String
) {
    constructor(info: PrivilegeInfo) : this(
        info.privilegeInfoId, info.ussdNo, info.getPoint(), info.categoryId, info.brandNameTH, info.getBrandEN(),
        info.headLineTH, info.headLineEN, info.conditionTH, info.conditionEN, info.deactivateDate, info.getImages(),
        info.checkLocation, info.partnerPointArr, info.wongnaiId
    )
}

/** The privilege the route loaded, for the detail page (activity-scoped). */
class PrivilegeDetailSharedViewModel : ViewModel() {
    val dataPrivilegeList = MutableLiveData<PrivilegeDetailUi?>()
    private val privilegeInfo = object : MutableLiveData<PrivilegeInfo>() {
        override fun setValue(value: PrivilegeInfo?) {
            super.setValue(value)
            dataPrivilegeList.value = value?.let(::PrivilegeDetailUi)
        }
    }
    private val merchantResponse = MutableLiveData<PrivilegeInfo?>()
    private val sharedText = MutableLiveData<String>()

    fun getPrivilegeInfo(): MutableLiveData<PrivilegeInfo> = privilegeInfo
    fun getMerchantResponse(): MutableLiveData<PrivilegeInfo?> = merchantResponse
    fun getSharedText(): MutableLiveData<String> = sharedText
}

/**
 * The privilege route: loads the privilege of a code (from a link, a QR code or a list) and then
 * opens its page: a web page when it names one, else its detail.
 */
class PrivilegeDetailRouteViewModel @Inject constructor(private val api: LoyaltyApiService) : ViewModel() {
    private val openUrl = SingleLiveEvent<String>()
    private val openRedeem = SingleLiveEvent<Unit>()
    private val privilegeInfo = SingleLiveEvent<PrivilegeInfo>()
    private val merchantResponse = SingleLiveEvent<PrivilegeInfo>()
    private val sharedText = MutableLiveData<String?>()
    private val openMerchantDetail = SingleLiveEvent<String>()
    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    private var navArgs: PrivilegeDetailNavArgs? = null
    private var deepLink = false
    private var lastCode: String? = null
    private var lastRequest: PrivilegeInfoRequest? = null

    fun getOpenUrl(): LiveData<String> = openUrl
    fun getOpenRedeem(): LiveData<Unit> = openRedeem
    fun getPrivilegeInfo(): LiveData<PrivilegeInfo> = privilegeInfo
    fun getMerchantResponse(): LiveData<PrivilegeInfo> = merchantResponse
    fun getSharedText(): LiveData<String?> = sharedText
    fun getOpenMerchantDetail(): LiveData<String> = openMerchantDetail

    fun setNavArgs(args: PrivilegeDetailNavArgs) {
        navArgs = args
    }

    fun setDeepLink() {
        deepLink = true
    }

    private fun load(request: PrivilegeInfoRequest, code: String) {
        lastCode = code
        lastRequest = request
        isLoading.value = true
        errorMessage.value = null
        viewModelScope.launch {
            runCatching { api.getPrivilegeInfo(request) }
                .onSuccess { response ->
                    val info = response.privilegeList.firstOrNull()
                    if (info == null) {
                        errorMessage.value = response.description
                    } else {
                        privilegeInfo.value = info
                        sharedText.value = info.headLineEN.ifEmpty { null }
                        if (info.url.isNotEmpty()) openUrl.value = info.url else openRedeem.call()
                    }
                }
                .onFailure { errorMessage.value = it.message ?: it.javaClass.simpleName }
            isLoading.value = false
        }
    }

    fun loadPrivilegeFromDeepLink(code: String) = load(PrivilegeInfoRequest(privilegeInfoId = code), code)

    fun loadPrivilegeFromQrCode(code: String) = load(PrivilegeInfoRequest(privCode = code), code)

    fun loadPrivilege(code: String) = load(PrivilegeInfoRequest(privilegeInfoId = code), code)

    /** The error dialog's retry: the last code again. */
    fun onErrorDialogPositive() {
        val request = lastRequest ?: return
        lastCode?.let { load(request, it) }
    }
}

/**
 * A privilege's page: its details, pictures, partner points and place; collecting it with points
 * (after the confirmation) for the signed-in number, or redeeming it on the redeem screen.
 */
class PrivilegeDetailViewModel @Inject constructor(
    private val api: LoyaltyApiService,
    private val session: UserSessionStore,
    val appContext: Context
) : ViewModel() {
    val dataPrivilegeList = MutableLiveData<PrivilegeDetailUi?>()
    val imageList = MutableLiveData<List<String>>()
    val language = MutableLiveData<Boolean?>()
    val locationMessage = MutableLiveData<String?>()
    val currentPrivilegeCode = MutableLiveData<String?>()
    val consentId = MutableLiveData<String?>()
    val consentVersion = MutableLiveData<String?>()
    val consentTitle = MutableLiveData<String?>()
    val wongnaiRating = MutableLiveData<WongnaiRatingResponse>()
    val wongnaiPhotos = MutableLiveData<WongnaiPhotoResponse?>()
    val isLoading = MutableLiveData(false)
    val collectedMessage = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String?>()
    var privacyProfileSpecifications: List<com.norterio.common.core.domain.loyalty.model.PrivacyProfileSpecificationInfo> = emptyList()
    var dataApplicableParties: List<String> = emptyList()

    val checkLocationEvent = SingleLiveEvent<Unit>()
    val redeemClicked = SingleLiveEvent<Unit>()
    val shareUrl = SingleLiveEvent<String>()
    val onShareClicked = SingleLiveEvent<Unit>()
    val openConsentEvent = SingleLiveEvent<String>()
    val disconnectWongnai = SingleLiveEvent<Unit>()
    val redoPIMessage = ValueEvent<Any>()
    val currentSlidePosition = SingleLiveEvent<Int>()
    val wongnaiPhotoClicked = SingleLiveEvent<Int>()
    val openWongnaiGallery = SingleLiveEvent<Unit>()
    val openInGoogleMap = SingleLiveEvent<Unit>()
    val callWongnai = SingleLiveEvent<List<String>>()
    val couponPointEvent = SingleLiveEvent<Unit>()
    /** A coupon was collected: the coupon-collected dialog opens. */
    val collectSuccessEvent = SingleLiveEvent<Unit>()
    val backEvent = SingleLiveEvent<Unit>()
    val location = MutableLiveData<Location?>()

    private var args: PrivilegeDetailFragmentArgs? = null

    init {
        dataPrivilegeList.observeForever { data -> imageList.value = data?.images.orEmpty() }
    }

    fun setArgs(args: PrivilegeDetailFragmentArgs) {
        this.args = args
        language.value = appContext.currentLanguage() == Language.TH
        currentPrivilegeCode.value = args.privilegeId
        if (dataPrivilegeList.value == null && args.privilegeId.isNotEmpty()) {
            viewModelScope.launch {
                runCatching { api.getPrivilegeInfo(PrivilegeInfoRequest(privilegeInfoId = args.privilegeId)) }
                    .onSuccess { dataPrivilegeList.value = it.privilegeList.firstOrNull()?.let(::PrivilegeDetailUi) }
                    .onFailure { errorMessage.value = it.message }
            }
        }
    }

    fun getPrivilegeCondition(): String? = dataPrivilegeList.value?.let { if (language.value != false) it.conditionTH else it.conditionEN }

    fun getExpiredDate(): String? = dataPrivilegeList.value?.expiredDate

    fun getPrivilegeType(): PrivilegeType? = session.userInfo?.userProfile?.numberData?.getPrivilegeType()

    /** The page's button: a privilege bought with points asks to confirm first; a free one goes to redeem. */
    fun onRedeemClicked() {
        val data = dataPrivilegeList.value ?: return
        if ((data.point.toIntOrNull() ?: 0) > 0) couponPointEvent.call() else redeemWithConsent(data)
    }

    /**
     * A signed-in number is asked the privilege's consent first when it still needs one: the
     * consent page answers "801" (go on to redeem) when every specification is accepted.
     */
    private fun redeemWithConsent(data: PrivilegeDetailUi) {
        val number = session.activeNumber ?: return redeemClicked.call()
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.getConsentProfile(number, data.privilegeInfoId) }
                .onSuccess { response ->
                    val profile = response.privacyProfile?.firstOrNull()
                    if (profile == null) {
                        redeemClicked.call()
                    } else {
                        privacyProfileSpecifications = profile.privacyProfileSpecification.orEmpty()
                        dataApplicableParties = profile.dataApplicableParty.orEmpty().map { it.longName }
                        consentId.value = profile.privacyProfileId
                        consentVersion.value = privacyProfileSpecifications.firstOrNull()?.privacyVersion
                        consentTitle.value = profile.topicName
                        openConsentEvent.value = "801"
                    }
                }
                .onFailure { errorMessage.value = serverMessage(it) }
            isLoading.value = false
        }
    }

    fun onShareClicked() = onShareClicked.call()

    /**
     * Collects the privilege's coupon for the signed-in number (its points are taken on the server),
     * then [collectSuccessEvent].
     */
    fun onCouponPointConfirmed() {
        val data = dataPrivilegeList.value ?: return
        val number = session.activeNumber
        if (number == null) {
            errorMessage.value = appContext.getString(R.string.loyalty_sign_in_first)
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.requestPrivilegeBarcode(number, RequestPrivilegeBarcodeRequest(data.privilegeInfoId, "APP")) }
                .onSuccess {
                    collectedMessage.value = it.msg
                    collectSuccessEvent.call()
                }
                .onFailure { errorMessage.value = serverMessage(it) }
            isLoading.value = false
        }
    }

    /** Serenade parking is redeemed at once, without the redeem screen. */
    fun redeemParking() = onCouponPointConfirmed()

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        val manager = appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        location.value = manager.getProviders(true).firstNotNullOfOrNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
    }

    /** The rating and photos of the privilege's restaurant; a privilege without one has none. */
    fun loadWongnaiRating(privilegeId: String) {
        val id = dataPrivilegeList.value?.wongnaiId
        if (id.isNullOrEmpty()) return
        checkLocationEvent.call()
        viewModelScope.launch {
            runCatching { api.getRestaurantRating(id) }.onSuccess { wongnaiRating.value = it }
                .onFailure { LeveledLog.info("loyalty: no rating of %s for %s", id, privilegeId) }
            runCatching { api.getRestaurantPhotos(id) }.onSuccess { wongnaiPhotos.value = it }
        }
    }

    fun notifyGoogleMapClicked() = openInGoogleMap.call()

    /** The restaurant's call button: its numbers (the rating's, comma-separated) for the call sheet. */
    fun onCallClicked() {
        wongnaiRating.value?.business?.phone?.let { phones -> callWongnai.value = phones.split(",").map { it.trim() } }
    }

    fun goBack() = backEvent.call()

    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        LeveledLog.info("loyalty: result %s of %s", resultCode, requestCode)
    }
}

/** A server refusal's own message (its "error"), else the failure's. */
fun serverMessage(error: Throwable): String =
    (error as? retrofit2.HttpException)?.response()?.errorBody()?.string()
        ?.let { runCatching { com.google.gson.JsonParser.parseString(it).asJsonObject.get("error").asString }.getOrNull() }
        ?: error.message ?: error.javaClass.simpleName

/** The redeem-with-points confirmation (activity-scoped): its condition text, confirm and close. */
class CouponPointConfirmationDialogFragmentViewModel : ViewModel() {
    private val confirmationBindingObject = MutableLiveData<String?>()
    private val dismiss = SingleLiveEvent<Unit>()
    val confirmed = SingleLiveEvent<Unit>()

    fun getConfirmationBindingObject(): MutableLiveData<String?> = confirmationBindingObject
    fun getDismiss(): LiveData<Unit> = dismiss

    fun onConfirmClicked() {
        dismiss.call()
        confirmed.call()
    }

    fun onCancelClicked() = dismiss.call()
}

/** The coupon-collected dialog (activity-scoped): close, or see the coupon in my coupons. */
class CouponCollectSuccessDialogFragmentViewModel @Inject constructor() : ViewModel() {
    private val dismiss = SingleLiveEvent<Unit>()
    private val myAccount = SingleLiveEvent<Unit>()

    fun getDismiss(): LiveData<Unit> = dismiss
    fun getMyAccount(): LiveData<Unit> = myAccount

    fun onCloseClicked() = dismiss.call()
    fun onMyCouponClicked() = myAccount.call()
}

/** The restaurant's numbers to call, and the one chosen (activity-scoped). */
class SharedEventWongnaiSelectNumberCallViewModel : ViewModel() {
    val phoneNumbers = MutableLiveData<List<String>>()
    private val selected = SingleLiveEvent<String>()

    fun contactNumbers(): LiveData<List<String>> = phoneNumbers
    fun selectedNumber(): LiveData<String> = selected

    fun selectNumber(number: String) {
        selected.value = number
    }
}
