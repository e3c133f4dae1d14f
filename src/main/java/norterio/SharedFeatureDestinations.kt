package norterio

import android.os.Bundle
import com.norterio.common.core.domain.login.model.OtpModule

/*
 * The Activity screens the feature screens open through [Navigation], under the names each
 * feature gives them. Each is an [ActivityDestination]: sign-in, the QR scanner, payment (top up,
 * bills), help and support, notifications, or the home host on an app link.
 */

private const val HELP = "com.norterio.android.features.help_and_support.ui.HelpAndSupportActivity"
private const val NOTIFICATION = "com.norterio.android.features.notification.ui.NotificationActivity"

/** Sign-in that goes on to [deepLink] once signed in. */
open class SignInDestination(val deepLink: String? = null) : ActivityDestination(ActivityDestination.AUTHENTICATION) {
    override fun extras() = Bundle().apply { putString("deepLink", deepLink) }
}

/** The QR scanner with one of its switches; it answers a "code" (or a "ktb_merchant") extra. */
open class ScannerDestination(private val key: String?, private val value: Boolean) :
    ActivityDestination(ActivityDestination.SCANNER) {
    override fun extras() = Bundle().apply { if (key != null) putBoolean(key, value) }
}

/** Top-up of [number] (the payment screen), with an [amount] chosen beforehand: it opens at the amounts. */
open class TopUpDestination(val number: String? = null, val amount: String? = null) :
    ActivityDestination(ActivityDestination.PAYMENT) {
    override fun extras() = Bundle().apply {
        putString("TopUpDefaultNumber", number)
        putString("TopUpDefaultPrice", amount)
        if (!amount.isNullOrEmpty()) putString("startTopupAtSelectAmount", number)
    }
}

/** Bill payment (the payment screen at its payment methods). */
open class PayBillDestination : ActivityDestination(ActivityDestination.PAYMENT) {
    override fun extras() = Bundle().apply { putBoolean("startAtPaymentMethod", true) }
}

/** Help and support, for [number] or a [caseCategory]. */
open class HelpDestination(val number: String? = null, val caseCategory: String? = null) : ActivityDestination(HELP) {
    override fun extras() = Bundle().apply {
        putString("selectedNumber", number)
        putString("caseCategory", caseCategory)
    }
}

/** A one-time password check for [otpModule], under the title [titleRes]. */
open class OtpDestination(val titleRes: Int = 0, val otpModule: OtpModule? = null) :
    SignInDestination() {
    override fun extras() = super.extras().apply {
        putInt("titleRes", titleRes)
        putString("otpModule", otpModule?.name)
    }
}

object PickerOptions {
    class Options(titleRes: Int = 0, otpModule: OtpModule? = null) : OtpDestination(titleRes, otpModule)
    class Otp : OtpDestination()
    class CdrExport(resId: Int = 0, module: OtpModule? = null) : OtpDestination(resId, module)
    class Verify : SignInDestination()
    class Default : SignInDestination()
    class TopUp(selectedNumber: String? = null, amount: String? = null) : TopUpDestination(selectedNumber, amount)
    class SelectSymptom(caseCategory: String? = null) : HelpDestination(caseCategory = caseCategory)
    class PickerOptionsBuilder(val query: String? = null) : ScannerDestination(null, false) {
        override fun extras() = super.extras().apply { putString("query", query) }
    }
    class QrOptions(showGallery: Boolean = true) : ScannerDestination("showGallery", showGallery)
    class ScanQr(showGallery: Boolean = true) : ScannerDestination("showGallery", showGallery)
    class Scanner(createMerchantQr: Boolean = true) : ScannerDestination("createMerchantQr", createMerchantQr)
}

object Destination {
    class Login : SignInDestination()
    class TopUp(phoneNumber: String? = null) : TopUpDestination(phoneNumber)
    class Postpaid : PayBillDestination()
    class PickerOptions(activeNumber: String? = null, selectedNumber: String? = null) : TopUpDestination(activeNumber ?: selectedNumber)
    class HelpOptions(selectedNumber: String? = null) : HelpDestination(selectedNumber)
    class BarcodeOptions(isMultiProcessor: Boolean = false) : ScannerDestination("isMultiProcessor", isMultiProcessor)
}

object NavigationTarget {
    class Login(deepLink: String? = null) : SignInDestination(deepLink)
    class LoginOptions(val isLoggedIn: Boolean = false) : SignInDestination()
    class PageOptions : SignInDestination()
    class TopUp : TopUpDestination()
    class PayBill : PayBillDestination()
    class Package : ActivityDestination(ActivityDestination.HOME) {
        override fun extras() = NavHostActivityArgs(DeepLinkBuilder.allPackageUri().toString()).toBundle()
    }
    class AlertOptions : ActivityDestination(NOTIFICATION)
    class MiddlewareOptions(enabled: Boolean = true) : ScannerDestination("isFromDeepLink", enabled)
    class QrScanner(shouldUseCallActivity: Boolean? = null, showGallery: Boolean? = null, isScanOnly: Boolean? = null) :
        ScannerDestination(
            when {
                shouldUseCallActivity != null -> "shouldUseCallActivity"
                showGallery != null -> "showGallery"
                isScanOnly != null -> "isScanOnly"
                else -> null
            },
            shouldUseCallActivity ?: showGallery ?: isScanOnly ?: false
        )
}

object NavigationDestination {
    class Login(deepLink: String? = null) : SignInDestination(deepLink)
    class QrScanner(isPaymentOnly: Boolean = false) : ScannerDestination("isPaymentOnly", isPaymentOnly)
}
