/*
 * Runs a camera liveness check on one tracked face and draws optional debug markers over it.
 * updateFace stores the latest Face and requests a redraw. draw() then copies the face box, eye
 * and smile probabilities and landmark positions into fields, and runs the checks in a fixed
 * order: frame placement, stability, then face size and the gesture checks. Results go out through
 * callbacks that all land on the single manager passed to the constructor. The checks share many
 * boolean flags that persist between frames. The blink, smile and turn checks only fire when
 * earlier checks in the same or previous frames left the centered, inside-frame and stable flags
 * set.
 */
package th.co.bribeza.kyc_lib.humanity_check.face_detect_camera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.android.gms.vision.face.Landmark;
import com.google.android.gms.vision.face.Face;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.config.LogDebug;
import th.co.bribeza.kyc_lib.humanity_check.FrameFace;
import th.co.bribeza.kyc_lib.humanity_check.HumanityFaceManager;
import th.co.bribeza.kyc_lib.humanity_check.KYCConfig;
import th.co.bribeza.kyc_lib.humanity_check.interface_event.EyeBlinkCheck;
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceCenterCheck;
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceCheckStatus;
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceNodeCheck;
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceTurnLeft;
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceTurnRight;
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceUpdate;
import th.co.bribeza.kyc_lib.humanity_check.interface_event.ISmileDetector;
import th.co.bribeza.kyc_lib.humanity_check.interface_event.InsideFrameCheck;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

/**
 * Per-frame state machine for centering, blinking, smiling, turning and nodding, driven by
 * repeated draw() calls on the overlay's Graphic base class.
 */
public final class FaceGraphic extends GraphicOverlay.Graphic {
    public static final Companion Companion = new Companion(null);
    /**
     * Thresholds on the averaged eye-open probability: below 0.09 counts as closed and above 0.42
     * counts as open, so values in between move the blink sequence neither way.
     */
    private static final double EYE_CLOSE = 0.09d;
    private static final double EYE_OPEN = 0.42d;
    /**
     * Minimum percentage of the canvas width that the span between the two ear landmarks must
     * cover before any gesture check runs.
     */
    private static final double FACE_TURNED_PERCENT = 30.0d;
    /**
     * A smile latches at or above 0.25 and unlatches only below 0.1, so a probability that hovers
     * between the two cannot re-trigger smiled().
     */
    private static final double SMILE_PROB = 0.25d;
    private static final double not_SMILE_PROB = 0.1d;
    /**
     * Maximum per-frame movement in pixels used by checkFaceStability. draw() overwrites it from
     * ValueTemp, so 15 only matters before that first overwrite.
     */
    private float eyeSpeedLimit = 15.0f;
    private boolean isCenterStop;
    private boolean isFaceStability;
    private boolean isFaceStop;
    private boolean isInsideFrame;
    private boolean isInsideFrameTurn;
    private boolean isInsideFrameY;
    private boolean isNodStep1;
    private boolean isNodStep2;
    private boolean isNodStep3;
    private boolean isReadyTurn;
    private boolean isState1OpenEye;
    private boolean isState2CloseEye;
    private boolean isState3OpenEye;
    private boolean isTurnCenter;
    private boolean isTurnLeft;
    private boolean isTurnLeftStop;
    private boolean isTurnRight;
    private boolean isTurnRightStop;
    /**
     * The most recent Face given to updateFace; null means no face, and draw() then clears the
     * canvas.
     */
    private Face mFace;
    /**
     * Landmark fields are assigned only when the detector reports that landmark, so a value can
     * carry over from an earlier frame or an earlier face.
     */
    private PointF noseBasePos;
    private float noseX;
    /**
     * Estimated face center computed by checkCenterOfFrame and drawn as the green marker.
     */
    private float realCenterX;
    private float realCenterY;
    private PointF leftMouthCorner = null;
    private PointF rightMouthCorner = null;
    private PointF leftEar = null;
    private PointF leftEarTip = null;
    private PointF rightEar = null;
    private PointF rightEarTip = null;
    private PointF leftEyePos = null;
    private PointF rightEyePos = null;
    private PointF leftCheek = null;
    private PointF rightCheek = null;
    private PointF mouthBase = null;
    private PointF faceCenter = null;
    private float faceWidth = 0.0f;
    private float faceHeight = 0.0f;
    /**
     * Previous-frame positions used by checkFaceStability. They start at -1, so the first measured
     * frame is usually far enough away to count as movement.
     */
    private float faceCenterXTemp = -1.0f;
    private float faceCenterYTemp = -1.0f;
    private float mouthSpeedLimit = 15.0f;
    private float mouthXTemp = -1.0f;
    private float mouthYTemp = -1.0f;
    private float noseSpeedLimit = 15.0f;
    private float noseXTemp = -1.0f;
    private float noseYTemp = -1.0f;
    /**
     * Number of consecutive still frames counted down before stability is reported;
     * faceStabilityDelay is the live counter, and the setting is what it resets to.
     */
    private int faceStabilityDelaySetting = 5;
    private int faceStabilityDelay = 5;
    /**
     * Allowed error, in percent of the frame center coordinate, for the X window, the Y window and
     * the looser Y window used while turning.
     */
    private final int faceCenterXPercentError;
    private final int faceCenterYPercentError;
    private final int faceCenterYTurnPercentError;
    /**
     * Bounds of the allowed face-center window in canvas pixels, recomputed by checkCenterOfFrame.
     */
    private int frameFaceCenterXMax;
    private int frameFaceCenterXMin;
    private int frameFaceCenterYMax;
    private int frameFaceCenterYMin;
    private final FrameFace frameFace;
    private final ISmileDetector smileCallback;
    private final FaceTurnRight faceTurnRight;
    private final FaceTurnLeft faceTurnLeft;
    private final FaceCheckStatus faceCheckStatus;
    private final EyeBlinkCheck eyeBlinkCheck;
    private final FaceCenterCheck faceCenterCheck;
    private final InsideFrameCheck insideFrameCheck;
    private final FaceUpdate faceUpdate;
    private final FaceNodeCheck faceNodeCheck;
    private final Context context;
    private final BitmapFactory.Options opt;
    /**
     * Sentinel X positions kept until the matching landmark is first seen. With both ears at -9999
     * the ear span is 0, so the face-size test fails.
     */
    private float earRightX = -9999.0f;
    private float earLeftX = -9999.0f;
    private float leftCheekX = -9999.0f;
    private float rightCheekX = -9999.0f;
    /**
     * Set to -1 while no face is present; otherwise copied from the Face in draw().
     */
    private float isSmilingProbability = -1.0f;
    private float eyeLeftOpenProbability = -1.0f;
    private float eyeRightOpenProbability = -1.0f;
    private float eyeOpenProbabilityAverage = -1.0f;
    /**
     * Blink step timeout: each blink step must follow the previous one within this many frames.
     */
    private final int frameCheckEyeDelayConstant = 10;
    private int frameCheckEyeDelayCount = 10;
    /**
     * Nod timeouts: the neutral pose must hold for 6 frames, and each later step must happen
     * within 60 frames.
     */
    private final int frameNodFaceStartConstant = 6;
    private int frameNodFaceStartCount = 6;
    private final int frameNodFaceMidConstant = 60;
    private int frameNodFaceMidCount = 60;
    private final int frameNodFaceEndConstant = 60;
    private int frameNodFaceEndCount = 60;

