/*
 * Holds a snapshot of player state: timeline, current and loading period ids, track data, play
 * flags, modes, speed and position timing. Most fields are final, and each copyWith method builds
 * a new snapshot that replaces one group of fields and carries the rest over. Only the four
 * position and buffering fields are public volatile and can change in place; setPositionUs updates
 * the position pair. getEstimatedPositionUs extrapolates the stored position by elapsed clock time
 * scaled by speed, but only while isPlaying holds. copyWithUpdatedTime freezes that estimate into
 * a new snapshot stamped with the current time.
 */
package norterio;

import android.os.SystemClock;

import java.util.List;

public final class PlayerSnapshot {

    /**
     * Placeholder period id wrapping a fresh Object. createInitial uses it for both period ids,
     * and getPlaceholderPeriodId returns this same instance.
     */
    public static final MediaPeriodId.MediaPeriodCallback EMPTY_PERIOD_ID = new MediaPeriodId.MediaPeriodCallback(new Object());

    /**
     * Replaced only through copyWithIsLoading; createInitial starts it false.
     */
    public final boolean isLoading;

    /**
     * Speed that getEstimatedPositionUs multiplies elapsed clock time by; replaced only by
     * copyWithPlaybackParameters.
     */
    public final PlaybackSpeed playbackParameters;

    /**
     * One of the three inputs to isPlaying; only the value 3 lets the position extrapolate, and
     * createInitial starts at 1.
     */
    public final int playbackState;
    /**
     * Null in the initial snapshot; copyWithPlaybackError stores whatever it is given, null
     * included.
     */
    public final RenderException playbackError;
    public final boolean playWhenReady;
    /**
     * Must be 0 for isPlaying to hold. createInitial starts it at 1, so a new snapshot does not
     * extrapolate until this and the other two inputs change.
     */
    public final int playbackSuppressionReason;
    public final int repeatMode;
    public final boolean shuffleModeEnabled;

    /**
     * Period being loaded, which may differ from periodId; only copyWithLoadingPeriodId changes
     * it.
     */
    public final MediaPeriodId.MediaPeriodCallback loadingPeriodId;

    /**
     * The list reference is stored as passed, not copied. copyWithNewPosition is the only copy
     * that replaces it, and createInitial uses an empty list.
     */
    public final List loadingMediaPeriods;

    /**
     * Current period; copyWithNewPosition is the only copy that replaces it.
     */
    public final MediaPeriodId.MediaPeriodCallback periodId;

    /**
     * createInitial sets this to Long.MIN_VALUE + 1; it changes only through copyWithNewPosition.
     */
    public final long startPositionUs;

    public final long durationUs;

    /**
     * Public and volatile, so it can be written in place. No copy method takes a new value for it;
     * each carries the current one over.
     */
    public volatile long bufferedPositionUs;

    /**
     * Volatile like the position fields; copyWithNewPosition is the only copy that replaces it.
     */
    public volatile long totalBufferedDurationUs;

    public final TrackGroupArray trackGroups;

    /**
     * Position at the moment positionUpdateTimeMs was taken; getEstimatedPositionUs reads the two
     * together as a pair.
     */
    public volatile long positionUs;

    /**
     * SystemClock.elapsedRealtime milliseconds when positionUs was last set. setPositionUs,
     * copyWithUpdatedTime and copyWithNewPosition restamp it.
     */
    public volatile long positionUpdateTimeMs;

    public final TrackSelectionResult trackSelectorResult;
    public final PlaybackParams timeline;

