/*
 * Forwards timeline queries to a wrapped IndexedTimeline, shifted by timeOffsetUs. Times passed in
 * have the offset subtracted, times returned have it added, and the period count passes through
 * unchanged. initialize must supply the wrapped timeline before any query, and release clears it
 * again.
 */
package norterio;

import java.util.List;

public abstract class ForwardingSeekMap extends Buffer3 implements IndexedTimeline {
    public IndexedTimeline seekMap;
    public long timeOffsetUs;

    @Override
    public int getIndexForTime(long timeUs) {
        return ((IndexedTimeline)Assertions2.checkNotNull(this.seekMap)).getIndexForTime(timeUs - timeOffsetUs);
    }

    @Override
    public long getTimeUsForIndex(int index) {
        return ((IndexedTimeline)Assertions2.checkNotNull(this.seekMap)).getTimeUsForIndex(index) + timeOffsetUs;
    }

    @Override
    public List getPeriodsForTime(long timeUs) {
        return ((IndexedTimeline) Assertions2.checkNotNull(this.seekMap)).getPeriodsForTime(timeUs - this.timeOffsetUs);
    }

    @Override
    public int getPeriodCount() {
        return ((IndexedTimeline)Assertions2.checkNotNull(this.seekMap)).getPeriodCount();
    }

    @Override
    public void release() {
        super.release();
        seekMap = null;
    }

    public void initialize(long durationUs, IndexedTimeline seekMap, long timeOffsetUs) {
        timestampUs = durationUs;
        this.seekMap = seekMap;
        // Long.MAX_VALUE means no explicit offset was given, so the duration is used instead;
        // initialize(2000, map, Long.MAX_VALUE) gives an offset of 2000.
        this.timeOffsetUs = timeOffsetUs != Long.MAX_VALUE ? timeOffsetUs : durationUs;
    }
}
