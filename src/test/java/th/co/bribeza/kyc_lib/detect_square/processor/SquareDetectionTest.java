package th.co.bribeza.kyc_lib.detect_square.processor;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The card-square detection rule: a light card (over 420 px a side, height/width between 0.4 and 0.7) on a dark frame comes back as its four corners, ordered
 * top-left, top-right, bottom-right, bottom-left. OpenCV runs on the host's own native library
 * (Debian's libopencv-java).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SquareDetectionTest {

    @BeforeClass
    public static void openCv() {
        System.load("/usr/lib/jni/libopencv_java460.so");
    }

    private static Mat frame(boolean withCard) {
        Mat mat = new Mat(960, 1280, CvType.CV_8UC4, new Scalar(20, 20, 20, 255));
        if (withCard) {
            Imgproc.rectangle(mat, new Point(200, 200), new Point(1000, 680), new Scalar(235, 235, 235, 255), -1);
        }
        return mat;
    }

    @Test
    public void cardCornersAreFoundInOrder() {
        Corners corners = CardProcessorKt.processPicture(frame(true));
        List<Point> p = corners.getCorners();
        assertEquals(4, p.size());
        double[][] want = {{200, 200}, {1000, 200}, {1000, 680}, {200, 680}};
        for (int i = 0; i < 4; i++) {
            assertEquals("x of corner " + i, want[i][0], p.get(i).x, 12);
            assertEquals("y of corner " + i, want[i][1], p.get(i).y, 12);
        }
        assertEquals(1280, corners.getSize().width, 0);
    }

    /** With no card the outline is empty and the processor throws; the scan presenter takes that as "not detected". */
    @Test(expected = CvException.class)
    public void emptyFrameHasNoCard() {
        CardProcessorKt.processPicture(frame(false));
    }
}
