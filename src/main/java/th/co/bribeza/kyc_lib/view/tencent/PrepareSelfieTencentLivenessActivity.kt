/*
 * Runs the selfie liveness step of the KYC flow: it asks the backend for a HuiYan SDK token,
 * starts the HuiYan overseas liveness check with that token, and sends the liveness result token
 * to one of three verification endpoints. The counters remainingAll and remainingTimeOut are
 * shared by the SDK callbacks, the HTTP handlers and the dialogs. They decide whether a failure
 * offers a retry, falls back to the manual selfie activity, or ends the flow; a retry goes through
 * recapture, which starts again at the token request. Results travel back through ValueTemp,
 * VerifyKYC and setResult. Each attempt runs in a fixed order: token request, SDK start,
 * verification call, then result handling.
 */
package th.co.bribeza.kyc_lib.view.tencent

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.tencent.could.huiyansdk.api.HuiYanAuthEventCallBack
import com.tencent.could.huiyansdk.entity.AuthUiConfig
import com.tencent.could.huiyansdk.entity.HuiYanOsAuthResult
import com.tencent.could.huiyansdk.entity.LanguageStyle
import com.tencent.could.huiyansdk.enums.HuiYanAuthEvent
import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent
import com.tencent.could.huiyansdk.overseas.HuiYanOsApi
import com.tencent.could.huiyansdk.overseas.HuiYanOsAuthCallBack
import com.tencent.could.huiyansdk.overseas.HuiYanOsConfig

import android.graphics.BlendModeColorFilter
import norterio.BlendModeOutline
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture

import org.json.JSONException
import org.json.JSONObject

import app.core.ToastManager
import app.strings.NativeStringDecoder
import app.touch.MotionEventSource
import app.window.WindowFlags

import th.co.bribeza.kyc_lib.R
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.config.ResultCode
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivitySelfieTencentLivenessBinding
import th.co.bribeza.kyc_lib.KycResultObjectKt.getKYCResultFromCode
import th.co.bribeza.kyc_lib.model.CompareFaceObject
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.model.response.kycVerifyCard.ResponseTencentGenToken
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.Encypt
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.DebugConfig
import th.co.bribeza.kyc_lib.utils.ImageFileTemp
import th.co.bribeza.kyc_lib.utils.ModifyImage
import th.co.bribeza.kyc_lib.utils.SignUtil
import th.co.bribeza.kyc_lib.utils.Utils
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.view.ResultPageActivity
import th.co.bribeza.kyc_lib.view.ResultPageMYIDSA2SSDKActivity
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import th.co.bribeza.kyc_lib.view.tencent.permission.IPermissionsResult
import th.co.bribeza.kyc_lib.view.tencent.permission.PermissionUtils
import th.co.bribeza.kyc_lib.view.tencent.util.ErrorCodeHuiYan

/**
 * Keeps per-attempt state in plain fields and never saves any of it to or reads it from
 * savedInstanceState, so a recreated activity starts with fresh counters and sends a new token
 * request.
 */
class PrepareSelfieTencentLivenessActivity : KycBaseActivity() {

    /**
     * Lazy, so the layout is inflated on first use, which is setContentView in onCreate;
     * layoutInflater needs the activity to be attached, so this must not be read before onCreate.
     */
    private val binding: ActivitySelfieTencentLivenessBinding by lazy {
        ActivitySelfieTencentLivenessBinding.inflate(layoutInflater)
    }


    // Device Camera
    private var camera: Camera? = null
    private var mImageCapture: ImageCapture? = null

    private var startTime: Long = 0L
    private var isVideoFinish1 = false
    private var incorrectCount = 0
    private var isDone: Boolean = false
    private var isWaitCamera: Boolean = true
    private var isShare: Boolean = false
    private var isManualMode: Boolean = false
    private var isBack: Boolean = false
    private var nextActivity: Boolean = false

    private lateinit var intentCaptureIDCard: Intent
    private lateinit var registerResult: ActivityResultLauncher<Intent>
    private lateinit var registerResultManual: ActivityResultLauncher<Intent>

    /**
     * Index of this step within the dynamic KYC flow, read from the launching intent and passed to
     * ManageDynamicConfig.intentDynamic when the remaining attempts run out.
     */
    private var positionFlow = 0

    /**
     * True from the moment one of the four alert dialogs is shown until its dismiss listener runs;
     * caseTencentTimeout ignores SDK failures while it is set, so only one timeout dialog is shown
     * at a time.
     */
    private var isBusyAlert = false
    /**
     * Attempts left for face verification. configRemaining overwrites the default in onCreate.
     * Each SDK success lowers it by one before the verify call, so the value sent to the server is
     * already decremented: starting at 3, the first call sends "2".
     */
    private var remainingAll = 5
    /**
     * Retries left for SDK timeouts, app switches and SDK errors; configRemaining resets it to 2,
     * so the second such failure reaches 0 and ends the retries.
     */
    private var remainingTimeOut = 2
    /**
     * Sent as modeFace for one card type in the two multipart verify calls; initialConfig replaces
     * it with the intent extra, or with "Y" when the extra is missing.
     */
    private var isManualPassport: String = NativeStringDecoder.decrypt("HUI")

    /**
     * Holds the token from HuiYan onSuccess, or the raw result string from onFail, and is sent
     * unchanged in every verify request body.
     */
    private var sdkResultToken: String = NativeStringDecoder.decrypt("HUQ")


    /**
     * Three permission names requested through PermissionUtils after the SDK is started.
     */
    private val requestPermissions: Array<String> by lazy {
        arrayOf(
            NativeStringDecoder.decrypt("HUK"),
            NativeStringDecoder.decrypt("HUP"),
            NativeStringDecoder.decrypt("HUt")
        )
    }

    /**
     * Lazy so the decrypt call runs only on the first log call that needs the tag.
     */
    private val TAG: String by lazy {
        NativeStringDecoder.decrypt("HU9")
    }
    private var isCameraProviderUnbind = true
    /**
     * Starts false and is read by checkMode's initializer, which runs right after it because
     * Kotlin runs property initializers in declaration order. It also picks which verify endpoint
     * follows an SDK success or a manual capture.
     */
    private var isCompareOnApi = false
    /**
     * Request code for the result page; any result that comes back lands in onActivityResult,
     * which finishes this activity.
     */
    private var requestCode_MobilePhoneNoActivity = 345
    /**
     * Computed once, when the activity object is constructed, from isCompareOnApi and the
     * ValueTemp flags at that moment; later changes to ValueTemp do not change the checkMode sent
     * in the token request.
     */
    private var checkMode: String =
        if (isCompareOnApi) {
            NativeStringDecoder.decrypt("HUO")
        } else if (ValueTemp.isCheckHumaneOnly
            && ValueTemp.isUseProxyVerifyFace == NativeStringDecoder.decrypt("HUI")) {
            NativeStringDecoder.decrypt("HUO")
        } else {
            NativeStringDecoder.decrypt("HUC")
        }


    companion object {
        const val MASK_DISTANCE = 0.75
        @JvmField
        val SelfieTencentLivenessKey = NativeStringDecoder.decrypt("HU0")
        @JvmField
        val WORD_THANK_YOU = NativeStringDecoder.decrypt("HUe")
        const val STATUS_QUALITY = true

    }

    /**
     * Returns false to the KycBaseActivity hook of this name; full-screen display is set up here
     * in initialConfig instead.
     */
    override fun shouldApplyInsets(): Boolean = false

    /**
     * The order matters: the layout is attached and the SDK initialised before anything can use
     * them, the counters are set before the token request whose callback reads them, and the
     * window is made secure before any content is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ToastManager.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before startHuiYanAuth in initHuiYanCheckEvent; onDestroy calls the matching
        // release.
        HuiYanOsApi.init(this@PrepareSelfieTencentLivenessActivity)
        //secure window
        WindowFlags.setFlags(
            window,
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Sets remainingAll and remainingTimeOut from the card type before any attempt, so the
        // defaults declared on the fields never reach a request.
        configRemaining()
        initialConfig()
        initialView()
        setColor()

        // Asynchronous: this returns at once. The SDK starts only from the HTTP callback, which is
        // why the launcher and intent below are still set in time for gotoManualMode, which only a
        // later dialog click can trigger.
        callServiceApiGetTokenTencent()


        intentCaptureIDCard = Intent(this, ManualSelfieTencentLivenessActivity::class.java)

        // registerForActivityResult has to be called before the activity reaches STARTED, which
        // holds because this runs inside onCreate. The result of the manual capture is ignored;
        // its return always leads to one more verify call.
        registerResultManual = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {

            // Mirrors the routing in onSuccess: one attempt is used up and the face is verified
            // against the server. After gotoManualMode has set remainingAll to 0, this sends "-1"
            // as the remaining count.
            if (isCompareOnApi) {
                if (ValueTemp.isUseProxyVerifyFace == NativeStringDecoder.decrypt("HUaZ")) {
                    remainingAll -= 1
                    callServiceApiKycProxyVerifyFace()
                } else {
                    remainingAll -= 1
                    callServiceApiKycVerifyFaceCompare()
                }

            } else {
                remainingAll -= 1
                callServiceApiVerifyResultKYC()
            }

        }

    }

    /**
     * Reads launch parameters, sets the ValueTemp state and orientation, and hides the system
     * chrome. It also sets an OK result at once, so the caller gets RESULT_OK however the activity
     * ends.
     */
    private fun initialConfig() {
        // ManageDynamicConfig supplies the launcher used by checkRemainingOver to hand over to the
        // next step of the flow.
        registerResult = ManageDynamicConfig().setRegisterResult(this)

        val intent2 = intent
        positionFlow =
            intent2.getIntExtra(NativeStringDecoder.decrypt("HUa7"), 0)    //get the flow position kyc

        ValueTemp.state = NativeStringDecoder.decrypt("HUap")
        ValueTemp.orientationStr =
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) NativeStringDecoder.decrypt("HUaM") else NativeStringDecoder.decrypt(
                "HUaR"
            )