    /**
     * Stores all twenty values exactly as given, with no validation and no defensive copies.
     */
    public PlayerSnapshot(
            PlaybackParams timeline,
            MediaPeriodId.MediaPeriodCallback periodId,
            long startPositionUs,
            long durationUs,
            int playbackState,
            RenderException playbackError,
            boolean isLoading,
            TrackGroupArray trackGroups,
            TrackSelectionResult trackSelectorResult,
            List loadingMediaPeriods,
            MediaPeriodId.MediaPeriodCallback loadingPeriodId,
            boolean playWhenReady,
            int playbackSuppressionReason,
            int repeatMode,
            PlaybackSpeed playbackParameters,
            long bufferedPositionUs,
            long totalBufferedDurationUs,
            long positionUs,
            long positionUpdateTimeMs,
            boolean shuffleModeEnabled) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.loadingMediaPeriods = loadingMediaPeriods;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.repeatMode = repeatMode;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    public static PlayerSnapshot createInitial(TrackSelectionResult emptyTrackSelectorResult) {
        // With playbackState 1 and suppression reason 1, isPlaying is false, so
        // getEstimatedPositionUs on this snapshot returns positionUs 0 without reading the clock.
        return new PlayerSnapshot(
                PlaybackParams.EMPTY,
                EMPTY_PERIOD_ID,
                /* startPositionUs= */ -9223372036854775807L,
                /* durationUs= */ 0,
                /* playbackState= */ 1,
                /* playbackError= */ null,
                /* isLoading= */ false,
                TrackGroupArray.EMPTY,
                emptyTrackSelectorResult,
                ImmutableCollection.of(),
                EMPTY_PERIOD_ID,
                /* playWhenReady= */ false,
                /* playbackSuppressionReason= */ 1,
                /* repeatMode= */ 0,
                PlaybackSpeed.DEFAULT,
                /* bufferedPositionUs= */ 0,
                /* totalBufferedDurationUs= */ 0,
                /* positionUs= */ 0,
                /* positionUpdateTimeMs= */ 0,
                /* shuffleModeEnabled= */ false);
    }
    public static MediaPeriodId.MediaPeriodCallback getPlaceholderPeriodId() {
        // Returns the shared EMPTY_PERIOD_ID instance itself, not a new id.
        return EMPTY_PERIOD_ID;
    }

    public PlayerSnapshot copyWithUpdatedTime() {
        // Freezes the current estimate into positionUs and stamps it with the current time. If P
        // was stamped 500 ms ago at speed 1, the copy holds P plus 500 ms, and later estimates
        // count from the new stamp.
        return new PlayerSnapshot(
                timeline,
                periodId,
                startPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                loadingMediaPeriods,
                loadingPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                getEstimatedPositionUs(),
                SystemClock.elapsedRealtime(),
                shuffleModeEnabled);
    }

