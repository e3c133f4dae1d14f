/*
 * Finds the outline of a card in an RGBA frame using OpenCV and returns its corners wrapped in a
 * Corners object with the frame size. processPicture runs the steps in order. findContours turns
 * the frame into edge contours sorted largest area first. getContourRectangle keeps a contour
 * whose corner box is large and card-shaped. getCorners simplifies the chosen contour to a polygon
 * and has sortPoints order its vertices as top-left, top-right, bottom-right, bottom-left. Each
 * method releases the temporary native Mats it creates, but the contour list it hands on stays
 * live.
 */
package th.co.bribeza.kyc_lib.detect_square.processor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.config.LogDebug;

public final class CardProcessorKt {
    /**
     * Public tag assigned once, from a decoded string, in the static block. getContourRectangle
     * logs under its own, separately decoded tag rather than this one.
     */
    public static final String TAG;

    static {
        TAG = NativeStringDecoder.decrypt("HmH");
    }

    /**
     * Pipeline: grayscale, blur, automatic binary threshold, close/open/dilate, Canny edges,
     * dilation of the edges, then contour extraction and a sort by area.
     */
    private static final ArrayList<MatOfPoint> findContours(Mat mat) {
        // Shape 0 is MORPH_RECT, a 9x9 rectangle used for closing, opening and dilating the edge
        // map. The kernel below is shape 2, a 5x5 ellipse.
        Mat dilateKernel = Imgproc.getStructuringElement(0, new Size(9.0, 9.0));

        Size size = new Size(mat.size().width, mat.size().height);
        // These Mats are allocated at the frame size. OpenCV reallocates an output whose type
        // differs, so the types given here are only starting values.
        Mat target = new Mat(size, CvType.CV_8UC4);
        Mat canny = new Mat(size, CvType.CV_8UC1);
        Mat cannyTarget = new Mat(size, CvType.CV_8SC1);

        //  Color image to gray
        Imgproc.cvtColor(mat, target, Imgproc.COLOR_RGBA2GRAY);
        //  Blur the gray image
        Imgproc.GaussianBlur(target, target, new Size(5.0, 5.0), 0.0);

        // THRESH_TRIANGLE computes the level from the histogram, so the 20.0 passed in is replaced
        // by the computed value. Pixels above that level become 255 and the rest become 0.
        Imgproc.threshold(target, target, 20.0, 255.0, Imgproc.THRESH_TRIANGLE);

        //  Morphological operation (Closing, Opening, Dilate)
        Mat kernel = Imgproc.getStructuringElement(2, new Size(5.0, 5.0));
        // Closing first fills small dark holes and gaps, then opening removes small bright specks,
        // both using the 9x9 rectangle. A final 5x5 elliptical dilation thickens the white regions
        // that remain.
        Imgproc.morphologyEx(target, target, Imgproc.MORPH_CLOSE, dilateKernel);
        Imgproc.morphologyEx(target, target, Imgproc.MORPH_OPEN, dilateKernel);
        Imgproc.dilate(target, target, kernel);


        // These are hysteresis limits: a gradient above 200 is kept as an edge, and one between 75
        // and 200 is kept only if it connects to such an edge.
        Imgproc.Canny(target, canny, 75.0, 200.0);

        //  Dilate image and detect contours
        Imgproc.dilate(canny, cannyTarget, dilateKernel);

        ArrayList<MatOfPoint> contours = new ArrayList<>();
        Mat mHierarchy = new Mat();

        // RETR_LIST returns every contour without nesting, so inner and outer outlines are judged
        // alike. CHAIN_APPROX_SIMPLE keeps only the end points of straight runs. The hierarchy
        // output is never read.
        Imgproc.findContours(cannyTarget, contours, mHierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
        //  Sort by contour area, largest first
        if (contours.size() > 1) {
            CollectionsKt.sortWith(contours, new Comparator() {
                @Override
                public final int compare(Object o, Object o2) {
                    // o2 is passed before o, so larger areas come first. For example, areas 5000,
                    // 120 and 900 are ordered 5000, 900, 120.
                    return ComparisonsKt.compareValues(
                            Imgproc.contourArea((MatOfPoint) o2),
                            Imgproc.contourArea((MatOfPoint) o)
                        );
                }
            });
        }

        // Only the temporaries are released; the returned contours still hold native memory, which
        // the caller must manage.
        mHierarchy.release();
        target.release();
        canny.release();
        dilateKernel.release();
        kernel.release();
        cannyTarget.release();
        return contours;
    }

    /**
     * Tests every contour and returns the last one that passes the size and shape checks. It
     * returns an empty MatOfPoint when none passes or when there are 600 or more contours. Because
     * the list arrives largest first, the contour returned is the smallest one that qualifies.
     */
    private static final MatOfPoint getContourRectangle(ArrayList<MatOfPoint> arrayList, Size mSize) {
        MatOfPoint matOfPoint;
        matOfPoint = new MatOfPoint();
        LogDebug logDebug = new LogDebug();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder = stringBuilder.append(NativeStringDecoder.decrypt("Hma"));
        stringBuilder = stringBuilder.append(arrayList.size());
        String message = stringBuilder.toString();
        String TAG = NativeStringDecoder.decrypt("Hmk");
        logDebug.show(TAG, message);

        // A frame with 600 or more contours skips the search and gives the empty result.
        if (arrayList.size() < 600) {
            Iterator iterator = arrayList.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, NativeStringDecoder.decrypt("Hmf"));
            while (iterator.hasNext()) {
                Object oa = iterator.next();
                Intrinsics.checkNotNullExpressionValue(oa, NativeStringDecoder.decrypt("Hmu"));
                MatOfPoint item = (MatOfPoint) oa;
                Corners corners = getCorners(item, mSize);

                Point topLeft = corners.getCorners().get(0);
                // A null corner is replaced by (0, 0), so the arithmetic below never dereferences
                // null.
                Point point = topLeft == null ? new Point() : topLeft;

                Point topRight = corners.getCorners().get(1);
                Point point2 = topRight == null ? new Point() : topRight;

                Point bottomRight = corners.getCorners().get(2);
                Point point3 = bottomRight == null ? new Point() : bottomRight;

                Point bottomLeft = corners.getCorners().get(3);
                Point point4 = bottomLeft == null ? new Point() : bottomLeft;


                float f = (float) point.x;
                float f2 = (float) point.y;
                float f3 = (float) point2.x;
                float f4 = (float) point2.y;
                float f5 = (float) point3.x;
                float f6 = (float) point3.y;
                float f7 = (float) point4.x;
                float f8 = (float) point4.y;
                // f9 is the right-edge height, f10 the left-edge height, f11 the top width and f12
                // the bottom width, each measured between the ordered corners.
                float f9 = f6 - f4;
                float f10 = f8 - f2;
                float f11 = f3 - f;
                float f12 = f5 - f7;

                // All four edges must be longer than 420 pixels; a contour that is shorter on any
                // side is rejected.
                float nearest = 420.0F;

                boolean z = false;
                final boolean nearSize = f9 > nearest && f11 > nearest && f10 > nearest && f12 > nearest;

                float f13 = 0.0F;
                if (f9 > 0.0F) {
                    // The ratio is right height over top width. A height of 540 and a width of 860
                    // give about 0.63, inside the accepted 0.4 to 0.7 range; a 600 by 600 square
                    // gives 1.0 and fails. A height of zero or less leaves the ratio at 0, which
                    // fails.
                    f13 = f9 / f11;
                }

                double d = (double) f13;
                final boolean inAspectRatio =  0.4 < d ? d < 0.7 ? true : false : false;

                if (nearSize && inAspectRatio) {
                    if (0 <= f9 && 0 <= f10 && 0 <= f11 && 0 <= f12) {
                        z = true;
                    }
                    if (z) {
                        // A later match overwrites an earlier one, so the smallest qualifying
                        // contour in the sorted list wins.
                        matOfPoint = item;
                    }
                }
            }
        }

        return matOfPoint;
    }