        //hide ActionBar
        val ab = supportActionBar
        ab?.hide()

        //set full size
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above the status bar is hidden through the insets controller; the
            // nullable controller means nothing happens if the window has none.
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            // FLAG_FULLSCREEN is the pre-API 30 way to hide the status bar and is deprecated,
            // hence the suppression.
            @Suppress("DEPRECATION")
            WindowFlags.setFlags(
                window,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        //get from intent
        var i = intent
        // Any exception while reading the extra is swallowed, leaving the default from the field
        // declaration in place.
        try {
            isManualPassport = i.getStringExtra("isManualPassport") ?: "Y"
        } catch (e: Exception) {

        }

        //set result
        setResult(Activity.RESULT_OK, i)

    }

    /**
     * The empty listener makes the loading overlay clickable, so it consumes taps and views
     * underneath cannot be pressed while a request is running.
     */
    private fun initialView() {

        //set background click
        binding.progressBackground.setOnClickListener {

        }
    }


    /**
     * Builds the HuiYan configuration from ValueTemp, registers the event callback and starts the
     * liveness check. onSuccess and onFail lead into the verify calls and onDetectionError. An
     * empty token only shows a toast, and no SDK callback will follow. The permission request at
     * the end runs in both cases.
     */
    private fun initHuiYanCheckEvent(sdkToken: String) {
        // demo 展示利用传入的token进行SDK活体检测
        if (TextUtils.isEmpty(sdkToken)) {
            // Without a token nothing else happens on this screen: no verify call, dialog or
            // finish follows, and the progress overlay stays visible.
            Toast.makeText(applicationContext, NativeStringDecoder.decrypt("HUaH"), Toast.LENGTH_SHORT).show()
        } else {
            // apply sets every option on the new config before it is passed to startHuiYanAuth.
            val config = HuiYanOsConfig().apply {
                authLicense = ValueTemp.tencentLicenseFile
                this.isAllowCancelWaiting = ValueTemp.isAllowCancelWaiting

                // CUSTOMIZE_LANGUAGE makes the SDK use the languageCode chosen below instead of
                // following the device locale.
                languageStyle = LanguageStyle.CUSTOMIZE_LANGUAGE
                // Maps ValueTemp.language onto the SDK language code; any language not listed is
                // logged and gets the fallback code in the else branch.
                when (ValueTemp.language) {
                    NativeStringDecoder.decrypt("HUa6") -> languageCode = NativeStringDecoder.decrypt("HUaG")
                    NativeStringDecoder.decrypt("HUaa") -> languageCode = NativeStringDecoder.decrypt("HUak")
                    NativeStringDecoder.decrypt("HUaf") -> languageCode = NativeStringDecoder.decrypt("HUau")
                    NativeStringDecoder.decrypt("HUaL") -> languageCode = NativeStringDecoder.decrypt("HUaE")

                    else -> {
                        Log.d(NativeStringDecoder.decrypt("HUa1"), NativeStringDecoder.decrypt("HUay"))
                        languageCode = NativeStringDecoder.decrypt("HUan")
                    }
                }

                // With the back camera both face-size thresholds are relaxed; with the front
                // camera the SDK defaults stay in place.
                if (ValueTemp.isUseBackCamera) {
                    // 环境要求等级降低到标准状态即可用
                    bigFaceRatioThreshold = 0.65f
                    smallFaceRatioThreshold = 0.3f
                }

                isOpenLog = true
                isShowGuidePage = false
                isOpenBOTCheck = ValueTemp.isOpenBOTCheck
                // A configured value of 0 keeps the SDK default; any other value becomes the
                // overall authentication timeout in milliseconds.
                ValueTemp.time_out_selfie.toInt().takeIf { it != 0 }?.let {
                    authTimeOutMs =
                        ValueTemp.time_out_selfie.toInt()
                }
                // Same rule for the long-check timeout: 0 keeps the default, any other value
                // replaces it.
                ValueTemp.time_out_ms_selfie.toInt().takeIf { it != 0 }?.let {
                    longCheckTimeOutMs =
                        ValueTemp.time_out_ms_selfie.toInt()
                }
                isUseBackCamera = ValueTemp.isUseBackCamera
                showPrivacyPolicyDialog = false
                // Asks the SDK to block system screen recording, matching the FLAG_SECURE set on
                // this window and on every dialog.
                disableSystemRecordScreen = true

                isOtherActionCheckMouthOpen = true

                faceAngleValidation = ValueTemp.faceAngleValidation

            }

            // Only tips events and main-view destruction are logged; the other hooks are left
            // empty and do not change state.
            HuiYanOsApi.setAuthEventCallBack(object : HuiYanAuthEventCallBack {
                /**
                 * 当检测达到一些阶段性事件进行回调
                 * @param event
                 */
                override fun onAuthEvent(event: HuiYanAuthEvent) {

                }

                /**
                 * 当检测过程中提示信息
                 * @param event
                 */
                @SuppressLint("LongLogTag")
                override fun onAuthTipsEvent(event: HuiYanAuthTipsEvent) {
                    Log.e(TAG, NativeStringDecoder.decrypt("HUL") + event)
                }

                /**
                 * 界面跳转前触发
                 */
                override fun onBeginTransition() {

                }

                /**
                 * 界面跳转后触发
                 */
                override fun onEndTransition() {

                }

                /**
                 * 主界面创建时触发，加载主界面可以操作一些控件
                 * @param mainView 主界面
                 */
                @SuppressLint("LongLogTag")
                override fun onMainViewCreate(mainView: View) {

                }

                /**
                 * 主界面销毁时候触发
                 */
                @SuppressLint("LongLogTag")
                override fun onMainViewDestroy() {
                    Log.e(TAG, NativeStringDecoder.decrypt("HU6"))
                }
            })

            // Points the SDK at this library's custom layout and colours it with KycSdkThemeColor,
            // so the liveness screen follows the host theme.
            val authUiConfig = AuthUiConfig()
            // 自定义页面布局集合文件
            authUiConfig.authLayoutResId = R.layout.tencent_liveness_kyc_ui_custom
            authUiConfig.authLayoutBgColor = KycSdkThemeColor.kycSdkBackground
            // 圆圈正确颜色
            authUiConfig.authCircleCorrectColor = KycSdkThemeColor.kycSdkTextCorrect
            // 圆圈错误颜色
            authUiConfig.authCircleErrorColor = KycSdkThemeColor.kycSdkTextError
            // 检测过程文本颜色
            authUiConfig.feedBackTxtColor = KycSdkThemeColor.kycSdkTextTencent
            // 检测过程附加提示颜色
            authUiConfig.feedBackExtraTipColor = KycSdkThemeColor.kycSdkTextTencent
            authUiConfig.loadingStageBgColor = KycSdkThemeColor.kycSdkBackground
            authUiConfig.loadingStageTipsColor = KycSdkThemeColor.kycSdkTextTencent
            authUiConfig.countDownTxtColor = KycSdkThemeColor.kycSdkTextTencent
            // Turns off the SDK's own error dialog, so failures reach the user only through onFail
            // and the dialogs in this activity.
            authUiConfig.isShowErrorDialog = false
            // 设置UI配置文件
            config.authUiConfig = authUiConfig
            // Runs the check with the backend token; exactly one of onFail or onSuccess carries on
            // the flow.
            HuiYanOsApi.startHuiYanAuth(sdkToken, config, object : HuiYanOsAuthCallBack {
                @SuppressLint("LongLogTag")
                override fun onFail(code: Int, msg: String, result: String) {
                    // Builds a log line of code, message and result around NativeStringDecoder
                    // separators; it is only logged, and the raw values go to onDetectionError.
                    val errorMsg =
                        NativeStringDecoder.decrypt("HUkv") + "$code" + NativeStringDecoder.decrypt("HUkm") + msg + NativeStringDecoder.decrypt("HUkA") + result
                    Log.e(TAG, NativeStringDecoder.decrypt("HUko") + errorMsg)
                    onDetectionError(code, msg, result)

                }

                // Stores the SDK result token for the verify request, uses up one attempt, and
                // picks the endpoint: the proxy verify when isCompareOnApi is set and the proxy
                // flag matches, the face-compare endpoint when isCompareOnApi is set otherwise,
                // and the full KYC verify in all other cases.
                @SuppressLint("LongLogTag")
                override fun onSuccess(result: HuiYanOsAuthResult) {
                    LogDebug().show(
                        TAG, NativeStringDecoder.decrypt("HUke") + result
                    )
                    // Must be set before the verify call below, because each verify method reads
                    // sdkResultToken when it builds its request.
                    sdkResultToken = result.token
                    if (isCompareOnApi) {
                        if (ValueTemp.isUseProxyVerifyFace == NativeStringDecoder.decrypt("HUkP")) {
                            remainingAll -= 1
                            callServiceApiKycProxyVerifyFace()

                        } else {
                            remainingAll -= 1
                            callServiceApiKycVerifyFaceCompare()
                        }
                    } else {
                        remainingAll -= 1
                        callServiceApiVerifyResultKYC()
                    }
                }
            })

        }
        // Runs right after startHuiYanAuth, or after the empty-token toast. Both outcomes are only
        // logged, so a denied permission does not stop the flow here.
        PermissionUtils.getInstance().requestPermission(this, requestPermissions,
            object : IPermissionsResult {
                @SuppressLint("LongLogTag")
                override fun forbidPermissions() {
                    Log.e(TAG, NativeStringDecoder.decrypt("HUa"))
                }

                @SuppressLint("LongLogTag")
                override fun passPermissions() {
                    Log.e(TAG, NativeStringDecoder.decrypt("HUk"))
                }
            })
    }

