/*
 * Presents several child media periods as a single period. prepare starts every child, and
 * onPrepared waits until all of them report back, then merges their track groups with each group
 * id and format id prefixed by the child's index. selectTracks reads that prefix to route each
 * selection to its child, translates the merged group back to the child's own group, and records
 * which child owns each returned stream. Loading, buffering and seeking go through the children
 * that received a selection, using a composite loader over them. The children must agree on seek
 * and discontinuity positions, or an IllegalStateException is thrown.
 */
package norterio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class MergingMediaPeriod implements ChildMediaPeriod, ChildMediaPeriod.MediaPeriodCallback {
    /**
     * Builds the composite loader: an empty one at construction and one over the enabled children
     * after each selection.
     */
    public final Allocator allocator;
    public ChildMediaPeriod.MediaPeriodCallback callback;
    public CompositeSequenceableLoader compositeLoader;
    /**
     * Children that hold at least one selected track after the last selectTracks call; empty until
     * then.
     */
    public ChildMediaPeriod[] enabledPeriods;
    /**
     * Children whose onPrepared has not arrived yet; prepare fills it and onPrepared drains it.
     */
    public final ArrayList<ChildMediaPeriod> pendingPeriods;
    /**
     * When the caller passes an array rather than separate arguments, this is that same array, so
     * the constructor writes its clipping wrappers into the caller's array too.
     */
    public final ChildMediaPeriod[] periods;
    /**
     * Keyed by identity, so two streams that compare equal are still tracked separately.
     */
    public final IdentityHashMap<SampleStream, Integer> streamToPeriodIndex;
    /**
     * Maps each merged, index-prefixed track group to the child's original group, so that
     * selections can be translated back.
     */
    public final HashMap<TrackGroup, TrackGroup> trackGroupIdMapping;
    public TrackGroupArray trackGroups;

    public MergingMediaPeriod(Allocator allocator2, long[] offsetsUs, ChildMediaPeriod... periods2) {
        this.allocator = allocator2;
        this.periods = periods2;
        this.pendingPeriods = new ArrayList<>();
        this.trackGroupIdMapping = new HashMap<>();
        this.compositeLoader = allocator2.createEmpty();
        this.streamToPeriodIndex = new IdentityHashMap<>();
        this.enabledPeriods = new ChildMediaPeriod[0];
        for (int i = 0; i < periods2.length; i++) {
            // offsetsUs needs an entry for every child. A nonzero offset wraps that child in a
            // ClippingMediaPeriod, and zero leaves the child as it is.
            if (offsetsUs[i] != 0) {
                periods2[i] = new ClippingMediaPeriod(periods2[i], offsetsUs[i]);
            }
        }
    }

    @Override
    public void onContinueLoadingRequested(CompositeSequenceableLoader loader) {
        onChildContinueLoadingRequested((ChildMediaPeriod) loader);
    }

    /**
     * A request from any child is reported upward as coming from this merged period; the callback
     * is set only in prepare.
     */
    public void onChildContinueLoadingRequested(ChildMediaPeriod period) {
        ((ChildMediaPeriod.MediaPeriodCallback) Assertions2.checkNotNull(this.callback)).onContinueLoadingRequested(this);
    }

    public ChildMediaPeriod getChildPeriod(int index) {
        ChildMediaPeriod[] childMediaPeriodArr = this.periods;
        ChildMediaPeriod period = childMediaPeriodArr[index];
        // Unwraps the ClippingMediaPeriod the constructor may have added, so the child is returned
        // as it was passed in.
        return period instanceof ClippingMediaPeriod ? ((ClippingMediaPeriod) period).getWrappedPeriod() : period;
    }

    @Override
    public long getBufferedPositionUs() {
        return this.compositeLoader.getBufferedPositionUs();
    }

    @Override
    public boolean continueLoading(LoadingInfo loadingInfo) {
        // While any child is still preparing, loading is pushed to each pending child directly and
        // false is returned, without consulting the composite loader.
        if (!this.pendingPeriods.isEmpty()) {
            int periodsSize = this.pendingPeriods.size();
            for (int i = 0; i < periodsSize; i++) {
                this.pendingPeriods.get(i).continueLoading(loadingInfo);
            }
            return false;
        }
        return this.compositeLoader.continueLoading(loadingInfo);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        ChildMediaPeriod[] enabled = this.enabledPeriods;
        // Uses the first enabled child, or the first child when none is enabled, so at least one
        // child must exist.
        return (enabled.length > 0 ? enabled[0] : this.periods[0]).getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public long getNextLoadPositionUs() {
        return this.compositeLoader.getNextLoadPositionUs();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.compositeLoader.reevaluateBuffer(positionUs);
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // streamChildIndices records which child owns each existing stream, and
        // selectureChildIndices records which child each new selection targets; both hold -1 for
        // an empty slot.
        int[] streamChildIndices = new int[selections.length];
        int[] selectureChildIndices = new int[selections.length];
        for (int i = 0; i < selections.length; i++) {
            SampleStream stream = streams[i];
            Integer streamChildIndex = stream == null ? null : this.streamToPeriodIndex.get(stream);
            streamChildIndices[i] = streamChildIndex == null ? -1 : streamChildIndex.intValue();
            TrackSelection selection = selections[i];
            if (selection != null) {
                String childId = selection.getTrackGroup().id;
                // Merged group ids start with the child index and a separator, so the integer
                // before the separator names the child. An id without the separator makes
                // substring throw, and a non-numeric prefix makes parseInt throw.
                selectureChildIndices[i] = Integer.parseInt(childId.substring(0, childId.indexOf(NativeStringDecoder.decrypt("H2EFS"))));
            } else {
                selectureChildIndices[i] = -1;
            }
        }
        // Cleared because ownership is recorded again below, from the streams that each child
        // returns.
        this.streamToPeriodIndex.clear();
        int length = selections.length;
        SampleStream[] newStreams = new SampleStream[length];
        SampleStream[] childStreams = new SampleStream[selections.length];
        ExoTrackSelection[] childSelections = new ExoTrackSelection[selections.length];
        ArrayList arrayList = new ArrayList(this.periods.length);
        for (int i2 = 0; i2 < this.periods.length; i2++) {
            for (int j = 0; j < selections.length; j++) {
                // Each child sees only the streams it owns and the selections aimed at it; all
                // other slots are null.
                childStreams[j] = streamChildIndices[j] == i2 ? streams[j] : null;
                if (selectureChildIndices[j] == i2) {
                    ExoTrackSelection trackSelection = (ExoTrackSelection) Assertions2.checkNotNull(selections[j]);
                    TrackGroup trackGroup = trackSelection.getTrackGroup();
                    TrackGroup mappedTrackGroup = (TrackGroup) Assertions2.checkNotNull(this.trackGroupIdMapping.get(trackGroup));
                    // The wrapper exposes the child's original track group, so the child gets back
                    // formats with its own ids.
                    childSelections[j] = new ForwardingTrackSelection(trackSelection, mappedTrackGroup);
                } else {
                    childSelections[j] = null;
                }
            }
            long selectPositionUs = this.periods[i2].selectTracks(childSelections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
            if (i2 != 0) {
                // The first child fixes the position, and every later child must return exactly
                // that position or the merge throws. For example, if child 0 returns 1_000_000 for
                // a request of 1_200_000, every other child must also return 1_000_000.
                if (selectPositionUs != positionUs) {
                    throw new IllegalStateException(NativeStringDecoder.decrypt("H2EFr"));
                }
            } else {
                positionUs = selectPositionUs;
            }
            boolean periodEnabled = false;
            for (int j2 = 0; j2 < selections.length; j2++) {
                if (selectureChildIndices[j2] == i2) {
                    // A selected slot is checked to have come back with a stream, which then
                    // belongs to this child. A slot this child owned but no longer selects is
                    // checked to have been released to null.
                    Assertions2.checkNotNull(childStreams[j2]);
                    newStreams[j2] = childStreams[j2];
                    this.streamToPeriodIndex.put(childStreams[j2], Integer.valueOf(i2));
                    periodEnabled = true;
                } else if (streamChildIndices[j2] == i2) {
                    Assertions2.checkState(childStreams[j2] == null);
                }
            }
            if (periodEnabled) {
                arrayList.add(this.periods[i2]);
            }
        }
        // Copies the merged streams back into the caller's array, so slots that are no longer
        // selected end up null.
        System.arraycopy(newStreams, 0, streams, 0, length);
        ChildMediaPeriod[] pArr = (ChildMediaPeriod[]) arrayList.toArray(new ChildMediaPeriod[0]);
        this.enabledPeriods = pArr;
        // Rebuilds the composite loader over the enabled children, each paired with its own track
        // groups.
        this.compositeLoader = this.allocator.create(arrayList, ListUtils.transform(arrayList, period -> getChildTrackGroups((ChildMediaPeriod) period)));
        return positionUs;
    }

    @Override
    public boolean isLoading() {
        return this.compositeLoader.isLoading();
    }

    @Override
    public void prepare(ChildMediaPeriod.MediaPeriodCallback callback2, long positionUs) {
        this.callback = callback2;
        // The children are marked pending before any prepare call, so a child that calls
        // onPrepared during its own prepare is still removed correctly.
        Collections.addAll(this.pendingPeriods, this.periods);
        for (ChildMediaPeriod period : this.periods) {
            period.prepare(this, positionUs);
        }
    }

    @Override
    public void maybeThrowPrepareError() {
        // Checks every child, including those already prepared or not enabled.
        for (ChildMediaPeriod period : this.periods) {
            period.maybeThrowPrepareError();
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        // Non-null only after onPrepared has merged the groups of all children; an earlier call
        // passes null to checkNotNull.
        return (TrackGroupArray) Assertions2.checkNotNull(this.trackGroups);
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        // Only enabled children discard; children without selections are skipped.
        for (ChildMediaPeriod period : this.enabledPeriods) {
            period.discardBuffer(positionUs, toKeyframe);
        }
    }

    @Override
    public long readDiscontinuity() {
        ChildMediaPeriod[] childMediaPeriodArr = this.enabledPeriods;
        // -9223372036854775807L marks an unset time.
        long discontinuityUs = -9223372036854775807L;
        // Scans the enabled children in order. The first child that reports a discontinuity sets
        // the time, and earlier children that reported none are sought to that time. Later
        // children must report the same time or are sought to it. For example, with children A, B
        // and C where only B reports 5_000_000, A seeks to 5_000_000 when B is reached, C seeks
        // when it is visited, and 5_000_000 is returned.
        for (ChildMediaPeriod period : childMediaPeriodArr) {
            long childDiscontinuity = period.readDiscontinuity();
            if (childDiscontinuity != -9223372036854775807L) {
                if (discontinuityUs == -9223372036854775807L) {
                    for (ChildMediaPeriod other : this.enabledPeriods) {
                        if (other == period) {
                            break;
                        }
                        // A seek that lands anywhere but the exact time would leave the children
                        // out of step, so it throws.
                        if (other.seekToUs(childDiscontinuity) != childDiscontinuity) {
                            throw new IllegalStateException(NativeStringDecoder.decrypt("H2EFc"));
                        }
                    }
                    discontinuityUs = childDiscontinuity;
                } else if (childDiscontinuity != discontinuityUs) {
                    throw new IllegalStateException(NativeStringDecoder.decrypt("H2EFF"));
                }
            } else if (discontinuityUs != -9223372036854775807L && period.seekToUs(discontinuityUs) != discontinuityUs) {
                throw new IllegalStateException(NativeStringDecoder.decrypt("H2EFc"));
            }
        }
        return discontinuityUs;
    }

    @Override
    public long seekToUs(long positionUs) {
        // The first enabled child chooses the actual position, and every other child must reach it
        // exactly. At least one child must be enabled, or the index access throws.
        long seekUs = this.enabledPeriods[0].seekToUs(positionUs);
        int i = 1;
        while (true) {
            ChildMediaPeriod[] childMediaPeriodArr = this.enabledPeriods;
            if (i >= childMediaPeriodArr.length) {
                return seekUs;
            }
            if (childMediaPeriodArr[i].seekToUs(seekUs) == seekUs) {
                i++;
            } else {
                throw new IllegalStateException(NativeStringDecoder.decrypt("H2EF3"));
            }
        }
    }

    @Override
    public void onPrepared(ChildMediaPeriod childMediaPeriod) {
        // Merged groups are built only when the last pending child reports, and then the parent
        // callback is told.
        this.pendingPeriods.remove(childMediaPeriod);
        if (this.pendingPeriods.isEmpty()) {
            ChildMediaPeriod[] childMediaPeriodArr = this.periods;
            int trackGroupCount = 0;
            // Counting first sizes the array, so the groups can then be filled in child order.
            for (ChildMediaPeriod period : childMediaPeriodArr) {
                trackGroupCount += period.getTrackGroups().length;
            }
            TrackGroup[] trackGroups2 = new TrackGroup[trackGroupCount];
            int childIndex = 0;
            int trackGroupIndex = 0;
            while (true) {
                ChildMediaPeriod[] childMediaPeriodArr2 = this.periods;
                if (childIndex < childMediaPeriodArr2.length) {
                    TrackGroupArray childTrackGroups = childMediaPeriodArr2[childIndex].getTrackGroups();
                    int childTrackGroupCount = childTrackGroups.length;
                    for (int j = 0; j < childTrackGroupCount; j++) {
                        TrackGroup trackGroup = childTrackGroups.get(j);
                        Format[] newFormats = new Format[trackGroup.length];
                        for (int k = 0; k < trackGroup.length; k++) {
                            Format format = trackGroup.getFormat(k);
                            Format.FormatBuilder builder = format.buildUpon();
                            StringBuilder sb = new StringBuilder();
                            sb.append(childIndex);
                            sb.append(NativeStringDecoder.decrypt("H2EFg"));
                            String str = format.id;
                            if (str == null) {
                                // A format with no id still gets the prefix, with a fixed fallback
                                // text in place of the missing id.
                                str = NativeStringDecoder.decrypt("H2EFl");
                            }
                            sb.append(str);
                            // Example: format id abc in child 1 becomes 1, then the separator,
                            // then abc, which keeps ids unique across children.
                            newFormats[k] = builder.setId(sb.toString()).build();
                        }
                        TrackGroup mappedTrackGroup = new TrackGroup(childIndex + NativeStringDecoder.decrypt("H2EFg") + trackGroup.id, newFormats);
                        // Records the merged-to-child mapping that selectTracks uses to translate
                        // selections back.
                        this.trackGroupIdMapping.put(mappedTrackGroup, trackGroup);
                        trackGroups2[trackGroupIndex] = mappedTrackGroup;
                        trackGroupIndex++;
                    }
                    childIndex++;
                } else {
                    this.trackGroups = new TrackGroupArray(trackGroups2);
                    ((ChildMediaPeriod.MediaPeriodCallback) Assertions2.checkNotNull(this.callback)).onPrepared(this);
                    return;
                }
            }
        }
    }

    /**
     * Turns a child's track groups into a list for the composite loader.
     */
    public static List<TrackGroup> getChildTrackGroups(ChildMediaPeriod period) {
        return period.getTrackGroups().toList();
    }

    /**
     * Presents a selection made against a merged group as one made against the child's own group;
     * index and state calls pass straight to the wrapped selection.
     */
    public static final class ForwardingTrackSelection implements ExoTrackSelection {
        public final TrackGroup trackGroup;
        public final ExoTrackSelection trackSelection;

        public ForwardingTrackSelection(ExoTrackSelection trackSelection2, TrackGroup id) {
            this.trackSelection = trackSelection2;
            this.trackGroup = id;
        }

        public int hashCode() {
            // 527 is 17 * 31, the seed of the usual 17/31 hash scheme, and the hash includes both
            // fields that equals compares.
            return ((this.trackGroup.hashCode() + 527) * 31) + this.trackSelection.hashCode();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ForwardingTrackSelection)) {
                return false;
            }
            ForwardingTrackSelection other = (ForwardingTrackSelection) obj;
            if (!this.trackSelection.equals(other.trackSelection) || !this.trackGroup.equals(other.trackGroup)) {
                return false;
            }
            return true;
        }

        @Override
        public TrackGroup getTrackGroup() {
            return this.trackGroup;
        }

        @Override
        public Format getFormat(int index) {
            // Turns the selection index into a group index with the wrapped selection, then reads
            // the Format from the child's group.
            return this.trackGroup.getFormat(this.trackSelection.getIndexInTrackGroup(index));
        }

        @Override
        public int getIndexInTrackGroup(int index) {
            return this.trackSelection.getIndexInTrackGroup(index);
        }

        @Override
        public int indexOf(Format format) {
            // Finds the format's position in the child's group and maps it through the wrapped
            // selection to a selection index.
            return this.trackSelection.indexOfTrack(this.trackGroup.indexOf(format));
        }

        @Override
        public int indexOfTrack(int index) {
            return this.trackSelection.indexOfTrack(index);
        }

        @Override
        public void enable() {
            this.trackSelection.enable();
        }

        @Override
        public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkIterator[] mediaChunkIterators) {
            this.trackSelection.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);
        }

        @Override
        public boolean excludeTrack(int index, long blacklistDurationMs) {
            return this.trackSelection.excludeTrack(index, blacklistDurationMs);
        }

        @Override
        public boolean shouldCancelChunkLoad(long playbackPositionUs, Chunk chunk, List queue) {
            return this.trackSelection.shouldCancelChunkLoad(playbackPositionUs, chunk, queue);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playOnlyBufferedMediaChunks) {
            this.trackSelection.onPlayWhenReadyChanged(playOnlyBufferedMediaChunks);
        }

        @Override
        public void onDiscontinuity() {
            this.trackSelection.onDiscontinuity();
        }

        @Override
        public int length() {
            return this.trackSelection.length();
        }

        @Override
        public int evaluateQueueSize(long playbackPositionUs, List queue) {
            return this.trackSelection.evaluateQueueSize(playbackPositionUs, queue);
        }

        @Override
        public int getType() {
            return this.trackSelection.getType();
        }

        @Override
        public Format getSelectedFormat() {
            // Reads the selected Format from the child's group, so it carries the child's original
            // id.
            return this.trackGroup.getFormat(this.trackSelection.getSelectedIndexInTrackGroup());
        }

        @Override
        public int getSelectedIndexInTrackGroup() {
            return this.trackSelection.getSelectedIndexInTrackGroup();
        }

        @Override
        public int getSelectionReason() {
            return this.trackSelection.getSelectionReason();
        }

        @Override
        public boolean isTrackExcluded(int index, long nowMs) {
            return this.trackSelection.isTrackExcluded(index, nowMs);
        }

        @Override
        public void onPlaybackSpeed(float playbackSpeed) {
            this.trackSelection.onPlaybackSpeed(playbackSpeed);
        }

        @Override
        public Object getSelectionData() {
            return this.trackSelection.getSelectionData();
        }

        @Override
        public void disable() {
            this.trackSelection.disable();
        }

        @Override
        public void onRebuffer() {
            this.trackSelection.onRebuffer();
        }
    }
}
