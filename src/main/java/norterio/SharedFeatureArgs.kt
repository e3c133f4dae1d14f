package norterio

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norterio.common.core.domain.loyalty.model.PointStatusResponse
import com.norterio.common.core.domain.shared.model.Language

/** The switch-language dialog's argument: the language it opens on. */
data class SwitchLanguageDialogArgs(val language: Language) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("language", language.value) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwitchLanguageDialogArgs {
            require(bundle.containsKey("language")) { "Required argument \"language\" is missing and does not have an android:defaultValue" }
            return SwitchLanguageDialogArgs(Language.from(bundle.getString("language")!!))
        }
    }
}

/** The image viewer's arguments: the images' addresses and the one shown first. */
data class ImageViewerArgs(val images: Array<String>?, val index: Int = 0) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putStringArray("images", images)
        putInt("index", index)
    }

    override fun equals(other: Any?) =
        other is ImageViewerArgs && images.contentEquals(other.images) && index == other.index

    override fun hashCode() = 31 * images.contentHashCode() + index

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageViewerArgs {
            require(bundle.containsKey("images")) { "Required argument \"images\" is missing and does not have an android:defaultValue" }
            return ImageViewerArgs(bundle.getStringArray("images"), bundle.getInt("index", 0))
        }
    }
}

/** The point status screen's argument. */
data class PointStatusFragmentArgs(val pointStatus: PointStatusResponse?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("pointStatus", pointStatus) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PointStatusFragmentArgs {
            bundle.classLoader = PointStatusFragmentArgs::class.java.classLoader
            require(bundle.containsKey("pointStatus")) { "Required argument \"pointStatus\" is missing and does not have an android:defaultValue" }
            return PointStatusFragmentArgs(bundle.getParcelable("pointStatus"))
        }
    }
}

/** A merchant QR payment's arguments (all as text, as the scanner answers them). */
data class MerchantPaymentArgs(
    val transactionId: String?,
    val merchantId: String?,
    val merchantName: String?,
    val latitude: String?,
    val longitude: String?,
    val amount: String?,
    val qrExpire: String?,
    val pointRate: String?,
    val channelId: String?
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("transactionId", transactionId)
        putString("merchantId", merchantId)
        putString("merchantName", merchantName)
        putString("latitude", latitude)
        putString("longitude", longitude)
        putString("amount", amount)
        putString("qrExpire", qrExpire)
        putString("pointRate", pointRate)
        putString("channelId", channelId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = MerchantPaymentArgs(
            b.getString("transactionId"), b.getString("merchantId"), b.getString("merchantName"),
            b.getString("latitude"), b.getString("longitude"), b.getString("amount"),
            b.getString("qrExpire"), b.getString("pointRate"), b.getString("channelId")
        )
    }
}

/**
 * The yes/no dialog's arguments under the names the feature screens give them; [toBundle] makes
 * the bundle [YesNoDialogFragment] reads ([YesNoDialogArgs]): the first text given of each kind.
 */
data class YesNoDialogFragmentArgs(
    val title: String? = null,
    val subtitle: String? = null,
    val contentDescription: String? = null,
    val iconRes: Int = 0,
    val titleColorRes: Int = 0,
    val primaryText: String? = null,
    val primaryButtonColorRes: Int = 0,
    val imageRes: Int = 0,
    val requestCode: Int = 0,
    val isCancelable: Boolean = true,
    val message: String? = null,
    val desc: String? = null,
    val description: String? = null,
    val btOk: String? = null,
    val imgBtOk: Int = 0,
    val btCancel: String? = null,
    val imgBtCancel: Int = 0,
    val resImage: Int = 0,
    val positiveButtonText: String? = null,
    val positiveButtonColor: Int = 0,
    val positiveTextColor: Int = 0,
    val negativeButtonText: String? = null,
    val negativeTextColor: Int = 0,
    val firstButtonName: String? = null,
    val firstButtonIcon: Int = 0,
    val firstButtonColor: Int = 0,
    val secondButtonName: String? = null,
    val secondButtonColor: Int = 0,
    val color_Text_Btn_Ok: String? = null,
    val color_Text_Btn_Cancel: String? = null,
    val request_Code: Int = 0
) : NavArgs {

    fun toYesNoDialogArgs() = YesNoDialogArgs(
        message = listOfNotNull(message, contentDescription, desc, description, subtitle).firstOrNull().orEmpty(),
        title = title,
        positiveButtonLabel = primaryText ?: btOk ?: positiveButtonText ?: firstButtonName ?: color_Text_Btn_Ok,
        positiveButtonColor = listOf(primaryButtonColorRes, imgBtOk, positiveButtonColor, firstButtonColor).firstOrNull { it != 0 } ?: 0,
        positiveButtonTextColor = positiveTextColor,
        negativeButtonLabel = btCancel ?: negativeButtonText ?: secondButtonName ?: color_Text_Btn_Cancel,
        negativeBackground = listOf(imgBtCancel, secondButtonColor).firstOrNull { it != 0 } ?: 0,
        negativeButtonTextColor = negativeTextColor,
        requestCode = if (requestCode != 0) requestCode else request_Code,
        isCancelable = isCancelable
    )

    fun toBundle(): Bundle = toYesNoDialogArgs().toBundle()
}

