/*
 * Runs the screen that photographs the back of an ID card with the legacy Camera API and sends the
 * image for verification. A ScanPresenter, built once the camera view has laid out, reports a
 * detected card through onDrawDetectedCard; that starts a countdown that calls takePicture, while
 * a timeout posted in setAutoCaptureMode shows a manual shutter button instead. The picture
 * callback decodes, resizes and reorients the JPEG into ImageFileTemp and shows it for review, and
 * the user can either recapture or use it. Using it runs callServiceApi on a worker thread: the
 * image is resized, cropped to the on-screen frame, Base64-encoded and posted, and
 * returnServiceKycVerifyIdcard moves to the next step on a pass or shows retry or lock dialogs on
 * a fail. Flags such as isCaptureBusy, isManualMode and isBusyAlert, the frame position fields and
 * the static ImageFileTemp images carry state between these steps.
 */
package th.co.bribeza.kyc_lib.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import org.json.JSONObject
import org.opencv.android.OpenCVLoader
import app.core.ToastManager
import app.strings.NativeStringDecoder
import app.touch.MotionEventSource
import app.window.WindowFlags
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.callback.DialogClickCallback
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityCaptureCardBackBinding
import th.co.bribeza.kyc_lib.detect_square.scan.IScanView
import th.co.bribeza.kyc_lib.detect_square.scan.ScanPresenter
import th.co.bribeza.kyc_lib.detect_square.view.DrawRectangleDetecter
import th.co.bribeza.kyc_lib.KycResultObjectKt.getKYCResultFromMessage
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.model.response.kycVerifyCard.ResponseKycVerifyCard
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.AsyncHttpClientGetOnlyCode
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil
import th.co.bribeza.kyc_lib.utils.CameraV1Util
import th.co.bribeza.kyc_lib.utils.DebugConfig
import th.co.bribeza.kyc_lib.utils.FileUtil
import th.co.bribeza.kyc_lib.utils.ImageFileTemp
import th.co.bribeza.kyc_lib.utils.ModifyImage
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import java.util.HashMap

/**
 * Acts as the scan presenter's proxy, supplying the display and the rectangle view, and as the
 * rectangle view's listener, receiving onDrawDetectedCard when a card is found.
 */
