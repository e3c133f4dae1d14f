/*
 * SurfaceView that draws a speed gauge: a background fill, a panel bitmap and a pointer bitmap
 * that can be rotated. Callers turn the pointer directly with setPointerRotation, or animate it
 * with rotatePointerTo or rotatePointerToSpd, which maps a speed onto an angle. surfaceCreated
 * builds the bitmaps and the tween once and starts a thread running AnimationLoop on this view;
 * advanceTween moves the tween by elapsed time. Rotation calls before surfaceCreated are ignored.
 */
package th.co.zaltefen.aisfibre.speedtest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.UiHelper;

public class GaugeViewSpeedTest extends SurfaceView implements SurfaceHolder.Callback {

    //Config
    public static final int   SLEEP_TIME_INACTIVE      = 300;
    public static final int   SLEEP_TIME_ACTIVE        = 20;

    /**
     * The range runs from -120.5 to 119.5, which is 240 degrees, matching the 0 to 240 offsets
     * that rotatePointerToSpd adds to the minimum.
     */
    public static final float MAX_POINTER_ROTATION     = 119.5f;
    public static final float MIN_POINTER_ROTATION     = -120.5f;

    /**
     * These fields have package access. Each constructor starts the view as inactive and updating.
     */
    boolean           surfaceActive;
    boolean           surfaceUpdating;
    private Thread              animationThread;

    private MyBitmap                   panelBitmap;
    private MyBitmap                   pointerBitmap;
    private int                 measuredWidth;
    private int                 measuredHeight;
    /**
     * Null until surfaceCreated. It is created in the same block as pointerBitmap, so the
     * pointerBitmap guards also cover it.
     */
    private Tween               pointerTween;

    private int backgroundRed;
    private int backgroundGreen;
    private int backgroundBlue;

    public GaugeViewSpeedTest(Context context) {
        super(context);
        initBackgroundColor();
    }

