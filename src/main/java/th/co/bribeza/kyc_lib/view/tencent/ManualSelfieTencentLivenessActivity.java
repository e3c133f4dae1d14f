/*
 * Runs a camera screen where the user frames their face and takes one still photo by hand; the
 * processed result is left in shared ImageFileTemp fields for other code to read. onCreate sets
 * things up in a fixed order: counters, window and intent, then camera binding, which waits until
 * the preview and mask views have been laid out. After that come the texts, the face frame size,
 * colours and views, and last the manual mode, which shows the capture button. A capture is
 * decoded, resized, rotated, resized again and base64-encoded on the camera executor, then the
 * activity finishes. Back press reports to a service and finishes when the service answers.
 */
package th.co.bribeza.kyc_lib.view.tencent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import norterio.BaseActivity;
import norterio.BlendModeColorFilterHelper;
import norterio.BlendModeInitializer;
import androidx.appcompat.app.ActionBar;
import androidx.camera.camera2.interop.Camera2Interop;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import kotlin.LazyKt;
import kotlin.Lazy;
import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraControl;

import app.core.ToastManager;
import app.strings.NativeStringDecoder;
import app.touch.MotionEventSource;
import app.window.WindowFlags;

import th.co.bribeza.kyc_lib.ServiceUtil;
import th.co.bribeza.kyc_lib.callback.ServiceCallback;
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor;
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic;
import th.co.bribeza.kyc_lib.databinding.ActivityKycFaceFrameBinding;
import th.co.bribeza.kyc_lib.databinding.ActivitySelfieAinuLivenessBinding;
import th.co.bribeza.kyc_lib.humanity_check.FrameFace;
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus;
import th.co.bribeza.kyc_lib.utils.DebugConfig;
import th.co.bribeza.kyc_lib.utils.ImageFileTemp;
import th.co.bribeza.kyc_lib.utils.ModifyImage;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.view.ResultPageActivity;
import th.co.bribeza.kyc_lib.view.ResultPageMYIDSA2SSDKActivity;

public final class ManualSelfieTencentLivenessActivity extends BaseActivity {

    private boolean isDone;

    private boolean isBack;

    private boolean isShare;

    private boolean isVideoFinish1;

    private String isManualPassport=NativeStringDecoder.decrypt("HUkG");

    /**
     * Request code passed to startActivityForResult when opening either result page.
     */
    private int requestCode_MobilePhoneNoActivity=345;


    /**
     * Attempt budget. configRemaining sets it first, but setManualMode runs later in onCreate and
     * sets it to 0.
     */
    private int remainingAll =5;

    private int remainingTimeOut =2;

    /**
     * Holds the face frame's on-screen position and measured size, filled in by setSizeFaceFrame
     * once layout has run.
     */
    final FrameFace frameFace=new FrameFace();

    /**
     * True while no camera is bound. setupCameraProvider binds only when this is true, and
     * removeCameraProvider sets it back to true.
     */
    private boolean isCameraProviderUnbind=true;

    private Camera camera;

    /**
     * Single-thread executor created on each camera bind. takePhoto's capture callback runs on it,
     * and onDestroy shuts it down.
     */
    private ExecutorService executors;

    private boolean isWaitCamera=true;

    private boolean nextActivity;
    private boolean isBusyAlert;

    private long startTime;

    private int incorrectCount;

    private boolean isManualMode;

    /**
     * Inflates the view binding once, on first use, so every getBinding call returns the same view
     * tree that onCreate passes to setContentView.
     */
    private final Lazy bindingDelegate = LazyKt.lazy(() -> {
        return ActivitySelfieAinuLivenessBinding.inflate(getLayoutInflater());
    });

    /**
     * Set from the ProcessCameraProvider future on the main thread and used by
     * removeCameraProvider to unbind.
     */
    ProcessCameraProvider mCameraProvider;

    /**
     * Capture use case built in bindAinuCameraPreview; takePhoto does nothing while it is still
     * null.
     */
    private ImageCapture mImageCapture;


