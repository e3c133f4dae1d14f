/*
 * Runs the selfie liveness step of a KYC flow. An instruction video plays while the front camera
 * feeds a face detector, whose trackers report to a shared UserActionSession; when the session
 * says it is ready, a one-second countdown fires the shutter. The user then reviews the shot and
 * either recaptures or submits it, which posts the card and face images as base64 to a compare
 * endpoint and branches on the server result code. The possible outcomes are approval, a retry
 * dialog, the mobile number screen or the result page. A handler-driven timeout, static holders
 * (ValueTemp, ImageFileTemp, KycState, KycConfig) and a few flags (isRestartCamera,
 * isFaceMatch_Capture, compareCount, limit_retry) tie these stages together.
 */
package th.co.bribeza.kyc_lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.MediaActionSound;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.face.FaceDetector;

import norterio.AlertHelper;
import norterio.Camera2Control;
import norterio.EventTracker;
import norterio.FaceScoreData;
import norterio.FaceTrackerFactory;
import norterio.KycConfig;
import norterio.KycMessages;
import norterio.KycState;
import norterio.NormalCameraControl;
import norterio.SessionListener;
import norterio.UserActionSession;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.bribeza.kyc_lib.humanity_check.camera_control.CameraSourcePreview;
import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.GraphicOverlay;
import th.co.bribeza.kyc_lib.model.CompareFaceObject;
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject;
import th.co.bribeza.kyc_lib.base.KycBaseActivity;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.network.AsyncHttpClient;
import th.co.bribeza.kyc_lib.network.HttpResponseHandler;
import th.co.bribeza.kyc_lib.network.HttpService;
import th.co.bribeza.kyc_lib.utils.DebugConfig;
import th.co.bribeza.kyc_lib.utils.ImageFileTemp;
import th.co.bribeza.kyc_lib.utils.ModifyImage;
import th.co.bribeza.kyc_lib.utils.Utils;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

/**
 * The activity owns the camera control, the face detector, the countdown Timer and the timeout
 * Runnable. Every path that captures, retries or leaves the screen has to keep these in step: the
 * countdown cancelled, the preview released and the timeout removed or reposted.
 */
public class HumanityCheckActivity extends KycBaseActivity {

    /**
     * Holds the application context, set in onCreate. startCamera passes it to the detector,
     * tracker factory and camera builders, and uses it for the toast shown when face detection is
     * unavailable.
     */
    Context context;
    protected AppCompatTextView tvTimer, prepare_TextView, tvCount, statusTextView;
    private CameraSourcePreview preview;
    private GraphicOverlay faceOverlay;
    private RelativeLayout show_image_RelativeLayout;
    private ImageView takepicture_ImageView, capture_imageView;
    private TextView reCapture_TextView;
    private TextView useImage_TextView;
    private VideoView human_videoView;
    private AppCompatTextView subtitle_TextView;
    private ImageView ivAutoFocus;

    /**
     * Supplies the two instruction video URLs and the endpoint paths. The compare path below is
     * read once, when the field is initialised, and is then appended to domainServer in
     * compareFace.
     */
    private HttpService mResourcesLibrary = new HttpService();
    private String domainServer = ValueTemp.rootUrlApi;
    private String serviceGetInfoCardImage = mResourcesLibrary.getApiKycVerifyFace();

    /**
     * A non-null value means a countdown was started and has not yet fired. onPause cancels it but
     * keeps the reference so that onResume can restart it, while timer_count_down sets it to null
     * once the picture is taken.
     */
    private Timer timer;
    private MediaActionSound sound;
    /**
     * Request codes for the result page and the mobile number screen. onActivityResult ignores
     * both, so returning from either screen ends this activity.
     */
    private int resultPage_RequestCode = 344,
            mobilePhoneNo_RequestCode = 345;

    // Camera Controls
    boolean useCamera2 = false;
    private Camera2Control camera2Control = null;
    private NormalCameraControl normalCamControl = null;

    private FaceDetector detector = null;
    /**
     * Set to true whenever the preview has been stopped after a capture or a timeout. retryCapture
     * only rebuilds the camera when this is true, so a retry without a prior release keeps the
     * running preview.
     */
    private boolean isRestartCamera = false;
    /**
     * Set by onPause. Together with isFirst it tells onResume that the preview was stopped and
     * must be rebuilt.
     */
    private boolean isPause = false;
    private RelativeLayout video_RelativeLayout;
    private RelativeLayout frameFace_RelativeLayout;
    private RelativeLayout progressBackground;

    /**
     * Seconds left in the auto-capture countdown. startCountdown reloads it from
     * ValueTemp.countDownAutoCapture, and timer_count_down decrements it once per tick.
     */
    private int timer_countdown = ValueTemp.countDownAutoCapture;
    /**
     * One session object is shared by the label updates here and by the face trackers created in
     * startCamera, so score changes reported by the trackers reach the listener set in
     * refreshCountLabel.
     */
    private UserActionSession userActionSession = new UserActionSession();
    /**
     * Number of timeouts after which the camera is still restarted. The timeout runnable
     * decrements it before showing the popup: starting at 2, the first timeout leaves 1 and
     * retries, while the second leaves 0 and switches to manual capture.
     */
    private int limit_retry = 2;
    /**
     * True once showFaceCaptured has switched to manual capture. It changes the branch taken by
     * retryCapture and forces the manual flag "Y" in compareFace.
     */
    private Boolean isFaceMatch_Capture = false;
    /**
     * Remaining compare attempts. onCreate sets it to 2 for an ID card and 1 otherwise, and each
     * use-image click decrements it before the request is sent. In handleResult a value above zero
     * allows a retry dialog, while zero or less leads to the final outcome.
     */
    private int compareCount = 2;
    /**
     * Becomes true when the card video completes or the passport video starts. retryCapture then
     * hides the video instead of resuming it.
     */
    private boolean isVideo_Finish = false;
    /**
     * Playback position saved by the normal capture callback, so that retryCapture can seek the
     * card video back to where it was paused.
     */
    private int currentVideoTime = 0;
    /**
     * Manual-passport flag sent to the compare API for passports. onCreate overwrites it with the
     * "isManualPassport" extra, and getStringExtra returns null when that extra is absent.
     */
    private String state_Passport = "Y";          //for compareFace only passport

