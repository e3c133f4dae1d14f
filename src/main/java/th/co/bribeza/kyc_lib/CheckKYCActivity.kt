/*
 * Runs the start of an eKYC session through a chain of asynchronous steps that all read and write
 * the shared ValueTemp and config objects. onCreate starts the chain once. startKycSession POSTs
 * the applicant data to check-kyc. A "200" result loads subtitle texts. For card type "idcard" the
 * chain then goes straight to the permission check; for any other type it first loads card types
 * and their images. Granted permissions open the prepare-card or select-card-type screen. Denied
 * permissions are reported to the API before the result page opens. Each onActivityResult and each
 * back press reports the current status to ValueTemp.kycCallback and then calls resetAppState, so
 * these two must stay in that order.
 */
package th.co.bribeza.kyc_lib

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import norterio.EventTracker
import norterio.KycConfig

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import th.co.bribeza.kyc_lib.model.CardTypeObject
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject
import th.co.bribeza.kyc_lib.model.SubTitleObject
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.humanity_check.KYCConfig
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.ValueTemp

class CheckKYCActivity : AppCompatActivity() {
    /**
     * Makes onCreate start the session only once per instance; because it is an instance field, a
     * recreated activity starts with false and sends check-kyc again.
     */
    private var dataLoaded: Boolean = false
    /**
     * Set by onBackPressed and read through isBackPressed by the check-kyc response handler, which
     * then drops the response.
     */
    private var backPressed: Boolean = false
    /**
     * Set through setReady as soon as the check-kyc response arrives, whether or not that response
     * is then used.
     */
    private var ready: Boolean = false