    /**
     * Maps a HuiYan failure code onto one of the case handlers. Everything runs on the UI thread
     * because each path ends in a dialog or a service call that touches views.
     */
    private fun onDetectionError(code: Int, msg: String, result: String) {
        runOnUiThread {
            isDone = true
            // The failure result replaces the token, so a later verify request sends whatever the
            // SDK returned with the error.
            sdkResultToken = result
            val errorCode = code.toString()
            ValueTemp.livenessCode = errorCode
            // msg may be a JSON object with an errormsg field: for {"errormsg":"face lost"} the
            // stored message is "face lost". Plain text fails to parse and is stored as it is.
            try {
                ValueTemp.livenessMessage = JSONObject(msg).getString("errormsg")
            } catch (e: Exception) {
                ValueTemp.livenessMessage = msg
            }
            // message that is replaced by the localized "not pass" text
            val notPassMessage = NativeStringDecoder.decrypt("HUaD")
            // Codes are compared as strings, so ErrorCodeHuiYan entries must hold the decimal text
            // of the SDK integer code.
            when (errorCode) {
                // Preparation, local verify timeouts and network errors count as timeouts. The SDK
                // message is shown unless it equals the decrypt sentinel above, in which case the
                // localized not-pass text is used instead.
                ErrorCodeHuiYan.HY_PREPARE_TIME_OUT.code,
                ErrorCodeHuiYan.HY_VERIFY_LOCAL_TIME_OUT.code,
                ErrorCodeHuiYan.HY_NETWORK_ERROR.code -> {
                    if (msg == notPassMessage) {
                        caseTencentTimeout(KYCTextLanguage.dgKycTencentLivenessNotPass)
                    } else {
                        caseTencentTimeout(msg)
                    }
                }

                // An illegal token is treated as a failed liveness attempt and counts against the
                // timeout retries.
                ErrorCodeHuiYan.HY_ILLEGAL_TOKEN.code -> {
                    caseTencentTimeout(KYCTextLanguage.dgKycTencentLivenessNotPass)
                }

                // Local reference and local verify errors show the timeout dialog with its default
                // text, since s stays null.
                ErrorCodeHuiYan.HY_LOCAL_REF_FAILED_ERROR.code,
                ErrorCodeHuiYan.HY_VERIFY_LOCAL_ERROR.code -> {
                    caseTencentTimeout()
                }

                // User cancellation ends the step without a dialog: caseCancel reports the cancel
                // status and finishes the activity.
                ErrorCodeHuiYan.HY_USER_CANCEL_ERROR.code -> {
                    caseCancel()
                }

                // Leaving the app during the check uses the app-switch dialog, which always
                // decrements remainingTimeOut.
                ErrorCodeHuiYan.HY_DO_NOT_CHANGE_ERROR.code -> {
                    if (msg == notPassMessage) {
                        caseSwitchApp(KYCTextLanguage.dgKycTencentLivenessNotPass)
                    } else {
                        caseSwitchApp(msg)
                    }
                }

                // Camera, permission, initialisation and other SDK faults go through
                // caseTencentError, which allows one retry before ending.
                ErrorCodeHuiYan.HY_INNER_ERROR_CODE.code,
                ErrorCodeHuiYan.HY_OPEN_CAMERA_ERROR.code,
                ErrorCodeHuiYan.HY_INIT_SDK_ERROR.code,
                ErrorCodeHuiYan.HY_PERMISSION_CHECK_ERROR.code,
                ErrorCodeHuiYan.HY_APP_STOP_ERROR.code,
                ErrorCodeHuiYan.HY_CHECK_LIVE_DATA_ERROR.code,
                ErrorCodeHuiYan.HY_INITIALIZATION_PARAMETER_EXCEPTION.code,
                ErrorCodeHuiYan.HY_CHECK_PERMISSION_ERROR.code,
                ErrorCodeHuiYan.HY_USE_BACK_CAMERA_WITH_REFLECTIVE_ERROR.code,
                ErrorCodeHuiYan.HY_Initial_SDK_Lost.code -> {
                    caseTencentError()
                }

                // Similarity failures count against remainingAll rather than remainingTimeOut;
                // when none remain, caseTencentCompareFail still sends a final verify request.
                ErrorCodeHuiYan.HY_Liveness_no_similarity.code,
                ErrorCodeHuiYan.HY_Liveness_comparison_fail.code -> {
                    caseTencentCompareFail()
                }

                // Face quality, face count and unfinished verification all share the localized
                // not-pass timeout text.
                ErrorCodeHuiYan.HY_Liveness_System_error.code,
                ErrorCodeHuiYan.HY_Liveness_comparison_failed.code,
                ErrorCodeHuiYan.HY_Liveness_too_large_or_small.code,
                ErrorCodeHuiYan.HY_Liveness_Several_faces.code,
                ErrorCodeHuiYan.HY_Liveness_no_faces.code,
                ErrorCodeHuiYan.HY_Liveness_low_quality.code,
                ErrorCodeHuiYan.HY_Liveness_verification_not_finished.code -> {
                    caseTencentTimeout(KYCTextLanguage.dgKycTencentLivenessNotPass)
                }

                // A bot-check timeout uses the timeout dialog with its default text.
                ErrorCodeHuiYan.HY_Bot_timed_out.code -> {
                    caseTencentTimeout()
                }

                else -> {
                    // Any code not listed above is treated like a liveness not-pass timeout.
                    caseTencentTimeout(KYCTextLanguage.dgKycTencentLivenessNotPass)
                }
            }
        }
    }


    // Function
    //call_service_api
    //return_service_api

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun callServiceApiGetTokenTencent() {
        // Shows the loading overlay and posts a signed request for a HuiYan SDK token;
        // returnServiceApiGetTokenTencent handles the response and either starts the SDK or ends
        // the step.
        binding.progressBackground.visibility = View.VISIBLE

        LogDebug().show(TAG, NativeStringDecoder.decrypt("HU8"))
        // Headers carry the session token, channel, language, a fixed value and the app version
        // from ValueTemp.
        val client = AsyncHttpClient()
        val headers = HashMap<String, String>()
        headers[NativeStringDecoder.decrypt("HUJ")] = ValueTemp.token
        headers[NativeStringDecoder.decrypt("HUz")] = ValueTemp.channel
        headers[NativeStringDecoder.decrypt("HUB")] = ValueTemp.language
        headers[NativeStringDecoder.decrypt("HUW")] = NativeStringDecoder.decrypt("HU4")
        headers[NativeStringDecoder.decrypt("HUx")] = ValueTemp.version
        client.setHeader(headers)


        var jsonObject = JSONObject()
        // The timestamp is in seconds and lies 300 seconds ahead: at 1000 seconds since the epoch
        // it is 1300.
        val expired = System.currentTimeMillis() / 1000 + 300
        val txt = ValueTemp.transactionId + expired
        // The signature is SHA-256 over the transaction id followed directly by the timestamp
        // text, so for id T1 and timestamp 1300 the input is T11300.
        val sign = SignUtil.INSTANCE.calculateSHA256(txt)
        try {
            jsonObject.let {
                it.put("transactionId", ValueTemp.transactionId)
                it.put("checkMode", checkMode)
                it.put("timestamp", expired.toString())
                it.put("sign", sign)

                if (ValueTemp.isUseBackCamera) {
                    LivenessActionManager().randomTencentAction(
                        ValueTemp.actionsAmount,
                        ValueTemp.tencentAction,
                        ValueTemp.isRandom
                    )
                } else {
                    LivenessActionManager().randomTencentAction(
                        ValueTemp.actionsAmount,
                        ValueTemp.tencentAction,
                        ValueTemp.isRandom
                    )
                }
                // The same body key gets either a fixed value from NativeStringDecoder or the
                // ID-card image in Base64. The card image is sent only when the check is not
                // selfie-only with proxy, not compare-on-API, and the laser ID was not entered by
                // hand.
                if (ValueTemp.isCheckHumaneOnly
                    && ValueTemp.isUseProxyVerifyFace == "Y"
                ) {
                    it.put(
                        NativeStringDecoder.decrypt("HUU"),
                        NativeStringDecoder.decrypt("HUh")
                    )
                } else if (isCompareOnApi) {
                    it.put(
                        NativeStringDecoder.decrypt("HUU"),
                        NativeStringDecoder.decrypt("HUh")
                    )
                } else {


                    if (ValueTemp.isInputLaserID) {
                        it.put(
                            NativeStringDecoder.decrypt("HUU"),
                            NativeStringDecoder.decrypt("HUh")
                        )

                    } else {
                        it.put(
                            NativeStringDecoder.decrypt("HUU"),
                            ImageFileTemp.image_file_IDCard_base64
                        )

                    }
                }
            }

        } catch (e: Exception) {
            // A failure while building the body is only printed; the request below is still sent
            // with whatever fields were put before the exception.
            e.printStackTrace()
        }

        // Trigger Call Api
        client.httpResponsePost(
            ValueTemp.rootUrlApi + HttpService().getApiTencentGenerateToken(), jsonObject
        ) { httpBody, httpCode ->
            returnServiceApiGetTokenTencent(httpBody)
        }
    }

    /**
     * The HTTP code is not passed in, so success is judged only from statusCode in the body.
     */
    private fun returnServiceApiGetTokenTencent(httpBody: String) {
        //  parser json string to object
        var object2 = try {
            Gson().fromJson(httpBody, ResponseTencentGenToken::class.java)
        } catch (e: Exception) {
            null
        }

        // Body that is not valid JSON for the type gives null; an empty response object takes its
        // place, which fails the status check below and ends the step.
        if (object2 == null) {
            object2 = ResponseTencentGenToken()
        }


        // Any status other than the expected one sets UNKNOWN_CASE and leaves through exitSdk.
        if (object2.statusCode
            == NativeStringDecoder.decrypt("HUab")
        ) {
            // Missing data or a missing SdkToken falls back to the same NativeStringDecoder value
            // that the next line tests for, so both cases count as no token.
            val sdkToken = object2.data?.SdkToken ?: NativeStringDecoder.decrypt("HUai")
            if (sdkToken != NativeStringDecoder.decrypt("HUai")) {
                initHuiYanCheckEvent(sdkToken)
            } else {
                // With no usable token the SDK is never started and the step ends with
                // UNKNOWN_CASE.
                val res = ResultCode.UNKNOWN_CASE.INSTANCE
                ValueTemp.resultCode = res.code
                ValueTemp.resultMessage = res.message
                exitSdk()
            }
        } else {
            val res = ResultCode.UNKNOWN_CASE.INSTANCE
            ValueTemp.resultCode = res.code
            ValueTemp.resultMessage = res.message
            exitSdk()
        }


    }


