/*
 * Steers playback speed so that the live offset given on each call converges on a target offset.
 * updateConfiguration and setPlaybackPosition choose the target through updateTargetPosition,
 * which resets the tracked offset and the smoothing statistics whenever the choice changes.
 * getAdjustedSpeed feeds every sample into those statistics. It recomputes the speed at most once
 * per minUpdateIntervalMs of SystemClock.elapsedRealtime: it first moves currentLiveOffset with
 * updateLiveOffset, then makes the speed proportional to the offset error, clamped to the current
 * bounds. The value -9223372036854775807 marks any unset offset, position or time.
 */
package norterio;

import android.os.SystemClock;

public final class AdaptivePlaybackSpeed implements PlaybackSpeedController {
    public final float maxPlaybackSpeed;
    public long maxLiveOffset;
    public long minLiveOffset;
    public final float minPlaybackSpeed;
    public final long minUpdateIntervalMs;
    public final float proportionalControlFactor;
    public long lastAdjustmentTimeMs;
    public long lastPlaybackPosition;
    public long currentLiveOffset;
    public float currentMaxSpeed;
    public float currentMinSpeed;
    /**
     * This is the smoothed spread of samples around smoothedOffsetSample. updateLiveOffset uses
     * the sample plus three times this spread as the upper bound for currentLiveOffset.
     */
    public long smoothedDeviation;
    public long smoothedOffsetSample;
    public long adjustedTargetPosition;
    public long targetLiveOffset;
    public final long minOffsetForAdjustmentMs;
    public float currentSpeed;
    public final long nominalFrameDurationMs;
    public final float smoothingFactor;

    public AdaptivePlaybackSpeed(float minPlaybackSpeed, float maxPlaybackSpeed, long minUpdateIntervalMs, float proportionalControlFactor, long minOffsetForAdjustmentMs, long nominalFrameDurationMs, float smoothingFactor) {
        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
        this.minUpdateIntervalMs = minUpdateIntervalMs;
        this.proportionalControlFactor = proportionalControlFactor;
        this.minOffsetForAdjustmentMs = minOffsetForAdjustmentMs;
        this.nominalFrameDurationMs = nominalFrameDurationMs;
        this.smoothingFactor = smoothingFactor;
        this.targetLiveOffset = -9223372036854775807L;
        this.lastPlaybackPosition = -9223372036854775807L;
        this.minLiveOffset = -9223372036854775807L;
        this.maxLiveOffset = -9223372036854775807L;
        this.currentMinSpeed = minPlaybackSpeed;
        this.currentMaxSpeed = maxPlaybackSpeed;
        this.currentSpeed = 1.0f;
        this.lastAdjustmentTimeMs = -9223372036854775807L;
        this.adjustedTargetPosition = -9223372036854775807L;
        this.currentLiveOffset = -9223372036854775807L;
        this.smoothedOffsetSample = -9223372036854775807L;
        this.smoothedDeviation = -9223372036854775807L;
    }

    /**
     * Weights j by f and j2 by 1 - f, then truncates toward zero. For example,
     * weightedAverage(1000, 2000, 0.5) = 500 + 1000 = 1500.
     */
    public static long weightedAverage(long j, long j2, float f) {
        return (long) ((((float) j) * f) + (((float) j2) * (1.0f - f)));
    }

    @Override
    public float getAdjustedSpeed(long liveOffset, long playbackPosition) {
        // An unset target means no correction. This includes configurations whose speed bounds are
        // both 1.0.
        if (this.targetLiveOffset == -9223372036854775807L) {
            return 1.0f;
        }
        updateOffsetStatistics(liveOffset, playbackPosition);
        // Between recomputations the last speed is returned unchanged, but the statistics above
        // still take in every sample.
        if (this.lastAdjustmentTimeMs != -9223372036854775807L && SystemClock.elapsedRealtime() - this.lastAdjustmentTimeMs < this.minUpdateIntervalMs) {
            return this.currentSpeed;
        }
        this.lastAdjustmentTimeMs = SystemClock.elapsedRealtime();
        updateLiveOffset(liveOffset);
        long j = liveOffset - this.currentLiveOffset;
        // With factor 1e-7, an error of 200000 gives 1 + 0.02 = 1.02, inside the default range
        // 0.97 to 1.03. An error below minOffsetForAdjustmentMs sets the speed back to exactly
        // 1.0.
        if (Math.abs(j) < this.minOffsetForAdjustmentMs) {
            this.currentSpeed = 1.0f;
        } else {
            this.currentSpeed = BuildInfo.clamp(1.0f + (this.proportionalControlFactor * ((float) j)), this.currentMinSpeed, this.currentMaxSpeed);
        }
        return this.currentSpeed;
    }

    @Override
    public long getCurrentLiveOffset() {
        return this.currentLiveOffset;
    }

    @Override
    public void advanceLiveOffset() {
        // Acts only once a current offset exists. Clearing lastAdjustmentTimeMs makes the next
        // getAdjustedSpeed recompute at once instead of waiting out the interval.
        if (this.currentLiveOffset != -9223372036854775807L) {
            this.currentLiveOffset += this.nominalFrameDurationMs;
            if (this.maxLiveOffset != -9223372036854775807L && this.currentLiveOffset > this.maxLiveOffset) {
                this.currentLiveOffset = this.maxLiveOffset;
            }
            this.lastAdjustmentTimeMs = -9223372036854775807L;
        }
    }

