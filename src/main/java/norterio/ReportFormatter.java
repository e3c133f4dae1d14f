/*
 * Abstract report formatter plus a static helper that applies a defaults mask to the update flag
 * before delegating to format.
 */
package norterio;

import java.util.ArrayList;

import app.strings.NativeStringDecoder;

public abstract class ReportFormatter {

    public abstract boolean isEnabled();

    public abstract String format(int numPages, ArrayList numUsers, boolean update);

    public abstract String getLabel();

    public static String formatWithDefaults(ReportFormatter formatter, int numPages, ArrayList numUsers, boolean update, int defaultsMask, Object marker) {
        // Any non-null marker is rejected, whatever the other arguments are.
        if (marker != null) {
            throw new UnsupportedOperationException(NativeStringDecoder.decrypt("H2axR"));
        } else {
            // Bit 4 of the mask selects the default value of update.
            if ((defaultsMask & 4) != 0) {
                update = true;
            }

            // With mask 0 the caller's update passes through; with mask 4 and update false, format
            // still receives true.
            return formatter.format(numPages, numUsers, update);
        }
    }
}
