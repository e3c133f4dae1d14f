/*
 * Collects a 12-character card back number, checks it with a remote service, and then either
 * continues to the next step or finishes with a result code. A TextWatcher normalizes and groups
 * each edit, keeps the cursor in place, and stores the normalized value in idcardNoBack. When 12
 * characters are present, a 400 ms CountDownTimer animates a progress bar and then applies the
 * regex check. That check switches the box between its start, default, negative and positive modes
 * and turns the confirm button on or off. Confirm posts the number; returnServiceDopaStatus checks
 * a time limit and a SHA-256 value, writes the outcome into ValueTemp, and allows retries until
 * remaining_send reaches ValueTemp.remainingVerifyInputLaser.
 */
package th.co.bribeza.kyc_lib.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.core.ToastManager
import app.strings.NativeStringDecoder
import app.touch.MotionEventSource
import app.window.WindowFlags
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultLauncher
import org.json.JSONObject
import th.co.bribeza.kyc_lib.R
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.callback.DialogClickCallback
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.config.ResultCode
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityVerifyInputLaserBinding
import th.co.bribeza.kyc_lib.KycResultObjectKt.getKYCResultFromMessage
import th.co.bribeza.kyc_lib.model.response.ResponseDopaCardStatus
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil
import th.co.bribeza.kyc_lib.utils.KeyboardManager
import th.co.bribeza.kyc_lib.utils.SignUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.utils.JsonExtensionKt.fromJsonOrElse
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import th.co.bribeza.kyc_lib.widget.SecureEditText
import java.util.HashMap
import java.util.Locale

internal class VerifyInputLaserActivity : KycBaseActivity() {

    companion object {
        @JvmField
        val DynamicPosition: String = NativeStringDecoder.decrypt("H4aE")
    }

    private lateinit var binding: ActivityVerifyInputLaserBinding
    /**
     * Holds the normalized input that the TextWatcher writes on each edit and that the timer's
     * onFinish checks; callServiceApi overwrites it with the field's displayed text before
     * sending.
     */
    private var idcardNoBack: String = NativeStringDecoder.decrypt("H4a6")
    private var nameTh: String = idcardNoBack
    private var verifyFirstNameCheck = false
    private var verifyLastNameCheck = false
    private var verifyFrontIDCardCheck = false
    private var idNumber: String = nameTh
    private var isLaserIdComplete: Boolean = false
    private var isClearingText: Boolean = false
    /**
     * Comes from ManageDynamicConfig during onCreate and is passed to intentDynamic on success; an
     * ActivityResultLauncher has to be registered before the activity is started, which is why it
     * is not created lazily.
     */
    private lateinit var registerResult: ActivityResultLauncher<Intent>
    /**
     * Counts server responses received, incremented in the post callback before the response is
     * handled. It feeds both the "remaining" request field and the retry limit check.
     */
    private var remaining_send: Int = 0

    /**
     * Every initializer below reads binding, so the inflate and setContentView must stay ahead of
     * them. disableButtonNext runs last so that the screen always opens with confirm locked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ToastManager.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        WindowFlags.setFlags(window, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityVerifyInputLaserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.safeStatus.setStatusBarHeight(this)

        val configManager = ManageDynamicConfig()
        registerResult = configManager.setRegisterResult(this)

        WindowFlags.setFlags(window, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        initialConfig()
        initialIntentData()
        initialView()
        setTypeInput(binding.idcardBackNoEditText)
        setColor()
        setOnClick()
        setTextLanguage()
        checkTextLength()
        disableButtonNext()
    }

    /**
     * The confirm layout starts disabled here, and disableButtonNext at the end of onCreate
     * disables it again.
     */
    private fun initialConfig() {
        binding.confirmLinearLayout.isEnabled = false
        ValueTemp.orientationStr =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                NativeStringDecoder.decrypt("H4a3")
            else
                NativeStringDecoder.decrypt("H4ac")
        supportActionBar?.hide()
        WindowFlags.setFlags(window, WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("H4aF"),NativeStringDecoder.decrypt("H4av"))

        // The result is set to RESULT_OK from the start, so every way of leaving the activity
        // returns RESULT_OK. The actual outcome travels through ValueTemp.resultCode and
        // resultMessage.
        setResult(RESULT_OK, intent)

    }