    ActivitySelfieAinuLivenessBinding getBinding() {
        return (ActivitySelfieAinuLivenessBinding) bindingDelegate.getValue();
    }

    /**
     * Picks remainingAll from ValueTemp when the card type matches one value and uses 1 otherwise;
     * remainingTimeOut is 2 in both branches.
     */
    private void configRemaining(){

        if(Intrinsics.areEqual(ValueTemp.typeCard, NativeStringDecoder.decrypt("HUkM"))){
            remainingAll = ValueTemp.Companion.getRemainingVerifyFace();
            remainingTimeOut=2;
        }else{
            remainingAll = 1;
            remainingTimeOut=2;
        }

    }
    /**
     * Prepares the captured bitmap in two separate try blocks, first a preview resize and then an
     * orientation fix. A failure in either step is sent through callServiceDetectLog with the
     * exception text, and processing goes on instead of stopping.
     */
    private void cropImageBeforeSendService(Bitmap bitmap){
        String s = NativeStringDecoder.decrypt("HUkR");
        ModifyImage modifyImage=new ModifyImage();

        try {
                // Debug switch that throws on purpose to exercise the resize error path.
                if (DebugConfig.test_resizeDownCall_face_error) {
                    throw new Exception("test_resizeDownCall_face_error");
                }
            ImageFileTemp.image_file_Face = modifyImage.resizeDownPreview(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            new ServiceUtil().callServiceDetectLog(s,(NativeStringDecoder.decrypt("HUkZ") +e));
        }


        try {
            // Debug switch that forces the orientation error path.
            if (DebugConfig.test_modifyOrientation_face_error) {
                throw new Exception("test_modifyOrientation_face_error");
            }
            // The orientation step runs only on a bitmap the resize produced, so a missing result
            // is not handed to modifyOrientation.
            if(ImageFileTemp.image_file_Face!=null) {
                ImageFileTemp.image_file_Face = modifyImage.modifyOrientation(ImageFileTemp.image_file_Face, this, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            new ServiceUtil().callServiceDetectLog(s,(NativeStringDecoder.decrypt("HUkD") +e));
        }

        // fall back to the original capture when resizing or rotating failed
        if(ImageFileTemp.image_file_Face==null) {
            ImageFileTemp.image_file_Face = bitmap;
        }

    }







    /**
     * Chooses the result screen by comparing both ValueTemp.channel and ValueTemp.resultMessage
     * with fixed values; only when both match does the alternative page open. Both branches pass
     * the same two extras, each prefixed with the same decoded string.
     */
    private void gotoResultPage(String message,String messageSendNT){

        String key1 = NativeStringDecoder.decrypt("HUkw");
        String key2 = NativeStringDecoder.decrypt("HUki");

        if(Intrinsics.areEqual(ValueTemp.channel,NativeStringDecoder.decrypt("HUkb")) && Intrinsics.areEqual(ValueTemp.resultMessage,NativeStringDecoder.decrypt("HUkq"))){
            Intent intent = new Intent(this, ResultPageMYIDSA2SSDKActivity.class);
            intent.putExtra(key1, NativeStringDecoder.decrypt("HUkT") + message);
            intent.putExtra(key2,NativeStringDecoder.decrypt("HUkT")+messageSendNT);
            startActivityForResult(intent, requestCode_MobilePhoneNoActivity);
        }else{
            Intent intent = new Intent(this, ResultPageActivity.class);
            intent.putExtra(key1, NativeStringDecoder.decrypt("HUkT") + message);
            intent.putExtra(key2,NativeStringDecoder.decrypt("HUkT")+messageSendNT);
            startActivityForResult(intent, requestCode_MobilePhoneNoActivity);
        }


    }


    /**
     * Records the state tag in ValueTemp, stores the orientation as a string, hides the action bar
     * and status bar, reads the intent flag, and logs the entry to the detect-log service.
     */
    private void initialConfig(){

        String state=NativeStringDecoder.decrypt("HUks");
        ValueTemp.state=state;

        // Only landscape is tested; portrait and undefined orientations both fall into the else
        // branch.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ValueTemp.Companion.setOrientationStr(NativeStringDecoder.decrypt("HUkj"));
        }else {
            ValueTemp.Companion.setOrientationStr(NativeStringDecoder.decrypt("HUkY"));
        }


        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar!=null) {
            supportActionBar.hide();
        }
        // From API 30 the status bar is hidden through WindowInsetsController; older versions use
        // the FLAG_FULLSCREEN window flag instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if(insetsController!=null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        }else{
            WindowFlags.setFlags(getWindow(),WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


        Intent intent = getIntent();
        try {
            // A missing extra returns null, which is replaced with "Y", so isManualPassport is
            // never null after this block.
            isManualPassport=intent.getStringExtra("isManualPassport");
            if(isManualPassport==null){
                isManualPassport="Y";
            }

        }catch (Exception e){
            // keep the current value when the extra can't be read
        }
        // The result is set to OK with the launching intent early, so the caller receives
        // RESULT_OK however the activity later finishes.
        setResult(Activity.RESULT_OK,intent);

        ServiceUtil serviceUtil = new ServiceUtil();
        serviceUtil.callServiceDetectLog(state,NativeStringDecoder.decrypt("HUk5"));


    }


    /**
     * Sets the counter text, stacking and click handling; the capture button starts hidden and is
     * shown later by setManualMode.
     */
    private void initialView(){

        ActivitySelfieAinuLivenessBinding viewBinding = getBinding();

        viewBinding.tvCountKYC.setText(NativeStringDecoder.decrypt("HUkd"));

        // Places the video view's surface above the activity window so it is not covered by other
        // views.
        viewBinding.humanVideoView.setZOrderOnTop(true);
        // The empty listener makes the progress overlay take taps, so controls under it can't be
        // pressed while it is shown.
        viewBinding.progressBackground.setOnClickListener((view)->{});


        viewBinding.takePictureImageView.setColorFilter(KycSdkThemeColor.bgCaptureButton, PorterDuff.Mode.SRC_IN);
        viewBinding.takePictureImageView.setVisibility(View.GONE);
        viewBinding.takePictureImageView.setOnClickListener((view)->{
            takePhoto();
        });

    }

    /**
     * ToastManager is told about each lifecycle change before the matching super call.
     */
    @Override
    public void onStart() {
        ToastManager.onActivityStarted(this);
        super.onStart();

    }

    @Override
    public void onStop() {
        ToastManager.onActivityStopped(this);
        super.onStop();

    }

    /**
     * Unbinds every CameraX use case, which stops the preview and capture, and marks the camera as
     * unbound so setupCameraProvider may bind again.
     */
    private void removeCameraProvider(){

        isCameraProviderUnbind=true;
        if(mCameraProvider!=null) {
            mCameraProvider.unbindAll();
        }

    }



    /**
     * Gets the camera provider and binds right away on the main executor, without the layout wait
     * or flag check that setupCameraProvider uses.
     */
    private void resetAinuCameraProvider() {



        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            String s2 = NativeStringDecoder.decrypt("HUk2");
            String s1 = NativeStringDecoder.decrypt("HUkS");

            try {
                 mCameraProvider = cameraProviderFuture.get();
                if(mCameraProvider!=null) {
                    bindAinuCameraPreview(mCameraProvider);

                }

            } catch (ExecutionException e) {
                Log.e(s1, s2 + e);
            } catch (InterruptedException e) {
                Log.e(s1, s2 + e);
            }
        }, ContextCompat.getMainExecutor(this));

    }

