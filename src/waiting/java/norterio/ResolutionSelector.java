/*
 * Orders camera output sizes for a use case. Sizes are filtered by area bounds taken from the
 * target options, grouped by aspect ratio, and ordered with RatioUtil.RatioComparator and
 * SizeUtil.arrangeByTarget. Target resolutions are first rotated using sensor orientation and lens
 * facing from Camera2Info, so they compare in the sensor's frame.
 */
package norterio;

import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.strings.NativeStringDecoder;

public class ResolutionSelector {
    public final Rational aspectRatio;
    public final boolean isWide;
    public final int lensFacing;
    public final int sensorOrientation;

    public ResolutionSelector(Camera2Info camera2Info, Rational rational) {
        this.sensorOrientation = camera2Info.getSensorOrientation();
        this.lensFacing = camera2Info.getLensFacing();
        this.aspectRatio = rational;
        // A null ratio counts as wide; otherwise 4/3 is wide and 3/4 is not.
        this.isWide = rational == null || rational.getNumerator() >= rational.getDenominator();
    }

    /**
     * A 90 or 270 degree relative rotation swaps dimensions, e.g. 1920x1080 becomes 1080x1920.
     */
    public static Size getRotatedSize(Size size, int targetRotation, int facing, int orientation) {
        return (size == null || !isSwapped(targetRotation, facing, orientation)) ? size : new Size(size.getHeight(), size.getWidth());
    }

    /**
     * Returns the first listed ratio matching the size, or else the size's exact ratio.
     */
    public static Rational pickAspectRatio(Size size, List list) {
        if (size == null) {
            return null;
        }
        Iterator it = SizeUtil.getRatios(list).iterator();
        while (it.hasNext()) {
            Rational rational = (Rational) it.next();
            if (RatioUtil.matches(size, rational)) {
                return rational;
            }
        }
        return new Rational(size.getWidth(), size.getHeight());
    }

    /**
     * An explicit target ratio wins and is shaped for this wide or tall orientation. Otherwise the
     * rotated target resolution picks a ratio from list, and with neither the result is null.
     */
    public final Rational resolveRatio(TargetOptions targetOptions, List list) {
        if (targetOptions.hasTargetAspectRatio()) {
            return SizeUtil.ratioFor(targetOptions.getTargetAspectRatio(), this.isWide);
        }
        Size targetSize = getTargetSize(targetOptions);
        return targetSize != null ? pickAspectRatio(targetSize, list) : null;
    }

    public final Size getTargetSize(TargetOptions targetOptions) {
        int targetRotation = targetOptions.getTargetRotation(0);
        return getRotatedSize(targetOptions.getTargetResolution(null), targetRotation, this.lensFacing, this.sensorOrientation);
    }

    public static boolean isSwapped(int targetRotation, int facing, int orientation) {
        int degrees = RotationUtil.relativeRotation(RotationUtil.toDegrees(targetRotation), orientation, 1 == facing);
        return degrees == 90 || degrees == 270;
    }

    /**
     * An empty list is returned as is. If no size falls within the area bounds, the
     * IllegalArgumentException names both bounds and the sorted input.
     */
    public List selectSizes(List list, CaptureOptions captureOptions) {
        if (list.isEmpty()) {
            return list;
        }
        ArrayList sorted = new ArrayList(list);
        Collections.sort(sorted, new AreaComparator(true));
        ArrayList candidates = new ArrayList();
        TargetOptions targetOptions = (TargetOptions) captureOptions;
        Size maxSize = targetOptions.getMaxResolution(null);
        // The first sorted size replaces a missing maximum, or one whose area exceeds its own.
        Size largest = (Size) sorted.get(0);
        if (maxSize == null || SizeBounds.area(largest) < SizeBounds.area(maxSize)) {
            maxSize = largest;
        }
        Size targetSize = getTargetSize(targetOptions);
        // A maximum below the default minimum switches to the fallback minimum. A smaller target
        // lowers the minimum to the target so the target is not filtered out.
        Size minSize = SizeBounds.defaultMinimum;
        int minArea = SizeBounds.area(minSize);
        if (SizeBounds.area(maxSize) < minArea) {
            minSize = SizeBounds.fallbackMinimum;
        } else if (targetSize != null && SizeBounds.area(targetSize) < minArea) {
            minSize = targetSize;
        }
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            Size candidate = (Size) it.next();
            if (SizeBounds.area(candidate) <= SizeBounds.area(maxSize) && SizeBounds.area(candidate) >= SizeBounds.area(minSize) && !candidates.contains(candidate)) {
                candidates.add(candidate);
            }
        }
        if (candidates.isEmpty()) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2fIf") + minSize + NativeStringDecoder.decrypt("H2fIu") + maxSize + NativeStringDecoder.decrypt("H2fIL") + sorted);
        }
        Rational resolveRatio = resolveRatio(targetOptions, candidates);
        // The default resolution affects only the arranging below, since the ratio is already
        // resolved.
        if (targetSize == null) {
            targetSize = ((TargetOptions) captureOptions).getDefaultResolution(null);
        }
        ArrayList result = new ArrayList();
        new HashMap();
        // With no ratio, candidates are arranged around the target. Otherwise each ratio group is
        // arranged and groups are sorted by the resolved and constructor ratios. Their sizes are
        // then concatenated without repeats.
        if (resolveRatio == null) {
            result.addAll(candidates);
            if (targetSize != null) {
                SizeUtil.arrangeByTarget(result, targetSize, true);
            }
        } else {
            Map byRatio = SizeUtil.groupByRatio(candidates);
            if (targetSize != null) {
                Iterator it2 = byRatio.keySet().iterator();
                while (it2.hasNext()) {
                    SizeUtil.arrangeByTarget((List) byRatio.get(it2.next()), targetSize, true);
                }
            }
            ArrayList ratios = new ArrayList(byRatio.keySet());
            Collections.sort(ratios, new RatioUtil.RatioComparator(resolveRatio, this.aspectRatio));
            Iterator it3 = ratios.iterator();
            while (it3.hasNext()) {
                Iterator it4 = ((List) byRatio.get((Rational) it3.next())).iterator();
                while (it4.hasNext()) {
                    Size size = (Size) it4.next();
                    if (!result.contains(size)) {
                        result.add(size);
                    }
                }
            }
        }
        return result;
    }
}
