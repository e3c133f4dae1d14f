/*
 * Counts Android per-frame rendering durations into millisecond histograms, one SparseIntArray per
 * enabled metric. The outer class forwards each call to a FrameMetricsRecorderImpl built from a
 * bit mask, where bit i enables slot i of metricsByFrame. startRecording allocates the enabled
 * histograms and registers one shared listener on the activity's window. That listener's callbacks
 * run on a single static background Handler thread that all instances share. stopRecording
 * unregisters the listener; getMetrics and takeMetrics hand the histograms back, and takeMetrics
 * also replaces them with an empty array.
 */
package norterio;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.strings.NativeStringDecoder;

public class FrameMetricsRecorder {
    public final FrameMetricsRecorderBase delegate;

    public FrameMetricsRecorder() {
        // Mask 1 enables only slot 0, the total frame duration.
        this(1);
    }

    public FrameMetricsRecorder(int enabledMask) {
        this.delegate = new FrameMetricsRecorderImpl(enabledMask);
    }

    public void startRecording(Activity activity) {
        this.delegate.startRecording(activity);
    }

    public SparseIntArray[] getMetrics() {
        return this.delegate.getMetrics();
    }

    public SparseIntArray[] stopRecording(Activity activity) {
        return this.delegate.stopRecording(activity);
    }

    public SparseIntArray[] takeMetrics() {
        return this.delegate.takeMetrics();
    }

