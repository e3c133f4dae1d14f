/*
 * Returns a fresh, empty PlaybackErrorEvent builder on each call for callers to fill.
 */
package norterio;

import android.media.metrics.PlaybackErrorEvent;

/**
 * Creates PlaybackErrorEvent builders.
 */
public abstract class PlaybackErrorFactory {
    public static PlaybackErrorEvent.Builder createBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