    /**
     * Created lazily by findCachedView and maps each view id to the View it found.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The three request codes are matched in onActivityResult, and a RESULT_OK from any of them
     * has the same effect.
     */
    private val prepareCardRequestCode = 885
    private val selectCardTypeRequestCode = 886
    private val resultPageRequestCode = 344

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_kyc)

        // tracking event
        EventTracker().track(this@CheckKYCActivity, "CHECK_KYC", "CALL_CHECK_KYC")

        // hide the action bar
        supportActionBar?.hide()

        // hide top bar and status bar
        val win = this.window
        // FLAG_FULLSCREEN in both the flags and the mask also hides the status bar.
        win.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // prepare data
        ValueTemp.state = "CHECK_KYC"
        // Sets RESULT_OK with the launching intent up front, so the caller still gets RESULT_OK
        // when this activity closes through back rather than through a child screen.
        setResult(Activity.RESULT_OK, intent)

        // An empty idCard, or the literal text "null" in any case, is replaced by transactionId;
        // for example, idCard "NULL" with transactionId "T1" becomes "T1".
        if (ValueTemp.idCard == "" || ValueTemp.idCard.equals("null", ignoreCase = true)) {
            ValueTemp.idCard = ValueTemp.transactionId
        }


        if (!dataLoaded) {
            dataLoaded = true

            // start ekyc session
            startKycSession()
        }

        // Shows the progress background over the layout while the request chain runs.
        findCachedView(R.id.progressBackground)!!.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // tracking event
        EventTracker().track(this@CheckKYCActivity, "CHECK_KYC", "BUTTON_CLOSE_CHECK_KYC")

        // tracking screen view
        EventTracker().endPage("CheckKYC")

        // A KYC response arriving after this point is ignored, because onReturn checks
        // isBackPressed before continuing.
        backPressed = true

        // pass the result back to the listener
        if (ValueTemp.kycCallback != null) {
            // The listener reads ValueTemp values, so it has to run before resetAppState clears
            // them.
            ValueTemp.kycCallback!!.onReturn(
                VerifyKYC.status,
                ValueTemp.resultCode,
                ValueTemp.resultMessage,
                ValueTemp.state,
                VerifyKYC.redirectURL,
                ValueTemp.language
            )
        }

        // reset current state to default values
        resetAppState()

        // Back reports and resets state, then closes the activity.
        super.onBackPressed()
    }

    /**
     * Each child screen is launched for result with one of the three codes, so this is where the
     * chain ends.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child screen that finishes with RESULT_OK makes this activity finish too and forwards
        // RESULT_OK. Any other result leaves this activity open, but the report and reset below
        // still run.
        if (resultCode == Activity.RESULT_OK && requestCode == selectCardTypeRequestCode) {
            // PASS DATA BACK TO PARENT ACTIVITY
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == prepareCardRequestCode) {
            // PASS DATA BACK TO PARENT ACTIVITY
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == resultPageRequestCode) {
            // PASS DATA BACK TO PARENT ACTIVITY
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // pass the result back to the listener
        if (ValueTemp.kycCallback != null) {
            // Runs for every result, whatever its code, and it reads ValueTemp before
            // resetAppState below clears it.
            ValueTemp.kycCallback!!.onReturn(
                VerifyKYC.status,
                ValueTemp.resultCode,
                ValueTemp.resultMessage,
                ValueTemp.state,
                VerifyKYC.redirectURL,
                ValueTemp.language
            )
        }

        // reset current state to default values
        resetAppState()
    }

    // start ekyc session
    fun startKycSession() {
        // Each request method builds its own client and sends the same three headers taken from
        // ValueTemp.
        val client = AsyncHttpClient()
        val headers = hashMapOf(
            "Authorization" to ValueTemp.token,
            "channel" to ValueTemp.channel,
            "language" to ValueTemp.language
        )

        client.setHeader(headers)

        // create request parameter data object
        val dataJO = JSONObject()
        // ValueTemp.metadata must be a Map. The cast sits outside the try, so any other value
        // throws here.
        val metaDataJO = JSONObject(ValueTemp.metadata as Map<*, *>)

        // Any exception is swallowed, which leaves dataJO holding only the fields that were put
        // before it.
        try {
            dataJO.put("firstName", ValueTemp.firstName)
            dataJO.put("lastName", ValueTemp.lastName)
            dataJO.put("birthDate", ValueTemp.birthDate)
            dataJO.put("email", ValueTemp.email)
            dataJO.put("redirectURL", ValueTemp.redirectURL_in)
            dataJO.put("idCard", ValueTemp.idCard)
            dataJO.put("metaData", metaDataJO)
        } catch (ex: Exception) {
        }


        // idCard is sent both at the top level and inside the nested "data" object.
        val params = JSONObject()
        try {
            params.put("idCard", ValueTemp.idCard)
            params.put("data", dataJO)
            params.put("transactionId", ValueTemp.transactionId)
            params.put("mobileNo", ValueTemp.mobileNo)
            params.put("nType", ValueTemp.nType)
            params.put("RequireOcrTextFail", ValueTemp.requireOcrTextFail)
            params.put("RequireClassifyFail", ValueTemp.requireClassifyFail)
            params.put("RequireDopaFail", ValueTemp.requireDopaFail)
        } catch (ex: Exception) {
        }


        val apiUrls = HttpService()
        // No separator is added to the URL, so rootUrlApi needs its trailing slash.
        client.httpResponsePost(
            ValueTemp.rootUrlApi + "api/v2/profile/check-kyc",
            params,
            object : HttpResponseHandler {
                override fun onReturn(response: String, code: Int) {
                    // Ready is set before the back-press check, so it is set even when the
                    // response is then ignored.
                    setReady(true)
                    if (!isBackPressed()) {
                        // parse response json object
                        val kycJO = ReturnDefaultObject()

                        // A body that is not a JSON object leaves kycJO as it was constructed,
                        // without setParam.
                        val jo = try {
                            JSONObject(response)
                        } catch (e: JSONException) {
                            null
                        }
                        if (jo != null) {
                            kycJO.setParam(jo)
                        }

                        // Only the string "200" continues the chain. Any other code is tracked
                        // with the raw response and goes to the result page, which shows
                        // 99/UNKNOWN_CASE.
                        if (kycJO.resultCode == "200") {
                            // load subtitles
                            loadSubTitles()
                        } else {
                            // tracking event
                            EventTracker().track(
                                this@CheckKYCActivity,
                                "CHECK_KYC",
                                "$response"
                            )

                            // show result page
                            openResultPage(this@CheckKYCActivity)
                        }
                    }
                }
            })
    }

    fun loadSubTitles() {
        val client = AsyncHttpClient()
        val headers = hashMapOf(
            "Authorization" to ValueTemp.token,
            "channel" to ValueTemp.channel,
            "language" to ValueTemp.language
        )

        client.setHeader(headers)

        val apiUrls = HttpService()
        val apsP1 = apiUrls.getApiSubtitlesLanguage()
        val apsP2 = apiUrls.getApiSubtitlesLanguage2()

        // The URL puts the channel and the language between the two path parts that HttpService
        // returns.
        client.httpResponseGet(
            ValueTemp.rootUrlApi + apsP1 + ValueTemp.channel + apsP2 + ValueTemp.language,
            object : HttpResponseHandler {
                override fun onReturn(response: String, code: Int) {
                    // parse response json object
                    val subTitleJO = SubTitleObject()

                    val jo = try {
                        JSONObject(response)
                    } catch (e: JSONException) {
                        null
                    }
                    // If the subtitles fail to parse, the flow still continues, and the subtitle
                    // texts keep their previous values.
                    if (jo != null) {
                        subTitleJO.setParam(jo)

                        // prepare access to subtitles object
                        KYCLanguageDynamic.responseSubtitlesLanguage.GREETING = subTitleJO.greeting
                        // Greeting and step 1 texts go to KYCLanguageDynamic, while the step 2
                        // text and the approve and reject texts go to KycConfig.
                        KYCLanguageDynamic.responseSubtitlesLanguage.STEP1 = subTitleJO.step1
                        KycConfig.subtitleText = subTitleJO.step2
                        KycConfig.approveSubtitle = subTitleJO.finish_success
                        KycConfig.rejectSubtitle = subTitleJO.finish_fail
                    }

                    // choose the next step by card type
                    if (ValueTemp.typeCard == "idcard") {
                        // check camera permission
                        checkCameraPermission(this@CheckKYCActivity)
                    } else {
                        // load card types
                        loadCardTypes()
                    }
                }
            })
    }

    fun loadCardTypes() {
        val client = AsyncHttpClient()
        val headers = hashMapOf(
            "Authorization" to ValueTemp.token,
            "channel" to ValueTemp.channel,
            "language" to ValueTemp.language
        )

        client.setHeader(headers)

        val apiUrls = HttpService()
        val apsP1 = apiUrls.getApiProfileCardType()
        val apsP2 = apiUrls.getApiProfileCardType2()

        client.httpResponseGet(
            ValueTemp.rootUrlApi + apsP1 + ValueTemp.channel + apsP2 + ValueTemp.language,
            object : HttpResponseHandler {
                override fun onReturn(response: String, code: Int) {
                    // parse response json array
                    val ja = try {
                        JSONArray(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (ja != null) {
                        // parse response json objects
                        val dataPool = arrayListOf<CardTypeObject>()
                        val loadedData = arrayListOf<CardTypeObject>()
                        // When the array is empty the range 0..-1 is empty, so no card is added.
                        for (i in 0..(ja.length() - 1)) {
                            val jo = try {
                                // Elements that are not objects are skipped, but i keeps each
                                // card's position in the array. For example, [obj, "x", obj] gives
                                // indexes 0 and 2, and the sort below uses these to restore server
                                // order.
                                ja.get(i) as JSONObject
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            if (jo != null) {
                                val cardTypeJO = CardTypeObject()
                                cardTypeJO.setParam(jo)
                                cardTypeJO.index = i
                                dataPool.add(cardTypeJO)
                            }
                        }

                        // prepare url as root portion
                        val rootUrl = ValueTemp.rootUrlApi

                        // With no cards there are no image callbacks to finish the step, so the
                        // empty list is stored and the permission check runs here. The loop below
                        // then runs zero times.
                        if (dataPool.isEmpty()) {
                            ValueTemp.cardTypeList = dataPool.toMutableList()

                            // check camera permission
                            checkCameraPermission(this@CheckKYCActivity)
                        }

                        // loop to load in each item
                        for (n in 0..(dataPool.size - 1)) {
                            // prepare target subportion of url
                            val card_image = dataPool[n].card_image

                            // prepare object reference for data storage
                            val cardTypeJO = dataPool[n]

                            // Each image loads asynchronously and callbacks can arrive in any
                            // order, which is why the cards are collected in loadedData and sorted
                            // by index at the end.
                            Glide
                                .with(this@CheckKYCActivity)
                                .asBitmap()
                                .load("$rootUrl$card_image")
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {

                                        // The shared CardTypeObject from dataPool is changed in
                                        // place, so the sorted list holds these same objects.
                                        cardTypeJO.card_image_bitmap = resource
                                        loadedData.add(cardTypeJO)

                                        // The permission check fires when the last of the cards is
                                        // counted. For example, with 3 cards the third callback to
                                        // arrive triggers it, whether that callback is a success
                                        // or a failure.
                                        if (dataPool.size == loadedData.size) {
                                            // sort by index asc
                                            val arraySorted = loadedData.sortedBy { it.index }

                                            ValueTemp.cardTypeList = arraySorted.toMutableList()

                                            // check camera permission
                                            checkCameraPermission(this@CheckKYCActivity)
                                        }
                                    }

                                    // A failed image is still counted, without a bitmap, so one
                                    // bad image does not stop the chain.
                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        loadedData.add(cardTypeJO)

                                        if (dataPool.size == loadedData.size) {
                                            // sort by index asc
                                            val arraySorted = loadedData.sortedBy { it.index }

                                            ValueTemp.cardTypeList = arraySorted.toMutableList()

                                            // check camera permission
                                            checkCameraPermission(this@CheckKYCActivity)
                                        }
                                    }

                                    // Removes the card from loadedData, so it stops counting as
                                    // loaded.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        loadedData.remove(cardTypeJO)
                                    }
                                })
                        }
                    } else {
                        // tracking event
                        EventTracker().track(this@CheckKYCActivity, "CHECK_KYC", "$response")

                        // show result page
                        openResultPage(this@CheckKYCActivity)
                    }
                }
            })
    }

    /**
     * Asks for camera and external storage read and write together. The flow continues only if all
     * three are granted.
     */
    private fun checkCameraPermission(b: Activity) {
        Dexter.withActivity(b)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                // Continues the system request straight away instead of showing a rationale screen
                // first.
                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
                    token.continuePermissionRequest()
                }
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        // Resets VerifyKYC.STATE to -1 and clears the first-face flag before the
                        // capture screens open.
                        VerifyKYC.STATE = -1
                        KYCConfig.isHaveFace1 = false

                        // Branches on typeCard the same way loadSubTitles does. Only the
                        // non-idcard path has filled ValueTemp.cardTypeList.
                        if (ValueTemp.typeCard == "idcard") {
                            openPrepareCard(b) // card type indication (default)
                        } else {
                            openSelectCardType(b) // select card type
                        }

                        // tracking event
                        EventTracker().track(this@CheckKYCActivity, "CHECK_PERMISSION", "ALLOW_CAMERA")

                    } else {
                        // tracking event
                        EventTracker().track(this@CheckKYCActivity, "CHECK_PERMISSION", "NO_ALLOW_CAMERA")

                        // report to api
                        reportNoCameraPermission()
                    }
                }
            }).check()
    }

    /**
     * Posts resCode "101" with an errorCase naming the platform and cameraNoPermission to the
     * endpoint that HttpService returns for video-call status.
     */
    fun reportNoCameraPermission() {
        val client = AsyncHttpClient()
        val headers = hashMapOf(
            "Authorization" to ValueTemp.token,
            "channel" to ValueTemp.channel,
            "language" to ValueTemp.language
        )

        client.setHeader(headers)

        // create request parameter data object
        val dataJO = JSONObject()
        val err = JSONObject()
        try {
            err.put("platform", "Android")
            err.put("service", "cameraNoPermission")
        } catch (e: Exception) {
        }

        try {
            // Uses the same fallback from idCard to transactionId as onCreate.
            dataJO.put("idCard", if (ValueTemp.idCard != "" && !ValueTemp.idCard.equals("null", ignoreCase = true)) ValueTemp.idCard else ValueTemp.transactionId)
            dataJO.put("resCode", "101")
            dataJO.put("resMessage", "No permission")
            dataJO.put("errorCase", err)
        } catch (ex: Exception) {
        }

        val apiUrls = HttpService()
        client.httpResponsePost(
            ValueTemp.rootUrlApi + apiUrls.getApiKycSendVideoCallStatus(),
            dataJO,
            object : HttpResponseHandler {
                override fun onReturn(response: String, code: Int) {
                    // parse response json object
                    val returnJO = ReturnDefaultObject()

                    val jo = try {
                        JSONObject(response)
                    } catch (e: JSONException) {
                        null
                    }
                    if (jo != null) {
                        returnJO.setParam(jo)
                    }

                    // On "200" this sets 101/No permission and starts ResultPageActivity itself,
                    // because openResultPage would overwrite the result with 99/UNKNOWN_CASE.
                    if (returnJO.resultCode == "200") {
                        ValueTemp.resultCode = "101"
                        ValueTemp.resultMessage = "No permission"

                        // show result page
                        val intent = Intent(this@CheckKYCActivity, ResultPageActivity::class.java)
                        startActivityForResult(intent, resultPageRequestCode)
                    } else {
                        // tracking event
                        EventTracker().track(this@CheckKYCActivity, "CHECK_KYC", "$response")

                        // show result page
                        openResultPage(this@CheckKYCActivity)
                    }

                }
            })
    }


    /**
     * The intent is built with this activity as context but started from b. Every call shown
     * passes this activity as b.
     */
    private fun openPrepareCard(b: Activity) {
        val intent = Intent(this, PrepareCardActivity::class.java)
        b.startActivityForResult(intent, prepareCardRequestCode)
    }

    private fun openSelectCardType(b: Activity) {
        val intent = Intent(b, SelectCardTypeActivity::class.java)
        b.startActivityForResult(intent, selectCardTypeRequestCode)
    }

    /**
     * This overwrites any earlier result with "99"/"UNKNOWN_CASE" before the result page reads
     * ValueTemp.
     */
    private fun openResultPage(b: Activity) {
        // prepare package base on case
        ValueTemp.resultCode = "99"
        ValueTemp.resultMessage = "UNKNOWN_CASE"

        // show result page
        val intent = Intent(this@CheckKYCActivity, ResultPageActivity::class.java)
        b.startActivityForResult(intent, resultPageRequestCode)
    }

    /**
     * A null lookup is stored but not trusted: a later call for the same id runs findViewById
     * again.
     */
    private fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = hashMapOf<Int, View?>()
        var cache = viewCache!!.get(id)

        if (cache == null) {
            cache = findViewById(id)
            viewCache!!.put(id, cache)
        }

        return cache
    }

    /**
     * Called by the check-kyc response handler.
     */
    fun setReady(r: Boolean) {
        ready = r
    }

    fun isBackPressed(): Boolean {
        return backPressed
    }

    /**
     * This clears the request data and restores defaults in the shared ValueTemp, so the next
     * session starts with card type "idcard" and language "th".
     */
    fun resetAppState() {
        // Blanks the token and every request field sent to check-kyc. metadata, cardTypeList,
        // resultCode and resultMessage are not touched here.
        ValueTemp.token = ""
        ValueTemp.channel = ""
        ValueTemp.idCard = ""
        ValueTemp.firstName = ""
        ValueTemp.lastName = ""
        ValueTemp.birthDate = ""
        ValueTemp.email = ""
        ValueTemp.redirectURL_in = ""
        ValueTemp.transactionId = ""
        ValueTemp.mobileNo = ""
        ValueTemp.nType = ""
        ValueTemp.requireOcrTextFail = ""
        ValueTemp.requireClassifyFail = ""
        ValueTemp.requireDopaFail = ""
        KYCConfig.isHaveFace1 = false
        KYCConfig.isHaveFace2 = false
        ValueTemp.isVideoFinish1 = false
        ValueTemp.isVideoFinish2 = false
        ValueTemp.state = ""

        // Limits are restored rather than cleared, so a later session in the same process starts
        // from these values instead of those left by this one.
        ValueTemp.timeoutAutoCapture = 60000
        ValueTemp.remainingVerifyIdacrd = 2
        KycConfig.maxRetries = 6
        ValueTemp.typeCard = "idcard"

        ValueTemp.language = "th"
        KycConfig.country = "TH"
    }

    companion object {
        private val TAG = CheckKYCActivity::class.java.simpleName
    }
}