    //handler timeout case
    private final Handler mHandlerLimitTime = new Handler();//for handle session limit
    /**
     * Fires when no capture has started within ValueTemp.timeoutAutoCapture. It is posted in
     * onCreate and reposted by retryCapture, and it is removed by takePicker, by the use-image
     * click and by onDestroy.
     */
    private Runnable mRunnableLimitTime = new Runnable() {
        @Override
        public void run() {
            limit_retry--;
            KycState.verifyStatus = 5;

            showPopUp((Activity) HumanityCheckActivity.this);
        }
    };

    //region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records that the selfie screen was opened, before any view or camera setup.
        new EventTracker().track(this, "SELFIE", "OPEN_SELFIE");

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Fullscreen has to be applied before setContentView so the preview layout is measured
        // without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_humaniity_check_v1);

        context = getApplicationContext();
        // Publishes the current KYC stage in shared static state for other screens to read.
        ValueTemp.state = "VERIFY_FACE";

        //region check profile
        Intent backIntent = getIntent();
        // Any failure reading the extra is swallowed, which leaves the default "Y" in place.
        try {
            state_Passport = backIntent.getStringExtra("isManualPassport");
        } catch (Exception e) {
        }
        // The result is set to RESULT_OK with the incoming intent up front, so every later
        // finish() returns OK even on paths that never call setResult again.
        setResult(RESULT_OK, backIntent);
        //endregion

        bindViews(); //bind and implement
        // The order matters here: views must be bound before anything touches them,
        // refreshCountLabel starts the session and installs its listener, and startCamera then
        // hands that session and the overlay to the trackers.
        playCardVideo();
        bindButtonListeners();
        refreshCountLabel();
        startCamera();

        //limit timeout for face capture
        mHandlerLimitTime.postDelayed(mRunnableLimitTime, ValueTemp.timeoutAutoCapture);

        //limit capture for send api count
        if (ValueTemp.typeCard.equals("idcard")) {
            compareCount = 2;
        } else {
            compareCount = 1;
        }