    private fun initialIntentData() {
    }

    private fun initialView() {
    }


    /**
     * The parameter shadows the binding field, so this requests focus only on the view that is
     * passed in.
     */
    private fun setTypeInput(binding: SecureEditText) {
        binding.requestFocus()
    }

    /**
     * The confirmLinearLayoutFront overlay is shown over the confirm button while it is disabled
     * and hidden by enableButtonNext; the two always change together.
     */
    private fun disableButtonNext() {
        binding.confirmLinearLayoutFront.visibility = View.VISIBLE
        binding.confirmLinearLayout.isEnabled = false
    }

    private fun enableButtonNext() {
        binding.confirmLinearLayoutFront.visibility = View.GONE
        binding.confirmLinearLayout.isEnabled = true
    }

    /**
     * Runs for 400 ms and ticks every 4 ms, so millisUntilFinished / 4 counts down from about 100
     * to 0. The verdict comes only in onFinish, which decides between the positive and negative
     * box modes using checkBackCardNoFormat on the latest idcardNoBack.
     */
    private val laserProgressBarLoading: CountDownTimer = object : CountDownTimer(400, 4) {
        override fun onFinish() {
            runOnUiThread {

                if (checkBackCardNoFormat(idcardNoBack)) {
                    boxModePositive()
                    enableButtonNext()
                } else {
                    boxModeNegative()
                    disableButtonNext()
                }
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            LogDebug().show(NativeStringDecoder.decrypt("H4y3"), NativeStringDecoder.decrypt("H4yl") + (millisUntilFinished / 4).toInt())
            // Maps the time left to a percentage: with 200 ms left, progress is 100 - 50 = 50;
            // with 4 ms left it is 99.
            binding.laserProgressBar.progress = 100 - (millisUntilFinished / 4).toInt()
        }
    }
    /**
     * setText triggers the TextWatcher synchronously, which calls checkEnableSubmitBottom and
     * boxModeDefault. The calls after it then override that state, and because boxModeStart runs
     * last, its layout is the one that stays.
     */
    private fun clearEditTextLaserId() {
        isClearingText = true

        binding.idcardBackNoEditText.setText(NativeStringDecoder.decrypt("H4aS"))
        boxModeNegative()
        disableButtonNext()
        KeyboardManager().showKeyboard(this)
        binding.buttonClearText.visibility = View.GONE
        boxModeStart()

        isClearingText = false
    }


    /**
     * Used while fewer than 12 characters are entered: neutral background, hint text, and the
     * clear button visible.
     */
    private fun boxModeDefault() {

        binding.buttonValidLaserID.visibility = View.GONE
        binding.laserProgressBar.visibility = View.GONE
        binding.buttonClearText.visibility = View.VISIBLE
        binding.boxIdCardBackNo.background = ContextCompat.getDrawable(this, R.drawable.kyc_my_edittext_default)
        binding.infoIcon.visibility = View.VISIBLE
        binding.infoIcon.setColorFilter(KycSdkThemeColor.kycSdkTextDescriptionLaser, PorterDuff.Mode.SRC_IN)
        binding.tvIdCardBackNoDes.text = KYCTextLanguage.kyc_text_idcard_back_no_des_norterio
        binding.tvIdCardBackNoDes.setTextColor(KycSdkThemeColor.kycSdkTextDescriptionLaser)
        binding.tvIdCardBackNoDes.visibility = View.VISIBLE

    }

    /**
     * Shown when the regex check fails after the timer: negative background, invalid-number text
     * and icon tint, and the clear button so the user can start over.
     */
    private fun boxModeNegative() {
        binding.buttonValidLaserID.visibility = View.GONE
        binding.laserProgressBar.visibility = View.GONE
        binding.buttonClearText.visibility = View.VISIBLE
        binding.boxIdCardBackNo.background = ContextCompat.getDrawable(this, R.drawable.kyc_my_edittext_negative)
        binding.infoIcon.visibility = View.VISIBLE
        binding.infoIcon.setColorFilter(KycSdkThemeColor.kycSdkTextDescriptionLaserInvalid, PorterDuff.Mode.SRC_IN)
        binding.tvIdCardBackNoDes.text = KYCTextLanguage.kyc_text_idcard_back_no_invalid
        binding.tvIdCardBackNoDes.setTextColor(KycSdkThemeColor.kycSdkTextDescriptionLaserInvalid)
        binding.tvIdCardBackNoDes.visibility = View.VISIBLE
    }

    /**
     * Unlike the other modes, this tints the existing background with a color filter instead of
     * replacing the drawable. BlendModeColorFilter is used on API 29 and up, and the PorterDuff
     * call below that. Whenever another mode assigns a drawable from resources, this tint is gone.
     */
    private fun boxModePositive() {
        binding.buttonClearText.visibility = View.GONE
        binding.laserProgressBar.visibility = View.GONE
        binding.buttonValidLaserID.visibility = View.VISIBLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.boxIdCardBackNo.background.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.bgSubmitButtonActive, BlendMode.SRC_ATOP)
        } else {
            binding.boxIdCardBackNo.background.setColorFilter(
                KycSdkThemeColor.bgSubmitButtonActive,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        binding.infoIcon.visibility = View.GONE
        binding.infoIcon.setColorFilter(KycSdkThemeColor.kycSdkTextDescriptionLaser, PorterDuff.Mode.SRC_IN)
        binding.tvIdCardBackNoDes.visibility = View.GONE
        binding.tvIdCardBackNoDes.setTextColor(KycSdkThemeColor.kycSdkTextDescriptionLaser)
    }

    /**
     * Initial state after clearing: like boxModeDefault, but with the clear button hidden because
     * the field is empty.
     */
    private fun boxModeStart() {

        binding.buttonValidLaserID.visibility = View.GONE
        binding.laserProgressBar.visibility = View.GONE
        binding.buttonClearText.visibility = View.GONE
        binding.boxIdCardBackNo.background = ContextCompat.getDrawable(this, R.drawable.kyc_my_edittext_default)
        binding.infoIcon.visibility = View.VISIBLE
        binding.infoIcon.setColorFilter(KycSdkThemeColor.kycSdkTextDescriptionLaser, PorterDuff.Mode.SRC_IN)
        binding.tvIdCardBackNoDes.text = KYCTextLanguage.kyc_text_idcard_back_no_des_norterio
        binding.tvIdCardBackNoDes.setTextColor(KycSdkThemeColor.kycSdkTextDescriptionLaser)
        binding.tvIdCardBackNoDes.visibility = View.VISIBLE

    }

    /**
     * Hides both trailing buttons so only the progress bar is visible during the 400 ms check. The
     * box mode is set in the timer's onFinish.
     */
    private fun startAnimationLaserProgressBar() {
        binding.tvIdCardBackNoDes.text = KYCTextLanguage.kyc_text_dopa_pure_check
        binding.laserProgressBar.visibility = View.VISIBLE
        binding.buttonValidLaserID.visibility = View.GONE
        binding.buttonClearText.visibility = View.GONE

        laserProgressBarLoading.start()
    }

    /**
     * isLaserIdComplete is set by the TextWatcher just before this call. A full-length entry
     * starts the timed check, and anything shorter resets to default mode with confirm disabled.
     */
    private fun checkEnableSubmitBottom() {
        val debugMes = NativeStringDecoder.decrypt("H4as") + idcardNoBack + NativeStringDecoder.decrypt("H4aj") + checkBackCardNoFormat(idcardNoBack) + NativeStringDecoder.decrypt("H4aY") + isLaserIdComplete
        LogDebug().show(NativeStringDecoder.decrypt("H4a5"),debugMes)
        if (isLaserIdComplete) {
            startAnimationLaserProgressBar()
        } else {
            boxModeDefault()
            disableButtonNext()
        }
    }

    private fun checkTextLength() {
        binding.idcardBackNoEditText.addTextChangedListener(object : TextWatcher {

            // Replacing the editable's content inside onTextChanged fires the watcher again. This
            // flag makes that nested call return at once, so formatting happens only once per user
            // edit.
            private var isEditing: Boolean = false
            private var wasDeleting: Boolean = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Strips the text with a regex, keeps at most 12 characters, and puts a separator
            // before the 4th and 11th characters, giving groups of 3, 7 and 2. It then moves the
            // cursor back to the same count of non-'-' characters it had before.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (isEditing) return
                isEditing = true

                val editText = binding.idcardBackNoEditText
                val editable = editText.text ?: return

                // Selection is read before the text is replaced, because the replace moves the
                // cursor to the end.
                val cursorPos = editText.selectionStart
                val selectionEnd = editText.selectionEnd
                // A deletion is detected when more characters were removed than inserted; for
                // example, backspace gives before = 1 and count = 0.
                wasDeleting = before > count

                val rawInput = text.toString().uppercase(Locale.getDefault())

                // take(12) caps the stored value, so pasting a longer string keeps only its first
                // 12 characters after the regex replacement.
                val digitsOnly = Regex(NativeStringDecoder.decrypt("H4yG")).replace(rawInput, NativeStringDecoder.decrypt("H4y7")).take(12)
                var digitCountBeforeCursor = 0
                var justDeletedDash = false

                // Counts the non-'-' characters left of the cursor in the uppercased raw text. If
                // the character just before the cursor is a '-' during a deletion, the user
                // backspaced next to a separator.
                for (i in 0 until cursorPos) {
                    if (i < rawInput.length) {
                        if (rawInput[i] != '-') {
                            digitCountBeforeCursor++
                        } else if (rawInput[i] == '-' && i == cursorPos - 1 && wasDeleting) {
                            justDeletedDash = true
                        }
                    }
                }

                val formatted = buildString {
                    for (i in digitsOnly.indices) {
                        if (i == 3 || i == 10) append(NativeStringDecoder.decrypt("H4yM"))
                        append(digitsOnly[i])
                    }
                }

                // Walks the formatted text until one more non-'-' character than
                // digitCountBeforeCursor has been seen. The cursor then sits right after the
                // matching character; with 0 counted characters it stays at 0.
                var digitsSeen = 0
                var newCursorPos = 0

                for (i in formatted.indices) {
                    if (formatted[i] != '-') digitsSeen++
                    if (digitsSeen > digitCountBeforeCursor) break
                    newCursorPos = i + 1
                }

                // On deletion, a cursor landing just after a separator is pulled back before it.
                // This keeps the next backspace from hitting the separator again.
                if (wasDeleting) {
                    if (newCursorPos > 0 && newCursorPos < formatted.length && formatted[newCursorPos - 1] == '-') {
                        newCursorPos--
                        justDeletedDash = true
                    }

                    // When exactly 10 characters sit before the cursor and more follow, the cursor
                    // is set to index 11 whatever the walk above computed.
                    if (digitCountBeforeCursor == 10 && digitCountBeforeCursor < digitsOnly.length) {
                        val correctCursorPosNoDash = 11
                        newCursorPos = correctCursorPosNoDash
                        justDeletedDash = true
                    }
                }

                // The replace happens only when the formatted text differs from the current text,
                // so an edit already in canonical form does not trigger a second pass or move the
                // cursor.
                if (text.toString() != formatted) {
                    editable.replace(0, editable.length, formatted)
                    // coerceAtMost keeps the selection inside the new text, because setSelection
                    // throws IndexOutOfBoundsException for an index past the end.
                    editText.setSelection(newCursorPos.coerceAtMost(formatted.length))
                }

                isLaserIdComplete = digitsOnly.length >= 12
                // The keyboard is hidden on a full entry, but not when the edit was a deletion
                // next to a separator.
                if (isLaserIdComplete && !justDeletedDash) {
                    KeyboardManager().hideKeyboard(this@VerifyInputLaserActivity, editText)
                }

                idcardNoBack = digitsOnly
                binding.buttonClearText.visibility = if (formatted.isNotEmpty()) View.VISIBLE else View.GONE
                checkEnableSubmitBottom()
                isEditing = false
            }

            override fun afterTextChanged(s: Editable?) {
                // Only below 12 stripped characters does the clear button follow whether the field
                // is empty. At full length, the box modes chosen by the timer control its
                // visibility.
                if (Regex(NativeStringDecoder.decrypt("H4yu")).replace(s.toString(), NativeStringDecoder.decrypt("H4yL")).length < 12) {
                    binding.buttonClearText.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        })

        // The flag is ORed into the existing input type so that its other bits remain set.
        binding.idcardBackNoEditText.inputType = binding.idcardBackNoEditText.inputType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        binding.idcardBackNoEditText.transformationMethod = IdCardTransformationMethod()
    }

    /**
     * The final pass/fail rule for the number; the timer's onFinish uses it to choose between
     * positive and negative mode.
     */
    private fun checkBackCardNoFormat(idcardNoBack: String): Boolean {
        val codec = Regex(NativeStringDecoder.decrypt("H4aq"))
        return codec.matches(idcardNoBack)
    }

    private fun callServiceApi() {

        // Reads the displayed text including separators, then the regex below derives the value
        // that is sent.
        idcardNoBack =
            binding.idcardBackNoEditText.text.toString()
        val laserFinal = Regex(NativeStringDecoder.decrypt("H4ap")).replace(idcardNoBack, NativeStringDecoder.decrypt("H4aM"))

        val httpService = HttpService()
        val root_url_log: String = ValueTemp.rootUrlApi + httpService.apiKycDopaPureDopa
        val asyncHttpClient = AsyncHttpClient()
        // Headers come from shared ValueTemp session values, so those must be set before this
        // screen posts.
        val headerSet: HashMap<String, String> = HashMap()
        headerSet[NativeStringDecoder.decrypt("H4aR")] = ValueTemp.token
        headerSet[NativeStringDecoder.decrypt("H4aZ")] = ValueTemp.channel
        headerSet[NativeStringDecoder.decrypt("H4aD")] = ValueTemp.language
        headerSet[NativeStringDecoder.decrypt("H4ab")] = NativeStringDecoder.decrypt("H4ai")
        headerSet[NativeStringDecoder.decrypt("H4aw")] = ValueTemp.version
        asyncHttpClient.setHeader(headerSet)

        val requestParam = JSONObject()
        try {
            // "remaining" is ValueTemp.remainingVerifyInputLaser minus the number of responses so
            // far minus one. With a limit of 3, the first send reports 2 and the second reports 1.
            requestParam.put("remaining" ,NativeStringDecoder.decrypt("H4aM")+(ValueTemp.remainingVerifyInputLaser-remaining_send-1).toString())
            requestParam.put("laser" ,laserFinal)
            requestParam.put("transactionId" ,ValueTemp.transactionId)
        } catch (ignored: Exception) {
        }

        // The overlay stays visible until the callback hides it; its empty click listener absorbs
        // taps in the meantime.
        binding.progressBackground.visibility = View.VISIBLE
        asyncHttpClient.httpResponsePost(
            root_url_log,
            requestParam) { response, status_http ->
            binding.progressBackground.visibility = View.GONE
            remaining_send += 1
            // The !! operator throws NullPointerException if the client delivers a null response.
            returnServiceDopaStatus(response!!)
        }

    }

    /**
     * Continues to the next step only if three checks all pass: the parsed resultCode matches a
     * fixed value, the current epoch second is before the response's time limit, and the SHA-256
     * of transactionId + resultCode + timeLimit equals the response's hash. Anything else is
     * handled as a failure.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun returnServiceDopaStatus(response_api: String) {
        val timeNow = System.currentTimeMillis() / 1000

        // An unparseable body becomes an empty object. timeLimit then defaults to 0, and timeNow <
        // 0 is false, so such a response cannot pass.
        val json = try { JSONObject(response_api) } catch (e: Exception) { JSONObject() }
        val timeLimit = if (json.has(NativeStringDecoder.decrypt("H4am"))) json.getJSONObject(NativeStringDecoder.decrypt("H4am")).optLong(NativeStringDecoder.decrypt("H4ao"), 0) else 0L
        val hash = if (json.has(NativeStringDecoder.decrypt("H4am"))) json.getJSONObject(NativeStringDecoder.decrypt("H4am")).optString(NativeStringDecoder.decrypt("H4a0"), NativeStringDecoder.decrypt("H4aA")) else NativeStringDecoder.decrypt("H4aA")
        val transactionId = if (json.has(NativeStringDecoder.decrypt("H4am"))) json.getJSONObject(NativeStringDecoder.decrypt("H4am")).optString(NativeStringDecoder.decrypt("H4ae"), NativeStringDecoder.decrypt("H4aA")) else NativeStringDecoder.decrypt("H4aA")
        val resultCode = if (json.has(NativeStringDecoder.decrypt("H4am"))) json.getJSONObject(NativeStringDecoder.decrypt("H4am")).optString(NativeStringDecoder.decrypt("H4aP"), NativeStringDecoder.decrypt("H4aA")) else NativeStringDecoder.decrypt("H4aA")

        // The time limit is concatenated as a decimal Long. For example, "T1" + "00" + 1700 hashes
        // the string "T1001700", which must equal the server's hash field exactly.
        val hashFromResponse = SignUtil.INSTANCE.calculateSHA256(transactionId + resultCode + timeLimit)

        val responseDopaStatus: ResponseDopaCardStatus = fromJsonOrElse(response_api, ResponseDopaCardStatus::class.java) { ResponseDopaCardStatus() }
        val reason = responseDopaStatus.reason
        // When a reason is present, it is mapped into ValueTemp first; the failure branch below
        // maps it again and may overwrite the result with a more specific code.
        if (reason != null) {
            val resultCodeData = getKYCResultFromMessage(reason)
            ValueTemp.resultCode = resultCodeData.resultCode
            ValueTemp.resultMessage = resultCodeData.resultMessage
        }

        if (responseDopaStatus.resultCode == NativeStringDecoder.decrypt("H4at") && timeNow < timeLimit && hashFromResponse == hash) {
            val configManage: ManageDynamicConfig = ManageDynamicConfig()
            configManage.intentDynamic(this, 0, registerResult)
        }else {
            val responseCodeDescriptionData = getKYCResultFromMessage(responseDopaStatus.reason ?: NativeStringDecoder.decrypt("H4aA"))
            ValueTemp.resultCode = responseCodeDescriptionData.resultCode
            ValueTemp.resultMessage = responseCodeDescriptionData.resultMessage

            // Two specific nested codes get a retry dialog: one maps to LASERID_FAIL and the other
            // to DOPA_SERVER_ERROR, each with its own title and description.
            val laser_id_data = responseDopaStatus.resultData?.doaResult?.data
            if (laser_id_data?.code == NativeStringDecoder.decrypt("H4aI") || laser_id_data?.code == NativeStringDecoder.decrypt("H4a9")) {
                ValueTemp.resultCode = if (laser_id_data?.code == NativeStringDecoder.decrypt("H4aI"))
                    ResultCode.LASERID_FAIL.code else ResultCode.DOPA_SERVER_ERROR.code
                ValueTemp.resultMessage = if (laser_id_data?.code == NativeStringDecoder.decrypt("H4aI"))
                    ResultCode.LASERID_FAIL.message else ResultCode.DOPA_SERVER_ERROR.message
                val titleDialog = if (laser_id_data?.code == NativeStringDecoder.decrypt("H4aI"))
                    KYCLanguageDynamic.responseSubtitlesLanguage.dopa?.dopa_result_fail_title_code_4.toString() else KYCLanguageDynamic.responseSubtitlesLanguage.dopa?.dopa_result_fail_title_code_6.toString()
                val value = laser_id_data?.code == NativeStringDecoder.decrypt("H4aI")
                val messageDesDialog = if (value)
                    KYCLanguageDynamic.responseSubtitlesLanguage.dopa?.dopa_result_description_title_code_4.toString() else KYCLanguageDynamic.responseSubtitlesLanguage.dopa?.dopa_result_description_title_code_6.toString()
                val buttonDialog = KYCLanguageDynamic.responseSubtitlesLanguage.dopa?.dopa_try_again_title.toString()

                // remaining_send has already been incremented for this response. With a limit of
                // 3, the dialog appears after responses 1 and 2, and the activity finishes after
                // the third.
                if (remaining_send < ValueTemp.remainingVerifyInputLaser) {
                    showDopaFailDialog(
                        titleDialog,
                        messageDesDialog,
                        buttonDialog
                    )
                }else{
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }else if (ValueTemp.resultMessage == ResultCode.LASERID_NOT_MATCH.message) {
                ValueTemp.resultCode = ResultCode.LASERID_NOT_MATCH.code
                ValueTemp.resultMessage = ResultCode.LASERID_NOT_MATCH.message
                setResult(RESULT_OK, intent)
                finish()
            }else if (ValueTemp.resultMessage == ResultCode.DOPA_FAIL.message) {
                ValueTemp.resultCode = ResultCode.DOPA_FAIL.code
                ValueTemp.resultMessage = ResultCode.DOPA_FAIL.message
                setResult(RESULT_OK, intent)
                finish()
            }else{
                ValueTemp.resultCode = ResultCode.UNKNOWN_CASE.code
                ValueTemp.resultMessage = ResultCode.UNKNOWN_CASE.message
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun showDopaFailDialog(
        titleDialog: String,
        messageDesDialog: String,
        buttonDialog: String
    ) {
        // Any click, whatever the success flag, clears the field for another attempt and sends a
        // detect log.
        AlertDialogUtil().showAlertDialogFullscreen(this, titleDialog, messageDesDialog, buttonDialog, object : DialogClickCallback {
            override fun onClick(success: Boolean) {
                clearEditTextLaserId()
                ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("H4kD"), NativeStringDecoder.decrypt("H4kb"))
            }
        })
    }

    /**
     * Besides setting labels, this writes the dynamic DOPA error text into the shared
     * KYCTextLanguage object.
     */
    private fun setTextLanguage() {
        binding.tvManualTitle.text = KYCTextLanguage.kyc_text_title_dopa_pure
        binding.tvIdCardBackNo.text = KYCTextLanguage.kyc_text_idcard_back_no_norterio
        binding.tvIdCardBackNoDes.text = KYCTextLanguage.kyc_text_idcard_back_no_des_norterio
        binding.tvConfirm.text = KYCTextLanguage.kyc_text_confirm_dopa
        KYCTextLanguage.kyc_dialog_error_dopa = KYCLanguageDynamic.responseSubtitlesLanguage.dopa?.Dopa_alert_fail_to_verify_next_time.toString()
    }

    private fun setColor() {

        binding.tvManualTitle.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
        binding.tvIdCardBackNo.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
        binding.idcardBackNoEditText.setTextColor(KycSdkThemeColor.kycSdkTextEditText)

        binding.buttonValidLaserID.setColorFilter(KycSdkThemeColor.kycSdkValidateIcon, PorterDuff.Mode.SRC_IN)
        binding.buttonClearText.setColorFilter(KycSdkThemeColor.kycSdkValidateIcon, PorterDuff.Mode.SRC_IN)

        // The dark background behind the edit text is shown only when ValueTemp.uiMode equals a
        // fixed decoded value.
        if (ValueTemp.uiMode == NativeStringDecoder.decrypt("H4aC"))
            binding.bgEdittextDarkMode.visibility = View.VISIBLE
        else
            binding.bgEdittextDarkMode.visibility = View.GONE

        binding.laserProgressBar.setIndicatorColor(KycSdkThemeColor.kycSdkProgress)

        binding.tvConfirm.setTextColor(KycSdkThemeColor.kycSdkTextSubmitButton)

        // Tints the confirm background with the active color on every API level; the disabled look
        // comes from the overlay toggled by disableButtonNext and enableButtonNext.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.confirmLinearLayout.background.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.bgSubmitButtonActive, BlendMode.SRC_ATOP)
        } else {
            binding.confirmLinearLayout.background.setColorFilter(
                KycSdkThemeColor.bgSubmitButtonActive,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        binding.relativeBG.setBackgroundColor(KycSdkThemeColor.kycSdkBackground)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.loadingProgressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.kycSdkProgress, BlendMode.SRC_IN)
        } else {
            binding.loadingProgressBar.indeterminateDrawable.setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnClick() {

        // An empty listener still makes the overlay clickable, so it consumes taps and blocks the
        // controls underneath while a request runs.
        binding.progressBackground.setOnClickListener { }


        // Returning false lets the scroll view keep handling the touch after the keyboard is
        // hidden.
        binding.nestedScrollViewBG.setOnTouchListener { _, _ ->
            KeyboardManager().hideKeyboard(this@VerifyInputLaserActivity,binding.idcardBackNoEditText)
            false
        }

        binding.buttonClearText.setOnClickListener {
            clearEditTextLaserId()
        }

        // Logs the confirm action first, then posts the request. The button can only receive
        // clicks after enableButtonNext.
        binding.confirmLinearLayout.setOnClickListener {
            ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("H4a8"),NativeStringDecoder.decrypt("H4aJ"))
            callServiceApi()
        }

    }

    /**
     * Any result delivered here ends this screen with RESULT_OK, leaving the outcome already
     * stored in ValueTemp.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * super is not called. Instead, the back press is logged, the overlay is shown, and the
     * activity finishes only once the status service calls onReturn, whatever the status.
     */
    override fun onBackPressed() {
        ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("H4aW"),NativeStringDecoder.decrypt("H4a4"))

        setResult(RESULT_OK, intent)

        binding.progressBackground.visibility = View.VISIBLE

        val serviceUtil = ServiceUtil()
        serviceUtil.callServiceVideoCallStatusBackButton(NativeStringDecoder.decrypt("H4ah"), object : ServiceCallback {
            override fun onReturn(responseStatus: ResponseSendVideoCallStatus, statusService: Int) {

                val intent = this@VerifyInputLaserActivity.intent
                setResult(RESULT_OK, intent)
                this@VerifyInputLaserActivity.finish()
            }

        })

    }

    /**
     * MotionEventSource gets each touch first; the normal dispatch runs only when it reports the
     * event as not handled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handled = MotionEventSource.handleDispatch(ev)
        return if (!handled) super.dispatchTouchEvent(ev) else handled
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = MotionEventSource.handleTouch(event)
        return if (!handled) super.onTouchEvent(event) else handled
    }

    /**
     * Each lifecycle hook notifies ToastManager before calling super, matching the order used in
     * onCreate.
     */
    override fun onResume() {
        ToastManager.onActivityResumed(this)
        super.onResume()
    }

    override fun onStart() {
        ToastManager.onActivityStarted(this)
        super.onStart()
    }

    override fun onStop() {
        ToastManager.onActivityStopped(this)
        super.onStop()
    }

    override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }
}
