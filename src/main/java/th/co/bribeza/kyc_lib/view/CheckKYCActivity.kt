/*
 * Runs the entry screen of the KYC flow: it posts the caller's profile data to a check service
 * through CheckKYCModel, and its LiveData observer turns the reply into shared settings held in
 * ValueTemp, ManageDynamicConfig and KYCLanguageDynamic. After a successful reply the flow fetches
 * subtitle texts, then for most languages the card-type list with its images, then asks for the
 * runtime permission behind permissionCamera and launches the next screen through registerResult.
 * Failures go through the result helpers: goto08Result, goto09Result and gotoOtherResult report a
 * code through callServiceVideoCallStatus before notifying ValueTemp.kycCallback, while
 * goto99Result notifies at once. When a launched screen returns, or the user backs out before the
 * lock is set, the callback receives the shared result and resetData restores the shared state.
 */
package th.co.bribeza.kyc_lib.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import app.lifecycle.hooks.LifecycleHooks
import app.strings.NativeStringDecoder
import app.touch.MotionEventSource
import app.window.WindowFlags
import androidx.core.content.ContextCompat
import norterio.KycViewModelFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.R
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.config.ResultCode
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityCheckKycBinding
import th.co.bribeza.kyc_lib.KycResultObjectKt.getKYCResultFromCode
import th.co.bribeza.kyc_lib.humanity_check.KYCConfig
import th.co.bribeza.kyc_lib.model.CardTypeObject
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.model.response.ResponseSubtitlesLanguage
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.network.remote.KYCResource
import th.co.bribeza.kyc_lib.network.remote.Status
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse
import th.co.bribeza.kyc_lib.utils.ImageFileTemp
import th.co.bribeza.kyc_lib.utils.SignUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import th.co.bribeza.kyc_lib.view.selectcard.SelectCardTypeActivity
import th.co.bribeza.kyc_lib.view.tencent.LivenessActionManager
import th.co.bribeza.kyc_lib.view_model.CheckKYCModel
import java.io.File

/**
 * Holds almost no result state of its own: inputs, results and settings live in the shared
 * ValueTemp, VerifyKYC, KYCConfig and ImageFileTemp objects, so this screen reads values written
 * by the caller and writes values that the following screens read.
 */
