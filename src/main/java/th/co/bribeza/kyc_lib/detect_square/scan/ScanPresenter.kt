/*
 * Runs a legacy Camera preview for ID card scanning and checks preview frames for card corners. A
 * frame is checked only while detection is enabled and no earlier frame is still being converted.
 * Each checked frame is turned into a bitmap, fitted to the display size and cropped to the card
 * frame, which is given in percent. The crop goes to processPicture, and the result reaches
 * iView's paper rect as a detected or not-detected callback. The camera opens through
 * surfaceCreated or setupCamera, and updateCamera attaches the texture, registers this object for
 * preview frames and starts the preview.
 */
package th.co.bribeza.kyc_lib.detect_square.scan

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.opencv.android.Utils
import org.opencv.core.Mat
import app.strings.NativeStringDecoder
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.detect_square.processor.Corners
import th.co.bribeza.kyc_lib.detect_square.processor.CardProcessorKt.processPicture
import th.co.bribeza.kyc_lib.humanity_check.camera_control.AutoFitTextureView
import th.co.bribeza.kyc_lib.utils.CameraV1Util

/**
 * Custom logic for ID Card scan, including manage camera and id card frame.
 *
 * @property activity Activity that use this class.
 * @property iView View interface that receives the detection results.
 *
 */
class ScanPresenter(private val activity: Activity, internal val iView: IScanView.Proxy) : SurfaceHolder.Callback, Camera.PictureCallback, Camera.PreviewCallback {
    /**
     * Set by initCamera or setupCamera and reset to null on release, so every later call made
     * through ?. does nothing.
     */
    private var mCamera: Camera? = null
    /**
     * Passed to CameraV1Util both to open the camera and to work out the display orientation.
     */
    private var cameraId: Int = 0
    /**
     * surfaceChanged reapplies updateCamera only when this is non-null.
     */
    private var textureViewCamera: AutoFitTextureView? = null
    /**
     * Stored by initialCallBack and handed to takePicture.
     */
    private var shutterCallback: Camera.ShutterCallback? = null
    private var pictureCallback: Camera.PictureCallback? = null
    private val TAG = NativeStringDecoder.decrypt("HAM")

    // Variable for recognize id card frame.
    private var startX : Float = 9999999f
    /**
     * startX, startY, widthFrame and heightFrame are percentages of the processed bitmap. The
     * 9999999 defaults mark them as unset, and onPreviewFrame skips every frame until
     * setPositionIDCardFrame stores smaller values.
     */
    private var startY : Float = 9999999f
    private var heightFrame : Float = 9999999f
    private var widthFrame : Float = 9999999f
    /**
     * Display size in pixels, used to scale the preview bitmap and center-crop it before the card
     * crop.
     */
    private var displayHeight : Int = 9999999
    private var displayWidth : Int = 9999999

    /**
     * Read on the preview callback thread and written on the executor and computation threads, so
     * it must be volatile; true while a frame is being converted.
     */
    @Volatile
    private var busy : Boolean = false
    /**
     * A single thread, so frame conversions run one at a time in the order they arrive.
     */
    private val executor : ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * When false, onPreviewFrame returns before changing busy.
     */
    var doDetectRectangle : Boolean = true

    /**
     * Makes the RxJava subscription in onPreviewFrame run on the single-thread executor.
     */
    private val proxySchedule : Scheduler =
        Schedulers.from(executor)

    /**
     * Returns the widest supported preview size, keeping the first one listed when widths tie, or
     * null when no camera is open.
     */
    private fun getMaxResolution(): Camera.Size? {
        return mCamera?.parameters?.supportedPreviewSizes?.maxByOrNull {
            it.width
        }
    }

