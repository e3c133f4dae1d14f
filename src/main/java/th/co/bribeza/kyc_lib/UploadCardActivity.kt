/*
 * Collects two images from the system picker, shows them as rounded previews and enables the next
 * button only when both are present. Each image goes from onActivityResult into the shared
 * ImageFileTemp holder. uploadCardImage then resizes and encodes the card, parseCardOcrResponse
 * takes the ID number from the reply, and callCompareFaceApi sends both Base64 strings. Outcomes
 * are written to the shared ValueTemp and KycState objects, which later screens read. The
 * processing flag and retryCount tie the chain to the confirm button: one chain runs at a time,
 * and from the third attempt on a failure dialog leads to the result page.
 */
package th.co.bribeza.kyc_lib

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import org.json.JSONException
import org.json.JSONObject

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import norterio.AlertHelper
import norterio.EventTracker
import norterio.KycConfig
import norterio.KycMessages
import norterio.KycState

import th.co.bribeza.kyc_lib.callback.DialogClickCallback
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.model.CardImgsOCR_Object
import th.co.bribeza.kyc_lib.model.CompareFaceObject
import th.co.bribeza.kyc_lib.model.IDcardObject
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.DebugConfig
import th.co.bribeza.kyc_lib.utils.ImageFileTemp
import th.co.bribeza.kyc_lib.utils.ModifyImage
import th.co.bribeza.kyc_lib.utils.Utils
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.wedget.AppTextView

/**
 * Screen where the user picks an ID card image and a face image from storage. Confirm runs this
 * chain: card OCR upload, then face compare, then either a profile update, the phone number
 * screen, a retry dialog or the result page. Images and their Base64 forms are kept in
 * ImageFileTemp, not in this activity.
 */
class UploadCardActivity : AppCompatActivity() {
    /**
     * True from a confirm tap until the chain ends, either through a face encoding failure or when
     * the compare response arrives. While it is true, further confirm taps are ignored, so only
     * one upload chain runs at a time.
     */
    var processing = false
    /**
     * Set when a picked bitmap finishes loading and cleared by the matching delete button;
     * updateConfirmButton needs both flags true to enable confirm.
     */
    var cardUploaded = false
    var faceUploaded = false
    /**
     * Endpoint paths and baseUrl are read once, when the activity is constructed.
     * submitUserProfile reads ValueTemp.rootUrlApi again at call time instead.
     */
    val urlProvider = HttpService()
    val baseUrl = ValueTemp.rootUrlApi
    val idCardUploadPath: String = urlProvider.getApiKycVerifyCard()
    val compareFacePath: String = urlProvider.getApiKycVerifyFace()
    val imageProcessor = ModifyImage()
    /**
     * Request codes that onActivityResult uses to tell picker results apart. Any other request
     * that finishes with RESULT_OK, such as the phone number screen or the result page, closes
     * this activity too.
     */
    var mobilePhoneRequestCode = 886
    var cardRequestCode = 45
    var faceRequestCode = 46
    /**
     * Attempts left, decremented before each upload chain starts. Starting from 3, taps leave it
     * at 2, 1 and then 0. A failure while it is above zero shows a dialog that only closes. A
     * failure at zero or below shows the final dialog, which opens the result page.
     */
    var retryCount = 3

    /**
     * Both delete buttons and confirm start disabled because no image is chosen yet; they are
     * enabled only after a bitmap loads.
     */
    fun applyLocalizedTexts() {
        findViewById<AppTextView>(R.id.uploadCard_title).text = KYCTextLanguage.kyc_text_cant_capture
        findViewById<AppTextView>(R.id.uploadCard_title2).text = KYCTextLanguage.kyc_text_upload_file_again
        findViewById<AppTextView>(R.id.uploadCard_selectCard).text = KYCTextLanguage.kyc_text_select_file_card
        findViewById<AppTextView>(R.id.uploadCard_selectFace).text = KYCTextLanguage.kyc_text_select_file_face
        findViewById<AppTextView>(R.id.upload_card_TextView).text = KYCTextLanguage.kyc_text_upload
        findViewById<AppTextView>(R.id.delete_card_TextView).text = KYCTextLanguage.kyc_text_delete
        findViewById<AppTextView>(R.id.upload_face_TextView).text = KYCTextLanguage.kyc_text_upload
        findViewById<AppTextView>(R.id.delete_face_TextView).text = KYCTextLanguage.kyc_text_delete
        findViewById<AppTextView>(R.id.confirm_TextView).text = KYCTextLanguage.kyc_text_next
        disableActionButton(findViewById<LinearLayout>(R.id.confirm_LinearLayout))
        disableActionButton(findViewById<LinearLayout>(R.id.delete_card_LinearLayout))
        disableActionButton(findViewById<LinearLayout>(R.id.delete_face_LinearLayout))
    }