    /**
     * The manager is stored once per listener interface it implements. The frame geometry comes
     * from frameFace, which checkCenterOfFrame reads on each frame.
     */
    public FaceGraphic(GraphicOverlay overlay, HumanityFaceManager smileCallback, Context context, FrameFace frameFace) {
        super(overlay);
        // A 10% X error and 8% Y error define the centering window, and 15% defines the Y window
        // used during turns. The window is applied to the frame center coordinate, not to the
        // frame size.
        this.faceCenterXPercentError = 10;
        this.faceCenterYPercentError = 8;
        this.faceCenterYTurnPercentError = 15;
        this.frameFace = frameFace;
        // The manager receives every detection event.
        this.smileCallback = smileCallback;
        this.faceTurnRight = smileCallback;
        this.faceTurnLeft = smileCallback;
        this.faceCheckStatus = smileCallback;
        this.eyeBlinkCheck = smileCallback;
        this.faceCenterCheck = smileCallback;
        this.insideFrameCheck = smileCallback;
        this.faceUpdate = smileCallback;
        this.faceNodeCheck = smileCallback;
        this.context = context;
        // Reused decode options for the marker bitmaps in drawFaceTracking.
        this.opt = new BitmapFactory.Options();
    }

    /**
     * Forwards that a face appeared to the manager; it does not touch mFace.
     */
    public final void addFace() {
        this.faceUpdate.faceAdd();
    }

    /**
     * Forwards that the face was lost. mFace keeps its last value until updateFace is called
     * again, possibly with null.
     */
    public final void missingFace() {
        this.faceUpdate.faceGone();
    }

    /**
     * Stores the face for the next draw() and requests a redraw; all the checks run in draw(), not
     * here.
     */
    public final void updateFace(Face face) {
        this.mFace = face;
        postInvalidate();
    }

    /**
     * The window bounds and real center are overwritten by checkCenterOfFrame on each frame that
     * has a valid frame and eye positions, so values set through these setters last only until
     * then.
     */
    public final int getFrameFaceCenterXMax() {
        return this.frameFaceCenterXMax;
    }

    public final int getFrameFaceCenterXMin() {
        return this.frameFaceCenterXMin;
    }

    public final int getFrameFaceCenterYMax() {
        return this.frameFaceCenterYMax;
    }

    public final int getFrameFaceCenterYMin() {
        return this.frameFaceCenterYMin;
    }

    public final float getRealCenterX() {
        return this.realCenterX;
    }

    public final float getRealCenterY() {
        return this.realCenterY;
    }

    public final void setFrameFaceCenterXMax(int frameFaceCenterXMax) {
        this.frameFaceCenterXMax = frameFaceCenterXMax;
    }

    public final void setFrameFaceCenterXMin(int frameFaceCenterXMin) {
        this.frameFaceCenterXMin = frameFaceCenterXMin;
    }

    public final void setFrameFaceCenterYMax(int frameFaceCenterYMax) {
        this.frameFaceCenterYMax = frameFaceCenterYMax;
    }

    public final void setFrameFaceCenterYMin(int frameFaceCenterYMin) {
        this.frameFaceCenterYMin = frameFaceCenterYMin;
    }

    public final void setRealCenterX(float realCenterX) {
        this.realCenterX = realCenterX;
    }

    public final void setRealCenterY(float realCenterY) {
        this.realCenterY = realCenterY;
    }