    public GaugeViewSpeedTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackgroundColor();
    }

    public GaugeViewSpeedTest(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBackgroundColor();
    }

    /**
     * postInvalidate can be called from any thread, so this works off the UI thread.
     */
    public void setPointerRotation(float rotation){
        if(pointerBitmap != null){
            pointerBitmap.setRotaion(rotation);
            this.postInvalidate();
        }
    }

    /**
     * The tween runs from the pointer's current rotation to the target.
     */
    public void rotatePointerTo(float rotation, float duration){
        if(pointerBitmap != null){
            pointerTween.initTween(pointerBitmap.getRotaion(), rotation, duration);
            pointerTween.reset();
        }
    }

    /**
     * Each band (0–1, 1–3, 3–5, 5–10, 10–30, 30–50) gets 40 degrees, giving a non-linear dial.
     * Speed 20 becomes 40*10/20+160 = 180, then 180-120.5 = 59.5; speed 50 reaches 119.5; anything
     * above 50 clamps there. A negative speed goes below the minimum, so -1 gives -160.5.
     */
    public void rotatePointerToSpd(float speed, float duration){

        float pointAngle;

        if (speed <= 1) {
            pointAngle = 40 * speed + MIN_POINTER_ROTATION;

        } else if (speed <= 3) {
            pointAngle = interpolate(1, 3, 40, 80, speed) + MIN_POINTER_ROTATION;

        } else if (speed <= 5) {
            pointAngle = interpolate(3, 5, 80, 120, speed) + MIN_POINTER_ROTATION;

        } else if (speed <= 10) {
            pointAngle = interpolate(5, 10, 120, 160, speed) + MIN_POINTER_ROTATION;

        } else if (speed <= 30) {
            pointAngle = interpolate(10, 30, 160, 200, speed) + MIN_POINTER_ROTATION;

        } else if (speed <= 50) {
            pointAngle = interpolate(30, 50, 200, 240, speed) + MIN_POINTER_ROTATION;

        } else {
            pointAngle = MAX_POINTER_ROTATION;
        }

        rotatePointerTo(pointAngle, duration);
    }

    public void setSurfaceActive(boolean active){
        surfaceActive = active;
    }

    public void stopSurfaceUpdate(){
        surfaceUpdating = false;
    }

    /**
     * setWillNotDraw(false) is needed because SurfaceView skips onDraw by default. The mask drops
     * alpha and the six hex digits are read as red, green and blue pairs, so 0xFF3366CC gives 51,
     * 102 and 204.
     */
    private void initBackgroundColor(){
        setWillNotDraw(false);
        getHolder().addCallback(this);
        surfaceActive = false;
        surfaceUpdating = true;
        String rgbColorString = String.format("%06X", (0xFFFFFF & getResources().getColor(R.color.fibre_app_background_white)));
        backgroundRed = Integer.parseInt(rgbColorString.substring(0, 2),16);
        backgroundGreen = Integer.parseInt(rgbColorString.substring(2, 4),16);
        backgroundBlue = Integer.parseInt(rgbColorString.substring(4, 6),16);
    }

    /**
     * EXACTLY and AT_MOST both take the full offered width; only UNSPECIFIED falls back to 150dp.
     */
    private int resolveWidth(int specMode, int specSize) {
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.AT_MOST:
                return specSize;

            case MeasureSpec.UNSPECIFIED:
            default:
                return Math.round(UiHelper.convertDpToPixel(150, getContext()));
        }
    }

    /**
     * Maps input linearly from [min,max] to [dest_min,dest_max]: interpolate(1,3,40,80,2) = 60.
     */
    private float interpolate(float min, float max, float dest_min, float dest_max, float input) {
        return (dest_max - dest_min) * (input - min) / (max - min) + dest_min;
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = resolveWidth(MeasureSpec.getMode(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec));

        // The panel resource is decoded on every measure pass just to read its height. The height
        // spec is ignored, and a 500px panel gives a 400px view.
        MyBitmap bitmap = new MyBitmap(getResources(), R.drawable.fibre_speed_panel);

        measuredHeight = (int)(bitmap.getBitmap().getHeight() * 0.8f);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    final void advanceTween(float elapsedTime) {
        pointerTween.update(elapsedTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // The full-canvas fill erases the previous pointer position on every draw.
        canvas.drawRGB(backgroundRed, backgroundGreen, backgroundBlue);

        if(panelBitmap != null){
            panelBitmap.draw(canvas);
        }

        if(pointerBitmap != null){
            pointerBitmap.draw(canvas);
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The null guards keep the bitmaps, tween and thread across re-creation of the surface,
        // since surfaceDestroyed leaves them in place. The panel pivots at its top centre and is
        // placed at the view's horizontal centre, using measuredWidth from onMeasure.
        if(panelBitmap == null){
            panelBitmap = new MyBitmap(getResources(), R.drawable.fibre_speed_panel);
            panelBitmap.setPivotX(panelBitmap.getBitmap().getWidth() * 0.5f);
            panelBitmap.setPivotY(0);
            panelBitmap.setX(measuredWidth*0.5f);
            panelBitmap.setY(0);
        }

        if(pointerBitmap == null){
            pointerBitmap = new MyBitmap(getResources(), R.drawable.fibre_pointer_moderate);
            pointerBitmap.setPivotX(pointerBitmap.getWidth() * 0.5f);
            pointerBitmap.setPivotY(pointerBitmap.getHeight() * 0.5f);

            pointerBitmap.setX(measuredWidth*0.5f);
            // Relies on panelBitmap, which the block above guarantees exists.
            pointerBitmap.setY(panelBitmap.getHeight() * 0.5f);
            pointerBitmap.setRotaion(MIN_POINTER_ROTATION);

            // The zero start, end and duration are placeholders; rotatePointerTo sets real values
            // with initTween.
            pointerTween = new Tween(pointerBitmap, Tween.TweenType.ROTATION, 0f, 0f, 0f);

        }

        // At most one animation thread is started during the view's lifetime.
        if(animationThread ==  null){
            animationThread = new Thread(new AnimationLoop(this));
            animationThread.start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