    /**
     * Get Best Preview Size, Camera Display Orientation and Ideal Picture Size
     * then set that value to the parameter of mCamera.
     */
    private fun initCamera() {
        // Prepare Camera and returns orientation of that camera than set result to display orientation.
        mCamera = CameraV1Util.openCamera(cameraId)

        // Read after openCamera so it describes this camera; the later calls fall back to
        // 1920x1080 when it is null.
        val maxBestPreviewSize = getMaxResolution()

        mCamera?.let{ it ->
            val result = CameraV1Util.getCameraDisplayOrientation(activity, cameraId)
            it.setDisplayOrientation(result)
            val cameraParameter = it.parameters
            val bestPreviewSize =
                CameraV1Util.getBestPreviewSize(cameraParameter.supportedPreviewSizes,
                    maxBestPreviewSize?.width ?: 1920, maxBestPreviewSize?.height ?: 1080, activity)
            // The preview size is changed only when CameraV1Util finds a best size; otherwise the
            // camera's current size stays.
            bestPreviewSize?.let {
                cameraParameter.setPreviewSize(it.width, it.height)
                CameraV1Util.getCropCenterScaleMatrix(result, (maxBestPreviewSize?.width ?: 1920).toFloat(), (maxBestPreviewSize?.height ?: 1080).toFloat(),
                    it.width, it.height)
            }
            // The picture size is likewise set only when a best size is found.
            val bestPictureSize= CameraV1Util.getBestPictureSize(cameraParameter.supportedPictureSizes, activity)
            bestPictureSize?.let {
                cameraParameter.setPictureSize(it.width, bestPictureSize.height)
            }

            // The focus mode is changed only when CameraV1Util reports continuous focus as
            // supported.
            if(CameraV1Util.isContinuousFocusModeSupported(cameraParameter.supportedFocusModes))
            {
                cameraParameter.focusMode = NativeStringDecoder.decrypt("HAZ")
            }
            // getParameters returns a copy, so none of the changes above take effect until the
            // copy is assigned back here.
            it.parameters = cameraParameter
        }
    }

    /**
     * Sets the focus mode on the parameters of mCamera.
     */
    fun autoFocus()
    {
        val cameraParameter: Camera.Parameters? = mCamera?.parameters
        cameraParameter?.focusMode = NativeStringDecoder.decrypt("HAD")
        // The parameters are written back only when the camera lists the chosen mode, so an
        // unsupported mode is never pushed to the camera.
        cameraParameter?.takeIf { it.supportedFocusModes?.contains(it.focusMode) == true }?.let { mCamera?.parameters = it }
    }

    /**
     * Clear and release mCamera if camera no longer used.
     *
     */
    fun destroyCamera ()
    {
        // Stops the preview, clears the frame callback, then releases. Nulling the field makes
        // later ?. calls no-ops.
        mCamera?.apply {
            stopPreview()
        }
        mCamera?.apply {
            setPreviewCallback(null)
        }
        mCamera?.apply {
            release()
        }
        mCamera = null
    }

    /**
     * Sets the shutterCallback and pictureCallback used by takePicture.
     */
    fun initialCallBack (shutterCb: Camera.ShutterCallback, pictureCb: Camera.PictureCallback)
    {
        // Only stored here; takePicture uses them.
        shutterCallback = shutterCb
        pictureCallback = pictureCb
    }

    /**
     * Left empty; takePicture sends the JPEG to pictureCallback rather than to this object.
     */
    @SuppressLint("CheckResult")
    override fun onPictureTaken(bs: ByteArray?, camera: Camera?) {
    }

