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
}

typealias AppNavigator = Navigation
