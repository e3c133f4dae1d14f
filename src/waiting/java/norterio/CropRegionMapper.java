/*
 * Works out, for a set of camera output streams, the rectangle of each stream's buffer that shows
 * one common view port. computeCropRects maps every buffer into sensor coordinates and intersects
 * the mapped areas. computeCropRect then fits the view port's aspect ratio inside that area, and
 * flipForRotation flips the fit for mirroring and rotation. Finally the crop is mapped back into
 * each buffer. The mirror helpers reflect coordinates about a center line, and isMirrored decides
 * whether a mirror flip applies.
 */
package norterio;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Rational;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.strings.NativeStringDecoder;

/**
 * Maps a view port onto crop rectangles for each output stream.
 */
public abstract class CropRegionMapper {

    public static Map computeCropRects(
            Rect sensorRect,
            boolean isLensFacingFront,
            Rational viewPortAspectRatio,
            int sensorToBufferTransformationDegrees,
            int scaleType,
            int layoutDirection,
            Map streamSpecByUseCase
    ) {
        // A zero or negative sensor width or height is rejected before any matrix is built.
        Assertions.checkArgument(sensorRect.width() > 0 && sensorRect.height() > 0, NativeStringDecoder.decrypt("H2fC7"));
        RectF sensorRectF = new RectF(sensorRect);
        Map transformByUseCase = new HashMap<>();
        RectF crop = new RectF(sensorRect);
        for (Map.Entry entry : (Set<Map.Entry>) streamSpecByUseCase.entrySet()) {
            Matrix bufferToSensor = new Matrix();
            int rotatedWidth = ((StreamConfig) entry.getValue()).getResolution().getWidth();
            int rotatedHeight = ((StreamConfig) entry.getValue()).getResolution().getHeight();
            RectF rotatedBufferRect = new RectF(0, 0, rotatedWidth, rotatedHeight);
            // CENTER fit keeps the buffer's aspect ratio: a 1920x1080 buffer on a 4000x3000 sensor
            // scales by min(4000/1920, 3000/1080) = 2.083 and maps to (0, 375, 4000, 2625).
            bufferToSensor.setRectToRect(rotatedBufferRect, sensorRectF,
                    Matrix.ScaleToFit.CENTER);
            transformByUseCase.put((CameraUseCase) entry.getKey(), bufferToSensor);
            RectF cropOfEachUseCase = new RectF();
            bufferToSensor.mapRect(cropOfEachUseCase, rotatedBufferRect);
            // The running crop starts as the whole sensor and shrinks to the area every stream can
            // show. A 640x480 buffer maps to the full sensor, so together with the one above the
            // crop stays (0, 375, 4000, 2625). RectF.intersect leaves the crop unchanged when the
            // rects do not overlap.
            crop.intersect(cropOfEachUseCase);
        }
        RectF cropInSensor = computeCropRect(crop,
                RationalUtils.rotate(sensorToBufferTransformationDegrees,
                        viewPortAspectRatio),
                scaleType, isLensFacingFront, layoutDirection,
                sensorToBufferTransformationDegrees);
        Map cropRectByUseCase = new HashMap<>();
        RectF cropInBuffer = new RectF();
        Matrix sensorToBuffer = new Matrix();
        // Each stream's buffer-to-sensor matrix is inverted to carry the shared sensor crop into
        // that buffer's own pixel coordinates.
        for (Map.Entry entry : (Set<Map.Entry>) transformByUseCase.entrySet()) {
            ((Matrix) entry.getValue()).invert(sensorToBuffer);
            sensorToBuffer.mapRect(cropInBuffer, cropInSensor);
            Rect cropRegionRect = new Rect();
            // cropInBuffer and sensorToBuffer are overwritten on each pass, but a new Rect is made
            // per stream, so the returned map shares no objects.
            cropInBuffer.round(cropRegionRect);
            cropRectByUseCase.put((CameraUseCase) entry.getKey(), cropRegionRect);
        }
        return cropRectByUseCase;
    }