/**
 * A dialog's arguments: the help-and-support dialog's (its type, texts and positive button) or
 * a yes/no dialog's (title, message, the two buttons' labels and the request code), whose keys
 * [YesNoDialogFragment] reads.
 */
data class DialogArgs(
    val type: String? = null,
    val typeMessage: String? = null,
    val description: String? = null,
    val positiveLabel: String? = null,
    val positiveIconId: Int = 0,
    val cancelable: Boolean = true,
    val title: String? = null,
    val message: String? = null,
    val positiveButtonMessage: String? = null,
    val negativeButtonMessage: String? = null,
    val requestCode: Int = 0
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("type", type)
        putString("typeMessage", typeMessage)
        putString("description", description)
        putString("positiveLabel", positiveLabel)
        putInt("positiveIconId", positiveIconId)
        putBoolean("cancelable", cancelable)
        putBoolean("isCancelable", cancelable)
        putString("title", title)
        putString("message", message ?: description)
        putString("positiveButtonLabel", positiveButtonMessage ?: positiveLabel)
        putString("negativeButtonLabel", negativeButtonMessage)
        putInt("requestCode", requestCode)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = DialogArgs(
            b.getString("type"), b.getString("typeMessage"), b.getString("description"),
            b.getString("positiveLabel"), b.getInt("positiveIconId"), b.getBoolean("cancelable", true),
            b.getString("title"), b.getString("message"), b.getString("positiveButtonLabel"),
            b.getString("negativeButtonLabel"), b.getInt("requestCode")
        )
    }
}

/**
 * A message or yes/no dialog's arguments: [build] makes the bundle, with the yes/no dialog's
 * keys ([YesNoDialogArgs]) and the message dialog's button.
 */
data class DialogArgsBuilder(
    val title: String? = null,
    val button: String? = null,
    val message: String? = null,
    val description: String? = null,
    val confirmText: String? = null,
    val confirmDrawable: Int = 0,
    val cancelDrawable: Int = 0,
    val cancelText: String? = null,
    val cancelTextColor: Int = 0,
    val requestCode: Int = 0
) : NavArgs {
    fun build(): Bundle = Bundle().apply {
        putString("title", title)
        putString("button", button)
        putString("message", message ?: description)
        putString("positiveButtonLabel", confirmText ?: button)
        putInt("positiveButtonColor", confirmDrawable)
        putInt("negativeBackground", cancelDrawable)
        putString("negativeButtonLabel", cancelText)
        putInt("negativeButtonTextColor", cancelTextColor)
        putInt("requestCode", requestCode)
    }

    fun toBundle(): Bundle = build()

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = DialogArgsBuilder(
            title = b.getString("title"),
            button = b.getString("button"),
            message = b.getString("message"),
            confirmText = b.getString("positiveButtonLabel"),
            confirmDrawable = b.getInt("positiveButtonColor"),
            cancelDrawable = b.getInt("negativeBackground"),
            cancelText = b.getString("negativeButtonLabel"),
            cancelTextColor = b.getInt("negativeButtonTextColor"),
            requestCode = b.getInt("requestCode")
        )
    }
}

/**
 * A confirm dialog's arguments: its topic, the two buttons (label, colours) and request code; for
 * the partner-point confirm sheet, the redeem it confirms.
 */
data class ConfirmDialogArgs(
    val topic: String? = null,
    val okText: String? = null,
    val okColor: Int = 0,
    val okTextColor: Int = 0,
    val cancelText: String? = null,
    val cancelTextColor: Int = 0,
    val requestCode: Int = 0,
    val isCancelable: Boolean = true,
    val isCardOnly: Boolean = false,
    val redeemType: String? = null,
    val partnerMessage: String? = null,
    val point: String? = null,
    val pointAmount: Int = 0,
    val partnerLogo: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("topic", topic)
        putString("okText", okText)
        putInt("okColor", okColor)
        putInt("okTextColor", okTextColor)
        putString("cancelText", cancelText)
        putInt("cancelTextColor", cancelTextColor)
        putInt("requestCode", requestCode)
        putBoolean("isCancelable", isCancelable)
        putBoolean("isCardOnly", isCardOnly)
        putString("redeemType", redeemType)
        putString("partnerMessage", partnerMessage)
        putString("point", point)
        putInt("pointAmount", pointAmount)
        putString("partnerLogo", partnerLogo)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = ConfirmDialogArgs(
            b.getString("topic"), b.getString("okText"), b.getInt("okColor"), b.getInt("okTextColor"),
            b.getString("cancelText"), b.getInt("cancelTextColor"), b.getInt("requestCode"),
            b.getBoolean("isCancelable", true), b.getBoolean("isCardOnly"), b.getString("redeemType"),
            b.getString("partnerMessage"), b.getString("point"), b.getInt("pointAmount"), b.getString("partnerLogo")
        )
    }
}
