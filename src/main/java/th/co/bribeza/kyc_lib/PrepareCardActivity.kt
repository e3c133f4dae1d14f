/*
 * Shows a preparation screen before an identity document is captured. Its texts and image are
 * picked from the shared ValueTemp card type and channel, and the mobile number is shown regrouped
 * with dashes. onCreate logs the opening, goes full screen, sets ValueTemp.state, reads whether
 * the screen was reached from card selection, and sets RESULT_OK in advance. The confirm button
 * starts the capture activity for a result only once. Whatever that activity returns makes this
 * screen finish. Back and the close icon both go through closePrepareCard, which marks the result
 * before finishing.
 */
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

import com.bumptech.glide.Glide

import norterio.EventTracker
import norterio.KycState

import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.wedget.AppTextView

class PrepareCardActivity : KycBaseActivity() {

    /**
     * Set on the first confirm tap and never cleared here, so every later tap is ignored.
     */
    var nextClicked = false
    var comeFromSelectCard = false


    /**
     * requestCode, resultCode and data are all ignored: any return from capture finishes this
     * screen with RESULT_OK and the intent it was started with, so nothing from capture is passed
     * on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val intent = intent
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // closePrepareCard sets the result and calls finish before the default back handling runs.
        closePrepareCard()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prepare_card)

        EventTracker().track(this, "PREPARE_CARD", "OPEN_PREPARE_CARD")

        supportActionBar?.hide()

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        ValueTemp.state = "UPLOAD_IDCARD_AND_SELFIE"
        
        var intent = intent
        try {
            // When true, closing skips both tracking calls.
            comeFromSelectCard = intent.getBooleanExtra("comeFormSelectCard", false)
        }catch (ex: Exception){}


        // Set in advance so that finishing through any path reports RESULT_OK with the incoming
        // intent.
        setResult(Activity.RESULT_OK, intent);

        updateCardInfo()
        setupClickListeners()

    }

    fun closePrepareCard() {

        if (!comeFromSelectCard){
            EventTracker().track(this, "PREPARE_CARD", "BUTTON_CLOSE_PREPARE_CARD")

            EventTracker().endPage("VerifyIdCard")
        }

        val intent = intent
        // This extra is the only thing that sets a close apart from a finish after capture, since
        // both report RESULT_OK.
        intent.putExtra("pressBackFormPrepare", true)
        setResult(Activity.RESULT_OK, intent);
        finish()
    }

    fun openCaptureIdCard() {
        val i = Intent(this, CaptureIDCardV2Activity::class.java)
        startActivityForResult(i, KycState.captureIdRequest)
    }

    /**
     * Created on first lookup and filled with findViewById results keyed by resource id.
     */
    var viewCache: HashMap<Int, View?>? = null

    fun getCachedView(resId: Int): View? {
        if (viewCache == null)
            viewCache = HashMap<Int, View?>()
        var view = viewCache!![resId]
        // A null result is stored but still looks like a miss, so an id with no view is searched
        // again on every call.
        if (view == null) {
            view = findViewById<View>(resId)
            viewCache!![resId] = view
        }
        return view
    }



