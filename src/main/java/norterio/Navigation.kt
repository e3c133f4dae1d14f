package norterio

import android.app.Activity
import androidx.fragment.app.Fragment
import javax.inject.Inject

/** Opens the app's Activity screens ([ActivityDestination]). */
class Navigation @Inject constructor() {

    fun navigate(activity: Activity, destination: ActivityDestination) {
        activity.startActivity(destination.intent(activity))
    }

    fun navigateForResult(activity: Activity, requestCode: Int, destination: ActivityDestination) {
        activity.startActivityForResult(destination.intent(activity), requestCode)
    }

    /** Opens the destination for a result delivered to [fragment]. */
    @Suppress("DEPRECATION")
    fun navigateForResult(activity: Activity, fragment: Fragment, requestCode: Int, destination: ActivityDestination) {
        fragment.startActivityForResult(destination.intent(activity), requestCode)
    }

    /* The same under the names the feature screens call. */

    fun navigate(activity: Activity, fragment: Fragment, requestCode: Int, args: ActivityDestination) =
        navigateForResult(activity, fragment, requestCode, args)

    fun open(activity: Activity, fragment: Fragment, requestCode: Int, destination: ActivityDestination) =
        navigateForResult(activity, fragment, requestCode, destination)

    fun openPicker(activity: Activity, fragment: Fragment, requestCode: Int, options: ActivityDestination) =
        navigateForResult(activity, fragment, requestCode, options)

    fun navigateTo(activity: Activity, destination: ActivityDestination) = navigate(activity, destination)

    /** Opens sign-in for a result delivered to [fragment], showing the user's card as [params] says. */
    fun navigateToWithoutUserInfoCard(activity: Activity, fragment: Fragment, requestCode: Int, params: NavigationParams) =
        navigateForResult(activity, fragment, requestCode, object : SignInDestination() {
            override fun extras() = super.extras().apply {
                putString("userInfoCardMode", (params as? NavigationParams.Login)?.userInfoCardMode?.name)
            }
        })

    fun openMerchantQr(activity: Activity, requestCode: Int, options: ActivityDestination) =
        navigateForResult(activity, requestCode, options)
}

typealias AppNavigator = Navigation