    @Override
    public void draw(Canvas canvas) {
        // The field is read once into a local so the whole frame works on one Face even if
        // updateFace runs meanwhile.
        Face face = this.mFace;
        if (face == null) {
            // Only the probabilities are reset here. All gesture flags and landmark fields keep
            // their values for when a face returns.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.isSmilingProbability = -1.0f;
            this.eyeRightOpenProbability = -1.0f;
            this.eyeLeftOpenProbability = -1.0f;
            return;
        }
        this.faceWidth = face.getWidth();
        this.faceHeight = face.getHeight();
        // Center of the detector's bounding box, passed through the base class
        // translateX/translateY. For example, position (100, 200) with size 300x400 gives (250,
        // 400) before translation.
        this.faceCenter = new PointF(translateX(face.getPosition().x + (this.faceWidth / 2)), translateY(face.getPosition().y + (this.faceHeight / 2)));
        this.isSmilingProbability = face.getIsSmilingProbability();
        this.eyeRightOpenProbability = face.getIsRightEyeOpenProbability();
        this.eyeLeftOpenProbability = face.getIsLeftEyeOpenProbability();
        // Mean of the two eye-open probabilities. For example, 0.8 and 0.6 give 0.7, which is
        // above EYE_OPEN and counts as open.
        this.eyeOpenProbabilityAverage = ((this.eyeRightOpenProbability + this.eyeLeftOpenProbability) * 1.0f) / 2;
        // Cases follow the Mobile Vision landmark type constants: 0 bottom mouth, 1 and 7 cheeks,
        // 2 and 8 ear tips, 3 and 9 ears, 4 and 10 eyes, 5 and 11 mouth corners, 6 nose base. The
        // X values of cheeks, ears and nose are also kept separately for the turn checks.
        for (Landmark landmark : face.getLandmarks()) {
            switch (landmark.getType()) {
                case 0:
                    this.mouthBase = new PointF(translateX(landmark.getPosition().x), translateY(landmark.getPosition().y));
                    break;
                case 1:
                    PointF point3 = new PointF(translateX(landmark.getPosition().x), translateY(landmark.getPosition().y));
                    this.leftCheek = point3;
                    this.leftCheekX = point3.x;
                    break;
                case 2:
                    this.leftEarTip = new PointF(translateX(landmark.getPosition().x), translateY(landmark.getPosition().y));
                    break;
                case 3:
                    PointF point4 = new PointF(translateX(landmark.getPosition().x), translateY(landmark.getPosition().y));
                    this.leftEar = point4;
                    this.earLeftX = point4.x;
                    break;
                case 4:
                    this.leftEyePos = new PointF(translateX(landmark.getPosition().x), translateY(landmark.getPosition().y));
                    break;
                case 5:
                    this.leftMouthCorner = new PointF(translateX(landmark.getPosition().x), translateY(landmark.getPosition().y));
                    break;
                case 6:
                    PointF point5 = new PointF(translateX(landmark.getPosition().x), translateY(landmark.getPosition().y));
                    this.noseBasePos = point5;
                    this.noseX = point5.x;
                    break;
                case 7:
                    PointF point6 = new PointF(translateX(landmark.getPosition().x), translateY(landmark.getPosition().y));
                    this.rightCheek = point6;
                    this.rightCheekX = point6.x;
                    break;
                case 8:
                    this.rightEarTip = new PointF(translateX(landmark.getPosition().x), translateY(landmark.getPosition().y));
                    break;
                case 9:
                    PointF point7 = new PointF(translateX(landmark.getPosition().x), translateY(landmark.getPosition().y));
                    this.rightEar = point7;
                    this.earRightX = point7.x;
                    break;
                case 10:
                    this.rightEyePos = new PointF(translateX(landmark.getPosition().x), translateY(landmark.getPosition().y));
                    break;
                case 11:
                    this.rightMouthCorner = new PointF(translateX(landmark.getPosition().x), translateY(landmark.getPosition().y));
                    break;
            }
        }
        if (KYCConfig.showTracking) {
            drawFaceTracking(canvas, face);
        }
        // Placement and stability run before the size test, so their flags are current when the
        // gesture checks read them.
        checkCenterOfFrame();
        checkFaceStability();
        // checkFaceStability has already run by this point, so it uses the limit stored on the
        // previous frame; the very first frame uses the initial 15. One value serves the mouth,
        // nose and face center alike.
        float f2 = ValueTemp.eyeSpeedLimit;
        this.mouthSpeedLimit = f2;
        this.noseSpeedLimit = f2;
        this.eyeSpeedLimit = f2;
        // The face must span more than the given percentage of the canvas width between the ears.
        if (ValueTemp.Companion.isUseBackCamera()) {
            // With the back camera the right ear lies at the larger X. For example, on a 1080-wide
            // canvas, ears at 300 and 700 give 400*100/1080 = 37 after truncation, which passes
            // the 30% test.
            if ((int) ((this.earRightX - this.earLeftX) * 100 / canvas.getWidth()) > FACE_TURNED_PERCENT) {
                this.faceCheckStatus.faceSizeStatus(true);
                // Blink runs before the turn check, so it sees isCenterStop as left by the
                // previous frame's turn check.
                checkBlingEye();
                checkTurnSmile();
                checkFaceCenterBackCamera();
                checkFaceNod();
            } else {
                this.faceCheckStatus.faceSizeStatus(false);
            }
            // Debug log of the inside-frame and centered flags, written on each back-camera frame.
            LogDebug logDebug = new LogDebug();
            String string = NativeStringDecoder.decrypt("HPb");
            String string2 = NativeStringDecoder.decrypt("HPZ") + this.isInsideFrame + NativeStringDecoder.decrypt("HPD") + this.isCenterStop;
            logDebug.show(string, string2);
            return;
        }
        // With the front camera the ear order is reversed: the left ear must lie at the larger X
        // for the span to be positive.
        if ((int) ((this.earLeftX - this.earRightX) * 100 / canvas.getWidth()) > FACE_TURNED_PERCENT) {
            this.faceCheckStatus.faceSizeStatus(true);
            checkBlingEye();
            checkTurnSmile();
            checkFaceCenter();
            checkFaceNod();
            return;
        }
        this.faceCheckStatus.faceSizeStatus(false);
    }