    /**
     * Must run after setContentView, because every lookup here needs the inflated layout.
     */
    fun setupClickListeners() {
        findViewById<AppCompatImageView>(R.id.kyc_back).setOnClickListener {
            closeScreen()
        }

        findViewById<LinearLayout>(R.id.upload_card_LinearLayout).setOnClickListener {
            EventTracker().track(
                this,
                "UPLOAD_IMAGE",
                "SELECT_IMAGE_CARD"
            )
            val pickPhoto = Intent(Intent.ACTION_GET_CONTENT)
            pickPhoto.type = "image/*"
            startActivityForResult(Intent.createChooser(pickPhoto, "Select Picture"), cardRequestCode)
        }

        findViewById<LinearLayout>(R.id.upload_face_LinearLayout).setOnClickListener {
            EventTracker().track(
                this,
                "UPLOAD_IMAGE",
                "SELECT_IMAGE_FACE"
            )
            val pickPhoto = Intent(Intent.ACTION_GET_CONTENT)
            pickPhoto.type = "image/*"
            startActivityForResult(Intent.createChooser(pickPhoto, "Select Picture"), faceRequestCode)
        }

        findViewById<LinearLayout>(R.id.delete_card_LinearLayout).setOnClickListener {
            EventTracker().track(
                this,
                "UPLOAD_IMAGE",
                "SELECT_DELETE_CARD"
            )
            disableActionButton(findViewById<LinearLayout>(R.id.delete_card_LinearLayout))
            // Deleting resets the flag, the preview frame and the label. updateConfirmButton then
            // disables confirm, because one image is now missing.
            cardUploaded = false
            findViewById<View>(R.id.card_upload_frame).visibility = View.GONE
            findViewById<AppTextView>(R.id.upload_card_TextView).text = KYCTextLanguage.kyc_text_upload
            // Only the bitmap is cleared here; image_file_IDCard_base64 from an earlier attempt
            // stays in ImageFileTemp.
            ImageFileTemp.image_file_IDCard = null
            updateConfirmButton()
            loadResourceIntoImage(findViewById(R.id.card_ImageView), R.drawable.icon_upload_card)
        }

        findViewById<LinearLayout>(R.id.delete_face_LinearLayout).setOnClickListener {
            EventTracker().track(
                this,
                "UPLOAD_IMAGE",
                "SELECT_DELETE_FACE"
            )
            // Same reset as the card delete, applied to the face image and its controls.
            disableActionButton(findViewById<LinearLayout>(R.id.delete_face_LinearLayout))
            faceUploaded = false
            findViewById<View>(R.id.face_upload_frame).visibility = View.GONE
            findViewById<AppTextView>(R.id.upload_face_TextView).text = KYCTextLanguage.kyc_text_upload
            ImageFileTemp.image_file_Face = null
            updateConfirmButton()
            loadResourceIntoImage(findViewById(R.id.face_ImageView), R.drawable.icon_upload_face)
        }

        findViewById<LinearLayout>(R.id.confirm_LinearLayout).setOnClickListener {
            EventTracker().track(
                this,
                "UPLOAD_IMAGE",
                "BUTTON_NEXT"
            )
            if (!processing) {
                processing = true
                // The attempt is counted before any request runs, so the first tap already leaves
                // retryCount at 2.
                --retryCount
                // The overlay stays up until the compare handler, a face encoding failure or the
                // profile update response hides it.
                findViewById<RelativeLayout>(R.id.progressBackground).visibility = View.VISIBLE
                uploadCardImage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_upload_card)

        EventTracker().track(
            this,
            "UPLOAD_IMAGE",
            "OPEN_UPLOAD_IMAGE"
        )

        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        ValueTemp.state = "UPLOAD_IDCARD_AND_SELFIE"

        // Set before anything else, so every way out of this screen in this code reports RESULT_OK
        // to the caller.
        setResult(RESULT_OK, intent)
        // Applies the localized texts and initial button states only after setContentView has
        // inflated the views they use.
        applyLocalizedTexts()
        setupClickListeners()
    }

    private fun closeScreen() {
        EventTracker().track(
            this,
            "UPLOAD_IMAGE",
            "BUTTON_CLOSE_SELECT_LANGUAGE"
        )
        // Closes page tracking under the "VerifyIdCard" name before the activity finishes.
        EventTracker().endPage("VerifyIdCard")
        setResult(RESULT_OK, intent)
        finish()
    }

    fun showErrorToast() {
        Toast.makeText(this, KYCTextLanguage.kyc_image_error, Toast.LENGTH_SHORT).show()
    }

    fun updateConfirmButton() {
        // Only confirm is toggled here; the delete buttons follow their own image's load and
        // delete events.
        if (cardUploaded && faceUploaded) {
            enableActionButton(findViewById<LinearLayout>(R.id.confirm_LinearLayout))
        } else {
            disableActionButton(findViewById<LinearLayout>(R.id.confirm_LinearLayout))
        }
    }

    /**
     * The view is recognized by comparing it with the looked-up layouts. Confirm turns grey and
     * disabled but stays visible. The delete buttons become disabled and INVISIBLE, so they keep
     * their layout space. Any other view is left unchanged.
     */
    private fun disableActionButton(view: View) {
        if (view == findViewById<LinearLayout>(R.id.confirm_LinearLayout)) {
            view.isEnabled = false
            view.setBackgroundResource(R.drawable.kyc_button_bg_gray)
            (findViewById<AppTextView>(R.id.confirm_TextView)).setTextColor(ContextCompat.getColor(this, R.color.kyc_ais_black))
        } else if (view == findViewById<LinearLayout>(R.id.delete_card_LinearLayout) || view == findViewById<LinearLayout>(
                R.id.delete_face_LinearLayout
            )) {
            view.isEnabled = false
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * Mirror of disableActionButton. Confirm gets the green background, and the delete buttons
     * become enabled and visible again.
     */
    private fun enableActionButton(view: View) {
        if (view == findViewById<LinearLayout>(R.id.confirm_LinearLayout)) {
            view.isEnabled = true
            view.setBackgroundResource(R.drawable.kyc_button_bg_green)
            (findViewById<AppTextView>(R.id.confirm_TextView)).setTextColor(ContextCompat.getColor(this, R.color.kyc_ais_black))
        } else if (view == findViewById<LinearLayout>(R.id.delete_card_LinearLayout) || view == findViewById<LinearLayout>(
                R.id.delete_face_LinearLayout
            )) {
            view.isEnabled = true
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a one-button alert from popup_ok_cancel. The cancel label is set, but that button and
     * its divider are hidden, so in practice only OK closes the dialog, and it reports true. Taps
     * outside the dialog do not cancel it.
     */
    fun showOkCancelDialog(activity: Activity, message: String, dialogClickCallback: DialogClickCallback) {
        val dialog = AlertDialog.Builder(activity).create()
        val inflater = getLayoutInflater()
        val dialogView: View = inflater.inflate(R.layout.popup_ok_cancel, null)
        val dialogParent = dialogView.findViewById<LinearLayout>(R.id.dialog_parent)
        val titleTextView = dialogView.findViewById<TextView>(R.id.title_TextView)
        val cancelButton = dialogView.findViewById<TextView>(R.id.cancelButton_TextView)
        val okButton = dialogView.findViewById<TextView>(R.id.okButton_TextView)
        val lineBetweenButtonView = dialogView.findViewById<View>(R.id.lineBetweenButton_View)
        cancelButton.text = KYCTextLanguage.kyc_text_retry
        okButton.text = KYCTextLanguage.kyc_text_ok
        // Prefixing with an empty string turns the message into a String for the title.
        titleTextView.text = "" + message
        cancelButton.visibility = View.GONE
        lineBetweenButtonView.visibility = View.GONE
        okButton.setOnClickListener(OkClickListener(dialogClickCallback, dialog))
        // A tap on the dialog body is caught here and leaves the dialog open.
        dialogParent.setOnClickListener(DialogBodyClickListener(dialog))
        cancelButton.setOnClickListener(CancelClickListener(dialogClickCallback, dialog))
        dialog.setCanceledOnTouchOutside(false)

        dialog.setView(dialogView)
        // A transparent window background keeps the default dialog frame from showing around the
        // inflated layout.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * With retry true this is the final dialog: OK stores result code 99 with UNKNOWN_CASE and
     * opens the result page. With retry false, OK only logs the event and closes the dialog.
     * processing was already cleared, so the user can tap confirm again.
     */
    fun showRetryDialog(activity: Activity, retry: Boolean) {
        val message: String
        val listener: DialogClickCallback
        if (retry) {
            message = KYCTextLanguage.kyc_text_try_again
            listener = object : DialogClickCallback {
                override fun onClick(clicked: Boolean) {
                    EventTracker().track(
                        this@UploadCardActivity,
                        "UPLOAD_IMAGE",
                        "BUTTON_ALERT_UPLOAD_TRY_AGAIN_NO_RESULT"
                    )
                    ValueTemp.resultCode = "99"
                    ValueTemp.resultMessage = "UNKNOWN_CASE"
                    openResultPage()
                }
            }
        } else {
            message = KYCTextLanguage.kyc_text_try_again
            listener = object : DialogClickCallback {
                override fun onClick(clicked: Boolean) {
                    EventTracker().track(
                        this@UploadCardActivity,
                        "UPLOAD_IMAGE",
                        "BUTTON_ALERT_UPLOAD_TRY_AGAIN_NO_RESULT"
                    )
                }
            }
        }
        showOkCancelDialog(activity, message, listener)
    }

    /**
     * Center-crops, then rounds the corners by 9 dp converted through Utils.dpToPx. This matches
     * loadBitmapIntoImage, so placeholders and picked images look the same.
     */
    fun loadResourceIntoImage(imageView: ImageView, res: Int) {
        Glide.with(this).load(res).transform(CenterCrop(),
            RoundedCorners(Utils.dpToPx(9))).into(imageView)
    }

    fun loadBitmapIntoImage(imageView: ImageView, bitmap: Bitmap) {
        Glide.with(this).load(bitmap).transform(CenterCrop(),
            RoundedCorners(Utils.dpToPx(9))).into(imageView)
    }

    /**
     * flag carries the OCR outcome from parseCardOcrResponse: "N" after an OCR resultCode of 200,
     * "Y" otherwise.
     */
    fun callCompareFaceApi(flag: String) {
        val service = AsyncHttpClient()

        // Same three headers as the card upload and the profile update, all taken from ValueTemp
        // at call time.
        val hashMapHeader = HashMap<String, String>()
        hashMapHeader["Authorization"] = ValueTemp.token
        hashMapHeader["channel"] = ValueTemp.channel
        hashMapHeader["language"] = ValueTemp.language
        service.setHeader(hashMapHeader)

        // Resize failure or a missing face bitmap is logged, and no request is sent with an
        // earlier face: the retry dialog is shown instead.
        val imageProcessor = ModifyImage()
        if (ImageFileTemp.image_file_Face != null) {
            try {
                // A debug switch forces the failure path below without needing a broken image.
                if (DebugConfig.test_callServiceApi_compare_encodeToStringBase64_card_error) {
                    throw Exception("test_callServiceApi_compare_encodeToStringBase64_card_error")
                }
                if (ImageFileTemp.image_file_Face != null) {
                    // resizeDownCall2 replaces the shared bitmap. A later attempt therefore starts
                    // from the already resized image.
                    ImageFileTemp.image_file_Face = imageProcessor.resizeDownCall2(ImageFileTemp.image_file_Face!!)
                    if (ImageFileTemp.image_file_Face != null) {
                        ImageFileTemp.image_file_Face_base64 = imageProcessor.encodeToStringBase64(ImageFileTemp.image_file_Face!!)
                    } else {
                        throw NullPointerException()
                    }
                } else {
                    throw NullPointerException()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                EventTracker().track(
                    this@UploadCardActivity,
                    "UPLOAD_IMAGE",
                    "callServiceApi encodeToStringBase64 Face compare : $e"
                )
                // The chain ends here: processing and the overlay are reset before the dialog is
                // shown, so confirm can run again. The dialog is the final one once retryCount is
                // 0 or less.
                processing = false
                findViewById<RelativeLayout>(R.id.progressBackground).visibility = View.GONE
                showRetryDialog(this, retryCount <= 0)
                return
            }
        }

        // Only a clean OCR ("N") on a card type of "idcard" or "passport" sends "N". For example,
        // typeCard "idcard" with flag "N" sends "N", while any other card type, or OCR flag "Y",
        // sends "Y".
        val remaining: String
        if (ValueTemp.typeCard == "idcard" && flag == "N") {
            remaining = "N"
        } else if (ValueTemp.typeCard == "passport" && flag == "N") {
            remaining = "N"
        } else {
            remaining = "Y"
        }

        // The arguments are positional, so their order must match httpResponsePost_multiPath. They
        // are the card and face Base64 strings, "0", the remaining value, and session values from
        // ValueTemp.
        service.httpResponsePost_multiPath(
            this.baseUrl + this.compareFacePath,
            ImageFileTemp.image_file_IDCard_base64,
            ImageFileTemp.image_file_Face_base64,
            "0",
            remaining,
            ValueTemp.ndidTran,
            ValueTemp.isBiomatrix,
            ValueTemp.identity,
            ValueTemp.mobileNo,
            ValueTemp.idCard,
            ValueTemp.transactionId,
            handler = object : HttpResponseHandler {
                // responseCode is not checked here, so every response, including error bodies,
                // goes to parseCompareFaceResponse.
                override fun onReturn(response: String, responseCode: Int) {
                    processing = false
                    findViewById<RelativeLayout>(R.id.progressBackground).visibility = View.GONE
                    parseCompareFaceResponse(response)
                }
            }
        )
    }

    /**
     * In the final variant, the log is sent first and the result page opens only in sendLog's
     * callback. If that upload returns a code other than 200, the result becomes 99 with
     * UNKNOWN_CASE. Otherwise ValueTemp keeps the values copied from the compare response, for
     * example 500 with ZIP_FILE_FAIL.
     */
    fun showZipRetryDialog(activity: Activity, retry: Boolean) {
        val message: String
        val listener: DialogClickCallback
        if (retry) {
            message = KYCTextLanguage.kyc_text_try_again
            listener = object : DialogClickCallback {
                override fun onClick(clicked: Boolean) {
                    EventTracker().sendLog(object : HttpResponseHandler {
                        override fun onReturn(response: String, responseCode: Int) {
                            EventTracker().track(
                                this@UploadCardActivity,
                                "UPLOAD_IMAGE",
                                "BUTTON_ALERT_UPLOAD_TRY_AGAIN_ZIP_FILE_FAIL"
                            )
                            if (responseCode != 200) {
                                ValueTemp.resultCode = "99"
                                ValueTemp.resultMessage = "UNKNOWN_CASE"
                            }
                            openResultPage()
                        }
                    })
                }
            }
        } else {
            message = KYCTextLanguage.kyc_text_try_again
            listener = object : DialogClickCallback {
                override fun onClick(clicked: Boolean) {
                    EventTracker().track(
                        this@UploadCardActivity,
                        "UPLOAD_IMAGE",
                        "BUTTON_ALERT_UPLOAD_TRY_AGAIN_ZIP_FILE_FAIL"
                    )
                }
            }
        }
        showOkCancelDialog(activity, message, listener)
    }

    /**
     * When the phone number screen returns RESULT_OK, the last branch of onActivityResult finishes
     * this activity as well.
     */
    fun openMobilePhoneScreen(profileId: String) {
        val intent = Intent(this, MobilePhoneNoActivity::class.java)
        intent.putExtra("profileId", profileId + "")
        startActivityForResult(intent, mobilePhoneRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results that are cancelled or not OK fall through every branch, so the screen and any
        // chosen images stay as they were.
        if (requestCode == cardRequestCode && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                // Glide decodes the URI in the background and delivers the bitmap to the
                // CustomTarget. The flags change only on success, so a failed decode can never
                // enable confirm.
                val source = Glide.with(this).asBitmap().load(uri)
                source.into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        cardUploaded = true
                        findViewById<View>(R.id.card_upload_frame).visibility = View.VISIBLE
                        enableActionButton(findViewById<LinearLayout>(R.id.delete_card_LinearLayout))
                        findViewById<AppTextView>(R.id.upload_card_TextView).text = KYCTextLanguage.kyc_text_edit
                        // The full decoded bitmap is stored; resizing waits until uploadCardImage
                        // runs.
                        ImageFileTemp.image_file_IDCard = resource
                        // The preview is a second Glide load from the stored bitmap, transformed
                        // for display only.
                        loadBitmapIntoImage(findViewById(R.id.card_ImageView), resource)
                        updateConfirmButton()
                    }

                    // Nothing to release here. The bitmap is kept in ImageFileTemp and shown through
                    // a separate Glide load.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showErrorToast()
                    }
                })
            } else {
                // A result without a URI shows the toast and changes no state.
                showErrorToast()
            }
        } else if (requestCode == faceRequestCode && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                val source = Glide.with(this).asBitmap().load(uri)
                source.into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        faceUploaded = true
                        findViewById<View>(R.id.face_upload_frame).visibility = View.VISIBLE
                        enableActionButton(findViewById<LinearLayout>(R.id.delete_face_LinearLayout))
                        findViewById<AppTextView>(R.id.upload_face_TextView).text = KYCTextLanguage.kyc_text_edit
                        ImageFileTemp.image_file_Face = resource
                        loadBitmapIntoImage(findViewById(R.id.face_ImageView), resource)
                        updateConfirmButton()
                    }

                    // As with the card target, nothing is held here to release.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showErrorToast()
                    }
                })
            } else {
                showErrorToast()
            }
        } else if (resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onBackPressed() {
        // closeScreen logs, sets the result and finishes before the default back handling runs.
        closeScreen()
        super.onBackPressed()
    }

    /**
     * Each step's failure is only logged, and the request is still sent with whatever
     * ImageFileTemp holds.
     */
    private fun uploadCardImage() {
        val service = AsyncHttpClient()

        val hashMapHeader = HashMap<String, String>()
        hashMapHeader["Authorization"] = ValueTemp.token
        hashMapHeader["channel"] = ValueTemp.channel
        hashMapHeader["language"] = ValueTemp.language
        service.setHeader(hashMapHeader)

        try {
            if (DebugConfig.test_callServiceApi_resize_error) {
                throw Exception("test_callServiceApi_resize_error")
            }
            if (ImageFileTemp.image_file_IDCard != null) {
                // The resized bitmap replaces the original in ImageFileTemp, so the later encoding
                // works on the smaller image.
                val resizeBitmap = imageProcessor.resizeDownCall(ImageFileTemp.image_file_IDCard!!)
                ImageFileTemp.image_file_IDCard = resizeBitmap
            } else {
                // A missing card is thrown so that it is logged through the same catch as a resize
                // failure.
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EventTracker().track(
                this,
                "CAPTURE_IDCARD",
                "callServiceApi resizeDownCall : $e"
            )
        }

        try {
            if (DebugConfig.test_picture_card_encodeToStringBase64_error) {
                throw Exception("test_callServiceApi_encodeToStringBase64_error")
            }
            // If encoding is skipped or throws, image_file_IDCard_base64 keeps whatever it held
            // before.
            if (ImageFileTemp.image_file_IDCard != null) {
                ImageFileTemp.image_file_IDCard_base64 = imageProcessor.encodeToStringBase64(ImageFileTemp.image_file_IDCard!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EventTracker().track(
                this,
                "UPLOAD_IMAGE",
                "callServiceApi encodeToStringBase64 : $e"
            )
        }

        val parameter = JSONObject()
        try {
            parameter.put("idCardImage", ImageFileTemp.image_file_IDCard_base64)
            // The "channel" body field carries the document type, while the "channel" header
            // carries ValueTemp.channel.
            parameter.put("channel", ValueTemp.typeCard)
            // The card upload always sends "0" here; the computed remaining value only goes to the
            // compare request.
            parameter.put("remaining", "0")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        service.httpResponsePost(this.baseUrl + this.idCardUploadPath, parameter,
            object : HttpResponseHandler {
                override fun onReturn(response: String, responseCode: Int) {
                    // Every response, whatever its code, continues to the OCR parser and then to
                    // face compare.
                    parseCardOcrResponse(response)
                }
            })
    }

    /**
     * A body that does not parse leaves IDcardObject and CardImgsOCR_Object at their defaults. The
     * chain still continues to face compare.
     */
    private fun parseCardOcrResponse(responseString: String) {
        val responseObject = IDcardObject()
        val idCardImage = CardImgsOCR_Object()
        var responseJsonObject: JSONObject? = null
        try {
            responseJsonObject = JSONObject(responseString)
        } catch (ignore: JSONException) {
        }
        if (responseJsonObject != null) {
            responseObject.setParam(responseJsonObject)

            if (responseObject.cardImgsOCR != null) {
                idCardImage.setParam(responseObject.cardImgsOCR!!)
            }
        }

        // The second parse only decides whether the ID number is copied into ValueTemp.
        var responseJsonObject2: JSONObject? = null
        try {
            responseJsonObject2 = JSONObject(responseString)
        } catch (ignore: JSONException) {
        }
        if (responseJsonObject2 != null) {
            val id_number = idCardImage.id_number
            // Strips every space from the OCR number, so "12 34 5" is stored as "12345".
            ValueTemp.idCard = Regex("[ ]").replace(id_number, "")
        }

        val remaining: String
        // Only the exact string "200" counts as a clean OCR. Anything else, including an unparsed
        // body, is logged and sends "Y".
        if (responseObject.resultCode == "200") {
            remaining = "N"
        } else {
            EventTracker().track(this@UploadCardActivity, "UPLOAD_IMAGE", "$responseString")
            remaining = "Y"
        }

        callCompareFaceApi(remaining)
    }

    /**
     * Maps the compare result to one of four outcomes: approve, reject or phone number entry for
     * certain 500 replies, retry dialogs, or the result page.
     */
    private fun parseCompareFaceResponse(responseString: String) {
        val responseObject = CompareFaceObject()
        var responseJsonObject: JSONObject? = null
        try {
            responseJsonObject = JSONObject(responseString)
        } catch (ignore: JSONException) {
        }
        if (responseJsonObject != null) {
            responseObject.setParam(responseJsonObject)

            // The server's code and message are copied first, so later branches see them unless
            // they overwrite them.
            ValueTemp.resultCode = responseObject.resultCode
            ValueTemp.resultMessage = responseObject.resultMessage
        }

        if (responseObject.resultCode == "200") {
            // Approval sets result code "01" with APPROVE and verifyStatus 7, then continues to
            // submitUserProfile.
            KycState.approved = true
            ValueTemp.resultCode = "01"
            ValueTemp.resultMessage = "APPROVE"
            KycState.verifyStatus = 7
        } else if (responseObject.resultCode == "500" && responseObject.profileId != "" && responseObject.profileId != "null") {
            // These channels end the flow with a rejection instead of asking for a phone number
            if (ValueTemp.channel == "MYAISSDK_REPI" || ValueTemp.channel == "SOFTSIMSDK") {
                ValueTemp.resultCode = "02"
                ValueTemp.resultMessage = "REJECT"
                KycState.verifyStatus = 6
                // The compare handler hid the overlay, so it is shown again before
                // submitUserProfile runs with the reject values ("02", verifyStatus 6).
                findViewById<RelativeLayout>(R.id.progressBackground).visibility = View.VISIBLE
            } else {
                // Other channels continue on the phone number screen with the returned profileId,
                // and submitUserProfile is not called from here.
                openMobilePhoneScreen(responseObject.profileId)
                return
            }
        } else {
            if (responseObject.resultCode == "500") {
                EventTracker().track(this@UploadCardActivity, "UPLOAD_IMAGE", "$responseString")
                if (responseObject.resultMessage == "ZIP_FILE_FAIL") {
                    // Worked case: after the first tap, retryCount is 2, so the non-final ZIP
                    // dialog appears. After the third tap it is 0, so the log-sending final dialog
                    // is used.
                    if (retryCount > 0) {
                        showZipRetryDialog(this, false)
                        return
                    }
                    showZipRetryDialog(this, true)
                    return
                } else {
                    if (retryCount > 0) {
                        showRetryDialog(this, false)
                        return
                    }
                }
            } else {
                if (retryCount > 0) {
                    showRetryDialog(this, false)
                    return
                }
            }
            // Reached for any failure other than ZIP_FILE_FAIL once retryCount is 0 or less.
            showRetryDialog(this, true)
            return
        }
        // Reached only after approval or a channel reject.
        submitUserProfile()
    }

    fun submitUserProfile() {
        val service = AsyncHttpClient()

        val hashMapHeader = HashMap<String, String>()
        hashMapHeader["Authorization"] = ValueTemp.token
        hashMapHeader["channel"] = ValueTemp.channel
        hashMapHeader["language"] = ValueTemp.language
        service.setHeader(hashMapHeader)

        val parameter = JSONObject()
        try {
            // The email is built from KycConfig.accountId plus a fixed domain, not from user
            // input.
            parameter.put("email", KycConfig.accountId + "@mail.example")
            parameter.put("mobileNo", ValueTemp.mobileNo)
        } catch (ignore: Exception) {
        }

        val urlProvider = HttpService()
        service.httpResponsePost(ValueTemp.rootUrlApi + urlProvider.getApiProfileUpdateProfile(), parameter, object : HttpResponseHandler {
            override fun onReturn(response: String, responseCode: Int) {
                // The overlay is hidden for every response, before the result is checked.
                findViewById<RelativeLayout>(R.id.progressBackground)?.visibility = View.GONE

                val responseObject = ReturnDefaultObject()
                var responseJsonObject: JSONObject? = null
                try {
                    responseJsonObject = JSONObject(response)
                } catch (ignore: JSONException) {
                }
                if (responseJsonObject != null) {
                    responseObject.setParam_GetProfile(responseJsonObject)
                }

                if (responseObject.resultCode == "200") {
                    val resultInfoObject: JSONObject? = responseObject.resultInfo

                    // The returned redirectURL only decides whether a redirect is stored. The
                    // stored URL is KycConfig.redirectUrl with the current results appended. For
                    // example, code 01, APPROVE and transaction T give
                    // "?resultCode=01&resultMessage=APPROVE&transactionId=T" after the base URL.
                    var redirectURL = ""
                    if (resultInfoObject != null) {
                        try {
                            redirectURL = resultInfoObject.getString("redirectURL")
                        } catch (ex: Exception) {
                        }
                    }

                    if (redirectURL != "" && redirectURL != "null") {
                        KycState.redirectUrl = KycConfig.redirectUrl +
                                "?resultCode=" + ValueTemp.resultCode +
                                "&resultMessage=" + ValueTemp.resultMessage +
                                "&transactionId=" + ValueTemp.transactionId
                    }
                    // Finishes without a new setResult, so the caller sees the RESULT_OK set in
                    // onCreate.
                    finish()
                } else {
                    EventTracker().track(
                        this@UploadCardActivity,
                        "MOBILE_PHONE",
                        "$response"
                    )

                    val st = AlertHelper()
                    // Picks the first non-empty text: resultMessage, then message, then the
                    // default error message. The screen stays open.
                    if (responseObject.resultMessage != "") {
                        st.showMessage(
                            this@UploadCardActivity,
                            "" + responseObject.resultMessage
                        )
                    } else if (responseObject.message != "") {
                        st.showMessage(this@UploadCardActivity, "" + responseObject.message)
                    } else {
                        st.showMessage(this@UploadCardActivity, "" + KycMessages.defaultErrorMessage)
                    }
                }
            }
        })
    }

    /**
     * When the result page returns RESULT_OK, onActivityResult finishes this activity as well.
     */
    private fun openResultPage() {
        val intent = Intent(this, ResultPageActivity::class.java)
        startActivityForResult(intent, KycState.resultPageRequest)
    }
}