    /**
     * This function for detect id card frame from picture that taken from camera.
     */
    @SuppressLint("CheckResult")
    override fun onPreviewFrame(data: ByteArray?, previewCamera: Camera?) {
        // Drops incoming preview frames while an earlier frame is still being converted.
        if (busy)
            return
        if (!doDetectRectangle)
            return
        // Set before work is handed to the executor so the next camera callback sees it at once.
        busy = true
        LogDebug().show(NativeStringDecoder.decrypt("HAT"), NativeStringDecoder.decrypt("HAw") + busy )
        data?.let { dt ->
            Observable.just(dt)
                    .subscribeOn(proxySchedule)
                    .subscribe({
                        // All six frame and display values must have been set by
                        // setPositionIDCardFrame; otherwise the frame is skipped and busy is
                        // cleared.
                        if ((startX < 9999999f) && (startY < 9999999f) && (heightFrame < 9999999f) && (widthFrame < 9999999f) &&
                                (displayHeight< 9999999) && (displayWidth< 9999999))
                        {
                            val cameraParameter = previewCamera?.parameters
                            //The next 5 steps: Set Param and convert preview to Bitmap
                            val width = cameraParameter?.previewSize?.width ?: 1080
                            val height = cameraParameter?.previewSize?.height ?: 1920
                            val yuv = YuvImage(data, cameraParameter?.previewFormat ?: 0, width, height, null)
                            val out = ByteArrayOutputStream()
                            // A quality-100 JPEG round trip is used to turn the YUV preview bytes
                            // into a Bitmap.
                            yuv.compressToJpeg(Rect(0, 0, width, height), 100, out)
                            val bytes = out.toByteArray()
                            var bitMap =  BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            //---Get Bitmap from Preview Camera---

                            //Scale the Bitmap to the display width if it has the display height
                            if ((bitMap.height == displayHeight) &&
                                (bitMap.width <= displayWidth))
                            {
                                // Scales the bitmap up to the display width and keeps the aspect
                                // ratio with integer math. For example, display 1080x1920 and
                                // bitmap 720x1920 give a width of 1080 and a height of
                                // 1920*1080/720 = 2880.
                                bitMap = Bitmap.createScaledBitmap(bitMap, displayWidth, (displayHeight * displayWidth / bitMap.width), true)
                            }

                            // Center-crops vertically to the display height. For a bitmap height
                            // of 2880 and a display height of 1920, bitMapDifferent = 1440 - 960 =
                            // 480, which keeps rows 480 to 2399.
                            if ((bitMap.height > displayHeight) &&
                                    (bitMap.width == displayWidth))
                            {
                                val bitMapDifferent = (bitMap.height / 2) - (displayHeight / 2)
                                if (bitMapDifferent > 0 &&
                                    (bitMapDifferent + displayHeight <= bitMap.height))
                                    bitMap = Bitmap.createBitmap(bitMap, 0, bitMapDifferent, bitMap.width, displayHeight)
                            }
                            //---Get bitmap from bitmap display---

                            //---Cropped from [StartX and StartY] to [Width and Height]---
                            val differentX = (bitMap.width * startX / 100).toInt()
                            // Converts percentages to pixels. On a 1080x1920 bitmap, startX 10 and
                            // widthFrame 80 give differentX 108 and differentWidth 864.
                            val differentY = (bitMap.height * startY / 100).toInt()
                            val differentWidth = (bitMap.width * widthFrame / 100).toInt()
                            val differentHeight = (bitMap.height * heightFrame / 100).toInt()
                            // The crop happens only when differentX is positive and the rectangle
                            // fits inside the bitmap; otherwise the whole bitmap goes on to
                            // detection.
                            if (differentX > 0 && differentX > 0 &&
                                (differentX + differentWidth <= bitMap.width) &&
                                (differentY + differentHeight <= bitMap.height))
                                bitMap = Bitmap.createBitmap(bitMap, differentX, differentY, differentWidth, differentHeight)

                            //--------------------------------

                            if (bitMap != null)
                            {
                                val mat = Mat()

                                // bitmapToMat copies the pixels into the Mat, so the bitmap can be
                                // recycled right after.
                                Utils.bitmapToMat(bitMap, mat)
                                bitMap.recycle()
                                try {
                                    out.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }

                                // The body runs on the computation scheduler. busy is cleared
                                // before processPicture runs, so a new frame can be converted
                                // while this one is analysed.
                                Observable.create<Corners> {
                                    //openCV Code
                                    // Retrieve corners from OpenCV
                                    busy = false
                                    LogDebug().show(NativeStringDecoder.decrypt("HAk"), NativeStringDecoder.decrypt("HAa") + busy )
                                    // A null result is sent as an error, which ends in
                                    // onCornersNotDetected.
                                    val corners = processPicture(mat!!)
                                    if (corners != null) {
                                        it.onNext(corners)
                                    } else {
                                        it.onError(Throwable(NativeStringDecoder.decrypt("HAf")))
                                    }
                                }
                                        .subscribeOn(Schedulers.computation())
                                        .subscribe({ corners ->
                                            this.iView.getPaperRect().onCornersDetected(corners)
                                        }, {
                                            // Also catches any exception thrown inside the create
                                            // body, so a detection failure is reported as not
                                            // detected.
                                            this.iView.getPaperRect().onCornersNotDetected()
                                        })
                            }
                            else
                            {
                                // Clears busy on the skip path so later frames are checked again.
                                busy = false
                                LogDebug().show(NativeStringDecoder.decrypt("HAE"), NativeStringDecoder.decrypt("HAL") + busy )
                            }
                        }
                        else
                        {
                            busy = false
                            LogDebug().show(NativeStringDecoder.decrypt("HAE"), NativeStringDecoder.decrypt("HAL") + busy )
                        }
                    }, {
                        // Any exception during frame conversion lands here and clears busy so
                        // detection does not stall.
                        busy = false
                        LogDebug().showError(NativeStringDecoder.decrypt("HA1"), NativeStringDecoder.decrypt("HAy"))
                    })
        }
    }

    /**
     * Sets the ID Card frame Start X, Y, Height and Width (in percent) and the display size.
     */
    fun setPositionIDCardFrame (startXPos : Float , startYPos : Float , heightView : Float , widthView : Float,
                                displayHeightView: Int, displayWidthView : Int)
    {
        // The four frame values are percentages of the processed bitmap, and the display values
        // are pixels. Detection starts only once all of them are below 9999999.
        startX = startXPos
        startY = startYPos
        heightFrame = heightView
        widthFrame = widthView

        displayHeight = displayHeightView
        displayWidth = displayWidthView
    }

