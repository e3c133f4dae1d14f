package norterio

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.norterio.common.core.domain.shared.model.Language
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The scanner's arguments: whether the caller wants the code as read (no link or merchant checks). */
data class ScanBarcodeFragmentArgs(val isReturnCode: Boolean = false) : NavArgs {
    fun toBundle() = Bundle().apply { putBoolean("isReturnCode", isReturnCode) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ScanBarcodeFragmentArgs(bundle.getBoolean("isReturnCode", false))
    }
}

/** The link the scanner's pop-up browser offers to open. */
data class ScanBarcodePopupBrowserFragmentArgs(val url: String) : NavArgs {
    fun toBundle() = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ScanBarcodePopupBrowserFragmentArgs(bundle.getString("url").orEmpty())
    }
}

typealias ScanBarcodePopupBrowserArgs = ScanBarcodePopupBrowserFragmentArgs

/** A code read by the scanner, sent to the server to find the merchant it names. */
data class MerchantQrRequest(val qrCode: String)

/**
 * The scanner: decodes a code from an image, tells a web link from a merchant's payment code and
 * asks the server for the merchant of the latter.
 */
class ScanBarcodeViewModel @Inject constructor(private val api: SupportApiService) : ViewModel() {
    private val backClick = SingleLiveEvent<Unit>()
    private val galleryClick = SingleLiveEvent<Unit>()
    private val merchantQrKtb = SingleLiveEvent<GetMerchantQrKtbResponse>()
    private val genericError = SingleLiveEvent<Unit>()
    private val errorMessage = SingleLiveEvent<String>()
    private val scanError = SingleLiveEvent<Unit>()
    private val close = SingleLiveEvent<Unit>()
    private val language = MutableLiveData<Language>()
    val isLoading = MutableLiveData(false)

    fun backClickEvent(): LiveData<Unit> = backClick
    fun galleryClickEvent(): LiveData<Unit> = galleryClick
    fun merchantQrKtbEvent(): LiveData<GetMerchantQrKtbResponse> = merchantQrKtb
    fun genericErrorEvent(): LiveData<Unit> = genericError
    fun errorMessageEvent(): LiveData<String> = errorMessage
    fun scanErrorEvent(): LiveData<Unit> = scanError
    /** The scanner is to close (its host finishes). */
    fun closeEvent(): SingleLiveEvent<Unit> = close
    fun language(): MutableLiveData<Language> = language

    fun onBackClick() = backClick.call()
    fun onGalleryClick() = galleryClick.call()

    /** Whether [code] is a web address (http or https with a host). */
    fun isWebUrl(code: String?): Boolean {
        val uri = code?.trim()?.let(Uri::parse) ?: return false
        return (uri.scheme.equals("http", true) || uri.scheme.equals("https", true)) && !uri.host.isNullOrEmpty()
    }

    /** Asks the server for the merchant of a payment code; a refusal shows its reason. */
    fun getMerchantQrKtb(code: String) {
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.getMerchantQrKtb(MerchantQrRequest(code.trim())) }
                .onSuccess { merchantQrKtb.value = it }
                .onFailure {
                    val description = errorResponseOf(it).description
                    if (it is retrofit2.HttpException && !description.isNullOrBlank()) errorMessage.value = description!!
                    else genericError.call()
                }
            isLoading.value = false
        }
    }

    /** The text of the code in [bitmap] (QR or other formats zxing reads), or null when none is read. */
    fun decodeQrCode(bitmap: Bitmap?): String? {
        bitmap ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return runCatching {
            MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text
        }.getOrNull()
    }
}

/** The scanner's error dialog: close the scanner, or try again. */
class ScanBarcodeErrorViewModel : ViewModel() {
    private val closeClick = SingleLiveEvent<Unit>()
    private val tryAgainClick = SingleLiveEvent<Unit>()

    fun closeClickEvent(): LiveData<Unit> = closeClick
    fun tryAgainClickEvent(): LiveData<Unit> = tryAgainClick
    fun onCloseClick() = closeClick.call()
    fun onTryAgainClick() = tryAgainClick.call()
}

/** The pop-up browser of a scanned link: open it, close, or cancel (back). */
class ScanBarcodePopupBrowserViewModel : ViewModel() {
    private val openClick = SingleLiveEvent<Unit>()
    private val closeClick = SingleLiveEvent<Unit>()
    private val cancel = SingleLiveEvent<Unit>()

    fun openClickEvent(): LiveData<Unit> = openClick
    fun closeClickEvent(): LiveData<Unit> = closeClick
    fun cancelEvent(): SingleLiveEvent<Unit> = cancel
    fun onOpenClick() = openClick.call()
    fun onCloseClick() = closeClick.call()
}