    /**
     * Simplifies the contour with approxPolyDP, then orders the resulting vertices. The contour
     * passed in is not released here.
     */
    private static final Corners getCorners(MatOfPoint mat, Size size) {
        Point[] bodyRectangle = mat.toArray();
        MatOfPoint2f byPass = new MatOfPoint2f(Arrays.copyOf(bodyRectangle, bodyRectangle.length));

        double pe = Imgproc.arcLength(byPass, true);
        MatOfPoint2f approx = new MatOfPoint2f();
        // The tolerance is 2% of the closed perimeter. A contour 2800 pixels around may be off by
        // up to 56 pixels, which collapses a rounded outline into a few straight sides.
        Imgproc.approxPolyDP(byPass, approx, pe * 0.02, true);

        Point[] cornerArray = approx.toArray();
        // Both native buffers are freed once the vertices have been copied into a Java array, and
        // sortPoints reads only that array.
        byPass.release();
        approx.release();
        Intrinsics.checkNotNullExpressionValue(cornerArray, NativeStringDecoder.decrypt("HmL"));

        List<Point> corners = sortPoints(ArraysKt.asList(cornerArray));
        return new Corners(corners, size);
    }

    /**
     * When no contour qualifies, the empty MatOfPoint from getContourRectangle is passed on to
     * getCorners, and sortPoints then gives four (0, 0) points.
     */
    public static final Corners processPicture(Mat mat) {
        // Rejects a null frame before any native call is made.
        Intrinsics.checkNotNullParameter(mat, NativeStringDecoder.decrypt("HmE"));

        ArrayList<MatOfPoint> contours = findContours(mat);
        Size bodySize = mat.size();
        Intrinsics.checkNotNullExpressionValue(bodySize, NativeStringDecoder.decrypt("Hm6"));

        MatOfPoint bodyRectangle = getContourRectangle(contours, bodySize);
        Size bodySize2 = mat.size();
        Intrinsics.checkNotNullExpressionValue(bodySize2, NativeStringDecoder.decrypt("Hm6"));

        return getCorners(bodyRectangle, bodySize2);
    }

