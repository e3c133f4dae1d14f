/*
 * Seek map built from parallel per-sample arrays of sizes, byte offsets and two time arrays. The
 * constructor stores durationsUs in sampleTimesUs and timestampsUs in samplePositionsUs. Seeking
 * searches samplePositionsUs and pairs each position with its byte offset.
 */
package norterio;

import java.util.Arrays;

public final class SampleTable implements SeekMap {
    public final long[] sampleOffsets;
    public final int sampleCount;
    public final long[] samplePositionsUs;
    public final int[] sampleSizes;
    public final long[] sampleTimesUs;
    public final long durationUs;

    public SampleTable(int[] sizes, long[] offsets, long[] durationsUs, long[] timestampsUs) {
        this.sampleSizes = sizes;
        this.sampleOffsets = offsets;
        this.sampleTimesUs = durationsUs;
        this.samplePositionsUs = timestampsUs;
        this.sampleCount = sizes.length;
        if (this.sampleCount > 0) {
            // The duration is the last sample's two time values added together; for example,
            // positions {0, 1000, 2000} with times {1000, 1000, 500} give 2500.
            this.durationUs = durationsUs[this.sampleCount - 1] + timestampsUs[this.sampleCount - 1];
        } else {
            // An empty table reports zero duration, but getSeekPoints still indexes the arrays, so
            // seeking requires at least one sample.
            this.durationUs = 0L;
        }
    }

    public int findIndex(long timestampUs) {
        return Util.binarySearch(this.samplePositionsUs, timestampUs, true, true);
    }

    @Override // SeekMap
    public boolean isSeekable() {
        return true;
    }

    @Override // SeekMap
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // If findIndex returns 1 for timeUs 1500 with positions {0, 1000, 2000}, 1000 is below
        // 1500 and 1 is not the last index, so points at 1000 and 2000 are returned.
        int primaryIndex = findIndex(timeUs);
        SeekPoint primarySeekPoint = new SeekPoint(this.samplePositionsUs[primaryIndex], this.sampleOffsets[primaryIndex]);
        if (primarySeekPoint.timeUs >= timeUs || primaryIndex == this.sampleCount - 1) {
            return new SeekMap.SeekPoints(primarySeekPoint);
        } else {
            int secondaryIndex = primaryIndex + 1;
            return new SeekMap.SeekPoints(primarySeekPoint, new SeekPoint(this.samplePositionsUs[secondaryIndex], this.sampleOffsets[secondaryIndex]));
        }
    }

    @Override // SeekMap
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override // Object
    public String toString() {
        return app.strings.NativeStringDecoder.decrypt("H2a0T") + this.sampleCount + app.strings.NativeStringDecoder.decrypt("H2a0q") + Arrays.toString(this.sampleSizes) + app.strings.NativeStringDecoder.decrypt("H2a0s") + Arrays.toString(this.sampleOffsets) + app.strings.NativeStringDecoder.decrypt("H2a0j") + Arrays.toString(this.samplePositionsUs) + app.strings.NativeStringDecoder.decrypt("H2a0Y") + Arrays.toString(this.sampleTimesUs) + app.strings.NativeStringDecoder.decrypt("H2a05");
    }
}