    /**
     * Flips {@code rectInSensor} around the center of {@code cropToFlip} according to the
     * mirror setting and the rotation degrees (0, 90, 180 or 270).
     */
    public static RectF flipForRotation(
            boolean isMirrored,
            int sensorToBufferTransformationDegrees,
            RectF cropToFlip,
            RectF rectInSensor) {
        // Each of the eight valid pairs of rotation and mirror setting lands in exactly one
        // branch; any other degree value throws.
        if (((sensorToBufferTransformationDegrees == 0) && !isMirrored)
                || ((sensorToBufferTransformationDegrees == 90) && isMirrored)) {
            return rectInSensor;
        } else if (((sensorToBufferTransformationDegrees == 0) && isMirrored)
                || ((sensorToBufferTransformationDegrees == 270) && !isMirrored)) {
            return mirrorHorizontally(rectInSensor, cropToFlip.centerX());
        } else if (((sensorToBufferTransformationDegrees == 90) && !isMirrored)
                || ((sensorToBufferTransformationDegrees == 180) && isMirrored)) {
            return mirrorVertically(rectInSensor, cropToFlip.centerY());
        } else if (((sensorToBufferTransformationDegrees == 180) && !isMirrored)
                || ((sensorToBufferTransformationDegrees == 270) && isMirrored)) {
            return mirrorHorizontally(mirrorVertically(rectInSensor, cropToFlip.centerY()),
                    cropToFlip.centerX());
        } else {
            throw new IllegalArgumentException(
                    NativeStringDecoder.decrypt("H2fCp") + isMirrored
                            + NativeStringDecoder.decrypt("H2fCM") + sensorToBufferTransformationDegrees);
        }
    }

    public static RectF mirrorHorizontally(RectF rectInSensor, float centerX) {
        // Left and right swap roles so the result keeps left <= right; with centerX 50, left 10
        // and right 30 become left 70 and right 90.
        return new RectF(mirrorX(rectInSensor.right, centerX), rectInSensor.top,
                mirrorX(rectInSensor.left, centerX), rectInSensor.bottom);
    }

    public static RectF mirrorVertically(RectF rectInSensor, float centerY) {
        return new RectF(rectInSensor.left, mirrorY(rectInSensor.bottom, centerY),
                rectInSensor.right, mirrorY(rectInSensor.top, centerY));
    }

    public static float mirrorX(float x, float centerX) {
        // Reflects x about centerX as 2 * centerX - x, so 20 about 50 gives 80.
        return centerX + centerX - x;
    }

    public static float mirrorY(float y, float centerY) {
        return centerY + centerY - y;
    }

    /**
     * Fits a rect of the given aspect ratio into the full frame and flips it per the
     * mirror setting and rotation degrees.
     *
     * @param fullFrameRect      The rect to fit into.
     * @param useCaseAspectRatio The aspect ratio of the rect to fit.
     * @param scaleType          0 aligns to the start, 1 centers, 2 aligns to the end;
     *                           3 returns the full frame unchanged.
     * @param isLensFacingFront  Whether the camera faces the front.
     * @param layoutDirection    Layout direction; 1 inverts the mirror setting.
     * @param rotationDegrees    Rotation degrees used for the flip.
     */
    public static RectF computeCropRect(
            RectF fullFrameRect,
            Rational useCaseAspectRatio,
            int scaleType,
            boolean isLensFacingFront,
            int layoutDirection,
            int rotationDegrees
    ) {
        // Type 3 skips both fitting and flipping and hands back the same RectF object, not a copy.
        if (scaleType == 3) {
            return fullFrameRect;
        }
        Matrix scaleMatrix = new Matrix();
        // A rect of numerator by denominator carries only the aspect ratio; setRectToRect scales
        // it uniformly into the full frame.
        RectF areaRect =
                new RectF(0, 0, useCaseAspectRatio.getNumerator(),
                        useCaseAspectRatio.getDenominator());
        switch (scaleType) {
            case 0:
                scaleMatrix.setRectToRect(areaRect, fullFrameRect, Matrix.ScaleToFit.START);
                break;
            case 1:
                scaleMatrix.setRectToRect(areaRect, fullFrameRect, Matrix.ScaleToFit.CENTER);
                break;
            case 2:
                scaleMatrix.setRectToRect(areaRect, fullFrameRect, Matrix.ScaleToFit.END);
                break;
            default:
                throw new IllegalStateException(
                        NativeStringDecoder.decrypt("H2fCR") + scaleType);
        }
        RectF unRotatedUseCaseArea = new RectF();
        // For ratio 1/1 in (0, 375, 4000, 2625) the scale is min(4000, 2250) = 2250. START then
        // gives (0, 375, 2250, 2625), CENTER (875, 375, 3125, 2625) and END (1750, 375, 4000,
        // 2625).
        scaleMatrix.mapRect(unRotatedUseCaseArea, areaRect);
        return flipForRotation(isMirrored(isLensFacingFront, layoutDirection), rotationDegrees,
                fullFrameRect,
                unRotatedUseCaseArea);
    }

    public static boolean isMirrored(boolean isLensFacingFront, int layoutDirection) {
        // A front lens is mirrored unless layoutDirection is 1, and a back lens is mirrored only
        // when it is 1.
        return isLensFacingFront ^ (layoutDirection == 1);
    }
}
