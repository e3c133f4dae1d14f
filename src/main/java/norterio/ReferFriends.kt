package norterio

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.home.model.ReferFriendsCodeRespond
import com.norterio.common.core.domain.utility.model.getCondition.Message
import com.norterio.common.core.domain.utility.model.getCondition.Module
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Query

/** The referral's server call: the number's code, the text its QR holds and the link to share. */
interface ReferFriendsApiService {
    @GET("referral/code")
    suspend fun getReferralCode(@Query("number") number: String): ReferFriendsCodeRespond
}

/** The keys of the events the app records. */
object TrackingKeys {
    const val referralShare = "referral_share"
}

/** An event's module and message, as the recorded event's fields. */
data class TrackingEvent(val module: Module, val message: Message) {
    fun toMap(): Map<String, String> = mapOf("module" to module.name, "message" to message.name)
}

/** Records the app's events (kept for this run; no analytics service here). */
object ScreenEventTracker {
    val events = ArrayList<Pair<String, Map<String, String>>>()

    fun trackEvent(key: String, fields: Map<String, String>) {
        synchronized(events) { events += key to fields }
    }
}

/**
 * How refer-friends works: the signed-in number's referral code (copied, shared), and its QR in a
 * bottom sheet, saved as a picture.
 */
class HowItWorksReferFriendsViewModel @Inject constructor(
    private val api: ReferFriendsApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val uiState = MutableLiveData<UIState>()
    val referCodeLiveData: LiveData<ReferFriendsCodeRespond> = MutableLiveData()
    /** Why the code could not be loaded (signed out, or the server's reason). */
    val errorEvent = SingleLiveEvent<String>()
    val onCopyCodeEvent = SingleLiveEvent<Unit>()
    val onShareTrackEvent = SingleLiveEvent<Unit>()
    val onShareCodeEvent = SingleLiveEvent<Unit>()
    val onStoragePermissionEvent = SingleLiveEvent<Unit>()
    val onShowSavedPopupEvent = SingleLiveEvent<Unit>()
    val onShowImageSaveProgressViewEvent = SingleLiveEvent<Unit>()
    val onHideImageSaveProgressViewEvent = SingleLiveEvent<Unit>()
    val onShowBottomSheetEvent = SingleLiveEvent<Unit>()
    val onHideBottomSheetEvent = SingleLiveEvent<Unit>()
    /** The file the QR picture was saved to last. */
    val savedQrImage = MutableLiveData<File?>()

    /** Loads the number's referral code (none when nobody is signed in). */
    fun onOpenGenerateQRPageEvent() {
        val number = session.activeNumber
        if (number.isNullOrEmpty()) {
            errorEvent.value = "sign in"
            return
        }
        viewModelScope.launch {
            runCatching { api.getReferralCode(number) }
                .onSuccess { (referCodeLiveData as MutableLiveData).value = it }
                .onFailure { errorEvent.value = (it as? retrofit2.HttpException)?.response()?.errorBody()?.string() ?: it.toString() }
        }
    }

    fun onCopyClick() = onCopyCodeEvent.call()

    fun onShareClick() {
        onShareTrackEvent.call()
        onShareCodeEvent.call()
    }

    fun onGenerateQrClick() = onShowBottomSheetEvent.call()

    fun onCloseQrClick() = onHideBottomSheetEvent.call()

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("referral", text))
    }

    /** The QR of [text], dark on [background]. */
    fun getQrFromText(text: String, background: Int): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        val bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888)
        for (x in 0 until QR_SIZE) for (y in 0 until QR_SIZE) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else background)
        return bitmap
    }

    /** Saves the QR picture in the device's pictures, under the referral code. */
    @Suppress("DEPRECATION")
    fun setDownloadedQrImage(bitmap: Bitmap) {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val file = File(dir, "referral_" + (referCodeLiveData.value?.referralCode ?: "code") + ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        savedQrImage.value = file
    }

    /** Shows the "saved" note for [millis]. */
    fun showImageSaveProgressView(millis: Long) {
        onShowImageSaveProgressViewEvent.call()
        viewModelScope.launch {
            delay(millis)
            onHideImageSaveProgressViewEvent.call()
        }
    }

    companion object {
        private const val QR_SIZE = 240
    }
}

/** The QR bottom sheet (layout/layout_refer_generate_qr_bottomsheet). */
class LayoutReferGenerateQrBottomsheetBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root) {
    constructor(root: View) : this(null, root)

    val qrReferContainer: View = root.findViewById(R.id.qrReferContainer)
    val qrReferImage: ImageView = root.findViewById(R.id.qrReferImage)
    val qrReferGenerateButton: View = root.findViewById(R.id.qrReferGenerateButton)
    val qrReferSavedImagePopup: View = root.findViewById(R.id.qrReferSavedImagePopup)
    val qrReferCloseButton: View = root.findViewById(R.id.qrReferCloseButton)
}

/** The binding of layout/fragment_how_it_work_refer_friends: the code, its buttons and the QR sheet. */
class FragmentHowItWorkReferFriendsBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root) {
    val scrollView: NestedScrollView = root.findViewById(R.id.scrollView)
    val headerLayout: View = root.findViewById(R.id.headerLayout)
    val headerShadow: View = root.findViewById(R.id.headerShadow)
    val codeText: TextView = root.findViewById(R.id.codeText)
    val generateQrBottomSheet = LayoutReferGenerateQrBottomsheetBinding(root.findViewById(R.id.generateQrBottomSheet))
    private val copyButton: View = root.findViewById(R.id.copyButton)
    private val shareButton: View = root.findViewById(R.id.shareButton)
    private val qrButton: View = root.findViewById(R.id.qrButton)

    var viewModel: HowItWorksReferFriendsViewModel? = null
        set(value) {
            field = value
            copyButton.setOnClickListener { value?.onCopyClick() }
            shareButton.setOnClickListener { value?.onShareClick() }
            qrButton.setOnClickListener { value?.onGenerateQrClick() }
            generateQrBottomSheet.qrReferCloseButton.setOnClickListener { value?.onCloseQrClick() }
        }

    /** Whether the QR sheet is shown (its view hidden with it). */
    fun setSheetVisible(visible: Boolean) {
        generateQrBottomSheet.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentHowItWorkReferFriendsBinding(null, inflater.inflate(R.layout.fragment_how_it_work_refer_friends, null, false))
    }
}

/** The refer-friends screen's name for its binding. */
typealias FragmentHowItWorksReferFriendsBinding = FragmentHowItWorkReferFriendsBinding