    /**
     * Get Best Preview Size, Camera Display Orientation and Ideal Picture Size
     * then set that value to the parameter of mCamera and update Camera for again update mCamera parameter.
     */
    fun setupCamera(width: Int, height: Int, textureView: AutoFitTextureView) {
        // Unlike initCamera, this version uses the caller's width and height to choose the preview
        // size and to build the texture transform.
        mCamera = CameraV1Util.openCamera(cameraId)
        mCamera?.let{ it ->
            val result = CameraV1Util.getCameraDisplayOrientation(activity, cameraId)
            it.setDisplayOrientation(result)
            val cameraParameter = it.parameters
            val bestPreviewSize =
                    CameraV1Util.getBestPreviewSize(cameraParameter.supportedPreviewSizes,
                            width, height, activity)
            bestPreviewSize?.let {
                cameraParameter.setPreviewSize(it.width, it.height)
                // Applies the center-crop scale matrix so the preview fills the texture view at
                // the chosen preview size.
                textureView.setTransform(
                        CameraV1Util.getCropCenterScaleMatrix(result, width.toFloat(), height.toFloat(),
                                it.width, it.height))
            }
            val bestPictureSize = CameraV1Util.getBestPictureSize(
                    cameraParameter.supportedPictureSizes, activity)
            bestPictureSize?.let {
                cameraParameter.setPictureSize(it.width, bestPictureSize.height)
            }

            if (CameraV1Util.isContinuousFocusModeSupported(cameraParameter.supportedFocusModes)) {
                cameraParameter.focusMode = NativeStringDecoder.decrypt("HAj")
            }
            it.parameters = cameraParameter
        }
        // Restarts the preview with the new parameters and the texture, and registers the frame
        // callback.
        updateCamera(textureView)
    }

    /**
     * Using start preview in parameter of mCamera for preparing to scan id card.
     */
    fun start() {
        // startPreview returns Unit, so the log call runs only when mCamera is null.
        mCamera?.startPreview()
        ?: Log.i(TAG, NativeStringDecoder.decrypt("HAY"))
    }

    /**
     * Stop on preview in mCamera parameter when no longer will use ID Card Scan.
     */
    fun stop() {
        mCamera?.stopPreview()
        ?: Log.i(TAG, NativeStringDecoder.decrypt("HA5"))
    }

    /**
     * This function for notifying surface change from camera and apply that change to textureViewCamera.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        textureViewCamera?.let {
            updateCamera(it)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Opens and configures the camera but does not start the preview; updateCamera does that.
        initCamera()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Follows the same release order as destroyCamera, under the object's monitor.
        synchronized(this) {
            mCamera?.apply {
                stopPreview()
            }
            mCamera?.apply {
                setPreviewCallback(null)
            }
            mCamera?.apply {
                release()
            }
            mCamera = null
        }
    }

    /**
     * Call mCamera's take picture function to get bitmap for detect id card frame.
     */
    fun takePicture() {
        val cameraParameter = mCamera?.parameters

        // The mode is applied only if the camera supports it, as in autoFocus.
        cameraParameter?.focusMode = NativeStringDecoder.decrypt("HAr")
        cameraParameter?.takeIf { it.supportedFocusModes?.contains(it.focusMode) == true }?.let { mCamera?.parameters = it }

        // Raw and postview callbacks are null, so only the shutter callback and the JPEG-stage
        // pictureCallback fire.
        mCamera?.takePicture(shutterCallback, null, null, pictureCallback)
    }

    /**
     * After prepare the camera and parameters completed, it should call this function to apply
     * those changes.
     */
    fun updateCamera(textureView: AutoFitTextureView) {
        if (mCamera == null) return

        // Stops the preview before the focus mode and texture are changed.
        mCamera?.stopPreview()
        val cameraParameter = mCamera?.parameters
        cameraParameter?.focusMode = NativeStringDecoder.decrypt("HAl")
        cameraParameter?.takeIf { it.supportedFocusModes?.contains(it.focusMode) == true }?.let { mCamera?.parameters = it }

        try {
            // If attaching the texture fails, the method returns with the preview still stopped
            // and no frame callback registered.
            mCamera?.setPreviewTexture(textureView.surfaceTexture)
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        // Registers this object so onPreviewFrame receives every preview frame.
        mCamera?.setPreviewCallback(this)
        mCamera?.startPreview()
    }
}
