/*
 * Maps between a time axis and a position axis by linear interpolation over two parallel arrays of
 * reference points. create builds those arrays from a ChunkTable as running sums, and the
 * constructor stores them. offset interpolates with timesUs as x and positions as y, while
 * getSeekPoints uses positions as x and timesUs as y.
 */
package norterio;

import android.util.Pair;

/**
 * Maps between times and positions by linear interpolation between reference points.
 */
public final class ReferenceSeeker implements TimeSource2 {

    public final long[] positions;
    public final long[] timesUs;
    public final long durationUs;

    public ReferenceSeeker(long[] timesUs, long[] offsets, long durationUs) {
        this.timesUs = timesUs;
        this.positions = offsets;
        // When durationUs equals the sentinel -9223372036854775807, the duration is derived from
        // the last entry of positions through BuildInfo.scaleTime.
        this.durationUs =
                durationUs == -9223372036854775807L ? BuildInfo.scaleTime(positions[positions.length - 1])
                        : durationUs;
    }

    /**
     * Each array has one more entry than the table has chunks, starting at chunkOffsetUs and 0.
     * For example, start 0, baseDuration 10, durations {1,2}, baseSize 100 and sizes {5,6} give
     * times {0,11,23} and offsets {0,105,211}.
     */
    public static ReferenceSeeker create(long chunkOffsetUs, ChunkTable fragmentRun, long durationUs) {
        int chunkSize = fragmentRun.durations.length;
        long[] offsets = new long[chunkSize + 1];
        long[] timeUs = new long[chunkSize + 1];
        timeUs[0] = chunkOffsetUs;
        offsets[0] = 0;
        for (int i = 1; i <= chunkSize; i++) {
            chunkOffsetUs += fragmentRun.baseDuration + fragmentRun.durations[i - 1];
            offsets[i] = offsets[i - 1] + (fragmentRun.baseSize + fragmentRun.sizes[i - 1]);
            timeUs[i] = chunkOffsetUs;
        }
        return new ReferenceSeeker(timeUs, offsets, durationUs);
    }

    public static Pair<Long, Long> interpolate(long timeUs, long[] valuesA, long[] valuesB) {
        int targetIndex = BuildInfo.searchFloor(valuesA, timeUs, true, true);
        long x0 = valuesA[targetIndex];
        long y0 = valuesB[targetIndex];
        int nextIndex = targetIndex + 1;
        // Past the last reference point there is nothing to interpolate toward, so the last pair
        // itself is returned, not the requested x.
        if (nextIndex == valuesA.length) {
            return Pair.create(x0, y0);
        } else {
            long x1 = valuesA[nextIndex];
            long y1 = valuesB[nextIndex];
            // Equal neighbouring x values give factor 0, which avoids dividing by zero and yields
            // y0. For example, x 10..20 mapped to y 100..300 gives y 200 at 15, and the cast
            // truncates any fractional part toward zero.
            double factor = x1 == x0 ? 0 : ((double) timeUs - x0) / (x1 - x0);
            long interpolatedY = y0 + ((long) (factor * (y1 - y0)));
            return Pair.create(timeUs, interpolatedY);
        }
    }

    // TimeSource2 implementation.

    @Override
    public long offset(long l) {
        return BuildInfo.scaleTime(interpolate(l, timesUs, positions).second);
    }

    @Override
    public long now() {
        return -1;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekTable.Points getSeekPoints(long timeUs) {
        // The requested time is clamped to 0..durationUs first, so a negative or overlong request
        // maps into the first or last reference interval.
        Pair<Long, Long> offsetsUs =
                interpolate(BuildInfo.timeToUnits(BuildInfo.clamp(timeUs, 0, durationUs)), positions, timesUs);
        return new SeekTable.Points(new SeekEntry(BuildInfo.scaleTime(offsetsUs.first), offsetsUs.second));
    }

    @Override
    public int priority() {
        // One above Integer.MIN_VALUE, so it compares lower than every other int value except
        // Integer.MIN_VALUE itself.
        return Integer.MIN_VALUE + 1;
    }
}