    fun updateCardInfo() {
        val description = (getCachedView(R.id.prepareCard_description) as AppTextView)

        // Only this channel varies the description by card type; every other channel gets the
        // generic one.
        if(ValueTemp.channel == "MYAISSDK_REPI") {
            if (ValueTemp.typeCard == "idcard") {
                description.text = "" + KYCTextLanguage.kyc_prepare_description
            } else if (ValueTemp.typeCard == "passport"){
                description.text = "" + KYCTextLanguage.kyc_prepare_description_passpord
            } else if(ValueTemp.typeCard == "aliencard"){
                description.text = "" + KYCTextLanguage.kyc_prepare_description_pink
            }else if(ValueTemp.typeCard == "workpermit"){
                description.text = "" + KYCTextLanguage.kyc_prepare_description_workpermid
            }else{
                description.text = "" + KYCTextLanguage.kyc_prepare_description_other
            }
        }else{
            description.text = "" + KYCTextLanguage.kyc_prepare_description
        }
        (getCachedView(R.id.confirm_TextView) as AppTextView).text = "" + KYCTextLanguage.kyc_prepare_ready

        // add "-" into phone number string
        var disPhone = ""
        // Every run of digits is joined and all other characters are dropped, so "081 234 5678"
        // becomes "0812345678".
        val m: Matcher = Pattern.compile("\\d+").matcher(ValueTemp.mobileNo)
        while (m.find()) {
            disPhone = disPhone + m.group()
        }
        // With more than six digits, a dash goes after the third digit and then after the seventh
        // character: "0812345678" becomes "081-2345678" and then "081-234-5678". Seven digits
        // "0812345" give "081-234-5". Six or fewer digits are shown without dashes.
        if(disPhone.length > 6) {
            val findTelSBefore = disPhone.substring(0, 3)
            val findTelSAfter = disPhone.substring(3)
            disPhone = "$findTelSBefore-$findTelSAfter"
            val findTelData0 = disPhone.substring(0, 7)
            val findTelData1 = disPhone.substring(7)
            disPhone = "$findTelData0-$findTelData1"
        }
        (getCachedView(R.id.prepare_phone_TextView) as AppCompatTextView).text = "" + disPhone
        // Still 0 only in the else branch, which returns before Glide can use it.
        var imgRees = 0
        if (ValueTemp.typeCard == "idcard") {
            (getCachedView(R.id.cardName_TextView) as AppTextView).text = "" + KYCTextLanguage.kyc_prepare_idcard
            (getCachedView(R.id.cardName2_TextView) as TextView).visibility = View.GONE
            imgRees = R.drawable.icon_prepare_idcard
        } else if (ValueTemp.typeCard == "passport") {
            (getCachedView(R.id.cardName_TextView) as AppTextView).text = "" + KYCTextLanguage.kyc_prepare_passport
            (getCachedView(R.id.cardName2_TextView) as TextView).visibility = View.GONE
            imgRees = R.drawable.icon_prepare_passport
        } else if (ValueTemp.typeCard == "aliencard") {
            (getCachedView(R.id.cardName_TextView) as AppTextView).text = "" + KYCTextLanguage.kyc_prepare_aliencard
            (getCachedView(R.id.cardName2_TextView) as TextView).visibility = View.GONE
            imgRees = R.drawable.icon_prepare_aliencard
        } else if (ValueTemp.typeCard == "workpermit") {
            (getCachedView(R.id.cardName_TextView) as AppTextView).text = "" + KYCTextLanguage.kyc_prepare_workercard
            (getCachedView(R.id.cardName2_TextView) as TextView).visibility = View.GONE
            imgRees = R.drawable.icon_prepare_worker
        } else {
            (getCachedView(R.id.cardName_TextView) as AppTextView).text = "" + KYCTextLanguage.kyc_prepare_othercard
            (getCachedView(R.id.cardName2_TextView) as TextView).visibility = View.VISIBLE
            (getCachedView(R.id.cardName2_TextView) as AppTextView).text = "" + KYCTextLanguage.kyc_prepare_othercard2
            (getCachedView(R.id.card_ImageView) as AppCompatImageView).visibility = View.INVISIBLE
            // Other card types get no picture. INVISIBLE keeps the image's layout space, and the
            // return skips the Glide load.
            return
        }

        Glide.with(this)
                .load(imgRees)
                .into(getCachedView(R.id.card_ImageView) as AppCompatImageView)

    }

    fun setupClickListeners() {


        (getCachedView(R.id.kyc_back) as AppCompatImageView).setOnClickListener {
            closePrepareCard()

        }

        (getCachedView(R.id.confirm_LinearLayout) as LinearLayout).setOnClickListener {
            // Blocks double taps from starting capture twice while the first start is pending.
            if (!nextClicked) {
                nextClicked = true

                EventTracker().track(this, "PREPARE_CARD", "BUTTON_NEXT")

                openCaptureIdCard()
            }
        }


    }
}