    public static class FrameMetricsRecorderImpl extends FrameMetricsRecorderBase {
        /**
         * Static, so the first startRecording in the process creates the thread and every later
         * recorder reuses its handler.
         */
        public static HandlerThread handlerThread;
        public static Handler handler;
        /**
         * Holds weak references to the observed activities, so this list does not by itself keep
         * an activity reachable.
         */
        public final ArrayList observedWindows = new ArrayList();
        public int enabledMask;
        public Window.OnFrameMetricsAvailableListener frameListener = new Window.OnFrameMetricsAvailableListener() {
            @Override
            public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
                FrameMetricsRecorderImpl frameMetricsRecorderImpl = FrameMetricsRecorderImpl.this;
                // Each enabled bit i records into slot i. A disabled or not-yet-allocated slot is
                // null, and recordDuration ignores it.
                if ((frameMetricsRecorderImpl.enabledMask & 1) != 0) {
                    frameMetricsRecorderImpl.recordDuration(frameMetricsRecorderImpl.metricsByFrame[0], frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION));
                }
                FrameMetricsRecorderImpl frameMetricsRecorderImpl2 = FrameMetricsRecorderImpl.this;
                if ((frameMetricsRecorderImpl2.enabledMask & 2) != 0) {
                    frameMetricsRecorderImpl2.recordDuration(frameMetricsRecorderImpl2.metricsByFrame[1], frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION));
                }
                FrameMetricsRecorderImpl frameMetricsRecorderImpl3 = FrameMetricsRecorderImpl.this;
                if ((frameMetricsRecorderImpl3.enabledMask & 4) != 0) {
                    frameMetricsRecorderImpl3.recordDuration(frameMetricsRecorderImpl3.metricsByFrame[2], frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION));
                }
                FrameMetricsRecorderImpl frameMetricsRecorderImpl4 = FrameMetricsRecorderImpl.this;
                if ((frameMetricsRecorderImpl4.enabledMask & 8) != 0) {
                    frameMetricsRecorderImpl4.recordDuration(frameMetricsRecorderImpl4.metricsByFrame[3], frameMetrics.getMetric(FrameMetrics.DRAW_DURATION));
                }
                FrameMetricsRecorderImpl frameMetricsRecorderImpl5 = FrameMetricsRecorderImpl.this;
                if ((frameMetricsRecorderImpl5.enabledMask & 16) != 0) {
                    frameMetricsRecorderImpl5.recordDuration(frameMetricsRecorderImpl5.metricsByFrame[4], frameMetrics.getMetric(FrameMetrics.SYNC_DURATION));
                }
                FrameMetricsRecorderImpl frameMetricsRecorderImpl6 = FrameMetricsRecorderImpl.this;
                // Bits 64 and 32 are tested out of order, but each still writes to its own slot, 6
                // and 5 respectively.
                if ((frameMetricsRecorderImpl6.enabledMask & 64) != 0) {
                    frameMetricsRecorderImpl6.recordDuration(frameMetricsRecorderImpl6.metricsByFrame[6], frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION));
                }
                FrameMetricsRecorderImpl frameMetricsRecorderImpl7 = FrameMetricsRecorderImpl.this;
                if ((frameMetricsRecorderImpl7.enabledMask & 32) != 0) {
                    frameMetricsRecorderImpl7.recordDuration(frameMetricsRecorderImpl7.metricsByFrame[5], frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION));
                }
                FrameMetricsRecorderImpl frameMetricsRecorderImpl8 = FrameMetricsRecorderImpl.this;
                if ((frameMetricsRecorderImpl8.enabledMask & 128) != 0) {
                    frameMetricsRecorderImpl8.recordDuration(frameMetricsRecorderImpl8.metricsByFrame[7], frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION));
                }
                FrameMetricsRecorderImpl frameMetricsRecorderImpl9 = FrameMetricsRecorderImpl.this;
                if ((frameMetricsRecorderImpl9.enabledMask & 256) != 0) {
                    frameMetricsRecorderImpl9.recordDuration(frameMetricsRecorderImpl9.metricsByFrame[8], frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION));
                }
            }
        };
        /**
         * Nine slots, indexed like mask bits 0 through 8.
         */
        public SparseIntArray[] metricsByFrame = new SparseIntArray[9];

        public FrameMetricsRecorderImpl(int enabledMask2) {
            super();
            this.enabledMask = enabledMask2;
        }

        @Override
        public void startRecording(Activity activity) {
            // Starts the shared thread lazily. The Handler is created after start() because
            // getLooper() needs a started thread.
            if (handlerThread == null) {
                HandlerThread newThread = new HandlerThread(NativeStringDecoder.decrypt("H2ait"));
                handlerThread = newThread;
                newThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
            int i = 0;
            while (true) {
                if (i <= 8) {
                    // Only slots that are both empty and enabled get a new array, so calling
                    // startRecording again for another activity keeps the existing counts.
                    if (this.metricsByFrame[i] == null && (this.enabledMask & (1 << i)) != 0) {
                        this.metricsByFrame[i] = new SparseIntArray();
                    }
                    if (i == 8) {
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            // The same listener object is added to every window, so all observed activities feed
            // one set of histograms.
            activity.getWindow().addOnFrameMetricsAvailableListener(this.frameListener, handler);
            this.observedWindows.add(new WeakReference(activity));
        }

        @Override
        public SparseIntArray[] getMetrics() {
            return this.metricsByFrame;
        }

        @Override
        public SparseIntArray[] stopRecording(Activity activity) {
            Iterator<WeakReference<Activity>> it = this.observedWindows.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                WeakReference reference = it.next();
                // Only the first reference to this activity is removed; the loop breaks right
                // away, before the iterator is used again.
                if (reference.get() == activity) {
                    this.observedWindows.remove(reference);
                    break;
                }
            }
            activity.getWindow().removeOnFrameMetricsAvailableListener(this.frameListener);
            // Returns the live histograms, not a copy, so frames from windows still registered
            // keep updating them.
            return this.metricsByFrame;
        }

        @Override
        public SparseIntArray[] takeMetrics() {
            SparseIntArray[] metrics = this.metricsByFrame;
            // After this swap every slot is null, so nothing is counted until startRecording
            // allocates arrays again.
            this.metricsByFrame = new SparseIntArray[9];
            return metrics;
        }

        // Counts the duration in a bucket keyed by the value rounded to whole milliseconds.
        public void recordDuration(SparseIntArray metricForFrame, long metricValue) {
            if (metricForFrame != null) {
                // Metric values are nanoseconds. Adding 500000 before dividing by 1000000 rounds
                // to the nearest millisecond; for example, 16,600,000 becomes 17,100,000 /
                // 1,000,000 = 17.
                int bucketIndex = (int) ((500000L + metricValue) / 1000000L);
                if (metricValue >= 0) {
                    // SparseIntArray.get returns 0 for a missing key, so the first frame in a
                    // bucket stores 1. Negative durations are not counted.
                    metricForFrame.put(bucketIndex, metricForFrame.get(bucketIndex) + 1);
                }
            }
        }
    }

    /**
     * The contract the outer class forwards to: start, read, stop, and take-and-reset.
     */
    public abstract static class FrameMetricsRecorderBase {
        public abstract void startRecording(Activity activity);

        public abstract SparseIntArray[] getMetrics();

        public abstract SparseIntArray[] stopRecording(Activity activity);

        public abstract SparseIntArray[] takeMetrics();
    }
}
