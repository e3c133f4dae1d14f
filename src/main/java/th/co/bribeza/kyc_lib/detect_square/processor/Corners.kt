package th.co.bribeza.kyc_lib.detect_square.processor

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.opencv.core.Point
import org.opencv.core.Size

/**
 * Data class including point set of detected corners, and size of the processed image/frame.
 */
@Keep
data class Corners(
    @SerializedName("corners") val corners: List<Point>,
    @SerializedName("size") val size: Size
)
