package norterio

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.zalvemex.android.library_header_view.HeaderView2
import java.net.URLEncoder

/** The app's web pages are on its one server. */
typealias WebConfig = ServerConfig

/** The merchant a scanned QR code names, as the KTB merchant redeem takes it. */
typealias GetMerchantQrResponse = RedeemKtbMerchantArgs

/** The loyalty home's arguments are the host's loyalty tab arguments. */
typealias LoyaltyHomeFragmentArgs = LoyaltyArgs

typealias PrivilegeCategoryFragmentArgs = PrivilegeArgs

typealias NearbyMerchantFragmentArgs = MerchantListArgs

typealias SwitchLanguageDialogFragmentArgs = SwitchLanguageDialogArgs

/** Gson's field-name annotation, under the name the loyalty models use. */
typealias JsonName = com.google.gson.annotations.SerializedName

/** Observes [liveData] for the life of this screen's view. */
fun <T> Fragment.observeWith(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { body(it) }
}

/** Observes [liveData] for the life of this screen's view, from its latest value on. */
fun <T> Fragment.observeLatest(liveData: LiveData<T>, body: (T) -> Unit) = observeWith(liveData, body)

/** Runs [block] on the main thread after [delayMillis]. */
fun runAfter(delayMillis: Long, block: () -> Unit) = runWithDelay(delayMillis, block)

fun logInfo(message: String?) = LeveledLog.info("NorteRio", message)

fun HeaderView2.setPointStatus(status: PointStatusResponse?) {
    pointStatus = status
}

/** The season's picture behind the header, when there is one. */
fun HeaderView2.setThemeImage(imagePath: String?) {
    if (!imagePath.isNullOrEmpty()) loadHeaderBackground(imagePath)
}

/** Encodes a web page's link for the web view's url parameter; null when it can't be encoded. */
class UrlCipher {
    fun encrypt(url: String): String? = runCatching { URLEncoder.encode(url, "UTF-8") }.getOrNull()
}

/**
 * What the loyalty home keeps across its view's rebuilds (scoped to its graph): the list's scroll
 * state and whether the header was collapsed.
 */
class SavedStateViewModel(private val handle: SavedStateHandle) : ViewModel() {
    var listState: Parcelable?
        get() = handle["listState"]
        set(value) {
            handle["listState"] = value
        }

    var isCollapsed: Boolean?
        get() = handle["isCollapsed"]
        set(value) {
            handle["isCollapsed"] = value
        }
}