class CaptureIDCardBackActivity : KycBaseActivity(), IScanView.Proxy,
    DrawRectangleDetecter.DetectedCardPass {
    lateinit var binding: ActivityCaptureCardBackBinding

    /**
     * Request code used when VerifyDopaActivity is started after the guide video; a RESULT_OK
     * reply for it finishes this screen.
     */
    val requestCode_HumanityCheckActivity = 885
    private val requestCode_FormIDCardActivity = 886
    /**
     * Request code that onActivityResult checks; a RESULT_OK reply for it returns the launching
     * intent as the result and finishes.
     */
    private val requestCode_ResultPageActivity = 344
    private var first_name: String = NativeStringDecoder.decode("H4kv")
    private var last_name: String = NativeStringDecoder.decode("H4kv")
    private var idcard_no: String = NativeStringDecoder.decode("H4kv")
    private var idcard_no_back: String = NativeStringDecoder.decode("H4kv")
    private var birthDateSentService: String = NativeStringDecoder.decode("H4kv")
    /**
     * Counts verification responses received; returnServiceKycVerifyIdcard compares it with
     * ValueTemp.remainingVerifyCardBack to choose between the retry dialog and the lock dialog.
     */
    private var remaining_send: Int = 0
    /**
     * Camera index given to CameraV1Util.getCameraDisplayOrientation when the saved picture's
     * orientation tag is written.
     */
    private var cameraId = 0
    /**
     * Launcher created in onCreate and handed to ManageDynamicConfig.intentDynamic when the card
     * passes.
     */
    private lateinit var registerResult: ActivityResultLauncher<Intent>
    private var isManualMode: Boolean = false
    var mPresenter: ScanPresenter? = null
    /**
     * Set in onBackPressed and not read anywhere in this class.
     */
    private var isPressBack: Boolean = false

    /**
     * Screen position and size of the card frame, read in takePicture just before the frame is
     * hidden, and used by callServiceApi to crop the captured image.
     */
    private var frame_idcard_TreeObserver_height: Int = 0
    private var frame_idcard_TreeObserver_width: Int = 0
    private var frame_idcard_TreeObserver_x: Int = 0
    private var frame_idcard_TreeObserver_y: Int = 0
    /**
     * True from the moment a capture starts (a detected card or a manual shot) until
     * setAutoCaptureMode, setManualMode or onResume clears it; while it is true, further
     * detections are ignored.
     */
    private var isCaptureBusy = false
    /**
     * Marks the guide video as done, either played to the end, failed, skipped or interrupted by a
     * detection, so setManualMode hides the video instead of resuming it.
     */
    private var isVideoFinish = false
    private var isTakePictureManual = false
    /**
     * Playback position saved when a picture is taken, so a recapture resumes the guide video from
     * where it stopped.
     */
    private var stopPosition = 0
    /**
     * True while a verification dialog is showing, so onResume does not rebuild the presenter and
     * restart capture behind it.
     */
    private var isBusyAlert: Boolean = false
    /**
     * Large placeholder values for the display size and frame geometry; onCreate replaces the
     * display size, and the frame layout listener replaces the rest.
     */
    private var displayHeight = 99999999
    private var displayWidth = 99999999
    private var height = 99999999
    private var startX = 9999999
    private var startY = 9999999
    var nameTh: String = NativeStringDecoder.decode("H4kv")
    var idNumber: String = NativeStringDecoder.decode("H4kv")
    var dateOfBirthEn: String = NativeStringDecoder.decode("H4kv")
    internal var positionFlow: Int = 0
    private var width = 99999999
    /**
     * Frame position and size as percentages, stored as x, y, height, width; null until
     * setIdCardFrameRedLine has measured the frame.
     */
    private var framePercentages: FloatArray? = null
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * posted runnables run on the main looper.
     */
    private val timeoutAutoHandler = Handler()
    private var surfaceTextureWidth = 0
    /**
     * Set when the flow goes to the manual five-field path; it keeps onResume from restarting
     * capture once that path has begun.
     */
    private var isGotoManual: Boolean = false
    /**
     * Posted by setAutoCaptureMode and removed when a card is detected, so it only fires if no
     * card was found within ValueTemp.timeoutAutoCapture milliseconds.
     */
    private val timeoutAutoCapture = Runnable {
        openCaptureButton()
    }
    private var surfaceTextureHeight = 0
    /**
     * Counts down ValueTemp.countDownAutoCapture seconds in one-second ticks and then takes the
     * picture; the length is read once, when this activity instance is created.
     */
    private val captureCountDownTimer: CountDownTimer =
        object : CountDownTimer((ValueTemp.countDownAutoCapture * 1000).toLong(), 1000) {
            var timeCountdown = ValueTemp.countDownAutoCapture
            val totalMillis = (ValueTemp.countDownAutoCapture * 1000).toLong()
            override fun onTick(millisUntilFinished: Long) {
                runOnUiThread {
                    // The first tick of each run starts the counter from the beginning.
                    if (millisUntilFinished > totalMillis - 1000L)
                        timeCountdown = ValueTemp.countDownAutoCapture
                    binding.textViewTimer.text = timeCountdown.toString()
                    timeCountdown--
                }
            }

            // When the countdown ends, it takes the picture and resets the counter, so a later
            // start of the same timer counts from the full value again.
            override fun onFinish() {
                runOnUiThread {
                    binding.textViewTimer.text = NativeStringDecoder.decode("H4Ga")
                    takePicture()
                    timeCountdown = ValueTemp.countDownAutoCapture
                }
            }
        }
    private val surfaceTextureListener: TextureView.SurfaceTextureListener =
        object : TextureView.SurfaceTextureListener {
            // Stores the surface size and configures the camera for it; this is the route used
            // when initRectagleDetectPresenter found the TextureView not yet available.
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                surfaceTextureWidth = width
                surfaceTextureHeight = height
                mPresenter?.setupCamera(
                    surfaceTextureWidth,
                    surfaceTextureHeight,
                    binding.textureViewCamera
                )
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                surfaceTextureWidth = width
                surfaceTextureHeight = height
                // set up the camera config again
                mPresenter?.setupCamera(
                    surfaceTextureWidth,
                    surfaceTextureHeight,
                    binding.textureViewCamera
                )
            }

            // Releases the camera with the surface; returning true lets the TextureView release
            // the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                mPresenter?.destroyCamera()
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    private val shutterCallback =
        Camera.ShutterCallback { // nothing to do when the shutter fires
        }
    /**
     * Receives the JPEG bytes from the presenter after takePicture, builds the preview image for
     * review, saves the raw bytes to a file and stops the presenter.
     */
    private val pictureCallback =
        Camera.PictureCallback { data, _ ->
            val detect_log_state = NativeStringDecoder.decode("H4f5")
            binding.showImageRelativeLayout.visibility = View.VISIBLE
            var pictureBitmap: Bitmap? = null
            try {
                if (DebugConfig.test_back_pictureBitmap_error) {
                    throw Exception("test_back_pictureBitmap_error")
                }
                // decodeByteArray returns null for data it cannot decode; then the whole preview
                // block below is skipped, but the presenter is still stopped.
                pictureBitmap = BitmapFactory.decodeByteArray(
                    data!!,
                    0,
                    data.size,
                    BitmapFactory.Options()
                )
                ImageFileTemp.image_file_IDCard_temp = pictureBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                ServiceUtil().callServiceDetectLog(
                    detect_log_state,
                    NativeStringDecoder.decode("H4f2") + e
                )
            }

            // The preview is resized and then reoriented; if either step throws, the catch shows
            // the undecorated decoded bitmap instead, so the review screen still has an image.
            if (pictureBitmap != null) {
                try {
                    val resizeBitmap = ModifyImage()
                    if (DebugConfig.test_back_resizeDownPreview_error) {
                        throw Exception("test_back_resizeDownPreview_error")
                    }
                    ImageFileTemp.image_file_back_IDCard =
                        resizeBitmap.resizeDownPreview(pictureBitmap)
                    if (DebugConfig.test_back_modifyOrientation_error) {
                        throw Exception("test_back_modifyOrientation_error")
                    }
                    // Rotation is applied to the resized copy, so the image that callServiceApi
                    // later resizes and crops is already upright.
                    ImageFileTemp.image_file_back_IDCard =
                        resizeBitmap.modifyOrientation(
                            ImageFileTemp.image_file_back_IDCard!!,
                            this,
                            true
                        )
                    binding.captureImageView.setImageBitmap(
                        ImageFileTemp.image_file_back_IDCard
                    )

                    // Writes the original bytes to a file, tags it with the camera's display
                    // orientation and asks the media scanner to index it; a null file skips the
                    // tagging.
                    val pictureFile = FileUtil.savePicture(this, data!!)
                    if (pictureFile != null) {
                        CameraV1Util.setImageOrientation(
                            pictureFile,
                            CameraV1Util.getCameraDisplayOrientation(this@CaptureIDCardBackActivity, cameraId)
                        )
                        FileUtil.updateMediaScanner(this@CaptureIDCardBackActivity, pictureFile)
                    }
                    // Hides the subtitle and pauses the guide video, saving its position in
                    // stopPosition for setAutoCaptureMode or setManualMode to resume.
                    binding.subtitleTextView.visibility = View.GONE
                    binding.guidingVideoView.pause()
                    stopPosition = binding.guidingVideoView.currentPosition
                    binding.guidingVideoView.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                    ServiceUtil().callServiceDetectLog(
                        detect_log_state,
                        NativeStringDecoder.decode("H4fS") + e
                    )
                    ImageFileTemp.image_file_back_IDCard = pictureBitmap
                    binding.captureImageView.setImageBitmap(
                        ImageFileTemp.image_file_back_IDCard
                    )

                    val pictureFile = FileUtil.savePicture(this, data!!)
                    if (pictureFile != null) {
                        CameraV1Util.setImageOrientation(
                            pictureFile,
                            CameraV1Util.getCameraDisplayOrientation(this@CaptureIDCardBackActivity, cameraId)
                        )
                        FileUtil.updateMediaScanner(this@CaptureIDCardBackActivity, pictureFile)
                    }
                    binding.subtitleTextView.visibility = View.GONE
                    binding.guidingVideoView.pause()
                    stopPosition = binding.guidingVideoView.currentPosition
                    binding.guidingVideoView.visibility = View.GONE
                }
            }
            // Stops frame processing whether or not decoding succeeded, so no further detections
            // arrive while the user reviews the picture.
            mPresenter?.stop()
        }

    /**
     * Starts a capture, whether from the countdown or the shutter button; the frame's screen
     * position is read first, while it is still shown, because callServiceApi crops with these
     * values after the frame is hidden.
     */
    private fun takePicture() {
        val loc = IntArray(2)
        binding.frameIdcard.getLocationOnScreen(loc)
        frame_idcard_TreeObserver_x = loc[0]
        frame_idcard_TreeObserver_y = loc[1]
        frame_idcard_TreeObserver_height = binding.frameIdcard.measuredHeight
        frame_idcard_TreeObserver_width = binding.frameIdcard.measuredWidth

        binding.takepictureImageView.visibility = View.GONE
        binding.frameIdcard.visibility = View.GONE
        binding.frameIdcardBack.visibility = View.GONE
        binding.subtitleTextView.visibility = View.GONE
        // Setting the busy flag before asking the presenter for a picture stops onDrawDetectedCard
        // from starting another countdown during the shot.
        isCaptureBusy = true
        mPresenter?.takePicture()
    }

    /**
     * Called by the rectangle view when a card is detected; only the first call per capture cycle
     * acts, cancelling the manual-button timeout and starting the countdown.
     */
    override fun onDrawDetectedCard() {
        if (!isCaptureBusy) {
            isCaptureBusy = true
            // Marks the guide video as finished, so a later manual recapture hides the video
            // instead of resuming it.
            isVideoFinish = true
            binding.subtitleTextView.visibility = View.GONE
            binding.takepictureImageView.visibility = View.GONE
            binding.guidingVideoView.visibility = View.GONE

            timeoutAutoHandler.removeCallbacks(timeoutAutoCapture)

            captureCountDownTimer.start()
        }
    }

    /**
     * Supplies the window's default display to the scan presenter.
     */
    override fun getDisplay(): Display {
        return windowManager.defaultDisplay
    }

    /**
     * Gives the presenter the overlay view that draws detected card outlines and reports
     * detections back to this activity.
     */
    override fun getPaperRect(): DrawRectangleDetecter {
        return binding.rectangleDetectView
    }

    /**
     * Builds a fresh ScanPresenter after the next layout of the camera view; it is called from
     * onCreate and onResume, and each call stops any previous presenter before replacing it.
     */
    private fun initRectagleDetectPresenter() {
        binding.textureViewCamera
            .viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // unregister so this only runs for the first layout pass
                    binding.textureViewCamera
                        .viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                    // OpenCVLoader.initDebug loads the OpenCV native libraries the detector needs;
                    // a failure is only logged, and the presenter is still created.
                    if (!OpenCVLoader.initDebug()) {
                        Log.i(CaptureIDCardActivity.TAG, NativeStringDecoder.decode("H4uf"))
                    }

                    binding.rectangleDetectView.setDetectedCardPass(this@CaptureIDCardBackActivity)
                    mPresenter?.stop()
                    mPresenter = ScanPresenter(
                        this@CaptureIDCardBackActivity,
                        this@CaptureIDCardBackActivity
                    )
                    // The shutter and picture callbacks must be set before start, so that
                    // takePicture can deliver its data to pictureCallback.
                    mPresenter?.initialCallBack(
                        shutterCallback,
                        pictureCallback
                    )

                    mPresenter?.setPositionIDCardFrame(
                        1.0E8f, 1.0E8f, 1.0E8f, 1.0E8f,
                        displayHeight,
                        displayWidth
                    )
                    // Once that listener has measured the frame, a new presenter gets its values.
                    framePercentages?.let {
                        mPresenter?.setPositionIDCardFrame(it[0], it[1], it[2], it[3], displayHeight, displayWidth)
                    }

                    // When the surface already exists, for example on resume, the camera is set up
                    // right away with the size stored by the last surface callback; otherwise the
                    // listener does it once the surface appears.
                    if (binding.textureViewCamera.isAvailable) {
                        mPresenter?.setupCamera(
                            surfaceTextureWidth,
                            surfaceTextureHeight,
                            binding.textureViewCamera
                        )
                    } else {
                        // Start camera when surface is created
                        binding.textureViewCamera
                            .setSurfaceTextureListener(surfaceTextureListener)
                    }
                    mPresenter?.start()
                }
            })
    }

    /**
     * Records the orientation in ValueTemp, logs entry, hides the action bar, goes fullscreen,
     * sets a default RESULT_OK result and reads the flow position and the name, ID and birth date
     * extras.
     */
    private fun initialConfig() {
        ValueTemp.orientationStr = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            NativeStringDecoder.decode("H4fZ")
        } else {
            NativeStringDecoder.decode("H4fD")
        }
        val serviceUtil = ServiceUtil()
        val detectLogMessage = NativeStringDecoder.decode("H4fb")
        val detectLogState = NativeStringDecoder.decode("H4fi")
        serviceUtil.callServiceDetectLog(detectLogState, detectLogMessage)

        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        WindowFlags.setFlags(window, WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        ValueTemp.state = detectLogState
        // result returned if the user backs out
        val resultIntent = intent
        setResult(RESULT_OK, resultIntent)

        this.positionFlow = intent.getIntExtra(NativeStringDecoder.decode("H4fw"), 0)
        val defaultValue = NativeStringDecoder.decode("H4fq")
        // Each missing string extra falls back to the same decoded default value.
        this.nameTh =
            intent.getStringExtra(NativeStringDecoder.decode("H4fT")) ?: defaultValue
        this.idNumber =
            intent.getStringExtra(NativeStringDecoder.decode("H4fs")) ?: defaultValue
        this.dateOfBirthEn =
            intent.getStringExtra(NativeStringDecoder.decode("H4fj")) ?: defaultValue
    }

    /**
     * isManualMode stays true after this, so every later recapture goes through setManualMode and
     * the shutter button stays available.
     */
    private fun openCaptureButton() {
        // auto capture timed out: let the user capture manually
        this.isManualMode = true
        binding.takepictureImageView.visibility = View.VISIBLE
    }

    /**
     * Chooses the capture mode from isManualMode on the UI thread, while the card frames are made
     * visible again on the caller's thread; it is called from the recapture button, the retry
     * dialog and onResume.
     */
    private fun recapture() {
        runOnUiThread {
            if (isManualMode) {
                setManualMode()
            } else {
                setAutoCaptureMode()
            }
        }
        binding.frameIdcard.visibility = View.VISIBLE
        binding.frameIdcardBack.visibility = View.VISIBLE
    }

    private fun returnServiceKycVerifyIdcard(serviceResult: String) {
        // Gson returns null for empty input and a malformed body is caught, so either becomes an
        // empty response object instead of a crash.
        val responseKycVerifyIdcard =
            try {
                Gson().fromJson(
                    serviceResult,
                    ResponseKycVerifyCard::class.java
                )
            } catch (e: Exception) {
                null
            }
                ?: ResponseKycVerifyCard()

        // The result code and message in ValueTemp are only updated when the response carries a
        // reason; otherwise any earlier values stay.
        val kyc_result_message = responseKycVerifyIdcard.reason
        if (kyc_result_message != null) {
            val kyc_result = getKYCResultFromMessage(kyc_result_message)
            ValueTemp.resultCode = kyc_result.resultCode
            ValueTemp.resultMessage = kyc_result.resultMessage
        }

        // A pass releases the camera before handing over to the next configured step, so the next
        // screen can open the camera.
        val isPass = responseKycVerifyIdcard.resultCode == NativeStringDecoder.decode("H4fg")
        if (isPass) {
            mPresenter?.destroyCamera()

            val manageDynamicConfig = ManageDynamicConfig()
            manageDynamicConfig.intentDynamic(this, positionFlow, registerResult)
        } else {
            val remain = ValueTemp.remainingVerifyCardBack
            val title = NativeStringDecoder.decode("H4f3")

            // remaining_send is incremented before this runs; with remainingVerifyCardBack 3, the
            // first and second failures (1 and 2) get the retry dialog that leads to recapture,
            // and the third (3) gets the lock dialog.
            if (remaining_send < remain) {
                isBusyAlert = true
                AlertDialogUtil().showAlertDialogOk(
                    this,
                    title + KYCTextLanguage.kyc_dialog_error_dopa
                ) {
                    isBusyAlert = false
                    recapture()
                }
            } else {
                isBusyAlert = true
                AlertDialogUtil().showAlertDialog_ok_lock(
                    this,
                    title + (KYCLanguageDynamic.responseSubtitlesLanguage.dopa?.Capture_back_card_ocr_fail_alert),
                    object : DialogClickCallback {
                        override fun onClick(pro: Boolean) {
                            isBusyAlert = false
                            // On the manual-input path, isGotoManual keeps onResume from
                            // restarting capture while the five-field guide is fetched and played.
                            if (ValueTemp.isManualInput == NativeStringDecoder.decode("H47N")) {
                                isGotoManual = true

                                checkUrlSubTitleDopa5Field()
                                ServiceUtil().callServiceDetectLog(
                                    NativeStringDecoder.decode("H4pX"),
                                    NativeStringDecoder.decode("H4pH")
                                )
                                return
                            } else {
                                // Otherwise the screen closes with RESULT_OK and the launching
                                // intent as its result.
                                val resultIntent = intent
                                setResult(RESULT_OK, resultIntent)
                                finish()
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Runs on the AsyncTask worker thread started by the use-image button. It sets the request
     * headers, resizes, crops and Base64-encodes the back image, and posts it with the transaction
     * details; each step that throws is logged, and the next step goes on with whatever image is
     * left.
     */
    fun callServiceApi() {
        val encrypt_memory_key_message = NativeStringDecoder.decode("H4km")
        val alert_encrypt_error_message = NativeStringDecoder.decode("H4kA")
        val detect_log_state = NativeStringDecoder.decode("H4ko")
        val asyncHttpClient =
            AsyncHttpClient()
        val headerParam = HashMap<String, String>()
        headerParam[NativeStringDecoder.decode("H4k0")] = ValueTemp.token
        val channelKey = NativeStringDecoder.decode("H4ke")
        headerParam[channelKey] = ValueTemp.channel
        headerParam[NativeStringDecoder.decode("H4kP")] = ValueTemp.language
        val packageValue = NativeStringDecoder.decode("H4kK")
        headerParam[NativeStringDecoder.decode("H4kt")] = packageValue
        headerParam[NativeStringDecoder.decode("H4kI")] = ValueTemp.version

        asyncHttpClient.setHeader(headerParam)
        val modifyImg = ModifyImage()

        try {
            if (DebugConfig.test_back_callServiceApi_resize_error) {
                throw Exception("test_back_callServiceApi_resize_error")
            }
            // Resizes the reviewed image in place; if this throws, the image stays at the preview
            // size and is still cropped and sent.
            ImageFileTemp.image_file_back_IDCard =
                modifyImg.resizeDownCall(ImageFileTemp.image_file_back_IDCard!!)
        } catch (e: Exception) {
            e.printStackTrace()
            ServiceUtil().callServiceDetectLog(
                detect_log_state,
                NativeStringDecoder.decode("H4k9") + e
            )
        }

        try {
            if (DebugConfig.test_back_callServiceApi_crop_error) {
                throw Exception("test_back_callServiceApi_crop_error")
            }
            // Cropping uses the frame position stored by takePicture; negative coordinates or a
            // missing image skip the crop and send the whole image.
            if (ImageFileTemp.image_file_IDCard != null && frame_idcard_TreeObserver_x >= 0 && frame_idcard_TreeObserver_y >= 0 &&
                ImageFileTemp.image_file_back_IDCard != null
            ) {
                // The navigation bar height, when the resource exists, is subtracted from the root
                // width passed to cropCard.
                var navBarHeight = 0
                var resourceId: Int =
                    getResources().getIdentifier(
                        "navigation_bar_height",
                        "dimen",
                        packageValue
                    )
                if (resourceId > 0) {
                    navBarHeight = getResources().getDimensionPixelSize(resourceId)
                }
                ImageFileTemp.image_file_back_IDCard =
                    modifyImg.cropCard(
                        ImageFileTemp.image_file_back_IDCard!!,
                        this,
                        frame_idcard_TreeObserver_x, frame_idcard_TreeObserver_y,
                        frame_idcard_TreeObserver_height, frame_idcard_TreeObserver_width,
                        binding.rootCaptureCard.height, binding.rootCaptureCard.width - navBarHeight
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ServiceUtil().callServiceDetectLog(
                detect_log_state,
                NativeStringDecoder.decode("H4kC") + e
            )
        }

        // Records whether the processed image was encoded; when it was not, the block below tries
        // to encode the stored raw capture instead.
        var isEncrypt = false
        try {
            if (DebugConfig.test_back_picture_card_encodeToStringBase64_error) {
                throw Exception(alert_encrypt_error_message)
            }
            if (ImageFileTemp.image_file_back_IDCard != null) {
                ImageFileTemp.image_file_back_IDCard_base64 =
                    modifyImg.encodeToStringBase64(ImageFileTemp.image_file_back_IDCard!!)
                isEncrypt = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ServiceUtil().callServiceDetectLog(
                detect_log_state,
                encrypt_memory_key_message + e
            )
        }

        // fall back to the unprocessed capture
        if (!isEncrypt) {
            try {
                if (DebugConfig.test_back_picture_card_encodeToStringBase64_error) {
                    throw Exception(alert_encrypt_error_message)
                }
                if (ImageFileTemp.image_file_Back_IDCard_temp != null) {
                    ImageFileTemp.image_file_back_IDCard_base64 =
                        modifyImg.encodeToStringBase64(ImageFileTemp.image_file_Back_IDCard_temp!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ServiceUtil().callServiceDetectLog(
                    detect_log_state,
                    encrypt_memory_key_message + e
                )
            }
        }

        // JSONObject.put only throws for invalid values such as non-finite numbers; a failure here
        // is printed and the partly filled object is still sent.
        val jObj = JSONObject()
        try {
            jObj.put("idCardImage", ImageFileTemp.image_file_back_IDCard_base64)
            jObj.put(channelKey, "backidcard")
            jObj.put("mobileNo", ValueTemp.mobileNo)
            jObj.put("transactionId", ValueTemp.transactionId)
            jObj.put("idcard", ValueTemp.idCard)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When the response arrives, the use button is re-enabled, the progress overlay is hidden,
        // the attempt is counted and the body is handed to returnServiceKycVerifyIdcard.
        asyncHttpClient.httpResponsePost(
            ValueTemp.rootUrlApi + HttpService().apiKycVerifyCard,
            jObj
        ) { result, code ->
            binding.useImageTextView.isEnabled = true
            binding.progressBackground.visibility = View.GONE
            remaining_send += 1
            returnServiceKycVerifyIdcard(result!!)
        }
    }

    /**
     * Checks whether the back-card guide video URL responds with HTTP 200. If it does not, only
     * the subtitle is shown, for five seconds. If it does and ValueTemp.isVideoFinish2 is false,
     * the video plays with the subtitle, and completion or an error hides it and marks it
     * finished.
     */
    private fun checkUrlBackCard() {
        val uriBackCard = Uri.parse(HttpService().backCard)
        val asyncHttpClientGetOnlyCode = AsyncHttpClientGetOnlyCode()
        val headerParam = HashMap<String, String>()
        headerParam[NativeStringDecoder.decode("H4k8")] = ValueTemp.token
        headerParam[NativeStringDecoder.decode("H4kJ")] = ValueTemp.channel
        headerParam[NativeStringDecoder.decode("H4kz")] = ValueTemp.language
        headerParam[NativeStringDecoder.decode("H4kB")] = NativeStringDecoder.decode("H4kW")
        headerParam[NativeStringDecoder.decode("H4k4")] = ValueTemp.version
        asyncHttpClientGetOnlyCode.setHeader(headerParam)
        asyncHttpClientGetOnlyCode.httpResponseGet(
            uriBackCard.toString()
        ) { get, code ->
            if (code != 200) {
                binding.guidingVideoView.stopPlayback()
                isVideoFinish = true
                binding.guidingVideoView.visibility = View.GONE
                binding.videoRelativeLayout.visibility = View.GONE
                binding.subtitleTextView.text =
                    KYCLanguageDynamic.responseSubtitlesLanguage.BACK_CARD
                binding.subtitleTextView.visibility = View.VISIBLE
                Handler().postDelayed({ binding.subtitleTextView.visibility = View.GONE }, 5000)
            } else {
                if (!ValueTemp.isVideoFinish2) {
                    binding.subtitleTextView.text =
                        KYCLanguageDynamic.responseSubtitlesLanguage.BACK_CARD
                    binding.subtitleTextView.visibility = View.VISIBLE
                    binding.guidingVideoView.visibility = View.VISIBLE
                    binding.guidingVideoView.setVideoURI(uriBackCard)
                    binding.guidingVideoView.start()

                    binding.guidingVideoView.setOnCompletionListener {
                        binding.guidingVideoView.stopPlayback()
                        isVideoFinish = true
                        binding.guidingVideoView.visibility = View.GONE
                        binding.videoRelativeLayout.visibility = View.GONE
                        binding.subtitleTextView.visibility = View.GONE
                    }
                    // Returning true tells VideoView the error was handled, so no default error
                    // dialog is shown.
                    binding.guidingVideoView.setOnErrorListener { _, _, _ ->
                        binding.guidingVideoView.stopPlayback()
                        isVideoFinish = true
                        binding.guidingVideoView.visibility = View.GONE
                        binding.videoRelativeLayout.visibility = View.GONE
                        binding.subtitleTextView.visibility = View.VISIBLE
                        Handler().postDelayed({ binding.subtitleTextView.visibility = View.GONE }, 5000)
                        true
                    }
                }
            }
        }
    }

    /**
     * Runs when verification is locked and manual input is allowed. A non-200 check of the
     * five-field guide URL leads, two seconds later, to a choice dialog. A 200 with
     * ValueTemp.isVideoFinish2 false plays the guide, and its completion opens VerifyDopaActivity.
     */
    private fun checkUrlSubTitleDopa5Field() {
        val uriDopa5Field = Uri.parse(HttpService().dopa5Field)
        val asyncHttpClientGetOnlyCode =
            AsyncHttpClientGetOnlyCode()
        val headerParam = HashMap<String, String>()
        headerParam[NativeStringDecoder.decode("H4fk")] = ValueTemp.token
        headerParam[NativeStringDecoder.decode("H4ff")] = ValueTemp.channel
        headerParam[NativeStringDecoder.decode("H4fu")] = ValueTemp.language
        headerParam[NativeStringDecoder.decode("H4fL")] = NativeStringDecoder.decode("H4fE")
        headerParam[NativeStringDecoder.decode("H4f6")] = ValueTemp.version
        asyncHttpClientGetOnlyCode.setHeader(headerParam)
        asyncHttpClientGetOnlyCode.httpResponseGet(
            uriDopa5Field.toString()
        ) { resultYourResponse, code ->
            if (code != 200) {
                binding.guidingVideoView.stopPlayback()
                isVideoFinish = true
                binding.guidingVideoView.visibility = View.GONE
                binding.videoRelativeLayout.visibility = View.GONE

                binding.subtitleTextView.text =
                    KYCLanguageDynamic.responseSubtitlesLanguage.DOPA5FIELD
                binding.subtitleTextView.visibility = View.VISIBLE

                binding.reCaptureTextView.visibility = View.GONE
                binding.useImageTextView.visibility = View.GONE
                // The coroutine runs on the lifecycle scope, so it is cancelled if the activity is
                // destroyed during the two-second wait.
                lifecycleScope.launch {
                    delay(2000)
                    runOnUiThread {
                        AlertDialogUtil().showAlertDialog_dopa_or_dopa5(
                            this@CaptureIDCardBackActivity,
                            object : DialogClickCallback {
                                override fun onClick(close_status: Boolean) {
                                    // DOPA
                                    if (close_status) {
                                        // The choice is returned to the caller as an "openLink"
                                        // extra of "dopa" or "dopa_5_field", and this screen
                                        // finishes.
                                        val resultIntent = Intent()
                                        resultIntent.putExtra("openLink", "dopa")
                                        setResult(RESULT_OK, resultIntent)
                                        finish()
                                    } else {
                                        // DOPA 5FIELD
                                        val resultIntent = Intent()
                                        resultIntent.putExtra("openLink", "dopa_5_field")
                                        setResult(RESULT_OK, resultIntent)
                                        finish()
                                    }
                                }
                            })
                    }
                }
            } else {
                if (!ValueTemp.isVideoFinish2) {
                    binding.subtitleTextView.text =
                        KYCLanguageDynamic.responseSubtitlesLanguage.DOPA5FIELD
                    binding.subtitleTextView.visibility = View.VISIBLE
                    binding.guidingVideoView.visibility = View.VISIBLE
                    binding.reCaptureTextView.visibility = View.GONE
                    binding.useImageTextView.visibility = View.GONE
                    binding.guidingVideoView.setVideoURI(uriDopa5Field)
                    binding.guidingVideoView.start()

                    binding.guidingVideoView.setOnCompletionListener {
                        binding.guidingVideoView.stopPlayback()
                        binding.guidingVideoView.visibility = View.GONE
                        binding.videoRelativeLayout.visibility = View.GONE
                        binding.subtitleTextView.visibility = View.GONE
                        // The camera is released before VerifyDopaActivity opens; a RESULT_OK
                        // reply under requestCode_HumanityCheckActivity later finishes this
                        // screen.
                        mPresenter?.destroyCamera()
                        val intent = Intent(this, VerifyDopaActivity::class.java)
                        intent.putExtra(NativeStringDecoder.decode("H4fG"), nameTh)
                        intent.putExtra(NativeStringDecoder.decode("H4f7"), idNumber)
                        intent.putExtra(NativeStringDecoder.decode("H4fp"), dateOfBirthEn)
                        intent.putExtra(VerifyDopaActivity.verifyDopaKey, positionFlow)
                        startActivityForResult(intent, requestCode_HumanityCheckActivity)
                    }

                    binding.guidingVideoView.setOnErrorListener { _, _, _ ->
                        binding.guidingVideoView.stopPlayback()
                        binding.guidingVideoView.visibility = View.GONE
                        binding.videoRelativeLayout.visibility = View.GONE
                        binding.subtitleTextView.visibility = View.VISIBLE
                        lifecycleScope.launch {
                            delay(2000)
                            runOnUiThread {
                                AlertDialogUtil().showAlertDialog_dopa_or_dopa5(
                                    this@CaptureIDCardBackActivity,
                                    object : DialogClickCallback {
                                        override fun onClick(close_status: Boolean) {
                                            // DOPA
                                            if (close_status) {
                                                val resultIntent = Intent()
                                                resultIntent.putExtra("openLink", "dopa")
                                                setResult(RESULT_OK, resultIntent)
                                                finish()
                                            } else { // DOPA 5FIELD
                                                val resultIntent = Intent()
                                                resultIntent.putExtra("openLink", "dopa_5_field")
                                                setResult(RESULT_OK, resultIntent)
                                                finish()
                                            }
                                        }
                                    })
                            }
                        }
                        true
                    }
                }
            }
        }
    }

    /**
     * Puts the screen back into automatic capture: detection is on, the manual-button timeout
     * restarts, the review layer and shutter button are hidden, the guide video resumes unless
     * both ValueTemp video flags are set, and the camera is reattached and started.
     */
    private fun setAutoCaptureMode() {
        isManualMode = false
        mPresenter?.doDetectRectangle = true

        binding.textViewTimer.text = NativeStringDecoder.decode("H4fF")
        // Removing the pending runnable first keeps only one timeout queued, even when recapture
        // is pressed several times.
        timeoutAutoHandler.removeCallbacks(timeoutAutoCapture)
        timeoutAutoHandler.postDelayed(timeoutAutoCapture, ValueTemp.timeoutAutoCapture.toLong())

        binding.showImageRelativeLayout.visibility = View.GONE
        binding.takepictureImageView.visibility = View.GONE
        // Unlike setManualMode, which checks this activity's isVideoFinish, this test uses the two
        // shared ValueTemp flags.
        if (ValueTemp.isVideoFinish1 && ValueTemp.isVideoFinish2) {
            binding.subtitleTextView.visibility = View.GONE
            binding.guidingVideoView.stopPlayback()

            binding.guidingVideoView.visibility = View.GONE
        } else {
            binding.subtitleTextView.visibility = View.VISIBLE
            binding.guidingVideoView.seekTo(stopPosition)
            binding.guidingVideoView.start()

            binding.guidingVideoView.visibility = View.VISIBLE
        }
        // Clearing the busy flag lets the next detection start the countdown again.
        this.isCaptureBusy = false
        mPresenter?.updateCamera(binding.textureViewCamera)
        mPresenter?.start()
    }

    /**
     * Applies the SDK theme colours; API 29 and above use BlendModeColorFilter, and older versions
     * use the PorterDuff setColorFilter overload. SRC_ATOP tints button backgrounds while keeping
     * their shape, and SRC_IN recolours the icons, frames and spinners.
     */
    private fun setColor() {
        binding.reCaptureTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubmitButton)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) { // API level 29
            binding.reCaptureTextView.background.colorFilter =
                BlendModeColorFilter(
                    KycSdkThemeColor.bgSubmitButtonActive,
                    BlendMode.SRC_ATOP
                )
        } else {
            binding.reCaptureTextView.background.setColorFilter(
                KycSdkThemeColor.bgSubmitButtonActive,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        binding.useImageTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubmitButton)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) { // API level 29
            binding.useImageTextView.background.colorFilter =
                BlendModeColorFilter(
                    KycSdkThemeColor.bgSubmitButtonActive,
                    BlendMode.SRC_ATOP
                )
        } else {
            binding.useImageTextView.background.setColorFilter(
                KycSdkThemeColor.bgSubmitButtonActive,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        binding.subtitleTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubtitle)
        binding.subtitleTextView.setBackgroundColor(
            KycSdkThemeColor.kycSdkTextSubtitleBackground
        )
        binding.takepictureImageView.setColorFilter(
            KycSdkThemeColor.bgCaptureButton,
            PorterDuff.Mode.SRC_IN
        )
        binding.frameIdcard.setColorFilter(
            KycSdkThemeColor.kycSdkCardFrame,
            PorterDuff.Mode.SRC_IN
        )
        binding.frameImageView.setColorFilter(
            KycSdkThemeColor.kycSdkCardFrame,
            PorterDuff.Mode.SRC_IN
        )

        binding.progressBackground.setBackgroundColor(
            KycSdkThemeColor.kycSdkProgressBackground
        )
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) { // API level 29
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

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) { // API level 29
            binding.loadingProgressBarVideo.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(
                    KycSdkThemeColor.kycSdkProgress,
                    BlendMode.SRC_IN
                )
        } else {
            binding.loadingProgressBarVideo.indeterminateDrawable.setColorFilter(
                KycSdkThemeColor.kycSdkProgress,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * After the first layout of the card frame, it fixes the frame's aspect ratio, records its
     * screen position and size, and converts them into percentages of the display for the
     * presenter.
     */
    private fun setIdCardFrameRedLine() { // this is the object whose layout we are interested in
        binding.frameIdcard
            .viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() { // unregister so this is not fired on every layout change
                    binding.frameIdcard
                        .viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                    // Landscape sets the width from the height, and portrait sets the height from
                    // the width; for example, a measured width of 1000 px gives a height of 640
                    // px, and a measured height of 500 px gives a width of 780 px.
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val measuredHeight =
                            binding.frameIdcard.getMeasuredHeight()
                        val layoutParams =
                            binding.frameIdcard.layoutParams
                        layoutParams.width =
                            measuredHeight * 156 / 100
                        binding.frameIdcard.layoutParams = layoutParams
                    } else {
                        val measuredWidth =
                            binding.frameIdcard.getMeasuredWidth()
                        val layoutParams =
                            binding.frameIdcard.layoutParams
                        layoutParams.height =
                            measuredWidth * 64 / 100
                        binding.frameIdcard.layoutParams = layoutParams
                    }

                    val loc = IntArray(2)
                    binding.frameIdcard.getLocationOnScreen(loc)
                    startX = loc[0]
                    startY = loc[1]

                    height =
                        binding.frameIdcard.getMeasuredHeight()
                    width = binding.frameIdcard.getMeasuredWidth()

                    // The navigation bar height is looked up by resource name and stays 0 when no
                    // such resource exists.
                    var navBarHeight = 0
                    val resourceId: Int =
                        getResources()
                            .getIdentifier(
                                NativeStringDecoder.decode("H47Q"),
                                NativeStringDecoder.decode("H47O"),
                                NativeStringDecoder.decode("H47C")
                            )
                    if (resourceId > 0) {
                        navBarHeight =
                            getResources().getDimensionPixelSize(resourceId)
                    }

                    // For example, startX 200, a navigation bar of 0 and displayWidth 1080 give an
                    // x of about 18.5 percent; the bar height is subtracted from x only, not from
                    // y.
                    val xPercentage = (startX.toFloat() - navBarHeight) / (displayWidth.toFloat()) * 100.toFloat()
                    val yPercentage = (startY.toFloat()) / (displayHeight.toFloat()) * 100.toFloat()
                    val heightPercentage = (height.toFloat()) / (displayHeight.toFloat()) * 100.toFloat()
                    val widthPercentage = (width.toFloat()) / (displayWidth.toFloat()) * 100.toFloat()

                    LogDebug().show(
                        NativeStringDecoder.decode("H47z"),
                        NativeStringDecoder.decode("H47V") + displayHeight + NativeStringDecoder.decode("H478") +
                            heightPercentage + NativeStringDecoder.decode("H47J") + height
                    )
                    // Stored so that a presenter created later by initRectagleDetectPresenter gets
                    // the same frame, and passed to the current presenter if one already exists.
                    framePercentages = floatArrayOf(xPercentage, yPercentage, heightPercentage, widthPercentage)
                    mPresenter?.setPositionIDCardFrame(
                        xPercentage,
                        yPercentage,
                        heightPercentage,
                        widthPercentage,
                        displayHeight,
                        displayWidth
                    )
                }
            })
    }

    /**
     * Wires the camera surface, tap-to-focus and the shutter, recapture and use-image buttons.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setListener() {
        binding.textureViewCamera
            .setSurfaceTextureListener(surfaceTextureListener)
        // A touch-down asks the camera to autofocus; the event is then passed to the view's own
        // handler, and true is returned if no view is given.
        binding.textureViewCamera.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                mPresenter?.autoFocus()
            }
            v?.onTouchEvent(event) ?: true
        }

        // The manual shutter logs the press and takes the picture; an exception is logged and the
        // screen stays as it is.
        binding.takepictureImageView.setOnClickListener {
            val serviceUtil = ServiceUtil()
            val detectLogMessage = NativeStringDecoder.decode("H4f0")
            val detectLogState = NativeStringDecoder.decode("H4fe")
            serviceUtil.callServiceDetectLog(detectLogState, detectLogMessage)

            try {
                if (DebugConfig.test_back_takePicture_error) {
                    throw Exception("test_back_takePicture_error")
                }
                takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
                ServiceUtil().callServiceDetectLog(
                    detectLogState,
                    NativeStringDecoder.decode("H4fP") + e
                )
            }

            // Set even when takePicture threw.
            this.isTakePictureManual = true
        }
        binding.reCaptureTextView.setOnClickListener {
            ServiceUtil().callServiceDetectLog(NativeStringDecoder.decode("H4ft"), NativeStringDecoder.decode("H4fK"))

            recapture()
        }
        // Shows the progress overlay, then sends the image from a worker thread; the overlay is
        // hidden in callServiceApi's response callback.
        binding.useImageTextView.setOnClickListener {
            ServiceUtil().callServiceDetectLog(NativeStringDecoder.decode("H4fI"), NativeStringDecoder.decode("H4f9"))

            binding.progressBackground.visibility = View.VISIBLE
            // prepare and send the back card image off the main thread
            object : AsyncTask<String, Void, Void>() {
                override fun doInBackground(vararg params: String?): Void? {
                    callServiceApi()
                    return null
                }
            }.execute()
        }
    }

    /**
     * Like setAutoCaptureMode, but it shows the shutter button, posts no timeout, and decides
     * whether to resume the guide video from isVideoFinish.
     */
    private fun setManualMode() {
        mPresenter?.doDetectRectangle = true
        this.isManualMode = true

        binding.textViewTimer.text = NativeStringDecoder.decode("H4fQ")
        binding.showImageRelativeLayout.visibility = View.GONE
        binding.takepictureImageView.visibility = View.VISIBLE
        if (isVideoFinish) {
            binding.subtitleTextView.visibility = View.GONE
            binding.guidingVideoView.stopPlayback()
            binding.guidingVideoView.visibility = View.GONE
        } else {
            binding.subtitleTextView.visibility = View.VISIBLE
            binding.guidingVideoView.seekTo(stopPosition)
            binding.guidingVideoView.start()
            binding.guidingVideoView.visibility = View.VISIBLE
        }
        this.isCaptureBusy = false
        mPresenter?.updateCamera(binding.textureViewCamera)
        mPresenter?.start()
    }

    private fun setTextLanguage() {
        binding.useImageTextView.text = KYCTextLanguage.kyc_text_use_this_image
        binding.reCaptureTextView.text = KYCTextLanguage.kyc_text_recapture
    }

    /**
     * Only RESULT_OK replies act. Replies for requestCode_ResultPageActivity and
     * requestCode_HumanityCheckActivity return the launching intent as the result and finish;
     * replies for requestCode_FormIDCardActivity finish without changing the result; any other
     * reply is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == requestCode_ResultPageActivity) {
            val resultIntent = intent
            setResult(RESULT_OK, resultIntent)
            finish()
        }

        if (resultCode == RESULT_OK && requestCode == requestCode_HumanityCheckActivity) {
            val resultIntent = intent
            setResult(RESULT_OK, resultIntent)
            finish()
        }
        if (resultCode == RESULT_OK && requestCode == requestCode_FormIDCardActivity) {
            finish()
        }
    }

    /**
     * Does not call super, so the screen stays open until the video call status service calls
     * back; the progress overlay covers it meanwhile, and the callback finishes with RESULT_OK
     * whatever errorCode it receives.
     */
    override fun onBackPressed() {
        this.isTakePictureManual = true
        this.isPressBack = true

        val serviceUtil = ServiceUtil()
        val detectLogMessage = NativeStringDecoder.decode("H4fx")
        val detectLogState = NativeStringDecoder.decode("H4f4")
        serviceUtil.callServiceDetectLog(detectLogState, detectLogMessage)

        // result returned when the user backs out
        val resultIntent = intent
        setResult(RESULT_OK, resultIntent)

        binding.progressBackground.visibility = View.VISIBLE
        ServiceUtil()
            .callServiceVideoCallStatusBackButton(
                NativeStringDecoder.decode("H4fU"),
                object : ServiceCallback {
                    override fun onReturn(
                        json: ResponseSendVideoCallStatus,
                        errorCode: Int,
                    ) {
                        val resultIntent = intent
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    }
                }
            )
    }

    /**
     * The display size is read before setIdCardFrameRedLine, because its percentages divide by it.
     * The presenter only exists after the first layout, so setAutoCaptureMode's presenter calls
     * here do nothing, while its timeout is still posted. FLAG_SECURE and setSecure(true) keep the
     * screen content out of screenshots and non-secure displays.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ToastManager.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        binding = ActivityCaptureCardBackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.guidingVideoView.setSecure(true)

        WindowFlags.setFlags(window, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // Registered in onCreate because activity-result launchers must be registered before the
        // activity is started.
        registerResult = ManageDynamicConfig().setRegisterResult(this)

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayHeight = displayMetrics.heightPixels
        displayWidth = displayMetrics.widthPixels

        initialConfig()
        setListener()
        checkUrlBackCard()
        setIdCardFrameRedLine()
        setColor()
        setTextLanguage()
        initRectagleDetectPresenter()
        setAutoCaptureMode()
    }

    /**
     * Removing the pending timeout stops openCaptureButton from touching views after the activity
     * is gone.
     */
    override fun onDestroy() {
        ToastManager.onActivityStopped(this)
        timeoutAutoHandler.removeCallbacks(timeoutAutoCapture)
        super.onDestroy()
        binding.textureViewCamera
            .setSurfaceTextureListener(null)
    }

    /**
     * Releases the camera and detaches the surface listener, and cancels any running countdown so
     * no picture is taken while the screen is in the background; onResume builds a new presenter.
     */
    override fun onPause() {
        ToastManager.onActivityDestroyed(this)
        super.onPause()
        mPresenter?.destroyCamera()
        binding.textureViewCamera
            .setSurfaceTextureListener(null)
        captureCountDownTimer.cancel()
    }

    /**
     * Clears the busy flag and restarts capture with a fresh presenter, unless the manual path has
     * begun or a verification dialog is open.
     */
    override fun onResume() {
        ToastManager.onActivityResumed(this)
        super.onResume()
        this.isCaptureBusy = false
        if (!this.isGotoManual
            && !this.isBusyAlert
        ) {
            initRectagleDetectPresenter()
            recapture()
        }
    }

    override fun onStart() {
        ToastManager.onActivityStarted(this)
        super.onStart()
    }

    override fun onStop() {
        ToastManager.onActivityPaused(this)
        super.onStop()
    }

    /**
     * MotionEventSource sees every touch first; when it returns true, the event is consumed and
     * never reaches the views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return MotionEventSource.dispatchTouch(ev) || super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return MotionEventSource.handleTouch(ev) || super.onTouchEvent(ev)
    }

    /**
     * Keys for the extras this screen is started with; their values come from NativeStringDecoder
     * when the class is loaded.
     */
    companion object {
        @JvmField
        val captureIDCardBackKey: String = NativeStringDecoder.decode("H4kl")

        @JvmField
        val dateOfBirthEnKey: String = NativeStringDecoder.decode("H4k3")

        @JvmField
        val idNumberKey: String = NativeStringDecoder.decode("H4kc")

        @JvmField
        val nameThKey: String = NativeStringDecoder.decode("H4kF")

        private val TAG = CaptureIDCardBackActivity::class.java.getSimpleName()
    }
}
