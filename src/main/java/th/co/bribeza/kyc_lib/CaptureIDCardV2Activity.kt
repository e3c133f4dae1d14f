/*
 * Captures a photo of an identity document with the legacy Camera API, lets the user review or
 * retake it, then uploads a processed copy for verification and routes to the next screen based on
 * the reply. The texture listener or onStart opens and configures the camera, and
 * startCameraPreview binds it. The capture button records the on-screen guide frame and calls
 * takePicture; pictureCallback decodes the JPEG into ImageFileTemp, shows it, saves it and
 * releases the camera. The use-image button runs callServiceApi off the main thread to resize,
 * crop, base64-encode and POST the image, and handleIdCardResult then shows a retry dialog, an
 * upload page, a result page or the humanity check. The previewStarted flag pairs each preview
 * start with one release, while the ValueTemp and ImageFileTemp holders carry card type, video
 * progress, credentials and the image across these steps.
 */
package th.co.bribeza.kyc_lib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.MediaActionSound
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import norterio.EventTracker
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil
import th.co.bribeza.kyc_lib.utils.CameraV1Util
import th.co.bribeza.kyc_lib.utils.DebugConfig
import th.co.bribeza.kyc_lib.utils.FileUtil
import th.co.bribeza.kyc_lib.utils.ImageFileTemp
import th.co.bribeza.kyc_lib.utils.ModifyImage
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.humanity_check.camera_control.AutoFitTextureView
import th.co.bribeza.kyc_lib.model.CardImgsOCR_Object
import th.co.bribeza.kyc_lib.model.IDcardObject
import th.co.bribeza.kyc_lib.wedget.AppTextView

class CaptureIDCardV2Activity : AppCompatActivity() {

    /**
     * Request codes for the screens launched from here; onActivityResult compares the returned
     * code against them to decide whether this activity finishes.
     */
    private val requestHumanityCheck = 885
    private val requestFinish = 886
    private val requestNextStep = 344
    /**
     * Playback position of the guiding video, saved when a photo is taken so resetCapture can seek
     * back to it on retake.
     */
    var videoPosition = 0
    /**
     * Number of server replies received in this activity, incremented in onReturn; it lowers the
     * "remaining" field sent with each upload and is compared with ValueTemp.remainingVerifyIdacrd
     * to decide whether another retry is offered.
     */
    var retryCount = 0

    /**
     * Screen position and measured size of the guide frame, recorded in takePicture and read later
     * by callServiceApi for cropCard; they hold 0 until the first capture.
     */
    private var frameX = 0
    private var frameY = 0
    private var frameHeight = 0
    private var frameWidth = 0
    /**
     * True between startCameraPreview and stopCameraPreview; it stops a second start from
     * rebinding the camera and a second stop from releasing it twice, and resetCapture reads it to
     * tell whether the camera must be reopened.
     */
    private var previewStarted = false
    /**
     * Camera index handed to CameraV1Util both for opening the camera and for computing display
     * orientation; it stays 0.
     */
    private var cameraId = 0
    private var camera: Camera? = null
    /**
     * Supplies the guiding video URLs; callServiceApi builds its own HttpService for the verify
     * endpoint.
     */
    private val urlProvider = HttpService()
    /**
     * One sound player reused for every shutter click and released in onDestroy.
     */
    private val shutterSound = MediaActionSound()