    /**
     * Sends the card image, the face image and the SDK result token to the KYC verify-result
     * endpoint as a multipart request, signed with an HMAC header;
     * returnServiceKycVerifyFaceCompare handles the reply.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun callServiceApiVerifyResultKYC() {

        // Also serves as the fallback modeFace for unknown card types and for manual mode.
        var errorCompareFace = NativeStringDecoder.decrypt("HUH5")


        // One card type sends a fixed mode, another sends isManualPassport, and any other card
        // type sends the fallback value above.
        val cardType =
            if (ValueTemp.typeCard == NativeStringDecoder.decrypt("HUHY")) {

                NativeStringDecoder.decrypt("HUHd")
            } else if (ValueTemp.typeCard == NativeStringDecoder.decrypt("HUH2")) {
                isManualPassport
            } else {
                errorCompareFace
            }

        // After gotoManualMode, the card-based mode is replaced by the fallback value above.
        val modeFace = if (isManualMode) {
            errorCompareFace
        } else {
            cardType
        }

        val modifyImage = ModifyImage()
        // Without a stored face bitmap this block is skipped and the previous Base64 string, if
        // any, is sent.
        ImageFileTemp.image_file_Face?.let {
            //resize image
            try {
                // Debug switch that forces the failure path below for testing.
                if (DebugConfig.test_callServiceApi_compare_encodeToStringBase64_card_error) {
                    throw Exception("test_callServiceApi_compare_encodeToStringBase64_card_error")
                }
                // The resized bitmap replaces the stored one; if resizing returns null the
                // original bitmap is encoded instead.
                ImageFileTemp.image_file_Face = modifyImage.resizeDownCall2(it)
                // Encoded from the stored bitmap, or from the original one when the stored one is
                // null.
                ImageFileTemp.image_file_Face_base64 = modifyImage.encodeToStringBase64(ImageFileTemp.image_file_Face ?: it)
            } catch (e: Exception) {
                e.printStackTrace()

                // On failure the error is reported through callServiceDetectLog and the request
                // still goes out with the old Base64 face.
                ServiceUtil().callServiceDetectLog(
                    NativeStringDecoder.decrypt("HUHr"),
                    NativeStringDecoder.decrypt("HUHS") + e,
                )
            }

        }
        // The HMAC input is card Base64, then face Base64, then the 30-character random string, in
        // that order.
        val img64Card = StringBuilder().append(ImageFileTemp.image_file_IDCard_base64)
            .append(ImageFileTemp.image_file_Face_base64)
        val secretKey = ValueTemp.aisRandom
        val random = Utils().getRandomString(30)
        val hashKey = img64Card.append(random)
        // The HMAC is keyed with ValueTemp.aisRandom; both the hash and the random string are sent
        // as headers.
        val hash = Encypt().generateHashWithHmac256(hashKey, secretKey)
        // Posted to the UI thread, as this method is also reached from SDK callbacks and from the
        // manual-mode result.
        runOnUiThread {
            binding.progressBackground.visibility = View.VISIBLE
        }
        val client = AsyncHttpClient()
        val headers = HashMap<String, String>()
        headers[NativeStringDecoder.decrypt("HUHg")] = ValueTemp.token
        headers[NativeStringDecoder.decrypt("HUHl")] = ValueTemp.channel
        headers[NativeStringDecoder.decrypt("HUH3")] = ValueTemp.language
        headers[NativeStringDecoder.decrypt("HUHc")] = hash
        headers[NativeStringDecoder.decrypt("HUHF")] = random
        headers[NativeStringDecoder.decrypt("HUHv")] = NativeStringDecoder.decrypt("HUHm")
        headers[NativeStringDecoder.decrypt("HUHA")] = ValueTemp.version
        headers[NativeStringDecoder.decrypt("HUHo")] = ValueTemp.usecase
        headers[NativeStringDecoder.decrypt("HUH0")] = ValueTemp.usecasestep
        client.setHeader(headers)

        // Unlike the face-compare call, this request also sends the usecase and usecasestep
        // headers.
        var urlCallService = ValueTemp.rootUrlApi + HttpService().getApiKycVerifyResultKYC()

        // remainingAll is sent twice and already counts the attempt in progress; the HTTP code is
        // ignored and only the body is handled.
        client.httpResponsePost_multiPath(
            urlCallService,
            ImageFileTemp.image_file_IDCard_base64,
            ImageFileTemp.image_file_Face_base64,
            remainingAll.toString(),
            modeFace,
            ValueTemp.ndidTran,
            ValueTemp.isBiomatrix,
            ValueTemp.identity,
            ValueTemp.mobileNo,
            ValueTemp.idCard,
            ValueTemp.transactionId,
            remainingAll.toString(),
            sdkResultToken,
            true
        ) { httpBody, httpCode ->

            returnServiceKycVerifyFaceCompare(httpBody)


        }
    }

    /**
     * Same body, signing and resizing as callServiceApiVerifyResultKYC, but posted to the
     * verify-face endpoint without the usecase headers; its reply goes to the same handler.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun callServiceApiKycVerifyFaceCompare() {
        var errorCompareFace = NativeStringDecoder.decrypt("HUH7")


        val cardType =
            if (ValueTemp.typeCard == NativeStringDecoder.decrypt("HUHG")) {

                NativeStringDecoder.decrypt("HUHp")
            } else if (ValueTemp.typeCard == NativeStringDecoder.decrypt("HUHM")) {
                isManualPassport
            } else {
                errorCompareFace
            }

        val modeFace = if (isManualMode) {
            errorCompareFace
        } else {
            cardType
        }

        val modifyImage = ModifyImage()
        ImageFileTemp.image_file_Face?.let {
            //resize image
            try {
                if (DebugConfig.test_callServiceApi_compare_encodeToStringBase64_card_error) {
                    throw Exception("test_callServiceApi_compare_encodeToStringBase64_card_error")
                }
                ImageFileTemp.image_file_Face = modifyImage.resizeDownCall2(it)
                ImageFileTemp.image_file_Face_base64 = modifyImage.encodeToStringBase64(ImageFileTemp.image_file_Face ?: it)
            } catch (e: Exception) {
                e.printStackTrace()

                ServiceUtil().callServiceDetectLog(
                    NativeStringDecoder.decrypt("HUHZ"),
                    NativeStringDecoder.decrypt("HUHR") + e,
                )
            }

        }
        val img64Card = StringBuilder().append(ImageFileTemp.image_file_IDCard_base64)
            .append(ImageFileTemp.image_file_Face_base64)
        val secretKey = ValueTemp.aisRandom
        val random = Utils().getRandomString(30)
        val hashKey = img64Card.append(random)
        val hash = Encypt().generateHashWithHmac256(hashKey, secretKey)
        runOnUiThread {
            binding.progressBackground.visibility = View.VISIBLE
        }
        val client = AsyncHttpClient()
        val headers = HashMap<String, String>()
        headers[NativeStringDecoder.decrypt("HUHD")] = ValueTemp.token
        headers[NativeStringDecoder.decrypt("HUHb")] = ValueTemp.channel
        headers[NativeStringDecoder.decrypt("HUHi")] = ValueTemp.language
        headers[NativeStringDecoder.decrypt("HUHw")] = hash
        headers[NativeStringDecoder.decrypt("HUHT")] = random
        headers[NativeStringDecoder.decrypt("HUHq")] = NativeStringDecoder.decrypt("HUHs")
        headers[NativeStringDecoder.decrypt("HUHj")] = ValueTemp.version
        client.setHeader(headers)

        // Only the endpoint path differs from callServiceApiVerifyResultKYC; both replies are
        // parsed by returnServiceKycVerifyFaceCompare.
        var urlCallService = ValueTemp.rootUrlApi + HttpService().getApiKycVerifyFace()

        client.httpResponsePost_multiPath(
            urlCallService,
            ImageFileTemp.image_file_IDCard_base64,
            ImageFileTemp.image_file_Face_base64,
            remainingAll.toString(),
            modeFace,
            ValueTemp.ndidTran,
            ValueTemp.isBiomatrix,
            ValueTemp.identity,
            ValueTemp.mobileNo,
            ValueTemp.idCard,
            ValueTemp.transactionId,
            remainingAll.toString(),
            sdkResultToken,
            true
        ) { httpBody, httpCode ->

            returnServiceKycVerifyFaceCompare(httpBody)


        }
    }

    /**
     * Turns the verify reply into the result and decides between approval, a retry dialog, or one
     * of the end paths. Which branch runs depends on resultCode, on whether profileId holds a real
     * value, and on remainingAll.
     */
    private fun returnServiceKycVerifyFaceCompare(httpBody: String) {

        //  parser json string to object
        var object2 = CompareFaceObject()

        // A body that is not JSON leaves jsonObject null and object2 at its defaults, which sends
        // the reply to the last branch below.
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(httpBody)
        } catch (e: JSONException) {
        }

