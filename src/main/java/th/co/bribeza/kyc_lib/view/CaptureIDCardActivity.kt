/*
 * An Android activity that shows a live camera preview with a card-shaped guide frame, captures a
 * photo of a card either automatically after a countdown or by the user pressing a button, shows
 * it for confirmation, and then uploads a resized, cropped Base64 copy to a verify-card endpoint.
 * onCreate lays out the screen and creates a ScanPresenter once the camera view is laid out. The
 * detection overlay reports a card through onDrawDetectedCard, which starts the countdown, and the
 * countdown's finish calls takePicture. The presenter then delivers the picture bytes to
 * pictureCallback, which fills the preview. The "use image" button runs callServiceApi on a
 * background task, and the reply is routed by returnServiceKycVerifyIdCard. Settings, captured
 * bitmaps and guidance-video progress live in the static ValueTemp and ImageFileTemp holders,
 * while isCaptureBusy and isBusyAlert coordinate captures, dialogs and the lifecycle callbacks.
 */
package th.co.bribeza.kyc_lib.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import org.json.JSONObject
import org.opencv.android.OpenCVLoader

import app.touch.MotionEventSource
import app.core.ToastManager
import app.strings.NativeStringDecoder
import app.window.WindowFlags

import th.co.bribeza.kyc_lib.R
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.ResultCode
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityCaptureCardBinding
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
import th.co.bribeza.kyc_lib.utils.Utils
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.utils.JsonExtensionKt.fromJsonOrElse
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig

/**
 * Serves as the ScanPresenter's IScanView.Proxy, supplying it with the display and the detection
 * overlay, and as the overlay's DetectedCardPass, so a detected card comes back through
 * onDrawDetectedCard.
 */
