package norterio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** Permission and device-setting checks, and permission requests of a screen. */
object PermissionUtils {

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean = hasPermission(context, permission)

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean = hasPermission(context, permission)

    /** Runs [onGranted] when [permission] is held; else asks for it and runs [onDenied]. */
    @JvmStatic
    fun requestPermission(fragment: androidx.fragment.app.Fragment, permission: String, onGranted: () -> Unit, onDenied: () -> Unit) {
        if (hasPermission(fragment.requireContext(), permission)) {
            onGranted()
        } else {
            fragment.requestPermissions(arrayOf(permission), REQUEST_PERMISSION)
            onDenied()
        }
    }

    private const val REQUEST_PERMISSION = 290

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Whether the app may post notifications. */
    @JvmStatic
    fun hasPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)
        else NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Whether the device's location (GPS or network) is switched on. */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun isGpsEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

    @JvmStatic
    fun isNetworkLocationEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true

    /** Whether every permission asked for was granted (none asked: false). */
    @JvmStatic
    fun isAllGranted(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /** Whether the device has a location provider at all. */
    @JvmStatic
    fun isLocationAccessible(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.allProviders.isNotEmpty()
    }

    /** Whether Google Play services are present and usable on the device. */
    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    @JvmStatic
    fun isGoogleServicesAvailable(context: Context): Boolean = isGooglePlayServicesAvailable(context)

    /** Whether Huawei Mobile Services (its core package) are installed on the device. */
    @JvmStatic
    fun isHuaweiServicesAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.huawei.hwid", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Runs [onGranted] once [fragment] holds all [permissions], asking the user for those it
     * lacks; [onDenied] runs when one is refused.
     */
    @JvmStatic
    fun requestPermissions(fragment: Fragment, permissions: List<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
        if (permissions.all { hasPermission(fragment.requireContext(), it) }) {
            onGranted()
            return
        }
        val request = PermissionRequestFragment()
        request.permissions = permissions.toTypedArray()
        request.onGranted = onGranted
        request.onDenied = onDenied
        fragment.childFragmentManager.beginTransaction().add(request, null).commitAllowingStateLoss()
    }
}

/** Asks for its permissions when added and answers through its callbacks, then goes away. */
class PermissionRequestFragment : Fragment() {
    var permissions: Array<String> = emptyArray()
    var onGranted: () -> Unit = {}
    var onDenied: () -> Unit = {}

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (permissions.isEmpty()) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        else requestPermissions(permissions, 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (PermissionUtils.isAllGranted(grantResults)) onGranted() else onDenied()
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