    /**
     * Decodes all five marker bitmaps on every call, that is, on every frame while tracking is
     * shown. inScaled false keeps them at their stored pixel size instead of density scaling.
     */
    private final void drawFaceTracking(Canvas canvas, Face face) {
        this.opt.inScaled = false;
        Resources resources = this.context.getResources();
        Bitmap marker = BitmapFactory.decodeResource(resources, R.drawable.kyc_marker, this.opt);
        Bitmap noseMarker = BitmapFactory.decodeResource(resources, R.drawable.kyc_marker_nose, this.opt);
        Bitmap redMarker = BitmapFactory.decodeResource(resources, R.drawable.kyc_marker_red, this.opt);
        Bitmap colored = BitmapFactory.decodeResource(resources, R.drawable.kyc_marker_green, this.opt);
        Bitmap blueMarker = BitmapFactory.decodeResource(resources, R.drawable.kyc_marker_blue, this.opt);
        Paint linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4.0f);
        float f = this.frameFaceCenterXMin;
        float f2 = this.frameFaceCenterYMin;
        // The four corners of the allowed center window, each drawn with the nose marker.
        // drawBitmap places the bitmap's top-left corner at the given point, so every marker sits
        // down and to the right of its point.
        canvas.drawBitmap(noseMarker, f, f2, (Paint) null);
        float f3 = this.frameFaceCenterXMax;
        float f4 = this.frameFaceCenterYMin;
        canvas.drawBitmap(noseMarker, f3, f4, (Paint) null);
        float f5 = this.frameFaceCenterXMin;
        float f6 = this.frameFaceCenterYMax;
        canvas.drawBitmap(noseMarker, f5, f6, (Paint) null);
        float f7 = this.frameFaceCenterXMax;
        float f8 = this.frameFaceCenterYMax;
        canvas.drawBitmap(noseMarker, f7, f8, (Paint) null);
        float f9 = this.realCenterX;
        float f10 = this.realCenterY;
        // The estimated real center in green, then the box center and ears in red, the nose base
        // in blue, the ear tips in green, and the eyes, mouth and cheeks with the default marker.
        canvas.drawBitmap(colored, f9, f10, (Paint) null);
        if (this.faceCenter != null) {
            Bitmap s = redMarker;
            PointF point = this.faceCenter;
            float f11 = point.x;
            PointF point2 = this.faceCenter;
            float f12 = point2.y;
            canvas.drawBitmap(s, f11, f12, (Paint) null);
        }
        if (this.noseBasePos != null) {
            Bitmap noseBaseMarker = blueMarker;
            PointF point3 = this.noseBasePos;
            float f13 = point3.x;
            PointF point4 = this.noseBasePos;
            float f14 = point4.y;
            canvas.drawBitmap(noseBaseMarker, f13, f14, (Paint) null);
        }
        if (this.leftEyePos != null) {
            Bitmap bitmap = marker;
            PointF point5 = this.leftEyePos;
            float f15 = point5.x;
            PointF point6 = this.leftEyePos;
            float f16 = point6.y;
            canvas.drawBitmap(bitmap, f15, f16, (Paint) null);
        }
        if (this.rightEyePos != null) {
            Bitmap bitmap2 = marker;
            PointF point7 = this.rightEyePos;
            float f17 = point7.x;
            PointF point8 = this.rightEyePos;
            float f18 = point8.y;
            canvas.drawBitmap(bitmap2, f17, f18, (Paint) null);
        }
        if (this.mouthBase != null) {
            Bitmap bitmap3 = marker;
            PointF point9 = this.mouthBase;
            float f19 = point9.x;
            PointF point10 = this.mouthBase;
            float f20 = point10.y;
            canvas.drawBitmap(bitmap3, f19, f20, (Paint) null);
        }
        if (this.leftMouthCorner != null) {
            Bitmap bitmap4 = marker;
            PointF point11 = this.leftMouthCorner;
            float f21 = point11.x;
            PointF point12 = this.leftMouthCorner;
            float f22 = point12.y;
            canvas.drawBitmap(bitmap4, f21, f22, (Paint) null);
        }
        if (this.rightMouthCorner != null) {
            Bitmap bitmap5 = marker;
            PointF point13 = this.rightMouthCorner;
            float f23 = point13.x;
            PointF point14 = this.rightMouthCorner;
            float f24 = point14.y;
            canvas.drawBitmap(bitmap5, f23, f24, (Paint) null);
        }
        if (this.leftEar != null) {
            Bitmap s2 = redMarker;
            PointF point15 = this.leftEar;
            float f25 = point15.x;
            PointF point16 = this.leftEar;
            float f26 = point16.y;
            canvas.drawBitmap(s2, f25, f26, (Paint) null);
        }
        if (this.rightEar != null) {
            Bitmap bitmap6 = redMarker;
            PointF point17 = this.rightEar;
            float f27 = point17.x;
            PointF point18 = this.rightEar;
            float f28 = point18.y;
            canvas.drawBitmap(bitmap6, f27, f28, (Paint) null);
        }
        if (this.leftEarTip != null) {
            Bitmap s3 = colored;
            PointF point19 = this.leftEarTip;
            float f29 = point19.x;
            PointF point20 = this.leftEarTip;
            float f30 = point20.y;
            canvas.drawBitmap(s3, f29, f30, (Paint) null);
        }
        if (this.rightEarTip != null) {
            Bitmap bitmap7 = colored;
            PointF point21 = this.rightEarTip;
            float f31 = point21.x;
            PointF point22 = this.rightEarTip;
            float f32 = point22.y;
            canvas.drawBitmap(bitmap7, f31, f32, (Paint) null);
        }
        if (this.leftCheek != null) {
            Bitmap bitmap8 = marker;
            PointF point23 = this.leftCheek;
            float f33 = point23.x;
            PointF point24 = this.leftCheek;
            float f34 = point24.y;
            canvas.drawBitmap(bitmap8, f33, f34, (Paint) null);
        }
        if (this.rightCheek != null) {
            Bitmap bitmap9 = marker;
            PointF point25 = this.rightCheek;
            float f35 = point25.x;
            PointF point26 = this.rightCheek;
            float f36 = point26.y;
            canvas.drawBitmap(bitmap9, f35, f36, (Paint) null);
        }
    }

    /**
     * Sets the three inside-frame flags and the centering window from frameFace and the current
     * eye and center positions. It is called before the stability and gesture checks in each
     * draw().
     */
    private final void checkCenterOfFrame() {
        // All four frame values at 9999999 are treated as no frame, and the face then counts as
        // outside.
        if (this.frameFace.getStartX() == 9999999 && this.frameFace.getStartY() == 9999999 && this.frameFace.getHeightFrame() == 9999999 && this.frameFace.getWidthFrame() == 9999999) {
            this.isInsideFrameY = false;
            this.isInsideFrame = false;
            this.isInsideFrameTurn = false;
            return;
        } else if (this.faceCenter == null || this.leftEyePos == null || this.rightEyePos == null) {
            this.isInsideFrameY = false;
            this.isInsideFrame = false;
            this.isInsideFrameTurn = false;
            return;
        } else {
            // Integer center of the on-screen frame, for example start 40 and width 1000 give 540.
            int centerX = this.frameFace.getStartX() + (this.frameFace.getWidthFrame() / 2);
            int centerY = this.frameFace.getStartY() + (this.frameFace.getHeightFrame() / 2);
            int frameStartX = this.frameFace.getStartX();
            int frameEndX = this.frameFace.getStartX() + this.frameFace.getWidthFrame();
            PointF point = this.faceCenter;
            float f = point.x;
            PointF point2 = this.faceCenter;
            float f2 = point2.y;
            PointF point3 = this.leftEyePos;
            float f3 = point3.x;
            PointF point4 = this.rightEyePos;
            float f4 = point4.x;
            PointF point5 = this.leftEyePos;
            float f5 = point5.y;
            PointF point6 = this.rightEyePos;
            float eyeWorldY = (f5 + point6.y) / 2;
            float f6 = 2;
            this.realCenterX = f;
            // Equals 0.8 times the eye line Y plus 0.2 times the box center Y, which moves the
            // estimate toward the eyes. For example, eyes at 400 and center at 500 give (400 + 500
            // - 60) / 2 = 420.
            this.realCenterY = (eyeWorldY + f2 + (((eyeWorldY - f2) * 60) / 100)) / f6;
            // Integer math around the frame center. For centerX 540 the X window is 486 to 594;
            // for centerY 960 the Y window is 883 to 1036 and the turn window is 816 to 1104.
            this.frameFaceCenterXMax = ((this.faceCenterXPercentError + 100) * centerX) / 100;
            this.frameFaceCenterXMin = ((100 - this.faceCenterXPercentError) * centerX) / 100;
            this.frameFaceCenterYMax = ((this.faceCenterYPercentError + 100) * centerY) / 100;
            this.frameFaceCenterYMin = ((100 - this.faceCenterYPercentError) * centerY) / 100;
            int frameFaceCenterYTurnMax = ((this.faceCenterYTurnPercentError + 100) * centerY) / 100;
            int frameFaceCenterYTurnMin = ((100 - this.faceCenterYTurnPercentError) * centerY) / 100;
            boolean xInOK = false;
            boolean yInOK = false;
            boolean yTurnInOK = false;
            int i = this.frameFaceCenterXMin;
            if (i < f && f < this.frameFaceCenterXMax) {
                xInOK = true;
            }
            // Y passes when either the eye line or the box center lies strictly inside the window.
            // X uses the box center only.
            if ((frameFaceCenterYTurnMin < eyeWorldY && eyeWorldY < frameFaceCenterYTurnMax) || (frameFaceCenterYTurnMin < f2 && f2 < frameFaceCenterYTurnMax)) {
                yTurnInOK = true;
            }
            if (!yTurnInOK || !xInOK) {
                this.isInsideFrameTurn = false;
            } else {
                this.isInsideFrameTurn = true;
            }
            // The stricter Y window decides isInsideFrameY. The X window only affects
            // isInsideFrameTurn, not isInsideFrame.
            if ((this.frameFaceCenterYMin < eyeWorldY && eyeWorldY < this.frameFaceCenterYMax) || (this.frameFaceCenterYMin < f2 && f2 < this.frameFaceCenterYMax)) {
                yInOK = true;
            }
            this.isInsideFrameY = yInOK;
            PointF point7 = this.leftEarTip;
            // A missing ear tip counts as X 0. For the left tip this passes only when the frame
            // starts at a negative X; for the right tip it passes whenever the frame ends at a
            // positive X.
            float earLeftX = point7 != null ? point7.x : 0.0f;
            PointF point8 = this.rightEarTip;
            if (frameStartX < earLeftX && (point8 != null ? point8.x : 0.0f) < frameEndX && this.isInsideFrameY) {
                this.isInsideFrame = true;
                // onFaceInsideFrame is called on every frame that passes, not just when the state
                // changes.
                this.insideFrameCheck.onFaceInsideFrame();
                this.insideFrameCheck.faceInsideFrameStatus(true);
                return;
            }
            this.isInsideFrame = false;
            this.insideFrameCheck.faceInsideFrameStatus(false);
        }
    }

    /**
     * Reports a smile once per latch, and only if the face is centered, inside the frame and
     * stable at the moment the probability first reaches SMILE_PROB. A smile that latches while
     * those flags are false stays latched without a callback until the probability drops below
     * not_SMILE_PROB.
     */
    private final void checkTurnSmile() {
        float f = this.isSmilingProbability;
        if (f >= SMILE_PROB) {
            if (!this.isFaceStop) {
                this.isFaceStop = true;
                if (this.isCenterStop && this.isInsideFrame && this.isFaceStability) {
                    this.smileCallback.smiled();
                }
            }
        } else if (f < not_SMILE_PROB) {
            this.isFaceStop = false;
        }
    }

    /**
     * Front-camera turn detection. The first stage classifies the pose from cheek, nose and ear X
     * positions and latches one event per direction. The second stage reports at most one event
     * per frame, and a turn is reported only after the face has been centered since the last
     * reported turn.
     */
    private final void checkFaceCenter() {
        float f = this.leftCheekX;
        float f2 = this.rightCheekX;
        // Nose offset threshold of 0.6175 times the cheek span. For example, cheeks at 600 and 400
        // give 100 * 95 / 100 * 130 / 100 = 123.5, so a nose at X 476 or less takes the left
        // branch.
        double f4 = (f - f2) / 2 * 95 / 100 * 130.0d / 100;
        if (f - this.noseX >= f4) {
            if (!this.isTurnLeftStop) {
                float f5 = this.earLeftX;
                // The turn counts only while the left ear is still outside the left cheek. Once
                // the turn is latched it is not re-armed until the face passes through center.
                if (f5 > f) {
                    this.isTurnLeft = true;
                    this.isTurnLeftStop = true;
                }
            }
            this.isCenterStop = false;
            this.faceCenterCheck.faceCenterStatus(false);
        } else if (this.noseX - f2 >= f4) {
            if (!this.isTurnRightStop) {
                float f6 = this.earRightX;
                if (f6 < f2) {
                    this.isTurnRight = true;
                    this.isTurnRightStop = true;
                }
            }
            this.isCenterStop = false;
            this.faceCenterCheck.faceCenterStatus(false);
        } else if (this.earRightX < f2 && this.earLeftX > f) {
            if (!this.isCenterStop) {
                this.isTurnCenter = true;
                this.isCenterStop = true;
            }
            this.isReadyTurn = true;
            this.isTurnLeftStop = false;
            this.isTurnRightStop = false;
        }
        // Center wins over pending turns. A pending left turn without isReadyTurn stays set and,
        // through the else-if, keeps a pending right turn from being reported.
        if (this.isTurnCenter) {
            this.faceCenterCheck.faceCenter();
            this.faceCenterCheck.faceCenterStatus(true);
            this.isTurnCenter = false;
            this.isReadyTurn = true;
        } else if (this.isTurnLeft) {
            if (this.isReadyTurn) {
                this.faceTurnLeft.turnLeft();
                this.isReadyTurn = false;
                this.isTurnRight = false;
                this.isTurnLeft = false;
                this.isTurnCenter = false;
            }
        } else if (this.isTurnRight && this.isReadyTurn) {
            this.faceTurnRight.turnRight();
            this.isReadyTurn = false;
            this.isTurnRight = false;
            this.isTurnLeft = false;
            this.isTurnCenter = false;
        }
        // Pending events are dropped when the face leaves the turn window with no turn latched, or
        // leaves the frame with both turns latched.
        if (!this.isInsideFrameTurn && !this.isTurnLeftStop && !this.isTurnRightStop) {
            this.isReadyTurn = false;
            this.isTurnRight = false;
            this.isTurnLeft = false;
            this.isTurnCenter = false;
        } else if (!this.isInsideFrame && this.isTurnLeftStop && this.isTurnRightStop) {
            this.isReadyTurn = false;
            this.isTurnRight = false;
            this.isTurnLeft = false;
            this.isTurnCenter = false;
        }
    }

    /**
     * Back-camera version of checkFaceCenter with mirrored comparisons: the right cheek lies at
     * the larger X, so both offsets are measured from the nose outward and the ear tests flip
     * sides. The event and reset stages match the front-camera version.
     */
    private final void checkFaceCenterBackCamera() {
        float myNoseDistFromLeftPx = this.noseX - this.leftCheekX;
        float rightCheekRightPx = this.rightCheekX - this.noseX;
        float f = this.rightCheekX;
        float f2 = this.leftCheekX;
        // Same 0.6175-of-cheek-span threshold, with the span taken as right minus left. For
        // example, cheeks at 400 and 600 give 123.5, so a nose at X 523.5 or more takes the left
        // branch.
        double halfDiff = (f - f2) / 2 * 95 / 100 * 130.0d / 100;
        // Debug log of left cheek X and nose X, written on every call.
        LogDebug logDebug = new LogDebug();
        String tag = NativeStringDecoder.decrypt("HPL");
        String message = NativeStringDecoder.decrypt("HPf") + this.leftCheekX + NativeStringDecoder.decrypt("HPu") + this.noseX;
        logDebug.show(tag, message);
        if (myNoseDistFromLeftPx >= halfDiff) {
            if (!this.isTurnLeftStop && this.leftCheekX > this.earLeftX) {
                this.isTurnLeft = true;
                this.isTurnLeftStop = true;
            }
            this.isCenterStop = false;
            this.faceCenterCheck.faceCenterStatus(false);
        } else if (rightCheekRightPx >= halfDiff) {
            if (!this.isTurnRightStop && this.rightCheekX < this.earRightX) {
                this.isTurnRight = true;
                this.isTurnRightStop = true;
            }
            this.isCenterStop = false;
            this.faceCenterCheck.faceCenterStatus(false);
        } else if (this.rightCheekX < this.earRightX && this.leftCheekX > this.earLeftX) {
            if (!this.isCenterStop) {
                this.isTurnCenter = true;
                this.isCenterStop = true;
            }
            this.isReadyTurn = true;
            this.isTurnLeftStop = false;
            this.isTurnRightStop = false;
        }
        if (this.isTurnCenter) {
            this.faceCenterCheck.faceCenter();
            this.faceCenterCheck.faceCenterStatus(true);
            this.isTurnCenter = false;
            this.isReadyTurn = true;
        } else if (this.isTurnLeft) {
            if (this.isReadyTurn) {
                this.faceTurnLeft.turnLeft();
                this.isReadyTurn = false;
                this.isTurnRight = false;
                this.isTurnLeft = false;
                this.isTurnCenter = false;
            }
        } else if (this.isTurnRight && this.isReadyTurn) {
            this.faceTurnRight.turnRight();
            this.isReadyTurn = false;
            this.isTurnRight = false;
            this.isTurnLeft = false;
            this.isTurnCenter = false;
        }
        if (!this.isInsideFrameTurn && !this.isTurnLeftStop && !this.isTurnRightStop) {
            this.isReadyTurn = false;
            this.isTurnRight = false;
            this.isTurnLeft = false;
            this.isTurnCenter = false;
        } else if (!this.isInsideFrame && this.isTurnLeftStop && this.isTurnRightStop) {
            this.isReadyTurn = false;
            this.isTurnRight = false;
            this.isTurnLeft = false;
            this.isTurnCenter = false;
        }
    }

    /**
     * On a completed nod the steps are cleared before the callback, so the next nod has to start
     * again from the neutral pose.
     */
    private final void checkFaceNod() {
        if (isFaceNod()) {
            this.isNodStep1 = false;
            this.isNodStep2 = false;
            this.isNodStep3 = false;
            this.faceNodeCheck.faceNode();
        }
    }

    /**
     * Three-step nod detector driven by the vertical gap between the nose base and the box center.
     * Y grows downward on the canvas, so a positive gap means the nose lies below the center. A
     * gap of exactly 100 meets neither the below-100 test nor the above-100 test.
     */
    private final boolean isFaceNod() {
        PointF point = this.noseBasePos;
        float noseX = point.x;
        PointF point2 = this.noseBasePos;
        float noseY = point2.y;
        PointF point3 = this.faceCenter;
        float faceX = point3.x;
        PointF point4 = this.faceCenter;
        float faceY = point4.y;
        float diffNE = noseY - faceY;
        boolean diffFace = diffNE < 100.0f;
        // Final step: within 60 frames the face must come back inside the frame with a gap below
        // 100. The timeout reset runs before this test, so a qualifying frame on the last count
        // still completes the nod.
        if (this.isNodStep1 && this.isNodStep2) {
            int i = this.frameNodFaceEndCount - 1;
            this.frameNodFaceEndCount = i;
            if (i <= 0) {
                this.frameNodFaceEndCount = this.frameNodFaceEndConstant;
                this.isNodStep1 = false;
                this.isNodStep2 = false;
                this.isNodStep3 = false;
            }
            if (this.isInsideFrame && diffFace) {
                this.isNodStep1 = true;
                this.isNodStep2 = true;
                this.isNodStep3 = true;
            }
        } else if (this.isNodStep1) {
            int i2 = this.frameNodFaceMidCount - 1;
            this.frameNodFaceMidCount = i2;
            if (i2 <= 0) {
                this.frameNodFaceMidCount = this.frameNodFaceMidConstant;
                this.isNodStep1 = false;
                this.isNodStep2 = false;
                this.isNodStep3 = false;
            }
            if (diffNE > 100.0f) {
                this.isNodStep1 = true;
                this.isNodStep2 = true;
                this.isNodStep3 = false;
            }
        } else {
            // Start step: 6 consecutive qualifying frames count 6 down to 0, and the sixth arms
            // step 1. Any break in between restarts the count at 6.
            if (this.isInsideFrame && diffFace) {
                int i3 = this.frameNodFaceStartCount - 1;
                this.frameNodFaceStartCount = i3;
                if (i3 <= 0) {
                    this.frameNodFaceStartCount = this.frameNodFaceStartConstant;
                    this.isNodStep1 = true;
                    this.isNodStep2 = false;
                    this.isNodStep3 = false;
                }
            } else {
                this.isNodStep1 = false;
                this.isNodStep2 = false;
                this.isNodStep3 = false;
                this.frameNodFaceStartCount = this.frameNodFaceStartConstant;
            }
        }
        if (this.isNodStep1 && this.isNodStep2 && this.isNodStep3) {
            return true;
        }
        return false;
    }

    /**
     * Marks the face stable only after several consecutive frames with small landmark movement,
     * and feeds isFaceStability to the smile and blink checks. A missing face center or mouth base
     * reports unstable without touching the counter or the stored positions.
     */
    private final void checkFaceStability() {
        if (this.faceCenter == null) {
            this.faceCheckStatus.faceStability(false);
            this.isFaceStability = false;
        } else if (this.mouthBase == null) {
            this.faceCheckStatus.faceStability(false);
            this.isFaceStability = false;
        } else {
            PointF point = this.faceCenter;
            float f = point.x;
            PointF point2 = this.faceCenter;
            float f2 = point2.y;
            PointF point3 = this.mouthBase;
            float f3 = point3.x;
            PointF point4 = this.mouthBase;
            float f4 = point4.y;
            // noseBasePos is read as it was last assigned; only faceCenter and mouthBase are
            // checked for null above.
            PointF point5 = this.noseBasePos;
            float f5 = point5.x;
            PointF point6 = this.noseBasePos;
            float f6 = point6.y;
            float eyeDistanceX = this.faceCenterXTemp - f;
            float eyeDistanceY = this.faceCenterYTemp - f2;
            float mouthDistanceX = this.mouthXTemp - f3;
            float mouthDistanceY = this.mouthYTemp - f4;
            float noseDistanceX = this.noseXTemp - f5;
            float noseDistanceY = this.noseYTemp - f6;
            // The face is unstable when any landmark moved farther than its speed limit since the last frame.
            if (mouthDistanceY * mouthDistanceY > this.mouthSpeedLimit * this.mouthSpeedLimit) {
                new LogDebug().show(NativeStringDecoder.decrypt("HPE"), NativeStringDecoder.decrypt("HPM"));
                // In every moving branch the current positions become the reference for the next
                // frame, and the countdown restarts at faceStabilityDelaySetting.
                this.mouthXTemp = f3;
                this.mouthYTemp = f4;
                this.noseXTemp = f5;
                this.noseYTemp = f6;
                this.faceCenterXTemp = f;
                this.faceCenterYTemp = f2;
                this.faceCheckStatus.faceStability(false);
                this.isFaceStability = false;
                this.faceStabilityDelay = this.faceStabilityDelaySetting;
            } else if (mouthDistanceX * mouthDistanceX > this.mouthSpeedLimit * this.mouthSpeedLimit) {
                new LogDebug().show(NativeStringDecoder.decrypt("HPE"), NativeStringDecoder.decrypt("HPM"));
                this.mouthXTemp = f3;
                this.mouthYTemp = f4;
                this.noseXTemp = f5;
                this.noseYTemp = f6;
                this.faceCenterXTemp = f;
                this.faceCenterYTemp = f2;
                this.faceCheckStatus.faceStability(false);
                this.isFaceStability = false;
                this.faceStabilityDelay = this.faceStabilityDelaySetting;
            } else if (noseDistanceY * noseDistanceY > this.noseSpeedLimit * this.noseSpeedLimit) {
                new LogDebug().show(NativeStringDecoder.decrypt("HPE"), NativeStringDecoder.decrypt("HPp"));
                this.mouthXTemp = f3;
                this.mouthYTemp = f4;
                this.noseXTemp = f5;
                this.noseYTemp = f6;
                this.faceCenterXTemp = f;
                this.faceCenterYTemp = f2;
                this.faceCheckStatus.faceStability(false);
                this.isFaceStability = false;
                this.faceStabilityDelay = this.faceStabilityDelaySetting;
            } else if (noseDistanceX * noseDistanceX > this.noseSpeedLimit * this.noseSpeedLimit) {
                new LogDebug().show(NativeStringDecoder.decrypt("HPE"), NativeStringDecoder.decrypt("HPp"));
                this.mouthXTemp = f3;
                this.mouthYTemp = f4;
                this.noseXTemp = f5;
                this.noseYTemp = f6;
                this.faceCenterXTemp = f;
                this.faceCenterYTemp = f2;
                this.faceCheckStatus.faceStability(false);
                this.isFaceStability = false;
                this.faceStabilityDelay = this.faceStabilityDelaySetting;
            } else if (eyeDistanceY * eyeDistanceY > this.eyeSpeedLimit * this.eyeSpeedLimit) {
                new LogDebug().show(NativeStringDecoder.decrypt("HPE"), NativeStringDecoder.decrypt("HP7"));
                this.mouthXTemp = f3;
                this.mouthYTemp = f4;
                this.noseXTemp = f5;
                this.noseYTemp = f6;
                this.faceCenterXTemp = f;
                this.faceCenterYTemp = f2;
                this.faceCheckStatus.faceStability(false);
                this.isFaceStability = false;
                this.faceStabilityDelay = this.faceStabilityDelaySetting;
            } else if (eyeDistanceX * eyeDistanceX > this.eyeSpeedLimit * this.eyeSpeedLimit) {
                new LogDebug().show(NativeStringDecoder.decrypt("HPE"), NativeStringDecoder.decrypt("HP7"));
                this.mouthXTemp = f3;
                this.mouthYTemp = f4;
                this.noseXTemp = f5;
                this.noseYTemp = f6;
                this.faceCenterXTemp = f;
                this.faceCenterYTemp = f2;
                this.faceCheckStatus.faceStability(false);
                this.isFaceStability = false;
                this.faceStabilityDelay = this.faceStabilityDelaySetting;
            } else if ((eyeDistanceX * eyeDistanceX) + (eyeDistanceY * eyeDistanceY) > this.eyeSpeedLimit * this.eyeSpeedLimit) {
                new LogDebug().show(NativeStringDecoder.decrypt("HPE"), NativeStringDecoder.decrypt("HP6"));
                this.mouthXTemp = f3;
                this.mouthYTemp = f4;
                this.noseXTemp = f5;
                this.noseYTemp = f6;
                this.faceCenterXTemp = f;
                this.faceCenterYTemp = f2;
                this.faceCheckStatus.faceStability(false);
                this.isFaceStability = false;
                this.faceStabilityDelay = this.faceStabilityDelaySetting;
            } else if ((noseDistanceX * noseDistanceX) + (noseDistanceY * noseDistanceY) > this.noseSpeedLimit * this.noseSpeedLimit) {
                new LogDebug().show(NativeStringDecoder.decrypt("HPE"), NativeStringDecoder.decrypt("HP1"));
                this.mouthXTemp = f3;
                this.mouthYTemp = f4;
                this.noseXTemp = f5;
                this.noseYTemp = f6;
                this.faceCenterXTemp = f;
                this.faceCenterYTemp = f2;
                this.faceCheckStatus.faceStability(false);
                this.isFaceStability = false;
                this.faceStabilityDelay = this.faceStabilityDelaySetting;
            } else if ((mouthDistanceX * mouthDistanceX) + (mouthDistanceY * mouthDistanceY) > this.mouthSpeedLimit * this.mouthSpeedLimit) {
                new LogDebug().show(NativeStringDecoder.decrypt("HPE"), NativeStringDecoder.decrypt("HPy"));
                this.mouthXTemp = f3;
                this.mouthYTemp = f4;
                this.noseXTemp = f5;
                this.noseYTemp = f6;
                this.faceCenterXTemp = f;
                this.faceCenterYTemp = f2;
                this.faceCheckStatus.faceStability(false);
                this.isFaceStability = false;
                this.faceStabilityDelay = this.faceStabilityDelaySetting;
            } else {
                // Still frame: the reference moves to the current positions, so the check measures
                // movement between consecutive frames, not drift from a fixed start.
                this.faceCenterXTemp = f;
                this.faceCenterYTemp = f2;
                this.noseXTemp = f5;
                this.noseYTemp = f6;
                this.mouthXTemp = f3;
                this.mouthYTemp = f4;
                // With a delay of 5, the first still frame after movement counts 5 down to 4, and
                // the sixth reports stable. After that the counter restarts, and
                // faceStability(true) is sent again only every sixth still frame, while
                // isFaceStability stays true in between.
                if (this.faceStabilityDelay <= 0) {
                    this.faceStabilityDelay = this.faceStabilityDelaySetting;
                    this.faceCheckStatus.faceStability(true);
                    new LogDebug().show(NativeStringDecoder.decrypt("HPE"), NativeStringDecoder.decrypt("HPn"));
                    this.isFaceStability = true;
                    return;
                }
                new LogDebug().show(NativeStringDecoder.decrypt("HPE"), NativeStringDecoder.decrypt("HPG"));
                this.faceStabilityDelay--;
            }
        }
    }

    /**
     * A detected blink is reported only while centered and inside the frame. The steps are cleared
     * in either case, so a blink outside those conditions is consumed without a callback.
     */
    private final void checkBlingEye() {
        if (isEyeBlinked()) {
            if (this.isCenterStop && this.isInsideFrame) {
                this.eyeBlinkCheck.eyeBlink();
            }
            this.isState1OpenEye = false;
            this.isState2CloseEye = false;
            this.isState3OpenEye = false;
        }
    }

    // A blink is open -> closed -> open, each step within the frame delay.
    private final boolean isEyeBlinked() {
        // Requires the centered and stable flags and clears all steps without them. For example,
        // averages 0.8, 0.3, 0.3, 0.05, 0.6 go open, count down 9 and 8, close with the count
        // restored to 10, then reopen, which completes the blink.
        if (!this.isCenterStop) {
            this.isState1OpenEye = false;
            this.isState2CloseEye = false;
            this.isState3OpenEye = false;
            return false;
        } else if (!this.isFaceStability) {
            this.isState1OpenEye = false;
            this.isState2CloseEye = false;
            this.isState3OpenEye = false;
            return false;
        } else {
            // Step 3: the eyes must reopen above EYE_OPEN within 10 frames of closing; otherwise
            // all steps are cleared.
            if (this.isState1OpenEye && this.isState2CloseEye) {
                if (this.eyeOpenProbabilityAverage > EYE_OPEN) {
                    this.isState1OpenEye = true;
                    this.isState2CloseEye = true;
                    this.isState3OpenEye = true;
                    this.frameCheckEyeDelayCount = this.frameCheckEyeDelayConstant;
                } else {
                    int i = this.frameCheckEyeDelayCount - 1;
                    this.frameCheckEyeDelayCount = i;
                    if (i <= 0) {
                        this.frameCheckEyeDelayCount = this.frameCheckEyeDelayConstant;
                        this.isState1OpenEye = false;
                        this.isState2CloseEye = false;
                        this.isState3OpenEye = false;
                    }
                }
            } else if (this.isState1OpenEye) {
                if (this.eyeOpenProbabilityAverage < EYE_CLOSE) {
                    this.isState1OpenEye = true;
                    this.isState2CloseEye = true;
                    this.isState3OpenEye = false;
                    this.frameCheckEyeDelayCount = this.frameCheckEyeDelayConstant;
                } else {
                    int i2 = this.frameCheckEyeDelayCount - 1;
                    this.frameCheckEyeDelayCount = i2;
                    if (i2 <= 0) {
                        this.frameCheckEyeDelayCount = this.frameCheckEyeDelayConstant;
                        this.isState1OpenEye = false;
                        this.isState2CloseEye = false;
                        this.isState3OpenEye = false;
                    }
                }
            } else if (this.eyeOpenProbabilityAverage > EYE_OPEN) {
                this.isState1OpenEye = true;
                this.isState2CloseEye = false;
                this.isState3OpenEye = false;
                this.frameCheckEyeDelayCount = this.frameCheckEyeDelayConstant;
            } else {
                this.isState1OpenEye = false;
                this.isState2CloseEye = false;
                this.isState3OpenEye = false;
            }
            if (!this.isState1OpenEye || !this.isState2CloseEye || !this.isState3OpenEye) {
                return false;
            }
            return true;
        }
    }

    /**
     * Holds no members. The public constructor that takes a Kotlin DefaultConstructorMarker only
     * delegates to the private one, and the single instance is created in the static field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
