package norterio

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * A screen of the app that opens as an Activity (see [Navigation]). Each destination names its
 * Activity and the extras it reads; parts add their own destinations as subclasses.
 */
abstract class ActivityDestination(private val activityClassName: String) {

    open fun extras(): Bundle = Bundle()

    fun intent(context: Context): Intent =
        Intent().setClassName(context, activityClassName).putExtras(extras())

    /** The home host, with a deep link to open once its menus are in. */
    class Home(val deepLink: String? = null) : ActivityDestination(HOME) {
        override fun extras() = NavHostActivityArgs(deepLink).toBundle()
    }

    /** Sign-in; answers RESULT_OK once signed in. */
    object Login : ActivityDestination(AUTHENTICATION)

    /** Sign-in that goes on to [deepLink] once signed in. */
    class Authentication(val deepLink: String? = null) : ActivityDestination(AUTHENTICATION) {
        override fun extras() = Bundle().apply { putString("deepLink", deepLink) }
    }

    /** A web page, opened in the home host's web view. */
    class WebView(val url: String) : ActivityDestination(HOME) {
        override fun extras() = NavHostActivityArgs(UrlUtils.getWebViewDeepLink(url)).toBundle()
    }

    class MyBill(val isNewLogin: Boolean = false, val mobileNumber: String? = null) : ActivityDestination(PAY_BILL) {
        override fun extras() = Bundle().apply {
            putBoolean("isNewLogin", isNewLogin)
            putString("TopUpDefaultNumber", mobileNumber)
        }
    }

    class PayBill(val billerAccount: String? = null) : ActivityDestination(PAY_BILL) {
        override fun extras() = Bundle().apply {
            putBoolean("startAtPaymentMethod", true)
            putString("billerAccount", billerAccount)
        }
    }

    class TopUp(val mobileNumber: String? = null) : ActivityDestination(PAYMENT) {
        override fun extras() = Bundle().apply { putString("TopUpDefaultNumber", mobileNumber) }
    }

    /** The QR scanner; answers a "code" (or a "ktb_merchant") extra. */
    class BarcodeScanner(val isFromDeepLink: Boolean = false) : ActivityDestination(SCANNER) {
        override fun extras() = Bundle().apply { putBoolean("isFromDeepLink", isFromDeepLink) }
    }

    companion object {
        const val HOME = "com.norterio.android.NavHostActivity"
        const val AUTHENTICATION = "com.norterio.android.features.authentication.ui.AuthenticationNavHostActivity"
        const val PAYMENT = "com.norterio.android.features.payment.ui.PaymentActivity"
        const val PAY_BILL = "com.norterio.android.features.payment.ui.PayBillActivity"
        const val SCANNER = "norterio.ScanBarcodeActivity"
    }
}
