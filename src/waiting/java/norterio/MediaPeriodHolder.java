/*
 * Owns one media period in a linked queue of holders. It creates the period from a source (clipped
 * when an end position is set), prepares it, applies track selections per renderer, and converts
 * between renderer time and period time through rendererPositionOffsetUs. Selection onEnabled and
 * onDisabled callbacks fire only while next is null, so relinking through addNextHolder switches
 * them. Until handlePrepared sets prepared, buffered and load positions fall back to info values.
 * release disables selections and returns the period to its source.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class MediaPeriodHolder {
    /**
     * Set by applySelection only when some stream sits at a renderer whose trackType is not -2.
     * When it is false, the buffered position reads as the period duration.
     */
    public boolean hasEnabledTracks;
    public MediaPeriodHolder next;
    public boolean needsSeek;
    public boolean prepareCalled;
    public boolean prepared;
    public rd6 trackGroups;
    public SelectionResult trackSelectorResult;
    /**
     * One entry per renderer; sampleStreams and streamResetFlags share this indexing and length.
     */
    public final h75[] renderers;
    public final TrackChooser trackSelector;
    public final PeriodSource mediaSource;
    public final bh5[] sampleStreams;
    public final boolean[] streamResetFlags;
    /**
     * Separate from info.durationUs; shouldContinueLoading measures the buffered span against this
     * value.
     */
    public final long durationUs;
    public final Object uid;
    public PeriodInfo info;
    public final ChildMediaPeriod mediaPeriod;
    /**
     * Added to period time to give renderer time; handlePrepared adjusts it when the period moves
     * the start position.
     */
    public long rendererPositionOffsetUs;

    public interface Factory {
        public MediaPeriodHolder create(PeriodInfo mediaPeriodInfo, long rendererPositionOffsetUs);
    }

    public MediaPeriodHolder(h75[] rendererCapabilities, long rendererPositionOffsetUs,
                             TrackChooser trackSelector, BufferAllocator allocator, PeriodSource mediaSource,
                             PeriodInfo info, SelectionResult emptyTrackSelectorResult, long durationUs) {
        this.renderers = rendererCapabilities;
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
        this.trackSelector = trackSelector;
        this.mediaSource = mediaSource;
        ln3.b periodId = info.periodId;
        this.uid = periodId.uid;
        this.info = info;
        this.durationUs = durationUs;
        this.trackGroups = rd6.EMPTY;
        this.trackSelectorResult = emptyTrackSelectorResult;
        this.sampleStreams = new bh5[rendererCapabilities.length];
        this.streamResetFlags = new boolean[rendererCapabilities.length];
        this.mediaPeriod = createMediaPeriod(periodId, mediaSource, allocator, info.startPositionUs, info.endPositionUs);
    }

    /**
     * Returns the period as created, unless endPositionUs differs from -9223372036854775807; in
     * that case it is wrapped in a ClippedPeriod from 0 to that end.
     */
    public static ChildMediaPeriod createMediaPeriod(ln3.b id, PeriodSource mediaSource, BufferAllocator allocator, long startPositionUs, long endPositionUs) {
        ChildMediaPeriod mediaPeriod = mediaSource.createPeriod(id, allocator, startPositionUs);
        return endPositionUs != -9223372036854775807L ? new ClippedPeriod(mediaPeriod, true, 0L, endPositionUs) : mediaPeriod;
    }

    /**
     * Unwraps a ClippedPeriod so the source gets back the period it created. A RuntimeException
     * from the source is logged and swallowed.
     */
    public static void releaseMediaPeriod(PeriodSource mediaSource, ChildMediaPeriod mediaPeriod) {
        try {
            if (mediaPeriod instanceof ClippedPeriod) {
                mediaSource.releasePeriod(((ClippedPeriod) mediaPeriod).wrapped);
            } else {
                mediaSource.releasePeriod(mediaPeriod);
            }
        } catch (RuntimeException e) {
            LogUtil.logException(NativeStringDecoder.decrypt("H2uR5"), NativeStringDecoder.decrypt("H2uRd"), e);
        }
    }

    /**
     * Does nothing when the same holder is already linked. Otherwise disable runs under the old
     * link and enable under the new one: linking a holder where next was null fires onDisabled,
     * and setting next back to null fires onEnabled.
     */
    public void addNextHolder(MediaPeriodHolder mediaPeriodHolder) {
        if (mediaPeriodHolder == this.next) {
            return;
        }
        disableTrackSelectionsInResult();
        this.next = mediaPeriodHolder;
        enableTrackSelectionsInResult();
    }

    public void addRendererOffset(long rendererPositionOffsetUs) {
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
    }

    /**
     * Example: with an offset of 1_000_000, renderer time 1_500_000 gives period time 500_000;
     * toRendererTimeUs is the inverse.
     */
    public long getPeriodTimeUs(long timeUs) {
        return timeUs - getRendererOffset();
    }

    public long toRendererTimeUs(long periodTimeUs) {
        return periodTimeUs + getRendererOffset();
    }

    /**
     * Only a ClippedPeriod is updated. An end of -9223372036854775807 is passed on as
     * Long.MIN_VALUE, and the start stays 0.
     */
    public void updateClippingProperties() {
        if (this.mediaPeriod instanceof ClippedPeriod) {
            long mediaPeriodClippingEndUs = this.info.endPositionUs;
            if (mediaPeriodClippingEndUs == -9223372036854775807L) {
                mediaPeriodClippingEndUs = Long.MIN_VALUE;
            }
            ((ClippedPeriod) this.mediaPeriod).updateClipping(0L, mediaPeriodClippingEndUs);
        }
    }

    public long selectTracks(SelectionResult trackSelectorResult, long positionUs, boolean forceExpectTrack) {
        return applySelection(trackSelectorResult, positionUs, forceExpectTrack, new boolean[this.renderers.length]);
    }

    /**
     * The loops index renderer-sized arrays by trackSelectorResult.length, so that length must not
     * exceed the renderer count. Returns the position reported by the period's own selectTracks.
     */
    public long applySelection(SelectionResult trackSelectorResult, long positionUs, boolean forceExpectTrack, boolean[] streamsJustActivated) {
        int i;
        for (i = 0; i < trackSelectorResult.length; i++) {
            boolean[] streamResetFlags = this.streamResetFlags;
            // A flag is true only when not forced and the new result is equivalent to the current
            // one at this index; forceExpectTrack true clears every flag.
            if (forceExpectTrack || !trackSelectorResult.isEquivalent(this.trackSelectorResult, i)) {
                streamResetFlags[i] = false;
            } else {
                streamResetFlags[i] = true;
            }
        }
        clearRendererStreams(this.sampleStreams);
        // Disable runs against the old result and enable against the new one, so each set of
        // selections gets the matching callback.
        disableTrackSelectionsInResult();
        this.trackSelectorResult = trackSelectorResult;
        enableTrackSelectionsInResult();
        long positionUs2 = this.mediaPeriod.selectTracks(trackSelectorResult.selections, this.streamResetFlags, this.sampleStreams, streamsJustActivated, positionUs);
        associateNoSampleRenderers(this.sampleStreams);
        this.hasEnabledTracks = false;
        i = 0;
        while (true) {
            bh5[] sampleStreams = this.sampleStreams;
            if (i >= sampleStreams.length) {
                return positionUs2;
            }

            // A stream may exist only at an enabled renderer, and a missing stream requires a null
            // selection.
            if (sampleStreams[i] != null) {
                Assertions2.checkState(trackSelectorResult.isRendererEnabled(i));
                if (this.renderers[i].trackType() != -2) {
                    this.hasEnabledTracks = true;
                }
            } else {
                Assertions2.checkState(trackSelectorResult.selections[i] == null);
            }
            i++;
        }
    }

    /**
     * Puts an EmptyStream at each enabled renderer whose trackType is -2, overwriting whatever the
     * period left in that slot.
     */
    public final void associateNoSampleRenderers(bh5[] sampleStreams) {
        for (int i = 0; ; i++) {
            h75[] rendererCapabilities = this.renderers;
            if (i >= rendererCapabilities.length) {
                return;
            }
            if (rendererCapabilities[i].trackType() != -2) {
                continue;
            }
            if (this.trackSelectorResult.isRendererEnabled(i)) {
                sampleStreams[i] = new EmptyStream();
            }
        }
    }

    public boolean isPeriodInfoCompatible(PeriodInfo mediaPeriodInfo) {
        return DurationUtil.areDurationsCompatible(this.info.durationUs, mediaPeriodInfo.durationUs) && this.info.startPositionUs == mediaPeriodInfo.startPositionUs && this.info.periodId.equals(mediaPeriodInfo.periodId);
    }

    public void continueLoading(ja3 loadingInfo) {
        Assertions2.checkState(isHead());
        this.mediaPeriod.continueLoading(loadingInfo);
    }

    /**
     * Acts only while next is null, and calls onDisabled on each enabled renderer's non-null
     * selection.
     */
    public final void disableTrackSelectionsInResult() {
        if (!isHead()) {
            return;
        }
        for (int i = 0; i < this.trackSelectorResult.length; i++) {
            boolean turnOnRenderer = this.trackSelectorResult.isRendererEnabled(i);
            jx1 trackSelection = this.trackSelectorResult.selections[i];
            if (turnOnRenderer && trackSelection != null) {
                trackSelection.onDisabled();
            }
        }
    }

    /**
     * Clears only the slots of renderers whose trackType is -2; other slots are left for the
     * period to fill.
     */
    public final void clearRendererStreams(bh5[] sampleStreams) {
        for (int i = 0; ; i++) {
            h75[] rendererCapabilities = this.renderers;
            if (i >= rendererCapabilities.length) {
                return;
            }
            if (rendererCapabilities[i].trackType() != -2) {
                continue;
            }
            sampleStreams[i] = null;
        }
    }

    public final void enableTrackSelectionsInResult() {
        if (!isHead()) {
            return;
        }
        for (int i = 0; i < this.trackSelectorResult.length; i++) {
            boolean turnOnRenderer = this.trackSelectorResult.isRendererEnabled(i);
            jx1 trackSelection = this.trackSelectorResult.selections[i];
            if (turnOnRenderer && trackSelection != null) {
                trackSelection.onEnabled();
            }
        }
    }

    /**
     * Before preparation this returns the start position. After that, no enabled tracks or a
     * Long.MIN_VALUE from the period both map to info.durationUs.
     */
    public long getBufferedPositionUs() {
        if (!this.prepared) {
            return this.info.startPositionUs;
        }
        long bufferedPositionUs = this.hasEnabledTracks ? this.mediaPeriod.getBufferedPositionUs() : Long.MIN_VALUE;
        return bufferedPositionUs == Long.MIN_VALUE ? this.info.durationUs : bufferedPositionUs;
    }

    public MediaPeriodHolder getNext() {
        return this.next;
    }

    public long getNextLoadPositionUs() {
        return !this.prepared ? 0L : this.mediaPeriod.getNextLoadPositionUs();
    }

    public long getRendererOffset() {
        return this.rendererPositionOffsetUs;
    }

    public long getStartPositionRendererTime() {
        return this.info.startPositionUs + this.rendererPositionOffsetUs;
    }

    public rd6 getTrackGroups() {
        return this.trackGroups;
    }

    public SelectionResult getTrackSelectorResult() {
        return this.trackSelectorResult;
    }

    public void handlePrepared(float playbackSpeed, tb6 playbackParameters, boolean playWhenReady) throws RenderException {
        long newStartPositionUs;
        this.prepared = true;
        this.trackGroups = this.mediaPeriod.getTrackGroups();
        SelectionResult newTrackSelectorResult = selectTracksForPlayback(playbackSpeed, playbackParameters, playWhenReady);
        long j = this.info.startPositionUs;
        long j2 = this.info.durationUs;
        // A start at or past a known duration is pulled back to one unit before the end: start
        // 5_000_000 with duration 4_000_000 becomes 3_999_999.
        if (j2 != -9223372036854775807L && j >= j2) {
            newStartPositionUs = Math.max(0L, j2 - 1L);
        } else {
            newStartPositionUs = j;
        }
        long newStartPositionUs2 = selectTracks(newTrackSelectorResult, newStartPositionUs, false);
        // The offset gains the original start minus the returned start, so the start keeps its
        // renderer time: offset 1_000, start 500 and returned 400 give offset 1_100, and 400 +
        // 1_100 = 500 + 1_000.
        this.rendererPositionOffsetUs = (this.rendererPositionOffsetUs + j) - newStartPositionUs2;
        this.info = this.info.withStartPosition(newStartPositionUs2);
    }

    /**
     * Returns true when an IOException is raised. Before preparation only the period is checked;
     * afterwards each non-null stream is checked in turn until one throws.
     */
    public boolean maybeThrowPrepareError() {
        try {
            if (!this.prepared) {
                this.mediaPeriod.maybeThrowPrepareError();
                return false;
            }
            bh5[] sampleStreams = this.sampleStreams;
            int length = sampleStreams.length;
            for (int i = 0; i < length; i++) {
                bh5 sampleStream = sampleStreams[i];
                if (sampleStream != null) {
                    sampleStream.maybeThrowError();
                }
            }
            return false;
        } catch (IOException e) {
            return true;
        }
    }

    public boolean isLoadingFinished() {
        return this.prepared && (!this.hasEnabledTracks || this.mediaPeriod.getBufferedPositionUs() == Long.MIN_VALUE);
    }

    /**
     * Example: start 0, durationUs 2_000_000 and buffered 2_500_000 give a span of 2_500_000, so
     * this returns true.
     */
    public boolean shouldContinueLoading() {
        return this.prepared && (isLoadingFinished() || getBufferedPositionUs() - this.info.startPositionUs >= this.durationUs);
    }

    public final boolean isHead() {
        return this.next == null;
    }

    public void prepare(ChildMediaPeriod.MediaPeriodCallback callback, long positionUs) {
        // prepareCalled is set before delegating, so it stays true even if the period's prepare
        // throws.
        this.prepareCalled = true;
        this.mediaPeriod.prepare(callback, positionUs);
    }

    public void reevaluateBuffer(long rendererPositionUs) {
        // Like continueLoading, this asserts that no next holder is linked; before preparation it
        // does nothing.
        Assertions2.checkState(isHead());
        if (this.prepared) {
            this.mediaPeriod.reevaluateBuffer(getPeriodTimeUs(rendererPositionUs));
        }
    }

    public void release() {
        disableTrackSelectionsInResult();
        releaseMediaPeriod(this.mediaSource, this.mediaPeriod);
    }

    /**
     * Checks each index of the selector's result: an enabled renderer needs a selection unless its
     * trackType is -2, and a disabled renderer must have none. Each non-null selection is then
     * told the speed and playWhenReady.
     */
    public SelectionResult selectTracksForPlayback(float speed, tb6 playbackParameters, boolean playWhenReady) throws RenderException {
        SelectionResult trackSelectorResult = this.trackSelector.selectTracks(this.renderers, getTrackGroups(), this.info.periodId, playbackParameters);
        for (int i = 0; i < trackSelectorResult.length; i++) {
            boolean turnOnRenderer = trackSelectorResult.isRendererEnabled(i);
            if (turnOnRenderer) {
                Assertions2.checkState(trackSelectorResult.selections[i] != null || this.renderers[i].trackType() == -2);
            } else {
                Assertions2.checkState(trackSelectorResult.selections[i] == null);
            }
        }
        jx1[] enabledTrackSelections = trackSelectorResult.selections;
        for (jx1 exoTrackSelection : enabledTrackSelections) {
            if (exoTrackSelection != null) {
                exoTrackSelection.onPlaybackSpeed(speed);
                exoTrackSelection.onPlayWhenReadyChanged(playWhenReady);
            }
        }
        return trackSelectorResult;
    }
}