class CheckKYCActivity : KycBaseActivity() {
    companion object {
        private val TAG: String = CheckKYCActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityCheckKycBinding
    /**
     * Every next screen is started through this one launcher, so whichever of them finishes, the
     * single callback registered in onCreate reports the result and closes this activity.
     */
    private lateinit var registerResult: ActivityResultLauncher<Intent>

    private val requestCode_SelfieFace: Int = 884
    private val requestCode_PrepareCard: Int = 885
    private val requestCode_SelectCardType: Int = 886
    private val requestCode_ResultPageActivity: Int = 344
    /**
     * Set by onBackPressed; the observer then drops a profile reply that arrives afterwards
     * instead of continuing the flow.
     */
    private var isCheckKYCDestroyed: Boolean = false
    /**
     * Guards the profile request so that onCreate starts it at most once per instance of the
     * activity.
     */
    private var isCheckKYC: Boolean = false
    /**
     * True when the incoming ValueTemp.typeCard differed from the value compared in onCreate;
     * checkStepFlowForKYC then opens card preparation directly instead of the card selection
     * screen.
     */
    private var isHaveCardType: Boolean = false
    /**
     * True from just before the error dialog in initialObserve is shown until its dismiss listener
     * clears it.
     */
    var isBusyAlert = false
    /**
     * Set by the observer on the first non-null reply; from then on onBackPressed only logs and
     * returns.
     */
    private var lockBackButton: Boolean = false
    private var fixTestAinuLiveness = false
    /**
     * Request code handed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private val permissionCamera = 22
    /**
     * Created lazily through KycViewModelFactory on first access, which is the observe call inside
     * initialObserve during onCreate.
     */
    private val checkKYCModel: CheckKYCModel by viewModels { KycViewModelFactory() }

    /**
     * MotionEventSource sees every touch first; only when it reports the event as unhandled does
     * normal dispatch to the views run, otherwise true is returned and the views never receive it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val handled = MotionEventSource.onDispatchTouchEvent(event)
        return if (!handled) super.dispatchTouchEvent(event) else handled
    }

    /**
     * Same rule for touches no view consumed: MotionEventSource first, the framework's handling
     * only when it returns false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val handled = MotionEventSource.onTouchEvent(event)
        return if (!handled) super.onTouchEvent(event) else handled
    }

    /**
     * Each lifecycle callback forwards to LifecycleHooks before the framework's own handling runs.
     */
    override fun onStart() {
        LifecycleHooks.onStart(this)
        super.onStart()
    }

    override fun onResume() {
        LifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onStop() {
        LifecycleHooks.onStop(this)
        super.onStop()
    }

    override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        super.onDestroy()
        // Runs on every destroy, after the framework's handling, so the shared inputs such as
        // token and transactionId are reset even when the activity ends by a route other than the
        // launcher callback or the back key.
        resetData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Attaches the observer that drives the rest of the flow; because it is bound to this
        // lifecycle owner, replies are delivered only while the activity is at least started and
        // not after it is destroyed.
        initialObserve()
        binding = ActivityCheckKycBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the incoming card type equals one value from NativeStringDecoder, the user still
        // has to pick a card, so isHaveCardType is false; for one particular language the card
        // type is also replaced by a different value first. Any other incoming card type counts as
        // already chosen.
        if (ValueTemp.typeCard == NativeStringDecoder.decrypt("H4HU")) {
            if (ValueTemp.language == NativeStringDecoder.decrypt("H4HN")) ValueTemp.typeCard = NativeStringDecoder.decrypt("H4aX")
            isHaveCardType = false
        } else {
            isHaveCardType = true
        }

        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        WindowFlags.setFlags(
            this.window,
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // The Activity Result API needs the launcher registered before the activity is started,
        // hence here in onCreate. Whatever the launched screen returns, the callback ignores the
        // returned result and Intent, passes the shared status values to kycCallback, resets
        // shared state and finishes with RESULT_OK.
        registerResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                ValueTemp.kycCallback?.onReturn(
                    VerifyKYC.status,
                    ValueTemp.resultCode,
                    ValueTemp.resultMessage,
                    ValueTemp.state,
                    VerifyKYC.redirectURL,
                    ValueTemp.language
                )
                resetData()
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        // Must run before the request below, because initialConfig may replace ValueTemp.idCard
        // with transactionId and the request sends idCard in two places.
        initialConfig()
        setColor()

        if (!isCheckKYC) {
            isCheckKYC = true
            callServiceCheckKYCMVVM()
        }

        // The progress overlay is shown while the request runs; the same view is later passed to
        // callServiceProfileGetCheckKycLog by the result helpers.
        binding.progressBackground.visibility = View.VISIBLE
    }

    /**
     * The caller is notified and the data reset only when lockBackButton does not keep the screen
     * open. Setting isCheckKYCDestroyed makes a later profile response be ignored.
     */
    override fun onBackPressed() {
        // The back press is logged before the lock is checked, so it is recorded even while the
        // screen refuses to close.
        ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("H4H4"), NativeStringDecoder.decrypt("H4Hx"))
        if (lockBackButton) return
        isCheckKYCDestroyed = true
        ValueTemp.kycCallback?.onReturn(
            VerifyKYC.status,
            ValueTemp.resultCode,
            ValueTemp.resultMessage,
            ValueTemp.state,
            VerifyKYC.redirectURL,
            ValueTemp.language
        )
        resetData()
        if (!lockBackButton)
            super.onBackPressed()
    }

    /**
     * Builds the multipart form for the profile check and hands it, with channel and token, to the
     * view model; the reply does not come back here but through the LiveData observed in
     * initialObserve.
     */
    private fun callServiceCheckKYCMVVM() {
        try {
            val jsonObject = JSONObject()
            // If ValueTemp.metadata is not a Map the cast throws, the trace is printed and null is
            // stored; JSONObject.put with a null value removes the key, so the JSON part then
            // simply lacks the metadata entry.
            val metadataJson = try {
                JSONObject(ValueTemp.metadata as Map<*, *>)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            jsonObject.put(NativeStringDecoder.decrypt("H4D"), ValueTemp.firstName)
            jsonObject.put(NativeStringDecoder.decrypt("H4b"), ValueTemp.lastName)
            jsonObject.put(NativeStringDecoder.decrypt("H4i"), ValueTemp.birthDate)
            jsonObject.put(NativeStringDecoder.decrypt("H4w"), ValueTemp.email)
            jsonObject.put(NativeStringDecoder.decrypt("H4T"), ValueTemp.redirectURL_in)
            jsonObject.put(NativeStringDecoder.decrypt("H4q"), ValueTemp.idCard)
            jsonObject.put(NativeStringDecoder.decrypt("H4s"), metadataJson)

            // Worked example: at 1,700,000,000 seconds since the epoch the expiration becomes
            // 1,700,000,300. The signature input is transactionId followed by that number as
            // decimal text, so a transaction id T1 gives the string T11700000300; the expiration
            // travels in the same form as its own part.
            val timestamp = System.currentTimeMillis() / 1000
            val expirationTimestamp = timestamp + (60 * 5) // 5 minutes in seconds
            val deeplinkSign =
                SignUtil.INSTANCE.calculateSHA256(ValueTemp.transactionId + (expirationTimestamp))

            val jsonString = jsonObject.toString()

            // Part names all come from NativeStringDecoder. idCard is sent twice: once as its own
            // part and once inside the JSON part under the same name.
            val multiPart = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                NativeStringDecoder.decrypt("H4q"), ValueTemp.idCard
            ).addFormDataPart(
                NativeStringDecoder.decrypt("H4Y"), jsonString
            ).addFormDataPart(NativeStringDecoder.decrypt("H45"), ValueTemp.transactionId)
                .addFormDataPart(NativeStringDecoder.decrypt("H4d"), ValueTemp.mobileNo)
                .addFormDataPart(NativeStringDecoder.decrypt("H42"), ValueTemp.nType)
                .addFormDataPart(NativeStringDecoder.decrypt("H4S"), ValueTemp.requireOcrTextFail)
                .addFormDataPart(NativeStringDecoder.decrypt("H4r"), ValueTemp.requireClassifyFail)
                .addFormDataPart(NativeStringDecoder.decrypt("H4g"), ValueTemp.requireDopaFail)
                .addFormDataPart(NativeStringDecoder.decrypt("H4l"), ValueTemp.isBiomatrix)
                .addFormDataPart(NativeStringDecoder.decrypt("H43"), ValueTemp.encryptedIdcard)
                .addFormDataPart(NativeStringDecoder.decrypt("H4c"), ValueTemp.hashIdCard)
                .addFormDataPart(NativeStringDecoder.decrypt("H4F"), ValueTemp.ndidTran)
                .addFormDataPart(NativeStringDecoder.decrypt("H4v"), ValueTemp.identity)
                .addFormDataPart(NativeStringDecoder.decrypt("H4m"), ValueTemp.role)
                .addFormDataPart(
                    NativeStringDecoder.decrypt("H4A"),
                    ValueTemp.secondForTimeoutSelfieLog
                )
                .addFormDataPart(
                    NativeStringDecoder.decrypt("H4o"),
                    ValueTemp.secondForSelfiePreparationLog
                )
                .addFormDataPart(NativeStringDecoder.decrypt("H40"), ValueTemp.uiMode)
                .addFormDataPart(
                    NativeStringDecoder.decrypt("H4e"),
                    ValueTemp.faceAngleValidation.name
                )
                .addFormDataPart(
                    NativeStringDecoder.decrypt("H4P"),
                    ValueTemp.requiredDipchipImg
                )
                .addFormDataPart(NativeStringDecoder.decrypt("H4t"), expirationTimestamp.toString()) //time stamp
                .addFormDataPart(
                    NativeStringDecoder.decrypt("H4K"),
                    deeplinkSign
                ) // sign agaist transactionId

            // These three parts are optional: each one is added only when its value differs from a
            // single value supplied by NativeStringDecoder, and they are appended to the builder
            // before build is called below.
            if (ValueTemp.RequiredCheckLimitedMobile != NativeStringDecoder.decrypt("H4I"))
                multiPart.addFormDataPart(
                    NativeStringDecoder.decrypt("H49"),
                    ValueTemp.RequiredCheckLimitedMobile
                )
            if (ValueTemp.locationCode != NativeStringDecoder.decrypt("H4I"))
                multiPart.addFormDataPart(
                    NativeStringDecoder.decrypt("H4O"),
                    ValueTemp.locationCode
                )
            if (ValueTemp.channelLocation != NativeStringDecoder.decrypt("H4I"))
                multiPart.addFormDataPart(
                    NativeStringDecoder.decrypt("H4C"),
                    ValueTemp.channelLocation
                )
            checkKYCModel.requestProfileCheckKycData(
                multiPart.build(), ValueTemp.channel, ValueTemp.token
            )
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Downloads the card types for the current channel and language, loads each card's image with
     * Glide, and only when every image has reported stores the list in ValueTemp.cardTypeList and
     * moves on to the permission step.
     */
    private fun callServiceGetCardType() {
        val client = AsyncHttpClient()
        val headers: MutableMap<String, String> = HashMap()
        // Sends token, channel, language and version as headers, plus one header whose name and
        // value both come from NativeStringDecoder.
        headers[NativeStringDecoder.decrypt("H4Q")] = ValueTemp.token
        headers[NativeStringDecoder.decrypt("H4V")] = ValueTemp.channel
        headers[NativeStringDecoder.decrypt("H48")] = ValueTemp.language
        headers[NativeStringDecoder.decrypt("H4J")] = NativeStringDecoder.decrypt("H4z")
        headers[NativeStringDecoder.decrypt("H4B")] = ValueTemp.version
        client.setHeader(headers)
        val activity = this@CheckKYCActivity

        // The URL is assembled by plain concatenation: root, first path piece, channel, second
        // path piece, language; with root R, channel C and language L it reads R +
        // apiProfileCardType + C + apiProfileCardType2 + L, so no separators are added here.
        val url =
            ValueTemp.rootUrlApi + HttpService().apiProfileCardType + ValueTemp.channel + HttpService().apiProfileCardType2 + ValueTemp.language
        // statusCode is not read; the body alone decides. A null body or anything that is not a
        // JSON array fails to parse, and the else branch logs the raw body and ends the flow with
        // goto99Result.
        client.httpResponseGet(url) { response: String?, statusCode: Int ->
            var jsonArr: JSONArray?

            try {
                jsonArr = JSONArray(response)
            } catch (e: Exception) {
                e.printStackTrace()
                jsonArr = null
            }

            if (jsonArr != null) {
                val cardTypeList: MutableList<CardTypeObject> = ArrayList()
                val loadedList: MutableList<CardTypeObject> = ArrayList()

                // Elements that are not JSON objects are skipped, but index keeps the array
                // position, so the later sort keeps server order with gaps; an array of object,
                // number, object yields cards with index 0 and 2.
                for (i in 0 until jsonArr.length()) {
                    var data: JSONObject?
                    try {
                        data = jsonArr[i] as JSONObject
                    } catch (e: Exception) {
                        e.printStackTrace()
                        data = null
                    }

                    if (data != null) {
                        val cardTypeObject = CardTypeObject()
                        cardTypeObject.setParam(data)
                        cardTypeObject.index = i
                        cardTypeList.add(cardTypeObject)
                    }
                }

                if (cardTypeList.isEmpty()) {
                    ValueTemp.cardTypeList = cardTypeList
                    checkPermissionCamera(activity, activity, permissionCamera)
                }
                // Each image address is the API root joined directly with the card's card_image
                // path.
                val url = ValueTemp.rootUrlApi
                for (i in 0 until cardTypeList.size) {
                    val urlImage = cardTypeList[i].card_image
                    val tempData = cardTypeList[i]
                    Glide.with(activity).asBitmap().load(url + urlImage)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap>?
                            ) {
                                tempData.card_image_bitmap = resource
                                loadedList.add(tempData)
                                // The list is handed over only once every card has reported,
                                // loaded or failed, because the Glide callbacks finish in any
                                // order. Sorting by index then restores the server order; for
                                // example, callbacks finishing in the order 2, 0, 1 still yield
                                // cards 0, 1, 2. An array that holds no objects starts no load
                                // and is handed over before the loop.
                                if (cardTypeList.size == loadedList.size) {
                                    ValueTemp.cardTypeList = loadedList.sortedBy { it.index }.toMutableList()
                                    checkPermissionCamera(activity, activity, permissionCamera)
                                }
                            }

                            // A failed image still counts toward completion, so the card is kept
                            // without a bitmap rather than holding back the hand-over of the whole
                            // list.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                loadedList.add(tempData)
                                if (cardTypeList.size == loadedList.size) {
                                    ValueTemp.cardTypeList = loadedList.sortedBy { it.index }.toMutableList()
                                    checkPermissionCamera(activity, activity, permissionCamera)
                                }
                            }

                            // When Glide clears the target, the card is taken out of loadedList
                            // again and no longer counts toward the completion check.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                loadedList.remove(tempData)
                            }
                        })

                }
            } else {
                ServiceUtil().callServiceDetectLog(
                    NativeStringDecoder.decrypt("H44"),
                    NativeStringDecoder.decrypt("H4W") + response
                )
                goto99Result()
            }
        }
    }

    /**
     * Fetches the subtitle texts for channel and language, stores them in KYCLanguageDynamic, and
     * then, depending on the language, continues either to the permission step or to the card-type
     * download.
     */
    private fun callServiceGetLanguage() {
        val client = AsyncHttpClient()
        val headers: MutableMap<String, String> = HashMap()
        headers[NativeStringDecoder.decrypt("H4x")] = ValueTemp.token
        headers[NativeStringDecoder.decrypt("H4h")] = ValueTemp.channel
        headers[NativeStringDecoder.decrypt("H4U")] = ValueTemp.language
        headers[NativeStringDecoder.decrypt("H4N")] = NativeStringDecoder.decrypt("H4HX")
        headers[NativeStringDecoder.decrypt("H4HH")] = ValueTemp.version
        client.setHeader(headers)

        val url =
            ValueTemp.rootUrlApi + HttpService().apiSubtitlesLanguage + ValueTemp.channel + HttpService().apiSubtitlesLanguage2 + ValueTemp.language
        val activity = this@CheckKYCActivity
        client.httpResponseGet(url) { response: String?, statusCode: Int ->
            val subtitles = try {
                Gson().fromJson(
                    response,
                    ResponseSubtitlesLanguage::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                goto99Result()
                return@httpResponseGet
            }
            KYCLanguageDynamic.setResponseSubtitlesLanguage(
                subtitles ?: ResponseSubtitlesLanguage()
            )
            // One language goes straight to the permission step without any card list; every other
            // language downloads the card types first, and that download then calls
            // checkPermissionCamera itself.
            if (ValueTemp.language == NativeStringDecoder.decrypt("H4Ha"))
                checkPermissionCamera(activity, activity, permissionCamera)
            else
                callServiceGetCardType()
        }
    }

    /**
     * Reports the No_permission code and message with a two-entry JSON payload; only a reply whose
     * resultCode equals the expected value from NativeStringDecoder leads to notifying the caller
     * and sending the check log, any other reply ends in goto99Result.
     */
    private fun callServiceVideoCallStatusNoPermission() {
        val jsonObject = JSONObject()
        jsonObject.put(NativeStringDecoder.decrypt("H4Hk"), NativeStringDecoder.decrypt("H4Hf"))
        jsonObject.put(NativeStringDecoder.decrypt("H4Hu"), NativeStringDecoder.decrypt("H4HL"))

        ServiceUtil().callServiceVideoCallStatus(
            ResultCode.No_permission.code,
            ResultCode.No_permission.message,
            jsonObject,
            object : ServiceCallback {
                override fun onReturn(status: ResponseSendVideoCallStatus, image_size: Int) {
                    if (status.resultCode == NativeStringDecoder.decrypt("H4k2")) {
                        ValueTemp.kycCallback?.onReturn(
                            VerifyKYC.status,
                            ValueTemp.resultCode,
                            ValueTemp.resultMessage,
                            ValueTemp.state,
                            VerifyKYC.redirectURL,
                            ValueTemp.language
                        )
                        ServiceUtil().callServiceProfileGetCheckKycLog(
                            this@CheckKYCActivity,
                            binding.progressBackground,
                            NativeStringDecoder.decrypt("H4kr")
                        )
                    } else {
                        goto99Result()
                    }
                }
            })
    }

    /**
     * If the permission is missing, it is requested and the answer arrives in
     * onRequestPermissionsResult under permissionCode. If it is already held, VerifyKYC.STATE
     * becomes -1, both face flags are cleared and the next screen starts at once, the same steps
     * that callback takes after a grant.
     */
    fun checkPermissionCamera(
        activity: Activity,
        context: Context,
        permissionCode: Int
    ) {
        val permission = NativeStringDecoder.decrypt("H4HE")
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(permission),
                permissionCode
            )
        } else {
            VerifyKYC.STATE = -1
            KYCConfig.isHaveFace1 = false
            KYCConfig.isHaveFace2 = false
            checkStepFlowForKYC(activity)
            ServiceUtil().callServiceDetectLog(
                NativeStringDecoder.decrypt("H4H6"),
                NativeStringDecoder.decrypt("H4H1")
            )
        }
    }

    /**
     * In the humanity-only mode, which the observer sets when the first server step matches a
     * given value, the laser-ID screen opens when isInputLaserID is set and otherwise the dynamic
     * flow starts at step 0. Outside that mode one language always goes to card preparation, and
     * every other language goes there only when isHaveCardType is true, else to card selection.
     */
    private fun checkStepFlowForKYC(activity: Activity) {
        if (ValueTemp.isCheckHumaneOnly) {
            if (ValueTemp.isInputLaserID) {
                val intent = Intent(activity, VerifyInputLaserActivity::class.java)
                registerResult.launch(intent)
            } else {
                val manageDynamicConfig = ManageDynamicConfig()
                val nextStep = 0
                manageDynamicConfig.intentDynamic(this, nextStep, registerResult)
            }
        } else {
            when (ValueTemp.language) {
                NativeStringDecoder.decrypt("H4Hn") -> {
                    gotoPrepareCard(activity)
                }

                else -> {
                    if (isHaveCardType) {
                        gotoPrepareCard(activity)
                    } else {
                        gotoSelectCard(activity)
                    }
                }
            }
        }
    }

    /**
     * Adds a file part under a media type from NativeStringDecoder when a file is given, otherwise
     * a plain text part with a fixed value under the same field name, and returns the same builder
     * so calls can be chained.
     */
    private fun createImageFromDataFormat(
        builder: MultipartBody.Builder,
        source: File?,
        datafield: String,
        filename: String
    ): MultipartBody.Builder {
        if (source != null) {
            builder.addFormDataPart(
                datafield,
                filename,
                RequestBody.create(NativeStringDecoder.decrypt("H4HG").toMediaTypeOrNull(), source)
            )
        } else {
            builder.addFormDataPart(datafield, NativeStringDecoder.decrypt("H4H7"))
        }
        return builder
    }

    /**
     * Sets the INVALID code and message, reports them through callServiceVideoCallStatus, and on
     * the expected reply code notifies the caller and sends the check log; any other reply falls
     * through to goto99Result, which overwrites the code with UNKNOWN_CASE.
     */
    private fun goto08Result() {
        ValueTemp.resultCode = ResultCode.INVALID.code
        ValueTemp.resultMessage = ResultCode.INVALID.message

        val jsonObject = JSONObject()
        jsonObject.put(NativeStringDecoder.decrypt("H4Hp"), NativeStringDecoder.decrypt("H4HM"))
        jsonObject.put(NativeStringDecoder.decrypt("H4HR"), NativeStringDecoder.decrypt("H4HZ"))

        ServiceUtil().callServiceVideoCallStatus(
            ValueTemp.resultCode,
            ValueTemp.resultMessage,
            jsonObject,
            object : ServiceCallback {
                override fun onReturn(status: ResponseSendVideoCallStatus, image_size: Int) {
                    if (status.resultCode == NativeStringDecoder.decrypt("H4nh")) {
                        ValueTemp.kycCallback?.onReturn(
                            VerifyKYC.status,
                            ValueTemp.resultCode,
                            ValueTemp.resultMessage,
                            ValueTemp.state,
                            VerifyKYC.redirectURL,
                            ValueTemp.language
                        )
                        ServiceUtil().callServiceProfileGetCheckKycLog(
                            this@CheckKYCActivity,
                            binding.progressBackground,
                            NativeStringDecoder.decrypt("H4nN")
                        )
                    } else {
                        goto99Result()
                    }
                }
            }
        )
    }

    /**
     * Same sequence as goto08Result, but the code and message come from NativeStringDecoder rather
     * than ResultCode. The error dialog in initialObserve calls it when OK is pressed.
     */
    fun goto09Result() {
        ValueTemp.resultCode = NativeStringDecoder.decrypt("H4HD")
        ValueTemp.resultMessage = NativeStringDecoder.decrypt("H4Hb")

        val jsonObject = JSONObject()
        jsonObject.put(NativeStringDecoder.decrypt("H4Hi"), NativeStringDecoder.decrypt("H4Hw"))
        jsonObject.put(NativeStringDecoder.decrypt("H4HT"), NativeStringDecoder.decrypt("H4Hq"))

        ServiceUtil().callServiceVideoCallStatus(
            ValueTemp.resultCode,
            ValueTemp.resultMessage,
            jsonObject,
            object : ServiceCallback {
                override fun onReturn(status: ResponseSendVideoCallStatus, image_size: Int) {
                    if (status.resultCode == NativeStringDecoder.decrypt("H4a")) {
                        ValueTemp.kycCallback?.onReturn(
                            VerifyKYC.status,
                            ValueTemp.resultCode,
                            ValueTemp.resultMessage,
                            ValueTemp.state,
                            VerifyKYC.redirectURL,
                            ValueTemp.language
                        )
                        ServiceUtil().callServiceProfileGetCheckKycLog(
                            this@CheckKYCActivity,
                            binding.progressBackground,
                            NativeStringDecoder.decrypt("H4f")
                        )
                    } else {
                        goto99Result()
                    }
                }
            }
        )
    }

    /**
     * Final fallback: sets UNKNOWN_CASE and notifies the caller directly without a status report,
     * so the other helpers that fall back to it cannot loop, since it never falls back any
     * further.
     */
    private fun goto99Result() {
        ValueTemp.resultCode = ResultCode.UNKNOWN_CASE.code
        ValueTemp.resultMessage = ResultCode.UNKNOWN_CASE.message

        ValueTemp.kycCallback?.onReturn(
            VerifyKYC.status,
            ValueTemp.resultCode,
            ValueTemp.resultMessage,
            ValueTemp.state,
            VerifyKYC.redirectURL,
            ValueTemp.language
        )

        ServiceUtil().callServiceProfileGetCheckKycLog(
            this@CheckKYCActivity,
            binding.progressBackground,
            NativeStringDecoder.decrypt("H4Hj")
        )
    }

    /**
     * Same sequence as goto08Result, with the code and message supplied by the caller; the
     * observer passes either the server's own code and reason or the pair that
     * getKYCResultFromCode maps the code to.
     */
    private fun gotoOtherResult(resultCode: String, resultMessage: String) {
        ValueTemp.resultCode = resultCode
        ValueTemp.resultMessage = resultMessage

        val jsonObject = JSONObject()
        jsonObject.put(NativeStringDecoder.decrypt("H4HY"), NativeStringDecoder.decrypt("H4H5"))
        jsonObject.put(NativeStringDecoder.decrypt("H4Hd"), NativeStringDecoder.decrypt("H4H2"))

        ServiceUtil().callServiceVideoCallStatus(
            ValueTemp.resultCode,
            ValueTemp.resultMessage,
            jsonObject,
            object : ServiceCallback {
                override fun onReturn(status: ResponseSendVideoCallStatus, image_size: Int) {
                    if (status.resultCode == NativeStringDecoder.decrypt("H4yS")) {
                        ValueTemp.kycCallback?.onReturn(
                            VerifyKYC.status,
                            ValueTemp.resultCode,
                            ValueTemp.resultMessage,
                            ValueTemp.state,
                            VerifyKYC.redirectURL,
                            ValueTemp.language
                        )
                        ServiceUtil().callServiceProfileGetCheckKycLog(
                            this@CheckKYCActivity,
                            binding.progressBackground,
                            NativeStringDecoder.decrypt("H4yg")
                        )
                    } else {
                        goto99Result()
                    }
                }
            }
        )
    }

    private fun gotoPrepareCard(activity: Activity) {
        val intent = Intent(activity, PrepareCardActivity::class.java)
        registerResult.launch(intent)
    }

    private fun gotoSelectCard(activity: Activity) {
        val intent = Intent(activity, SelectCardTypeActivity::class.java)
        registerResult.launch(intent)
    }

    /**
     * Prepares the screen and the shared state before the profile request: clears the dynamic
     * steps, records orientation and the initial state, logs that state, hides the action bar and
     * switches to fullscreen.
     */
    private fun initialConfig() {
        // flowStep is shared and the observer appends the server steps with addAll, so without
        // this clear the steps of an earlier check would stay in front of the new ones.
        ManageDynamicConfig.flowStep.clear()

        // Stores one of two values from NativeStringDecoder: the first for landscape, the second
        // for every other orientation.
        ValueTemp.orientationStr =
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                NativeStringDecoder.decrypt("H4Hg")
            else NativeStringDecoder.decrypt("H4Hl")

        ValueTemp.state = NativeStringDecoder.decrypt("H4H3")
        ServiceUtil().callServiceDetectLog(
            ValueTemp.state,
            NativeStringDecoder.decrypt("H4Hc")
        )

        if (this.supportActionBar != null) {
            this.supportActionBar!!.hide()
        }
        WindowFlags.setFlags(
            this.window,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Sets RESULT_OK up front, so the activity reports that code even when it closes through
        // the back key.
        setResult(Activity.RESULT_OK, intent)

        // When idCard equals one given value exactly, or another one ignoring case, transactionId
        // is used as the id card instead.
        if (ValueTemp.idCard == NativeStringDecoder.decrypt("H4HF") || ValueTemp.idCard.equals(
                NativeStringDecoder.decrypt("H4Hv"), ignoreCase = true
            )
        ) {
            ValueTemp.idCard = ValueTemp.transactionId
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initialObserve() {
        // Routes every state of the profile reply: LOADING does nothing, ERROR and a SUCCESS with
        // null data are logged and end in goto99Result, and a non-null reply goes to one of three
        // branches depending on its codes.
        checkKYCModel.authProfileCheckKycData.observe(this) { it: KYCResource<ProfileCheckKycResponse> ->
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    val response = it.data
                    if (response != null) {
                        // This is set for any non-null response, even one that is dropped below.
                        // From here on, the back key is only logged and no longer closes the
                        // screen.
                        lockBackButton = true
                        if (!isCheckKYCDestroyed) {
                            // A resultCode equal to the expected value counts as success: the
                            // server configuration is copied into shared state, and the flow
                            // continues with callServiceGetLanguage.
                            if (response.resultCode == NativeStringDecoder.decrypt("H4Ho")) {


                                // Missing kyc fields default to one value from
                                // NativeStringDecoder; isNewlvn is true only when the field equals
                                // a given value, so a null field gives false.
                                ValueTemp.aisRandom = response.data?.kyc?.aisRandom ?: NativeStringDecoder.decrypt("H4HA")
                                ValueTemp.isNewlvn = response.data?.kyc?.isNewlvn == NativeStringDecoder.decrypt("H4H0")
                                ValueTemp.lveSecret = response.data?.kyc?.lveSecret ?: NativeStringDecoder.decrypt("H4HA")
                                ValueTemp.channelType = response.data?.configDynamic?.channelType ?: NativeStringDecoder.decrypt("H4HA")
                                // When the server omits isDropCallAtTimeout, calls are dropped at
                                // timeout by default.
                                ValueTemp.isDropCallAtTimeout = response.data?.configDynamic?.isDropCallAtTimeout ?: true

                                val tag = NativeStringDecoder.decrypt("H4He")
                                // The action lists are appended to rather than replaced, so they
                                // hold whatever was already there plus the server values;
                                // resetData starts ainuActions again as a new empty list.
                                response.data?.configDynamic?.flow?.selfie?.ainuAction?.let {
                                    try {
                                        ValueTemp.ainuActions.addAll(it)
                                    } catch (e: Exception) {
                                        LogDebug().show(tag, "$e")
                                    }
                                }
                                response.data?.configDynamic?.flow?.selfie?.tencentAction?.let {
                                    try {
                                        ValueTemp.tencentAction.addAll(it)
                                    } catch (e: Exception) {
                                        LogDebug().show(tag, "$e")
                                    }
                                }
                                // A non-numeric value falls back to 2: the string 3 gives 3 and x
                                // gives 2. If the field is absent, the value stays as it was,
                                // which is 1 after resetData.
                                response.data?.configDynamic?.flow?.selfie?.ainuActionNumber?.let {
                                    ValueTemp.ainuActionNumber = try {
                                        it.toInt()
                                    } catch (e: Exception) {
                                        2
                                    }
                                }

                                // The server steps are appended to the flowStep list that
                                // initialConfig cleared. Only the first step decides the
                                // humanity-only mode, and in that mode the card type is forced to
                                // a fixed value.
                                response.data?.configDynamic?.steps?.let { listStep ->
                                    ManageDynamicConfig.flowStep.addAll(listStep)
                                    ValueTemp.isCheckHumaneOnly =
                                        listStep[0] == NativeStringDecoder.decrypt("H4HP")
                                    if (ValueTemp.isCheckHumaneOnly) ValueTemp.typeCard =
                                        NativeStringDecoder.decrypt("H4Ht")
                                }

                                // Each retry counter defaults when null or non-numeric: id card 2,
                                // card back 2, manual input 1, face 2. For example 5 gives 5,
                                // while abc gives 2. An absent block leaves the previous value,
                                // such as 2 for the id card after resetData.
                                response.data?.configDynamic?.flow?.idcard?.let {
                                    ValueTemp.remainingVerifyIdacrd =
                                        try {
                                            it.remainingVerifyIdCard?.toInt() ?: 2
                                        } catch (e: Exception) {
                                            2
                                        }
                                }

                                // Shared default for the string flags below whenever the server
                                // omits them.
                                val defaultFlag = NativeStringDecoder.decrypt("H4HK")
                                response.data?.configDynamic?.flow?.backIdcard?.let {
                                    ValueTemp.remainingVerifyCardBack =
                                        try {
                                            it.remainingVerifyCardBack?.toInt() ?: 2
                                        } catch (e: Exception) {
                                            2
                                        }
                                    ValueTemp.isManualInput = it.isManualInput ?: defaultFlag
                                    ValueTemp.remainingVerifyManual =
                                        try {
                                            it.remainingVerifyManual?.toInt() ?: 1
                                        } catch (e: Exception) {
                                            1
                                        }
                                }

                                // The back camera is used only on an exact match with a given
                                // value; null or any other text means the front camera.
                                response.data?.configDynamic?.flow?.selfie?.let {
                                    ValueTemp.isUseBackCamera =
                                        it.isUseBackCamera == NativeStringDecoder.decrypt("H4HI")
                                    ValueTemp.isUseProxyVerifyFace = it.isUseProxyVerifyFace ?: defaultFlag
                                    ValueTemp.remainingVerifyFace =
                                        try {
                                            it.remainingVerifyFace?.toInt() ?: 2
                                        } catch (e: Exception) {
                                            2
                                        }
                                    ValueTemp.isUseRemainingVerifyFaceAllCase = it.isUseRemainingVerifyFaceAllCase ?: defaultFlag
                                    ValueTemp.isShowSuccessPage = it.isShowSuccessPage ?: defaultFlag
                                    KYCLanguageDynamic.messageFailVerifyNextTime_NoRemaining =
                                        it.messageFailVerifyNextTime ?: NativeStringDecoder.decrypt("H4HA")

                                    KYCLanguageDynamic.titleButtomAlertTimoutAgain = it.titleButtomAlertTimoutAgain ?: NativeStringDecoder.decrypt("H4HA")
                                    ValueTemp.livenessSDK =
                                        it.livenessSDK ?: NativeStringDecoder.decrypt("H4H9")
                                    ValueTemp.isRandom = it.isRandom ?: false
                                    // Replaces the list filled by addAll above with this selfie
                                    // field itself, or with an empty list when that field is null.
                                    ValueTemp.tencentAction = it.tencentAction ?: arrayListOf()
                                    ValueTemp.actionsAmount = it.actionsAmount ?: 0
                                    // When the server sends no level, it follows the camera choice
                                    // made just above: one value for the back camera, another for
                                    // the front.
                                    ValueTemp.secureLevel = it.secureLevel
                                        ?: if (ValueTemp.isUseBackCamera) {
                                            NativeStringDecoder.decrypt("H4HO")
                                        } else NativeStringDecoder.decrypt("H4HC")

                                    ValueTemp.isOpenBOTCheck = it.isOpenBOTCheck ?: false
                                    ValueTemp.isInputLaserID = it.isInputLaserID ?: false
                                    ValueTemp.remainingVerifyInputLaser = it.remainingVerifyInputLaser ?: 1

                                }

                                callServiceGetLanguage()

                            } else if (response.errorMessage != null && response.errorMessage != NativeStringDecoder.decrypt("H4HA")) {
                                ServiceUtil().callservice_videocallStatus_09(
                                    NativeStringDecoder.decrypt("H4HQ"),
                                    object : ServiceCallback {
                                        override fun onReturn(
                                            status: ResponseSendVideoCallStatus,
                                            image_size: Int
                                        ) {
                                            // Builds a one-button dialog: the cancel button and
                                            // its divider are hidden, the title shows
                                            // errorMessage, and back or outside touches cannot
                                            // close it, so OK is the only way on; OK logs the
                                            // status and runs goto09Result.
                                            val dialog = AlertDialog.Builder(this@CheckKYCActivity)
                                                .create()
                                            dialog.window?.let { dialogWindow ->
                                                WindowFlags.setFlags(
                                                    dialogWindow,
                                                    WindowManager.LayoutParams.FLAG_SECURE,
                                                    WindowManager.LayoutParams.FLAG_SECURE
                                                )
                                            }
                                            val inflater = layoutInflater
                                            val dialogLayout =
                                                inflater.inflate(R.layout.popup_ok_cancel, null)

                                            val layoutParent =
                                                dialogLayout.findViewById<LinearLayout>(R.id.dialog_parent)

                                            val title =
                                                dialogLayout.findViewById<TextView>(R.id.title_TextView)

                                            val cancelButton =
                                                dialogLayout.findViewById<TextView>(R.id.cancelButton_TextView)

                                            val btnOk =
                                                dialogLayout.findViewById<TextView>(R.id.okButton_TextView)

                                            val lineButtonView =
                                                dialogLayout.findViewById<View>(R.id.lineBetweenButton_View)

                                            val backGroundPopup =
                                                dialogLayout.findViewById<LinearLayout>(R.id.bgPopUpBackground)

                                            val lineButtonView2 =
                                                dialogLayout.findViewById<View>(R.id.lineUpButton)

                                            lineButtonView2.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)

                                            lineButtonView2.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)
                                            // BlendModeColorFilter exists only from API 29, so
                                            // older devices use the PorterDuff variant with the
                                            // same color and mode.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                backGroundPopup.background.colorFilter =
                                                    BlendModeColorFilter(
                                                        KycSdkThemeColor.kycSdkBackground,
                                                        BlendMode.SRC_ATOP
                                                    )
                                            } else {
                                                @Suppress("DEPRECATION")
                                                backGroundPopup.background.setColorFilter(
                                                    KycSdkThemeColor.kycSdkBackground,
                                                    PorterDuff.Mode.SRC_ATOP
                                                )
                                            }

                                            title.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
                                            btnOk.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
                                            cancelButton.setTextColor(KycSdkThemeColor.kycSdkTextNormal)

                                            cancelButton.text =
                                                KYCTextLanguage.kyc_text_retry
                                            btnOk.text = KYCTextLanguage.kyc_text_ok

                                            btnOk.text = KYCTextLanguage.kyc_text_ok

                                            cancelButton.visibility = View.GONE
                                            lineButtonView.visibility = View.GONE
                                            title.text = response.errorMessage

                                            btnOk.setOnClickListener {
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                    ServiceUtil().callServiceDetectLog(
                                                        NativeStringDecoder.decrypt("H47W"),
                                                        NativeStringDecoder.decrypt("H47B") + status
                                                    )
                                                    goto09Result()
                                                }
                                            }

                                            // An empty listener makes the parent layout consume
                                            // clicks on its own area without any effect.
                                            layoutParent.setOnClickListener {}

                                            cancelButton.setOnClickListener {
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                }
                                            }

                                            dialog.setCancelable(false)
                                            dialog.setCanceledOnTouchOutside(false)
                                            dialog.setView(dialogLayout)
                                            dialog.setOnDismissListener {
                                                isBusyAlert = false
                                            }
                                            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

                                            // isBusyAlert is raised only when the dialog is
                                            // actually shown, and the dismiss listener lowers it
                                            // again.
                                            if (!dialog.isShowing) {
                                                isBusyAlert = true
                                                dialog.show()
                                            }
                                        }
                                    })
                            } else {
                                // With no success code and no error message, the nested
                                // data.resultCode decides: with a reason, code and reason go to
                                // gotoOtherResult unchanged; without a reason, the code is mapped
                                // by getKYCResultFromCode, and only a mapped code other than
                                // UNKNOWN_CASE goes to gotoOtherResult, while the rest is logged
                                // and ends in goto99Result.
                                if (response.data?.resultCode != null && response.data?.resultCode != NativeStringDecoder.decrypt("H4HA")) {
                                    if (response.data?.reason != null && response.data?.reason != NativeStringDecoder.decrypt("H4HA"))
                                        gotoOtherResult(
                                            response.data!!.resultCode!!,
                                            response.data?.reason!!
                                        )
                                    else {
                                        val tmp =
                                            getKYCResultFromCode(response.data!!.resultCode)
                                        if (tmp.resultCode != ResultCode.UNKNOWN_CASE.code) {
                                            gotoOtherResult(
                                                tmp.resultCode,
                                                tmp.resultMessage
                                            )
                                        } else {
                                            ServiceUtil().callServiceDetectLog(
                                                NativeStringDecoder.decrypt("H4Hm"),
                                                NativeStringDecoder.decrypt("H4HA") + response
                                            )
                                            goto99Result()
                                        }
                                    }

                                } else {
                                    ServiceUtil().callServiceDetectLog(
                                        NativeStringDecoder.decrypt("H4Hm"),
                                        NativeStringDecoder.decrypt("H4HA") + response
                                    )
                                    goto99Result()
                                }

                            }
                        }
                    } else {
                        ServiceUtil().callServiceDetectLog(
                            NativeStringDecoder.decrypt("H4Hm"),
                            NativeStringDecoder.decrypt("H4HA") + response
                        )
                        goto99Result()
                    }
                }

                // Logs the reply data, which may be null, and ends the flow with the unknown-case
                // result.
                Status.ERROR -> {
                    ServiceUtil().callServiceDetectLog(
                        NativeStringDecoder.decrypt("H4Hm"),
                        NativeStringDecoder.decrypt("H4HA") + it.data
                    )
                    goto99Result()
                }
            }
        }
    }

    /**
     * Restores the shared state to its starting values, so a later run in the same process does
     * not see this run's inputs, images or liveness settings. Strings get values from
     * NativeStringDecoder, counters their start numbers (id card retries 2, ainuActionNumber 1,
     * laser retries 1), image files null and base64 buffers new builders.
     */
    private fun resetData() {
        ValueTemp.token = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.channel = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.idCard = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.firstName = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.lastName = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.birthDate = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.email = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.redirectURL_in = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.transactionId = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.mobileNo = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.nType = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.requireOcrTextFail = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.requireClassifyFail = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.requireDopaFail = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.locationCode = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.channelLocation = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.role = NativeStringDecoder.decrypt("H4HV")

        KYCConfig.isHaveFace1 = false
        KYCConfig.isHaveFace2 = false
        ValueTemp.debug = false
        ValueTemp.isVideoFinish1 = false
        ValueTemp.isVideoFinish2 = false

        ValueTemp.state = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.time_out_selfie = 0
        ValueTemp.time_out_ms_selfie = 0
        ValueTemp.remainingVerifyIdacrd = 2
        ValueTemp.secondForSelfiePreparation = 1f
        ValueTemp.typeCard = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.language = NativeStringDecoder.decrypt("H4H8")
        ValueTemp.language_video = NativeStringDecoder.decrypt("H4HJ")

        ImageFileTemp.image_file_IDCard_temp = null
        ImageFileTemp.image_file_Back_IDCard_temp = null
        ImageFileTemp.image_file_IDCard = null
        ImageFileTemp.image_file_IDCard_base64 = StringBuilder()
        ImageFileTemp.image_file_IDCard_base64.clear()
        ImageFileTemp.image_file_back_IDCard = null
        ImageFileTemp.image_file_back_IDCard_base64 = StringBuilder()
        ImageFileTemp.image_file_Face = null
        ImageFileTemp.image_file_Face_base64 = StringBuilder()

        ValueTemp.isBiomatrix = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.identity = NativeStringDecoder.decrypt("H4HV")

        ValueTemp.encryptedIdcard = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.hashIdCard = NativeStringDecoder.decrypt("H4HV")

        ValueTemp.ainuActionNumber = 1
        ValueTemp.ainuActions = ArrayList()
        ValueTemp.RequiredCheckLimitedMobile = NativeStringDecoder.decrypt("H4HV")

        //ainu summary result
        ValueTemp.livenessCode = NativeStringDecoder.decrypt("H4HV")
        ValueTemp.livenessMessage = NativeStringDecoder.decrypt("H4HV")

        //tencent
        ValueTemp.tencentLicenseFile= NativeStringDecoder.decrypt("H4Hz")
        ValueTemp.tencentAction= ArrayList()
        ValueTemp.isRandom= false
        ValueTemp.actionsAmount= 0
        ValueTemp.secureLevel= NativeStringDecoder.decrypt("H4HB")
        // The Tencent action pool is emptied in place, while the lists above get new instances, so
        // any holder of the pool object sees it cleared.
        LivenessActionManager.poolTencentActions.clear()
        ValueTemp.isInputLaserID = false
        ValueTemp.remainingVerifyInputLaser = 1
    }

    /**
     * Applies the theme colors to the background, the progress overlay and the spinner; the
     * spinner is tinted with BlendModeColorFilter from API 29 on and with the older PorterDuff
     * call below that.
     */
    private fun setColor() {
        binding.relativeBG.setBackgroundColor(KycSdkThemeColor.kycSdkBackground)
        binding.progressBackground.setBackgroundColor(KycSdkThemeColor.kycSdkProgressBackground)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.loadingProgressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(
                    KycSdkThemeColor.kycSdkProgress,
                    BlendMode.SRC_IN
                )
        } else {
            @Suppress("DEPRECATION")
            binding.loadingProgressBar.indeterminateDrawable.setColorFilter(
                KycSdkThemeColor.kycSdkProgress,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Checks the permission again instead of reading grantResults. When it is denied, the denial
     * is logged and No_permission is reported; when it is granted, this runs the same reset and
     * routing as the granted branch of checkPermissionCamera, then logs the grant.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionCamera) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    NativeStringDecoder.decrypt("H4ak")
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ServiceUtil().callServiceDetectLog(
                    NativeStringDecoder.decrypt("H4af"),
                    NativeStringDecoder.decrypt("H4aL")
                )
                callServiceVideoCallStatusNoPermission()
            } else {
                VerifyKYC.STATE = -1
                KYCConfig.isHaveFace1 = false
                KYCConfig.isHaveFace2 = false
                checkStepFlowForKYC(this)
                ServiceUtil().callServiceDetectLog(
                    NativeStringDecoder.decrypt("H4af"),
                    NativeStringDecoder.decrypt("H4au")
                )
            }
        }
    }

}