    public PlayerSnapshot copyWithIsLoading(boolean isLoading) {
        // Changes only isLoading; the position pair is copied, so estimates on the copy still
        // count from the original stamp.
        return new PlayerSnapshot(
                timeline,
                periodId,
                startPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                loadingMediaPeriods,
                loadingPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    public PlayerSnapshot copyWithLoadingPeriodId(MediaPeriodId.MediaPeriodCallback loadingPeriodId) {
        // Changes only loadingPeriodId; periodId stays as it is.
        return new PlayerSnapshot(
                timeline,
                periodId,
                startPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                loadingMediaPeriods,
                loadingPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    public PlayerSnapshot copyWithNewPosition(
            MediaPeriodId.MediaPeriodCallback periodId,
            long positionUs,
            long startPositionUs,
            long durationUs,
            long totalBufferedDurationUs,
            TrackGroupArray trackGroups,
            TrackSelectionResult trackSelectorResult,
            List loadingMediaPeriods) {
        // Replaces the period, position, start, duration, buffered duration, tracks and loading
        // periods, and restamps with the current time; bufferedPositionUs is carried over.
        // Arguments map to the constructor by name, so this parameter order differs from the
        // constructor's.
        return new PlayerSnapshot(
                timeline,
                periodId,
                startPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                loadingMediaPeriods,
                loadingPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                SystemClock.elapsedRealtime(),
                shuffleModeEnabled);
    }

    /**
     * Also replaces playbackSuppressionReason, which isPlaying depends on, and repeatMode. Changing
     * the suppression reason can start or stop position extrapolation.
     */
    public PlayerSnapshot copyWithPlayWhenReady(
            boolean playWhenReady, int playbackSuppressionReason, int repeatMode) {
        // positionUs and positionUpdateTimeMs are copied as they are, so any later estimate on the
        // copy measures elapsed time from that same stamp.
        return new PlayerSnapshot(
                timeline,
                periodId,
                startPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                loadingMediaPeriods,
                loadingPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    public PlayerSnapshot copyWithPlaybackError(RenderException playbackError) {
        // Changes only playbackError; playbackState stays as it is, so isPlaying is unaffected.
        return new PlayerSnapshot(
                timeline,
                periodId,
                startPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                loadingMediaPeriods,
                loadingPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    public PlayerSnapshot copyWithPlaybackParameters(PlaybackSpeed playbackParameters) {
        // Only the speed changes, not the stamp, so the new speed applies to the whole interval
        // since positionUpdateTimeMs. For example, 2,000 ms since the stamp at a new speed of 2
        // adds 4,000 ms to the estimate.
        return new PlayerSnapshot(
                timeline,
                periodId,
                startPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                loadingMediaPeriods,
                loadingPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    public PlayerSnapshot copyWithPlaybackState(int playbackState) {
        // Changes only playbackState; moving to or away from 3 can switch extrapolation on or off
        // in getEstimatedPositionUs.
        return new PlayerSnapshot(
                timeline,
                periodId,
                startPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                loadingMediaPeriods,
                loadingPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    public PlayerSnapshot copyWithShuffleModeEnabled(boolean shuffleModeEnabled) {
        // Changes only shuffleModeEnabled; it plays no part in position estimation.
        return new PlayerSnapshot(
                timeline,
                periodId,
                startPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                loadingMediaPeriods,
                loadingPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    public PlayerSnapshot copyWithTimeline(PlaybackParams timeline) {
        // Changes only timeline; periodId and the positions are carried over unchanged.
        return new PlayerSnapshot(
                timeline,
                periodId,
                startPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                loadingMediaPeriods,
                loadingPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                shuffleModeEnabled);
    }

    public void setPositionUs(long positionUs) {
        // Changes this snapshot in place instead of copying; the position is written before its
        // new stamp.
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = SystemClock.elapsedRealtime();
    }


    public long getEstimatedPositionUs() {
        // When not playing, the stored position is returned unchanged and the clock is not read.
        if (!isPlaying()) {
            return positionUs;
        }
        long currentPositionUs;
        long positionUpdateTime;
        long elapsedTimeMs;
        // Re-read until the update time did not change while reading the position.
        do {
            positionUpdateTime = positionUpdateTimeMs;
            currentPositionUs = positionUs;
        } while (positionUpdateTime != positionUpdateTimeMs);
        // Elapsed time is measured from the stamp read inside the loop, so it matches the position
        // read alongside it.
        elapsedTimeMs = SystemClock.elapsedRealtime() - positionUpdateTime;
        // The cast truncates: 250 ms at speed 1.5 gives 375 ms, and 3 ms at speed 0.5 gives 1 ms
        // rather than 1.5.
        elapsedTimeMs = (long) (elapsedTimeMs * playbackParameters.speed);
        // The stored position goes through BuildInfo.usToMs so it can be added to the elapsed
        // milliseconds; BuildInfo.msToUs converts the sum back.
        return BuildInfo.msToUs(BuildInfo.usToMs(currentPositionUs) + elapsedTimeMs);
    }

    /**
     * Extrapolation runs only when playbackState is 3, playWhenReady is set and
     * playbackSuppressionReason is 0.
     * Any other combination freezes the reported position.
     */
    public boolean isPlaying() {
        return playbackState == 3 && playWhenReady && playbackSuppressionReason == 0;
    }
}
