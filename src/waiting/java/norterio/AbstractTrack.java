package norterio;

/**
 * Abstract base class for a chunk whose samples are tracked through a {@link TrackRange}.
 */
public abstract class AbstractTrack extends BaseChunk {
    public final long startTime;
    public final long endTime;

    /**
     * The current {@link TrackRange}, set by {@link #setCurrent(TrackRange)}.
     */
    public TrackRange currentRange;
    /**
     * Indices returned by {@link TrackRange#getIndices()} for the current range.
     */
    public int[] indices;

    public AbstractTrack(DataSource3 dataSource, l21 dataSpec, de2 format, int trackType,
                         Object trackData, long startTime, long endTime, long startTimeUs, long endTimeUs,
                         long durationUs) {
        super(dataSource, dataSpec, format, trackType, trackData, startTime, endTime, durationUs);
        // Only the microsecond start and end are kept here; the other times go to the base chunk.
        this.startTime = startTimeUs;
        this.endTime = endTimeUs;
    }

    public final int getIndex(int i) {
        // Throws until setCurrent() has been called; i must be within the indices array.
        return Assertions2.checkNotNull(indices)[i];
    }

    public final TrackRange getCurrent() {
        return Assertions2.checkNotNull(currentRange);
    }

    public void setCurrent(TrackRange newCurrent) {
        // newCurrent must be non-null. The range and its indices are replaced together so they
        // stay in step.
        currentRange = newCurrent;
        indices = newCurrent.getIndices();
    }

}
