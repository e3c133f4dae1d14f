/*
 * Lets the user pick an ID card image and a face image from the gallery, submits them for
 * verification, and routes to a result page, the phone number screen or a retry dialog depending
 * on the replies. A confirm click runs callServiceApi_check_card, which resizes, encodes and posts
 * the card. Its reply goes to returnService_check_card, which picks a card result code for
 * callServiceApi_kycVerifyFaceCompare, and that method's multipart reply is branched on in
 * returnService_kycVerifyFaceCompare. Images pass between steps through ImageFileTemp, request
 * values come from ValueTemp, and results are written back to ValueTemp and VerifyKYC.
 * haveImageCard and haveImageFace gate the confirm button, isConfirmActive blocks repeat
 * submissions while a request runs, and remaining_upload counts down the attempts left.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide

import java.util.HashMap

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import norterio.IdHasher
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import org.json.JSONException
import org.json.JSONObject

import app.lifecycle.activity.ActivityLifecycleHooks
import app.strings.NativeStringDecoder.decrypt
import app.touch.MotionEventSource
import app.window.WindowFlags

import th.co.bribeza.kyc_lib.R
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.callback.DialogClickCallback
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.ResultCode
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityUploadCardBinding
import th.co.bribeza.kyc_lib.model.CardImgsOCR_Object
import th.co.bribeza.kyc_lib.model.CompareFaceObject
import th.co.bribeza.kyc_lib.model.IDcardObject
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil
import th.co.bribeza.kyc_lib.utils.DebugConfig
import th.co.bribeza.kyc_lib.utils.ImageFileTemp
import th.co.bribeza.kyc_lib.utils.ModifyImage
import th.co.bribeza.kyc_lib.utils.SignUtil
import th.co.bribeza.kyc_lib.utils.Utils
import th.co.bribeza.kyc_lib.utils.ValueTemp

class UploadCardActivity:KycBaseActivity() {

    /**
     * Assigned in onCreate before any other setup method runs; every helper here reads it, so
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityUploadCardBinding
    /**
     * Used for resizing and encoding the card image; the face path in
     * callServiceApi_kycVerifyFaceCompare creates its own instance.
     */
    val modifyImage = ModifyImage()
    /**
     * Set in the gallery callback and cleared by the delete button; together with haveImageFace it
     * decides whether checkButtonConfirm enables confirm.
     */
    var haveImageCard = false
    var haveImageFace = false
    /**
     * Set on a confirm click and reset only inside the face-compare response callback, so a second
     * tap while a submission is in flight does nothing.
     */
    var isConfirmActive = false
    /**
     * Only passed to startActivityForResult; onActivityResult does not compare against it and
     * treats every non-gallery request code the same way.
     */
    var requestCode_MobilePhoneNoActivity = 886
    /**
     * The two gallery codes must differ so onActivityResult knows whether the picked image fills
     * the card slot or the face slot.
     */
    var REQUEST_GALLERY_CARD = 45
    var REQUEST_GALLERY_FACE = 46
    /**
     * Decremented before each submission and tested with "> 0" after a failure. Starting at 3, the
     * attempts leave 2, 1 and 0, so the first two failures offer a retry and the third failure
     * leads to the result page.
     */
    var remaining_upload = 3

	/**
	 * Loads a bitmap with a center crop and corners rounded by 9 dp converted to pixels, matching
	 * the look of the resource overload below.
	 */
	fun setImageGlide(view: ImageView, bitmapInput: Bitmap){
        Glide.with(this)
            .load(bitmapInput)
            .transform(CenterCrop(), RoundedCorners(Utils.dpToPx(9)))
			.into(view)
    }

	/**
	 * Used after a delete to put the placeholder icon back with the same crop and corner styling
	 * as a picked image.
	 */
	fun setImageGlide(view: ImageView, resource_id: Int){
        Glide.with(this)
            .load(resource_id)
            .transform(CenterCrop(), RoundedCorners(Utils.dpToPx(9)))
			.into(view)
    }

    /**
     * Shows the progress overlay, logs the event, and then reports the back action to the video
     * call status service. The activity only finishes once that service's callback returns, so the
     * overlay stays up until then.
     */
    private fun backPressButton() {
        binding.progressBackground.visibility = View.VISIBLE
        val serviceUtil = ServiceUtil()
        val message: String = decrypt("H46p")
        val state: String = decrypt("H46M")
        serviceUtil.callServiceDetectLog(state, message)
        val serviceStatusCallback: ServiceCallback = object : ServiceCallback {
            override fun onReturn( response: ResponseSendVideoCallStatus, statusCode:Int) {
                // Passes back the intent that started this activity as the result data.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
		val videoCallServiceUtil : ServiceUtil = ServiceUtil()
        videoCallServiceUtil.callServiceVideoCallStatusBackButton(decrypt("H46R"), serviceStatusCallback)
    }

    /**
     * Headers are built from ValueTemp session values, and the card bitmap is resized and base64
     * encoded into ImageFileTemp before being posted as JSON. The response body goes to
     * returnService_check_card, which continues the chain.
     */
    private fun callServiceApi_check_card(){
        val httpClient = AsyncHttpClient()
        val headers = HashMap<String, String>()
        headers[decrypt("H46Z")] = ValueTemp.token
        headers[decrypt("H46D")] = ValueTemp.channel
        headers[decrypt("H46b")] = ValueTemp.language
        headers[decrypt("H46i")] = decrypt("H46w")
        headers[decrypt("H46T")] = ValueTemp.version
        httpClient.setHeader(headers)

        val httpService =  HttpService()
        // A resize failure, including a null card bitmap hitting the !! assertion, is only logged.
        // Encoding then carries on with whatever bitmap is still stored.
        try{
            //Test
            if(DebugConfig.test_callServiceApi_resize_error){
                throw Exception("test_callServiceApi_resize_error")
            }
            // Overwrites the stored card bitmap with the resized one, so a later resubmission
            // resizes the already reduced image again.
            ImageFileTemp.image_file_IDCard =
                modifyImage.resizeDownCall(ImageFileTemp.image_file_IDCard!!)
        } catch (e: Exception) {
			e.printStackTrace()
            val serviceUtil = ServiceUtil()
            val message: String = decrypt("H46q") + e
            val state: String = decrypt("H46s")
            serviceUtil.callServiceDetectLog(state, message)
        }
        try {
            //Test
            if(DebugConfig.test_picture_card_encodeToStringBase64_error){
                throw Exception("test_callServiceApi_encodeToStringBase64_error")
            }
            // When there is no card bitmap, image_file_IDCard_base64 keeps its earlier value,
            // which may come from a previous attempt.
            if(ImageFileTemp.image_file_IDCard  != null){
                ImageFileTemp.image_file_IDCard_base64 =
                    modifyImage.encodeToStringBase64(ImageFileTemp.image_file_IDCard!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val serviceUtil = ServiceUtil()
            val message: String = decrypt("H46j") + e
            val state: String = decrypt("H46Y")
            serviceUtil.callServiceDetectLog(state, message)
        }

        val jsonObj = JSONObject()
        try {
            // With Android's org.json, putting a null value removes the key, so a missing encoding
            // leaves idCardImage out of the payload.
            jsonObj.put("idCardImage", ImageFileTemp.image_file_IDCard_base64)
            jsonObj.put(decrypt("H46D"), ValueTemp.typeCard)
            jsonObj.put("mobileNo", ValueTemp.mobileNo)
            jsonObj.put("transactionId", ValueTemp.transactionId)
            jsonObj.put("idcard", ValueTemp.idCard)
            // The remaining field is sent as the fixed string "0" and does not follow
            // remaining_upload.
            jsonObj.put("remaining","0")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The second callback argument is ignored. The body is asserted non-null before it is
        // passed to the handler.
        httpClient.httpResponsePost(ValueTemp.rootUrlApi+httpService.getApiKycVerifyCard(),jsonObj) {
                returnBody, _ ->
            returnService_check_card(returnBody!!)
        }
    }

    /**
     * resultCodeCard is one of the two codes chosen in returnService_check_card, depending on
     * whether the card check reply matched its expected result.
     */
    private fun callServiceApi_kycVerifyFaceCompare(resultCodeCard: String){
        val httpClient = AsyncHttpClient()
        val headers = HashMap<String, String>()
        headers[decrypt("H465")] = ValueTemp.token
        headers[decrypt("H46d")] = ValueTemp.channel
        headers[decrypt("H462")] = ValueTemp.language
        headers[decrypt("H46S")] = decrypt("H46r")
        headers[decrypt("H46g")] = ValueTemp.version
        httpClient.setHeader(headers)


        val ModifyImage = ModifyImage()
        // The face image is reduced with resizeDownCall2, not the card's resizeDownCall, and then
        // encoded. Any failure is only logged, and with no face bitmap the previous face encoding
        // stays in place.
        if(ImageFileTemp.image_file_Face != null){
            try {
                //Test
                if(DebugConfig.test_callServiceApi_compare_encodeToStringBase64_card_error){
                    throw Exception("test_callServiceApi_compare_encodeToStringBase64_card_error")
                }
                ImageFileTemp.image_file_Face =
                    ModifyImage.resizeDownCall2(ImageFileTemp.image_file_Face!!)
                ImageFileTemp.image_file_Face_base64 =
                    ModifyImage.encodeToStringBase64(ImageFileTemp.image_file_Face!!)
            } catch (e: Exception) {
                e.printStackTrace()
                val serviceUtil = ServiceUtil()
                val message: String = decrypt("H46l") + e
                val state: String = decrypt("H463")
                serviceUtil.callServiceDetectLog(state, message)
            }
        }

		// The final code is sent only when typeCard equals one of the two accepted card types and
		// the card step passed the final code; every other combination sends the unknown code. For
		// example, an accepted type with the other card code still yields unknown.
		var resultCode: String
        val resultCodeFinal: String = decrypt("H46F")
        val resultCodeUnknow: String = decrypt("H46m")
        if((ValueTemp.typeCard == decrypt("H46c")) && (resultCodeCard == resultCodeFinal)){
            resultCode = resultCodeFinal
        } else if((ValueTemp.typeCard == decrypt("H46v")) && (resultCodeCard == resultCodeFinal)){
            resultCode = resultCodeFinal
        } else {
            resultCode = resultCodeUnknow
        }

        val httpService = HttpService()
        val URL = ValueTemp.rootUrlApi+httpService.getApiKycVerifyFace()
		// These values are read at call time, so they reflect whatever the earlier steps and
		// previous attempts left in ImageFileTemp and ValueTemp.
		val CardImage =  ImageFileTemp.image_file_IDCard_base64
		val FaceImage = ImageFileTemp.image_file_Face_base64
		val ResultCode = decrypt("H46A")
		val NdidTran =    ValueTemp.ndidTran
		val IsBiomatrix = ValueTemp.isBiomatrix
		val Identity= ValueTemp.identity
		val MobileNo= ValueTemp.mobileNo
		val IdCard= ValueTemp.idCard
		val TransactionId= ValueTemp.transactionId

        // The callback clears isConfirmActive and hides the overlay before parsing, so confirm
        // becomes usable again as soon as any reply arrives.
        httpClient.httpResponsePost_multiPath(
            URL ,
            CardImage,
            FaceImage,
            ResultCode ,
            resultCode,
            NdidTran,
            IsBiomatrix,
            Identity,
            MobileNo,
            IdCard,
            TransactionId
        ) { returnBody, _ ->
            isConfirmActive = false
            binding.progressBackground.visibility = View.GONE
            returnService_kycVerifyFaceCompare(returnBody!!)
        }
    }

    private fun callServiceGetProfile(CheckKycLogId: String) {

    	// Two specific log ids end the screen at once without any network call.
    	if (CheckKycLogId == decrypt("H460") || CheckKycLogId == decrypt("H46e")) {
            finish()
        } else {

            val httpClient = AsyncHttpClient()
            val headers = HashMap<String, String>()
            headers[decrypt("H46P")] = ValueTemp.token
            headers[decrypt("H46t")] = ValueTemp.channel
            headers[decrypt("H46K")] = ValueTemp.language
            headers[decrypt("H46I")] = decrypt("H469")
            headers[decrypt("H46O")] = ValueTemp.version
            httpClient.setHeader(headers)

            val jsonObj = JSONObject()
            // Unix time in seconds, five minutes ahead
            val timestamp = System.currentTimeMillis() / 1000 + 300
            // The signature is the SHA-256 of the log id followed by the timestamp digits. For
            // example, id "A1" with timestamp 1000 signs the string "A11000".
            val stringSign = CheckKycLogId+timestamp
            val sign = SignUtil.INSTANCE.calculateSHA256(stringSign)
            // Failures while filling the payload are swallowed, and the request is still sent with
            // whatever fields were added.
            try {
                jsonObj.put("checkKycLogId", CheckKycLogId)
                jsonObj.put("timestamp", timestamp.toString())
                jsonObj.put("sign", sign)
            } catch (e:Exception) {
            }

            val httpService = HttpService()
            val URL = ValueTemp.rootUrlApi+httpService.getApiProfileGetCheckKycLog()

            httpClient.httpResponsePost(URL,jsonObj) {
                    returnBody, _ ->
                binding.progressBackground.visibility = View.GONE
                var getProfileReturnObj:JSONObject? = null
                val returnDefaultObj = ReturnDefaultObject()

                // An unparseable body leaves returnDefaultObj at its defaults, and the status
                // comparison below then runs on those defaults.
                try {
                    getProfileReturnObj = JSONObject(returnBody)
                } catch (e: JSONException) {
                }
                if (getProfileReturnObj != null) {
                    returnDefaultObj.setParam_GetProfile(getProfileReturnObj)
                }

                // On the success status, both branches finish the activity; they differ only in
                // whether VerifyKYC.redirectURL is built first.
                if (returnDefaultObj.statusCode == decrypt("H46Q")) {
                    var redirectUrl:String = decrypt("H46V")
                    if(returnDefaultObj.resultData != null){
                        try{
                            // A missing redirectUrl key throws inside the try, and redirectUrl
                            // keeps its initial value.
                            redirectUrl = returnDefaultObj.resultData!!.getString("redirectUrl")
                        } catch (e: Exception) {
                        }
                    }
                    if(redirectUrl != decrypt("H46V") && redirectUrl != decrypt("H468")){
                        // The redirect is the base value with the result code, result message and
                        // transaction id appended, each after its own fixed separator.
                        VerifyKYC.redirectURL = ValueTemp.redirectURL_in+decrypt("H46J")+ValueTemp.resultCode+decrypt("H46z")+ValueTemp.resultMessage +decrypt("H46B")+ValueTemp.transactionId
                        finish()
                    } else {
                        finish()
                    }
                } else {
                    // On any other status, the raw body is logged and a dialog that finishes the
                    // screen is shown. Its text is resultMessage if set, otherwise message,
                    // otherwise the generic service error text.
                    val serviceUtil = ServiceUtil()
                    val message: String = decrypt("H46V") + returnBody
                    val state: String = decrypt("H46W")
                    serviceUtil.callServiceDetectLog(state, message)
                    val alertDialog = AlertDialogUtil()
                    if (returnDefaultObj.resultMessage != decrypt("H46V")) {
                        alertDialog.showAlertDialog_finish(
                            this,
                            decrypt("H46V") + returnDefaultObj.resultMessage
                        )
                    } else if (returnDefaultObj.message != decrypt("H46V")) {
                        alertDialog.showAlertDialog_finish(
                            this,
                            decrypt("H46V") + returnDefaultObj.message
                        )
                    } else {
                        alertDialog.showAlertDialog_finish(this, decrypt("H46V") + KYCTextLanguage.kyc_dialog_error_service)
                    }
                }
            }
        }
	}

    /**
     * Hands the lookup to ServiceUtil, passing this activity and its progress overlay. It does not
     * go through callServiceGetProfile.
     */
    fun gotoResultPage(CheckKycLogId: String){
		val serviceUtil : ServiceUtil = ServiceUtil()
        serviceUtil.callServiceProfileGetCheckKycLog(this,binding.progressBackground, CheckKycLogId)
    }

    /**
     * Both ids are prefixed with a fixed string before being put into the extras. A RESULT_OK from
     * that screen finishes this one through the last branch of onActivityResult.
     */
    private fun gotoMobilePhone(ProfileId:String, CheckKycLogId: String){
        val intent = Intent(this, MobilePhoneNumberActivity::class.java)
        intent.putExtra(decrypt("H46x"), decrypt("H464") + ProfileId)
        intent.putExtra(decrypt("H46h"), decrypt("H464") + CheckKycLogId)
        this.startActivityForResult(intent, requestCode_MobilePhoneNoActivity)
    }

    /**
     * Records the orientation in ValueTemp, logs entry, hides the action bar and goes fullscreen.
     * setResult is called up front, so a later finish without an explicit result still reports
     * RESULT_OK.
     */
    private fun initialConfig() {
        ValueTemp.orientationStr = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            decrypt("H46N")
        } else {
            decrypt("H41X")
        }
        val serviceUtil = ServiceUtil()
        val message: String = decrypt("H41H")
        val state: String = decrypt("H41a")
        serviceUtil.callServiceDetectLog(state, message)
		val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.hide()
        }

        WindowFlags.setFlags(
            window,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Keeps the state string just logged as the current state for the rest of the flow.
        ValueTemp.state = state
        setResult(RESULT_OK, intent)
    }

    /**
     * Confirm starts disabled and both delete buttons start hidden, since no image has been picked
     * yet.
     */
    private fun initialView(){
        setButtonInactive(binding.confirmLinearLayout)
        setButtonInactive(binding.deleteCardLinearLayout)
        setButtonInactive(binding.deleteFaceLinearLayout)
    }

    /**
     * The body is parsed twice: once to fill IDcardObject and its OCR sub-object, and again only
     * to check that it is valid JSON before the id is hashed.
     */
    private fun returnService_check_card(returnBody: String) {
        val idCardObjReturn = IDcardObject()
        val subIDCardObj = CardImgsOCR_Object()
        var JSONObj:JSONObject? = null
        try {
            JSONObj = JSONObject(returnBody)
        } catch (e: JSONException) {
        }
        if (JSONObj != null) {
            idCardObjReturn.setParam(JSONObj)
            val CardImgsOCR = idCardObjReturn.cardImgsOCR
            if (CardImgsOCR != null) {
                // subIDCardObj is filled only when the reply contains an OCR object; otherwise
                // id_number keeps its default when it is read below.
                subIDCardObj.setParam(CardImgsOCR)
            }
        }

        var jsonObject:JSONObject? = null
        try {
            jsonObject = JSONObject(returnBody)
        } catch (e: JSONException) {
        }

        var idNo = decrypt("H41E")
        if (jsonObject != null) {
            idNo = subIDCardObj.id_number
            // The OCR id number is hashed with IdHasher and stored in
            // ValueTemp.idCardProfileImageId; this is skipped when the body is not valid JSON.
            val ID_Hasher = IdHasher(decrypt("H416"))
			val hashedId = ID_Hasher.hash(idNo,decrypt("H41E"))
			ValueTemp.idCardProfileImageId = hashedId
        }

        // Face comparison runs in both branches. Only the card result code passed to it changes,
        // and a non-matching reply is logged first.
        if (idCardObjReturn.resultCode == decrypt("H411")) {
            callServiceApi_kycVerifyFaceCompare(decrypt("H41y"))
        } else {
            val serviceUtil = ServiceUtil()
            val message: String = decrypt("H41E") + returnBody
            val state: String = decrypt("H41n")
            serviceUtil.callServiceDetectLog(state, message)
            callServiceApi_kycVerifyFaceCompare(decrypt("H41G"))
        }
    }

    /**
     * When the body parses, the server's result code and message are copied into ValueTemp before
     * any branch runs; the branches below may then overwrite them with fixed ResultCode values.
     */
    private fun returnService_kycVerifyFaceCompare(returnBody: String) {
        val myObject = CompareFaceObject()
        var jsonObject:JSONObject? = null
        try {
            jsonObject = JSONObject(returnBody)
        } catch (e: JSONException) {
        }
        if (jsonObject != null) {
            myObject.setParam(jsonObject)
            ValueTemp.resultCode = myObject.resultCode
            ValueTemp.resultMessage = myObject.resultMessage
        }

        val resultCode_APPROVE = decrypt("H41p")
        val profileNoPassFlowProfile = decrypt("H41M")

        // This code is checked first. It marks the verification as passed, sets the APPROVE result
        // and state 7, and then fetches the profile.
        if (myObject.resultCode == decrypt("H417")) {
            VerifyKYC.status = true
            ValueTemp.resultCode = ResultCode.APPROVE.code
            ValueTemp.resultMessage = ResultCode.APPROVE.message
            VerifyKYC.STATE = 7
            this.callServiceGetProfile(myObject.checkKycLogId)
            return
        }
        // resultCode_APPROVE with a profile id outside the two excluded values leads one channel
        // type to a REJECT result with state 6 and a profile fetch; every other channel type goes
        // to the phone number screen.
        if ((myObject.resultCode == resultCode_APPROVE) && (myObject.profileId != profileNoPassFlowProfile) && (myObject.profileId != decrypt("H41R"))) {
            if (ValueTemp.channelType == decrypt("H41Z")) {
                ValueTemp.resultCode = ResultCode.REJECT.code
                ValueTemp.resultMessage = ResultCode.REJECT.message
                VerifyKYC.STATE = 6
                binding.progressBackground.visibility = View.VISIBLE
                this.callServiceGetProfile(myObject.checkKycLogId)
                return
            } else {
                this.gotoMobilePhone(myObject.profileId, myObject.checkKycLogId )
                return
            }
        }
        // resultCode_APPROVE with an excluded profile id is logged, then the zip file dialog or
        // the image upload dialog is shown depending on resultMessage.
        if (myObject.resultCode == resultCode_APPROVE) {
            val serviceUtil = ServiceUtil()
            val message: String = profileNoPassFlowProfile + returnBody
            val state: String = decrypt("H41b")
            serviceUtil.callServiceDetectLog(state, message)
            if (myObject.resultMessage == decrypt("H41i")) {
                // A positive remaining_upload offers a plain retry, while 0 passes
                // isLimitUpload=true so the dialog moves on to the result page.
                if (remaining_upload > 0) {
                    this.showAlert_zipFileFail(this, false, myObject.checkKycLogId )
                } else {
                    this.showAlert_zipFileFail(this, true, myObject.checkKycLogId )
                }
            } else {
                if (remaining_upload > 0) {
                    this.showAlert_kycKycfailImageUpload(this, false, myObject.checkKycLogId )
                } else {
                    this.showAlert_kycKycfailImageUpload(this, true, myObject.checkKycLogId )
                }
            }
        } else {
            if (remaining_upload > 0) {
                this.showAlert_kycKycfailImageUpload(this, false, myObject.checkKycLogId )
            } else {
                this.showAlert_kycKycfailImageUpload(this, true, myObject.checkKycLogId )
            }
        }
    }


    /**
     * Only the three views compared here are handled; any other view is ignored. Confirm is
     * enabled and tinted, and the delete buttons are enabled and shown.
     */
    private fun setButtonActive(view: View) {
        if (view === binding.confirmLinearLayout) {
            view.isEnabled = true
            // API 29 and above use BlendModeColorFilter; older versions use the deprecated
            // PorterDuff call with the same SRC_ATOP mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                view.background.colorFilter = BlendModeColorFilter(
                    KycSdkThemeColor.bgSubmitButtonActive,
                    BlendMode.SRC_ATOP
                )
            }
            else
            {
                @Suppress("DEPRECATION") view.background.setColorFilter(KycSdkThemeColor.bgSubmitButtonActive, PorterDuff.Mode.SRC_ATOP)
            }
        } else if(view === binding.deleteCardLinearLayout){
            view.isEnabled = true
            view.visibility = View.VISIBLE
        } else if(view === binding.deleteFaceLinearLayout){
            view.isEnabled = true
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors setButtonActive. The delete buttons become INVISIBLE rather than GONE, so the layout
     * keeps their space.
     */
    private fun setButtonInactive(view: View) {
        if (view === binding.confirmLinearLayout) {
            view.isEnabled = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                view.background.colorFilter = BlendModeColorFilter(
                    KycSdkThemeColor.bgSubmitButtonInactive,
                    BlendMode.SRC_ATOP
                )
            }
            else
            {
                @Suppress("DEPRECATION") view.background.setColorFilter(KycSdkThemeColor.bgSubmitButtonInactive, PorterDuff.Mode.SRC_ATOP)
            }
        } else if(view === binding.deleteCardLinearLayout){
            view.isEnabled = false
            view.visibility = View.INVISIBLE
        } else if(view === binding.deleteFaceLinearLayout){
            view.isEnabled = false
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * Applies theme colors to the screen. The frames and delete buttons must have GradientDrawable
     * backgrounds in the layout, or the casts below throw ClassCastException.
     */
    private fun setColor() {
        binding.relativeBG.setBackgroundColor(KycSdkThemeColor.kycSdkBackground)
        binding.kycBack.setColorFilter(KycSdkThemeColor.kycSdkBackButton, PorterDuff.Mode.SRC_IN)

        binding.uploadCardTitle.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
        binding.uploadCardTitle2.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
        binding.uploadCardSelectCard.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
        @Suppress("DEPRECATION")
        val backgroundDrawable_1 = binding.cardUploadFrame.background as GradientDrawable
        // setStroke takes its width in pixels, so the border is 1 px whatever the screen density.
        backgroundDrawable_1.setStroke(1,KycSdkThemeColor.bgSubmitButtonActive)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroundDrawable_1.colorFilter = BlendModeColorFilter(KycSdkThemeColor.bgSubmitButtonActive, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION") backgroundDrawable_1.setColorFilter(KycSdkThemeColor.bgSubmitButtonActive, PorterDuff.Mode.SRC_ATOP)
        }
        binding.uploadCardTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubmitButton)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.uploadCardLinearLayout.background.colorFilter = BlendModeColorFilter(KycSdkThemeColor.bgSubmitButtonActive, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION") binding.uploadCardLinearLayout.background.setColorFilter(KycSdkThemeColor.bgSubmitButtonActive, PorterDuff.Mode.SRC_ATOP)
        }
        binding.deleteCardTextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
        @Suppress("DEPRECATION")
        val backgroundDrawable_2 = binding.deleteCardLinearLayout.background as GradientDrawable
        backgroundDrawable_2.setStroke(1,KycSdkThemeColor.bgSubmitButtonActive)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The delete buttons are filled with the image background color, while the upload
            // frames get the submit color.
            backgroundDrawable_2.colorFilter = BlendModeColorFilter(KycSdkThemeColor.kycSdkBackgroundImage, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION") backgroundDrawable_2.setColorFilter(KycSdkThemeColor.kycSdkBackgroundImage, PorterDuff.Mode.SRC_ATOP)
        }

        @Suppress("DEPRECATION")
        val backgroundDrawable_3 = binding.faceUploadFrame.background as GradientDrawable
        backgroundDrawable_3.setStroke(1,KycSdkThemeColor.bgSubmitButtonActive)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroundDrawable_3.colorFilter = BlendModeColorFilter(KycSdkThemeColor.bgSubmitButtonActive, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION") backgroundDrawable_3.setColorFilter(KycSdkThemeColor.bgSubmitButtonActive, PorterDuff.Mode.SRC_ATOP)
        }
        binding.uploadFaceTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubmitButton)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.uploadFaceLinearLayout.background.colorFilter = BlendModeColorFilter(KycSdkThemeColor.bgSubmitButtonActive, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION") binding.uploadFaceLinearLayout.background.setColorFilter(KycSdkThemeColor.bgSubmitButtonActive, PorterDuff.Mode.SRC_ATOP)
        }
        binding.deleteFaceTextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
        @Suppress("DEPRECATION")
        val backgroundDrawable_4 = binding.deleteFaceLinearLayout.background as GradientDrawable
        backgroundDrawable_4.setStroke(1,KycSdkThemeColor.bgSubmitButtonActive)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroundDrawable_4.colorFilter = BlendModeColorFilter(KycSdkThemeColor.kycSdkBackgroundImage, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION") backgroundDrawable_4.setColorFilter(KycSdkThemeColor.kycSdkBackgroundImage, PorterDuff.Mode.SRC_ATOP)
        }
        binding.progressBackground.setBackgroundColor(KycSdkThemeColor.kycSdkProgressBackground)

        // Both progress spinners are tinted with SRC_IN, so only their drawn pixels take the
        // progress color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.loadingProgressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.kycSdkProgress, BlendMode.SRC_IN)
        } else {
            @Suppress("DEPRECATION")
            binding.loadingProgressBar.indeterminateDrawable
                .setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.loadingProgressBarVideo.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.kycSdkProgress, BlendMode.SRC_IN)
        } else {
            @Suppress("DEPRECATION")
            binding.loadingProgressBarVideo.indeterminateDrawable
                .setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * All visible labels come from KYCTextLanguage, so the language must be set there before
     * onCreate runs.
     */
    private fun setLanguage(){
        binding.uploadCardTitle.text = KYCTextLanguage.kyc_text_cant_capture
        binding.uploadCardTitle2.text = KYCTextLanguage.kyc_text_upload_file_again
        binding.uploadCardSelectCard.text = KYCTextLanguage.kyc_text_select_file_card
        binding.uploadCardSelectFace.text = KYCTextLanguage.kyc_text_select_file_face
        binding.uploadCardTextView.text = KYCTextLanguage.kyc_text_upload
        binding.deleteCardTextView.text = KYCTextLanguage.kyc_text_delete
        binding.uploadFaceTextView.text = KYCTextLanguage.kyc_text_upload
        binding.deleteFaceTextView.text = KYCTextLanguage.kyc_text_delete
        binding.confirmTextView.text = KYCTextLanguage.kyc_text_next
    }

    private fun setOnClick() {
        binding.kycBack.setOnClickListener { backPressButton() }
        // Opens a chooser for a gallery pick. The result arrives in onActivityResult under
        // REQUEST_GALLERY_CARD.
        binding.uploadCardLinearLayout.setOnClickListener {
            val serviceUtil : ServiceUtil = ServiceUtil()
            serviceUtil.callServiceDetectLog(decrypt("H415"), decrypt("H41d"))
            val intent = Intent(decrypt("H412"))
            intent.type= decrypt("H41S")
            startActivityForResult(Intent.createChooser(intent,decrypt("H41r")), REQUEST_GALLERY_CARD)
        }
        binding.uploadFaceLinearLayout.setOnClickListener {
            val serviceUtil : ServiceUtil = ServiceUtil()
            serviceUtil.callServiceDetectLog(decrypt("H41g"), decrypt("H41l"))
            val intent = Intent(decrypt("H413"))
            intent.type= decrypt("H41c")
            startActivityForResult(Intent.createChooser(intent, decrypt("H41F")), REQUEST_GALLERY_FACE)
        }
        // Clears the card slot: flag off, frame hidden, label reset, stored bitmap dropped,
        // confirm re-evaluated, and the placeholder restored.
        binding.deleteCardLinearLayout.setOnClickListener {
            val serviceUtil : ServiceUtil = ServiceUtil()
            serviceUtil.callServiceDetectLog(decrypt("H41v"), decrypt("H41m"))
            setButtonInactive(binding.deleteCardLinearLayout)
            haveImageCard = false
            binding.cardUploadFrame.visibility = LinearLayout.GONE
            binding.uploadCardTextView.text = KYCTextLanguage.kyc_text_upload
            ImageFileTemp.image_file_IDCard = null
            checkButtonConfirm()
            setImageGlide(binding.cardImageView, R.drawable.icon_upload_card)
        }
        // Same reset as for the card, applied to the face slot.
        binding.deleteFaceLinearLayout.setOnClickListener {
            val serviceUtil : ServiceUtil = ServiceUtil()
            serviceUtil.callServiceDetectLog(decrypt("H41e"), decrypt("H41P"))
            setButtonInactive(binding.deleteFaceLinearLayout)
            haveImageFace = false
            binding.faceUploadFrame.visibility = LinearLayout.GONE
            binding.uploadFaceTextView.text = KYCTextLanguage.kyc_text_upload
            ImageFileTemp.image_file_Face = null
            checkButtonConfirm()
            setImageGlide(binding.faceImageView, R.drawable.icon_upload_face)
        }
        binding.confirmLinearLayout.setOnClickListener {
            val serviceUtil = ServiceUtil()
            serviceUtil.callServiceDetectLog(decrypt("H419"), decrypt("H41O"))
            // The attempt is counted before the request starts, so a submission that errors out
            // still uses up one of the remaining attempts.
            if(isConfirmActive == false) {
                isConfirmActive = true
                remaining_upload--
                binding.progressBackground.visibility = View.VISIBLE
                callServiceApi_check_card()
            }
        }
    }

    /**
     * Confirm is enabled only when both a card image and a face image are held.
     */
    fun checkButtonConfirm(){
        if(haveImageCard && haveImageFace) setButtonActive(binding.confirmLinearLayout)
        else setButtonInactive(binding.confirmLinearLayout)
    }

	/**
	 * MotionEventSource sees every touch first; if it returns true, the event is consumed,
	 * otherwise normal dispatch continues.
	 */
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val result = MotionEventSource.dispatchTouch(ev)
        return if (!result) {
            super.dispatchTouchEvent(ev)
        } else {
            result
        }
    }

	@Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A gallery pick needs RESULT_OK and a non-null Uri; a missing Uri shows the error toast.
        // Glide decodes the bitmap off the main thread and calls back on it.
        if ((requestCode == REQUEST_GALLERY_CARD) && (resultCode == RESULT_OK)) {
            var contactUri: Uri? = null
            if (data != null) {
                contactUri = data.data
            }
            if (contactUri != null) {
                Glide.with(this)
                    .asBitmap()
                    .load(contactUri)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                        override fun onResourceReady(image_file_IDCard: Bitmap, transition: Transition<in Bitmap>?) {
                            haveImageCard = true
                            binding.cardUploadFrame.visibility = View.VISIBLE
                            setButtonActive(binding.deleteCardLinearLayout)
                            binding.uploadCardTextView.text = KYCTextLanguage.kyc_text_edit
                            // The full-size bitmap is kept here; resizing happens only at
                            // submission.
                            ImageFileTemp.image_file_IDCard = image_file_IDCard
                            setImageGlide(binding.cardImageView, image_file_IDCard)
                            checkButtonConfirm()
                        }
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            showToastImageError()
                        }
                    })
            } else {
                showToastImageError()
            }
        } else if ((requestCode == REQUEST_GALLERY_FACE) && (resultCode == RESULT_OK)) {
            var contactUri: Uri? = null
            if (data != null) {
                contactUri = data.data
            }
            if (contactUri != null) {
                Glide.with(this)
                    .asBitmap()
                    .load(contactUri)
                    .into(object : CustomTarget<Bitmap>() {
                        // Fills the face slot the same way the card callback fills the card slot,
                        // then re-evaluates confirm.
                        override fun onResourceReady(image_file_Face: Bitmap, transition: Transition<in Bitmap>?){
                            haveImageFace = true
                            binding.faceUploadFrame.visibility= View.VISIBLE
                            setButtonActive(binding.deleteFaceLinearLayout)
                            binding.uploadFaceTextView.text = KYCTextLanguage.kyc_text_edit
                            ImageFileTemp.image_file_Face = image_file_Face
                            setImageGlide(binding.faceImageView, image_file_Face)
                            checkButtonConfirm()
                        }
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            showToastImageError()
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {
                            //implementation required
                        }
                    })
            } else {
                showToastImageError()
            }
        } else {
            // Any other request code that returns RESULT_OK finishes this screen with RESULT_OK. A
            // cancelled gallery pick does nothing.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

	@Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The system back action takes the same logged and reported path as the back icon.
        backPressButton()
    }

	override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle hook runs before the matching super call.
        ActivityLifecycleHooks.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The binding is inflated before the setup calls below, because all of them read it.
        binding = ActivityUploadCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE blocks screenshots and display on non-secure screens.
        WindowFlags.setFlags(
            window,
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Setup order: config, initial button states, click handlers, texts, then colors.
        initialConfig()
        initialView()
        setOnClick()
        setLanguage()
        setColor()
    }

    override fun onDestroy() {
        ActivityLifecycleHooks.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHooks.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onActivityResumed(this)
        super.onResume()
    }

    override fun onStart() {
        ActivityLifecycleHooks.onActivityStarted(this)
        super.onStart()
    }

    override fun onStop() {
        ActivityLifecycleHooks.onActivityStopped(this)
        super.onStop()
    }

    @Suppress("DEPRECATION")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Same pattern as dispatchTouchEvent: MotionEventSource can consume the event before the
        // activity's own handling.
        val result = MotionEventSource.onTouch(event)
        return if (!result) {
            super.onTouchEvent(event)
        } else {
            result
        }
    }

    fun showToastImageError(){
        Toast.makeText(this, KYCTextLanguage.kyc_image_error , Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds a themed, non-cancelable dialog with only OK visible. Both buttons report true to the
     * callback and then dismiss.
     */
    fun showAlertDialog_Message(activity: Activity, message: String, callback: DialogClickCallback ) {
        val alertDialog= AlertDialog.Builder(activity).create()
        val window = alertDialog.window
        if (window != null) {
            WindowFlags.setFlags(
                window,
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.popup_ok_cancel, null)

        val linearLayout_dialog_parent: LinearLayout = dialogView.findViewById(R.id.dialog_parent)
        val title_TextView: TextView = dialogView.findViewById(R.id.title_TextView)
        val cancelButton_TextView: TextView = dialogView.findViewById(R.id.cancelButton_TextView)
        val okButton_TextView: TextView = dialogView.findViewById(R.id.okButton_TextView)
        val lineBetweenButton_View =  dialogView.findViewById<View>(R.id.lineBetweenButton_View)
        val bgPopUpBackground: LinearLayout = dialogView.findViewById(R.id.bgPopUpBackground)
        val lineUpButton = dialogView.findViewById<View>(R.id.lineUpButton)
        lineUpButton.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)

        lineUpButton.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bgPopUpBackground.background.colorFilter = BlendModeColorFilter(
                KycSdkThemeColor.kycSdkBackground,
                BlendMode.SRC_ATOP
            )
        } else {
            @Suppress("DEPRECATION") bgPopUpBackground.background.setColorFilter(KycSdkThemeColor.kycSdkBackground, PorterDuff.Mode.SRC_ATOP)
        }
        title_TextView.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
        okButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
        cancelButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)

        cancelButton_TextView.text = KYCTextLanguage.kyc_text_retry
        okButton_TextView.text = KYCTextLanguage.kyc_text_ok
        // The message is shown after a fixed prefix.
        title_TextView.text = decrypt("H4yX") + message

        lineBetweenButton_View.visibility = LinearLayout.GONE
        cancelButton_TextView.visibility = LinearLayout.GONE

        okButton_TextView.setOnClickListener {
            callback.onClick(true)
            if(alertDialog.isShowing){
                alertDialog.dismiss()
            }
        }

        // The empty listener consumes taps on the dialog body so they do not fall through.
        linearLayout_dialog_parent.setOnClickListener {
            //disable touch
        }

        cancelButton_TextView.setOnClickListener {
            callback.onClick(true)
            if(alertDialog.isShowing){
                alertDialog.dismiss()
            }
        }
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setView(dialogView)
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Guards against showing the same dialog twice.
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
    }

    /**
     * At the attempt limit, OK sets the UNKNOWN_CASE result and opens the result page. Below the
     * limit, OK only logs, and the user can change images and confirm again.
     */
    fun showAlert_kycKycfailImageUpload(activity: Activity,  isLimitUpload:Boolean, checkKycLogId: String  ) {
        if(isLimitUpload){
            this.showAlertDialog_Message(activity, KYCTextLanguage.kyc_text_try_again, object : DialogClickCallback {
                override fun onClick(isOkButton: Boolean) {
                    val serviceUtil = ServiceUtil()
                    serviceUtil.callServiceDetectLog(decrypt("H4yo"), decrypt("H4y0"))
                    ValueTemp.resultCode = ResultCode.UNKNOWN_CASE.code
                    ValueTemp.resultMessage = ResultCode.UNKNOWN_CASE.message
                    gotoResultPage(checkKycLogId)
                }
            })
        } else {
            showAlertDialog_Message(activity, KYCTextLanguage.kyc_text_try_again, object : DialogClickCallback {
                override fun onClick(isOkButton: Boolean) {
                    val serviceUtil : ServiceUtil = ServiceUtil()
                    serviceUtil.callServiceDetectLog(decrypt("H4kR"), decrypt("H4kZ"))
                }
            })
        }
    }

    /**
     * At the attempt limit, OK first reports the zip failure to the video call status service. A
     * 200 reply keeps the result already in ValueTemp, any other status sets UNKNOWN_CASE, and
     * both then open the result page.
     */
    fun showAlert_zipFileFail(activity: Activity, isLimitUpload:Boolean, checkKycLogId: String ) {
        if(isLimitUpload){
            this.showAlertDialog_Message(activity, KYCTextLanguage.kyc_text_try_again, object : DialogClickCallback {
                override fun onClick(isOkButton: Boolean) {
                    val serviceStatusCallback: ServiceCallback = object : ServiceCallback {
                        override fun onReturn(response: ResponseSendVideoCallStatus,statusCode:Int) {
                            val serviceUtil = ServiceUtil()
                            serviceUtil.callServiceDetectLog(decrypt("H47t"), decrypt("H47K"))
                            if(statusCode == 200){
                                gotoResultPage(checkKycLogId)
                            } else {
                                ValueTemp.resultCode = ResultCode.UNKNOWN_CASE.code
                                ValueTemp.resultMessage = ResultCode.UNKNOWN_CASE.message
                                gotoResultPage(checkKycLogId)
                            }
                        }
                    }
					val serviceUtil : ServiceUtil = ServiceUtil()
                    serviceUtil.callServiceVideoCallStatusZipFileFail(serviceStatusCallback)
                }
            })
        } else {
            // Below the limit, OK only logs, leaving the screen open for another attempt.
            showAlertDialog_Message(activity, KYCTextLanguage.kyc_text_try_again, object : DialogClickCallback {
                override fun onClick(isOkButton: Boolean) {
					val serviceUtil : ServiceUtil = ServiceUtil()
                    serviceUtil.callServiceDetectLog(decrypt("H4pa"), decrypt("H4pk"))
                }
            })
        }
    }
}