        // Clearing isFirst here means the onResume that follows creation does not start the camera
        // a second time; later resumes restart it only after an onPause.
        isFirst = false;
    }
    //endregion

    //region onDestroy,onPause,onResume
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the preview before releasing the detector that feeds it, and removes the timeout
        // so that its popup cannot be shown for a destroyed activity.
        releasePreview();
        if (detector != null) {
            detector.release();
        }
        if (sound != null) {
            sound.release();
        }
        if (mHandlerLimitTime != null) {
            if (mRunnableLimitTime != null) {
                mHandlerLimitTime.removeCallbacks(mRunnableLimitTime);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Marks that the preview is being released, so onResume knows to rebuild the camera.
        isPause = true;

        if (timer != null) {
            // Cancelling stops the ticks but keeps the reference, which onResume checks to restart
            // the countdown from the full value.
            timer.cancel();
        }

        // The preview is stopped while the activity is not visible, so the camera is free during
        // the pause.
        releasePreview();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A camera rebuild happens only on a resume that follows a pause, never on the resume that
        // immediately follows onCreate.
        if (!isFirst && isPause) {
            startCamera();
        }
        // A countdown that was interrupted by the pause restarts from
        // ValueTemp.countDownAutoCapture rather than from the remaining seconds.
        if (timer != null) {
            startCountdown();
        }
    }
    //endregion

    //region onActivityResult,onBackPressed
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whatever the request code or result, returning from the result page or the mobile number
        // screen closes this screen with RESULT_OK.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Logs the close button and ends the compare-face page before finishing with the same OK
        // result as the other exits.
        new EventTracker().track(this, "SELFIE", "BUTTON_CLOSE_SELFIE");
        new EventTracker().endPage("CompareFace");

        setResult(RESULT_OK, getIntent());
        finish();
        super.onBackPressed();
    }
    //endregion

    private boolean isFirst = true;

    //region camera
    private final NormalCameraControl.ShutterCallback cameraShutterCallBack = new NormalCameraControl.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };


    //region callBack normal
    private final NormalCameraControl.PictureCallback normalPreviewCallBack =
            new NormalCameraControl.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap) {

                    subtitle_TextView.setVisibility(View.GONE);
                    human_videoView.setVisibility(View.GONE);
                    video_RelativeLayout.setVisibility(View.GONE);

                    show_image_RelativeLayout.setVisibility(View.VISIBLE);
                    takepicture_ImageView.setVisibility(View.GONE);

                    //resize down image
                    ModifyImage matrixObj = new ModifyImage();
                    try {
                        // If resizing throws, the full-size bitmap is kept, so a usable image is
                        // still shown and later sent.
                        ImageFileTemp.image_file_Face = matrixObj.resizeDownCall(bitmap);
                    } catch (Exception er) {
                        er.printStackTrace();
                        ImageFileTemp.image_file_Face = bitmap;
                    }
                    capture_imageView.setImageBitmap(ImageFileTemp.image_file_Face);

                    subtitle_TextView.setVisibility(View.GONE);

                    human_videoView.pause();
                    // The position is saved before hiding the view, so retryCapture can seek back
                    // to it and resume the card video.
                    currentVideoTime = human_videoView.getCurrentPosition();
                    human_videoView.setVisibility(View.GONE);

                    // Marks the camera as released, so a later retryCapture rebuilds it through
                    // startCamera.
                    isRestartCamera = true;

                    releasePreview();

                }
            };
    //endregion

    //region callBack smartCam
    private final Camera2Control.ShutterCallback smartCameraShutterCallback = new Camera2Control.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };
    /**
     * Callback for the Camera2 control. It decodes the first plane of the captured Image into a
     * bitmap, then resizes and reorients it. Each step falls back to the previous bitmap on
     * failure and logs the error to the event tracker.
     */
    private final Camera2Control.PictureCallback smartCameraPreviewCallback =
            new Camera2Control.PictureCallback() {
                @Override
                public void onPictureTaken(Image image) {

                    // The entire buffer capacity is copied and handed to BitmapFactory, which
                    // decodes it as a compressed image and returns null if it cannot.
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    byte[] bytes = new byte[buffer.capacity()];
                    buffer.get(bytes);
                    Bitmap bitmapImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);

                    //resize down image
                    ModifyImage matrixObj = new ModifyImage();
                    try {
                        // The DebugConfig switch forces the failure path so that the fallback to
                        // the unresized bitmap can be exercised.
                        if (DebugConfig.test_resizeDownCall_face_error) {
                            throw new Exception("test_resizeDownCall_face_error");
                        }
                        ImageFileTemp.image_file_Face = matrixObj.resizeDownCall(bitmapImage);
                    } catch (Exception er) {
                        er.printStackTrace();
                        ImageFileTemp.image_file_Face = bitmapImage;

                        new EventTracker().track(HumanityCheckActivity.this, "SELFIE", "face resizeDownPreview : " + er.toString());
                    }

                    //region for rotate image when not auto rotate from device orientation
                    try {
                        if (DebugConfig.test_modifyOrientation_face_error) {
                            throw new Exception("test_modifyOrientation_face_error");
                        }
                        // If reorientation throws, the resized image from the previous step is
                        // kept unchanged.
                        ImageFileTemp.image_file_Face = matrixObj.modifyOrientation(ImageFileTemp.image_file_Face, HumanityCheckActivity.this, false);

                    } catch (Exception er) {
                        er.printStackTrace();

                        new EventTracker().track(HumanityCheckActivity.this, "SELFIE", "face modifyOrientation : " + er.toString());
                    }
                    // Guards against either step returning null: the directly decoded bitmap is
                    // used instead, so the review view and compareFace always get the best image
                    // available.
                    if (ImageFileTemp.image_file_Face == null) {
                        ImageFileTemp.image_file_Face = bitmapImage;
                    }
                    //endregion

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            subtitle_TextView.setVisibility(View.GONE);
                            human_videoView.setVisibility(View.GONE);
                            video_RelativeLayout.setVisibility(View.GONE);

                            show_image_RelativeLayout.setVisibility(View.VISIBLE);
                            takepicture_ImageView.setVisibility(View.GONE);

                            capture_imageView.setImageBitmap(ImageFileTemp.image_file_Face);
                        }
                    });

                    // The camera is marked released and stopped, exactly as in the normal
                    // callback.
                    isRestartCamera = true;

                    releasePreview();
                }
            };
    /**
     * Camera2 face rectangles are received but not used for anything.
     */
    private Camera2Control.FaceRectCallback rectCallBack =
            new Camera2Control.FaceRectCallback() {
                @Override
                public void onFaceRect(Rect rect) {
                }
            };
    /**
     * Tap-to-focus handler. It shows the focus indicator centred on the touch point, asks the
     * active camera control to focus, and hides the indicator once focusing reports back.
     */
    private View.OnTouchListener onVideoTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The event is passed to the view's own handling first, so normal touch behaviour
            // still happens.
            v.onTouchEvent(event);

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Subtracting half of the indicator size centres it on the finger. For example, if
                // dpToPx(60) returns 180, a tap at x = 300 places the indicator at 300 - 90 = 210.
                int offsetX = (int) (event.getX() - Utils.dpToPx(60) / 2);
                int offsetY = (int) (event.getY() - Utils.dpToPx(60) / 2);

                ivAutoFocus.setTranslationX(offsetX);
                ivAutoFocus.setTranslationY(offsetY);

                ivAutoFocus.setVisibility(View.VISIBLE);
                ivAutoFocus.bringToFront();

                if (useCamera2) {
                    if (camera2Control != null) {
                        // Camera2 needs the event and the view size to map the tap to a focus
                        // region, while the normal control focuses without coordinates.
                        camera2Control.autoFocus(new Camera2Control.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivAutoFocus.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }, event, v.getWidth(), v.getHeight());
                        return false;
                    }
                } else {
                    if (normalCamControl != null) {
                        normalCamControl.autoFocus(new NormalCameraControl.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivAutoFocus.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });
                        return false;
                    }
                }
                // This is reached only when no camera control exists, so the indicator is hidden
                // right away.
                ivAutoFocus.setVisibility(View.GONE);
            }
            return false;
        }
    };
    //endregion

    //endregion

    private RelativeLayout videoProgress_RelativeLayout;

    //region method

    //region faceCompare

    private void refreshCountLabel() {
        // Starts the session and shows the first requested action with its count. In Chinese the
        // count is written as "label (prefix N unit)"; for example, a type 1 action with count 3
        // in another language reads "smile text : 3 unit".
        userActionSession.start();
        FaceScoreData mFaceScoreData = userActionSession.getScoreData();
        if (mFaceScoreData != null) {
            tvCount.setText(
                    (ValueTemp.language.equals("zh")
                            ? getCaptureTypeLabel(mFaceScoreData.getType())
                            + " (" + KycMessages.countPrefix + mFaceScoreData.getCount() + KycMessages.countUnit + ")"
                            : getCaptureTypeLabel(mFaceScoreData.getType())
                            + " : " + mFaceScoreData.getCount() + " " + KycMessages.countUnit));
        }

        // The listener is the only link from face tracking to the countdown. Connection changes
        // switch the status text, and score changes either refresh the label or, once the session
        // is ready, hide the prompts and start the auto-capture countdown.
        userActionSession.setListener(new SessionListener() {
            @Override
            public void onConnectionChanged(final Boolean isConnectServerSuccess) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusTextView.setText(isConnectServerSuccess ? KycMessages.faceStatusFound : KycMessages.faceStatusWaiting);
                    }
                });
            }

            @Override
            public void onScoreChanged(FaceScoreData mScoreData) {
                // isUpdated is tested first, so a score that is both updated and ready only
                // refreshes the label; the countdown waits for a later ready callback.
                if (mScoreData.isUpdated()) {
                    tvCount.setVisibility(View.VISIBLE);
                    statusTextView.setVisibility(View.VISIBLE);

                    tvCount.setText(
                            (ValueTemp.language.equals("zh")
                                    ? getCaptureTypeLabel(mScoreData.getType())
                                    + " (" + KycMessages.countPrefix + mScoreData.getCount() + KycMessages.countUnit + ")"
                                    : getCaptureTypeLabel(mScoreData.getType())
                                    + " : " + mScoreData.getCount() + " " + KycMessages.countUnit));

                } else if (mScoreData.isReady()) {

                    statusTextView.setVisibility(View.GONE);
                    subtitle_TextView.setVisibility(View.GONE);
                    tvCount.setVisibility(View.GONE);

                    startCountdown();
                }
            }
        });
    }

    /**
     * Maps an action type to its prompt: 2 turns the head, 1 smiles and 0 blinks. Any other value
     * gives an empty label.
     */
    private String getCaptureTypeLabel(int faceScore) {
        return faceScore == 2
                ? KycMessages.actionTurnHead
                : faceScore == 1
                ? KycMessages.actionSmile
                : faceScore == 0
                ? KycMessages.actionBlink
                : "";
    }

    /**
     * After the first layout pass, sets the face frame height to 120 percent of its measured
     * width, so the frame is taller than wide regardless of screen size.
     */
    private void adjustPreviewHeight() {
        frameFace_RelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {

                    // The listener is removed first, because setLayoutParams triggers another
                    // layout that would otherwise run this again.
                    frameFace_RelativeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    int iv_height = frameFace_RelativeLayout.getMeasuredWidth();

                    ViewGroup.LayoutParams iv_icon_param = frameFace_RelativeLayout.getLayoutParams();

                    // Integer maths with the multiplication done first. For a width of 1000 this
                    // gives 1200; for 333 it gives 39960 / 100 = 399.
                    iv_icon_param.height = iv_height * 120 / 100;

                    frameFace_RelativeLayout.setLayoutParams(iv_icon_param);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //endregion

    private void stopCountdown() {

        // Returns to the "perform actions" state: Camera2 face detection is turned off if the
        // camera is open, the session restarts its counting, and the prompts show again with the
        // new first action.
        if ((camera2Control != null)
                && (!camera2Control.isClosed())) {
            camera2Control.setFaceDetection(false);
        }

        userActionSession.restart();
        FaceScoreData mScoreData = userActionSession.getScoreData();

        tvCount.setVisibility(View.VISIBLE);
        statusTextView.setVisibility(View.VISIBLE);

        if (mScoreData != null) {

            tvCount.setText(
                    (ValueTemp.language.equals("zh")
                            ? getCaptureTypeLabel(mScoreData.getType())
                            + " (" + KycMessages.countPrefix + mScoreData.getCount() + KycMessages.countUnit + ")"
                            : getCaptureTypeLabel(mScoreData.getType())
                            + " : " + mScoreData.getCount() + " " + KycMessages.countUnit));

        }
    }

    private void startCountdown() {
        // Turns on Camera2 face detection while counting down, then replaces any running Timer, so
        // only one countdown ticks at a time.
        if ((camera2Control != null) && !camera2Control.isClosed()) {
            camera2Control.setFaceDetection(true);
        }

        if (timer != null) {
            timer.cancel();
        }
        // Each countdown starts from the configured value, whether it was started by the session,
        // the manual button or onResume.
        timer_countdown = ValueTemp.countDownAutoCapture;
        timer = new Timer();
        // Ticks fire at once and then every 1000 ms on the Timer's own thread; timer_count_down
        // moves the work onto the UI thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                timer_count_down();
            }
        }, 0, 1000);
    }

    private void startPreview() {

        // Attaches the active control to the preview and overlay. If the start throws IOException,
        // the control is released and set to null, so later focus and capture calls skip it.
        if (useCamera2) {
            if (camera2Control != null) {
                try {
                    preview.start(camera2Control, faceOverlay);
                } catch (IOException e) {
                    camera2Control.release();
                    camera2Control = null;
                }
            }
        } else {
            if (normalCamControl != null) {
                try {
                    preview.start(normalCamControl, faceOverlay);
                } catch (IOException e) {
                    normalCamControl.release();
                    normalCamControl = null;
                }
            }
        }
    }

    private void releasePreview() {
        // Only the preview is stopped. The controls are rebuilt by startCamera the next time they
        // are needed.
        preview.stop();
    }

    private void takePicker() {

        // The timeout is removed before the shutter fires, so the limit popup cannot appear over
        // the photo being reviewed.
        mHandlerLimitTime.removeCallbacks(mRunnableLimitTime);

        if (sound == null) {
            // The sound object is created lazily, reused for every capture and released in
            // onDestroy.
            sound = new MediaActionSound();
        }
        sound.play(MediaActionSound.SHUTTER_CLICK);

        // The callback pair must match the control type, because the Camera2 callback receives an
        // Image while the normal one receives a Bitmap.
        if (useCamera2) {
            if (camera2Control != null) {
                camera2Control.takePicture(
                        smartCameraShutterCallback,
                        smartCameraPreviewCallback);
            }
        } else {
            if (normalCamControl != null) {
                normalCamControl.takePicture(
                        cameraShutterCallBack,
                        normalPreviewCallBack);
            }
        }
    }

    private void bindViews() {

        show_image_RelativeLayout = findViewById(R.id.show_image_RelativeLayout);
        capture_imageView = findViewById(R.id.capture_imageView);
        reCapture_TextView = findViewById(R.id.reCapture_TextView);
        human_videoView = findViewById(R.id.human_videoView);
        video_RelativeLayout = findViewById(R.id.video_RelativeLayout);
        videoProgress_RelativeLayout = findViewById(R.id.progressBackground_video);
        subtitle_TextView = findViewById(R.id.subtitle_TextView);
        takepicture_ImageView = findViewById(R.id.takepicture_ImageView);

        ImageView swap = findViewById(R.id.btn_switch);
        preview = findViewById(R.id.preview);
        faceOverlay = findViewById(R.id.faceOverlay);
        ivAutoFocus = findViewById(R.id.ivAutoFocus);
        tvTimer = findViewById(R.id.tvTimer);
        prepare_TextView = findViewById(R.id.prepare_TextView);
        tvCount = findViewById(R.id.tvCount);
        statusTextView = findViewById(R.id.textStatus);
        useImage_TextView = findViewById(R.id.useImage_TextView);
        frameFace_RelativeLayout = findViewById(R.id.frameFace_RelativeLayout);

        progressBackground = findViewById(R.id.progressBackground);
        // An empty click listener makes the progress overlay clickable, so it absorbs taps and the
        // buttons underneath cannot be used while a request is running.
        progressBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        prepare_TextView.setText(KYCTextLanguage.kyc_prepare_ready);
        statusTextView.setText(KycMessages.faceStatusWaiting);

        useImage_TextView.setText(KYCTextLanguage.kyc_text_use_this_image);
        reCapture_TextView.setText(KYCTextLanguage.kyc_text_recapture);

        // Registered here, after the frame view has been found, so the listener attaches to a real
        // view.
        adjustPreviewHeight();
    }

    /**
     * In manual mode this only shows the shutter button again and hides the review. Otherwise it
     * resumes or hides the video, clears the captured flag, reposts the timeout and resets the
     * session. In both cases the camera is rebuilt only when it was released.
     */
    public void retryCapture() {

        if (isFaceMatch_Capture) {
            takepicture_ImageView.setVisibility(View.VISIBLE);

            show_image_RelativeLayout.setVisibility(View.GONE);

            if (!isRestartCamera) return;
        } else {
            if (isVideo_Finish) {
                subtitle_TextView.setVisibility(View.GONE);
                human_videoView.stopPlayback();
                human_videoView.setVisibility(View.GONE);

            } else {
                subtitle_TextView.setVisibility(View.VISIBLE);

                // The card video resumes from the position saved at capture, unless it has
                // finished or the passport video has replaced it.
                human_videoView.seekTo(currentVideoTime);
                human_videoView.start();
                human_videoView.setVisibility(View.VISIBLE);
            }

            KycConfig.isFaceCaptured = false;
            // Removing before posting keeps at most one pending timeout, however often a retry is
            // requested.
            mHandlerLimitTime.removeCallbacks(mRunnableLimitTime);
            mHandlerLimitTime.postDelayed(mRunnableLimitTime, ValueTemp.timeoutAutoCapture);

            show_image_RelativeLayout.setVisibility(View.GONE);

            stopCountdown();

            if (!isRestartCamera) return;
        }

        startCamera();

    }

    /**
     * Builds a fast, tracking face detector limited to the most prominent face, with landmarks and
     * classifications, and replaces any previous detector. It then builds the front-facing control
     * and starts the preview. The camera is started even if the detector is not operational; only
     * the overlay is hidden in that case.
     */
    private void startCamera() {
        FaceDetector.Builder builder = new FaceDetector.Builder(context);
        builder.setLandmarkType(FaceDetector.ALL_LANDMARKS);
        builder.setClassificationType(FaceDetector.ALL_CLASSIFICATIONS);
        builder.setMode(FaceDetector.FAST_MODE);
        builder.setTrackingEnabled(true);
        builder.setProminentFaceOnly(true);

        if (detector != null) {
            detector.release();
        }
        detector = builder.build();
        if (detector.isOperational()) {
            // MultiProcessor creates one tracker per detected face through FaceTrackerFactory,
            // which receives the overlay, the context and the shared session.
            detector.setProcessor(new MultiProcessor.Builder<>(new FaceTrackerFactory(faceOverlay, context, userActionSession)).build());
        } else {
            faceOverlay.setVisibility(View.GONE);
            Toast.makeText(context, KYCTextLanguage.kyc_text_cant_use_face_detect, Toast.LENGTH_SHORT).show();
        }

        if (useCamera2) {

            Camera2Control.Builder builder2 = new Camera2Control.Builder(context, detector);
            builder2.setFocusMode(CaptureRequest.CONTROL_AF_MODE_MACRO);
            builder2.setFacing(1);
            camera2Control = builder2.build();
            camera2Control.setFaceRectCallback(rectCallBack);
            // If Camera2 is not native, the flag is cleared and startCamera runs again. The flag
            // is now false, so that second call takes the normal branch and does not recurse
            // further.
            if (!camera2Control.isCamera2Native()) {
                useCamera2 = false;
                startCamera();
                return;
            }
        } else {
            int devAPIVersion = Build.VERSION.SDK_INT;
            NormalCameraControl.Builder builder1;

            // Both branches build the same control; only API levels at or below Lollipop also get
            // continuous-picture focus.
            if (devAPIVersion > Build.VERSION_CODES.LOLLIPOP) {
                builder1 = new NormalCameraControl.Builder(context, detector);

            } else {
                builder1 = new NormalCameraControl.Builder(context, detector);

                builder1.setFocusMode("continuous-picture");
            }
            builder1.setFacing(1);
            builder1.setRequestedFps(60.0F);
            normalCamControl = builder1.build();
        }

        startPreview();
    }

    //endregion

    //region button
    private void bindButtonListeners() {

        // Submitting the photo switches to the second instruction video, uses up one compare
        // attempt and removes the timeout before sending. For example, with an ID card the first
        // submit sends count "1" and a second submit sends "0"; a passport sends "0" on its first
        // submit.
        useImage_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new EventTracker().track(HumanityCheckActivity.this, "SELFIE", "BUTTON_USE_PHOTO_SELFIE");

                playPassportVideo();

                compareCount--;

                mHandlerLimitTime.removeCallbacks(mRunnableLimitTime);

                compareFace();

            }
        });

        reCapture_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EventTracker().track(HumanityCheckActivity.this, "SELFIE", "BUTTON_RE_CAPTURE_SELFIE");
                retryCapture();
            }
        });

        // Manual capture bypasses session readiness and starts the countdown straight away, hiding
        // the prompts just as the ready callback does.
        takepicture_ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EventTracker().track(HumanityCheckActivity.this, "SELFIE", "BUTTON_MANUAL_CAPTURE_SELFIE");

                takepicture_ImageView.setVisibility(View.GONE);

                statusTextView.setVisibility(View.GONE);
                subtitle_TextView.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);

                startCountdown();
            }
        });
    }

    /**
     * Plays the first instruction video. A progress overlay shows until buffering reaches 100
     * percent or rendering starts; an error hides the video container; and completion marks the
     * video finished and hides it.
     */
    private void playCardVideo() {

        human_videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        // Subtitles appear only after full buffering, so they are not shown over a
                        // loading spinner.
                        if (percent == 100) {
                            videoProgress_RelativeLayout.setVisibility(View.GONE);
                            subtitle_TextView.setVisibility(View.VISIBLE);
                        } else {
                            videoProgress_RelativeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        human_videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoProgress_RelativeLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });

        human_videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                //hide it will also hide surface view
                video_RelativeLayout.setVisibility(View.GONE);

                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own; the flow simply continues without the video.
                return true;

            }
        });

        Random random = new Random();

        // The URL comes from HttpService, and the subtitle text for this video comes from
        // KycConfig.subtitleText.
        String url = mResourcesLibrary.getUrlStep1();
        Uri videoUri = Uri.parse(url);

        human_videoView.setVideoURI(videoUri);
        human_videoView.start();

        subtitle_TextView.setVisibility(View.VISIBLE);
        subtitle_TextView.setText(KycConfig.subtitleText);

        human_videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // isVideo_Finish is set on completion, so a later retryCapture hides the video
                // instead of seeking into it.
                isVideo_Finish = true;
                human_videoView.stopPlayback();
                human_videoView.setVisibility(View.GONE);

                subtitle_TextView.setVisibility(View.GONE);
                video_RelativeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Plays the second instruction video while the compare request runs. The same progress, error
     * and completion handling is attached to the shared VideoView.
     */
    private void playPassportVideo() {

        // The flag is set before playback, so a retry from a compare-failure dialog hides this
        // video rather than seeking the card video position within it.
        isVideo_Finish = true;

        // The capture callbacks hid both views, so they are shown again for the second video.
        human_videoView.setVisibility(View.VISIBLE);
        video_RelativeLayout.setVisibility(View.VISIBLE);

        human_videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        if (percent == 100) {
                            videoProgress_RelativeLayout.setVisibility(View.GONE);
                            subtitle_TextView.setVisibility(View.VISIBLE);
                        } else {
                            videoProgress_RelativeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        human_videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoProgress_RelativeLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });

        human_videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                //hide it will also hide surface view
                video_RelativeLayout.setVisibility(View.GONE);
                return true;
            }
        });

        Random random = new Random();

        String url = mResourcesLibrary.getUrlStep2();
        Uri videoUri = Uri.parse(url);

        human_videoView.setVideoURI(videoUri);
        human_videoView.start();

        subtitle_TextView.setVisibility(View.VISIBLE);
        subtitle_TextView.setText(KycConfig.subtitleText);

        human_videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isVideo_Finish = true;
                human_videoView.stopPlayback();
                human_videoView.setVisibility(View.GONE);

                subtitle_TextView.setVisibility(View.GONE);
                video_RelativeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Timeout dialog with a single OK button. limit_retry has already been decremented by the
     * timeout runnable. While it is still positive, OK restarts capture; once it reaches zero, OK
     * switches to manual capture.
     */
    public void showPopUp(final Activity mActivity) {
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity).create();
        LayoutInflater des = getLayoutInflater();
        View dialogView = des.inflate(R.layout.popup_ok_cancel, null);

        LinearLayout dialog_parent = (LinearLayout) dialogView.findViewById(R.id.dialog_parent);
        TextView title_TextView = (TextView) dialogView.findViewById(R.id.title_TextView);
        TextView cancelButton_TextView = (TextView) dialogView.findViewById(R.id.cancelButton_TextView);
        TextView okButton_TextView = (TextView) dialogView.findViewById(R.id.okButton_TextView);
        View lineBetweenButton_View = dialogView.findViewById(R.id.lineBetweenButton_View);

        okButton_TextView.setText("" + KYCTextLanguage.kyc_text_ok);
        title_TextView.setText("" + KYCTextLanguage.kyc_text_cant_capture);

        cancelButton_TextView.setText("" + KYCTextLanguage.kyc_text_retry);
        okButton_TextView.setText("" + KYCTextLanguage.kyc_text_ok);
        cancelButton_TextView.setVisibility(View.GONE);
        lineBetweenButton_View.setVisibility(View.GONE);

        okButton_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();

                    if (limit_retry > 0) {
                        new EventTracker().track(HumanityCheckActivity.this, "SELFIE", "BUTTON_RE_CAPTURE_SELFIE_ALERT_TIMEOUT");
                        // Marking the camera released and stopping the preview forces retryCapture
                        // to rebuild the camera even though no picture was taken.
                        isRestartCamera = true;
                        releasePreview();
                        retryCapture();
                    } else {
                        new EventTracker().track(HumanityCheckActivity.this, "SELFIE", "BUTTON_OK_SELFIE_ALERT_TIMEOUT");

                        //switch to manual capture and set compare count to zero
                        showFaceCaptured();
                    }

                }
            }
        });

        dialog_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.isShowing();
            }
        });

        cancelButton_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        // Back and outside touches cannot dismiss this dialog, so the OK button is its only exit.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setView(dialogView);

        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }

    }

    /**
     * Compare-failure dialog. When isReCaptureOnce is false it shows the "try again" text with
     * only the retry button, which calls retryCapture. When true it shows the image-error text
     * with only the OK button, which finishes the activity.
     */
    public void showPopUp_UpdateFailed(final Activity mActivity, final Boolean isReCaptureOnce) {
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity).create();
        LayoutInflater des = getLayoutInflater();
        View dialogView = des.inflate(R.layout.popup_ok_cancel, null);

        LinearLayout dialog_parent = (LinearLayout) dialogView.findViewById(R.id.dialog_parent);
        TextView title_TextView = (TextView) dialogView.findViewById(R.id.title_TextView);
        TextView cancelButton_TextView = (TextView) dialogView.findViewById(R.id.cancelButton_TextView);
        TextView okButton_TextView = (TextView) dialogView.findViewById(R.id.okButton_TextView);
        View lineBetweenButton_View = dialogView.findViewById(R.id.lineBetweenButton_View);

        cancelButton_TextView.setText("" + KYCTextLanguage.kyc_text_retry);
        okButton_TextView.setText("" + KYCTextLanguage.kyc_text_ok);

        if (!isReCaptureOnce) {
            title_TextView.setText("" + KYCTextLanguage.kyc_text_try_again);

            okButton_TextView.setVisibility(View.GONE);
        } else {
            title_TextView.setText("" + KYCTextLanguage.kyc_image_error);

            cancelButton_TextView.setVisibility(View.GONE);
        }
        lineBetweenButton_View.setVisibility(View.GONE);

        okButton_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EventTracker().track(HumanityCheckActivity.this, "SELFIE", "BUTTON_RE_CAPTURE_SELFIE_ALERT_COMPARE_FAIL");

                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    // Closes the screen with the RESULT_OK set earlier, without another compare.
                    finish();
                }
            }
        });

        dialog_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.isShowing();
            }
        });

        cancelButton_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    // Returns to capture, so the user can take a new photo and spend any remaining
                    // compare attempt.
                    retryCapture();
                }
            }
        });

        // Only outside touches are disabled here; the back key can still dismiss this dialog
        // without choosing either button.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setView(dialogView);

        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }

    }


    /**
     * Switches to manual capture after the final timeout. compareCount becomes zero, so the submit
     * decrement takes it below one and any failed compare in handleResult goes straight to the
     * final-outcome branches.
     */
    private void showFaceCaptured() {
        isFaceMatch_Capture = true;
        compareCount = 0;

        // Stopping the session prevents further ready callbacks from starting the countdown; from
        // now on capture comes only from the shutter button.
        userActionSession.stop();
        takepicture_ImageView.setVisibility(View.VISIBLE);

        statusTextView.setVisibility(View.GONE);
        subtitle_TextView.setVisibility(View.GONE);
        tvCount.setVisibility(View.GONE);
    }

    /**
     * Shows the blocking overlay, sets the auth, channel and language headers, reduces and
     * base64-encodes the face, then posts the card and face images with the attempt count and
     * manual flag. The response callback hides the overlay and passes the body to handleResult.
     */
    private void compareFace() {

        progressBackground.setVisibility(View.VISIBLE);

        AsyncHttpClient serviceAPI = new AsyncHttpClient();

        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", ValueTemp.token);
        header.put("channel", ValueTemp.channel);
        header.put("language", ValueTemp.language);
        serviceAPI.setHeader(header);

        ModifyImage matrixObj = new ModifyImage();

        // The face image is resized and encoded only when a bitmap exists. If encoding fails,
        // no request is sent and a retry is offered.
        if (ImageFileTemp.image_file_Face != null) {

            try {
                if (DebugConfig.test_callServiceApi_compare_encodeToStringBase64_card_error) {
                    throw new Exception("test_callServiceApi_compare_encodeToStringBase64_card_error");
                }
                ImageFileTemp.image_file_Face = matrixObj.resizeDownCall2(ImageFileTemp.image_file_Face);

                ImageFileTemp.image_file_Face_base64 = matrixObj.encodeToStringBase64(ImageFileTemp.image_file_Face);

            } catch (Exception er) {

                er.printStackTrace();

                new EventTracker().track(this, "SELFIE", "callServiceApi encodeToStringBase64 Face compare : " + er.toString());

                // No request was sent, so the attempt taken by the use-image click is given back
                // before the retry dialog.
                compareCount++;
                progressBackground.setVisibility(View.GONE);
                showPopUp_UpdateFailed((Activity) HumanityCheckActivity.this, false);
                return;
            }
        }

        // The remaining attempt count is sent as text, after the click's decrement.
        String compareTimesStr = "" + compareCount;
        // The manual flag depends on the document type: an ID card sends "N", a passport sends the
        // flag from the intent and any other type sends "Y". Manual capture overrides all of these
        // with "Y".
        String manualState = ValueTemp.typeCard.equals("idcard")
                ? "N"
                : ValueTemp.typeCard.equals("passport")
                ? state_Passport
                : "Y";

        String manualCompareStr = isFaceMatch_Capture ? "Y" : manualState;

        serviceAPI.httpResponsePost_multiPath(domainServer + serviceGetInfoCardImage, ImageFileTemp.image_file_IDCard_base64, ImageFileTemp.image_file_Face_base64, compareTimesStr, manualCompareStr,
                ValueTemp.ndidTran, ValueTemp.isBiomatrix, ValueTemp.identity, ValueTemp.mobileNo, ValueTemp.idCard, ValueTemp.transactionId, null, null, null, new HttpResponseHandler() {
            @Override
            public void onReturn(String rawResult, int responseHTTPCode) {

                progressBackground.setVisibility(View.GONE);

                handleResult(rawResult);

            }
        });

    }

    /**
     * Parses the compare response into CompareFaceObject and branches on its result code. "200"
     * approves; "500" with a profile id retries or ends in reject or the mobile number screen;
     * other "500" responses retry or open the result page; anything else retries or ends as
     * unknown.
     */
    private void handleResult(String rawResult) {

        CompareFaceObject object = new CompareFaceObject();

        JSONObject json = null;

        try {

            // If the body is not valid JSON, the exception is swallowed and the object keeps its
            // defaults, so ValueTemp's result fields are left as they were.
            json = new JSONObject(rawResult);

        } catch (JSONException e) {

        }
        if (json != null) {

            object.setParam(json);

            // The server's code and message are copied first; the approve, reject and unknown
            // branches then overwrite them with their own values.
            ValueTemp.resultCode = object.getResultCode();
            ValueTemp.resultMessage = object.getResultMessage();
        }

        Boolean showPopUpUpdateFail = false;
        if (object.getResultCode().equals("200")) {

            setResult(RESULT_OK, getIntent());

            KycState.approved = true;

            // Approval publishes result "01" and message "APPROVE" with status 7, then updates the
            // profile before finishing.
            ValueTemp.resultCode = "01";
            ValueTemp.resultMessage = "APPROVE";
            KycState.verifyStatus = 7;
            fetchProfileThenFinish();

        } else if (object.getResultCode().equals("500") && !object.getProfileId().equals("") && !object.getProfileId().equals("null")) {

            // While attempts remain, a retry-only dialog is shown. For example, with an ID card
            // the first 500 arrives with compareCount at 1 and offers a retry, and the second
            // arrives at 0 and takes the final branch.
            if (compareCount > 0) {

                showPopUpUpdateFail = false;

                //retry
                showPopUp_UpdateFailed((Activity) HumanityCheckActivity.this, showPopUpUpdateFail);

            } else {

                // For the two listed channels the outcome is a reject with status 6 followed by
                // the profile update; other channels continue to the mobile number screen with the
                // returned profile id.
                if (ValueTemp.channel.equals("MYAISSDK_REPI") || ValueTemp.channel.equals("SOFTSIMSDK")) {
                    ValueTemp.resultCode = "02";
                    ValueTemp.resultMessage = "REJECT";
                    KycState.verifyStatus = 6;

                    // The response callback hid the overlay, so it is shown again to block input
                    // during the profile update.
                    progressBackground.setVisibility(View.VISIBLE);
                    fetchProfileThenFinish();
                } else {
                    openMobilePhoneNo(object.getProfileId());
                }
            }

        } else if (object.getResultCode().equals("500")) {

            // The raw body of an unexpected 500 is sent to the event tracker.
            new EventTracker().track(this, "SELFIE", "" + rawResult);

            if (compareCount > 0) {

                // A "ZIP_FILE_FAIL" message gets the OK-only dialog that finishes the screen; any
                // other message gets the retry dialog.
                showPopUpUpdateFail = object.getResultMessage().equals("ZIP_FILE_FAIL") ? true : false;

                //retry
                showPopUp_UpdateFailed((Activity) HumanityCheckActivity.this, showPopUpUpdateFail);

            } else {
                // With no attempts left, status 6 is set and the result page opens; its return
                // then finishes this activity.
                KycState.verifyStatus = 6;
                openResultPage();
            }
        } else {

            if (compareCount > 0) {

                // showPopUpUpdateFail is still false here, so the retry-only dialog is shown.
                showPopUp_UpdateFailed((Activity) HumanityCheckActivity.this, showPopUpUpdateFail);

            } else {
                // With no attempts left, an unknown code is reported as "99" with "UNKNOWN_CASE"
                // before the result page opens.
                ValueTemp.resultCode = "99";
                ValueTemp.resultMessage = "UNKNOWN_CASE";

                openResultPage();
            }

        }

    }

    private void openMobilePhoneNo(String profileId) {
        // The profile id is passed on as text, and the screen's return is handled by
        // onActivityResult, which finishes this activity.
        Intent in = new Intent(this, MobilePhoneNoActivity.class);
        in.putExtra("profileId", ""+profileId);
        startActivityForResult(in, mobilePhoneNo_RequestCode);
    }

    /**
     * Posts an email derived from KycConfig.accountId together with the mobile number to the
     * profile update endpoint. On "200" it may set a redirect URL and then finishes; otherwise it
     * logs the body and shows an error message, leaving the screen open.
     */
    private void fetchProfileThenFinish() {

        AsyncHttpClient serviceAPI = new AsyncHttpClient();

        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", ValueTemp.token);
        header.put("channel", ValueTemp.channel);
        header.put("language", ValueTemp.language);
        serviceAPI.setHeader(header);

        JSONObject data = new JSONObject();
        // A failure building the JSON body is swallowed, and the request is sent with whatever
        // fields were added.
        try {
            data.put("email", KycConfig.accountId + "@kyc.example");
            data.put("mobileNo", ValueTemp.mobileNo);
        } catch (Exception err) {
        }

        // A local HttpService is used for the endpoint path instead of the field of the same name.
        HttpService mResourcesLibrary = new HttpService();
        serviceAPI.httpResponsePost(
                ValueTemp.rootUrlApi + mResourcesLibrary.getApiProfileUpdateProfile(), data,
                new HttpResponseHandler() {
                    @Override
                    public void onReturn(String rawResult, int responseHTTPCode) {

                        // The overlay is hidden before parsing, so the screen is usable again
                        // whether or not the update succeeded.
                        progressBackground.setVisibility(View.GONE);

                        ReturnDefaultObject returnParam = new ReturnDefaultObject();

                        JSONObject jsonData = null;
                        try {
                            jsonData = new JSONObject(rawResult);
                        } catch (Exception e) {
                        }

                        if (jsonData != null) {
                            returnParam.setParam_GetProfile(jsonData);
                        }

                        if (returnParam.getResultCode().equals("200")) {

                            //----------------redirect URL---------------------
                            String redirectURL = "";
                            // The server's redirectURL only acts as a switch. The stored redirect
                            // is built from KycConfig.redirectUrl plus the current result; for
                            // example, after approval the query is
                            // "?resultCode=01&resultMessage=APPROVE&transactionId=" followed by
                            // the transaction id.
                            JSONObject objResultInfo = returnParam.getResultInfo();
                            if (objResultInfo != null) {

                                try {
                                    redirectURL = objResultInfo.getString("redirectURL");
                                } catch (Exception err) {
                                    redirectURL = "";
                                }
                            }
                            // Both an empty value and the literal text "null" count as having no
                            // redirect.
                            if (!redirectURL.equals("") && !redirectURL.equals("null")) {

                                KycState.redirectUrl = KycConfig.redirectUrl + "?resultCode=" + ValueTemp.resultCode + "&resultMessage=" + ValueTemp.resultMessage + "&transactionId=" + ValueTemp.transactionId;
                            }
                            //----------------redirect URL---------------------

                            finish();
                        } else {

                            String eventResult = "" + rawResult;
                            new EventTracker().track(HumanityCheckActivity.this, "MOBILE_PHONE", eventResult);

                            AlertHelper Util = new AlertHelper();

                            // The message shown is the first non-empty one among the result
                            // message and the plain message, falling back to the default error
                            // text.
                            if (!returnParam.getResultMessage().equals("")) {
                                Util.showMessage(HumanityCheckActivity.this, "" + returnParam.getResultMessage());
                            } else if (!returnParam.getMessage().equals("")) {
                                Util.showMessage(HumanityCheckActivity.this, "" + returnParam.getMessage());
                            } else {
                                Util.showMessage(HumanityCheckActivity.this, "" + KycMessages.defaultErrorMessage);
                            }

                        }
                    }
                });
    }

    private void openResultPage() {
        // Opens the final result page. Its return reaches onActivityResult, which closes this
        // screen.
        startActivityForResult(new Intent(this, ResultPageActivity.class), resultPage_RequestCode);
    }
    //endregion

    //region time
    private void timer_count_down() {
        // Called by the Timer thread once per second. All view changes and the capture are posted
        // to the UI thread, so the counter is changed only on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Runs once per second on the UI thread. Values above 3 show only the prepare
                // text, values 3 to 1 show the digit, and at 0 or below the timer is cancelled,
                // the counter is reset from ValueTemp.countDownAutoCapture and the picture is taken.
                // With a start value of 5, the ticks show prepare, prepare, 3, 2, 1, and the fifth
                // second after the start triggers capture.
                if (timer_countdown > 3) {

                    try {
                        prepare_TextView.setVisibility(View.VISIBLE);
                        subtitle_TextView.setVisibility(View.GONE);
                    } catch (Exception er2) {
                    }

                } else if (timer_countdown > 0) {
                    try {
                        prepare_TextView.setVisibility(View.GONE);
                        subtitle_TextView.setVisibility(View.GONE);

                        tvTimer.setText("" + timer_countdown);
                    } catch (Exception e) {
                    }
                } else {

                    //countdown finished
                    if (timer != null) {
                        // Setting the field to null after cancelling keeps onResume from
                        // restarting the countdown once the picture has been requested.
                        timer.cancel();
                    }
                    timer = null;

                    timer_countdown = ValueTemp.countDownAutoCapture;

                    try {
                        prepare_TextView.setVisibility(View.GONE);
                        subtitle_TextView.setVisibility(View.GONE);
                        tvTimer.setText("");
                    } catch (Exception e) {
                    }

                    // The shutter is triggered last, after the countdown text has been cleared
                    // from the screen.
                    takePicker();

                }

                // This also runs after the capture branch, so the counter then ends one below the
                // configured start; startCountdown reloads it before the next countdown, so that
                // value is never used.
                timer_countdown--;
            }
        });
    }

    //endregion

    //endregion

}
