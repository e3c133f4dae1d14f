package th.co.bribeza.kyc_lib.view.tencent.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the permissions the liveness check needs: reports pass at once when all are granted,
 * otherwise requests the missing ones
 * and reports them as not (yet) granted.
 */
class PermissionUtils private constructor() {
    companion object {
        private const val REQUEST_CODE = 0x4b5
        private val instance = PermissionUtils()

        @JvmStatic
        fun getInstance(): PermissionUtils = instance
    }

    fun requestPermission(activity: Activity, permissions: Array<String>, result: IPermissionsResult) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            result.passPermissions()
        } else {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
            result.forbidPermissions()
        }
    }
}