        // The server code and message are stored first; the approve and reject branches may
        // overwrite them.
        if (jsonObject != null) {
            object2.setParam(jsonObject)

            // Set Result Code to SDK
            ValueTemp.resultCode = object2.resultCode
            ValueTemp.resultMessage = object2.resultMessage
        }
        // Approval sets RESULT_OK, the VerifyKYC status and state 7, then either opens the result
        // page or ends through the KYC log call.
        if (object2.resultCode
            == NativeStringDecoder.decrypt("HUaT")
        ) {
            setResult(Activity.RESULT_OK, intent)
            VerifyKYC.status = true

            val res = ResultCode.APPROVE.INSTANCE
            ValueTemp.resultCode = res.code
            ValueTemp.resultMessage = res.message
            VerifyKYC.STATE = 7

            // gotoResultPage starts a child activity whose return finishes this one in
            // onActivityResult.
            if (ValueTemp.isShowSuccessPage == NativeStringDecoder.decrypt("HUaq")) {
                gotoResultPage(
                    object2.profileId, object2.checkKycLogId
                )
            } else {
                // end case caller return status
                ServiceUtil().callServiceProfileGetCheckKycLog(
                    this, binding.progressBackground, object2.checkKycLogId
                )
            }
        } else if ((object2.resultCode
                    == NativeStringDecoder.decrypt("HUas")
                    && object2.profileId != NativeStringDecoder.decrypt("HUaj") && object2.profileId != NativeStringDecoder.decrypt(
                "HUaY"
            ))
        ) {

            // A reject that carries a profileId other than the two excluded values is mapped
            // through getKYCResultFromCode from the message code.
            var set = getKYCResultFromCode(object2.messageCode)

            ValueTemp.resultCode = set.resultCode


            ValueTemp.resultMessage = set.resultMessage



            // With attempts left, the user gets a retry dialog; with none, checkRemainingOver
            // picks the end path by channel type.
            if (remainingAll > 0) {
                // has remaining compare face

                showAlertDialog_kycKycfailImageUpload(this, false, object2.checkKycLogId)
            } else {
                checkRemainingOver(object2)
            }
        } else if (object2.resultCode
            == NativeStringDecoder.decrypt("HUas")
        ) {
            // A reject without a usable profileId is logged with the full body before the retry
            // decision.
            ServiceUtil().callServiceDetectLog(
                NativeStringDecoder.decrypt("HUad"),
                NativeStringDecoder.decrypt("HUaj") + httpBody,
            )

            // With attempts left, a matching resultMessage turns the dialog into the one-button
            // end variant, otherwise it offers a retry. With none left, one channel type gets the
            // end dialog and the others end through the KYC log call.
            if (remainingAll > 0) {
                // has remaining compare face
                if (object2.resultMessage
                    == NativeStringDecoder.decrypt("HUa2")
                ) {
                    showAlertDialog_kycKycfailImageUpload(this, true, object2.checkKycLogId)
                } else {
                    showAlertDialog_kycKycfailImageUpload(this, false, object2.checkKycLogId)
                }
            } else {
                // no remaining compare face
                if (ValueTemp.channelType == NativeStringDecoder.decrypt("HUa5")) {

                    showAlertDialog_kycKycfailImageUpload(this, true, object2.checkKycLogId)

                } else {
                    // end case caller return status
                    ServiceUtil().callServiceProfileGetCheckKycLog(
                        this, binding.progressBackground, object2.checkKycLogId
                    )
                }
            }
        } else {
            // Unknown codes or unparsed bodies: a retry while attempts remain, otherwise fixed
            // result codes are stored and the step ends, with state 6 for one channel type.
            if (remainingAll > 0) {
                // has remaining compare face
                showAlertDialog_kycKycfailImageUpload(this, false, object2.checkKycLogId)
            } else {
                // no remaining compare face
                ValueTemp.resultCode = NativeStringDecoder.decrypt("HUaS")

                ValueTemp.resultMessage = NativeStringDecoder.decrypt("HUar")

                if (ValueTemp.channelType == NativeStringDecoder.decrypt("HUa5")) {
                    VerifyKYC.STATE = 6

                    showAlertDialog_kycKycfailImageUpload(this, true, object2.checkKycLogId)

                } else {
                    // end case caller return status
                    ServiceUtil().callServiceProfileGetCheckKycLog(
                        this, binding.progressBackground, object2.checkKycLogId
                    )
                }
            }
        }

    }

    /**
     * Posts a small JSON body with the transaction id, remaining count, mobile number, ID card and
     * SDK token to the proxy verify-face endpoint. No card image and no HMAC header are sent.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun callServiceApiKycProxyVerifyFace() {
        // Set directly, without runOnUiThread, unlike the two multipart verify methods.
        binding.progressBackground.visibility = View.VISIBLE
        val client = AsyncHttpClient()
        val headers = HashMap<String, String>()
        headers[NativeStringDecoder.decrypt("HUN")] = ValueTemp.token
        headers[NativeStringDecoder.decrypt("HUHX")] = ValueTemp.channel
        headers[NativeStringDecoder.decrypt("HUHH")] = ValueTemp.language
        headers[NativeStringDecoder.decrypt("HUHa")] = NativeStringDecoder.decrypt("HUHk")
        headers[NativeStringDecoder.decrypt("HUHf")] = ValueTemp.version
        client.setHeader(headers)

        // The face is resized and re-encoded as in the other verify calls, but the Base64 string
        // is never put into this request body.
        val modifyImage = ModifyImage()
        ImageFileTemp.image_file_Face?.let {
            //resize image
            try {
                if (DebugConfig.test_callServiceApi_compare_encodeToStringBase64_card_error) {
                    throw Exception("test_callServiceApi_compare_encodeToStringBase64_card_error")
                }
                ImageFileTemp.image_file_Face = modifyImage.resizeDownCall2(it)
                ImageFileTemp.image_file_Face_base64 = modifyImage.encodeToStringBase64(ImageFileTemp.image_file_Face ?: it)
            } catch (e: Exception) {
                e.printStackTrace()

                ServiceUtil().callServiceDetectLog(
                    NativeStringDecoder.decrypt("HUHL"),
                    NativeStringDecoder.decrypt("HUHu") + e,
                )
            }

        }
        var urlCallService = ValueTemp.rootUrlApi + HttpService().getApiKycProxyVerifyFace()
        // remainingAll already counts this attempt, as in the other verify calls.
        val body = JSONObject()
        body.put(NativeStringDecoder.decrypt("HUHE"), ValueTemp.transactionId)

        body.put(NativeStringDecoder.decrypt("HUH6"), remainingAll.toString())
        body.put(NativeStringDecoder.decrypt("HUH1"), ValueTemp.mobileNo)
        body.put(NativeStringDecoder.decrypt("HUHy"), ValueTemp.idCard)
        body.put(NativeStringDecoder.decrypt("HUHn"), sdkResultToken)
        client.httpResponsePost(
            urlCallService, body
        ) { httpBody, httpCode ->

            returnServiceKycProxyVerifyFace(httpBody)
        }


    }

    /**
     * Proxy replies have only two outcomes: the approve code ends as approved, and anything else
     * is a retry while attempts remain or a REJECT end with state 6.
     */
    private fun returnServiceKycProxyVerifyFace(httpBody: String) {

        //  parser json string to object
        var object2 = CompareFaceObject()

        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(httpBody)
        } catch (e: JSONException) {
        }

        if (jsonObject != null) {
            object2.setParam(jsonObject)

            // Set Result Code to SDK
            ValueTemp.resultCode = object2.resultCode
            ValueTemp.resultMessage = object2.resultMessage
        }
        // A body that fails to parse leaves the default result code, which never takes the approve
        // branch.
        if (object2.resultCode
            == NativeStringDecoder.decrypt("HUaw")
        ) {
            setResult(Activity.RESULT_OK, intent)
            VerifyKYC.status = true

            val res = ResultCode.APPROVE.INSTANCE
            ValueTemp.resultCode = res.code
            ValueTemp.resultMessage = res.message

            VerifyKYC.STATE = 7
            // end case caller return status
            ServiceUtil().callServiceProfileGetCheckKycLog(
                this, binding.progressBackground, object2.checkKycLogId
            )
        } else {
            // With remainingAll above 0 the retry dialog is shown; its retry button restarts from
            // a new token.
            if (remainingAll > 0) {
                // has remaining compare face
                showAlertDialog_kycKycfailImageUpload(this, false, object2.checkKycLogId)
            } else {
                // no remaining compare face
                val res = ResultCode.REJECT.INSTANCE
                ValueTemp.resultCode = res.code
                ValueTemp.resultMessage = res.message
                VerifyKYC.STATE = 6
                // end case caller return status
                ServiceUtil().callServiceProfileGetCheckKycLog(
                    this, binding.progressBackground, object2.checkKycLogId
                )

            }
        }

    }

    // UI
    //show_alert: Face Match
    //show_alert: Check Remaining 0
    private fun recapture() {

        // Clears isDone and isShare and asks for a new SDK token, which restarts the whole
        // liveness check. The counters are not reset, so each retry keeps spending the same
        // budget.
        isDone = false
        isShare = false

        callServiceApiGetTokenTencent()

    }

    /**
     * Shows a secure one- or two-button dialog for SDK failures. The retry button restarts through
     * recapture; the OK button reports a timeout call status and then finishes. isBusyAlert is set
     * while it is shown.
     */
    private fun showAlertDialogKycTencentFail(
        activityAlert: Activity,
        isOneButton: Boolean,
        sOutOfFocusPass: String?,
        title: String? = NativeStringDecoder.decrypt("HUaA")
    ) {
        var s = title
        // create is called before the window flags are set, so the dialog window already exists
        // here.
        val builder = AlertDialog.Builder(activityAlert)
        val dialog = builder.create()

        var window1: Window? = dialog.window
        if (window1 != null) {
            // FLAG_SECURE keeps the dialog content out of screenshots and non-secure displays,
            // matching the activity window.
            WindowFlags.setFlags(
                window1,
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        //  set title, message layout
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.popup_ok_cancel, null)
        val dialogParent: LinearLayout = dialogView.findViewById<View>(R.id.dialog_parent)
                as LinearLayout
        val dialogTitle: TextView =
            dialogView.findViewById<View>(R.id.title_TextView) as TextView
        val cancelButton: TextView =
            dialogView.findViewById<View>(R.id.cancelButton_TextView) as TextView
        val okButton: TextView =
            dialogView.findViewById<View>(R.id.okButton_TextView) as TextView
        val lineBetweenButton: View = dialogView.findViewById<View>(R.id.lineBetweenButton_View)
        val bgPopUp: LinearLayout = dialogView.findViewById<View>(R.id.bgPopUpBackground)
                as LinearLayout
        val lineUpButton: View = dialogView.findViewById<View>(R.id.lineUpButton)

        lineUpButton.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)
        lineUpButton.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)

        // BlendModeColorFilter exists from API 29; older devices use the PorterDuff overload,
        // which was later deprecated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeOutline.a()
            bgPopUp.background.colorFilter = BlendModeColorFilter(
                KycSdkThemeColor.kycSdkBackground,
                BlendMode.SRC_ATOP
            )
        } else {
            bgPopUp.background.setColorFilter(
                KycSdkThemeColor.kycSdkBackground,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        dialogTitle.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
        okButton.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
        cancelButton.setTextColor(KycSdkThemeColor.kycSdkTextNormal)

        cancelButton.text = KYCTextLanguage.kyc_text_retry
        okButton.text = KYCTextLanguage.kyc_text_ok

        // When the title equals this sentinel, it is replaced by the compare-fail text for the
        // channel, and the sentinel is restored if that text is null.
        if (s == NativeStringDecoder.decrypt("HUac")) {

            if (ValueTemp.channelType == NativeStringDecoder.decrypt("HUaF")) {
                s = KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_NDID

            } else if (ValueTemp.channelType == NativeStringDecoder.decrypt("HUav")) {
                s = KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_SOFTSIMSDK

            } else {
                if (ValueTemp.isCheckHumaneOnly && ValueTemp.isUseProxyVerifyFace == NativeStringDecoder.decrypt("HUam")) {
                    s = KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_selfie_only_and_use_proxy
                } else {
                    s =
                        KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail
                }
            }
            if (s == null) {
                s = NativeStringDecoder.decrypt("HUac")
            }
        }


        dialogTitle.text = s

        // isOneButton false keeps only the retry button; true keeps only OK, which ends the step.
        if (!isOneButton) {
            okButton.visibility = View.GONE
            lineBetweenButton.visibility = View.GONE
        } else {
            cancelButton.visibility = View.GONE
            lineBetweenButton.visibility = View.GONE


        }

        // The logging call runs on every click; the status report and finish run only while the
        // dialog is still showing, so a second quick tap does nothing more.
        okButton.setOnClickListener { v: View? ->
            ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("HUao"), NativeStringDecoder.decrypt("HUa0"))
            if (dialog.isShowing) {
                dialog.dismiss()
                // finish waits for the status report's callback, so the activity stays open until
                // the service answers.
                ServiceUtil().callServiceVideoCallStatusTimeout(
                    object : ServiceCallback {
                        override fun onReturn(status: ResponseSendVideoCallStatus, statusCodeHttp: Int) {
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                )
            }
        }

        // An empty listener on the dialog body stops taps on it from reaching anything else.
        dialogParent.setOnClickListener { v: View? ->

        }

        // Retry dismisses first, so the dismiss listener clears isBusyAlert before the new attempt
        // can raise another dialog.
        cancelButton.setOnClickListener { v: View? ->

            if (dialog.isShowing) {
                dialog.dismiss()
                recapture()

            }
        }
        // Neither back nor an outside tap closes the dialog; only its buttons do.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setView(dialogView)
        // The only place isBusyAlert is cleared for this dialog, whichever button closed it.
        dialog.setOnDismissListener {
            isBusyAlert = false
        }
        // The transparent window background lets the rounded popup layout show without the default
        // dialog frame.
        window1 = dialog.window
        if (window1 != null) {
            window1.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // The flag is set before show, so an SDK failure arriving during display is already
        // blocked.
        if (!dialog.isShowing) {
            isBusyAlert = true
            dialog.show()
        }
    }

    /**
     * Shows the verification-failed dialog. With isGoToNextPageWhenFail true only OK remains,
     * which ends through the KYC log call for checkKycLogId; otherwise only the other button
     * remains, also labelled OK, which restarts through recapture.
     */
    private fun showAlertDialog_kycKycfailImageUpload(
        activityAlert: Activity,
        isGoToNextPageWhenFail: Boolean,
        checkKycLogId: String?
    ) {
        val builder = AlertDialog.Builder(activityAlert)
        val dialog = builder.create()

        var window1: Window? = dialog.window
        if (window1 != null) {
            WindowFlags.setFlags(
                window1,
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        //  set title, message layout
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.popup_ok_cancel, null)
        val dialogParent: LinearLayout = dialogView.findViewById<View>(R.id.dialog_parent)
                as LinearLayout
        val dialogTitle: TextView =
            dialogView.findViewById<View>(R.id.title_TextView) as TextView
        val cancelButton: TextView =
            dialogView.findViewById<View>(R.id.cancelButton_TextView) as TextView
        val okButton: TextView =
            dialogView.findViewById<View>(R.id.okButton_TextView) as TextView
        val lineBetweenButton: View = dialogView.findViewById<View>(R.id.lineBetweenButton_View)
        val bgPopUp: LinearLayout = dialogView.findViewById<View>(R.id.bgPopUpBackground)
                as LinearLayout
        val lineUpButton: View = dialogView.findViewById<View>(R.id.lineUpButton)

        lineUpButton.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)
        lineUpButton.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeOutline.a()
            bgPopUp.background.colorFilter = BlendModeColorFilter(
                KycSdkThemeColor.kycSdkBackground,
                BlendMode.SRC_ATOP
            )
        } else {
            bgPopUp.background.setColorFilter(
                KycSdkThemeColor.kycSdkBackground,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        dialogTitle.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
        okButton.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
        cancelButton.setTextColor(KycSdkThemeColor.kycSdkTextNormal)

        // Both buttons read OK; their effect is told apart only by which one stays visible.
        cancelButton.text = KYCTextLanguage.kyc_text_ok
        okButton.text = KYCTextLanguage.kyc_text_ok

        // One channel type uses the fixed next-time and not-clear texts; other channels use the
        // compare-fail text for their channel.
        if (ValueTemp.channelType == NativeStringDecoder.decrypt("HUah")) {

            if (isGoToNextPageWhenFail) {
                dialogTitle.text = KYCLanguageDynamic.messageFailVerifyNextTime_NoRemaining

            } else {
                dialogTitle.text = KYCTextLanguage.kyc_dialog_error_not_clear

            }
            if (isGoToNextPageWhenFail) {
                cancelButton.visibility = View.GONE
                lineBetweenButton.visibility = View.GONE
            } else {
                okButton.visibility = View.GONE
                lineBetweenButton.visibility = View.GONE


            }
        } else {
            // The retry case picks the subtitle by channel type and by the selfie-only proxy
            // flags, then hides the OK button.
            if (!isGoToNextPageWhenFail) {
                if (ValueTemp.channelType == NativeStringDecoder.decrypt("HUah")) {
                    dialogTitle.text =
                        KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_NDID

                } else if (ValueTemp.channelType == NativeStringDecoder.decrypt("HUaU")) {
                    dialogTitle.text =
                        KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_SOFTSIMSDK

                } else {
                    if (ValueTemp.isCheckHumaneOnly && ValueTemp.isUseProxyVerifyFace == NativeStringDecoder.decrypt("HUaN")) {
                        dialogTitle.text =
                            KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_selfie_only_and_use_proxy
                    } else {
                        dialogTitle.text =
                            KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail
                    }
                }
                okButton.visibility = View.GONE
                lineBetweenButton.visibility = View.GONE
            } else {
                // The next-time text from the dynamic language response is used only when it is
                // neither null nor the sentinel; otherwise the built-in compare-fail text is used.
                dialogTitle.text =
                    if (KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_verify_nextTime != null
                        && KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_verify_nextTime != NativeStringDecoder.decrypt("HUkX")
                    ) KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_verify_nextTime
                    else
                        KYCTextLanguage.kyc_dialog_error_compare_fail_2time
                cancelButton.visibility = View.GONE
                lineBetweenButton.visibility = View.GONE
            }
        }

        // The end path logs the click and then asks ServiceUtil to fetch the KYC log for this id,
        // which ends the step.
        okButton.setOnClickListener { v: View? ->
            ServiceUtil().callServiceDetectLog(
                NativeStringDecoder.decrypt("HUkH"),
                NativeStringDecoder.decrypt("HUka")
            )
            if (dialog.isShowing) {
                dialog.dismiss()
                ServiceUtil().callServiceProfileGetCheckKycLog(
                    this, binding.progressBackground, checkKycLogId
                )
            }
        }

        dialogParent.setOnClickListener { v: View? ->

        }

        // The retry path restarts the SDK from a new token; the counters stay as they are.
        cancelButton.setOnClickListener { v: View? ->

            if (dialog.isShowing) {
                dialog.dismiss()
                recapture()

            }
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setView(dialogView)
        dialog.setOnDismissListener {
            isBusyAlert = false
        }
        window1 = dialog.window
        if (window1 != null) {
            window1.setBackgroundDrawableResource(android.R.color.transparent)
        }
        if (!dialog.isShowing) {
            isBusyAlert = true
            dialog.show()
        }
    }

    /**
     * Shows the app-switch dialog with one OK button. With retries left it recaptures; with none
     * it either reports a timeout call status and finishes, or, when dropping the call is off,
     * logs and moves to manual capture. The remainingTimeOut parameter shadows the field of the
     * same name.
     */
    private fun showAlertDialogSwitchApp(
        activityAlert: Activity,
        remainingTimeOut: Int,
        sOutOfFocusPass: String? = null
    ) {
        var sOutOfFocus = sOutOfFocusPass
        val builder = AlertDialog.Builder(activityAlert)
        val dialog = builder.create()

        var window1: Window? = dialog.window
        if (window1 != null) {
            WindowFlags.setFlags(
                window1,
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        //  set title, message layout
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.popup_ok_cancel, null)
        val dialogParent: LinearLayout = dialogView.findViewById<View>(R.id.dialog_parent)
                as LinearLayout
        val dialogTitle: TextView =
            dialogView.findViewById<View>(R.id.title_TextView) as TextView
        val cancelButton: TextView =
            dialogView.findViewById<View>(R.id.cancelButton_TextView) as TextView
        val okButton: TextView =
            dialogView.findViewById<View>(R.id.okButton_TextView) as TextView
        val lineBetweenButton: View = dialogView.findViewById<View>(R.id.lineBetweenButton_View)
        val bgPopUp: LinearLayout = dialogView.findViewById<View>(R.id.bgPopUpBackground)
                as LinearLayout
        val lineUpButton: View = dialogView.findViewById<View>(R.id.lineUpButton)


        lineUpButton.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)
        lineUpButton.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeOutline.a()
            bgPopUp.background.colorFilter = BlendModeColorFilter(
                KycSdkThemeColor.kycSdkBackground,
                BlendMode.SRC_ATOP
            )
        } else {
            bgPopUp.background.setColorFilter(
                KycSdkThemeColor.kycSdkBackground,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        dialogTitle.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
        okButton.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
        cancelButton.setTextColor(KycSdkThemeColor.kycSdkTextNormal)

        // The cancel button is always hidden, so only OK can close this dialog.
        cancelButton.visibility = View.GONE
        lineBetweenButton.visibility = View.GONE

        // For one channel type the no-remaining text is shown at 0 or below; otherwise the given
        // message is shown, or a default when it is null.
        if (ValueTemp.channelType == NativeStringDecoder.decrypt("HUaK")) {
            if (remainingTimeOut <= 0) {
                dialogTitle.text = KYCLanguageDynamic.messageFailVerifyNextTime_NoRemaining

            } else {
                if (sOutOfFocus != null) {
                    dialogTitle.text = sOutOfFocus
                } else {
                    dialogTitle.text = KYCTextLanguage.kyc_dialog_error_not_clear
                }
            }
            okButton.text = KYCTextLanguage.kyc_text_ok
        } else {
            if (sOutOfFocus != null) {
                dialogTitle.text = sOutOfFocus
            } else {
                dialogTitle.text = KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Timeout_message_Alert

            }
            okButton.text = KYCTextLanguage.kyc_text_ok
        }

        // The decision uses the count passed in when the dialog was built, not the field as it is
        // when the click happens.
        okButton.setOnClickListener { v: View? ->
            if (dialog.isShowing) {
                dialog.dismiss()
                if (remainingTimeOut > 0) {
                    recapture()
                } else {

                    // ValueTemp.isDropCallAtTimeout selects ending the call with a timeout status
                    // over falling back to manual selfie capture.
                    if (ValueTemp.isDropCallAtTimeout) {
                        binding.progressBackground.visibility = View.VISIBLE
                        ServiceUtil().callServiceVideoCallStatusTimeout(
                            object : ServiceCallback {
                                override fun onReturn(status: ResponseSendVideoCallStatus, statusCodeHttp: Int) {
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            }
                        )
                    } else {
                        // Two log entries are sent before the switch to manual mode.
                        ServiceUtil().callServiceDetectLog(
                            NativeStringDecoder.decrypt("HUa9"), NativeStringDecoder.decrypt("HUaI")
                        )
                        ServiceUtil().callServiceDetectLog(
                            NativeStringDecoder.decrypt("HUa9"), NativeStringDecoder.decrypt("HUaO")
                        )
                        // Manual mode sets remainingAll to 0, so the verify call that follows the
                        // manual capture is the last one.
                        gotoManualMode()

                    }
                }

            }
        }

        dialogParent.setOnClickListener { v: View? ->

        }

        cancelButton.setOnClickListener { v: View? ->

            if (dialog.isShowing) {
                dialog.dismiss()

            }
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setView(dialogView)
        dialog.setOnDismissListener {
            isBusyAlert = false
        }
        window1 = dialog.window
        if (window1 != null) {
            window1.setBackgroundDrawableResource(android.R.color.transparent)
        }
        if (!dialog.isShowing) {
            isBusyAlert = true
            dialog.show()
        }

    }

    /**
     * Same as showAlertDialogSwitchApp, except that the default text for the channel type
     * mentioned in the code is the not-clear message; caseTencentTimeout calls it with the counter
     * it has just decremented.
     */
    private fun showAlertDialogTimeout(
        activityAlert: Activity,
        remainingTimeOut: Int,
        sOutOfFocusPass: String? = null
    ) {
        var sOutOfFocus = sOutOfFocusPass
        val builder = AlertDialog.Builder(activityAlert)
        val dialog = builder.create()

        var window1: Window? = dialog.window
        if (window1 != null) {
            WindowFlags.setFlags(
                window1,
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        //  set title, message layout
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.popup_ok_cancel, null)
        val dialogParent: LinearLayout = dialogView.findViewById<View>(R.id.dialog_parent)
                as LinearLayout
        val dialogTitle: TextView =
            dialogView.findViewById<View>(R.id.title_TextView) as TextView
        val cancelButton: TextView =
            dialogView.findViewById<View>(R.id.cancelButton_TextView) as TextView
        val okButton: TextView =
            dialogView.findViewById<View>(R.id.okButton_TextView) as TextView
        val lineBetweenButton: View = dialogView.findViewById<View>(R.id.lineBetweenButton_View)
        val bgPopUp: LinearLayout = dialogView.findViewById<View>(R.id.bgPopUpBackground)
                as LinearLayout
        val lineUpButton: View = dialogView.findViewById<View>(R.id.lineUpButton)

        lineUpButton.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)
        lineUpButton.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeOutline.a()
            bgPopUp.background.colorFilter = BlendModeColorFilter(
                KycSdkThemeColor.kycSdkBackground,
                BlendMode.SRC_ATOP
            )
        } else {
            bgPopUp.background.setColorFilter(
                KycSdkThemeColor.kycSdkBackground,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        dialogTitle.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
        okButton.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
        cancelButton.setTextColor(KycSdkThemeColor.kycSdkTextNormal)

        okButton.text = KYCTextLanguage.kyc_text_ok
        cancelButton.visibility = View.GONE
        lineBetweenButton.visibility = View.GONE


        // At 0 or below the no-remaining text is shown; otherwise the SDK message, or a not-clear
        // default when it is null.
        if (ValueTemp.channelType == NativeStringDecoder.decrypt("HUa8")) {
            if (remainingTimeOut <= 0) {
                dialogTitle.text = KYCLanguageDynamic.messageFailVerifyNextTime_NoRemaining

            } else {
                if (sOutOfFocus != null) {
                    dialogTitle.text = sOutOfFocus
                } else {
                    dialogTitle.text = KYCTextLanguage.kyc_dialog_error_not_clear
                }
            }

        } else {
            if (sOutOfFocus != null) {
                dialogTitle.text = sOutOfFocus
            } else {
                dialogTitle.text = KYCLanguageDynamic.responseSubtitlesLanguage.selfie?.Timeout_message_Alert

            }

        }


        okButton.setOnClickListener { v: View? ->
            if (dialog.isShowing) {
                dialog.dismiss()
                // For example, with remainingTimeOut at 2, the first timeout shows 1 and OK
                // retries; the second shows 0 and OK ends the call or switches to manual capture.
                if (remainingTimeOut > 0) {
                    recapture()
                } else {


                    if (ValueTemp.isDropCallAtTimeout) {
                        binding.progressBackground.visibility = View.VISIBLE
                        ServiceUtil().callServiceVideoCallStatusTimeout(
                            object : ServiceCallback {
                                override fun onReturn(status: ResponseSendVideoCallStatus, statusCodeHttp: Int) {
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            }
                        )
                    } else {
                        ServiceUtil().callServiceDetectLog(
                            NativeStringDecoder.decrypt("HUaz"), NativeStringDecoder.decrypt("HUaJ")
                        )
                        ServiceUtil().callServiceDetectLog(
                            NativeStringDecoder.decrypt("HUaz"), NativeStringDecoder.decrypt("HUaB")
                        )

                        gotoManualMode()

                    }
                }

            }
        }

        dialogParent.setOnClickListener { v: View? ->

        }

        cancelButton.setOnClickListener { v: View? ->

            if (dialog.isShowing) {
                dialog.dismiss()

            }
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setView(dialogView)
        dialog.setOnDismissListener {
            isBusyAlert = false
        }
        window1 = dialog.window
        if (window1 != null) {
            window1.setBackgroundDrawableResource(android.R.color.transparent)
        }
        if (!dialog.isShowing) {
            isBusyAlert = true
            dialog.show()
        }

    }


    /**
     * Back does not close the screen at once: it shows the overlay, logs, reports a back-button
     * status, and finishes only when that call returns.
     */
    override fun onBackPressed() {
        binding.progressBackground.visibility = View.VISIBLE
        ServiceUtil().callServiceDetectLog(
            NativeStringDecoder.decrypt("HUkk"),
            NativeStringDecoder.decrypt("HUkf")
        )

        // The finish happens inside the service callback, so if the callback never arrives the
        // activity stays open.
        ServiceUtil().callServiceVideoCallStatusBackButton(NativeStringDecoder.decrypt("HUku"), object : ServiceCallback {
                override fun onReturn(status: ResponseSendVideoCallStatus, statusCodeHttp: Int) {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
    }

    /**
     * Switches to manual selfie capture. The flag blocks further timeout dialogs and changes
     * modeFace, and the launcher callback in onCreate sends one final verify request when the
     * manual activity returns.
     */
    private fun gotoManualMode() {
        isManualMode = true
        // Forcing 0 means the decrement in the launcher callback sends "-1", and any failed verify
        // reply takes the no-remaining branch.
        remainingAll = 0
        // The launcher was registered in onCreate, and intentCaptureIDCard was also set there.
        registerResultManual.launch(intentCaptureIDCard)
    }

    /**
     * Opens one of two result pages and passes the profile and log ids, each prefixed with the
     * same string; the page's return finishes this activity through onActivityResult.
     */
    private fun gotoResultPage(
        profileId: String,
        checkKycLogId: String,
    ) {
        // The special result page is used only when both the channel and the stored result message
        // match; all other cases go to ResultPageActivity.
        if (ValueTemp.channel == NativeStringDecoder.decrypt("HUHx")
            && ValueTemp.resultMessage == NativeStringDecoder.decrypt("HUaX")
        ) {
            val i = Intent(this, ResultPageMYIDSA2SSDKActivity::class.java)
            i.putExtra(
                NativeStringDecoder.decrypt("HUHU"),
                NativeStringDecoder.decrypt("HUHN") + profileId
            )
            i.putExtra(
                NativeStringDecoder.decrypt("HUHh"),
                NativeStringDecoder.decrypt("HUHN") + checkKycLogId
            )
            startActivityForResult(
                i, requestCode_MobilePhoneNoActivity
            )
        } else {


            val i = Intent(this, ResultPageActivity::class.java)
            i.putExtra(
                NativeStringDecoder.decrypt("HUHU"),
                NativeStringDecoder.decrypt("HUHN") + profileId
            )
            i.putExtra(
                NativeStringDecoder.decrypt("HUHh"),
                NativeStringDecoder.decrypt("HUHN") + checkKycLogId
            )
            startActivityForResult(
                i, requestCode_MobilePhoneNoActivity
            )
        }
    }

    /**
     * set the remaining attempt counters for the card type
     */
    private fun configRemaining() {

        // One card type takes its attempt count from ValueTemp.remainingVerifyFace; any other type
        // gets a single attempt. The timeout budget is 2 in both cases.
        if (ValueTemp.typeCard == NativeStringDecoder.decrypt("HUHz")) {
            remainingAll = ValueTemp.remainingVerifyFace
            remainingTimeOut = 2
        } else {
            remainingAll = 1
            remainingTimeOut = 2
        }
    }

    /**
     * Applies the theme background colour and tints the loading spinner, using the API 29
     * BlendMode filter where available and PorterDuff below that.
     */
    private fun setColor() {

        // set theme
        //for view
        binding.relativeBG.setBackgroundColor(
            KycSdkThemeColor.kycSdkBackground
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeOutline.a()
            binding.loadingProgressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(
                    KycSdkThemeColor.kycSdkProgress,
                    BlendMode.SRC_IN
                )
        } else {
            binding.loadingProgressBar.indeterminateDrawable.setColorFilter(
                KycSdkThemeColor.kycSdkProgress,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Ends the step through the KYC log call with a fixed id from NativeStringDecoder, since no
     * real log id exists when the token request fails.
     */
    private fun exitSdk() {
        //end case
        ServiceUtil().callServiceProfileGetCheckKycLog(
            this, binding.progressBackground, NativeStringDecoder.decrypt("HUHB")
        )
    }

    /**
     * Reports a cancel status with a reason different from the back button's, then finishes with
     * RESULT_OK once the service answers.
     */
    private fun caseCancel() {
        ServiceUtil().callServiceVideoCallStatusBackButton(
            NativeStringDecoder.decrypt("HUHe"),
            object : ServiceCallback {
                override fun onReturn(status: ResponseSendVideoCallStatus, statusCodeHttp: Int) {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
    }

    /**
     * Spends an attempt on an SDK similarity failure. With attempts left it offers a retry;
     * otherwise it decrements once more and sends a final verify request, so starting from 1 the
     * counter goes to 0 and the request sends "-1".
     */
    private fun caseTencentCompareFail() {
        remainingAll--
        if (remainingAll > 0) {
            showAlertDialogKycTencentFail(
                this, false,
                NativeStringDecoder.decrypt("HUHt")
            )
        } else {
            remainingAll -= 1

            callServiceApiVerifyResultKYC()
        }

    }

    /**
     * Shows the timeout dialog with the counter it has just decremented. The call is ignored while
     * another dialog is up or in manual mode, and VerifyKYC.STATE is set to 5 otherwise.
     */
    private fun caseTencentTimeout(s: String? = null) {
        // A failure that arrives while a dialog is showing is dropped entirely: no counter changes
        // and no dialog is queued.
        if (!isBusyAlert) {
            if (isManualMode) {
                return
            }
            VerifyKYC.STATE = 5
            // When either ValueTemp flag matches, timeouts spend the face budget remainingAll;
            // otherwise they spend the separate remainingTimeOut budget.
            if (ValueTemp.livenessSDK == NativeStringDecoder.decrypt("HUHC") || ValueTemp.isUseRemainingVerifyFaceAllCase == NativeStringDecoder.decrypt("HUHQ")) {
                remainingAll--
                val remaining = remainingAll
                // The value is copied into a local before posting, so the dialog shows the count
                // as it was right after this decrement.
                runOnUiThread {
                    showAlertDialogTimeout(
                        this,
                        remaining,
                        s
                    )
                }
            } else {
                remainingTimeOut--
                val remaining = remainingTimeOut
                runOnUiThread {
                    showAlertDialogTimeout(
                        this,
                        remaining,
                        s
                    )
                }
            }


        }

    }

    /**
     * Unlike caseTencentTimeout, this does not check isBusyAlert or manual mode and always spends
     * one timeout retry.
     */
    private fun caseSwitchApp(s: String?) {

        remainingTimeOut--

        showAlertDialogSwitchApp(
            this,
            remainingTimeOut, s
        )

    }

    /**
     * Shows the one-button end dialog with a fixed id from NativeStringDecoder in place of a real
     * KYC log id.
     */
    private fun caseNoLicense() {

        showAlertDialog_kycKycfailImageUpload(
            this,
            true,
            NativeStringDecoder.decrypt("HUHP")
        )
    }

    /**
     * Spends one timeout retry: at 2 it drops to 1 and offers a retry; at 1 it drops to 0, stores
     * fixed result codes and shows the one-button dialog that reports a timeout status and
     * finishes.
     */
    private fun caseTencentError() {

        remainingTimeOut--
        if (remainingTimeOut > 0) {
            showAlertDialogKycTencentFail(
                this,
                false,
                NativeStringDecoder.decrypt("HUHK")
            )
        } else {
            ValueTemp.resultCode = NativeStringDecoder.decrypt("HUHI")
            ValueTemp.resultMessage = NativeStringDecoder.decrypt("HUH9")

            showAlertDialogKycTencentFail(
                this,
                true,
                NativeStringDecoder.decrypt("HUHO")
            )
        }
    }

    /**
     * Called when a reject arrives with no attempts left. One channel type gets the end dialog;
     * another is marked REJECT with state 6 and ends through the KYC log call; all others continue
     * the flow through ManageDynamicConfig.
     */
    private fun checkRemainingOver(object2: CompareFaceObject) {
        if (ValueTemp.channelType == NativeStringDecoder.decrypt("HUHV")) {


            showAlertDialog_kycKycfailImageUpload(
                this,
                true,
                object2.checkKycLogId
            )

        } else if (ValueTemp.channelType == NativeStringDecoder.decrypt("HUH8")) {
            val res = ResultCode.REJECT.INSTANCE
            ValueTemp.resultCode = res.code
            ValueTemp.resultMessage = res.message
            VerifyKYC.STATE = 6
            // end case caller return status
            ServiceUtil().callServiceProfileGetCheckKycLog(
                this,
                binding.progressBackground,
                object2.checkKycLogId
            )
        } else {
            // Hands the flow to the step after positionFlow, passing the log and profile ids and
            // the launcher from initialConfig.
            val manageDynamicConfig = ManageDynamicConfig()
            manageDynamicConfig.intentDynamic(
                this, positionFlow, registerResult, null,
                null,
                null,
                null,
                binding.progressBackground,
                object2.checkKycLogId, object2.profileId
            )
        }
    }

    /**
     * MotionEventSource sees every touch first; when it returns true the event never reaches the
     * normal view dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Don't change any code to point this part.
        var result = MotionEventSource.handleDispatchTouchEvent(ev)
        if (!result) {
            result = super.dispatchTouchEvent(ev)
        }
        return result
    }

    /**
     * Touches not consumed by any view reach MotionEventSource first and fall back to the default
     * handling when it returns false.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Don't change any code to point this part.
        var result = MotionEventSource.handleTouchEvent(ev)
        if (!result) {
            result = super.onTouchEvent(ev)
        }
        return result
    }

    /**
     * Forwards the pause to ToastManager before the normal pause handling.
     */
    override fun onPause() {
        ToastManager.onActivityDestroyed(this)
        super.onPause()

    }

    /**
     * Every result, including the result page opened with request code 345, finishes this activity
     * with RESULT_OK, whatever the request or result codes are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //update result data to calling function
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    /**
     * Releases the HuiYan SDK after the activity is torn down, pairing the init call in onCreate.
     */
    override fun onDestroy() {
        ToastManager.onActivityStopped(this)
        super.onDestroy()
        HuiYanOsApi.release()
    }

    /**
     * Clears the per-visit flags on every resume; isDone is cleared only when isShare is not set.
     */
    override fun onResume() {
        ToastManager.onActivityResumed(this)
        super.onResume()
        isBack = false
        nextActivity = false
        incorrectCount = 0
        if (!isShare) {
            isDone = false
        }
    }

    /**
     * Forwards the start to ToastManager before the normal start handling.
     */
    override fun onStart() {
        ToastManager.onActivityStarted(this)
        super.onStart()
    }

    /**
     * Forwards the stop to ToastManager before the normal stop handling.
     */
    override fun onStop() {
        ToastManager.onActivityPaused(this)
        super.onStop()
    }

}