    /**
     * Builds a new Corners from shifted points. Every corner moves by (x, y); in addition,
     * top-right moves by minus height in y, bottom-right by minus width and minus height, and
     * bottom-left by minus width in x. With x 10, y 20, width 100 and height 50, a bottom-right of
     * (900, 600) becomes (810, 570).
     */
    private static final Corners resizeCorner(
            Corners corners,
            int x,
            int y,
            int width,
            int height,
            Size size
    ) {
        Point topLeft = corners.getCorners().get(0);
        Point topLeftPoint = topLeft == null ? new Point() : topLeft;
        Point topRight = corners.getCorners().get(1);
        Point topRightPoint = topRight == null ? new Point() : topRight;

        Point bottomRight = corners.getCorners().get(2);
        Point bottomRightPoint = bottomRight == null ? new Point() : bottomRight;

        Point bottomLeft = corners.getCorners().get(3);
        Point bottomLeftPoint = bottomLeft == null ? new Point() : bottomLeft;

        Point[] pointList = new Point[4];

        double x2 = x;
        double y2 = y;
        double w = width;
        double h = height;

        pointList[0] = new Point(topLeftPoint.x + x2, topLeftPoint.y + y2);

        pointList[1] = new Point(topRightPoint.x + x2, topRightPoint.y + y2 - h);

        pointList[2] = new Point(bottomRightPoint.x + x2 - w, bottomRightPoint.y + y2 - h);

        pointList[3] = new Point(bottomLeftPoint.x + x2 - w, bottomLeftPoint.y + y2);


        List<Point> pointListOf = CollectionsKt.listOf(pointList);
        return new Corners(pointListOf, size);
    }

