package th.co.bribeza.kyc_lib.view.tencent.permission

/** Outcome of a runtime permission request. */
interface IPermissionsResult {
    fun passPermissions()
    fun forbidPermissions()
}
