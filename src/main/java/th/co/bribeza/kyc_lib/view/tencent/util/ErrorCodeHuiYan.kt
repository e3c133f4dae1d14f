package th.co.bribeza.kyc_lib.view.tencent.util

/**
 * The liveness SDK's failure codes, as the decimal text the check screen matches onFail's code
 * against: SDK-side failures (1xx), the liveness service's verdicts (2xx), the bot check (3xx).
 * The face-SDK stand-in (com.tencent.could.huiyansdk.overseas.HuiYanOsApi) reports the same numbers.
 */
enum class ErrorCodeHuiYan(val code: String) {
    HY_INNER_ERROR_CODE("101"),
    HY_NETWORK_ERROR("102"),
    HY_OPEN_CAMERA_ERROR("103"),
    HY_INIT_SDK_ERROR("104"),
    HY_PERMISSION_CHECK_ERROR("105"),
    HY_USER_CANCEL_ERROR("106"),
    HY_APP_STOP_ERROR("107"),
    HY_DO_NOT_CHANGE_ERROR("108"),
    HY_CHECK_LIVE_DATA_ERROR("109"),
    HY_INITIALIZATION_PARAMETER_EXCEPTION("110"),
    HY_CHECK_PERMISSION_ERROR("111"),
    HY_USE_BACK_CAMERA_WITH_REFLECTIVE_ERROR("112"),
    HY_Initial_SDK_Lost("113"),
    HY_PREPARE_TIME_OUT("114"),
    HY_VERIFY_LOCAL_TIME_OUT("115"),
    HY_VERIFY_LOCAL_ERROR("116"),
    HY_LOCAL_REF_FAILED_ERROR("117"),
    HY_ILLEGAL_TOKEN("118"),
    HY_Liveness_System_error("201"),
    HY_Liveness_comparison_failed("202"),
    HY_Liveness_too_large_or_small("203"),
    HY_Liveness_Several_faces("204"),
    HY_Liveness_no_faces("205"),
    HY_Liveness_low_quality("206"),
    HY_Liveness_verification_not_finished("207"),
    HY_Liveness_no_similarity("208"),
    HY_Liveness_comparison_fail("209"),
    HY_Bot_timed_out("301"),
}