class CaptureIDCardActivity : KycBaseActivity(), IScanView.Proxy,
    DrawRectangleDetecter.DetectedCardPass {

    /**
     * Inflated in onCreate before any view is touched; every other method reaches the layout
     * through it.
     */
    private lateinit var binding: ActivityCaptureCardBinding
    /**
     * No code in this class assigns it, so it stays 0; it is used only to work out the orientation
     * written into the saved picture file.
     */
    private var cameraId = 0
    /**
     * Counts verify responses received, incremented once per reply in callServiceApi's callback.
     * returnServiceKycVerifyIdCard compares it with ValueTemp.remainingVerifyIdacrd to choose
     * between offering a retry and leaving, and it also feeds the "remaining" request field.
     */
    private var count_sentservice = 0
    /**
     * These four hold the guide frame's on-screen position and measured size at the moment
     * takePicture runs; callServiceApi later passes them to cropCard. Before the first capture all
     * four are 0.
     */
    private var frame_idcard_TreeObserver_height = 0
    private var frame_idcard_TreeObserver_width = 0
    private var frame_idcard_TreeObserver_x = 0
    private var frame_idcard_TreeObserver_y = 0
    /**
     * True while an error dialog is showing. onPause and onResume skip their camera teardown and
     * rebuild while it is set, so the capture screen state under the dialog stays as it was; the
     * dialog's result callback or dismiss listener clears it.
     */
    private var isBusyAlert = false
    /**
     * Guards against starting a second capture in the same round, whether from repeated detections
     * or button taps. It is set when detection or the button starts a capture, and cleared only by
     * setManualMode, setAutoCaptureMode or onResume.
     */
    private var isCaptureBusy = false
    /**
     * Set once the auto-capture timeout fires; onResume and recapture use it to return to the same
     * mode instead of always restarting in auto mode.
     */
    private var isManualMode = false
    /**
     * Replaced each time initRectagleDetectPresenter's layout listener runs; the old instance is
     * stopped first. It is null until that listener fires, so every call goes through ?. and does
     * nothing before then.
     */
    private var mPresenter: ScanPresenter? = null
    /**
     * Assigned from the video view's prepared listener.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Read from the launching intent under CaptureIDCardKey (0 if absent) and passed on to
     * ManageDynamicConfig.intentDynamic when verification succeeds.
     */
    private var positionFlow = 0
    private lateinit var registerResult: ActivityResultLauncher<Intent>
    /**
     * Guidance-video playback position saved when a picture is shown, so the mode setters can
     * seekTo it and resume the video where it stopped.
     */
    private var stopPosition = 0
    /**
     * Surface size cached from the texture listener, reused when initRectagleDetectPresenter finds
     * the texture already available and must set up the camera directly.
     */
    private var surfaceTextureHeight = 0
    private var surfaceTextureWidth = 0

    private val httpService = HttpService()

    /**
     * Guide-frame geometry in screen pixels, filled by the frame layout listener. The large
     * initial values mark "not measured yet": initRectagleDetectPresenter checks width against
     * 99999999 before pushing real coordinates. displayHeight and displayWidth are replaced in
     * onCreate and serve as the denominators for the percentage coordinates.
     */
    private var startX = 9999999
    private var startY = 9999999
    private var height = 99999999
    private var width = 99999999
    private var displayHeight = 99999999
    private var displayWidth = 99999999

    /**
     * The countdown length is read from ValueTemp once, when the activity instance is constructed.
     * Later changes apply only to the displayed counter, reset when each run starts and in onFinish.
     */
    private var captureCountDownTimer: CountDownTimer =
        object : CountDownTimer((ValueTemp.countDownAutoCapture * 1000).toLong(), 1000L) {
            // The number shown in textViewTimer; it counts down by one per tick and is set back to
            // ValueTemp.countDownAutoCapture at the start of each run and after it finishes.
            var timeCountdown = ValueTemp.countDownAutoCapture
            val totalMillis = (ValueTemp.countDownAutoCapture * 1000).toLong()

            // Worked example with countDownAutoCapture = 3: totalMillis is 3000, so the first tick
            // (about 3000 ms left, above 2000) resets the counter and shows 3, the next tick shows
            // 2, then 1, and onFinish replaces the number with fixed text and takes the picture.
            override fun onTick(millisUntilFinished: Long) {
                // The view updates are posted to the UI thread.
                runOnUiThread {
                    // The first tick of each run starts the counter from the beginning.
                    if (millisUntilFinished > totalMillis - 1000L)
                        timeCountdown = ValueTemp.countDownAutoCapture
                    binding.textViewTimer.text = timeCountdown.toString()
                    timeCountdown--
                }
            }

            // Ends the countdown that onDrawDetectedCard started: shows the closing text, captures
            // the picture and readies the counter for the next run.
            override fun onFinish() {
                runOnUiThread {
                    binding.textViewTimer.text = NativeStringDecoder.decrypt("H4pu")
                    takePicture()
                    timeCountdown = ValueTemp.countDownAutoCapture
                }
            }
        }

    /**
     * A no-argument Handler bound to the main looper, since the activity is constructed on the
     * main thread. The runnable switches to manual mode if nothing was detected within
     * ValueTemp.timeoutAutoCapture milliseconds; detection, onPause and onDestroy remove it so it
     * cannot fire late.
     */
    private val timeoutAutoHandler = Handler()
    private val timeoutAutoCapture = Runnable { setManualMode() }

    /**
     * Camera setup waits for the TextureView's surface. A size change re-runs setupCamera with the
     * new size, and on destroy the camera is released before the surface goes away. Returning true
     * lets the TextureView release the SurfaceTexture itself.
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            surfaceTextureWidth = width
            surfaceTextureHeight = height
            mPresenter?.setupCamera(surfaceTextureWidth, surfaceTextureHeight, binding.textureViewCamera)
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            surfaceTextureWidth = width
            surfaceTextureHeight = height
            mPresenter?.setupCamera(surfaceTextureWidth, surfaceTextureHeight, binding.textureViewCamera)
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            mPresenter?.destroyCamera()
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }
    }

    /**
     * Empty shutter callback, handed to the presenter alongside pictureCallback in
     * initialCallBack.
     */
    private val shutterCallback = Camera.ShutterCallback { }

    /**
     * Receives the captured picture bytes. It decodes them into the raw bitmap kept in
     * image_file_IDCard_temp, then on the UI thread builds a resized, orientation-corrected copy
     * in image_file_IDCard for the preview. It also saves the original bytes to a file with an
     * orientation tag and stops the presenter. If the decode fails, it logs the failure and still
     * shows the preview panel, without a new image.
     */
    private val pictureCallback = Camera.PictureCallback { data, _ ->
        var pictureBitmap: Bitmap? = null
        try {
            // The DebugConfig flag forces the decode-failure path so that it can be exercised.
            if (DebugConfig.test_pictureBitmap_error)
                throw Exception("test_pictureBitmap_error")
            // BitmapFactory.decodeByteArray returns null for undecodable data; pictureBitmap then
            // stays null and the whole preview-filling block below is skipped. A null data array
            // throws here and is caught.
            val bitmap = BitmapFactory.decodeByteArray(data!!, 0, data.size, BitmapFactory.Options())
            pictureBitmap = bitmap
            ImageFileTemp.image_file_IDCard_temp = bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            val serviceUtil = ServiceUtil()
            val message = NativeStringDecoder.decrypt("H4Rm") + e
            serviceUtil.callServiceDetectLog(NativeStringDecoder.decrypt("H4RA"), message)
        }

        // The view changes are posted to the UI thread.
        runOnUiThread {
            binding.showImageRelativeLayout.visibility = View.VISIBLE
            if (pictureBitmap != null) {
                try {
                    ImageFileTemp.image_file_IDCard_temp = pictureBitmap
                    val modifyImage = ModifyImage()
                    // The preview copy is first scaled down, then passed through
                    // modifyOrientation; the raw full-size bitmap stays in image_file_IDCard_temp
                    // for the encoder fallback in callServiceApi.
                    ImageFileTemp.image_file_IDCard = modifyImage.resizeDownPreview(pictureBitmap)
                    ImageFileTemp.image_file_IDCard = modifyImage.modifyOrientation(
                        ImageFileTemp.image_file_IDCard!!,
                        this@CaptureIDCardActivity,
                        true
                    )

                    binding.captureImageView.setImageBitmap(ImageFileTemp.image_file_IDCard)
                    // The file is written from the original camera bytes, not from the resized
                    // bitmap; the media scanner is told about it only if savePicture returned a
                    // file.
                    val pictureFile = FileUtil.savePicture(this@CaptureIDCardActivity, data!!)
                    if (pictureFile != null) {
                        val angle = CameraV1Util.getCameraDisplayOrientation(this@CaptureIDCardActivity, cameraId)
                        CameraV1Util.setImageOrientation(pictureFile, angle)
                        FileUtil.updateMediaScanner(this@CaptureIDCardActivity, pictureFile)
                    }
                    binding.subtitleTextView.visibility = View.GONE
                    // Pausing before reading currentPosition stores the exact point where the
                    // guidance video stopped, for the mode setters to resume from.
                    binding.guidingVideoView.pause()
                    stopPosition = binding.guidingVideoView.currentPosition
                    binding.guidingVideoView.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                    val serviceUtil = ServiceUtil()
                    val message = NativeStringDecoder.decrypt("H4R0") + e
                    serviceUtil.callServiceDetectLog(NativeStringDecoder.decrypt("H4Re"), message)
                    // If resizing or rotating failed, the undecorated decoded bitmap becomes the
                    // preview and upload image, and the same file-saving and video steps repeat.
                    ImageFileTemp.image_file_IDCard = pictureBitmap
                    binding.captureImageView.setImageBitmap(ImageFileTemp.image_file_IDCard)
                    val pictureFile = FileUtil.savePicture(this@CaptureIDCardActivity, data!!)
                    if (pictureFile != null) {
                        val angle = CameraV1Util.getCameraDisplayOrientation(this@CaptureIDCardActivity, cameraId)
                        CameraV1Util.setImageOrientation(pictureFile, angle)
                        FileUtil.updateMediaScanner(this@CaptureIDCardActivity, pictureFile)
                    }
                    binding.subtitleTextView.visibility = View.GONE
                    binding.guidingVideoView.pause()
                    stopPosition = binding.guidingVideoView.currentPosition
                    binding.guidingVideoView.visibility = View.GONE
                }
            }
            // The presenter is stopped whether or not decoding succeeded, so no further detection
            // or countdown can start while the preview panel is up.
            mPresenter?.stop()
        }
    }

    /**
     * Removes the pending timeout first so setManualMode cannot run on a destroyed activity; the
     * surface listener is detached after super.onDestroy.
     */
    public override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        timeoutAutoHandler.removeCallbacks(timeoutAutoCapture)
        super.onDestroy()
        binding.textureViewCamera.surfaceTextureListener = null
    }

    public override fun onStart() {
        ToastManager.onActivityStarted(this)
        super.onStart()
    }

    public override fun onStop() {
        ToastManager.onActivityStopped(this)
        super.onStop()
    }

    /**
     * Unless an error dialog is up, this rebuilds the presenter and reapplies the current mode. On
     * first launch it repeats work that onCreate already did; the second presenter built this way
     * stops the first one when its layout listener fires.
     */
    public override fun onResume() {
        ToastManager.onActivityResumed(this)
        super.onResume()

        if (!isBusyAlert) {
            // A resumed screen may be left mid-capture by onPause, so the capture guard is reset
            // before the mode setter runs.
            isCaptureBusy = false
            initRectagleDetectPresenter()
            if (isManualMode)
                setManualMode()
            else
                setAutoCaptureMode()
        }
    }

    /**
     * Releases the camera, drops the surface listener and cancels the countdown and timeout so
     * nothing fires while paused. All of this is skipped while isBusyAlert is set, matching
     * onResume, which then also skips the rebuild.
     */
    public override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()

        if (!isBusyAlert) {
            mPresenter?.destroyCamera()
            binding.textureViewCamera.surfaceTextureListener = null
            captureCountDownTimer.cancel()
            timeoutAutoHandler.removeCallbacks(timeoutAutoCapture)
        }
    }

    /**
     * The order matters: the binding must exist before any view access, and display metrics must
     * be read before setIdCardFrameRedLine and the presenter divide by them. The final
     * setAutoCaptureMode runs while mPresenter is still null, so only its view and timeout parts
     * take effect until the layout listener creates the presenter.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        ToastManager.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        WindowFlags.setFlags(window, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        positionFlow = intent.getIntExtra(CaptureIDCardKey, 0)

        binding = ActivityCaptureCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launcher is kept for intentDynamic in returnServiceKycVerifyIdCard.
        registerResult = ManageDynamicConfig().setRegisterResult(this)

        val displayMetrics = DisplayMetrics()
        // Full display size in pixels, later used as the base for the frame's percentage
        // coordinates.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayHeight = displayMetrics.heightPixels
        displayWidth = displayMetrics.widthPixels

        initialConfig()
        initialListener()
        initialVideo()
        setIdCardFrameRedLine()
        setTextLanguage()
        initRectagleDetectPresenter()
        setColor()
        setAutoCaptureMode()
    }

    /**
     * MotionEventSource gets the event first; normal view dispatch runs only when it reports the
     * event unhandled. onTouchEvent below follows the same rule.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val handled = MotionEventSource.dispatchTouchEvent(event)
        return if (!handled) super.dispatchTouchEvent(event) else handled
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val handled = MotionEventSource.onTouchEvent(event)
        return if (!handled) super.onTouchEvent(event) else handled
    }

    /**
     * Called by the detection overlay. Only the first detection in a round acts: it marks both
     * guidance videos finished so the mode setters will not restart them, hides the guidance and
     * button, cancels the manual-mode timeout, and starts the countdown that ends in takePicture.
     */
    override fun onDrawDetectedCard() {
        if (!isCaptureBusy) {
            isCaptureBusy = true
            ValueTemp.isVideoFinish1 = true
            ValueTemp.isVideoFinish2 = true
            binding.subtitleTextView.visibility = View.GONE
            binding.takepictureImageView.visibility = View.GONE
            binding.guidingVideoView.visibility = View.GONE
            timeoutAutoHandler.removeCallbacks(timeoutAutoCapture)
            captureCountDownTimer.start()
        }
    }

    /**
     * Gives the presenter, through IScanView.Proxy, the window's default display.
     */
    override fun getDisplay(): Display {
        return windowManager.defaultDisplay
    }

    /**
     * Gives the presenter, through IScanView.Proxy, the overlay view that draws detected card
     * outlines.
     */
    override fun getPaperRect(): DrawRectangleDetecter {
        return binding.rectangleDetectView
    }

    /**
     * Manual mode differs from setAutoCaptureMode in two ways: no timeout is posted, and the
     * capture button is shown. Both modes keep rectangle detection on, so a detected card can
     * still start the countdown. It resumes the guidance video unless both parts have finished,
     * restores the guide frames, clears the capture guard, and refreshes and restarts the
     * presenter.
     */
    private fun setManualMode() {
        mPresenter?.doDetectRectangle = true
        isManualMode = true
        binding.textViewTimer.text = NativeStringDecoder.decrypt("H4ZX")
        binding.showImageRelativeLayout.visibility = View.GONE
        binding.takepictureImageView.visibility = View.VISIBLE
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

        setShowFrame()
        isCaptureBusy = false
        mPresenter?.updateCamera(binding.textureViewCamera)
        mPresenter?.start()
    }

    /**
     * Sizes the guide frame to a card aspect ratio once it is laid out, then positions the
     * photo-area overlay images according to ValueTemp.typeCard and the orientation. It then
     * records the frame's screen position and reports it to the presenter as percentages of the
     * display.
     */
    private fun setIdCardFrameRedLine() {
        val isPassport = ValueTemp.typeCard == NativeStringDecoder.decrypt("H4Rh")
        if (isPassport)
            binding.framePassport.visibility = View.VISIBLE
        else
            binding.framePassport.visibility = View.GONE
        // The listener removes itself before changing layout params, because those changes trigger
        // a new layout pass that would otherwise call it again.
        binding.frameIDCard.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        binding.frameIDCard
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                        val orientation = resources.configuration.orientation
                        try {
                            // Landscape derives width from height in a 156:100 ratio, for example
                            // a 500 px tall frame becomes 780 px wide. The bottom image is then
                            // 205 by 165 px, with end margin 30 and bottom margin 55.
                            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                val heightFrame = binding.frameIDCard.measuredHeight
                                val ratioFrameHeightWidth = 100
                                val ratioFrameWidthHeight = 156

                                val lp = binding.frameIDCard.layoutParams
                                lp.width = (heightFrame * ratioFrameWidthHeight) / ratioFrameHeightWidth
                                binding.frameIDCard.layoutParams = lp

                                val heightBottom = (heightFrame * 41) / 100
                                val widthBottom = (heightFrame * 33) / 100
                                val lpBottom = binding.frameIDCardPictureBottom.layoutParams
                                lpBottom.height = heightBottom
                                lpBottom.width = widthBottom
                                binding.frameIDCardPictureBottom.layoutParams = lpBottom

                                val lpBottomMargins = binding.frameIDCardPictureBottom.layoutParams
                                // In landscape the overlay images are cast to ConstraintLayout
                                // params, while in portrait they are cast to RelativeLayout
                                // params. A layout whose parent type does not match throws here,
                                // the exception is only printed, and the frame position is never
                                // reported to the presenter.
                                val constraintLayout = lpBottomMargins as ConstraintLayout.LayoutParams
                                val bottomEndMargins = (heightFrame * 6) / 100
                                val bottomBottomMargins = (heightFrame * 11) / 100
                                constraintLayout.marginEnd = bottomEndMargins
                                constraintLayout.bottomMargin = bottomBottomMargins
                                binding.frameIDCardPictureBottom.layoutParams = constraintLayout

                                // The three card types below share sizes, but the first places the
                                // top image 30% of the frame height down rather than 11%. The
                                // third uses a larger 54% by 42% image anchored at the bottom.
                                if (ValueTemp.typeCard == NativeStringDecoder.decrypt("H4n9")) {
                                    val heightTop = (heightFrame * 41) / 100
                                    val widthTop = (heightFrame * 33) / 100
                                    val lpTop = binding.frameIDCardPictureTop.layoutParams
                                    lpTop.height = heightTop
                                    lpTop.width = widthTop
                                    binding.frameIDCardPictureTop.layoutParams = lpTop

                                    val lpTopMargins = binding.frameIDCardPictureTop.layoutParams
                                    val constraintLayoutTop = lpTopMargins as ConstraintLayout.LayoutParams
                                    val topEndMargins = (heightFrame * 6) / 100
                                    val topTopMargins = (heightFrame * 30) / 100
                                    constraintLayoutTop.marginStart = topEndMargins
                                    constraintLayoutTop.topMargin = topTopMargins
                                    binding.frameIDCardPictureTop.layoutParams = constraintLayoutTop
                                } else if (ValueTemp.typeCard == NativeStringDecoder.decrypt("H4nI")) {
                                    val heightTop = (heightFrame * 41) / 100
                                    val widthTop = (heightFrame * 33) / 100
                                    val lpTop = binding.frameIDCardPictureTop.layoutParams
                                    lpTop.height = heightTop
                                    lpTop.width = widthTop
                                    binding.frameIDCardPictureTop.layoutParams = lpTop

                                    val lpTopMargins = binding.frameIDCardPictureTop.layoutParams
                                    val constraintLayoutTop = lpTopMargins as ConstraintLayout.LayoutParams
                                    val topEndMargins = (heightFrame * 6) / 100
                                    val topTopMargins = (heightFrame * 11) / 100
                                    constraintLayoutTop.marginStart = topEndMargins
                                    constraintLayoutTop.topMargin = topTopMargins
                                    binding.frameIDCardPictureTop.layoutParams = constraintLayoutTop
                                } else if (ValueTemp.typeCard == NativeStringDecoder.decrypt("H4nK")) {
                                    val heightTop = (heightFrame * 54) / 100
                                    val widthTop = (heightFrame * 42) / 100
                                    val lpTop = binding.frameIDCardPictureTop.layoutParams
                                    lpTop.height = heightTop
                                    lpTop.width = widthTop
                                    binding.frameIDCardPictureTop.layoutParams = lpTop

                                    val lpTopMargins = binding.frameIDCardPictureTop.layoutParams
                                    val constraintLayoutTop = lpTopMargins as ConstraintLayout.LayoutParams
                                    val topEndMargins = (heightFrame * 6) / 100
                                    val topBottomMargins = (heightFrame * 11) / 100
                                    constraintLayoutTop.marginStart = topEndMargins
                                    constraintLayoutTop.bottomMargin = topBottomMargins

                                    // Constraining the top image to both the top and bottom of the
                                    // parent centres it vertically, with a 20 dp start margin; the
                                    // margin-bearing params are set back on the view after the set
                                    // is applied.
                                    val constraintSet = ConstraintSet()
                                    constraintSet.clone(binding.constraintLayoutFrame)

                                    constraintSet.connect(R.id.frameIDCardPictureTop, ConstraintSet.START, R.id.constraintLayoutFrame, ConstraintSet.START, Utils.dpToPx(20))
                                    //TOP
                                    constraintSet.connect(R.id.frameIDCardPictureTop, ConstraintSet.TOP, R.id.constraintLayoutFrame, ConstraintSet.TOP, 0)
                                    //BOTTOM
                                    constraintSet.connect(R.id.frameIDCardPictureTop, ConstraintSet.BOTTOM, R.id.constraintLayoutFrame, ConstraintSet.BOTTOM, 0)

                                    constraintSet.applyTo(binding.constraintLayoutFrame)

                                    binding.frameIDCardPictureTop.layoutParams = constraintLayoutTop
                                }

                            } else {
                                // Portrait derives height from width in a 64:100 ratio, for
                                // example a 1000 px wide frame becomes 640 px tall. The bottom
                                // image is then 280 by 230 px, with end margin 40 and bottom
                                // margin 60.
                                val widthFrame = binding.frameIDCard.measuredWidth
                                val ratioFrameHeightWidth = 100
                                val ratioFrameWidthHeight = 64

                                val lp = binding.frameIDCard.layoutParams
                                lp.height = (widthFrame * ratioFrameWidthHeight) / ratioFrameHeightWidth
                                binding.frameIDCard.layoutParams = lp

                                val heightBottom = (widthFrame * 28) / 100
                                val widthBottom = (widthFrame * 23) / 100
                                val lpBottom = binding.frameIDCardPictureBottom.layoutParams
                                lpBottom.height = heightBottom
                                lpBottom.width = widthBottom
                                binding.frameIDCardPictureBottom.layoutParams = lpBottom

                                val lpBottomMargins = binding.frameIDCardPictureBottom.layoutParams
                                val relativeLayout = lpBottomMargins as RelativeLayout.LayoutParams
                                val bottomEndMargins = (widthFrame * 4) / 100
                                val bottomBottomMargins = (widthFrame * 6) / 100
                                relativeLayout.marginEnd = bottomEndMargins
                                relativeLayout.bottomMargin = bottomBottomMargins
                                binding.frameIDCardPictureBottom.layoutParams = relativeLayout

                                if (ValueTemp.typeCard == NativeStringDecoder.decrypt("H4n9")) {
                                    val heightTop = (widthFrame * 28) / 100
                                    val widthTop = (widthFrame * 23) / 100
                                    val lpTop = binding.frameIDCardPictureTop.layoutParams
                                    lpTop.height = heightTop
                                    lpTop.width = widthTop
                                    binding.frameIDCardPictureTop.layoutParams = lpTop

                                    val lpTopMargins = binding.frameIDCardPictureTop.layoutParams
                                    val relativeLayoutTop = lpTopMargins as RelativeLayout.LayoutParams
                                    val topStartMargins = (widthFrame * 4) / 100
                                    val topTopMargins = (widthFrame * 20) / 100
                                    relativeLayoutTop.marginStart = topStartMargins
                                    relativeLayoutTop.topMargin = topTopMargins
                                    binding.frameIDCardPictureTop.layoutParams = relativeLayoutTop
                                } else if (ValueTemp.typeCard == NativeStringDecoder.decrypt("H4nI")) {
                                    val heightTop = (widthFrame * 28) / 100
                                    val widthTop = (widthFrame * 23) / 100
                                    val lpTop = binding.frameIDCardPictureTop.layoutParams
                                    lpTop.height = heightTop
                                    lpTop.width = widthTop
                                    binding.frameIDCardPictureTop.layoutParams = lpTop

                                    val lpTopMargins = binding.frameIDCardPictureTop.layoutParams
                                    val relativeLayoutTop = lpTopMargins as RelativeLayout.LayoutParams
                                    val topStartMargins = (widthFrame * 4) / 100
                                    val topTopMargins = (widthFrame * 6) / 100
                                    relativeLayoutTop.marginStart = topStartMargins
                                    relativeLayoutTop.topMargin = topTopMargins
                                    binding.frameIDCardPictureTop.layoutParams = relativeLayoutTop
                                } else if (ValueTemp.typeCard == NativeStringDecoder.decrypt("H4nK")) {
                                    val heightTop = (widthFrame * 36) / 100
                                    val widthTop = (widthFrame * 28) / 100
                                    val lpTop = binding.frameIDCardPictureTop.layoutParams
                                    lpTop.height = heightTop
                                    lpTop.width = widthTop
                                    binding.frameIDCardPictureTop.layoutParams = lpTop

                                    val lpTopMargins = binding.frameIDCardPictureTop.layoutParams
                                    val relativeLayoutTop = lpTopMargins as RelativeLayout.LayoutParams
                                    val topEndMargins = (widthFrame * 4) / 100
                                    val topBottomMargins = (widthFrame * 6) / 100
                                    relativeLayoutTop.marginStart = topEndMargins
                                    relativeLayoutTop.bottomMargin = topBottomMargins
                                    // For this card type the top image is re-anchored: its top
                                    // alignment rule is dropped and its bottom is aligned to
                                    // R.id.frame_idcard, so bottomMargin measures from that edge.
                                    relativeLayoutTop.removeRule(RelativeLayout.ALIGN_TOP)
                                    relativeLayoutTop.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_idcard)
                                    binding.frameIDCardPictureTop.layoutParams = relativeLayoutTop
                                }
                            }

                            // Captures the frame's current screen position and measured size into
                            // the fields shared with setPresenterFramePosition.
                            val location = IntArray(2)
                            binding.frameIDCard.getLocationOnScreen(location)
                            startX = location[0]
                            startY = location[1]
                            height = binding.frameIDCard.measuredHeight
                            width = binding.frameIDCard.measuredWidth

                            val appResources = this@CaptureIDCardActivity.resources
                            // The navigation-bar height is looked up from the platform "android"
                            // package, and it is 0 when that resource does not exist. It is
                            // subtracted from the x position before converting to percentages; for
                            // example, startX 300 with a 126 px bar on a 2000 px wide display
                            // gives 8.7.
                            val resourceId = appResources.getIdentifier("navigation_bar_height",
                                "dimen", "android")
                            var navigationBarHeightModifier = 0
                            if (resourceId > 0)
                                navigationBarHeightModifier = appResources.getDimensionPixelSize(resourceId)
                            val topLeftXF = startX.toFloat() - navigationBarHeightModifier
                            val topLeftYF = startY.toFloat()
                            val scaledHeightF = height.toFloat()
                            val scaledWidthF = width.toFloat()
                            // frame position and size as percentages of the display
                            mPresenter?.setPositionIDCardFrame(
                                (topLeftXF / displayWidth) * 100.0f,
                                (topLeftYF / displayHeight) * 100.0f,
                                (scaledHeightF / displayHeight) * 100.0f,
                                (scaledWidthF / displayWidth) * 100.0f,
                                displayHeight,
                                displayWidth
                            )
                        } catch (e: Exception) {
                            // Any failure while sizing or positioning is only printed, and the
                            // presenter keeps whatever frame coordinates it had.
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Applies theme colours to buttons, subtitles, frames and spinners. From Android Q onward it
     * tints drawables with BlendModeColorFilter; older versions use the PorterDuff overload of
     * setColorFilter, which Q deprecated.
     */
    private fun setColor() {
        binding.reCaptureTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubmitButton)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.reCaptureTextView.background.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.bgSubmitButtonActive, BlendMode.SRC_ATOP)
        } else {
            binding.reCaptureTextView.background.setColorFilter(KycSdkThemeColor.bgSubmitButtonActive, PorterDuff.Mode.SRC_ATOP)
        }
        binding.useImageTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubmitButton)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.useImageTextView.background.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.bgSubmitButtonActive, BlendMode.SRC_ATOP)
        } else {
            binding.useImageTextView.background.setColorFilter(KycSdkThemeColor.bgSubmitButtonActive, PorterDuff.Mode.SRC_ATOP)
        }

        binding.subtitleTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubtitle)
        binding.subtitleTextView.setBackgroundColor(KycSdkThemeColor.kycSdkTextSubtitleBackground)

        binding.takepictureImageView.setColorFilter(KycSdkThemeColor.bgCaptureButton, PorterDuff.Mode.SRC_IN)

        binding.frameIDCard.setColorFilter(KycSdkThemeColor.kycSdkCardFrame, PorterDuff.Mode.SRC_IN)
        binding.frameIDCardPictureBottom.setColorFilter(KycSdkThemeColor.kycSdkCardFrame, PorterDuff.Mode.SRC_IN)
        binding.frameIDCardPictureTop.setColorFilter(KycSdkThemeColor.kycSdkCardFrame, PorterDuff.Mode.SRC_IN)

        binding.progressBackground.setBackgroundColor(KycSdkThemeColor.kycSdkProgressBackground)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.loadingProgressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.kycSdkProgress, BlendMode.SRC_IN)
        } else {
            binding.loadingProgressBar.indeterminateDrawable.setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.loadingProgressBarVideo.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.kycSdkProgress, BlendMode.SRC_IN)
        } else {
            binding.loadingProgressBarVideo.indeterminateDrawable.setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Sets the labels on the two preview buttons from the SDK's language strings.
     */
    private fun setTextLanguage() {
        binding.useImageTextView.text = KYCTextLanguage.kyc_text_use_this_image
        binding.reCaptureTextView.text = KYCTextLanguage.kyc_text_recapture
    }

    /**
     * Waits for the texture view's first layout before building a presenter, so the view has a
     * size. OpenCV's native library is loaded with initDebug; a failure is only logged and setup
     * continues. The activity then registers as the detection listener, stops any earlier
     * presenter, builds a new one and wires in the shutter and picture callbacks.
     */
    private fun initRectagleDetectPresenter() {
        binding.textureViewCamera
            .viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.textureViewCamera.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!OpenCVLoader.initDebug()) {
                        Log.i(TAG, NativeStringDecoder.decrypt("H4M0"))
                    }

                    binding.rectangleDetectView.setDetectedCardPass(this@CaptureIDCardActivity)
                    mPresenter?.stop()
                    mPresenter = ScanPresenter(this@CaptureIDCardActivity, this@CaptureIDCardActivity)
                    mPresenter?.initialCallBack(shutterCallback, pictureCallback)

                    // The presenter starts with frame coordinates far outside any display.
                    // Measured ones come from the frame layout listener, and are applied here
                    // once that listener has measured the frame.
                    mPresenter?.setPositionIDCardFrame(1e8f, 1e8f, 1e8f, 1e8f, displayHeight, displayWidth)
                    // Once the frame listener has replaced the sentinel width, real percentages
                    // are pushed immediately; otherwise the frame listener pushes them itself when
                    // it runs.
                    if (width != 99999999)
                        setPresenterFramePosition()

                    // After onPause the texture can still be available with its listener removed,
                    // so the camera is set up directly from the cached size; otherwise setup waits
                    // for onSurfaceTextureAvailable.
                    if (binding.textureViewCamera.isAvailable) {
                        mPresenter?.setupCamera(surfaceTextureWidth, surfaceTextureHeight, binding.textureViewCamera)
                    } else {
                        binding.textureViewCamera.surfaceTextureListener = surfaceTextureListener
                    }

                    // The presenter is started even if the camera is not yet set up; setup then
                    // happens through the surface listener.
                    mPresenter?.start()
                }
            })
    }

    /**
     * Converts the stored frame geometry to display percentages with the same formula as the frame
     * layout listener, for a presenter created after that listener already ran.
     */
    private fun setPresenterFramePosition() {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeightModifier = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        mPresenter?.setPositionIDCardFrame(
            ((startX.toFloat() - navigationBarHeightModifier) / displayWidth) * 100.0f,
            (startY.toFloat() / displayHeight) * 100.0f,
            (height.toFloat() / displayHeight) * 100.0f,
            (width.toFloat() / displayWidth) * 100.0f,
            displayHeight,
            displayWidth
        )
    }

    /**
     * Probes the step-one guidance video URL with a GET that returns only the status code. On any
     * non-200 status the video is abandoned and the STEP1 subtitle shows for 5 seconds. On 200 the
     * video streams with its subtitle if step one has not finished; otherwise nothing happens.
     */
    private fun checkUrlStep1() {
        val uriStep = Uri.parse(httpService.getUrlStep1())
        val asyncHttpClientGetOnlyCode = AsyncHttpClientGetOnlyCode()
        val headerMap = HashMap<String, String>()
        // Headers carry the session token, channel, language, a fixed value and the SDK version;
        // checkUriGreeting and callServiceApi build the same set.
        headerMap[NativeStringDecoder.decrypt("H4Ry")] = ValueTemp.token
        headerMap[NativeStringDecoder.decrypt("H4Rn")] = ValueTemp.channel
        headerMap[NativeStringDecoder.decrypt("H4RG")] = ValueTemp.language
        headerMap[NativeStringDecoder.decrypt("H4R7")] = NativeStringDecoder.decrypt("H4Rp")
        headerMap[NativeStringDecoder.decrypt("H4RM")] = ValueTemp.version

        asyncHttpClientGetOnlyCode.setHeader(headerMap)
        asyncHttpClientGetOnlyCode.httpResponseGet(uriStep.toString()) { _, code ->
            if (code != 200) {
                binding.guidingVideoView.stopPlayback()
                ValueTemp.isVideoFinish1 = true
                ValueTemp.isVideoFinish2 = true
                binding.guidingVideoView.visibility = View.GONE
                binding.videoRelativeLayout.visibility = View.GONE
                binding.subtitleTextView.visibility = View.VISIBLE
                binding.subtitleTextView.text = KYCLanguageDynamic.responseSubtitlesLanguage.STEP1
                Handler().postDelayed({
                    binding.subtitleTextView.visibility = View.GONE
                }, 5000L)
            } else if (!ValueTemp.isVideoFinish2) {
                binding.subtitleTextView.text = KYCLanguageDynamic.responseSubtitlesLanguage.STEP1
                binding.subtitleTextView.visibility = View.VISIBLE
                binding.guidingVideoView.visibility = View.VISIBLE
                binding.guidingVideoView.setVideoURI(uriStep)
                binding.guidingVideoView.start()
                // Completion and error both mark both parts finished and hide the video panel, so
                // the mode setters will not restart it.
                binding.guidingVideoView.setOnCompletionListener {
                    ValueTemp.isVideoFinish1 = true
                    ValueTemp.isVideoFinish2 = true
                    binding.guidingVideoView.stopPlayback()
                    binding.guidingVideoView.visibility = View.GONE
                    binding.videoRelativeLayout.visibility = View.GONE
                    binding.subtitleTextView.visibility = View.GONE
                }

                binding.guidingVideoView.setOnErrorListener { _, _, _ ->
                    ValueTemp.isVideoFinish1 = true
                    ValueTemp.isVideoFinish2 = true
                    binding.guidingVideoView.stopPlayback()
                    binding.guidingVideoView.visibility = View.GONE
                    binding.videoRelativeLayout.visibility = View.GONE
                    binding.subtitleTextView.visibility = View.GONE
                    // Returning true tells MediaPlayer the error was handled, so the completion
                    // listener is not also called.
                    true
                }
            }
        }
    }

    /**
     * Probes the greeting video URL. On a non-200 status the greeting subtitle shows for 5
     * seconds, then the STEP1 subtitle for 5 more, then hides. On 200 the greeting streams if not
     * yet finished, and completion or error chain into checkUrlStep1; if the greeting had already
     * finished, the step-one probe runs straight away.
     */
    private fun checkUriGreeting() {
        val uriGreeting = Uri.parse(httpService.getUrlGreeting())
        val asyncHttpClientGetOnlyCode = AsyncHttpClientGetOnlyCode()
        val headerMap = HashMap<String, String>()
        headerMap[NativeStringDecoder.decrypt("H4Mh")] = ValueTemp.token
        headerMap[NativeStringDecoder.decrypt("H4MU")] = ValueTemp.channel
        headerMap[NativeStringDecoder.decrypt("H4MN")] = ValueTemp.language
        headerMap[NativeStringDecoder.decrypt("H4RX")] = NativeStringDecoder.decrypt("H4RH")
        headerMap[NativeStringDecoder.decrypt("H4Ra")] = ValueTemp.version

        asyncHttpClientGetOnlyCode.setHeader(headerMap)
        asyncHttpClientGetOnlyCode.httpResponseGet(uriGreeting.toString()) { _, code ->
            if (code != 200) {
                binding.guidingVideoView.stopPlayback()
                ValueTemp.isVideoFinish1 = true
                ValueTemp.isVideoFinish2 = true
                binding.guidingVideoView.visibility = View.GONE
                binding.videoRelativeLayout.visibility = View.GONE
                binding.subtitleTextView.visibility = View.VISIBLE
                binding.subtitleTextView.text = KYCLanguageDynamic.responseSubtitlesLanguage.GREETING
                Handler().postDelayed({
                    binding.subtitleTextView.text = KYCLanguageDynamic.responseSubtitlesLanguage.STEP1
                    Handler().postDelayed({
                        binding.subtitleTextView.visibility = View.GONE
                    }, 5000L)
                }, 5000L)
            } else if (!ValueTemp.isVideoFinish1) {
                binding.subtitleTextView.text = KYCLanguageDynamic.responseSubtitlesLanguage.GREETING
                binding.subtitleTextView.visibility = View.VISIBLE
                binding.guidingVideoView.visibility = View.VISIBLE
                binding.guidingVideoView.setVideoURI(uriGreeting)
                binding.guidingVideoView.start()
                // Marks only the greeting part finished; checkUrlStep1 then decides whether the
                // second part plays.
                binding.guidingVideoView.setOnCompletionListener {
                    binding.guidingVideoView.stopPlayback()
                    ValueTemp.isVideoFinish1 = true
                    checkUrlStep1()
                }

                binding.guidingVideoView.setOnErrorListener { _, _, _ ->
                    binding.guidingVideoView.stopPlayback()
                    ValueTemp.isVideoFinish1 = true
                    checkUrlStep1()
                    true
                }
            } else {
                checkUrlStep1()
            }
        }
    }

    /**
     * Records the orientation and state in ValueTemp, logs entry, hides the action bar and goes
     * fullscreen. It also sets RESULT_OK with the launching intent up front, so the caller sees
     * RESULT_OK whenever this activity finishes without setting another result.
     */
    private fun initialConfig() {
        ValueTemp.orientationStr =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) NativeStringDecoder.decrypt("H4Rs")
            else NativeStringDecoder.decrypt("H4Rj")
        val serviceUtil = ServiceUtil()
        val detectMessage = NativeStringDecoder.decrypt("H4RY")
        val state = NativeStringDecoder.decrypt("H4R5")
        serviceUtil.callServiceDetectLog(state, detectMessage)
        if (supportActionBar != null)
            supportActionBar!!.hide()
        WindowFlags.setFlags(window, WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        ValueTemp.state = state
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * An OK result from the result-page, upload or humanity-check screens is passed up and this
     * screen finishes; an OK from the form screen finishes without resetting the result. Any other
     * result or request code keeps the capture screen open.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && (requestCode == requestCodeResultPageActivity)) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        if (resultCode == Activity.RESULT_OK && (requestCode == requestCodeUploadCardActivity)) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        if (resultCode == Activity.RESULT_OK && (requestCode == requestCodeHumanityCheckActivity)) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        if (resultCode == Activity.RESULT_OK && (requestCode == requestCodeFormIDCardActivity)) {
            finish()
        }
    }

    /**
     * super.onBackPressed is not called: the back press logs, covers the screen with the progress
     * overlay, and finishes only when the video-call-status service invokes the callback.
     */
    public override fun onBackPressed() {
        ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("H4ZZ"), NativeStringDecoder.decrypt("H4ZD"))
        binding.progressBackground.visibility = View.VISIBLE
        val serviceUtil = ServiceUtil()
        val backButtonCallback = object : ServiceCallback {
            override fun onReturn(status: ResponseSendVideoCallStatus, code: Int) {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        serviceUtil.callServiceVideoCallStatusBackButton(NativeStringDecoder.decrypt("H4Zi"), backButtonCallback)
    }

    /**
     * Places the guidance video above the camera surface and marks its surface secure so it stays
     * out of screenshots. Buffering progress toggles the loading overlay, and a default error
     * handler is installed before the greeting probe starts the video chain.
     */
    private fun videoSetting() {
        binding.guidingVideoView.setZOrderOnTop(true)
        binding.guidingVideoView.setSecure(true)
        binding.guidingVideoView.setOnPreparedListener { mp ->
            mediaPlayer = mp
            // The video loading overlay hides at 100% buffered and shows for any lower percentage.
            mp.setOnBufferingUpdateListener { _, percent ->
                if (percent == 100) {
                    binding.progressBackgroundVideo.visibility = View.GONE
                    binding.subtitleTextView.visibility = View.VISIBLE
                } else {
                    binding.progressBackgroundVideo.visibility = View.VISIBLE
                }
            }
        }
        // The first rendered frame also hides the loading overlay; returning false leaves the
        // event unconsumed.
        binding.guidingVideoView.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                binding.progressBackgroundVideo.visibility = View.GONE
            }
            false
        }
        // This handler covers errors before checkUriGreeting installs its own. Step one is marked
        // finished, and the subtitles stand in for the video: greeting then STEP1 when the
        // greeting had not finished, STEP1 alone otherwise, each for 5 seconds.
        binding.guidingVideoView.setOnErrorListener { _, _, _ ->
            binding.guidingVideoView.stopPlayback()
            ValueTemp.isVideoFinish2 = true
            binding.guidingVideoView.visibility = View.GONE
            binding.videoRelativeLayout.visibility = View.GONE
            if (!ValueTemp.isVideoFinish1) {
                binding.subtitleTextView.visibility = View.VISIBLE
                binding.subtitleTextView.text = KYCLanguageDynamic.responseSubtitlesLanguage.GREETING
                Handler().postDelayed({
                    binding.subtitleTextView.text = KYCLanguageDynamic.responseSubtitlesLanguage.STEP1
                    Handler().postDelayed({
                        binding.subtitleTextView.visibility = View.GONE
                    }, 5000L)
                }, 5000L)
            } else {
                binding.subtitleTextView.text = KYCLanguageDynamic.responseSubtitlesLanguage.STEP1
                Handler().postDelayed({
                    binding.subtitleTextView.visibility = View.GONE
                }, 5000L)
            }
            true
        }
        checkUriGreeting()
    }

    /**
     * Wires the camera surface listener, tap-to-focus and the three buttons; setShowFrame runs
     * here so the guide overlays match the card type from the start.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initialListener() {
        binding.textureViewCamera.surfaceTextureListener = surfaceTextureListener
        setShowFrame()
        binding.textureViewCamera.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                mPresenter?.autoFocus()
            }
            v?.onTouchEvent(event) ?: true
        }

        // The capture guard is set before the attempt, so a failed takePicture leaves capture
        // blocked until a mode setter or onResume clears it. The DebugConfig flag forces that
        // failure path.
        binding.takepictureImageView.setOnClickListener {
            if (!isCaptureBusy) {
                isCaptureBusy = true
                val serviceUtil = ServiceUtil()
                val detectMessage = NativeStringDecoder.decrypt("H4R2")
                val state = NativeStringDecoder.decrypt("H4RS")
                serviceUtil.callServiceDetectLog(state, detectMessage)
                try {
                    if (DebugConfig.test_takePicture_error)
                        throw Exception("test_takePicture_error")
                    takePicture()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ServiceUtil().callServiceDetectLog(state, NativeStringDecoder.decrypt("H4Rr") + e)
                }
            }
        }

        // Logs the choice and returns to the capture mode that was active, through recapture.
        binding.reCaptureTextView.setOnClickListener {
            ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("H4Rg"), NativeStringDecoder.decrypt("H4Rl"))
            recapture()
        }

        // The button is disabled so one tap sends one upload; it is re-enabled in callServiceApi's
        // response callback. The upload work runs in an AsyncTask's background thread with the
        // progress overlay shown.
        binding.useImageTextView.setOnClickListener {
            binding.useImageTextView.isEnabled = false
            ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("H4Rc"), NativeStringDecoder.decrypt("H4RF"))
            binding.progressBackground.visibility = View.VISIBLE
            object : AsyncTask<String, Void, Unit>() {
                override fun doInBackground(vararg params: String?) {
                    callServiceApi()
                }
            }.execute()
        }
    }

    /**
     * If step one of the guidance video has already finished, the video panel and subtitles are
     * hidden for good; otherwise the video chain is set up and started.
     */
    private fun initialVideo() {
        if (ValueTemp.isVideoFinish2) {
            binding.guidingVideoView.visibility = View.GONE
            binding.videoRelativeLayout.visibility = View.GONE
            binding.subtitleTextView.visibility = View.GONE
        } else {
            videoSetting()
        }
    }

    /**
     * Auto mode hides the capture button and restarts the manual-mode timeout; removing first
     * guarantees a single pending timeout. It then resumes the guidance video unless both parts
     * are finished, restores the guide frames, clears the capture guard, and refreshes and
     * restarts the presenter.
     */
    private fun setAutoCaptureMode() {
        isManualMode = false
        mPresenter?.doDetectRectangle = true
        binding.textViewTimer.text = NativeStringDecoder.decrypt("H4RW")
        timeoutAutoHandler.removeCallbacks(timeoutAutoCapture)
        timeoutAutoHandler.postDelayed(timeoutAutoCapture, ValueTemp.timeoutAutoCapture.toLong())
        binding.showImageRelativeLayout.visibility = View.GONE
        binding.takepictureImageView.visibility = View.GONE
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

        setShowFrame()
        isCaptureBusy = false
        mPresenter?.updateCamera(binding.textureViewCamera)
        mPresenter?.start()
    }

    /**
     * The guide frame is always shown. One card type shows only the bottom photo area, another
     * shows neither photo area, and every other type shows only the top one.
     */
    private fun setShowFrame() {
        binding.frameIDCard.visibility = View.VISIBLE
        if (ValueTemp.typeCard == NativeStringDecoder.decrypt("H4Zk")) {
            binding.frameIDCardPictureBottom.visibility = View.VISIBLE
            binding.frameIDCardPictureTop.visibility = View.GONE
        } else {
            binding.frameIDCardPictureBottom.visibility = View.GONE
            if (ValueTemp.typeCard == NativeStringDecoder.decrypt("H4Zf")) {
                binding.frameIDCardPictureTop.visibility = View.GONE
            } else {
                binding.frameIDCardPictureTop.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Posted to the UI thread because it is also called from the dialog result callback.
     */
    private fun recapture() {
        runOnUiThread {
            if (isManualMode)
                setManualMode()
            else
                setAutoCaptureMode()
        }
    }

    /**
     * Records the frame geometry at capture time for cropping in callServiceApi, hides the button
     * and guides, and asks the presenter to take the picture, which arrives in pictureCallback.
     */
    private fun takePicture() {
        val location = intArrayOf(0, 0)
        binding.frameIDCard.getLocationOnScreen(location)

        frame_idcard_TreeObserver_x = location[0]
        frame_idcard_TreeObserver_y = location[1]
        frame_idcard_TreeObserver_height = binding.frameIDCard.measuredHeight
        frame_idcard_TreeObserver_width = binding.frameIDCard.measuredWidth

        binding.takepictureImageView.visibility = View.GONE
        binding.frameIDCard.visibility = View.GONE
        binding.frameIDCardPictureBottom.visibility = View.GONE
        binding.frameIDCardPictureTop.visibility = View.GONE
        binding.subtitleTextView.visibility = View.GONE
        mPresenter?.takePicture()
    }

    /**
     * Releases the camera before handing the progress overlay to the profile-check service call.
     */
    private fun exitSdk() {
        mPresenter?.destroyCamera()
        val serviceUtil = ServiceUtil()
        serviceUtil.callServiceProfileGetCheckKycLog(this, binding.progressBackground, NativeStringDecoder.decrypt("H4RT"))
    }

    /**
     * Runs on a background thread from the "use image" button. It resizes image_file_IDCard, crops
     * it to the recorded frame, and Base64-encodes it, falling back to the raw capture. It then
     * posts the result with the user and card fields. Each step's failure is logged and the next
     * step uses whatever image is left.
     */
    internal fun callServiceApi() {
        val encodeErrorPrefix = NativeStringDecoder.decrypt("H4MK")
        val encodeErrorMessage = NativeStringDecoder.decrypt("H4MI")
        val logState = NativeStringDecoder.decrypt("H4M9")
        val asyncHttpClient = AsyncHttpClient()
        val headerMap = HashMap<String, String>()
        headerMap[NativeStringDecoder.decrypt("H4MO")] = ValueTemp.token
        // also used as the key of the card type in the request body
        val channelKey = NativeStringDecoder.decrypt("H4MC")
        headerMap[channelKey] = ValueTemp.channel
        headerMap[NativeStringDecoder.decrypt("H4MQ")] = ValueTemp.language
        // also used as the package for the navigation bar dimension lookup
        val defPackage = NativeStringDecoder.decrypt("H4M8")
        headerMap[NativeStringDecoder.decrypt("H4MV")] = defPackage
        headerMap[NativeStringDecoder.decrypt("H4MJ")] = ValueTemp.version

        asyncHttpClient.setHeader(headerMap)

        //resize
        val modifyImage = ModifyImage()
        try {
            if (DebugConfig.test_callServiceApi_resize_error)
                throw Exception("test_callServiceApi_resize_error")
            // Replaces the bitmap with a scaled-down copy; a null bitmap throws here, is logged,
            // and cropping is skipped by its null check.
            ImageFileTemp.image_file_IDCard = modifyImage.resizeDownCall(ImageFileTemp.image_file_IDCard!!)
        } catch (e: Exception) {
            e.printStackTrace()
            ServiceUtil().callServiceDetectLog(logState, NativeStringDecoder.decrypt("H4Mz") + e)
        }
        //resize

        //Crop
        try {
            if (DebugConfig.test_callServiceApi_crop_error)
                throw Exception("test_callServiceApi_crop_error")
            // Cropping needs a bitmap and a recorded frame position that is not negative; the zero
            // defaults before any capture still pass this check.
            if ((ImageFileTemp.image_file_IDCard != null)
                && frame_idcard_TreeObserver_x >= 0
                && frame_idcard_TreeObserver_y >= 0
            ) {
                val resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", defPackage)
                var navigationBarHeightModifier = 0
                if (resourceId > 0)
                    navigationBarHeightModifier = resources.getDimensionPixelSize(resourceId)

                // The crop uses the frame geometry from takePicture, the root view height, and the
                // root width minus the navigation-bar size.
                ImageFileTemp.image_file_IDCard = modifyImage.cropCard(
                    ImageFileTemp.image_file_IDCard!!,
                    this,
                    frame_idcard_TreeObserver_x,
                    frame_idcard_TreeObserver_y,
                    frame_idcard_TreeObserver_height,
                    frame_idcard_TreeObserver_width,
                    binding.rootCaptureCard.height,
                    binding.rootCaptureCard.width -
                            navigationBarHeightModifier
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ServiceUtil().callServiceDetectLog(logState, NativeStringDecoder.decrypt("H4MW") + e)
        }
        //Crop

        //Encode
        // the uncropped capture is encoded only when the processed image could not be
        var isEncoded = false
        // The same DebugConfig flag and error text force both the first encode and the fallback
        // encode to fail.
        try {
            if (DebugConfig.test_picture_card_encodeToStringBase64_error)
                throw Exception(encodeErrorMessage)
            if (ImageFileTemp.image_file_IDCard != null) {
                ImageFileTemp.image_file_IDCard_base64 =
                    modifyImage.encodeToStringBase64(ImageFileTemp.image_file_IDCard!!)
                isEncoded = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ServiceUtil().callServiceDetectLog(logState, encodeErrorPrefix + e)
        }

        // The fallback encodes the raw decoded capture from pictureCallback; if that bitmap is
        // null, image_file_IDCard_base64 keeps its previous value.
        if (!isEncoded) {
            try {
                if (DebugConfig.test_picture_card_encodeToStringBase64_error)
                    throw Exception(encodeErrorMessage)
                if (ImageFileTemp.image_file_IDCard_temp != null)
                    ImageFileTemp.image_file_IDCard_base64 =
                        modifyImage.encodeToStringBase64(ImageFileTemp.image_file_IDCard_temp!!)
            } catch (e: Exception) {
                e.printStackTrace()
                ServiceUtil().callServiceDetectLog(logState, encodeErrorPrefix + e)
            }
        }
        //Encode

        val jsonObject = JSONObject()
        // If a put throws, the exception is swallowed and the request is sent with the fields
        // added so far.
        try {
            jsonObject.put("idCardImage", ImageFileTemp.image_file_IDCard_base64)
            jsonObject.put(channelKey, ValueTemp.typeCard)
            jsonObject.put("mobileNo", ValueTemp.mobileNo)
            jsonObject.put("transactionId", ValueTemp.transactionId)
            jsonObject.put("idcard", ValueTemp.idCard)
            // The number of attempts left after this one, sent as a string. For example, with
            // remainingVerifyIdacrd 3 the first send has count 0 and reports "2", and the second
            // reports "1".
            jsonObject.put("remaining", "" + (ValueTemp.remainingVerifyIdacrd - count_sentservice - 1))
        } catch (e: Exception) {
        }

        val urlCustom = ValueTemp.rootUrlApi + HttpService().getApiKycVerifyCard()
        asyncHttpClient.httpResponsePost(urlCustom, jsonObject) { response, _ ->
            binding.useImageTextView.isEnabled = true
            binding.progressBackground.visibility = View.GONE
            // The count rises before the reply is processed, so returnServiceKycVerifyIdCard sees
            // attempts including this one. With 3 allowed, replies one and two offer a retry, and
            // the third leaves the SDK.
            count_sentservice++
            returnServiceKycVerifyIdCard(response!!)
        }
    }

    /**
     * Parses the verify reply and, when a reason is present, maps it to ValueTemp's result code
     * and message. A success code moves on to the next screen. An errorMessage equal to
     * defaultText goes to the retry logic, and any other errorMessage is shown in a single-button
     * dialog that exits the SDK.
     */
    private fun returnServiceKycVerifyIdCard(response: String) {
        // The lambda supplies a fresh empty response object when the helper does not produce one
        // from the text, so the field checks below see null fields.
        val kycVerifyCard = fromJsonOrElse(response, ResponseKycVerifyCard::class.java) {
            ResponseKycVerifyCard()
        }

        val reason = kycVerifyCard.reason
        if (reason != null) {
            val kycResultObject = getKYCResultFromMessage(reason)
            ValueTemp.resultCode = kycResultObject.resultCode
            ValueTemp.resultMessage = kycResultObject.resultMessage
        }

        val defaultText = NativeStringDecoder.decrypt("H4Rt")
        if (kycVerifyCard.resultCode == NativeStringDecoder.decrypt("H4RP")) {
            // The camera is released before intentDynamic moves on, passing the OCR name, ID
            // number and English birth date, each replaced by defaultText when absent.
            mPresenter?.destroyCamera()

            ManageDynamicConfig().intentDynamic(
                this,
                positionFlow,
                registerResult,
                kycVerifyCard.resultData?.ocrResult?.result?.name_th ?: defaultText,
                kycVerifyCard.resultData?.ocrResult?.result?.id_number ?: defaultText,
                kycVerifyCard.resultData?.ocrResult?.result?.date_of_birth_en ?: defaultText
            )
        } else if (kycVerifyCard.errorMessage == defaultText) {
            ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("H4RI"), defaultText + response)

            val cardType = NativeStringDecoder.decrypt("H4R9")
            // A retry is offered only while the attempts so far are fewer than the allowed count.
            if (count_sentservice < ValueTemp.remainingVerifyIdacrd) {
                val errorMessage: String
                var isCancel = false
                // A server reasonMessage, when present and not defaultText, is shown as is, and
                // the dialog is flagged as cancelable unless the card type equals cardType.
                // Otherwise the reason code selects the OCR, DOPA or classify-image message.
                if (kycVerifyCard.reasonMessage != null &&
                    kycVerifyCard.reasonMessage != defaultText
                ) {
                    isCancel = ValueTemp.typeCard != cardType
                    errorMessage = kycVerifyCard.reasonMessage ?: defaultText
                } else {
                    val failReason = kycVerifyCard.reason
                    errorMessage = if (failReason == NativeStringDecoder.decrypt("H4RO")) {
                        KYCTextLanguage.kyc_dialog_error_ocr
                    } else if (failReason == NativeStringDecoder.decrypt("H4RC")) {
                        KYCTextLanguage.kyc_dialog_error_dopa
                    } else {
                        KYCTextLanguage.kyc_dialog_error_classifyImage
                    }
                }
                // Set before the dialog shows, so lifecycle callbacks while it is up leave the
                // camera alone.
                isBusyAlert = true
                // Each button label uses the dynamic text when it is present and differs from
                // defaultText; otherwise it falls back to the built-in retry or close string.
                val okButtonStr =
                    if (KYCLanguageDynamic.responseSubtitlesLanguage.card?.verify_card_popup_2_button_try_again != null) {
                        if (KYCLanguageDynamic.responseSubtitlesLanguage.card?.verify_card_popup_2_button_try_again != defaultText)
                            KYCLanguageDynamic.responseSubtitlesLanguage.card?.verify_card_popup_2_button_try_again ?: defaultText
                        else
                            KYCTextLanguage.kyc_text_retry
                    } else {
                        KYCTextLanguage.kyc_text_retry
                    }
                val cancelButtonStr =
                    if (KYCLanguageDynamic.responseSubtitlesLanguage.card?.verify_card_popup_2_button_back_to_home != null) {
                        if (KYCLanguageDynamic.responseSubtitlesLanguage.card?.verify_card_popup_2_button_back_to_home != defaultText)
                            KYCLanguageDynamic.responseSubtitlesLanguage.card?.verify_card_popup_2_button_back_to_home ?: defaultText
                        else
                            KYCTextLanguage.kyc_text_close
                    } else {
                        KYCTextLanguage.kyc_text_close
                    }
                AlertDialogUtil().showAlertDialogOk(
                    this,
                    errorMessage,
                    okButtonStr,
                    cancelButtonStr,
                    isCancel
                ) { result ->
                    isBusyAlert = false
                    // Retry returns to the active capture mode. Otherwise the overlay is shown and
                    // the back-button status service is called, finishing with RESULT_OK when it
                    // answers.
                    if (result) {
                        recapture()
                    } else {
                        binding.progressBackground.visibility = View.VISIBLE
                        val serviceUtil = ServiceUtil()
                        val backButtonCallback = object : ServiceCallback {
                            override fun onReturn(status: ResponseSendVideoCallStatus, code: Int) {
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }
                        serviceUtil.callServiceVideoCallStatusBackButton(NativeStringDecoder.decrypt("H4Rz"), backButtonCallback)
                    }
                }
            } else {
                // With no attempts left the SDK is exited; a response equal to defaultText first
                // records UNKNOWN_CASE as the result.
                if (response != defaultText) {
                    if (ValueTemp.typeCard == cardType) {
                        exitSdk()
                    } else {
                        exitSdk()
                    }
                } else {
                    ValueTemp.resultCode = ResultCode.UNKNOWN_CASE.code
                    ValueTemp.resultMessage = ResultCode.UNKNOWN_CASE.message
                    exitSdk()
                }
            }
        } else {
            // Builds a secure, non-cancelable dialog from popup_ok_cancel, themed and showing the
            // server errorMessage. The cancel button and divider are hidden, so OK, which
            // dismisses and exits the SDK, is the only way out.
            val alertDialog = AlertDialog.Builder(this).create()
            val dialogWindow = alertDialog.window
            if (dialogWindow != null)
                WindowFlags.setFlags(dialogWindow, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

            val inflater = this.layoutInflater
            val dialogView = inflater.inflate(R.layout.popup_ok_cancel, null)
            val dialogParent = dialogView.findViewById<View>(R.id.dialog_parent) as LinearLayout
            val title_TextView = dialogView.findViewById<View>(R.id.title_TextView) as TextView
            val cancelButton_TextView = dialogView.findViewById<View>(R.id.cancelButton_TextView) as TextView
            val okButton_TextView = dialogView.findViewById<View>(R.id.okButton_TextView) as TextView
            val lineBetweenButton_View = dialogView.findViewById<View>(R.id.lineBetweenButton_View)
            val bgPopUpBackground = dialogView.findViewById<View>(R.id.bgPopUpBackground) as LinearLayout
            val lineUpButton = dialogView.findViewById<View>(R.id.lineUpButton)
            lineUpButton.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)
            lineUpButton.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bgPopUpBackground.background.colorFilter = BlendModeColorFilter(
                    KycSdkThemeColor.kycSdkBackground, BlendMode.SRC_ATOP
                )
            } else {
                bgPopUpBackground.background.setColorFilter(KycSdkThemeColor.kycSdkBackground, PorterDuff.Mode.SRC_ATOP)
            }
            title_TextView.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
            okButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
            cancelButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)

            cancelButton_TextView.text = KYCTextLanguage.kyc_text_retry
            okButton_TextView.text = KYCTextLanguage.kyc_text_ok

            cancelButton_TextView.visibility = View.GONE
            lineBetweenButton_View.visibility = View.GONE
            title_TextView.text = kycVerifyCard.errorMessage

            okButton_TextView.setOnClickListener {
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                    exitSdk()
                }
            }
            // An empty click listener makes the dialog parent clickable, so taps on it are
            // consumed and do nothing.
            dialogParent.setOnClickListener {
            }
            cancelButton_TextView.setOnClickListener {
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
            }
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setView(dialogView)

            // Any dismissal clears isBusyAlert, so normal pause and resume handling comes back.
            alertDialog.setOnDismissListener { isBusyAlert = false }

            val window2 = alertDialog.window
            // A transparent window background lets the popup layout's own tinted background define
            // the dialog's shape.
            window2?.setBackgroundDrawableResource(android.R.color.transparent)
            if (!alertDialog.isShowing) {
                isBusyAlert = true
                alertDialog.show()
            }
        }
    }

    /**
     * The request codes are matched in onActivityResult, and CaptureIDCardKey names the intent
     * extra read into positionFlow.
     */
    companion object {
        val TAG: String = CaptureIDCardActivity::class.java.simpleName
        val requestCodeHumanityCheckActivity = 885
        val requestCodeFormIDCardActivity = 886
        val requestCodeResultPageActivity = 344
        val requestCodeUploadCardActivity = 345
        val CaptureIDCardKey: String = NativeStringDecoder.decrypt("H4Mt")
    }
}