    /**
     * Picks each corner in its own pass. Top-left has the smallest x+y, top-right the largest x-y,
     * bottom-right the largest x+y and bottom-left the smallest x-y. Strict comparisons keep the
     * earliest point on a tie, and with fewer than four vertices one point can fill several slots.
     * An empty list gives four (0, 0) points.
     */
    private static final List<Point> sortPoints(List<? extends Point> list) {

        Object obj;

        Iterator it = list.iterator();
        boolean hasNext = it.hasNext();
        if (!hasNext) {
            obj = null;
        } else {
            obj = it.next();
            if (it.hasNext()) {
                Point point = (Point) obj;
                // For vertices (100,100), (960,110), (950,650) and (90,640), the sums are 200,
                // 1070, 1600 and 730. So (100,100) is top-left here, and (950,650) becomes
                // bottom-right in the third pass.
                double sum = point.x + point.y;
                do {
                    Object next = it.next();
                    Point point3 = (Point) next;
                    double sum2 = point3.x + point3.y;
                    if (Double.compare(sum, sum2) > 0) {
                        obj = next;
                        sum = sum2;
                    }
                } while (it.hasNext());
            }
        }
        Point point5 = (Point)obj;

        Point topLeft = point5 == null ? new Point() : point5;

        Iterator it2 = list.iterator();
        if (!it2.hasNext()) {
            obj = null;
        } else {
            obj = it2.next();
            if (it2.hasNext()) {
                Point point2 = (Point) obj;
                // For the same vertices, the differences are 0, 850, 300 and -550. So (960,110)
                // becomes top-right here, and (90,640) becomes bottom-left in the fourth pass.
                double difference = point2.x - point2.y;
                do {
                    Object next = it2.next();
                    Point point3 = (Point) next;
                    double difference2 = point3.x - point3.y;
                    if (Double.compare(difference, difference2) < 0) {
                        obj = next;
                        difference = difference2;
                    }
                } while (it2.hasNext());
            }
        }

        Point point6 = (Point)obj;
        Point topRight = point6 == null ? new Point() : point6;


        Iterator it3 = list.iterator();
        if (!it3.hasNext()) {
            obj = null;
        } else {
            obj = it3.next();
            if (it3.hasNext()) {
                Point firstPoint = (Point) obj;
                double sum6 = firstPoint.x + firstPoint.y;
                do {
                    Object next = it3.next();
                    Point point7 = (Point) next;
                    double sum7 = point7.x + point7.y;
                    if (Double.compare(sum6, sum7) < 0) {
                        obj = next;
                        sum6 = sum7;
                    }
                } while (it3.hasNext());
            }
        }
        Point point7 = (Point)obj;
        Point bottomRight = point7 == null ? new Point() : point7;


        Iterator it4 = list.iterator();
        if (!it4.hasNext()) {
            obj = null;
        } else {
            obj = it4.next();
            if (it4.hasNext()) {
                Point firstPoint = (Point) obj;
                double difference = firstPoint.x - firstPoint.y;
                do {
                    Object next = it4.next();
                    Point point8 = (Point) next;
                    double d3 = point8.x - point8.y;
                    if (Double.compare(difference, d3) > 0) {
                        obj = next;
                        difference = d3;
                    }
                } while (it4.hasNext());
            }
        }
        Point point8 = (Point)obj;
        Point bottomLeft = point8 == null ? new Point() : point8;

        Point[] pointList = new Point[4];

        pointList[0] = topLeft;
        pointList[1] = topRight;
        pointList[2] = bottomRight;
        pointList[3] = bottomLeft;

        // The order is fixed: the code above reads indexes 0 to 3 as top-left, top-right,
        // bottom-right and bottom-left.
        return CollectionsKt.listOf(pointList);
    }
}