    /**
     * Opens and previews the camera once the texture exists, using the texture's size for preview
     * sizing; on destruction it releases the camera.
     */
    private val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            openCamera(width, height)
            startCameraPreview(surfaceTexture)
        }
        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}
        // Returning true tells the TextureView that no further rendering will go to this
        // SurfaceTexture, so the view may release it.
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture) = stopCameraPreview().let { true }
        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
    }

    /**
     * Runs at the moment of exposure, so the click sounds when the picture is actually taken
     * rather than when the JPEG arrives.
     */
    private val shutterCallback = object : Camera.ShutterCallback {
        override fun onShutter() {
            playShutterSound()
        }
    }

    /**
     * Receives the JPEG bytes, since takePicture passes this as the fourth (jpeg) callback. The
     * review panel becomes visible first, whatever the decode outcome.
     */
    private val pictureCallback = object : Camera.PictureCallback {
        override fun onPictureTaken(bytes: ByteArray?, cam: Camera?) {
            findViewById<RelativeLayout>(R.id.show_image_RelativeLayout).visibility = View.VISIBLE
            // Any failure while decoding is logged and turned into a null bitmap, which skips the
            // preview work below.
            val bitmap = try {
                // When this debug flag is set, the decode path throws on purpose so the failure
                // branch runs.
                if (DebugConfig.test_pictureBitmap_error) {
                    throw Exception("test_pictureBitmap_error")
                }
                // The !! throws if the camera delivered no data, and the catch below turns that
                // into a null bitmap; decodeByteArray also returns null for bytes it cannot
                // decode.
                val decoded = BitmapFactory.decodeByteArray(bytes!!, 0, bytes.size, BitmapFactory.Options())
                // Keeps the full-size decoded bitmap; callServiceApi encodes this one if the
                // processed image cannot be encoded.
                ImageFileTemp.image_file_IDCard_temp = decoded
                decoded
            } catch (e: Exception) {
                e.printStackTrace()
                EventTracker().track(this@CaptureIDCardV2Activity, "CAPTURE_IDCARD", "pictureBitmap : $e")
                null
            }
            if (bitmap != null) {
                // Main path: the bitmap is shrunk for display and corrected for orientation, and
                // the result becomes image_file_IDCard, which callServiceApi later resizes, crops
                // and encodes.
                try {
                    ImageFileTemp.image_file_IDCard_temp = bitmap
                    val processor = ModifyImage()
                    // A null from the resize is thrown so control falls into the catch below,
                    // which uses the unmodified bitmap instead.
                    val prepared = processor.resizeDownPreview(bitmap) ?: throw NullPointerException()
                    ImageFileTemp.image_file_IDCard = processor.modifyOrientation(prepared, this@CaptureIDCardV2Activity, true)
                    (findViewById<View>(R.id.capture_imageView) as ImageView).setImageBitmap(ImageFileTemp.image_file_IDCard)
                    // The raw JPEG bytes are written to a file, which is tagged with the camera's
                    // display orientation and announced to the media scanner; a null file skips
                    // both.
                    val file = FileUtil.savePicture(this@CaptureIDCardV2Activity, bytes!!)
                    if (file != null) {
                        val rotation = CameraV1Util.getCameraDisplayOrientation(this@CaptureIDCardV2Activity, cameraId)
                        CameraV1Util.setImageOrientation(file, rotation)
                        FileUtil.updateMediaScanner(this@CaptureIDCardV2Activity, file)
                    }
                    // The guiding video is paused and its position saved so a retake can resume it
                    // where it stopped.
                    findViewById<AppTextView>(R.id.subtitle_TextView).visibility = View.GONE
                    findViewById<VideoView>(R.id.guiding_videoView).pause()
                    videoPosition = findViewById<VideoView>(R.id.guiding_videoView).currentPosition
                    findViewById<VideoView>(R.id.guiding_videoView).visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                    EventTracker().track(this@CaptureIDCardV2Activity, "CAPTURE_IDCARD", "pictureCallback : $e")
                    ImageFileTemp.image_file_IDCard = bitmap
                    (findViewById<View>(R.id.capture_imageView) as ImageView).setImageBitmap(ImageFileTemp.image_file_IDCard)
                    val file = FileUtil.savePicture(this@CaptureIDCardV2Activity, bytes!!)
                    if (file != null) {
                        val rotation = CameraV1Util.getCameraDisplayOrientation(this@CaptureIDCardV2Activity, cameraId)
                        CameraV1Util.setImageOrientation(file, rotation)
                        FileUtil.updateMediaScanner(this@CaptureIDCardV2Activity, file)
                    }
                    findViewById<AppTextView>(R.id.subtitle_TextView).visibility = View.GONE
                    findViewById<VideoView>(R.id.guiding_videoView).pause()
                    videoPosition = findViewById<VideoView>(R.id.guiding_videoView).currentPosition
                    findViewById<VideoView>(R.id.guiding_videoView).visibility = View.GONE
                }
            }
            // The camera is released after every shot, so it must be reopened, as resetCapture
            // does, before another photo can be taken.
            stopCameraPreview()
        }
    }

    private val autoFocusCallback = object : Camera.AutoFocusCallback {
        override fun onAutoFocus(success: Boolean, cam: Camera) {
            if (success) playFocusSound()
        }
    }

    /**
     * setContentView must come before any findViewById. The listener setup, the video choice and
     * the surface listener all depend on views from this layout, and adjustFrameLayout only
     * registers a callback that runs after the first layout pass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture_card_v2)
        EventTracker().track(this, "CAPTURE_IDCARD", "OPEN_CAPTURE_IDCARD")

        supportActionBar?.hide()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Global step marker shared through ValueTemp with the rest of the flow.
        ValueTemp.state = "VERIFY_IDCARD"

        (findViewById<View>(R.id.useImage_TextView) as AppTextView).text = KYCTextLanguage.kyc_text_use_this_image
        (findViewById<View>(R.id.reCapture_TextView) as AppTextView).text = KYCTextLanguage.kyc_text_recapture
        // The result is preset to OK with the launching intent, so any later finish reports OK
        // unless it is overwritten.
        setResult(Activity.RESULT_OK, intent)

        setupClickListeners()

        // isVideoFinish2 lives in ValueTemp and outlives this activity, so once both guiding
        // videos have ended or failed, a new instance goes straight to the capture button.
        if (ValueTemp.isVideoFinish2) {
            findViewById<VideoView>(R.id.guiding_videoView).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.video_RelativeLayout).visibility = View.GONE
            findViewById<AppTextView>(R.id.subtitle_TextView).visibility = View.GONE
            findViewById<ImageView>(R.id.takepicture_ImageView).visibility = View.VISIBLE
        } else {
            setupGuidingVideo()
        }

        // The listener opens the camera when the texture first becomes available; when the texture
        // already exists, onStart does this instead.
        findViewById<AutoFitTextureView>(R.id.textureViewCamera).surfaceTextureListener = surfaceListener

        adjustFrameLayout()
    }

    /**
     * The listener is detached so a late surface callback cannot reopen the camera for a destroyed
     * activity, and the shutter sound's native resources are freed.
     */
    public override fun onDestroy() {
        super.onDestroy()
        findViewById<AutoFitTextureView>(R.id.textureViewCamera).surfaceTextureListener = null
        shutterSound.release()
    }

    /**
     * When the texture already exists, as after returning from onStop, the camera is opened and
     * previewed here instead of waiting for the listener.
     */
    public override fun onStart() {
        super.onStart()
        if (findViewById<AutoFitTextureView>(R.id.textureViewCamera).isAvailable) {
            val view = findViewById<AutoFitTextureView>(R.id.textureViewCamera)
            openCamera(view.width, view.height)
            startCameraPreview(findViewById<AutoFitTextureView>(R.id.textureViewCamera).surfaceTexture)
        }
    }

    /**
     * Releases the camera whenever the activity leaves the screen; onStart or the surface listener
     * opens it again.
     */
    public override fun onStop() {
        super.onStop()
        stopCameraPreview()
    }

    /**
     * The outer frame is always shown, and the inner photo overlays follow ValueTemp.typeCard:
     * "idcard" shows frame_idcard_picture only, "otherforeigncard" shows neither, and any other
     * type shows frame_idcard_picture2 only.
     */
    fun updateFrameVisibility() {
        findViewById<View>(R.id.frame_idcard).visibility = View.VISIBLE
        if (ValueTemp.typeCard == "idcard") {
            findViewById<View>(R.id.frame_idcard_picture).visibility = View.VISIBLE
            findViewById<View>(R.id.frame_idcard_picture2).visibility = View.GONE
        } else {
            findViewById<View>(R.id.frame_idcard_picture).visibility = View.GONE
            // These two checks are complementary, so for a non-idcard type exactly one of them
            // sets picture2's visibility.
            if (ValueTemp.typeCard != "otherforeigncard") {
                findViewById<View>(R.id.frame_idcard_picture2).visibility = View.VISIBLE
            }
            if (ValueTemp.typeCard == "otherforeigncard") {
                findViewById<View>(R.id.frame_idcard_picture2).visibility = View.GONE
            }
        }
    }

    /**
     * Pins the activity to the orientation it has at capture time; for example ROTATION_90
     * requests LANDSCAPE. resetCapture releases this through unlockOrientation, and any other
     * rotation value leaves the orientation unchanged.
     */
    fun lockRotation() {
        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        when (display.rotation) {
            Surface.ROTATION_0 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            Surface.ROTATION_90 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            Surface.ROTATION_180 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
            Surface.ROTATION_270 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            else -> {}
        }
    }

    fun unlockOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    /**
     * Returns from review to live capture, either from the retake button or from the OK of the
     * retry dialog. It unlocks rotation, reopens the camera, hides the review panel, resumes or
     * ends the video and restores the overlays that takePicture hid.
     */
    fun resetCapture() {
        try {
            // A debug flag forces this step to fail so that failure tracking can be exercised; the
            // rest of the reset still runs.
            if (DebugConfig.test_unlockRotation_error) {
                throw Exception("test_unlockRotation_error")
            }
            unlockOrientation()
        } catch (e: Exception) {
            e.printStackTrace()
            EventTracker().track(this, "CAPTURE_IDCARD", "unlockRotation : $e")
        }

        // The camera was released after the last shot. It is reopened only if onStart has not
        // already done so and the surface still exists; otherwise the surface listener does it later.
        if (!previewStarted && findViewById<AutoFitTextureView>(R.id.textureViewCamera).isAvailable) {
            val view = findViewById<AutoFitTextureView>(R.id.textureViewCamera)
            openCamera(view.width, view.height)
            startCameraPreview(findViewById<AutoFitTextureView>(R.id.textureViewCamera).surfaceTexture)
        }

        findViewById<RelativeLayout>(R.id.show_image_RelativeLayout).visibility = View.GONE
        findViewById<ImageView>(R.id.takepicture_ImageView).visibility = View.VISIBLE

        // Both video flags set means the guide has finished, so it stays hidden; otherwise the
        // video resumes from the position saved in pictureCallback.
        if (ValueTemp.isVideoFinish1 && ValueTemp.isVideoFinish2) {
            findViewById<AppTextView>(R.id.subtitle_TextView).visibility = View.GONE
            findViewById<VideoView>(R.id.guiding_videoView).stopPlayback()
            findViewById<VideoView>(R.id.guiding_videoView).visibility = View.GONE
        } else {
            findViewById<AppTextView>(R.id.subtitle_TextView).visibility = View.VISIBLE
            findViewById<VideoView>(R.id.guiding_videoView).seekTo(videoPosition)
            findViewById<VideoView>(R.id.guiding_videoView).start()
            findViewById<VideoView>(R.id.guiding_videoView).visibility = View.VISIBLE
        }

        updateFrameVisibility()
    }

    /**
     * The guide frame's screen position and measured size are captured here, while the frame is
     * still laid out, because the crop in callServiceApi relies on them.
     */
    private fun takePicture() {
        val loc = intArrayOf(0, 0)
        findViewById<View>(R.id.frame_idcard).getLocationOnScreen(loc)
        frameX = loc[0]
        frameY = loc[1]
        frameHeight = findViewById<View>(R.id.frame_idcard).measuredHeight
        frameWidth = findViewById<View>(R.id.frame_idcard).measuredWidth
        // Controls and overlays are hidden for the review step; if camera is null the ?. call
        // below is skipped and they stay hidden until resetCapture.
        findViewById<ImageView>(R.id.takepicture_ImageView).visibility = View.GONE
        findViewById<View>(R.id.frame_idcard).visibility = View.GONE
        findViewById<View>(R.id.frame_idcard_picture).visibility = View.GONE
        findViewById<View>(R.id.frame_idcard_picture2).visibility = View.GONE
        findViewById<AppTextView>(R.id.subtitle_TextView).visibility = View.GONE
        // Passes a shutter callback, no raw or postview callbacks, and the JPEG callback.
        camera?.takePicture(shutterCallback, null, null, pictureCallback)
    }

    private fun playFocusSound() {
        MediaActionSound().play(MediaActionSound.FOCUS_COMPLETE)
    }

    private fun playShutterSound() {
        shutterSound.play(MediaActionSound.SHUTTER_CLICK)
    }

    /**
     * Registers a one-time layout listener that sizes the guide frame and its photo overlays from
     * the frame's measured height in landscape or width in portrait. Any exception is printed and
     * the remaining sizes keep their inflated values.
     */
    fun adjustFrameLayout() {
        findViewById<ImageView>(R.id.frame_idcard).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    // The listener is removed first, because the setLayoutParams calls below cause
                    // another layout pass that would otherwise call it again.
                    findViewById<View>(R.id.frame_idcard).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        var h = findViewById<View>(R.id.frame_idcard).measuredHeight
                        var lp = findViewById<View>(R.id.frame_idcard).getLayoutParams()
                        // Landscape sizes come from the height; with h = 500 the frame becomes 780
                        // wide and the photo overlay 205 high by 165 wide, with a 30 end margin
                        // and a 55 bottom margin.
                        lp.width = h * 156 / 100
                        findViewById<View>(R.id.frame_idcard).setLayoutParams(lp)

                        lp = findViewById<View>(R.id.frame_idcard_picture).getLayoutParams()
                        lp.height = h * 41 / 100
                        lp.width = h * 33 / 100
                        findViewById<View>(R.id.frame_idcard_picture).setLayoutParams(lp)

                        // Same LayoutParams object, cast to the RelativeLayout type so margins can
                        // be set.
                        var lp1 = findViewById<View>(R.id.frame_idcard_picture).getLayoutParams() as RelativeLayout.LayoutParams
                        lp1.setMarginEnd(h * 6 / 100)
                        lp1.bottomMargin = h * 11 / 100
                        findViewById<View>(R.id.frame_idcard_picture).setLayoutParams(lp1)

                        // Only passport, aliencard and workpermit resize picture2. The first two
                        // differ only in top margin, while workpermit uses a larger box anchored
                        // to the frame's bottom; other types keep picture2 as inflated.
                        if (ValueTemp.typeCard == "passport") {
                            lp = findViewById<View>(R.id.frame_idcard_picture2).getLayoutParams()
                            lp.height = h * 41 / 100
                            lp.width = h * 33 / 100
                            findViewById<View>(R.id.frame_idcard_picture2).setLayoutParams(lp)

                            lp1 = findViewById<View>(R.id.frame_idcard_picture2).getLayoutParams() as RelativeLayout.LayoutParams
                            lp1.setMarginStart(h * 6 / 100)
                            lp1.topMargin = h * 30 / 100
                            findViewById<View>(R.id.frame_idcard_picture2).setLayoutParams(lp1)
                        } else if (ValueTemp.typeCard == "aliencard") {
                            lp = findViewById<View>(R.id.frame_idcard_picture2).getLayoutParams()
                            lp.height = h * 41 / 100
                            lp.width = h * 33 / 100
                            findViewById<View>(R.id.frame_idcard_picture2).setLayoutParams(lp)

                            lp1 = findViewById<View>(R.id.frame_idcard_picture2).getLayoutParams() as RelativeLayout.LayoutParams
                            lp1.setMarginStart(h * 6 / 100)
                            // With h = 500 the aliencard box sits 55 from the top, against 150 for
                            // a passport.
                            lp1.topMargin = h * 11 / 100
                            findViewById<View>(R.id.frame_idcard_picture2).setLayoutParams(lp1)
                        } else if (ValueTemp.typeCard == "workpermit") {
                            lp = findViewById<View>(R.id.frame_idcard_picture2).getLayoutParams()
                            // Workpermit box for h = 500: 270 high by 210 wide.
                            lp.height = h * 54 / 100
                            lp.width = h * 42 / 100
                            findViewById<View>(R.id.frame_idcard_picture2).setLayoutParams(lp)

                            lp1 = findViewById<View>(R.id.frame_idcard_picture2).getLayoutParams() as RelativeLayout.LayoutParams
                            lp1.setMarginStart(h * 6 / 100)
                            lp1.bottomMargin = h * 11 / 100
                            // The top alignment is swapped for bottom alignment to frame_idcard,
                            // so bottomMargin is measured up from the frame's lower edge.
                            lp1.removeRule(RelativeLayout.ALIGN_TOP)
                            lp1.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_idcard)
                            findViewById<View>(R.id.frame_idcard_picture2).setLayoutParams(lp1)
                        }
                    } else {
                        // Portrait sizes come from the width; with w = 1000 the frame becomes 640
                        // high and the photo overlay 280 by 230, with a 40 end margin and a 60
                        // bottom margin.
                        var w = findViewById<View>(R.id.frame_idcard).measuredWidth
                        var lp = findViewById<View>(R.id.frame_idcard).getLayoutParams()
                        lp.height = w * 64 / 100
                        findViewById<View>(R.id.frame_idcard).setLayoutParams(lp)

                        lp = findViewById<View>(R.id.frame_idcard_picture).getLayoutParams()
                        lp.height = w * 28 / 100
                        lp.width = w * 23 / 100
                        findViewById<View>(R.id.frame_idcard_picture).setLayoutParams(lp)

                        val lp1 = findViewById<View>(R.id.frame_idcard_picture).getLayoutParams() as RelativeLayout.LayoutParams
                        lp1.setMarginEnd(w * 4 / 100)
                        lp1.bottomMargin = w * 6 / 100
                        findViewById<View>(R.id.frame_idcard_picture).setLayoutParams(lp1)

                        if (ValueTemp.typeCard == "passport") {
                            lp = findViewById<View>(R.id.frame_idcard_picture2).getLayoutParams()
                            lp.height = w * 28 / 100
                            lp.width = w * 23 / 100
                            findViewById<View>(R.id.frame_idcard_picture2).setLayoutParams(lp)

                            val lp2 = findViewById<View>(R.id.frame_idcard_picture2).getLayoutParams() as RelativeLayout.LayoutParams
                            lp2.setMarginStart(w * 4 / 100)
                            // For w = 1000 the passport box is 200 from the top, against 60 for an
                            // aliencard.
                            lp2.topMargin = w * 20 / 100
                            findViewById<View>(R.id.frame_idcard_picture2).setLayoutParams(lp2)
                        } else if (ValueTemp.typeCard == "aliencard") {
                            lp = findViewById<View>(R.id.frame_idcard_picture2).getLayoutParams()
                            lp.height = w * 28 / 100
                            lp.width = w * 23 / 100
                            findViewById<View>(R.id.frame_idcard_picture2).setLayoutParams(lp)

                            val lp2 = findViewById<View>(R.id.frame_idcard_picture2).getLayoutParams() as RelativeLayout.LayoutParams
                            lp2.setMarginStart(w * 4 / 100)
                            lp2.topMargin = w * 6 / 100
                            findViewById<View>(R.id.frame_idcard_picture2).setLayoutParams(lp2)
                        } else if (ValueTemp.typeCard == "workpermit") {
                            lp = findViewById<View>(R.id.frame_idcard_picture2).getLayoutParams()
                            // Workpermit box for w = 1000: 360 high by 280 wide, bottom-aligned as
                            // in landscape.
                            lp.height = w * 36 / 100
                            lp.width = w * 28 / 100
                            findViewById<View>(R.id.frame_idcard_picture2).setLayoutParams(lp)

                            val lp2 = findViewById<View>(R.id.frame_idcard_picture2).getLayoutParams() as RelativeLayout.LayoutParams
                            lp2.setMarginStart(w * 4 / 100)
                            lp2.bottomMargin = w * 6 / 100
                            lp2.removeRule(RelativeLayout.ALIGN_TOP)
                            lp2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_idcard)
                            findViewById<View>(R.id.frame_idcard_picture2).setLayoutParams(lp2)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * Also applies the card-type overlays once at startup, before the listeners are attached.
     */
    fun setupClickListeners() {
        updateFrameVisibility()

        // takePicture and lockRotation each have their own try, so a failure in one is tracked and
        // the other still runs.
        findViewById<ImageView>(R.id.takepicture_ImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                EventTracker().track(this@CaptureIDCardV2Activity, "CAPTURE_IDCARD", "BUTTON_CAPTURE_IDCARD")
                try {
                    if (DebugConfig.test_takePicture_error) {
                        throw Exception("test_takePicture_error")
                    }
                    takePicture()
                } catch (e: Exception) {
                    e.printStackTrace()
                    EventTracker().track(this@CaptureIDCardV2Activity, "CAPTURE_IDCARD", "takePicture : $e")
                }
                try {
                    if (DebugConfig.test_lockRotation_error) {
                        throw Exception("test_lockRotation_error")
                    }
                    lockRotation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    EventTracker().track(this@CaptureIDCardV2Activity, "CAPTURE_IDCARD", "lockRotation : $e")
                }
            }
        })

        findViewById<AppTextView>(R.id.reCapture_TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                EventTracker().track(this@CaptureIDCardV2Activity, "CAPTURE_IDCARD", "BUTTON_RE_CAPTURE_IDCARD")
                resetCapture()
            }
        })

        // The button is disabled until onReturn re-enables it, which blocks duplicate uploads
        // while a request is pending.
        findViewById<AppTextView>(R.id.useImage_TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val useImageButton = findViewById<AppTextView>(R.id.useImage_TextView)
                useImageButton.setEnabled(false)
                EventTracker().track(this@CaptureIDCardV2Activity, "CAPTURE_IDCARD", "BUTTON_USE_PHOTO")
                findViewById<RelativeLayout>(R.id.progressBackground).visibility = View.VISIBLE

                // callServiceApi runs in doInBackground off the main thread; the task's own result
                // is unused, because the reply arrives through the HTTP handler.
                object : AsyncTask<String, Void, String>() {
                    override fun doInBackground(vararg params: String?): String {
                        callServiceApi()
                        return ""
                    }
                    override fun onPostExecute(result: String?) {}
                }.execute()
            }
        })
    }

    /**
     * Prepares the guiding video listeners, then plays either the greeting followed by step one,
     * or step one alone when the greeting has already finished.
     */
    fun setupGuidingVideo() {
        findViewById<VideoView>(R.id.guiding_videoView).setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                onVideoPrepared(mp)
                // While buffering, the spinner stays visible, and it is hidden with the subtitle
                // shown once buffering reaches 100 percent.
                mp.setOnBufferingUpdateListener(object : MediaPlayer.OnBufferingUpdateListener {
                    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
                        if (percent == 100) {
                            findViewById<RelativeLayout>(R.id.progressBackground_video).visibility = View.GONE
                            findViewById<AppTextView>(R.id.subtitle_TextView).visibility = View.VISIBLE
                        } else {
                            findViewById<RelativeLayout>(R.id.progressBackground_video).visibility = View.VISIBLE
                        }
                    }
                })
            }
        })

        findViewById<VideoView>(R.id.guiding_videoView).setOnInfoListener(object : MediaPlayer.OnInfoListener {
            override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                // The first rendered frame also hides the spinner, since playback has visibly
                // begun.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    findViewById<RelativeLayout>(R.id.progressBackground_video).visibility = View.GONE
                }
                return false
            }
        })

        // A playback error ends the guide just as completion does: isVideoFinish2 is set and the
        // capture button appears. Returning true marks the error as handled, so MediaPlayer does
        // not then call the completion listener.
        findViewById<VideoView>(R.id.guiding_videoView).setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                findViewById<VideoView>(R.id.guiding_videoView).stopPlayback()
                ValueTemp.isVideoFinish2 = true
                findViewById<VideoView>(R.id.guiding_videoView).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.video_RelativeLayout).visibility = View.GONE
                findViewById<AppTextView>(R.id.subtitle_TextView).visibility = View.GONE
                findViewById<ImageView>(R.id.takepicture_ImageView).visibility = View.VISIBLE
                return true
            }
        })

        // The greeting URL is the default; the branch below replaces it when the greeting has
        // already been seen.
        var uri = Uri.parse(urlProvider.getUrlGreeting())
        findViewById<AppTextView>(R.id.subtitle_TextView).visibility = View.VISIBLE

        // Once the first video is done, the step-one video plays with its subtitle. After it
        // completes, the video is hidden and the capture button is shown.
        if (ValueTemp.isVideoFinish1) {
            uri = Uri.parse(urlProvider.getUrlStep1())
            findViewById<AppTextView>(R.id.subtitle_TextView).text = "" + KYCLanguageDynamic.responseSubtitlesLanguage.STEP1
            findViewById<VideoView>(R.id.guiding_videoView).setVideoURI(uri)
            findViewById<VideoView>(R.id.guiding_videoView).start()
            findViewById<VideoView>(R.id.guiding_videoView).setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer) {
                    findViewById<VideoView>(R.id.guiding_videoView).stopPlayback()
                    ValueTemp.isVideoFinish2 = true
                    findViewById<VideoView>(R.id.guiding_videoView).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.video_RelativeLayout).visibility = View.GONE
                    findViewById<AppTextView>(R.id.subtitle_TextView).visibility = View.GONE
                    findViewById<ImageView>(R.id.takepicture_ImageView).visibility = View.VISIBLE
                }
            })
        } else {
            // Greeting first. Its completion sets isVideoFinish1, switches to the step-one video
            // and replaces itself with the listener that ends the guide, so the two videos play in
            // sequence.
            findViewById<AppTextView>(R.id.subtitle_TextView).text = "" + KYCLanguageDynamic.responseSubtitlesLanguage.GREETING
            findViewById<VideoView>(R.id.guiding_videoView).setVideoURI(uri)
            findViewById<VideoView>(R.id.guiding_videoView).start()
            findViewById<VideoView>(R.id.guiding_videoView).setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer) {
                    ValueTemp.isVideoFinish1 = true
                    uri = Uri.parse(urlProvider.getUrlStep1())
                    findViewById<AppTextView>(R.id.subtitle_TextView).text = "" + KYCLanguageDynamic.responseSubtitlesLanguage.STEP1
                    findViewById<VideoView>(R.id.guiding_videoView).setVideoURI(uri)
                    findViewById<VideoView>(R.id.guiding_videoView).start()
                    findViewById<VideoView>(R.id.guiding_videoView).setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                        override fun onCompletion(mp: MediaPlayer) {
                            findViewById<VideoView>(R.id.guiding_videoView).stopPlayback()
                            ValueTemp.isVideoFinish2 = true
                            findViewById<VideoView>(R.id.guiding_videoView).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.video_RelativeLayout).visibility = View.GONE
                            findViewById<AppTextView>(R.id.subtitle_TextView).visibility = View.GONE
                            findViewById<ImageView>(R.id.takepicture_ImageView).visibility = View.VISIBLE
                        }
                    })
                }
            })
        }
    }

    /**
     * Opens the camera and applies display orientation, a preview size fitted to the given view
     * size with a center-crop transform, a picture size and continuous video focus when it is
     * supported. If opening fails, a toast is shown and camera stays null, so the later ?. calls
     * do nothing.
     */
    private fun openCamera(width: Int, height: Int) {
        camera = CameraV1Util.openCamera(cameraId)
        val cam = camera
        if (cam != null) {
            val displayOrientation = CameraV1Util.getCameraDisplayOrientation(this, cameraId)
            cam.setDisplayOrientation(displayOrientation)

            val params = cam.parameters
            val previewSize = CameraV1Util.getBestPreviewSize(params.supportedPreviewSizes, width, height, this)
            if (previewSize != null) {
                params.setPreviewSize(previewSize.width, previewSize.height)
                // The transform crops the chosen preview size to fill the view without stretching,
                // based on the rotation and both sizes.
                findViewById<AutoFitTextureView>(R.id.textureViewCamera).setTransform(
                        CameraV1Util.getCropCenterScaleMatrix(displayOrientation, width.toFloat(), height.toFloat(), previewSize.width, previewSize.height))
            }

            val pictureSize = CameraV1Util.getBestPictureSize(params.supportedPictureSizes, this)
            if (pictureSize != null) {
                params.setPictureSize(pictureSize.width, pictureSize.height)
            }

            if (CameraV1Util.isContinuousFocusModeSupported(params.supportedFocusModes)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
            }

            // Changes to the Parameters object take effect only when they are written back, so
            // this single call applies all of them.
            cam.setParameters(params)
        } else {
            Toast.makeText(this, KYCTextLanguage.kyc_text_cant_capture, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The flag is set before binding, so even if setPreviewTexture throws, stopCameraPreview will
     * still release the camera.
     */
    private fun startCameraPreview(surfaceTexture: SurfaceTexture) {
        if (!previewStarted) {
            previewStarted = true
            try {
                // The texture has to be attached before startPreview, or the preview has no
                // surface to draw on.
                camera?.setPreviewTexture(surfaceTexture)
                camera?.startPreview()
            } catch (e: IOException) {
                Log.e(TAG, "Error start camera preview: " + e.message)
            }
        }
    }

    fun onVideoPrepared(mp: MediaPlayer?) {}

    /**
     * Stops the preview and releases the camera once per start. The camera field keeps the
     * released object until openCamera replaces it, so every restart path calls openCamera first.
     */
    private fun stopCameraPreview() {
        if (previewStarted) {
            previewStarted = false
            try {
                camera?.stopPreview()
                camera?.release()
            } catch (e: Exception) {
                Log.e(TAG, "Error stop camera preview: " + e.message)
            }
        }
    }

    /**
     * Runs on the AsyncTask's background thread. It resizes, crops and base64-encodes
     * image_file_IDCard, falls back to the original bitmap when that encoding fails, and posts the
     * result with auth, channel and language headers taken from ValueTemp.
     */
    private fun callServiceApi() {
        val baseUrl = ValueTemp.rootUrlApi
        val endPoint = HttpService().getApiKycVerifyCard()
        val client = AsyncHttpClient()

        val headers = HashMap<String, String>()
        headers["Authorization"] = ValueTemp.token
        headers["channel"] = ValueTemp.channel
        headers["language"] = ValueTemp.language
        client.setHeader(headers)

        val processor = ModifyImage()

        // Each step has its own try. A failed step leaves ImageFileTemp.image_file_IDCard as the previous
        // step produced it, and the next step still runs.
        try {
            if (DebugConfig.test_callServiceApi_resize_error) {
                throw Exception("test_callServiceApi_resize_error")
            }
            val processed = ImageFileTemp.image_file_IDCard
            if (processed != null) {
                ImageFileTemp.image_file_IDCard = processor.resizeDownCall(processed)
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EventTracker().track(this, "CAPTURE_IDCARD", "callServiceApi resizeDownCall : $e")
        }

        try {
            if (DebugConfig.test_callServiceApi_crop_error) {
                throw Exception("test_callServiceApi_crop_error")
            }
            val processed = ImageFileTemp.image_file_IDCard
            // The crop is skipped while the frame's position is negative, and it maps the frame's
            // screen rectangle onto the image using the window's decor size.
            if (processed != null && frameX >= 0 && frameY >= 0) {
                ImageFileTemp.image_file_IDCard = processor.cropCard(processed, this, frameX, frameY, frameHeight, frameWidth, window.decorView.height, window.decorView.width)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EventTracker().track(this, "CAPTURE_IDCARD", "callServiceApi cropCard : $e")
        }

        // Set when there is no processed bitmap to encode or when encoding throws; either case
        // triggers the fallback below.
        var encodeFailed = false
        try {
            if (DebugConfig.test_picture_card_encodeToStringBase64_error) {
                throw Exception("test_callServiceApi_encodeToStringBase64_error")
            }
            val processed = ImageFileTemp.image_file_IDCard
            if (processed != null) {
                ImageFileTemp.image_file_IDCard_base64 = processor.encodeToStringBase64(processed)
            } else {
                encodeFailed = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EventTracker().track(this, "CAPTURE_IDCARD", "callServiceApi encodeToStringBase64 : $e")
            encodeFailed = true
        }

        // Fall back to the original bitmap when the processed one could not be encoded
        if (encodeFailed) {
            try {
                // This is the same debug flag as the first encode, so when it is set both attempts
                // fail and image_file_IDCard_base64 keeps whatever value it held before.
                if (DebugConfig.test_picture_card_encodeToStringBase64_error) {
                    throw Exception("test_callServiceApi_encodeToStringBase64_error")
                }
                val original = ImageFileTemp.image_file_IDCard_temp
                if (original != null) {
                    ImageFileTemp.image_file_IDCard_base64 = processor.encodeToStringBase64(original)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                EventTracker().track(this, "CAPTURE_IDCARD", "callServiceApi encodeToStringBase64 : $ex")
            }
        }

        // Exceptions from put are ignored, so the body may lack fields. For example,
        // remainingVerifyIdacrd = 3 with retryCount = 0 sends "2", and the next attempt, with
        // retryCount = 1, sends "1".
        val body = JSONObject()
        try {
            body.put("idCardImage", ImageFileTemp.image_file_IDCard_base64)
            body.put("channel", ValueTemp.typeCard)
            body.put("remaining", "" + (ValueTemp.remainingVerifyIdacrd - retryCount - 1))
        } catch (e: Exception) {}

        val url = baseUrl + endPoint
        client.httpResponsePost(url, body, object : HttpResponseHandler {
            // Restores the button and spinner before the reply is handled, and counts the attempt
            // so the retry check in handleIdCardResult sees this reply.
            override fun onReturn(response: String, statusCode: Int) {
                findViewById<AppTextView>(R.id.useImage_TextView).setEnabled(true)
                findViewById<RelativeLayout>(R.id.progressBackground).visibility = View.GONE
                retryCount++
                handleIdCardResult(response)
            }
        })
    }

    /**
     * Parses the reply and chooses the next step. resultCode "200" leads to the humanity check
     * with "N". Any other code shows a retry dialog while retries remain; once they are used up,
     * an empty reply opens the result page, the "idcard" type opens the upload page, and any other
     * type goes to the humanity check with "Y".
     */
    private fun handleIdCardResult(response: String) {
        val idcardObject = IDcardObject()
        val cardImgsOCR = CardImgsOCR_Object()

        var param: JSONObject? = null
        // A reply that is not JSON leaves both model objects with their defaults, so the code
        // falls through to the failure branch below.
        try { param = JSONObject(response) } catch (e: JSONException) {}
        if (param != null) {
            idcardObject.setParam(param)
            if (idcardObject.cardImgsOCR != null) {
                cardImgsOCR.setParam(idcardObject.cardImgsOCR ?: throw NullPointerException())
            }
        }

        param = null
        try { param = JSONObject(response) } catch (e: JSONException) {}
        if (param != null) {
            // The regex removes spaces only; for example "12 34 5" becomes "12345".
            ValueTemp.idCard = cardImgsOCR.id_number.replace("[ ]".toRegex(), "")
        }

        var isManualPassport = "Y"
        if (idcardObject.resultCode == "200") {
            isManualPassport = "N"
        } else {
            EventTracker().track(this, "CAPTURE_IDCARD", "" + response)

            // For example, with remainingVerifyIdacrd = 3, failed replies one and two (retryCount
            // 1 and 2) show the dialog, and the third (retryCount 3) takes the fallbacks below.
            if (retryCount < ValueTemp.remainingVerifyIdacrd) {
                val reasonText: String = when (idcardObject.reason) {
                    "OCR_FAIL" -> KYCTextLanguage.kyc_dialog_error_ocr
                    "DOPA_FAIL" -> KYCTextLanguage.kyc_dialog_error_dopa
                    else -> KYCTextLanguage.kyc_dialog_error_service
                }
                // resetCapture runs only when the callback reports confirmation; otherwise the
                // review panel stays on screen.
                AlertDialogUtil().showAlertDialogOk(this, "" + reasonText, KYCTextLanguage.kyc_text_ok, KYCTextLanguage.kyc_text_close, true) { confirmed ->
                        if (confirmed) resetCapture()
                }
                return
            } else {
                if (response == "") {
                    ValueTemp.resultCode = "99"
                    ValueTemp.resultMessage = "UNKNOWN_CASE"
                    openResultPage()
                    return
                } else if (ValueTemp.typeCard == "idcard") {
                    openUploadCard()
                    return
                }
            }
        }

        startHumanityCheck(isManualPassport)
    }

    /**
     * The flag is passed as the string "Y" or "N" under the extra key isManualPassport.
     */
    fun startHumanityCheck(isManual: String) {
        val intent = Intent(this, HumanityCheckActivity::class.java)
        intent.putExtra("isManualPassport", isManual)
        startActivityForResult(intent, requestHumanityCheck)
    }

    fun openUploadCard() {
        startActivityForResult(Intent(this, UploadCardActivity::class.java), requestNextStep)
    }

    fun openResultPage() {
        startActivityForResult(Intent(this, ResultPageActivity::class.java), requestNextStep)
    }

    /**
     * An OK result from a next step or the humanity check closes this screen with OK and the
     * launching intent. Other results leave this activity open in its current state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == requestNextStep) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        if (resultCode == RESULT_OK && requestCode == requestHumanityCheck) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        if (resultCode == RESULT_OK && requestCode == requestFinish) {
            finish()
        }
    }

    /**
     * Tracks the close, sets the result to OK and finishes before calling the default back
     * handling.
     */
    override fun onBackPressed() {
        EventTracker().track(this, "CAPTURE_IDCARD", "BUTTON_CLOSE_CAPTURE_IDCARD")
        EventTracker().endPage("VerifyIdCard")
        setResult(Activity.RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }

    companion object {
        private val TAG = CaptureIDCardV2Activity::class.java.simpleName
    }
}