    /**
     * Builds the preview and capture use cases, binds them to this activity's lifecycle, and then
     * connects the preview to previewView. It also resets startTime to the bind moment.
     */
    @SuppressLint("UnsafeOptInUsageError")
    void bindAinuCameraPreview(ProcessCameraProvider cameraProvider) {
        startTime = System.currentTimeMillis();
        Preview.Builder builder = new Preview.Builder();
        Camera2Interop.Extender<Preview> mExtender = new Camera2Interop.Extender<>(builder);

        // Autofocus is turned off through Camera2 interop so the lens stays at the fixed distance
        // set on the next line.
        mExtender.setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE,CaptureRequest.CONTROL_AF_MODE_OFF);
        // LENS_FOCUS_DISTANCE is in diopters, so 3.0 fixes focus at about 1/3 m, roughly 33 cm
        // from the lens.
        mExtender.setCaptureRequestOption(CaptureRequest.LENS_FOCUS_DISTANCE,3.0f);


        // Asks for a 1440x1920 portrait preview; CameraX picks the nearest supported size.
        Preview preview = builder.setTargetResolution(new Size(1440,1920)).build();

        // Lens facing 0 is CameraX's LENS_FACING_FRONT, the selfie camera.
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(0).build();

        // A square 1504x1504 target; capture mode 1 is CAPTURE_MODE_MINIMIZE_LATENCY.
        mImageCapture = new ImageCapture.Builder().setTargetResolution(new Size(1504, 1504)).setCaptureMode(1).build();