    @Override
    public void updateConfiguration(MediaEntry.LiveSettings liveConfiguration) {
        this.targetLiveOffset = BuildInfo.msToUs(liveConfiguration.targetOffsetMs);
        this.minLiveOffset = BuildInfo.msToUs(liveConfiguration.minOffsetMs);
        this.maxLiveOffset = BuildInfo.msToUs(liveConfiguration.maxOffsetMs);
        // -3.4028235E38f marks an unset speed bound, so the bound given to the constructor is used
        // instead.
        this.currentMinSpeed = liveConfiguration.minSpeed == -3.4028235E38f ? this.minPlaybackSpeed : liveConfiguration.minSpeed;
        this.currentMaxSpeed = liveConfiguration.maxSpeed == -3.4028235E38f ? this.maxPlaybackSpeed : liveConfiguration.maxSpeed;
        if (this.currentMinSpeed == 1.0f && this.currentMaxSpeed == 1.0f) {
            this.targetLiveOffset = -9223372036854775807L;
        }
        updateTargetPosition();
    }

    @Override
    public void setPlaybackPosition(long j) {
        this.lastPlaybackPosition = j;
        updateTargetPosition();
    }

    /**
     * Moves currentLiveOffset toward the sampled offset j, using j2 (smoothed sample plus three
     * deviations) as its upper bound.
     */
    public final void updateLiveOffset(long j) {
        long j2 = this.smoothedOffsetSample + (this.smoothedDeviation * 3);
        if (this.currentLiveOffset > j2) {
            // When the offset is above the bound, it is lowered by what the current speed and the
            // maximum speed could each cover in one update interval. That result, j2 and
            // adjustedTargetPosition are then combined by Bounds.clampTo.
            long updateIntervalUs = BuildInfo.msToUs(this.minUpdateIntervalMs);
            this.currentLiveOffset = Bounds.clampTo(j2, this.adjustedTargetPosition, this.currentLiveOffset - ((((long) ((this.currentSpeed - 1.0f) * ((float) updateIntervalUs))) + ((long) (((float) updateIntervalUs) * (this.currentMaxSpeed - 1.0f))))));
            return;
        }
        // Otherwise the offset is raised toward j minus the error that would produce the current
        // speed, bounded by its present value and j2. For example, speed 1.01 with factor 1e-7
        // gives about j - 100000.
        this.currentLiveOffset = BuildInfo.clamp(j - ((long) (Math.max(0.0f, this.currentSpeed - 1.0f) / this.proportionalControlFactor)), this.currentLiveOffset, j2);
        if (this.maxLiveOffset != -9223372036854775807L && this.currentLiveOffset > this.maxLiveOffset) {
            this.currentLiveOffset = this.maxLiveOffset;
        }
    }

    /**
     * An explicit playback position takes priority. Otherwise targetLiveOffset is raised to
     * minLiveOffset and capped at maxLiveOffset, so target 3000 with min 5000 and max 4000 yields
     * 4000.
     */
    public final void updateTargetPosition() {
        long target;
        if (this.targetLiveOffset != -9223372036854775807L) {
            if (this.lastPlaybackPosition != -9223372036854775807L) {
                target = this.lastPlaybackPosition;
            } else {
                target = this.minLiveOffset == -9223372036854775807L || this.targetLiveOffset >= this.minLiveOffset ? this.targetLiveOffset : this.minLiveOffset;
                if (this.maxLiveOffset != -9223372036854775807L && target > this.maxLiveOffset) {
                    target = this.maxLiveOffset;
                }
            }
        } else {
            target = -9223372036854775807L;
        }
        // Only a changed target restarts tracking. Applying the same configuration again keeps the
        // current offset and statistics.
        if (this.adjustedTargetPosition != target) {
            this.adjustedTargetPosition = target;
            this.currentLiveOffset = target;
            this.smoothedOffsetSample = -9223372036854775807L;
            this.smoothedDeviation = -9223372036854775807L;
            this.lastAdjustmentTimeMs = -9223372036854775807L;
        }
    }

    /**
     * Tracks the difference j - j2. The smoothed value jumps straight up to any larger difference
     * but decays only slowly downward. The first sample after a reset starts the deviation at 0.
     */
    public final void updateOffsetStatistics(long j, long j2) {
        long j3 = j - j2;
        if (this.smoothedOffsetSample == -9223372036854775807L) {
            this.smoothedOffsetSample = j3;
            this.smoothedDeviation = 0;
            return;
        }
        this.smoothedOffsetSample = Math.max(j3, weightedAverage(this.smoothedOffsetSample, j3, this.smoothingFactor));
        this.smoothedDeviation = weightedAverage(this.smoothedDeviation, Math.abs(j3 - this.smoothedOffsetSample), this.smoothingFactor);
    }

    /**
     * Delegates to the main constructor; Builder.build passes null for the tag.
     */
    public AdaptivePlaybackSpeed(float f, float f2, long j, float f3, long j2, long j3, float f4, ConstructorTag constructorTag) {
        this(f, f2, j, f3, j2, j3, f4);
    }

    public static final class Builder {
        public float maxPlaybackSpeed = 1.03f;
        public float minPlaybackSpeed = 0.97f;
        public long minPossibleAdjustmentMs = BuildInfo.msToUs(20);
        public long minUpdateIntervalMs = 1000;
        /**
         * Holds a msToUs result, the same conversion updateConfiguration applies to the offsets
         * that advanceLiveOffset steps through.
         */
        public long nominalFrameDurationMs = BuildInfo.msToUs(500);
        public float proportionalControlFactor = 1.0E-7f;
        public float smoothingFactor = 0.999f;

        public Builder() {
        }

        public AdaptivePlaybackSpeed build() {
            return new AdaptivePlaybackSpeed(this.minPlaybackSpeed, this.maxPlaybackSpeed, this.minUpdateIntervalMs, this.proportionalControlFactor, this.minPossibleAdjustmentMs, this.nominalFrameDurationMs, this.smoothingFactor, null);
        }
    }
}
