/*
 * Callback receiving a sample's time, the input start time, the input TrackFormat and the output
 * MediaFormat.
 */
package norterio;

import android.media.MediaFormat;

public interface SampleListener {
     public abstract void onSampleReceived(long timeUs, long inputStartTimeUs,
                                          TrackFormat inputFormat, MediaFormat outputFormat);
}
