/*
 * Shows a preparation screen for the chosen card type, or a face-scan image in the human-only
 * mode. It fills the title, description, image and phone line from shared ValueTemp state and
 * language settings, then tints views from KycSdkThemeColor. onCreate registers the result
 * launcher first, then runs initialConfig, initialView, setOnClick and setColor in that order.
 * Confirm passes the launcher to ManageDynamicConfig, and a RESULT_OK result marks the launching
 * intent and finishes. Back either waits for a status service call and then finishes, or finishes
 * at once when the screen was opened with comeFormSelectCard.
 */
package th.co.bribeza.kyc_lib.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.core.ToastManager
import app.strings.NativeStringDecoder
import app.touch.MotionEventSource
import app.window.WindowFlags
import com.bumptech.glide.Glide
import androidx.activity.result.ActivityResultLauncher
import norterio.BlendModeColorFilterHelper
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import th.co.bribeza.kyc_lib.R
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityPrepareCardBinding
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import java.util.regex.Pattern

class PrepareCardActivity : KycBaseActivity() {
    private lateinit var binding: ActivityPrepareCardBinding
    private lateinit var customRegisterResult: ActivityResultLauncher<Intent>
    /**
     * Set on the first confirm tap and cleared in the result callback for any result code; while
     * it is true, further confirm taps do nothing.
     */
    var isConfirmActive: Boolean = false
    /**
     * Read from the "comeFormSelectCard" extra in initialConfig, defaulting to false; when true,
     * back skips the log and status calls and finishes at once.
     */
    var comeFormSelectCard = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        ToastManager.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        binding = ActivityPrepareCardBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // FLAG_SECURE makes the window secure content, so it is kept out of screenshots and
        // non-secure displays.
        WindowFlags.setFlags(
            this.window,
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )

        // Launchers must be registered before the activity reaches STARTED, and setOnClick passes
        // this one on, so it has to exist before setOnClick runs.
        customRegisterResult = registerForActivityResult(
            StartActivityForResult(),
        ) { result ->
            isConfirmActive = false
            // The flag is cleared for every result, so a cancelled flow re-enables confirm and
            // leaves this screen open; only RESULT_OK passes a result back and closes it.
            if (result.resultCode == RESULT_OK) {
                // This is the intent that launched the activity; the boolean extra is added to it
                // and it is returned as the result data.
                val returnIntent = intent
                returnIntent.putExtra(
                    NativeStringDecoder.decrypt("H4Ml"),
                    true,
                )
                setResult(RESULT_OK, returnIntent)

                finish()
            }
        }

