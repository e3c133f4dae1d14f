/*
 * Derives a SegmentTiming from a list of Segment entries and a time value by walking the list from
 * last to first and subtracting offsets as it goes.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public final class DurationCalculator {
	public final List segments;
	public final long timestamp;

	public DurationCalculator(final long timestamp, final List segments) {
		this.timestamp = timestamp;
		this.segments = segments;
	}

	/**
	 * Each segment after the first subtracts its startOffset from n, and the first subtracts its
	 * length. For example, with segments A(length 10), B(start 3) and C(start 5, matching kind)
	 * and n 100, C records 95 and 5, and A yields 0 and 82.
	 */
	public SegmentTiming computeTiming(long n) {
		if (this.segments.size() < 2) {
			return null;
		}
		int i = this.segments.size() - 1;
		long n2 = -1L;
		long n3 = -1L;
		long n4 = -1L;
		long n5 = -1L;
		boolean b = false;
		while (i >= 0) {
			final Segment segment = (Segment) this.segments.get(i);
			b |= NativeStringDecoder.decrypt("H2LY1").equals(segment.kind);
			long n6;
			if (i == 0) {
				n6 = n - segment.length;
				n = 0L;
			} else {
				n6 = n;
				n -= segment.startOffset;
			}
			long n7 = n6;
			// Once a segment of the matching kind is seen, the first step that actually changes n
			// records the new n and the amount removed. A zero startOffset therefore defers the
			// recording to an earlier segment.
			if (b) {
				n7 = n6;
				if (n != n6) {
					n4 = n;
					n5 = n6 - n;
					b = false;
					n7 = n6;
				}
			}
			if (i == 0) {
				n3 = n;
				n2 = n7;
			}
			--i;
		}
		// -1 marks a value never set, so a list without a matching segment returns null.
		if (n4 != -1L && n5 != -1L && n2 != -1L && n3 != -1L) {
			return new SegmentTiming(n3, n2, this.timestamp, n4, n5);
		}
		return null;
	}

	public static final class Segment {
		public final String kind;
		public final String label;
		public final long startOffset;
		public final long length;

		public Segment(final String kind, final String label, final long startOffset,
				final long length) {
			this.kind = kind;
			this.label = label;
			this.startOffset = startOffset;
			this.length = length;
		}
	}
}