        // A new executor is created on each bind and replaces the field that takePhoto reads.
        executors = Executors.newSingleThreadExecutor();

        // Binding to the activity lifecycle makes CameraX start and stop the camera along with the
        // activity.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, mImageCapture, preview);



        Camera camera1 = this.camera;
        if (camera1 != null) {
            CameraControl cameraControl = camera1.getCameraControl();
            // Any focus/metering action left on the camera's control is cancelled.
            if (cameraControl != null) {
                cameraControl.cancelFocusAndMetering();
            }
        }

        if(camera!=null){

            // The surface provider is attached only after a successful bind, so frames go to
            // previewView.
            preview.setSurfaceProvider(getBinding().previewView.getSurfaceProvider()); //preview to previewView
        }
    }


    /**
     * Takes one still picture. Its callback runs on the single-thread executor, not on the UI
     * thread, so view changes inside it are posted with runOnUiThread.
     */
    private void takePhoto() {

        ImageCapture.OnImageCapturedCallback callback =new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(ImageProxy image) {
                Bitmap imgBitmap;


                // In-memory captures hold the encoded image in plane 0; its bytes are copied out
                // and decoded with BitmapFactory.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();

                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                 imgBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                if(imgBitmap!=null){

                    cropImageBeforeSendService(imgBitmap);
                }


                // Closing the ImageProxy releases its buffer back to CameraX; the decoded bitmap
                // no longer needs it.
                image.close();


                // Unbinds the camera and shows the progress overlay on the UI thread, since this
                // callback runs on the executor.
                ManualSelfieTencentLivenessActivity.this.runOnUiThread(() -> {
                    removeCameraProvider();
                    getBinding().progressBackground.setVisibility(View.VISIBLE);

                });


                ModifyImage modifyImage1 = new ModifyImage();
                // Reads the bitmap that cropImageBeforeSendService left in ImageFileTemp. If
                // decoding failed above, this is whatever the field held before.
                Bitmap image_file_Face = ImageFileTemp.image_file_Face;
                if (image_file_Face != null) {
                    try {

                            if (DebugConfig.test_callServiceApi_compare_encodeToStringBase64_card_error) {
                                throw new Exception("test_callServiceApi_compare_encodeToStringBase64_card_error");
                            }
                        // resizeDownCall2 replaces the stored bitmap, and the base64 string is
                        // encoded from that resized bitmap.
                        ImageFileTemp.image_file_Face = modifyImage1.resizeDownCall2(image_file_Face);
                        ImageFileTemp.image_file_Face_base64 = modifyImage1.encodeToStringBase64(ImageFileTemp.image_file_Face);
                    } catch (Exception e) {
                        e.printStackTrace();
                        new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("HUj"),(NativeStringDecoder.decrypt("HUs") +e));

                    }
                }

               // Finishes after encoding, so the caller sees the RESULT_OK set in initialConfig
               // and the image stored in ImageFileTemp.
               finish();

            }


            @Override
            public void onError(ImageCaptureException exception) {
                // capture errors are logged
                Log.e(ManualSelfieTencentLivenessActivity.class.getSimpleName(), "Image capture failed", exception);
            }

        };


        ExecutorService executors;
        ImageCapture mImageCapture;

        // Both fields are copied into locals and checked, so a tap made before the camera is bound
        // is ignored.
        if ((executors=this.executors) != null && (mImageCapture=this.mImageCapture)!=null) {
            mImageCapture.takePicture(executors, callback);

        }


    }

    /**
     * Binds the camera only after previewView and then maskPreview have finished layout. The flag
     * is cleared at once, so repeated calls before binding add no extra listeners.
     */
    private void setupCameraProvider() {
        if(isCameraProviderUnbind) {
            isCameraProviderUnbind=false;
            getBinding().previewView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Each listener removes itself first, so it fires only on the first
                            // layout pass.
                            getBinding().previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            getBinding().maskPreview.getViewTreeObserver()
                                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            getBinding().maskPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                            // Getting the provider is asynchronous; the listener
                                            // runs on the main executor, so binding happens on the
                                            // UI thread.
                                            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(ManualSelfieTencentLivenessActivity.this);
                                            cameraProviderFuture.addListener(() -> {
                                                String s2 = NativeStringDecoder.decrypt("HU5");
                                                String s1 = NativeStringDecoder.decrypt("HUd");

                                                try {
                                                    mCameraProvider = cameraProviderFuture.get();

                                                    ProcessCameraProvider cameraProvider = mCameraProvider;
                                                    if (cameraProvider != null) {

                                                        bindAinuCameraPreview(cameraProvider);
                                                    }

                                                } catch (ExecutionException e) {
                                                    Log.e(s1, s2 + e);
                                                } catch (InterruptedException e) {
                                                    Log.e(s1, s2 + e);
                                                }
                                            }, ContextCompat.getMainExecutor(ManualSelfieTencentLivenessActivity.this));
                                        }
                                    });


                        }
                    });
        }
    }



    /**
     * Applies theme colours to the subtitle, status and counter texts, the progress overlay and
     * spinners, and the eight face-frame corner bars.
     */
    private void setColor() {


        ActivitySelfieAinuLivenessBinding binding = getBinding();

        binding.subtitleTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubtitle);
        binding.subtitleTextView.setBackgroundColor(KycSdkThemeColor.kycSdkTextSubtitleBackground);

        binding.prepareTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubtitle);
        binding.prepareTextView.setBackgroundColor(KycSdkThemeColor.kycSdkTextSubtitleBackground);

        binding.tvCountKYC.setTextColor(KycSdkThemeColor.kycSdkTextSubtitle);
        binding.tvCountKYC.setBackgroundColor(KycSdkThemeColor.kycSdkTextSubtitleBackground);

        binding.textStatus.setTextColor(KycSdkThemeColor.kycSdkTextSubtitle);
        binding.textStatus.setBackgroundColor(KycSdkThemeColor.kycSdkTextSubtitleBackground);

        binding.progressBackground.setBackgroundColor(KycSdkThemeColor.kycSdkProgressBackground);



        // From API 29 the spinner is tinted with a BlendMode filter from the helper; older
        // versions use PorterDuff SRC_IN. The same split is repeated for the video spinner.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            Drawable indeterminateDrawable = binding.loadingProgressBar.getIndeterminateDrawable();
            BlendModeInitializer.initialize();
            indeterminateDrawable
                    .setColorFilter(BlendModeColorFilterHelper.create(KycSdkThemeColor.kycSdkProgress, BlendMode.SRC_IN));
        }else{
            binding.loadingProgressBar.getIndeterminateDrawable()
                    .setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN);
        }


        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){

            Drawable indeterminateDrawable = binding.loadingProgressBarVideo.getIndeterminateDrawable();
            BlendModeInitializer.initialize();
            indeterminateDrawable
                    .setColorFilter(BlendModeColorFilterHelper.create(KycSdkThemeColor.kycSdkProgress, BlendMode.SRC_IN));
        }else{
            binding.loadingProgressBarVideo.getIndeterminateDrawable()
                    .setColorFilter(KycSdkThemeColor.kycSdkProgress, PorterDuff.Mode.SRC_IN);
        }



        binding.activityKycFaceFrame.cornerTopLeft1.setBackgroundColor(KycSdkThemeColor.kycSdkCardFrame);
        binding.activityKycFaceFrame.cornerTopLeft2.setBackgroundColor(KycSdkThemeColor.kycSdkCardFrame);

        binding.activityKycFaceFrame.cornerTopRight1.setBackgroundColor(KycSdkThemeColor.kycSdkCardFrame);
        binding.activityKycFaceFrame.cornerTopRight2.setBackgroundColor(KycSdkThemeColor.kycSdkCardFrame);

        binding.activityKycFaceFrame.cornerBottomRight1.setBackgroundColor(KycSdkThemeColor.kycSdkCardFrame);
        binding.activityKycFaceFrame.cornerBottomRight2.setBackgroundColor(KycSdkThemeColor.kycSdkCardFrame);

        binding.activityKycFaceFrame.cornerBottomLeft1.setBackgroundColor(KycSdkThemeColor.kycSdkCardFrame);
        binding.activityKycFaceFrame.cornerBottomLeft2.setBackgroundColor(KycSdkThemeColor.kycSdkCardFrame);
    }

    private void setLanguage() {
        ActivitySelfieAinuLivenessBinding binding = getBinding();
        // When the language response has no selfie section, null is passed to setText, which shows
        // empty text.
        binding.prepareTextView.setText(KYCLanguageDynamic.INSTANCE.getResponseSubtitlesLanguage().getSelfie() != null ?KYCLanguageDynamic.INSTANCE.getResponseSubtitlesLanguage().getSelfie().getPlease_be_ready_for_a_selfie_shot():null);

        binding.textStatus.setText(KYCLanguageDynamic.INSTANCE.getResponseSubtitlesLanguage().getSelfie() !=null ?KYCLanguageDynamic.INSTANCE.getResponseSubtitlesLanguage().getSelfie().getLoading():null);
    }

    /**
     * Sizes the face frame after its first layout and then stores its on-screen rectangle in
     * frameFace.
     */
    private void setSizeFaceFrame(){
        ActivityKycFaceFrameBinding binding = getBinding().activityKycFaceFrame;
        binding.frameFaceRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {

                    ViewTreeObserver observer = binding.frameFaceRelativeLayout.getViewTreeObserver();
                    // The listener removes itself first, because setLayoutParams below triggers
                    // another layout pass that would otherwise run it again.
                    observer.removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams frameFaceLayoutParams = binding.frameFaceRelativeLayout.getLayoutParams();
                    int width = binding.frameFaceRelativeLayout.getMeasuredWidth();

                    // Width is capped at 925 px. For example, a 1080 px width becomes 925.
                    if (width > 925) {
                        width = 925;
                    }

                    // Height is 120% of width using integer division: 925 gives 1110, and 800
                    // gives 960.
                    frameFaceLayoutParams.height = width * 120 / 100;
                    frameFaceLayoutParams.width = width;

                    binding.frameFaceRelativeLayout.setLayoutParams(frameFaceLayoutParams);

                    // Weight 1 with zero width makes the left and right fillers split the leftover
                    // space equally around the centre column.
                    LinearLayout.LayoutParams layoutParamsLeftRight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    binding.frameFaceRight.setLayoutParams(layoutParamsLeftRight);
                    binding.frameFaceLeft.setLayoutParams(layoutParamsLeftRight);

                    LinearLayout.LayoutParams layoutParamsCenter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    binding.linearFaceCenter.setLayoutParams(layoutParamsCenter);

                    int[] positionInWindow = new int[2];
                    // Screen coordinates are taken after the size change, but they reflect the
                    // layout measured so far.
                    binding.frameFaceRelativeLayout.getLocationOnScreen(positionInWindow);


                    frameFace.setStartX(positionInWindow[0]);
                    frameFace.setStartY(positionInWindow[1]);
                    frameFace.setHeightFrame(binding.frameFaceRelativeLayout.getMeasuredHeight());
                    frameFace.setWidthFrame(binding.frameFaceRelativeLayout.getMeasuredWidth());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Switches the screen to manual capture by showing the capture button and hiding the status,
     * subtitle, counter and image views. It also sets the attempt budget to zero.
     */
    private void setManualMode(){
        isManualMode=true;
        remainingAll=0;

        ActivitySelfieAinuLivenessBinding binding = getBinding();

        binding.takePictureImageView.setVisibility(View.VISIBLE);

        binding.textStatus.setVisibility(View.GONE);
        binding.subtitleTextView.setVisibility(View.GONE);
        binding.tvCountKYC.setVisibility(View.GONE);
        binding.emijiImage.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ToastManager.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // The content view comes from the lazy binding, so all later getBinding calls refer to the
        // views on screen.
        setContentView(getBinding().getRoot());

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        WindowFlags.setFlags(getWindow(),WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        configRemaining();
        initialConfig();

        // Only registers layout listeners here; the actual bind happens after layout, once the
        // later setup calls have also run.
        setupCameraProvider();
        setLanguage();
        setSizeFaceFrame();
        setColor();
        initialView();
        // Runs last, so it overrides remainingAll from configRemaining and the button visibility
        // set in initialView.
        setManualMode();

    }

    @Override
    public void onPause() {
        ToastManager.onActivityPaused(this);
        super.onPause();

    }

    /**
     * Resets the back, next-screen and incorrect-count state each time the screen comes to the
     * front.
     */
    @Override
    public void onResume() {
        ToastManager.onActivityResumed(this);
        super.onResume();

        isBack=false;
        nextActivity=false;
        incorrectCount=0;
        // isDone is cleared only when isShare is false.
        if(!isShare) {
            isDone=false;

        }


    }

    @Override
    public void onDestroy() {
        ToastManager.onActivityDestroyed(this);
        if(executors!=null){
            // shutdown lets a queued capture callback finish but accepts no new tasks.
            executors.shutdown();
        }
        super.onDestroy();

    }




    /**
     * Shows the blocking overlay, logs the back action, and waits for the back-button status call
     * before finishing.
     */
    @Override
    public void onBackPressed() {
        getBinding().progressBackground.setVisibility(View.VISIBLE);

        new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("HUkr"),NativeStringDecoder.decrypt("HUkg"));

        ServiceUtil serviceUtil = new ServiceUtil();
        // Whatever the response, the callback sets RESULT_OK with the launching intent and closes
        // the activity.
        ServiceCallback callback = new ServiceCallback() {
            @Override
            public void onReturn(ResponseSendVideoCallStatus responseSendVideoCallStatus, int type) {
                Intent intent = getIntent();
                setResult(Activity.RESULT_OK,intent);
                finish();

            }
        };
        serviceUtil.callServiceVideoCallStatusBackButton(NativeStringDecoder.decrypt("HUkl"),callback);

    }

    // the touch hook may consume the event before normal dispatch
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = MotionEventSource.handleDispatchTouchEvent(ev);
        return handled ? handled : super.dispatchTouchEvent(ev);
    }

    /**
     * Reached only for touches that no child view consumed; the hook gets the first chance and
     * super runs when it declines.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = MotionEventSource.handleTouchEvent(event);
        return handled ? handled : super.onTouchEvent(event);
    }

}