        // initialConfig runs first, so it stores orientation and state in ValueTemp and sets a
        // default RESULT_OK before the view is filled and the listeners are attached.
        initialConfig()
        initialView()
        setOnClick()
        setColor()
    }

    public override fun onStart() {
        ToastManager.onActivityStarted(this)
        super.onStart()
    }

    public override fun onResume() {
        ToastManager.onActivityResumed(this)
        super.onResume()
    }

    public override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    public override fun onStop() {
        ToastManager.onActivityStopped(this)
        super.onStop()
    }

    public override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
    }

    /**
     * When the interceptor returns true, the event is reported as consumed and never reaches the
     * view tree; otherwise it is dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = MotionEventSource.interceptDispatchTouchEvent(ev)
        return if (intercepted) {
            intercepted
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = MotionEventSource.interceptTouchEvent(ev)
        return if (intercepted) {
            intercepted
        } else {
            super.onTouchEvent(ev)
        }
    }

    /**
     * @noinspection deprecation
     */
    override fun onBackPressed() {
        // The system back and the on-screen back button share backPressButton, so both take the
        // same exit path.
        backPressButton()
    }

    private fun backPressButton() {
        if (!comeFormSelectCard) {
            // The progress overlay stays visible until the status callback finishes the activity;
            // nothing here hides it again.
            binding.progressBackground.visibility = View.VISIBLE
            ServiceUtil().callServiceDetectLog(
                NativeStringDecoder.decrypt("H4MZ"),
                NativeStringDecoder.decrypt("H4MD"),
            )
            ServiceUtil().callServiceVideoCallStatusBackButton(
                NativeStringDecoder.decrypt("H4Mb"),
                object : ServiceCallback {
                    override fun onReturn(
                        result: ResponseSendVideoCallStatus,
                        resId: Int,
                    ) {
                        // The callback ignores result and resId, so any return finishes with
                        // RESULT_OK and the boolean extra set.
                        val returnIntent = intent
                        returnIntent.putExtra(
                            NativeStringDecoder.decrypt("H4nJ"),
                            true,
                        )
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    }
                },
            )
        } else {
            // No setResult here, so the RESULT_OK and launching intent set in initialConfig are
            // what the caller receives.
            this@PrepareCardActivity.finish()
        }
    }

    private fun initialConfig() {
        // Any orientation other than landscape, undefined included, stores the second decoded
        // value.
        ValueTemp.orientationStr = if (this.resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
        ) {
            NativeStringDecoder.decrypt("H4Mi")
        } else {
            NativeStringDecoder.decrypt("H4Mw")
        }
        ServiceUtil().callServiceDetectLog(
            NativeStringDecoder.decrypt("H4Mq"),
            NativeStringDecoder.decrypt("H4MT"),
        )
        val actionBar = this@PrepareCardActivity.supportActionBar
        actionBar?.hide()
        WindowFlags.setFlags(
            this.window,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        // state is set to the same decoded key that was passed as the first log argument above.
        ValueTemp.state = NativeStringDecoder.decrypt("H4Mq")

        val returnIntent = intent
        try {
            // A missing extra yields false, and a thrown exception is swallowed, which also leaves
            // the value false.
            comeFormSelectCard = returnIntent.getBooleanExtra("comeFormSelectCard", false)
        } catch (e: Exception) {
        }
        // A default result of RESULT_OK with the launching intent, so any later finish without
        // another setResult still reports RESULT_OK.
        setResult(RESULT_OK, returnIntent)
    }

    @SuppressLint("SetTextI18n")
    private fun initialView() {
        // These decoded keys are compared with ValueTemp.typeCard by equality; in the description
        // chains, a type that matches none of them takes the final else branch.
        val alienCardType = NativeStringDecoder.decrypt("H4Mj")
        val passportType = NativeStringDecoder.decrypt("H4MY")
        val idCardType = NativeStringDecoder.decrypt("H4M5")
        val workerCardType = NativeStringDecoder.decrypt("H4Ms")
        val textPrefix = NativeStringDecoder.decrypt("H4Md")
        // Human-only mode takes priority over channel and card type; it sets only the title and
        // description here, and the image is set further down.
        if (ValueTemp.isCheckHumaneOnly) {
            binding.cardNameTextView.text = textPrefix + KYCTextLanguage.kyc_prepare_selfie_MYIDSA2ASDK
            binding.cardName2TextView.visibility = View.GONE
            binding.prepareCardDescription.text =
                textPrefix + KYCTextLanguage.kyc_prepare_description_MYIDSA2ASDK
        } else if (ValueTemp.channelType == NativeStringDecoder.decrypt("H4MS")) {
            // When the channel matches the decoded key, each card type gets its own static
            // description, and any other type gets the "other" text.
            if (ValueTemp.typeCard == idCardType) {
                binding.prepareCardDescription.text =
                    textPrefix + KYCTextLanguage.kyc_prepare_description
            } else if (ValueTemp.typeCard == passportType) {
                binding.prepareCardDescription.text =
                    textPrefix + KYCTextLanguage.kyc_prepare_description_passpord
            } else if (ValueTemp.typeCard == alienCardType) {
                binding.prepareCardDescription.text =
                    textPrefix + KYCTextLanguage.kyc_prepare_description_pink
            } else if (ValueTemp.typeCard == workerCardType) {
                binding.prepareCardDescription.text =
                    textPrefix + KYCTextLanguage.kyc_prepare_description_workpermid
            } else {
                binding.prepareCardDescription.text =
                    textPrefix + KYCTextLanguage.kyc_prepare_description_other
            }
        } else if (ValueTemp.typeCard == idCardType) {
            // For other channels, only the ID card can use the server subtitle. That value is used
            // unless it is null or equal to textPrefix, in which case the static text is used. All
            // other card types get the same generic description.
            binding.prepareCardDescription.text =
                if (KYCLanguageDynamic.responseSubtitlesLanguage.card?.prepare_idCard_description == null ||
                    KYCLanguageDynamic.responseSubtitlesLanguage.card?.prepare_idCard_description == textPrefix
                ) {
                    textPrefix + KYCTextLanguage.kyc_prepare_description
                } else {
                    KYCLanguageDynamic.responseSubtitlesLanguage.card?.prepare_idCard_description
                }
        } else if (ValueTemp.typeCard == passportType) {
            binding.prepareCardDescription.text =
                textPrefix + KYCTextLanguage.kyc_prepare_description
        } else if (ValueTemp.typeCard == alienCardType) {
            binding.prepareCardDescription.text =
                textPrefix + KYCTextLanguage.kyc_prepare_description
        } else if (ValueTemp.typeCard == workerCardType) {
            binding.prepareCardDescription.text =
                textPrefix + KYCTextLanguage.kyc_prepare_description
        } else {
            binding.prepareCardDescription.text =
                textPrefix + KYCTextLanguage.kyc_prepare_description
        }

        //Setting confirm button
        binding.confirmTextView.text = textPrefix + KYCTextLanguage.kyc_prepare_ready

        // Each match of the decoded pattern in ValueTemp.mobileNo is appended in order to phone,
        // which starts from textPrefix.
        val pattern: Pattern = Pattern.compile(NativeStringDecoder.decrypt("H4Mr"))
        val matcher = pattern.matcher(ValueTemp.mobileNo)
        var phone = textPrefix
        while (matcher.find()) {
            phone += matcher.group()
        }
        // With more than 6 characters, dashes are inserted after index 3 and then after index 7 of
        // the new string. For example, "0812345678" becomes "081-2345678" and then "081-234-5678",
        // and "1234567" ends as "123-456-7".
        if (phone.length > 6) {
            phone = phone.substring(0, 3) + "-" + phone.substring(3)
            phone = phone.substring(0, 7) + "-" + phone.substring(7)
        }
        // In human-only mode only the face-scan image is loaded; the phone line is not set, and
        // the title from above is kept.
        if (ValueTemp.isCheckHumaneOnly) {
            Glide.with(this@PrepareCardActivity)
                .load(R.drawable.icon_face_scan)
                .into(binding.cardImageView)
        } else {
            binding.preparePhoneTextView.text = textPrefix + phone

            if (ValueTemp.typeCard == idCardType) {
                // This uses the same fallback rule as the ID description: static text when the
                // server title is null or equals textPrefix.
                binding.cardNameTextView.text =
                    if (KYCLanguageDynamic.responseSubtitlesLanguage.card?.prepare_idCard_title == null ||
                        KYCLanguageDynamic.responseSubtitlesLanguage.card?.prepare_idCard_title == textPrefix
                    ) {
                        KYCTextLanguage.kyc_prepare_idcard
                    } else {
                        KYCLanguageDynamic.responseSubtitlesLanguage.card?.prepare_idCard_title
                    }
                binding.cardName2TextView.visibility = View.GONE

                Glide.with(this@PrepareCardActivity)
                    .load(R.drawable.icon_prepare_idcard)
                    .into(binding.cardImageView)
            } else if (ValueTemp.typeCard!! == passportType) {
                binding.cardNameTextView.text =
                    textPrefix + KYCTextLanguage.kyc_prepare_passport
                binding.cardName2TextView.visibility = View.GONE

                Glide.with(this@PrepareCardActivity)
                    .load(R.drawable.icon_prepare_passport)
                    .into(binding.cardImageView)
            } else if (ValueTemp.typeCard == alienCardType) {
                binding.cardNameTextView.text =
                    textPrefix + KYCTextLanguage.kyc_prepare_aliencard
                binding.cardName2TextView.visibility = View.GONE

                Glide.with(this@PrepareCardActivity)
                    .load(R.drawable.icon_prepare_aliencard)
                    .into(binding.cardImageView)
            } else if (ValueTemp.typeCard == workerCardType) {
                binding.cardNameTextView.text =
                    textPrefix + KYCTextLanguage.kyc_prepare_workercard
                binding.cardName2TextView.visibility = View.GONE

                Glide.with(this@PrepareCardActivity)
                    .load(R.drawable.icon_prepare_worker)
                    .into(binding.cardImageView)
            } else {
                // An unmatched card type shows the second name line. The image is set to INVISIBLE
                // rather than GONE, so it keeps its layout space.
                binding.cardNameTextView.text =
                    textPrefix + KYCTextLanguage.kyc_prepare_othercard
                binding.cardName2TextView.visibility = View.VISIBLE
                binding.cardName2TextView.text =
                    textPrefix + KYCTextLanguage.kyc_prepare_othercard2
                binding.cardImageView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Applies theme colours to the back icon, the texts, the confirm button background, the
     * backgrounds and both progress spinners.
     */
    private fun setColor() {
        binding.kycBack.setColorFilter(
            KycSdkThemeColor.kycSdkBackButton,
            PorterDuff.Mode.SRC_IN,
        )
        binding.cardNameTextView.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
        binding.cardName2TextView.setTextColor(KycSdkThemeColor.kycSdkTextDescription)
        binding.prepareCardDescription.setTextColor(KycSdkThemeColor.kycSdkTextDescription)
        binding.preparePhoneTextView.setTextColor(KycSdkThemeColor.kycSdkTextHighLight)
        binding.confirmTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubmitButton)

        // From Android Q, a BlendMode colour filter is built through the helper; older versions
        // use the PorterDuff setColorFilter overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.confirmLinearLayout.background.colorFilter =
                BlendModeColorFilterHelper.create(KycSdkThemeColor.bgSubmitButtonActive, BlendMode.SRC_ATOP)
        } else {
            binding.confirmLinearLayout.background.setColorFilter(
                KycSdkThemeColor.bgSubmitButtonActive,
                PorterDuff.Mode.SRC_ATOP,
            )
        }
        binding.progressBackground.setBackgroundColor(KycSdkThemeColor.kycSdkProgressBackground)
        binding.relativeBG.setBackgroundColor(KycSdkThemeColor.kycSdkBackground)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.confirmLinearLayout.background.colorFilter =
                BlendModeColorFilterHelper.create(
                    KycSdkThemeColor.bgSubmitButtonActive,
                    BlendMode.SRC_ATOP,
                )
        } else {
            binding.confirmLinearLayout.background.setColorFilter(
                KycSdkThemeColor.bgSubmitButtonActive,
                PorterDuff.Mode.SRC_ATOP,
            )
        }

        // Both indeterminate spinners are tinted with the same progress colour using SRC_IN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.loadingProgressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilterHelper.create(
                    KycSdkThemeColor.kycSdkProgress,
                    BlendMode.SRC_IN,
                )
        } else {
            binding.loadingProgressBar.indeterminateDrawable.setColorFilter(
                KycSdkThemeColor.kycSdkProgress,
                PorterDuff.Mode.SRC_IN,
            )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.loadingProgressBarVideo.indeterminateDrawable.colorFilter =
                BlendModeColorFilterHelper.create(
                    KycSdkThemeColor.kycSdkProgress,
                    BlendMode.SRC_IN,
                )
        } else {
            binding.loadingProgressBarVideo.indeterminateDrawable.setColorFilter(
                KycSdkThemeColor.kycSdkProgress,
                PorterDuff.Mode.SRC_IN,
            )
        }
    }

    private fun setOnClick() {
        binding.kycBack.setOnClickListener {
            // CLICK_BACK_BUTTON
            backPressButton()
        }

        binding.confirmLinearLayout.setOnClickListener {
            // CONFIRM
            if (!isConfirmActive) {
                // Set before the log and the hand-off, so a second tap during the hand-off is
                // ignored until the result callback clears the flag.
                isConfirmActive = true
                ServiceUtil().callServiceDetectLog(
                    NativeStringDecoder.decrypt("H4MF"),
                    NativeStringDecoder.decrypt("H4Mv"),
                )
                val config = ManageDynamicConfig()
                // Passes this activity, RESULT_CANCELED and the launcher to intentDynamic;
                // anything started through the launcher reports back to the callback registered in
                // onCreate.
                config.intentDynamic(
                    this@PrepareCardActivity,
                    RESULT_CANCELED,
                    customRegisterResult,
                )
            }
        }
    }
}
