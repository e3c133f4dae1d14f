/*
 * Builds one capture listener from zero, one or many. An empty list gives a fresh no-op listener,
 * a single listener is returned as is, and larger lists get a composite that forwards each
 * callback to its listeners in list order. The composite drops no-op listeners when it is built,
 * so they are never called.
 */
package norterio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Listeners {

    /**
     * Overrides only completed, failed and cancelled; onCaptureStarted is left to CaptureListener.
     */
    public static final class NoOpListener extends CaptureListener {
        @Override
        public void onCaptureCompleted(int i, CaptureMetadata captureMetadata) {
        }

        @Override
        public void onCaptureFailed(int i, CaptureError captureError) {
        }

        @Override
        public void onCaptureCancelled(int i) {
        }
    }

    public static CaptureListener empty() {
        return new NoOpListener();
    }

    public static CaptureListener ofAll(CaptureListener... listeners) {
        // Arrays.asList only views the array; the composite copies the elements into its own list.
        return of(Arrays.asList(listeners));
    }

    public static CaptureListener of(List<CaptureListener> list) {
        if (list.isEmpty()) {
            return empty();
        }
        // A single listener is returned even when it is itself a no-op.
        if (list.size() == 1) {
            return (CaptureListener) list.get(0);
        }
        return new CompositeListener(list);
    }

    public static final class CompositeListener extends CaptureListener {
        public final List<CaptureListener> listeners = new ArrayList();

        /**
         * Returns the live internal list, so changes made through it alter which listeners are
         * called.
         */
        public List<CaptureListener> getListeners() {
            return this.listeners;
        }

        public CompositeListener(List<CaptureListener> list) {
            for (CaptureListener listener : list) {
                // Filtering happens only here, so e.g. a list of two no-op listeners yields a
                // composite with an empty list.
                if (!(listener instanceof NoOpListener)) {
                    this.listeners.add(listener);
                }
            }
        }

        @Override
        public void onCaptureStarted(int i) {
            for (CaptureListener listener : this.listeners) {
                listener.onCaptureStarted(i);
            }
        }

        @Override
        public void onCaptureCompleted(int i, CaptureMetadata captureMetadata) {
            for (CaptureListener listener : this.listeners) {
                listener.onCaptureCompleted(i, captureMetadata);
            }
        }

        @Override
        public void onCaptureFailed(int i, CaptureError captureError) {
            for (CaptureListener listener : this.listeners) {
                listener.onCaptureFailed(i, captureError);
            }
        }

        @Override
        public void onCaptureCancelled(int i) {
            for (CaptureListener listener : this.listeners) {
                listener.onCaptureCancelled(i);
            }
        }
    }
}
