package th.co.bribeza.kyc_lib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

import norterio.KycConfig
import norterio.KycLanguage
import norterio.KycTracker
import norterio.RequestCodes
import norterio.j0
import norterio.o10

import th.co.bribeza.kyc_lib.wedget.AppTextView

class PrepareCardActivity : j0() {

    var nextClicked = false
    var comeFromSelectCard = false


    /**
     * Any result from the capture screen, including a cancel, finishes this screen with RESULT_OK
     * and without the "pressBackFormPrepare" flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val intent = intent
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        closePrepareCard()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prepare_card)

        KycTracker().logEvent(this, "PREPARE_CARD", "OPEN_PREPARE_CARD")

        p()?.i()

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        KycConfig.currentStep = "UPLOAD_IDCARD_AND_SELFIE"
        
        var intent = intent
        try {
            // The extra key is spelled "comeFormSelectCard" and must match the sender exactly.
            comeFromSelectCard = intent.getBooleanExtra("comeFormSelectCard", false)
        }catch (ex: Exception){}


        // RESULT_OK is set up front so the caller gets it even if this screen closes without
        // either exit path.
        setResult(Activity.RESULT_OK, intent);

        updateCardInfo()
        setupClickListeners()

    }

    fun closePrepareCard() {

        // Close events and the flow log are recorded only when this screen was not opened from
        // card selection.
        if (!comeFromSelectCard){
            KycTracker().logEvent(this, "PREPARE_CARD", "BUTTON_CLOSE_PREPARE_CARD")

            KycTracker().logFlow("VerifyIdCard")
        }

        val intent = intent
        // This flag lets the caller tell a back or close apart from a finished capture.
        intent.putExtra("pressBackFormPrepare", true)
        setResult(Activity.RESULT_OK, intent);
        finish()
    }

    fun openCaptureIdCard() {
        val i = Intent(this, CaptureIDCardV2Activity::class.java)
        startActivityForResult(i, RequestCodes.REQUEST_CAPTURE_ID)
    }

    var viewCache: HashMap<Int, View?>? = null

    /**
     * A null lookup is also stored, but a null entry triggers a fresh findViewById on the next
     * call.
     */
    fun getCachedView(resId: Int): View? {
        if (viewCache == null)
            viewCache = HashMap<Int, View?>()
        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById<View>(resId)
            viewCache!![resId] = view
        }
        return view
    }



    fun updateCardInfo() {
        val description = (getCachedView(R.id.prepareCard_description) as AppTextView)

        // Outside this channel the ID card description is shown whatever the card type.
        if(KycConfig.sdkChannel == "MYAISSDK_REPI") {
            if (KycConfig.cardType == "idcard") {
                description.text = "" + KycLanguage.current.prepareIdCardDescription()
            } else if (KycConfig.cardType == "passport"){
                description.text = "" + KycLanguage.current.preparePassportDescription()
            } else if(KycConfig.cardType == "aliencard"){
                description.text = "" + KycLanguage.current.prepareAlienCardDescription()
            }else if(KycConfig.cardType == "workpermit"){
                description.text = "" + KycLanguage.current.prepareWorkPermitDescription()
            }else{
                description.text = "" + KycLanguage.current.prepareOtherCardDescription()
            }
        }else{
            description.text = "" + KycLanguage.current.prepareIdCardDescription()
        }
        (getCachedView(R.id.confirm_TextView) as AppTextView).text = "" + KycLanguage.current.prepareConfirmText()

        // add "-" into phone number string
        var disPhone = ""
        // Every digit run in the phone number is joined, so spaces, dashes and a leading "+" are
        // dropped before formatting.
        val m: Matcher = Pattern.compile("\\d+").matcher(KycConfig.phoneNumber)
        while (m.find()) {
            disPhone = disPhone + m.group()
        }
        // Ten digits become 3-3-4: "0812345678" gives "081-2345678", then "081-234-5678". Six
        // digits or fewer are shown ungrouped.
        if(disPhone.length > 6) {
            val findTelSBefore = disPhone.substring(0, 3)
            val findTelSAfter = disPhone.substring(3)
            disPhone = "$findTelSBefore-$findTelSAfter"
            // Index 7 counts the dash inserted above, so this splits after the second group of
            // three digits.
            val findTelData0 = disPhone.substring(0, 7)
            val findTelData1 = disPhone.substring(7)
            disPhone = "$findTelData0-$findTelData1"
        }
        (getCachedView(R.id.prepare_phone_TextView) as AppCompatTextView).text = "" + disPhone
        var imgRees = 0
        if (KycConfig.cardType == "idcard") {
            (getCachedView(R.id.cardName_TextView) as AppTextView).text = "" + KycLanguage.current.idCardName()
            (getCachedView(R.id.cardName2_TextView) as TextView).visibility = View.GONE
            imgRees = R.drawable.icon_prepare_idcard
        } else if (KycConfig.cardType == "passport") {
            (getCachedView(R.id.cardName_TextView) as AppTextView).text = "" + KycLanguage.current.passportName()
            (getCachedView(R.id.cardName2_TextView) as TextView).visibility = View.GONE
            imgRees = R.drawable.icon_prepare_passport
        } else if (KycConfig.cardType == "aliencard") {
            (getCachedView(R.id.cardName_TextView) as AppTextView).text = "" + KycLanguage.current.alienCardName()
            (getCachedView(R.id.cardName2_TextView) as TextView).visibility = View.GONE
            imgRees = R.drawable.icon_prepare_aliencard
        } else if (KycConfig.cardType == "workpermit") {
            (getCachedView(R.id.cardName_TextView) as AppTextView).text = "" + KycLanguage.current.workPermitName()
            (getCachedView(R.id.cardName2_TextView) as TextView).visibility = View.GONE
            imgRees = R.drawable.icon_prepare_worker
        } else {
            (getCachedView(R.id.cardName_TextView) as AppTextView).text = "" + KycLanguage.current.otherCardName()
            (getCachedView(R.id.cardName2_TextView) as TextView).visibility = View.VISIBLE
            (getCachedView(R.id.cardName2_TextView) as AppTextView).text = "" + KycLanguage.current.otherCardNameSecondLine()
            (getCachedView(R.id.card_ImageView) as AppCompatImageView).visibility = View.INVISIBLE
            // Unknown card types have no icon, so the image stays hidden and loading is skipped.
            return
        }

        o10.a(this)
                .a(imgRees)
                .a(getCachedView(R.id.card_ImageView) as AppCompatImageView)

    }

    fun setupClickListeners() {


        (getCachedView(R.id.kyc_back) as AppCompatImageView).setOnClickListener {
            closePrepareCard()

        }

        (getCachedView(R.id.confirm_LinearLayout) as LinearLayout).setOnClickListener {
            // Guards against double taps starting two captures. It is never reset because this
            // screen finishes once the capture result returns.
            if (!nextClicked) {
                nextClicked = true

                KycTracker().logEvent(this, "PREPARE_CARD", "BUTTON_NEXT")

                openCaptureIdCard()
            }
        }


    }
}
